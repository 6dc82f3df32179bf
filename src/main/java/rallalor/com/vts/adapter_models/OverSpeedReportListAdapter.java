/*
 * Shows a list of over-speed report rows in a RecyclerView, one inflated item_speed_report row per
 * entry. The adapter keeps the caller's list by reference, so the item count and the bound text
 * follow whatever that list holds when the RecyclerView asks. onCreateViewHolder inflates a row
 * and its ViewHolder looks up the TextViews once. onBindViewHolder then copies the entry's
 * location, speed, date-time, driver name and registration number into those views.
 */
package rallalor.com.vts.adapter_models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;

public class OverSpeedReportListAdapter extends RecyclerView.Adapter<OverSpeedReportListAdapter.ViewHolder> {

    private final Context context;
    private final RecyclerView speedReportRv;
    private final ArrayList<SpeedReportModel> speedReportArrayList;

    public OverSpeedReportListAdapter(Context context, RecyclerView speedReportRv,
                                      ArrayList<SpeedReportModel> speedReportArrayList) {
        this.context = context;
        this.speedReportRv = speedReportRv;
        this.speedReportArrayList = speedReportArrayList;
    }

    @Override
    public OverSpeedReportListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_speed_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OverSpeedReportListAdapter.ViewHolder holder, final int position) {
        // Each field is read from the entry at the bound position, which must be below
        // getItemCount.
        holder.locationTv.setText(speedReportArrayList.get(position).getLocation());
        holder.speedTv.setText(speedReportArrayList.get(position).getSpeed());
        holder.dateTimeTv.setText(speedReportArrayList.get(position).getDateTime());
        holder.driverNameTv.setText(speedReportArrayList.get(position).getDriverName());
        holder.vehicleRegNoTv.setText(speedReportArrayList.get(position).getVehicleRegNo());

    }

    @Override
    public int getItemCount() {
        return speedReportArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView driverNameTv, vehicleRegNoTv, locationTv, speedTv,driverMobileTv,dateTimeTv;

        /**
         * The view ids do not all match the field names: speedTv is bound to transitTimeTv and
         * dateTimeTv to dateTv.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            locationTv = itemView.findViewById(R.id.locationTv);
            speedTv = itemView.findViewById(R.id.transitTimeTv);
            driverNameTv = itemView.findViewById(R.id.driverNameTv);
            dateTimeTv = itemView.findViewById(R.id.dateTv);
            vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);
        }
    }
}
