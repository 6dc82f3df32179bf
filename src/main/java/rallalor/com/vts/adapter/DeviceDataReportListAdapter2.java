/*
 * Shows a list of device data report entries in a RecyclerView, one row per Report. RecyclerView
 * calls onCreateViewHolder to inflate a row and cache its text views in a ViewHolder. It then
 * calls onBindViewHolder to copy one Report's battery, device time, IMEI, coordinates, record
 * count, vehicle model and registration number into those views, and getItemCount bounds the
 * positions it asks for.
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
import rallalor.com.vts.model.all_device_data_report.Report;

/**
 * The list is kept by reference, not copied, so a caller that changes it must call one of the
 * notify methods before the rows refresh.
 */
public class DeviceDataReportListAdapter2 extends RecyclerView.Adapter<DeviceDataReportListAdapter2.ViewHolder> {
    private final Context context;
    private final ArrayList<Report> deviceDataReportLists;
    private final RecyclerView vehicleExpenseSummaryListRv;

    public DeviceDataReportListAdapter2(Context context, ArrayList<Report> deviceDataReportLists, RecyclerView vehicleExpenseSummaryListRv) {
        this.context = context;
        this.deviceDataReportLists = deviceDataReportLists;
        this.vehicleExpenseSummaryListRv = vehicleExpenseSummaryListRv;
    }

    @NonNull
    @Override
    public DeviceDataReportListAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent but with attachToRoot false lets the row take its layout
        // params from the RecyclerView, while RecyclerView itself does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_data_report_list2, parent, false);
        return new DeviceDataReportListAdapter2.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceDataReportListAdapter2.ViewHolder holder, int position) {

        // Each position runs from 0 to getItemCount minus 1, so get(position) reads the matching
        // Report. Every field is set on each bind because a recycled holder still shows the
        // previous row's text.
        holder.batteryTv.setText(deviceDataReportLists.get(position).getBattery());
        holder.dateTimeTv.setText(deviceDataReportLists.get(position).getDeviceDateAndTime());
        holder.deviceImeiTv.setText(deviceDataReportLists.get(position).getDeviceImei());
        holder.lattitudeTv.setText(deviceDataReportLists.get(position).getLatitude());
        holder.longitudeTv.setText(deviceDataReportLists.get(position).getLongitude());
        holder.recordCountTv.setText(deviceDataReportLists.get(position).getRowCount());
        holder.vehicleModelTv1.setText(deviceDataReportLists.get(position).getVehicleModel());
        holder.recordCountTv.setText(deviceDataReportLists.get(position).getRowCount());
        holder.vehicleRegNoTv.setText(deviceDataReportLists.get(position).getVehicleRegistrationNo());
    }

    @Override
    public int getItemCount() {
        return deviceDataReportLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView deviceImeiTv, dateTimeTv, batteryTv, recordCountTv, vehicleModelTv1, lattitudeTv,
                longitudeTv, vehicleRegNoTv;

        /**
         * These lookups run once per inflated row, so binding a recycled holder needs no further
         * findViewById calls.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            deviceImeiTv = itemView.findViewById(R.id.deviceImeiTv);
            dateTimeTv = itemView.findViewById(R.id.dateTimeTv);
            batteryTv = itemView.findViewById(R.id.batteryTv);
            recordCountTv = itemView.findViewById(R.id.recordCountTv);
            vehicleModelTv1 = itemView.findViewById(R.id.vehicleModelTv1);
            lattitudeTv = itemView.findViewById(R.id.lattitudeTv);
            longitudeTv = itemView.findViewById(R.id.longitudeTv);
            vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);
        }
    }
}
