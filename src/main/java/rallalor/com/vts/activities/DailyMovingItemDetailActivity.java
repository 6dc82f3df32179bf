/*
 * Shows one vehicle's route for a single day on a Google map, with start and end addresses, times
 * and a range slider for picking part of the trip. onCreate reads the device IMEI and date from
 * the intent and asks the presenter for the day's locations; showDailyMovingData stores them in
 * locations and calls setPoly. The map and the data can arrive in either order, so setPoly returns
 * early while mMap is null and onMapReady calls it again once polylineOptions exists. Moving the
 * slider updates minValue and maxValue, and releasing it redraws a highlight polyline over just
 * that stretch of the locations list.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MAP_DATA;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rallalor.com.vts.R;
import rallalor.com.vts.interfaces.DailyMovingItemDetailsContract;
import rallalor.com.vts.model.DailyVehicleLocation;
import rallalor.com.vts.model.DmdArr1;
import rallalor.com.vts.model.VehicleLocation;
import rallalor.com.vts.model_layers.DailyMovingItemDetailsInteractorImpl;
import rallalor.com.vts.presentation_layers.DailyMovingItemDetailsPresenterImpl;
import rallalor.com.vts.utils.TimeDateUtils;

public class DailyMovingItemDetailActivity extends BaseActivity implements View.OnClickListener,OnMapReadyCallback,DailyMovingItemDetailsContract.DailyMovingItemDetailsView {

    private ImageView backArrowIcon;
    private GoogleMap mMap;
    private PolylineOptions polylineOptions;
    private CrystalRangeSeekbar rangeSeekbar;
    private TextView startDateTv,startTimeTv,endDateTv,endTimeTv,startAddressTv,endAddressTv,minTv,maxTv,vehicleRegNoTv,driverDlNoTv;
    private DailyMovingItemDetailsPresenterImpl dailyMovingItemDetailsPresenter;
    /**
     * Replaced wholesale by showDailyMovingData; slider positions are used directly as indices
     * into this list.
     */
    private List<VehicleLocation> locations = new ArrayList<>();
    private String date = null, deviceImei =null;
    /**
     * -1 marks that the slider has not reported a position yet, so onRangeChangeAddPolyline draws
     * no highlight until it does.
     */
    private long minValue = -1,maxValue = -1;
    private LinearLayout progressBarLL;
    private CardView cardViewDetails;
    /**
     * Holds the single highlight line so the next slider release can remove it before drawing a
     * new one.
     */
    private Polyline polylineOnRangeChange;
    private String tripStartDate,tripEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the bundle is read, because the driver and vehicle labels are set from
        // it just below.
        getViewIds();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        Bundle bundle = getIntent().getExtras();

        if(bundle!=null){

            String driverName = bundle.getString("driverName");
            String vehicleRegNo = bundle.getString("vehicleRegNo");
            date = bundle.getString("date");
            // If the intent has no extras, date and deviceImei stay null and are still sent as
            // request parameters.
            deviceImei = bundle.getString("deviceImei");

            driverDlNoTv.setText(driverName);
            vehicleRegNoTv.setText(vehicleRegNo);
        }

        getMapData();
    }

    private void getMapData() {

        // Hides the details card until hideProgress runs, which in this activity happens only in
        // showDailyMovingData.
        showProgress();

        HashMap<String,String> params = new HashMap<>();
        params.put("imei",deviceImei);
        params.put("date",date);

        dailyMovingItemDetailsPresenter = new DailyMovingItemDetailsPresenterImpl(this,this,
                new DailyMovingItemDetailsInteractorImpl(),
                params,
                "http://vts-backend.example:8080/VtsGpsTracker/getMapDataV2", GET_MAP_DATA);
    }

    /**
     * Stores the slider positions before touching the labels, so the highlight still uses the new
     * range even if a lookup fails. Any exception, such as an index outside locations, is printed
     * and ignored.
     */
    private void setMinMaxValues(long min,long max){

        minValue = min;
        maxValue = max;

        try {

            minTv.setText(locations.get((int)min).getLogTime());
            maxTv.setText(locations.get((int)max).getLogTime());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setRangeSeekBar(){

        minTv.setText(tripStartDate);
        maxTv.setText(tripEndDate);

        rangeSeekbar.setMinValue(0);
        // Maps slider positions one-to-one onto list indices: with 50 locations the slider runs
        // from 0 to 49.
        rangeSeekbar.setMaxValue(locations.size()-1);

        // The library reports positions as Number, and the casts to Long assume it reports longs.
        rangeSeekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> setMinMaxValues((Long) minValue,(Long) maxValue));
        // The highlight is redrawn only when the thumb is released, not on every intermediate
        // move.
        rangeSeekbar.setOnRangeSeekbarFinalValueListener((number, number2) -> onRangeChangeAddPolyline());
    }

    private void onRangeChangeAddPolyline(){

        if(mMap != null){

            if(polylineOnRangeChange != null){
                polylineOnRangeChange.remove();
            }

            if(minValue != -1 && maxValue != -1){

                List<LatLng> latLngs = new ArrayList<>();

                // The range is inclusive at both ends, so positions 3 to 7 give five points.
                for(long i = minValue; i <= maxValue; i++){

                    VehicleLocation vehicleLocations = locations.get((int)i);
                    latLngs.add(new LatLng(vehicleLocations.getLatitude(),vehicleLocations.getLongitude()));
                }

                PolylineOptions options = new PolylineOptions();

                options.addAll(latLngs);
                options.clickable(false);
                options.width(8);
                options.color(ContextCompat.getColor(this,R.color.map_polyline));

                polylineOnRangeChange = mMap.addPolyline(options);
            }
        }
    }

    private void getViewIds() {

        rangeSeekbar = findViewById(R.id.rangeSeekbar);
        startDateTv = findViewById(R.id.startDateTv);
        startTimeTv = findViewById(R.id.startTimeTv);
        endDateTv = findViewById(R.id.endDateTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        startAddressTv = findViewById(R.id.startAddressTv);
        progressBarLL = findViewById(R.id.progressBarLL);
        endAddressTv = findViewById(R.id.endAddressTv);
        cardViewDetails = findViewById(R.id.cardViewDetails);
        minTv = findViewById(R.id.minTv);
        maxTv = findViewById(R.id.maxTv);
        vehicleRegNoTv = findViewById(R.id.vehicleRegNoTv);
        driverDlNoTv = findViewById(R.id.driverDlNoTv);

        backArrowIcon = findViewById(R.id.backArrowIcon);
        backArrowIcon.setOnClickListener(this);
    }

    @Override
    public void backPressed() {
        finish();
    }

    /**
     * Builds the full-route polyline and a bounds box from every location, then draws both once
     * the map has loaded. It is called from showDailyMovingData and again from onMapReady,
     * whichever comes second actually reaches the map.
     */
    public void setPoly() {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> latLngs = new ArrayList<>();

        if (locations != null && locations.size() > 0) {

            // These first and last log times become the default slider labels in setRangeSeekBar.
            tripStartDate = locations.get(0).getLogTime();
            tripEndDate = locations.get(locations.size()-1).getLogTime();

            setRangeSeekBar();

            for (VehicleLocation location : locations) {

                LatLng latlang = new LatLng(location.getLatitude(), location.getLongitude());
                latLngs.add(latlang);
                builder.include(latlang);
            }

            polylineOptions = new PolylineOptions();
            polylineOptions.addAll(latLngs);
        }

        polylineOptions.clickable(false);
        polylineOptions.width(8);
        polylineOptions.color(ContextCompat.getColor(this,R.color.map_polyline2));

        // Start and end markers come from drawables drawn at the line ends, with a reference width
        // of 12.
        polylineOptions.startCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.start_address), 12));
        polylineOptions.endCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.end_address),12));

        LatLngBounds bounds = builder.build();
        CameraUpdateFactory.newLatLngBounds(bounds, 0);

        if (mMap == null) {
            return;
        }

        // Draw the route and fit the camera once the map has finished loading
        mMap.setOnMapLoadedCallback(() -> {

            onRangeChangeAddPolyline();

            mMap.addPolyline(polylineOptions);
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,70));
        });

    }

    /**
     * Checks the part after the first space against four-two-two digits joined by hyphens. Input
     * without a space has no second part, and indexing it throws.
     */
    private boolean validateDate(String date){

        Pattern pattern = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$",
                Pattern.CASE_INSENSITIVE);

        String[] dateStr = date.split(" ");

        Matcher matcher = pattern.matcher(dateStr[1]);
        return matcher.find();
    }

    /**
     * Reorders a day-month-year timestamp into year-month-day with the same time of day; an
     * unparseable input prints the error and yields null.
     */
    private String convertInYYYYMMDD_date(String dateArg){

        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = newFormat.parse(dateArg);
            return myFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.backArrowIcon){
            backPressed();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);

        // A non-null polylineOptions means the data arrived before the map, so the route is drawn
        // now.
        if (polylineOptions != null) {
            setPoly();
        }
    }

    @Override
    public void showError(int errorCode, VolleyError volleyError) {

    }

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
        cardViewDetails.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
        cardViewDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDailyMovingData(DailyVehicleLocation dailyVehicleLocation) {
        // Runs before the data checks so the card is shown even when the activity then finishes.
        hideProgress();

        DmdArr1 dmdArr1 = dailyVehicleLocation.getDmdArr1();

        String startDate="", endDate = "";

        if(dmdArr1!=null){
            startAddressTv.setText(dmdArr1.getStartLoc());
            endAddressTv.setText(dmdArr1.getEndLoc());

            // When dmdArr1 is null, locations keeps its previous value, which starts as an empty
            // list and leads to the finish branch.
            locations = dmdArr1.getArrayList();
        }

        // One location is enough: start and end times then come from the same entry.
        if(locations != null && locations.size() >= 1){

            String logTimeS = locations.get(0).getLogTime();
            String logTimeE = locations.get(locations.size()-1).getLogTime();

            startDate = TimeDateUtils.getInstance().getDate(logTimeS);
            String startTime = TimeDateUtils.getInstance().getTime(logTimeS);

            endDate = TimeDateUtils.getInstance().getDate(logTimeE);
            String endTime = TimeDateUtils.getInstance().getTime(logTimeE);

            startDateTv.setText(startDate);
            startTimeTv.setText(startTime);

            endDateTv.setText(endDate);
            endTimeTv.setText(endTime);

            setPoly();
        } else {

            Toast.makeText(this, "No moving data available for selected date", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_daily_moving;
    }
}
