/*
 * Shows a vehicle trip on a Google map, overlaying the planned route, the GPS track actually
 * followed, stop markers and a sub-range of the track chosen with a range seek bar. The data comes
 * from a chain of requests in which each response callback starts the next one: optional trip
 * details for an alert, then the followed track, then the stops, then the route list. Each request
 * builds a fresh presenter from parameters, a URL and a tag constant. The map arrives
 * asynchronously, so the drawing code checks for it or waits for it through map-loaded callbacks.
 * The track points in locations are shared by the drawing code and the seek-bar code.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FOLLOWED_ROUTE;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ROUTE;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_DATE_DETAILS_FOR_ALERTS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_STOP_DETAILS;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import needle.Needle;

import rallalor.com.vts.R;
import rallalor.com.vts.interfaces.CompareTripPlanRoutesActivityContract;
import rallalor.com.vts.model.RoutePlannerList;
import rallalor.com.vts.model.RoutePlans;
import rallalor.com.vts.model.TripDateDetailsForAlerts;
import rallalor.com.vts.model.TripPlannerList2;
import rallalor.com.vts.model.assigned_vehicle_stoppage_details.StopData;
import rallalor.com.vts.model.followed_route.FollowedRoute;
import rallalor.com.vts.model.followed_route.HubPoint;
import rallalor.com.vts.model_layers.CompareTripPlanRoutesActivityInteractorImpl;
import rallalor.com.vts.presentation_layers.CompareTripPlanRoutesActivityPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;
import rallalor.com.vts.utils.MySeekBar;

/**
 * Acts as the map-ready callback, as the view the presenter reports results to, and as the click
 * listener for the back arrow.
 */
public class CompareTripPlanRoutesActivity extends BaseActivity implements OnMapReadyCallback, CompareTripPlanRoutesActivityContract.CompareTripPlanRoutesActivityView, View.OnClickListener {

    /**
     * Null until onMapReady runs; the request chain can finish before the map is ready.
     */
    private GoogleMap mMap;
    private String scheduleDate, routeId, companyId, tripId, tripDate;
    private CompareTripPlanRoutesActivityPresenterImpl presenter;
    private RoutePlannerList routePlan;
    private MySeekBar mySeekBar;
    private Polyline polylineFollowed;
    /**
     * Followed track points in time order. It starts empty so size checks work before the track
     * response arrives, and the seek-bar values are indexes into it.
     */
    private List<HubPoint> locations = new ArrayList<>();
    private boolean isTripAlert;
    private LinearLayout progressBarLL, driverDetails;
    private TextView scheduleDateTv, minTv, maxTv;
    TextView driverNameTv, regNoTv, driverMobileTv;
    private ImageView backArrowIcon;
    /**
     * Index range of the track highlighted by the seek bar; -1 means the seek bar has not been set
     * up yet, and onRangeChangeAddPolyline then returns without drawing.
     */
    private int minValue = -1, maxValue = -1;
    /**
     * Highlighted sub-track, removed and replaced on each redraw of the selected range.
     */
    private Polyline polylineOnRangeChange;
    /**
     * Generate times of the first and last track point, shown as the seek bar's end labels.
     */
    private String tripStartDate, tripEndDate;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_compare_trip_plan_routes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up the map fragment and initializes the Maps library off the main thread, then
        // hands getMapAsync back to the main thread, where it has to be called.
        Needle.onBackgroundThread().execute(() -> {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            MapsInitializer.initialize(CompareTripPlanRoutesActivity.this);
            Needle.onMainThread().execute(() -> mapFragment.getMapAsync(CompareTripPlanRoutesActivity.this));
        });


        // Views are bound before the extras are read, because the first request calls
        // showProgress, which uses progressBarLL.
        getViewIds();

        Bundle extras = getIntent().getExtras();
        // Without extras no request is made and the map stays empty.
        if (extras == null) return;

        isTripAlert = extras.getBoolean("tripAlert", false);
        scheduleDate = extras.getString("scheduleDate");
        companyId = extras.getString("companyId");
        tripId = extras.getString("tripId");

        // Alert mode first fetches the trip's details to learn its route id; otherwise the route
        // id comes in the intent and the chain starts at the followed track.
        if (isTripAlert) {
            tripDate = extras.getString("tripDate");
            getTripDateDetailsForAlerts();
        } else {
            routeId = extras.getString("routeId");
            getFollowedRoute();
        }
    }

    /**
     * First step in alert mode; its result reaches showTripDateDetailsForAlerts. Company and
     * vendor come from shared preferences, not from the intent.
     */
    private void getTripDateDetailsForAlerts() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        params.put("tripId", String.valueOf(tripId));
        presenter = new CompareTripPlanRoutesActivityPresenterImpl(this, this, new CompareTripPlanRoutesActivityInteractorImpl(),
                params, "http://vtswebservices.example:8080/VtsGpsTracker/getTripDateDetailsForAlerts", GET_TRIP_DATE_DETAILS_FOR_ALERTS);
    }

    /**
     * Last request of the chain; it fetches the routes of the stored company so showRoute can pick
     * the one whose id equals routeId.
     */
    private void getRoutes() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
        presenter = new CompareTripPlanRoutesActivityPresenterImpl(this, this, new CompareTripPlanRoutesActivityInteractorImpl(),
                params, "http://vtswebservices.example:8080/VtsGpsTracker/route/getRoute", GET_ROUTE);
    }

    //get followed-routes coordinates
    private void getFollowedRoute() {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", String.valueOf(tripId));
        // tripDate is only set in alert mode, so outside it the schedule date is sent as the trip
        // date; scheduledate is sent in both cases.
        if (CommonUtils.isValidString(tripDate)) {
            params.put("tripDate", tripDate);
        } else {
            params.put("tripDate", scheduleDate);
        }
        params.put("scheduledate", scheduleDate);

        presenter = new CompareTripPlanRoutesActivityPresenterImpl(this, this, new CompareTripPlanRoutesActivityInteractorImpl(),
                params, "http://vtswebservices.example:8080/VtsGpsTracker/followedRoute", GET_FOLLOWED_ROUTE);
    }

    /**
     * Started from showFollowedRoute; its result goes to showStopData.
     */
    private void getStoppages() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", String.valueOf(tripId));
        presenter = new CompareTripPlanRoutesActivityPresenterImpl(this, this, new CompareTripPlanRoutesActivityInteractorImpl(),
                params, "http://vtswebservices.example:8080/VtsGpsTracker/getTripStopDetails", GET_TRIP_STOP_DETAILS);
    }

    /**
     * The driver fields are made visible only in alert mode, in showTripDateDetailsForAlerts.
     */
    private void getViewIds() {
        progressBarLL = findViewById(R.id.progressBarLL);
        scheduleDateTv = findViewById(R.id.scheduleDateTv);
        backArrowIcon = findViewById(R.id.backArrowIcon);
        driverDetails = findViewById(R.id.driverDetails);

        mySeekBar = findViewById(R.id.mySeekBar);

        backArrowIcon.setOnClickListener(this);
        minTv = findViewById(R.id.minTv);
        maxTv = findViewById(R.id.maxTv);
        driverNameTv = findViewById(R.id.textView116);
        regNoTv = findViewById(R.id.textView117);
        driverMobileTv = findViewById(R.id.textView118);
    }

    /**
     * Only stores the map; drawing happens when the data chain finishes, and stop markers are
     * skipped if the map is still null at that point.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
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
     * Hides the spinner for any tag; no later request in the chain is started, so nothing further
     * is drawn.
     */
    @Override
    public void showError(int tag, VolleyError e) {
        hideProgress();
    }

    /**
     * Final step of the chain: picks the planned route, draws the planned and followed routes, and
     * sets up the seek bar, whose initial full range is drawn at once by onRangeChangeAddPolyline.
     */
    @Override
    public void showRoute(RoutePlans routePlans) {
        hideProgress();
        List<RoutePlannerList> routePlannerList = routePlans.getRoutePlannerList();

        if (routePlannerList != null && routePlannerList.size() > 0) {
            for (RoutePlannerList rpl : routePlannerList) {
                // The loop has no break, so if several routes share the id the last one wins; a
                // null routeId matches none, and then no planned route is drawn.
                if (String.valueOf(rpl.getId()).equalsIgnoreCase(routeId)) {
                    routePlan = rpl;
                }
            }

            if (routePlan != null) setPlannedRoute();
        }

        // These run even when no route plan matched, so the followed track is still shown.
        setFollowedRoute();
        setRangeSeekBar();
        onRangeChangeAddPolyline();
    }

    @Override
    public void showFollowedRoute(FollowedRoute followedRoute) {
        hideProgress();
        // Replaces the initial empty list; the track itself is drawn only later, in showRoute.
        locations = followedRoute.getHubpoints();

        getStoppages();
    }

    /**
     * Uses only the first entry, so the list must hold at least one; its route id drives the later
     * route match.
     */
    @Override
    public void showTripDateDetailsForAlerts(TripDateDetailsForAlerts tripDateDetailsForAlerts) {
        hideProgress();
        List<TripPlannerList2> tripPlannerList2 = tripDateDetailsForAlerts.getTripPlannerList2();
        routeId = String.valueOf(tripPlannerList2.get(0).getRouteId());

        driverDetails.setVisibility(View.VISIBLE);
        driverNameTv.setText(tripPlannerList2.get(0).getDriverName());
        regNoTv.setText(tripPlannerList2.get(0).getRegistrationNumber());
        driverMobileTv.setText(tripPlannerList2.get(0).getDriverMobile());
        scheduleDateTv.setText(tripDate);

        // In alert mode tripDate is now set, so getFollowedRoute sends it instead of the schedule
        // date.
        getFollowedRoute();
    }

    @Override
    public void showStopData(List<StopData> stopData) {
        hideProgress();

        if (stopData != null && mMap != null) {
            for (StopData stop : stopData) {
                // Each stop position is expected as a "lat,lng" string; parseDouble throws on
                // anything else.
                String[] split = stop.getLatlng().split(",");
                double lat = Double.parseDouble(split[0]);
                double lng = Double.parseDouble(split[1]);
                LatLng stpPnt = new LatLng(lat, lng);

                mMap.addMarker(new MarkerOptions()
                        .position(stpPnt)
                        .anchor(0.5f, 1)
                        .flat(true)
                        .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(R.drawable.ic_trip_plan_stops_)))
                );
            }
        }

        // The route list is requested whether or not any stops were drawn.
        getRoutes();
    }

    /**
     * Scales the drawable to 70 by 70 pixels without filtering. The cast requires the resource to
     * be a BitmapDrawable, so another drawable type throws a ClassCastException.
     */
    private Bitmap getMarkerIcon(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        Bitmap sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
        return Bitmap.createScaledBitmap(sourceBitmap, 70, 70, false);
    }

    /**
     * Draws the source and destination markers and the encoded planned polyline. It fits the
     * camera to that polyline only when there is no followed track to fit instead.
     */
    private void setPlannedRoute() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        String poly = routePlan.getPolyline();
        String src = routePlan.getSourceLatLng();
        String dst = routePlan.getDestinationLatLng();
        boolean isBound = false;
        // Any failure in parsing or drawing leaves the block without a message; markers already
        // added stay on the map.
        try {
            String[] srcSplit = src.split(",");
            LatLng srcPoint = new LatLng(Double.parseDouble(srcSplit[0]), Double.parseDouble(srcSplit[1]));

            String[] desSplit = dst.split(",");
            LatLng desPoint = new LatLng(Double.parseDouble(desSplit[0]), Double.parseDouble(desSplit[1]));

            mMap.addMarker(new MarkerOptions()
                    .position(srcPoint)
                    .anchor(0.5f, 1)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(R.drawable.ic_trip_plan_source_)))
            );

            mMap.addMarker(new MarkerOptions()
                    .position(desPoint)
                    .anchor(0.5f, 1)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(R.drawable.ic_trip_plan_dest_)))
            );

            List<LatLng> list = PolyUtil.decode(poly);

            PolylineOptions plineOpt = new PolylineOptions();
            plineOpt.color(ContextCompat.getColor(this, R.color.map_polyline));

            plineOpt.addAll(list);
            mMap.addPolyline(plineOpt);
            // The boxed Doubles start null so the first point seeds all four extremes; isBound
            // records that at least one point was seen.
            Double maxLat = null, maxLng = null, minLat = null, minLng = null;

            for (LatLng point : list) {
                maxLat = maxLat != null ? Math.max(point.latitude, maxLat) : point.latitude;
                minLat = minLat != null ? Math.min(point.latitude, minLat) : point.latitude;
                maxLng = maxLng != null ? Math.max(point.longitude, maxLng) : point.longitude;
                minLng = minLng != null ? Math.min(point.longitude, minLng) : point.longitude;
                isBound = true;
            }

            // line zoom feature
            if (isBound && locations.size() < 1) {
                // For example, points (12.9, 77.5) and (13.1, 77.7) give the corners (13.1, 77.7)
                // and (12.9, 77.5). setOnMapLoadedCallback keeps only the latest callback, and
                // setFollowedRoute sets its own after this one, so this fit only applies when the
                // track is empty.
                builder.include(new LatLng(maxLat, maxLng));
                builder.include(new LatLng(minLat, minLng));

                mMap.setOnMapLoadedCallback(() -> mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 70)));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws the whole followed track and fits the camera to it once the map has loaded. It also
     * records the start and end times used by the seek-bar labels.
     */
    private void setFollowedRoute() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> list = new ArrayList<>();
        // Removing the previous line keeps repeated calls from stacking tracks.
        if (null != polylineFollowed) {
            polylineFollowed.remove();
        }

        if (locations == null || locations.size() < 1)
            return;

        // Points are taken as time-ordered, so the first and last give the trip's start and end.
        tripStartDate = locations.get(0).getGenerateTime();
        tripEndDate = locations.get(locations.size() - 1).getGenerateTime();

        for (HubPoint point : locations) {
            LatLng latLng = new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude()));
            list.add(latLng);
            builder.include(latLng);
        }

        final PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(list);
        polylineOptions.clickable(false);
        polylineOptions.width(8);
        polylineOptions.color(ContextCompat.getColor(CompareTripPlanRoutesActivity.this, R.color.map_polyline3));

        final LatLngBounds issBound = builder.build();
        CameraUpdateFactory.newLatLngBounds(issBound, 70);
        // The line is added inside the callback, so polylineFollowed stays null until the map has
        // loaded.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                polylineFollowed = mMap.addPolyline(polylineOptions);
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(issBound, 70));
            }
        });
    }

    /**
     * Seek-bar values are indexes into locations: with 5 points the range is 0 to 4. The change
     * listener only updates the labels; the highlighted line is redrawn in the final-value
     * listener.
     */
    private void setRangeSeekBar() {
        minTv.setText(tripStartDate);
        maxTv.setText(tripEndDate);

        minValue = 0;
        // An empty track gives maxValue -1, which later stops onRangeChangeAddPolyline from
        // drawing.
        maxValue = locations.size() - 1;
        mySeekBar.setMinValue(minValue);
        mySeekBar.setMaxValue(maxValue);
        mySeekBar.setOnRangeSeekbarChangeListener((minData, maxData) -> setMinMaxValues((Long) minData, (Long) maxData));
        mySeekBar.setOnRangeSeekbarFinalValueListener((minData, maxData) -> onRangeChangeAddPolyline());
    }

    /**
     * Highlights the track points between the two seek-bar indexes, inclusive; with 10 points and
     * a range of 2 to 5, points 2, 3, 4 and 5 are drawn.
     */
    private void onRangeChangeAddPolyline() {
        if (null == mMap || minValue == -1 || maxValue == -1 || locations.size() < 1) return;

        if (null != polylineOnRangeChange) {
            polylineOnRangeChange.remove();
        }

        List<LatLng> pointList = new ArrayList<>();

        for (int index = minValue; index <= maxValue; index++) {
            HubPoint point = (locations.get(index));
            double lat = Double.parseDouble(point.getLatitude());
            double lng = Double.parseDouble(point.getLongitude());
            pointList.add(new LatLng(lat, lng));
        }

        // Encoding and then decoding with the polyline algorithm rounds each coordinate to five
        // decimal places, so the line is drawn through those rounded positions.
        pointList = PolyUtil.decode(PolyUtil.encode(pointList));

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(pointList);
        polylineOptions.clickable(false);
        polylineOptions.width(8);
        polylineOptions.color(ContextCompat.getColor(this, R.color.map_polyline4));
        polylineOnRangeChange = mMap.addPolyline(polylineOptions);
    }

    /**
     * Values arrive as Long from the seek bar and are narrowed to int indexes. An index outside
     * locations raises an exception that is caught and printed, and the stored indexes are already
     * updated by then.
     */
    private void setMinMaxValues(long min, long max) {
        minValue = (int) min;
        maxValue = (int) max;

        try {
            if (locations.size() > 0) {
                minTv.setText(locations.get(minValue).getGenerateTime());
                maxTv.setText(locations.get(maxValue).getGenerateTime());
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener, in getViewIds.
        switch (v.getId()) {
            case R.id.backArrowIcon:
                backPressed();
                break;
        }
    }

    /**
     * Reached from the back arrow; it finishes the activity and does nothing else.
     */
    @Override
    public void backPressed() {
        finish();
    }
}
