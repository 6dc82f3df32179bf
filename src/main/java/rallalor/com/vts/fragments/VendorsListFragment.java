/*
 * Loads the company's vendors once when the view is created and shows them in a list that can be
 * searched. getData sends the request through a new presenter. The result arrives in
 * showVendorList, which keeps the full list in vendorsList. setVendorListRv then rebuilds the list
 * from vendorsList under the current queryText. The same method runs on every search change and
 * reports the visible row count to the app-wide count listener.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VENDOR_DETAILS;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.VendorsListAdapter;
import rallalor.com.vts.adapter_models.VendorsListModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.VendorListContract;
import rallalor.com.vts.model.Vendors;
import rallalor.com.vts.model.VendorsList;
import rallalor.com.vts.model_layers.VendorListInteractorImpl;
import rallalor.com.vts.presentation_layers.VendorListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class VendorsListFragment extends Fragment implements VendorListContract.VendorListView, androidx.appcompat.widget.SearchView.OnQueryTextListener {

    private VendorListContract.VendorListPresenter vendorListPresenter;
    private RecyclerView vendorsListRv;
    private LinearLayout progressBarLL, noDataLL;
    /**
     * Full server list kept so that each search change can re-filter it without a new request.
     */
    private List<VendorsList> vendorsList;
    private String queryText = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.vendors_list_fragment, container, false);

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the search view gets this fragment as its
        // listener.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vendorsListRv = view.findViewById(R.id.vendorsListRv);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);

        // Views are bound before the request so that showProgress and the later callbacks can use
        // them.
        getData();
    }

    private void getData() {
        showProgress();
        // Resets the shared count to 0 while loading; setVendorListRv later reports the filtered
        // size.
        AppController.getInstance().updateTotalCountListener(true, 0);
        String url = "http://tracker.example:8080/VtsGpsTracker/getVendorDetail";

        HashMap<String, String> details = new HashMap<>();
        details.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        details.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());

        // Request type GET_VENDOR_DETAILS with company and branch ids; the result arrives in
        // showVendorList.
        vendorListPresenter = new VendorListPresenterImpl(getContext(), this,
                new VendorListInteractorImpl(), details, url, GET_VENDOR_DETAILS);
    }

    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVendorList(Vendors vendors) {
        // Stores the response list and renders it under whatever search text is active.
        hideProgress();
        vendorsList = vendors.getAl();
        setVendorListRv();
    }

    @Override
    public void showError(int statusCode, VolleyError volleyError) {
        hideProgress();
    }

    /**
     * Builds a new adapter each call; a vendor is kept when any of address, name, mobile, created
     * date, created by or email contains the query. GST, TIN and PAN are copied to the row but not
     * searched.
     */
    private void setVendorListRv() {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
        vendorsListRv.setLayoutManager(mlayoutManager);
        ArrayList<VendorsListModel> list = new ArrayList<>();
        // A null or empty vendorsList produces an empty list, which shows the no-data view and
        // reports a count of 0.
        if (vendorsList != null && vendorsList.size() > 0) {
            for (VendorsList vendor : vendorsList) {
                if (!queryText.equalsIgnoreCase("")) {
                    if (!searchQuery(vendor.getAddress())
                            || !searchQuery(vendor.getVendorName())
                            || !searchQuery(vendor.getMobileNo())
                            || !searchQuery(vendor.getCreatedDate())
                            || !searchQuery(vendor.getCreatedBy())
                            || !searchQuery(vendor.getEmailId())) {
                        VendorsListModel vendorsListModel = new VendorsListModel();
                        vendorsListModel.setVendorName(vendor.getVendorName());
                        vendorsListModel.setMobile(vendor.getMobileNo());
                        vendorsListModel.setAddress(vendor.getAddress());
                        vendorsListModel.setCreatedOn(vendor.getCreatedDate());
                        vendorsListModel.setCreatedBy(vendor.getCreatedBy());
                        vendorsListModel.setGstNo(vendor.getGstNo());
                        vendorsListModel.setTinNo(vendor.getTinNo());
                        vendorsListModel.setPanNo(vendor.getPanCard());
                        vendorsListModel.setEmail(vendor.getEmailId());

                        list.add(vendorsListModel);
                    }
                } else {
                    VendorsListModel vendorsListModel = new VendorsListModel();
                    vendorsListModel.setVendorName(vendor.getVendorName());
                    vendorsListModel.setMobile(vendor.getMobileNo());
                    vendorsListModel.setAddress(vendor.getAddress());
                    vendorsListModel.setCreatedOn(vendor.getCreatedDate());
                    vendorsListModel.setCreatedBy(vendor.getCreatedBy());
                    vendorsListModel.setGstNo(vendor.getGstNo());
                    vendorsListModel.setTinNo(vendor.getTinNo());
                    vendorsListModel.setPanNo(vendor.getPanCard());
                    vendorsListModel.setEmail(vendor.getEmailId());

                    list.add(vendorsListModel);
                }
            }
        }

        // Reports the filtered count, not the total, so the displayed number follows the search.
        AppController.getInstance().updateTotalCountListener(true, list.size());

        if (list.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }

        VendorsListAdapter vendorsListAdapter = new VendorsListAdapter(list, vendorsListRv, getContext());
        vendorsListRv.setAdapter(vendorsListAdapter);
        vendorsListAdapter.notifyDataSetChanged();
    }

    /**
     * True means no match: null, empty, or not containing the query once spaces are stripped from
     * both and the case is ignored.
     */
    private boolean searchQuery(String item) {
        return item == null || item.isEmpty() || !item.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            Toast.makeText(getContext(), " You can search by vendor name, email, address, mobile or created on", Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the query without spaces but does not redraw; redrawing happens in
        // onQueryTextChange.
        query = query.replaceAll(" ", "");
        queryText = query;
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Fewer than 3 characters clear the filter and show all vendors again; from 3 characters
        // on, the list is filtered as the user types.
        if (newText.length() > 2) {
            queryText = newText;
            setVendorListRv();
        } else {
            queryText = "";
            setVendorListRv();
        }
        return false;
    }
}
