/*
 * Shows a list of document expiry counts for the logged-in company and vendor. Once the view
 * exists, onViewCreated looks up the views, and getData shows the progress layout and hands a
 * request with the stored company and vendor ids to a presenter. Results come back through the
 * contract callbacks: setComplianceListRv fills the RecyclerView and showError hides the progress
 * layout.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_EXPIRY_DOC_DETAILS;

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

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.ComplianceListAdapter;
import rallalor.com.vts.interfaces.ComplianceListContract;
import rallalor.com.vts.model.ComplianceModel;
import rallalor.com.vts.model.ExpiryCount;
import rallalor.com.vts.model_layers.ComplianceListInteractorImpl;
import rallalor.com.vts.presentation_layers.ComplianceListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;

public class ComplianceListFragment extends Fragment implements View.OnClickListener, ComplianceListContract.ComplianceListView{
    /**
     * These are set in generateViewIds, so they stay null until onViewCreated has run and must not
     * be used before it.
     */
    private LinearLayout progressBarLayout, noDataLL, complianceTypeLL;
    RecyclerView movingVehicleListRv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.compliance_list_fragment,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateViewIds(view);
        getData();
    }

    private void generateViewIds(View view){
        progressBarLayout = view.findViewById(R.id.progressBarLL);
        movingVehicleListRv= view.findViewById(R.id.movingVehicleListRv);
        noDataLL = view.findViewById(R.id.noDataLL);
        complianceTypeLL = view.findViewById(R.id.complianceTypeLL);
    }

    private void getData(){
        // Progress is shown before the request is handed off, and showError hides it again on
        // failure.
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("vendorid", SharedPreferenceHelper.getInstance().getVendorId());
        // Building the presenter is the only step that starts the request here. The instance is
        // not kept, and the result is delivered back to this fragment, which is passed in as the
        // view.
        new ComplianceListPresenterImpl(getContext(), this, new ComplianceListInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/ExpiryDoc/getExpiryDocDetails" ,GET_EXPIRY_DOC_DETAILS);
    }

    @Override
    public void onClick(View view) {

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
    public void showError(int errorCode, VolleyError error) {

        hideProgress();
    }

    @Override
    public void setComplianceListRv(ComplianceModel response) {

        List<ExpiryCount> expiryCountList = response.getExpiryCount();

        // An empty count list hides the compliance type header and shows the no-data layout. Any
        // non-empty list does the opposite.
        if (expiryCountList.size() <= 0){
            complianceTypeLL.setVisibility(View.GONE);
            noDataLL.setVisibility(View.VISIBLE);
        }else {
            complianceTypeLL.setVisibility(View.VISIBLE);
            noDataLL.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are set on every response, so each call replaces the
        // previous list instead of adding to it.
        LinearLayoutManager lLayout = new LinearLayoutManager(getContext());
        movingVehicleListRv.setLayoutManager(lLayout);

        ComplianceListAdapter vehicleRvAdapter = new ComplianceListAdapter(expiryCountList, movingVehicleListRv, getActivity());
        movingVehicleListRv.setAdapter(vehicleRvAdapter);
    }
}
