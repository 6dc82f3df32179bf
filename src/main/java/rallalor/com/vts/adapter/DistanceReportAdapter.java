/*
 * Renders a distance report in a RecyclerView, one row per DistanceReportList entry, giving
 * registration number, date, driving licence number, total distance, halt time, travel time and
 * vehicle model. Each row is inflated once, its views are cached in a ViewHolder, and they are
 * filled from the entry at each bound position.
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
import rallalor.com.vts.model.DistanceReportList;

public class DistanceReportAdapter extends RecyclerView.Adapter<DistanceReportAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<DistanceReportList> distanceReportLists;
    private final RecyclerView recyclerView;

    /**
     * The list reference is kept as is, so any change the caller makes must be followed by a
     * notify call before the rows and the item count agree.
     */
    public DistanceReportAdapter(Context context, ArrayList<DistanceReportList> distanceReportLists, RecyclerView recyclerView) {
        this.context = context;
        this.distanceReportLists = distanceReportLists;
        this.recyclerView = recyclerView;
    }


    @NonNull
    @Override
    public DistanceReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distance_report_list, parent, false);
        return new DistanceReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistanceReportAdapter.ViewHolder holder, int position) {
        // Every view is rewritten on each bind, since the holder may be recycled from another
        // position.
        holder.vehicleRegNoTv.setText(distanceReportLists.get(position).getRegistrationNumber());
        holder.dateTv1.setText(distanceReportLists.get(position).getDate());
        // Only the distance is wrapped in String.valueOf, which turns whatever numeric or object
        // value the getter returns into text, so setText never takes it as a resource id.
        holder.distanceTv.setText(String.valueOf(distanceReportLists.get(position).getTotalDistance()));
        holder.dlNoTv.setText(distanceReportLists.get(position).getDlNumber());
        holder.haltTimeTv.setText(distanceReportLists.get(position).getHaltTime());
        holder.totalTravelTimeTv.setText(distanceReportLists.get(position).getTotalTime());
        holder.vehicleModelTv1.setText(distanceReportLists.get(position).getVehicleModel());
    }

    @Override
    public int getItemCount() {
        return distanceReportLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView vehicleRegNoTv, dateTv1, dlNoTv, distanceTv, vehicleModelTv1, haltTimeTv, totalTravelTimeTv;

        /**
         * findViewById runs here once per row, not at bind time.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);
            dateTv1 = itemView.findViewById(R.id.dateTv1);
            dlNoTv = itemView.findViewById(R.id.dlNoTv);
            distanceTv = itemView.findViewById(R.id.distanceTv);
            vehicleModelTv1 = itemView.findViewById(R.id.vehicleModelTv1);
            haltTimeTv = itemView.findViewById(R.id.haltTimeTv);
            totalTravelTimeTv = itemView.findViewById(R.id.totalTravelTimeTv);
        }
    }
}
