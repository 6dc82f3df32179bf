/*
 * Loads the warehouses for the stored company and vendor ids, lists them in a RecyclerView and
 * filters them by text typed in the toolbar search field. onViewCreated binds the views and calls
 * getData, which shows the progress bar and builds the presenter with this fragment as its view. A
 * result reaches showWarehouselist, which keeps the full list, or showError, which only hides the
 * progress bar. The full list and the current query are shared state: every redraw in
 * setWareHouseListRv rebuilds the rows from the full list, so changing the query never refetches.
 * Each redraw also reports the shown row count through AppController.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_WAREHOUSE;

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
import rallalor.com.vts.adapter.WarehouseListAdapter;
import rallalor.com.vts.adapter_models.WareHouseListModel;
import rallalor.com.vts.adapter_models.WarehouseList;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.WarehouseListContract;
import rallalor.com.vts.model.Warehouse;
import rallalor.com.vts.model_layers.WarehouseListInteractorImpl;
import rallalor.com.vts.presentation_layers.WarehouseListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

/**
 * this fragment displays the warehouse list
 */
public class WarehouseListFragment extends Fragment implements WarehouseListContract.WarehouseListView, SearchView.OnQueryTextListener {

    private RecyclerView warehouseListRv;
    private LinearLayout progressBarLL;
    private LinearLayout noDataLL;

    /**
     * Full list from the last response. Filtering reads it but never changes it, so clearing the
     * query brings every row back.
     */
    private List<WarehouseList> allWarehouseList;

    private WarehouseListPresenterImpl warehouseListPresenter;
    /**
     * Active filter text, where empty means no filtering. onQueryTextSubmit stores it with spaces
     * removed and onQueryTextChange stores it as typed; both give the same matches.
     */
    private String queryText = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warehouse_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        warehouseListRv = view.findViewById(R.id.warehouseListRv);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
        // Runs only after the views are bound, since showProgress uses progressBarLL.
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment and the search field
        // gets no listener.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // No menu is inflated here, so the host's menu must already hold action_search with a
        // SearchView as its action view.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field expanded rather than as an icon.
        searchView.setIconified(false);
    }

    private void getData() {
        // Resets the shown count to zero while the request is pending.
        AppController.getInstance().updateTotalCountListener(true, 0);
        showProgress();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

        String url = "http://webservices.example:8080/VtsGpsTracker/hub/getWarehouse";
        // The fragment passes itself as the view, with GET_WAREHOUSE as the request type.
        warehouseListPresenter = new WarehouseListPresenterImpl(getContext(), this,
                new WarehouseListInteractorImpl(), params, url, GET_WAREHOUSE);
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
    public void showWarehouselist(Warehouse data) {
        hideProgress();
        // Replaces any earlier list; the redraw applies whatever query is already stored.
        allWarehouseList = data.getWarehouseList();
        setWareHouseListRv();
    }

    @Override
    public void showError(int requestType, VolleyError error) {
        hideProgress();
    }

    private void setWareHouseListRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        warehouseListRv.setLayoutManager(layoutManager);

        // With a null or empty list the count becomes zero and the no-data view shows, but the
        // adapter is not replaced, so any earlier rows stay attached.
        if (allWarehouseList != null && allWarehouseList.size() > 0) {

            ArrayList<WareHouseListModel> list = new ArrayList<>();

            for (int i = 0; i < allWarehouseList.size(); i++) {

                if (!queryText.equalsIgnoreCase("")) {

                    // skip items where none of the fields match the query
                    if (searchQuery(allWarehouseList.get(i).getAddress()) && searchQuery(allWarehouseList.get(i).getDescription()) && searchQuery(allWarehouseList.get(i).getName())) {
                        // An item is kept when any one field matches. For example, take the query
                        // "york", the name "Depot", the address "New York Road" and no
                        // description. The address check returns false, so the whole condition is
                        // false and the item stays.
                        continue;
                    }

                }

                WareHouseListModel model = new WareHouseListModel();
                model.setWareHouseAddress(allWarehouseList.get(i).getAddress());
                model.setWareHouseDescription(allWarehouseList.get(i).getDescription());
                model.setWareHouseName(allWarehouseList.get(i).getName());
                model.setWareHouseId(allWarehouseList.get(i).getId());
                list.add(model);
            }

            // Reports the count after filtering, not the number of warehouses received.
            AppController.getInstance().updateTotalCountListener(true, list.size());

            // Empty here means every item was filtered out.
            if (list.size() <= 0) {
                noDataLL.setVisibility(View.VISIBLE);
            } else {

                noDataLL.setVisibility(View.GONE);
            }

            // A new adapter is built on each redraw from the filtered copies.
            WarehouseListAdapter warehouseListAdapter = new WarehouseListAdapter(getContext(), warehouseListRv, list);
            warehouseListRv.setAdapter(warehouseListAdapter);
            warehouseListAdapter.notifyDataSetChanged();
        } else {
            AppController.getInstance().updateTotalCountListener(true, 0);
            noDataLL.setVisibility(View.VISIBLE);
        }
    }


    /**
     * True when the field is missing or empty, or does not contain the query. Spaces are dropped
     * and case is ignored on both sides. For example, "New Yo" becomes "newyo" and matches "New York Road".
     */
    private boolean searchQuery(String matchWith) {
        return matchWith == null || matchWith.isEmpty() || !matchWith.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            // Tapping the search icon only shows this hint, and the event is consumed.
            Toast.makeText(getContext(), " You can search by warehouse name, address or description", Toast.LENGTH_SHORT).show();
            return true;
        }

        // Other menu items are left to the host.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        String text = s.replaceAll(" ", "");
        // Nothing is redrawn here. The stored query is used on the next redraw, unless a text
        // change replaces it first.
        queryText = text;
        // Returning false lets the SearchView do its default handling of the submit.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Filtering starts at three characters. Shorter text clears the stored query and redraws
        // the full list.
        if (s.length() > 2) {
            // For example, "New" has three characters and filters the list, while "Ne" clears the
            // filter and shows every warehouse.
            queryText = s;
            setWareHouseListRv();
        } else {
            queryText = "";
            setWareHouseListRv();

        }


        return false;
    }
}
