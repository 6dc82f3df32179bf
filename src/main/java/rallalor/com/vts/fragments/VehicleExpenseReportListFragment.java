/*
 * Shows vehicle expense rows for a chosen date range, filtered as the user types in a search box.
 * onViewCreated binds the views, fills both date buttons with defaults and calls getData. getData
 * checks the range, gathers branch, company and vendor ids, and hands them with a URL and request
 * code to a new presenter. The reply comes back through the contract's view methods, which hide
 * the progress bar and store or show the data. The date buttons double as state: getData reads
 * their text, so their labels must stay in the day-month-year form the pickers write.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_EXPENSE;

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
import rallalor.com.vts.adapter.VehicleExpenseSummaryReportListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.VehicleExpenseReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.VehicleExpenseReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.VehicleExpenseReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

/**
 * Serves as the contract's view, the click listener for both date buttons, the item and touch
 * listener for the vehicle spinner and the query listener for the search view, so all these
 * callbacks share the fields below.
 */
public class VehicleExpenseReportListFragment extends Fragment implements
        VehicleExpenseReportListContract.VehicleExpenseReportListView, View.OnClickListener,
        AdapterView.OnItemSelectedListener, View.OnTouchListener, SearchView.OnQueryTextListener {

    /**
     * Stored in onAttach and used for dialogs, toasts and adapters; it is null before attachment.
     */
    private Context mContext;

    private RecyclerView vehicleExpenseSummaryListRv;

    /**
     * Replaced by a new instance on every request made in getData or getVehicles.
     */
    private VehicleExpenseReportListPresenterImpl presenter;
    private Button startDateTimeBtn;
    private Button endDateTimeBtn;
    /**
     * startDay, mYear and mMonth hold the start date, and mDay1, mMonth1 and mYear1 hold the end
     * date; months are zero-based as Calendar and DatePicker give them, so they are shown plus
     * one.
     */
    private int startDay , mYear , mMonth , mHour , mMinute , mYear1 , mMonth1 , mDay1;
    private LinearLayout noDataLL;

    private Spinner selectVehicle;

    /**
     * Vehicle ids in the same order as the spinner's entries, so spinner position i maps to
     * vehicleListId.get(i); it stays null until setDropDownListToSpinner runs with a non-null
     * list.
     */
    private List<Long> vehicleListId;
    /**
     * Stays 0 until a spinner item is selected.
     */
    private long selectedVehicleId = 0 ;
    /**
     * An empty string means no filter; onQueryTextChange stores only queries longer than two
     * characters.
     */
    private String queryText = "" ;
    private String selectedVehicleRegNo = null ;
    private LinearLayout progressBarLL;
    /**
     * False from the moment a start date is picked until an end date is picked; while false,
     * selecting a vehicle does not redraw the list.
     */
    private boolean endDateSet = true ;

    /**
     * The latest expense rows from the server, kept unfiltered; setRv derives the displayed list
     * from it.
     */
    private List<ExpenseSummaryReportList> expenseSummaryReportLists = new ArrayList<>();

    private int mDay;


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including returns from SearchVehiclesActivity, passing false and 0
        // to the application-wide count listener.
        AppController.getInstance().updateTotalCountListener( false , 0 );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicle_expense_summary_report_list_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        // Must follow getViewIds because getData reads the date buttons' text, so the first report
        // covers the default range without any user action.
        getData();
    }

    private void getViewIds(View view) {
        vehicleExpenseSummaryListRv = view.findViewById(R.id.vehicleExpenseSummaryListRv);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);

        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        DecimalFormat mFormat= new DecimalFormat("00");
        // Start date defaults to the first day of the current month
        startDay = Integer.parseInt(mFormat.format(Double.valueOf(1)));
        // Calendar.MONTH is zero-based, so January (0) is shown as 1.
        int mMon = mMonth+1;
        int mMon1 = mMonth1+1;


        // Numbers are written unpadded as day-month-year, the same text getData later hands to
        // TimeDateUtils.
        startDateTimeBtn.setText(startDay +"-"+mMon+"-"+mYear);
        endDateTimeBtn.setText(mDay1+"-"+mMon1+"-"+mYear1);


    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item must be present in the menu; setIconified(false) shows the search field
        // expanded rather than as an icon.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning true consumes the tap after the hint toast; other items return false so the
        // host can handle them.
        if (item.getItemId() == R.id.action_search) {

            Toast.makeText(getContext(), " You can search by vehicle reg. no , driver name, date or driver contact", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }

    }


    /**
     * Rebuilds the displayed list from expenseSummaryReportLists and queryText, creating a new
     * layout manager and adapter on each call.
     */
    private void setRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        vehicleExpenseSummaryListRv.setLayoutManager(layoutManager);

        ArrayList<ExpenseSummaryReportList> lists = new ArrayList<>();
        for (ExpenseSummaryReportList  object : expenseSummaryReportLists) {
            // With an empty query every row is copied.
            if (!queryText.equalsIgnoreCase("")) {
                // searchQuery returns true when a field does not match, so a row is skipped only
                // when none of the seven fields contains the query; for query "ka 01", vehicle
                // number "KA01AB" becomes "ka01ab", contains "ka01", makes its check false and
                // keeps the row.
                if (searchQuery(object.getDriverName()) && searchQuery(object.getDriverPhone())
                        && searchQuery(object.getExDate()) && searchQuery(object.getExpenseCategory())
                        && searchQuery(object.getVehicleNo()) && searchQuery(String.valueOf(object.getExpenseAmount()))
                        && searchQuery(String.valueOf(object.getExpenseId()))
                ) {
                    continue;
                }
            }



                // Each kept row is copied field by field into a new object, so the adapter gets
                // its own list and row objects.
                ExpenseSummaryReportList model;
                model = new ExpenseSummaryReportList ();
                model.setExpenseId(object.getExpenseId());
                model.setVehicleNo(object.getVehicleNo());
                model.setDriverName(object.getDriverName());
                model.setDriverPhone(object.getDriverPhone());
                model.setExpenseCategory(object.getExpenseCategory());
                model.setExpenseAmount(object.getExpenseAmount());
                model.setExDate(object.getExDate());

                lists.add(model);

        }

        // The no-data panel shows when nothing survives the filter or the server list is empty.
        if (lists.size() > 0) {
            noDataLL.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
        }

        VehicleExpenseSummaryReportListAdapter adapter = new VehicleExpenseSummaryReportListAdapter(mContext, lists , vehicleExpenseSummaryListRv);
        vehicleExpenseSummaryListRv.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startDateTimeBtn:
                // Picking a start date clears the end label and sets endDateSet to false, so no
                // request is made until an end date is also picked; the dialog opens on the stored
                // start date.
                DatePickerDialog datePickerDialog =new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                startDay = dayOfMonth;
                                startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                endDateTimeBtn.setText("End Date");
                                endDateSet = false;
                                Toast.makeText(mContext, "Please select end date", Toast.LENGTH_SHORT).show();
                            }
                        }, mYear, mMonth, startDay);
                // Both pickers block dates after the current moment.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:


                 // Reuses the variable declared in the first case; the end picker opens on the
                 // stored end date, and its callback sets endDateSet back to true and reloads
                 // through getData.
                 datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                mYear1 = year;
                                mMonth1 = monthOfYear;
                                mDay1 = dayOfMonth;
                                endDateTimeBtn.setText(mDay1 + "-" + (mMonth1 + 1  ) + "-" + mYear1);
                                endDateSet = true;
                                getData();

                            }
                        }, mYear1, mMonth1, mDay1);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
        }
    }

    private void getData() {
        // Sends a request only when compareDates returns true for the start and end label texts;
        // otherwise it shows a toast and leaves the previous list on screen.
        if (TimeDateUtils.getInstance().compareDates(String.valueOf(startDateTimeBtn.getText()) , String.valueOf(endDateTimeBtn.getText()))) {
            // Hidden again by showExpenseSummaryReportList or showError.
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("branchID", SharedPreferenceHelper.getInstance().getBranchId());
            params.put("companyID", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("vendorID", SharedPreferenceHelper.getInstance().getVendorId());
            // The day-month-year labels are converted by getDateInYYYYMMDD before being sent.
            params.put("startDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            params.put("endDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));

            // Creating the presenter is the fragment's only step to start the request; the result
            // comes back through the view methods below.
            presenter = new VehicleExpenseReportListPresenterImpl(mContext, VehicleExpenseReportListFragment.this
                    , new VehicleExpenseReportListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/getVehicleExpense", GET_VEHICLE_EXPENSE);
        }
        else {
            Toast.makeText(mContext, "Start date should not be greater than end date", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectedVehicleRegNo = adapterView.getItemAtPosition(i).toString();
        // Position i indexes vehicleListId directly, so the ids must have been filled by
        // setDropDownListToSpinner in spinner order.
        selectedVehicleId = vehicleListId.get(i);
        // The list is redrawn from stored data, not fetched again; while an end date is pending,
        // only a toast is shown.
        if (endDateSet) {
            setRv();
        } else {
            Toast.makeText(mContext, "Please select end date", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }



    // True when the value is missing or does not contain the current query
    private boolean searchQuery(String recData) {
        if (recData != null) {
            if (!recData.isEmpty()) {
                // Spaces are removed and case is ignored on both sides, so the query "Ka 01"
                // matches "ka01".
                return recData.toLowerCase()
                        .replaceAll(" ", "")
                        .contains(queryText.replaceAll(" ", "")
                                .toLowerCase()) ? false : true;

            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the submitted text without spaces but does not call setRv; returning false leaves
        // the submit to the search view's default handling.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Queries of one or two characters clear the filter, so typing "ab" shows every row while
        // "abc" filters; each change redraws the list.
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every press on the spinner opens SearchVehiclesActivity; returning false lets the
        // spinner handle the touch too.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
                searchVehiclesLauncher.launch(intent);
                break;
        }
        return false;
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final Intent data = result.getData();
                    // A missing "position" extra falls back to 0, the first vehicle; setSelection
                    // can then fire onItemSelected when the position changes.
                    int index = data.getIntExtra("position", 0);


                    selectVehicle.setSelection(index);
                }
            });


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
        List<VehicleDropDownDetailsList> vehicleDropDownData1 = vehicleDropDownData.getData();
        // Null or empty data only hides the progress bar and leaves the spinner as it was.
        if (vehicleDropDownData1 != null) {
            if (vehicleDropDownData1.size() > 0) {
                Collections.sort(vehicleDropDownData1, new SortVehiclesAlpha());
                // The sorted list is cached under "vehicleDropDownList", which getVehicles checks
                // before asking the server again.
                SessionManager.SaveData("vehicleDropDownList", vehicleDropDownData1);
                setDropDownListToSpinner((ArrayList< VehicleDropDownDetailsList>) vehicleDropDownData1);
            }
        }
    }

    /**
     * Orders vehicles by registration number with String.compareTo, which compares
     * case-sensitively character by character, so "AB10" comes before "AB9"; registration numbers
     * must not be null.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList v1, VehicleDropDownDetailsList v2) {
            return v1.getRegistrationNumber().compareTo(v2.getRegistrationNumber());
        }
    }

    private void getVehicles() {
        // A cached list skips both the request and the progress bar; on a miss, the request's
        // parameter keys use snake_case, unlike those in getData.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList"));
        } else {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            presenter = new VehicleExpenseReportListPresenterImpl(mContext, VehicleExpenseReportListFragment.this
                    , new VehicleExpenseReportListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    /**
     * Builds the id list and the name list in one pass so they share indexes; a null list leaves
     * the previous adapter and ids in place.
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> vehicleLists) {
        hideProgress();
        if (vehicleLists != null) {
            vehicleListId = new ArrayList<>();
            List<String> regNames = new ArrayList<>();

            for (int i = 0; i < vehicleLists.size(); i++) {
                vehicleListId.add(vehicleLists.get(i).getVehicleId());
                // String.valueOf turns a null registration number into the text "null" rather than
                // failing.
                regNames.add(String.valueOf(vehicleLists.get(i).getRegistrationNumber()));
            }

            ArrayAdapter spinnerAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_layout, R.id.vehicleSpinnerTv, regNames);
            selectVehicle.setAdapter(spinnerAdapter);
        }

    }



    @Override
    public void showError(int requestCode, VolleyError error) {
        // Only the progress bar is reset; the previous list and no-data panel stay as they were,
        // and no message is shown.
        hideProgress();
    }

    @Override
    public void showExpenseSummaryReportList(List<ExpenseSummaryReportList> expenseSummaryReportLists) {
        hideProgress();
        // Keeps the given list itself, then filters it with the current query.
        this.expenseSummaryReportLists = expenseSummaryReportLists ;
        setRv();
    }



}
