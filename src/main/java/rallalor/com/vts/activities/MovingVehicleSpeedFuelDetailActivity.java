/*
 * Shows one vehicle's details, fuel gauge and map position, and keeps them current from two
 * sources. onCreate fills the views from the MovingVehiclesData passed in the intent, sets up the
 * gauge and map, and builds a presenter. Each result or error the presenter reports schedules
 * another request 5 seconds later, so the screen keeps polling until it is destroyed. Between
 * onResume and onPause the activity also subscribes to an MQTT status topic. Messages whose topic
 * contains this vehicle's IMEI update the fuel and speed text, or rotate and glide the single map
 * marker created in the map callback.
 */
package rallalor.com.vts.activities;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_lOCATION_FOR_SINGLE_VEHICLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

import rallalor.com.vts.MqttManager.MqttConnectionFailed;
import rallalor.com.vts.MqttManager.MqttManager;
import rallalor.com.vts.MqttManager.MqttStatusListener;
import rallalor.com.vts.MqttManager.MqttSubscriprtionFailed;
import rallalor.com.vts.R;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.interfaces.MovingVehicleSpeedFuelDetailContract;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.presentation_layers.MovingSingleVehicleImpl;
import rallalor.com.vts.presentation_layers.MovingVehicleSpeedFuelDetailPresenterImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.TimeDateUtils;
import rallalor.com.vts.utils.gauge.HalfGauge;
import rallalor.com.vts.utils.gauge.Range;

public class MovingVehicleSpeedFuelDetailActivity extends BaseActivity implements
        MqttStatusListener,
        MqttSubscriprtionFailed,
        MqttConnectionFailed,
        View.OnClickListener, MovingVehicleSpeedFuelDetailContract.MovingVehicleSpeedFuelDetailView {
    MovingVehiclesData movingVehiclesData;

    private Context mContext;
    private TextView deviceImeiTv, vehicleRegNoTv, driverPhoneNoTv, vehicleTypeTv, driverNameTv, lastUpdatedTv, currentAddressTv, addressTv;
    private TextView fuelGaugeTv, haltCountTv, tripsTv, speedKphTv, haltMinutesTv, tripsMinuteTv, speedUpdateTimeTv;
    private HalfGauge halfGauge;
    /**
     * MQTT topic filter built in connectMqtt and reused by onConnected, onSubscriptionFailed and
     * onPause to subscribe and unsubscribe.
     */
    private String channel;
    private ImageView backArrowIcon;
    /**
     * IMEI of the shown vehicle; onSubscribed drops every message whose topic does not contain it.
     */
    private String deviceImei;
    private String vehicleRegno = null;
    private GoogleMap mMap;
    MapView mMapView;
    /**
     * Single marker for this vehicle, added in the map callback only when latLng is set; it stays
     * null until then.
     */
    private Marker marker2;
    /**
     * Start position from the intent's lat/lng extras, used to place the first marker and centre
     * the camera.
     */
    private LatLng latLng;
    /**
     * 1 selects the green moving icon in getMarkerIcon; any other value selects the non-moving
     * icon.
     */
    private int isMoving = 1;
    private MqttManager instance;
    MovingVehicleSpeedFuelDetailPresenterImpl movingVehicleSpeedFuelDetailPresenter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_moving_vehicle_speed_fuel_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
         // Views must be looked up before setData writes to them.
         getViewIds();
        Intent intent = getIntent();
        MovingVehiclesData movingVehiclesData = (MovingVehiclesData) intent.getSerializableExtra("movingVehiclesData");
        if (movingVehiclesData != null) {
            Log.i("data", String.valueOf(movingVehiclesData.getDriverName()));
            setData(movingVehiclesData);
            // getMoving is cast to int so it can be passed to getMarkerIcon.
            isMoving = (int) movingVehiclesData.getMoving();
            // Missing extras default to 0, so when the data object is present latLng becomes (0,0)
            // rather than null.
            latLng = new LatLng(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("lng", 0));
            deviceImei = movingVehiclesData.getDeviceIMEI();
            // The registration number is the key sent with each poll in getData.
            vehicleRegno=movingVehiclesData.getRegistrationNumber();
        }
        // Three white bands of width 50: 0–50, 50–100 and 100–150.
        Range range = new Range();
        range.setColor(Color.parseColor("#FFFFFFFF"));
        range.setFrom(0.0);
        range.setTo(50.0);


        Range range2 = new Range();
        range2.setColor(Color.parseColor("#FFFFFFFF"));
        range2.setFrom(50.0);
        range2.setTo(100.0);

        Range range3 = new Range();
        range3.setColor(Color.parseColor("#FFFFFFFF"));
        range3.setFrom(100.0);
        range3.setTo(150.0);

        halfGauge.addRange(range);
        halfGauge.addRange(range2);
        halfGauge.addRange(range3);

        // A scale of 0 to 100 matches the clamped fuel percentage that setData and
        // setMovingDataFromMqtt pass to the gauge.
        halfGauge.setMinValue(0.0);
        halfGauge.setMaxValue(100.0);


        // The map is set up asynchronously, and getData starts the first poll without waiting for
        // it.
        initializeMap(savedInstanceState);
        getData();
    }
    /**
     * Builds the request parameters from the stored company, branch and vendor ids plus
     * vehicleRegno. It hands them, with the endpoint and a request constant, to a new presenter.
     * setMovingVehicleSpeedFuelDetailData and showError are the callbacks that schedule the next
     * call. The isFinishing check stops a delayed poll that fires while the activity is closing
     * from starting another request.
     */
    private void  getData(){
        if(!isFinishing()){
            HashMap<String,String> map=new HashMap<>();
            map.put("company_id",SharedPreferenceHelper.getInstance().getCompanyId());
            map.put("branch_id",SharedPreferenceHelper.getInstance().getBranchId());
            map.put("vendor_id",SharedPreferenceHelper.getInstance().getVendorId());
            map.put("vehicleRegno",vehicleRegno);
            movingVehicleSpeedFuelDetailPresenter=new MovingVehicleSpeedFuelDetailPresenterImpl(mContext,this,
                    new MovingSingleVehicleImpl(),map,
                    "http://tracker.example:8080/VtsGpsTracker/hub/getLocationForSingleVehicle",GET_lOCATION_FOR_SINGLE_VEHICLE);
        }
    }
    /**
     * Copies each field of the data into the views, starts a background reverse geocode of its
     * lat,lng string, and sets the gauge. Fuel is clamped to 0–100 first, so -5 shows as "Fuel:
     * 0.0%" and 120 as "Fuel: 100.0%". Halt and trip minutes are multiplied by 60 before
     * formatting, so 90 minutes is passed as 5400.
     */
    private void setData(MovingVehiclesData movingVehiclesData) {

        deviceImeiTv.setText(movingVehiclesData.getDeviceIMEI());
        vehicleRegNoTv.setText(movingVehiclesData.getRegistrationNumber());
        driverPhoneNoTv.setText(movingVehiclesData.getDriverNumber());
        vehicleTypeTv.setText(movingVehiclesData.getVehicle_type());
        driverNameTv.setText(movingVehiclesData.getDriverName());
        lastUpdatedTv.setText(movingVehiclesData.getUpdateddate());
        // This local latLng shadows the field, so the map start position is not changed here.
        LatLng latLng = getLatLngFromString(movingVehiclesData.getLatLng());
        getAddressFromLatLng(latLng);
        double fuelGauge = movingVehiclesData.getFuelGauge();
        if (fuelGauge < 0.0) fuelGauge = 0.0;
        else if (fuelGauge > 100.0) fuelGauge = 100.0;
        fuelGaugeTv.setText("Fuel: " + fuelGauge + "%");
        haltCountTv.setText(movingVehiclesData.getHaltCount() + " Halt");
        tripsTv.setText(movingVehiclesData.getTripCount() + " Trips");
        speedKphTv.setText(String.format("%s Km/h", movingVehiclesData.getSpeed()));
        haltMinutesTv.setText(TimeDateUtils.getInstance().durationString(movingVehiclesData.getHaltTimeMinutes() * 60L));
        tripsMinuteTv.setText(String.valueOf(TimeDateUtils.getInstance().durationString(movingVehiclesData.getTripTimeMinutes() * 60L)));
        halfGauge.setValue(fuelGauge);
    }
    /**
     * Parses a "lat,lng" string such as "12.5,77.3" into LatLng(12.5, 77.3). If either part is not
     * a number it returns null, which getAddressFromLatLng treats as nothing to look up.
     */
    private LatLng getLatLngFromString(String s) {
        try {
            String[] split = s.split(",");
            return new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        } catch (NumberFormatException numberFormatException) {
            return null;
        }
    }
    /**
     * Reverse-geocodes on a Needle background thread because Geocoder.getFromLocation blocks; it
     * asks for at most one result. The first match's address line and locality are joined with ",
     * " and posted back to the main thread for addressTv. A null point, an empty result or an
     * IOException leaves the text unchanged.
     */
    private void getAddressFromLatLng(LatLng latLng) {
        Needle.onBackgroundThread().execute(() -> {
            if (latLng == null) {
                return;
            }
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                String s = addresses.get(0).getAddressLine(0) + ", " + addresses.get(0).getLocality() + " ";
                Needle.onMainThread().execute(() -> addressTv.setText(s));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Initialises the Maps SDK off the main thread, then on the main thread forwards onCreate and
     * onResume to the MapView and requests the map. When the map is ready it is stored in mMap. If
     * latLng is set, a flat, centred marker with the icon for isMoving is added and the camera
     * zooms to level 12 on it. onResume and onPause forward to mMapView only after it has been
     * assigned here.
     */
    private void initializeMap(Bundle savedInstanceState) {
        Needle.onBackgroundThread().execute(() -> {
            MapsInitializer.initialize(MovingVehicleSpeedFuelDetailActivity.this);
            mMapView = findViewById(R.id.mapView);
            Needle.onMainThread().execute(() -> {
                mMapView.onCreate(savedInstanceState);
                mMapView.onResume();
                mMapView.getMapAsync(mMap -> {
                    MovingVehicleSpeedFuelDetailActivity.this.mMap = mMap;
                    if (latLng == null) return;
                    marker2 = MovingVehicleSpeedFuelDetailActivity.this.mMap.addMarker(new MarkerOptions()//latitude,longitude point in google map
                            .position(latLng)
                            .flat(true)
                            .anchor(0.5f, 0.5f)//icon is drawn around its center, and its rotation will happen around that anchor.
                            .rotation(0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(isMoving)))
                    );
                    MovingVehicleSpeedFuelDetailActivity.this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                });
            });
        });
    }
    /**
     * Picks the moving drawable when v == 1 and the stopped drawable otherwise, then scales it to
     * 70×70 pixels without filtering. Both drawables must be bitmap resources for the
     * BitmapDrawable cast to hold.
     */
    private Bitmap getMarkerIcon(int v) {
        BitmapDrawable bitmapdraw;
        if (v == 1) {
            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_moving_green);
        } else {
            bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_non_moving);
        }
        Bitmap b = bitmapdraw.getBitmap();
        Bitmap smallMarker = Bitmap.createScaledBitmap(b, 70, 70, false);
        return smallMarker;
    }
    /**
     * Also routes back-arrow clicks to onClick.
     */
    private void getViewIds() {
        deviceImeiTv = findViewById(R.id.deviceImeiTv);
        vehicleRegNoTv = findViewById(R.id.vehicleRegNoTv);
        driverPhoneNoTv = findViewById(R.id.driverPhoneNoTv);
        vehicleTypeTv = findViewById(R.id.vehicleTypeTv);
        driverNameTv = findViewById(R.id.driverNameTv);
        lastUpdatedTv = findViewById(R.id.lastUpdatedTv);
        currentAddressTv = findViewById(R.id.currentAddressTv);
        addressTv = findViewById(R.id.addressTv);
        fuelGaugeTv = findViewById(R.id.fuelGaugeTv);
        haltCountTv = findViewById(R.id.haltCountTv);
        tripsTv = findViewById(R.id.tripsTv);
        speedKphTv = findViewById(R.id.speedKphTv);
        haltMinutesTv = findViewById(R.id.haltMinutesTv);
        tripsMinuteTv = findViewById(R.id.tripsMinuteTv);
        speedUpdateTimeTv = findViewById(R.id.speedUpdateTimeTv);
        halfGauge = findViewById(R.id.halfGauge);
        backArrowIcon = findViewById(R.id.backArrowIcon);
        backArrowIcon.setOnClickListener(this);
    }
    /**
     * Undoes connectMqtt by unsubscribing from channel and dropping the three listeners, so no
     * MQTT message reaches this screen while it is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MqttManager.getInstance(AppController.getContext()).unSubscribe(channel);
        AppController.getInstance().unRegisterMqttStatusListener();
        AppController.getInstance().unRegisterMqttSubsciptionFailed();
        AppController.getInstance().unRegisterMqttConnectionFailed();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }
    /**
     * Reconnects and resubscribes each time the screen comes to the front, pairing with onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        connectMqtt();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }
    @Override
    public void backPressed() {
        finish();
    }
    /**
     * Removes a pending poll so getData does not run after the activity is gone; the handler field
     * is null if no poll was ever scheduled.
     */
    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        } catch (Exception e) {

        }
    }
    /**
     * Builds the topic filter from the stored ids and registers this activity for MQTT callbacks.
     * A vendor id of "0" covers the whole company, for example "VTS_VEHICLE_STATUS/7/#". Otherwise
     * company 7, branch 3 and vendor 5 give "VTS_VEHICLE_STATUS/7/3/5/#", where # is the MQTT
     * multi-level wildcard.
     */
    private void connectMqtt() {
        String vendor_id = SharedPreferenceHelper.getInstance().getVendorId();
        String company_id = SharedPreferenceHelper.getInstance().getCompanyId();
        String branch_id = SharedPreferenceHelper.getInstance().getBranchId();
        if (vendor_id.equalsIgnoreCase("0")) {
            channel = "VTS_VEHICLE_STATUS/" + company_id + "/#";
        } else {
            channel = "VTS_VEHICLE_STATUS/" + company_id + "/" + branch_id + "/" + vendor_id + "/#";
        }

        Log.i("test", channel);
        AppController.getInstance().registerMqttStatusListener(this);
        AppController.getInstance().registermqttSubcriptionFailed(this);
        AppController.getInstance().registerMqttConnectionFailed(this);
        instance = MqttManager.getInstance(this);
        // When connectIfRequired returns true the subscription is made at once; otherwise it is
        // left to the onConnected callback.
        if (MqttManager.getInstance(AppController.getContext()).connectIfRequired()) {
            onConnected();
        }
    }
    /**
     * Performs the same teardown as onPause, then disconnects through MqttManager.
     */
    private void disconnectMqtt() {
        AppController.getInstance().unRegisterMqttStatusListener();
        AppController.getInstance().unRegisterMqttSubsciptionFailed();
        AppController.getInstance().unRegisterMqttConnectionFailed();
        MqttManager.getInstance(AppController.getContext()).unSubscribe(channel);
        MqttManager.getInstance(AppController.getContext()).Disconnect();
    }
    /**
     * Subscribes at QoS 0, which means at-most-once delivery.
     */
    @Override
    public void onConnected() {
        MqttManager.getInstance(AppController.getContext()).subscribe(channel, 0);
    }
    @Override
    public void onMqttConnectionFailed() {

    }

    /**
     * Handles messages on topic s with payload s1, reading only topics that contain deviceImei. A
     * payload with a boolean "moving" carries fuel and speed and updates the text and gauge
     * directly. A payload with an integer "ismoving" carries a "latLng" string and a Heading; it
     * is parsed on a single-thread background pool and then moves the marker. A payload matching
     * neither shape changes nothing.
     */
    @Override
    public void onSubscribed(String s, String s1) {
        if (s.contains(deviceImei)) {
            Log.i("test22", s1);
            try {
                JSONObject jsonObject = new JSONObject(s1);
                if (jsonObject.has("moving")) {
                    // true maps to 1 and false to 0, matching the marker icon codes.
                    int movingData = jsonObject.getBoolean("moving") ? 1 : 0;
                    jsonObject.optString("datetime");
                    String deviceIMEI = jsonObject.optString("deviceImei");
                    String latitude = jsonObject.optString("latitude");
                    String longitude = jsonObject.optString("longitude");
                    // A missing fuelGauge or speed becomes NaN through optDouble.
                    double o = jsonObject.optDouble("fuelGauge");
                    Double aDouble = jsonObject.optDouble("speed");
                    // The payload's own IMEI must also match, because the topic check is only a
                    // substring test.
                    if (deviceIMEI.equalsIgnoreCase(deviceImei)) {
                        MovingVehiclesData data = new MovingVehiclesData();
                        data.setMoving(movingData);
                        data.setDeviceIMEI(deviceIMEI);
                        data.setLatLng(latitude + "," + longitude);
                        data.setFuelGauge(o);
                        data.setSpeed(aDouble);
                        setMovingDataFromMqtt(data);
                    }
                }
                Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
                    int ismoving = 0;
                    String utcDateTime = "";
                    String imei = "";
                    String locationlat = "";
                    String locationlong = "";
                    double bearing = 0.0;
                    try {
                        JSONObject json = new JSONObject(s1);
                        if (json.has("ismoving")) {
                            ismoving = json.getInt("ismoving");
                            utcDateTime = json.getString("utcDateTime");
                            imei = json.getString("imei");
                            // Splits "latLng" into latitude and longitude strings, so "12.5,77.3"
                            // gives "12.5" and "77.3". A non-numeric part throws
                            // NumberFormatException, which is caught and drops the message.
                            String[] locations = json.getString("latLng").split(",");
                            locationlat = locations[0];
                            locationlong = locations[1];
                            if (imei.equalsIgnoreCase(deviceImei) && (locationlat != null || locationlong != null)) {
                                // Heading is stored in the data, but setMovingDataFromMqtt2
                                // computes the marker rotation from the two positions.
                                bearing = json.getDouble("Heading");
                                MovingVehiclesData data = new MovingVehiclesData();
                                data.setMoving((long) ismoving);
                                data.setDeviceIMEI(imei);
                                data.setLattitude(Double.parseDouble(locationlat));
                                data.setLongitude(Double.parseDouble(locationlong));
                                data.setHeading((float) bearing);
                                setMovingDataFromMqtt2(data);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException nf) {
                        nf.printStackTrace();
                    }

                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Clamps fuel to 0–100 the same way setData does and shows it with the raw speed; it runs on
     * the thread that delivered onSubscribed.
     */
    private void setMovingDataFromMqtt(MovingVehiclesData data) {
        double fuelGauge = data.getFuelGauge();
        if (fuelGauge < 0.0) fuelGauge = 0.0;
        else if (fuelGauge > 100.0) fuelGauge = 100.0;
        halfGauge.setValue(fuelGauge);
        fuelGaugeTv.setText("Fuel: " + fuelGauge + "%");
        speedKphTv.setText(data.getSpeed() + " Km/h");
    }
    /**
     * Applied on the main thread. Only when the new point differs from the marker's current one
     * does it turn the marker to face the new point and switch its icon. It glides the marker
     * there only if the map is ready and the vehicle is moving (1), so a stopped report rotates
     * and recolours the marker but leaves it in place. If the marker was never added, marker2 is
     * null and the exception is caught, which drops the update.
     */
    private void setMovingDataFromMqtt2(MovingVehiclesData data) {
        Needle.onMainThread().execute(() -> {
            try {
                LatLng point2 = new LatLng(data.getLattitude(), data.getLongitude());
                LatLng point1 = marker2.getPosition();
                double latDiff = point1.latitude - point2.latitude;
                double lonDiff = point1.longitude - point2.longitude;
                if (latDiff != 0 || lonDiff != 0) {
                    float rotation = bearing(point1.latitude, point1.longitude, point2.latitude, point2.longitude);
                    marker2.setRotation(rotation);
                    marker2.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon((int) data.getMoving())));
                    if (mMap != null && data.getMoving() == 1L) {
                        smoothMoveMarker(marker2, point2);
                    }

                }


            } catch (Exception e) {

            }
        });
    }
    /**
     * Uses Location.bearingTo, which gives degrees east of true north in the range -180 to 180; a
     * point due east gives about 90.
     */
    private float bearing(double startLat, double startLng, double endLat, double endLng) {
        Location l1 = new Location("");
        l1.setLatitude(startLat);
        l1.setLongitude(startLng);
        Location l2 = new Location("");
        l2.setLatitude(endLat);
        l2.setLongitude(endLng);
        return l1.bearingTo(l2);
    }
    /**
     * Moves the marker in a straight line from its current position to finalPosition over 9
     * seconds, re-posting itself every 16 ms on a local Handler bound to the calling thread's
     * looper. The position is a linear blend by t, so at 4500 ms t = 0.5 places it at the
     * midpoint. t stays 0 until more than 9 ms have passed and is capped at 1, which ends the
     * loop.
     */
    public void smoothMoveMarker(final Marker myMarker, final LatLng finalPosition) {

        LatLng startPosition = myMarker.getPosition();

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();

        final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        //Duration in ms
        final float durationInMs = 9000;

        handler.post(new Runnable() {
            long elapsed;
            float t;
            float v;


            @Override
            public void run() {
                // Calculate progress
                elapsed = SystemClock.uptimeMillis() - start;
                if (elapsed > 9) {
                    t = Math.min(elapsed / durationInMs, 1f);
                }

                v = interpolator.getInterpolation(t);

                LatLng currentPosition = new LatLng(
                        startPosition.latitude * (1 - t) + finalPosition.latitude * t,
                        startPosition.longitude * (1 - t) + finalPosition.longitude * t
                );

                myMarker.setPosition(currentPosition);

                // Repeat till progress is completed.
                if (t < 1) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    if (myMarker != null) {
                        myMarker.setVisible(true);
                    }
                }
            }
        });
    }
    /**
     * Retries the subscription on the same channel whenever a failure is reported.
     */
    @Override
    public void onSubscriptionFailed() {
        MqttManager.getInstance(AppController.getContext()).subscribe(channel, 0);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backArrowIcon) {
            backPressed();
        }
    }
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Shows the polled data and schedules the next poll, which keeps the 5-second loop running.
     */
    @Override
    public void setMovingVehicleSpeedFuelDetailData(MovingVehiclesData movingVehiclesData) {
        setData(movingVehiclesData);
        getVehicleData();
    }
    /**
     * Holds the Handler of the last scheduled poll so onDestroy can cancel it.
     */
    Handler handler;
    Runnable runnable=()->{
        getData();
    };
    /**
     * Creates a new main-looper Handler on each call and posts runnable after 5000 ms, which calls
     * getData again.
     */
    private void getVehicleData() {
         handler=new Handler(Looper.getMainLooper());
         handler.postDelayed(runnable,5000);
    }
    /**
     * An error schedules the next poll the same way a result does, so a failed request is retried
     * after 5 seconds.
     */
    @Override
    public void showError(int flag, VolleyError error) {
        getVehicleData();
    }
}
