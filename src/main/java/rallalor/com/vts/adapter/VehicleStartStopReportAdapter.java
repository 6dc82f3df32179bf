/*
 * Lists vehicle start/stop report entries in a RecyclerView, one row per
 * VehicleStartStopReportModel. Each bind copies the driver name, the stopped-until, transit,
 * stopped, started-moving and stopped-moving times, and the registration number straight into text
 * views without formatting, so rows show the strings exactly as the model holds them. There are no
 * listeners, and the row count is the list's size.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.VehicleStartStopReportModel;

public class VehicleStartStopReportAdapter extends RecyclerView.Adapter<VehicleStartStopReportAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference and read on every bind and count. It must not be
     * null, and edits to it take effect once the adapter is notified.
     */
    private ArrayList<VehicleStartStopReportModel> vehicleStartStop1ReportList;
    private RecyclerView VehicleStartStopRv;
    private Context context;

    public VehicleStartStopReportAdapter(Context context, RecyclerView VehicleStartStopRv, ArrayList<VehicleStartStopReportModel> vehicleStartStop1ReportList) {
        this.context = context;
        this.VehicleStartStopRv = VehicleStartStopRv;
        this.vehicleStartStop1ReportList = vehicleStartStop1ReportList;
    }


    @Override
    public VehicleStartStopReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_start_stop_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VehicleStartStopReportAdapter.ViewHolder holder, final int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so each get stays in range
        // while the list matches what the adapter last reported.
        holder.driverNameTv.setText(vehicleStartStop1ReportList.get(position).getDriverName());
        holder.stoppedUntilTv.setText(vehicleStartStop1ReportList.get(position).getStoppedTill());
        holder.TransitTimeTv.setText(vehicleStartStop1ReportList.get(position).getTransitTime());
        holder.stoppedTimeTv.setText(vehicleStartStop1ReportList.get(position).getStoppedTime());
        holder.startedMovingTimeTv.setText(vehicleStartStop1ReportList.get(position).getStartedMovingTime());
        holder.stoppedMovingTimeTv.setText(vehicleStartStop1ReportList.get(position).getStoppedMovingTime());
        holder.vehicleRegNoTv.setText(vehicleStartStop1ReportList.get(position).getVehicleRegNo());
    }

    @Override
    public int getItemCount() {
        return vehicleStartStop1ReportList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vehicleRegNoTv, driverNameTv, stoppedUntilTv, TransitTimeTv, stoppedTimeTv, startedMovingTimeTv, stoppedMovingTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);

            this.driverNameTv = itemView.findViewById(R.id.driverNameTv);
            this.stoppedUntilTv = itemView.findViewById(R.id.stoppedUntilTv);
            // The field TransitTimeTv is bound to the view id transitTimeTv. The ids, not the
            // field names, have to match item_vehicle_start_stop_report.
            this.TransitTimeTv = itemView.findViewById(R.id.transitTimeTv);
            this.stoppedTimeTv = itemView.findViewById(R.id.stoppedTimeTv);
            this.startedMovingTimeTv = itemView.findViewById(R.id.startedMovingTimeTv);
            this.stoppedMovingTimeTv = itemView.findViewById(R.id.stoppedMovingTimeTv);
            this.vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);
        }
    }
}
