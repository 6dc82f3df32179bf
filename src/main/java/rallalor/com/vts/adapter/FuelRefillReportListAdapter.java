/*
 * Shows fuel refill report rows: each FuelDetail in the supplied list fills seven text views of
 * one inflated row, with no click handling. Rows are bound by adapter position straight from the
 * list, so its size and order define what appears.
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
import rallalor.com.vts.model.FuelDetail;

public class FuelRefillReportListAdapter extends RecyclerView.Adapter<FuelRefillReportListAdapter.ViewHolder> {

    private final RecyclerView fuelRefillReportRv;
    private final ArrayList<FuelDetail> fuelDetailArrayList;
    private final Context context;

    public FuelRefillReportListAdapter(Context context,
                                       ArrayList<FuelDetail> fuelDetailArrayList,
                                       RecyclerView fuelRefillReportRv) {
        this.context = context;
        this.fuelDetailArrayList = fuelDetailArrayList;
        this.fuelRefillReportRv = fuelRefillReportRv;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fuel_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every value is taken from the entry at the adapter position, so the list must still hold
        // that index when binding runs.
        holder.driverNameTv.setText(fuelDetailArrayList.get(position).getDriverName());
        holder.vehicleRegNoTv.setText(fuelDetailArrayList.get(position).getVehicleNo());
        holder.driverMobileTv.setText(fuelDetailArrayList.get(position).getDriverMobile());
        holder.vehicleModelTv.setText(fuelDetailArrayList.get(position).getVehicleModel());
        // The log time, refilled amount and fuel consumed before the refill are wrapped in
        // String.valueOf; a numeric value passed straight to setText(int) would be read as a
        // string resource id rather than shown as text.
        holder.refilledDate.setText(String.valueOf(fuelDetailArrayList.get(position).getLogTime()));
        holder.refilledFuelAmountTv.setText(String.valueOf(fuelDetailArrayList.get(position).getRefilledFuel()));
        holder.consumedFuelAmountTv.setText(String.valueOf(fuelDetailArrayList.get(position).getFuelConsumedBefore()));
    }

    @Override
    public int getItemCount() {
        return fuelDetailArrayList.size();
    }

    /**
     * Seven row views looked up once per inflated row; an id missing from item_fuel_report_list
     * leaves its field null, and the matching setText then throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView vehicleRegNoTv, driverNameTv, refilledFuelAmountTv, driverMobileTv, vehicleModelTv, refilledDate, consumedFuelAmountTv;

        public ViewHolder(View view) {
            super(view);
            vehicleRegNoTv = view.findViewById(R.id.vehicleRegNoTv);
            driverNameTv = view.findViewById(R.id.driverNameTv);
            refilledFuelAmountTv = view.findViewById(R.id.refilledFuelAmountTv);
            driverMobileTv = view.findViewById(R.id.driverMobileTv);
            vehicleModelTv = view.findViewById(R.id.vehicleModelTv);
            refilledDate = view.findViewById(R.id.refilledDate);
            consumedFuelAmountTv = view.findViewById(R.id.consumedFuelAmountTv);
        }
    }
}
