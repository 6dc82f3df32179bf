/*
 * Single callback for reporting that a connection attempt failed.
 */
package rallalor.com.vts.MqttManager;

public interface MqttConnectionFailed {
    public void onMqttConnectionFailed();
}
