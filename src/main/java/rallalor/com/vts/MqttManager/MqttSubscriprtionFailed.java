/*
 * Single callback for reporting that a subscription request failed.
 */
package rallalor.com.vts.MqttManager;

public interface MqttSubscriprtionFailed {
    public void onSubscriptionFailed();
}
