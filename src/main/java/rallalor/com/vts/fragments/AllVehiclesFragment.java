/*
 * Shows every vehicle of the company as a searchable list. Each time the view is created, it first
 * shows the saved vehicle list if there is one, then requests a fresh list through
 * AllVehicleListPresenterImpl. A non-empty response is saved in SessionManager and replaces the
 * rows. The rows are built as AllVehicleListModel objects and given to one adapter, which is
 * reused until the view is destroyed, and a search query of three or more characters re-filters
 * the held list locally.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLES;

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
import rallalor.com.vts.adapter.AllVehiclesListAdapter;
import rallalor.com.vts.adapter_models.AllVehicleListModel;
import rallalor.com.vts.app.AppController;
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

/**
 * Lists every vehicle of the company. Tapping a row opens its details dialog.
 */
public class AllVehiclesFragment extends Fragment implements AllVehicleListContract.AllVehicleListView, SearchView.OnQueryTextListener {
    /**
     * The last list shown, whether from the cache or the server, kept so that searches can
     * re-filter it without a request.
     */
    private List<Al> allVehicleList = new ArrayList<>();
    private AllVehicleListPresenterImpl allVehicleListPresenter;
    private RecyclerView allVehicleRv;
    /**
     * Null means the next setRv sets up the layout manager and creates the adapter; otherwise
     * setRv only updates the rows.
     */
    private AllVehiclesListAdapter allVehiclesListAdapter;
    private LinearLayout progressBar;
    private LinearLayout noDataLL;
    /**
     * An empty string means no filtering; only queries longer than two characters are stored.
     */
    private String queryText = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.all_vehicles_fragment, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to run and attach the search listener.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Consumes the search item tap; other items return false so something else can handle
            // them.
            CommonUtils.showToast(getContext(), " You can search by vehicle reg. no,model or name");
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Relies on the host menu containing action_search, and the search field opens expanded.
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allVehicleRv = view.findViewById(R.id.allVehicleRv);
        progressBar = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
        // Runs on each view creation, so returning to this screen reloads both the cached and the
        // server data.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the footer's other lists publish no count, so this one's must not stay in the subtitle
        AppController.getInstance().updateTotalCountListener(false, 0);
        // The adapter is bound to the destroyed RecyclerView, so clearing it makes the next view
        // get a new adapter instead of updating the old one.
        allVehiclesListAdapter = null;
    }

    private void getData() {
        // The count shows 0 until rows are displayed.
        AppController.getInstance().updateTotalCountListener(true, 0);
        showProgress();
        // show the cached list first, then refresh from the server
        if (SessionManager.isKeyAvailable("allVehicles")) {
            // In this file, only setAllVehicleList writes this key, and only with a non-empty
            // list.
            AllVehicles allVehicles = (AllVehicles) SessionManager.RetrieveData("allVehicles");
            allVehicleList = allVehicles.getAl();
            setRv(allVehicleList);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        params.put("index", "-1");
        params.put("records_no", "-1");
        // The response arrives through setAllVehicleList or, on failure, through showError.
        allVehicleListPresenter = new AllVehicleListPresenterImpl(getContext(), this, new AllVehicleListInteractorImpl(), params,
                "http://tracker.example:8080/VtsGpsTracker/getVehicles2", GET_VEHICLES);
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
    public void showError(int requestType, VolleyError error) {
        // On failure, any cached rows already shown stay on screen.
        hideProgress();
    }

    @Override
    public void setAllVehicleList(AllVehicles allVehicles) {
        hideProgress();
        // A null response leaves both the current rows and the cache untouched.
        if (allVehicles == null) {
            return;
        }
        // An empty or missing list is not saved, so the cache keeps the last non-empty list, yet
        // the screen below still shows the empty result.
        if (allVehicles.getAl() != null && allVehicles.getAl().size() > 0) {
            SessionManager.SaveData("allVehicles", allVehicles);
        }
        allVehicleList = allVehicles.getAl();
        setRv(allVehicleList);
    }

    @Override
    public void setGetVehicleImeiStatus(GetVehicleImeiStatus getVehicleImeiStatus) {

    }

    @Override
    public void setVehicleMobileStatus(VehicleMobilize vehicleMobilize) {

    }

    private void setRv(List<Al> vehicles) {
        ArrayList<AllVehicleListModel> modelList = new ArrayList<>();
        if (vehicles != null) {
            for (Al a : vehicles) {
                // A vehicle is skipped only when none of its registration number, model and name
                // contains the query, so a match in any one keeps it.
                if (!queryText.equalsIgnoreCase("") && searchQuery(a.getRegistrationNumber()) && searchQuery(a.getVehicleModel()) && searchQuery(a.getVehicleName())) {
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
                modelObj.setPucProof(a.getPollutionUndertakingProof());
                modelObj.setPermitExpiryDate(a.getParmitExpiryDate());
                modelObj.setInsuranceExpiryDate(a.getInsuranceExpiryDate());
                modelObj.setEmiTcDate(a.getEmissionTestcertificateDate());
                modelObj.setFcExpiryDate(a.getFcExpiryDate());
                modelObj.setRegDate(a.getRegistrationDate());
                modelObj.setIsMobilizedVeh(String.valueOf(a.getiMobCmd()));
                modelList.add(modelObj);
            }
        }
        // Reports the row count after filtering.
        AppController.getInstance().updateTotalCountListener(true, modelList.size());
        noDataLL.setVisibility(modelList.size() <= 0 ? View.VISIBLE : View.GONE);
        // The first call after view creation builds the adapter. Later calls, such as the server
        // refresh after the cached rows or each search keystroke, update that same adapter.
        if (allVehiclesListAdapter == null) {
            allVehicleRv.setLayoutManager(new LinearLayoutManager(getContext()));
            allVehiclesListAdapter = new AllVehiclesListAdapter(modelList, allVehicleRv, getContext(), null);
            allVehicleRv.setAdapter(allVehiclesListAdapter);
        } else {
            allVehiclesListAdapter.update(modelList);
        }
    }

    // true when the value is missing or does not contain the current query
    private boolean searchQuery(String s) {
        // Lowercases both sides and removes their spaces, so the query ka 01 matches the
        // registration KA01AB.
        return s == null || s.isEmpty() || !s.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // One or two characters clear the filter, so every vehicle shows again.
        queryText = newText.length() > 2 ? newText : "";
        // Re-filters the held list locally, without sending a request.
        setRv(allVehicleList);
        return false;
    }
}
