/*
 * Shows daily fuel consumption report rows in a RecyclerView, one per DailyFuelConsumptionDataList
 * entry. onCreateViewHolder inflates a row, and its ViewHolder caches nine text views.
 * onBindViewHolder then writes the entry's date, driver, mobile number, vehicle, day-start and
 * day-end fuel, and refilled and consumed amounts into those views. getItemCount is the size of
 * the list given to the constructor.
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
import rallalor.com.vts.model.DailyFuelConsumptionDataList;

public class DialyFuelConsumptionReportAdapter extends RecyclerView.Adapter<DialyFuelConsumptionReportAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<DailyFuelConsumptionDataList> dailyFuelConsumptionDataLists;
    private final RecyclerView fuelConsumptionReportRv;

    /**
     * The list is stored as given, not copied, so later edits by the caller show up only after a
     * notify call.
     */
    public DialyFuelConsumptionReportAdapter(Context context, ArrayList<DailyFuelConsumptionDataList> dailyFuelConsumptionDataLists, RecyclerView fuelConsumptionReportRv) {
        this.context = context;
        this.dailyFuelConsumptionDataLists = dailyFuelConsumptionDataLists;
        this.fuelConsumptionReportRv = fuelConsumptionReportRv;
    }

    @NonNull
    @Override
    public DialyFuelConsumptionReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuel_consumption_report_list, parent, false);
        return new DialyFuelConsumptionReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialyFuelConsumptionReportAdapter.ViewHolder holder, int position) {
        holder.dateTv.setText(dailyFuelConsumptionDataLists.get(position).getDate());
        holder.driverNameTv.setText(dailyFuelConsumptionDataLists.get(position).getDriverName());
        // The fuel values pass through String.valueOf so that setText gets text. If a getter
        // returns an int, passing it straight to setText would make Android look it up as a string
        // resource id. If a getter returns a boxed value that is null, the row shows the text
        // null.
        holder.fuelAtDayEndTv.setText(String.valueOf(dailyFuelConsumptionDataLists.get(position).getFuelAtDayend()));
        holder.fuelAtDayStartTv.setText(String.valueOf(dailyFuelConsumptionDataLists.get(position).getFuelAtDaystart()));
        holder.mobileNoTv.setText(dailyFuelConsumptionDataLists.get(position).getDriverMobile());
        holder.totalFuelConsumedTv.setText(String.valueOf(dailyFuelConsumptionDataLists.get(position).getTotalFuelConsumed()));
        holder.totalFuelRefilledTv.setText(String.valueOf(dailyFuelConsumptionDataLists.get(position).getTotalFuelRefilled()));
        holder.vehicleModelTv.setText(dailyFuelConsumptionDataLists.get(position).getVehicleModel());
        holder.vehicleRegNoTv.setText(dailyFuelConsumptionDataLists.get(position).getRegistrationNumber());
    }

    @Override
    public int getItemCount() {
        return dailyFuelConsumptionDataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView vehicleRegNoTv, driverNameTv, mobileNoTv, vehicleModelTv, dateTv, fuelAtDayStartTv, fuelAtDayEndTv, totalFuelRefilledTv,
                totalFuelConsumedTv;

        /**
         * Each lookup runs once per inflated row, and bound rows reuse these references.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);
            driverNameTv = itemView.findViewById(R.id.driverNameTv);
            mobileNoTv = itemView.findViewById(R.id.mobileNoTv);
            vehicleModelTv = itemView.findViewById(R.id.vehicleModelTv);
            dateTv = itemView.findViewById(R.id.dateTv);
            fuelAtDayStartTv = itemView.findViewById(R.id.fuelAtDayStartTv);
            fuelAtDayEndTv = itemView.findViewById(R.id.fuelAtDayEndTv);
            totalFuelRefilledTv = itemView.findViewById(R.id.totalFuelRefilledTv);
            totalFuelConsumedTv = itemView.findViewById(R.id.totalFuelConsumedTv);
        }
    }
}
