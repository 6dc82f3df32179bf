/*
 * Lists vehicles for a chosen date and opens a detail screen when a row is tapped. The adapter is
 * the shared click listener for every row. onClick finds the tapped index through the RecyclerView
 * and starts DailyMovingItemDetailActivity. It passes that vehicle's IMEI, registration number and
 * driver name, plus the list date reformatted by TimeDateUtils.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.DailyMovingItemDetailActivity;
import rallalor.com.vts.adapter_models.DailyMovingActivityList;
import rallalor.com.vts.utils.TimeDateUtils;

public class DailyMovingListAdapter extends RecyclerView.Adapter<DailyMovingListAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<DailyMovingActivityList> dailyMovingVehicleLists;
    private RecyclerView dailyMovingListRv;
    Context context;
    /**
     * The date the list was loaded for. It is stored as given and reformatted only when a row is
     * tapped.
     */
    private String date;

    public DailyMovingListAdapter(ArrayList<DailyMovingActivityList> dailyMovingVehicleLists, RecyclerView dailyMovingListRv, Context context, String date) {
        this.dailyMovingVehicleLists = dailyMovingVehicleLists;
        this.dailyMovingListRv = dailyMovingListRv;
        this.context = context;
        this.date=date;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_moving_vehicle_list2, parent, false);
        // The tapped row is resolved from the view in onClick, so a recycled view needs no new
        // listener.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Shows four fields per row; getDeviceIMei feeds the IMEI view.
        holder.driverNameTv.setText(dailyMovingVehicleLists.get(position).getDriverName());
        holder.vehicleRegNoTv.setText(dailyMovingVehicleLists.get(position).getVehicleRegNo());
        holder.vehicleNameTv.setText(dailyMovingVehicleLists.get(position).getVehicleName());
        holder.deviceImeiTv.setText(dailyMovingVehicleLists.get(position).getDeviceIMei());
    }

    @Override
    public int getItemCount() {
        return dailyMovingVehicleLists.size();
    }

    @Override
    public void onClick(View v) {

        // Maps the tapped view to its data index; tapping the second item gives 1.
        int position = dailyMovingListRv.getChildLayoutPosition(v);

        Intent intent = new Intent(context, DailyMovingItemDetailActivity.class);
        // The extra keys deviceImei, vehicleRegNo, driverName and date must match the keys the
        // detail activity looks up.
        intent.putExtra("deviceImei", dailyMovingVehicleLists.get(position).getDeviceIMei());
        intent.putExtra("vehicleRegNo", dailyMovingVehicleLists.get(position).getVehicleRegNo());
        intent.putExtra("driverName", dailyMovingVehicleLists.get(position).getDriverName());
        // Every row sends the same date, converted with getDateInYYYYMMDD at tap time.
        intent.putExtra("date", TimeDateUtils.getInstance().getDateInYYYYMMDD(date));
        context.startActivity(intent);
    }

    /**
     * Holds the four row TextViews, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView deviceImeiTv;
        TextView driverNameTv;
        TextView vehicleNameTv;
        TextView vehicleRegNoTv;

        public ViewHolder(View itemView) {
            super(itemView);

            deviceImeiTv = itemView.findViewById(R.id.deviceImeiTv);
            driverNameTv = itemView.findViewById(R.id.driverNameTv);
            vehicleNameTv = itemView.findViewById(R.id.vehicleNameTv);
            vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);

        }
    }
}
