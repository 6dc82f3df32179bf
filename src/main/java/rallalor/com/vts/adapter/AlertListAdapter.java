/*
 * Shows a scrollable list of vehicle alerts and opens a detail dialog with a map when a row is
 * tapped. Rows are inflated in onCreateViewHolder, where the adapter makes itself each row's click
 * listener, and filled in onBindViewHolder from the alert list. onClick maps the tapped view back
 * to its list position through the stored RecyclerView, then inflates a dialog, fills its text,
 * and drives a MapView through create and resume, and destroy on dismiss. Both the rows and the
 * dialog go through setAlertTypeIv, so an alert id yields the same icon and text color in both
 * places.
 */
package rallalor.com.vts.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.AlertListModel;

public class AlertListAdapter extends RecyclerView.Adapter<AlertListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, not copied, so the caller's later edits to this list show up once the
     * adapter is notified; getItemCount, binding and clicks all index into it.
     */
    private ArrayList<AlertListModel> allAlertList;
    /**
     * Used only in onClick to turn a tapped row view back into its list position.
     */
    private RecyclerView alertListRv;
    /**
     * Supplies colors for setAlertTypeIv and hosts the detail dialog; onClick casts it to
     * Activity, so it must be one for taps to work.
     */
    private Context context;

    public AlertListAdapter(ArrayList<AlertListModel> allAlertList, RecyclerView alertListRv, Context context) {
        this.allAlertList = allAlertList;
        this.alertListRv = alertListRv;
        this.context = context;
    }

    @NonNull @Override public AlertListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_list, parent, false);
        // One listener, this adapter, is shared by every row, which is why onClick recovers the
        // position from the view instead of capturing it here.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertListAdapter.ViewHolder holder, int position) {

        holder.alertTypeTv.setText(allAlertList.get(position).getAlertType());
        holder.alertDateTimeTv.setText(allAlertList.get(position).getAlertDateTime());
        holder.regNoTv.setText(allAlertList.get(position).getVehicleRegNo());
        // The type text view is passed along because its text color is set together with the icon.
        setAlertTypeIv(allAlertList.get(position).getAlertId(),holder.alertTypeIv,holder.alertTypeTv);

    }



    /**
     * Picks the icon and the alert-type text color from the numeric alert id. Ids 16 and 17 share
     * the battery pair, 13 and 14 share the geofence-enter pair, and any id not listed gets the
     * same pair as 5; for example an id of 17 yields ic_battery_alert with the battery_alert
     * color. Colors are resolved through the stored context.
     */
    private void setAlertTypeIv(int alertId,ImageView ivIcon, TextView tvText)
    {

       switch (alertId)
       {


           case 5:
           {
               ivIcon.setImageResource(R.drawable.ic_mainpower_alert);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.mainpower_alert));
               break;
           }
           case 7:
           {
               ivIcon.setImageResource(R.drawable.ic_overspeed_alert);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.overspeed_alert));
               break;
           }
           case 10:
           {
               ivIcon.setImageResource(R.drawable.ic_tampering_alert);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.tampering_alert));
               break;
           }
           case 16:
           {
               ivIcon.setImageResource(R.drawable.ic_battery_alert);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.battery_alert));
               break;
           }
           case 17:
           {
               ivIcon.setImageResource(R.drawable.ic_battery_alert);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.battery_alert));
               break;
           }
           case 15:
           {
               ivIcon.setImageResource(R.drawable.ic_vehicle_halt);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.vehicle_halt));
               break;
           }
           case 14:
           {
               ivIcon.setImageResource(R.drawable.ic_geofence_enter);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.geofence_enter));
               break;
           }
           case 13:
           {
               ivIcon.setImageResource(R.drawable.ic_geofence_enter);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.geofence_enter));
               break;
           }
           default:
           {
               ivIcon.setImageResource(R.drawable.ic_mainpower_alert);
               tvText.setTextColor(ContextCompat.getColor(context,R.color.mainpower_alert));
               break;
           }
       }
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list, so an empty list shows no rows and onBindViewHolder
        // is not called.
        return allAlertList.size();
    }

    @Override
    public void onClick(View view) {
        // Layout position of the clicked child in the recycler view; it indexes the same list used
        // for binding, so the dialog shows the tapped alert.
        int position = alertListRv.getChildLayoutPosition(view);
        // A new Dialog and a new MapView are built on every tap; nothing is reused between taps.
        Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because setContentView below makes the dialog its container; the
        // next line changes the activity's soft-input mode, which needs the context to be an
        // Activity.
        View dialog = inflater.inflate(R.layout.dialog_alert_details, null, false);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mDialog.setContentView(dialog);
        Window window = mDialog.getWindow();
        // Applied after setContentView so the dialog wraps its content, sits centered and shows
        // over a transparent background.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        TextView vehicleRegNoTv, alertTypeTv, driverName, driverdlno;
        ImageView alertTypeIv;
        vehicleRegNoTv = dialog.findViewById(R.id.vehicleRegNoTv);
        driverName = dialog.findViewById(R.id.driverNameTv);
        driverdlno = dialog.findViewById(R.id.driverDlNo);
        alertTypeTv = dialog.findViewById(R.id.alertTypeTv);
        alertTypeIv = dialog.findViewById(R.id.alertTypeIv);

        vehicleRegNoTv.setText(allAlertList.get(position).getVehicleRegNo());
        // The view with id driverDlNo receives the alert date-time and driverNameTv the device
        // IMEI.
        driverdlno.setText(allAlertList.get(position).getAlertDateTime());
        alertTypeTv.setText(allAlertList.get(position).getAlertType());
        driverName.setText(allAlertList.get(position).getDeviceImei());

        // Copied into locals so the map callback below can capture them.
        double lat = allAlertList.get(position).getLatitude();
        double lng = allAlertList.get(position).getLongitude();
        setAlertTypeIv(allAlertList.get(position).getAlertId(),alertTypeIv,alertTypeTv);

        MapsInitializer.initialize(context);
        MapView mapView = dialog.findViewById(R.id.mapView);
        // The MapView gets its lifecycle calls by hand: onCreate must come before getMapAsync, and
        // onResume lets the map draw while the dialog is open; the dialog's saved-state bundle is
        // passed as its initial state.
        mapView.onCreate(mDialog.onSaveInstanceState());
        mapView.onResume();// needed to get the map to display immediately

        // Runs once the map is ready: centers on the alert's point, drops a marker there, then
        // animates to zoom level 15.
        mapView.getMapAsync(googleMap -> {
            LatLng current_latlng = new LatLng(lat, lng);
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(current_latlng));
            googleMap.addMarker(new MarkerOptions().position(current_latlng));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current_latlng, 15f));
        });


        // The map request is made before show, so the ready callback may arrive after the dialog
        // is already visible.
        mDialog.show();

        // Destroying the map on dismiss closes the lifecycle begun by onCreate above, so each
        // tap's MapView is released with its dialog.
        mDialog.setOnDismissListener(dialog1 -> {
            mapView.onDestroy();
        });


    }

    /**
     * Looks up the row's views once per inflated row so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView alertTypeTv;
        TextView alertDateTimeTv;
        TextView regNoTv;
        ImageView alertTypeIv;
        TextView alertReachedTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            alertTypeIv = itemView.findViewById(R.id.alertTypeIv);
            alertTypeTv = itemView.findViewById(R.id.aletTypeTv);
            alertDateTimeTv = itemView.findViewById(R.id.alertDateTimeTv);
            regNoTv = itemView.findViewById(R.id.regNoTv);

        }
    }
}
