/*
 * Gson row for a route assignment: route id, vehicle registration, driver name and driver mobile,
 * with getters only.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripPlannerList2 {

    /**
     * A primitive long, so a missing key or a JSON null leaves 0 rather than null; callers cannot
     * tell route 0 from no route.
     */
    @SerializedName("route_id")
    @Expose
    private long routeId;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("driver_mobile")
    @Expose
    private String driverMobile;

    public long getRouteId() {
        return routeId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }
}
