/*
 * Shows a vehicle start/stop report as a filterable list for a chosen vehicle and date range. The
 * vehicle spinner is filled from a session cache or from a dropdown request. A new report request
 * goes out when the end date is picked, or when a vehicle is selected while the end date is set.
 * Both requests go through a new presenter that has this fragment as its view, and results come
 * back through the view callbacks below. Each response or search change rebuilds the list from
 * startStopReportList, filtered by queryText. The endDateSet flag blocks fetching between choosing
 * a start date and choosing an end date.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_STARTSTOP_DETAILED;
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
import rallalor.com.vts.adapter.VehicleStartStopReportAdapter;
import rallalor.com.vts.adapter_models.VehicleStartStopReportModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.VehicleStartStopReportListContract;
import rallalor.com.vts.model.SsdArr;
import rallalor.com.vts.model.StartStopReport;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.VehicleStartStopReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.VehicleStartStopReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class VehicleStartStopReportFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        VehicleStartStopReportListContract.VehicleStartStopReportListView, androidx.appcompat.widget.SearchView.OnQueryTextListener, View.OnTouchListener {

    /**
     * Host context captured in onAttach; used for the spinner adapter, date dialogs and toasts.
     */
    private Context context;
    private VehicleStartStopReportListContract.VehicleStartStopReportListPresenter vehicleStartStopReportListPresenter;
    private Button startDateTimeBtn, endDateTimeBtn;
    private Spinner selectVehicle;
    /**
     * Start-date picker state; mMonth is the 0-based Calendar month, so display adds 1.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * End-date picker state, seeded with today and overwritten by each end-date pick.
     */
    private int mYear1, mMonth1, mDay1;
    /**
     * Start day of month: 1 by default, then the last day picked in the start dialog, which
     * reopens on it.
     */
    private int fd;
    private ArrayList<VehicleDropDownDetailsList> allVehiclesDropDownList;
    /**
     * Vehicle ids in the same order as the spinner's registration numbers, so index i in both
     * refers to one vehicle.
     */
    private List<Long> vehicleListId;
    /**
     * Text of the spinner's current item; null until the first selection.
     */
    private String selectedVehicle = null;
    private RecyclerView vehicleStartStopRv;
    private LinearLayout progressBarLL, noDataLL;
    /**
     * Active search text; an empty string means no filtering.
     */
    private String queryText = "";
    private List<SsdArr> startStopReportList = new ArrayList<>();
    /**
     * False after a start date is chosen and until an end date is chosen; while false, a vehicle
     * selection only shows a toast.
     */
    private boolean endDateSet = true;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // The returned position becomes the spinner selection, which goes through
                    // onItemSelected like a manual choice; with no extra it falls back to 0.
                    int position = data.getIntExtra("position", 0);
                    selectVehicle.setSelection(position);
                }
            });


    /**
     * Passes false and 0 to the shared count listener, where the vendor list passes true and its
     * row count.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.start_stop_report_fragment, container, false);

        return rootView;
    }

    /**
     * Without setHasOptionsMenu(true), onCreateOptionsMenu below would not be called, and the
     * search box would not be wired.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Expands the search view at once and sends its text events to onQueryTextSubmit and
     * onQueryTextChange.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound first, because getVehicles may call showProgress or fill the spinner
        // straight away.
        generateViewIds(view);

        getVehicles();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Fills the vehicle spinner, using the list cached in the session when present, otherwise
     * requesting it from the server.
     */
    private void getVehicles() {
        // Cache hit: no request and no progress bar; the cache is written by showVehicleDropDown.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> vehicleDropDownDetailsList =
                    (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");

            setDropDownListToSpinner(vehicleDropDownDetailsList);
        } else {
            showProgress();
            HashMap<String, String> details = new HashMap<>();
            details.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            details.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            details.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            String url = "http://tracker.example:8080/VtsGpsTracker/getDropdownList";

            // Request type GET_VEHICLE_DROP_DOWN_LIST; the sorted result comes back through
            // showVehicleDropDown.
            vehicleStartStopReportListPresenter = new VehicleStartStopReportListPresenterImpl(getContext(),
                    this, new VehicleStartStopReportListInteractorImpl(), details, url,
                    GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    /**
     * Builds the parallel id and registration-number lists and binds the numbers to the spinner; a
     * null list only hides the progress bar.
     */
    public void setDropDownListToSpinner(ArrayList<VehicleDropDownDetailsList> allVehiclesDropDownList) {
        hideProgress();
        if (allVehiclesDropDownList != null) {
            vehicleListId = new ArrayList<>();
            List<String> vehicleRegNo = new ArrayList<>();

            for (int i = 0; i < allVehiclesDropDownList.size(); i++) {
                // The vehicle id goes through Long.valueOf and the registration number through
                // String.valueOf, keeping positions aligned with the spinner rows.
                vehicleListId.add(Long.valueOf(allVehiclesDropDownList.get(i).getVehicleId()));
                vehicleRegNo.add(String.valueOf(allVehiclesDropDownList.get(i).getRegistrationNumber()));
            }

            //dropdown list
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicleRegNo);
            // Setting an adapter gives the spinner an initial selection, which reaches
            // onItemSelected and can start the first report.
            selectVehicle.setAdapter(spinnerAdapter);
        }
    }

    /**
     * Opens a date dialog for the start or the end button; only the end dialog triggers a fetch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startDateTimeBtn:
                // Opens on mYear, mMonth and fd, so the first open shows day 1 of the current
                // month.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;

                                startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                // Choosing a start date marks the range incomplete and resets the
                                // end button text, so no report is fetched until an end date is
                                // picked.
                                endDateSet = false;
                                endDateTimeBtn.setText("End Date");

                                Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();

                                fd = dayOfMonth;


                            }
                        }, mYear, mMonth, fd);

                // Dates after now cannot be chosen; the same limit is set on the end dialog.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());


                datePickerDialog.show();
                break;

            case R.id.endDateTimeBtn:
                datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear1 = year;
                                mMonth1 = monthOfYear;
                                mDay1 = dayOfMonth;

                                endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                // Marks the range complete, so later vehicle selections fetch
                                // again.
                                endDateSet = true;

                                // Fetches right away with the new end date and the current
                                // vehicle.
                                getStartStopReport();

                            }
                        }, mYear1, mMonth1, mDay1);

                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();

                break;
        }
    }

    /**
     * Binds views and listeners and sets the default range: day 1 of the current month through
     * today.
     */
    private void generateViewIds(View view) {
        vehicleStartStopRv = view.findViewById(R.id.vehicleStartStopRv);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);

        startDateTimeBtn = view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn = view.findViewById(R.id.endDateTimeBtn);
        selectVehicle = view.findViewById(R.id.selectVehicle);

        endDateTimeBtn.setOnClickListener(this);
        startDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);

        /**set current date as default**/
        final Calendar c = Calendar.getInstance();
        // mDay, mHour and mMinute are set here; the start dialog opens on fd rather than mDay.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);


        // Formatting 1 gives "01", and parsing that back gives fd = 1.
        DecimalFormat fmt = new DecimalFormat("00");
        fd = Integer.parseInt(fmt.format(1));

        // Calendar months are 0-based, so month index 2 is displayed as 3.
        int startMonth = mMonth + 1;
        int endMonth = mMonth1 + 1;

        // Button text uses d-M-yyyy with no padding, for example 1-3 for the first of the third
        // month; getStartStopReport reads the dates back from this text.
        startDateTimeBtn.setText(fd + "-" + startMonth + "-" + mYear);
        endDateTimeBtn.setText(mDay1 + "-" + endMonth + "-" + mYear);

    }

    /**
     * Rebuilds the adapter from startStopReportList on every call, keeping a row only when the
     * search matches it.
     */
    private void setRv() {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
        vehicleStartStopRv.setLayoutManager(mlayoutManager);
        ArrayList<VehicleStartStopReportModel> list = new ArrayList<>();
        if (startStopReportList != null) {
            for (SsdArr ssdArr : startStopReportList) {
                VehicleStartStopReportModel vehicleStartStopReportModel = new VehicleStartStopReportModel();
                // A row passes when any of driver name, vehicle number, started moving, stopped
                // moving or stopped until contains the query. searchQuery returns true on no
                // match, so each negated term means "this field matches".
                if (!queryText.equalsIgnoreCase("")) {
                    if (!searchQuery(ssdArr.getDriverName())
                            || !searchQuery(ssdArr.getVehicleNo())
                            || !searchQuery(ssdArr.getStartedMoving())
                            || !searchQuery(ssdArr.getStoppedMoving())
                            || !searchQuery(ssdArr.getStoppedUntil())) {
                        vehicleStartStopReportModel.setDriverName(ssdArr.getDriverName());
                        vehicleStartStopReportModel.setStartedMovingTime(ssdArr.getStartedMoving());
                        vehicleStartStopReportModel.setStoppedMovingTime(ssdArr.getStoppedMoving());
                        vehicleStartStopReportModel.setStoppedTill(ssdArr.getStoppedUntil());
                        vehicleStartStopReportModel.setStoppedTime(ssdArr.getStoppedTime());
                        vehicleStartStopReportModel.setVehicleRegNo(ssdArr.getVehicleNo());
                        vehicleStartStopReportModel.setTransitTime(ssdArr.getTransitTIme());

                        list.add(vehicleStartStopReportModel);
                    }
                } else {
                    vehicleStartStopReportModel.setDriverName(ssdArr.getDriverName());
                    vehicleStartStopReportModel.setStartedMovingTime(ssdArr.getStartedMoving());
                    vehicleStartStopReportModel.setStoppedMovingTime(ssdArr.getStoppedMoving());
                    vehicleStartStopReportModel.setStoppedTill(ssdArr.getStoppedUntil());
                    vehicleStartStopReportModel.setStoppedTime(ssdArr.getStoppedTime());
                    vehicleStartStopReportModel.setVehicleRegNo(ssdArr.getVehicleNo());
                    vehicleStartStopReportModel.setTransitTime(ssdArr.getTransitTIme());

                    list.add(vehicleStartStopReportModel);
                }
            }
        }

        // Shows the no-data view when the response was empty or nothing matched the search.
        if (list.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }

        VehicleStartStopReportAdapter vehicleStartStopReportAdapter = new VehicleStartStopReportAdapter(getContext(), vehicleStartStopRv, list);
        vehicleStartStopRv.setAdapter(vehicleStartStopReportAdapter);
        vehicleStartStopReportAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the chosen registration number and fetches only when the date range is complete.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectedVehicle = adapterView.getItemAtPosition(i).toString();
        if (endDateSet) {
            getStartStopReport();
        } else {
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Reads both dates back from the button texts, checks their order with TimeDateUtils, and
     * sends the report request.
     */
    private void getStartStopReport() {
        String startDate = String.valueOf(startDateTimeBtn.getText());
        String endDate = String.valueOf(endDateTimeBtn.getText());

        boolean isDateValid = TimeDateUtils.getInstance().compareDates(startDate, endDate);
        if (isDateValid) {
            showProgress();
            HashMap<String, String> details = new HashMap<>();
            details.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
            // Converts the displayed d-M-yyyy text to the server's date format through
            // TimeDateUtils.
            details.put("fromDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(startDateTimeBtn.getText())));
            details.put("toDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(String.valueOf(endDateTimeBtn.getText())));
            details.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
            // "All vehicles" (case-insensitive) is sent as an empty Vehicle_No. Any other
            // selection is sent as is, and null stays null.
            if (selectedVehicle != null) {
                if (selectedVehicle.equalsIgnoreCase("All vehicles")) {
                    details.put("Vehicle_No", "");
                } else {
                    details.put("Vehicle_No", selectedVehicle);
                }
            } else {
                details.put("Vehicle_No", selectedVehicle);
            }
            String url = "http://tracker.example:8080/VtsGpsTracker/getStartStopDetailedV2/preview";

            // Request type GET_STARTSTOP_DETAILED; the rows come back through
            // setStartStopReportRv.
            vehicleStartStopReportListPresenter = new VehicleStartStopReportListPresenterImpl(getContext(),
                    this, new VehicleStartStopReportListInteractorImpl(), details, url, GET_STARTSTOP_DETAILED);
        } else {
            // Shown when compareDates rejects the range; no request is made.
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

    /**
     * Replaces the cached rows with the response, then redraws them under the current search.
     */
    @Override
    public void setStartStopReportRv(StartStopReport startStopReport) {
        hideProgress();
        startStopReportList = startStopReport.getSsdArr();
        setRv();
    }

    @Override
    public void showError(int statusCode, VolleyError volleyError) {
        hideProgress();
    }

    /**
     * Sorts the vehicles by registration number and caches them under the key getVehicles checks.
     * It fills the spinner only for a non-empty list, so an empty response only hides the progress
     * bar.
     */
    @Override
    public void showVehicleDropDown(VehicleDropDownData vehicleDropDownData) {
        hideProgress();
        List<VehicleDropDownDetailsList> al = vehicleDropDownData.getData();
        if (al != null && al.size() > 0) {
            Collections.sort(al, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", al);
            setDropDownListToSpinner((ArrayList<VehicleDropDownDetailsList>) al);
        }
    }

    /**
     * Returns true for "no match": null, empty, or not containing the query once spaces are
     * removed from both and the case is ignored. For example, the query "AB 12" matches "ab12cd".
     */
    private boolean searchQuery(String item) {
        return item == null || item.isEmpty() || !item.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            Toast.makeText(getContext(), " You can search by vehicle reg. no, driver name", Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    /**
     * Only stores the query with its spaces removed and does not redraw; rows are rebuilt in
     * onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        query = query.replaceAll(" ", "");
        queryText = query;
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Texts of up to 2 characters clear the filter: "ab" shows every row, while "abc" filters
        // them.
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
        // Pressing the spinner opens the vehicle search screen; returning false still lets the
        // spinner handle the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        return false;
    }

    /**
     * Orders vehicles by the compareTo of their registration numbers; used before the list is
     * cached.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList one, VehicleDropDownDetailsList two) {
            return one.getRegistrationNumber().compareTo(two.getRegistrationNumber());
        }
    }
}
