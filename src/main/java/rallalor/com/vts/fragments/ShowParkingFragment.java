/*
 * Loads the parking lots for the stored company and vendor and lists them, filtered by a search
 * query across name, address and description. getData resets the app-wide total count, shows
 * progress and builds the presenter. showParkingData keeps the returned list, and setRv redraws
 * the list from it. Each redraw reports the number of shown rows to AppController, so the count
 * follows the search filter.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_PARKING_LOT;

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
import rallalor.com.vts.adapter.ParkingListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.ShowParkingContract;
import rallalor.com.vts.model.Parking;
import rallalor.com.vts.model.ParkingList;
import rallalor.com.vts.model_layers.ShowParkingInteractorImpl;
import rallalor.com.vts.presentation_layers.ShowParkingPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class ShowParkingFragment extends Fragment implements ShowParkingContract.ShowParkingView,
        SearchView.OnQueryTextListener {

    private RecyclerView parkingListRv;
    private LinearLayout progressBarLL, noDataLL;
    private ShowParkingPresenterImpl showParkingPresenter;
    private String queryText = "";
    /**
     * It starts as an empty list, so setRv can run before data arrives and shows the no-data
     * panel.
     */
    private List<ParkingList> parkingList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.show_parking_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //create a option menu to search the parking data
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem search = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    private void getViewIds(View view) {
        parkingListRv = view.findViewById(R.id.parkingListRv);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBarLL = view.findViewById(R.id.progressBarLL);
    }

    private void getData() {
        // The total count is reset to (false, 0) before loading, so no old count is shown while
        // the request is pending.
        AppController.getInstance().updateTotalCountListener(false, 0);
        showProgress();
        HashMap<String, String> getParkingRequestParams = new HashMap<>();
        getParkingRequestParams.put("companyId", SharedPreferenceHelper.getInstance().getCompanyId());
        getParkingRequestParams.put("vendorId", SharedPreferenceHelper.getInstance().getVendorId());

        // The company and vendor ids are sent with GET_PARKING_LOT as the request code; the
        // results arrive in showParkingData.
        showParkingPresenter = new ShowParkingPresenterImpl(getContext(), this, new ShowParkingInteractorImpl(),
                getParkingRequestParams, "http://vts.example:8080/VtsGpsTracker/getParkinglot", GET_PARKING_LOT);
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
    public void showError(int requestCode, VolleyError error) {
        // On error only the progress bar is hidden, so any rows shown before remain on screen.
        hideProgress();
    }

    @Override
    public void showParkingData(Parking model) {
        hideProgress();
        List<ParkingList> parkingLists = model.getParking();
        // A null parking list keeps the previous rows, but the list is still redrawn below.
        if(parkingLists != null) {
            parkingList = parkingLists;
        }
        setRv();
    }
    /**
     * This returns true when the text does NOT contain the query, ignoring case and spaces. Null
     * or empty text counts as no match.
     */
    private boolean searchQuery(String regDttext) {
        return regDttext == null || regDttext.isEmpty() || !regDttext.toLowerCase().
                replaceAll(" ", "")
                .contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            Toast.makeText(getContext(), " You can search by parking name,address,description", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        queryText = newText.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only queries longer than 2 characters filter. Shorter text clears the query and redraws
        // the full list.
        if (newText.length() > 2) {
            // Text of three or more characters filters the list. Shorter text clears the query and
            // shows every row.
            queryText = newText;
            setRv();
        } else {
            queryText = "";
            setRv();
        }
        return false;
    }

    private void setRv() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        parkingListRv.setLayoutManager(linearLayoutManager);

        ArrayList<ParkingList> parkingListFiltered = new ArrayList<>();
        for (ParkingList parkingList1 : parkingList) {
            // Each kept row is copied field by field into a new object, so the adapter gets copies
            // of the name, address, description, id and radius.
            ParkingList parkingListTemp = new ParkingList();
            // A row is skipped only when a query is set and none of the three fields contain it. A
            // null or empty field counts as not matching.
            if((!queryText.equalsIgnoreCase("")) &&
                    (searchQuery(parkingList1.getName())
                            && searchQuery(parkingList1.getAddress())
                            && searchQuery(parkingList1.getDescription()))) {
                continue;
            }
            parkingListTemp.setAddress(parkingList1.getAddress());
            parkingListTemp.setName(parkingList1.getName());
            parkingListTemp.setDescription(parkingList1.getDescription());
            parkingListTemp.setId(parkingList1.getId());
            parkingListTemp.setRadius(parkingList1.getRadius());
            parkingListFiltered.add(parkingListTemp);
        }

        // The count passed on is the filtered size, so searching "park" among 5 lots, 2 of which
        // match, reports 2.
        AppController.getInstance().updateTotalCountListener(true, parkingListFiltered.size());

        if(parkingListFiltered.size() >0) {
            noDataLL.setVisibility(View.GONE);
        }
        else {
            noDataLL.setVisibility(View.VISIBLE);
        }

        // A new adapter is made for each redraw and holds only the filtered copies.
        ParkingListAdapter parkingListAdapter = new ParkingListAdapter(getContext(), parkingListFiltered, parkingListRv);
        parkingListRv.setAdapter(parkingListAdapter);
    }
}
