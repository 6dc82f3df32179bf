/*
 * Shows a per-day report of device data, either for one chosen vehicle or for all vehicles of the
 * stored company, vendor and branch, and filters the rows with the toolbar search. On view
 * creation the vehicle spinner is filled from a session cache or a drop-down request, and then the
 * all-vehicles report for the default end date (yesterday) is requested. Picking an end date, or
 * picking a vehicle once an end date is set, requests the single-vehicle report. Each response
 * lands in one of two lists, and the matching render method rebuilds the RecyclerView with that
 * list's adapter. The search callback checks which adapter is installed to know which list to
 * re-filter.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_All_DEVICE_DATA_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DEVICE_DATA_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.SearchVehiclesActivity;
import rallalor.com.vts.adapter.DeviceDataReportListAdapter;
import rallalor.com.vts.adapter.DeviceDataReportListAdapter2;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.DeviceDataReportListContract;
import rallalor.com.vts.model.DeviceDataReport;
import rallalor.com.vts.model.DeviceDataReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model.all_device_data_report.AllDeviceDataReport;
import rallalor.com.vts.model.all_device_data_report.Report;
import rallalor.com.vts.model_layers.DeviceDataReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.DeviceDataReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

/**
 * Acts as the presenter's view, the click handler for both date buttons, the spinner's selection
 * and touch listener, and the search query listener, so all user input and all request results
 * meet in this one fragment.
 */
public class DeviceDataReportListFragment extends Fragment implements DeviceDataReportListContract.DeviceDataReportListView, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, SearchView.OnQueryTextListener {

    /**
     * mYear, mMonth and firstDay hold the start picker's date and mEndYear, mEndMonth and mEndDay
     * the end picker's, with months 0-based as Calendar and DatePicker use them.
     */
    private int mYear, mMonth, mEndDay, mEndMonth, mEndYear, mDay, firstDay;
    private int mHour, mMinute;
    private RecyclerView deviceDataRv;
    private Context mContext;
    private Button startDateTimeBtn, endDateTimeBtn;
    private Spinner selectVehicle;
    /**
     * vehicleList (labels) and vehicleListId (device IMEIs) are parallel, index for index with the
     * spinner, and index 0 of each is a placeholder.
     */
    private List<String> vehicleList;
    private List<String> vehicleListId;
    /**
     * Holds the device IMEI of the chosen spinner row; it is "" while the placeholder row is
     * selected.
     */
    private String selectedVehicleId = "";
    private LinearLayout progressBarLL, noDataLL;
    private DeviceDataReportListPresenterImpl presenter;
    private String queryText = "";
    private String selectedVehicleRegNo = null;
    /**
     * Gates the single-vehicle request: it is true only after the end picker has set a date, and
     * any new start date clears it.
     */
    private boolean endDateSet = false;

    /**
     * Holds the last single-vehicle rows received; setRv filters and redraws from it on each
     * search change.
     */
    private List<DeviceDataReportList> deviceDataReportLists = new ArrayList<>();

    /**
     * Holds the last all-vehicles rows received; setRv2 filters and redraws from it.
     */
    private List<Report> reports = new ArrayList<>();
    /**
     * Stored as "day-month-year" with a 1-based month, e.g. day 5 of month index 2 gives
     * "5-3-<year>", and converted by TimeDateUtils when sent.
     */
    private String endDate = "";

    /**
     * Both here and when the view is destroyed, this screen passes false and 0 to the app-wide
     * count listener, while the device list passes true with its visible row count.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_data_report_list_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        getVehicles();
    }

    /**
     * Binds the views, wires the listeners and sets the default date range, so it must run before
     * getVehicles triggers any rendering.
     */
    private void getViewIds(View view) {
        deviceDataRv = view.findViewById(R.id.deviceDataRv);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);

        final Calendar cal = Calendar.getInstance();

        // Set yesterday's date into Calendar
        long l = System.currentTimeMillis() - (1 * 24 * 60 * 60 * 1000);
        cal.setTimeInMillis(l);
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mHour = cal.get(Calendar.HOUR_OF_DAY);
        mMinute = cal.get(Calendar.MINUTE);

        mEndYear = cal.get(Calendar.YEAR);
        mEndMonth = cal.get(Calendar.MONTH);
        mEndDay = cal.get(Calendar.DAY_OF_MONTH);

        // Formatting 1 as "01" and parsing it back gives 1, so the start date defaults to the
        // first day of yesterday's month.
        DecimalFormat mFormat = new DecimalFormat("00");
        int day = 1;
        firstDay = Integer.parseInt(mFormat.format(Double.valueOf(day)));
        int startMonth = mMonth + 1;
        int endMonth = mEndMonth + 1;
        startDateTimeBtn.setText(firstDay + "-" + startMonth + "-" + mYear);
        // The default end date is yesterday and is used by the all-vehicles request, but the
        // button still asks the user to pick, and endDateSet stays false until they do.
        endDate = mEndDay + "-" + endMonth + "-" + mEndYear;
        endDateSet = false;
        endDateTimeBtn.setText("Select Date");

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true); // enables the search on the tool bar
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Choosing a start date clears the end date, so the user has to pick an end date again
            // before a single-vehicle request is made.
            case R.id.startDateTimeBtn:
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                firstDay = dayOfMonth;
                                startDateTimeBtn.setText(firstDay + "-" + (monthOfYear + 1) + "-" + mYear);
                                    endDateTimeBtn.setText("End Date");
                                    endDateSet = false;
                                    Toast.makeText(mContext,"Please select end date",Toast.LENGTH_SHORT).show();
                            }
                        }, mYear, mMonth, firstDay);
                // The start date may go up to now, while the end picker below is capped one day
                // earlier, at yesterday.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:
                datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are 0-based; the month is shifted to 1-based
                                // for the text, and mEndMonth gets the 0-based value back so the
                                // picker reopens on it.
                                monthOfYear = monthOfYear + 1;

                                mEndYear = year;
                                mEndMonth = monthOfYear - 1;
                                mEndDay = dayOfMonth;
                                endDateTimeBtn.setText(mEndDay + "-" + monthOfYear + "-" + mEndYear);

                                endDate = mEndDay + "-" + monthOfYear + "-" + mEndYear;
                                endDateSet = true;
                                // Picking an end date requests the single-vehicle report at once,
                                // using whatever vehicle is selected, which may still be the
                                // placeholder with an empty id.
                                getData();
                            }
                        }, mEndYear, mEndMonth, mEndDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - (1 * 24 * 60 * 60 * 1000));
                datePickerDialog.show();
                break;
        }
    }

    /**
     * Builds the single-vehicle request from the chosen device IMEI and the end date; without an
     * end date it only shows a toast.
     */
    private void getData() {

        if (endDateSet) {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("vehicle_no", String.valueOf(selectedVehicleId));
            params.put("dateAndTime", TimeDateUtils.getInstance().getDateInYYYYMMDD(endDate));

            // A new presenter is built for each request from the params, endpoint and request
            // code, and its result comes back through the show... callbacks below.
            presenter = new DeviceDataReportListPresenterImpl(mContext, this, new DeviceDataReportListInteractorImpl(), params,
                    "http://api.example:8080/VtsGpsTracker/devices/device/reports", GET_DEVICE_DATA_REPORT);
        } else {
            Toast.makeText(mContext, "Select Date", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the all-vehicles report for the stored company, vendor and branch ids and the
     * current endDate; no end-date check is made, so the first call uses the default of yesterday.
     */
    private void getAllDeviceData() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();

        params.put("companyId", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("vendorId", SharedPreferenceHelper.getInstance().getVendorId());
        params.put("branchId", SharedPreferenceHelper.getInstance().getBranchId());
        params.put("dateAndTime", TimeDateUtils.getInstance().getDateInYYYYMMDD(endDate));
        presenter = new DeviceDataReportListPresenterImpl(mContext, this, new DeviceDataReportListInteractorImpl(), params,
                "http://api.example:8080/VtsGpsTracker/devices/reports/report", GET_All_DEVICE_DATA_REPORT);
    }


    /**
     * Orders vehicles by registration number in String natural order, which is case-sensitive.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList o1, VehicleDropDownDetailsList o2) {
            return o1.getRegistrationNumber().compareTo(o2.getRegistrationNumber());
        }
    }

    /**
     * The position indexes both parallel lists, so position 0 selects the placeholder id "", and a
     * request is sent only once an end date has been set.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        selectedVehicleRegNo = adapterView.getItemAtPosition(i).toString();
        selectedVehicleId = vehicleListId.get(i);
        if (endDateSet) {
            getData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    // Returns true when the key is missing or does not contain the query
    private boolean searchQuery(String key) {
        if (key == null || key.isEmpty())
            return true;
        else if (!key.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase())) {
            return true;
        }
        return false;
    }


    /**
     * Installs an empty all-vehicles adapter first, then builds the filtered single-vehicle rows
     * and replaces it with the single-vehicle adapter.
     */
    private void setRv() {


        setEmptyRv2();
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getContext());
        deviceDataRv.setLayoutManager(layoutManager);
        ArrayList<DeviceDataReportList> reportLists = new ArrayList<>();
        for (DeviceDataReportList deviceDataReportList : deviceDataReportLists) {


            DeviceDataReportList list = new DeviceDataReportList();


            // A row passes when the query is empty or at least one of created date, device time,
            // latitude or longitude contains it, ignoring case and spaces; null or empty fields
            // never match a non-empty query.
            if (queryText.equalsIgnoreCase("")
                    || !(searchQuery(deviceDataReportList.getCreatedDate()) && searchQuery(deviceDataReportList.getDeviceDateAndTime()) && searchQuery(deviceDataReportList.getLatitude()) && searchQuery(deviceDataReportList.getLongitude()))) {

                list.setCreatedDate(deviceDataReportList.getCreatedDate());
                list.setDeviceDateAndTime(deviceDataReportList.getDeviceDateAndTime());
                list.setLatitude(deviceDataReportList.getLatitude());
                list.setLongitude(deviceDataReportList.getLongitude());
                list.setProcessed(deviceDataReportList.isProcessed());

                reportLists.add(list);
            }


        }

        if (reportLists.size() > 0) {
            noDataLL.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
        }
        DeviceDataReportListAdapter adapter = new DeviceDataReportListAdapter(mContext, reportLists, deviceDataRv);
        deviceDataRv.setAdapter(adapter);
    }

    /**
     * Shows an empty all-vehicles list and hides the no-data view.
     */
    private void setEmptyRv2() {
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getContext());
        deviceDataRv.setLayoutManager(layoutManager);
        ArrayList<Report> reportLists = new ArrayList<>();

        noDataLL.setVisibility(View.GONE);


        DeviceDataReportListAdapter2 adapter = new DeviceDataReportListAdapter2(mContext, reportLists, deviceDataRv);
        deviceDataRv.setAdapter(adapter);

    }

    /**
     * Filters the all-vehicles rows by battery, device time, IMEI, vehicle model or registration
     * number, copies each matching row into a new Report, and shows the no-data view when none
     * remain.
     */
    private void setRv2() {

        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getContext());
        deviceDataRv.setLayoutManager(layoutManager);
        ArrayList<Report> reportLists = new ArrayList<>();
        for (Report deviceDataReportList : reports) {


            Report list = new Report();


            if (queryText.equalsIgnoreCase("")
                    || !(searchQuery(deviceDataReportList.getBattery()) && searchQuery(deviceDataReportList.getDeviceDateAndTime())
                    && searchQuery(deviceDataReportList.getDeviceImei()) && searchQuery(deviceDataReportList.getVehicleModel()) && searchQuery(deviceDataReportList.getVehicleRegistrationNo()) && searchQuery(deviceDataReportList.getBattery()))) {

                list.setBattery(deviceDataReportList.getBattery());
                list.setDeviceDateAndTime(deviceDataReportList.getDeviceDateAndTime());
                list.setLatitude(deviceDataReportList.getLatitude());
                list.setLongitude(deviceDataReportList.getLongitude());
                list.setDeviceImei(deviceDataReportList.getDeviceImei());
                list.setRowCount(deviceDataReportList.getRowCount());
                list.setBattery(deviceDataReportList.getBattery());
                list.setVehicleModel(deviceDataReportList.getVehicleModel());
                list.setVehicleRegistrationNo(deviceDataReportList.getVehicleRegistrationNo());

                reportLists.add(list);
            }


        }

        if (reportLists.size() > 0) {
            noDataLL.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
        }
        DeviceDataReportListAdapter2 adapter = new DeviceDataReportListAdapter2(mContext, reportLists, deviceDataRv);
        deviceDataRv.setAdapter(adapter);


    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The installed adapter type tells which list is on screen, so the search re-filters that
        // list rather than switching views.
        boolean allDevices = deviceDataRv.getAdapter() instanceof DeviceDataReportListAdapter2;
        // Queries of one or two characters reset the filter and redraw every row; from three
        // characters on the raw text becomes the filter, and its spaces are ignored when matching.
        if (newText.length() > 2) {
            queryText = newText;
            if (allDevices) setRv2(); else setRv();
        } else queryText = "";

        if (newText.length() <= 2) {
            if (allDevices) setRv2(); else setRv();
        }

        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each press opens the vehicle search screen; returning false leaves the event unconsumed
        // so the spinner still receives it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        return false;
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * AndroidX requires.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    // A result without a "position" extra reads as 0 and so selects the first
                    // vehicle.
                    int vehiclePosition = result.getData().getIntExtra("position", 0);
                    // The +1 skips the "Select Vehicle" placeholder at index 0, and the new
                    // selection fires onItemSelected, which requests data only if an end date is
                    // set.
                    selectVehicle.setSelection(vehiclePosition + 1);
                }
            });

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
        // Sorts and caches the fetched vehicles under "vehicleDropDownList" so later visits skip
        // the request, fills the spinner, then loads the all-vehicles report; an empty or null
        // list only hides the progress bar.
        List<VehicleDropDownDetailsList> list = vehicleDropDownData.getData();

        if (list != null && list.size() > 0) {

            Collections.sort(list, new DeviceDataReportListFragment.SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", list);
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) list);
            getAllDeviceData();

        }
    }

    /**
     * Uses the cached list when the session holds one and goes straight to the all-vehicles
     * report; otherwise it first requests the drop-down list, and showVehicleDropDownData
     * continues the flow.
     */
    private void getVehicles() {
        ArrayList<VehicleDropDownDetailsList> list;
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            list = (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(list);
            getAllDeviceData();

        } else {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

            presenter = new DeviceDataReportListPresenterImpl(mContext, this,
                    new DeviceDataReportListInteractorImpl(), params,
                    "http://api.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }

    }


    /**
     * Rebuilds both parallel lists with the placeholder first, taking each vehicle's IMEI as its
     * id and its registration number as its label; a null argument leaves the spinner as it was.
     */
    public void setDropDownListToSpinner
            (List<VehicleDropDownDetailsList> vehicleDropDownData) {
        hideProgress();
        if (vehicleDropDownData != null) {
            vehicleListId = new ArrayList<>();
            vehicleList = new ArrayList<>();

            vehicleListId.add("");
            vehicleList.add("Select Vehicle");
            for (int i = 0; i < vehicleDropDownData.size(); i++) {
                vehicleListId.add(vehicleDropDownData.get(i).getDeviceImei());
                vehicleList.add(String.valueOf(vehicleDropDownData.get(i).getRegistrationNumber()));
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                    mContext, R.layout.spinner_layout,
                    R.id.vehicleSpinnerTv,
                    vehicleList);
            selectVehicle.setAdapter(spinnerArrayAdapter);
        }
    }

    /**
     * Errors only stop the progress bar, so the list shown before stays on screen.
     */
    @Override
    public void showError(int apiCode, VolleyError volleyError) {
        hideProgress();
    }

    @Override
    public void showDeviceReportListData(DeviceDataReport deviceDataReport) {
        hideProgress();

        // A null report list leaves the previous rows and adapter in place.
        List<DeviceDataReportList> list = deviceDataReport.getReport();
        if (list != null) {
            deviceDataReportLists = list;

                setRv();
        }
    }

    @Override
    public void showAllDeviceDataReport(AllDeviceDataReport allDeviceDataReport) {
        hideProgress();

        List<Report> list = allDeviceDataReport.getReports();
        if (list != null) {
            reports = list;
            setRv2();
        }
    }

}
