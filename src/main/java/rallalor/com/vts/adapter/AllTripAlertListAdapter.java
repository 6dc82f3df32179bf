/*
 * Lists trip alerts with vehicle, trip type, stop name, schedule date and alert message, and opens
 * a map dialog for the tapped alert. The adapter registers itself as every row's click listener,
 * so onClick recovers the position from the RecyclerView and reads the matching TripAlertData. The
 * location is parsed from the alert's address string through CommonUtils, falling back to (0, 0)
 * when nothing usable comes back. The dialog's MapView is created and resumed when it opens and
 * destroyed when it is dismissed. Icons come from setAlertTypeIv, which changes only the image.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.model.TripAlertData;
import rallalor.com.vts.utils.CommonUtils;

public class AllTripAlertListAdapter extends RecyclerView.Adapter<AllTripAlertListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference; getItemCount, binding and the click path all index into it.
     */
    private List<TripAlertData> tripAlertDataList;
    /**
     * Used only to map a tapped row view back to its adapter position.
     */
    private RecyclerView alertListRv;
    /**
     * Hosts the dialog and is cast to Activity in onClick, so it must be one.
     */
    private Context context;

    public AllTripAlertListAdapter(List<TripAlertData> tripAlertDataList, RecyclerView alertListRv, Context context) {
        this.tripAlertDataList = tripAlertDataList;
        this.alertListRv = alertListRv;
        this.context = context;
    }

    @NonNull @Override public AllTripAlertListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_trip_alert_list, parent, false);
        // Every row shares this adapter as click listener, so the position is worked out at click
        // time.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllTripAlertListAdapter.ViewHolder holder, int position) {

        holder.alertDateTimeTv.setText(tripAlertDataList.get(position).getLogTime());
        holder.regNoTv.setText(tripAlertDataList.get(position).getRegistrationNumber());
        // Read once and used only to choose the icon; the type text view shows the trip type
        // instead.
        int alertType = tripAlertDataList.get(position).getAlertType();
        holder.alertTypeTv.setText(tripAlertDataList.get(position).getTripType());
        holder.stoppageNameTv.setText(tripAlertDataList.get(position).getWhName());
        holder.scheduleDateTv.setText(tripAlertDataList.get(position).getScheduledate());
        holder.alertMessage.setText(tripAlertDataList.get(position).getAlertName());
        setAlertTypeIv(alertType,holder.alertTypeIv);

    }

    /**
     * Maps a numeric alert id to a drawable, leaving text colors untouched. Ids 16 and 17 share
     * the battery icon, 13 and 14 the geofence-enter icon, and unlisted ids fall back to the icon
     * used for 5; for example an id of 13 shows ic_geofence_enter.
     */
    private void setAlertTypeIv(int alertId,ImageView ivIcon)
    {
       switch (alertId)
       {
           case 5:
           {
               ivIcon.setImageResource(R.drawable.ic_mainpower_alert);
               break;
           }
           case 7:
           {
               ivIcon.setImageResource(R.drawable.ic_overspeed_alert);
               break;
           }
           case 10:
           {
               ivIcon.setImageResource(R.drawable.ic_tampering_alert);
               break;
           }
           case 16:
           {
               ivIcon.setImageResource(R.drawable.ic_battery_alert);
               break;
           }
           case 17:
           {
               ivIcon.setImageResource(R.drawable.ic_battery_alert);
               break;
           }
           case 15:
           {
               ivIcon.setImageResource(R.drawable.ic_vehicle_halt);
               break;
           }
           case 14:
           {
               ivIcon.setImageResource(R.drawable.ic_geofence_enter);
               break;
           }
           case 13:
           {
               ivIcon.setImageResource(R.drawable.ic_geofence_enter);
               break;
           }
           default:
           {
               ivIcon.setImageResource(R.drawable.ic_mainpower_alert);
               break;
           }
       }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no binding or clicks happen.
        return tripAlertDataList.size();
    }

    @Override
    public void onClick(View view) {
        // The position indexes tripAlertDataList, matching what onBindViewHolder used for the same
        // row.
        int position = alertListRv.getChildLayoutPosition(view);
        Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed since setContentView below attaches the view to the dialog; the
        // following line casts the context to Activity to set its soft-input mode.
        View dialog = inflater.inflate(R.layout.dialog_alert_details, null, false);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mDialog.setContentView(dialog);
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        TextView vehicleRegNoTv, alertTypeTv, imei, driverdlno;
        ImageView alertTypeIv;
        vehicleRegNoTv = dialog.findViewById(R.id.vehicleRegNoTv);
        // The view with id driverNameTv is filled with the IMEI and driverDlNo with the log time.
        imei = dialog.findViewById(R.id.driverNameTv);
        driverdlno = dialog.findViewById(R.id.driverDlNo);
        alertTypeTv = dialog.findViewById(R.id.alertTypeTv);
        alertTypeIv = dialog.findViewById(R.id.alertTypeIv);

        vehicleRegNoTv.setText(tripAlertDataList.get(position).getRegistrationNumber());
        driverdlno.setText(tripAlertDataList.get(position).getLogTime());
        alertTypeTv.setText(tripAlertDataList.get(position).getTripType());
        imei.setText(tripAlertDataList.get(position).getImei());
        // The address string is parsed into coordinates; a null result leaves lat and lng at 0, so
        // the map then centers on (0, 0).
        LatLng latLng = CommonUtils.getLatLngFromString(tripAlertDataList.get(position).getAddress());
        double lat=0,lng=0;
        // Any exception while reading the coordinates is printed and the 0 defaults stay in place.
        try {
            if (latLng != null) {
                lat = latLng.latitude;
                lng = latLng.longitude;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        setAlertTypeIv(tripAlertDataList.get(position).getAlertType(),alertTypeIv);

        MapsInitializer.initialize(context);
        MapView mapView = dialog.findViewById(R.id.mapView);
        // onCreate must run before getMapAsync, and onResume lets the map draw while the dialog is
        // up; the dialog's saved-state bundle is passed as the map's initial state.
        mapView.onCreate(mDialog.onSaveInstanceState());
        mapView.onResume();// needed to get the map to display immediately

        // Copies are needed because lat and lng are reassigned above, and a lambda may only
        // capture effectively final locals.
        double finalLat = lat;
        double finalLng = lng;
        // When the map is ready it centers on the point, adds a marker, then animates to zoom 15;
        // with the fallback that point is (0, 0).
        mapView.getMapAsync(googleMap -> {
            LatLng current_latlng = new LatLng(finalLat, finalLng);
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(current_latlng));
            googleMap.addMarker(new MarkerOptions().position(current_latlng));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current_latlng, 15f));
        });


        mDialog.show();

        // Ends the MapView lifecycle started above once the dialog closes, so each tap's map goes
        // away with its dialog.
        mDialog.setOnDismissListener(dialog1 -> {
            mapView.onDestroy();
        });


    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView alertTypeTv;
        TextView alertDateTimeTv;
        TextView regNoTv;
        ImageView alertTypeIv;
        TextView scheduleDateTv;
        TextView stoppageNameTv;
        TextView alertMessage;


        ViewHolder(@NonNull View itemView) {
            super(itemView);

            alertTypeIv = itemView.findViewById(R.id.alertTypeIv);
            alertTypeTv = itemView.findViewById(R.id.alertTypeTv);
            scheduleDateTv = itemView.findViewById(R.id.scheduleDateTv);
            stoppageNameTv = itemView.findViewById(R.id.stoppageNameTv);
            alertMessage = itemView.findViewById(R.id.alertMessage);
            alertDateTimeTv = itemView.findViewById(R.id.alertDateTimeTv);
            regNoTv = itemView.findViewById(R.id.regNoTv);

        }
    }
}
