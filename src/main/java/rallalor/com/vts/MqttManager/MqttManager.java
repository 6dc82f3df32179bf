/*
 * Keeps one process-wide MQTT client for a fixed broker and tracks its state in three static flags
 * (isConnected, isConnecting, isDisconnecting), which the methods read instead of asking the
 * client. getInstance builds the manager and a first client, and registers the manager with
 * MqttManagerUtils. connect runs on a serial background thread: it discards the current client and
 * builds a fresh one whose callback sets the flags and passes connections and incoming messages to
 * AppController. subscribe, unSubscribe and publish act only while isConnected is true. Disconnect
 * ends the session on another background thread.
 */
package rallalor.com.vts.MqttManager;

import android.content.Context;
import android.util.Log;

import needle.Needle;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import rallalor.com.vts.app.AppController;

public class MqttManager implements ConnectionStatusListener {
    private static final String TAG = "Mqttmanaer";

    /**
     * Set by connectComplete, by connect's onSuccess and by onConnected. Cleared by
     * connectionLost, by connect failures and by a successful disconnect.
     */
    public static boolean isConnected = false;
    /**
     * Guards connect: an attempt starts only while both this flag and isConnected are false. Each
     * success, failure and exception path of the attempt resets it, so later calls are not
     * blocked.
     */
    public static boolean isConnecting = false;
    /**
     * Set while a disconnect is in flight so that Disconnect skips further requests. It is cleared
     * on success, on failure and on an exception.
     */
    public static boolean isDisconnecting = false;


    /**
     * The current client, which connect replaces on each attempt. connect and Disconnect lock on
     * whichever instance it holds at call time, so it must be non-null before either runs;
     * getInstance ensures this.
     */
    private static MqttAndroidClient mqttAndroidClient;
    private static ConnectionStatusListener connectionStatus;

    /**
     * Set by the constructor and used to build the first client.
     */
    private static Context context;

    private static MqttManager mqttManager;
    /**
     * One id for the process. Every connect() attempt reuses it, so the broker can resume the
     * session that setCleanSession(false) asks it to keep.
     */
    private static String clientId = MqttClient.generateClientId();
    private static long lastupdate = 0;
    private boolean isCon = false;

    /**
     * Order matters: the context must be set before intializeClient builds the first client from
     * it. Registering as the listener lets MqttCallBack's connectionLost reach onDisconnected.
     */
    private MqttManager(Context context) {
        setContext(context);
        intializeClient();
        MqttManagerUtils.getInstance().setConnectionStatusListener(this);
        MqttManagerUtils.setIsReconnectionRequired(true);
    }

    /**
     * Built once, from AppController's context; later calls return the same manager.
     */
    public static synchronized MqttManager getInstance(Context context) {
        if (mqttManager == null) {
            mqttManager = new MqttManager(AppController.getContext());
        }
        return mqttManager;
    }

    /**
     * Builds the first client only when none exists and gives it the shared MqttCallBack. connect
     * later replaces both the client and its callback.
     */
    private static void intializeClient() {
        if (mqttAndroidClient == null) {
            mqttAndroidClient = new MqttAndroidClient(context, Constants.url, MqttClient.generateClientId());

            mqttAndroidClient.setCallback(MqttCallBack.getMqttCallBack());
        }
    }

    public ConnectionStatusListener getConnectionStatusListener() {
        return connectionStatus;
    }

    private void setContext(Context context) {
        this.context = context;
    }


    /**
     * If the client is not connected, connect is queued. Because connect works on a background
     * thread, the subscription below is sent only if isConnected is already true when checked. A
     * failed subscription asks AppController to subscribe again.
     */
    public synchronized void subscribe(final String topic, int qos) {
        //qos--> quality of service is a number between 0 and 2 which helps to defines the guarantee of getting the message.
        if (mqttAndroidClient == null || !mqttAndroidClient.isConnected()) {

            connect();
        }
        if (isConnected) {

            try {
                IMqttToken subToken = mqttAndroidClient.subscribe(topic, qos);
                subToken.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        // The failed topic is not passed along; AppController decides what to
                        // resubscribe.
                        AppController.getInstance().callForReSubscribed();
                    }
                });

            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when there is no client, no topic or no live connection; the outcome is only
     * logged.
     */
    public void unSubscribe(final String topic) {
        if (mqttAndroidClient != null && topic != null) {
            if (isConnected) {
                try {
                    Log.d("mqttAndroidClientTopic", topic);
                    IMqttToken unsubToken = mqttAndroidClient.unsubscribe(topic);
                    unsubToken.setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken iMqttToken) {
                            Log.i("test", "The subscription successfully removed from the client");
                        }

                        @Override
                        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                            Log.i("test", "failed to unsubscribe");
                        }
                    });

                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends "|mqtt" to the content before UTF-8 encoding, so content "42.1,17.3" is sent as
     * "42.1,17.3|mqtt". When not connected, the message is only logged and nothing is sent.
     */
    public void publish(String topic, String content) {

        Log.i("test", topic + " " + content + " " + isConnected);
        if (isConnected) {
            try {
                String payload = content + "|" + "mqtt";
                byte[] encodedPayload = payload.getBytes("UTF-8");
                MqttMessage message = new MqttMessage(encodedPayload);
                // Sent with MqttMessage's default QoS and retain flag; any exception is printed
                // and swallowed.
                mqttAndroidClient.publish(topic, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Log.i("test", " Http publish");
        }
    }


    /**
     * Returns at once, because the attempt runs later on Needle's serial background thread.
     */
    public void connect() {
        synchronized (mqttAndroidClient) {
            // One thread runs every attempt, so the check and set of isConnecting below can't interleave
            Needle.onBackgroundThread().serially().execute(new Runnable() {
                @Override
                public void run() {
                    // Back-to-back calls start only one attempt; the others find isConnecting set
                    // and do nothing until that attempt resolves.
                    if (!isConnected && !isConnecting) {
                        isConnecting = true;
                        Log.i("test", "Connection Intialized");
                        // A new client with the same id replaces the previous one on every attempt;
                        // the previous one first gives up its service binding and receiver.
                        mqttAndroidClient.unregisterResources();
                        mqttAndroidClient = new MqttAndroidClient(AppController.getContext(), Constants.url, clientId);

                        // This callback replaces MqttCallBack on the new client. From now on a
                        // loss only clears the flags here, and messages go to
                        // AppController.mqttSubscribed as text.
                        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
                            @Override
                            public void connectComplete(boolean reconnect, String serverURI) {
                                // Runs on every completed connection and is the path that notifies
                                // AppController; the connect listener's onSuccess does not notify
                                // it.
                                Log.i("test", "Connected");
                                isConnected = true;
                                isConnecting = false;
                                AppController.getInstance().mqttConnected();


                            }

                            @Override
                            public void connectionLost(Throwable cause) {
                                // With automatic reconnect off, nothing reconnects here; a later
                                // connect or connectIfRequired must do it.
                                Log.i("test", "Connection Lost");
                                isConnected = false;
                                isConnecting = false;
                            }

                            @Override
                            public void messageArrived(String topic, MqttMessage message) throws Exception {
                                Log.i("test", "Message received");
                                if (message != null) {
                                    AppController.getInstance().mqttSubscribed(topic, message.toString());
                                }
                            }

                            @Override
                            public void deliveryComplete(IMqttDeliveryToken token) {
                                Log.i("test", "Delivered");
                            }
                        });

                        MqttConnectOptions options = new MqttConnectOptions();
                        // Reconnection is left to callers through connect and the AppController
                        // callbacks. Because cleanSession is false, the broker keeps the session
                        // for the fixed clientId across these client replacements.
                        options.setAutomaticReconnect(false);
                        options.setCleanSession(false);

                        try {
                            // The call returns a token at once and its result arrives through this
                            // listener. The catch blocks below handle exceptions thrown by the
                            // call itself.
                            mqttAndroidClient.connect(options, null, new IMqttActionListener() {
                                @Override
                                public void onSuccess(IMqttToken asyncActionToken) {
                                    // Up to 100 messages published while offline are held in
                                    // memory only, not persisted. Once the buffer is full, new
                                    // messages are rejected rather than the oldest being dropped.
                                    DisconnectedBufferOptions options = new DisconnectedBufferOptions();
                                    options.setBufferEnabled(true);
                                    options.setBufferSize(100);
                                    options.setPersistBuffer(false);
                                    options.setDeleteOldestMessages(false);
                                    try {
                                        mqttAndroidClient.setBufferOpts(options);
                                    } catch (IllegalArgumentException closedMeanwhile) {
                                        // Disconnect() ended this connection before its reply arrived
                                        isConnecting = false;
                                        return;
                                    }
                                    isConnecting = false;
                                    isConnected = true;
                                }

                                @Override
                                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                    Log.i("test", "Connection Failed");
                                    isConnected = false;
                                    isConnecting = false;
                                    // Both flags are cleared first, so the connect that
                                    // AppController triggers passes the guard.
                                    AppController.getInstance().callForReConnection();
                                }
                            });


                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            isConnected = false;
                            isConnecting = false;
                        } catch (MqttException e1) {
                            e1.printStackTrace();
                            isConnected = false;
                            isConnecting = false;

                        } catch (Exception e) {
                            // Any other exception also clears both flags, so the next connect can
                            // start an attempt.
                            isConnected = false;
                            isConnecting = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Skips when there is no client, when a disconnect is in flight, or when neither the client
     * nor the flag reports a connection. The work runs through Needle's plain background executor
     * rather than the serial one connect uses.
     */
    public void Disconnect() {
        if (mqttAndroidClient != null && !isDisconnecting && (mqttAndroidClient.isConnected() || isConnected)) {
            synchronized (mqttAndroidClient) {
                Needle.onBackgroundThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mqttAndroidClient != null) {
                                isDisconnecting = true;
                                IMqttToken mqttToken = mqttAndroidClient.disconnect();
                                mqttToken.setActionCallback(new IMqttActionListener() {
                                    @Override
                                    public void onSuccess(IMqttToken asyncActionToken) {
                                        isDisconnecting = false;
                                        isConnected = false;
                                    }

                                    @Override
                                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                        // A failed disconnect leaves isConnected unchanged, so the
                                        // client still counts as connected.
                                        isDisconnecting = false;
                                    }
                                });
                            }
                        } catch (MqttException e) {
                            e.printStackTrace();
                            isDisconnecting = false;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onConnected() {
        isConnected = true;
    }

    /**
     * Reached through the MqttManagerUtils listener, for example from MqttCallBack.connectionLost.
     */
    @Override
    public void onDisconnected() {
        isConnected = false;
    }

    /**
     * Returns true when connected or when an attempt is pending. Otherwise it queues connect and
     * returns false, meaning the connection is not usable yet.
     */
    public boolean connectIfRequired() {
        if (isConnecting || isConnected) {
            return true;
        }

        if (isConnected && mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            Log.i("test", "Already Connected");
            return false;
        }
        Log.i("test", "Connection Check failed");
        connect();
        return false;
    }


    /**
     * Broker URI used by both client constructors; changing it affects only clients built
     * afterwards.
     */
    static class Constants {
        /*used to create the URL TO CONNECT WITH MQTT BROKER*/
        public static String url = "tcp://broker.example:1884";
    }

}
