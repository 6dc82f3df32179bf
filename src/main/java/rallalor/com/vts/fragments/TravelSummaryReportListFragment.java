/*
 * Shows monthly kilometre figures per vehicle and driver, filtered by the vehicle chosen in a
 * spinner, a report month and a text query. On view creation the vehicle list is loaded from the
 * session cache or fetched through a presenter, then bound to the spinner. Picking a vehicle or a
 * month runs getData, which builds request params and a new presenter. The fetched rows come back
 * through showTravelSummaryReport and are kept in travelSummaryKms. setRv renders them through the
 * search filter, so query changes re-filter without a new request. The endDateSet flag blocks
 * fetching between choosing a start date and choosing a month.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRAVEL_SUMMARY;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import rallalor.com.vts.adapter.TravelSummaryReportListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.TravelSummaryReportListContract;
import rallalor.com.vts.model.TravelSummaryKm;
import rallalor.com.vts.model.TravelSummaryReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.TravelSummaryReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.TravelSummaryReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;
import rallalor.com.vts.utils.monthpicker.MonthPickerDialog;

public class TravelSummaryReportListFragment extends Fragment implements TravelSummaryReportListContract.TravelSummaryReportListView, View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, SearchView.OnQueryTextListener {
    private Context mContext;
    /**
     * Day of month for the start date picker; set to 1 at view setup and replaced by the day
     * picked in the start date dialog.
     */
    private int fd;
    private Button startDateTimeBtn;
    private Button endDateTimeBtn;
    private int mDay, mHour, mMinute, mDay1, mMonth1, mYear1;
    private int mMonth;
    private int mYear;
    private TravelSummaryReportListPresenterImpl presenter;
    private LinearLayout progressBarLL;
    private Spinner selectVehicle;
    /**
     * Vehicle ids kept in the same order as the spinner entries, so a spinner position indexes
     * straight into this list.
     */
    private List<Long> vehicleListId;
    private long selectedVehicleId = 0;
    private RecyclerView travelSummaryReportRv;
    private LinearLayout noDataLL;
    private String queryText = "";
    /**
     * Registration number of the spinner's current entry, sent as "vehicleNo"; null until the
     * first selection.
     */
    private String selectedVehicleRegNo = null;
    /**
     * False from picking a start date until a month is picked; while false, getData and vehicle
     * selection show a toast instead of fetching.
     */
    private boolean endDateSet = true;
    /**
     * Report month as one-based month and year without padding, e.g. "3-Y" for March; getData
     * prefixes "1-" to it to form the start date.
     */
    private String endDate1 = "";
    /**
     * Rows from the last successful fetch; setRv never changes it and only reads it to build the
     * filtered list.
     */
    private List<TravelSummaryKm> travelSummaryKms = new ArrayList<>();
    // Picks the spinner position chosen in the vehicle search screen
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Falls back to position 0, the first spinner entry, when the "position" extra
                    // is absent.
                    int position = result.getData().getIntExtra("position", 0);
                    // When the position differs from the current one, the spinner calls
                    // onItemSelected, which re-filters and refetches for the new vehicle.
                    selectVehicle.setSelection(position);
                }
            });


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.travel_summary_report_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        // Runs after getViewIds because the spinner and progress layout must already be bound
        // before the list is shown or requested.
        getVehicles();
    }


    private void getViewIds(@NonNull View view) {
        travelSummaryReportRv = view.findViewById(R.id.travelSummaryReportRv);
        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        // One Calendar snapshot seeds both the start fields (mYear, mMonth, mDay) and the end
        // month fields (mYear1, mMonth1, mDay1) with today.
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
        // df.format(1L) gives "01" and parseInt turns it back into 1, so the start date always
        // opens on the first of the current month.
        fd = Integer.parseInt(df.format(1L));
        // Calendar.MONTH is zero-based, so January gives i = 1 and the start button shows "1-1-Y".
        int i = mMonth + 1;
        int j = mMonth1 + 1;
        startDateTimeBtn.setText(fd + "-" + i + "-" + mYear);
        endDate1 = j + "-" + mYear1;
        // getMonthForInt takes the zero-based month as Calendar gives it, while endDate1 above
        // holds the one-based number.
        endDateTimeBtn.setText(TimeDateUtils.getInstance().getMonthForInt(mMonth1) + "-" + mYear1);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem mSearchMenuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) mSearchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Only a hint toast; the actual filtering happens through onQueryTextChange.
                Toast.makeText(getContext(), " You can search by vehicle reg. no , driver name, date or driver contact etc", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startDateTimeBtn:
                // Opens on the last chosen start date, or on the first of the current month before
                // any pick.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                // Stores the picked day so the dialog reopens on it next time.
                                fd = dayOfMonth;
                                startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                // A new start date invalidates the shown month: the end button is
                                // reset and fetching stays blocked until a month is picked.
                                endDateTimeBtn.setText("End Date");
                                endDateSet = false;
                                Toast.makeText(mContext, "Please select end date", Toast.LENGTH_SHORT).show();

                            }
                        }, mYear, mMonth, fd);
                // No dates after today
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.endDateTimeBtn:
                // The month picker opens on the month and year of the start date, limited to
                // months from 1990 up to the current month.
                new MonthPickerDialog.Builder(getContext(), new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        Log.i("monthpicker", selectedMonth + " " + selectedYear);
                        endDateTimeBtn.setText(TimeDateUtils.getInstance().getMonthForInt(selectedMonth) + "-" + selectedYear);
                        // selectedMonth is used zero-based for the label and shifted by one here,
                        // so a picked March stores "3-Y".
                        endDate1 = (selectedMonth + 1) + "-" + selectedYear;
                        endDateSet = true;
                        // Picking a month is what unblocks and triggers the fetch for the vehicle
                        // already selected.
                        getData();
                    }
                }, mYear, mMonth)
                        .setActivatedMonth(mMonth)
                        .setMinYear(1990)
                        .setActivatedYear(mYear)
                        .setTitle("Select trading month")
                        .setMaxMonth(Calendar.getInstance().get(Calendar.MONTH))
                        .setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
                        .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                            @Override
                            public void onMonthChanged(int selectedMonth) {
                                Log.i("monthpicker", selectedMonth + " ");
                            }
                        })
                        .setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
                            @Override
                            public void onYearChanged(int selectedYear) {
                                Log.i("monthpicker", " " + selectedYear);
                            }
                        })
                        .build()
                        .show();

                break;
        }
    }

    private void getData() {

        // Guards against fetching while a start date has been picked but no month yet.
        if (endDateSet) {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            // Null until the spinner has made its first selection.
            params.put("vehicleNo", selectedVehicleRegNo);
            params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            // The start date is always the first day of the chosen month: endDate1 "3-Y" becomes
            // "1-3-Y" before conversion to year-month-day form.
            params.put("startDate", TimeDateUtils.getInstance().getDateInYYYYMMDD("1-" + endDate1));
            // Replaces the presenter field; rows come back through showTravelSummaryReport and
            // failures through showError, which both hide the progress layout.
            presenter = new TravelSummaryReportListPresenterImpl(mContext, this, new TravelSummaryReportListInteractorImpl(),
                    params, "http://tracker.example:8080/VtsGpsTracker/getKMSummaryV2", GET_TRAVEL_SUMMARY);
        } else {
            Toast.makeText(mContext, "Select end date", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {

        // The spinner text is the registration number; the id comes from the parallel
        // vehicleListId at the same position.
        selectedVehicleRegNo = adapter.getItemAtPosition(position).toString();
        selectedVehicleId = vehicleListId.get(position);
        if (endDateSet) {
            // Re-renders the rows already held before the new request so the current filter still
            // applies while loading.
            setRv();
            getData();
        } else {
            Toast.makeText(mContext, "Please select end date", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapter) {

    }

    // True when the value is missing or does not contain the search text
    private boolean searchQuery(String type) {
        // Spaces are dropped and case ignored on both sides: query "ab12" against "AB 12" gives
        // "ab12" contains "ab12", so this returns false, meaning the field matches.
        return type == null || type.isEmpty() || !type.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }


    private void setRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        travelSummaryReportRv.setLayoutManager(linearLayoutManager);
        ArrayList<TravelSummaryKm> searchedKms = new ArrayList<>();


        for (TravelSummaryKm t : travelSummaryKms) {
            // A row is kept when the query is empty or at least one field matches, since the
            // negated AND of six "no match" results is true as soon as one field contains the
            // query.
            if (queryText.equalsIgnoreCase("") || !(searchQuery(t.getDriverName()) && searchQuery(t.getVehicleNo()) && searchQuery(t.getDriverNo()) && searchQuery(String.valueOf(t.getMonthKms())) && searchQuery(String.valueOf(t.getTodaysKMs())) && searchQuery(String.valueOf(t.getYesterdayKMs())))) {
                // Kept rows are copied into new objects, so the adapter gets its own list and
                // objects apart from travelSummaryKms.
                TravelSummaryKm t1 = new TravelSummaryKm();
                t1.setDriverName(t.getDriverName());
                t1.setDriverNo(t.getDriverNo());
                t1.setMonthKms(t.getMonthKms());
                t1.setTodaysKMs(t.getTodaysKMs());
                t1.setVehicleNo(t.getVehicleNo());
                t1.setYesterdayKMs(t.getYesterdayKMs());
                t1.setDate(t.getDate());
                searchedKms.add(t1);
            }
        }

        // An empty result, from no data or from a query matching nothing, shows the no-data layout
        // in place of the list.
        if (searchedKms.size() > 0) {
            noDataLL.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on every call rather than updating the existing one.
        TravelSummaryReportListAdapter adapter = new TravelSummaryReportListAdapter(getContext(), searchedKms, travelSummaryReportRv);
        travelSummaryReportRv.setAdapter(adapter);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the space-stripped query without re-rendering; the list changes only through
        // onQueryTextChange.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries of one or two characters count as empty, so typing "ab" still shows every row
        // and filtering starts at the third character.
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
        // Any press on the spinner opens the vehicle search screen, whose result picks the spinner
        // position through searchVehiclesLauncher.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        // Returning false leaves the touch to the spinner's own handling as well.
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
        List<VehicleDropDownDetailsList> dropDownList = vehicleDropDownData.getData();
        // A null or empty list leaves the spinner unchanged and writes no cache, so the next view
        // creation requests the list again.
        if (dropDownList != null && dropDownList.size() > 0) {

            // Sorted by registration number with String.compareTo, which orders by character code
            // and puts upper case before lower case.
            Collections.sort(dropDownList, new SortVehiclesAlpha());

            // Caches the sorted list so getVehicles skips the request next time.
            SessionManager.SaveData("vehicleDropDownList", dropDownList);
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) dropDownList);
        }
    }

    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList a, VehicleDropDownDetailsList b) {
            return a.getRegistrationNumber().compareTo(b.getRegistrationNumber());
        }
    }

    private void getVehicles() {
        // A cached list is used as is, without showing progress or contacting the server.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            List<VehicleDropDownDetailsList> list = (List<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) list);
        } else {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            presenter = new TravelSummaryReportListPresenterImpl(mContext, this, new
                    TravelSummaryReportListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }

    }

    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> dropDownList) {
        hideProgress();
        if (dropDownList != null) {
            // Both lists are rebuilt together, keeping spinner position i tied to vehicleListId
            // index i.
            vehicleListId = new ArrayList<>();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < dropDownList.size(); i++) {
                vehicleListId.add(Long.valueOf(dropDownList.get(i).getVehicleId()));
                list.add(String.valueOf(dropDownList.get(i).getRegistrationNumber()));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_layout, R.id.vehicleSpinnerTv, list);
            // With a new non-empty adapter the spinner selects its first entry and reports it to
            // onItemSelected, which starts the first report fetch.
            selectVehicle.setAdapter(adapter);
        }
    }


    @Override
    public void showError(int statusCode, VolleyError error) {
        hideProgress();

    }


    @Override
    public void showTravelSummaryReport(TravelSummaryReport travelSummaryReport) {
        hideProgress();
        // Replaces the held rows and re-renders them through the current query.
        travelSummaryKms = travelSummaryReport.getTravelSummaryKms();
        setRv();
    }

}
