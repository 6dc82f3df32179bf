/*
 * Lazily created holder for process-wide state: the ConnectionStatusListener that MqttCallBack
 * notifies on connection loss, and a reconnection-required flag that MqttManager's constructor
 * sets to true. Both values live in static fields, so any instance sees the same ones.
 */
package rallalor.com.vts.MqttManager;

public class MqttManagerUtils {
    private static MqttManagerUtils mqttManagerUtils;
    private static ConnectionStatusListener connectionStatusListener;
    private static boolean isReconnectionRequired;

    public static MqttManagerUtils getInstance() {
        if (mqttManagerUtils == null) {
            mqttManagerUtils = new MqttManagerUtils();
        }
        return mqttManagerUtils;
    }

    public ConnectionStatusListener getConnectionStatusListener() {
        return connectionStatusListener;
    }

    public void setConnectionStatusListener(ConnectionStatusListener connectionStatusListener) {
        this.connectionStatusListener = connectionStatusListener;
    }

    public static boolean isReconnectionRequired() {
        return isReconnectionRequired;
    }

    public static void setIsReconnectionRequired(boolean isReconnectionRequired) {
        MqttManagerUtils.isReconnectionRequired = isReconnectionRequired;
    }
}
