/*
 * Shows the company's clients in a searchable list. onViewCreated binds the views and calls
 * getData, which shows progress, sets the shared total count to 0 and creates the presenter with
 * the company and vendor IDs. When the reply arrives, setCompanyClients stores the list, reports
 * its size as the total count and calls setCompanyClientsRv. setCompanyClientsRv builds the
 * RecyclerView from the stored list, filtered by queryText. Typing three or more characters in the
 * search view refilters the list, and the callbacks return early if the fragment's view is already
 * gone.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_COMPANY_CLIENT;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.CompanyClientListAdapter;
import rallalor.com.vts.adapter_models.CompanyClientsModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.CompanyClientListContract;
import rallalor.com.vts.model.CompanyClient;
import rallalor.com.vts.model.CompanyClientList;
import rallalor.com.vts.model_layers.CompanyClientListInteractorImpl;
import rallalor.com.vts.presentation_layers.CompanyClientListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;

public class CompanyClientListFragment extends Fragment implements CompanyClientListContract.CompanyClientListView,
        SearchView.OnQueryTextListener {


    private RecyclerView companyClientsRv;
    private LinearLayout progressBarLL, noDataLL;

    private CompanyClientListContract.CompanyClientListPresenter companyClientListPresenter;
    /**
     * Starts empty and is replaced by each response, then refiltered on every search change.
     */
    private List<CompanyClientList> companyClientList=new ArrayList<>();
    /**
     * Current search text; an empty string turns filtering off.
     */
    private String queryText = "";

    public CompanyClientListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the shared total count to false and 0 when the view is torn down.
        AppController.getInstance().updateTotalCountListener(false, 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.company_client_list_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        companyClientsRv = view.findViewById(R.id.companyClientsRv);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);

        // Runs after the views are bound, because showProgress and the callbacks use them.
        getData();
    }


    private void getData() {

        showProgress();
        // The count reads 0 until setCompanyClients reports the real size.
        AppController.getInstance().updateTotalCountListener(true, 0);


        HashMap<String, String> serviceParams = new HashMap<>();
        serviceParams.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        serviceParams.put("vendor_id",SharedPreferenceHelper.getInstance().getVendorId());

        // The presenter is only constructed here, with no further call; the reply is handled by
        // setCompanyClients or showError.
        companyClientListPresenter = new CompanyClientListPresenterImpl(
                getContext(), this, new CompanyClientListInteractorImpl(),
                serviceParams, "http://api.example:8080/VtsGpsTracker/getCompanyClientDetail", GET_COMPANY_CLIENT
        );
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
    public void setCompanyClients(CompanyClient companyClient) {
        // Returns when the fragment has no view, such as a reply arriving after onDestroyView, so
        // the view fields are not touched.
        if (getView() == null) {
            return;
        }
        hideProgress();
        companyClientList = companyClient.getAl();
        // Reports the list size, or 0 when isValidObject rejects the list.
        AppController.getInstance().updateTotalCountListener(true,
                CommonUtils.isValidObject(companyClientList) ? companyClientList.size() : 0);
        setCompanyClientsRv();

    }

    @Override
    public void showError(int serviceId, VolleyError error) {
        if (getView() == null) {
            return;
        }
        hideProgress();

    }

    private void setCompanyClientsRv() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ArrayList<CompanyClientsModel> companyClientsModels = new ArrayList<>();

        companyClientsRv.setLayoutManager(linearLayoutManager);

        // When the list is not valid nothing is rebuilt, so the previous adapter and empty-state
        // visibility stay as they were.
        if (CommonUtils.isValidObject(companyClientList)) {
            for (CompanyClientList clientList : companyClientList) {

                if (!queryText.equalsIgnoreCase("")) {

                    // A client is dropped only when all four fields fail to match. A null or empty
                    // field counts as not matching.
                    if (searchQuery(clientList.getClientAddress())
                            && searchQuery(clientList.getEmail())
                            && searchQuery(clientList.getClientName())
                            && searchQuery(clientList.getMobile())) {
                        continue;
                    }
                }

                // Each kept client is copied into a new adapter model, and the email and mobile
                // fields are stored under the setClientEmail and setClientMobile setters.
                CompanyClientsModel companyClientsModel = new CompanyClientsModel();
                companyClientsModel.setClientAddress(clientList.getClientAddress());
                companyClientsModel.setClientEmail(clientList.getEmail());
                companyClientsModel.setClientName(clientList.getClientName());
                companyClientsModel.setClientMobile(clientList.getMobile());
                companyClientsModels.add(companyClientsModel);

            }

            // The empty-state view shows when the filter removed every client or the list had
            // none.
            if (companyClientsModels.size() <= 0) {
                noDataLL.setVisibility(View.VISIBLE);
            }else {
                noDataLL.setVisibility(View.GONE);
            }

            CompanyClientListAdapter adapter = new CompanyClientListAdapter(companyClientsModels,
                    companyClientsRv, getContext());
            companyClientsRv.setAdapter(adapter);
        }

    }

    /**
     * True means the field is missing or does not contain the query, ignoring case and spaces.
     */
    private boolean searchQuery(String search) {

        return search == null || search.isEmpty() || !search.toLowerCase()
                .replaceAll(" ", "")
                .contains(queryText.replaceAll(" ", "")
                        .toLowerCase());
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Tapping the search item shows a hint toast and consumes the event.
            String searchText = " You can search by client name, address ,mobile or email...";
            CommonUtils.showToast(getContext(), searchText);
            return true;
        } else {
            return false;
        }

    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Only stores the text with spaces removed; nothing is redrawn until the next text change.
        queryText = s.replaceAll(" ", "");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Filtering starts at three characters. Shorter text clears the query and redraws the
        // full list.
        if (s.length() > 2) {
            queryText = s;
            setCompanyClientsRv();
        } else {
            queryText = "";
            setCompanyClientsRv();
        }

        return false;

    }
}
