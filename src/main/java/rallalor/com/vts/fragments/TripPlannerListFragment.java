/*
 * Shows a company's trip plans in a list filtered by plan type and by search text, with a vehicle
 * picker beside them. Once the view exists, the fragment finds its widgets and fills the plan-type
 * spinner. It then builds a presenter for the trip-date-details service, and the view callbacks
 * below receive that presenter's results. When plans arrive, showAllTripPlans keeps the four
 * category lists in fields. A spinner pick or a search edit then rebuilds the rows through
 * setTripPlannerRv2 and prepareTripPlanList, which also report the row count to AppController.
 * Touching the vehicle spinner opens SearchVehiclesActivity, whose result moves that spinner's
 * selection.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_DATE_DETAILS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLES;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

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
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.SearchVehiclesActivity;
import rallalor.com.vts.adapter.TripPlannerListAdapter;
import rallalor.com.vts.adapter_models.TripPlans;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.TripPlannerListContract;
import rallalor.com.vts.model.Al;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.TripPlanner;
import rallalor.com.vts.model.TripPlannerList1;
import rallalor.com.vts.model.trip_plans.AllTripPlans;
import rallalor.com.vts.model.trip_plans.CompletedTrip;
import rallalor.com.vts.model.trip_plans.OnGoingTrip;
import rallalor.com.vts.model.trip_plans.TodayTrip;
import rallalor.com.vts.model.trip_plans.UpComingTrips;
import rallalor.com.vts.model_layers.TripPlannerListInteractorImpl;
import rallalor.com.vts.presentation_layers.TripPlannerListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;

public class TripPlannerListFragment extends Fragment implements TripPlannerListContract.TripPlannerListView,
        AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener, View.OnTouchListener {
    /**
     * Replaced by each request method, which builds a new presenter for the service URL and
     * API-type constant it is given.
     */
    private TripPlannerListContract.TripPlannerListPresenter tripPlannerListPresenter;
    /**
     * Set in onAttach, which runs before onViewCreated, so the spinner adapters can use it.
     */
    private Context context;
    private RecyclerView tripPlannerListRv;
    private Spinner tripPlanTypeSpinner, selectVehicle;
    private String selectedVehicle;
    /**
     * Empty means no filtering; onQueryTextChange keeps it empty for inputs of two characters or
     * fewer.
     */
    private String queryText = "";
    private ArrayList<Al> allVehicles = new ArrayList<>();
    private List<TripPlannerList1> tripPlannerList = new ArrayList<>();
    /**
     * Parallel to the plan-type spinner labels, so spinner position i maps to the plan-type id at
     * index i.
     */
    private List<Integer> tripPlanTypesId = new ArrayList<>();
    /**
     * Chooses which category list prepareTripPlanList reads: 0 ongoing, 1 today, 2 upcoming, any
     * other value completed.
     */
    private int selectedTripPlanTypeId = 0;
    /**
     * These four lists start empty and are replaced only by non-null lists from showAllTripPlans,
     * so the loops that read them never see null.
     */
    private List<CompletedTrip> completedTrips = new ArrayList<>();
    private List<OnGoingTrip> onGoingTrips = new ArrayList<>();
    private List<TodayTrip> todayTrips = new ArrayList<>();
    private List<UpComingTrips> upComingTrips = new ArrayList<>();
    private LinearLayout progressBarLL;
    private LinearLayout noDataLL;
    private FrameLayout spinnerFL;

    /**
     * Registered in a field initializer so that registration happens while the fragment is being
     * created, before it can start the activity.
     */
    private final ActivityResultLauncher<Intent> searchVehiclesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                int resultCode = result.getResultCode();
                if(resultCode == Activity.RESULT_OK){
                    Intent data = result.getData();
                    // With no "position" extra this falls back to 0, which selects the first
                    // vehicle.
                    int position = data.getIntExtra("position", 0);
                    // The spinner's first entry is "All Vehicle", so shift by one
                    selectVehicle.setSelection(position + 1);
                }
            });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_planner_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        // Runs after getViewIds because showProgress and the later callbacks use views that
        // getViewIds looks up.
        getTripPlans2();
    }

    private void getViewIds(View view) {
        tripPlannerListRv = view.findViewById(R.id.tripPlannerListRv);
        tripPlanTypeSpinner = view.findViewById(R.id.tripPlanTypeSpinner);
        selectVehicle = view.findViewById(R.id.selectVehicle);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        spinnerFL = view.findViewById(R.id.spinnerFL);
        // Both spinners share this listener, so any selection goes through onItemSelected.
        selectVehicle.setOnItemSelectedListener(this);
        tripPlanTypeSpinner.setOnItemSelectedListener(this);
        selectVehicle.setOnTouchListener(this);
        noDataLL = view.findViewById(R.id.noDataLL);
        setTripPlanTypeSpinner();
    }

    /**
     * Fills labels and ids at the same indexes, giving positions 0 to 3 the ids 0 to 3. If the
     * view is recreated, the id field is not cleared and gains another 0 to 3, but positions 0 to
     * 3 still read the first four entries.
     */
    private void setTripPlanTypeSpinner() {
        List<String> tripPlansList = new ArrayList<>();
        tripPlansList.add("Ongoing plan");
        tripPlanTypesId.add(0);
        tripPlansList.add("Today's plan");
        tripPlanTypesId.add(1);
        tripPlansList.add("Upcoming plan");
        tripPlanTypesId.add(2);
        tripPlansList.add("Expired plan");
        tripPlanTypesId.add(3);
        if (context != null) {
            ArrayAdapter<String> tripPlanArrayAdapter = new ArrayAdapter<>(context,
                    R.layout.spinner_layout, R.id.vehicleSpinnerTv, tripPlansList);
            tripPlanTypeSpinner.setAdapter(tripPlanArrayAdapter);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the fragment's onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search box right away instead of leaving it as an icon.
        searchView.setIconified(false);
    }

    /**
     * Uses the AllVehicles object cached under "allVehicles" when present. Otherwise it shows
     * progress and asks the vehicles service, sending -1 for both index and records_no.
     * setVehicles stores the result under that key, so a later call reads the cache.
     */
    private void getVehicles() {
        if (SessionManager.isKeyAvailable("allVehicles")) {
            AllVehicles allVehicles = (AllVehicles) SessionManager.RetrieveData("allVehicles");
            this.allVehicles = (ArrayList<Al>) allVehicles.getAl();
            setVehicleSpinner(this.allVehicles);
        } else if (!SessionManager.isKeyAvailable("allVehicles") || allVehicles.size() <= 0) {
            showProgress();
            HashMap<String, String> parmas = new HashMap<>();
            parmas.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
            parmas.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
            parmas.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
            parmas.put("index", "-1");
            parmas.put("records_no", "-1");
            tripPlannerListPresenter = new TripPlannerListPresenterImpl(getContext(), this, new TripPlannerListInteractorImpl(), parmas, "http://tracker.example:8080/VtsGpsTracker/getVehicles2", GET_VEHICLES);
        }
    }

    private void getTripPlans2() {
        showProgress();
        // Reports a count of zero while loading; prepareTripPlanList reports the real count once
        // rows are built.
        AppController.getInstance().updateTotalCountListener(true, 0);
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        tripPlannerListPresenter = new TripPlannerListPresenterImpl(getContext(), this, new TripPlannerListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/getTripDateDetails2", GET_TRIP_DATE_DETAILS);
    }

    private void getTripPlans() {
        showProgress();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        maps.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        tripPlannerListPresenter = new TripPlannerListPresenterImpl(getContext(), this, new TripPlannerListInteractorImpl(), maps, "http://tracker.example:8080/VtsGpsTracker/getTrip", GET_TRIP);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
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
     * Only hides the progress bar, so the category lists and the rows shown keep their earlier
     * contents.
     */
    @Override
    public void showError(int apiType, VolleyError volleyError) {
        hideProgress();
    }

    /**
     * Stores the list without rebuilding the rows.
     */
    @Override
    public void showTripPlanner(TripPlanner tripPlanner) {
        hideProgress();
        this.tripPlannerList = tripPlanner.getTripPlannerList();
    }

    /**
     * Label 0 is "All Vehicle", so the vehicle at list index k sits at spinner position k+1. A
     * null or empty list leaves the spinner unchanged.
     */
    void setVehicleSpinner(List<Al> vehicleList) {
        if (vehicleList != null && vehicleList.size() > 0) {
            ArrayList<String> vehicles = new ArrayList<>();
            vehicles.add("All Vehicle");
            for (int i = 0; i < vehicleList.size(); i++) {
                vehicles.add(String.valueOf(vehicleList.get(i).getRegistrationNumber()));
            }
            if (context != null) {
                ArrayAdapter<String> vehicleArrayAdapter = new ArrayAdapter<>(context,
                        R.layout.spinner_layout, R.id.vehicleSpinnerTv, vehicles);
                selectVehicle.setAdapter(vehicleArrayAdapter);
            }
        }
    }

    @Override
    public void setVehicles(AllVehicles allVehicles) {
        hideProgress();
        if (allVehicles.getAl() != null) {
            this.allVehicles = (ArrayList<Al>) allVehicles.getAl();
            setVehicleSpinner(allVehicles.getAl());
            // Caches the response so getVehicles can fill the spinner without another request.
            SessionManager.SaveData("allVehicles", allVehicles);
        }
    }

    @Override
    public void showAllTripPlans(AllTripPlans allTripPlans) {
        hideProgress();
        List<CompletedTrip> completedTrips = allTripPlans.getCompletedTrips();
        // A null category keeps the earlier list, so one missing category does not wipe the rows
        // it showed before.
        if (completedTrips != null)
            this.completedTrips = completedTrips;
        List<OnGoingTrip> onGoingTrips = allTripPlans.getOnGoingTrips();
        if (onGoingTrips != null)
            this.onGoingTrips = onGoingTrips;
        List<TodayTrip> todayTrips = allTripPlans.getTodayTrips();
        if (todayTrips != null)
            this.todayTrips = todayTrips;
        List<UpComingTrips> upComingTrips = allTripPlans.getUpComingTrips();
        if (upComingTrips != null)
            this.upComingTrips = upComingTrips;
        setTripPlannerRv2();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Turns the spinner position into a plan-type id, then rebuilds the rows for that type and
        // the current query.
        selectedTripPlanTypeId = tripPlanTypesId.get(i);
        setTripPlannerRv2();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Builds a new layout manager and adapter on every call, and passes the selected type id to
     * the adapter. With zero rows the no-data panel is shown over the list.
     */
    private void setTripPlannerRv2() {
        ArrayList<TripPlans> tripPlans = prepareTripPlanList();
        if (tripPlans.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        tripPlannerListRv.setLayoutManager(linearLayoutManager);
        TripPlannerListAdapter tripPlannerListAdapter = new TripPlannerListAdapter(getContext(),
                tripPlans, tripPlannerListRv, linearLayoutManager, selectedTripPlanTypeId);
        tripPlannerListRv.setAdapter(tripPlannerListAdapter);
    }

    /**
     * Copies each trip of the selected category that passes the search into a TripPlans row. A
     * trip is skipped only when the query is non-empty and none of its seven text fields contains
     * it. For example, query "ka01" keeps a trip with registration "KA 01 AB", which compares as
     * "ka01ab". The four branches differ only in the source type.
     */
    private ArrayList<TripPlans> prepareTripPlanList() {
        ArrayList<TripPlans> tripPlans = new ArrayList<>();
        if (selectedTripPlanTypeId == 0) {
            for (OnGoingTrip onGoingTrip : onGoingTrips) {
                // The seven checks are joined by &&, so evaluation stops at the first field that
                // matches and the trip is kept.
                if (!queryText.equalsIgnoreCase("") &&
                        searchQuery(onGoingTrip.getDeviceType()) &&
                        searchQuery(onGoingTrip.getRoutename()) &&
                        searchQuery(onGoingTrip.getVehicleModel()) &&
                        searchQuery(onGoingTrip.getScheduledate()) &&
                        searchQuery(onGoingTrip.getVehicleName()) &&
                        searchQuery(onGoingTrip.getTripType()) &&
                        searchQuery(onGoingTrip.getRegistrationNumber())) {
                    continue;
                }
                TripPlans trips = new TripPlans();
                trips.setRouteName(onGoingTrip.getRoutename());
                trips.setScheduleDate(onGoingTrip.getScheduledate());
                trips.setTripType(onGoingTrip.getTripType());
                trips.setVehicleName(onGoingTrip.getVehicleName());
                trips.setVehicleRegNoTv(onGoingTrip.getRegistrationNumber());
                trips.setDeviceType(onGoingTrip.getDeviceType());
                trips.setTripId(String.valueOf(onGoingTrip.getId()));
                trips.setRouteId(String.valueOf(onGoingTrip.getRouteId()));
                trips.setCompanyId(String.valueOf(onGoingTrip.getCompanyId()));
                trips.setPolyline(onGoingTrip.getPolyline());
                trips.setSourceLatLng(onGoingTrip.getSourceLatLng());
                trips.setDestinationLatLng(onGoingTrip.getDestinationLatLng());
                trips.setStartAddress(onGoingTrip.getSourceAddress());
                trips.setEndAddress(onGoingTrip.getDestinationAddress());
                tripPlans.add(trips);
            }
        } else if (selectedTripPlanTypeId == 1) {
            for (TodayTrip todayTrip : todayTrips) {
                if (!queryText.equalsIgnoreCase("") &&
                        searchQuery(todayTrip.getDeviceType()) &&
                        searchQuery(todayTrip.getRoutename()) &&
                        searchQuery(todayTrip.getVehicleModel()) &&
                        searchQuery(todayTrip.getScheduledate()) &&
                        searchQuery(todayTrip.getVehicleName()) &&
                        searchQuery(todayTrip.getTripType()) &&
                        searchQuery(todayTrip.getRegistrationNumber())) {
                    continue;
                }
                TripPlans trips = new TripPlans();
                trips.setRouteName(todayTrip.getRoutename());
                trips.setScheduleDate(todayTrip.getScheduledate());
                trips.setTripType(todayTrip.getTripType());
                trips.setVehicleName(todayTrip.getVehicleName());
                trips.setVehicleRegNoTv(todayTrip.getRegistrationNumber());
                trips.setDeviceType(todayTrip.getDeviceType());
                trips.setTripId(String.valueOf(todayTrip.getId()));
                trips.setRouteId(String.valueOf(todayTrip.getRouteId()));
                trips.setCompanyId(String.valueOf(todayTrip.getCompanyId()));
                trips.setPolyline(todayTrip.getPolyline());
                trips.setSourceLatLng(todayTrip.getSourceLatLng());
                trips.setDestinationLatLng(todayTrip.getDestinationLatLng());
                trips.setStartAddress(todayTrip.getSourceAddress());
                trips.setEndAddress(todayTrip.getDestinationAddress());
                tripPlans.add(trips);
            }
        } else if (selectedTripPlanTypeId == 2) {
            for (UpComingTrips upcomingTrip : upComingTrips) {
                if (!queryText.equalsIgnoreCase("") &&
                        searchQuery(upcomingTrip.getDeviceType()) &&
                        searchQuery(upcomingTrip.getRoutename()) &&
                        searchQuery(upcomingTrip.getVehicleModel()) &&
                        searchQuery(upcomingTrip.getScheduledate()) &&
                        searchQuery(upcomingTrip.getVehicleName()) &&
                        searchQuery(upcomingTrip.getTripType()) &&
                        searchQuery(upcomingTrip.getRegistrationNumber())) {
                    continue;
                }
                TripPlans trips = new TripPlans();
                trips.setRouteName(upcomingTrip.getRoutename());
                trips.setScheduleDate(upcomingTrip.getScheduledate());
                trips.setTripType(upcomingTrip.getTripType());
                trips.setVehicleName(upcomingTrip.getVehicleName());
                trips.setVehicleRegNoTv(upcomingTrip.getRegistrationNumber());
                trips.setDeviceType(upcomingTrip.getDeviceType());
                trips.setTripId(String.valueOf(upcomingTrip.getId()));
                trips.setRouteId(String.valueOf(upcomingTrip.getRouteId()));
                trips.setCompanyId(String.valueOf(upcomingTrip.getCompanyId()));
                trips.setPolyline(upcomingTrip.getPolyline());
                trips.setSourceLatLng(upcomingTrip.getSourceLatLng());
                trips.setDestinationLatLng(upcomingTrip.getDestinationLatLng());
                trips.setStartAddress(upcomingTrip.getSourceAddress());
                trips.setEndAddress(upcomingTrip.getDestinationAddress());
                tripPlans.add(trips);
            }
        } else {
            for (CompletedTrip completedTrip : completedTrips) {
                if (!queryText.equalsIgnoreCase("") &&
                        searchQuery(completedTrip.getDeviceType()) &&
                        searchQuery(completedTrip.getRoutename()) &&
                        searchQuery(completedTrip.getVehicleModel()) &&
                        searchQuery(completedTrip.getScheduledate()) &&
                        searchQuery(completedTrip.getVehicleName()) &&
                        searchQuery(completedTrip.getTripType()) &&
                        searchQuery(completedTrip.getRegistrationNumber())) {
                    continue;
                }
                TripPlans trips = new TripPlans();
                trips.setRouteName(completedTrip.getRoutename());
                trips.setScheduleDate(completedTrip.getScheduledate());
                trips.setTripType(completedTrip.getTripType());
                trips.setVehicleName(completedTrip.getVehicleName());
                trips.setVehicleRegNoTv(completedTrip.getRegistrationNumber());
                trips.setDeviceType(completedTrip.getDeviceType());
                trips.setTripId(String.valueOf(completedTrip.getId()));
                trips.setRouteId(String.valueOf(completedTrip.getRouteId()));
                trips.setCompanyId(String.valueOf(completedTrip.getCompanyId()));
                trips.setStartAddress(completedTrip.getSourceAddress());
                trips.setEndAddress(completedTrip.getDestinationAddress());
                trips.setPolyline(completedTrip.getPolyline());
                trips.setSourceLatLng(completedTrip.getSourceLatLng());
                trips.setDestinationLatLng(completedTrip.getDestinationLatLng());
                tripPlans.add(trips);
            }
        }
        // Reports the number of rows after filtering, so the total follows the current type and
        // query.
        AppController.getInstance().updateTotalCountListener(true, tripPlans.size());
        return tripPlans;
    }

    // True when the value is absent or does not contain the query (spaces and case ignored)
    private boolean searchQuery(String value) {
        // A null or empty field counts as a non-match, so it never keeps a trip by itself.
        if (value == null || value.isEmpty())
            return true;
        // Both sides are lowercased and stripped of spaces, so query "Ka 01" matches value "KA01".
        // An empty query is contained in any value, though callers check for an empty query first.
        if (!value.toLowerCase()
                .replaceAll(" ", "")
                .contains(queryText.replaceAll(" ", "").toLowerCase()))
            return true;
        else
            return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Consumes clicks on the search item; the text input itself comes through the query
            // listener callbacks.
            case R.id.action_search: {
                break;
            }
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Stores the text without spaces but does not rebuild the rows, so the list changes on the
        // next text change. Returning false lets the SearchView run its default submit handling.
        queryText = s.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only queries longer than two characters filter. For example, "ab" shows every trip of
        // the type, while "abc" filters. Both branches rebuild so the list follows each keystroke.
        if (newText.length() > 2) {
            queryText = newText;
            setTripPlannerRv2();
        } else {
            queryText = "";
            setTripPlannerRv2();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Opens the vehicle search screen on the first touch of the vehicle spinner; its
            // result comes back through searchVehiclesLauncher.
            case MotionEvent.ACTION_DOWN: {
                Intent intent = new Intent(getContext(), SearchVehiclesActivity.class);
                searchVehiclesLauncher.launch(intent);
                break;
            }
        }
        // Returning false leaves the touch unconsumed, so the spinner still gets its normal touch
        // handling.
        return false;
    }
}
