/*
 * Click callback carrying the MovingVehiclesData, a String type and a LatLng from the list.
 */
package rallalor.com.vts.interfaces;

import com.google.android.gms.maps.model.LatLng;

import rallalor.com.vts.model.MovingVehiclesData;

public interface MovingVehicleItemClickListener {

    void itemClickListener(MovingVehiclesData movingVehiclesData, String type, LatLng openPointOnList);
}
