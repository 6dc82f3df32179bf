/*
 * Shows live vehicle positions on a Google map, grouped by a ClusterManager, and keeps them
 * current from MQTT messages. Once the map has loaded, a first vehicle list comes either from a
 * session cache or from an HTTP request made through a presenter. setMovingVehiclesOnMap2 turns
 * that list into two IMEI-keyed maps: cluster items for the map and VehicleMovingList rows for the
 * bottom-sheet list. MQTT location messages are parsed on background threads, update those maps,
 * and animate moving markers on the main thread, while timers ask for a new MQTT connection when
 * status messages stop or a connect fails. Choosing a group clears all of this and replots a
 * filtered subset.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_MOVING_LOCATION;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdate;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

import rallalor.com.vts.MqttManager.MqttConnectionFailed;
import rallalor.com.vts.MqttManager.MqttManager;
import rallalor.com.vts.MqttManager.MqttStatusListener;
import rallalor.com.vts.MqttManager.MqttSubscriprtionFailed;
import rallalor.com.vts.R;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.activities.MovingVehicleSpeedFuelDetailActivity;
import rallalor.com.vts.activities.TripSummaryComplianceActivity;
import rallalor.com.vts.adapter.MovingVehicleBottomSheetAdapter;
import rallalor.com.vts.adapter.MovingVehicleBottomSheetAdapter2;
import rallalor.com.vts.adapter_models.MovingVehiclesAdapterModel;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.dialogs.FullBottomSheetDialogFragment;
import rallalor.com.vts.interfaces.GroupClickInterface;
import rallalor.com.vts.interfaces.MovingVehicleItemClickListener;
import rallalor.com.vts.interfaces.MovingVehicleListContract;
import rallalor.com.vts.model.AllVehicleGroupModel;
import rallalor.com.vts.model.GroupDetail;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.MovingVehicleCluster;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.model.VehicleMovingList;
import rallalor.com.vts.model_layers.MovingVehicleListInteractorImpl;
import rallalor.com.vts.presentation_layers.MovingVehicleListPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.custom.CustomClusterRenderer;
import rallalor.com.vts.utils.custom.clustering.ClusterManager;

/**
 * The fragment is its own callback target for the map, MQTT, list items, clusters and the group
 * picker. Most state is therefore plain fields shared between the main thread and the MQTT
 * background pool, and the methods that rebuild, clear or update the vehicle maps are synchronized
 * on this fragment.
 */
public class LiveMovingVehiclesMapFragment extends Fragment implements View.OnClickListener,
        MovingVehicleListContract.MovingVehicleListView, OnMapReadyCallback,
        MqttStatusListener, MqttSubscriprtionFailed, MqttConnectionFailed,
        MovingVehicleItemClickListener, ClusterManager.OnClusterItemInfoWindowClickListener<MovingVehicleCluster>,
        GoogleMap.OnCameraMoveListener,
        GoogleMap.OnMapClickListener,
        GroupClickInterface,
        ClusterManager.OnClusterItemClickListener<MovingVehicleCluster>, GoogleMap.OnCameraMoveStartedListener {

    /**
     * Fallback camera bounds that setMovingVehiclesOnMap2 uses when vehicleListMap holds no
     * vehicle after plotting.
     */
    public static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(7.798, 68.14712), new LatLng(37.09, 97.34466));
    private static ConcurrentLinkedQueue<MovingVehiclesData> queue = new ConcurrentLinkedQueue<>();
    private GoogleMap mMap;
    private ArrayList<MovingVehiclesAdapterModel> movingVehiclesAdapterModels;
    private MovingVehicleListContract.MovingVehicleListPresenter movingVehicleListPresenter;
    private ConstraintLayout movingVehicleSpeedCL;
    private LinearLayout layoutBottomSheet;
    private BottomSheetBehavior sheetBehavior;
    private RecyclerView movingVehicleBottomSheetListRv;
    private MovingVehicleBottomSheetAdapter bottomSheetAdapter;
    private MovingVehicleBottomSheetAdapter2 bottomSheetAdapter2;
    private CountDownTimer start2, start3, start4;
    private MqttManager instance;
    /**
     * regNo defaults to "0", meaning no single vehicle to focus. onViewCreated replaces it from
     * the "id" argument and onGroupClicks resets it. channel and channel2 are the two MQTT topic
     * filters built in connectMqtt.
     */
    private String channel, channel2, regNo = "0";
    /**
     * Re-post interval in milliseconds for the callEvryTen loop.
     */
    final long delay = 150;
    private FloatingActionButton fab;
    /**
     * Bottom-sheet rows keyed by device IMEI. setMovingVehiclesOnMap2 fills it, MQTT updates
     * replace it entry by entry, and it is handed as a live map to
     * MovingVehicleBottomSheetAdapter2. It is final, so a group change clears it rather than
     * reassigning it.
     */
    private final HashMap<String, VehicleMovingList> vehicleListMap = new HashMap<>();
    Handler callHandler = null;
    Runnable runnable;
    /**
     * Last full vehicle list from the server or the session cache, kept so a group change can
     * replot without a new request.
     */
    private List<MovingVehiclesData> movingVehicleArrayLists = new ArrayList<>();
    private ClusterManager<MovingVehicleCluster> mClusterManager;
    /**
     * True for about 10 seconds after the camera jumps to the vehicle named by regNo. While it is
     * set, MQTT updates still replace the row data but skip every marker change.
     */
    private boolean tracking;
    /**
     * Vehicle ids of the selected group; an empty list means no group filter, so every vehicle
     * with a position is plotted.
     */
    private ArrayList<Integer> groupOfVehicles = new ArrayList<>();
    private CustomClusterRenderer customClusterRenderer;
    /**
     * Cluster items now on the map, keyed by device IMEI. An item is taken out while its marker
     * animates and put back when the animation ends.
     */
    private HashMap<String, MovingVehicleCluster> movingVehicleClusterHashMap = new HashMap<>();
    private boolean flag = false;

    /**
     * Set once a plot finishes and cleared while a group change resets the map. onSubscribed drops
     * location messages while it is false.
     */
    private boolean markerPlotted = false;
    /**
     * True when the last count found at least one moving vehicle; the fab opens the bottom sheet
     * only while it is set.
     */
    private boolean isMovingDataAvailable = false;
    ImageView summaryUp;
    private LinearLayout viewSummaryLL;
    /**
     * Follows onResume and onPause. Plotting a presenter result and applying MQTT updates are both
     * skipped while it is false.
     */
    private boolean isFragmentVisible = false;
    /**
     * Marker icons scaled to 70x70 on first use and cached, so each MQTT update reuses the same
     * bitmap.
     */
    private Bitmap movingBitmap = null, nonMovingBitMap = null;
    TextView groupVehicles;
    /**
     * Each smoothMoveMarker call replaces this handler and stores its animation step in
     * runnableMarker, so onGroupClicks can cancel the latest animation.
     */
    Handler handler = new Handler();
    Runnable runnableMarker;
    /**
     * Mirrors whether the bottom sheet is expanded. While it is true, setMovingVehicleCount and
     * setRv2 leave the list untouched.
     */
    private boolean sheetExpanded = false;
    /**
     * Delay in ms before a reconnect after a failed connect. It starts at 30 s and grows by 60 s
     * per failure; see onMqttConnectionFailed.
     */
    private long connectTimer = 30000;

    float currentZoomLevel;
    /**
     * Last item that was clicked or had its info window clicked, or the focused vehicle.
     * MyCustomAdapterForItems reads its title and snippet for every info window.
     */
    MovingVehicleCluster clusterItem;
    MovingVehicle movingVehicle;
    LatLngBounds bounds;

    private GroupDetail groupDetail;
    /**
     * Tick interval for start2; onFinish sets it back to 1000 before the timer is recreated.
     */
    private long countDownInterval = 1000;

    private String TAG = this.getClass().getSimpleName();
    /**
     * Moving-flag values compared with MovingVehiclesData.getMoving() and the MQTT ismoving field;
     * they also select the marker icon.
     */
    private int MOVING = 1;
    private int NOT_MOVING = 0;

    @Override
    public void onStart() {
        super.onStart();
        // Passes false and 0 to the app-wide total-count listener each time the fragment starts.
        AppController.getInstance().updateTotalCountListener(false, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.moving_vehicle_map_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, so the bottom sheet and click handlers exist before the map
        // arrives. Map initialisation runs on a background thread, but getMapAsync is posted back
        // to the main thread, where the Maps API requires it to be called.
        getViewIds(view);
        Needle.onBackgroundThread().execute(() -> {
            SupportMapFragment myMAPF = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            MapsInitializer.initialize(getContext());
            Needle.onMainThread().execute(() ->
                    myMAPF.getMapAsync(this)  //this is where we get the GoogleMapAsync
            );
        });

        // The "id" argument names a vehicle to focus. setMovingVehiclesOnMap2 looks it up among
        // the IMEI keys of the cluster map.
        if (getArguments() != null) {
            regNo = (String) getArguments().get("id");
        }
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        this.mMap = mMap;
        // The cluster manager and renderer are created before any data is loaded, because
        // setMovingVehiclesOnMap2 and the MQTT path use both without null checks.
        mClusterManager = new ClusterManager<>(getActivity(), this.mMap);
        customClusterRenderer = new CustomClusterRenderer(getActivity(), this.mMap,
                mClusterManager, regNo);
        mClusterManager.setRenderer(customClusterRenderer);
        setUpMap();
        this.mMap.setOnCameraMoveListener(this);
        // The camera starts on a fixed center at zoom 4 until vehicle data sets the final view.
        LatLng center = new LatLng(20.59370, 78.9629);
        this.mMap.moveCamera(CameraUpdateFactory.newLatLng(center));
        this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 4));

        // Vehicle data loads only after the map has finished loading. This is because the later
        // newLatLngBounds camera update without a size needs a map that has already been laid out.
        // flag records that the load has happened.
        this.mMap.setOnMapLoadedCallback(() -> {
            loadVehicleData();
            flag = true;
        });
    }

    /**
     * Uses the list cached under "movingVehiclesDataList" when present, otherwise requests fresh
     * data through getData. With a cached list, group ids come from the "groupOfVehicles"
     * argument, and the group title and toast appear only when "selectedGroupDetail" is also
     * cached.
     */
    private void loadVehicleData() {
        if (SessionManager.isKeyAvailable("movingVehiclesDataList")) {
            movingVehicleArrayLists = (List<MovingVehiclesData>)
                    SessionManager.RetrieveData("movingVehiclesDataList");

            if (getArguments() != null) {
                if (getArguments().containsKey("groupOfVehicles")) {
                    groupOfVehicles = getArguments().getIntegerArrayList("groupOfVehicles");
                    if (groupOfVehicles != null && groupOfVehicles.size() > 0) {
                        if (SessionManager.isKeyAvailable("selectedGroupDetail")) {
                            groupDetail = (GroupDetail) SessionManager.
                                    RetrieveData("selectedGroupDetail");
                            CommonUtils.showToast(getContext(), groupDetail.getGroupName());
                            setActionBarTitle(groupDetail.getGroupName());
                        }
                    }
                }
            }
            setMovingVehiclesOnMap2(movingVehicleArrayLists);
        } else {
            getData();
        }
    }

    private void setUpMap() {
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(true);
        mMap.getUiSettings().setRotateGesturesEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);
    }

    /**
     * Sends map clicks, camera idle, marker clicks and info windows through the cluster manager,
     * which passes item clicks back to this fragment. It is called after every plot, so the
     * listeners are set again each time the data is redrawn.
     */
    private void setUpMapListeners() {
        mMap.setOnMapClickListener(this);
        mMap.setOnCameraMoveStartedListener(this);
        mMap.setOnCameraIdleListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
        mMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());
        mMap.setOnInfoWindowClickListener(mClusterManager);
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);

        customClusterRenderer.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
    }

    /**
     * Sets tracking on every 500 ms tick and clears it when 10 s are over. Each call starts an
     * independent timer and does not cancel earlier ones.
     */
    private void startTrackingCamera() {

        CountDownTimer start = new CountDownTimer(10000, 500) {
            @Override
            public void onTick(long l) {
                tracking = true;
            }

            @Override
            public void onFinish() {
                tracking = false;
            }
        };
        start.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, where the search action is hidden on this
        // screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.action_search).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Binds views and click listeners. The bottom sheet starts hidden, and viewBottomSummary
     * starts with the summary cards shown.
     */
    private void getViewIds(View view) {
        TextView movingVehicleMapTv = view.findViewById(R.id.movingVehicleMapTv);
        TextView movingVehicleListTv = view.findViewById(R.id.movingVehicleListTv);
        CardView summaryView = view.findViewById(R.id.summaryView);
        CardView tripAlertView = view.findViewById(R.id.tripAlertView);
        CardView complianceView = view.findViewById(R.id.complianceView);
        layoutBottomSheet = view.findViewById(R.id.bottomSheetMain);
        summaryUp = view.findViewById(R.id.summaryUp);
        viewSummaryLL = view.findViewById(R.id.viewSummaryLL);
        groupVehicles = view.findViewById(R.id.groupVehicles);

        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        movingVehicleBottomSheetListRv = view.findViewById(R.id.movingVehicleBottomSheetListRv);
        movingVehicleBottomSheetListRv.setNestedScrollingEnabled(false);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        fab = view.findViewById(R.id.fab);

        fab.setOnClickListener(this);
        summaryView.setOnClickListener(this);
        tripAlertView.setOnClickListener(this);
        complianceView.setOnClickListener(this);
        movingVehicleListTv.setOnClickListener(this);
        movingVehicleMapTv.setOnClickListener(this);
        summaryUp.setOnClickListener(this);
        groupVehicles.setOnClickListener(this);

        viewBottomSummary();

        // On expansion, setRv2 runs while sheetExpanded is still false, so it attaches a fresh
        // adapter before the flag blocks later rebuilds. Collapsing only resets the flag and the
        // fab icon.
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    fab.setImageResource(R.drawable.ic_up_bottomsheet);
                    sheetExpanded = false;
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    fab.setImageResource(R.drawable.ic_down_bottomsheet);
                    setRv2();
                    sheetExpanded = true;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * Builds the two topic filters from the stored company, branch and vendor ids and asks the
     * shared MqttManager to connect; subscribing happens later in onConnected. A vendor id of "0"
     * gives a company-wide filter: company 7 gives VTS/7/# and VTS_VEHICLE_STATUS/7/#. Otherwise
     * branch and vendor are added, e.g. VTS/7/3/12/#. The trailing # is the MQTT multi-level
     * wildcard.
     */
    private void connectMqtt() {
        String vendorId = SharedPreferenceHelper.getInstance().getVendorId();
        String companyId = SharedPreferenceHelper.getInstance().getCompanyId();
        String branchId = SharedPreferenceHelper.getInstance().getBranchId();

        if (vendorId.equalsIgnoreCase("0")) {
            channel = "VTS_VEHICLE_STATUS/" + companyId + "/" + "#";
        } else {
            channel = "VTS_VEHICLE_STATUS/" + companyId + "/" + branchId + "/" + vendorId + "/" + "#";
        }
        Log.i("test", channel);

        if (vendorId.equalsIgnoreCase("0")) {
            channel2 = "VTS/" + companyId + "/" + "#";
        } else {
            channel2 = "VTS/" + companyId + "/" + branchId + "/" + vendorId + "/" + "#";
        }
        Log.i("test", channel2);
        instance = MqttManager.getInstance(getContext());
        MqttManager.getInstance(AppController.getContext()).connectIfRequired();
    }

    @Override
    public void onResume() {
        super.onResume();
        connectMqtt();
        AppController.getInstance().registerMqttStatusListener(this);
        AppController.getInstance().registermqttSubcriptionFailed(this);
        AppController.getInstance().registerMqttConnectionFailed(this);
        isFragmentVisible = true;
        startTimer2();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Posts a runnable that re-posts itself every delay ms and does nothing else, until
     * removeCallEveryTen removes it from callHandler.
     */
    public void callEvryTen() {

        callHandler = new Handler();
        runnable = new Runnable() {

            @Override
            public void run() {
                callHandler.postDelayed(runnable, delay);
            }
        };

        callHandler.postDelayed(runnable, delay);
    }

    /**
     * Returns the cached icon for MOVING or NOT_MOVING, scaling the drawable to 70x70 on first
     * use. Any other type value falls into the non-moving branch and rebuilds nonMovingBitMap.
     * Resources are read through the fragment, so it must be attached.
     */
    private Bitmap getMarkerIcon(int type) {
        if (type == MOVING) {
            if (movingBitmap != null) {
                return movingBitmap;
            }
        }

        if (type == NOT_MOVING) {
            if (nonMovingBitMap != null) {
                return nonMovingBitMap;
            }
        }

        if (type == MOVING) {
            movingBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_moving_green)).getBitmap();
            movingBitmap = Bitmap.createScaledBitmap(movingBitmap, 70, 70, false);
            return movingBitmap;
        } else {
            nonMovingBitMap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_non_moving)).getBitmap();
            nonMovingBitMap = Bitmap.createScaledBitmap(nonMovingBitMap, 70, 70, false);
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
        if (start2 != null) {
            start2.cancel();
        }
        if (start3 != null) {
            start3.cancel();
            start3 = null;
        }
    }

    /**
     * callEvryTen must have run first, because callHandler is null until then.
     */
    public void removeCallEveryTen() {

        callHandler.removeCallbacks(runnable);
    }

    /**
     * Unsubscribes both filters and disconnects only when connectMqtt has built both channels; any
     * exception from the manager is swallowed.
     */
    private void disconnectMqtt() {
        try {
            if (CommonUtils.isValidString(channel) && CommonUtils.isValidString(channel2)) {
                MqttManager.getInstance(AppController.getContext()).unSubscribe(channel);//un subscribe the topic
                MqttManager.getInstance(AppController.getContext()).unSubscribe(channel2);
                MqttManager.getInstance(AppController.getContext()).Disconnect();//disconnect the mqtt
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets the moving count to zero, then builds the request from the company, branch and vendor
     * ids. The presenter gets this fragment as its view, whose setMovingVehicleOnMap caches and
     * plots the returned list.
     */
    private void getData() {
        AppController.getInstance().updateMovingVehiclesCount(0);
        HashMap<String, String> apiRequest = new HashMap<>();
        apiRequest.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        apiRequest.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        apiRequest.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        String url = "http://tracker-api.example:8080/VtsGpsTracker/hub/" + "getLocation";

        movingVehicleListPresenter = new MovingVehicleListPresenterImpl(getContext(), this,
                new MovingVehicleListInteractorImpl(), apiRequest, url, GET_MOVING_LOCATION);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tripAlertView:
                intent = new Intent(getActivity(), TripSummaryComplianceActivity.class)
                        .putExtra("category", "tripAlerts");
                startActivity(intent);
                break;
            case R.id.complianceView:
                intent = new Intent(getActivity(), TripSummaryComplianceActivity.class)
                        .putExtra("category", "compliance");
                startActivity(intent);
                break;

            case R.id.summaryView:
                intent = new Intent(getActivity(), TripSummaryComplianceActivity.class)
                        .putExtra("category", "summary");
                startActivity(intent);
                break;
            // Swaps in the list fragment with the current group ids, so the same filter carries
            // over.
            case R.id.movingVehicleListTv:
                FragmentManager manager = getFragmentManager();
                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    LiveVehiclesListFragment fragment = new LiveVehiclesListFragment();
                    Bundle data = new Bundle();
                    data.putIntegerArrayList("groupOfVehicles", groupOfVehicles);
                    fragment.setArguments(data);
                    transaction.replace(R.id.fragment_container, fragment);
                    transaction.commit();
                }
                break;
            case R.id.fab:
                // The sheet opens only when the last count found a moving vehicle; otherwise a
                // toast is shown and sheetExpanded is cleared.
                if (isMovingDataAvailable) {
                    if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        fab.setImageResource(R.drawable.ic_down_bottomsheet);
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        fab.setImageResource(R.drawable.ic_up_bottomsheet);
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                } else {
                    Toast.makeText(getContext(), "Vehicle moving data is not available !!",
                            Toast.LENGTH_SHORT).show();
                    sheetExpanded = false;
                }
                break;
            case R.id.summaryUp:
                viewBottomSummary();
                break;
            case R.id.groupVehicles:
                FullBottomSheetDialogFragment bottomSheetFragment = new FullBottomSheetDialogFragment();
                bottomSheetFragment.show(getChildFragmentManager(), "VehicleGroups");
                // setInterface passes this fragment, so a group picked in the dialog reaches
                // onGroupClicks.
                bottomSheetFragment.setInterface(this);
                break;
            case R.id.backBtn:
                movingVehicleSpeedCL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a fresh adapter over the given models on each call, passing the RecyclerView and this
     * fragment as the item click listener.
     */
    private void setRv(ArrayList<MovingVehiclesAdapterModel> movingVehiclesAdapterModels) {
        if (movingVehiclesAdapterModels != null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            movingVehicleBottomSheetListRv.setLayoutManager(manager);

            bottomSheetAdapter = new MovingVehicleBottomSheetAdapter(movingVehiclesAdapterModels,
                    movingVehicleBottomSheetListRv, this);
            movingVehicleBottomSheetListRv.setAdapter(bottomSheetAdapter);
            bottomSheetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Attaches an adapter over the live vehicleListMap, skipped while the sheet is expanded so an
     * open list is not rebuilt. It is called at the end of every plot and when the sheet expands.
     */
    private void setRv2() {
        if (vehicleListMap != null) {
            if (sheetExpanded) {
                return;
            }
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            movingVehicleBottomSheetListRv.setLayoutManager(manager);

            bottomSheetAdapter2 = new MovingVehicleBottomSheetAdapter2(vehicleListMap,
                    movingVehicleBottomSheetListRv, this);
            movingVehicleBottomSheetListRv.setAdapter(bottomSheetAdapter2);
        }
    }

    /**
     * Watchdog for the status topic. onSubscribed restarts it on every VTS_VEHICLE_STATUS message,
     * so it finishes only after 120 s with none; it then asks for a reconnect and starts itself
     * again. Any running start2 is cancelled first, so the field holds at most one timer.
     */
    private void startTimer2() {

        if (start2 != null) {
            start2.cancel();
            start2 = null;
        }
        start2 = new CountDownTimer(120000, countDownInterval) {
            @Override
            public void onTick(long l) {
                Log.i("tag", "running");
            }

            @Override
            public void onFinish() {
                countDownInterval = 1000;
                start2 = null;
                reconnectMqtt();
                startTimer2();
            }

        };
        start2.start();
    }

    /**
     * The same 120 s reconnect loop on start3, restarting itself after each finish; it cancels any
     * timer already held in start3.
     */
    private void startTimer3() {

        if (start3 != null) {
            start3.cancel();
            start3 = null;
        }
        start3 = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long l) {
                Log.i("tag", "running2new");
            }

            @Override
            public void onFinish() {
                start3 = null;
                reconnectMqtt();
                startTimer3();
            }
        };
        start3.start();
    }

    /**
     * Schedules one reconnect after connectTimer ms unless start3 already holds a pending timer,
     * so repeated failures in that window do not stack timers. start3 is shared with startTimer3,
     * and onPause cancels and clears it.
     */
    private void connectFailTimer() {

        if (start3 == null) {
            start3 = new CountDownTimer(connectTimer, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    start3 = null;
                    reconnectMqtt();
                }
            };
            start3.start();
        }
    }

    private void reconnectMqtt() {
        // Once the manager reports a connection, onConnected subscribes to both channels again.
        MqttManager.getInstance(AppController.getContext()).connectIfRequired();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showError(int status, VolleyError error) {
        // hideProgress does nothing here, so a failed request leaves the map as it was.
        hideProgress();
    }

    @Override
    public void setMovingVehicleListRv(MovingVehicle movingVehicle) {

    }

    /**
     * Stores the presenter's result. When the fragment is visible and the list is non-empty, it
     * caches the list under "movingVehiclesDataList" for loadVehicleData and plots it. A null list
     * changes nothing.
     */
    @Override
    public void setMovingVehicleOnMap(MovingVehicle movingVehicle) {
        this.movingVehicle = movingVehicle;

        if (movingVehicle.getAl() != null) {
            movingVehicleArrayLists = movingVehicle.getAl();
            if (isFragmentVisible && movingVehicleArrayLists != null && movingVehicleArrayLists.size() > 0) {
                SessionManager.SaveData("movingVehiclesDataList", movingVehicleArrayLists);
                setMovingVehiclesOnMap2(movingVehicleArrayLists);
            }
        }
    }

    /**
     * Rebuilds both IMEI-keyed maps from a full list, moves the camera, adds cluster items and
     * counts moving vehicles. Entries with a null position or the placeholder position string are
     * skipped. With a group set, vehicles whose id is not in groupOfVehicles are skipped too.
     * Being synchronized with setMovingVehiclesMqtt4 means an MQTT update cannot iterate the maps
     * while this runs.
     */
    private synchronized void setMovingVehiclesOnMap2(List<MovingVehiclesData> movingVehiclesDataList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean groupTrip = false;

        if (groupOfVehicles != null && groupOfVehicles.size() > 0) {
            groupTrip = true;
        }

        int count = 0;
        for (final MovingVehiclesData movingVehiclesData : movingVehiclesDataList) {
            String latLngStr = movingVehiclesData.getLatLng();

            if (latLngStr != null && !latLngStr.equalsIgnoreCase("0..0,0..0")) {
                if (groupTrip) {
                    // getVehicleId() is unboxed to int and boxed again, so contains compares by
                    // Integer value against the group's ids.
                    if (!groupOfVehicles.contains(movingVehiclesData.getVehicleId().intValue())) {
                        continue;
                    }
                }

                // latLng is a "lat,lng" string: "12.5,77.25" gives lat 12.5 and lng 77.25. A value
                // without a comma or with a bad number throws out of this method.
                String[] latLon = latLngStr.split(",");
                double lat = Double.parseDouble(latLon[0]);
                double lng = Double.parseDouble(latLon[1]);

                LatLng latLng = new LatLng(lat, lng);
                builder.include(latLng);

                // Previous and current position start equal; setMovingVehiclesMqtt4 measures the
                // first bearing from this previous position.
                VehicleMovingList vehicleMovingList = new VehicleMovingList();
                vehicleMovingList.setIsMoving(0);
                vehicleMovingList.setPreviousLatLng(latLng);
                vehicleMovingList.setLatLng(latLng);

                BitmapDescriptor bitmapDescriptor;
                MovingVehicleCluster cluster;
                long updatedTimeInMilis = CommonUtils.getDateTimeLinesMillis(movingVehiclesData.getUpdateddate());

                // Example: a vehicle with flag MOVING but an updateddate six minutes old fails the
                // time check below. It gets the stopped icon, isMoving stays 0, and count is not
                // incremented.
                if ((int) movingVehiclesData.getMoving() == MOVING) {
                    // Only treat as moving if updated within the last 5 minutes
                    if (updatedTimeInMilis > (System.currentTimeMillis() - (300000))) {
                        vehicleMovingList.setIsMoving((int) movingVehiclesData.getMoving());
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getMarkerIcon(MOVING));
                        cluster = new MovingVehicleCluster(latLng,
                                movingVehiclesData.getRegistrationNumber(),
                                movingVehiclesData.getDeviceIMEI(),
                                bitmapDescriptor,
                                movingVehiclesData.getDriverName());

                        count++;
                    } else {
                        vehicleMovingList.setIsMoving(NOT_MOVING);
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getMarkerIcon(NOT_MOVING));
                        cluster = new MovingVehicleCluster(latLng,
                                movingVehiclesData.getRegistrationNumber(),
                                movingVehiclesData.getDeviceIMEI(),
                                bitmapDescriptor,
                                movingVehiclesData.getDriverName());
                    }
                } else {
                    vehicleMovingList.setIsMoving(NOT_MOVING);
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getMarkerIcon(NOT_MOVING));
                    cluster = new MovingVehicleCluster(latLng,
                            movingVehiclesData.getRegistrationNumber(),
                            movingVehiclesData.getDeviceIMEI(),
                            bitmapDescriptor,
                            movingVehiclesData.getDriverName());
                }

                vehicleMovingList.setMovingVehiclesData(movingVehiclesData);
                vehicleMovingList.setDriverName(movingVehiclesData.getDriverName());
                vehicleMovingList.setRegNo(movingVehiclesData.getRegistrationNumber());
                vehicleMovingList.setLastUpdated(movingVehiclesData.getUpdateddate());
                // Keyed by IMEI, so a vehicle already present is replaced in both maps rather than
                // duplicated.
                movingVehicleClusterHashMap.put(movingVehiclesData.getDeviceIMEI(), cluster);
                vehicleListMap.put(movingVehiclesData.getDeviceIMEI(), vehicleMovingList);
            }
        }

        if (vehicleListMap.size() > 0) {
            bounds = builder.build();
        } else {
            bounds = BOUNDS_INDIA;
        }

        boolean complete = false;
        // A regNo other than "0" asks to focus one vehicle, looked up among the IMEI keys. On a
        // hit the camera jumps to zoom 17 on it and tracking starts. On a miss a toast appears and
        // the whole-fleet view below is used.
        if (CommonUtils.isValidString(regNo) && !regNo.equalsIgnoreCase("0")) {
            if (movingVehicleClusterHashMap.containsKey(regNo)) {
                clusterItem = movingVehicleClusterHashMap.get(regNo);
                if (clusterItem != null) {
                    if (clusterItem.getPosition() != null) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(clusterItem.getPosition(), 17);
                        mMap.moveCamera(cameraUpdate);
                        startTrackingCamera();
                        complete = true;
                    }
                }
            } else {
                CommonUtils.showToast(getContext(), "Vehicle not available");
            }
        }

        if (!complete) {
            // Fits all collected positions with 17 px padding, then animates to zoom 11 around the
            // fitted center.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 17);
            mMap.moveCamera(cameraUpdate);
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(11);
            mMap.animateCamera(zoom);
        }

        // Cluster items are added only after the camera move. The info window adapter, listeners
        // and moving count follow, and markerPlotted then lets MQTT updates through.
        mClusterManager.addItems(movingVehicleClusterHashMap.values());
        MyCustomAdapterForItems adapter = new MyCustomAdapterForItems();
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(adapter);
        mClusterManager.cluster();
        markerPlotted = true;
        setUpMapListeners();
        setMovingVehicleCount(count);
        setRv2();
    }

    /**
     * Builds adapter models for the older bottom-sheet adapter from a full list, skipping null or
     * placeholder positions. It stores them for processMqttDataForMovingList and shows them
     * through setRv. Any parsing exception is printed and leaves the previous models in place.
     */
    private void setMovingList(ArrayList<MovingVehiclesData> movingVehiclesDataList) {
        try {
            ArrayList<MovingVehiclesAdapterModel> movingVehiclesAdapterModels = new ArrayList();
            for (int i = 0; i < movingVehiclesDataList.size(); i++) {
                MovingVehiclesData movingVehiclesData = movingVehiclesDataList.get(i);
                String latLngStr = "";
                String latLonA[] = null;
                double lat, lng = 0.0;
                latLngStr = movingVehiclesData.getLatLng();

                if (latLngStr != null && !latLngStr.equalsIgnoreCase("0..0,0..0")) {
                    MovingVehiclesAdapterModel movingVehiclesAdapterModel = new MovingVehiclesAdapterModel();
                    movingVehiclesAdapterModel.setIsMoving(0);
                    movingVehiclesAdapterModel.setDeviceImei(movingVehiclesData.getDeviceIMEI());
                    movingVehiclesAdapterModel.setMovingVehiclesData(movingVehiclesData);
                    latLonA = latLngStr.split(",");
                    lat = Double.parseDouble(latLonA[0]);

                    lng = Double.parseDouble(latLonA[1]);
                    LatLng latLng = new LatLng(lat, lng);
                    movingVehiclesAdapterModel.setLatLng(latLng);
                    movingVehiclesAdapterModels.add(movingVehiclesAdapterModel);
                }
            }

            this.movingVehiclesAdapterModels = movingVehiclesAdapterModels;
            setRv(movingVehiclesAdapterModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one MQTT position to the row whose IMEI matches, ignoring case. The row is replaced
     * by a new VehicleMovingList whose previous position is the new one, so the next bearing is
     * measured from here. Name, registration, timestamp and original data are copied from the old
     * row. This runs on a background thread, so marker changes are posted to the main thread. The
     * moving count is then recounted over all rows.
     */
    private synchronized void setMovingVehiclesMqtt4(MovingVehiclesData movingVehiclesData) {
        int count = 0;
        for (Map.Entry<String, VehicleMovingList> entryApi : vehicleListMap.entrySet()) {
            String imeiStr = entryApi.getKey();
            VehicleMovingList vehicleMovingList = entryApi.getValue();

            if (imeiStr.equalsIgnoreCase(movingVehiclesData.getDeviceIMEI())) {
                if (vehicleMovingList != null) {
                    LatLng currentLatLng = new LatLng(movingVehiclesData.getLattitude(),
                            movingVehiclesData.getLongitude());
                    LatLng previousLatLng = vehicleMovingList.getPreviousLatLng();
                    double latDiff = previousLatLng.latitude - currentLatLng.latitude;
                    double longDiff = previousLatLng.longitude - currentLatLng.longitude;

                    // Skip updates where neither coordinate has changed
                    if (latDiff == 0.0 && longDiff == 0.0) {
                        // Returning here also skips the count update below for this message.
                        return;
                    }

                    // Bearing in degrees east of true north from Location.bearingTo; a move due
                    // east gives about 90. It becomes the temporary marker's rotation.
                    float bearing = bearing(previousLatLng.latitude, previousLatLng.longitude,
                            currentLatLng.latitude, currentLatLng.longitude);

                    VehicleMovingList vehicleMovingList2 = new VehicleMovingList();
                    vehicleMovingList2.setPreviousLatLng(currentLatLng);

                    if (movingVehiclesData.getMoving() == MOVING) {
                        vehicleMovingList2.setIsMoving(MOVING);
                    } else {
                        vehicleMovingList2.setIsMoving(NOT_MOVING);
                    }
                    vehicleMovingList2.setBearing(bearing);

                    vehicleMovingList2.setLatLng(currentLatLng);
                    vehicleMovingList2.setLastUpdated(vehicleMovingList.getLastUpdated());
                    vehicleMovingList2.setDriverName(vehicleMovingList.getDriverName());
                    vehicleMovingList2.setRegNo(vehicleMovingList.getRegNo());
                    vehicleMovingList2.setMovingVehiclesData(vehicleMovingList.getMovingVehiclesData());

                    final long movingStatus2 = movingVehiclesData.getMoving();
                    final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getMarkerIcon((int) movingStatus2));

                    // While tracking is set, the marker stays where it is, but the row is still
                    // replaced below.
                    if (!tracking) {
                        Needle.onMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                MovingVehicleCluster clusterItem = movingVehicleClusterHashMap.get(movingVehiclesData.getDeviceIMEI());
                                if (clusterItem != null) {
                                    final LatLng position = clusterItem.getPosition();
                                    String title = clusterItem.getRegNumber();
                                    String snippet = clusterItem.getSnippet();

                                    // The item leaves the cluster manager and the IMEI map before
                                    // the vehicle is redrawn, and its rendered marker is removed
                                    // directly when visible.
                                    mClusterManager.removeItem(clusterItem);
                                    movingVehicleClusterHashMap.remove(movingVehiclesData.getDeviceIMEI());
                                    Marker clusterMarker = customClusterRenderer.getMarker(clusterItem);

                                    if (clusterMarker != null) {
                                        if (clusterMarker.isVisible()) {
                                            clusterMarker.remove();
                                        }
                                    }

                                    // A moving vehicle gets a temporary flat marker rotated by the
                                    // bearing, animated from the old cluster position to the new
                                    // one; smoothMoveMarker puts a cluster item back when it
                                    // finishes. A stopped vehicle is re-added at once as a cluster
                                    // item at the new position.
                                    if (movingStatus2 == MOVING && position != null) {
                                        Marker marker = mMap.addMarker(new MarkerOptions()
                                                .position(position)
                                                .flat(true)
                                                .anchor(0.5f, 0.5f)
                                                .rotation(0)
                                                .icon(bitmapDescriptor));

                                        marker.setRotation(bearing);
                                        marker.setTitle(title);
                                        marker.setSnippet(snippet);

                                        smoothMoveMarker(marker, movingVehiclesData, currentLatLng, bitmapDescriptor);
                                    } else {
                                        MovingVehicleCluster newClusterItem = new MovingVehicleCluster(currentLatLng,
                                                clusterItem.getRegNumber(), movingVehiclesData.getDeviceIMEI(),
                                                bitmapDescriptor, snippet);
                                        movingVehicleClusterHashMap.put(movingVehiclesData.getDeviceIMEI(),
                                                newClusterItem);
                                        mClusterManager.addItem(newClusterItem);
                                        mClusterManager.cluster();
                                    }
                                }
                            }
                        });
                    }
                    // Entry.setValue replaces the row in place, which HashMap permits during
                    // iteration because the keys do not change.
                    entryApi.setValue(vehicleMovingList2);
                }
            }

            // Counts rows flagged moving after any replacement above, so the matched vehicle's new
            // flag is included.
            VehicleMovingList valueList = vehicleListMap.get(imeiStr);
            if (valueList != null) {
                if (valueList.getIsMoving() == 1) {
                    count = count + 1;
                }
            }
        }
        setMovingVehicleCount(count);
    }

    @Override
    public void onCameraMove() {
        // Reclusters on every camera move, so the groups follow the zoom level as it changes.
        currentZoomLevel = mMap.getCameraPosition().zoom;
        mClusterManager.cluster();
    }

    /**
     * Moves a marker in a straight line from its current position to finalPosition over 9000 ms,
     * stepping every 16 ms on the main thread; 4500 ms in, t is 0.5 and the marker sits halfway.
     * When t reaches 1, a cluster item is created at the end position only if the IMEI is still in
     * vehicleListMap, which a group change clears, and the temporary marker is removed.
     */
    public void smoothMoveMarker(Marker myMarker, MovingVehiclesData movingVehiclesData,
                                 LatLng finalPosition, BitmapDescriptor bitmapDescriptor) {

        LatLng startPosition = myMarker.getPosition();
        // Each call replaces handler and runnableMarker, so onGroupClicks can cancel only the
        // latest animation.
        handler = new Handler();
        long start = SystemClock.uptimeMillis();
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        handler.post(runnableMarker = new Runnable() {
            LatLng tempLatLng;
            long elapsed;
            float t;
            float interPolated;

            @Override
            public void run() {
                // Calculate progress
                elapsed = SystemClock.uptimeMillis() - start;
                t = elapsed / 9000f;
                interPolated = interpolator.getInterpolation(t);
                tempLatLng = new LatLng(startPosition.latitude * (1 - t) + finalPosition.latitude * t,
                        startPosition.longitude * (1 - t) + finalPosition.longitude * t);
                myMarker.setPosition(tempLatLng);
                // Repeat till progress is complete.
                if (t < 1) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else if (t == 1 || t > 1) {
                    CommonUtils.showLog(TAG, "moving marker added");
                    if (vehicleListMap.containsKey(movingVehiclesData.getDeviceIMEI())) {
                        String title = myMarker.getTitle();
                        MovingVehicleCluster cluster = new MovingVehicleCluster(tempLatLng,
                                title, movingVehiclesData.getDeviceIMEI(),
                                bitmapDescriptor, myMarker.getSnippet());
                        movingVehicleClusterHashMap.put(movingVehiclesData.getDeviceIMEI(), cluster);
                        mClusterManager.addItem(cluster);
                        mClusterManager.cluster();
                    }
                    myMarker.remove();
                } else {
                    if (vehicleListMap.containsKey(movingVehiclesData.getDeviceIMEI())) {
                        myMarker.setVisible(true);
                    }
                }
            }
        });
    }

    private void setMovingVehicleCount(int count) {
        // Posted to the main thread because the MQTT background pool also calls this. While the
        // sheet is expanded, the count and isMovingDataAvailable stay as they were.
        Needle.onMainThread().execute(() -> {
            if (!sheetExpanded) {
                isMovingDataAvailable = count > 0;
                AppController.getInstance().updateMovingVehiclesCount(count);
            }
        });
    }

    /**
     * Wraps Location.bearingTo; the result is in degrees, from -180 to 180.
     */
    private float bearing(double startLat, double startLng, double endLat, double endLng) {

        Location locationA = new Location("");

        locationA.setLatitude(startLat);
        locationA.setLongitude(startLng);

        Location locationB = new Location("");

        locationB.setLatitude(endLat);
        locationB.setLongitude(endLng);

        return locationA.bearingTo(locationB);
    }

    /**
     * Schedules a reconnect after the current delay, then adds 60 s to the next one while it is at
     * most 300 s. Successive delays are 30, 90, 150, 210, 270 and finally 330 s, where growth
     * stops.
     */
    @Override
    public void onMqttConnectionFailed() {
        connectFailTimer();
        if (connectTimer <= 300000) {
            connectTimer = connectTimer + 60000;
        }
    }

    @Override
    public void onConnected() {
        /*Subscribe MQTT when connection is established*/
        MqttManager.getInstance(AppController.getContext()).subscribe(channel, 0);
        // Both filters use QoS 0. They come from connectMqtt, which onResume runs before
        // registering this listener.
        MqttManager.getInstance(AppController.getContext()).subscribe(channel2, 0);
    }

    /**
     * Status-topic messages only restart the start2 watchdog. Location messages are parsed on a
     * background pool of 6 threads and applied only while markers are plotted and the fragment is
     * visible.
     */
    @Override
    public void onSubscribed(String topic, String message) {
        Log.i("test-" + topic, message);

        if (topic.contains("VTS_VEHICLE_STATUS/")) {
            Log.i("test2-" + topic, message);
            startTimer2();
            return;
        }
        Needle.onBackgroundThread().withThreadPoolSize(6).execute(() -> {

            String lat = null, lng = null, imei = null, latLngStr = null;
            double heading = 0;
            String utcDateTime = null;
            try {

                JSONObject jsonObject = new JSONObject(message);

                int moving = 0;

                // Messages without "ismoving" are ignored. The rest need utcDateTime, imei, latLng
                // as "lat,lng" and Heading; a missing key or bad number is caught and printed, and
                // only that message is dropped.
                if (jsonObject.has("ismoving")) {

                    moving = jsonObject.getInt("ismoving");
                    utcDateTime = jsonObject.getString("utcDateTime");

                    imei = jsonObject.getString("imei");
                    latLngStr = jsonObject.getString("latLng");
                    String[] latLngs = latLngStr.split(",");
                    lat = latLngs[0];
                    lng = latLngs[1];

                    if (lat != null || lng != null) {
                        heading = jsonObject.getDouble("Heading");
                        MovingVehiclesData movingVehiclesData = new MovingVehiclesData();
                        movingVehiclesData.setMoving(moving);
                        movingVehiclesData.setDeviceIMEI(imei);
                        movingVehiclesData.setLattitude(Double.parseDouble(lat));
                        movingVehiclesData.setLongitude(Double.parseDouble(lng));
                        movingVehiclesData.setHeading((float) heading);
                        // Dropped while markers are not plotted, such as during a group change, or
                        // while the fragment is paused.
                        if (markerPlotted && isFragmentVisible) {
                            setMovingVehiclesMqtt4(movingVehiclesData);
                        }

                        return;
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Straight-line distance in metres between two points, from Location.distanceTo.
     */
    private float getDistance(double startLat, double startLng, double endLat, double endLng) {

        Location locationA = new Location("");

        locationA.setLatitude(startLat);
        locationA.setLongitude(startLng);

        Location locationB = new Location("");

        locationB.setLatitude(endLat);
        locationB.setLongitude(endLng);

        float distance = locationA.distanceTo(locationB);
        return distance;
    }

    /**
     * Replaces the adapter model with the matching IMEI by a new one holding the new position and
     * flag. It then refreshes the older bottom-sheet adapter on the main thread unless the sheet
     * is expanded or the speed panel is visible. setMovingList must have filled
     * movingVehiclesAdapterModels and setRv must have created bottomSheetAdapter.
     */
    private void processMqttDataForMovingList(final String imei, LatLng currentLatLng, final int isMoving) {
        for (int i = 0; i < movingVehiclesAdapterModels.size(); i++) {
            MovingVehiclesAdapterModel adapterModel = movingVehiclesAdapterModels.get(i);

            if (adapterModel.getDeviceImei().equalsIgnoreCase(imei)) {
                MovingVehiclesAdapterModel adapterModel2 = new MovingVehiclesAdapterModel();

                adapterModel2.setIsMoving(isMoving);
                adapterModel2.setLatLng(currentLatLng);
                adapterModel2.setDeviceImei(movingVehiclesAdapterModels.get(i).getDeviceImei());
                adapterModel2.setMovingVehiclesData(movingVehiclesAdapterModels.get(i).getMovingVehiclesData());

                movingVehiclesAdapterModels.set(i, adapterModel2);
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
        // The MQTT subscriptions end only here, not in onPause.
        disconnectMqtt();
        super.onDetach();
    }

    @Override
    public void onSubscriptionFailed() {
        // Retries both subscriptions right away, with no delay.
        MqttManager.getInstance(AppController.getContext()).subscribe(channel, 0);
        MqttManager.getInstance(AppController.getContext()).subscribe(channel2, 0);
    }

    /**
     * Opens the detail screen for a tapped list row, passing the vehicle data and its position as
     * separate lat and lng extras.
     */
    @Override
    public void itemClickListener(MovingVehiclesData data, String index, LatLng latLng) {
        Intent intent = new Intent(getContext(), MovingVehicleSpeedFuelDetailActivity.class);
        intent.putExtra("movingVehiclesData", data);
        intent.putExtra("lat", latLng.latitude);
        intent.putExtra("lng", latLng.longitude);
        startActivity(intent);
    }

    /**
     * Info window built from one inflated view that every marker reuses. The text comes from
     * clusterItem, not from the marker argument. If that item's title or snippet is not a valid
     * string, the view keeps its previous text. getInfoContents returns null because getInfoWindow
     * supplies the whole window.
     */
    public class MyCustomAdapterForItems implements GoogleMap.InfoWindowAdapter {

        private final View myContentsView;

        MyCustomAdapterForItems() {
            myContentsView = getLayoutInflater().inflate(R.layout.info_window, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            TextView tvTitle = myContentsView.findViewById(R.id.txtTitle);
            TextView tvSnippet = myContentsView.findViewById(R.id.txtSnippet);

            if (clusterItem != null) {
                if (CommonUtils.isValidString(clusterItem.getTitle())
                        && CommonUtils.isValidString(clusterItem.getSnippet())) {
                    tvTitle.setText(clusterItem.getTitle());
                    tvSnippet.setText(clusterItem.getSnippet());
                }
            }
            return myContentsView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    @Override
    public void onClusterItemInfoWindowClick(MovingVehicleCluster movingVehicleCluster) {
        // Remembered so the info window adapter shows this item's title and snippet.
        clusterItem = movingVehicleCluster;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        hideSummaryLayout();
    }

    private void hideSummaryLayout() {
        summaryUp.setVisibility(View.VISIBLE);
        viewSummaryLL.setVisibility(View.GONE);
    }

    private void viewBottomSummary() {
        summaryUp.setVisibility(View.GONE);
        viewSummaryLL.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the map to a chosen group, and does nothing unless "allVehicleGroupModel" is
     * cached. Otherwise all markers, cluster items and rows are cleared, markerPlotted is dropped
     * so MQTT updates wait, and the latest animation is cancelled. The all-groups entry, id 0 with
     * the matching name, clears the saved group and replots everything. Any other group has its
     * vehicle ids looked up in the cached model and replotted. It falls back to no filter and a
     * fresh request when the group has none.
     */
    @Override
    public synchronized void onGroupClicks(GroupDetail groupDetail) {

        this.groupDetail = new GroupDetail();
        this.groupDetail = groupDetail;
        regNo = "0";

        String groupName = groupDetail.getGroupName();
        Integer vehicleIds = groupDetail.getGroupId();

        CommonUtils.showLog(TAG, "groupName:" + groupName + " vehicleIds:" + vehicleIds);
        if (SessionManager.isKeyAvailable("allVehicleGroupModel")) {
            markerPlotted = false;
            movingVehicleClusterHashMap.clear();
            vehicleListMap.clear();
            mMap.clear();
            mClusterManager.clearItems();
            mClusterManager.cluster();
            groupOfVehicles = new ArrayList<>();
            if (handler != null) {
                if (runnableMarker != null) {
                    handler.removeCallbacks(runnableMarker);
                }
            }

            if (vehicleIds == 0 && groupName.equals(getResources().getString(R.string.all_groups))) {

                if (SessionManager.isKeyAvailable("selectedGroupDetail")) {
                    SessionManager.RemoveData("selectedGroupDetail");
                }
                setActionBarTitle("DashBoard");
                // Replots from the list already held when there is one, otherwise requests it.
                if (movingVehicleArrayLists.size() > 0) {
                    setMovingVehiclesOnMap2(movingVehicleArrayLists);
                } else {
                    getData();
                }
            } else {

                SessionManager.SaveData("selectedGroupDetail", groupDetail);
                AllVehicleGroupModel model = (AllVehicleGroupModel) SessionManager.RetrieveData("allVehicleGroupModel");
                // model.getList() is keyed by the group id as a string, so group 4 reads key "4".
                // A missing key gives null, which the next check handles.
                groupOfVehicles = (ArrayList<Integer>) model.getList().get(String.valueOf(vehicleIds));
                CommonUtils.showLog(TAG, "vehicleIds" + groupOfVehicles);

                if (groupOfVehicles != null && groupOfVehicles.size() > 0) {
                    CommonUtils.showToast(getContext(), groupName);
                    setActionBarTitle(groupName);
                    if (movingVehicleArrayLists.size() > 0) {
                        setMovingVehiclesOnMap2(movingVehicleArrayLists);
                    } else {
                        getData();
                    }

                } else {
                    groupOfVehicles = new ArrayList<>();
                    setActionBarTitle("DashBoard");
                    CommonUtils.showToast(getContext(), groupName + " data not available");
                    getData();
                }

            }
        }

    }

    /**
     * Skipped when getActivity returns null; the cast expects the host to be MainActivity.
     */
    private void setActionBarTitle(String groupName) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setActionBarTitle(groupName);
        }
    }

    @Override
    public boolean onClusterItemClick(MovingVehicleCluster marker) {
        hideSummaryLayout();
        clusterItem = marker;
        return false;
    }

    @Override
    public void onCameraMoveStarted(int i) {
        if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            hideSummaryLayout();
        }
    }

}
