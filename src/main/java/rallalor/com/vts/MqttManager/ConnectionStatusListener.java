/*
 * Callbacks for reporting that a connection came up or went down.
 */
package rallalor.com.vts.MqttManager;

public interface ConnectionStatusListener {
    public void onConnected();

    public void onDisconnected();


}
