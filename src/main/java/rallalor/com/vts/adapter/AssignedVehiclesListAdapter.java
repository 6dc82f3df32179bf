/*
 * Shows one row per assigned-vehicle trip. Tapping a row asks the server for that trip's stop
 * details and shows them in a dialog. onCreateViewHolder makes the adapter itself every row's
 * click listener, and onClick maps the tapped view back to a list index through the RecyclerView.
 * getStoppages then opens a blocking progress dialog and posts the trip id. The reply arrives
 * through onTaskCompleted or onError, and both close the progress dialog held in the shared field,
 * so getStoppages must run before either callback.
 */
package rallalor.com.vts.adapter;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_TRIP_STOP_DETAILS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.fragments.AssignedVehiclesStoppageDialog;
import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.model.AssignedVehiclesList;
import rallalor.com.vts.model.assigned_vehicle_stoppage_details.AssignedVehilceStoppagesDetails;
import rallalor.com.vts.model.assigned_vehicle_stoppage_details.StopData;
import rallalor.com.vts.utils.ShowVolleyError;
import rallalor.com.vts.utils.VolleyRequester;

/**
 * One instance handles the row tap, the outgoing request and its result, because it is both the
 * click listener and the request callback.
 */
public class AssignedVehiclesListAdapter extends RecyclerView.Adapter<AssignedVehiclesListAdapter.ViewHolder> implements View.OnClickListener, AsyncTaskCompleteListener {

    /**
     * The backing rows, read by index both when binding and when resolving a tap.
     */
    private ArrayList<AssignedVehiclesList> assignedVehiclesLists;
    /**
     * Needed to turn a clicked row view into its layout position in onClick.
     */
    private RecyclerView allVehicleListRv;
    private Context context;
    /**
     * Owns the stoppage dialog. The context field builds the progress dialog, the toast and the
     * request.
     */
    private Activity activity;
    /**
     * A new dialog is created on each tap, and the callbacks close whichever one was created last.
     */
    private ProgressDialog progressDialog;

    public AssignedVehiclesListAdapter(ArrayList<AssignedVehiclesList> assignedVehiclesLists, RecyclerView allVehicleListRv, Context context, Activity activity) {
        this.assignedVehiclesLists = assignedVehiclesLists;
        this.allVehicleListRv = allVehicleListRv;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assigned_vehicle, parent, false);
        // One listener serves every row. The row is found from the view at click time rather than
        // captured here, so recycled views need no new listener.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.vehicleNameTv.setText(assignedVehiclesLists.get(position).getVehicleName());
        holder.vehicleModelTv.setText(assignedVehiclesLists.get(position).getRegNo());
        holder.deviceImeiTv.setText(assignedVehiclesLists.get(position).getDeviceImei());
        holder.driverNameTv.setText(assignedVehiclesLists.get(position).getDriverName());
        holder.mobileNoTv.setText(assignedVehiclesLists.get(position).getDriverMob());
        holder.tripTypeTv.setText(assignedVehiclesLists.get(position).getTripFlag());
        holder.scheduleDateTv.setText(assignedVehiclesLists.get(position).getScheduleDate());
        holder.tripStartDateTv.setText(assignedVehiclesLists.get(position).getTripStartDate());
        holder.tripEndDateTv.setText(assignedVehiclesLists.get(position).getTripEndDate());
    }

    @Override
    public int getItemCount() {
        return assignedVehiclesLists.size();
    }

    @Override
    public void onClick(View v) {

        // getChildLayoutPosition gives the row's index in the adapter's data. For example, tapping
        // the third item yields 2, which indexes assignedVehiclesLists directly.
        int position = allVehicleListRv.getChildLayoutPosition(v);
        getStoppages(assignedVehiclesLists.get(position).getTripId());
    }

    /**
     * Shows the progress dialog, then builds a POST with trip_id as its only parameter. It passes
     * this adapter as listener and GET_TRIP_STOP_DETAILS as the code that onTaskCompleted checks.
     */
    private void getStoppages(long tripId) {

        progressDialog = new ProgressDialog(context, R.style.TransparentProgressDialog);
        // Not cancelable, so the user cannot dismiss it and tap another row while the request is
        // pending; only the callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> request_map = new HashMap<>();
        // The id travels as text, so a tripId of 42 is sent as "42".
        request_map.put("trip_id", String.valueOf(tripId));
        new VolleyRequester(context, Request.Method.POST, "http://tracker.example:8080/VtsGpsTracker/getTripStopDetails", this, request_map, GET_TRIP_STOP_DETAILS);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Context context) {

        progressDialog.cancel();

        if (serviceCode == GET_TRIP_STOP_DETAILS) {

            Gson gson = new Gson();
            AssignedVehilceStoppagesDetails assignedVehilceStoppagesDetails = gson.fromJson(response, AssignedVehilceStoppagesDetails.class);
            List<StopData> stopDataList = assignedVehilceStoppagesDetails.getData();

            // A null list and an empty list both fall to the toast branch, so the dialog never
            // opens without stops.
            if (stopDataList != null && stopDataList.size() > 0) {

                AssignedVehicleStopDetailsAdapter stopDetailsAdapter = new AssignedVehicleStopDetailsAdapter(stopDataList, context);
                // The dialog gets the stored activity as its owner and the stop adapter to fill
                // its list.
                AssignedVehiclesStoppageDialog assignedVehiclesStoppageDialog = new AssignedVehiclesStoppageDialog(activity, stopDetailsAdapter);
                assignedVehiclesStoppageDialog.show();
            } else {
                Toast.makeText(context, "Stoppage Data not available !!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(context, error);
        if (progressDialog.isShowing())
            progressDialog.cancel();
    }

    /**
     * Caches the nine row TextViews, looked up once per inflated row, so binding does no view
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView vehicleNameTv;
        TextView vehicleModelTv;
        TextView deviceImeiTv;
        TextView driverNameTv;
        TextView mobileNoTv;
        TextView tripTypeTv;
        TextView scheduleDateTv;
        TextView tripStartDateTv;
        TextView tripEndDateTv;

        ViewHolder(View itemView) {
            super(itemView);

            vehicleNameTv = itemView.findViewById(R.id.vehicleNameTv);
            vehicleModelTv = itemView.findViewById(R.id.vehicleModelTv);
            deviceImeiTv = itemView.findViewById(R.id.deviceImeiTv);
            driverNameTv = itemView.findViewById(R.id.driverNameTv);
            mobileNoTv = itemView.findViewById(R.id.mobileNoTv);
            tripTypeTv = itemView.findViewById(R.id.tripTypeTv);
            scheduleDateTv = itemView.findViewById(R.id.scheduleDateTv);
            tripStartDateTv = itemView.findViewById(R.id.tripStartDateTv);
            tripEndDateTv = itemView.findViewById(R.id.tripEndDateTv);
        }
    }
}
