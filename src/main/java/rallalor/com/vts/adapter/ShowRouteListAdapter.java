/*
 * Shows a list of routes as cards, and at most one card is expanded at a time to reveal a map of
 * that route. A click toggles the expanded position, rebinds every row and smooth-scrolls to the
 * newly expanded one. Binding the expanded row stores its encoded polyline and route id and posts
 * a stop request. The response starts the map in the holder saved during that bind. Once the map
 * has loaded, the route line, camera bounds and one marker per stop are drawn from the shared poly
 * and showRouteStops fields, and flag is raised so that recycling that row later tears its MapView
 * down. setOnItemClickListener must be called before the first bind, because binding and map
 * drawing both call the listener.
 */
package rallalor.com.vts.adapter;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_STOPS;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.RouteList;
import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.interfaces.OnItemClickListener;
import rallalor.com.vts.model.Hubpoint;
import rallalor.com.vts.model.ShowRouteStops;
import rallalor.com.vts.utils.ShowVolleyError;
import rallalor.com.vts.utils.VolleyRequester;

public class ShowRouteListAdapter extends RecyclerView.Adapter<ShowRouteListAdapter.ViewHolder> implements AsyncTaskCompleteListener {
    /**
     * Set true by the map-loaded callback and cleared when a recycled row has its MapView
     * destroyed; teardown in onViewRecycled only runs while it is true.
     */
    boolean flag = false;
    private Context context;
    private RecyclerView routeListRv;
    private ArrayList<RouteList> allRouteList;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Adapter index of the expanded row, or -1 when every row is collapsed.
     */
    private int mExpandedPosition = -1;
    /**
     * Expanded index from before the latest click, kept so onViewRecycled can also release the map
     * of the row that was just collapsed.
     */
    private int lastPos = -1;
    private OnItemClickListener itemClickListener;
    /**
     * Holder of the most recently bound expanded row; the stop response starts the map in this
     * holder, so it must be the row that issued the request.
     */
    private ViewHolder myHolder;
    private long routeId = 0;
    private boolean click = true;
    /**
     * Encoded polyline of the expanded route, read by the map-loaded callback; any holder's map
     * draws from this single value.
     */
    private String poly;
    /**
     * Parsed stop response, shared the same way; the map-loaded callback iterates its hubpoints.
     */
    private ShowRouteStops showRouteStops;
    /**
     * Only one dialog is kept at a time; a new request cancels one that is still showing.
     */
    private ProgressDialog progressDialog;

    public ShowRouteListAdapter(Context context, RecyclerView routeListRv, ArrayList<RouteList> allRouteList,
                                RecyclerView.LayoutManager layoutManager) {
        this.context = context;
        this.routeListRv = routeListRv;
        this.allRouteList = allRouteList;
        this.layoutManager = layoutManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_list2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // mMap is only set once onMapReady has run, so holders that never showed a map skip all
        // teardown.
        if (holder.mMap != null) {
            holder.mMap.clear();
            // The MapView is destroyed only for the previously or currently expanded row, and only
            // when flag shows a map finished loading; mapCreated is reset so initializeMapView
            // calls onCreate and onResume again if this holder is reused for an expanded row.
            if (lastPos != -1 && holder.getLayoutPosition() == lastPos) {
                if (holder.routeMapView != null) {
                    if (flag) {
                        holder.routeMapView.onDestroy();
                        holder.mapCreated = false;
                        flag = false;
                    }
                }
            }
            if (mExpandedPosition != -1 && holder.getAdapterPosition() == mExpandedPosition) {
                if (holder.routeMapView != null) {
                    if (flag) {
                        holder.routeMapView.onDestroy();
                        holder.mapCreated = false;
                        // Recycling the expanded row also collapses it, so scrolling it off screen
                        // and back shows it closed.
                        mExpandedPosition = -1;
                        flag = false;
                    }
                }
            }
            // MAP_TYPE_NONE stops tile drawing for the holder while it sits in the recycle pool.
            holder.mMap.setMapType(GoogleMap.MAP_TYPE_NONE);
        }
        super.onViewRecycled(holder);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder myHolder, int position) {
        myHolder.endAddressTv.setText(allRouteList.get(position).getEndAddress());
        myHolder.startAddressTv.setText(allRouteList.get(position).getStartAddress());
        myHolder.totalTimeTv.setText(allRouteList.get(position).getTotalTime());
        myHolder.routeNameTv.setText(allRouteList.get(position).getRouteName());

        // isExpanded is captured by the click lambda below; each click calls notifyDataSetChanged,
        // so every row is rebound and the captured value stays current.
        final boolean isExpanded = position == mExpandedPosition;
        if (isExpanded) {
            // Each rebind of the expanded row, including those caused by notifyDataSetChanged,
            // repeats the stop request and overwrites the shared poly, routeId and myHolder.
            poly = allRouteList.get(position).getPoly();
            routeId = allRouteList.get(position).getRouteId();
            getStops(routeId);
            this.myHolder = myHolder;
        }
        myHolder.routeMapLL.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        myHolder.expandArrowIv.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        myHolder.itemView.setActivated(isExpanded);
        myHolder.itemView.setOnClickListener(v -> {
            click = false;
            lastPos = mExpandedPosition;
            // Example: with row 3 expanded, clicking row 5 sets lastPos to 3 and mExpandedPosition
            // to 5; clicking row 3 again instead sets lastPos to 3 and mExpandedPosition to -1.
            mExpandedPosition = isExpanded ? -1 : routeListRv.getChildAdapterPosition(v);
            notifyDataSetChanged();
            if (mExpandedPosition != -1) {
                // SNAP_TO_ANY scrolls only as far as needed to bring the expanded row into view,
                // without aligning it to the top or bottom.
                RecyclerView.SmoothScroller smoothScroller =
                        new LinearSmoothScroller(context) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_ANY;
                            }
                        };
                smoothScroller.setTargetPosition(mExpandedPosition);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });
        // Called with true on every bind; the map-loaded callback later calls it with false once
        // stop markers are placed.
        itemClickListener.onItemExpanded(true);
    }

    /**
     * Shows a non-cancelable progress dialog and posts route_id as a form parameter;
     * VolleyRequester reports back through onTaskCompleted or onError on this adapter, tagged with
     * GET_STOPS.
     */
    private void getStops(long routeIdR) {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        progressDialog = new ProgressDialog(context, R.style.TransparentProgressDialog);
        progressDialog.setCancelable(false);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("route_id", String.valueOf(routeIdR));
        new VolleyRequester(context, Request.Method.POST, "http://tracker.example:8080/VtsGpsTracker/route/getStop", this, params,
                        GET_STOPS);
    }

    @Override
    public int getItemCount() {
        return allRouteList.size();
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {

        // The dialog is closed before the switch, so it closes whatever service code arrives.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        switch (serviceCode) {
            case GET_STOPS:
                // Starts the map of the saved expanded holder; drawing waits for onMapReady and
                // then the map-loaded callback, which read the showRouteStops assigned just below.
                myHolder.initializeMapView(myHolder.routeMapView);
                Gson gson = new Gson();
                showRouteStops = gson.fromJson(response, ShowRouteStops.class);
                if (flag) {
                }
                break;

        }

    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // A failure only closes the dialog and hands the error to ShowVolleyError; the map is not
        // started.
        ShowVolleyError.getInstance().processForError(context, error);
    }

    /**
     * Inner, not static, so it can read the adapter's context, poly, showRouteStops, flag and
     * listener while drawing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        TextView endAddressTv, startAddressTv, totalTimeTv, routeNameTv;
        MapView routeMapView;
        GoogleMap mMap = null;
        /**
         * Tracks whether onCreate and onResume have been called on routeMapView; onViewRecycled
         * resets it after onDestroy.
         */
        boolean mapCreated = false;
        LinearLayout routeMapLL;
        ImageView expandArrowIv;

        public ViewHolder(View view) {
            super(view);
            routeMapLL = view.findViewById(R.id.routeMapLL);
            endAddressTv = view.findViewById(R.id.endAddressTv);
            startAddressTv = view.findViewById(R.id.startAddressTv);
            totalTimeTv = view.findViewById(R.id.totalTimeTv);
            routeNameTv = view.findViewById(R.id.routeNameTv);
            routeMapView = view.findViewById(R.id.routeMapView);
            expandArrowIv = view.findViewById(R.id.imageView6);
        }

        /**
         * The lifecycle calls happen once per creation, while getMapAsync runs every time, so each
         * stop response triggers onMapReady and a redraw again.
         */
        void initializeMapView(MapView mapView) {
            if (mapView != null) {
                if (!mapCreated) {
                    mapView.onCreate(null);
                    mapView.onResume();
                    mapCreated = true;
                }
                mapView.getMapAsync(this);
            }
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Prepares the Maps factories, such as BitmapDescriptorFactory, before the caps and
            // markers are built from them.
            MapsInitializer.initialize(context);
            this.mMap = googleMap;
            this.mMap.setOnMapLoadedCallback(() -> {
                // Marks the map as loaded so onViewRecycled is allowed to destroy it.
                flag = true;
                PolylineOptions mPolyOptions = new PolylineOptions();
                mPolyOptions.clickable(false);
                mPolyOptions.width(8);
                mPolyOptions.color(ContextCompat.getColor(context, R.color.map_polyline));

                mPolyOptions.startCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.start_address),
                                20));
                mPolyOptions.endCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.end_address),
                                20));

                GoogleMapOptions options = new GoogleMapOptions();
                options.liteMode(true);
                // PolyUtil.decode turns the encoded polyline string into its list of points, and
                // the line is added before the camera is fitted.
                List<LatLng> latLngs = PolyUtil.decode(poly);
                mPolyOptions.addAll(latLngs);
                mMap.addPolyline(mPolyOptions);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // Every decoded point goes into the bounds, and the camera fits them with 70
                // pixels of padding; an empty decode leaves the camera where it was.
                if (latLngs != null && latLngs.size() > 0) {
                    for (int i = 0; i < latLngs.size(); i++) {
                        builder.include(new LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude));
                    }
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 70);
                    mMap.moveCamera(cu);
                }
                // Each hubpoint's latLng is split on a comma, so "12.5,77.25" becomes LatLng(12.5,
                // 77.25); a value without a comma or with non-numeric parts throws, is caught and
                // printed, and that stop gets no marker.
                for (Hubpoint point : showRouteStops.getHubpoints()) {
                    String latLng = point.getLatLng();
                    if (latLng != null) {
                        try {
                            String[] latLong = latLng.split(",");
                            LatLng actualLatLng = new LatLng(Double.parseDouble(latLong[0]), Double.parseDouble(latLong[1]));
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_route_stops);
                            Bitmap b = bitmapDrawable.getBitmap();
                            mMap.getUiSettings().setZoomControlsEnabled(true);
                            mMap.getUiSettings().setScrollGesturesEnabled(true);
                            // The stop icon is scaled to 50 by 50 pixels, and anchor (.5, 1) puts
                            // the bottom center of the icon on the stop position.
                            Bitmap smallMarker = Bitmap.createScaledBitmap(b, 50, 50, false);
                            mMap.addMarker(new MarkerOptions().position(actualLatLng).rotation(0)
                                            .anchor(.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(smallMarker)));
                            // Runs once for each stop that is placed, so the listener hears false
                            // as soon as the first marker exists.
                            itemClickListener.onItemExpanded(false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
            // Runs right after the load callback is registered, before the map has loaded.
            mMap.getUiSettings().setAllGesturesEnabled(true);
        }
    }
}
