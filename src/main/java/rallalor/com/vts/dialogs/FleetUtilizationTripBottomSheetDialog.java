/*
 * Shows a full-height bottom sheet that lists one device's trip or halt records for a given date
 * and time, with the isTrips argument choosing between the two. onCreate reads the arguments.
 * onCreateDialog builds the view, sets the title and starts the matching report request through a
 * presenter while a progress dialog is shown. onStart then expands the sheet. The callbacks
 * setTripReportDetails and setHaltReportDetails close the progress dialog and pass a copied report
 * list to setRv, which either fills the RecyclerView or shows the empty-state message.
 */
package rallalor.com.vts.dialogs;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_HALT_REPORTS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_DAILY_TRIP_REPORTS;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.FleetTripHaltDetailsAdapter;
import rallalor.com.vts.interfaces.FleetUtilTripHaltContract;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationHalts;
import rallalor.com.vts.model.fleetutilization.FleetUtilizationTrips;
import rallalor.com.vts.model_layers.FleetUtilTripHaltInteractorImpl;
import rallalor.com.vts.presentation_layers.FleetTripHaltPresentorImpl;
import rallalor.com.vts.utils.CommonUtils;

public class FleetUtilizationTripBottomSheetDialog extends BottomSheetDialogFragment implements
        FleetUtilTripHaltContract.FleetUtilTripHaltView, View.OnClickListener {

    /**
     * Taken from the dialog's content parent in onCreateDialog; onStart and the close button both
     * use it, so both depend on onCreateDialog having run first.
     */
    private BottomSheetBehavior mBehavior;
    private FleetTripHaltDetailsAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout noDataLL;
    private String queryText = "";
    /**
     * Chooses trip mode (true) or halt mode (false) for the title, request, adapter and
     * empty-state text; it stays false when there are no arguments or no isTrips key.
     */
    private boolean isTrips = false;
    private String deviceId, dateAndTime;
    private TextView noDataTv;
    /**
     * Raw list holding either trip or halt report items, matching isTrips; each response replaces
     * it with a fresh copy.
     */
    private ArrayList arrayList;
    private ProgressDialog progressDialog;
    private FleetUtilTripHaltContract.FleetUtilTripHaltPresenter fleetUtilTripHaltPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, deviceId and dateAndTime stay null, and the request maps later carry
        // those null values.
        if (getArguments() != null) {
            isTrips = getArguments().getBoolean("isTrips", false);
            deviceId = getArguments().getString("deviceId");
            dateAndTime = getArguments().getString("dateAndTime");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fleet_util_trip_bottom_sheet_layout, null);
        LinearLayout root = view.findViewById(R.id.root);
        TextView titleTv = view.findViewById(R.id.titleTv);
        noDataLL = view.findViewById(R.id.noDataLL);
        noDataTv = view.findViewById(R.id.noDataTv);

        // The cast has to match the type of root's parent in the inflated layout; setting root to
        // the full display height makes the expanded sheet cover the screen.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) root.getLayoutParams();
        layoutParams.height = getScreenHeight();
        root.setLayoutParams(layoutParams);

        recyclerView = view.findViewById(R.id.groupRecyclerView);
        ImageView removeDialogImg = view.findViewById(R.id.removeDialog);

        removeDialogImg.setOnClickListener(this);

        // The request starts while the dialog is still being built, so setRv relies on
        // recyclerView, noDataLL and noDataTv having been looked up above.
        if (isTrips) {
            titleTv.setText("Trip Details");
            getTripReports();
        } else {
            titleTv.setText("Halt Details");
            getHaltReports();
        }

        dialog.setContentView(view);

        // The behaviour belongs to the container that setContentView placed the view in, so this
        // lookup has to come after setContentView.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());

        // The white navigation-bar background is applied only from Android 8.1 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            setWhiteNavigationBar(dialog);

        return dialog;
    }

    /**
     * Sends dateAndTime and deviceId with the daily-trip request code; the spinner opened here is
     * closed by hideProgress in setTripReportDetails or processError.
     */
    private void getTripReports() {
        showProgress();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("dateAndTime", dateAndTime);
        hashMap.put("deviceId", deviceId);

        fleetUtilTripHaltPresenter = new FleetTripHaltPresentorImpl(getContext(), this,
                new FleetUtilTripHaltInteractorImpl(), hashMap,
                "http://tracker.example:8080/VtsGpsTracker/daily/reports/trip", GET_DAILY_TRIP_REPORTS);
    }

    /**
     * Same as getTripReports, but with the halt endpoint and GET_DAILY_HALT_REPORTS; its spinner
     * is closed in setHaltReportDetails or processError.
     */
    private void getHaltReports() {
        showProgress();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("dateAndTime", dateAndTime);
        hashMap.put("deviceId", deviceId);

        fleetUtilTripHaltPresenter = new FleetTripHaltPresentorImpl(getContext(), this,
                new FleetUtilTripHaltInteractorImpl(), hashMap,
                "http://tracker.example:8080/VtsGpsTracker/daily/reports/halt", GET_DAILY_HALT_REPORTS);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully instead of at its peek height, matching the full-screen height
        // given to root.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }


    /**
     * A non-empty list hides the empty-state view and installs a new adapter on each call. An
     * empty list shows the empty-state view with trip or halt wording and leaves the RecyclerView
     * as it was.
     */
    private void setRv(ArrayList detailList) {

        if (detailList.size() > 0) {
            noDataLL.setVisibility(View.GONE);
            adapter = new FleetTripHaltDetailsAdapter(detailList, isTrips);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            noDataLL.setVisibility(View.VISIBLE);
            if (isTrips) {
                noDataTv.setText("Trip's Details not available!!!");
            } else {
                noDataTv.setText("Halt's Details not available!!!");
            }

        }
    }

    /**
     * Set white navigation bar for dialog fragment
     */
    private void setWhiteNavigationBar(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);
            // Pushes the white layer down by the full display height so it paints only the strip
            // below the display, where the navigation bar sits; for example, on a 1920-pixel
            // display the white starts at y=1920, and the uncoloured dimDrawable fills the rest.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.removeDialog:
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
        }
    }

    @Override
    public void showProgress() {
        progressDialog = CommonUtils.getProgressDialog(getActivity());
    }

    @Override
    public void hideProgress() {
        CommonUtils.progressDialogHide(progressDialog, getActivity());
    }

    @Override
    public void showError(int errorCode, VolleyError error) {

    }

    @Override
    public void processError(int errorCode, VolleyError error) {
        // Only closes the progress dialog; the list and the empty-state view are left untouched.
        hideProgress();
    }

    @Override
    public void setTripReportDetails(FleetUtilizationTrips fleetUtilizationTrips) {
        hideProgress();
        // Copies the trip reports into a new list, so the adapter does not hold the model's own
        // list.
        arrayList = new ArrayList<>(fleetUtilizationTrips.getTripReports());
        setRv(arrayList);
    }

    @Override
    public void setHaltReportDetails(FleetUtilizationHalts fleetUtilizationHalts) {
        hideProgress();
        arrayList = new ArrayList<>(fleetUtilizationHalts.getReports());
        setRv(arrayList);
    }
}
