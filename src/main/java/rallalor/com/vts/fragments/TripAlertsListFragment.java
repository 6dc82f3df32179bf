/*
 * Lists trip alerts and lets the user open a screen with all alerts or clear the ones shown. On
 * view creation getData shows progress and asks a presenter for the alerts of the stored company
 * and vendor. The presenter hands results to setTripAlertListRv, which keeps them in
 * tripAlertDataList and toggles the list, the view/clear bar and the no-data layout. Clearing
 * sends that held list as JSON, and setClearAllTripAlert then loads the alerts again.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.CLEAR_TRIP_ALERTS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_ALERTS;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.AllTripAlertsActivity;
import rallalor.com.vts.adapter.TripAlertListAdapter;
import rallalor.com.vts.interfaces.TripAlertListContract;
import rallalor.com.vts.model.ClearAllTripModel;
import rallalor.com.vts.model.TripAlertData;
import rallalor.com.vts.model.TripAlertModel;
import rallalor.com.vts.model_layers.TripAlertListInteractorImpl;
import rallalor.com.vts.presentation_layers.TripAlertListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;

public class TripAlertsListFragment extends Fragment implements View.OnClickListener , TripAlertListContract.TripAlertListView {

    private LinearLayout progressBarLayout;
    RecyclerView movingVehicleListRv;
    private LinearLayout noDataLL;
    private LinearLayout viewAndClearLL;
    private LinearLayout viewAllLL;
    private LinearLayout clearAllLL;

    /**
     * Alerts from the last load; clearAllAlrerts sends exactly this list, so it must reflect what
     * is on screen.
     */
    List<TripAlertData> tripAlertDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_alert_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateViewIds(view);
        getData();
    }



    private void generateViewIds(@NonNull View view) {
        progressBarLayout = view.findViewById(R.id.progressBarLL);
        movingVehicleListRv = view.findViewById(R.id.movingVehicleListRv);
        noDataLL = view.findViewById(R.id.noDataLL);

        viewAndClearLL = view.findViewById(R.id.viewAndClearLL);
        viewAllLL = view.findViewById(R.id.viewAllLL);
        clearAllLL = view.findViewById(R.id.clearAllLL);



        viewAllLL.setOnClickListener(this);
        clearAllLL.setOnClickListener(this);
        // The view/clear bar stays hidden until a load returns at least one alert.
        viewAndClearLL.setVisibility(View.GONE);

    }

    private void getData() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        // The presenter is not kept; results return through setTripAlertListRv and failures
        // through showError.
        new TripAlertListPresenterImpl(getContext(), this, new TripAlertListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/alert/getTripsAlerts2", GET_TRIP_ALERTS);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.viewAllLL:
                viewAllAlerts();
                break;
            case R.id.clearAllLL:
                clearAllAlrerts();
                break;

        }
    }

    private void viewAllAlerts() {
        startActivity(new Intent(getActivity(), AllTripAlertsActivity.class));
    }
    private void clearAllAlrerts() {
        // An empty list sends no request and only shows a toast.
        if (tripAlertDataList.size() > 0) {
            showProgress();
            // The list is hidden while clearing and shown again by setTripAlertListRv when the
            // reload returns alerts.
            movingVehicleListRv.setVisibility(View.GONE);
            // The whole held list is serialized with Gson and sent as a single "data" parameter.
            String ttt = new Gson().toJson(tripAlertDataList);
            HashMap<String, String> params = new HashMap<>();
            params.put("data", ttt);
            new TripAlertListPresenterImpl(getContext(), this, new TripAlertListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/alert/clearTripAlerts", CLEAR_TRIP_ALERTS);
        } else {
            CommonUtils.showToast(getActivity(), "Trip alerts not available!!");
        }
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
    public void showError(int statusCode, VolleyError error) {
        hideProgress();
    }
    @Override
    public void setTripAlertListRv(TripAlertModel tripAlertModel) {
        tripAlertDataList = tripAlertModel.getData();
        // An empty result hides the view/clear bar and shows the no-data layout; the RecyclerView
        // keeps whatever visibility it had.
        if (tripAlertDataList.size() <= 0) {
            viewAndClearLL.setVisibility(View.GONE);
            noDataLL.setVisibility(View.VISIBLE);
        } else {
            viewAndClearLL.setVisibility(View.VISIBLE);
            noDataLL.setVisibility(View.GONE);
            movingVehicleListRv.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        movingVehicleListRv.setLayoutManager(linearLayoutManager);
        // A new adapter is set even for an empty list, so the previous rows are removed.
        TripAlertListAdapter adapter = new TripAlertListAdapter(tripAlertDataList, movingVehicleListRv, getActivity());
        movingVehicleListRv.setAdapter(adapter);
    }


    @Override
    public void setClearAllTripAlert(ClearAllTripModel clearAllTripModel) {
        hideProgress();
        // The server message is shown only when CommonUtils.isValidString accepts it.
        if (CommonUtils.isValidString(clearAllTripModel.getMessage())) {
            CommonUtils.showToast(getContext(), clearAllTripModel.getMessage());
        }
        // Reloads so the screen and tripAlertDataList show what remains after clearing.
        getData();
    }
}
