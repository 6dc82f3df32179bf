/*
 * Shows a distance and time report for one vehicle over a chosen date range, with a vehicle
 * spinner, two date buttons and a search box that filters the loaded rows. The vehicle list comes
 * from the SessionManager cache when present, or else from a presenter request whose answer
 * arrives through showVehicleDropDown, which sorts it, caches it and fills the spinner. Picking a
 * vehicle or an end date calls getDistanceReport, which sends the range and vehicle id through a
 * new presenter. Report rows arrive in showDistacneReportData, and setRv redraws them filtered by
 * queryText. Picking a start date clears endDateSet, so no report is fetched until an end date is
 * chosen.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DISTANCE_TIME_REPORT;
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
import rallalor.com.vts.adapter.DistanceReportAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.DistanceReportListContract;
import rallalor.com.vts.model.DistanceReport;
import rallalor.com.vts.model.DistanceReportList;
import rallalor.com.vts.model.SsdArr;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.DistanceReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.DistanceReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class DistanceReportListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener
        , DistanceReportListContract.DistanceReportListView, SearchView.OnQueryTextListener, View.OnTouchListener {

    /**
     * mYear, mMonth and fd hold the start date that the start picker opens on; mYear1, mMonth1 and
     * mDay1 hold the end date.
     */
    private int mYear, mMonth, mDay, mYear1, mMonth1, mDay1, fd;
    private int mHour, mMinute;
    private Button startDateTimeBtn, endDateTimeBtn;
    private Spinner selectVehicle;
    private String selectedVehicle = null;
    /**
     * Text the report rows are filtered by; an empty string shows every row.
     */
    private String queryText = "";
    private LinearLayout noDataLL, progressBarLL;
    private List<SsdArr> startStopReportList = new ArrayList<>();
    /**
     * Becomes false after a start date is picked and true again after an end date, so a vehicle
     * change cannot fetch a report with an incomplete range.
     */
    private boolean endDateSet = true;
    private RecyclerView distanceReportRv;
    /**
     * Stays -1 until the spinner reports its first selection.
     */
    private long selectedVehicleId = -1;
    /**
     * Built in the same loop and order as the spinner labels, so a spinner position indexes the
     * matching vehicle id.
     */
    private List<Long> vehicleListId;
    private DistanceReportListPresenterImpl distanceReportListPresenter;
    /**
     * Last unfiltered report from the server; setRv builds the displayed list from it.
     */
    private List<DistanceReportList> distanceReportLists = new ArrayList<DistanceReportList>();
    private Context context;
    private ArrayList<VehicleDropDownDetailsList> allVehiclesDropDownList;
    /**
     * Touching the spinner opens SearchVehiclesActivity; a RESULT_OK reply carries a spinner
     * position (0 if the extra is absent), and setting it fires onItemSelected, which loads that
     * vehicle's report.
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
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.distance_report_fragment, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // No menu is inflated here, so the search item must already be in the menu passed in;
        // setIconified(false) opens the search field right away.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(DistanceReportListFragment.this);
        searchView.setIconified(false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up first, because getVehicles may call showProgress or
        // setDropDownListToSpinner, which both use them.
        generateViewIds(view);
        getVehicles();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the adapter, the toasts and the pickers, which run after attachment.
        this.context = context;
    }

    private void getVehicles() {
        // The cached list was sorted before it was saved in showVehicleDropDown, so both paths
        // fill the spinner in the same order.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList"));
        } else {
            // The progress bar stays visible until showVehicleDropDown or showError hides it.
            showProgress();
            HashMap<String, String> param = new HashMap<>();
            param.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            param.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            param.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            distanceReportListPresenter = new DistanceReportListPresenterImpl(getContext(), this, new DistanceReportListInteractorImpl(), param, "http://api.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    /**
     * A null list only hides the progress bar and leaves the spinner as it was. Setting a new
     * adapter normally makes the spinner select its first entry, which leads to the first report
     * request.
     */
    public void setDropDownListToSpinner(ArrayList<VehicleDropDownDetailsList> dropDownData) {
        hideProgress();
        if (dropDownData != null) {
            vehicleListId = new ArrayList<Long>();
            List<String> vehicleNameList = new ArrayList<String>();
            for (int i = 0; i < dropDownData.size(); i++) {
                vehicleListId.add(Long.valueOf(dropDownData.get(i).getVehicleId()));
                vehicleNameList.add(String.valueOf(dropDownData.get(i).getRegistrationNumber()));
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicleNameList);
            selectVehicle.setAdapter(arrayAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The chosen start date is written to the button as day-month-year with the zero-based
            // month shifted by one, e.g. month index 2 shows as 3. The end date is then cleared to
            // force a fresh choice before any report.
            case R.id.startDateTimeBtn:
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view1, year, monthOfYear, dayOfMonth) -> {
                    mYear = year;
                    mMonth = monthOfYear;
                    startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    endDateSet = false;
                    endDateTimeBtn.setText("End Date");
                    Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
                    fd = dayOfMonth;
                }, mYear, mMonth, fd);
                // Both pickers stop at the current time, so future dates cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            // Choosing an end date is the step that completes the range, so it fetches the report
            // at once for the selected vehicle.
            case R.id.endDateTimeBtn:
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(context, (view1, year, monthOfYear, dayOfMonth) -> {
                    mYear1 = year;
                    mMonth1 = monthOfYear;
                    mDay1 = dayOfMonth;
                    endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    endDateSet = true;
                    getDistanceReport();
                }, mYear1, mMonth1, mDay1);
                datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog1.show();
                break;
        }
    }

    private void generateViewIds(View view) {
        distanceReportRv = view.findViewById(R.id.distanceReportRv);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        endDateTimeBtn.setOnClickListener(this);
        startDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // mDay is read but the start picker opens on fd instead; both end fields begin at today.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        DecimalFormat formatter = new DecimalFormat("00");

        long hr1 = 1;
        // DecimalFormat("00") turns 1 into "01" and parseInt turns it back into 1, so the start
        // date defaults to the first day of the current month and the end date to today.
        fd = Integer.parseInt(formatter.format(hr1));
        int startMonth = mMonth + 1;
        int endMonth = mMonth1 + 1;
        startDateTimeBtn.setText(fd + "-" + startMonth + "-" + mYear);
        endDateTimeBtn.setText(mDay1 + "-" + endMonth + "-" + mYear);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        selectedVehicle = adapterView.getItemAtPosition(position).toString();
        // Works only once setDropDownListToSpinner has filled vehicleListId in the same order as
        // the spinner entries.
        selectedVehicleId = vehicleListId.get(position);
        if (endDateSet) {
            getDistanceReport();
        } else {
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void getDistanceReport() {
        // The button labels are the only place the chosen dates are stored as full dates, so they
        // are read back and converted for the request.
        String startDateTxt = String.valueOf(startDateTimeBtn.getText());
        String endDateTxt = String.valueOf(endDateTimeBtn.getText());

        // Only a true result from compareDates sends the request; otherwise a toast asks for a
        // start date no later than the end date.
        if (TimeDateUtils.getInstance().compareDates(startDateTxt, endDateTxt)) {
            showProgress();
            HashMap<String, String> param = new HashMap<>();
            param.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            param.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            param.put("vehicle_id", String.valueOf(selectedVehicleId));
            param.put("startDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            param.put("endDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));
            // A new presenter is built per request and stored; no further call is made on it here.
            distanceReportListPresenter = new DistanceReportListPresenterImpl(getContext(), this, new DistanceReportListInteractorImpl(), param, "http://api.example:8080/VtsGpsTracker/viewdistanceTimeReportVehicleWise", GET_DISTANCE_TIME_REPORT);
        } else {
            Toast.makeText(context, "Start date should not be greater than end date", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int errorCode, VolleyError error) {
        // Only the progress bar is cleared; the screen keeps whatever rows and spinner entries it
        // already had.
        hideProgress();
    }

    @Override
    public void showVehicleDropDown(VehicleDropDownData ldResponse) {
        hideProgress();
        List<VehicleDropDownDetailsList> dropDownDataList = ldResponse.getData();
        // A null or empty list is not cached, so the next getVehicles call asks the server again.
        if (dropDownDataList != null && dropDownDataList.size() > 0) {
            Collections.sort(dropDownDataList, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", dropDownDataList);
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) dropDownDataList);
        }

    }

    @Override
    public void showDistacneReportData(DistanceReport distanceReport) {
        hideProgress();
        List<DistanceReportList> distanceReportList = distanceReport.getAl1();
        // A null row list leaves the previous rows and display as they were.
        if (distanceReportList != null) {
            distanceReportLists = distanceReportList;
            setRv();
        }
    }

    /**
     * Orders registration numbers with String.compareTo, which is case-sensitive: every upper-case
     * letter sorts before every lower-case one.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        public int compare(VehicleDropDownDetailsList o1, VehicleDropDownDetailsList o2) {
            return o1.getRegistrationNumber().compareTo(o2.getRegistrationNumber());
        }
    }

    private boolean searchQuery(String key) {
        // Returns true when the key does NOT match, so callers negate it. Spaces are removed and
        // both sides lower-cased: query "ab 12" becomes "ab12", which matches "AB 1234" ("ab1234")
        // but not "AB-12" ("ab-12"). A null or empty key never matches.
        return key == null || key.isEmpty() || !key.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Toast.makeText(getContext(), " You can search by vehicle reg. no, vehicle model,DL number,device IMEI etc", Toast.LENGTH_SHORT).show();
                // The search item itself only shows a hint; filtering is driven by the query text
                // callbacks.
                return (true);
        }

        return false;
    }

    private void setRv() {
        // The layout manager and adapter are created anew on each call, so every search keystroke
        // rebuilds the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        distanceReportRv.setLayoutManager(linearLayoutManager);
        ArrayList<DistanceReportList> distanceReportListsSearch = new ArrayList<>();
        if (startStopReportList != null) {
            for (DistanceReportList ssdArr : distanceReportLists) {
                DistanceReportList distanceReportList = new DistanceReportList();
                // A row is kept when no query is set or when any of the five text fields contains
                // it; halt time, distance and total time are copied but not searched.
                if (queryText.equalsIgnoreCase("") || !searchQuery(ssdArr.getDate())
                        || !searchQuery(ssdArr.getDeviceImei())
                        || !searchQuery(ssdArr.getDlNumber())
                        || !searchQuery(ssdArr.getRegistrationNumber())
                        || !searchQuery(ssdArr.getVehicleModel())) {
                    distanceReportList.setDate(ssdArr.getDate());
                    distanceReportList.setDeviceImei(ssdArr.getDeviceImei());
                    distanceReportList.setDlNumber(ssdArr.getDlNumber());
                    distanceReportList.setHaltTime(ssdArr.getHaltTime());
                    distanceReportList.setRegistrationNumber(ssdArr.getRegistrationNumber());
                    distanceReportList.setTotalDistance(ssdArr.getTotalDistance());
                    distanceReportList.setTotalTime(ssdArr.getTotalTime());
                    distanceReportList.setVehicleModel(ssdArr.getVehicleModel());
                    distanceReportListsSearch.add(distanceReportList);
                }
            }
        }
        // The empty view appears both when the report has no rows and when the query filters them
        // all out.
        if (distanceReportListsSearch.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        DistanceReportAdapter distanceReportAdapter = new DistanceReportAdapter(getContext(), distanceReportListsSearch, distanceReportRv);
        distanceReportRv.setAdapter(distanceReportAdapter);
        distanceReportAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only stores the trimmed query; the list is not redrawn here, since onQueryTextChange has
        // already filtered it.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries of one or two characters, spaces included, are treated as empty, so the full
        // list shows until a third character is typed.
        if (newText.length() > 2) {
            queryText = newText;
            setRv();
        } else {
            queryText = "";
            setRv();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        // Returning false leaves the touch unconsumed, so the spinner still gets its own touch
        // handling after the search screen is launched.
        return false;
    }

}
