/*
 * Lists daily vehicle activity (distance, running and idle time, ignition times and places,
 * speeds) for a chosen vehicle and date range, with a local text filter. When the view is created
 * it reads the views and sets the range from the first of the current month through today. It then
 * shows an empty list and loads the vehicle spinner, either from the session cache or by a
 * dropdown request. Picking a vehicle or an end date calls getData, which checks the range and
 * hands a report request to a presenter. setDailyActivityReportData stores the returned rows, and
 * setRv rebuilds the adapter from them, which search text changes also trigger.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_ACTIVITY_REPORT;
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
import android.widget.LinearLayout;
import android.widget.Spinner;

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
import rallalor.com.vts.adapter.DailyActivityReportListAdapter;
import rallalor.com.vts.adapter_models.DailyActivityReportModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.DailyActivityReportListContract;
import rallalor.com.vts.model.DailyActivityReport;
import rallalor.com.vts.model.DvArr;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.DailyActivityReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.DailyActivityReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class DailyActivityReportListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener, DailyActivityReportListContract.DailyActivityReportListView, View.OnTouchListener {

    private RecyclerView dailyActivityReportRv;
    private Button startDateTimeBtn, endDateTimeBtn;
    private Spinner selectVehicle;
    private LinearLayout noDataLL, progressBarLL;
    private Context context;
    /**
     * Start picker state: mYear and mMonth seed and receive the start pick. mDay, mHour and
     * mMinute are read from the clock in getViewIds, but the start day itself is kept in fd.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * End picker state, seeded with today and overwritten by each end date pick.
     */
    private int mYear1, mMonth1, mDay1;
    /**
     * Current filter text. When it is empty, setRv shows every row.
     */
    private String queryText = "";
    private DailyActivityReportListPresenterImpl dailyActivityReportListPresenter;
    /**
     * Rows from the last report response. setRv filters and maps them again on each call, so the
     * raw list is kept for refiltering.
     */
    private List<DvArr> dailyActivityReportList = new ArrayList<>();
    /**
     * Vehicle ids in the same order as the spinner's entries, rebuilt in setDropDownListToSpinner.
     */
    private List<Long> vehicleListId;
    /**
     * Text of the spinner's current entry, null until onItemSelected first runs. "All vehicles" is
     * sent as an empty vehicle number.
     */
    private String selectedVehicleRegNo = null;
    /**
     * False between picking a start date and picking an end date. While it is false, a vehicle
     * change only shows a toast instead of fetching.
     */
    private boolean endDateSet = true;
    /**
     * Day of month for the start date. It is 1 by default and is replaced by each start date pick.
     */
    private int fd;


    @Override
    public void onStart() {
        super.onStart();
        // Called with false and 0 both when the fragment starts and when its view is destroyed.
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
        return inflater.inflate(R.layout.daily_activity_report_list,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        // setRv runs before any data arrives, so the list starts empty and the no-data layout is
        // shown.
        setRv();
        getVehicles();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem selectGroup = menu.findItem(R.id.action_search);
        // The search item's action view is cast to an androidx SearchView. This fragment becomes
        // its query listener, and setIconified(false) shows the field expanded.
        SearchView searchView = (SearchView) selectGroup.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    private void getVehicles(){
        // The sorted list saved by showVehicleDropDownData is reused from the session, so the
        // dropdown request runs only while no list has been saved.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> vehicleDropDownList = (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(vehicleDropDownList);
        }else {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            dailyActivityReportListPresenter = new DailyActivityReportListPresenterImpl(getContext(), this, new DailyActivityReportListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startDateTimeBtn:
                // The picker opens on mYear, mMonth and fd. Its callback stores the pick and shows
                // it as day-month-year with the month index plus one, so day 5 with index 2 gives
                // "5-3-" followed by the year. It also resets the end button to "End Date" so that
                // a new end date must be chosen.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view1, year, monthOfYear, dayOfMonth) -> {
                    mYear = year;
                    mMonth = monthOfYear;
                    fd=dayOfMonth;
                    startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    endDateTimeBtn.setText("End Date");
                    endDateSet = false;
                    CommonUtils.showToast(context,"Please select end date");
                }, mYear, mMonth, fd);
                // Dates later than now cannot be picked in either picker.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(context, (view1, year, monthOfYear, dayOfMonth) -> {
                    mYear1 = year;
                    mMonth1 = monthOfYear;
                    mDay1 = dayOfMonth;
                    endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    endDateSet = true;
                    // An end date pick always fetches, using the two button texts as the range.
                    getData();
                }, mYear1, mMonth1, mDay1);
                datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog1.show();
                break;
            default:
                break;
        }
    }

    private void setRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        dailyActivityReportRv.setLayoutManager(layoutManager);

        ArrayList<DailyActivityReportModel> modelList = new ArrayList<>();

        // A row is kept when any of its fields contains the query. It is skipped only when every
        // field is null, empty or lacks the query.
        if (dailyActivityReportList != null) {
            for (DvArr dailyReportList : dailyActivityReportList) {
                // When the query text is empty the filter is bypassed and every row is mapped.
                if (!queryText.equalsIgnoreCase("")){
                    // skip entries where no field matches the query
                    if (searchQuery(dailyReportList.getDriverName())
                            && searchQuery(dailyReportList.getVehicleNo())
                            && searchQuery(dailyReportList.getFirstIgnitOn())
                            && searchQuery(dailyReportList.getLastIgnitOff())
                            && searchQuery(String.valueOf(dailyReportList.getTotalTime()))
                            && searchQuery(String.valueOf(dailyReportList.getIdleTime()))
                            && searchQuery(String.valueOf(dailyReportList.getDistance()))) {
                        continue;
                    }
                }
                // Numeric fields are turned into strings for the adapter model, while speeds and
                // locations are passed through as returned.
                DailyActivityReportModel activityReportModel = new DailyActivityReportModel();
                activityReportModel.setDistance(String.valueOf(dailyReportList.getDistance()));
                activityReportModel.setVehicleRegNo(dailyReportList.getVehicleNo());
                activityReportModel.setTotalTime(String.valueOf(dailyReportList.getTotalTime()));
                activityReportModel.setDriverName(dailyReportList.getDriverName());
                activityReportModel.setIdleTime(String.valueOf(dailyReportList.getIdleTime()));
                activityReportModel.setFirstIgnitionOn(dailyReportList.getFirstIgnitOn());
                activityReportModel.setLastIgnitionOff(dailyReportList.getLastIgnitOff());
                activityReportModel.setFirstIgnitOnLoc(dailyReportList.getFirstIgnitOnLoc());
                activityReportModel.setLastIgnitOffLoc(dailyReportList.getLastIgnitOffLoc());
                activityReportModel.setMaxSpeed(dailyReportList.getMaxSpeed());
                activityReportModel.setAvgSpeed(dailyReportList.getAvgSpeed());
                modelList.add(activityReportModel);
            }
        }

        // An empty result shows the no-data layout, whether the server sent no rows or the filter
        // removed them all.
        if (modelList.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        // A fresh adapter is set on each call, replacing the previous list.
        DailyActivityReportListAdapter dailyActivityReportListAdapter = new DailyActivityReportListAdapter(getContext(), modelList, dailyActivityReportRv);
        dailyActivityReportRv.setAdapter(dailyActivityReportListAdapter);
    }

    private void getViewIds(View view) {
        dailyActivityReportRv = view.findViewById(R.id.dailyActivityReportRv);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);

        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        // Touching the spinner also opens the vehicle search screen, handled in onTouch.
        selectVehicle.setOnTouchListener(this);

        //getting current date and time
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        // for end date setting
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        // Formatting 1 with "00" gives "01", which parses back to 1. So the start date defaults to
        // the first day of the current month, while the end date defaults to today.
        DecimalFormat f = new DecimalFormat("00");
        fd=Integer.parseInt(f.format(1));

        startDateTimeBtn.setText(fd + "-" + (mMonth + 1) + "-" + mYear);
        endDateTimeBtn.setText( mDay1 + "-" + (mMonth1 + 1) + "-" + mYear1);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This context is used later by the date pickers, the toasts and the spinner adapter.
        this.context = context;
    }

    private void getData(){
        // When compareDates returns false for the two button texts, no request is made and a toast
        // says the start date must not be after the end date.
        if (TimeDateUtils.getInstance().compareDates(String.valueOf(startDateTimeBtn.getText()), String.valueOf(endDateTimeBtn.getText()))) {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
            // "All vehicles" in any case becomes an empty Vehicle_No. Any other value, including
            // null before the first selection, is sent as it is.
            if (selectedVehicleRegNo != null && selectedVehicleRegNo.equalsIgnoreCase("All vehicles")) {
                params.put("Vehicle_No","");
            }else {
                params.put("Vehicle_No", selectedVehicleRegNo);
            }
            params.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
            params.put("branchid", SharedPreferenceHelper.getInstance().getBranchId());
            // Both dates are read back from the button texts and converted by getDateInYYYYMMDD,
            // so getData depends on the text format the pickers write.
            params.put("fromDate",  TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            params.put("toDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));

            dailyActivityReportListPresenter = new DailyActivityReportListPresenterImpl(getContext(), this, new DailyActivityReportListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/getDailyVehicleActivityReport2V3/preview", GET_DAILY_ACTIVITY_REPORT);
        } else {
            CommonUtils.showToast(context, "Start date should not be greater than end date");
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The item's toString is used as the registration number. This also runs when the search
        // screen's result sets the spinner position.
        selectedVehicleRegNo = adapterView.getItemAtPosition(i).toString();
        // for all the change in data
        if (endDateSet) {
            getData();
        }else {
            CommonUtils.showToast(context,"Please select end date");
        }
    }

    /**
     * Returns true when the field does not match. A null or empty field counts as a non-match;
     * otherwise spaces are removed and case is ignored on both sides, so "KA 01" matches the query
     * "ka01".
     */
    private boolean searchQuery(String name) {
        return name == null || name.isEmpty() || !name.toLowerCase().replaceAll(" ","").contains(queryText.replaceAll(" ","").toLowerCase());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Selecting the search item only shows a hint toast and consumes the event.
                CommonUtils.showToast(getContext(), " You can search by vehicle reg. no or driver name");
                return true;
            default:
                break;
        }
        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the submitted query with spaces removed. The list itself is refreshed through
        // onQueryTextChange.
        queryText = query.replaceAll(" ","");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // A query of three or more characters filters the list, and anything shorter clears the
        // filter. So "ka" shows all rows, while "ka0" filters them.
        if (query.length() > 2) {
            this.queryText = query;
            setRv();
        } else {
            this.queryText = "";
            setRv();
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
    public void setDailyActivityReportData(DailyActivityReport response) {
        hideProgress();
        dailyActivityReportList = response.getDvArr();
        setRv();
    }

    @Override
    public void showVehicleDropDownData(VehicleDropDownData response) {
        hideProgress();
        List<VehicleDropDownDetailsList> vehicleDropDownDetailsLists = response.getData();

        // A null list leaves the spinner and the session cache untouched. Otherwise the list is
        // sorted in place, saved under the key getVehicles reads, and shown.
        if (vehicleDropDownDetailsLists != null) {
            // Here we are sorting the data of vehicle number in Alphabetical order
            Collections.sort(vehicleDropDownDetailsLists, new SortVehiclesAlpha());
        SessionManager.SaveData("vehicleDropDownList",vehicleDropDownDetailsLists);
            setDropDownListToSpinner(vehicleDropDownDetailsLists);
        }
    }

    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> result) {
        // This is also called on the cached path in getVehicles, where progress was never shown,
        // so the progress layout just stays hidden there.
        hideProgress();
        if (result != null) {
            vehicleListId = new ArrayList<>();
            List<String> vehicleList = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                // Ids and registration texts are added at the same index, so spinner position i
                // corresponds to vehicleListId.get(i).
                vehicleListId.add(Long.valueOf(result.get(i).getVehicleId()));
                vehicleList.add(String.valueOf(result.get(i).getRegistrationNumber()));
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicleList);
            selectVehicle.setAdapter(arrayAdapter);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void showError(int ResponseErrorCode, VolleyError error) {
        // A failure only hides the progress layout. The list and the spinner keep their previous
        // content.
        hideProgress();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
                searchVehiclesLauncher.launch(intent);
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        // Returning false leaves the touch unconsumed, so the spinner still gets the event after
        // ACTION_DOWN launches the search screen.
        return false;
    }

    /**
     * Registered in a field initializer because activity result launchers have to be registered
     * before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // On RESULT_OK, the returned "position" extra (0 if it is absent) selects that
                // spinner entry. Through onItemSelected, this can start a new report request.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    int position = intent.getIntExtra("position", 0);
                    selectVehicle.setSelection(position);
                }
            }
    );

    /**
     * Orders vehicles by registration number using String.compareTo, which is case-sensitive.
     * Uppercase letters sort before lowercase ones, and "KA05" comes before "KA10".
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {

        @Override
        public int compare(VehicleDropDownDetailsList o1, VehicleDropDownDetailsList o2) {
            return o1.getRegistrationNumber().compareTo(o2.getRegistrationNumber());
        }
    }
}
