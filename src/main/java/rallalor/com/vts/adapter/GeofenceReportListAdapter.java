/*
 * Displays geofence report rows, binding the vehicle registration, event type, speed, location and
 * event time of each GeoFenceReportModel in the supplied list. Rows are not clickable, and binding
 * reads by adapter position straight from the list.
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
import rallalor.com.vts.adapter_models.GeoFenceReportModel;

public class GeofenceReportListAdapter extends RecyclerView.Adapter<GeofenceReportListAdapter.ViewHolder> {

    private RecyclerView geoFenceReportListRv;
    private ArrayList<GeoFenceReportModel> geoFenceReportArrayList;
    private Context context;

    public GeofenceReportListAdapter(Context context, ArrayList<GeoFenceReportModel> geoFenceReportArrayList,
                                     RecyclerView geoFenceReportListRv) {
        this.context = context;
        this.geoFenceReportArrayList = geoFenceReportArrayList;
        this.geoFenceReportListRv = geoFenceReportListRv;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_geofence_report_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binds the entry at position into the five cached views; the list must still hold that index.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.vehicleRegNoTv.setText(geoFenceReportArrayList.get(position).getVehicleRegNo());
        holder.eventTypeTv.setText(geoFenceReportArrayList.get(position).getEventType());
        holder.speedTv.setText(geoFenceReportArrayList.get(position).getSpeed());
        holder.locationTv.setText(geoFenceReportArrayList.get(position).getGeofenceLocation());
        holder.dateTimeTv.setText(geoFenceReportArrayList.get(position).getEventDateTime());
    }

    @Override
    public int getItemCount() {
        return geoFenceReportArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Three of these fields are found by ids named for other data: event type by driverNameTv,
         * speed by stoppedUntilTv and date/time by transitTimeTv. item_geofence_report_list must
         * define those ids, and renaming them changes which views these fields hold.
         */
        TextView vehicleRegNoTv, eventTypeTv, speedTv, locationTv, dateTimeTv;

        public ViewHolder(View view) {
            super(view);
            vehicleRegNoTv = view.findViewById(R.id.vehicleRegNoTv);
            eventTypeTv = view.findViewById(R.id.driverNameTv);
            speedTv = view.findViewById(R.id.stoppedUntilTv);
            locationTv = view.findViewById(R.id.locationTv);
            dateTimeTv = view.findViewById(R.id.transitTimeTv);
        }
    }
}
