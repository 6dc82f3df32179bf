/*
 * Shows a daily fuel consumption report for one vehicle over a chosen date range and filters the
 * loaded rows by search text. When the view is created, it fills the vehicle spinner from a
 * session cache, or else builds a presenter for the drop-down request, whose result comes back
 * through the view-contract callbacks at the end. Picking a vehicle or finishing a start and end
 * date pair calls getData, which sends the vehicle id and both dates to a new presenter. The
 * returned rows are stored in dailyFuelConsumptionData, and setRv filters them by queryText and
 * rebuilds the list adapter. The endDateSet flag sets the order: after a new start date, nothing
 * is requested until an end date is picked.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_FUEL_CONSUMPTION_REPORT;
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
import rallalor.com.vts.adapter.DialyFuelConsumptionReportAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.DailyFuelConsumptionReportListContract;
import rallalor.com.vts.model.DailyFuelConsumption;
import rallalor.com.vts.model.DailyFuelConsumptionDataList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.DailyFuelConsumptionReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.DailyFuelConsumptionReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

/**
 * Acts as its own search, click, spinner-selection and touch listener, and as the view the
 * presenter reports to, so every callback shares the fields below.
 */
public class DailyFuelConsumptionReportListFragment extends Fragment implements
        SearchView.OnQueryTextListener, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener , DailyFuelConsumptionReportListContract.DailyFuelConsumptionReportListView {

    private RecyclerView dailyFuelConsumptionRv;
    private Button startDateTimeBtn, endDateTimeBtn;
    /**
     * mYear, mMonth and fd hold the start date, with fd as its day of month. Months stay
     * zero-based as Calendar and DatePicker give them, and 1 is added only when the date is shown.
     */
    private int mYear, mMonth, mDay, mHour, mMinute,fd;
    /**
     * The end date, kept apart from the start date so each picker reopens on its own last value.
     */
    private int mYear1, mMonth1, mDay1;
    private LinearLayout progressBarLL, noDataLL;
    /**
     * Stays 0 until the spinner reports a selection, and getData sends it as a string.
     */
    private long selectedVehicleId=0;
    private String queryText="";
    private Spinner selectVehicle;
    /**
     * Holds vehicle ids in the same index order as the spinner's registration-number entries, so a
     * spinner position maps straight to an id.
     */
    private List<Long> vehicleListId;
    private String selectedVehicleRegNo = null;

    /**
     * Starts true so the first spinner selection can fetch at once. It turns false after a start
     * date is picked, which holds back fetches until an end date is chosen.
     */
    private boolean endDateSet =true;
    private DailyFuelConsumptionReportListPresenterImpl fuelConsumptionReportListPresenter;
    private Context context;

    /**
     * The last unfiltered rows received. setRv always filters from this list, so changing the
     * query never loses rows.
     */
    private List<DailyFuelConsumptionDataList> dailyFuelConsumptionData
            = new ArrayList<>();

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment starts. The returned "position" defaults to 0, and setSelection then drives
     * onItemSelected like a manual pick.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK){
            int postion = result.getData().getIntExtra("position", 0);
            selectVehicle.setSelection(postion);
        }
    });

    /**
     * Orders by plain String.compareTo, which is case-sensitive, so "AB12" sorts before "ab12"
     * because 'A' (65) is less than 'a' (97).
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList t1,
                           VehicleDropDownDetailsList t2) {
            return  t1.getRegistrationNumber().compareTo(t2.getRegistrationNumber());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onDestroyView both call the shared AppController with (false, 0), so the
        // same state applies while this screen is shown and after its view is gone.
        AppController.getInstance().updateTotalCountListener(false,0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppController.getInstance().updateTotalCountListener(false,0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daily_fuel_consumption_report_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View references and listeners must be bound before getVehicles, because filling the
        // spinner uses selectVehicle and the progress layout.
        getViewIds(view);
        getVehicles();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building adapters, dialogs and toasts after attachment.
        this.context = context;
    }

    private void getVehicles() {

        // The cached list is read under the same key that showVehicleDropDownData writes, so only
        // the first visit needs the network request.
        if(!SessionManager.isKeyAvailable("vehicleDropDownList")) {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

            fuelConsumptionReportListPresenter = new DailyFuelConsumptionReportListPresenterImpl(
                    context, this, new DailyFuelConsumptionReportListInteractorImpl(), params,
                    "http://api.example:8080/VtsGpsTracker/getDropdownList",
                    GET_VEHICLE_DROP_DOWN_LIST
            );
        } else {
        // The cast assumes the cached value is the sorted vehicle list saved by
        // showVehicleDropDownData.
        List<VehicleDropDownDetailsList> vehicleDropDownList =
        (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(vehicleDropDownList);
        }
    }


    /**
     * Builds two parallel lists from one pass, ids and display names in the same order, which
     * onItemSelected relies on. A null list leaves the spinner as it was. Setting an adapter makes
     * the Spinner report its first item as selected, which triggers a report fetch for that
     * vehicle.
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> vehiclesDropDownData) {
        hideProgress();
        if( vehiclesDropDownData!= null) {
            vehicleListId = new ArrayList<>();
            List<String> vehicleNamesList = new ArrayList<>();
            for (int i = 0; i < vehiclesDropDownData.size(); i++) {
                vehicleListId.add(vehiclesDropDownData.get(i).getVehicleId());
                vehicleNamesList.add(String.valueOf(vehiclesDropDownData.get(i).getRegistrationNumber()));
            }

            ArrayAdapter vehicleNamesAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicleNamesList);
            selectVehicle.setAdapter(vehicleNamesAdapter);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked for the fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field already expanded instead of as an icon.
        searchView.setIconified(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_search:
                Toast.makeText(getContext(), " You can search by vehicle reg. no ," +
                                "vehicle model, driver name, date or driver contact"
                        , Toast.LENGTH_SHORT).show();
                // Returning true marks the search item as handled. Any other item returns false
                // for default handling.
                return true;
        }
        return false;
    }

    /**
     * Rebuilds the layout manager and adapter on every call, whether triggered by new data or by a
     * query change.
     */
    private void setRv() {
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getContext());

        dailyFuelConsumptionRv.setLayoutManager(linearLayoutManager);
        ArrayList<DailyFuelConsumptionDataList> filteredList = new ArrayList<>();
        for (DailyFuelConsumptionDataList each: dailyFuelConsumptionData) {
            // Skip the entry only when a query is set and no field contains it
            if(!queryText.equalsIgnoreCase("")
                        && searchQuery(each.getDriverName())
                        &&searchQuery(each.getDriverMobile())
                        &&searchQuery(each.getDate())
                        &&searchQuery(each.getRegistrationNumber())
                        && searchQuery(each.getVehicleModel())
                        && searchQuery(String.valueOf(each.getFuelAtDayend()))
                        &&searchQuery(String.valueOf(each.getFuelAtDaystart()))
                        &&searchQuery(String.valueOf(each.getTotalFuelConsumed()))
                        && searchQuery(String.valueOf(each.getTotalFuelRefilled()))
                ) ;
                else{
                    // Each kept row is copied field by field into a new object, and only these
                    // nine fields go into the adapter's list.
                    DailyFuelConsumptionDataList modelData = new DailyFuelConsumptionDataList();
                   modelData.setDate(each.getDate());
                    modelData.setDriverMobile(each.getDriverMobile());
                    modelData.setDriverName(each.getDriverName());
                    modelData.setFuelAtDayend(each.getFuelAtDayend());
                    modelData.setFuelAtDaystart(each.getFuelAtDaystart());
                    modelData.setRegistrationNumber(each.getRegistrationNumber());
                    modelData.setTotalFuelConsumed(each.getTotalFuelConsumed());
                    modelData.setTotalFuelRefilled(each.getTotalFuelRefilled());
                    modelData.setVehicleModel(each.getVehicleModel());
                    filteredList.add(modelData);
                }
        }
        // An empty result shows the no-data layout, whether the report was empty or the query
        // matched nothing.
        if (filteredList.size() > 0) {
            noDataLL.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
        }

        DialyFuelConsumptionReportAdapter dialyFuelConsumptionReportAdapter = new DialyFuelConsumptionReportAdapter(context,filteredList,dailyFuelConsumptionRv);
        dailyFuelConsumptionRv.setAdapter(dialyFuelConsumptionReportAdapter);
    }

    private void getViewIds(@NonNull View view) {

        dailyFuelConsumptionRv=view.findViewById(R.id.dailyFuelConsumptionRv);
        startDateTimeBtn=view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn=view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        noDataLL= view.findViewById(R.id.noDataLL);
        progressBarLL=view.findViewById(R.id.progressBarLL);

        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);

        // The start and end dates both come from the current time. The start day is then forced to
        // 1, so the default range runs from the first of the current month to today.
        final Calendar c = Calendar.getInstance();
        mYear =  c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour =   c.get(Calendar.HOUR_OF_DAY);
        mMinute =  c.get(Calendar.MINUTE);

        mYear1 =  c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Formatting 1 with "00" gives "01", and parseInt turns it back into 1, so fd is simply 1
        // here.
        fd = Integer.parseInt(decimalFormat.format(1));
        // Calendar.MONTH is zero-based, so a month value of 2 is shown as 3.
        int displayMonth = mMonth + 1;
        int displayMonth1 = mMonth1 + 1;

        startDateTimeBtn.setText(fd + "-" +displayMonth+ "-" +mYear );
        endDateTimeBtn.setText(mDay1+"-" +displayMonth1+ "-" +mYear1 );
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.startDateTimeBtn :
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        fd=dayOfMonth;
                        startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        endDateTimeBtn.setText("End Date");
                        // A new start date clears the end date text and flag, so the range must be
                        // completed before the next fetch.
                        endDateSet=false;
                        Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
                    }
                }, mYear, mMonth, fd);
                // Both pickers cap the selectable date at the current moment, so future dates
                // cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear1 = year;
                        mMonth1 = monthOfYear;
                        mDay1=dayOfMonth;
                        endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        endDateSet=true;
                        // Only completing an end date triggers a fetch from the pickers.
                        getData();
                    }
                }, mYear1, mMonth1, mDay1);
                datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog1.show();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedVehicleRegNo = parent.getItemAtPosition(position).toString();
        // The position indexes vehicleListId, which matches the spinner entries built in
        // setDropDownListToSpinner.
        selectedVehicleId = vehicleListId.get(position);
        // With an unfinished range the selection is still stored, and a later end-date pick
        // fetches for this vehicle.
        if(endDateSet)
            getData();
        else
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    // True when the value is missing or does not contain the current query
    private boolean searchQuery(String data) {
        // A null or empty field returns true, so it counts as not containing the query. Spaces are removed and case is ignored on both sides, so
        // "MH 12" matches "mh12ab".
        if(data!=null)
            if(!data.isEmpty())
                return  !data.toLowerCase().replaceAll(" ","")
                    .contains(queryText.replaceAll(" ","").toLowerCase());
        return true;
    }

    private void getData() {

        // The fetch goes ahead only when compareDates returns true for the two button texts in
        // day-month-year order. Otherwise a toast is shown and no progress indicator appears.
        boolean afterDate = TimeDateUtils.getInstance().compareDates(String.valueOf(startDateTimeBtn.getText()),
                String.valueOf(endDateTimeBtn.getText()));
        if (afterDate) {
            showProgress();
            HashMap<String, String> params = new HashMap<>();

            params.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
            params.put("vehicleid", String.valueOf(selectedVehicleId));
            // The button text, such as "1-3-2024", is the only stored form of each date, and it is
            // converted here for the request.
            params.put("startDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(
                    String.valueOf(startDateTimeBtn.getText())));
            params.put("endDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(
                    String.valueOf(endDateTimeBtn.getText())));

            // Each fetch creates a new presenter, replacing the reference to the previous one.
            fuelConsumptionReportListPresenter = new DailyFuelConsumptionReportListPresenterImpl(getContext(), this,
                    new DailyFuelConsumptionReportListInteractorImpl(),params,
                    "http://api.example:8080/VtsGpsTracker/getDailyFuelConsumptionReport/preview",
                    GET_DAILY_FUEL_CONSUMPTION_REPORT);
        }
        else
            Toast.makeText(context, "Start date should not be greater than end date", Toast.LENGTH_LONG).show();
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only stores the query with spaces removed. It does not redraw, so the list updates on
        // the next text change. Returning false leaves submit handling to the SearchView.
        queryText = query.replaceAll(" ","");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries of 1–2 characters clear queryText and redraw the full list. Going from "abc" to
        // "ab" shows every row again.
        if(newText.length()>2) {
            queryText=newText;
            setRv();
        }
        else {
            queryText="";
            setRv();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        // Returning false leaves the touch unconsumed, so the spinner still receives it after the
        // search screen is launched.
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
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        hideProgress();
        List<VehicleDropDownDetailsList> vehicles = vehicleDropDownData.getData();
        if (vehicles != null && vehicles.size() > 0) {
            // The list is sorted in place before caching, so both the cache and the spinner use
            // the same alphabetical order. A null or empty response leaves the spinner untouched
            // and caches nothing.
            Collections.sort(vehicles,new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList",vehicles);
            setDropDownListToSpinner(vehicles);
        }
    }

    @Override
    public void showError(int requestType, VolleyError error) {
        // Errors from either request type only hide the progress layout, and the current list and
        // spinner stay as they were.
        hideProgress();
    }



    @Override
    public void showDailyFuelConsumptionReportData(DailyFuelConsumption dailyFuelConsumption) {
        hideProgress();
        List<DailyFuelConsumptionDataList> data = dailyFuelConsumption.getData();
        // A null data list keeps the previous rows on screen. Otherwise the received list replaces
        // the stored one and is filtered again with the current query.
        if(data!=null){
            dailyFuelConsumptionData=data;
            setRv();
        }
    }

}
