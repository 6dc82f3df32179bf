/*
 * Gson wrapper that reads the "warehouseList" array into WarehouseList items from the
 * adapter_models package; the getter returns null if the key is missing.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import rallalor.com.vts.adapter_models.WarehouseList;

public class Warehouse {

    @SerializedName("warehouseList")
    @Expose
    private List<WarehouseList> warehouseList;

    public List<WarehouseList> getWarehouseList() {
        return warehouseList;
    }
}
