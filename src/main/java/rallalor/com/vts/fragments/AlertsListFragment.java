/*
 * Shows a list of alerts in one of two modes, chosen by the isAlertList argument. In notification
 * mode it requests the notifications when the view is created. In filtered mode it first requests
 * the alert types and fills the spinner with them, then requests the alerts for the chosen date
 * range and type, and sends that request again whenever a date or the type changes. Each request
 * goes through a new AlertListPresenterImpl and comes back through the AlertListView callbacks,
 * which turn the received Alert objects into AlertListModel rows. A search query of three or more
 * characters re-filters the last received list locally, without a new request.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.ALERT_MASTER;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ALERTS_NOTIFICATION;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ALERT_BASEDONTYPE;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.AlertListAdapter;
import rallalor.com.vts.adapter_models.AlertListModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.AlertListContract;
import rallalor.com.vts.model.Alert;
import rallalor.com.vts.model.AlertTypeMasterModel;
import rallalor.com.vts.model.Alerts;
import rallalor.com.vts.model_layers.AlertListInteractorImpl;
import rallalor.com.vts.presentation_layers.AlertListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.TimeDateUtils;

/**
 * With isAlertList false (the toolbar bell) it lists the latest notifications. With isAlertList
 * true (drawer Alerts) it lists the alerts of a date range and an alert type.
 */
public class AlertsListFragment extends Fragment implements AlertListContract.AlertListView, View.OnClickListener, AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {

    private RecyclerView alertsListRv;
    private LinearLayout alert_list_filters;
    /**
     * Holds the alert type ids in spinner order, so spinner position i maps to alertId.get(i), and
     * position 0 is always id 0 for all types.
     */
    private ArrayList<Integer> alertId = new ArrayList<>();
    /**
     * Missing arguments count as false, so the fragment falls back to notification mode.
     */
    private boolean isAlertList;
    private LinearLayout progressBar;
    /**
     * Starts at 0 to match the first spinner entry, so the spinner's initial selection does not
     * trigger a second request.
     */
    private int selectedAlertId = 0;
    private LinearLayout noDataLL;
    /**
     * The last received alerts, kept so that a search can re-filter them without a network call.
     */
    private List<Alert> alertList = new ArrayList<>();
    private Context mContext;
    private Button startDateBtn, endDateBtn;
    private Spinner alertTypeSpinner;
    private AlertListContract.AlertListPresenter alertListPresenter;
    /**
     * An empty string means no filtering; this field only ever holds queries longer than two
     * characters.
     */
    private String queryText = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alerts_list_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, since that is where the search view is
        // wired up.
        setHasOptionsMenu(true);
        isAlertList = getArguments() != null && getArguments().getBoolean("isAlertList");
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Relies on the host activity's menu already containing action_search.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Returning true consumes the tap; other items return false so the activity or other
            // fragments can handle them.
            Toast.makeText(getContext(), " You can search by alert type or vehicle reg. no", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the spinner adapter, toasts and date dialogs that are built in later callbacks.
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        alertsListRv = view.findViewById(R.id.alertsListRv);
        alertsListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        alert_list_filters = view.findViewById(R.id.alert_list_filters);
        noDataLL = view.findViewById(R.id.noDataLL);
        progressBar = view.findViewById(R.id.progressBarLL);
        // Only filtered mode uses the dates and the spinner, so their views are looked up and
        // wired only in this branch.
        if (isAlertList) {
            alert_list_filters.setVisibility(View.VISIBLE);
            startDateBtn = view.findViewById(R.id.startDateBtn);
            endDateBtn = view.findViewById(R.id.endDateBtn);
            alertTypeSpinner = view.findViewById(R.id.alertTypeSpinner);
            startDateBtn.setOnClickListener(this);
            endDateBtn.setOnClickListener(this);
            // both ends of the range start at today
            Calendar today = Calendar.getInstance();
            // The text written here and the text the date picker writes must both be accepted by
            // compareDates and getDateInYYYYMMDD in getData.
            String todayText = TimeDateUtils.getInstance().getDate(today.getTime());
            startDateBtn.setText(todayText);
            endDateBtn.setText(todayText);
            // The alert list waits for the types: both the success path and the failure path of
            // this request end in getData.
            getAlertTypes();
        } else {
            alert_list_filters.setVisibility(View.GONE);
            getNotifications();
        }
    }

    /**
     * Notification mode sends only the company and vendor ids, with no date or type filter, and
     * the alerts come back through showAlertList.
     */
    private void getNotifications() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        alertListPresenter = new AlertListPresenterImpl(getContext(), this, new AlertListInteractorImpl(), params,
                "http://api.example:8080/VtsGpsTracker/alert/alertsNotificationV2", GET_ALERTS_NOTIFICATION);
    }

    // the alert types for the spinner, sent as GET
    private void getAlertTypes() {
        showProgress();
        alertListPresenter = new AlertListPresenterImpl(getContext(), this, new AlertListInteractorImpl(), new HashMap<>(),
                "http://api.example:8080/VtsGpsTracker/alert/alertMaster", ALERT_MASTER);
    }

    /**
     * Requests the alerts for the dates shown on the two buttons and the selected type. If
     * compareDates rejects the pair, it shows a toast and returns before showing the progress view
     * or sending any request, so the previous list stays on screen.
     */
    private void getData() {
        String startDate = String.valueOf(startDateBtn.getText());
        String endDate = String.valueOf(endDateBtn.getText());
        if (!TimeDateUtils.getInstance().compareDates(startDate, endDate)) {
            Toast.makeText(mContext, "Start date should not be greater than end date", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        params.put("startDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(startDate));
        params.put("endDate", TimeDateUtils.getInstance().getDateInYYYYMMDD(endDate));
        // The All Alerts entry sends "0" here.
        params.put("alertId", String.valueOf(selectedAlertId));
        alertListPresenter = new AlertListPresenterImpl(getContext(), this, new AlertListInteractorImpl(), params,
                "http://api.example:8080/VtsGpsTracker/alert/alertsBasedOnDateAndTypeV2", GET_ALERT_BASEDONTYPE);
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
    public void showError(int requestType, VolleyError error) {
        // Every failure hides the progress view, and the rows already shown stay as they were.
        hideProgress();
        // without the alert types, alerts of every type are listed
        if (requestType == ALERT_MASTER) {
            getData();
        }
    }

    @Override
    public void showAlertList(Alerts alerts) {
        hideProgress();
        // A null response becomes a null list, which setAlertRv shows as the no-data view with a
        // count of 0.
        alertList = alerts != null ? alerts.getData() : null;
        setAlertRv(alertList);
    }

    @Override
    public void setAlertTypeMasterModel(AlertTypeMasterModel alertTypeMasterModel) {
        hideProgress();
        // the first entry, id 0, stands for every type
        ArrayList<String> alertNames = new ArrayList<>();
        alertNames.add("All Alerts");
        // Cleared before refilling, so a repeated response still keeps each id aligned with its
        // name by position.
        alertId.clear();
        alertId.add(0);
        if (alertTypeMasterModel != null && alertTypeMasterModel.getData() != null) {
            for (Alert alertType : alertTypeMasterModel.getData()) {
                // Goes through toNumber and then the int cast: a Gson Double 3.0 becomes 3, while
                // a missing or non-numeric id becomes 0, the same id as All Alerts.
                alertId.add((int) toNumber(alertType.getAlertID()));
                alertNames.add(alertType.getAlertName());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, alertNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        alertTypeSpinner.setAdapter(adapter);
        // The listener is attached after the adapter, and the getData call below sends the first
        // filtered request itself.
        alertTypeSpinner.setOnItemSelectedListener(this);
        getData();
    }

    /**
     * Rebuilds every row from data with queryText applied, then updates the count, the no-data
     * view and the adapter.
     */
    private void setAlertRv(List<Alert> data) {
        ArrayList<AlertListModel> models = new ArrayList<>();
        if (data != null) {
            for (Alert x : data) {
                String regNo = toText(x.getVehicleNumber());
                String dateTime = toText(x.getInDate());
                // A row is skipped only when none of alert name, date-time and registration
                // contains the query, so one match keeps it. For example, the query ka01 against
                // the registration KA 01 AB compares ka01ab with ka01 and keeps the row.
                if (!queryText.equalsIgnoreCase("") && searchQuery(x.getAlertName()) && searchQuery(dateTime) && searchQuery(regNo)) {
                    continue;
                }
                AlertListModel model = new AlertListModel();
                model.setAlertId((int) toNumber(x.getAlertID()));
                model.setAlertType(x.getAlertName());
                model.setAlertDateTime(dateTime);
                model.setVehicleRegNo(regNo);
                model.setDeviceImei(toText(x.getImei()));
                model.setLatitude(toNumber(x.getLatitude()));
                model.setLongitude(toNumber(x.getLongitude()));
                models.add(model);
            }
        }
        // Publishes the number of rows left after filtering, not the number received.
        AppController.getInstance().updateTotalCountListener(true, models.size());
        noDataLL.setVisibility(models.size() <= 0 ? View.VISIBLE : View.GONE);
        // A new adapter is created on every call, including on each keystroke of a search.
        alertsListRv.setAdapter(new AlertListAdapter(models, alertsListRv, getContext()));
    }

    // Gson reads the untyped fields of Alert as Double or String
    private double toNumber(Object value) {
        // Number values convert directly and strings are parsed, so 12.97 gives 12.97, while abc
        // and null both give 0.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // whole numbers without the ".0" Gson's Double would add
    private String toText(Object value) {
        // longValue drops any fraction, so 12.0 and 12.9 both become 12.
        if (value instanceof Number) {
            return String.valueOf(((Number) value).longValue());
        }
        return value == null ? "" : value.toString();
    }

    // true when the text is missing or does not contain the query
    private boolean searchQuery(String text) {
        // Both sides are lowercased and stripped of spaces before the contains check.
        return text == null || text.isEmpty() || !(text.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase()));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A request is sent only when the type actually changes, which also ignores the spinner's
        // first report of position 0.
        if (alertId.get(i) != selectedAlertId) {
            selectedAlertId = alertId.get(i);
            getData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // One or two characters reset the filter, so ka shows every row while ka0 starts
        // filtering; either way the cached list is re-filtered without a request.
        queryText = s.length() > 2 ? s : "";
        setAlertRv(alertList);
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the two date buttons register this listener, so the cast holds.
        final Button dateBtn = (Button) view;
        Calendar c = Calendar.getInstance();
        // The picker always opens on today's date rather than on the date the button shows, and a
        // pick rewrites that button and sends a new request at once.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, (picker, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear counts from zero, hence the +1, and nothing is zero-padded, so day 5 of
            // month index 2 becomes 5-3 followed by the year.
            dateBtn.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            getData();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // No dates after today
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
