/*
 * Lists devices in a RecyclerView, one row per DeviceListModel, showing type, IMEI, SIM number,
 * vendor and creation date. Each row is inflated once into a ViewHolder that caches its text
 * views, and onBindViewHolder fills them from the model at the given position.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.DeviceListModel;

/**
 * Holds the caller's list by reference, so after changing it the caller must notify the adapter to
 * keep getItemCount and the bound rows in step.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

    private ArrayList<DeviceListModel> deviceList;
    private RecyclerView allVehicleListRv;
    private Context context;

    public DeviceListAdapter(ArrayList<DeviceListModel> deviceListModels,
                             RecyclerView allVehicleListRv, Context context) {
        this.deviceList = deviceListModels;
        this.allVehicleListRv = allVehicleListRv;
        this.context = context;

    }


    @NonNull
    @Override
    public DeviceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false);
        return new DeviceListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceListAdapter.ViewHolder holder, int position) {

        // All five views are overwritten on every bind, so a recycled row never keeps text from
        // the item it showed before.
        holder.deviceTypeTv.setText(deviceList.get(position).getDeviceType());
        holder.deviceImeiTv.setText(deviceList.get(position).getDeviceImei());
        holder.deviceSimNo.setText(deviceList.get(position).getDeviceSimNo());
        holder.deviceVendorName.setText(deviceList.get(position).getVendorName());
        holder.deviceCreatedOn.setText(deviceList.get(position).getDeviceCreatedOn());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and then onBindViewHolder is not called at all.
        return deviceList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView deviceTypeTv, deviceImeiTv, deviceSimNo, deviceVendorName, deviceCreatedOn;

        /**
         * The fields are looked up once here, not on each bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            deviceTypeTv = itemView.findViewById(R.id.deviceTypeTv);
            deviceImeiTv = itemView.findViewById(R.id.deviceImeiTv);
            deviceSimNo = itemView.findViewById(R.id.deviceSimNo);
            deviceVendorName = itemView.findViewById(R.id.deviceVendorName);
            deviceCreatedOn = itemView.findViewById(R.id.deviceCreatedOn);
        }
    }
}
