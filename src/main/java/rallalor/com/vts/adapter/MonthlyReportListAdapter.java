/*
 * Shows a list of LocationDetail records in a RecyclerView, one row each, inflated from
 * item_monthly_report_list. onBindViewHolder writes each record's time, speed, latitude, longitude
 * and address into five TextViews that the ViewHolder resolved when the row was created. Rows have
 * no click handling. getItemCount reads the size of the list passed to the constructor, which the
 * adapter keeps by reference.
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
import rallalor.com.vts.model.LocationDetail;

public class MonthlyReportListAdapter extends RecyclerView.Adapter<MonthlyReportListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<LocationDetail> locationDetailArrayList;
    private final RecyclerView expenseSummaryReportRv;
    public MonthlyReportListAdapter(Context context, ArrayList<LocationDetail> locationDetailArrayList, RecyclerView expenseSummaryReportRv) {
        this.context=context;
        this.locationDetailArrayList=locationDetailArrayList;
        this.expenseSummaryReportRv=expenseSummaryReportRv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_monthly_report_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every field comes from the same list element at position, so each row shows the values
        // of one record. RecyclerView only asks for positions below getItemCount, so the index
        // stays in range while the list is unchanged.
        holder.locationTimeTv.setText(locationDetailArrayList.get(position).getLocationTime());
        holder.vehicleSpeedTv
                .setText(locationDetailArrayList.get(position).getVehicleSpeed());
        holder.lattitudeTv.setText(locationDetailArrayList.get(position).getDeviceLatitude());
        holder.longitudeTv.setText(locationDetailArrayList.get(position).getDeviceLongitude());
        holder.addressTv.setText(locationDetailArrayList.get(position).getLocationAddress());
    }

    @Override
    public int getItemCount() {
        return locationDetailArrayList.size();
    }

    /**
     * The fields are final and set once in the constructor, so a recycled row keeps its views and
     * only their text changes on rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView locationTimeTv;
        private final TextView vehicleSpeedTv;
        private final TextView lattitudeTv;
        private final TextView longitudeTv;
        private final TextView addressTv;

        public ViewHolder(View itemView) {
            super(itemView);
            locationTimeTv = itemView.findViewById(R.id.locationTimeTv);
            vehicleSpeedTv = itemView.findViewById(R.id.vehicleSpeedTv);
            lattitudeTv = itemView.findViewById(R.id.lattitudeTv);
            longitudeTv = itemView.findViewById(R.id.longitudeTv);
            addressTv = itemView.findViewById(R.id.addressTv);
        }
    }
}
