/*
 * Plots one vehicle's speed or fuel readings for a chosen day as line charts. Once the view is
 * created, the fragment binds its views and sets up both charts' time axes. It then fills the
 * vehicle spinner, either from the SessionManager cache or from a dropdown request whose sorted
 * result it caches. Picking a vehicle or a date sends both the speed request and the fuel request
 * for that IMEI and the date shown on the button. Each result is sorted by time and plotted as
 * offsets from its first sample, which the axis formatters add back. The radio group only switches
 * which chart layout is visible, and touching the spinner opens a search screen that returns a
 * spinner position.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FUEL_DATA;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_SPEED_DATA;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.SearchVehiclesActivity;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.SpeedAndFuelReportListContract;
import rallalor.com.vts.model.Dfd;
import rallalor.com.vts.model.Dsd;
import rallalor.com.vts.model.FuelGraphReport;
import rallalor.com.vts.model.SpeedGraphReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.SpeedAndFuelReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.SpeedAndFuelReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class SpeedAndFuelReportGraphFragment extends Fragment implements
        SpeedAndFuelReportListContract.SpeedAndFuelReportListView, View.OnClickListener,
        AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, View.OnTouchListener {

    private Spinner selectVehicle;
    private Button startDateTimeBtn;

    private Context context;

    private LinearLayout progressBarLL, filterLayout, speedGraphLL, fuelGraphLL;

    /**
     * Holds device IMEIs in the same order as the spinner's registration numbers, so a spinner
     * position indexes straight into this list.
     */
    private List<String> vehicleListId = new ArrayList<>();

    /**
     * One field is reused for every request, so each new request replaces the presenter of the one
     * before.
     */
    private SpeedAndFuelReportListPresenterImpl speedAndFuelReportListPresenter;

    /**
     * Stays null until a vehicle is selected, and the data requests do nothing while it is null.
     */
    private String selectedVehicleImei;

    private LineChart chart, chart2;

    /**
     * Epoch milliseconds of the first speed and first fuel sample; chart x values are offsets from
     * these.
     */
    private long speedRefTime, fuelRefTime;

    private RadioGroup radioGroup;

    /**
     * Hold the date the picker opens with, starting at today and then following the user's last
     * choice.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;

    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment starts. The returned position is applied directly as a spinner index, so it has to
     * follow the spinner's sorted order; a missing extra selects position 0.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            int position = result.getData().getIntExtra("position", 0);
            selectVehicle.setSelection(position);
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        // Reports false and a count of zero to AppController whenever this screen starts.
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.speed_and_fuel_report_fragment, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View lookup must come first, because the chart setup and getVehicles use the fields it
        // fills.
        generateViewIds(view);
        setChartConfig();
        setChart2Config();
        getVehicles();
    }

    private void setChart2Config() {
        YAxis rightAxis = chart2.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        YAxis leftAxis = chart2.getAxisLeft();
        XAxis xAxis = chart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Bottom x-axis with labels rotated to 305 degrees. The formatter turns an offset back
        // into clock time: with fuelRefTime at a sample's time and value 90000, the label is 90
        // seconds after that sample, in the device's time zone.
        xAxis.setLabelRotationAngle(305f);
        xAxis.setValueFormatter(new ValueFormatter() {
            SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss");

            @Override
            public String getFormattedValue(float value) {
                long millis = (long) value + fuelRefTime;
                return mFormat.format(new Date(millis));
            }
        });
    }

    private void setChartConfig() {
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        YAxis leftAxis = chart.getAxisLeft();
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(305f);
        xAxis.setValueFormatter(new ValueFormatter() {
            SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss");

            @Override
            public String getFormattedValue(float value) {
                // Same mapping as the fuel chart, but using speedRefTime, so each chart labels its
                // own offsets correctly.
                long millis = (long) value + speedRefTime;
                return mFormat.format(new Date(millis));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        // This screen has no search, so the shared search action is hidden.
        item.setVisible(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the spinner adapter and the date picker.
        this.context = context;
    }

    private void getVehicles() {
        // A cached list skips the network, and only the dropdown response stores that cache.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList"));
        } else {
            showProgress();
            HashMap<String, String> stringMap = new HashMap<>();
            stringMap.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            stringMap.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            stringMap.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            String url = "http://vts.example:8080/VtsGpsTracker/getDropdownList";
            speedAndFuelReportListPresenter = new SpeedAndFuelReportListPresenterImpl(getContext(), this,
                    new SpeedAndFuelReportListInteractorImpl(), stringMap, url, GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    private void getFuelData() {
        // Does nothing until a vehicle is selected. The day comes from the button text, so that
        // text is the only record of the chosen date passed to TimeDateUtils.
        if (selectedVehicleImei != null) {
            showProgress();
            HashMap<String, String> stringMap = new HashMap<>();

            String string = startDateTimeBtn.getText().toString();
            String date = TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(string));

            stringMap.put("date", date);
            stringMap.put("device_imei", selectedVehicleImei);
            String url = "http://vts.example:8080/VtsGpsTracker/getFuelData";
            speedAndFuelReportListPresenter = new SpeedAndFuelReportListPresenterImpl(getContext(), this,
                    new SpeedAndFuelReportListInteractorImpl(), stringMap, url, GET_FUEL_DATA);
        }
    }

    private void getSpeedData() {
        // Mirrors getFuelData but asks for the speed series; both are always requested together.
        if (selectedVehicleImei != null) {
            showProgress();
            HashMap<String, String> stringMap = new HashMap<>();

            String string = startDateTimeBtn.getText().toString();
            String date = TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(string));

            stringMap.put("date", date);
            stringMap.put("device_imei", selectedVehicleImei);
            String url = "http://vts.example:8080/VtsGpsTracker/getSpeedData";
            speedAndFuelReportListPresenter = new SpeedAndFuelReportListPresenterImpl(getContext(), this,
                    new SpeedAndFuelReportListInteractorImpl(), stringMap, url, GET_SPEED_DATA);
        }
    }

    private void generateViewIds(View view) {
        chart = view.findViewById(R.id.chart);
        chart2 = view.findViewById(R.id.chart2);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        startDateTimeBtn.setOnClickListener(this);

        progressBarLL = view.findViewById(R.id.progressBarLL);
        filterLayout = view.findViewById(R.id.filterLayout);

        speedGraphLL = view.findViewById(R.id.speedGraphLL);
        fuelGraphLL = view.findViewById(R.id.fuelGraphLL);
        radioGroup = view.findViewById(R.id.radioGroup);
        // The listener is attached before the check, so the check can pass through
        // onCheckedChanged when it changes the selection and show the speed layout.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.radio_speed);

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        DecimalFormat formatter = new DecimalFormat("00");

        // Calendar months are zero-based, hence the +1. Parts are not zero-padded, so day 5 with
        // Calendar month 2 gives "5-3-" followed by the year.
        startDateTimeBtn.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
    }

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
    }

    @Override
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        hideProgress();
        // A null list leaves the spinner empty and caches nothing, but progress is still hidden.
        List<VehicleDropDownDetailsList> vehicleDropDownDetailsLists = vehicleDropDownData.getData();
        if (vehicleDropDownDetailsLists != null) {
            // Sorting before caching keeps cached and fresh lists in the same order, so spinner
            // positions stay consistent across visits.
            Collections.sort(vehicleDropDownDetailsLists, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", vehicleDropDownDetailsLists);
            setDropDownListToSpinner(vehicleDropDownDetailsLists);
        }
    }

    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList t1, VehicleDropDownDetailsList t2) {
            // Orders vehicles by registration number using String.compareTo, which is
            // case-sensitive.
            return t1.getRegistrationNumber().compareTo(t2.getRegistrationNumber());
        }
    }

    class SortByTime implements Comparator<Dsd> {
        @Override
        public int compare(Dsd t1, Dsd t2) {
            // Puts speed samples earliest first by log time, so the first element can serve as the
            // reference time.
            return (int) (t1.getLogTime() - t2.getLogTime());
        }
    }

    class SortByTime2 implements Comparator<Dfd> {
        @Override
        public int compare(Dfd t1, Dfd t2) {
            // Puts fuel samples earliest first by datetime, for the same reference-time use.
            return (int) (t1.getDatetime() - t2.getDatetime());
        }
    }

    @Override
    public void showSpeedGraphReport(SpeedGraphReport speedGraphReport) {
        hideProgress();
        List<Dsd> dsd = speedGraphReport.getDsd();
        if (dsd != null) {
            Collections.sort(dsd, new SortByTime());
            setSpeedGraphData(dsd);
        } else {
            // A missing series clears the chart instead of leaving the previous vehicle's or day's
            // plot.
            chart.setData(null);
            chart.invalidate();
        }
    }

    private void setSpeedGraphData(List<Dsd> dsd) {
        ArrayList<Entry> values = new ArrayList<>();

        // Subtracting the first time keeps x values small enough for the float in Entry, where raw
        // epoch milliseconds would lose precision. An empty list gives a reference of 0 and an
        // empty dataset.
        speedRefTime = dsd.isEmpty() ? 0 : dsd.get(0).getLogTime();
        for (Dsd dsd1 : dsd) {
            long time = (dsd1.getLogTime());
            float speed = dsd1.getSpeed();
            values.add(new Entry(time - speedRefTime, speed));
            Log.i("speed", dsd1.getLogTime() + " " + dsd1.getSpeed());
        }

        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(values, "Speed");

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setValueTextColor(ColorTemplate.getHoloBlue());
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(true);
        set1.setDrawValues(false);
        set1.setFillAlpha(65);
        // Smoothed line with filled, hollow circles at each sample and no value labels.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(true);

        // create a data object with the data sets
        LineData data = new LineData(set1);
        // The chart is invalidated after setting data so that it redraws at once.
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);

        // set data
        chart.setData(data);
        chart.invalidate();
    }

    private Long getTimeInSec(String timeString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long secondsFromMilli = 0;
        try {
            // Returns epoch milliseconds read in the device time zone; a ParseException is printed
            // and gives 0.
            secondsFromMilli = simpleDateFormat.parse(timeString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return secondsFromMilli;
    }

    @Override
    public void showFuelGraphReport(FuelGraphReport fuelGraphReport) {
        hideProgress();
        List<Dfd> dfd = fuelGraphReport.getDfd();
        if (dfd != null) {
            // Sorted first so fuelRefTime is the earliest sample and the line runs left to right.
            Collections.sort(dfd, new SortByTime2());
            setFuelGraphData(dfd);
        } else {
            // Clears the fuel chart the same way a missing speed series clears the speed chart.
            chart2.setData(null);
            chart2.invalidate();
        }
    }

    private void setFuelGraphData(List<Dfd> dfd) {
        ArrayList<Entry> values = new ArrayList<>();

        fuelRefTime = dfd.isEmpty() ? 0 : dfd.get(0).getDatetime();
        for (Dfd dfd1 : dfd) {
            long time = (dfd1.getDatetime());
            // Fuel is narrowed to float because Entry stores float y values.
            float fuel = (float) dfd1.getFuel();
            values.add(new Entry(time - fuelRefTime, fuel));
            Log.i("fuel", time + " " + fuel);
        }

        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(values, "Fuel");

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setValueTextColor(ColorTemplate.getHoloBlue());
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(true);
        set1.setDrawValues(false);
        set1.setFillAlpha(65);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(true);

        // create a data object with the data sets
        LineData data = new LineData(set1);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);

        // set data
        chart2.setData(data);
        chart2.invalidate();
    }

    @Override
    public void showError(int ResponseType, VolleyError error) {
        // On failure only the spinner is hidden, and each chart keeps its last data.
        hideProgress();
    }

    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> dropDownDetailsLists) {
        // The filter controls are shown as soon as the list step runs, even for a null list.
        filterLayout.setVisibility(View.VISIBLE);
        hideProgress();
        if (dropDownDetailsLists != null) {
            // A new IMEI list is built in step with the label list, so an index means the same
            // vehicle in both.
            vehicleListId = new ArrayList<>();
            List<String> vehicleList = new ArrayList<>();

            for (int i = 0; i < dropDownDetailsLists.size(); i++) {
                vehicleListId.add(dropDownDetailsLists.get(i).getDeviceImei());
                vehicleList.add(String.valueOf(dropDownDetailsLists.get(i).getRegistrationNumber()));
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicleList);

            selectVehicle.setAdapter(dataAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.startDateTimeBtn) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    (view13, year, monthOfYear, dayOfMonth) -> {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        startDateTimeBtn.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                        getFuelData();
                        getSpeedData();
                    }, mYear, mMonth, mDay);
            // Future days cannot be picked. Choosing a day updates the button text and then
            // reloads both series with it.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both series are fetched on each selection, so switching between the radio buttons needs
        // no new request.
        selectedVehicleImei = vehicleListId.get(i);
        getFuelData();
        getSpeedData();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the visibility of the two chart layouts changes; no data is reloaded.
        switch (i) {
            case R.id.radio_speed:
                speedGraphLL.setVisibility(View.VISIBLE);
                fuelGraphLL.setVisibility(View.GONE);
                break;
            case R.id.radio_fuel:
                speedGraphLL.setVisibility(View.GONE);
                fuelGraphLL.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            // ACTION_DOWN opens the search screen, and returning false lets the spinner handle the
            // touch as usual.
            case MotionEvent.ACTION_DOWN:
                Intent searchVehicle = new Intent(getContext(), SearchVehiclesActivity.class);
                searchVehiclesLauncher.launch(searchVehicle);
                break;
        }
        return false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
