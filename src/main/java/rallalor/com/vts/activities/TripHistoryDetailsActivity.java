/*
 * Shows a completed trip. The launching intent supplies an encoded path, addresses, the vehicle
 * details and the start/end dates and times, which fill the text views. onMapReady waits for the
 * map-loaded callback; then preparePoly decodes the path into polylineOptions and fits the camera,
 * and setPolyLine styles the line and adds it. polylineOptions and mMap carry the state between
 * these steps. getMinutes and setMinMaxValues work on date strings in dd/MM/yyyy HH:mm form.
 */
package rallalor.com.vts.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.utils.MySeekBar;

public class TripHistoryDetailsActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {

    private TextView startAddressTv, endAddressTv, vehicleRegNoTv, driverDlNoTv, startTimeTv, endTimeTv, startDateTv, endDateTv, tvMin, tvMax, vehicleNameTv;
    private ImageView backArrowIcon;
    private Toolbar toolbarWithBackArrow;
    /**
     * Built by preparePoly and read by setPolyLine. It stays null when there is no "poly" extra,
     * and setPolyLine then draws nothing.
     */
    PolylineOptions polylineOptions;

    private String encodedPolyline;


    GoogleMap mMap;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_trip_history_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        generateViewIds();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            encodedPolyline = bundle.getString("poly");
            String endAdd = bundle.getString("end");
            String startAdd = bundle.getString("start");
            String regNo = bundle.getString("vehicleRegNo");

            String startTime = bundle.getString("startTime");
            String endTime = bundle.getString("endTime");
            String startDate = bundle.getString("startDate");
            String endDate = bundle.getString("endDate");
            String vehicleNameStr = bundle.getString("vehicleName");


            // The date, time and vehicle-name texts are set when any one of the four date/time
            // extras is present; any of them that is missing is set to null text.
            if (startTime != null || endTime != null || startDate != null || endDate != null) {
                startDateTv.setText(startDate);
                endDateTv.setText(endDate);
                endTimeTv.setText(endTime);
                startTimeTv.setText(startTime);
                vehicleNameTv.setText(vehicleNameStr);

            }

            // Addresses and registration number are set whenever a bundle exists, regardless of
            // the date/time check above.
            endAddressTv.setText(endAdd);
            startAddressTv.setText(startAdd);
            vehicleRegNoTv.setText(regNo);

        }



    }

    /**
     * Fills polylineOptions before the empty check, so an empty path still yields options for
     * setPolyLine while the camera stays put. The early return also keeps
     * LatLngBounds.Builder.build from throwing on zero points.
     */
    private void preparePoly() {

        if (encodedPolyline != null) {
            List<LatLng> decodePoly = PolyUtil.decode(encodedPolyline);

            polylineOptions = new PolylineOptions();
            polylineOptions.addAll(decodePoly);
            if (decodePoly.isEmpty()) return;

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : decodePoly) {
                builder.include(latLng);
            }

            // bounds by building it through builder

            LatLngBounds bounds = builder.build();
            // 120 px margin between the outermost path points and the map edges.
            int padding = 120;
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            mMap.moveCamera(cu);

        }

    }

    /**
     * Must run before the extras are applied in onCreate, since those calls set text on these
     * views.
     */
    private void generateViewIds() {

        toolbarWithBackArrow = findViewById(R.id.toolbarWithBackArrow);
        backArrowIcon = findViewById(R.id.backArrowIcon);
        backArrowIcon.setOnClickListener(this);
        startAddressTv = findViewById(R.id.startAddressTv);
        endAddressTv = findViewById(R.id.endAddressTv);
        driverDlNoTv = findViewById(R.id.driverDlNoTv);
        vehicleRegNoTv = findViewById(R.id.vehicleRegNoTv);

        backArrowIcon = findViewById(R.id.backArrowIcon);

        startDateTv = findViewById(R.id.startDateTv);
        startTimeTv = findViewById(R.id.startTimeTv);
        endDateTv = findViewById(R.id.endDateTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        vehicleNameTv = findViewById(R.id.vehicleNameTv);


    }

    private void setRangeSeekbar() {


        MySeekBar mySeekbar = new MySeekBar(this);
        mySeekbar.getBarHeight();


        getMinutes("21/10/2017 12:30", "22/10/2018 12:30");
    }

    /**
     * Turns minute offsets into epoch milliseconds counted from the parsed fixed start date and
     * puts them into two Calendars local to the method. A parse failure is printed, and the method
     * then returns with nothing set.
     */
    private void setMinMaxValues(long fromMinutes, long toMinutes) {

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String fromDate = "21/10/2017 12:30";
        String toDate = "22/10/2018 12:30";

        Date dateFrom;
        long dateFromInMs;


        try {

            dateFrom = dateFormatter.parse(fromDate);
            dateFormatter.parse(toDate);

            dateFromInMs = dateFrom.getTime();


            // The offset is minutes × 1000 × 60 in long arithmetic; for example, fromMinutes 90
            // adds 5,400,000 ms to the start time.
            long minValue = dateFromInMs + ((fromMinutes * 1000) * 60);
            long maxValue = dateFromInMs + ((toMinutes * 1000) * 60);

            Calendar mincal = Calendar.getInstance();
            Calendar maxcal = Calendar.getInstance();

            mincal.setTimeInMillis(minValue);
            maxcal.setTimeInMillis(maxValue);


        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Path work waits for the map to load, because newLatLngBounds in preparePoly needs the
        // map laid out. preparePoly must run before setPolyLine, which reads the options it
        // builds.
        mMap.setOnMapLoadedCallback(() -> {
            preparePoly();
            setPolyLine();

        });


    }

    /**
     * Returns without drawing when preparePoly built no options. Otherwise it makes the line
     * non-clickable, sets width 8 and the map_polyline colour, adds the caps and puts the line on
     * the map.
     */
    private void setPolyLine() {
        if (polylineOptions == null) return;


        polylineOptions.clickable(false);
        polylineOptions.width(8f);
        polylineOptions.color(ContextCompat.getColor(TripHistoryDetailsActivity.this, R.color.map_polyline));

        // Caps use the start and end address drawables. 14 is the reference stroke width at which
        // each bitmap appears at its native size, so on the 8 px line the caps are drawn
        // proportionally smaller.
        polylineOptions.startCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.start_address), 14));
        polylineOptions.endCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.end_address), 14));

        mMap.addPolyline(polylineOptions);

    }


    /**
     * Parses both strings as dd/MM/yyyy HH:mm and returns the whole minutes between them,
     * truncated and negative if toTime is earlier. For example, "21/10/2017 12:30" to "22/10/2017
     * 12:30" gives 1440 when no clock change falls in between; a parse failure returns 0.
     */
    private int getMinutes(String startTime, String toTime) {

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");


        Date dateFrom;
        Date dateTo;
        long dateFromInMs;
        long dateToInMs;


        int differenceInMinutes;

        try {
            dateFrom = dateFormatter.parse(startTime);
            dateTo = dateFormatter.parse(toTime);

            Log.i("mydate", dateTo.toString());

            dateFromInMs = dateFrom.getTime();
            dateToInMs = dateTo.getTime();

            // Dividing by 60000 converts milliseconds to minutes before the cast to int, dropping
            // any leftover seconds.
            differenceInMinutes = (int) ((dateToInMs - dateFromInMs) / 60000);


        } catch (ParseException e) {
            e.printStackTrace();
            differenceInMinutes = 0;
        }

        return differenceInMinutes;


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
