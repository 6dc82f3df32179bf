/*
 * Loads the driver list for the stored company, branch and vendor and shows it in a searchable
 * RecyclerView. onViewCreated binds the views, then getData sends the request through
 * DriverListPresneterImpl, which is handed this fragment as its view. showDrivers keeps the reply
 * in driverList and passes it to setRv. Each change of the search text refilters driverList in
 * setRv, which reuses one adapter after the first draw and reports the visible row count to
 * AppController.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DRIVERS;

import android.os.Bundle;
import android.util.Log;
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
import rallalor.com.vts.adapter.DriverListAdapter;
import rallalor.com.vts.adapter_models.DriverListModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.DriverListContract;
import rallalor.com.vts.model.DriverList;
import rallalor.com.vts.model.Drivers;
import rallalor.com.vts.model_layers.DriverListInteractorImpl;
import rallalor.com.vts.presentation_layers.DriverListPresneterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;

public class DriverListFragment extends Fragment implements DriverListContract.DriverListView, SearchView.OnQueryTextListener {

    RecyclerView driverListRv;
    private DriverListPresneterImpl driverListPresenter;
    private LinearLayout progressBarLL, noDataLL;
    private String queryText = "";
    /**
     * Created on the first setRv call and only updated afterwards, so the RecyclerView keeps the
     * same adapter.
     */
    DriverListAdapter driverListAdapter;
    /**
     * Holds the last server reply, unfiltered, so every search filters the full list.
     */
    private List<DriverList> driverList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.driver_list_fragment, container, false);
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem mSearchMenuItem = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) mSearchMenuItem.getActionView();
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setIconified(false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateViewIds(view);
        getData();
    }

    private void generateViewIds(View view) {
        driverListRv = view.findViewById(R.id.driverListRv);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
    }

    private void getData() {
        showProgress();
        // Resets the shared count to 0 before loading; setRv later reports the real visible count.
        AppController.getInstance().updateTotalCountListener(true, 0);
        // params to be encoded in the request
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        // The presenter receives the params, the endpoint and GET_DRIVERS as the request id, and
        // the fragment makes no further call on it.
        driverListPresenter = new DriverListPresneterImpl(
                getContext(),
                this,
                new DriverListInteractorImpl(),
                params,
                "http://api.example:8080/VtsGpsTracker/getDriversV2",
                GET_DRIVERS);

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
     * Builds DriverListModel rows from the DriverList entries that pass the search. It copies more
     * fields than it searches, including dob, DL validity, photo, badge number and badge expiry.
     */
    private void setRv(List<DriverList> driverList) {
        hideProgress();
        ArrayList<DriverListModel> driverListModels = new ArrayList<>();
        if (CommonUtils.isValidObject(driverList)) {
            for (DriverList driverListData : driverList) {
                // searchQuery returns false on a hit, so a row is dropped only when
                // CommonUtils.isValidString accepts queryText and none of address, name, mobile,
                // vendor name, DL number or DL issue date contains it. For example, the query "ra
                // vi" keeps a driver named "Ravi" because spaces are removed and case is ignored.
                if (!(CommonUtils.isValidString(queryText) && searchQuery(driverListData.getAddress())
                        && searchQuery(driverListData.getDriverName()) && searchQuery(driverListData.getMobile())
                        && searchQuery(driverListData.getVendorName()) && searchQuery(driverListData.getDlNumber())
                        && searchQuery(driverListData.getDlIssuedOn()))) {
                    DriverListModel driverListModel = new DriverListModel();
                    driverListModel.setAddress(driverListData.getAddress());
                    driverListModel.setDlIssuedDate(driverListData.getDlIssuedOn());
                    driverListModel.setDriverName(driverListData.getDriverName());
                    driverListModel.setMobileNo(driverListData.getMobile());
                    driverListModel.setVendorName(driverListData.getVendorName());
                    driverListModel.setDlNo(driverListData.getDlNumber());
                    driverListModel.setDob(driverListData.getDob());
                    driverListModel.setDlValidity(driverListData.getDlValidity());
                    driverListModel.setPhotoUrl(driverListData.getPhoto());
                    driverListModel.setDriverBadgeNo(driverListData.getDriverBatchNumber());
                    driverListModel.setDriverBadgeExpiry(driverListData.getDriverBadgeExpiryDate());
                    driverListModels.add(driverListModel);
                }
            }
        }
        // Reports the filtered count rather than the total, so the shared counter follows the
        // search.
        AppController.getInstance().updateTotalCountListener(true, driverListModels.size());
        if (driverListModels.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        // Later calls keep the existing layout manager and adapter and only swap the data through
        // update.
        if (driverListAdapter == null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            driverListRv.setLayoutManager(mLayoutManager);
            driverListAdapter = new DriverListAdapter(driverListModels, driverListRv, getContext());
            driverListRv.setAdapter(driverListAdapter);
        } else {
            driverListAdapter.update(driverListModels);
        }

    }

    @Override
    public void showDrivers(Drivers drivers) {
        hideProgress();
        driverList = drivers.getDriverList();
        setRv(driverList);
    }

    @Override
    public void showError(int requestId, VolleyError error) {

        hideProgress();
    }

    /**
     * Returns false when the trimmed, lowercased, space-free value contains the query treated the
     * same way, and true for null, empty or non-matching values. A debug line is logged on each
     * hit.
     */
    private boolean searchQuery(String value) {
        boolean b = true;
        if ((value != null && !value.isEmpty() && value.trim().toLowerCase().replace(" ", "").contains(queryText.replace(" ", "").trim().toLowerCase()))) {
            b = false;
        }
        if (!b) {
            Log.d("searchQuery", "Not Contain");

        }
        return b;

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Only shows which fields are searchable, and returning true consumes the tap.
            case R.id.action_search:
                Toast.makeText(getContext(), " You can search by Driver name, address, mobile number or vendor name",
                        Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the query without redrawing, because onQueryTextChange is where the list is
        // refiltered.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Unlike the expense report, every change refilters at once with no minimum length, and
        // isValidOrDefinedString supplies "" as the fallback.
        queryText = CommonUtils.isValidOrDefinedString(newText, "");
        setRv(driverList);

        return false;
    }
}
