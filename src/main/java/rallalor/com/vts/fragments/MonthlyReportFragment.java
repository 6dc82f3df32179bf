/*
 * Shows one vehicle's recorded location points for a chosen date range, with the driver's details
 * above them. On start it fills the vehicle spinner, from a session cache or from a network
 * request. A spinner selection, or a date picked in either picker, calls getData, which hands the
 * vehicle id, the company and branch ids and both button dates to a new presenter. Replies come
 * back through the view callbacks at the end of the class: the vehicle list goes to the spinner,
 * and the report goes to setRv. The search box filters the last report locally, without a new
 * request.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MONTHLY_REPORTS_VEHICLE_WISE;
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
import android.widget.TextView;
import android.widget.Toast;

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
import rallalor.com.vts.interfaces.MonthlyReportContract;
import rallalor.com.vts.model.DriverVehicleDetail;
import rallalor.com.vts.model.LocationDetail;
import rallalor.com.vts.model.MonthlyReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.MonthlyReportInteractorImpl;
import rallalor.com.vts.presentation_layers.MonthlyReportPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class MonthlyReportFragment extends Fragment implements MonthlyReportContract.MonthlyReportView, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, SearchView.OnQueryTextListener {
    private RecyclerView monthlyReportRv;
    private Button dateTimeBtn, startDateTimeBtn, endDateTimeBtn;
    /**
     * mYear, mMonth and mDay hold the start date, and mYear1, mMonth1 and mDay1 hold the end date.
     * Months are zero-based, as Calendar and DatePickerDialog use them.
     */
    private int mYear, mMonth, mDay, mHour, mMinute, mYear1, mMonth1, mDay1;
    private Spinner selectVehicle;
    private Context mContext;
    private MonthlyReportPresenterImpl monthlyReportPresenter;
    /**
     * Sent as vehicle_id. It stays 0 until the spinner reports a selection.
     */
    private long selectedVehicleId = 0;
    /**
     * An empty string means no filter; setRv checks for it before calling searchQuery.
     */
    private String queryText = "";
    private String selectedVehicleRegNo = null;
    /**
     * Replaced only by processMonthlyRepot, and only when the location and driver lists are both
     * non-null.
     */
    private List<LocationDetail> locationDetails = new ArrayList<>();
    private List<DriverVehicleDetail> driverVehicleDetails = new ArrayList<>();
    /**
     * Built in the same loop as the spinner labels, so a spinner position is also an index here.
     * It is null until setDropDownListToSpinner gets a non-null list.
     */
    private List<Long> vehicleListId;
    private CardView driveDetailsCV;
    private TextView driverNameTv, driverAddressTv, driverMobileTv, driverDlNoTv, vehicleNameTv, regNoTv;
    private LinearLayout noDataLL, progressBarLL;

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. The picked row index is put into the spinner, so a new selection
     * goes on to onItemSelected and loads the report. A missing extra falls back to row 0.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            int position = data.getIntExtra("position", 0);
            selectVehicle.setSelection(position);
        }
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.monthly_report_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be looked up first, since getVehicles may fill the spinner at once from the
        // cache.
        getViewIds(view);
        getVehicles();
    }

    private void getViewIds(View view) {
        monthlyReportRv = view.findViewById(R.id.monthlyReportRv);
        driveDetailsCV = view.findViewById(R.id.driveDetailsCV);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        regNoTv = view.findViewById(R.id.regNoTv);
        vehicleNameTv = view.findViewById(R.id.vehicleNameTv);
        driverNameTv = view.findViewById(R.id.driverNameTv);
        driverAddressTv = view.findViewById(R.id.driverAddressTv);
        driverMobileTv = view.findViewById(R.id.driverMobileTv);
        driverDlNoTv = view.findViewById(R.id.driverDlNoTv);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);

        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        //get Current Date as Default
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // setDefStartWeekDateData overwrites mYear, mMonth and mDay with the start date, so the
        // next call gets start, not today. Example: today 10 March gives a start of 4 March, and 4
        // March plus 6 gives an end of 10 March.
        setDefStartWeekDateData(mYear, mMonth, mDay);
        setEndWeekDateData(mYear, mMonth, mDay);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the dialogs, adapters and presenters built later in this class.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below is never called and the search box gets no
        // listener.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field expanded rather than as an icon.
        searchView.setIconified(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Tapping the search item only shows a hint. Filtering itself runs from
                // onQueryTextChange.
                Toast.makeText(getContext(), " You can search by vehicle reg. no , driver name, date or driver contact", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a new filtered list on each call from the last report. A point is dropped only when
     * the query is non-empty and none of the five fields contains it. Example: query "Main St"
     * becomes "mainst", and address "12 Main St" becomes "12mainst", so that point is kept. Kept
     * points are copied with only latitude, longitude, time, address and speed.
     */
    private void setRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        monthlyReportRv.setLayoutManager(layoutManager);
        ArrayList<LocationDetail> locationDetailArrayList = new ArrayList<>();
        for (LocationDetail locationDetail : locationDetails) {

            if (!queryText.equalsIgnoreCase("") && (searchQuery(locationDetail.getDeviceImei()) && searchQuery(locationDetail.getLocationAddress()) && searchQuery(locationDetail.getAltitude())
                    && searchQuery(locationDetail.getDeviceLatitude()) && searchQuery(locationDetail.getDeviceLongitude()))) {
                continue;
            } else {
                LocationDetail locationDetail1 = new LocationDetail();
                locationDetail1.setDeviceLatitude(locationDetail.getDeviceLatitude());
                locationDetail1.setDeviceLongitude(locationDetail.getDeviceLongitude());
                locationDetail1.setLocationTime(locationDetail.getLocationTime());
                locationDetail1.setLocationAddress(locationDetail.getLocationAddress());
                locationDetail1.setVehicleSpeed(locationDetail.getVehicleSpeed());
                locationDetailArrayList.add(locationDetail1);
            }
        }
        // An empty result shows the no-data panel and hides the driver card. Otherwise the driver
        // card is filled and shown.
        if (locationDetailArrayList.size() > 0) {
            noDataLL.setVisibility(View.GONE);
            setDriverDetailsView();
        } else {
            noDataLL.setVisibility(View.VISIBLE);
            driveDetailsCV.setVisibility(View.GONE);
        }
        // A new adapter is made every time, so the list always matches the current query.
        MonthlyReportListAdapter monthlyReportListAdapter = new MonthlyReportListAdapter(mContext, locationDetailArrayList, monthlyReportRv);
        monthlyReportRv.setAdapter(monthlyReportListAdapter);
    }

    private void setDriverDetailsView() {
        // Each entry overwrites the same text views, so only the last entry's values stay on
        // screen.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startDateTimeBtn:
                // Picking a start date also moves the end date to six days later and reloads.
                // Example: start 1 May gives an end of 7 May. getData later reads the date back
                // from the button text, so the text set here must be a format getDateInYYYYMMDD
                // accepts.
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1)
                                        + "-" + year);
                                setEndWeekDateData(mYear, mMonth, mDay);
                                getData();

                            }
                        }, mYear, mMonth, mDay);
                // Dates after now cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();

                break;

            case R.id.endDateTimeBtn:
                // Only the end date changes here; the start date is left as it is before the
                // reload.
                datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear1 = year;
                                mMonth1 = monthOfYear;
                                mDay1 = dayOfMonth;
                                endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1)
                                        + "-" + year);
                                getData();
                            }
                        }, mYear1, mMonth1, mDay1);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
        }
    }

    /**
     * Sets the start six days before the given day and stores it in the start fields. Calendar.add
     * rolls across months and years: 3 January becomes 28 December of the year before.
     */
    private void setDefStartWeekDateData(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        cal.add(Calendar.DAY_OF_MONTH, -6);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        startDateTimeBtn.setText(TimeDateUtils.getInstance().getDate(cal.getTime()));
    }

    /**
     * Sets the end six days after the given day and stores it in the end fields. For example, 28
     * December becomes 3 January. The result is not capped at today.
     */
    private void setEndWeekDateData(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        cal.add(Calendar.DAY_OF_MONTH, 6);
        endDateTimeBtn.setText(TimeDateUtils.getInstance().getDate(cal.getTime()));
        mDay1 = cal.get(Calendar.DAY_OF_MONTH);
        mYear1 = cal.get(Calendar.YEAR);
        mMonth1 = cal.get(Calendar.MONTH);
    }

    /**
     * Both dates are read from the button text, not from the int fields. A new presenter replaces
     * the last one on each call, and the request-type constant tells the reply which callback it
     * belongs to.
     */
    private void getData() {
        showProgress();
        HashMap<String, String> data = new HashMap<>();
        data.put("vehicle_id", String.valueOf(selectedVehicleId));
        data.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        data.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        data.put("v_startDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(startDateTimeBtn.getText().toString()));
        data.put("v_endDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(endDateTimeBtn.getText().toString()));
        monthlyReportPresenter = new MonthlyReportPresenterImpl(mContext, this, new MonthlyReportInteractorImpl(), data, "http://api.example:8080/VtsGpsTracker/viewReportsVehicleWise", GET_MONTHLY_REPORTS_VEHICLE_WISE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes vehicleListId, which lines up with the labels. Old points are
        // cleared first, so a reply with null lists leaves the screen empty rather than showing
        // the previous vehicle.
        selectedVehicleRegNo = parent.getItemAtPosition(position).toString();
        selectedVehicleId = vehicleListId.get(position);
        locationDetails.clear();
        getData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Returns true when the value does not match: null, empty, or not containing the query. Spaces
     * are stripped and case is ignored on both sides.
     */
    private boolean searchQuery(String arrayValue) {
        return arrayValue == null || (arrayValue.isEmpty() || !arrayValue.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase()));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only stores the query; the list is redrawn by onQueryTextChange.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String queryText) {
        // Queries of fewer than three characters clear the filter. For example, "ab" shows every
        // point, while "abc" filters.
        if (queryText.length() > 2) {
            this.queryText = queryText;
            setRv();
        } else {
            this.queryText = "";
            setRv();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each press on the spinner opens the vehicle search screen. Returning false leaves the
        // touch unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent openIntent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(openIntent);

        }

        return false;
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
    public void showVehicleDropDownData(VehicleDropDownData data) {
        // An empty or null list leaves the spinner as it was and caches nothing, so the next
        // getVehicles asks the server again.
        hideProgress();
        List<VehicleDropDownDetailsList> vehicleList = data.getData();
        if (vehicleList != null) {
            if (vehicleList.size() > 0) {
                //Sort vehicle list A-Z
                Collections.sort(vehicleList, new SortVehiclesAlpha());
                // Cached under the key that getVehicles checks, so later screens skip the request.
                // The cast below needs data.getData() to return an ArrayList.
                SessionManager.SaveData("vehicleDropDownList", vehicleList);
                setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) vehicleList);
            }
        }
    }

    //Sort vehicle data A-Z
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList o1, VehicleDropDownDetailsList o2) {
            // Sorts by registration number with String.compareTo, which is case-sensitive, so
            // uppercase letters sort before lowercase.
            return o1.getRegistrationNumber().compareTo(o2.getRegistrationNumber());
        }
    }

    /**
     * Labels and ids are added in the same order, which keeps spinner positions and vehicleListId
     * indexes aligned. After the adapter is attached, the spinner reports its first row through
     * onItemSelected, and that starts the first report request.
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> list) {
        hideProgress();
        if (list != null) {
            vehicleListId = new ArrayList<>();
            List<String> vehicleList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                vehicleListId.add(list.get(i).getVehicleId());
                vehicleList.add(String.valueOf(list.get(i).getRegistrationNumber()));
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicleList);

            // attaching data adapter to spinner
            selectVehicle.setAdapter(dataAdapter);
        }

    }

    /**
     * Uses the sorted list cached by showVehicleDropDownData when there is one. Otherwise it
     * requests the list, and the reply arrives in showVehicleDropDownData.
     */
    private void getVehicles() {
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> vehicleList = (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(vehicleList);
        } else {
            showProgress();
            HashMap<String, String> data = new HashMap<>();
            data.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            data.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            data.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

            monthlyReportPresenter = new MonthlyReportPresenterImpl(mContext, this, new MonthlyReportInteractorImpl(), data, "http://api.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }

    }

    @Override
    public void showError(int requestType, VolleyError error) {
        hideProgress();
    }

    @Override
    public void processMonthlyRepot(MonthlyReport monthlyReport) {
        hideProgress();
        List<LocationDetail> locationDetails = monthlyReport.getLocationDetails();
        List<DriverVehicleDetail> driverVehicleDetails = monthlyReport.getDriverVehicleDetails();
        if (locationDetails != null && driverVehicleDetails != null) {
            this.locationDetails = locationDetails;
            this.driverVehicleDetails = driverVehicleDetails;
        }
        setRv();
    }
}
