/*
 * Lists the company's planned routes in a RecyclerView and filters them live from the toolbar
 * search box. Once the view exists, a presenter is built with the company id, and the routes
 * handed back through showRoutePlans are kept in routePlannerList. setRouteListRv is the one place
 * that turns routePlannerList and queryText into rows, the empty-data panel and the count reported
 * to AppController, and it runs again on every search-text change. Row expansion reported by the
 * adapter turns vertical scrolling on or off.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ROUTE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.ShowRouteListAdapter;
import rallalor.com.vts.adapter_models.RouteList;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.OnItemClickListener;
import rallalor.com.vts.interfaces.ShowRouteListContract;
import rallalor.com.vts.model.RoutePlannerList;
import rallalor.com.vts.model.RoutePlans;
import rallalor.com.vts.model_layers.ShowRouteListInteractorImpl;
import rallalor.com.vts.presentation_layers.ShowRouteListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;

public class ShowRouteListFragment extends Fragment implements ShowRouteListContract.ShowRouteListView,
        SearchView.OnQueryTextListener, OnItemClickListener {

    private RecyclerView routeListRv;
    private LinearLayout progressBarLL, noDataLL;
    private ShowRouteListContract.ShowRouteListPresenter showRouteListPresenter;
    ShowRouteListAdapter showRouteListAdapter;
    /**
     * isExpanded starts false, so the list cannot scroll vertically until the adapter reports an
     * expanded row through onItemExpanded.
     */
    private boolean isExpanded, isMapFocused = false;
    /**
     * Current filter text, where empty means no filtering; it is kept as typed, because
     * searchQuery strips the spaces when it matches.
     */
    private String queryText = "";

    /**
     * Starts empty so that a rebuild before any data arrives shows the no-data panel;
     * showRoutePlans replaces the whole list.
     */
    private List<RoutePlannerList> routePlannerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.route_list_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        // Opens the search field already expanded, with this fragment receiving its text events.
        searchView.setIconified(false);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Stores the space-stripped query without rebuilding the list, so it only takes effect at
        // the next rebuild; returning false leaves the submit to SearchView's default handling.
        query = query.replaceAll(" ", "");
        this.queryText = query;
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering starts at the third character; shorter text clears the query and shows every
        // route, so "ab" lists all routes and "abc" filters them.
        if (newText.length() > 2) {
            this.queryText = newText;
            setRouteListRv();
        } else {
            queryText = "";
            setRouteListRv();
        }


        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        routeListRv = view.findViewById(R.id.routeListRv);
        routeListRv.setNestedScrollingEnabled(false);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        noDataLL = view.findViewById(R.id.noDataLL);
        // The views must be looked up first, because getRoutes calls showProgress, which uses
        // progressBarLL.
        getRoutes();
    }

    private void getRoutes() {
        showProgress();
        // Reports a count of zero to AppController while the routes load.
        AppController.getInstance().updateTotalCountListener(true, 0);
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("companyid", SharedPreferenceHelper.getInstance().getCompanyId());
        String url = "http://vts.example:8080/VtsGpsTracker/route/getRoute";
        // The presenter is given this fragment as its view, the request map and GET_ROUTE as the
        // response type; nothing after this line starts the request.
        showRouteListPresenter = new ShowRouteListPresenterImpl(getContext(), this,
                new ShowRouteListInteractorImpl(), stringMap, url, GET_ROUTE);
    }

    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int ResponseType, VolleyError error) {
        // On failure only the spinner is hidden, and the list keeps whatever it showed before.
        hideProgress();

    }

    @Override
    public void showRoutePlans(RoutePlans routePlans) {
        hideProgress();
        // The returned list may be null; setRouteListRv treats null the same as empty.
        routePlannerList = routePlans.getRoutePlannerList();
        setRouteListRv();
    }

    private void setRouteListRv() {

        // A new manager is built on each rebuild, and canScrollVertically reads isExpanded on
        // every call, so a later expansion takes effect without a rebuild.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return isExpanded;
            }
        };
        routeListRv.setLayoutManager(layoutManager);
        ArrayList<RouteList> routeList = new ArrayList<>();

        if (routePlannerList != null && routePlannerList.size() > 0) {

            for (RoutePlannerList routePlannerList : this.routePlannerList) {
                // A route is skipped only when none of source, destination and name matches. For
                // example, query "main st" becomes "mainst", and source "12 Main Street" becomes
                // "12mainstreet", which contains it, so the route stays.
                if (!queryText.equalsIgnoreCase("")) {
                    if (searchQuery(routePlannerList.getSourceAddress())
                            && searchQuery(routePlannerList.getDestinationAddress())
                            && searchQuery(routePlannerList.getRouteName()))
                        continue;
                }
                RouteList route = new RouteList();
                route.setStartAddress(routePlannerList.getSourceAddress());
                route.setEndAddress(routePlannerList.getDestinationAddress());
                route.setRouteName(routePlannerList.getRouteName());
                route.setSourceLatLng(routePlannerList.getSourceLatLng());
                route.setDestiLatLng(routePlannerList.getDestinationLatLng());
                route.setPoly(routePlannerList.getPolyline());
                route.setRouteId(routePlannerList.getId());
                routeList.add(route);
            }
        }

        // The reported count is the number of rows after filtering, not the number fetched.
        AppController.getInstance().updateTotalCountListener(true, routeList.size());
        if (routeList.size() <= 0)
            noDataLL.setVisibility(View.VISIBLE);
        else
            noDataLL.setVisibility(View.GONE);

        // Each rebuild creates a new adapter, so the click listener has to be attached to it
        // again.
        showRouteListAdapter = new ShowRouteListAdapter(getContext(), routeListRv, routeList, layoutManager);
        routeListRv.setAdapter(showRouteListAdapter);
        showRouteListAdapter.notifyDataSetChanged();
        showRouteListAdapter.setOnItemClickListener(this);
    }

    private boolean searchQuery(String name) {
        // Returns true when the field does not match: when it is null, empty, or lacks the query
        // once both sides are lower-cased and stripped of spaces.
        return name == null || name.isEmpty() || !name.toLowerCase().replaceAll(" ", "").contains(queryText.replaceAll(" ", "").toLowerCase());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // Tapping the search action shows a hint toast and consumes the event.
            CommonUtils.showToast(getContext(), " You can search by vehicle reg. no,model or name");
            return true;
        }
        return false;
    }

    @Override
    public void onItemExpanded(boolean isExpanded) {
        // Read back by the layout manager's canScrollVertically.
        this.isExpanded = isExpanded;
    }
}
