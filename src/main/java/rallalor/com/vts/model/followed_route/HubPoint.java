/*
 * Gson row for one point of a followed route: latitude, longitude and the time it was generated.
 */
package rallalor.com.vts.model.followed_route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HubPoint {

    /**
     * Latitude and longitude are strings, so they must be parsed before building map positions.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("generateTime")
    @Expose
    private String generateTime;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getGenerateTime() {
        return generateTime;
    }
}
