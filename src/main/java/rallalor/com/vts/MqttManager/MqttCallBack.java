/*
 * Lazily created single MQTT callback that logs client events and, when the connection drops,
 * forwards the loss to the ConnectionStatusListener held by MqttManagerUtils. MqttManager installs
 * it on the first client it builds and registers itself as that listener, so a loss reaches
 * MqttManager.onDisconnected.
 */
package rallalor.com.vts.MqttManager;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttCallBack implements MqttCallback {
    private static MqttCallBack mqttCallBack;

    private MqttCallBack() {

    }

    public static synchronized MqttCallBack getMqttCallBack() {
        if (mqttCallBack == null) {
            mqttCallBack = new MqttCallBack();
        }
        return mqttCallBack;
    }

    @Override
    public void connectionLost(Throwable cause) {
        Log.e("MQTT", "Connection Lost");
        // Needs a listener to be registered first; MqttManager's constructor registers one.
        MqttManagerUtils.getInstance().getConnectionStatusListener().onDisconnected();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        Log.e("MQTT", "MessageReceived");
        message.getPayload().toString();
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Log.e("MQTT", "DeliveryComplte");
    }
}
