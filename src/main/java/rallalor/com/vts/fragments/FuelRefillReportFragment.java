/*
 * Shows a fuel refill report for one vehicle over a chosen date range, filtered by a search query.
 * Once the view exists, the buttons get today's defaults and the vehicle list is loaded from the
 * session cache or fetched through a presenter. It then fills the spinner, and vehicleListId keeps
 * the ids in the same order as the spinner's entries. Picking a vehicle, either in the spinner or
 * by returning from SearchVehiclesActivity, or picking an end date requests the report, but only
 * when endDateSet is true. Results come back through the view callbacks, which store fuelDetails,
 * and setRv rebuilds the list from those rows and queryText.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FUEL_REFILL_REPORT;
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
import rallalor.com.vts.adapter.FuelRefillReportListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.FuelRefillReportListContract;
import rallalor.com.vts.model.FuelDetail;
import rallalor.com.vts.model.FuelRefillReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.FuelRefillReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.FuelRefillReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class FuelRefillReportFragment extends Fragment implements SearchView.OnQueryTextListener,
        FuelRefillReportListContract.FuelRefillReportListView, View.OnClickListener,
        AdapterView.OnItemSelectedListener, View.OnTouchListener {

    private Spinner selectVehicle;
    private Button startDateTimeBtn;
    private Button endDateTimeBtn;

    private RecyclerView fuelRefillReportRv;
    /**
     * Replaced by a new instance on every request, whether for the dropdown or the report; the
     * shown code never calls it after construction.
     */
    private FuelRefillReportListPresenterImpl FuelRefillReportListPresenter;

    //variables
    private int mYear1;
    private int mMonth1;
    private int mDay1;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private Context context;
    private LinearLayout noDataLL;
    /**
     * Index i holds the id of the spinner entry at position i, so both must be rebuilt together.
     */
    private List<Long> vehicleListId= new ArrayList<>();
    /**
     * Vehicle id as text, sent as the vehicle_id request parameter; null until a spinner item is
     * selected.
     */
    private String selectedVehicle=null;
    private LinearLayout progressBarLL;
    /**
     * Empty means no filter; setRv shows every row in that case.
     */
    private String queryText="";
    /**
     * Last report rows received; setRv re-filters this list on each query change without a new
     * request.
     */
    private List<FuelDetail> fuelDetails= new ArrayList<>();
    private int fd;
    /**
     * False between picking a start date and picking an end date; while false, vehicle selection
     * only prompts for the end date.
     */
    private boolean endDateSet=true;

    private ActivityResultLauncher<Intent> searchVehiclesLauncher;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start with false and 0.
        AppController.getInstance().updateTotalCountListener(false,0);
    }

    public FuelRefillReportFragment() {

        // Registered in the constructor so the launcher exists before the fragment reaches the
        // started state. A returned position moves the spinner, which fires onItemSelected and so
        // can request the report.
        searchVehiclesLauncher=registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if(result.getResultCode()==Activity.RESULT_OK){
                        Intent intent= result.getData();
                        // Defaults to position 0 when the extra is absent, and the spinner then
                        // goes to its first entry.
                        int position=intent.getIntExtra("position",0);
                        selectVehicle.setSelection(position);
                    }
                });
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fuel_refill_report_fragment, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        // Needs the menu to contain action_search with a SearchView as its action view;
        // setIconified(false) opens the search field at once.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView sView= (SearchView) item.getActionView();
        sView.setOnQueryTextListener(this);
        sView.setIconified(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        // Must follow getViewIds, because both paths in getVehicles touch progressBarLL or the
        // spinner.
        getVehicles();
    }

    private void getViewIds(View view) {
        selectVehicle = view.findViewById(R.id.selectVehicle);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        fuelRefillReportRv = view.findViewById(R.id.fuelRefillReportRv);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);

        selectVehicle.setOnItemSelectedListener(this);
        // The touch listener opens the vehicle search screen, while the item listener handles the
        // choice itself.
        selectVehicle.setOnTouchListener(this);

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

        // Start date defaults to the first day of the current month
        DecimalFormat df = new DecimalFormat("00");
        // Formatting 1 as "01" and parsing it back gives 1, so fd is 1.
        fd = Integer.parseInt(df.format((long)1));
        // Adds 1 for display because Calendar months are zero-based; a month value of 2 shows as
        // 3.
        int intm = mMonth+1;
        int intom = mMonth1+1;

        startDateTimeBtn.setText(fd+ "-" +intm+ "-"+mYear);
        endDateTimeBtn.setText(mDay1+ "-" +intom+ "-"+mYear );

    }

    private void getVehicles() {

        // A list cached by an earlier showVehicleDropDownData call is reused, so no network
        // request is made.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")){
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>)
                    SessionManager.RetrieveData("vehicleDropDownList"));

        }else {
            // Hidden again by showVehicleDropDownData or showError.
            showProgress();

            HashMap<String, String> paramsForDropDown = new HashMap<>();

            // Company, branch and vendor ids from preferences scope the vehicle list.
            paramsForDropDown.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            paramsForDropDown.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            paramsForDropDown.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());


            String vehicleDropDownListUrl = "http://vts.example:8080/VtsGpsTracker/getDropdownList";
            FuelRefillReportListPresenter = new FuelRefillReportListPresenterImpl(getContext(), this,
                    new FuelRefillReportListInteractorImpl(), paramsForDropDown, vehicleDropDownListUrl,GET_VEHICLE_DROP_DOWN_LIST);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startDateTimeBtn:
               // The dialog opens on the current start date, using fd as the day.
               DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        mYear = year;
                        mMonth = monthOfYear;
                        fd = dayOfMonth;
                        // Uses the same day-month-year text format as the defaults, because
                        // getReportData reads the dates back from the button text.
                        startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        // Changing the start clears the end date, and the report waits until a new
                        // end date is picked.
                        endDateTimeBtn.setText("End Date");
                        endDateSet=false;
                        Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();

                    }
                }, mYear, mMonth, fd);
                // Days after now cannot be picked, for both start and end.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
                break;

            case R.id.endDateTimeBtn:
                DatePickerDialog endDatePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mYear1 = year;
                        mMonth1= monthOfYear;
                        mDay1 = dayOfMonth;
                        endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        endDateSet=true;
                        // Picking an end date is the only date choice that starts a request
                        // directly.
                        getReportData();
                    }
                }, mYear1, mMonth1, mDay1);
                endDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                endDatePickerDialog.show();
                break;
        }
    }

    private void getReportData() {
        // The request is made only when compareDates accepts the two button texts; otherwise a
        // toast asks for a start no later than the end.
        if (TimeDateUtils.getInstance().compareDates(String.valueOf(startDateTimeBtn.getText()),
                String.valueOf(endDateTimeBtn.getText()))) {
            showProgress();
            HashMap<String, String> paramsFuelLogReport = new HashMap<>();
            paramsFuelLogReport.put("startdate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            paramsFuelLogReport.put("enddate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));
            // May be null if no vehicle has been selected yet, such as when an end date is picked
            // before the spinner has a selection.
            paramsFuelLogReport.put("vehicle_id",selectedVehicle);
            String vehicleDropDownListUrl = "http://vts.example:8080/VtsGpsTracker/getFuelRefillReportV2";
            // Completion arrives through showFuelReport or showError, which both hide the progress
            // bar.
            FuelRefillReportListPresenter = new FuelRefillReportListPresenterImpl(getContext(), this,
                    new FuelRefillReportListInteractorImpl(), paramsFuelLogReport, vehicleDropDownListUrl,GET_FUEL_REFILL_REPORT);
        } else {
            Toast.makeText(context, "Start date should not be greater than end date", Toast.LENGTH_LONG).show();
        }
    }

    // True when the value is missing or does not contain the current query
    private boolean searchQuery(String s) {
        // Spaces are removed and case is ignored on both sides. With query "ab 12" and value
        // "AB12", both become "ab12" and contain each other, so it returns false and the row
        // matches.
        return (s == null || s.isEmpty()) || !(s.toLowerCase().replaceAll(" ","").
                contains(queryText.replaceAll(" ","").toLowerCase()));
    }

    @Override
    public boolean onQueryTextSubmit (String query){
        // Only stores the query; the list is not refreshed until the text changes.
        queryText = query.replaceAll(" ","");
        return false;
    }

    @Override
    public boolean onQueryTextChange (String newText){
        // Queries of one or two characters clear the filter, so the full list shows until a third
        // character is typed.
        if(newText.length()>2) {
            queryText = newText;
            setRv();
        }else {
            queryText = "";
            setRv();
        }
        return false;
    }

    private void setRv() {
        // A new layout manager and adapter are built on every call instead of updating the
        // existing ones.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        fuelRefillReportRv.setLayoutManager(mLayoutManager);
        ArrayList<FuelDetail> fuelDetailSearch = new ArrayList<>();
        if (fuelDetails!=null) {
            for (FuelDetail fuelDetail : fuelDetails) {
                // A row is kept if the query is empty or any of these six fields contains it;
                // vehicle model is copied but not searched.
                if (queryText.equalsIgnoreCase("") || (!searchQuery(fuelDetail.getVehicleNo()) ||
                        !searchQuery(fuelDetail.getDriverName()) ||
                        !searchQuery(fuelDetail.getDriverMobile()) ||
                        !searchQuery(fuelDetail.getLogTime()) ||
                        !searchQuery(String.valueOf(fuelDetail.getRefilledFuel())) ||
                        !searchQuery(String.valueOf(fuelDetail.getFuelConsumedBefore())))) {
                    // The adapter gets copies, so fuelDetails itself is never changed by
                    // filtering.
                    FuelDetail temp = new FuelDetail();
                    temp.setLogTime(fuelDetail.getLogTime());
                    temp.setRefilledFuel(fuelDetail.getRefilledFuel());
                    temp.setDriverMobile(fuelDetail.getDriverMobile());
                    temp.setDriverName(fuelDetail.getDriverName());
                    temp.setFuelConsumedBefore(fuelDetail.getFuelConsumedBefore());
                    temp.setVehicleModel(fuelDetail.getVehicleModel());
                    temp.setRefilledFuel(fuelDetail.getRefilledFuel());
                    temp.setVehicleNo(fuelDetail.getVehicleNo());
                    fuelDetailSearch.add(temp);
                }
            }
        }
        // An empty result, from no data or no match, shows the no-data panel.
        if(fuelDetailSearch.size()<=0){
            noDataLL.setVisibility(View.VISIBLE);
        }else {
            noDataLL.setVisibility(View.GONE);
        }
        FuelRefillReportListAdapter fuelRefillReportListAdapter = new FuelRefillReportListAdapter(getContext(),fuelDetailSearch,fuelRefillReportRv);
        fuelRefillReportRv.setAdapter(fuelRefillReportListAdapter);
        fuelRefillReportListAdapter.notifyDataSetChanged();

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
    public void showFuelReport(FuelRefillReport fuelLogReport) {
        hideProgress();
        // Replaces the previous rows, and the current queryText is applied to them at once.
        fuelDetails=fuelLogReport.getFuelDetails();
        setRv();
    }

    @Override
    public void showError(int errorCode, VolleyError error) {
        // Only hides progress; the earlier rows and list stay on screen.
        hideProgress();

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_search:
                // Consumes the search icon tap, showing a hint, and returns true.
                Toast.makeText(getContext(), " You can search by DRiver name, Mobile,"
                        + "Vehicle Number etc..", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position maps to an id through vehicleListId, which setDropDownListToSpinner built in
        // spinner order.
        selectedVehicle= String.valueOf(vehicleListId.get(position));
        // While a new start date has no end date, the request is held back and the user is
        // prompted.
        if (endDateSet){
            getReportData();

        }else {
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        hideProgress();

        List<VehicleDropDownDetailsList> mainVehicleDataList = vehicleDropDownData.getData();

        if(mainVehicleDataList!=null) {

            // Sorted before caching, so both the cached and fresh paths fill the spinner in the
            // same order.
            Collections.sort(mainVehicleDataList, new SortVehiclesAlpha());
            // Only a non-null list is cached; a null list leaves the spinner empty and the cache
            // untouched.
            SessionManager.SaveData("vehicleDropDownList",mainVehicleDataList);
            setDropDownListToSpinner(mainVehicleDataList);
        }

    }

    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> mainVehicleDataList) {
        // Also runs on the cached path, where no progress was shown; hiding it then has no visible
        // effect.
        hideProgress();
        if (mainVehicleDataList != null) {
            StringBuilder vehicleString = new StringBuilder();
            // Replaced before refilling, so old ids from an earlier list never stay behind.
            vehicleListId=new ArrayList<>();

            List<String> vehiclesName = new ArrayList<>();

            for (int i = 0; i < mainVehicleDataList.size(); i++) {
                // Long.valueOf on the vehicle id; a value that isn't numeric would throw here.
                vehicleListId.add(Long.valueOf(mainVehicleDataList.get(i).getVehicleId()));
            }

            for (int j = 0; j < mainVehicleDataList.size(); j++) {
                vehicleString = new StringBuilder(String.valueOf(mainVehicleDataList.get(j).getRegistrationNumber()));
                vehiclesName.add(String.valueOf(vehicleString));
            }


            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                    R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehiclesName);
            // Setting the adapter leads the spinner to select its first entry, which goes through
            // onItemSelected and requests the report.
            selectVehicle.setAdapter(dataAdapter);
        }
    }

    /**
     * Orders by registration number using String.compareTo, which is case-sensitive and compares
     * character by character, so "B10" comes before "B9" and uppercase comes before lowercase.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList one, VehicleDropDownDetailsList two) {
            return one.getRegistrationNumber().compareTo(two.getRegistrationNumber());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press opens the search screen, so one tap launches it once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        // Returning false lets the spinner keep handling the touch itself.
        return false;

    }
}
