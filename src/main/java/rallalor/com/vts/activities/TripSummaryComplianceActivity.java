/*
 * Hosts three tabs in order: summary, trip alerts and compliance. They share one fragment
 * container, and a new fragment replaces its content each time a tab is selected. onCreate
 * registers the tab listener before choosing the starting tab from the "category" extra, so
 * selecting tab 1 or 2 there loads the matching fragment through onTabSelected. A missing, invalid
 * or unrecognised category starts on the summary.
 */
package rallalor.com.vts.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import rallalor.com.vts.R;
import rallalor.com.vts.fragments.ComplianceListFragment;
import rallalor.com.vts.fragments.SummaryVehiclesFragment;
import rallalor.com.vts.fragments.TripAlertsListFragment;
import rallalor.com.vts.utils.CommonUtils;

public class TripSummaryComplianceActivity extends BaseActivity implements View.OnClickListener, TabLayout.BaseOnTabSelectedListener {


    TabLayout tabLayoutView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_trip_summary_compliance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView backArrowIcon = findViewById(R.id.backArrowIcon);
        backArrowIcon.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        tabLayoutView = findViewById(R.id.tabLayoutView);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");

        }

        // Registered before the intent is read, so the select() calls below go through
        // onTabSelected and load their fragment.
        tabLayoutView.addOnTabSelectedListener(this);

        if (getIntent() != null && getIntent().hasExtra("category") && getIntent().getStringExtra("category") != null) {
            String category = getIntent().getStringExtra("category");
            if (CommonUtils.isValidString(category)) {
                // The default branch handles every category other than "tripAlerts" and
                // "compliance", even though it is written first.
                switch (category) {
                    default:
                        // If tab 0 is already selected, select() reports a reselection, which does
                        // nothing here, so the summary fragment is set directly.
                        tabLayoutView.getTabAt(0).select();
                        setSummaryFragment();
                        break;

                    case "tripAlerts":
                        tabLayoutView.getTabAt(1).select();

                        break;
                    case "compliance":
                        tabLayoutView.getTabAt(2).select();
                        break;
                }
            } else {
                // A category that fails CommonUtils.isValidString also falls back to the summary.
                setSummaryFragment();
            }
        } else {
            setSummaryFragment();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void backPressed() {
        finish();
    }

    /**
     * Replaces the container content with a new SummaryVehiclesFragment. commitAllowingStateLoss
     * lets the commit go through even after the state is saved, but the change is then lost if the
     * activity is recreated from that saved state.
     */
    private void setSummaryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        SummaryVehiclesFragment fragment = new SummaryVehiclesFragment();

        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    private void setTripAlertsView() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        TripAlertsListFragment fragment = new TripAlertsListFragment();

        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    private void setComplianceView() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        ComplianceListFragment fragment = new ComplianceListFragment();

        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backArrowIcon:
                backPressed();
                break;
        }
    }

    /**
     * Positions outside 0 to 2 change nothing. Each selection creates a new fragment instance
     * rather than reusing an earlier one.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            setSummaryFragment();
        } else if (tab.getPosition() == 1) {
            setTripAlertsView();
        } else if (tab.getPosition() == 2) {
            setComplianceView();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
