/*
 * Maps a warehouse's id, name, address and description from JSON with Gson and exposes them
 * read-only. WareHouseListModel extends it and adds setters under other names.
 */
package rallalor.com.vts.adapter_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarehouseList {

    /**
     * The fields are package-private so WareHouseListModel can assign them directly.
     */
    @SerializedName("id")
    @Expose
    long id;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("address")
    @Expose
    String address;
    @SerializedName("description")
    @Expose
    String description;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }
}
