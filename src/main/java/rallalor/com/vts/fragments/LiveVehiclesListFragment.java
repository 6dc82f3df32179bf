/*
 * Shows the live vehicles as a searchable list, taking them from a session cache or from a server
 * request. onViewCreated binds the views and reads an optional vehicle-group filter from the
 * arguments. It then renders the cached list, or calls getData to build a presenter that reports
 * back through the view callbacks. setRv filters the list held in movingVehicleListAl by search
 * text, group and location into MovingVehicleListModel rows for the adapter. Tapping a row or the
 * map tab replaces the container with LiveMovingVehiclesMapFragment. Each search text change
 * re-filters the same held list.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_LOCATION;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.LiveVehicleListAdapter;
import rallalor.com.vts.adapter_models.MovingVehicleListModel;
import rallalor.com.vts.interfaces.MovingVehicleListContract;
import rallalor.com.vts.interfaces.ObjectViewClickListener;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.model_layers.MovingVehicleListInteractorImpl;
import rallalor.com.vts.presentation_layers.MovingVehicleListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;

public class LiveVehiclesListFragment extends Fragment implements View.OnClickListener, MovingVehicleListContract.MovingVehicleListView, SearchView.OnQueryTextListener {
    private LinearLayout progressBarLayout;
    RecyclerView movingVehicleListRv;
    private LinearLayout noDataLL;
    private MovingVehicleListContract.MovingVehicleListPresenter movingVehicleListPresenter;
    /**
     * Unfiltered source list; search and group filtering always rebuild rows from it, so it must
     * not be replaced by filtered data.
     */
    private List<MovingVehiclesData> movingVehicleListAl = new ArrayList<>();
    /**
     * An empty string means no text filter; onQueryTextChange only sets it when the text is longer
     * than two characters.
     */
    private String queryText = "";
    private ArrayList<Integer> groupOfVehicles = new ArrayList<>();
    /**
     * True only for a non-null, non-empty group list, so an empty group argument shows every
     * vehicle.
     */
    private boolean isGroupOfVehicles = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_vehicles_list_fragment, container, false);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the search listener is
        // never attached.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Toast.makeText(getContext(), " You can search by vehicle reg. no,model or name", Toast.LENGTH_SHORT).show();
            // Returning true marks the search item click as handled.
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();

        searchView.setOnQueryTextListener(this);
        // Opens the search field expanded instead of as an icon.
        searchView.setIconified(false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first, because setRv and getData use the bound views and the group filter read
        // here.
        generateViewIds(view);
        // Use the cached list when available, otherwise fetch from the server
        if (SessionManager.isKeyAvailable("liveMovingVehicleDetailList")) {
            // The unchecked cast relies on setMovingVehicleListRv saving a List of
            // MovingVehiclesData under this same key.
            movingVehicleListAl = (List<MovingVehiclesData>) SessionManager.RetrieveData("liveMovingVehicleDetailList");
            if (movingVehicleListAl != null && movingVehicleListAl.size() > 0) {
                setRv(movingVehicleListAl);
            } else {
                getData();
            }
        } else {
            getData();
        }
    }

    private void generateViewIds(View view) {
        progressBarLayout = view.findViewById(R.id.progressBarLL);
        TextView movingVehicleMapTv = view.findViewById(R.id.movingVehicleMapTv);
        TextView movingVehicleListTv = view.findViewById(R.id.movingVehicleListTv);
        movingVehicleListRv = view.findViewById(R.id.movingVehicleListRv);
        noDataLL = view.findViewById(R.id.noDataLL);

        movingVehicleListTv.setOnClickListener(this);
        movingVehicleMapTv.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("groupOfVehicles")) {
            groupOfVehicles = bundle.getIntegerArrayList("groupOfVehicles");
            // If the bundle holds the key but getIntegerArrayList returns null, the field becomes
            // null and filtering stays off.
            isGroupOfVehicles = groupOfVehicles != null && groupOfVehicles.size() > 0;
        }
    }

    private void getData() {
        // The progress layout stays visible until showError or another callback hides it.
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        map.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        // Company, branch and vendor ids from shared preferences become the request parameters.
        map.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

        // The presenter is given this fragment as its view, the parameter map, the endpoint and
        // the GET_LOCATION service constant.
        movingVehicleListPresenter = new MovingVehicleListPresenterImpl(getContext(), this,
                new MovingVehicleListInteractorImpl(), map, "http://tracker.example:8080/VtsGpsTracker/hub/getLocation", GET_LOCATION);
    }

    private void setMovingListRecyclerView(ArrayList<MovingVehicleListModel> statusModelData) {
        // An empty list still gets a new adapter below, so old rows are cleared while the no-data
        // layout shows.
        if (statusModelData.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        // A fresh layout manager and adapter are built on every call, including each search
        // keystroke.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        movingVehicleListRv.setLayoutManager(linearLayoutManager);
        LiveVehicleListAdapter vehicleListAdapter = new LiveVehicleListAdapter(statusModelData, movingVehicleListRv, getContext(), objectViewClickListener);
        movingVehicleListRv.setAdapter(vehicleListAdapter);
    }

    private ObjectViewClickListener objectViewClickListener = new ObjectViewClickListener() {
        @Override
        public void clickedOnObjectView(Object object) {
            // Only MovingVehicleListModel rows are handled; any other object is ignored.
            if (object != null && object instanceof MovingVehicleListModel) {
                MovingVehicleListModel vehicleListModel = (MovingVehicleListModel) object;
                String imeiNo = vehicleListModel.getDevieImei();
                // Assumes the hosting context is an AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                LiveMovingVehiclesMapFragment mapFragment = new LiveMovingVehiclesMapFragment();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    // The tapped vehicle's IMEI is passed as the map's id, unlike the map tab,
                    // which passes "0".
                    bundle.putString("id", imeiNo);
                    bundle.putIntegerArrayList("groupOfVehicles", groupOfVehicles);
                    mapFragment.setArguments(bundle);

                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The transaction is not added to the back stack.
                    transaction.replace(R.id.fragment_container, mapFragment, "DashboardMovingVehicles");
                    transaction.commit();
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Only the map tab is handled; clicks on the list tab match no case and do nothing.
        switch (view.getId()) {
            case R.id.movingVehicleMapTv:
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Bundle bundle = new Bundle();
                    // Passes "0" instead of a device IMEI, as the tab is not tied to a single
                    // vehicle.
                    bundle.putString("id", "0");
                    bundle.putIntegerArrayList("groupOfVehicles", groupOfVehicles);
                    LiveMovingVehiclesMapFragment liveMovingVehiclesMapFragment = new LiveMovingVehiclesMapFragment();
                    liveMovingVehiclesMapFragment.setArguments(bundle);
                    transaction.replace(R.id.fragment_container, liveMovingVehiclesMapFragment, "DashboardMovingVehicles");
                    transaction.commit();
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        progressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(int errorType, VolleyError error) {
        // On error only the progress layout is hidden; the current list and cache stay unchanged.
        hideProgress();
    }

    @Override
    public void setMovingVehicleListRv(MovingVehicle movingVehicle) {
        movingVehicleListAl = movingVehicle.getAl();
        // Only a non-empty result is cached, so an empty response never overwrites a good cached
        // list.
        if (movingVehicleListAl != null && movingVehicleListAl.size()>0){
            SessionManager.SaveData("liveMovingVehicleDetailList", movingVehicleListAl);
        }
        // Rendering runs whether or not the result was cached.
        setRv(movingVehicleListAl);
    }

    @Override
    public void setMovingVehicleOnMap(MovingVehicle movingVehicle) {

    }

    private void setRv(List<MovingVehiclesData> movingVehiclesData) {
        ArrayList<MovingVehicleListModel> statusModelData = new ArrayList<>();
        if (movingVehiclesData != null) {
            for (MovingVehiclesData vehicleListData : movingVehiclesData) {
                // With a query, a vehicle is dropped only when both registration number and driver
                // name miss it. For example, query "ab12" keeps registration "AB 12 CD", because
                // one match is enough.
                if (!queryText.equalsIgnoreCase("")) {
                    if (searchQuery(vehicleListData.getRegistrationNumber()) && searchQuery(vehicleListData.getDriverName())) {
                        continue;
                    }
                }
                // getVehicleId is unboxed with intValue, and the int is autoboxed back to an
                // Integer for the contains lookup.
                if (isGroupOfVehicles && !groupOfVehicles.contains(vehicleListData.getVehicleId().intValue())) {
                    continue;
                }
                // Skip vehicles without a usable location
                if (vehicleListData.getLatLng()==null || vehicleListData.getLatLng().equalsIgnoreCase("0..0,0..0")){
                    continue;
                }
                MovingVehicleListModel statusModel = new MovingVehicleListModel();
                statusModel.setDriverName(vehicleListData.getDriverName());
                statusModel.setRegNo(vehicleListData.getRegistrationNumber());
                statusModel.setVehicleId(vehicleListData.getVehicleId());
                statusModel.setDevieImei(vehicleListData.getDeviceIMEI());
                statusModel.setLastUpdated(vehicleListData.getUpdateddate());
                statusModel.setVehicleType(vehicleListData.getVehicle_type());
                statusModel.setDriverNumber(vehicleListData.getDriverNumber());
                statusModelData.add(statusModel);
            }
            // The adapter is only refreshed for a non-null source list; a null list leaves the
            // previous rows on screen.
            setMovingListRecyclerView(statusModelData);
        }
    }

    // Returns true when the value is missing or does not contain the current query
    private boolean searchQuery(String compareString) {
        if (compareString != null && !compareString.isEmpty()) {
            // Spaces are removed from both the query and the value, and both are lowercased. For
            // example, query "Ab 12" becomes "ab12" and matches value "XAB 12".
            String queryString = queryText.replaceAll(" ", "");
            if (!(compareString.toLowerCase().replaceAll(" ", "")).contains(queryString.toLowerCase())) {
                return true;
            }
        }
        // Reached when the value contains the query, so this returns false unless the value is
        // null or empty, which counts as a miss.
        return compareString == null || compareString.isEmpty();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Three or more characters filter the list, while shorter text clears the filter. For
        // example, "ab" shows every vehicle, but "abc" filters.
        if (newText.length() > 2) {
            queryText = newText;
            setRv(movingVehicleListAl);
        } else {
            queryText = "";
            setRv(movingVehicleListAl);
        }
        return false;
    }
}
