/*
 * Shows a searchable list of assigned vehicles. When the view is created, it finds its views,
 * shows the progress layout and builds a presenter with company, branch and vendor ids from shared
 * preferences; the presenter's results come back through the view-contract callbacks. A non-empty
 * result is stored in assignedVehiclesLists, and setRv2 rebuilds the RecyclerView from it,
 * filtered by queryText, which the options-menu search box updates as the user types.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ASSIGNED_VEHICLESV2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.AssignedVehiclesListAdapter;
import rallalor.com.vts.interfaces.AssignedVehicleListContract;
import rallalor.com.vts.model.Al;
import rallalor.com.vts.model.AssignedVehicles;
import rallalor.com.vts.model.AssignedVehiclesList;
import rallalor.com.vts.model_layers.AssignedVehicleListInteractorImpl;
import rallalor.com.vts.presentation_layers.AllVehicleListPresenterImpl;
import rallalor.com.vts.presentation_layers.AssignedVehicleListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class AssignedVehiclesFragment extends Fragment implements SearchView.OnQueryTextListener, AssignedVehicleListContract.AssignedVehicleListView {
    private LinearLayout progressBar;
    private AssignedVehicleListPresenterImpl assignedVehicleListPresenter;
    private AllVehicleListPresenterImpl allVehicleListPresenter;
    private RecyclerView assignedVehicleRv;
    /**
     * Current filter text; empty means no filtering. The search callbacks write it, and setRv2 and
     * searchQuery read it.
     */
    private String queryText = "";
    private List<Al>allVehicleList = new ArrayList<>();
    /**
     * Last non-empty list received, kept so that each search change can re-filter it without a new
     * request.
     */
    private List<AssignedVehiclesList> assignedVehiclesLists = new ArrayList<>();
    private LinearLayout noDataLL;
    public AssignedVehiclesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.assigned_vehicles_fragment, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the search view
        // would never get its listener.
        setHasOptionsMenu(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if(id==R.id.action_search){
            Toast.makeText(getContext(), " You can search by vehicle reg. no,model or name",Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu must already contain action_search with an androidx SearchView as its action
        // view, or findItem returns null or the cast throws.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field expanded instead of showing it as an icon.
        searchView.setIconified(false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first because getData calls showProgress, which uses progressBar.
        generateViewIds(view);
        getData();
    }

    private void generateViewIds(View view) {
        progressBar = view.findViewById(R.id.progressBarLL);
        assignedVehicleRv = view.findViewById(R.id.assignedVehicleRv);
        noDataLL = view.findViewById(R.id.noDataLL);
    }

    private void getData() {
        showProgress();
        HashMap<String, String> param = new HashMap<>();
        // Request parameters are read from shared preferences and sent under these keys as given.
        param.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        param.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        param.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        // The presenter gets this fragment as its view, the interactor, the parameters, the
        // endpoint string and a request constant; results return through the contract methods
        // below.
        assignedVehicleListPresenter = new AssignedVehicleListPresenterImpl(getContext(), this, new AssignedVehicleListInteractorImpl(), param, "http://api.example:8080/VtsGpsTracker/getAssignedVehiclesLisV2", GET_ASSIGNED_VEHICLESV2);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(int errorCode, VolleyError errorMsg) {
        // Only the progress layout is hidden; the list and the empty-state layout keep their
        // current state.
        hideProgress();

    }

  @Override
  public void setAssignedVehiclesList(AssignedVehicles assignedVehiclesList)
  {
      hideProgress();
      // Only a non-empty list replaces the stored one and redraws; a null or empty payload leaves
      // the screen as it was, including the empty-state layout.
      if (assignedVehiclesList.getData()!=null){
          if (assignedVehiclesList.getData().size()>0){
              assignedVehiclesLists = assignedVehiclesList.getData();
              setRv2(assignedVehiclesLists);
          }
      }
  }
    /**
     * Rebuilds everything on each call: a new layout manager, a filtered copy of the input, the
     * empty-state toggle and a new adapter. A null or empty input gives an empty list and shows
     * noDataLL.
     */
    private void setRv2(List<AssignedVehiclesList> allAssignedVehicleLists) {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        assignedVehicleRv.setLayoutManager(mLayoutManager);
        ArrayList<AssignedVehiclesList> onTripVehiclesListForUI = new ArrayList<>();
        if (allAssignedVehicleLists!=null){
            if (allAssignedVehicleLists.size()>0){
                for (AssignedVehiclesList e:allAssignedVehicleLists
                ) {
                    // With a query set, an item is skipped only when all nine fields fail to
                    // match, so one matching field keeps it. Example: with query "ka01", reg no
                    // "KA 01" keeps the row even if the driver name does not match.
                    if (!queryText.equalsIgnoreCase("")){
                        if (
                                searchQuery(e.getRegNo())&&
                                        searchQuery(e.getDriverName())&&
                                        searchQuery(e.getVehicleName())&&
                                        searchQuery(e.getDeviceImei())&&
                                        searchQuery(e.getDriverMob())&&
                                        searchQuery(e.getScheduleDate())&&
                                        searchQuery(e.getTripEndDate())&&
                                        searchQuery(e.getTripFlag())&&
                                        searchQuery(e.getTripStartDate())
                                )  {
                            continue;
                        }
                    }

                    // Each kept item is copied field by field into a new object, so the adapter
                    // holds instances separate from assignedVehiclesLists.
                    AssignedVehiclesList vehiclesList = new AssignedVehiclesList();
                    vehiclesList.setDeviceImei(e.getDeviceImei());
                    vehiclesList.setDriverMob(e.getDriverMob());
                    vehiclesList.setDriverName(e.getDriverName());
                    vehiclesList.setVehicleName(e.getVehicleName());
                    vehiclesList.setRegNo(e.getRegNo());
                    vehiclesList.setTripId(e.getTripId());
                    vehiclesList.setScheduleDate(e.getScheduleDate());
                    vehiclesList.setVehicleId(e.getVehicleId());
                    vehiclesList.setTripEndDate(e.getTripEndDate());
                    vehiclesList.setTripFlag(e.getTripFlag());
                    vehiclesList.setTripStartDate(e.getTripStartDate());
                    vehiclesList.setTripId(e.getTripId());

                    onTripVehiclesListForUI.add(vehiclesList);
                }
            }
        }
        boolean noResult;
        if (onTripVehiclesListForUI.size()>0)
            noResult = false;
        else
            noResult = true;

        // noDataLL is visible exactly when no item survives the filter.
        if (noResult){
            noDataLL.setVisibility(View.VISIBLE);
        }else {
            noDataLL.setVisibility(View.GONE);
        }

        RecyclerView.Adapter mAdapter = new AssignedVehiclesListAdapter(onTripVehiclesListForUI,assignedVehicleRv, getContext(), getActivity());
        assignedVehicleRv.setAdapter(mAdapter);
    }
    // True when the content is empty or does not contain the current query
    private boolean searchQuery(String content) {
        boolean noResult;
        // Spaces are removed and both sides are lowercased before the substring test. Content "KA
        // 01 AB" becomes "ka01ab", which contains query "Ka 01" as "ka01", so the result is false,
        // meaning a match. Null or empty content always counts as no match.
        if (
                content == null || content.isEmpty()
                        || !content.toLowerCase().replaceAll(" ","")
                        .contains(queryText.replaceAll(" ", "").toLowerCase())){
            noResult = true;
        }else {
            noResult = false;
        }
        return noResult;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the submitted text with spaces removed but does not redraw; returning false lets
        // the SearchView do its default submit handling.
        queryText = query.replaceAll(" ","");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries of one or two characters clear the filter, so typing "ab" shows every row while
        // "abc" filters. Both branches redraw from the stored list.
        if (newText.length()>2){
            queryText = newText;
            setRv2(assignedVehiclesLists);
        }else{
            queryText = "";
            setRv2(assignedVehiclesLists);
        }
        return false;
    }
}
