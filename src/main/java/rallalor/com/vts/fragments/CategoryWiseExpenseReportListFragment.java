/*
 * Shows a category-wise expense report for a date range. On view creation it binds the widgets,
 * sets the start button to day 1 of the current month and the end button to today, then loads the
 * vehicle list from the session cache or through the presenter. Once the spinner is filled,
 * getData requests expense rows for the range shown on the buttons. Results come back through the
 * view callbacks, which hide the progress bar and store the rows in expenseSummaryReportLists.
 * setRv rebuilds the list from those stored rows, filtered by queryText, when a vehicle is
 * selected, the search text changes or new rows arrive.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_CATEGORY_WISE_EXPENSE;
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
import rallalor.com.vts.interfaces.CategoryWiseExpenseReportListContract;
import rallalor.com.vts.model.ExpenseSummaryReportList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.CategoryWiseExpenseReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.CategoryWiseExpenseReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

/**
 * Serves as the presenter's view and as the click, item-selection, touch and search-text listener
 * for its own widgets.
 */
public class CategoryWiseExpenseReportListFragment extends Fragment implements
        CategoryWiseExpenseReportListContract.CategoryWiseExpenseReportListView,
        View.OnClickListener, AdapterView.OnItemSelectedListener,
        View.OnTouchListener, SearchView.OnQueryTextListener {


    private RecyclerView vehicleExpenseSummaryListRv;
    private Button startDateTimeBtn, endDateTimeBtn;
    /**
     * mYear and mMonth, together with fd, hold the start date shown on startDateTimeBtn; mMonth is
     * 0-based as in Calendar.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    private Context mContext;
    private CategoryWiseExpenseReportListPresenterImpl presenter;
    private Spinner selectVehicle;
    private LinearLayout progressBarLL, noDataLL;
    /**
     * Vehicle IDs in the same order as the spinner entries, so spinner position i maps to
     * vehicleListId.get(i); it stays null until setDropDownListToSpinner gets a non-null list.
     */
    private List<Long> vehicleListId;
    private long selectedVehicleId = 0;
    /**
     * Current search text; an empty string turns filtering off in setRv.
     */
    private String queryText = "";
    private String selectedVehicleRegNo = null;
    /**
     * End date shown on endDateTimeBtn, with a 0-based month.
     */
    private int mYear1, mMonth1, mDay1;
    /**
     * True while both dates are chosen; picking a start date clears it and picking an end date
     * sets it again.
     */
    private boolean endDateSet = true;
    /**
     * Rows from the last report response, kept unfiltered so setRv can refilter them for each new
     * query.
     */
    private List<ExpenseSummaryReportList> expenseSummaryReportLists = new ArrayList<>();

    /**
     * Receives the result of the vehicle search screen; on RESULT_OK the "position" extra (default
     * 0) selects that spinner row, handing the change to the spinner's selection listener.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    int position = result.getData().getIntExtra("position", 0);
                    selectVehicle.setSelection(position);
                }
            });


    public CategoryWiseExpenseReportListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onStart() {
        super.onStart();
        // Passes false and 0 to the app-wide total-count listener, as onDestroyView also does.
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.category_wise_expense_summary_report_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because getVehicles leads to setDropDownListToSpinner and
        // getData, which use the spinner and read the button texts.
        getViewIds(view);
        getVehicles();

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
        // The touch listener opens the vehicle search screen instead of relying only on the
        // spinner's own popup.
        selectVehicle.setOnTouchListener(this);

        // Get Current Date
        final Calendar c1 = Calendar.getInstance();
        mYear = c1.get(Calendar.YEAR);
        mMonth = c1.get(Calendar.MONTH);
        mDay = c1.get(Calendar.DAY_OF_MONTH);
        mHour = c1.get(Calendar.HOUR_OF_DAY);
        mMinute = c1.get(Calendar.MINUTE);

        // The end date starts as today.
        mYear1 = c1.get(Calendar.YEAR);
        mMonth1 = c1.get(Calendar.MONTH);
        mDay1 = c1.get(Calendar.DAY_OF_MONTH);

        // Formatting 1 with "00" gives "01", and parseInt turns it back into 1, so the start day
        // is always the 1st of the month.
        DecimalFormat df = new DecimalFormat("00");
        fd = Integer.parseInt(df.format(1L));


        // Calendar months are 0-based, so 1 is added for display; with month index 2 the start
        // text reads "1-3-" followed by the year.
        int startDateMonth = mMonth + 1;
        int endDateMonth = mMonth1 + 1;
        startDateTimeBtn.setText(fd + "-" + startDateMonth + "-" + mYear);
        endDateTimeBtn.setText(mDay1 + "-" + endDateMonth + "-" + mYear1);
    }

    /**
     * Day of month of the start date, set to 1 in getViewIds and changed by the start date picker.
     */
    private int fd;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the dialogs, toasts, adapters and presenters created later.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field expanded instead of as an icon.
        searchView.setIconified(false);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Tapping the search item only shows a hint toast and consumes the event.
            String searchText = " You can search by vehicle reg. no , driver name, date etc";
            CommonUtils.showToast(getContext(), searchText);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.startDateTimeBtn:
                // The picker opens on the current start date.
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                mYear = year;
                                mMonth = monthOfYear;
                                fd = dayOfMonth;
                                startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                // A new start date invalidates the end date: the button text is
                                // reset and the flag cleared, so vehicle selection and getData
                                // wait for a new end date.
                                endDateTimeBtn.setText("End Date");
                                endDateSet = false;
                                Toast.makeText(mContext, "Please select end date", Toast.LENGTH_SHORT).show();

                            }
                        }, mYear, mMonth, fd);
                // No future date can be chosen; the end picker has the same limit.
                datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog1.show();

                break;

            case R.id.endDateTimeBtn:


                DatePickerDialog datePickerDialog2 = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                mYear1 = year;
                                mMonth1 = monthOfYear;
                                mDay1 = dayOfMonth;
                                endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                endDateSet = true;
                                // Choosing an end date completes the range, so the report is
                                // requested right away.
                                getData();

                            }
                        }, mYear1, mMonth1, mDay1);
                datePickerDialog2.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog2.show();

                break;
        }
    }

    /**
     * Sends a request only when endDateSet is true and compareDates accepts the two button texts.
     * Otherwise, including when no end date is set, it shows the toast. The button texts are in
     * day-month-year form and are converted with getDateInYYYYMMDD before they go into the request
     * map.
     */
    private void getData() {

        // Dates are only compared once an end date has been chosen
        if (endDateSet && TimeDateUtils.getInstance()
                .compareDates(String.valueOf(startDateTimeBtn.getText()),
                        String.valueOf(endDateTimeBtn.getText()))) {

            // The progress bar stays visible until showExpenseSummaryReportList or showError hides
            // it.
            showProgress();

            HashMap<String, String> map = new HashMap<>();
            map.put("branchID", SharedPreferenceHelper.getInstance().getBranchId());
            map.put("companyID", SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("vendorID", SharedPreferenceHelper.getInstance().getVendorId());

            String sDate = TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText()));
            String eDate = TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText()));

            map.put("startDate", sDate);
            map.put("endDate", eDate);

            // A new presenter replaces the field on each request, and no further call is made on
            // it here; the reply is handled by the view callbacks.
            presenter = new CategoryWiseExpenseReportListPresenterImpl(mContext, this,
                    new CategoryWiseExpenseReportListInteractorImpl(),
                    map, "http://api.example:8080/VtsGpsTracker/getCategoryWiseExpense",
                    GET_CATEGORY_WISE_EXPENSE);

        } else {
            CommonUtils.showToast(mContext, "Start date should not be greater than end date");
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes both the spinner adapter and vehicleListId, which
        // setDropDownListToSpinner builds in the same loop, so the two stay aligned.
        selectedVehicleRegNo = adapterView.getItemAtPosition(i).toString();
        selectedVehicleId = vehicleListId.get(i);

        // Only redraws the rows already stored; no new request is sent.
        if (endDateSet) {
            setRv();

        } else {
            CommonUtils.showToast(mContext, "Please select end date");
        }


    }


    /**
     * Returns true when the field does not match. A null or empty field counts as a non-match.
     * The comparison ignores case and spaces: query "mh 12" against "MH12AB" returns
     * false.
     */
    private boolean searchQuery(String search) {

        return search == null || search.isEmpty() || !search.toLowerCase()
                .replaceAll(" ", "")
                .contains(queryText.replaceAll(" ", "")
                        .toLowerCase());
    }

    private void setRv() {

        // A new layout manager and adapter are created on each redraw.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        vehicleExpenseSummaryListRv.setLayoutManager(linearLayoutManager);

        ArrayList<ExpenseSummaryReportList> reportLists = new ArrayList<>();

        for (ExpenseSummaryReportList list : expenseSummaryReportLists) {

            // Each shown row is a new object with seven fields copied from the source row.
            ExpenseSummaryReportList list1 = new ExpenseSummaryReportList();

            // With an empty query every row is kept.
            if (!queryText.equalsIgnoreCase("")) {

                // A row is dropped only when all four fields fail to match. A null or empty field
                // counts as not matching.
                if (searchQuery(list.getDriverName())
                        && searchQuery(list.getVehicleNo())
                        && searchQuery(list.getExpenseCategory())
                        && searchQuery(list.getExDate())) {
                    continue;
                }
            }

            list1.setExpenseId(list.getExpenseId());
            list1.setVehicleNo(list.getVehicleNo());
            list1.setDriverName(list.getDriverName());
            list1.setDriverPhone(list.getDriverPhone());
            list1.setExpenseCategory(list.getExpenseCategory());
            list1.setExpenseAmount(list.getExpenseAmount());
            list1.setExDate(list.getExDate());

            reportLists.add(list1);

        }

        // The empty-state view also shows before any rows have arrived, because the stored list
        // starts empty.
        if (reportLists.size() > 0) {
            noDataLL.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
        }
        VehicleExpenseSummaryReportListAdapter adapter =
                new VehicleExpenseSummaryReportListAdapter(mContext, reportLists, vehicleExpenseSummaryListRv);
        vehicleExpenseSummaryListRv.setAdapter(adapter);


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting only stores the text with spaces removed and does not redraw; the next setRv
        // call uses it. Returning false leaves the SearchView's default handling.
        queryText = s.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Queries of one or two characters clear the filter and redraw every row. Three or more
        // characters filter.
        if (s.length() > 2) {
            queryText = s;
            setRv();
        } else {
            queryText = "";
            setRv();
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Only ACTION_DOWN opens the search screen, so one touch sequence launches it once;
        // returning false does not consume the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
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

    /**
     * Orders vehicles by registration number with String.compareTo, which is case-sensitive, so
     * uppercase letters sort before lowercase.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList vehicle1, VehicleDropDownDetailsList vehicle2) {
            return vehicle1.getRegistrationNumber().compareTo(vehicle2.getRegistrationNumber());
        }
    }

    @Override
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        // Sorts the list, caches it in the session under "vehicleDropDownList" so later
        // getVehicles calls skip the network, then fills the spinner. A null or empty list does
        // none of this, so getData is not reached either.
        hideProgress();

        List<VehicleDropDownDetailsList> vehicleDropDownDetailsLists =
                vehicleDropDownData.getData();
        if (vehicleDropDownDetailsLists != null &&
                vehicleDropDownDetailsLists.size() > 0) {
            Collections.sort(vehicleDropDownDetailsLists, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", vehicleDropDownDetailsLists);
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) vehicleDropDownDetailsLists);
        }
    }


    private void getVehicles() {

        // A cached list fills the spinner at once, with no progress bar and no request.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> vehicleDropDownDetailsLists =
                    (ArrayList<VehicleDropDownDetailsList>) SessionManager
                            .RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(vehicleDropDownDetailsLists);

        } else {
            showProgress();

            HashMap<String, String> serviceParams = new HashMap<>();

            serviceParams.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            serviceParams.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            serviceParams.put("vendor_id",SharedPreferenceHelper.getInstance().getVendorId());

            // The dropdown reply is handled by showVehicleDropDownData, and an error by showError.
            presenter = new CategoryWiseExpenseReportListPresenterImpl(mContext,
                    this, new CategoryWiseExpenseReportListInteractorImpl(),
                    serviceParams, "http://api.example:8080/VtsGpsTracker/getDropdownList",
                    GET_VEHICLE_DROP_DOWN_LIST);

        }
    }

    /**
     * Builds the ID list and the registration-number labels in the same loop so their positions
     * match. A null list leaves the spinner unchanged, but getData still runs.
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> vehicleDetailsList) {

        hideProgress();

        if (vehicleDetailsList != null) {
            vehicleListId = new ArrayList<>();

            List<String> dropDownList = new ArrayList<>();

            for (int i = 0; i < vehicleDetailsList.size(); i++) {

                vehicleListId.add(vehicleDetailsList.get(i).getVehicleId());
                dropDownList.add(String.valueOf(vehicleDetailsList.get(i).getRegistrationNumber()));
            }

            ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.spinner_layout, R.id.vehicleSpinnerTv, dropDownList);
            selectVehicle.setAdapter(adapter);
        }

        // Runs on both the cached and the network path, so the first report uses the default range
        // from the 1st of the month to today.
        getData();

    }


    @Override
    public void showError(int serviceId, VolleyError error) {
        // On an error only the progress bar is hidden; the spinner and the stored rows keep their
        // previous contents.
        hideProgress();
    }


    @Override
    public void showExpenseSummaryReportList(List<ExpenseSummaryReportList> reportLists) {
        hideProgress();
        // The new rows replace the old ones entirely before the list is redrawn.
        this.expenseSummaryReportLists = reportLists;
        setRv();
    }
}
