/*
 * Shows past trips in a list, one row per trip, with start and end dates, times and addresses plus
 * the driverDlNo value. The adapter listens for clicks on every row. A click opens
 * TripHistoryDetailsActivity with that trip's polyline, addresses, vehicle registration, dates and
 * times as intent extras.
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
import rallalor.com.vts.activities.TripHistoryDetailsActivity;
import rallalor.com.vts.adapter_models.TripHistoryModel;

public class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference; rows and clicks both index this list directly.
     */
    private ArrayList<TripHistoryModel> tripHistories;
    private RecyclerView recyclerView;
    private Context context;

    public TripHistoryAdapter(ArrayList<TripHistoryModel> tripHistories, RecyclerView recyclerView, Context context) {
        this.tripHistories = tripHistories;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trip_history, parent, false);
        // A single listener covers every row, and onClick recovers the position from the clicked
        // view.
        view.setOnClickListener(this);
        return new TripHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripHistoryAdapter.ViewHolder holder, int position) {
        // Each field comes straight from the model's getter with no formatting.
        holder.startDate.setText(tripHistories.get(position).getStartDate());
        holder.startTime.setText(tripHistories.get(position).getStartTime());
        holder.endDate.setText(tripHistories.get(position).getEndDate());
        holder.endTime.setText(tripHistories.get(position).getEndTime());
        holder.startAddress.setText(tripHistories.get(position).getStartAddress());
        holder.endAddress.setText(tripHistories.get(position).getEndAddress());
        holder.driverDlNo.setText(tripHistories.get(position).getDriverDlNo());
    }

    @Override
    public int getItemCount() {
        return tripHistories.size();
    }

    @Override
    public void onClick(View v) {
        // The layout position doubles as the list index, which holds only while no adapter update
        // is waiting to be laid out.
        int viewPos = recyclerView.getChildLayoutPosition(v);
        Intent i = new Intent(context, TripHistoryDetailsActivity.class);
        i.putExtra("poly", tripHistories.get(viewPos).getPolyline());
        i.putExtra("start", tripHistories.get(viewPos).getStartAddress());
        i.putExtra("end", tripHistories.get(viewPos).getEndAddress());
        i.putExtra("vehicleRegNo", tripHistories.get(viewPos).getVehicleRegNo());
        i.putExtra("startDate", tripHistories.get(viewPos).getStartDate());
        i.putExtra("endDate", tripHistories.get(viewPos).getEndDate());
        i.putExtra("startTime", tripHistories.get(viewPos).getStartTime());
        i.putExtra("endTime", tripHistories.get(viewPos).getEndTime());
        // The vehicleName extra is filled from getDriverDlNo, so the details screen receives the
        // same value shown in the driverDlNo row field.
        i.putExtra("vehicleName", tripHistories.get(viewPos).getDriverDlNo());
        // The stored context starts the activity, so it has to be an Activity; an application
        // context would need FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(i);
    }

    /**
     * Static, so holders keep only their views and hold no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView startDate, startTime, endDate, endTime, startAddress, endAddress, driverDlNo;

        ViewHolder(View view) {
            super(view);
            startDate = view.findViewById(R.id.startDateTv);
            startTime = view.findViewById(R.id.startTimeTv);
            endDate = view.findViewById(R.id.endDateTv);
            endTime = view.findViewById(R.id.endTimeTv);
            startAddress = view.findViewById(R.id.startAddressTv);
            endAddress = view.findViewById(R.id.endAddressTv);
            driverDlNo = view.findViewById(R.id.driverDlNo);
        }
    }
}
