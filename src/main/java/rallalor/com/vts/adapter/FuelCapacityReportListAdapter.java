/*
 * Lists fuel tank capacity report rows, binding six fields of each FuelCapacityDetails in the
 * supplied list to one inflated row. Rows have no click handling. The row count is the list size
 * read on each call, so changes to the list appear only once the RecyclerView rebinds.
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
import rallalor.com.vts.model.FuelCapacityDetails;

public class FuelCapacityReportListAdapter extends RecyclerView.Adapter<FuelCapacityReportListAdapter.ViewHolder> {

    private final RecyclerView fuelCapacityReportRv;
    private final ArrayList<FuelCapacityDetails> fuelCapacityDetails;
    private final Context context;

    public FuelCapacityReportListAdapter(Context context,
                                         ArrayList<FuelCapacityDetails> fuelCapacityDetails,
                                         RecyclerView fuelCapacityReportRv) {
        this.context = context;
        this.fuelCapacityDetails = fuelCapacityDetails;
        this.fuelCapacityReportRv = fuelCapacityReportRv;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fuel_capacity_report, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every field comes from the entry at the adapter position, so the list must hold that index
     * when the row is bound.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.vehicleRegNoTv.setText(fuelCapacityDetails.get(position).getRegNumber());
        holder.deviceImeiTv.setText(fuelCapacityDetails.get(position).getDeviceImei());
        holder.driverNameTv.setText(fuelCapacityDetails.get(position).getDriverName());
        holder.fuelTankCapacityTv.setText(fuelCapacityDetails.get(position).getFuelCapacity());
        holder.mobileNoTv.setText(fuelCapacityDetails.get(position).getMobile());
        holder.vehicleModelTv.setText(fuelCapacityDetails.get(position).getVehicleModel());
    }

    @Override
    public int getItemCount() {
        return fuelCapacityDetails.size();
    }

    /**
     * Holds the six row views found once at creation; an id missing from item_fuel_capacity_report
     * leaves its field null, and the matching setText then throws a NullPointerException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView vehicleRegNoTv, driverNameTv, mobileNoTv, deviceImeiTv, fuelTankCapacityTv, vehicleModelTv;

        public ViewHolder(View view) {
            super(view);
            vehicleRegNoTv = view.findViewById(R.id.vehicleRegNoTv);
            driverNameTv = view.findViewById(R.id.driverNameTv);
            mobileNoTv = view.findViewById(R.id.mobileNoTv);
            deviceImeiTv = view.findViewById(R.id.deviceImeiTv);
            fuelTankCapacityTv = view.findViewById(R.id.fuelTankCapacityTv);
            vehicleModelTv = view.findViewById(R.id.vehicleModelTv);
        }
    }
}
