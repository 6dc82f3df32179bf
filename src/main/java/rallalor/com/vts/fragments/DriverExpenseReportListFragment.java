/*
 * Shows driver expense entries for a chosen date range, with a vehicle spinner and a text search
 * over the loaded rows. On view creation it binds the views and sets the range from day 1 of the
 * current month to today. It then loads the vehicle list, either from the SessionManager cache
 * under "vehicleDropDownList" or from the server, and requests expenses for the range. Both
 * requests go through DriverExpenseReportListPresenterImpl, which is handed this fragment as its
 * view; showVehicleDropDownData fills the spinner and showExpenseSummaryReportList fills the list.
 * The full reply is kept, and setRv rebuilds the visible rows from it whenever the search text
 * changes, so filtering needs no new request.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DRIVER_EXPENSE;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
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
import rallalor.com.vts.adapter.DriverExpenseSummaryReportListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.DriverExpenseReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.DriverExpenseReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.DriverExpenseReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

/**
 * Acts as its own click, spinner-selection, touch and search-text listener, so the callbacks below
 * are routed by view id or by the single widget each is attached to.
 */
public class DriverExpenseReportListFragment extends Fragment implements DriverExpenseReportListContract.DriverExpenseReportListView, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, SearchView.OnQueryTextListener {

    private RecyclerView expenseSummaryReportRv;
    private Button startDateTimeBtn, endDateTimeBtn;
    private Context mContext;
    private Spinner selectVehicle;
    private Button dateTimeBtn;

    /**
     * mYear, mMonth and fd hold the start date, and mYear1, mMonth1 and mDay1 hold the end date.
     * Months are zero-based as Calendar and DatePicker give them, so every label adds 1.
     */
    private int mYear, mMonth, mDay, mHour, mMinute, mYear1, mMonth1, mDay1;
    private LinearLayout progressBarLL, noDataLL;


    /**
     * Day of month of the start date; it starts at 1 and is replaced by the day picked in the
     * start dialog.
     */
    private int fd;

    private DriverExpenseReportListPresenterImpl presenter;
    /**
     * Vehicle ids in the same order as the spinner entries, so a spinner position indexes straight
     * into this list; it stays null until setDropDownListToSpinner runs.
     */
    private List<Long> vehicleListId;
    private long selectedVehicleId = 0;
    private String queryText = "";
    private String selectedVehicleRegNo = null;

    private boolean endDateSet = true;

    @Override
    public void onStart() {
        super.onStart();
        // Passes false with a zero count to the shared AppController count listener, whereas the
        // driver list passes true with its visible row count.
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.driver_expense_summary_report_list_fragment, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: getViewIds must bind the buttons and write the default date labels
        // before getData reads those labels.
        getViewIds(view);
        getVehicles();
        getData();

    }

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

        // current time
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);


        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        // Formatting 1 with the "00" pattern gives "01", which parseInt turns back into 1, so the
        // start label begins with an unpadded day 1. For example, a zero-based month of 2 gives
        // "1-3-" followed by the year.
        DecimalFormat formatter = new DecimalFormat("00");
        long givendate = 1;
        fd = Integer.parseInt(formatter.format(givendate));
        startDateTimeBtn.setText(fd + "-" + (mMonth + 1) + "-" + mYear);

        // The end label is today's date in the same unpadded day-month-year shape, so getData
        // parses both buttons in one format.
        endDateTimeBtn.setText(mDay1 + "-" + (mMonth1 + 1) + "-" + mYear1);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and the search view never gets
        // this fragment as its listener.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem mSearchMenuItem = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) mSearchMenuItem.getActionView();
        mSearchView.setOnQueryTextListener(this);
        // Expands the search field straight away instead of showing only the icon.
        mSearchView.setIconified(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Tapping the search item only shows a hint about the searchable fields, and returning
            // true consumes the tap.
            case R.id.action_search:
                Toast.makeText(getContext(), " You can search by vehicle reg. no , driver name, date or driver contact",
                        Toast.LENGTH_SHORT).show();
                return true;

            default:
                return false;
        }
    }

    /**
     * Holds the full, unfiltered server reply; setRv filters from it on each search, so the
     * original rows are never lost.
     */
    private List<ExpenseSummaryReportList> expenseSummaryReportLists = new ArrayList<>();

    /**
     * Rebuilds the list from expenseSummaryReportLists on every call, with a new layout manager
     * and a new adapter, copying each kept row into a fresh ExpenseSummaryReportList.
     */
    private void setRv() {
        LinearLayoutManager mLayoutManager = null;
        mLayoutManager = new LinearLayoutManager(getContext());
        expenseSummaryReportRv.setLayoutManager(mLayoutManager);
        ArrayList<ExpenseSummaryReportList> expenseReportList = new ArrayList<>();
        for (ExpenseSummaryReportList expenseSummaryReportList : expenseSummaryReportLists) {
            // searchQuery returns false on a match, so the negated AND keeps a row when any of the
            // seven fields contains the query, and an empty query keeps every row. For example,
            // the query "ab 12" matches vehicle "AB12CD" because spaces are stripped and case is
            // ignored on both sides.
            if (queryText.equalsIgnoreCase("") ||
                    !(searchQuery(expenseSummaryReportList.getDriverName())

                            && searchQuery(expenseSummaryReportList.getDriverPhone())
                            && searchQuery(expenseSummaryReportList.getExDate())
                            && searchQuery(expenseSummaryReportList.getExpenseCategory())
                            && searchQuery(expenseSummaryReportList.getVehicleNo())
                            && searchQuery(String.valueOf(expenseSummaryReportList.getExpenseAmount()))
                            && searchQuery(String.valueOf(expenseSummaryReportList.getExpenseId())))) {

                ExpenseSummaryReportList fModel = new ExpenseSummaryReportList();
                fModel.setExpenseId(expenseSummaryReportList.getExpenseId());
                fModel.setVehicleNo(expenseSummaryReportList.getVehicleNo());
                fModel.setDriverName(expenseSummaryReportList.getDriverName());
                fModel.setDriverPhone(expenseSummaryReportList.getDriverPhone());
                fModel.setExpenseCategory(expenseSummaryReportList.getExpenseCategory());
                fModel.setExpenseAmount(expenseSummaryReportList.getExpenseAmount());
                fModel.setExDate(expenseSummaryReportList.getExDate());
                expenseReportList.add(fModel);
            }
        }
        // Shows the empty-state layout when the reply or the search leaves no rows.
        if (expenseReportList.size() > 0) {
            noDataLL.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
        }

        DriverExpenseSummaryReportListAdapter driverExpenseSummaryReportListAdapter = new DriverExpenseSummaryReportListAdapter(mContext, expenseReportList, expenseSummaryReportRv);
        expenseSummaryReportRv.setAdapter(driverExpenseSummaryReportListAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        DatePickerDialog datePickerDialog = null;
        // Both pickers cap the date at today, so neither end of the range can lie in the future.
        switch (id) {
            case R.id.startDateTimeBtn:
                datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        fd = dayOfMonth;
                        startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        // Choosing a start date does not fetch anything. The end label is reset to
                        // a placeholder so the user must pick an end date, and that choice
                        // triggers the request.
                        endDateTimeBtn.setText("End Date");
                        endDateSet = false;
                        Toast.makeText(mContext, "Please select end date", Toast.LENGTH_SHORT).show();
                    }
                }, mYear, mMonth, fd);

                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());


                datePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:

                datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear1 = year;
                        mMonth1 = monthOfYear;
                        mDay1 = dayOfMonth;
                        endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        endDateSet = true;
                        // Only the end-date picker reloads data; getData then checks the new end
                        // label against the start label.
                        getData();
                    }
                }, mYear1, mMonth1, mDay1);

                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;

        }

    }

    private void getData() {
        // Both dates are read back from the button labels, so the labels carry the range. If
        // compareDates rejects the pair, no request is sent.
        boolean dateRangeFlag = TimeDateUtils.getInstance().compareDates(startDateTimeBtn.getText() + "", endDateTimeBtn.getText() + "");
        if (dateRangeFlag) {
            showProgress();
            // params to be encoded in the request
            HashMap<String, String> params = new HashMap<>();

            // These keys are spelled branchID, companyID and vendorID, unlike the company_id,
            // branch_id and vendor_id keys used by getVehicles.
            params.put("branchID", SharedPreferenceHelper.getInstance().getBranchId());
            params.put("companyID", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("vendorID", SharedPreferenceHelper.getInstance().getVendorId());
            // The labels are converted by getDateInYYYYMMDD before they are sent.
            params.put("startDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(startDateTimeBtn.getText() + ""));
            params.put("endDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(endDateTimeBtn.getText() + ""));

            // The presenter field is replaced on each request. It gets this fragment as its view
            // and GET_DRIVER_EXPENSE as the request id, and the fragment makes no further call on
            // it.
            presenter = new DriverExpenseReportListPresenterImpl(
                    mContext,
                    this,
                    new DriverExpenseReportListInteractorImpl(),
                    params,
                    "http://api.example:8080/VtsGpsTracker/getDriverExpense",
                    GET_DRIVER_EXPENSE);


        } else {
            // When the range is rejected, no request is sent and progress is never shown, so
            // nothing needs hiding.
            Toast.makeText(mContext, "Start date should not be greater than end date", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position lines up with vehicleListId because setDropDownListToSpinner fills both
        // lists in one loop.
        selectedVehicleRegNo = parent.getItemAtPosition(position).toString();
        selectedVehicleId = vehicleListId.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Returns false when the value contains the query, after lowercasing both and removing their
     * spaces. It returns true for null, empty or non-matching values, so callers read false as a
     * hit.
     */
    private boolean searchQuery(String value) {
        if ((value != null && !value.isEmpty() && value.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase()))) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the query without spaces but does not redraw, since onQueryTextChange does the
        // filtering. Returning false leaves the SearchView's default submit handling in place.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only queries longer than two characters filter. Shortening the query to one or two
        // characters resets queryText and redraws the full list.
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
        // Every press on the spinner opens the vehicle search screen, and returning false leaves
        // the touch unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent searchActivityIntent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(searchActivityIntent);
        }
        return false;
    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The chosen spinner position comes back in the "position" extra,
                        // defaulting to 0. When it differs from the current one, setSelection
                        // fires onItemSelected, which updates the selected id and registration
                        // number.
                        int position = data.getIntExtra("position", 0);
                        selectVehicle.setSelection(position);
                    }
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
        // Hides the progress indicator that getVehicles showed before its request.
        hideProgress();
        List<VehicleDropDownDetailsList> vehicleDropDownData1 = vehicleDropDownData.getData();
        if (vehicleDropDownData1 != null && vehicleDropDownData1.size() > 0) {
            // Sorts the list by registration number and caches it, so later getVehicles calls fill
            // the spinner from the cache without a request.
            Collections.sort(vehicleDropDownData1, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", vehicleDropDownData1);
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) vehicleDropDownData1);
        }
    }

    /**
     * get vehicles
     */
    private void getVehicles() {


        // A list cached by an earlier load is used directly, and no progress indicator is shown.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            Object object = SessionManager.RetrieveData("vehicleDropDownList");
            ArrayList<VehicleDropDownDetailsList> fleetList = (ArrayList) object;
            setDropDownListToSpinner(fleetList);

        } else {

            showProgress();
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

            presenter = new DriverExpenseReportListPresenterImpl(
                    mContext,
                    this,
                    new DriverExpenseReportListInteractorImpl(),
                    params,
                    "http://api.example:8080/VtsGpsTracker/getDropdownList",
                    GET_VEHICLE_DROP_DOWN_LIST);

        }

    }


    /**
     * Builds parallel lists of ids and registration labels, so spinner position i maps to
     * vehicleListId.get(i). A null list leaves both the spinner and the ids untouched.
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> vehicleDetailsLists) {
        hideProgress();
        if (vehicleDetailsLists != null) {
            vehicleListId = new ArrayList<>();
            List<String> vehicleList = new ArrayList<>();
            for (int i = 0; i < vehicleDetailsLists.size(); i++) {
                vehicleListId.add((long) vehicleDetailsLists.get(i).getVehicleId());
                vehicleList.add(String.valueOf(vehicleDetailsLists.get(i).getRegistrationNumber()));
            }

            ArrayAdapter searchVehicleArrayAdapter = new ArrayAdapter(mContext, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicleList);
            selectVehicle.setAdapter(searchVehicleArrayAdapter);

        }

    }


    /**
     * Orders vehicles with String.compareTo on their registration numbers, which is
     * case-sensitive, so uppercase letters sort before lowercase ones.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        public int compare(VehicleDropDownDetailsList left, VehicleDropDownDetailsList right) {
            return left.getRegistrationNumber().compareTo(right.getRegistrationNumber());
        }
    }


    @Override
    public void showError(int requestId, VolleyError error) {

        // A failure of either request only hides the progress bar; no message is shown and the
        // list keeps its previous rows.
        hideProgress();
    }

    @Override
    public void showExpenseSummaryReportList(List<ExpenseSummaryReportList> expenseSummaryReportLists) {
        hideProgress();
        // Replaces the full list and redraws it with the current queryText, so an active search
        // stays applied to the new data.
        this.expenseSummaryReportLists = expenseSummaryReportLists;
        setRv();

    }
}
