/*
 * Shows the trip alerts for the saved company and vendor in a list that can be searched. onCreate
 * starts the request by building a presenter with this activity as its view, and the reply arrives
 * in setTripAlertListRv, which keeps the full list. Every redraw goes through setRv. Typing in the
 * action-bar search field updates queryText and rebuilds the list from the stored copy, so
 * filtering never needs a new request.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_ALERTS;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.AllTripAlertListAdapter;
import rallalor.com.vts.interfaces.TripAlertListContract;
import rallalor.com.vts.model.ClearAllTripModel;
import rallalor.com.vts.model.TripAlertData;
import rallalor.com.vts.model.TripAlertModel;
import rallalor.com.vts.model_layers.TripAlertListInteractorImpl;
import rallalor.com.vts.presentation_layers.TripAlertListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class AllTripAlertsActivity extends BaseActivity implements TripAlertListContract.TripAlertListView,
        View.OnClickListener, SearchView.OnQueryTextListener {
    private LinearLayout progressBarLayout;
    RecyclerView movingVehicleListRv;
    /**
     * Holds the unfiltered server list that every search filters from, so it must stay unfiltered.
     * It starts empty, so a search typed before the data arrives shows an empty list.
     */
    List<TripAlertData> tripAlertDataList = new ArrayList<>();
    private LinearLayout noDataLL;
    /**
     * Active search text, where empty means no filter. Only the query listener callbacks set it.
     */
    private String queryText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets the content view from getLayoutResourceId, so the
        // findViewById calls in generateViewIds must run after it.
        super.onCreate(savedInstanceState);
        generateViewIds();
        getData();
    }

    private void generateViewIds() {
        progressBarLayout = findViewById(R.id.progressBarLL);
        movingVehicleListRv = findViewById(R.id.movingVehicleListRv);
        noDataLL = findViewById(R.id.noDataLL);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void getData() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        map.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        // The presenter is not kept. Passing this activity as the view is what lets it call
        // showProgress, setTripAlertListRv and showError later, and GET_TRIP_ALERTS tags which
        // request this is.
        new TripAlertListPresenterImpl(getApplicationContext(), this, new TripAlertListInteractorImpl(), map,
                "http://gps-service.example:8080/VtsGpsTracker/alert/getTripsAlerts2", GET_TRIP_ALERTS);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        // Not iconified means the search field opens expanded as soon as the menu is built.
        searchView.setIconified(false);
        menu.findItem(R.id.notificationIcon).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                backPressed();
                return true;
            case R.id.action_search:
                Toast.makeText(AllTripAlertsActivity.this, "Enter vehicle registration number",
                        Toast.LENGTH_SHORT).show();
                return false;
        }
        return false;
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
    public void showError(int errorCode, VolleyError volleyError) {
// Only hides the spinner; the list and the empty-state view keep what they showed before.
hideProgress();
    }

    @Override
    public void setTripAlertListRv(TripAlertModel tripAlertModel) {
        tripAlertDataList = tripAlertModel.getData();
        // The empty-state view follows the unfiltered size, so a search that matches nothing
        // leaves it hidden and shows an empty list.
        if (tripAlertDataList.size() <= 0) {
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            noDataLL.setVisibility(View.GONE);
        }
        setRv(tripAlertDataList);
    }

    @Override
    public void setClearAllTripAlert(ClearAllTripModel clearAllTripModel) {

    }

    private void setRv(List<TripAlertData> tripAlertData) {
        List<TripAlertData> filteredList = new ArrayList<>();
        for (int i = 0; i < tripAlertData.size(); i++) {

            // With no query every item passes. Otherwise an item is dropped only when all three
            // fields miss, so a match in any one field keeps it.
            if (!queryText.equalsIgnoreCase("")) {
                if (searchQuery(tripAlertData.get(i).getTripType())
                        && searchQuery(tripAlertData.get(i).getLogTime())
                        && searchQuery(tripAlertData.get(i).getRegistrationNumber())) {
                    //reject
                    continue;
                }
            }
            filteredList.add(tripAlertData.get(i));
        }
        // A new layout manager and adapter are built on each call, so every filter change replaces
        // the whole list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        movingVehicleListRv.setLayoutManager(layoutManager);
        AllTripAlertListAdapter adapter = new AllTripAlertListAdapter(filteredList, movingVehicleListRv, this);
        movingVehicleListRv.setAdapter(adapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stores the query with its spaces removed but does not redraw the list, which
        // onQueryTextChange already refreshed while the text was typed.
        queryText = query.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering starts at three characters: "KA0" filters the list, while "KA" clears
        // queryText and shows everything again.
        if (newText.length() > 2) {
            queryText = newText;
            setRv(tripAlertDataList);
        } else {
            queryText = "";
            setRv(tripAlertDataList);
        }
        return false;
    }

    /**
     * Returns true when the field does not match, and setRv treats that as a miss. Null or empty
     * fields count as misses. Both sides lose their spaces and are lowercased, so the field "KA 01
     * AB 1234" and the query "01 ab" compare "ka01ab1234" with "01ab", match, and give false.
     */
    private boolean searchQuery(String string) {
        if (string != null && !string.isEmpty()) {
            String lowercase = string.toLowerCase();
            return !lowercase.replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
        }
        return true;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_all_trip_alerts;
    }
}
