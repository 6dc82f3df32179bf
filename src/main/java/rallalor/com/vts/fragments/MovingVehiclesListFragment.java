/*
 * Lists the vehicles reported as moving, filtered by a search on registration number or driver
 * name. Once the views are found, the request is built from saved company, branch and vendor ids
 * and handed to a presenter with this fragment as its view. The list arrives through
 * setMovingVehicleListRv and is cached in movingVehicleListAl. setRv keeps only moving vehicles
 * that match the search, maps them to list models and swaps in a new adapter. A tap on the map
 * label swaps this fragment for the map fragment.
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
import rallalor.com.vts.adapter.MovingVehicleListAdapter;
import rallalor.com.vts.adapter_models.MovingVehicleListModel;
import rallalor.com.vts.interfaces.MovingVehicleListContract;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.model_layers.MovingVehicleListInteractorImpl;
import rallalor.com.vts.presentation_layers.MovingVehicleListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class MovingVehiclesListFragment extends Fragment implements
        View.OnClickListener, MovingVehicleListContract.MovingVehicleListView, SearchView.OnQueryTextListener {

    RecyclerView movingVehicleListRv;
    private MovingVehicleListContract.MovingVehicleListPresenter movingVehicleListPresenter;
    private LinearLayout progressBarLayout;
    private LinearLayout noDataLL;
    /**
     * Unfiltered data from the last response, filtered again by each search change.
     */
    private List<MovingVehiclesData> movingVehicleListAl=new ArrayList<>();
    private String queryText="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.moving_vehicles_list_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the menu callbacks below run for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Toast.makeText(getContext()," You can search by vehicle reg. no,model or name",Toast.LENGTH_SHORT).show();
                return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        // Hides the notification icon on this screen; like action_search, it must already be in
        // the menu.
        menu.findItem(R.id.notificationIcon).setVisible(false);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateViewIds(view);
        // Called after the views are found, because showProgress uses progressBarLayout.
        getData();
    }

    private void generateViewIds(View view) {
        progressBarLayout = view.findViewById(R.id.progressBarLL);
        TextView movingVehicleMapTv = view.findViewById(R.id.movingVehicleMapTv);
        TextView movingVehicleListTv =view.findViewById(R.id.movingVehicleListTv);
        movingVehicleListRv = view.findViewById(R.id.movingVehicleListRv);
        noDataLL = view.findViewById(R.id.noDataLL);
        movingVehicleListTv.setOnClickListener(this);
        movingVehicleMapTv.setOnClickListener(this);
    }


    private void getData() {
        showProgress();
        HashMap<String,String> input = new HashMap<>();
        input.put("company_id",SharedPreferenceHelper.getInstance().getCompanyId());
        String branchID = SharedPreferenceHelper.getInstance().getBranchId();
        input.put("branch_id",branchID);
        input.put("vendor_id",SharedPreferenceHelper.getInstance().getVendorId());
        // The fragment passes itself as the view, and the results come back through the view
        // callbacks below.
        movingVehicleListPresenter = new MovingVehicleListPresenterImpl(getContext(),this,
                new MovingVehicleListInteractorImpl(),input, "http://api.example:8080/VtsGpsTracker/hub/getLocation",GET_LOCATION);
    }

    private void setMovingListRecyclerView(ArrayList<MovingVehicleListModel> vehicleList) {
        // An empty list after filtering, whether from the search or the moving check, shows the
        // no-data view.
        if(vehicleList.size()<=0) noDataLL.setVisibility(View.VISIBLE);
        else noDataLL.setVisibility(View.GONE);


        LinearLayoutManager movingVehicleListLayoutManager = new LinearLayoutManager(getContext());
        movingVehicleListRv.setLayoutManager(movingVehicleListLayoutManager);
        MovingVehicleListAdapter movingVehicleListAdapter = new MovingVehicleListAdapter(vehicleList, movingVehicleListRv, getContext());
        movingVehicleListRv.setAdapter(movingVehicleListAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the map label is handled; a tap on the list label does nothing.
        if (view.getId()==R.id.movingVehicleMapTv) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The commit adds nothing to the back stack, so Back does not return to this list.
                fragmentTransaction.replace(R.id.fragment_container, new MovingVehiclesFragment());
                fragmentTransaction.commit();
            }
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
    public void showError(int statusCode, VolleyError e) {
        // Only hides the spinner and leaves the current list as it is.
        hideProgress();
    }

    @Override
    public void setMovingVehicleOnMap(MovingVehicle movingVehicle) {

    }

    @Override
    public void setMovingVehicleListRv(MovingVehicle movingVehicle) {
        // Cached before display so that later search changes can filter it without a new request.
        movingVehicleListAl=movingVehicle.getAl();
        setRv(movingVehicleListAl);
    }

    /**
     * With null data, nothing is rebuilt and the earlier list and no-data state stay on screen.
     */
    private void setRv(List<MovingVehiclesData> data) {
        ArrayList<MovingVehicleListModel> vehicleList = new ArrayList<>();
        if (data != null) {
            for (MovingVehiclesData x : data) {
                // A vehicle passes with no query, or when its registration number or driver name
                // contains the query; searchQuery returns true for a missing match, hence the
                // negations.
                if(queryText.equalsIgnoreCase("")||(!searchQuery(x.getRegistrationNumber())||!searchQuery(x.getDriverName()))){
                    // Vehicles whose moving value is 0 are left out even when they match the
                    // search.
                    if (x.getMoving()!=0) {
                        MovingVehicleListModel move;
                        move = new MovingVehicleListModel();
                        move.setDriverName(x.getDriverName());
                        move.setRegNo(x.getRegistrationNumber());
                        move.setVehicleId(x.getVehicleId());
                        move.setDevieImei(x.getDeviceIMEI());
                        move.setLastUpdated(x.getUpdateddate());
                        move.setVehicleType(x.getVehicle_type());
                        move.setDriverNumber(x.getDriverNumber());
                        vehicleList.add(move);
                    }
                }
            }
            setMovingListRecyclerView(vehicleList);
        }
    }

    // true when the text is missing or does not contain the query
    private boolean searchQuery(String text) {
        // Matches the way the alerts screen works: spaces are removed and case is ignored, so "mh
        // 12" matches "MH12AB", and null or empty text never matches.
        return text == null || text.isEmpty() || !(text.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase()));
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Input of up to two characters clears the filter and shows every moving vehicle again.
        if (s.length() > 2) {
            queryText= s;
            setRv(movingVehicleListAl);
        } else {
            queryText = "";
            setRv(movingVehicleListAl);
        }
        return false;
    }
}
