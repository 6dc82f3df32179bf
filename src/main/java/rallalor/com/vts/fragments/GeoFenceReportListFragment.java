/*
 * Shows a geofence event report for the vehicle picked in a spinner over a date range, and filters
 * the loaded rows by search text. The spinner is filled from a vehicle list cached in
 * SessionManager or, when none is cached, from a drop-down request. The start and end date buttons
 * hold the range as day-month-year text. Picking an end date or a vehicle calls getReportData,
 * which builds the request map and hands it to a new presenter; the reply arrives in
 * setGeoFenceReport, which stores geofenceReportList and calls setRv. setRv rebuilds the list from
 * geofenceReportList and queryText, which the SearchView callbacks change.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_GEOFENCING_REPORT;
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
import rallalor.com.vts.adapter.GeofenceReportListAdapter;
import rallalor.com.vts.adapter_models.GeoFenceReportModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.GeoFenceReportListContract;
import rallalor.com.vts.model.Al;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.GeoFenceReport;
import rallalor.com.vts.model.GfArr;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.GeoFenceReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.GeoFenceReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class GeoFenceReportListFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener,
        GeoFenceReportListContract.GeoFenceReportListView, SearchView.OnQueryTextListener, View.OnTouchListener {

    private RecyclerView geoFenceReportListRv;
    private LinearLayout noDataLL, progressBarLL;
    private Button startDateTimeBtn, endDateTimeBtn;
    private Spinner selectVehicle;
    private Context context;
    /**
     * Text of the chosen spinner entry, not an id; while it is null, getReportData only shows a
     * toast.
     */
    private String selectedVehicle = null;
    /**
     * mYear, mMonth and startDay feed the start-date picker, and mYear1, mMonth1 and mDay1 feed
     * the end-date picker. Months are zero-based as in Calendar, so 1 is added wherever a month is
     * shown.
     */
    private int mYear, mMonth, mDay, mYear1, mMonth1, mDay1, mHour, mMinute;
    private GeoFenceReportListPresenterImpl geoFenceReportListPresenter;
    private String queryText = "";
    /**
     * Day of month of the start date, kept apart from mDay because the start defaults to day 1
     * while mDay holds today.
     */
    private int startDay;
    /**
     * Rows of the last report; each response replaces it, and setRv allows it to be null.
     */
    private List<GfArr> geofenceReportList = new ArrayList<>();
    /**
     * Vehicle ids in the same order as the spinner entries, rebuilt by setDropDownListToSpinner.
     */
    private List<Long> vehicleListId;

    @Override
    public void onStart() {
        super.onStart();
        AppController.getInstance().updateTotalCountListener(false, 0);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.geofence_report_list_fragment, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the options-menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Nothing is inflated here, so the menu must already hold R.id.action_search when this
        // runs; setIconified(false) opens the search field expanded.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for toasts, dialogs and adapters; onAttach runs before onViewCreated, so the
        // spinner setup can use it.
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before getVehicles, which can fill the spinner at once from the
        // cache.
        getViewIds(view);
        getVehicles();

    }

    private void getViewIds(View view) {
        geoFenceReportListRv = view.findViewById(R.id.geoFenceReportListRv);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        endDateTimeBtn.setOnClickListener(this);
        startDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        // Both pickers start at today; the end button shows today, and the start is moved back to
        // day 1 below.
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DATE);
        mHour = cal.get(Calendar.HOUR_OF_DAY);
        mMinute = cal.get(Calendar.MINUTE);
        mYear1 = cal.get(Calendar.YEAR);
        mMonth1 = cal.get(Calendar.MONTH);
        mDay1 = cal.get(Calendar.DATE);
        // The start date defaults to the first day of the current month
        long selectedDate = 1;
        DecimalFormat m = new DecimalFormat("00");
        // Formatting 1 with the pattern 00 gives "01", and parsing that gives 1 again, so startDay
        // is 1.
        startDay = Integer.parseInt(m.format(selectedDate));
        int start = mMonth + 1;
        int end = mMonth1 + 1;
        // Dates are shown as day-month-year without zero padding, so day 1 of month index 2 reads
        // 1-3- followed by the year; getReportData reads the range back from these texts.
        startDateTimeBtn.setText(startDay + "-" + start + "-" + mYear);
        // Uses mYear, which equals mYear1 at this point.
        endDateTimeBtn.setText(mDay1 + "-" + end + "-" + mYear);

    }

    /**
     * False between picking a start date and picking an end date; while false, changing the
     * vehicle shows a toast instead of loading a report.
     */
    private boolean endDateSet = true;

    private void getVehicles() {
        // showVehicleDropDownData saves the sorted list under this key, so the request is made
        // only when nothing is cached.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> list = (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(list);
        } else {
            // Stays visible until showVehicleDropDownData or showError hides it.
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            map.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            // This fragment is passed as the view, so the presenter can answer through the
            // contract methods below.
            geoFenceReportListPresenter = new GeoFenceReportListPresenterImpl(getContext(), this,
                    new GeoFenceReportListInteractorImpl(), map,
                    "http://tracker.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    private void setVehicleToSpinner(AllVehicles vehicles) {
        List<Al> vehicleList = vehicles.getAl();
        if (vehicleList != null && vehicleList.size() > 0) {
            List<String> spinnerVehicleArrayList;
            spinnerVehicleArrayList = new ArrayList<>();
            spinnerVehicleArrayList.add("All Vehicles");
            for (int i = 0; i < vehicleList.size(); i++) {
                spinnerVehicleArrayList.add(String.valueOf(vehicleList.get(i).getRegistrationNumber()));
            }
            if (context != null) {
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, spinnerVehicleArrayList);
                selectVehicle.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startDateTimeBtn:
                // The dialog opens on the current start date: mYear, mMonth and startDay.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                startDay = dayOfMonth;
                                startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1)
                                        + "-" + year);
                                // A new start date invalidates the end date. The end text becomes
                                // a prompt, and no report loads until an end date is picked.
                                endDateTimeBtn.setText("End Date");
                                endDateSet = false;
                                Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
                            }
                        }, mYear, mMonth, startDay);
                // Future dates cannot be picked; the end dialog below has the same limit.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:
                final DatePickerDialog datePickerDialog1 = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mYear1 = year;
                        mMonth1 = monthOfYear;
                        mDay1 = dayOfMonth;
                        endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1)
                                + "-" + year);
                        endDateSet = true;
                        // Picking an end date is what loads the report for a new range.
                        getReportData();
                    }
                }, mYear1, mMonth1, mDay1);
                datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog1.show();

                break;
        }
    }

    private void getReportData() {
        // compareDates checks the range read from the two button texts; if the vehicle is unset or
        // the check fails, only the toast below is shown.
        if (selectedVehicle != null &&
                TimeDateUtils.getInstance().compareDates(String.valueOf(startDateTimeBtn.getText()), String.valueOf(endDateTimeBtn.getText()))) {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
            // TimeDateUtils converts both button texts into the request date format.
            map.put("fromDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            map.put("toDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));
            map.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
            // An "All Vehicles" entry is sent as an empty Vehicle_No, and any other entry sends
            // its registration text.
            if (selectedVehicle.equalsIgnoreCase("All Vehicles")) {
                map.put("Vehicle_No", "");
            } else {
                map.put("Vehicle_No", selectedVehicle);
            }
            // The reply is expected through setGeoFenceReport, or through showError.
            geoFenceReportListPresenter = new GeoFenceReportListPresenterImpl(getContext(), this,
                    new GeoFenceReportListInteractorImpl(), map,
                    "http://tracker.example:8080/VtsGpsTracker/getGeoFencingReportV2/preview", GET_GEOFENCING_REPORT);
        } else {
            Toast.makeText(context, "Start date should not be greater than end date", Toast.LENGTH_LONG).show();
        }
    }


    private void setRv() {
        // A new layout manager and adapter are made on every call, so each change to the filter
        // redraws the whole list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        geoFenceReportListRv.setLayoutManager(manager);
        ArrayList<GeoFenceReportModel> list = new ArrayList<>();
        if (geofenceReportList != null) {

            for (GfArr gr : geofenceReportList) {
                // A row is kept when the query is empty or any of the six fields contains it.
                // Total time takes part in the match, but it is not copied into the row model.
                if (queryText.equalsIgnoreCase("") || !searchQuery(gr.getVehicleNo()) || !searchQuery(gr.getEventType())
                        || !searchQuery(gr.getGeofenceLoc()) || !searchQuery(gr.getEventDateTime())
                        || !searchQuery(String.valueOf(gr.getSpeed())) || !searchQuery(gr.getTotalTime())) {
                    GeoFenceReportModel r = new GeoFenceReportModel();
                    r.setEventDateTime(gr.getEventDateTime());
                    r.setEventType(gr.getEventType());
                    r.setGeofenceLocation(gr.getGeofenceLoc());
                    r.setSpeed(String.valueOf(gr.getSpeed()));
                    r.setVehicleRegNo(gr.getVehicleNo());
                    list.add(r);
                }
            }
        }
        // noDataLL shows for an empty report and also when the filter leaves no rows.
        if (list.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        GeofenceReportListAdapter adapter = new GeofenceReportListAdapter(getContext(), list, geoFenceReportListRv);
        geoFenceReportListRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The entry's display text is stored.
        selectedVehicle = adapterView.getItemAtPosition(i).toString();
        // A Spinner also reports its first entry once an adapter is set, so this is also where the
        // first report loads.
        if (endDateSet)
            getReportData();
        else
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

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
    public void setGeoFenceReport(GeoFenceReport geoFenceReport) {
        // The list is replaced, not merged, and setRv applies the current queryText to it.
        geofenceReportList = geoFenceReport.getGfArr();
        hideProgress();
        setRv();
    }

    @Override
    public void showError(int error, VolleyError volleyError) {
        // Only the progress view is hidden; the rows shown before stay on screen.
        hideProgress();
    }

    // True when the value is absent or does not contain the current query
    private boolean searchQuery(String compareId) {
        // Both sides are lowercased and stripped of spaces, so the query "ka 01" matches "KA01";
        // an empty field counts as no match.
        return compareId == null || compareId.isEmpty() || !compareId.toLowerCase().replaceAll(" ", "")
                .contains(queryText.replaceAll(" ", "").toLowerCase());
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Toast.makeText(getContext(), " You can search by vehicle reg. no, event type or date", Toast.LENGTH_SHORT).show();
                return true;
        }
        return false;

    }

    @Override
    public boolean onQueryTextSubmit(String query1) {
        // Only stores the text, with spaces removed; the list is redrawn on the next text change.
        queryText = query1.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String queryText) {
        // The filter applies only from 3 characters on. With 1 or 2 characters queryText is
        // cleared and the full list is redrawn.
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
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        hideProgress();
        List<VehicleDropDownDetailsList> data = vehicleDropDownData.getData();
        if (data != null) {
            // The list is sorted before it is cached, so later loads from the cache are already in
            // order.
            Collections.sort(data, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", data);
            setDropDownListToSpinner(data);
        }
    }

    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> mData) {
        // Progress is hidden here too, because the cached path reaches this method without a
        // request.
        hideProgress();
        if (mData != null) {
            vehicleListId = new ArrayList<>();
            List<String> vehicles = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                // Both lists are filled in one loop, so index i points to the same vehicle in
                // vehicleListId and in the spinner.
                vehicleListId.add(Long.valueOf(mData.get(i).getVehicleId()));
                vehicles.add(String.valueOf(mData.get(i).getRegistrationNumber()));
            }
            // This list has no "All Vehicles" entry, so the first vehicle in sorted order is the
            // initial selection.
            ArrayAdapter<String> adapter =
                    new ArrayAdapter(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicles);
            selectVehicle.setAdapter(adapter);
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private final ActivityResultLauncher<Intent> searchVehiclesLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // There are no request codes
                            Intent data = result.getData();
                            // A missing extra gives position 0. The value is used as an index into
                            // the spinner's current entries, and selecting a new position calls
                            // onItemSelected, which loads that vehicle's report.
                            int position = data.getIntExtra("position", 0);
                            selectVehicle.setSelection(position);
                        }
                    });

    // Touching the spinner opens the vehicle search screen instead
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN launches, so one touch opens one search screen; returning false leaves
        // the event to the spinner's own handling as well.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        return false;
    }

    /**
     * Orders the drop-down list by the natural order of the registration numbers, for use in
     * showVehicleDropDownData.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {

        @Override
        public int compare(VehicleDropDownDetailsList o, VehicleDropDownDetailsList t1) {
            return o.getRegistrationNumber().compareTo(t1.getRegistrationNumber());
        }
    }


}
