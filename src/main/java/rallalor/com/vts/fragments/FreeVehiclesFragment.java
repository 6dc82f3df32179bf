/*
 * Shows the free-vehicle list in a RecyclerView, with a search box in the options menu that
 * narrows the list as the user types. When the view is created it first shows any list cached
 * under the "freeVehicles" session key, then builds company, branch and vendor parameters and
 * creates an AllVehicleListPresenterImpl with them; results come back through setAllVehicleList or
 * showError. allVehicleList holds the unfiltered vehicles and queryText the active filter. setRv
 * rebuilds the visible rows from both whenever either changes, so generateViewIds must have bound
 * the views before it runs.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FREE_VEHICLES;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import rallalor.com.vts.adapter.FreeVehiclesListAdapter;
import rallalor.com.vts.adapter_models.AllVehicleListModel;
import rallalor.com.vts.interfaces.AllVehicleListContract;
import rallalor.com.vts.model.Al;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.GetVehicleImeiStatus;
import rallalor.com.vts.model.VehicleMobilize;
import rallalor.com.vts.model_layers.AllVehicleListInteractorImpl;
import rallalor.com.vts.presentation_layers.AllVehicleListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;
import rallalor.com.vts.utils.SessionManager;

public class FreeVehiclesFragment extends Fragment implements AllVehicleListContract.AllVehicleListView, SearchView.OnQueryTextListener {
    /**
     * Unfiltered vehicles from the cache or the latest response; filtering reads this list but
     * never changes it, so clearing the query brings every row back.
     */
    private List<Al> allVehicleList = new ArrayList<>();
    private AllVehicleListPresenterImpl allVehicleListPresenter;
    private LinearLayout progressBar;
    /**
     * Active search text, where empty means no filtering; onQueryTextChange sets it only once
     * three or more characters are typed.
     */
    private String queryText = "";
    private LinearLayout noDataLL;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.free_vehicles_fragment, container, false);

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls, so
        // the search box would never receive this fragment as its listener.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Tapping the search item only shows a hint naming the searchable fields; returning true
        // marks the click as handled, while false leaves other items to the host or other
        // fragments.
        if (item.getItemId() == R.id.action_search) {
            CommonUtils.showToast(getContext(), " You can search by vehicle reg. no,model or name");
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Relies on the menu already holding an action_search item whose action view is a
        // SearchView, since the cast and the calls below assume both.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // setIconified(false) opens the text field straight away instead of showing a collapsed
        // icon.
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before getData, because showProgress and the cached-list render both
        // use them.
        generateViewIds(view);
        getData();
    }

    private void generateViewIds(View view) {
        freeVehicleRv = view.findViewById(R.id.freeVehicleRv);
        progressBar = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
    }

    private void getData() {
        // The progress view is hidden only in setAllVehicleList or showError, so it stays visible
        // even while cached rows are already on screen.
        showProgress();
        // show the cached list first, then refresh from the server
        if (SessionManager.isKeyAvailable("freeVehicles")) {
            // The cast expects an AllVehicles object under this key, which is what
            // setAllVehicleList stores.
            AllVehicles allVehicles = (AllVehicles) SessionManager.RetrieveData("freeVehicles");
            allVehicleList = allVehicles.getAl();
            // A null or empty cached list is not rendered, so the no-data view keeps its layout
            // state until the response arrives.
            if (allVehicleList != null && allVehicleList.size() > 0) {
                setRv(allVehicleList);
            }
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        data.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        data.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        String url = "http://tracker.example:8080/VtsGpsTracker/getFreeVehicles";
        // The presenter receives the parameters, the endpoint and the GET_FREE_VEHICLES request
        // type; its results reach this fragment through the view callbacks below.
        allVehicleListPresenter = new AllVehicleListPresenterImpl(getContext(), this, new AllVehicleListInteractorImpl(), data, url, GET_FREE_VEHICLES);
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
    public void showError(int responseCode, VolleyError error) {
        // An error only hides the progress view, and any cached rows already drawn stay visible.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setAllVehicleList(AllVehicles allVehicles) {
        hideProgress();
        List<Al> vehicles = allVehicles.getAl();
        // The cache is overwritten only by a non-empty response, so an empty reply shows the
        // no-data view now, but the previous list reappears from the cache the next time the view
        // is created.
        if (vehicles != null && vehicles.size() > 0) {
            SessionManager.SaveData("freeVehicles", allVehicles);
        }
        // Replaces the unfiltered list even when the response holds none; setRv treats null as
        // empty.
        allVehicleList = allVehicles.getAl();
        setRv(allVehicleList);
    }

    @Override
    public void setGetVehicleImeiStatus(GetVehicleImeiStatus getVehicleImeiStatus) {

    }

    @Override
    public void setVehicleMobileStatus(VehicleMobilize vehicleMobilize) {

    }

    /**
     * Builds a new layout manager, a new model list and a new adapter on every call, so each
     * qualifying keystroke swaps in a fresh adapter over a filtered copy.
     */
    private void setRv(List<Al> allVehicleList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
     freeVehicleRv.setLayoutManager(linearLayoutManager);

        ArrayList<AllVehicleListModel> modelList = new ArrayList<>();
        if (allVehicleList != null && allVehicleList.size() > 0) {
            for (Al a : allVehicleList) {
                // A vehicle is skipped only when its registration number, model and name all fail
                // to match, so a match on any one keeps it. For example, the query "ab c" against
                // registration "KA 01 ABC" becomes "abc" inside "ka01abc", so that row stays.
                if (!queryText.equalsIgnoreCase("") && (searchQuery(a.getRegistrationNumber()) && (searchQuery(a.getVehicleModel()) && searchQuery(a.getVehicleName())))) {
                    continue;
                }
                AllVehicleListModel modelObj = new AllVehicleListModel();
                modelObj.setCapacity(a.getCapacity());
                modelObj.setCostPerKm(String.valueOf(a.getCostPerkm()));
                modelObj.setRegNo(a.getRegistrationNumber());
                modelObj.setVehicleNumber(String.valueOf(a.getVehicleId()));
                modelObj.setVehicleModel(a.getVehicleModel());
                modelObj.setFixedKm(a.getFixedKm());
                modelObj.setFixedPricePerKm(String.valueOf(a.getFixedPrice()));
                modelObj.setVehicleName(a.getVehicleName());
                modelObj.setTaxProof(a.getTaxProof());
                modelObj.setTaxExpiryDate(a.getTaxExpiryDate());
                modelObj.setRegCertificate(a.getRegistrationNumber());
                modelObj.setPucProof((a.getPollutionUndertakingProof()));
                modelObj.setPermitExpiryDate((a.getParmitExpiryDate()));
                modelObj.setInsuranceExpiryDate((a.getInsuranceExpiryDate()));
                modelObj.setEmiTcDate(a.getEmissionTestcertificateDate());
                modelObj.setFcExpiryDate(a.getFcExpiryDate());
                modelObj.setRegDate(a.getRegistrationDate());
                modelObj.setIsMobilizedVeh(String.valueOf(a.getiMobCmd()));
                modelList.add(modelObj);
            }
        }
        // No rows after filtering, or no data at all, shows the no-data layout instead of an empty
        // list.
        if (modelList.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        FreeVehiclesListAdapter availableVehiclesAdapter = new FreeVehiclesListAdapter(modelList, freeVehicleRv, getContext());
        freeVehicleRv.setAdapter(availableVehiclesAdapter);
    }

    // true when the value is missing or does not contain the current query
    private boolean searchQuery(String s) {
        // Matching is a case-insensitive substring test that ignores spaces on both sides; a null
        // or empty field counts as a non-match, so it can never keep a row on its own.
        return ((s == null) || (s.isEmpty()) || !s.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase()));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only stores the space-stripped text and does not call setRv, so the list
        // shown stays as the last text change left it; returning false keeps the SearchView's
        // default submit handling.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Fewer than three characters clears the filter, so "ab" shows every vehicle and "abc"
        // starts filtering; the raw text keeps its spaces because searchQuery strips them when
        // comparing.
        if (newText.length() > 2) {
            queryText = newText;
            setRv(allVehicleList);
        } else {
            queryText = "";
            setRv(allVehicleList);
        }
        return false;
    }

    /**
     * Bound in generateViewIds, and setRv uses it without a null check.
     */
    RecyclerView freeVehicleRv;
}
