/*
 * Shows a per-vehicle fleet utilization report for a date range and filters it in place by a
 * search query. When the view is created, the vehicle list is read from the session cache or
 * requested through a presenter, then put into a spinner whose row labels map to vehicle ids
 * through vehicleListId. Picking a vehicle, or finishing the end-date picker, calls getReportV2,
 * which sends company, branch, vendor, vehicle and both dates through a new presenter. The
 * presenter answers through the view callbacks, and setReportToRv rebuilds the RecyclerView from
 * the result. The endDateSet flag blocks fetching between picking a start date and picking its end
 * date, and queryText is shared by the search callbacks and the list builder.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FLEET_UTIL_REPORT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FLEET_UTIL_REPORT_V2;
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
import rallalor.com.vts.adapter.FleetUtilizationReportListAdapter;
import rallalor.com.vts.adapter_models.FleetUtilizationReportModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.dialogs.FleetUtilizationTripBottomSheetDialog;
import rallalor.com.vts.interfaces.FleetUtilItemClickListener;
import rallalor.com.vts.interfaces.FleetUtilReportListContract;
import rallalor.com.vts.model.FuArr;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model.fleetutilization.FleetReport;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationReport;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationReportsV2;
import rallalor.com.vts.model_layers.FleetUtilizationReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.FleetUtilReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class FleetUtilizationReportFragment extends Fragment implements View.OnClickListener, FleetUtilReportListContract.FleetUtiliReportListView,
        SearchView.OnQueryTextListener, AdapterView.OnItemSelectedListener,
        View.OnTouchListener, FleetUtilItemClickListener {

    private RecyclerView fleetUtilizationReportRv;
    private Button startDateTimeBtn, endDateTimeBtn;
    private LinearLayout progressBarLL, noDataLL;
    private Context context;
    /**
     * mYear, mMonth and startDay hold the start date shown on startDateTimeBtn, and mYear1,
     * mMonth1 and mDay1 hold the end date. Months are zero-based Calendar indexes, so one is added
     * whenever they are displayed.
     */
    private int mYear, mMonth, mDay, mHour, mMinute, mYear1, mMonth1, mDay1, startDay;
    /**
     * Replaced wholesale by setFleetUtilReportList; the list that gets rendered is
     * fleetReportList.
     */
    private List<FuArr> reportLists = new ArrayList<>();
    private FleetUtilReportListContract.FleetUtilReportListPresenter fleetUtilReportListPresenter;
    private Spinner selectVehicle;
    /**
     * Null until the spinner first reports a selection; getReportV2 returns early while it is
     * null.
     */
    private String vehicleId;
    /**
     * Maps each spinner label (a registration number) to its vehicle id; rebuilt on every call to
     * setDropDownListToSpinner.
     */
    private HashMap<String, String> vehicleListId;
    private boolean isStartDateSet, isEndDateSet;
    private List<FleetReport> fleetReportList = new ArrayList<>();
    /**
     * Current search text, where an empty string means no filtering; read by setReportToRv and
     * searchQuery.
     */
    private String queryText = "";
    FleetUtilItemClickListener fleetUtilItemClickListener;
    /**
     * Starts true so the first vehicle selection fetches at once. It is false from the moment a
     * new start date is picked until an end date is picked.
     */
    private boolean endDateSet = true;
    /**
     * Registered as a field initializer so it exists before the fragment is created, since result
     * launchers must be registered before the fragment starts. It receives the row picked in
     * SearchVehiclesActivity.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A missing "position" extra falls back to row 0. If setSelection changes the
                    // spinner's row, the spinner calls onItemSelected, which fetches the report
                    // for that vehicle.
                    int position = result.getData().getIntExtra("position", 0);
                    selectVehicle.setSelection(position);
                }
            });

    @Override
    public void onStart() {
        super.onStart();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fleet_utilization_reportlist_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before getVehicles runs, because it can fill the spinner right away
        // from the cache.
        getViewIds(view);
        getVehicles();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment is not asked to build or handle options menu items, so
        // the search view would never get its listener.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        // The search item is looked up in a menu inflated elsewhere, and its action view is used
        // as the query source for the list filter.
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Expands the search box immediately instead of showing only the search icon.
        searchView.setIconified(false);
    }

    private void getVehicles() {
        // A list cached under "vehicleDropDownList" was sorted before it was saved, so it goes
        // straight to the spinner with no network call.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> vehicleList = (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(vehicleList);
        } else {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            map.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            // The dropdown request is identified by GET_VEHICLE_DROP_DOWN_LIST, and its data comes
            // back through showVehicleDropDownData.
            fleetUtilReportListPresenter = new FleetUtilReportListPresenterImpl(getContext(), this, new FleetUtilizationReportListInteractorImpl(),
                    map, "http://api.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    private void getViewIds(View view) {
        fleetUtilizationReportRv = view.findViewById(R.id.fleetUtilizationReportRv);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        // One Calendar snapshot fills both the start and end fields, so the end date defaults to
        // today.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        // The start date defaults to the first day of the current month
        double value = 1;
        // Formatting 1 as "01" and parsing it back gives 1 again, so startDay always ends up as 1
        // here.
        if (value < 10) {
            DecimalFormat df = new DecimalFormat("00");
            value = Integer.parseInt(df.format(value));
        }

        startDay = (int) value;
        int month = mMonth + 1;
        int month2 = mMonth1 + 1;
        DecimalFormat df = new DecimalFormat("00");
        // Dates are written as day-month-year with no zero padding. For example, Calendar month
        // index 2 becomes 3, so the button reads 1-3-<year>. getReportV2 later parses this button
        // text back into a request date.
        startDateTimeBtn.setText(startDay + "-" + month + "-" + mYear);
        endDateTimeBtn.setText(mDay1 + "-" + month2 + "-" + mYear1);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // This context is kept for the date pickers, toasts and the spinner adapter, all of which
        // run after attach.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startDateTimeBtn:
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Choosing a new start date makes the old end date invalid. The
                                // end button is reset to a prompt, and endDateSet goes false, so
                                // vehicle changes only toast until an end date is chosen.
                                startDay = dayOfMonth;
                                mYear = year;
                                mMonth = monthOfYear;
                                startDateTimeBtn.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);
                                endDateTimeBtn.setText("End Date");
                                endDateSet = false;
                                Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
                            }
                        }, mYear, mMonth, startDay);
                // Dates after the current moment cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                mDay1 = dayOfMonth;
                                mYear1 = year;
                                mMonth1 = monthOfYear;
                                endDateTimeBtn.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);
                                // The flag is set before the fetch so later spinner selections
                                // fetch normally again.
                                endDateSet = true;
                                getReportV2();
                            }
                        }, mYear1, mMonth1, mDay1);
                datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog1.show();
                break;
        }
    }

    private void getReport() {
        // compareDates receives the two button texts in day-month-year form, and a false result
        // means the range is rejected with a toast.
        if (TimeDateUtils.getInstance().compareDates(String.valueOf(startDateTimeBtn.getText()), String.valueOf(endDateTimeBtn.getText()))) {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
            if (!vehicleId.equalsIgnoreCase("All Vehicles")) {
                map.put("Vehicle_No", vehicleId);
            } else {
                map.put("Vehicle_No", "");
            }
            map.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
            map.put("fromDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            map.put("toDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));
            fleetUtilReportListPresenter = new FleetUtilReportListPresenterImpl(getContext(), this, new FleetUtilizationReportListInteractorImpl(),
                    map, "http://api.example:8080/VtsGpsTracker/getFleetUtitlizationReportV2/preview", GET_FLEET_UTIL_REPORT);
        } else {
            Toast.makeText(context, "Start date should not be greater than end date", Toast.LENGTH_LONG).show();
        }
    }

    private void getReportV2() {
        // The spinner has not reported a selection yet, so there is no vehicle to request.
        if (vehicleId == null) {
            return;
        }
        // The range is checked from the button texts, so both buttons must still hold dates here.
        // onItemSelected ensures this by checking endDateSet first.
        if (TimeDateUtils.getInstance().compareDates(String.valueOf(startDateTimeBtn.getText()), String.valueOf(endDateTimeBtn.getText()))) {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("companyId", SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("branchId", SharedPreferenceHelper.getInstance().getBranchId());
            // An id equal to "All Vehicles", ignoring case, is sent as an empty vehicleId; any
            // other id is sent as given.
            if (!vehicleId.equalsIgnoreCase("All Vehicles")) {
                map.put("vehicleId", vehicleId);
            } else {
                map.put("vehicleId", "");
            }
            map.put("vendorId", SharedPreferenceHelper.getInstance().getVendorId());
            // Both dates are converted from the buttons' day-month-year text by getDateInYYYYMMDD,
            // and the start date goes under the "dateAndTime" key.
            map.put("dateAndTime", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            map.put("endDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));
            // Each request builds a new presenter with its parameters, endpoint and request code,
            // and this field keeps only the newest one.
            fleetUtilReportListPresenter = new FleetUtilReportListPresenterImpl(getContext(), this, new FleetUtilizationReportListInteractorImpl(),
                    map, "http://api.example:8080/VtsGpsTracker/daily/reportsV2", GET_FLEET_UTIL_REPORT_V2);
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
    public void setFleetUtilReportList(FleetUtilizationReport fleetUtilizationReport) {
        // Only stores the list; it does not redraw the RecyclerView.
        reportLists = fleetUtilizationReport.getFuArr();
    }

    @Override
    public void setFleetUtilReportV2List(FleetUtilizationReportsV2 fleetUtilizationReportsV2) {
        // Kept as the unfiltered source so that query changes can re-filter it without another
        // request.
        fleetReportList = fleetUtilizationReportsV2.getFleetReportList();
        setReportToRv();
    }

    /**
     * Rebuilds the whole list from fleetReportList and queryText on every call, with a new layout
     * manager and adapter each time, so it can be called again and again for search edits.
     */
    private void setReportToRv() {
        hideProgress();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        fleetUtilizationReportRv.setLayoutManager(layoutManager);

        ArrayList<FleetUtilizationReportModel> fleetUtilizationReportModels = new ArrayList<>();
        if (fleetReportList != null && fleetReportList.size() > 0) {
            for (FleetReport report : fleetReportList) {
                // A report is kept when there is no query, or when its date, registration number
                // or driver name contains the query. searchQuery returns false on a match, so each
                // negated call is true when that field matches. For example, with query "ab" a
                // report whose driver name is "Abel" is kept.
                if (queryText.equalsIgnoreCase("") || !searchQuery(report.getDateTime()) || !searchQuery(report.getVehicleRegNo()) || !searchQuery(report.getDriverName())) {
                    // Reports without a driver name are skipped even when they match the query.
                    if (report.getDriverName() != null && report.getDriverName() != null) {
                        FleetUtilizationReportModel model = new FleetUtilizationReportModel();
                        model.setDate(report.getDateTime());
                        // Total distance is turned into text with String.valueOf, so a null boxed
                        // value would display as "null".
                        model.setTotalDistance(String.valueOf(report.getTotalDistance()));
                        model.setDriverName(report.getDriverName());
                        model.setTotalTripTime(report.getTotalTripTime());
                        model.setVehicleRegNo(report.getVehicleRegNo());
                        model.setTotalNoDataTime(report.getTotalNoDataTime());
                        model.setTotalTrips(report.getTotalTrips());
                        model.setTotalHalts(report.getTotalHalts());
                        model.setYesterdaytripcount(report.getYesterdaytripcount());
                        model.setYesterdayhaltcount(report.getYesterdayhaltcount());
                        model.setFullmonthtripcount(report.getFullmonthtripcount());
                        model.setFullmonthhaltcount(report.getFullmonthhaltcount());
                        model.setDeviceImei(report.getDeviceImei());
                        model.setVehicleModel(report.getVehicleModel());
                        fleetUtilizationReportModels.add(model);
                    }
                }
            }
        }

        // The empty-state view is shown both when the server returned nothing and when the query
        // filtered out every report.
        if (fleetUtilizationReportModels.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }

        // The fragment passes itself as the click listener, so row taps reach itemClickListener.
        FleetUtilizationReportListAdapter fleetUtilizationReportListAdapter = new FleetUtilizationReportListAdapter(getContext(), fleetUtilizationReportModels, fleetUtilizationReportRv, this);
        fleetUtilizationReportRv.setAdapter(fleetUtilizationReportListAdapter);
        fleetUtilizationReportListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int requestCode, VolleyError error) {
        // Hides the spinner for any failed request, whatever its request code, and leaves the
        // current list and message unchanged.
        hideProgress();
    }

    // Returns true when the text is missing or does not contain the current query
    private boolean searchQuery(String srcText) {
        if (srcText == null || srcText.isEmpty()) {
            return true;
        }
        // Spaces are removed from both sides and case is ignored before the contains check. For
        // example, a registration text "KA 01 AB" matches the query "01ab".
        if (!srcText.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                // Selecting the search item only shows a hint about which fields can be searched;
                // filtering itself is driven by the query listener.
                Toast.makeText(getContext(), " You can search by vehicle reg. no , driver name, date or engine hrs", Toast.LENGTH_SHORT).show();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Spaces are removed from the stored query, but the list is not redrawn here. Returning
        // false leaves the submit to the search view's default handling.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Texts of three or more characters filter the list. For example, after typing "ab" the
        // stored query stays at its old value, and the third character starts filtering. Shrinking
        // back to one or two characters clears a query that is set and shows the full list again.
        if (newText.length() > 2) {
            queryText = newText;
            setReportToRv();
        } else if (!queryText.isEmpty()) {
            queryText = "";
            setReportToRv();
        }
        // An empty box redraws once more, even after the clear just above.
        if (newText.equalsIgnoreCase("")) {
            setReportToRv();
        }
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String vehicleSelected = adapterView.getItemAtPosition(i).toString();
        // The spinner row's text is used as the key, so two vehicles with the same registration
        // number resolve to whichever id was put into the map last.
        vehicleId = vehicleListId.get(vehicleSelected);
        // Between picking a start date and an end date, a vehicle change only records vehicleId
        // and shows a prompt. The fetch then happens when the end date is chosen.
        if (endDateSet) {
            getReportV2();
        } else {
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Orders vehicles by the compareTo order of their registration numbers, which gives the
     * spinner order and the cached order.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {

        @Override
        public int compare(VehicleDropDownDetailsList obj1, VehicleDropDownDetailsList obj2) {
            return obj1.getRegistrationNumber().compareTo(obj2.getRegistrationNumber());
        }
    }

    @Override
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        hideProgress();
        List<VehicleDropDownDetailsList> vehicleList = vehicleDropDownData.getData();
        if (vehicleList != null) {
            // The list is sorted before it is cached, so later cache hits in getVehicles come back
            // already in order.
            Collections.sort(vehicleList, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", vehicleList);
            setDropDownListToSpinner(vehicleList);
        }
    }

    /**
     * Besides filling the spinner, this builds the label-to-id map that onItemSelected depends on.
     * String.valueOf means a null registration number or id is stored as the text "null".
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> vehicleList) {
        hideProgress();
        if (vehicleList != null) {
            vehicleListId = new HashMap<>();
            List<String> vehicles = new ArrayList<>();
            for (int i = 0; i < vehicleList.size(); i++) {

                vehicleListId.put(String.valueOf(vehicleList.get(i).getRegistrationNumber()),
                        String.valueOf(vehicleList.get(i).getVehicleId()));
                vehicles.add(String.valueOf(vehicleList.get(i).getRegistrationNumber()));
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context,
                    R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicles);
            // Setting a new adapter replaces the rows and the spinner's current selection, and the
            // spinner's selection callback is what loads the report for the chosen vehicle.
            selectVehicle.setAdapter(dataAdapter);

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch-down opens SearchVehiclesActivity, and the chosen row comes back through
        // searchVehiclesLauncher. Returning false lets the spinner handle the touch as well.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        return false;
    }

    @Override
    public void itemClickListener(FleetUtilizationReportModel model, boolean isTrips) {
        // Opens a bottom sheet for the tapped row, passing the isTrips flag, the row's date and
        // its device IMEI as arguments. It is shown through the child fragment manager under the
        // tag "fleetUtilizationTrip".
        FleetUtilizationTripBottomSheetDialog dialog = new FleetUtilizationTripBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTrips", isTrips);
        bundle.putString("dateAndTime", model.getDate());
        bundle.putString("deviceId", model.getDeviceImei());
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "fleetUtilizationTrip");
    }
}
