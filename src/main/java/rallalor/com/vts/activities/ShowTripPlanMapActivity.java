/*
 * Shows a planned trip route on a Google map. onCreate reads the encoded path, route id, addresses
 * and start/end coordinates from the launching intent and fills the header text views. Once the
 * map is ready, the stop request is handed to the presenter, and on map load the camera is fitted
 * to the decoded path and the line is drawn. When the presenter delivers stops through
 * showRouteStops, each stop becomes a marker, followed by the start and end markers. The map
 * instance mMap is shared by these callbacks, so markers can only be placed after onMapReady has
 * stored it.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_STOPS;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.HashMap;
import java.util.List;

import needle.Needle;

import rallalor.com.vts.R;
import rallalor.com.vts.interfaces.ShowTripPlanMapActivityContract;
import rallalor.com.vts.model.Hubpoint;
import rallalor.com.vts.model.ShowRouteStops;
import rallalor.com.vts.model_layers.ShowTripPlanMapActivityInteractorImpl;
import rallalor.com.vts.presentation_layers.ShowTripPlanMapActivityPresenterImpl;

public class ShowTripPlanMapActivity extends BaseActivity implements OnMapReadyCallback, ShowTripPlanMapActivityContract.ShowTripPlanMapActivityView, View.OnClickListener {

    /**
     * Encoded path from the "poly" extra; it is decoded with PolyUtil only after the map has
     * loaded.
     */
    private String poly;
    private String routeId;
    private String startAdd;
    private String endAdd;
    private String routeName;
    private String vehicleRegNo;
    private String scheduleDate;


    private TextView scheduleDateTv;
    private TextView startAddressTv;
    private TextView endAddressTv;
    private TextView vehicleRegNoTv;
    private TextView routeNameTv;
    private LinearLayout progressBarLL;
    private ImageView backArrowIcon;
    private GoogleMap mMap;

    private ShowTripPlanMapActivityPresenterImpl showTripPlanMapActivityPresenter;
    /**
     * Coordinates held as "lat,lng" text and split on the comma in showSourceDest; for example
     * "12.9,77.6" gives LatLng(12.9, 77.6).
     */
    private String sourceLatLng, destLatLng;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_show_trip_plan_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getViewIds();


        // The fragment lookup and MapsInitializer run on a Needle background thread, and
        // getMapAsync is posted back to the main thread, so onMapReady is delivered on the main
        // thread.
        Needle.onBackgroundThread().execute(() -> {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);

            MapsInitializer.initialize(ShowTripPlanMapActivity.this);
            Needle.onMainThread().execute(() -> mapFragment.getMapAsync(ShowTripPlanMapActivity.this));

        });

        // Extras are applied after getViewIds has bound the text views; with no bundle every field
        // stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            poly = bundle.getString("poly");
            routeId = bundle.getString("routeId");
            startAdd = bundle.getString("startAdd");
            endAdd = bundle.getString("endAdd");
            routeName = bundle.getString("routeName");
            vehicleRegNo = bundle.getString("vehicleRegNo");
            scheduleDate = bundle.getString("scheduleDate");
            sourceLatLng = bundle.getString("sourceLatLng");
            destLatLng = bundle.getString("destLatLng");

            routeNameTv.setText(routeName);
            startAddressTv.setText(startAdd);
            endAddressTv.setText(endAdd);
            vehicleRegNoTv.setText(vehicleRegNo);
            scheduleDateTv.setText(scheduleDate);

        }

    }

    /**
     * Puts routeId under the "route_id" key and builds a new presenter with this view, an
     * interactor, the stop endpoint and the GET_STOPS request id; results return through
     * showRouteStops or showError.
     */
    private void getStops(String routeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("route_id", routeId);



        showTripPlanMapActivityPresenter = new ShowTripPlanMapActivityPresenterImpl(this, this, new ShowTripPlanMapActivityInteractorImpl(), params, "http://vtswebservices.example:8080/VtsGpsTracker/route/getStop", GET_STOPS);
    }

    /**
     * Must run before the extras are applied in onCreate, since those calls set text on these
     * views.
     */
    private void getViewIds() {

        scheduleDateTv = findViewById(R.id.scheduleDateTv);
        startAddressTv = findViewById(R.id.startAddressTv);
        endAddressTv = findViewById(R.id.endAddressTv);
        vehicleRegNoTv = findViewById(R.id.vehicleRegNoTv);
        routeNameTv = findViewById(R.id.routeNameTv);
        progressBarLL = findViewById(R.id.progressBarLL);
        backArrowIcon = findViewById(R.id.backArrowIcon);
        backArrowIcon.setOnClickListener(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap is stored before getStops is called, so the stop and start/end markers added later
        // in showRouteStops have a map to go on.
        mMap = googleMap;
        getStops(routeId);

        // Camera fitting waits for the map-loaded callback, because newLatLngBounds needs the map
        // view to be laid out before it can compute the padded zoom.
        mMap.setOnMapLoadedCallback(() -> {
            List<LatLng> decodePoly = PolyUtil.decode(poly);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Bounds are built only for a non-empty list, because LatLngBounds.Builder.build
            // throws when no points were included; an empty path leaves the camera where it was.
            if (decodePoly != null) {
                if (decodePoly.size() > 0) {
                    for (int i = 0; i < decodePoly.size(); i++) {
                        LatLng latLng = new LatLng(decodePoly.get(i).latitude,
                                decodePoly.get(i).longitude);
                        builder.include(latLng);
                    }

                    LatLngBounds bounds = builder.build();
                    // 70 px margin kept between the outermost path points and the map edges.
                    int padding = 70;
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    mMap.moveCamera(cu);

                }
            }

            // The polyline is added even when the camera was not moved; its colour comes from
            // R.color.map_polyline.
            PolylineOptions options = new PolylineOptions();
            options.color(ContextCompat.getColor(ShowTripPlanMapActivity.this, R.color.map_polyline));
            options.addAll(decodePoly);
            mMap.addPolyline(options);


        });
    }


    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
    }

    /**
     * A failed stop request only hides the progress overlay, so no stop or start/end markers are
     * drawn.
     */
    @Override
    public void showError(int requestId, VolleyError error) {
        hideProgress();
    }


    /**
     * Each hubpoint's latLng text is split on commas into latitude and longitude. A null string is
     * skipped, and a malformed one, such as "12.9" with no second part, throws inside the try, is
     * printed and skipped, so the other stops still get markers.
     */
    @Override
    public void showRouteStops(ShowRouteStops routeStops) {
        hideProgress();

        List<Hubpoint> hubpoints = routeStops.getHubpoints();

        for (Hubpoint hubpoint : hubpoints) {
            String latLngStr = hubpoint.getLatLng();
            if (latLngStr != null) {
                try {
                    String[] latlng = latLngStr.split(",");
                    LatLng latLng = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));

                    // The stop icon is scaled to 50 by 50 px for each hubpoint. Anchor (0.5, 1.0)
                    // puts the bottom centre of the pin on the coordinate.
                    Bitmap bitMap = Bitmap.createScaledBitmap(((BitmapDrawable)
                            getResources().getDrawable(R.drawable.ic_route_stops)).getBitmap(), 50, 50, false);

                    mMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .rotation(0)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitMap)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // Start and end markers are placed only after stops arrive, so they are also absent when
        // the stop request fails.
        showSourceDest();

    }

    /**
     * Both coordinate strings must be present, or neither marker is drawn. Both are parsed before
     * either marker is added, so a parse error in one drops both.
     */
    private void showSourceDest() {
        try {

            if (sourceLatLng != null && destLatLng != null) {

                String[] latlng = sourceLatLng.split(",");
                LatLng sourcePoint = new LatLng(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));

                String[] destParts = destLatLng.split(",");
                LatLng destPoint = new LatLng(Double.parseDouble(destParts[0]), Double.parseDouble(destParts[1]));


                Bitmap srcBitmap = getBitMap(R.drawable.start_address);
                Bitmap destBitmap = getBitMap(R.drawable.end_address);


                // Start and end icons are centred on their points (anchor 0.5, 0.5), unlike the
                // stop pins, whose bottom edge sits on the point.
                mMap.addMarker(new MarkerOptions()
                        .position(sourcePoint)
                        .rotation(0)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(srcBitmap)));

                mMap.addMarker(new MarkerOptions()
                        .position(destPoint)
                        .rotation(0)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(destBitmap)));


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the drawable's bitmap to 50 by 50 px without filtering. The cast expects a
     * BitmapDrawable resource and throws ClassCastException for any other drawable type.
     */
    private Bitmap getBitMap(int drawableId) {

        return Bitmap.createScaledBitmap(((BitmapDrawable)
                getResources().getDrawable(drawableId)).getBitmap(), 50, 50, false);

    }


    /**
     * Only the back arrow is registered for clicks, and it closes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backArrowIcon:
                backPressed();
                break;
        }
    }


    @Override
    public void backPressed() {
        finish();
    }

}
