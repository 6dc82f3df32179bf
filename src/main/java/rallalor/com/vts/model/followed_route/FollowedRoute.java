/*
 * Gson wrapper that reads the "hubpoints" array into HubPoint items; getHubpoints returns null
 * when the key is absent.
 */
package rallalor.com.vts.model.followed_route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowedRoute {

    @SerializedName("hubpoints")
    @Expose
    private List<HubPoint> hubpoints;

    public List<HubPoint> getHubpoints() {
        return hubpoints;
    }
}
