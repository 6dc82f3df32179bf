/*
 * Lists fuel tank capacity details per vehicle in a RecyclerView and filters them through a search
 * box in the options menu. Once the view is bound, it sends the company, branch and vendor
 * identifiers to a FuelCapacityReportListPresenterImpl, and the result arrives through
 * showFuelCapacityReport or showError. fuelCapacityDetailsList keeps the full response and
 * queryText the filter, and setRv derives the visible rows from both after each text change.
 * Nothing is cached, so the list stays empty until a response arrives.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_FUEL_CAPACITY;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import rallalor.com.vts.adapter.FuelCapacityReportListAdapter;
import rallalor.com.vts.interfaces.FuelCapacityReportListContract;
import rallalor.com.vts.model.FuelCapacityDetails;
import rallalor.com.vts.model.FuelCapacityReport;
import rallalor.com.vts.model_layers.FuelCapacityReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.FuelCapacityReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class FuelCapacityReportListFragment extends Fragment implements FuelCapacityReportListContract.FuelCapacityReportListView, SearchView.OnQueryTextListener {
    private RecyclerView fuelCapacityReportRv;
    private LinearLayout progressBarLL;
    private FuelCapacityReportListPresenterImpl fuelCapacityReportListPresenter;
    /**
     * Full unfiltered response data; it becomes null if the response carries none, which setRv
     * treats the same as empty.
     */
    private List<FuelCapacityDetails> fuelCapacityDetailsList = new ArrayList<>();
    /**
     * Empty means no filtering; it is set to the typed text only once that text is longer than two
     * characters.
     */
    private String queryText = "";
    private LinearLayout noDataLL;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fuel_capacity_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateViewIds(view);
        getFuelCapacityReport();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the search menu callbacks below are delivered to this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field expanded rather than as a collapsed icon.
        searchView.setIconified(false);
    }

    private void getFuelCapacityReport() {
        showProgress();
        HashMap<String, String> data = new HashMap<>();
        // The identifiers are read from the shared preferences singleton, so the report covers the
        // stored company, branch and vendor.
        data.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
        data.put("branchid", SharedPreferenceHelper.getInstance().getBranchId());
        data.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
        String url = "http://tracker.example:8080/VtsGpsTracker/getFuelCapacity";
        // The presenter gets the parameters, the endpoint and the GET_FUEL_CAPACITY request type;
        // its outcome comes back through showFuelCapacityReport or showError.
        fuelCapacityReportListPresenter = new FuelCapacityReportListPresenterImpl(getContext(), this, new FuelCapacityReportListInteractorImpl(), data, url, GET_FUEL_CAPACITY);

    }

    private void generateViewIds(View view) {
        progressBarLL = view.findViewById(R.id.progressBarLL);
        fuelCapacityReportRv = view.findViewById(R.id.fuelCapacityReportRv);
        noDataLL=view.findViewById(R.id.noDataLL);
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
    public void showFuelCapacityReport(FuelCapacityReport fuelCapacityReport) {
        hideProgress();
        // The response replaces the whole list before setRv reapplies the current query, so a
        // filter typed while loading takes effect as soon as the data arrives.
        fuelCapacityDetailsList = fuelCapacityReport.getData();
        setRv();
    }

    @Override
    public void showError(int responseCode, VolleyError error) {
        // Only the progress view is hidden, and the list and no-data view keep their current
        // state.
        hideProgress();
    }

    // true when the value is missing or does not contain the current query
    private boolean searchQuery(String s) {
        // Case-insensitive substring test that ignores spaces on both sides; a null or empty field
        // never counts as a match.
        return ((s == null) || (s.isEmpty()) || !s.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase()));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Shows a hint naming the searchable fields; returning true consumes the search item
            // click, and false passes any other item on.
            Toast.makeText(getContext(), " You can search by vehicle reg. no,Imei,Driver Name,Vehicle Model,Fuel Tank capacity or Mobile", Toast.LENGTH_SHORT).show();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the space-stripped text without calling setRv, so the rows shown are those from
        // the last text change.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // For example, "98" clears the filter and shows every row, while "987" filters on it; both
        // branches redraw the list.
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
     * Builds a new layout manager, filtered copy and adapter on each call, leaving
     * fuelCapacityDetailsList untouched.
     */
    private void setRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        fuelCapacityReportRv.setLayoutManager(linearLayoutManager);
        ArrayList<FuelCapacityDetails> fuelCapacityDetailsF = new ArrayList<>();
        if (fuelCapacityDetailsList != null) {
            for (FuelCapacityDetails fcd : fuelCapacityDetailsList) {
                // A row is dropped only when all six fields fail to match, and the vehicle model
                // is converted with String.valueOf so it is compared as text. For example, the
                // query "9876" keeps a row whose mobile contains 9876 even if its IMEI and driver
                // name do not.
                if (!queryText.equalsIgnoreCase("") && (searchQuery(fcd.getDeviceImei()) && searchQuery(fcd.getMobile())
                        && (searchQuery(fcd.getDriverName())) && (searchQuery(fcd.getRegNumber())) &&
                        (searchQuery(String.valueOf(fcd.getVehicleModel()))) && searchQuery(fcd.getFuelCapacity())))
                    continue;
                // Copies only the six displayed fields into a new object, so the adapter never
                // holds the instances stored in fuelCapacityDetailsList.
                FuelCapacityDetails fuelCapacityDetails = new FuelCapacityDetails();
                fuelCapacityDetails.setDeviceImei(fcd.getDeviceImei());
                fuelCapacityDetails.setMobile(fcd.getMobile());
                fuelCapacityDetails.setDriverName(fcd.getDriverName());
                fuelCapacityDetails.setVehicleModel(fcd.getVehicleModel());
                fuelCapacityDetails.setFuelCapacity(fcd.getFuelCapacity());
                fuelCapacityDetails.setRegNumber(fcd.getRegNumber());
                fuelCapacityDetailsF.add(fuelCapacityDetails);
            }
        }
        // An empty result, whether from filtering or from no data, shows the no-data layout in
        // place of the list.
        if (fuelCapacityDetailsF.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        FuelCapacityReportListAdapter fuelCapacityReportListAdapter = new FuelCapacityReportListAdapter(getContext(), fuelCapacityDetailsF, fuelCapacityReportRv);
        fuelCapacityReportRv.setAdapter(fuelCapacityReportListAdapter);
        fuelCapacityReportListAdapter.notifyDataSetChanged();
    }
}
