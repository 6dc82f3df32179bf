/*
 * Application subclass that acts as a process-wide hub. onCreate records the instance for static
 * access, and the Volley request queue is created lazily on first use. Outgoing requests are
 * de-duplicated by integer id. Each listener kind has one slot: components register into it and
 * unregister from it, and other code fires events through methods such as mqttConnected, which
 * forward only while a listener is set. Registering again replaces the previous listener.
 */
package rallalor.com.vts.app;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import rallalor.com.vts.MqttManager.MqttConnectionFailed;
import rallalor.com.vts.MqttManager.MqttStatusListener;
import rallalor.com.vts.MqttManager.MqttSubscriprtionFailed;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.interfaces.BackPressedListener;
import rallalor.com.vts.interfaces.BottomSheetExpandedListener;
import rallalor.com.vts.interfaces.MovingCountListener;
import rallalor.com.vts.interfaces.UpdateTotalCountListener;

public class AppController extends MultiDexApplication {

    /**
     * Every queued request gets this tag, so the whole queue can be cancelled as one group with
     * RequestQueue.cancelAll(TAG).
     */
    public static final String TAG = AppController.class.getSimpleName();
    private RequestQueue mRequestQueue;
    /**
     * Null until onCreate runs, so getInstance returns null and getContext throws
     * NullPointerException before then.
     */
    private static AppController mInstance;
    /**
     * One static flag shared by all activities, so the most recent resume or pause call decides
     * its value.
     */
    private static boolean activityVisible;
    private MovingCountListener movingCountListener;
    private UpdateTotalCountListener updateTotalCountListener;
    /**
     * Ids of requests handed to the queue. An id leaves the list only through
     * removeRequestIDToQueue, so a request with that id stays blocked until the caller removes it.
     */
    private static ArrayList<Integer> requestIds = new ArrayList<>();
    MqttStatusListener mqttStatusListener;
    MqttSubscriprtionFailed mqttSubscriprtionFailed;
    MqttConnectionFailed mqttConnectionFailed;
    BottomSheetExpandedListener bottomSheetExpandedListener;
    BackPressedListener pressedListener;


    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return getInstance().getApplicationContext();
    }

    /**
     * Returns true only when the id was newly added. Adding id 5 twice returns true, then false.
     */
    public static synchronized boolean addRequestIDToQueue(Integer resquestId) {
        if (!requestIds.contains(resquestId)) {
            requestIds.add(resquestId);
            return true;
        }
        return false;
    }

    public static synchronized boolean removeRequestIDToQueue(Integer resquestId) {
        if (requestIds.contains(resquestId)) {
            // The argument is an Integer, so List.remove(Object) runs and removes the value. For
            // id 5 it removes the entry 5, not the element at index 5.
            requestIds.remove(resquestId);
            return true;
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes in secondary dex files load during
        // startup.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }


    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built with the application context, so the queue does not keep an activity alive.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, int requestId) {
        // A request id that is already queued is not sent again
        if (addRequestIDToQueue(requestId)) {
            req.setTag(TAG);
            getRequestQueue().add(req);
        }
    }


    public void registerMqttStatusListener(MqttStatusListener mqttStatusListener) {
        this.mqttStatusListener = mqttStatusListener;
    }

    public void unRegisterMqttStatusListener() {
        this.mqttStatusListener = null;
    }

    public void mqttConnected() {
        if (mqttStatusListener != null) {
            mqttStatusListener.onConnected();
        }
    }

    public void mqttSubscribed(String topic, String topisStatus) {
        if (mqttStatusListener != null) {
            mqttStatusListener.onSubscribed(topic, topisStatus);
        }
    }

    public void registermqttSubcriptionFailed(MqttSubscriprtionFailed mqttSubscriprtionFailed) {
        this.mqttSubscriprtionFailed = mqttSubscriprtionFailed;
    }

    public void unRegisterMqttSubsciptionFailed() {
        this.mqttSubscriprtionFailed = null;
    }

    public void callForReSubscribed() {
        if (mqttSubscriprtionFailed != null) {
            mqttSubscriprtionFailed.onSubscriptionFailed();
        }
    }


    public void registerMqttConnectionFailed(MqttConnectionFailed mqttConnectionFailed) {
        this.mqttConnectionFailed = mqttConnectionFailed;
    }
    public void unRegisterMqttConnectionFailed() {
        this.mqttConnectionFailed = null;
    }


    public void callForReConnection(){
        if (mqttConnectionFailed!=null){
            mqttConnectionFailed.onMqttConnectionFailed();
        }
    }


    public void registerMovingVehiclesCountListener(MovingCountListener movingListener) {
        // A null argument is ignored, so only unRegisterMovingVehiclesCountListener can clear the
        // slot.
        if (movingListener != null) {
            this.movingCountListener = movingListener;
        }
    }

    public void unRegisterMovingVehiclesCountListener() {
        if (movingCountListener != null)
            movingCountListener = null;
    }

    public void updateMovingVehiclesCount(int count) {
        // The count is forwarded only when the registered listener is a MainActivity. Any other
        // implementation stays registered but is never called.
        if (movingCountListener != null && movingCountListener instanceof MainActivity) {
            movingCountListener.showMovingCount(count);
        }
    }


    /**
     * Reports false when no listener is registered. Otherwise it returns whatever the listener
     * answers.
     */
    public boolean isBottomSheetOpen() {
        if (bottomSheetExpandedListener != null) {
            return bottomSheetExpandedListener.updatedBottomSheetBehavior();
        } else {
            return false;
        }
    }

    public void registerBottomSheetExpandedListener(BottomSheetExpandedListener bottomSheetExpandedListener) {
        // As with the moving-count listener, null does not clear the slot.
        if (bottomSheetExpandedListener != null) {
            this.bottomSheetExpandedListener = bottomSheetExpandedListener;
        }
    }

    public void unregisterBottomSheetExpandedListener() {
        if (bottomSheetExpandedListener != null)
            bottomSheetExpandedListener = null;
    }

    public void registerUpdateTotalCountListener(UpdateTotalCountListener updateTotalCountListener) {
        this.updateTotalCountListener = updateTotalCountListener;
    }

    public void updateTotalCountListener(boolean latlong, int count) {
        if (updateTotalCountListener != null) {
            updateTotalCountListener.updateTotalCount(latlong, count);
        }
    }

    public void unregisterUpdateTotalCountListener() {
        // The listener being removed gets a last call with false and 0 before the slot is cleared.
        // If none is registered, nothing is sent.
        updateTotalCountListener(false, 0);
        updateTotalCountListener = null;
    }

    public void registerBackPressed(BackPressedListener backPressedListener){
        this.pressedListener = backPressedListener;

    }

    public void unregisterBackPressed(){
        pressedListener =null;
    }

    /**
     * Does nothing unless a listener is registered through registerBackPressed.
     */
    public void performBackPress(){
        if (pressedListener!=null){
            pressedListener.backPressed();
        }

    }

}
