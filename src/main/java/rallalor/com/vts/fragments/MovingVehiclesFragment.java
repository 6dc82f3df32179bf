/*
 * Shows a vehicle map with three tabs (moving, idle and not sending) and a bottom-sheet list for
 * the selected tab. Moving vehicles are loaded through a presenter once the map has loaded and
 * plotted as markers keyed by device IMEI. MQTT position messages are then parsed on a background
 * pool and applied to those markers on the main thread. Idle and not-sending lists are fetched
 * when the view is created but drawn only when their tab is chosen, which also disconnects MQTT.
 * Timers reconnect MQTT when status messages stop or connecting fails, and lifecycle callbacks
 * register and unregister listeners with AppController.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MOVING_LOCATION;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_VEHICLE_COUNT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

import rallalor.com.vts.MqttManager.MqttConnectionFailed;
import rallalor.com.vts.MqttManager.MqttManager;
import rallalor.com.vts.MqttManager.MqttStatusListener;
import rallalor.com.vts.MqttManager.MqttSubscriprtionFailed;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MovingVehicleSpeedFuelDetailActivity;
import rallalor.com.vts.adapter.IdleAndNoDataVehicleBottomSheetAdapter;
import rallalor.com.vts.adapter.MovingVehicleBottomSheetAdapter;
import rallalor.com.vts.adapter.MovingVehicleBottomSheetAdapter2;
import rallalor.com.vts.adapter_models.MovingVehiclesAdapterModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.BottomSheetExpandedListener;
import rallalor.com.vts.interfaces.MovingCountListener;
import rallalor.com.vts.interfaces.MovingIdleVehicleListContract;
import rallalor.com.vts.interfaces.MovingVehicleItemClickListener;
import rallalor.com.vts.model.IdleAndNotSendingVehicles;
import rallalor.com.vts.model.IdleList;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.model.NoDataList;
import rallalor.com.vts.model.VehicleMovingList;
import rallalor.com.vts.model_layers.MovingIdleVehicleListInteractorImpl;
import rallalor.com.vts.presentation_layers.MovingIdleListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;

/**
 * Implements callbacks from the map, the MQTT manager (status, subscription and connection
 * failures routed through AppController), the tab radio group, the bottom-sheet adapters and the
 * presenter view contract, so nearly every entry point here is a callback.
 */
public class MovingVehiclesFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback,
        MqttStatusListener, MqttSubscriprtionFailed, MqttConnectionFailed, MovingVehicleItemClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapLoadedCallback, RadioGroup.OnCheckedChangeListener, BottomSheetExpandedListener, MovingCountListener, MovingIdleVehicleListContract.MovingIdleVehicleListView {

    /**
     * Interval in milliseconds at which callEvryTen reposts its runnable.
     */
    private final long delay = 150;
    /**
     * Per-vehicle state keyed by device IMEI: last position, moving flag, bearing and display
     * data. It is filled by setMovingVehiclesOnMap2, rewritten entry by entry by
     * setMovingVehiclesMqtt4, and handed whole to the moving-tab adapter in setRv2.
     */
    private final HashMap<String, VehicleMovingList> vehicleListMap = new HashMap<>();
    private Handler everyTenHandler = null;
    private Runnable runnable;
    private GoogleMap mMap;
    private FloatingActionButton fab;
    private BottomSheetBehavior sheetBehavior;
    private RecyclerView movingVehicleBottomSheetListRv;
    private ConstraintLayout movingVehicleSpeedCL;
    /**
     * Markers for moving-tab vehicles, keyed by the same IMEI as vehicleListMap; cleared with the
     * map on tab changes so MQTT updates stop finding removed markers.
     */
    private HashMap<String, Marker> markerMovingHashMap = new HashMap<>();
    /**
     * False until the first full plot of moving vehicles; onSubscribed drops MQTT positions until
     * then because there are no markers to move.
     */
    private boolean markerPlotted = false;
    private TextView noOfMovingTv, noOfIdleTv, noOfNotSendingTv;
    /**
     * Last computed number of vehicles counted as moving, shown in the moving tab's counter.
     */
    private int movingCount = 0;
    private ProgressDialog progressDialogView;
    private List<IdleList> idleLists = new ArrayList<>();
    private List<NoDataList> noDataList = new ArrayList<>();
    LinearLayout progressBarLL;
    LinearLayout noDataLL;
    /**
     * True when the last count taken with the sheet collapsed was above zero; onClick refuses to
     * open the sheet on the moving tab while it is false.
     */
    private boolean isMovingDataAvailable = false;
    /**
     * Set in onResume and cleared in onPause; responses and MQTT messages arriving while it is
     * false are not drawn.
     */
    private boolean isFragmentVisible = false;
    /**
     * Lazily created 70x70 marker icons, reused by getMarkerIcon so each drawable is scaled once.
     */
    private Bitmap movingBitmap = null, nonMovingBitMap = null, noDataVehicleBitMap = null;
    private boolean sheetExpanded = false;
    /**
     * Delay in milliseconds before the next reconnect after a failed connection; starts at 30000
     * and grows in onMqttConnectionFailed.
     */
    private long connectTimer = 30000;
    /**
     * Watchdog timer restarted by every status-topic message; when it runs out, MQTT is
     * reconnected.
     */
    private CountDownTimer start2;
    /**
     * Reconnect timer shared by startTimer3 and connectFailTimer; null means none is pending.
     */
    private CountDownTimer start3;
    private CountDownTimer start4;
    private Menu menu;
    private Context context;
    private MovingVehicleBottomSheetAdapter bottomSheetAdapter;
    /**
     * MQTT topic filters for status messages and position messages, built in connectMqtt and used
     * to subscribe and unsubscribe.
     */
    private String channel;
    private String channel2;
    private List<MovingVehiclesData> movingVehicleArrayLists = new ArrayList<>();
    private ArrayList<MovingVehiclesAdapterModel> movingVehiclesAdapterModels;
    /**
     * Selected tab: 0 moving, 1 idle, 2 not sending; any other value falls back to the moving list
     * when the sheet expands.
     */
    private Integer selectedPos = 0;
    /**
     * True for about three seconds after the user taps or drags the map; while it is true, MQTT
     * updates still change vehicleListMap but leave markers where they are.
     */
    private boolean tracking;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.moving_vehicle_fragment, container, false);
    }

    /**
     * View lookups come first because the idle and not-sending response writes to the counter
     * views. The map arrives later through onMapReady, and moving data is requested only after
     * onMapLoaded.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        MapsInitializer.initialize(context); // initializing map fragment
        mapFragment.getMapAsync(this); // callback for on map ready
        // Idle and not-sending data are fetched now so their counters fill in even while the
        // moving tab is shown.
        getIdleAndNotSendingVehicles();
        connectMqtt();
    }

    /**
     * Keeps the map for every drawing method; mMap is null until this runs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        mapInit();
    }

    /**
     * Centers the camera on fixed coordinates at zoom 4 before any vehicle is known, then
     * registers the listeners. The load callback set here triggers getData, so moving data is
     * fetched only once the map can draw markers.
     */
    private void mapInit() {
        LatLng latLng = new LatLng(20.5937, 78.9629);
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4.0f));
        mMap.setOnMapLoadedCallback(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnCameraMoveStartedListener(this);
    }

    /**
     * Opens a 3000 ms window during which tracking is true: a tick sets it and onFinish clears it.
     * Each call starts a separate timer, so the callers check tracking first to avoid overlapping
     * windows.
     */
    private void startTrackingCamera() {
        new CountDownTimer(3000, 500) {
            public void onTick(long millisUntilFinished) {
                tracking = true;
            }

            public void onFinish() {
                tracking = false;
            }
        }.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and can hide the search and notification items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Kept so enableSearchIcon can later show the search item.
        this.menu = menu;
        menu.findItem(R.id.action_search).setVisible(false); // disable search icon
        menu.findItem(R.id.notificationIcon).setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Requires onCreateOptionsMenu to have run first, since menu is null before that.
     */
    private void enableSearchIcon() {
        menu.findItem(R.id.action_search).setVisible(true); // enable search icon
    }

    /**
     * Binds views and wires the tab group, the FAB and the bottom sheet to this fragment; it must
     * run before anything that touches the counters or the list.
     */
    private void getViewIds(View view) {
        LinearLayout llBottomSheet = view.findViewById(R.id.bottomSheetMain);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        RadioGroup group = view.findViewById(R.id.VehicleRG);
        noOfMovingTv = view.findViewById(R.id.noOfMovingTv);
        noOfIdleTv = view.findViewById(R.id.noOfIdleTv);
        noOfNotSendingTv = view.findViewById(R.id.noOfNotSendingTv);
        movingVehicleBottomSheetListRv = view.findViewById(R.id.movingVehicleBottomSheetListRv);
        movingVehicleBottomSheetListRv.setNestedScrollingEnabled(false);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED); // initially collapsed
        fab = view.findViewById(R.id.fab);

        fab.setOnClickListener(this);
        group.setOnCheckedChangeListener(this);
        noDataLL = view.findViewById(R.id.noDataLL);
        // register a callback for when sheet opens or closes
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    fab.setImageResource(R.drawable.ic_up_bottomsheet);
                    sheetExpanded = false;
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetExpanded = true;
                    fab.setImageResource(R.drawable.ic_down_bottomsheet);
                    // The tab picks the data source: 0 uses the IMEI map, 1 the idle list and 2
                    // the not-sending list.
                    if (selectedPos == 0) {
                        setRv2();
                    } else if (selectedPos == 1) {
                        setIdleRv();
                    } else if (selectedPos == 2) {
                        setNoDataVehicleRv();
                    } else {
                        setRv2();
                    }
                }

                // call this to refresh animation
                fab.hide();
                fab.show();

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Builds both topic filters from the stored company, branch and vendor ids and asks the
     * manager to connect; subscribing is left to onConnected. Without a valid vendor id it returns
     * early and leaves the channels unset.
     */
    private void connectMqtt() {
        String vendorId = SharedPreferenceHelper.getInstance().getVendorId();
        String companyId = SharedPreferenceHelper.getInstance().getCompanyId();
        String branchId = SharedPreferenceHelper.getInstance().getBranchId();

        if (!CommonUtils.isValidString(vendorId)) {
            return;
        }
        // Vendor id "0" covers the whole company: with company id 5 the filter is
        // VTS_VEHICLE_STATUS/5/#. Any other vendor narrows it to company, branch and vendor, for
        // example VTS_VEHICLE_STATUS/5/2/9/#. The trailing # is the MQTT multi-level wildcard.
        if (vendorId.equalsIgnoreCase("0")) {
            channel = "VTS_VEHICLE_STATUS/" + companyId + "/#";
        } else {

            channel = "VTS_VEHICLE_STATUS/" + companyId + "/" + branchId + "/" + vendorId + "/#";
        }
        Log.i("test", channel);
        if (vendorId.equalsIgnoreCase("0")) {
            channel2 = "VTS/" + companyId + "/#";
        } else {
            channel2 = "VTS/" + companyId + "/" + branchId + "/" + vendorId + "/#";
        }
        Log.i("test", channel2);
        // The first call passes the fragment's context; the connect call then goes through the
        // application context.
        MqttManager.getInstance(context);
        MqttManager.getInstance(AppController.getContext()).connectIfRequired();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible = true;
        AppController.getInstance().registerBottomSheetExpandedListener(this);
        AppController.getInstance().registerMqttStatusListener(this);
        AppController.getInstance().registermqttSubcriptionFailed(this);
        AppController.getInstance().registerMqttConnectionFailed(this);
        startTimer2();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stored for the presenters, adapters, toasts and map initializer, which all run after
        // attach.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Posts a runnable that reposts itself every delay (150 ms) on the handler of the calling
     * thread until removeCallEveryTen removes it. The runnable field must hold it for that removal
     * to find it.
     */
    public void callEvryTen() {
        everyTenHandler = new Handler();
        everyTenHandler.postDelayed(runnable = () -> everyTenHandler.postDelayed(runnable, delay), delay);
    }


    /**
     * Returns a cached 70x70 icon per type and creates it from a drawable on first use. Type 1 is
     * the green moving icon and type 3 the blue icon used for idle markers. Any other type, such
     * as 0 from the moving path or 2 from the not-sending path, gets the non-moving icon. The
     * fragment must be attached on first use, since getResources is called.
     */
    private Bitmap getMarkerIcon(int type) {
        //for moving vehicles
        if (type == 1 && movingBitmap != null)
            return movingBitmap;

        //for non moving
        if (type == 0 && nonMovingBitMap != null)
            return nonMovingBitMap;

        //for idle vehicles
        if (type == 3 && noDataVehicleBitMap != null)
            return noDataVehicleBitMap;

        // if it doesn't exist then create it and
        // save it as a class member variable
        if (type == 1) {
            movingBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_moving_green)).getBitmap(), 70, 70, false);
            return movingBitmap;
        } else if (type == 3) {
            noDataVehicleBitMap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_moving_blue)).getBitmap(), 70, 70, false);
            return noDataVehicleBitMap;
        } else {
            nonMovingBitMap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_non_moving)).getBitmap(), 70, 70, false);
            return nonMovingBitMap;
        }
    }

    @Override
    public void onPause() {
        isFragmentVisible = false;
        super.onPause();
        AppController.getInstance().unRegisterMqttStatusListener();
        AppController.getInstance().unRegisterMqttSubsciptionFailed();
        AppController.getInstance().unRegisterMqttConnectionFailed();
        AppController.getInstance().unRegisterMovingVehiclesCountListener();
        AppController.getInstance().unregisterBottomSheetExpandedListener();
        if (start2 != null)
            start2.cancel();
        if (start3 != null) {
            start3.cancel();
            start3 = null;
        }

    }

    /**
     * Must follow callEvryTen, since everyTenHandler is null before it.
     */
    public void removeCallEveryTen() {
        everyTenHandler.removeCallbacks(runnable);
    }


    /**
     * Unsubscribes both filters and disconnects only when both filters were built; any exception
     * from the manager is swallowed so detach and tab switches carry on.
     */
    private void disconnectMqtt() {
        try {
            if (CommonUtils.isValidString(channel) && CommonUtils.isValidString(channel2)) {
                MqttManager.getInstance(AppController.getContext()).unSubscribe(channel);
                MqttManager.getInstance(AppController.getContext()).unSubscribe(channel2);
                MqttManager.getInstance(AppController.getContext()).Disconnect();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Resets the app-wide moving count to 0, then builds a presenter with the stored company,
     * branch and vendor ids, request code GET_MOVING_LOCATION and this fragment as the view
     * argument; no method is called on the presenter here.
     */
    private void getData() {
        AppController.getInstance().updateMovingVehiclesCount(0);
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

        MovingIdleListPresenterImpl movingVehicleListPresenter = new MovingIdleListPresenterImpl(context, this, new MovingIdleVehicleListInteractorImpl(), params,
                "http://tracker-api.example:8080/VtsGpsTracker/hub/getLocation", GET_MOVING_LOCATION);
    }

    /**
     * Shows the progress dialog, then builds a presenter for request code GET_VEHICLE_COUNT with
     * the same three ids. The dialog is hidden by hideProgress, which setMovingVehicleOnMap and
     * showError call.
     */
    private void getIdleAndNotSendingVehicles() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        params.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        params.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

        MovingIdleListPresenterImpl movingVehicleListPresenter = new MovingIdleListPresenterImpl(context, this, new MovingIdleVehicleListInteractorImpl(), params,
                "http://tracker-api.example:8080/VtsGpsTracker/hub/getVehicleCount", GET_VEHICLE_COUNT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backBtn:
                movingVehicleSpeedCL.setVisibility(View.GONE);
                break;
            case R.id.fab:
                if (!isMovingDataAvailable && selectedPos == 0) {
                    Toast.makeText(context, "Vehicle moving data is not available !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    // change fab icon to down arrow
                    fab.setImageResource(R.drawable.ic_down_bottomsheet);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    fab.setImageResource(R.drawable.ic_up_bottomsheet);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
        }

    }


    /**
     * Posts to the RecyclerView's queue so the adapter swap runs on the main thread. The adapter
     * is kept in bottomSheetAdapter because processMqttDataForMovingList later updates it in
     * place. A null list leaves the current adapter unchanged.
     */
    private void setRv(ArrayList<MovingVehiclesAdapterModel> movingVehicleAdapterModels) {
        if (movingVehicleBottomSheetListRv != null) {
            movingVehicleBottomSheetListRv.post(() -> {
                if (movingVehicleAdapterModels != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    movingVehicleBottomSheetListRv.setLayoutManager(layoutManager);
                    bottomSheetAdapter = new MovingVehicleBottomSheetAdapter(movingVehicleAdapterModels, movingVehicleBottomSheetListRv, this);
                    movingVehicleBottomSheetListRv.setAdapter(bottomSheetAdapter);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Rebuilds the sheet list for idle vehicles; the final argument true selects the idle form,
     * while setNoDataVehicleRv passes false for the not-sending form.
     */
    private void setIdleRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        movingVehicleBottomSheetListRv.setLayoutManager(layoutManager);
        IdleAndNoDataVehicleBottomSheetAdapter bottomSheetAdapter2 = new IdleAndNoDataVehicleBottomSheetAdapter(idleLists, movingVehicleBottomSheetListRv, this, true);
        movingVehicleBottomSheetListRv.setAdapter(bottomSheetAdapter2);
        bottomSheetAdapter2.notifyDataSetChanged();
    }

    private void setNoDataVehicleRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        movingVehicleBottomSheetListRv.setLayoutManager(layoutManager);
        IdleAndNoDataVehicleBottomSheetAdapter bottomSheetAdapter2 = new IdleAndNoDataVehicleBottomSheetAdapter(noDataList, movingVehicleBottomSheetListRv, this, false);
        movingVehicleBottomSheetListRv.setAdapter(bottomSheetAdapter2);
        bottomSheetAdapter2.notifyDataSetChanged();
    }

    /**
     * Refreshes the moving counter from movingCount, which setMovingVehicleCount leaves
     * undisplayed while the sheet is expanded. It then shows the IMEI map through a new adapter,
     * so entries rewritten by MQTT appear on the next rebuild.
     */
    private void setRv2() {
        showMovingCount(movingCount);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        movingVehicleBottomSheetListRv.setLayoutManager(layoutManager);
        MovingVehicleBottomSheetAdapter2 bottomSheetAdapter = new MovingVehicleBottomSheetAdapter2(vehicleListMap, movingVehicleBottomSheetListRv, this);
        movingVehicleBottomSheetListRv.setAdapter(bottomSheetAdapter);
    }

    /**
     * Watchdog: a 60000 ms countdown whose 5000 ms ticks only log, cancelled and restarted on
     * every call. onSubscribed calls it for each status-topic message, so reconnectMqtt runs only
     * after a full minute without one; the timer then restarts itself to keep watching.
     */
    private void startTimer2() {
        if (start2 != null) {
            start2.cancel();
        }
        start2 = new CountDownTimer(60000, 5000) {

            public void onTick(long millisUntilFinished) {
                Log.i("tag", "running");
            }

            public void onFinish() {
                start2 = null;
                reconnectMqtt();
                startTimer2();

            }
        }.start();
    }

    /**
     * Same pattern with a 120000 ms period: after each period it reconnects and restarts, so once
     * started it reconnects every two minutes until onPause cancels it.
     */
    private void startTimer3() {
        if (start3 != null) {
            start3.cancel();
        }
        start3 = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                Log.i("tag", "running2new");
            }

            public void onFinish() {
                start3 = null;
                reconnectMqtt();
                startTimer3();
            }
        }.start();
    }

    /**
     * Schedules one reconnect after connectTimer ms unless a reconnect timer is already pending,
     * so repeated failures inside the window do not stack timers. onFinish clears start3 so the
     * next failure can schedule again.
     */
    private void connectFailTimer() {
        if (start3 == null) {
            start3 = new CountDownTimer(connectTimer, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    start3 = null;
                    reconnectMqtt();
                }
            }.start();
        }
    }

    /**
     * All timed reconnects go through here, using the application context.
     */
    private void reconnectMqtt() {

        MqttManager.getInstance(AppController.getContext()).connectIfRequired();
    }

    @Override
    public void showProgress() {
        try {
            progressDialogView = CommonUtils.getProgressDialog(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        CommonUtils.progressDialogHide(progressDialogView, getActivity());
    }

    @Override
    public void setMovingVehicleOnMap(MovingVehicle movingVehicle) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            hideProgress();
            if (movingVehicle.getAl() != null) {
                List<MovingVehiclesData> movingVehicleArrayList = movingVehicle.getAl();
                if (isFragmentVisible) {
                    if (movingVehicleArrayList != null && movingVehicleArrayList.size() > 0) {
                        movingVehicleArrayLists = movingVehicleArrayList;
                        setMovingVehiclesOnMap2(movingVehicleArrayList);
                    }
                }
            }
        }
    }


    @Override
    public void setIdleAndNotSendingVehicles(IdleAndNotSendingVehicles idleAndNotSendingVehicles) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            idleLists = idleAndNotSendingVehicles.getIdleList();
            noDataList = idleAndNotSendingVehicles.getNoDataList();
            noOfIdleTv.setText(String.valueOf(idleLists.size()));
            noOfNotSendingTv.setText(String.valueOf(noDataList.size()));
            if (selectedPos == 1) {
                setIdleVehiclesOnMap2(idleLists);
            } else if (selectedPos == 2) {
                setNoDataVehiclesOnMap2(noDataList);
            }
        }
    }

    /**
     * Redraws all moving-tab markers. It is synchronized with setMovingVehiclesMqtt4, so a
     * background MQTT update cannot walk vehicleListMap while it is being refilled. Each vehicle
     * with usable coordinates gets a marker and a vehicleListMap entry, but only those counted as
     * moving are visible, so an MQTT update can later reveal a stationary one without creating a
     * marker.
     */
    private synchronized void setMovingVehiclesOnMap2(List<MovingVehiclesData> movingVehicleArrayLists) {
        try {

            // Only the marker handles are dropped here; the markers themselves are removed by
            // mMap.clear in onCheckedChanged.
            markerMovingHashMap.clear();

            LatLng latLng;
            String latLngString;
            VehicleMovingList vehicleMovingModel;
            Marker marker;
            int isMoving = 0;
            String[] latLngStr;

            int count = 0;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MovingVehiclesData model : movingVehicleArrayLists) {
                latLngString = model.getLatLng();
                // Entries whose coordinate string is null or equals the literal "0..0,0..0" are
                // skipped. Others must be "lat,lng" decimals: "12.97,77.59" gives LatLng(12.97,
                // 77.59). A malformed value throws, and the catch below abandons the rest of the
                // redraw.
                if (latLngString != null && !latLngString.equalsIgnoreCase("0..0,0..0")) {
                    latLngStr = latLngString.split(",");

                    latLng = new LatLng(Double.parseDouble(latLngStr[0]), Double.parseDouble(latLngStr[1]));
                    builder.include(latLng);
                    vehicleMovingModel = new VehicleMovingList();
                    // The previous and current positions start equal, so the first MQTT message
                    // for this vehicle measures its bearing from here.
                    vehicleMovingModel.setPreviousLatLng(latLng);
                    vehicleMovingModel.setLatLng(latLng);
                    vehicleMovingModel.setMovingVehiclesData(model);
                    vehicleMovingModel.setDriverName(model.getDriverName());
                    vehicleMovingModel.setRegNo(model.getRegistrationNumber());
                    vehicleMovingModel.setLastUpdated(model.getUpdateddate());

                    // Converts the server's update time to epoch milliseconds for the freshness
                    // check below.
                    long movingTimeMillis = CommonUtils.getDateTimeLinesMillis(model.getUpdateddate());

                    // only vehicles updated within the last five minutes count as moving
                    long onlineDelta = System.currentTimeMillis() - 300000;


                    // Both the server flag equal to 1 and a fresh update are needed. An update 4
                    // minutes old is 240000 ms ago, newer than the 300000 ms cutoff, so it counts.
                    // One 6 minutes old does not, and its marker is added hidden with the
                    // non-moving icon.
                    if (((int) model.getMoving()) == 1 && movingTimeMillis > onlineDelta) {
                        count = count + 1;
                        isMoving = 1;
                        vehicleMovingModel.setIsMoving(isMoving);
                        marker = mMap.addMarker(new MarkerOptions().position(latLng).flat(true).anchor(0.5f, 0.5f).rotation(0).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(isMoving))));
                        marker.setVisible(isMoving > 0);
                    } else {
                        isMoving = 0;
                        vehicleMovingModel.setIsMoving(isMoving);
                        marker = mMap.addMarker(new MarkerOptions().position(latLng).flat(true).anchor(0.5f, 0.5f).rotation(0).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(isMoving))));
                        marker.setVisible(isMoving > 0);
                    }
                    marker.setTitle(model.getRegistrationNumber());
                    marker.setSnippet("" + model.getDriverName());


                    // A repeated IMEI replaces the earlier entry and marker handle.
                    vehicleListMap.put(model.getDeviceIMEI(), vehicleMovingModel);
                    markerMovingHashMap.put(model.getDeviceIMEI(), marker);
                }
            }

            LatLngBounds currentBound;
            // Falls back to the fixed bounds from LiveMovingVehiclesMapFragment when the vehicle
            // map is empty.
            if (vehicleListMap.size() > 0) {
                currentBound = builder.build();
            } else {
                currentBound = LiveMovingVehiclesMapFragment.BOUNDS_INDIA;
            }
            // The camera jumps to the bounds with 70 px padding, then animates to the same bounds
            // with 17 px padding, so the final view is the tighter fit.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(currentBound, 70));

            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(currentBound, 17));
            markerPlotted = true;
            // Stores and shows the count, then rebuilds the sheet list so an expanded sheet also
            // reflects the new data.
            movingCount = count;
            setMovingVehicleCount(movingCount);
            setRv2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a type 3 marker for each idle vehicle with usable coordinates. It frames them with 70
     * px padding, or uses the fixed fallback bounds when none qualify, then rebuilds the sheet
     * list. These markers are not tracked and stay until the next mMap.clear on a tab change.
     */
    private void setIdleVehiclesOnMap2(List<IdleList> idleListList) {
        try {
            LatLng latLng;
            String latLngString;
            Marker marker;
            String[] latLngStr;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLngBounds currentBound = LiveMovingVehiclesMapFragment.BOUNDS_INDIA;
            // Set once any point is included; build is called only then, because the builder has
            // no bounds without points.
            boolean isNoDataFlag = false;
            for (IdleList model : idleListList) {
                latLngString = model.getLatLng();
                if (latLngString != null && !latLngString.equalsIgnoreCase("0..0,0..0")) {

                    latLngStr = latLngString.split(",");

                    latLng = new LatLng(Double.parseDouble(latLngStr[0]), Double.parseDouble(latLngStr[1]));
                    builder.include(latLng);
                    marker = mMap.addMarker(new MarkerOptions().position(latLng).flat(true).anchor(0.5f, 0.5f).rotation(0).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(3))));
                    marker.setTitle(model.getRegistrationNumber());
                    marker.setSnippet("" + model.getDriverName());
                    isNoDataFlag = true;
                }
            }
            if (isNoDataFlag) {
                currentBound = builder.build();
            }
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(currentBound, 70));
            setIdleRv();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same steps as the idle path but for not-sending vehicles, with icon type 2, which
     * getMarkerIcon maps to the non-moving icon. Only NumberFormatException is caught here; other
     * exceptions reach the caller.
     */
    private void setNoDataVehiclesOnMap2(List<NoDataList> noDataListList) {
        try {


            LatLng latLng;
            String latLngString;
            Marker marker;
            String[] latLngStr;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLngBounds currentBound = LiveMovingVehiclesMapFragment.BOUNDS_INDIA;
            boolean isNoDataFlag = false;

            for (NoDataList model : noDataListList) {
                latLngString = model.getLatLng();
                if (latLngString != null && !latLngString.equalsIgnoreCase("0..0,0..0")) {
                    latLngStr = latLngString.split(",");

                    latLng = new LatLng(Double.parseDouble(latLngStr[0]), Double.parseDouble(latLngStr[1]));
                    builder.include(latLng);
                    marker = mMap.addMarker(new MarkerOptions().position(latLng).flat(true).anchor(0.5f, 0.5f).rotation(0).icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(2))));
                    marker.setTitle(model.getRegistrationNumber());
                    marker.setSnippet("" + model.getDriverName());
                    isNoDataFlag = true;
                }
            }
            if (isNoDataFlag) {
                currentBound = builder.build();
            }
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(currentBound, 70));
            setNoDataVehicleRv();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds sheet models from a server list, skipping unusable coordinates, with every vehicle
     * marked not moving. The list is kept in movingVehiclesAdapterModels, which
     * processMqttDataForMovingList edits by IMEI, and is handed to setRv.
     */
    private void setMovingList(ArrayList<MovingVehiclesData> movingVehicleArrayList) {
        try {

            LatLng latLng;
            ArrayList<MovingVehiclesAdapterModel> modelList = new ArrayList<>();
            MovingVehiclesAdapterModel movingVehiclesAdapterModel;
            String latLngString;
            for (MovingVehiclesData movingVehiclesData : movingVehicleArrayList) {
                latLngString = movingVehiclesData.getLatLng();
                if (latLngString != null && !latLngString.equalsIgnoreCase("0..0,0..0")) {
                    movingVehiclesAdapterModel = new MovingVehiclesAdapterModel();
                    movingVehiclesAdapterModel.setIsMoving(0);
                    movingVehiclesAdapterModel.setDeviceImei(movingVehiclesData.getDeviceIMEI());
                    movingVehiclesAdapterModel.setMovingVehiclesData(movingVehiclesData);

                    String[] list = latLngString.split(",");

                    latLng = new LatLng(Double.parseDouble(list[0]), Double.parseDouble(list[1]));
                    movingVehiclesAdapterModel.setLatLng(latLng);

                    modelList.add(movingVehiclesAdapterModel);
                }
            }
            movingVehiclesAdapterModels = modelList;
            setRv(modelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies one MQTT position to the vehicle with the same IMEI, then recounts moving vehicles
     * across the whole map. It runs on a background pool thread and is synchronized with
     * setMovingVehiclesOnMap2. Marker changes are posted to the main thread, because Google Maps
     * objects must be changed there. An unknown IMEI changes no entry, but the count is still
     * recomputed and published.
     */
    private synchronized void setMovingVehiclesMqtt4(MovingVehiclesData mqttData) {

        try {

            int count = 0;
            double startLat, startLng, endLat, endLng;

            LatLng previousLatLng;
            Iterator<Map.Entry<String, VehicleMovingList>> iter = vehicleListMap.entrySet().iterator();
            VehicleMovingList value;
            String key;
            while (iter.hasNext()) {
                Map.Entry<String, VehicleMovingList> entry = iter.next();
                key = entry.getKey();
                value = entry.getValue();

                // The IMEI match ignores case, and a null entry value is skipped.
                if (key.equalsIgnoreCase(mqttData.getDeviceIMEI()) && value != null) {
                    final LatLng newLatLng = new LatLng(mqttData.getLattitude(), mqttData.getLongitude());
                    previousLatLng = value.getPreviousLatLng();
                    // An unchanged position returns at once, so the count is not republished and
                    // the marker keeps its rotation; a repeated 12.97,77.59 leaves everything as
                    // it was.
                    if (previousLatLng.latitude - newLatLng.latitude == 0.0 && previousLatLng.longitude - newLatLng.longitude == 0.0) {
                        return;
                    }

                    startLat = previousLatLng.latitude;
                    startLng = previousLatLng.longitude;
                    endLat = newLatLng.latitude;
                    endLng = newLatLng.longitude;

                    // Bearing from the previous to the new position in degrees east of true north,
                    // as Location.bearingTo gives it; a move due east gives about 90. The
                    // message's own Heading value is not used for rotation.
                    final float bearing = bearing(startLat, startLng, endLat, endLng);

                    VehicleMovingList vehicleMovingList = new VehicleMovingList();
                    vehicleMovingList.setPreviousLatLng(newLatLng);
                    final long isMoving = mqttData.getMoving();
                    // Any nonzero flag is stored as moving (1).
                    if (isMoving == 0) {
                        vehicleMovingList.setIsMoving(0);
                    } else {
                        vehicleMovingList.setIsMoving(1);
                    }

                    vehicleMovingList.setBearing(bearing);
                    vehicleMovingList.setLatLng(newLatLng);
                    // Display fields and the server record are copied from the old entry because
                    // the MQTT message carries only position, flag and heading; lastUpdated is
                    // therefore not advanced by MQTT.
                    vehicleMovingList.setLastUpdated(value.getLastUpdated());
                    vehicleMovingList.setDriverName(value.getDriverName());
                    vehicleMovingList.setRegNo(value.getRegNo());
                    vehicleMovingList.setMovingVehiclesData(value.getMovingVehiclesData());

                    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(getMarkerIcon((int) isMoving));
                    // While the tracking window is open the marker is left alone. The entry below
                    // is still replaced, so the next message's bearing is measured from the newest
                    // position even though the marker did not move.
                    if (!tracking)
                        Needle.onMainThread().execute(() -> {
                            Marker currentMarker = markerMovingHashMap.get(mqttData.getDeviceIMEI());
                            if (currentMarker != null) {
                                // A flag of 1 gets the moving icon, the new rotation and a 9 s
                                // glide to the new point; any other flag hides the marker.
                                if (isMoving == 1) {
                                    currentMarker.setIcon(markerIcon);
                                    currentMarker.setVisible(true);
                                    currentMarker.setRotation(bearing);
                                    smoothMoveMarker(currentMarker, newLatLng);
                                } else {
                                    currentMarker.setVisible(false);
                                }
                            }
                        });
                    // The value is replaced through the iterator's entry, which changes the map
                    // without altering its structure during iteration.
                    entry.setValue(vehicleMovingList);
                }
                // Read back after the possible replacement, so the updated vehicle is counted with
                // its new flag.
                value = vehicleListMap.get(key);
                if ((value != null) && (value.getIsMoving() == 1)) {
                    count = count + 1;
                }
            }//end while
            // Published from this background thread; the display path in setMovingVehicleCount
            // reaches the main thread through showMovingCount.
            setMovingVehicleCount(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates a marker from its current position to finalPosition over 9000 ms by reposting
     * itself on the main looper every 16 ms, about 563 frames. Progress t is elapsed time divided
     * by duration, so at 4500 ms the marker sits halfway between the two points.
     */
    public void smoothMoveMarker(Marker myMarker, LatLng finalPosition) {
        try {
            final LatLng startPosition = myMarker.getPosition();
            final Handler handler = new Handler(Looper.getMainLooper());
            final long start = SystemClock.uptimeMillis();
            final long duration = 9000;

            final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            handler.post(new Runnable() {
                long elapsed;
                float t, v;

                @Override
                public void run() {
                    elapsed = SystemClock.uptimeMillis() - start;
                    t = elapsed / ((float) duration);
                    v = interpolator.getInterpolation(t);
                    // linear interpolation between start and final position
                    LatLng newPosition = new LatLng(
                            startPosition.latitude * (1 - t) + finalPosition.latitude * t,
                            startPosition.longitude * (1 - t) + finalPosition.longitude * t);
                    myMarker.setPosition(newPosition);
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        // Reached once t is at least 1: no further frame is posted and the marker
                        // is left visible.
                        myMarker.setVisible(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * movingCount is always updated, but the counter text and isMovingDataAvailable change only
     * while the sheet is collapsed. An expanded sheet shows the stored count again when setRv2
     * next runs.
     */
    private void setMovingVehicleCount(int movingVehicleCount) {
        movingCount = movingVehicleCount;
        if (!sheetExpanded) {
            if (movingVehicleCount > 0) {
                isMovingDataAvailable = true;
            } else {
                isMovingDataAvailable = false;
            }
            showMovingCount(movingVehicleCount);
        }
    }


    /**
     * Returns the initial bearing in degrees from Location.bearingTo, in the range -180 to 180.
     */
    private float bearing(double startLat, double startLng, double endLat, double endLng) {
        Location startPoint = new Location("");
        startPoint.setLatitude(startLat);
        startPoint.setLongitude(startLng);

        Location endPoint = new Location("");
        endPoint.setLatitude(endLat);
        endPoint.setLongitude(endLng);
        return startPoint.bearingTo(endPoint);
    }

    /**
     * Opens the marker's info window and animates the camera to zoom 8 around the given point.
     */
    private void addMarkerBoundsForVehicles2(LatLng latlng, Marker marker) {
        marker.showInfoWindow();
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 8));
    }


    @Override
    public void onMqttConnectionFailed() {

        connectFailTimer();
        if (connectTimer <= 300000) {
            connectTimer = connectTimer + 60000;
        }
    }

    @Override
    public void onConnected() {

        MqttManager.getInstance(AppController.getContext()).subscribe(channel, 0);
        MqttManager.getInstance(AppController.getContext()).subscribe(channel2, 0);
    }

    @Override
    public void onSubscriptionFailed() {
        MqttManager.getInstance(AppController.getContext()).subscribe(channel, 0);
        MqttManager.getInstance(AppController.getContext()).subscribe(channel2, 0);

    }

    @Override
    public void onSubscribed(String topic, String data) {
        try {
            Log.i("test-" + topic, data);
            if (topic.contains("VTS_VEHICLE_STATUS/")) {
                Log.i("test2-" + topic, data);
                startTimer2();
            } else {

                Needle.onBackgroundThread().withThreadPoolSize(6).execute(() -> {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("ismoving")) {
                            int ismoving = jsonObject.getInt("ismoving");
                            String updatedDateTime = jsonObject.getString("utcDateTime");
                            String mqttImei = jsonObject.getString("imei");
                            String[] latLng = jsonObject.getString("latLng").split(",");
                            String lat = latLng[0];
                            String lng = latLng[1];
                            if (lat != null && lng != null) {
                                double heading = jsonObject.getDouble("Heading");
                                MovingVehiclesData mqttData = new MovingVehiclesData();
                                mqttData.setMoving(ismoving);
                                mqttData.setDeviceIMEI(mqttImei);
                                mqttData.setLattitude(Double.parseDouble(lat));
                                mqttData.setLongitude(Double.parseDouble(lng));
                                mqttData.setHeading((float) heading);
                                // Updates apply only while the fragment is visible, after the
                                // first full plot and on the moving tab; other messages are
                                // dropped, not queued.
                                if (isFragmentVisible && markerPlotted && selectedPos == 0) {
                                    setMovingVehiclesMqtt4(mqttData);
                                }
                            }
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Straight-line distance in metres between two points, from Location.distanceTo.
     */
    private float getDistance(double startLat, double startLng, double endLat, double endLng) {
        Location startPoint = new Location("");
        startPoint.setLatitude(startLat);
        startPoint.setLongitude(startLng);

        Location endPoint = new Location("");
        endPoint.setLatitude(endLat);
        endPoint.setLongitude(endLng);
        return startPoint.distanceTo(endPoint);
    }

    /**
     * Replaces the first sheet model whose IMEI matches with a copy carrying the new position and
     * flag, then asks the adapter to redraw on the main thread. setMovingList must have run first,
     * since movingVehiclesAdapterModels and bottomSheetAdapter are set only through it. The redraw
     * is skipped while the sheet is expanded or the speed panel is visible, but the model list is
     * still updated.
     */
    private void processMqttDataForMovingList(String currentDeviceImei, LatLng newLatLng, int isMoving) {
        for (int i = 0; i < movingVehiclesAdapterModels.size(); i++) {
            if (movingVehiclesAdapterModels.get(i).getDeviceImei().equalsIgnoreCase(currentDeviceImei)) {
                MovingVehiclesAdapterModel movingVehiclesAdapterModel = new MovingVehiclesAdapterModel();
                movingVehiclesAdapterModel.setIsMoving(isMoving);
                movingVehiclesAdapterModel.setLatLng(newLatLng);
                movingVehiclesAdapterModel.setDeviceImei(movingVehiclesAdapterModels.get(i).getDeviceImei());
                movingVehiclesAdapterModel.setMovingVehiclesData(movingVehiclesAdapterModels.get(i).getMovingVehiclesData());
                movingVehiclesAdapterModels.set(i, movingVehiclesAdapterModel);
                break;
            }
        }

        Needle.onMainThread().execute(() -> {
            if (!sheetExpanded && movingVehicleSpeedCL.getVisibility() != View.VISIBLE) {

                bottomSheetAdapter.updateList(movingVehiclesAdapterModels);
                bottomSheetAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void onDetach() {
        Log.i("test", "onDetach()");
        disconnectMqtt();
        super.onDetach();
    }

    @Override
    public void itemClickListener(MovingVehiclesData movingVehiclesData, String currentImei, LatLng latLng) {
        Intent intent = new Intent(context, MovingVehicleSpeedFuelDetailActivity.class);
        intent.putExtra("movingVehiclesData", movingVehiclesData);
        intent.putExtra("lat", latLng.latitude);
        intent.putExtra("lng", latLng.longitude);
        startActivity(intent);
    }


    @Override
    public void showMovingCount(int movingCount) {
        this.movingCount = movingCount;
        Needle.onMainThread().execute(() -> {
            noOfMovingTv.setText(String.valueOf(movingCount));
        });

    }

    @Override
    public void showError(int requestCode, VolleyError volleyError) {
        hideProgress();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        if (!tracking) {
            Log.i("tagggg", "started");
            startTrackingCamera();
        } //otherwise already tracking
    }

    @Override
    public void onCameraMoveStarted(int reason) {

        if (reason == 1) {
            if (!tracking) {
                Log.i("tagggg", "started");
                startTrackingCamera();
            } //otherwise already tracking
        }
    }

    @Override
    public void onMapLoaded() {
        getData();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        updatedBottomSheetBehavior();
        if (mMap != null)
            mMap.clear();
        markerMovingHashMap.clear();
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio0:
                selectedPos = 0;
                // The counter shows 0 until the redraw or the fetch recounts.
                showMovingCount(0);
                if (movingVehicleArrayLists.size() > 0) {
                    setMovingVehiclesOnMap2(movingVehicleArrayLists);
                } else {
                    getData();
                }
                connectMqtt();
                break;
            case R.id.radio1:
                selectedPos = 1;
                break;

            case R.id.radio2:
                selectedPos = 2;
                break;
        }
        if (selectedPos == 1 || selectedPos == 2) {
            // Live positions are applied only on the moving tab, so the connection is dropped
            // here; connectMqtt restores it when the moving tab is chosen again.
            disconnectMqtt();
            if (selectedPos == 1 && idleLists.size() > 0) {
                setIdleVehiclesOnMap2(idleLists);
            } else if (selectedPos == 2 && noDataList.size() > 0) {
                setNoDataVehiclesOnMap2(noDataList);
            } else {
                getIdleAndNotSendingVehicles();
            }
        }
    }

    @Override
    public boolean updatedBottomSheetBehavior() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return false;
    }

    @Override
    public void setMovingVehicleListRv(MovingVehicle movingVehicle) {

    }
}
