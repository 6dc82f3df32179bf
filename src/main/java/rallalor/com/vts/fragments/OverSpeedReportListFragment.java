/*
 * Shows an over-speed report for a chosen vehicle and date range, and lets the user narrow the
 * rows with a search box. On view creation the vehicle spinner is filled from the session cache or
 * by a drop-down request, and both default dates are set. A spinner selection or a new end date
 * calls getSpeedReport, which builds the request from the two button texts; setSpeedReport stores
 * the rows, and setSpeedReportRv filters them by vehicle and query. Picking a start date clears
 * endDateSet, which blocks any new report request until an end date is chosen.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_SPEED_REPORT;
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
import rallalor.com.vts.adapter_models.OverSpeedReportListAdapter;
import rallalor.com.vts.adapter_models.SpeedReportModel;
import rallalor.com.vts.interfaces.OverSpeedReportListContract;
import rallalor.com.vts.model.Al;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.OsArr;
import rallalor.com.vts.model.SpeedReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.OverSpeedReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.OverSpeedReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

/**
 * this class will contain the implementation of over speed log report to display data
 * to the users
 */
public class OverSpeedReportListFragment extends Fragment implements View.OnClickListener,
        OverSpeedReportListContract.OverSpeedReportListView, AdapterView.OnItemSelectedListener,
        SearchView.OnQueryTextListener, View.OnTouchListener {

    private Context context;
    private int startYear, startMonth, startDay, mHour, mMinute, endDay, endYear, endMonth;
    private Spinner selectVehicle;
    private Button startDateTimeBtn, endDateTimeBtn;
    private RecyclerView speedReportRv;
    private LinearLayout progressBarLL, noDataLL;
    private OverSpeedReportListContract.OverSpeedReportListPresenter overSpeedReportListPresenter;
    private List<Long> vehicleListId;
    private String selectedVehicle = null;
    private String queryText = "";
    private List<OsArr> allSpeedReportList = new ArrayList<>();
    private boolean endDateSet = true;

    private ActivityResultLauncher<Intent> searchVehiclesLauncher;

    //Constructor
    public OverSpeedReportListFragment() {
        // The launcher is registered in the constructor because the result API must be registered
        // before the fragment is created. A RESULT_OK result moves the spinner to the returned
        // "position" extra, defaulting to 0, which is the first spinner entry.
        searchVehiclesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        int position = data.getIntExtra("position", 0);
                        // When this changes the selection, the spinner calls onItemSelected, and
                        // that asks for a new report.
                        selectVehicle.setSelection(position);
                    }
                });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.speed_report_list_fragment, container, false);

        return view;
    }

    /**
     * method to enable the options menu
     * @param savedInstanceState saved state of the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never invokes onCreateOptionsMenu, so the search view
        // would get no listener.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The action_search item must already be in the menu passed in; this method adds no menu
        // resource of its own, so without the item findItem returns null.
        MenuItem search = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setOnQueryTextListener(this);
        // Not iconified means the search field is shown expanded and ready for input rather than
        // as an icon.
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and listeners must be bound before getVehicles, because the cached path fills the
        // spinner right away.
        getViewIds(view);
        getVehicles();
    }

    private void getVehicles() {

        // A list saved earlier under "vehicleDropDownList" is reused, so the network request runs
        // only when the cache is empty. That list was sorted before saving in
        // showVehicleDropDownData.
        if(SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> listPref =
                    (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(listPref);
        }else {
            // The progress bar stays visible until a callback such as showVehicleDropDownData or
            // showError hides it.
            showProgress();
            HashMap<String, String> getVehicles = new HashMap<>();
            getVehicles.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            getVehicles.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            getVehicles.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            // The presenter receives the company, branch and vendor ids with
            // GET_VEHICLE_DROP_DOWN_LIST as the request code. This fragment itself holds no
            // response handling beyond its view callbacks.
            overSpeedReportListPresenter = new OverSpeedReportListPresenterImpl(getContext(), this, new OverSpeedReportListInteractorImpl(),
                    getVehicles, "http://vts.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    private void getViewIds(View view) {
        speedReportRv = view.findViewById(R.id.speedReportRv);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);

        //override the spinner listener here
        selectVehicle.setOnItemSelectedListener(this);
        // The touch listener lets a tap on the spinner open the vehicle search screen as well as
        // the spinner itself.
        selectVehicle.setOnTouchListener(this);
        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR);
        startMonth = c.get(Calendar.MONTH);
        startDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        endYear = c.get(Calendar.YEAR);
        endMonth = c.get(Calendar.MONTH);
        endDay = c.get(Calendar.DAY_OF_MONTH);
        //start date is the first of the current month, end date is today
        startDay = Integer.parseInt(new DecimalFormat("00").format(1));
        // Calendar months count from 0, so 1 is added for display. If Calendar.MONTH is 2 and
        // today is the 15th, the buttons read "1-3-year" and "15-3-year".
        int month = startMonth + 1;
        DecimalFormat decimalFormat = new DecimalFormat("00");
        startDateTimeBtn.setText(startDay + "-" + month + "-" + startYear);
        // These button texts are the only source of the dates sent later; getSpeedReport reads
        // them back rather than the date fields.
        endDateTimeBtn.setText(endDay + "-" + month + "-" + startYear);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is used for the date dialogs, toasts and spinner adapters.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.endDateTimeBtn:
                //date dialog for the end date of the report
                DatePickerDialog datePickerDialogEnd = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The chosen values are kept so the next time the dialog opens it
                                // starts on this date.
                                endDay = dayOfMonth;
                                endYear = year;
                                endMonth = monthOfYear;

                                endDateTimeBtn.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);

                                // Setting the end date re-enables requests, and the report is
                                // fetched at once with the current spinner selection.
                                endDateSet = true;

                                getSpeedReport();
                            }
                        }, endYear, endMonth, endDay);
                // The maximum date of now keeps future dates out of both pickers.
                datePickerDialogEnd.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialogEnd.show();
                break;
            case R.id.startDateTimeBtn:
                //date dialog for the start date of the report
                DatePickerDialog datePickerDialogStart = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                startDay = dayOfMonth;
                                startYear = year;
                                startMonth = monthOfYear;

                                startDateTimeBtn.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);

                                // The end button shows "End Date" until a new end date is picked,
                                // so no request is made with an old end date. endDateSet stays
                                // false until then, and onItemSelected only shows a toast.
                                endDateTimeBtn.setText("End Date");
                                endDateSet = false;
                                Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
                            }
                        }, startYear, startMonth, startDay);
                datePickerDialogStart.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialogStart.show();
                break;
        }
    }

    private void getSpeedReport() {

        // Both dates come from the button texts in day-month-year form, with no zero padding, such
        // as "1-3-year".
        String reportStartDateTime = String.valueOf(startDateTimeBtn.getText());
        String reportEndDateTime = String.valueOf(endDateTimeBtn.getText());

        // When compareDates returns false, the user gets a toast and no request is sent.
        boolean checkDateValidity = TimeDateUtils.getInstance().compareDates(reportStartDateTime, reportEndDateTime);

        if(checkDateValidity) {
            showProgress();
            HashMap<String, String> getSpeedReport = new HashMap<>();
            getSpeedReport.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
            // The comparison ignores case, so the "All Vehicles" spinner entry sends an empty
            // Vehicle_No. A null selection is put into the map as null.
            if(selectedVehicle != null && selectedVehicle.equalsIgnoreCase("All vehicles")) {
                getSpeedReport.put("Vehicle_No", "");
            }
            else {
                getSpeedReport.put("Vehicle_No", selectedVehicle);
            }
            // The dates are converted to year-month-day text before they are sent.
            getSpeedReport.put("fromDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(reportStartDateTime) );
            getSpeedReport.put("toDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(reportEndDateTime));
            getSpeedReport.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
            // GET_SPEED_REPORT tags this request. Its rows are handled in setSpeedReport.
            overSpeedReportListPresenter = new OverSpeedReportListPresenterImpl(getContext(), this, new OverSpeedReportListInteractorImpl(),
                    getSpeedReport, "http://vts.example:8080/VtsGpsTracker/getOverSpeedingReportV2/preview", GET_SPEED_REPORT);
        } else {
            Toast.makeText(context, "Start date should not be greater than end date", Toast.LENGTH_LONG).show();
        }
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
    public void setVehicles(AllVehicles allVehicles) {
        hideProgress();
        setVehicleToSpinner(allVehicles);
        // The list is cached under "allVehicles" only when it is present. The spinner call above
        // returns without change for a null or empty list.
        if(allVehicles.getAl() != null) {
            SessionManager.SaveData("allVehicles", allVehicles);
        }
    }

    private void setVehicleToSpinner(AllVehicles allVehicles) {
        List<Al> details = allVehicles.getAl();

        if (details != null && details.size() > 0) {
            List<String> vehicleRegList = new ArrayList<>();

            // "All Vehicles" always takes position 0, ahead of the registration numbers in server
            // order.
            vehicleRegList.add("All Vehicles");

            for (int i = 0; i < details.size(); i++) {

                String vehicleReg = String.valueOf(details.get(i).getRegistrationNumber());

                vehicleRegList.add(vehicleReg);
            }
            // The adapter is set only while the fragment is attached, since the context is
            // assigned in onAttach.
            if (context != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                        R.layout.spinner_layout,
                        R.id.vehicleSpinnerTv,
                        vehicleRegList);
                selectVehicle.setAdapter(adapter);
            }
        }
    }

    @Override
    public void setSpeedReport(SpeedReport speedReport) {
        hideProgress();
        //show the speed report list in the recycler view present at the bottom
        allSpeedReportList = speedReport.getOsArr();
        //use speedReport rv to show the data
        setSpeedReportRv();
    }

    @Override
    public void showError(int requestCode, VolleyError error) {
        // Any failed request shows the no-data panel, even when the report list already has rows.
        noDataLL.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {

        hideProgress();
        List<VehicleDropDownDetailsList> vehicleList = vehicleDropDownData.getData();

        if(vehicleList != null) {

            // The list is sorted by registration number, so both the cached copy and the spinner
            // show vehicles in that order.
            Collections.sort(vehicleList, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", vehicleList);
            setDropDownListToSpinner(vehicleList);
        }
    }

    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> dropDownListData) {
        hideProgress();
        if(dropDownListData != null) {
            // vehicleListId runs parallel to the spinner entries: index i holds the id of the
            // vehicle shown at position i. No "All Vehicles" entry is added on this path.
            vehicleListId = new ArrayList<>();
            List<String> vehicleRegList = new ArrayList<>();
            for(int i=0;i<dropDownListData.size();i++) {
                Long vehicleId = Long.valueOf(dropDownListData.get(i).getVehicleId());
                vehicleListId.add(vehicleId);
                String vehicleReg = String.valueOf(dropDownListData.get(i).getRegistrationNumber());
                vehicleRegList.add(vehicleReg);
            }
            // Setting a new adapter makes the spinner fire onItemSelected for its first entry,
            // which in turn asks for a report.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                    R.layout.spinner_layout,
                    R.id.vehicleSpinnerTv,
                    vehicleRegList);
            selectVehicle.setAdapter(adapter);
        }
    }

    //Here the information recieved will be added to the recycler view and then the data will be shown
    private void setSpeedReportRv() {

        // The list starts empty, so a null or empty report still goes through the no-data check
        // and clears the old rows.
        ArrayList<SpeedReportModel> speedReportModelArrayList = new ArrayList<>();

        if (allSpeedReportList != null && allSpeedReportList.size() > 0) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            speedReportRv.setLayoutManager(linearLayoutManager);

            for (OsArr details : allSpeedReportList) {
                // A row is skipped when a specific vehicle is selected and the row belongs to
                // another vehicle. It is also skipped when a query is set and none of the five
                // fields contain it. A null or empty field counts as not matching.
                if ((selectedVehicle != null && !selectedVehicle.equalsIgnoreCase("All Vehicles") &&
                        !String.valueOf(selectVehicle.getSelectedItem()).equalsIgnoreCase(details.getVehicleNo()))
                        || (!queryText.equalsIgnoreCase("") &&
                        searchQuery(details.getDateTime())
                                && searchQuery(details.getVehicleNo())
                                && searchQuery(details.getDriverName())
                                && searchQuery(details.getOverspeedingLoc())
                                && searchQuery(String.valueOf(details.getSpeed())))) {
                    continue;
                }
                SpeedReportModel speedReportModel = new SpeedReportModel();

                speedReportModel.setDateTime(details.getDateTime());
                speedReportModel.setDriverName(details.getDriverName());
                speedReportModel.setLocation(details.getOverspeedingLoc());
                // Speed is shown with " Km/hr" appended, so 72 becomes "72 Km/hr".
                speedReportModel.setSpeed(details.getSpeed() + " Km/hr");
                speedReportModel.setVehicleRegNo(details.getVehicleNo());

                speedReportModelArrayList.add(speedReportModel);
            }
        }
        if(speedReportModelArrayList.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        }
        else {
            noDataLL.setVisibility(View.GONE);
        }
        // A new adapter is built on every redraw, so each search keystroke rebuilds the whole
        // list.
        OverSpeedReportListAdapter overSpeedReportListAdapter = new OverSpeedReportListAdapter(getContext(),
                speedReportRv, speedReportModelArrayList);
        speedReportRv.setAdapter(overSpeedReportListAdapter);
        overSpeedReportListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The text of the chosen entry is stored, and getSpeedReport and setSpeedReportRv then
        // compare it with "All Vehicles".
        selectedVehicle = parent.getItemAtPosition(position).toString();
        // A new report is requested only while an end date is set. After a new start date, the
        // toast asks for the end date first.
        if(endDateSet) {
            getSpeedReport();
        } else {
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * class to sort the vehicles alphabetically
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList o1, VehicleDropDownDetailsList o2) {
            // Vehicles are ordered by the natural String order of their registration numbers, so
            // the sort is case-sensitive.
            return o1.getRegistrationNumber().compareTo(o2.getRegistrationNumber());
        }
    }


    /**
     * checks whether a text does not match the current search query
     * @param regDttext text to check
     * @return true if the text is missing or does not contain the query
     */
    private boolean searchQuery(String regDttext) {
        // This returns true when the text does NOT contain the query. Spaces are removed from both
        // sides and case is ignored. For example, "mh 12" against "MH12AB" compares "mh12" with
        // "mh12ab" and returns false, so the row is kept. Null or empty text returns true.
        return regDttext == null || regDttext.isEmpty() || !regDttext.toLowerCase().
                replaceAll(" ", "")
                .contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    /**
     * method to have  search option menu in this activity
     * @param item selected menu item
     * @return true if the search item was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            // Returning true marks the search item as handled after the hint toast.
            Toast.makeText(getContext(), " You can search by vehicle reg. no,model or name", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * method to store the submitted search text
     * @param newText submitted text
     * @return false
     */
    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Submitting stores the text without spaces but does not redraw; the list is redrawn only
        // by onQueryTextChange.
        queryText = newText.replaceAll(" ", "");
        return false;
    }

    /**
     * method to filter the list when the search text changes
     * @param newText current search text
     * @return false
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Only queries longer than 2 characters filter the list. Dropping to 1 or 2 characters
        // clears queryText and redraws the full list.
        if (newText.length() > 2) {
            // For example, typing "mh1" filters the rows at once, but deleting back to "mh"
            // restores every row.
            queryText = newText;
            setSpeedReportRv();
        } else {
            queryText = "";
            setSpeedReportRv();
        }
        return false;
    }

    //Method for the touch on the spinner while touch i want the intent to be opened
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each ACTION_DOWN on the spinner starts SearchVehiclesActivity, and its result
                // comes back through the launcher set up in the constructor.
                Intent vehicleSearchActivity = new Intent(getContext(), SearchVehiclesActivity.class);
                searchVehiclesLauncher.launch(vehicleSearchActivity);
                break;
        }
        // Returning false leaves the touch unconsumed, so the spinner still handles it the usual
        // way.
        return false;
    }
}
