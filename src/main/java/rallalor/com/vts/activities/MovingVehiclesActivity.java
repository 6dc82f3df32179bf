package rallalor.com.vts.activities;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import rallalor.com.vts.R;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.fragments.MovingVehiclesListFragment;

/**
 * Hosts the moving vehicles list and, in the same container, the moving vehicles map.
 */
public class MovingVehiclesActivity extends BaseActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_moving_vehicles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Moving Vehicles");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> backPressed());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MovingVehiclesListFragment())
                    .commit();
        }
    }

    // The fragments look up the search and notification items of this menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    // An open bottom sheet of the map is collapsed first
    @Override
    public void backPressed() {
        if (!AppController.getInstance().isBottomSheetOpen()) {
            finish();
        }
    }
}
