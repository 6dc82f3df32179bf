/*
 * Lists trip alerts, one row per alert, showing its name, log time, route and warehouse with an
 * icon chosen from the numeric alert type. The adapter is the click listener of every row view. A
 * click finds the row's position in the RecyclerView, reads that alert, and opens
 * CompareTripPlanRoutesActivity with the schedule date, the company id from
 * SharedPreferenceHelper, the trip id and a date parsed from the log time.
 */
package rallalor.com.vts.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.CompareTripPlanRoutesActivity;
import rallalor.com.vts.model.TripAlertData;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;

public class TripAlertListAdapter extends RecyclerView.Adapter<TripAlertListAdapter.ViewHolder> implements View.OnClickListener {
    private List<TripAlertData> tripAlertData;
    private RecyclerView recyclerView;
    private Activity activity;

    public TripAlertListAdapter(List<TripAlertData> tripAlertData, RecyclerView recyclerView, Activity activity) {
        this.tripAlertData = tripAlertData;
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trip_alert_list, parent, false);
        // One listener object serves every row, so onClick has to recover which row was clicked
        // from the view itself.
        view.setOnClickListener(this);
        return new TripAlertListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripAlertListAdapter.ViewHolder holder, int position) {
        holder.alertTypeTv.setText(tripAlertData.get(position).getAlertName());
        holder.alertLoginTime.setText(tripAlertData.get(position).getLogTime());
        holder.alertRouteName.setText(tripAlertData.get(position).getRouteName());
        holder.alertWhareHouseName.setText(tripAlertData.get(position).getWhName());
        // The icon depends only on getAlertType; setAlertTypeIv holds the mapping.
        setAlertTypeIv(tripAlertData.get(position).getAlertType(), holder.alertTypeIconView);
    }

    @Override
    public int getItemCount() {
        return tripAlertData.size();
    }

    @Override
    public void onClick(View view) {
        // The layout position is used directly as the list index, so it matches the data only
        // while no adapter change is waiting to be laid out.
        int viewPos = recyclerView.getChildLayoutPosition(view);
        String imei = tripAlertData.get(viewPos).getImei();
        // The row's context is cast to AppCompatActivity, so the list must be inflated inside an
        // AppCompatActivity or this cast throws ClassCastException.
        AppCompatActivity context = (AppCompatActivity) view.getContext();
        Intent i = new Intent(context, CompareTripPlanRoutesActivity.class);
        i.putExtra("tripAlert", true);
        i.putExtra("scheduleDate", tripAlertData.get(viewPos).getScheduledate());
        i.putExtra("companyId", SharedPreferenceHelper.getInstance().getCompanyId());
        // The trip id is sent as a String, and tripDate carries the log time after
        // CommonUtils.parseIntoDate.
        i.putExtra("tripId", String.valueOf(tripAlertData.get(viewPos).getTripId()));
        i.putExtra("tripDate", CommonUtils.parseIntoDate(tripAlertData.get(viewPos).getLogTime()));
        context.startActivity(i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView alertTypeTv;
        TextView alertLoginTime;
        TextView alertRouteName;
        ImageView alertTypeIconView;
        TextView alertWhareHouseName;

        ViewHolder(View view) {
            super(view);
            alertTypeIconView = view.findViewById(R.id.alertTypeIv);
            alertTypeTv = view.findViewById(R.id.textView1);
            alertLoginTime = view.findViewById(R.id.textView2);
            alertRouteName = view.findViewById(R.id.textView129);
            alertWhareHouseName = view.findViewById(R.id.textView130);
        }
    }

    /**
     * Code 5 and any code not listed share the main power icon, 13 and 14 share the geofence enter
     * icon, 16 and 17 share the battery icon, and 7, 10 and 15 each have their own icon; for
     * example, code 99 falls to default and shows the main power icon.
     */
    private void setAlertTypeIv(int alertType, ImageView imageView) {
        switch (alertType) {
            case 5:
                imageView.setImageResource(R.drawable.ic_mainpower_alert);
                break;
            case 7:
                imageView.setImageResource(R.drawable.ic_overspeed_alert);
                break;
            case 10:
                imageView.setImageResource(R.drawable.ic_tampering_alert);
                break;
            case 13:
                imageView.setImageResource(R.drawable.ic_geofence_enter);
                break;
            case 14:
                imageView.setImageResource(R.drawable.ic_geofence_enter);
                break;
            case 15:
                imageView.setImageResource(R.drawable.ic_vehicle_halt);
                break;
            case 16:
                imageView.setImageResource(R.drawable.ic_battery_alert);
                break;
            case 17:
                imageView.setImageResource(R.drawable.ic_battery_alert);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_mainpower_alert);
                break;
        }
    }
}
