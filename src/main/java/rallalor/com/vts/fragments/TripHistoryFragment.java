/*
 * Shows the trips of one chosen vehicle between a start date and an end date. On view creation it
 * binds the views, sets the start date to the first of the current month and the end date to
 * today, and then loads the vehicle list. That list comes from the session cache when present,
 * otherwise from a presenter request whose answer arrives in showVehicleDropDownData. A trip query
 * runs from getTripHistory when an end date is picked, or when the spinner selection changes while
 * endDateSet is true. The query checks the date order, builds request parameters and hands them to
 * a new presenter, whose results come back through setTripHistoryRv or showError. vehicleListId
 * runs parallel to the spinner entries, so a spinner position is also an index into it.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIPHISTORYLIST;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_DROP_DOWN_LIST;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import rallalor.com.vts.adapter.TripHistoryAdapter;
import rallalor.com.vts.adapter_models.TripHistoryModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.TripHistoryListContract;
import rallalor.com.vts.model.TripHistory;
import rallalor.com.vts.model.TripHistoryList;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.TripHistoryListInteractorImpl;
import rallalor.com.vts.presentation_layers.TripHistoryListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.TimeDateUtils;

public class TripHistoryFragment extends Fragment implements View.OnClickListener, TripHistoryListContract.TripHistoryListView,
        AdapterView.OnItemSelectedListener, View.OnTouchListener {
    private Button startDateTimeBtn, endDateTimeBtn;
    /**
     * Start date parts: fd is the day and mMonth is zero-based, as Calendar and DatePickerDialog
     * use it.
     */
    private int mYear, mMonth, mDay, fd, mHour, mMinute;
    /**
     * End date parts, also with a zero-based month.
     */
    private int mYear1, mMonth1, mDay1;
    private RecyclerView recyclerView;
    private Context context;
    private Spinner selectVehicle;
    private Long selectedId;
    private LinearLayout progressBarLL, noDataLL;
    /**
     * Vehicle ids in the same order as the spinner names. It stays null until
     * setDropDownListToSpinner runs.
     */
    private List<Long> vehicleListId;
    private TripHistoryListPresenterImpl tripHistoryListPresenter;
    private long vehicleId;
    private boolean isStartDateSet;
    private boolean isEndDateSet;
    /**
     * Starts true because the default end date (today) is already shown. Picking a start date sets
     * it false until a new end date is picked, and onItemSelected refuses to query while it is
     * false.
     */
    private boolean endDateSet = true;

    @Override
    public void onStart() {
        super.onStart();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.trip_history_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, since getVehicles may call showProgress and
        // setDropDownListToSpinner, which use progressBarLL and selectVehicle.
        generateViewIds(view);
        getVehicles();
    }

    private void getVehicles() {
        // On a cache hit no request is made. The cached list was already sorted by
        // showVehicleDropDownData.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> vehicleDropDownDetailsList = (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(vehicleDropDownDetailsList);
        } else {
            // The progress view stays visible until showVehicleDropDownData or showError hides it.
            showProgress();
            HashMap<String, String> data = new HashMap<>();
            data.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            data.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            data.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            // The presenter gets this fragment as its view along with the parameter map and the
            // request type. No other call is made on it in this class.
            tripHistoryListPresenter = new TripHistoryListPresenterImpl(getContext(), this, new TripHistoryListInteractorImpl(), data, "http://vtswebservices.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }
    }

    private void generateViewIds(View view) {
        selectVehicle = view.findViewById(R.id.selectVehicle);
        recyclerView = view.findViewById(R.id.tripHistoryRV);
        TextView vehicleSpinnerTv = view.findViewById(R.id.vehicleSpinnerTv);
        startDateTimeBtn= view.findViewById(R.id.startDateTimeBtn);
        endDateTimeBtn= view.findViewById(R.id.endDateTimeBtn);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
        startDateTimeBtn.setOnClickListener(this);
        endDateTimeBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);

        // Start and end parts are both read from this single Calendar, so at first they describe
        // the same moment.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        // Formatting 1 with "00" gives "01", and parseInt turns that back into 1, so fd is always
        // 1 here and the start date defaults to the first day of the current month.
        DecimalFormat dateFormatter = new DecimalFormat("00");
        String formattedFirstDayOfTheMonth = dateFormatter.format(1);
        fd = Integer.parseInt(formattedFirstDayOfTheMonth);
        // Adding 1 turns the zero-based month into the calendar month for display.
        int firstMonthValue = mMonth + 1;
        int lastMonthValue = mMonth1 + 1;

        // set date to buttons
        String fromDate = fd + "-" + firstMonthValue + "-" + mYear;
        // Text is day-month-year with no zero padding. For example, on day 15 of month index 2 of
        // year Y, the buttons read "1-3-Y" and "15-3-Y". getTripHistory later parses this same
        // button text.
        String endDate = mDay1 + "-" + lastMonthValue + "-" + mYear1;
        startDateTimeBtn.setText(fromDate);
        endDateTimeBtn.setText(endDate);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.startDateTimeBtn) {
            // context is the one stored in onAttach. A new start date blanks the end button and
            // clears endDateSet, so the user has to pick an end date again before any query runs.
            DatePickerDialog fromDatePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
                fd = dayOfMonth;
                mYear = year;
                mMonth = monthOfYear;
                startDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                endDateTimeBtn.setText("End Date");
                endDateSet = false;
                Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
            }, mYear, mMonth, fd);
            // Dates after the current moment cannot be chosen.
            fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            fromDatePickerDialog.show();
        } else if (id == R.id.endDateTimeBtn) {
            DatePickerDialog toDatePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // Storing the picked parts makes the next end dialog open on them. The trip
                    // query then runs straight away.
                    mDay1 = dayOfMonth;
                    mYear1 = year;
                    mMonth1 = monthOfYear;
                    endDateTimeBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    endDateSet = true;
                    getTripHistory();
                }
            }, mYear1, mMonth1, mDay1);
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        }
    }

    private void getTripHistory() {
        // The selected spinner position indexes vehicleListId. With no selection the vehicle id
        // sent is 0.
        long vehicleId = selectVehicle.getSelectedItem() != null ? vehicleListId.get(selectVehicle.getSelectedItemPosition()) : 0;
        // Date order is checked on the button text, so both buttons must hold parseable dates
        // here.
        boolean isValidDate = TimeDateUtils.getInstance()
                .compareDates(String.valueOf(startDateTimeBtn.getText()), String.valueOf(endDateTimeBtn.getText()));
        if (isValidDate) {
            showProgress();
            HashMap<String, String> data = new HashMap<>();
            data.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            data.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            data.put("vehicle_id", String.valueOf(vehicleId));
            // The displayed day-month-year text is converted into the request's date form.
            String startDate = TimeDateUtils.getInstance().getDateInYYYYMMDD(startDateTimeBtn.getText().toString());
            String endDate = TimeDateUtils.getInstance().getDateInYYYYMMDD(endDateTimeBtn.getText().toString());
            data.put("startDate", startDate);
            data.put("endDate", endDate);
            // Each query builds a new presenter, which replaces the reference to the previous one.
            tripHistoryListPresenter = new TripHistoryListPresenterImpl(getContext(), this, new TripHistoryListInteractorImpl(), data, "http://vtswebservices.example:8080/VtsGpsTracker/getTripHistory1", GET_TRIPHISTORYLIST);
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
    public void showError(int type, VolleyError ex) {
        // Errors only hide the progress view and show no message. After a failed vehicle request
        // nothing is cached, so the next visit asks again.
        hideProgress();
    }

    @Override
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        hideProgress();
        // When the data list is null, the spinner is left unchanged and nothing is cached.
        List<VehicleDropDownDetailsList> vehicleDropDownDetailsLists = vehicleDropDownData.getData();
        if (vehicleDropDownDetailsLists != null) {
            // Sorting happens before caching, so cached and freshly loaded lists share the same
            // alphabetical order by registration number.
            Collections.sort(vehicleDropDownDetailsLists, new SortVehiclesAlpha());
            SessionManager.SaveData("vehicleDropDownList", vehicleDropDownDetailsLists);
            setDropDownListToSpinner(vehicleDropDownDetailsLists);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // A missing "position" extra falls back to 0. Changing the selection then
                    // reaches onItemSelected and may start a query.
                    int selectedPosition = data.getIntExtra("position", 0);
                    selectVehicle.setSelection(selectedPosition);
                }
            });

    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> vehicleDropDownDetailsLists) {
        hideProgress();
        if (vehicleDropDownDetailsLists != null) {
            // Both lists are rebuilt from scratch on each call, so vehicleListId.get(i) and the
            // name at spinner position i always describe the same vehicle.
            vehicleListId = new ArrayList<>();
            for (int i = 0; i < vehicleDropDownDetailsLists.size(); i++) {
                vehicleListId.add(vehicleDropDownDetailsLists.get(i).getVehicleId());
            }
            List<String> vehicleNames = new ArrayList<>();
            for (int i = 0; i < vehicleDropDownDetailsLists.size(); i++) {
                // String.valueOf turns a null registration number into the text "null" rather than
                // failing.
                vehicleNames.add(String.valueOf(vehicleDropDownDetailsLists.get(i).getRegistrationNumber()));
            }

            ArrayAdapter<String> vehicleAdapter = new ArrayAdapter<String>(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicleNames);
            // Setting an adapter makes the spinner select its first entry and report it through
            // onItemSelected. That runs the first trip query with the default dates.
            selectVehicle.setAdapter(vehicleAdapter);
        }
    }

    @Override
    public void setTripHistoryRv(TripHistory tripHistory) {
        hideProgress();
        // Only trips with both a start and an end time get date and time fields. The others keep
        // those fields unset.
        List<TripHistoryList> tripHistoryLists = tripHistory.getTripPlannerList1();
        ArrayList<TripHistoryModel> models = new ArrayList<>();
        if (tripHistoryLists != null && tripHistoryLists.size() > 0) {
            for (TripHistoryList tripHistoryList : tripHistoryLists) {
                TripHistoryModel model = new TripHistoryModel();
                String startTime = tripHistoryList.getStartTime();
                String endTime = tripHistoryList.getEndTime();
                if (startTime != null && endTime != null) {
                    model.setStartDate(TimeDateUtils.getInstance().getDate(startTime));
                    model.setStartTime(TimeDateUtils.getInstance().getTime(startTime));
                    model.setEndDate(TimeDateUtils.getInstance().getDate(endTime));
                    model.setEndTime(TimeDateUtils.getInstance().getTime(endTime));
                }
                model.setPolyline(tripHistoryList.getPolyline());
                model.setStartAddress(tripHistoryList.getSourceAddress());
                model.setEndAddress(tripHistoryList.getDestinationAddress());
                // The model's driver field is filled from getVehicleName, passed through
                // String.valueOf.
                model.setDriverDlNo(String.valueOf(tripHistoryList.getVehicleName()));
                model.setVehicleRegNo(tripHistoryList.getRegistrationNumber());
                models.add(model);
            }
        }
        // A null or empty result shows the no-data view. The empty model list is still handed to
        // the adapter, which clears any earlier rows.
        if (models.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        setTripHistoryRecyclerView(models);
    }

    private void setTripHistoryRecyclerView(ArrayList<TripHistoryModel> models) {
        // Every result gets a new layout manager and adapter rather than an update to the existing
        // ones.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        TripHistoryAdapter tripHistoryAdapter = new TripHistoryAdapter(models, recyclerView, getContext());
        recyclerView.setAdapter(tripHistoryAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selections made after a new start date but before a new end date only show a reminder.
        if (endDateSet) {
            getTripHistory();
        } else {
            Toast.makeText(context, "Please select end date", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the spinner opens the vehicle search screen, whose result sets the selection
        // through searchVehiclesLauncher. Returning false leaves the touch unconsumed, so the
        // spinner's own handling still runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        return false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Orders vehicles by comparing registration numbers with String.compareTo, which is
     * case-sensitive. A null registration number throws a NullPointerException while sorting.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        @Override
        public int compare(VehicleDropDownDetailsList o1, VehicleDropDownDetailsList o2) {
            return o1.getRegistrationNumber().compareTo(o2.getRegistrationNumber());
        }
    }
}
