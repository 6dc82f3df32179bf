// Stand-in for the vehicles' GPS trackers: publishes each vehicle's next stored position (stubs/data.json) to the MQTT broker.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Replays today's stored records forever: each period (second argument, default 3000 ms) every
 * record publishes its next point, wrapping by index modulo its point count, to a VTS and a
 * VTS_VEHICLE_STATUS topic at QoS 0, unretained; a failed publish is printed and skipped.
 */
public class Trackers {
    public static void main(String[] args) throws Exception {
        Backend.db = Backend.load(args.length > 0 ? args[0] : "stubs/data.json");
        long period = args.length > 1 ? Long.parseLong(args[1]) : 3000;
        // today's stored positions are replayed
        String day = LocalDate.now().toString();
        List<JsonObject> replay = new ArrayList<>();
        Backend.all("positions").stream().filter(d -> Backend.k(d, "d").equals(day)).forEach(replay::add);
        MqttClient c = new MqttClient("tcp://" + Backend.HOST + ":1884", "standin-trackers", new MemoryPersistence());
        MqttConnectOptions o = new MqttConnectOptions();
        o.setAutomaticReconnect(true);
        c.connect(o);
        System.out.println("stand-in trackers replaying " + day + " for " + replay.size() + " vehicles every " + period + " ms");
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; ; i++) {
            for (JsonObject d : replay) {
                JsonArray pts = d.getAsJsonArray("pts"), q = pts.get(i % pts.size()).getAsJsonArray();
                JsonObject v = Backend.vehicle(d);
                String imei = Backend.str(v, "device_imei"), now = LocalDateTime.now().format(f);
                String path = Backend.k(d, "c") + "/" + Backend.k(d, "b") + "/" + Backend.k(d, "v") + "/" + imei;
                boolean moving = q.get(6).getAsInt() == 1;
                JsonObject position = Backend.o("ismoving", moving ? 1 : 0, "utcDateTime", now, "imei", imei,
                        "latLng", q.get(1).getAsString() + "," + q.get(2).getAsString(), "Heading", q.get(4));
                send(c, "VTS/" + path, position);
                // the status message also carries the position, which the vehicle detail screen reads from this topic
                send(c, "VTS_VEHICLE_STATUS/" + path, Backend.merge(Backend.o("moving", moving, "datetime", now, "deviceImei", imei,
                        "latitude", q.get(1).getAsString(), "longitude", q.get(2).getAsString(), "fuelGauge", q.get(5), "speed", q.get(3)), position));
            }
            Thread.sleep(period);
        }
    }

    static void send(MqttClient c, String topic, JsonObject payload) {
        try {
            c.publish(topic, payload.toString().getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (Exception e) {
            System.out.println("publish " + topic + ": " + e);
        }
    }
}
