/*
 * Maps one JSON pair of a speed value and a logTime value, both held as long.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dsd {
    /**
     * A fractional JSON speed such as 12.5 makes Gson's long parsing fail, while 12.0 reads as 12.
     */
    @SerializedName("speed")
    @Expose
    private long speed;
    @SerializedName("logTime")
    @Expose
    private long logTime;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }
}
