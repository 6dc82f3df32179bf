/*
 * Shows inactive devices in a RecyclerView, one row per InactiveDevices entry, each inflated from
 * item_inactive_device. onBindViewHolder copies the vehicle number, IMEI, last update time and
 * address of the entry at the row's position into the four TextViews that the ViewHolder looked up
 * once. The adapter keeps the caller's list by reference, so the row count follows that list's
 * size.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.model.InactiveDevices;

public class InactiveDeviceReportListAdapter extends RecyclerView.Adapter<InactiveDeviceReportListAdapter.ViewHolder> {
    private final Context context;
    private final List<InactiveDevices> inactiveDevices;
    private final RecyclerView inactiveDeviceListRv;

    public InactiveDeviceReportListAdapter(Context context, List<InactiveDevices> inactiveDevices, RecyclerView inactiveDeviceListRv) {

        this.context = context;
        this.inactiveDevices = inactiveDevices;
        this.inactiveDeviceListRv = inactiveDeviceListRv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inactive_device, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.vehicleRegNoTv.setText(inactiveDevices.get(position).getVehicleNo());
        // String.valueOf turns the IMEI into text first, because an int passed straight to setText
        // would be read by TextView as a string resource id.
        holder.deviceImeiTv.setText(String.valueOf(inactiveDevices.get(position).getImei()));
        holder.dateTimeTv.setText(inactiveDevices.get(position).getLastUpdatedTime());
        holder.addressTv.setText(inactiveDevices.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return inactiveDevices.size();
    }

    /**
     * Looks up the row's four TextViews once, when the row is created, so binding a recycled row
     * does no further view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView addressTv;
        TextView dateTimeTv;
        TextView deviceImeiTv;
        TextView vehicleRegNoTv;

        public ViewHolder(View itemView) {
            super(itemView);
            addressTv = itemView.findViewById(R.id.addressTv);
            dateTimeTv = itemView.findViewById(R.id.dateTimeTv);
            deviceImeiTv = itemView.findViewById(R.id.deviceImeiTv);
            vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);
        }
    }
}
