/*
 * Lists the devices returned by an inactive-device report for a day option picked in a spinner,
 * and filters those rows by search text. onViewCreated binds the views and fills the spinner. Each
 * spinner entry maps by position to an option code in alertId. A selection calls getData, which
 * sends that option with the company, branch and vendor ids through a new presenter. The reply
 * arrives in showInactiveReportData, which stores the rows and calls setRv; the SearchView
 * callbacks change queryText and call setRv again to refilter the stored rows.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DEVICE_REPORT;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import rallalor.com.vts.adapter.InactiveDeviceReportListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.InactiveDeviceReportListContract;
import rallalor.com.vts.model.InactiveDeviceReport;
import rallalor.com.vts.model.InactiveDevices;
import rallalor.com.vts.model_layers.InactiveDeviceReportListInteractorImpl;
import rallalor.com.vts.presentation_layers.InactiveDeviceReportListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class InactiveDeviceReportListFragment extends Fragment implements SearchView.OnQueryTextListener,
        InactiveDeviceReportListContract.InactiveDeviceReportListView, AdapterView.OnItemSelectedListener {

    private Context context;
    private InactiveDeviceReportListPresenterImpl inactiveDeviceReportListPresenter;
    private RecyclerView inactiveDeviceListRv;
    private LinearLayout progressBarLL, noDataLL;
    private Spinner selectDay;
    private String queryText = "";
    /**
     * Option code of the selected entry, read from alertId; it is null until the first selection,
     * and getData runs only after it is set.
     */
    private Integer selectedDay;
    /**
     * Last loaded rows; setRv treats null and empty the same way.
     */
    private List<InactiveDevices> inactiveDeviceReportData;
    /**
     * Parallel to the spinner values: position i maps to alertId.get(i), so "Yesterday" at
     * position 2 gives option 1.
     */
    private ArrayList<Integer> alertId = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inactive_device_report_fragment, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the options-menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Toast.makeText(getContext(), " You can search by vehicle reg. No, device IMEI, address or date ", Toast.LENGTH_SHORT).show();
                return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Nothing is inflated here, so the menu must already hold R.id.action_search when this
        // runs.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner must be bound before setSpinnerValues gives it an adapter.
        generateViewIds(view);
        setSpinnerValues();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    // alertId holds the request option for each spinner entry; 999 means no day chosen
    private void setSpinnerValues() {
        List<String> values = new ArrayList<>();
        alertId.add(999);
        values.add("Select Day");
        alertId.add(0);
        values.add("Today");
        alertId.add(1);
        values.add("Yesterday");
        alertId.add(2);
        values.add("Last Week");
        if (context != null) {
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.vehicleSpinnerTv, values);
            // The Spinner then reports position 0, which maps to 999, so the first pass ends in
            // the "Select a day" toast.
            selectDay.setAdapter(adapter);
        }
    }

    private void getData() {
        // The 999 placeholder is never sent; the toast shows, and setRv runs on a freshly built
        // report in place of the previous rows.
        if (selectedDay != 999) {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            // 0, 1 or 2, taken from alertId.
            map.put("option", String.valueOf(selectedDay));
            map.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("branchid", SharedPreferenceHelper.getInstance().getBranchId());
            map.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
            // This fragment is passed as the view, so the reply can come back through
            // showInactiveReportData or showError.
            inactiveDeviceReportListPresenter = new InactiveDeviceReportListPresenterImpl(getContext(), this,
                    new InactiveDeviceReportListInteractorImpl(), map,
                    "http://tracker.example:8080/VtsGpsTracker/getDevicesReport/preview", GET_DEVICE_REPORT);
        } else {
            Toast.makeText(context, "Select a day", Toast.LENGTH_SHORT).show();
            showInactiveReportData(new InactiveDeviceReport());
        }
    }

    private void generateViewIds(View view) {
        inactiveDeviceListRv = view.findViewById(R.id.inactiveDeviceListRv);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        selectDay = view.findViewById(R.id.selectDay);
        selectDay.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query1) {
        // Only stores the text, with spaces removed; the list is redrawn on the next text change.
        queryText = query1.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The filter applies only from 3 characters on. Shorter text clears queryText and redraws
        // the full list.
        if (newText.length() > 2) {
            this.queryText = newText;
            setRv();
        } else {
            this.queryText = "";
            setRv();
        }
        return false;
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
    public void showError(int errorId, VolleyError error) {
        // Only the progress view is hidden; the rows shown before stay on screen.
        hideProgress();
    }

    void setRv() {
        // A new layout manager and adapter are made on every call, so each filter change redraws
        // the whole list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        inactiveDeviceListRv.setLayoutManager(manager);
        List<InactiveDevices> newList = new ArrayList<>();
        if (inactiveDeviceReportData != null && inactiveDeviceReportData.size() > 0) {
            for (InactiveDevices data : inactiveDeviceReportData) {
                // A row is kept when the query is empty or the vehicle number, address, last
                // update time or IMEI contains it.
                if (queryText.equalsIgnoreCase("") || !searchQuery(data.getVehicleNo()) || !searchQuery(data.getAddress())
                        || !searchQuery(data.getLastUpdatedTime()) || !searchQuery(String.valueOf(data.getImei()))) {
                    // Each kept row is copied into a new object that holds only these four fields.
                    InactiveDevices devices = new InactiveDevices();
                    devices.setAddress(data.getAddress());
                    devices.setImei(data.getImei());
                    devices.setVehicleNo(data.getVehicleNo());
                    devices.setLastUpdatedTime(data.getLastUpdatedTime());
                    newList.add(devices);
                }
            }
        }
        // noDataLL shows for an empty report and also when the filter leaves no rows.
        if (newList.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        InactiveDeviceReportListAdapter adapter = new InactiveDeviceReportListAdapter(getContext(), newList, inactiveDeviceListRv);
        inactiveDeviceListRv.setAdapter(adapter);
    }

    // True when the value is missing or does not contain the current query
    private boolean searchQuery(String compareId) {
        // Both sides are lowercased and stripped of spaces, so the query "ka 01" matches "KA01";
        // an empty field counts as no match.
        return compareId == null || compareId.isEmpty() || !compareId.toLowerCase().replaceAll(" ", "")
                .contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public void showInactiveReportData(InactiveDeviceReport inactiveDeviceReport) {
        hideProgress();
        // The stored rows are replaced, and setRv applies the current queryText to the new data.
        inactiveDeviceReportData = inactiveDeviceReport.getData();
        setRv();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Every selection goes through getData, which either requests the report or handles the
        // 999 placeholder.
        selectedDay = alertId.get(i);
        getData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
