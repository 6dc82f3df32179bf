/*
 * Fetches the devices of the stored company, branch and vendor, shows them in a RecyclerView and
 * filters them as the user types in the toolbar search. Each render rebuilds the whole list from
 * the last response and reports the number of visible rows to the app-wide count listener, first
 * as 0 when the request starts. A row matches when its IMEI, vendor name, mobile number or device
 * type contains the query, ignoring case and spaces.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DEVICES;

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
import rallalor.com.vts.adapter.DeviceListAdapter;
import rallalor.com.vts.adapter_models.DeviceListModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.DeviceListContract;
import rallalor.com.vts.model.DeviceList;
import rallalor.com.vts.model.Devices;
import rallalor.com.vts.model_layers.DeviceListInteractorImpl;
import rallalor.com.vts.presentation_layers.DeviceListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;

public class DeviceListFragment extends Fragment implements DeviceListContract.DeviceListView
        , SearchView.OnQueryTextListener {

    private DeviceListContract.DeviceListPresenter deviceListPresenter;
    private RecyclerView deviceListRv;
    private LinearLayout progressBarLL, noDataLL;
    private String queryText = "";
    private List<DeviceList> deviceList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_list_fragment, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true); // enables the search on the tool bar
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceListRv = view.findViewById(R.id.deviceListRv);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
        getData();
    }

    private void getData() {
        // Sends a count of 0 while loading; setDeviceListRv later sends the filtered row count.
        AppController.getInstance().updateTotalCountListener(true, 0);
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

        deviceListPresenter = new DeviceListPresenterImpl(getContext(), this, new DeviceListInteractorImpl(), params,
                "http://api.example:8080/VtsGpsTracker/getDevicesV2", GET_DEVICES);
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
    public void showError(int apiCode, VolleyError volleyError) {
        hideProgress();
    }

    @Override
    public void showDevicesList(Devices devices) {
        hideProgress();
        // The old list is cleared and the field then points to the list from the response, which
        // the filter reads on each render.
        deviceList.clear();
        deviceList = devices.getAl();
        setDeviceListRv();
    }

    private void setDeviceListRv() {
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getContext());
        deviceListRv.setLayoutManager(layoutManager);
        ArrayList<DeviceListModel> deviceListModels = new ArrayList<>();
        // Rows are built only when CommonUtils.isValidObject accepts the list; otherwise the count
        // sent is 0 and the no-data view is shown.
        if (CommonUtils.isValidObject(deviceList)) {
            for (DeviceList singleDevice : deviceList) {
                // A row passes when the query is empty or any of IMEI, vendor name, mobile or
                // device type contains it; null or empty fields never match a non-empty query.
                if (queryText.equalsIgnoreCase("")
                        || !(searchQuery(singleDevice.getDeviceImei()) && searchQuery(singleDevice.getVendorName()) && searchQuery(singleDevice.getMobile()) && searchQuery(singleDevice.getDeviceType()))) {
                    DeviceListModel listItem = new DeviceListModel();
                    listItem.setDeviceCreatedOn(singleDevice.getCreatedAt());
                    listItem.setDeviceImei(singleDevice.getDeviceImei());
                    listItem.setDeviceSimNo(singleDevice.getMobile());
                    listItem.setVendorName(singleDevice.getVendorName());
                    listItem.setDeviceType(singleDevice.getDeviceType());
                    deviceListModels.add(listItem);
                }
            }
        }
        // Sends the count after filtering, so a search that leaves 3 of 10 devices reports 3.
        AppController.getInstance().updateTotalCountListener(true, deviceListModels.size());
        if (deviceListModels.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(deviceListModels, deviceListRv, getContext());
        deviceListRv.setAdapter(deviceListAdapter);
        deviceListAdapter.notifyDataSetChanged();
    }

    // Returns true when the key is missing or does not contain the query
    private boolean searchQuery(String key) {
        if (key == null || key.isEmpty())
            return true;
        else if (!key.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // Selecting the search item only shows a hint toast and consumes the click.
            Toast.makeText(getContext(), " You can search by device name, device type or vendor name...", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only stores the query without spaces and does not redraw; the list changes
        // only through onQueryTextChange.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only queries longer than two characters filter; shorter text, including an empty field
        // after clearing, resets the query and shows every device.
        if (newText.length() > 2) {
            queryText = newText;
            setDeviceListRv();
        } else {
            queryText = "";
            setDeviceListRv();
        }

        return false;
    }
}
