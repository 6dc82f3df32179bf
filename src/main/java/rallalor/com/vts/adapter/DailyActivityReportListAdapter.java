/*
 * Shows one row per vehicle in a daily activity report. Each row holds first ignition on and last
 * ignition off, total and idle time, driver, distance, registration number, maximum and average
 * speed, and the start and last locations. Most text fields go to the screen as given. Distance
 * gets a " Km" suffix, the speeds pass through String.valueOf, and the two locations pass through
 * CommonUtils.isValidOrNAString. Rows carry no click handling.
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
import rallalor.com.vts.adapter_models.DailyActivityReportModel;
import rallalor.com.vts.utils.CommonUtils;

public class DailyActivityReportListAdapter extends RecyclerView.Adapter<DailyActivityReportListAdapter.ViewHolder> {

    private ArrayList<DailyActivityReportModel> dailyActivityReport;
    private RecyclerView dailyActivityReportRv;
    private Context context;

    /**
     * Takes the context first, then the list, then the RecyclerView, which differs from the
     * argument order of the sibling adapters.
     */
    public DailyActivityReportListAdapter(Context context, ArrayList<DailyActivityReportModel> dailyActivityReport, RecyclerView dailyActivityReportRv) {
        this.context=context;
        this.dailyActivityReport = dailyActivityReport;
        this.dailyActivityReportRv=dailyActivityReportRv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_activity_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.lastIgnitionOffTv.setText(dailyActivityReport.get(position).getLastIgnitionOff());
        holder.firstIgnitionOnTv.setText(dailyActivityReport.get(position).getFirstIgnitionOn());
        holder.totalTimeTv.setText(dailyActivityReport.get(position).getTotalTime());
        holder.idleTimeTv.setText(dailyActivityReport.get(position).getIdleTime());
        holder.driverNameTv.setText(dailyActivityReport.get(position).getDriverName());
        // The distance is joined with the unit by string concatenation, so a distance of 12.5
        // shows as "12.5 Km".
        holder.totalDistanceTv.setText(dailyActivityReport.get(position).getDistance()+" Km");
        holder.vehicleRegNoTv.setText(dailyActivityReport.get(position).getVehicleRegNo());
        // Speeds are turned into text with String.valueOf, so a maximum speed of 60 shows as "60".
        holder.maxSpeedTv.setText(String.valueOf(dailyActivityReport.get(position).getMaxSpeed()));
        holder.avgSpeedTv.setText(String.valueOf(dailyActivityReport.get(position).getAvgSpeed()));

        // Unlike the other text fields, both location strings go through
        // CommonUtils.isValidOrNAString before display.
        holder.startLocationTv.setText(CommonUtils.isValidOrNAString(dailyActivityReport.get(position).getFirstIgnitOnLoc()));
        holder.lastLocationTv.setText(CommonUtils.isValidOrNAString(dailyActivityReport.get(position).getLastIgnitOffLoc()));
    }

    @Override
    public int getItemCount() {
        return dailyActivityReport.size();
    }

    /**
     * Holds the eleven row TextViews, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView lastIgnitionOffTv;
        TextView firstIgnitionOnTv;
        TextView totalTimeTv;
        TextView idleTimeTv;
        TextView driverNameTv;
        TextView totalDistanceTv;
        TextView vehicleRegNoTv;
        TextView maxSpeedTv;
        TextView avgSpeedTv;
        TextView startLocationTv;
        TextView lastLocationTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lastIgnitionOffTv=itemView.findViewById(R.id.lastIgnitionOffTv);
            firstIgnitionOnTv=itemView.findViewById(R.id.firstIgnitionOnTv);
            totalTimeTv=itemView.findViewById(R.id.totalTimeTv);
            idleTimeTv=itemView.findViewById(R.id.idleTimeTv);
            driverNameTv=itemView.findViewById(R.id.driverNameTv);
            totalDistanceTv=itemView.findViewById(R.id.totalDistanceTv);
            vehicleRegNoTv=itemView.findViewById(R.id.vehicleRegNoTv);
            maxSpeedTv=itemView.findViewById(R.id.maxSpeedTv);
            avgSpeedTv=itemView.findViewById(R.id.avgSpeedTv);
            startLocationTv=itemView.findViewById(R.id.startLocationTv);
            lastLocationTv=itemView.findViewById(R.id.lastLocationTv);

        }
    }
}
