/*
 * Carries fleet counters from one JSON reply, with Gson mapping each key onto a primitive int that
 * is read back through plain getters and setters. Because the fields are primitives, a key the
 * reply omits leaves 0, so a zero count cannot be told apart from a missing one. Nothing here
 * keeps the counts consistent with each other; for example, allVehicle is never checked against
 * the other counters.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleCount {

    @SerializedName("allVehicle")
    @Expose
    private int allVehicle;

    @SerializedName("assignVehicle")
    @Expose
    private int assignVehicle;

    @SerializedName("availableVehicle")
    @Expose
    private int availableVehicle;

    @SerializedName("movingVehicle")
    @Expose
    private int movingVehicle;

    @SerializedName("idleVehicleCount")
    @Expose
    private int idleVehicleCount;

    @SerializedName("inactiveDeviceCount")
    @Expose
    private int inactiveDeviceCount;

    public int getIdleVehicleCount() {
        return idleVehicleCount;
    }

    public void setIdleVehicleCount(int idleVehicleCount) {
        this.idleVehicleCount = idleVehicleCount;
    }

    public int getInactiveDeviceCount() {
        return inactiveDeviceCount;
    }

    public void setInactiveDeviceCount(int inactiveDeviceCount) {
        this.inactiveDeviceCount = inactiveDeviceCount;
    }

    public int getAllVehicle() {
        return allVehicle;
    }

    public void setAllVehicle(int allVehicle) {
        this.allVehicle = allVehicle;
    }

    public int getAssignVehicle() {
        return assignVehicle;
    }

    public void setAssignVehicle(int assignVehicle) {
        this.assignVehicle = assignVehicle;
    }

    public int getAvailableVehicle() {
        return availableVehicle;
    }

    public void setAvailableVehicle(int availableVehicle) {
        this.availableVehicle = availableVehicle;
    }

    public int getMovingVehicle() {
        return movingVehicle;
    }

    public void setMovingVehicle(int movingVehicle) {
        this.movingVehicle = movingVehicle;
    }
}
