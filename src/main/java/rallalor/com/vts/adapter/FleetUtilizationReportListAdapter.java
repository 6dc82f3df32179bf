/*
 * Lists fleet utilization report rows in a RecyclerView and handles taps on them. Each row is
 * bound from a FleetUtilizationReportModel, and that model is also stored as the tag of the row
 * container and of the trips and halts count views, with the adapter as their single click
 * listener. onClick routes by view id. Tapping the row opens a centred detail dialog filled from
 * the tagged model. Tapping the trips or halts count hands the model to the
 * FleetUtilItemClickListener, with true for trips and false for halts. The context must be an
 * Activity, because the dialog code casts it to one.
 */
package rallalor.com.vts.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.FleetUtilizationReportModel;
import rallalor.com.vts.interfaces.FleetUtilItemClickListener;

public class FleetUtilizationReportListAdapter extends RecyclerView.Adapter<FleetUtilizationReportListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Receives the tapped row's model when its trips or halts count is tapped.
     */
    FleetUtilItemClickListener fleetUtilItemClickListener;
    private Context context;
    /**
     * Backing data; its order is the row order and its size is the row count.
     */
    private ArrayList<FleetUtilizationReportModel> utilizationReportModels;
    private RecyclerView fleetUtilizationListRv;

    /**
     * Constructor for FleetUtilizationReportListAdapter
     *
     * @param context                     Context of an activity
     * @param utilizationReportModels     FleetUtilizationReportModel
     * @param fleetUtilizationListRv      RecyclerView
     * @param fleetUtilItemClickListener  FleetUtilItemClickListener
     */
    public FleetUtilizationReportListAdapter(Context context, ArrayList<FleetUtilizationReportModel> utilizationReportModels, RecyclerView fleetUtilizationListRv, FleetUtilItemClickListener fleetUtilItemClickListener) {
        this.context = context;
        this.utilizationReportModels = utilizationReportModels;
        this.fleetUtilizationListRv = fleetUtilizationListRv;
        this.fleetUtilItemClickListener = fleetUtilItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fleetutilization_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.vehicleRegNoTv.setText(utilizationReportModels.get(position).getVehicleRegNo());
        holder.dateTimeTv.setText(utilizationReportModels.get(position).getDate());
        holder.driverNameTv.setText(utilizationReportModels.get(position).getDriverName());
        holder.totalDistanceTv.setText(utilizationReportModels.get(position).getTotalDistance());
        holder.engineHoursTv.setText(utilizationReportModels.get(position).getTotalTripTime());
        holder.vehicleModelNoTv.setText(utilizationReportModels.get(position).getVehicleModel());
        // Trip and halt counts go through String.valueOf, so their text form is shown.
        holder.totalTripsTV.setText(String.valueOf(utilizationReportModels.get(position).getTotalTrips()));
        holder.totalHaltsTV.setText(String.valueOf(utilizationReportModels.get(position).getTotalHalts()));

        // Tags carry the row's model to onClick, since one listener serves every row. They are
        // reset on each bind, so a recycled row reports the item it currently shows.
        holder.fleetUtilizationReportCL.setTag(utilizationReportModels.get(position));
        holder.totalTripsTV.setTag(utilizationReportModels.get(position));
        holder.totalHaltsTV.setTag(utilizationReportModels.get(position));

        // The adapter itself is the listener, so binding creates no new listener objects.
        holder.fleetUtilizationReportCL.setOnClickListener(this);
        holder.totalTripsTV.setOnClickListener(this);
        holder.totalHaltsTV.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return utilizationReportModels.size();
    }

    @Override
    public void onClick(View v) {        
        // Dispatch depends on these ids matching the row layout; a click from any other id does
        // nothing. The tag is read at click time, so it reflects the latest bind.
        switch (v.getId()) {
            case R.id.fleetUtilizationReportCL:
                showDialog(v);
                break;
            case R.id.totalTripsTV:
                FleetUtilizationReportModel fleetUtilizationReportModel = (FleetUtilizationReportModel) v.getTag();
                // true marks a tap on the trips count.
                fleetUtilItemClickListener.itemClickListener(fleetUtilizationReportModel, true);
                break;
            case R.id.totalHaltsTV:
                FleetUtilizationReportModel fleetUtilReportModel = (FleetUtilizationReportModel) v.getTag();
                // false marks a tap on the halts count.
                fleetUtilItemClickListener.itemClickListener(fleetUtilReportModel, false);
                break;
        }
    }

    /**
     * Builds and shows a new modal dialog for the model tagged on the tapped row. The dialog is
     * shown before its text is filled; this works because the text is set on the same view
     * instance the dialog already holds.
     */
    private void showDialog(View v) {
        FleetUtilizationReportModel fleetUtilizationReportModel = (FleetUtilizationReportModel) v.getTag();
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because setContentView supplies one, which is why the lint
        // check is suppressed. The next statement casts context to Activity and sets that window's
        // keyboard mode to resize and visible.
        @SuppressLint("InflateParams")
        View dialogView = layoutInflater.inflate(R.layout.fleet_util_datail_dialog, null, false);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // The window wraps its content, its transparent background leaves only the dialog layout's
        // drawn area visible, and it is centred on screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        dialog.show();

        TextView driverNameTv, vehicleModelTv, regNoTv, dateTv, totalDistanceTv, totalTripTimeTv, totalNoDateTimeTv,
                totalTripsTv, totalHaltsTv, yestHaltsTv, yestTripTv, fullMonthHaltTv, fullMonthTripTv;
        FrameLayout closeBtnFL;

        driverNameTv = dialogView.findViewById(R.id.driverNameTv);
        vehicleModelTv = dialogView.findViewById(R.id.vehicleModelTv);
        regNoTv = dialogView.findViewById(R.id.regNoTv);
        dateTv = dialogView.findViewById(R.id.dateTv);
        totalDistanceTv = dialogView.findViewById(R.id.totalDistanceTv);
        totalTripTimeTv = dialogView.findViewById(R.id.totalTripTimeTv);
        totalNoDateTimeTv = dialogView.findViewById(R.id.totalNoDateTimeTv);
        totalTripsTv = dialogView.findViewById(R.id.totalTripsTv);
        totalHaltsTv = dialogView.findViewById(R.id.totalHaltsTv);
        yestHaltsTv = dialogView.findViewById(R.id.yestHaltsTv);
        yestTripTv = dialogView.findViewById(R.id.yestTripTv);
        fullMonthHaltTv = dialogView.findViewById(R.id.fullMonthHaltTv);
        fullMonthTripTv = dialogView.findViewById(R.id.fullMonthTripTv);
        closeBtnFL = dialogView.findViewById(R.id.closeBtnFL);
        // Cancelling dismisses this dialog; each row tap builds a fresh Dialog, so nothing is kept
        // between taps.
        closeBtnFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Text values are set as returned, while count values below go through String.valueOf.
        driverNameTv.setText(fleetUtilizationReportModel.getDriverName());
        vehicleModelTv.setText(fleetUtilizationReportModel.getVehicleModel());
        regNoTv.setText(fleetUtilizationReportModel.getVehicleRegNo());
        dateTv.setText(fleetUtilizationReportModel.getDate());
        totalDistanceTv.setText(fleetUtilizationReportModel.getTotalDistance());
        totalTripTimeTv.setText(fleetUtilizationReportModel.getTotalTripTime());
        totalNoDateTimeTv.setText(fleetUtilizationReportModel.getTotalNoDataTime());
        totalTripsTv.setText(String.valueOf(fleetUtilizationReportModel.getTotalTrips()));
        totalHaltsTv.setText(String.valueOf(fleetUtilizationReportModel.getTotalHalts()));
        yestHaltsTv.setText(String.valueOf(fleetUtilizationReportModel.getYesterdayhaltcount()));
        yestTripTv.setText(String.valueOf(fleetUtilizationReportModel.getYesterdaytripcount()));
        fullMonthHaltTv.setText(String.valueOf(fleetUtilizationReportModel.getFullmonthhaltcount()));
        fullMonthTripTv.setText(String.valueOf(fleetUtilizationReportModel.getFullmonthtripcount()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vehicleRegNoTv;
        TextView dateTimeTv;
        TextView driverNameTv;
        TextView engineHoursTv;
        TextView totalDistanceTv;
        TextView vehicleModelNoTv;
        TextView totalTripsTV;
        TextView totalHaltsTV;
        ConstraintLayout fleetUtilizationReportCL;

        public ViewHolder(View view) {
            super(view);
            vehicleRegNoTv = view.findViewById(R.id.vehicleRegNoTv);
            // Some fields bind to layout ids with other names: dateTimeTv reads transitTimeTv and
            // engineHoursTv reads stoppedUntilTv. Renaming ids in the row layout must keep these
            // lookups in step.
            dateTimeTv = view.findViewById(R.id.transitTimeTv);
            driverNameTv = view.findViewById(R.id.driverNameTv);
            engineHoursTv = view.findViewById(R.id.stoppedUntilTv);
            totalDistanceTv = view.findViewById(R.id.totalDistanceTv);
            vehicleModelNoTv = view.findViewById(R.id.vehicleModelNoTv);
            totalTripsTV = view.findViewById(R.id.totalTripsTV);
            totalHaltsTV = view.findViewById(R.id.totalHaltsTV);
            fleetUtilizationReportCL = view.findViewById(R.id.fleetUtilizationReportCL);
        }
    }
}
