/*
 * Shows daily movement rows for one vehicle picked from a spinner, filtered by search text.
 * onViewCreated binds the views, sets the date button to today and loads the vehicle list, either
 * from the SessionManager cache or through a presenter request. The list then arrives in
 * showVehicleDropDownData, which sorts and caches it. setDropDownListToSpinner fills the spinner
 * and the parallel vehicleListId list. Each spinner selection fetches that vehicle's rows, which
 * come back in setDailyMovingList. Date changes and search text only redraw the stored rows
 * through setRv without a new request, and touching the spinner opens SearchVehiclesActivity,
 * whose returned position becomes the spinner selection.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_DATA;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.SearchVehiclesActivity;
import rallalor.com.vts.adapter.DailyMovingListAdapter;
import rallalor.com.vts.adapter_models.DailyMovingActivityList;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.DailyMovingListContract;
import rallalor.com.vts.model.DailyMoving;
import rallalor.com.vts.model.DdArr;
import rallalor.com.vts.model.VehicleDropDownData;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.model_layers.DailyMovingListInteractorImpl;
import rallalor.com.vts.presentation_layers.DailyMovingListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;

/**
 * This Fragment is used to show the Daily Moving list
 */

public class DailyMovingListFragment extends Fragment implements DailyMovingListContract.DailyMovingListView, AdapterView.OnItemSelectedListener, View.OnClickListener, SearchView.OnQueryTextListener, View.OnTouchListener {

    /**
     * Orders vehicles by String.compareTo on registration number, which is case-sensitive, so
     * every uppercase letter sorts before any lowercase one.
     */
    class SortVehiclesAlpha implements Comparator<VehicleDropDownDetailsList> {
        public int compare(VehicleDropDownDetailsList a, VehicleDropDownDetailsList b) {
            return a.getRegistrationNumber().compareTo(b.getRegistrationNumber());
        }
    }

    private Spinner selectVehicle;
    private Button dateBtn;

    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    private boolean isEndDateSet;
    /**
     * Holds the vehicle IDs in the same order as the spinner entries, so a spinner position
     * indexes straight into it. It is null until setDropDownListToSpinner first receives a
     * non-null list.
     */
    private ArrayList<Long> vehicleListId;

    private Context context;
    private RecyclerView dailyMovingListRv;
    private LinearLayout progressBarLL;
    private LinearLayout noDataLL;
    private DailyMovingListPresenterImpl dailyMovingListPresenter;
    /**
     * Starts empty so that a setRv call before any data arrives shows the no-data view instead of
     * failing.
     */
    private List<DdArr> vehicleLocationHistory = new ArrayList<>();

    /**
     * An empty string means no filter; setRv skips the match test entirely in that case.
     */
    private String queryText = "";

    /**
     * Registered as a field initializer because the activity-result launcher must be registered
     * before the fragment is started. The "position" extra falls back to 0, and a changed
     * selection reaches onItemSelected, which fetches data for the new vehicle.
     */
    private ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            int position = data.getIntExtra("position", 0);
            selectVehicle.setSelection(position);
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        // The same call is repeated in onDestroyView.
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daily_moving_list_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        getVehicles();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called for this fragment, and the search
        // view never gets its listener.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is not inflated here, so it must already contain R.id.action_search when this
        // runs.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        // Expands the search field at once instead of leaving it as an icon.
        searchView.setIconified(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Toast.makeText(getContext(), " You can search by vehicle reg. no,driver name or vehicle name", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Spaces are removed and the query is stored, but the list is not redrawn here; the filter
        // applies on the next setRv call.
        newText = newText.replaceAll(" ", "");
        queryText = newText;
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only queries longer than two characters filter the list. Shorter text resets queryText
        // and redraws the list unfiltered.
        if (newText.length() > 2) {
            queryText = newText;
            setRv();
        } else {
            queryText = "";
            setRv();
        }
        return false;
    }

    /**
     * Besides binding views, this sets the listeners and seeds mYear, mMonth and mDay from today
     * for the button text and the date picker.
     */
    private void getViewIds(View view) {
        dailyMovingListRv = view.findViewById(R.id.dailyMovingListRv);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        dateBtn = view.findViewById(R.id.dateBtn);
        dateBtn.setOnClickListener(this);
        selectVehicle.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the calendar month for the
        // button label.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        dateBtn.setText(mDay + "-" + mMonth + "-" + mYear);
        isEndDateSet = true;
    }

    private void getVehicles() {
        // A cached list was sorted before it was saved, so it can go straight to the spinner
        // without a request.
        if (SessionManager.isKeyAvailable("vehicleDropDownList")) {
            ArrayList<VehicleDropDownDetailsList> vehicleDropDownDetailsLists = (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setDropDownListToSpinner(vehicleDropDownDetailsLists);
        } else {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            map.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            // The request sends the company, branch and vendor IDs from shared preferences, and
            // GET_VEHICLE_DROP_DOWN_LIST marks which kind of request this is.
            dailyMovingListPresenter = new DailyMovingListPresenterImpl(getContext(), this,
                    new DailyMovingListInteractorImpl(), map, "http://vts.example:8080/VtsGpsTracker/getDropdownList", GET_VEHICLE_DROP_DOWN_LIST);
        }

    }

    /**
     * The selected date is not part of this request; it only reaches the adapter as the button
     * text.
     */
    private void getDailyMovingData() {
        showProgress();
        long selectedVehicle = 0;
        // With no selection the vehicle ID stays 0. Otherwise the spinner position picks the ID at
        // the same index in vehicleListId, which relies on both lists having been built in the
        // same order.
        if (selectVehicle.getSelectedItem() != null) {
            selectedVehicle = vehicleListId.get(selectVehicle.getSelectedItemPosition());
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
        map.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
        map.put("vehicleid", String.valueOf(selectedVehicle));
        dailyMovingListPresenter = new DailyMovingListPresenterImpl(getContext(), this,
                new DailyMovingListInteractorImpl(), map, "http://vts.example:8080/VtsGpsTracker/getDailyData", GET_DAILY_DATA);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Every change of selection, whether from a tap or from setSelection after the search
        // screen, starts a new fetch for the selected vehicle.
        getDailyMovingData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the date dialog and the spinner adapter, which both need a Context.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dateBtn) {
            // The dialog opens on the stored year, month and day. onDateSet stores the month it
            // receives and adds one only for the label.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    isEndDateSet = true;
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    dateBtn.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                    setRv();
                }
            }, mYear, mMonth, mDay);
            // Dates after the current moment cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVehicleDropDownData(VehicleDropDownData vehicleDropDownData) {
        hideProgress();
        List<VehicleDropDownDetailsList> vehicleMonthwiseHistories = vehicleDropDownData.getData();
        if (vehicleMonthwiseHistories != null) {
            //Sort the vehicles alphabetically by registration number
            Collections.sort(vehicleMonthwiseHistories, new SortVehiclesAlpha());
            // The list is cached after sorting, so later visits reuse the sorted order without a
            // new request.
            SessionManager.SaveData("vehicleDropDownList", vehicleMonthwiseHistories);
            setDropDownListToSpinner(vehicleMonthwiseHistories);
        }
    }

    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
    }

    @Override
    public void setDailyMovingList(DailyMoving vehicleHistory) {
        hideProgress();
        // getDdArr may give null; setRv treats null like an empty list and shows the no-data view.
        vehicleLocationHistory = vehicleHistory.getDdArr();
        setRv();
    }

    @Override
    public void showError(int requestCode, VolleyError e) {
        // Only the progress view is hidden; the spinner and list keep whatever they showed before.
        hideProgress();
    }


    /**
     * Called from both the cache path and the network path, so hiding progress here covers both. A
     * null list leaves the spinner and vehicleListId unchanged.
     */
    public void setDropDownListToSpinner(List<VehicleDropDownDetailsList> vehicleDropDownData) {
        hideProgress();
        if (vehicleDropDownData != null) {
            vehicleListId = new ArrayList<>();
            List<String> spinnerList = new ArrayList<>();
            for (int i = 0; i < vehicleDropDownData.size(); i++) {
                vehicleListId.add(Long.valueOf(vehicleDropDownData.get(i).getVehicleId()));
            }
            for (int i = 0; i < vehicleDropDownData.size(); i++) {
                spinnerList.add(String.valueOf(vehicleDropDownData.get(i).getRegistrationNumber()));
            }
            ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, spinnerList);
            selectVehicle.setAdapter(statusAdapter);
        }
    }

    /**
     * A new layout manager and adapter are built on every call, so each redraw reflects the
     * current queryText, vehicleLocationHistory and date label.
     */
    void setRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        dailyMovingListRv.setLayoutManager(linearLayoutManager);

        ArrayList<DailyMovingActivityList> dailyMovingActivityLists = new ArrayList<>();
        if (vehicleLocationHistory != null && vehicleLocationHistory.size() > 0) {
            noDataLL.setVisibility(View.GONE);
            // For example, with queryText "12ab" a row whose vehicle number is "MH 12 AB" makes
            // searchQuery return false, so the skip condition fails and the row is kept.
            for (DdArr vehHistory : vehicleLocationHistory) {
                // A row is dropped only when all three fields fail to match the query. searchQuery
                // returns true for a null or empty field, so such a field counts as not matching.
                if (!queryText.equalsIgnoreCase("") && searchQuery(vehHistory.getDriverName()) && searchQuery(vehHistory.getVehicleName()) && searchQuery(vehHistory.getVehicleNum())) {
                    continue;
                }
                DailyMovingActivityList dailyMovingActivityList = new DailyMovingActivityList();
                dailyMovingActivityList.setDriverName(vehHistory.getDriverName());
                dailyMovingActivityList.setVehicleRegNo(vehHistory.getVehicleNum());
                dailyMovingActivityList.setDeviceIMei(vehHistory.getImei());
                dailyMovingActivityList.setVehicleName(vehHistory.getVehicleName());
                dailyMovingActivityLists.add(dailyMovingActivityList);
            }
        }
        // This also covers a non-empty history that the filter emptied, which the earlier branch
        // had marked as having data.
        if (dailyMovingActivityLists.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        // The date text is handed to the adapter as shown on the button, in day-month-year order.
        DailyMovingListAdapter dailyMovingListAdapter = new DailyMovingListAdapter(dailyMovingActivityLists, dailyMovingListRv, getContext(), String.valueOf(dateBtn.getText()));
        dailyMovingListRv.setAdapter(dailyMovingListAdapter);
        dailyMovingListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when text is null, empty, or does not contain the query, ignoring spaces and
     * case. For example, text "MH 12 AB" with query "12ab" becomes "mh12ab", which contains
     * "12ab", so the result is false.
     */
    private boolean searchQuery(String text) {
        if (text == null || text.isEmpty() || !text.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the press-down event opens the search screen, so a single tap launches it once.
        // Returning false leaves the event unconsumed, so the spinner's own touch handling still
        // runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
            searchVehiclesLauncher.launch(intent);
        }
        return false;
    }
}
