/*
 * Callbacks for a completed connection and a message received on a topic.
 */
package rallalor.com.vts.MqttManager;

public interface MqttStatusListener {
    public void onConnected();

    public void onSubscribed(String topic, String message);
}
