/*
 * Shows the moving-vehicle alerts for one chosen day as a list that can be searched as the user
 * types. Once the views are found, the request is built from saved company and vendor ids and the
 * date on the date button, and passed to a presenter with this fragment as its view. The presenter
 * reports back through showProgress, hideProgress, showError and showMovingVehicleAlertsContract.
 * The last response is kept in alertList, so search and date changes reuse the same setAlertRv
 * path. Picking a date in the dialog rewrites the button text and runs the request again.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.VIEW_ALL_TRIP_ALERTS;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.MovingVehicleAlertListAdapter;
import rallalor.com.vts.interfaces.MovingVehicleAlertsContract;
import rallalor.com.vts.model.Datum;
import rallalor.com.vts.model.MovingVehicleAllAlerts;
import rallalor.com.vts.model_layers.MovingVehicleAlertListInteractorImpl;
import rallalor.com.vts.presentation_layers.MovingVehicleAlertListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.TimeDateUtils;

public class MovingVehicleAlertsFragment extends Fragment implements MovingVehicleAlertsContract.MovingVehicleAlertsListView, View.OnClickListener, AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {

    private RecyclerView alertsListRv;
    private LinearLayout alert_list_filters;
    private ConstraintLayout no_notifictionsView;
    private ArrayList<Integer> alertId = new ArrayList<>();
    private boolean isAlertList;
    private LinearLayout progressBar;
    /**
     * Holds the position last picked in an AdapterView; it starts at 0.
     */
    private int selectedAlertId = 0;
    private LinearLayout noDataLL;
    /**
     * Unfiltered alerts from the last response, so a search can filter again without a new
     * request.
     */
    private List<Datum> alertList = new ArrayList<>();
    private Context mContext;
    private Button dateTimeBtn;
    /**
     * Date and time read when the picker opens; only the year, month and day are passed to the
     * dialog.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Last date picked in the dialog, meaningful only once dateSet is true.
     */
    private int btnYear, btnMonth, btnday;
    private boolean dateSet = false;
    private MovingVehicleAlertsContract.MovingVehicleAlertsListPresenter movingVehicleAlertsListPresenter;
    /**
     * An empty string means no filter; it takes the typed text only when that text is longer than
     * two characters.
     */
    private String queryText="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.moving_vehicle_alert_list_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment would not receive the menu callbacks that wire up the search
        // view.
        setHasOptionsMenu(true);
    }

    @Override

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Nothing is inflated here, so the host menu must already hold action_search; otherwise
        // findItem yields null and the next line fails.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field expanded instead of as an icon.
        searchView.setIconified(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
    }

    private void getViewIds(View view) {
        alertsListRv = view.findViewById(R.id.alertsListRv);
        alert_list_filters = view.findViewById(R.id.alert_list_filters);
        dateTimeBtn = view.findViewById(R.id.dateBtn);
        dateTimeBtn.setOnClickListener(this);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBar = view.findViewById(R.id.progressBarLL);
        no_notifictionsView = view.findViewById(R.id.no_notifictionsView);
        alert_list_filters.setVisibility(View.VISIBLE);

        /**
         * getting today's date
         * **/
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, so Calendar month 2 on day 5 shows as "5-3-" and then the
        // year.
        dateTimeBtn.setText(day + "-" + (month + 1) + "-" + year);

        // Must run after the button text is set, because the request date is read back from that
        // text.
        getData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    private void getData() {
        getAllTripAlerts();
    }

    private void getAllTripAlerts() {
        showProgress();
        String urlGetAllTripAlerts = "http://api.example:8080/VtsGpsTracker/alert/viewAllTripAlerts";
        HashMap<String,String> jsonBody =new HashMap<>();
        jsonBody.put("company_id",SharedPreferenceHelper.getInstance().getCompanyId());
        jsonBody.put("date",TimeDateUtils.getInstance().
        getDateInYYYYMMDD(String.valueOf(dateTimeBtn.getText())));
        String branch_id = SharedPreferenceHelper.getInstance().getVendorId();
        jsonBody.put("vendor_id", branch_id);
       // Each reload builds a new presenter with this fragment as its view and replaces the
       // previous one.
       movingVehicleAlertsListPresenter = new MovingVehicleAlertListPresenterImpl(getContext(),this,
                       new MovingVehicleAlertListInteractorImpl(),jsonBody,urlGetAllTripAlerts,VIEW_ALL_TRIP_ALERTS);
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
    public void showError(int errorCode, VolleyError error) {
        // Only hides the spinner, so the list and the no-data view keep their previous state.
        hideProgress();
    }

    @Override
    public void showMovingVehicleAlertsContract(MovingVehicleAllAlerts mMovingVehicleAlert) {
        hideProgress();
        // Cached before display so that later search changes can filter it again.
        alertList = mMovingVehicleAlert.getData();
        setAlertRv(alertList);
    }

    /**
     * Rebuilds the list from data filtered by queryText and toggles the no-data view; a null or
     * empty list yields an empty adapter with the no-data view shown.
     */
    private void setAlertRv(List<Datum> data) {
        LinearLayoutManager alertRvLayoutManager = new LinearLayoutManager(getContext());
        alertsListRv.setLayoutManager(alertRvLayoutManager);
        ArrayList<Datum> searchedAlertList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            noDataLL.setVisibility(View.GONE);
            for (Datum x : data) {
                if (queryText.equalsIgnoreCase("")) {
                    searchedAlertList.add(x);
                } else if (!(searchQuery(x.getAlertName()) && searchQuery(x.getLogTime()) && searchQuery(x.getRegistrationNumber())))
                     searchedAlertList.add(x);
            }
        }
        // Checked after filtering, so a search that matches nothing also shows the no-data view.
        if (searchedAlertList.size() <= 0) noDataLL.setVisibility(View.VISIBLE);
        else  noDataLL.setVisibility(View.GONE);

        // A new adapter and layout manager are created on every call instead of updating the old
        // ones.
        MovingVehicleAlertListAdapter alertListAdapter = new MovingVehicleAlertListAdapter(searchedAlertList, alertsListRv, getContext());
        alertsListRv.setAdapter(alertListAdapter);
        alertListAdapter.notifyDataSetChanged();
    }

    // true when the text is missing or does not contain the query
    private boolean searchQuery(String text) {
        // Spaces are stripped and case is ignored on both sides, so the query "ka 01" becomes
        // "ka01" and matches "KA 01 AB" (as "ka01ab"); null or empty text always counts as no
        // match.
        return text == null || text.isEmpty() || !(text.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase()));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the picked position and reloads alerts for the date now on the button.
        selectedAlertId = i;
        getData();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Toast.makeText(getContext(), " You can search by alert type or vehicle reg. no", Toast.LENGTH_SHORT).show();
                return true;
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Queries of one or two characters clear the filter, so typing "ab" shows every alert and
        // "abc" starts filtering.
        if (s.length() > 2) {
            queryText= s;
            setAlertRv(alertList);
        } else {
            queryText = "";
            setAlertRv(alertList);
        }
        // Returning false leaves the SearchView to perform its default handling.
        return false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        // After a first pick, the dialog reopens at that date instead of today.
        if (dateSet) {
            mYear = btnYear;
            mMonth = btnMonth;
            mDay = btnday;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Saves the picked date so the next dialog opens at it, then shows it in
                        // the same d-M-yyyy form used at startup.
                        dateSet = true;
                        btnYear = year;
                        btnMonth = monthOfYear;
                        btnday = dayOfMonth;
                        dateTimeBtn.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);
                        // Runs the request again with the new date now in the button text.
                        getData();
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
}
