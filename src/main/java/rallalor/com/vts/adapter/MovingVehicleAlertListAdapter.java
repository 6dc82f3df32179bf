/*
 * Lists vehicle alerts in a RecyclerView and, when a row is tapped, opens a dialog with the
 * alert's details and a map marker. onBindViewHolder fills each row from the Datum at its position
 * and picks an icon through setAlertTypeIv, which the dialog also uses. onClick finds the tapped
 * position through alertListRv and builds the dialog from dialog_alert_details. It then turns the
 * alert's address string into coordinates with CommonUtils and drives the dialog's MapView
 * lifecycle by hand until dismissal. The constructor's context must be an Activity, because
 * onClick casts it to one.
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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.model.Datum;
import rallalor.com.vts.utils.CommonUtils;

public class MovingVehicleAlertListAdapter extends RecyclerView.Adapter<MovingVehicleAlertListAdapter.ViewHolder>
        implements View.OnClickListener {
    private ArrayList<Datum> datumArrayList;
   private RecyclerView alertListRv;
    private Context context;

    public MovingVehicleAlertListAdapter(ArrayList<Datum> datumArrayList,
                                         RecyclerView alertListRv,
                                         Context context){
        this.datumArrayList=datumArrayList;
        this.alertListRv=alertListRv;
        this.context=context;
    }

    @NonNull
    @Override
    public MovingVehicleAlertListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_trip_alert_list, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovingVehicleAlertListAdapter.ViewHolder holder, int position) {
holder.alertDateTimeTv.setText(datumArrayList.get(position).getLogTime());
        holder.regNoTv.setText(datumArrayList.get(position).getRegistrationNumber());
         // The alert type code is read once for the icon set at the end, while the type text view
         // shows the trip type instead.
         int alertType =
                 datumArrayList.get(position).getAlertType();
        holder.alertTypeTv.setText(
                datumArrayList.get(position).getTripType()
        );
        holder.stoppageNameTv.setText(datumArrayList.get(position).getWhName() );
        holder.scheduleDateTv.setText(datumArrayList.get(position).getScheduledate());
        holder.alertMessage.setText(datumArrayList.get(position).getAlertName());
        setAlertTypeIv(alertType, holder.alertTypeIv);
    }



    /**
     * Maps an alert type code to an icon. Codes 13 and 14 share one icon, as do 16 and 17, while
     * 5, 7, 10 and 15 each have their own. Any other code gets the same icon as 5, so every call
     * sets some image. Both the list rows and the details dialog go through here.
     */
    private void setAlertTypeIv(int alertType, ImageView imageView) {
        switch (alertType) {
            case 14:
                imageView.setImageResource(R.drawable.ic_geofence_enter);
                break;
            case 13:
                imageView.setImageResource(R.drawable.ic_geofence_enter);
                break;
            case 5:
                imageView.setImageResource(R.drawable.ic_mainpower_alert);
                break;
            case 7:
                imageView.setImageResource(R.drawable.ic_overspeed_alert);
                break;
            case 10:
                imageView.setImageResource(R.drawable.ic_tampering_alert);
                break;
            case 15:
                imageView.setImageResource(R.drawable.ic_vehicle_halt);
                break;
            case 17:
                imageView.setImageResource(R.drawable.ic_battery_alert);
                break;
            case 16:
                imageView.setImageResource(R.drawable.ic_battery_alert);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_mainpower_alert);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datumArrayList.size();
    }

    @Override
    public void onClick(View v) {
        // The view's layout position indexes datumArrayList, so alertListRv must be the
        // RecyclerView showing this adapter.
        int position = alertListRv.getChildLayoutPosition(v);
        final Dialog dialog = new Dialog(context);
        // The title bar is removed before setContentView, because window features must be
        // requested before any content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the size comes from the dialog window settings below. The
        // statement that follows casts context to Activity and fails with a ClassCastException for
        // any other context.
        View addView = li.inflate(R.layout.dialog_alert_details, null, false);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(addView);
        Window window = dialog.getWindow();
        // Set after setContentView so that the window wraps the inflated layout, sits centred, and
        // has a transparent backing.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);

        TextView dialogRegNoTv = addView.findViewById(R.id.vehicleRegNoTv);
        TextView dialogDriverNameTv = addView.findViewById(R.id.driverNameTv);
        TextView dialogDriverDlNoTv = addView.findViewById(R.id.driverDlNo);
        TextView dialogAlertTypeTv = addView.findViewById(R.id.alertTypeTv);
        ImageView dialogAlertTypeIv = addView.findViewById(R.id.alertTypeIv);
        dialogAlertTypeTv.setVisibility(View.GONE);
        dialogAlertTypeIv.setVisibility(View.GONE);

        dialogRegNoTv.setText(datumArrayList.get(position).getRegistrationNumber());
        dialogDriverDlNoTv.setText(datumArrayList.get(position).getLogTime());
        dialogDriverNameTv.setText(datumArrayList.get(position).getImei());
        setAlertTypeIv(datumArrayList.get(position).getAlertType(), dialogAlertTypeIv);
        String address = datumArrayList.get(position).getAddress();
        // Coordinates default to 0.0. They are replaced only when the address is a valid string
        // containing a comma and CommonUtils.getLatLngFromString returns a LatLng. In every other
        // case the map is centred and marked at latitude 0, longitude 0.
        double latitude = 0.0;
        double longitude = 0.0;
        if (CommonUtils.isValidString(address) && address.contains(",")) {
            LatLng latLng = CommonUtils.getLatLngFromString(address);
            if (latLng != null) {
                latitude = latLng.latitude;
                longitude = latLng.longitude;
            }
        }
        // The Maps library is initialised before the MapView is used, so CameraUpdateFactory and
        // MarkerOptions are usable when onMapReady runs.
        MapsInitializer.initialize(context);
        MapView dialogMapView = addView.findViewById(R.id.mapView);
        // A MapView hosted outside a fragment needs its lifecycle forwarded by hand: onCreate with
        // the dialog's saved-state bundle, then onResume so the map starts rendering, and
        // onDestroy when the dialog is dismissed.
        dialogMapView.onCreate(dialog.onSaveInstanceState());
        dialogMapView.onResume();
        double finalLatitude = latitude;
        double finalLongitude = longitude;
        dialogMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Centres the camera on the point, adds a marker there, then animates the camera
                // to zoom level 15 on the same point.
                LatLng latLng = new LatLng(finalLatitude, finalLongitude);
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                googleMap.addMarker(markerOptions);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        });
        dialog.show();
        // Each tap builds a new dialog and MapView, and destroying the MapView on dismiss releases
        // the map that dialog created.
        dialog.setOnDismissListener(dialog1 -> dialogMapView.onDestroy());
    }



    /**
     * Caches the row's icon and six TextViews, which are looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView alertTypeIv;
        TextView alertTypeTv;
        TextView scheduleDateTv;
        TextView stoppageNameTv;
        TextView alertMessage;
        TextView alertDateTimeTv;
        TextView regNoTv;
        ViewHolder(View itemView) {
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
