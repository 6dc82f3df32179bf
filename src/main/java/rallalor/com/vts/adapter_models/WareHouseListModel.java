package rallalor.com.vts.adapter_models;

/**
 * A warehouse row for the list screen: the same data as WarehouseList under the names the adapter uses.
 */
public class WareHouseListModel extends WarehouseList {

    public long getWareHouseId() {
        return id;
    }

    public void setWareHouseId(long wareHouseId) {
        id = wareHouseId;
    }

    public String getWareHouseName() {
        return name;
    }

    public void setWareHouseName(String wareHouseName) {
        name = wareHouseName;
    }

    public String getWareHouseAddress() {
        return address;
    }

    public void setWareHouseAddress(String wareHouseAddress) {
        address = wareHouseAddress;
    }

    public String getWareHouseDescription() {
        return description;
    }

    public void setWareHouseDescription(String wareHouseDescription) {
        description = wareHouseDescription;
    }
}
