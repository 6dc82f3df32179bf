/*
 * Lets the user pick a vehicle from the list stored in SessionManager under "vehicleDropDownList",
 * filtering it by registration number as they type. setRv2 rebuilds the adapter from the full list
 * on each query change. A tap returns a position to the caller as the activity result. If no
 * stored list exists, the activity closes at once.
 */
package rallalor.com.vts.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.SearchVehicleListAdapter;
import rallalor.com.vts.interfaces.VehiclesSearchViewClickListener;
import rallalor.com.vts.model.VehicleDropDownDetailsList;
import rallalor.com.vts.utils.SessionManager;

public class SearchVehiclesActivity extends BaseActivity implements VehiclesSearchViewClickListener, SearchView.OnQueryTextListener {
    private RecyclerView vehicleRv;
    /**
     * Full unfiltered list; every filter pass starts from it.
     */
    private ArrayList<VehicleDropDownDetailsList> allVehicles = new ArrayList<>();
    /**
     * Current filter text; an empty value shows every vehicle.
     */
    private String queryText = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_search_vehicles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleRv = findViewById(R.id.vehicleRv);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("Select Vehicles");
        }

        if(SessionManager.isKeyAvailable("vehicleDropDownList")){
            allVehicles= (ArrayList<VehicleDropDownDetailsList>) SessionManager.RetrieveData("vehicleDropDownList");
            setRv2(allVehicles);
        }else {
            finish();
        }

    }

    /**
     * Copies each matching entry along with its index in the full list, so a shown row keeps its
     * original position after filtering. For example, with [A, B, C] where only C matches, the
     * single row carries position 2. Each call sets a new layout manager and adapter.
     */
    private void setRv2(ArrayList<VehicleDropDownDetailsList> vehicleDropDownDetailsLists) {
        ArrayList<VehicleDropDownDetailsList> vehicleDropDownDetails = new ArrayList<>();
        int j = -1;
        for(VehicleDropDownDetailsList vehicleDetails1: vehicleDropDownDetailsLists){
            j++;
            if(!(queryText.equalsIgnoreCase("") ) && searchQuery(vehicleDetails1.getRegistrationNumber())){
                continue;
            }
            VehicleDropDownDetailsList vehicleDetails2 = new VehicleDropDownDetailsList();
            vehicleDetails2.setRegistrationNumber(vehicleDetails1.getRegistrationNumber());
            vehicleDetails2.setVehicleId(vehicleDetails1.getVehicleId());
            vehicleDetails2.setPosition(j);
            vehicleDropDownDetails.add(vehicleDetails2);


        }
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        vehicleRv.setLayoutManager(recyclerViewLayoutManager);
        SearchVehicleListAdapter searchVehicleListAdapter = new SearchVehicleListAdapter(
                this, vehicleDropDownDetails, recyclerViewLayoutManager,vehicleRv,this);
        vehicleRv.setAdapter(searchVehicleListAdapter);
    }
    /**
     * Under a non-empty query, returns true when the entry should be hidden. That happens for a
     * null or empty registration number, or for one that does not contain the query once both have
     * spaces removed and are lower-cased. For example, the query "ka 01" keeps "KA01AB 1234".
     */
    private boolean searchQuery(String s){
        return s == null || s.isEmpty() ||
                !s.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field already expanded; the notification icon from the shared main menu
        // is hidden on this screen.
        searchView.setIconified(false);
        menu.findItem(R.id.notificationIcon).setVisible(false);
        return true;
    }
    @Override
    public void backPressed() {
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            // Returning false leaves the item to default handling after the hint is shown.
            Toast.makeText(this, "Enter vehicle registration number", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(id == android.R.id.home){
            backPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Sends the position back under "position" with RESULT_OK and closes the screen.
     */
    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only stores the query with spaces removed; the list itself is rebuilt in
        // onQueryTextChange.
        queryText = query.replaceAll(" ","");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Filtering starts at three characters, and shorter text clears the filter, so "KA" shows
        // every vehicle while "KA0" filters the list.
        if(query.length() > 2){
            queryText = query;
            setRv2(allVehicles);
        }else {
            queryText = "";
            setRv2(allVehicles);
        }

        return false;
    }


}
