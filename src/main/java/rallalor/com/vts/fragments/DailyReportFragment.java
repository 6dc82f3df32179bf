/*
 * Shows one vehicle's location trail for a chosen day, with its driver details, and narrows the
 * rows by free-text search. On view creation it puts today's date on the date button and loads the
 * vehicle list, from the session cache if present or else through the presenter, then fills the
 * spinner. Picking a vehicle or a date builds a request from company, branch, vehicle id and date.
 * The presenter answers through processMonthlyRepot, which stores the lists and rebuilds the
 * RecyclerView via setRv. The spinner entries and vehicleListId share indexes, so both are rebuilt
 * together in setDropDownListToSpinner.
 */
package rallalor.com.vts.fragments;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.SearchVehiclesActivity;
import rallalor.com.vts.adapter.MonthlyReportListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.MonthlyReportContract;
import rallalor.com.vts.model.DriverVehicleDetail;
import rallalor.com.vts.model.LocationDetail;
import rallalor.com.vts.model.MonthlyReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.MonthlyReportInteractorImpl;
import rallalor.com.vts.presentation_layers.MonthlyReportPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

/*
 * Shows the location report of a selected vehicle
 *  of the branch.
 *
 *  Vehicle and selected date are used as filter.
 */
public class DailyReportFragment extends Fragment
        implements MonthlyReportContract.MonthlyReportView,
        View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener,
        SearchView.OnQueryTextListener {

    /**
     * Months are zero-based as Calendar returns them. The ...1 trio seeds the date picker and is
     * overwritten on every pick, so the dialog reopens on the last chosen day.
     */
    private int mYear, mMonth, mDay, mYear1, mMonth1, mDay1, mHour, mMinute;
    private RecyclerView monthlyReportRv;
    private CardView driveDetailsCV;
    private Context mContext;
    private TextView vehicleNameTv, regNoTv, driverNameTv, driverAddressTv, driverMobileTv,
            driverDlNoTv;
    /**
     * Holds vehicle ids in the same order as the spinner's registration numbers, so a spinner
     * position indexes straight into it.
     */
    private List<Long> vehicleListId;
    private MonthlyReportPresenterImpl monthlyReportPresenter;
    /**
     * Stays 0 until the spinner reports a selection; that value is sent as vehicle_id if a date is
     * picked first.
     */
    private long selectedVehicleId = 0;
    private List<LocationDetail> locationDetails;
    private List<DriverVehicleDetail> driverVehicleDetails;
    /**
     * An empty string means no filter; setRv keeps every row in that case.
     */
    private String queryText = "";
    private LinearLayout noDataLL, progressBarLL;
    private Spinner selectVehicle;
    private String selectedVehicleRegNo = null;
    private Button dateTimeBtn;
    private Button selectDateTimeBtn;
    /**
     * Sort vehicle list in alphabetical order
     * based on reg no field.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList o1, VehicleDropDownDetailsList o2) {
            // Uses plain String ordering, which is case-sensitive, so uppercase registration
            // numbers sort before lowercase ones.
            return o1.getRegistrationNumber().compareTo(o2.getRegistrationNumber());
        }
    }

    // Start with empty report lists
    public DailyReportFragment() {
        // Both lists start empty so setRv and search callbacks can iterate before any server
        // response has arrived.
        locationDetails = new ArrayList<>();
        driverVehicleDetails = new ArrayList<>();
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. A missing "position" extra falls back to the first
     * vehicle. Changing the selection this way goes through onItemSelected, which requests new
     * data.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    int position = result.getData().getIntExtra("position", 0);
                    selectVehicle.setSelection(position);
                }
            });



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { // Inflate the layout for
        // this fragment
        return inflater.inflate(R.layout.daily_report_list_fragment, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);

        getVehicles();

    }

    private void getViewIds(View view) {
        monthlyReportRv = view.findViewById(R.id.monthlyReportRv);
        driveDetailsCV = view.findViewById(R.id.driveDetailsCV);
        regNoTv = view.findViewById(R.id.regNoTv);
        vehicleNameTv = view.findViewById(R.id.vehicleNameTv);
        driverNameTv = view.findViewById(R.id.driverNameTv);
        driverAddressTv = view.findViewById(R.id.driverAddressTv);
        driverMobileTv = view.findViewById(R.id.driverMobileTv);
        driverDlNoTv = view.findViewById(R.id.driverDlNoTv);
        selectDateTimeBtn = view.findViewById(R.id.selectDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);

        selectDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);

        /*
         * To get today's date
         * */
        // Get Current Date
        final Calendar c = Calendar.getInstance();
         mYear = c.get(Calendar.YEAR);
         mMonth = c.get(Calendar.MONTH);
         mDay = c.get(Calendar.DAY_OF_MONTH);
         mHour = c.get(Calendar.HOUR_OF_DAY);
         mMinute = c.get(Calendar.MINUTE);

         mYear1 = c.get(Calendar.YEAR);
         mMonth1 = c.get(Calendar.MONTH);
         mDay1 = c.get(Calendar.DAY_OF_MONTH);

        // Writes today's date onto the button in the TimeDateUtils format; getData later reads the
        // request date back from this button text.
        setDefDateData(mYear, mMonth, mDay);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building adapters and the date dialog, which need a Context before or outside
        // view inflation.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        // Expands the search field at once instead of showing only the search icon.
        searchView.setIconified(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                CommonUtils.showToast(getContext(), " You can search by vehicle reg. no , driver name, date or driver contact");
                // Returning true marks the click as handled; other ids return false so the host
                // can process them.
                return true;

            default:
                return false;
        }
    }

    /* From server using volley @processMonthlyRepot() we get location details
         * and driver vehicle details.
         *
         * Location detail fill Monthly report recycler-view data(Path for a
         * perticular date and time)
         * Driver vehicle details are used for showing driver details.
         */
    private void setRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        monthlyReportRv.setLayoutManager(manager);
        ArrayList<LocationDetail> data = new ArrayList<>();
        boolean filterData;
        for (LocationDetail locationDetail : locationDetails) {
            // A row is dropped only when a query exists and every checked field lacks it. For
            // query "main" and an address "Main Road" with other fields not matching, searchQuery
            // on the address returns false, the whole && chain becomes false, and the row is kept.
            // Fields that are null or empty count as not containing the query.
            filterData = !queryText.equalsIgnoreCase(""); // If user make any query
            filterData = filterData &&
                    // IMEI does not contain given query
                    searchQuery(locationDetail.getDeviceImei()) &&
                    // Address does not contains
                    // given query
                    searchQuery(locationDetail.getLocationAddress()) &&
                    // Altitude does not contains
                    // given query
                    searchQuery(locationDetail.getAltitude()) &&
                    // Latitude does not match with given query
                    searchQuery(locationDetail.getDeviceLatitude()) &&
                    // Longitude does not match with given query
                    searchQuery(locationDetail.getDeviceLongitude());
            // Only latitude, longitude, time, address and speed are copied into the displayed
            // item; IMEI and altitude take part in filtering but are not passed to the adapter.
            if (!filterData) {
                LocationDetail locationDetail1 = new LocationDetail();
                locationDetail1.setDeviceLatitude(locationDetail.getDeviceLatitude());
                locationDetail1.setDeviceLongitude(locationDetail.getDeviceLongitude());
                locationDetail1.setLocationTime(locationDetail.getLocationTime());
                locationDetail1.setLocationAddress(locationDetail.getLocationAddress());
                locationDetail1.setVehicleSpeed(locationDetail.getVehicleSpeed());
                data.add(locationDetail1);
            }
        }
        // Called with false and 0 here and before each server request in this class.
        AppController.getInstance().updateTotalCountListener(false, 0);
        // The driver card is shown only when at least one row survives the filter, so a search
        // with no hits hides it along with showing the no-data view.
        if (data.size() > 0) {
            noDataLL.setVisibility(View.GONE);
            setDriverDetailsView();
        } else {
            noDataLL.setVisibility(View.VISIBLE);
            driveDetailsCV.setVisibility(View.GONE);
        }
        MonthlyReportListAdapter adapter = new MonthlyReportListAdapter(mContext, data,
                monthlyReportRv);
        monthlyReportRv.setAdapter(adapter);
    }

    /*
     * From the list of driver/vehicle details get and show
     *  each driver/vehicle details.
     * */
    private void setDriverDetailsView() {
        // Each entry overwrites the same text views, so with several entries the last one's values
        // are what remain displayed.
        for (DriverVehicleDetail driverVehicleDetail : driverVehicleDetails) {
            driverNameTv.setText(driverVehicleDetail.getDriverName());
            driverAddressTv.setText(driverVehicleDetail.getDriverAddress());
            driverMobileTv.setText(driverVehicleDetail.getDriverMob());
            driverDlNoTv.setText(driverVehicleDetail.getDlNo());
            regNoTv.setText(driverVehicleDetail.getRegNo());
            vehicleNameTv.setText(driverVehicleDetail.getVehicleName());
        }
        driveDetailsCV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectDateTimeBtn:

                //  It is a dialogue for pick the date
                // Set the date on last selected date initially
                // Create a new DatePickerDialog instance
                // Pass context, call back function and initial date set
                DatePickerDialog dpd = new DatePickerDialog(
                        mContext, (view1, year, monthOfYear, dayOfMonth) -> {
                            // Stored before the request so the next dialog opens on this day.
                            mYear1 = year;
                            mMonth1 = monthOfYear;
                            mDay1 = dayOfMonth;
                            // Display the selected date in button
                            selectDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            // Each confirmed pick triggers a new request for the currently
                            // selected vehicle.
                            getData();
                        }, mYear1, mMonth1, mDay1);
                // Caps the picker at the current moment so future days cannot be chosen.
                dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpd.show();


                break;
        }
    }

    /**
     * Set date of api call
     *
     * @param year  Selected year
     * @param month selected month
     * @param day   selected day
     */
    private void setDefDateData(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient by default, so out-of-range values roll over; day 32 of month 0
        // becomes day 1 of month 1.
        cal.set(year, month, day);

        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        selectDateTimeBtn.setText(TimeDateUtils.getInstance().getDate(cal.getTime()));

    }

    /*
     * Get data from server
     * */
    private void getData() {
        showProgress();
        AppController.getInstance().updateTotalCountListener(false, 0);
        // Prepare map for api call parameters
        HashMap<String, String> data = new HashMap<>();
        data.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        data.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        data.put("vehicle_id", String.valueOf(selectedVehicleId));
        // The request date comes from whatever text was last written to the button, either by
        // setDefDateData or by the picker callback.
        data.put("date", TimeDateUtils.getInstance().getDateInYYYYMMDD(selectDateTimeBtn.getText()
                .toString()));
        // The presenter gets this fragment as its view, so results and errors come back through
        // the view methods at the end of this class. The numeric argument differs from the one
        // used when loading the vehicle list.
        monthlyReportPresenter = new MonthlyReportPresenterImpl(mContext, this,
                new MonthlyReportInteractorImpl(), data, "http://vtswebservices" +
                ".example:8080/VtsGpsTracker/viewDeviceLocationReport",
                70);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Taken from the adapter's entry at this position, which is the registration number text.
        selectedVehicleRegNo = (adapterView.getItemAtPosition(i)).toString();
        // Valid because vehicleListId was filled in the same loop and order as the spinner's
        // strings.
        selectedVehicleId = vehicleListId.get(i);
        // Old rows are cleared before the new request so a later search does not filter the
        // previous vehicle's trail.
        locationDetails.clear();
        getData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Search query in String
     *
     * @param str String
     * @return true if str is missing or does not contain the query
     */
    private boolean searchQuery(String str) {
        // Both sides are lowercased and stripped of spaces before comparing, so query "ab c"
        // matches "xABCy" and this returns false for it.
        return str == null || str.isEmpty() || !str.toLowerCase().replaceAll(" ",
                "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only stores the space-free query; the list is not rebuilt here, since the text-change
        // callback already refreshed it.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    /**
     * On search query text change, complete recycler view
     * update according to searched query.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering starts at three characters: typing "ab" still shows every row, while "abc"
        // filters. Shortening the text back below three clears the filter and restores the full
        // list.
        if (newText.length() > 2) {
            queryText = newText;
            setRv();
        } else {
            queryText = "";
            setRv();
        }
        return false;
    }

    /**
     * Touching the vehicle spinner opens SearchVehiclesActivity
     * to pick a vehicle; the chosen position is selected on return.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Reacts only to ACTION_DOWN so a single touch launches the search screen once rather than
        // also on move and up events.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        // Returning false leaves the event unconsumed, so the spinner still gets its normal touch
        // handling.
        return false;
    }

    //---------------------------------------------------------------------
    // Presentor Methods
    //---------------------------------------------------------------------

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
        List<VehicleDropDownDetailsList> list = vehicleDropDownData.getData();
        // A null or empty list leaves the spinner as it was and caches nothing.
        if (list != null && list.size() > 0) {
            // Sort list
            Collections.sort(list, new SortVehiclesAlpha());
            // Save sorted list in session
            SessionManager.SaveData("vehicleDropDownList", list);

            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) list);
        }
    }

    private void getVehicles() {
        // If vehicle data available which saved in session
        // then get information from session
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> vehicleDropDownDetailsLists =
                    (ArrayList<VehicleDropDownDetailsList>) SessionManager
                            .RetrieveData("vehicleDropDownList");

            setDropDownListToSpinner(vehicleDropDownDetailsLists);
        } else {

            // Get data from server
            showProgress();
            AppController.getInstance().updateTotalCountListener(false, 0);
            // Prepare map for api call parameters
            HashMap<String, String> data = new HashMap<>();
            data.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId()); data.put(
                    "branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            data.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            // Requests the vehicle list with company, branch and vendor ids; the answer arrives in
            // showVehicleDropDownData.
            monthlyReportPresenter = new MonthlyReportPresenterImpl(mContext, this,
                    new MonthlyReportInteractorImpl(), data, "http://vtswebservices" +
                    ".example:8080/VtsGpsTracker/getDropdownList", 37);
        }
    }

    /**
     * After getting Vehicle list from server call this method to set
     * data in spinner list.
     *
     * @param data List<VehicleDropDownDetailsList>
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> data) {
        // Also runs on the cached path, where no progress view was shown, leaving it hidden either
        // way.
        hideProgress();
        if (data != null) {
            // Rebuilt from scratch each time so its indexes match the new spinner entries exactly.
            vehicleListId = new ArrayList<>();
            List<String> spinnerList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                vehicleListId.add(Long.valueOf(data.get(i).getVehicleId()));
                // String.valueOf turns a null registration number into the text "null" rather than
                // failing.
                spinnerList.add(String.valueOf(data.get(i).getRegistrationNumber()));
            }

            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(mContext,
                            R.layout.spinner_layout,
                            R.id.vehicleSpinnerTv,
                            spinnerList);
            // Once the adapter is set, the Spinner normally reports its initial selection through
            // onItemSelected, which issues the first report request for the first vehicle.
            selectVehicle.setAdapter(adapter);
        }

    }

    @Override
    public void showError(int requestCode, VolleyError error) {
        // On failure only the progress view is hidden; the rows and driver card from the last
        // successful response stay on screen.
        hideProgress();
    }

    @Override
    public void processMonthlyRepot(MonthlyReport monthlyReport) {
        hideProgress();
        List<LocationDetail> tmpLocationDetails;
        List<DriverVehicleDetail> tmpDriverVehicleDetails;
        tmpLocationDetails = monthlyReport.getLocationDetails();
        tmpDriverVehicleDetails = monthlyReport.getDriverVehicleDetails();
        // Both lists must be present to be used; if either is missing, both are reset to empty so
        // setRv shows the no-data view and hides the driver card.
        if (tmpLocationDetails != null && tmpDriverVehicleDetails != null) {
            locationDetails = tmpLocationDetails;
            driverVehicleDetails = tmpDriverVehicleDetails;
        } else {
            locationDetails = new ArrayList<>();
            driverVehicleDetails = new ArrayList<>();
        }
        // Rebuilds the list using the current search text, so an active filter applies to the new
        // data immediately.
        setRv();
    }
}
