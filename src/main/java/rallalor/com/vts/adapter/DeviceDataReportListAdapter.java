/*
 * Shows one row per raw device data record from DeviceDataReportList in the
 * device_data_report_list layout. Each row holds the device date and time, the processed flag,
 * latitude, longitude and the created date. All adapter fields are final and set once in the
 * constructor. Binding reads the record at the given position for every view, and rows have no
 * click handling.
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
import rallalor.com.vts.model.DeviceDataReportList;

public class DeviceDataReportListAdapter extends RecyclerView.Adapter<DeviceDataReportListAdapter.ViewHolder> {

    /**
     * Final references, so the adapter cannot be pointed at another list. New data has to be put
     * into this same list, and the adapter then notified.
     */
    private final ArrayList<DeviceDataReportList> deviceDataReportLists;
    private final RecyclerView vehicleExpenseSummaryListRv;
    private final Context context;

    public DeviceDataReportListAdapter(Context context, ArrayList<DeviceDataReportList> deviceDataReportLists, RecyclerView vehicleExpenseSummaryListRv) {
        this.context = context;
        this.deviceDataReportLists = deviceDataReportLists;
        this.vehicleExpenseSummaryListRv = vehicleExpenseSummaryListRv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_data_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The device's own timestamp goes to the date-and-time view, while the record's created
        // date fills the processed-date view below.
        holder.dateAndTimeTv1.setText(deviceDataReportLists.get(position).getDeviceDateAndTime());
        // The flag is turned into text with String.valueOf, so a true flag reads "true".
        holder.isProcessedTv.setText(String.valueOf(deviceDataReportLists.get(position).isProcessed()));

        // Latitude and longitude are shown as the getters return them, with no formatting.
        holder.latitudeTv.setText(deviceDataReportLists.get(position).getLatitude());
        holder.longitudeTv1.setText(deviceDataReportLists.get(position).getLongitude());

        holder.processedDateTv.setText(deviceDataReportLists.get(position).getCreatedDate());
    }

    @Override
    public int getItemCount() {
        return deviceDataReportLists.size();
    }

    /**
     * Holds the six row TextViews, each final and found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView vehicleRegNoTv;
        private final TextView latitudeTv;
        private final TextView longitudeTv1;
        private final TextView dateAndTimeTv1;
        private final TextView processedDateTv;
        private final TextView isProcessedTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);
            latitudeTv = itemView.findViewById(R.id.latitudeTv);
            longitudeTv1 = itemView.findViewById(R.id.longitudeTv1);
            dateAndTimeTv1 = itemView.findViewById(R.id.dateAndTimeTv1);
            processedDateTv = itemView.findViewById(R.id.processedDateTv);
            isProcessedTv = itemView.findViewById(R.id.isProcessedTv);
        }
    }
}
