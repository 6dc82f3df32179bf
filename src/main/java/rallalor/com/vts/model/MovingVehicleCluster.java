/*
 * Adapts one vehicle's position, registration number, IMEI, icon and driver name to the
 * ClusterItem interface of the custom clustering code. The position is final, while the
 * registration number and icon have setters for later updates.
 */
package rallalor.com.vts.model;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import rallalor.com.vts.utils.custom.clustering.ClusterItem;

public class MovingVehicleCluster implements ClusterItem {

    private final LatLng mPosition;
    private String regNumber;
    private BitmapDescriptor icon;
    private String imei;
    private String driverName = "";

    /**
     * The "" default for driverName is always replaced here, so passing null leaves the snippet
     * null.
     */
    public MovingVehicleCluster(LatLng mPosition, String regNumber, String imei, BitmapDescriptor icon, String driverName) {
        this.regNumber = regNumber;
        this.imei = imei;
        this.mPosition = mPosition;
        this.icon = icon;
        this.driverName = driverName;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * The title is the registration number and the snippet the driver name, so setRegNumber also
     * changes the title.
     */
    @Override
    public String getTitle() {
        return regNumber;
    }

    @Override
    public String getSnippet() {
        return driverName;
    }

    /**
     * Returns a {@link BitmapDescriptor} wrapping an icon to be used for the cluster marker.
     */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getImei() {
        return imei;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

}
