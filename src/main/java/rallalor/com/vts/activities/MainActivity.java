/*
 * Runs the dashboard screen: a navigation drawer with an expandable menu, a row of vehicle-count
 * tabs, and a fragment container where the chosen screen is swapped in. On creation it builds the
 * menu model (headerList and childList), binds it to the list through an adapter, and asks a
 * presenter for the fleet counts. The MainView callbacks then dismiss the progress dialog, fill
 * the counters and load the live map fragment. Menu taps are routed by menuPosition numbers to
 * switchFragments or to other activities. backPressed is reused both to close the drawer and to
 * handle double-back exit. AppController listeners feed moving-count updates while the screen is
 * resumed, and subtitle totals from the screens it opens.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_All_VEHICLE_COUNT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MOVING_LOCATION;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLES;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.ExpandableListAdapter;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.fragments.AlertsListFragment;
import rallalor.com.vts.fragments.AllVehiclesFragment;
import rallalor.com.vts.fragments.AssignedVehiclesFragment;
import rallalor.com.vts.fragments.CategoryWiseExpenseReportListFragment;
import rallalor.com.vts.fragments.CompanyClientListFragment;
import rallalor.com.vts.fragments.DailyActivityReportListFragment;
import rallalor.com.vts.fragments.DailyFuelConsumptionReportListFragment;
import rallalor.com.vts.fragments.DailyMovingListFragment;
import rallalor.com.vts.fragments.DailyReportFragment;
import rallalor.com.vts.fragments.DeviceDataReportListFragment;
import rallalor.com.vts.fragments.DeviceListFragment;
import rallalor.com.vts.fragments.DistanceReportListFragment;
import rallalor.com.vts.fragments.DriverExpenseReportListFragment;
import rallalor.com.vts.fragments.DriverListFragment;
import rallalor.com.vts.fragments.ExpenseSummaryReportListFragment;
import rallalor.com.vts.fragments.FleetUtilizationReportFragment;
import rallalor.com.vts.fragments.FreeVehiclesFragment;
import rallalor.com.vts.fragments.FuelCapacityReportListFragment;
import rallalor.com.vts.fragments.FuelRefillReportFragment;
import rallalor.com.vts.fragments.GeoFenceReportListFragment;
import rallalor.com.vts.fragments.InactiveDeviceReportListFragment;
import rallalor.com.vts.fragments.LiveMovingVehiclesMapFragment;
import rallalor.com.vts.fragments.MovingVehicleAlertsFragment;
import rallalor.com.vts.fragments.OverSpeedReportListFragment;
import rallalor.com.vts.fragments.ShowParkingFragment;
import rallalor.com.vts.fragments.ShowRouteListFragment;
import rallalor.com.vts.fragments.SpeedAndFuelReportGraphFragment;
import rallalor.com.vts.fragments.TravelSummaryReportListFragment;
import rallalor.com.vts.fragments.TripHistoryFragment;
import rallalor.com.vts.fragments.TripPlannerListFragment;
import rallalor.com.vts.fragments.VehicleExpenseReportListFragment;
import rallalor.com.vts.fragments.VehicleStartStopReportFragment;
import rallalor.com.vts.fragments.VendorsListFragment;
import rallalor.com.vts.fragments.WarehouseListFragment;
import rallalor.com.vts.interfaces.MainContract;
import rallalor.com.vts.interfaces.MovingCountListener;
import rallalor.com.vts.interfaces.UpdateTotalCountListener;
import rallalor.com.vts.model.Al;
import rallalor.com.vts.model.AllVehicleCount;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.MenuModel;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.model.ParkingSummaryCount;
import rallalor.com.vts.model.VehicleCount;
import rallalor.com.vts.model_layers.MainInteractorImpl;
import rallalor.com.vts.presentation_layers.MainPresentorImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;

/**
 * The activity is its own drawer-item listener, presenter view, tab click listener and receiver of
 * moving-count and total-count updates, so all of these events land on this one instance.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        MainContract.MainView, View.OnClickListener, MovingCountListener, UpdateTotalCountListener {
    /**
     * Counter labels for the four footer tabs, always written through setCountWithSize so large
     * values are capped and shrunk the same way.
     */
    private TextView allVehicleCount, freeVehiclesCount, assignedVehicleCount, movingVehicleCount;
    private LinearLayoutCompat movingVehicleView;
    /**
     * Indicator strips under each footer tab: onClick shows the one for the tapped tab and hides
     * the rest, and setDefaultFragment hides the all, free and assigned strips.
     */
    private LinearLayout allViewLL, freeViewLL, assignedViewLL, movingViewLL;
    private ExpandableListView expandableListView;
    private ProgressDialog progressDialog;
    /**
     * Group order in this list is the group position the ExpandableListView reports, so click
     * handlers index it directly with groupPosition.
     */
    private List<MenuModel> headerList = new ArrayList<>();
    /**
     * Keyed by the very header objects stored in headerList, so child lookups go through
     * headerList.get(groupPosition); headers without children have no entry and return null.
     */
    private HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();
    /**
     * Footer tab row: hidden while a request is running and whenever a menu screen replaces the
     * dashboard, shown again by hideProgress and by the Dashboard menu entry.
     */
    private LinearLayoutCompat mainActivityTabs;
    /**
     * -1 means no group is recorded as expanded; the expand listener keeps this current so that
     * opening a second group collapses the first.
     */
    private int lastExpandedPosition = -1;
    private ImageView profileIv;
    private TextView userNameTv, companyAddTv;
    /**
     * Each request helper replaces this with a new presenter built from the view, parameters,
     * endpoint and a request code; no other call is made on it in this class.
     */
    private MainContract.MainPresenter mainPresenter;
    /**
     * Armed by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is true finishes the activity.
     */
    private boolean doubleCheckToExit = false;
    /**
     * Set when the moving tab opens MovingVehiclesActivity, so that the next onResume refreshes
     * the counts and restores the dashboard, once.
     */
    boolean isMoving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups that follow read from activity_main, the layout returned by
        // getLayoutResourceId.
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);
        setActionBarTitle("Dashboard");
        // Must run before getVehicleCountData and setUserProfile, because showProgress touches
        // mainActivityTabs and the profile code writes into the header views found here.
        getViewIds();
        toolbar.setNavigationOnClickListener(this);
        //This is the code to provide a sliding drawer in navigation drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Custom icon for the navigation button, used in place of the animated drawer indicator
        // that is switched off next.
        toggle.setHomeAsUpIndicator(R.drawable.ic_nav_icon2);
        toggle.setDrawerIndicatorEnabled(false);
        // With the drawer indicator disabled, a tap on the navigation button is handed to this
        // listener, which toggles the drawer itself: it closes the drawer if open, otherwise opens
        // it.
        toggle.setToolbarNavigationClickListener(v -> {
            DrawerLayout drawer1 = findViewById(R.id.drawer_layout);
            if (drawer1.isDrawerOpen(GravityCompat.START)) {
                drawer1.closeDrawer(GravityCompat.START);
            } else {
                drawer1.openDrawer(GravityCompat.START);
            }
        });
        // Aligns the toggle with the drawer's current open or closed state before it starts
        // listening for slides.
        toggle.syncState();
        drawer.addDrawerListener(toggle);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        expandableListView = findViewById(R.id.expandableListView);
        // A divider height of zero removes the separator lines between menu rows.
        expandableListView.setDividerHeight(0);
        setAppVersion();
        // prepareMenuData must fill headerList and childList before showExpandableList builds the
        // adapter over them.
        prepareMenuData();
        showExpandableList();
        // Starts the count request with a blocking progress dialog; the dashboard map is first
        // loaded from the response or error callback, not here.
        getVehicleCountData();
        setUserProfile();
    }

    @SuppressLint("SetTextI18n")
    private void setAppVersion() {
        // The version label is a fixed string, not read from the package.
        TextView tv = findViewById(R.id.appVersion);
        tv.setText("Version:1.7");
    }

    /**
     * Builds the same company, branch and vendor parameters as the other requests and creates a
     * presenter for the moving-location endpoint with request code GET_MOVING_LOCATION; unlike
     * getVehicleCountData, it shows no progress dialog.
     */
    private void getAllVehicleLocation() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        mainPresenter = new MainPresentorImpl(this, this, new MainInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/hub/getLocation", GET_MOVING_LOCATION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first so the refresh runs once per return from
        // MovingVehiclesActivity: counts are fetched again, the title is reset and the live map
        // fragment replaces whatever was showing.
        if (isMoving) {
            isMoving = false;
            getVehicleCountData();
            setActionBarTitle("DashBoard");
            setDefaultFragment();
        }
        // Registered on every resume and removed in onPause, so showMovingCount updates arrive
        // only between those two points.
        AppController.getInstance().registerMovingVehiclesCountListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppController.getInstance().unRegisterMovingVehiclesCountListener();
    }

    private void setUserProfile() {
        String imagePath = SharedPreferenceHelper.getInstance().getImagePath();
        String username = SharedPreferenceHelper.getInstance().getUsername();
        String address = SharedPreferenceHelper.getInstance().getCompanyAddress();
        // A null or empty path skips Glide entirely, leaving the header image as defined in the
        // layout; otherwise the profile drawable is shown while loading and again if the load
        // fails.
        if (!(imagePath == null || imagePath.isEmpty())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(ContextCompat.getDrawable(this, R.drawable.profile))
                    .error(ContextCompat.getDrawable(this, R.drawable.profile));
            Glide.with(this).load(imagePath).apply(requestOptions).into(profileIv);
        }
        // Name and address are set together only when both are non-null; if either is missing,
        // neither label is changed.
        if (!(address == null || username == null)) {
            userNameTv.setText(username);
            companyAddTv.setText(address);
        }
    }

    /**
     * The dialog shown here is dismissed by showAllVehicleCount on success or by processError on
     * failure, and both of them also load the dashboard map.
     */
    private void getVehicleCountData() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        // The three ids come from shared preferences; logout saves them as null, so they are only
        // meaningful after a fresh sign-in.
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        mainPresenter = new MainPresentorImpl(this, this, new MainInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/getAllVehiclesCount", GET_All_VEHICLE_COUNT);
    }

    private void getAllVehicleData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        // index and records_no are sent as the string "-1"; the other parameters match the count
        // request.
        params.put("index", "-1");
        params.put("records_no", "-1");
        mainPresenter = new MainPresentorImpl(this, this, new MainInteractorImpl(), params, "http://tracker.example:8080/VtsGpsTracker/getVehicles2", GET_VEHICLES);
    }


    @Override
    public void backPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleCheckToExit) {
                finish();
                return;
            }
            doubleCheckToExit = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler is bound to the calling thread's looper, here the main thread, so the
            // reset after 2000 ms runs on the UI thread and makes the next single press ask again.
            new Handler().postDelayed(() -> {
                doubleCheckToExit = false;
            }, 2000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Returning false leaves the search item to default handling.
        if (id == R.id.action_search) {
            return false;
        } else if (id == R.id.notificationIcon) {
            // Collapses the drawer group last opened and forgets it, so the next expansion does
            // not try to collapse it again.
            expandableListView.collapseGroup(lastExpandedPosition);
            lastExpandedPosition = -1;
            mainActivityTabs.setVisibility(View.GONE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            setActionBarTitle("Notifications");
            AlertsListFragment alertsListFragment = new AlertsListFragment();
            transaction.replace(R.id.fragment_container, alertsListFragment);
            Bundle args = new Bundle();
            // false here, while the Alerts drawer entry (case 29 in switchFragments) opens the
            // same fragment with true, so the fragment can tell which entry point was used.
            args.putBoolean("isAlertList", false);
            alertsListFragment.setArguments(args);
            transaction.commit();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The notification item uses a custom action view, which receives taps itself instead of
        // through the menu dispatch, so its click is forwarded to onOptionsItemSelected to reach
        // the notification branch.
        final MenuItem alertMenuItem = menu.findItem(R.id.notificationIcon);
        FrameLayout rootView = (FrameLayout) alertMenuItem.getActionView();
        TextView badgeTextView = rootView.findViewById(R.id.view_alert_count_textview);
        rootView.setOnClickListener(view -> onOptionsItemSelected(alertMenuItem));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds the drawer menu in display order. The leading number of each model is its
     * menuPosition. Headers are numbered 0 to 7 and checked in the group click handler (0 is
     * Dashboard, 7 is Sign Out). Children are numbered 0 to 30 and mapped to screens by
     * switchFragments. The two ranges overlap but are never compared with each other, and any
     * renumbering must be matched in those switches.
     */
    private void prepareMenuData() {
        // Open activity
        MenuModel menuModel = new MenuModel(0, "Dashboard", new Intent(this, MainActivity.class), false, false, false, R.drawable.ic_dashboard, 0, 0, 0, 0, false);
        headerList.add(menuModel);

        // Under Master Child Sections
        menuModel = new MenuModel(1, "Master", null, true, true, false, R.drawable.ic_master, R.drawable.ic_master_white, R.drawable.plus, R.drawable.minus, 0, false);
        headerList.add(menuModel);
        List<MenuModel> childModelsList = new ArrayList<>();
        menuModel = new MenuModel(0, "Show Vehicles", null, false, false, false, R.drawable.all_vehicles, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(1, "Show Devices", null, false, false, false, R.drawable.ic_device_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(2, "Show Driver", null, false, false, false, R.drawable.ic_driver_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(3, "Show Vendor", null, false, false, false, R.drawable.ic_vendor_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(4, "Show Company Client", null, false, false, false, R.drawable.ic_client_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(5, "Show Warehouse", null, false, false, false, R.drawable.ic_warehouse_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        // Show Parking is number 28 although it sits seventh in the list: switchFragments is keyed
        // by number, not by position within the group.
        menuModel = new MenuModel(28, "Show Parking", null, false, false, false, R.drawable.ic_warehouse_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        // Reads the header added just above, so each header must be appended before its child list
        // is attached; the hasChildren check keeps childless headers out of childList.
        if (headerList.get(headerList.size() - 1).hasChildren) {
            childList.put(headerList.get(headerList.size() - 1), childModelsList);
        }

        menuModel = new MenuModel(2, "Tracking", null, true, true, false, R.drawable.ic_tracking, R.drawable.ic_tracking_white, R.drawable.plus, R.drawable.minus, 0, false);
        headerList.add(menuModel);
        childModelsList = new ArrayList<>();
        menuModel = new MenuModel(6, "Show Route", null, false, false, false, R.drawable.trip_history, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(7, "Show Trip Plans", null, false, false, false, R.drawable.daily_moving, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        if (headerList.get(headerList.size() - 1).hasChildren) {
            childList.put(headerList.get(headerList.size() - 1), childModelsList);
        }

        //Reports
        menuModel = new MenuModel(3, "Reports", null, true, true, false, R.drawable.ic_reports, R.drawable.ic_report_white, R.drawable.plus, R.drawable.minus, 0, false);
        headerList.add(menuModel);
        childModelsList = new ArrayList<>();
        menuModel = new MenuModel(8, "Vehicle Start Stop Report", null, false, false, false, R.drawable.trip_history, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(9, "Overspeed Report", null, false, false, false, R.drawable.ic_overspeed_report_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(10, "Daily Activity Report", null, false, false, false, R.drawable.ic_daily_report_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(11, "Fleet Utilization Report", null, false, false, false, R.drawable.daily_moving, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(12, "Geofencing Report", null, false, false, false, R.drawable.ic_geofence_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(13, "Inactive Device Report", null, false, false, false, R.drawable.ic_inactive_device_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(14, "Speed & fuel Report", null, false, false, false, R.drawable.ic_speed_fuel_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(15, "Fuel Refill Report", null, false, false, false, R.drawable.ic_fuel_refill_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(16, "Fuel Capacity Report", null, false, false, false, R.drawable.ic_fuel_capacity_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        // Numbering jumps from 16 to 19 here because 17 and 18 are used by the History children
        // below.
        menuModel = new MenuModel(19, "Daily Fuel Consumption", null, false, false, false, R.drawable.ic_daily_fuel_consumption, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(20, "Expense Summary Report", null, false, false, false, R.drawable.ic_expense_summary_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(21, "Driver Expense Summary", null, false, false, false, R.drawable.ic_driver_expense_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(22, "Vehicle Expense Report", null, false, false, false, R.drawable.ic_vehicle_expense_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(23, "Category Wise Expense", null, false, false, false, R.drawable.ic_category_wise_expense, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(24, "Travel Summary Report", null, false, false, false, R.drawable.ic_travel_summary_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(25, "Device Data Report", null, false, false, false, R.drawable.ic_device_data_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(26, "Distance Report", null, false, false, false, R.drawable.ic_distance_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(27, "Daily Report", null, false, false, false, R.drawable.ic_monthly_report, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);

        if (headerList.get(headerList.size() - 1).hasChildren) {
            childList.put(headerList.get(headerList.size() - 1), childModelsList);
        }
        menuModel = new MenuModel(4, "History", null, true, true, false, R.drawable.ic_history, R.drawable.ic_history_white, R.drawable.plus, R.drawable.minus, 0, false);
        headerList.add(menuModel);
        childModelsList = new ArrayList<>();
        menuModel = new MenuModel(17, "Trip History", null, false, false, false, R.drawable.trip_history, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(18, "Daily Moving Activity", null, false, false, false, R.drawable.moving_vehicles, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        if (headerList.get(headerList.size() - 1).hasChildren) {
            childList.put(headerList.get(headerList.size() - 1), childModelsList);
        }

        //Alert menu
        menuModel = new MenuModel(5, "Alert", null, true, true, false, R.drawable.ic_action_notification_alert, R.drawable.ic_action_notification_alert_white, R.drawable.plus, R.drawable.minus, 0, false);
        headerList.add(menuModel);
        childModelsList = new ArrayList<>();
        menuModel = new MenuModel(29, "Alerts", null, false, false, false, R.drawable.ic_action_notification_alert_white, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        menuModel = new MenuModel(30, "Moving Vehicle Alerts", null, false, false, false, R.drawable.moving_vehicles, 0, 0, 0, 0, false);
        childModelsList.add(menuModel);
        if (headerList.get(headerList.size() - 1).hasChildren) {
            childList.put(headerList.get(headerList.size() - 1), childModelsList);
        }

        // Started as a separate activity through its Intent, and the drawer is then closed via
        // backPressed.
        menuModel = new MenuModel(6, "Change Password", new Intent(this, ChangePasswordActivity.class), false, false, false, R.drawable.change_pass, 0, 0, 0, 0, false);
        headerList.add(menuModel);

        // Position 7 is intercepted by the click handler, which shows the logout dialog instead of
        // starting this intent directly.
        menuModel = new MenuModel(7, "Sign Out", new Intent(this, LoginActivity.class), false, false, false, R.drawable.sign_out, 0, 0, 0, 0, false);
        headerList.add(menuModel);
    }

    private void showExpandableList() {
        prepareExpandableListAdapter();
        // Returns false after its own handling, so the list still performs its default expand or
        // collapse for the tapped group.
        expandableListView.setOnGroupClickListener((expandableListView1, v, groupPosition, id) -> {
            // Installed (again) on every group click, before that click's expansion takes place,
            // so it is in place for the first expansion. Example: expand Master (1), and
            // lastExpandedPosition becomes 1; then expand Tracking (2), and group 1 collapses and
            // lastExpandedPosition becomes 2.
            expandableListView1.setOnGroupExpandListener((groupPos) -> {
                if (lastExpandedPosition != -1
                        && groupPos != lastExpandedPosition) {
                    MainActivity.this.expandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPos;
            });
            // Groups with children need no action here; returning false below lets the list toggle
            // them.
            if (headerList.get(groupPosition).hasChildren) {
                //do nothing
            } else {
                if (headerList.get(groupPosition).intent != null) {
                    if (headerList.get(groupPosition).menuPosition == 7) {
                        showLogoutAlert();
                    } else if (headerList.get(groupPosition).menuPosition == 0) {
                        mainActivityTabs.setVisibility(View.VISIBLE);
                        setActionBarTitle("Dashboard");
                        setDefaultFragment();
                        backPressed();
                    } else {
                        startActivity(headerList.get(groupPosition).intent);
                        backPressed();
                    }
                } else {
                    // A header with neither children nor an intent is handled by number in
                    // switchHeadersFragments.
                    switchHeadersFragments(headerList.get(groupPosition).menuPosition);
                }
            }
            return false;
        });

        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The lookup is null for a group without children; false is then returned so the click
            // is not consumed.
            if (childList.get(headerList.get(groupPosition)) != null) {
                MenuModel model = childList.get(headerList.get(groupPosition)).get(childPosition);
                if (model.intent != null) {
                    startActivity(model.intent);
                    backPressed();
                } else {
                    switchFragments(model.menuPosition);
                }
                // Converts the group and child pair to a packed position, then to a flat list
                // index, so the tapped child shows as checked; returning true consumes the click.
                parent.setItemChecked(parent.getFlatListPosition(
                        ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)), true);
                return true;
            }
            return false;
        });
    }

    private void switchHeadersFragments(int menuPosition) {
        // Hides the tab row, and every number falls to the default case, which closes the drawer
        // through backPressed.
        mainActivityTabs.setVisibility(View.GONE);
        ActionBar actionBar = getSupportActionBar();
        switch (menuPosition) {
            default:
                backPressed();
                break;
        }
    }

    public void setActionBarTitle(String taskTitle) {
        // getSupportActionBar returns null when no action bar is set, so the null check guards
        // calls made early or from callbacks.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(taskTitle);
        }
    }

    /**
     * Order of steps: hide the tab row, register for total-count updates so the new screen can set
     * the subtitle through updateTotalCount, close the drawer, then replace the container. A
     * number with no case still does the first three steps but shows no new screen.
     */
    private void switchFragments(int menuPosition) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mainActivityTabs.setVisibility(View.GONE);
        AppController.getInstance().registerUpdateTotalCountListener(this);
        backPressed();
        switch (menuPosition) {
            case 0:
                setActionBarTitle("All Vehicles");
                transaction.replace(R.id.fragment_container, new AllVehiclesFragment());
                transaction.commit();
                break;
            case 1:
                setActionBarTitle("Devices");
                transaction.replace(R.id.fragment_container, new DeviceListFragment());
                transaction.commit();
                break;
            case 2:
                setActionBarTitle("Drivers");
                transaction.replace(R.id.fragment_container, new DriverListFragment());
                transaction.commit();
                break;
            case 3:
                setActionBarTitle("All Vendors");
                transaction.replace(R.id.fragment_container, new VendorsListFragment());
                transaction.commit();
                break;
            case 4:
                setActionBarTitle("Company Clients");
                transaction.replace(R.id.fragment_container, new CompanyClientListFragment());
                transaction.commit();
                break;
            case 5:
                setActionBarTitle("Warehouse");
                transaction.replace(R.id.fragment_container, new WarehouseListFragment());
                transaction.commit();
                break;
            case 6:
                setActionBarTitle("Routes");
                transaction.replace(R.id.fragment_container, new ShowRouteListFragment());
                transaction.commit();
                break;
            case 7:
                setActionBarTitle("Trip Plans");
                transaction.replace(R.id.fragment_container, new TripPlannerListFragment());
                transaction.commit();
                break;
            case 8:
                setActionBarTitle("Vehicle Start Stop Report");
                transaction.replace(R.id.fragment_container, new VehicleStartStopReportFragment());
                transaction.commit();
                break;
            case 9:
                setActionBarTitle("Overspeed Report");
                transaction.replace(R.id.fragment_container, new OverSpeedReportListFragment());
                transaction.commit();
                break;
            case 10:
                setActionBarTitle("Daily Activity Report");
                transaction.replace(R.id.fragment_container, new DailyActivityReportListFragment());
                transaction.commit();
                break;
            case 11:
                setActionBarTitle("Fleet Utilization Report");
                transaction.replace(R.id.fragment_container, new FleetUtilizationReportFragment());
                transaction.commit();
                break;
            case 12:
                setActionBarTitle("Geofence Report");
                transaction.replace(R.id.fragment_container, new GeoFenceReportListFragment());
                transaction.commit();
                break;
            case 13:
                setActionBarTitle("Inactive Device Report");
                transaction.replace(R.id.fragment_container, new InactiveDeviceReportListFragment());
                transaction.commit();
                break;
            case 14:
                setActionBarTitle("Speed & Fuel Report");
                transaction.replace(R.id.fragment_container, new SpeedAndFuelReportGraphFragment());
                transaction.commit();
                break;
            case 15:
                setActionBarTitle("Fuel refill report");
                transaction.replace(R.id.fragment_container, new FuelRefillReportFragment());
                transaction.commit();
                break;
            case 16:
                setActionBarTitle("Fuel Capacity report");
                transaction.replace(R.id.fragment_container, new FuelCapacityReportListFragment());
                transaction.commit();
                break;
            case 17:
                setActionBarTitle("Trip History");
                transaction.replace(R.id.fragment_container, new TripHistoryFragment());
                transaction.commit();
                break;
            case 18:
                setActionBarTitle("Daily Moving");
                transaction.replace(R.id.fragment_container, new DailyMovingListFragment());
                transaction.commit();
                break;
            case 19:
                setActionBarTitle("Daily Fuel Consumption Report");
                transaction.replace(R.id.fragment_container, new DailyFuelConsumptionReportListFragment());
                transaction.commit();
                break;
            case 20:
                setActionBarTitle("Expense Summary Report ");
                transaction.replace(R.id.fragment_container, new ExpenseSummaryReportListFragment());
                transaction.commit();
                break;
            case 21:
                setActionBarTitle("Driver Expense Summary ");
                transaction.replace(R.id.fragment_container, new DriverExpenseReportListFragment());
                transaction.commit();
                break;
            case 22:
                setActionBarTitle("Vehicle Expense Report ");
                transaction.replace(R.id.fragment_container, new VehicleExpenseReportListFragment());
                transaction.commit();
                break;
            case 23:
                setActionBarTitle("Category Wise Expense");
                transaction.replace(R.id.fragment_container, new CategoryWiseExpenseReportListFragment());
                transaction.commit();
                break;
            case 24:
                setActionBarTitle("Travel Summary Report");
                transaction.replace(R.id.fragment_container, new TravelSummaryReportListFragment());
                transaction.commit();
                break;
            case 25:
                setActionBarTitle("Device Data Report");
                transaction.replace(R.id.fragment_container, new DeviceDataReportListFragment());
                transaction.commit();
                break;
            case 26:
                setActionBarTitle("Distance Report");
                transaction.replace(R.id.fragment_container, new DistanceReportListFragment());
                transaction.commit();
                break;
            case 27:
                setActionBarTitle("Daily Report");
                transaction.replace(R.id.fragment_container, new DailyReportFragment());
                transaction.commit();
                break;
            case 28:
                setActionBarTitle("Show Parking");
                transaction.replace(R.id.fragment_container, new ShowParkingFragment());
                transaction.commit();
                break;

            // The arguments are attached before commit, while the fragment has not yet been added,
            // so the fragment can read isAlertList when it starts.
            case 29:
                setActionBarTitle("Alerts");
                AlertsListFragment alertsListFragment = new AlertsListFragment();
                transaction.replace(R.id.fragment_container, alertsListFragment);
                Bundle args = new Bundle();
                args.putBoolean("isAlertList", true);
                alertsListFragment.setArguments(args);
                transaction.commit();
                break;

            case 30:
                setActionBarTitle("Moving Vehicle Alerts");
                transaction.replace(R.id.fragment_container, new MovingVehicleAlertsFragment());
                transaction.commit();
                break;
        }
    }

    /**
     * The dialog is opened from the drawer. Cancel calls backPressed, which closes that still-open
     * drawer.
     */
    private void showLogoutAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Logout ?");
        dialog.setMessage("You will be logged out of the app");
        // Logout starts LoginActivity, finishes this screen, and saves null for the vendor,
        // company and branch ids that every request here reads.
        dialog.setPositiveButton("Logout", (dialog_, which) -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            SharedPreferenceHelper.getInstance().saveVendorId(null);
            SharedPreferenceHelper.getInstance().saveCompanyId(null);
            SharedPreferenceHelper.getInstance().saveBranchId(null);
        });
        dialog.setNeutralButton("Cancel", (dialog_, which) -> backPressed());
        dialog.show();
    }

    private void prepareExpandableListAdapter() {
        // The adapter is built over the same list and map objects held in the fields.
        ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(this, headerList, childList);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListAdapter.notifyDataSetChanged();
    }

    private void setDefaultFragment() {
        // false and 0 are the pair that updateTotalCount treats as "clear the subtitle", so the
        // dashboard shows no leftover total from the previous screen.
        AppController.getInstance().updateTotalCountListener(false, 0);
        allViewLL.setVisibility(View.GONE);
        assignedViewLL.setVisibility(View.GONE);
        freeViewLL.setVisibility(View.GONE);
        // Drops three cached session entries, when present, before a new map fragment is created.
        if (SessionManager.isKeyAvailable("selectedGroupDetail")) {
            SessionManager.RemoveData("selectedGroupDetail");
        }
        if (SessionManager.isKeyAvailable("movingVehiclesDataList")) {
            SessionManager.RemoveData("movingVehiclesDataList");
        }
        if (SessionManager.isKeyAvailable("liveMovingVehicleDetailList")) {
            SessionManager.RemoveData("liveMovingVehicleDetailList");
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lets recentOpenFragment recognise the dashboard map; the other screens are added
        // without a tag.
        transaction.replace(R.id.fragment_container, new LiveMovingVehiclesMapFragment(), "DashboardMovingVehicles");
        // This runs from network callbacks and onResume, which can fire after the activity state
        // is saved, where commit would throw; commitAllowingStateLoss accepts losing this
        // transaction instead.
        transaction.commitAllowingStateLoss();
    }

    private void getViewIds() {
        LinearLayoutCompat allVehicleLayout = findViewById(R.id.allVehicleView);
        LinearLayoutCompat freeVehicleLayout = findViewById(R.id.freeVehicleView);
        LinearLayoutCompat assignedVehicleLayout = findViewById(R.id.assignedVehicleView);
        movingVehicleView = findViewById(R.id.movingVehicleView);
        // All four tab containers share this activity as listener and are told apart by view id in
        // onClick.
        freeVehicleLayout.setOnClickListener(this);
        assignedVehicleLayout.setOnClickListener(this);
        movingVehicleView.setOnClickListener(this);
        allVehicleLayout.setOnClickListener(this);

        allViewLL = findViewById(R.id.allVehicleViewLL);
        freeViewLL = findViewById(R.id.freeVehicleViewLL);
        assignedViewLL = findViewById(R.id.assignedVehicleViewLL);
        movingViewLL = findViewById(R.id.movingVehicleViewLL);

        allVehicleCount = findViewById(R.id.allVehicleCount);
        movingVehicleCount = findViewById(R.id.movingVehicleCount);
        freeVehiclesCount = findViewById(R.id.freeVehiclesCount);
        assignedVehicleCount = findViewById(R.id.assignedVehicleCount);
        mainActivityTabs = findViewById(R.id.mainActivityTabs);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The profile views live in the first header view of the NavigationView, not in the
        // activity layout.
        profileIv = navigationView.getHeaderView(0).findViewById(R.id.profileIv);
        userNameTv = navigationView.getHeaderView(0).findViewById(R.id.userNameTv);
        companyAddTv = navigationView.getHeaderView(0).findViewById(R.id.companyAddTv);

        LinearLayout progressBarLayout = findViewById(R.id.progressBarLL);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    public void onClick(View v) {
        setActionBarTitle("DashBoard");
        FragmentTransaction transaction;
        switch (v.getId()) {
            case R.id.allVehicleView:
                //Footer tabs selection
                movingVehicleView.setClickable(true);
                allViewLL.setVisibility(View.VISIBLE);
                assignedViewLL.setVisibility(View.GONE);
                movingViewLL.setVisibility(View.GONE);
                freeViewLL.setVisibility(View.GONE);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, new AllVehiclesFragment());
                transaction.commit();
                break;
            case R.id.assignedVehicleView:
                //Footer tabs selection
                movingVehicleView.setClickable(true);
                assignedViewLL.setVisibility(View.VISIBLE);
                allViewLL.setVisibility(View.GONE);
                movingViewLL.setVisibility(View.GONE);
                freeViewLL.setVisibility(View.GONE);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, new AssignedVehiclesFragment());
                transaction.commit();
                break;
            case R.id.freeVehicleView:
                //Footer tabs selection
                movingVehicleView.setClickable(true);
                freeViewLL.setVisibility(View.VISIBLE);
                allViewLL.setVisibility(View.GONE);
                assignedViewLL.setVisibility(View.GONE);
                movingViewLL.setVisibility(View.GONE);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, new FreeVehiclesFragment());
                transaction.commit();
                break;
            case R.id.movingVehicleView:
                //Footer tabs selection
                isMoving = true;
                allViewLL.setVisibility(View.GONE);
                assignedViewLL.setVisibility(View.GONE);
                freeViewLL.setVisibility(View.GONE);
                Intent intent = new Intent(this, MovingVehiclesActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }


    /**
     * Values above 999 show as "999+" in 9sp text, others as the number in 12sp. Example: 1234
     * gives "999+" at 9sp, 999 gives "999" at 12sp, 42 gives "42" at 12sp.
     */
    private void setCountWithSize(TextView textView, int countValue) {
        String _countValue = countValue > 999 ? "999+" : String.valueOf(countValue);
        float textSize = countValue > 999 ? 9F : 12F;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setText(_countValue);
    }

    @Override
    public void showProgress() {
        mainActivityTabs.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        mainActivityTabs.setVisibility(View.VISIBLE);
        progressDialog.dismiss();
    }

    @Override
    public void showAllVehicleCount(AllVehicleCount allVehicleCount) {
        hideProgress();
        setDefaultFragment();
        VehicleCount vehicleCount = allVehicleCount.getVehicleCount();
        setCountWithSize(this.allVehicleCount, vehicleCount.getAllVehicle());
        setCountWithSize(this.freeVehiclesCount, vehicleCount.getAvailableVehicle());
        setCountWithSize(this.assignedVehicleCount, vehicleCount.getAssignVehicle());
        setCountWithSize(movingVehicleCount, vehicleCount.getMovingVehicle());
    }

    @Override
    public void setVehicleData(AllVehicles allVehicles) {

        hideProgress();
        List<Al> allVehiclesArrayList = allVehicles.getAl();
        // Only a non-null, non-empty list is cached under "allVehicles" and followed by a map
        // reload; otherwise only the dialog is dismissed and the current screen stays.
        if (allVehiclesArrayList != null && allVehiclesArrayList.size() > 0) {
            SessionManager.SaveData("allVehicles", allVehicles);
            setDefaultFragment();
        }
    }

    @Override
    public void setMovingVehicleListDate(MovingVehicle movingVehicle) {
        hideProgress();

        List<MovingVehiclesData> movingVehicleArrayList;

        // Both the list and its size are checked before caching. The key "movingVehicleArrayLists"
        // is not among the entries setDefaultFragment removes, so the saved value remains after
        // the reload.
        if (movingVehicle.getAl() != null) {
            movingVehicleArrayList = movingVehicle.getAl();

            if (movingVehicleArrayList != null && movingVehicleArrayList.size() > 0) {
                SessionManager.SaveData("movingVehicleArrayLists", movingVehicle);
                setDefaultFragment();
            }
        }
    }


    @Override
    public void processError(int requestCode, VolleyError error) {
        hideProgress();
        setDefaultFragment();
    }

    @Override
    public void showError(int requestCode, VolleyError error) {

    }

    @Override
    public void setParkingSummryCount(ParkingSummaryCount parkingSummaryCounts) {

    }

    @Override
    public void showMovingCount(int size) {
        setCountWithSize(movingVehicleCount, size);
    }

    private String recentOpenFragment() {
        // Returns the tag of whatever fragment is currently in the container:
        // "DashboardMovingVehicles" for the map, null for screens added without a tag, and "NA"
        // when the container is empty.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            return fragment.getTag();
        }
        return "NA";
    }

    @Override
    public void updateTotalCount(boolean isTotalCountAvailable, int totalCount) {
        try {
            ActionBar actionBar = getSupportActionBar();
            if (isTotalCountAvailable && totalCount > 0) {
                if (actionBar != null) {
                    actionBar.setSubtitle("Total: " + totalCount);
                }
            } else {
                if (actionBar != null) {
                    actionBar.setSubtitle(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
