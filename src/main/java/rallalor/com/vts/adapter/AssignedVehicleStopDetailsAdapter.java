/*
 * Shows the stops assigned to a vehicle, one row per StopData with its coordinates, address, and a
 * name line carrying the stop's time window. Rows have no click handling; the adapter only reads
 * the list it was given.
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
import rallalor.com.vts.model.assigned_vehicle_stoppage_details.StopData;

public class AssignedVehicleStopDetailsAdapter extends RecyclerView.Adapter<AssignedVehicleStopDetailsAdapter.ViewHolder> {

    private final List<StopData> stopData;
    private final Context context;

    /**
     * Both references are final and the list is not copied, so changes to it appear only after the
     * adapter is notified.
     */
    public AssignedVehicleStopDetailsAdapter(List<StopData> stopData, Context context) {
        this.stopData = stopData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assigned_vehicles_stop_details,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.locationTv.setText(stopData.get(position).getLatlng());
        holder.addressTv.setText(stopData.get(position).getAddress());
        // Builds the label by concatenation: a stop named Gate A with window 08:00 to 09:30 reads
        // "Gate A (08:00- 09:30 )". A null part shows as the text null.
        holder.stopNameTv.setText(stopData.get(position).getStopName()+" ("+stopData.get(position).getWindowStartTime()+"- "+stopData.get(position).getWindowEndTime()+" )");
    }

    @Override
    public int getItemCount() {
        return stopData.size();
    }

    /**
     * Looks up the three text views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
       private TextView stopNameTv;
       private TextView addressTv;
       private TextView locationTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stopNameTv = itemView.findViewById(R.id.stopNameTv);
            addressTv = itemView.findViewById(R.id.addressTv);
            locationTv= itemView.findViewById(R.id.locationTv);
        }
    }
}
