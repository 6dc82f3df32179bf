/*
 * Shows an expense summary report for a date range as a filterable list. On view creation it fills
 * the date buttons (start on the first of the current month, end today), loads the vehicle spinner
 * from the session cache or from the dropdown endpoint, and asks for the report for that range.
 * Picking a start date clears the end date and blocks spinner-triggered redraws until an end date
 * is picked, which requests the report again. Report rows arrive through
 * setExpenseSummaryReportList and are kept in one unfiltered list that setRv filters by the search
 * text on every redraw. Spinner positions index the parallel vehicleListId list.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_EXPENSE_SUMMARY;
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
import rallalor.com.vts.adapter.ExpenseSummaryReportListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.ExpenseSummaryReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.ExpenseSummaryReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.ExpenseSummaryReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

/**
 * Acts as the view of the expense summary contract and as its own listener for the date buttons,
 * the spinner's selection and touches, and the toolbar search field, so all UI events route
 * through the methods below.
 */
public class ExpenseSummaryReportListFragment extends Fragment implements ExpenseSummaryReportListContract.ExpenseSummaryReportListView, View.OnClickListener,
        AdapterView.OnItemSelectedListener,View.OnTouchListener,SearchView.OnQueryTextListener{

    /**
     * Set in onAttach and used for dialogs, toasts and adapters.
     */
    private Context mContext;
    private RecyclerView expenseSummaryReportRv;
    private Button startDateTimeBtn, endDateTimeBtn;
    /**
     * mYear, mMonth and startDay hold the start date and mYear1, mMonth1 and mDay1 the end date.
     * Months are zero-based as in Calendar and DatePicker, and each picker reopens on the values
     * last chosen.
     */
    private int mYear, mMonth, mDay, mHour, mMinute,startDay,mYear1, mMonth1, mDay1;
    private LinearLayout progressBarLL;
    private Spinner selectVehicle;
    /**
     * Vehicle ids in spinner order: the id at index i belongs to the registration number shown at
     * spinner position i.
     */
    private List<Long> vehicleListId;
    private long selectedVehicleId=0;
    /**
     * Current search text; empty means setRv keeps every row.
     */
    private String queryText="";
    private String selectedVehicleRegNo = null;
    /**
     * False between picking a start date and picking an end date; while false, spinner selections
     * show a prompt instead of redrawing the list.
     */
    private boolean endDateSet=true;
    private ExpenseSummaryReportListPresenterImpl expenseSummaryReportListPresenter;
    /**
     * Last report received, unfiltered; it starts empty, so a redraw before any response shows the
     * no-data view.
     */
    private List<ExpenseSummaryReportList> expenseSummaryReportLists=new ArrayList<>();
    private LinearLayout noDataLL;

    @Override
    public void onStart() {
        super.onStart();
        // Called on each start with false and 0, so returning to this screen, for example from the
        // vehicle search, repeats it.
        AppController.getInstance().updateTotalCountListener(false,0);
    }//onStart..

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expense_summary_report_list_fragment, container, false);
        return view;
    }//onCreateView...

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound and the date buttons filled before getData, which reads the range
        // back from the button text.
        getViewIds(view);
        getVehicles();
        getData();
    }//onViewCreated...

    private void getViewIds(View view) {
        expenseSummaryReportRv = view.findViewById(R.id.expenseSummaryReportRv);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        // Both dates start from today's calendar values; the start day is then forced to the first
        // of the month.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        DecimalFormat df = new DecimalFormat("00");
        // Formatting 1 as "00" gives "01", which parses back to 1, so the start button has no
        // leading zero. For example, on the 15th with Calendar.MONTH 6 the buttons read 1-7-Y and
        // 15-7-Y for year Y.
        startDay = Integer.parseInt(df.format(1));
        // Calendar months are zero-based, so one is added for display; the day-month-year text is
        // what getData later parses.
        int month = mMonth + 1;
        int month1 = mMonth1 + 1;
        startDateTimeBtn.setText(startDay + "-" + month + "-" + mYear);
        endDateTimeBtn.setText(mDay1 + "-" + month1 + "-" + mYear1);
    }//getViewIds...

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }//onAttach...

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment would not receive onCreateOptionsMenu or onOptionsItemSelected
        // calls.
        setHasOptionsMenu(true);
    }// onCreate..

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Expects the menu to contain action_search already. The search view is expanded at once
        // rather than shown as an icon.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }//onCreateOptionsMenu..

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Consumes the search item's click by returning true after showing a hint.
            case R.id.action_search: {
                Toast.makeText(getContext(), " You can search by vehicle reg. no ,vehicle model, driver name, date or driver contact", Toast.LENGTH_SHORT).show();
                return true;
            }
            default:
                return false;
        }
    }// onOptionsItemSelected..

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startDateTimeBtn:
                // Choosing a start date invalidates the end date: the end button is reset to a
                // prompt and endDateSet cleared, so no report is requested until an end date is
                // also chosen.
                DatePickerDialog startdatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        mYear = year;
                        mMonth = monthOfYear;
                        startDay = dayOfMonth;
                        int month = monthOfYear + 1;
                        startDateTimeBtn.setText(dayOfMonth + "-" + month + "-" + year);
                        endDateTimeBtn.setText("End Date");
                        endDateSet=false;
                        Toast.makeText(mContext,"Please select end date", Toast.LENGTH_SHORT).show();
                    }
                }, mYear, mMonth, startDay);
                // Future dates cannot be picked for either end of the range.
                startdatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                startdatePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:
                DatePickerDialog enddatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        mYear1 = year;
                        mMonth1 = monthOfYear;
                        mDay1 = dayOfMonth;
                        int month = monthOfYear + 1;
                        endDateTimeBtn.setText(dayOfMonth + "-" + month + "-" + year);
                        endDateSet=true;
                        // Only picking an end date refetches the report; the new range is read
                        // from both buttons' text.
                        getData();
                    }
                }, mYear1, mMonth1, mDay1);
                enddatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                enddatePickerDialog.show();
                break;
        }//switch..
    }//onClick..

    private void getData() {
        // compareDates receives the button texts in day-month-year form. When it returns false no
        // request is made and the current list stays on screen.
        if (TimeDateUtils.getInstance().compareDates(String.valueOf(startDateTimeBtn.getText()),String.valueOf(endDateTimeBtn.getText()))) {
            showProgress();
            HashMap<String, String> paramHashMap = new HashMap<>();
            paramHashMap.put("branchID", SharedPreferenceHelper.getInstance().getBranchId());
            paramHashMap.put("companyID", SharedPreferenceHelper.getInstance().getCompanyId());
            paramHashMap.put("vendorID", SharedPreferenceHelper.getInstance().getVendorId());
            // Dates are sent converted from the button text, so the format set in getViewIds and
            // onClick must stay in step with getDateInYYYYMMDD.
            paramHashMap.put("startDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            paramHashMap.put("endDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));
            // A new presenter is built for each request, with the report endpoint and
            // GET_EXPENSE_SUMMARY; the view methods below handle the outcome.
            expenseSummaryReportListPresenter =
                    new ExpenseSummaryReportListPresenterImpl(mContext, this,
                            new ExpenseSummaryReportListInteractorImpl(), paramHashMap,
                            "http://api.example:8080/VtsGpsTracker/getExpenseSummary", GET_EXPENSE_SUMMARY);
        }else {
            Toast.makeText(mContext,"Start date should not be greater than end date",Toast.LENGTH_LONG).show();
        }
    }//getData..

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes both the adapter and vehicleListId, which setDropDownListToSpinner
        // builds in the same order.
        selectedVehicleRegNo=parent.getItemAtPosition(position).toString();
        selectedVehicleId=vehicleListId.get(position);
        // The chosen vehicle is stored and the list redrawn with the current query; while an end
        // date is pending only a prompt is shown.
        if (endDateSet){
            setRv();
        }else{
            Toast.makeText(mContext,"Please select end date",Toast.LENGTH_SHORT).show();
        }
    }//onItemSelected...

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }//onNothingSelected..

    // Returns true when the text is missing or does not contain the current query.
    private boolean searchQuery(String txtQuery) {
        if (txtQuery == null || txtQuery.isEmpty()) {
            return true;
        } else {
            // Spaces are removed and case ignored on both sides. For example, query "ab c" becomes
            // "abc", text "Xabc 12" becomes "xabc12", which contains it, so the method returns
            // false, meaning a match.
            txtQuery = txtQuery.toLowerCase().replaceAll(" ", "");
            String searchQuery = queryText.replaceAll(" ", "").toLowerCase();
            if (txtQuery.contains(searchQuery)) {
                return false;
            } else {
                return true;
            }
        }
    }//searchQuery..

    private void setRv() {
        // Each redraw builds a new layout manager and adapter from scratch rather than updating
        // the existing ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        expenseSummaryReportRv.setLayoutManager(layoutManager);
        ExpenseSummaryReportList ob;
        ArrayList<ExpenseSummaryReportList> arrayListSearch=new ArrayList<>();
        for (ExpenseSummaryReportList row : expenseSummaryReportLists) {
            // A row is kept when the query is empty or any one field contains it; a null or empty
            // field does not count as a match.
            if (queryText.equalsIgnoreCase("") || !searchQuery(row.getDriverName())
                    || !searchQuery(row.getDriverPhone()) ||
                    !searchQuery(row.getExDate())||
                    !searchQuery(row.getExpenseCategory())||
                    !searchQuery(row.getVehicleNo())||
                    !searchQuery(String.valueOf(row.getExpenseAmount()))||
                    !searchQuery(String.valueOf(row.getExpenseId()))) {
                // Matching rows are copied into new objects, so the adapter's list holds different
                // row objects from expenseSummaryReportLists.
                ob = new ExpenseSummaryReportList();
                ob.setExpenseId(row.getExpenseId());
                ob.setVehicleNo(row.getVehicleNo());
                ob.setDriverName(row.getDriverName());
                ob.setDriverPhone(row.getDriverPhone());
                ob.setExpenseCategory(row.getExpenseCategory());
                ob.setExpenseAmount(row.getExpenseAmount());
                ob.setExDate(row.getExDate());
                arrayListSearch.add(ob);
            }
        }
        // The no-data view follows the filtered list, so a query that matches nothing shows it
        // even when the report has rows.
        if (arrayListSearch.size()>0){
            noDataLL.setVisibility(View.GONE);
        }else {
            noDataLL.setVisibility(View.VISIBLE);
        }
        ExpenseSummaryReportListAdapter offenceReportAdapter = new ExpenseSummaryReportListAdapter(mContext, arrayListSearch, expenseSummaryReportRv);
        expenseSummaryReportRv.setAdapter(offenceReportAdapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only stores the space-stripped query without redrawing; the list changes on
        // the next text change or redraw. Returning false lets the search view handle submit
        // itself.
        queryText=query.replaceAll(" ","");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries of one or two characters clear the filter and redraw the full list; only three or
        // more characters filter. Typing "ab" shows every row, while "abc" filters it.
        if (newText.length()>2) {
            queryText = newText;
            setRv();
        }else {
            queryText = "";
            setRv();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch-down on the spinner opens the vehicle search screen. Returning false leaves the
        // event to the spinner as well.
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            Intent searchVehicleIntent=new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(searchVehicleIntent);
        }
        return false;
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. The returned position selects the spinner item, and a missing position
     * extra selects the first vehicle; changing the selection fires onItemSelected.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode()==Activity.RESULT_OK){
            Intent intent=result.getData();
            int position=intent.getIntExtra("position",0);
            selectVehicle.setSelection(position);
        }
    });

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
    }//showProgress..

    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
    }//hideProgress..

    @Override
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        hideProgress();
        // A null or empty list changes nothing: the spinner keeps whatever adapter it had and the
        // cache is not written.
        List<VehicleDropDownDetailsList> vehicleDropDownDetailsLists=vehicleDropDownData.getData();
        if (vehicleDropDownDetailsLists!=null){
            if (vehicleDropDownDetailsLists.size()>0){
                // Sorting before caching gives the cached list the same registration-number order
                // as the spinner, so later loads from the cache index vehicles alike.
                Collections.sort(vehicleDropDownDetailsLists,new SortVehiclesAlpha());
                SessionManager.SaveData("vehicleDropDownList",vehicleDropDownDetailsLists);
                setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>)vehicleDropDownDetailsLists);
            }
        }
    }

    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList o1, VehicleDropDownDetailsList o2) {
            // Plain String comparison is case-sensitive and character by character: "AB12" sorts
            // before "ab12", and "AB10" before "AB9" because '1' is less than '9'.
            return o1.getRegistrationNumber().compareTo(o2.getRegistrationNumber());
        }
    }//SortVehiclesAlpha..

    private void getVehicles() {
        // A list cached in the session by showVehicleDropDownData is reused and cast back to
        // ArrayList, so the dropdown endpoint is only called when nothing is cached.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>)SessionManager.RetrieveData("vehicleDropDownList"));
        }else {
            showProgress();
            HashMap<String, String> paramHashMap = new HashMap<>();
            paramHashMap.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            paramHashMap.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            paramHashMap.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            expenseSummaryReportListPresenter = new ExpenseSummaryReportListPresenterImpl(mContext, this,
                    new ExpenseSummaryReportListInteractorImpl(), paramHashMap,
                    "http://api.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    /**
     * Rebuilds vehicleListId and the spinner labels in one pass so index i in each refers to the
     * same vehicle. Setting the adapter usually makes the spinner select position 0 and call
     * onItemSelected.
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> vehicleModelsList) {
        hideProgress();
        if (vehicleModelsList!=null) {
            vehicleListId= new ArrayList<>();
            List<String> regNumberList = new ArrayList<>();
            for (int i=0; i<vehicleModelsList.size(); i++){
                vehicleListId.add(Long.valueOf(vehicleModelsList.get(i).getVehicleId()));
                regNumberList.add(String.valueOf(vehicleModelsList.get(i).getRegistrationNumber()));
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(mContext,R.layout.spinner_layout,R.id.vehicleSpinnerTv, regNumberList);
            selectVehicle.setAdapter(arrayAdapter);
        }
    }//setDropDownListToSpinner...

    @Override
    public void showError(int layer, VolleyError volleyError) {
        // Errors from either request only hide the progress view; the spinner and list keep their
        // previous state and no message is shown.
        hideProgress();
    }//showError..

    @Override
    public void setExpenseSummaryReportList(List<ExpenseSummaryReportList> expenseSummaryReportLists) {
        hideProgress();
        // The received list replaces the previous report, and the redraw applies whatever query is
        // currently set.
        this.expenseSummaryReportLists=expenseSummaryReportLists;
        setRv();
    }
}
