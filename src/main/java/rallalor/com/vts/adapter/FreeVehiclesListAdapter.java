/*
 * Shows vehicles in a RecyclerView, one summary row per model in the supplied list, and opens a
 * centered detail dialog when a row is tapped. The adapter itself listens for clicks on every row
 * it inflates. onClick turns the tapped view back into a position through the RecyclerView passed
 * in, so that must be the view this adapter is attached to. The list is read at bind and click
 * time, and the context must be an Activity for the dialog step to run.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.AllVehicleListModel;

public class FreeVehiclesListAdapter extends RecyclerView.Adapter<FreeVehiclesListAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<AllVehicleListModel> allVehicleListModels;
    private RecyclerView allVehicleListRv;
    private Context context;

    public FreeVehiclesListAdapter(ArrayList<AllVehicleListModel> allVehicleListModels, RecyclerView allVehicleListRv, Context context) {
        this.allVehicleListModels = allVehicleListModels;
        this.allVehicleListRv = allVehicleListRv;
        this.context = context;
    }

    @Override
    public FreeVehiclesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_free_vehicle, parent, false);
        // With the adapter registered on the row root, onClick receives the row view itself, which
        // getChildLayoutPosition needs to find its index.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FreeVehiclesListAdapter.ViewHolder holder, final int position) {
        // Every value is read from the shared list by adapter position, so the list must still
        // hold that index when the row is bound.
        holder.fixedPriceTv.setText(allVehicleListModels.get(position).getFixedPerKm());
        // String.valueOf turns the fixed price into text; a numeric value passed straight to
        // setText(int) would be looked up as a string resource id instead.
        holder.fixedKmTv.setText(String.valueOf(allVehicleListModels.get(position).getFixedPrice()));
        holder.costPerKmTv.setText(allVehicleListModels.get(position).getCostPerKm());
        holder.capacityTv.setText(allVehicleListModels.get(position).getCapacity());
        holder.regNoTv.setText(allVehicleListModels.get(position).getRegNo());
        holder.vehicleNameTv.setText(allVehicleListModels.get(position).getVehicleName());
        holder.vehicleModelTv.setText(allVehicleListModels.get(position).getVehicleModel());
    }

    @Override
    public int getItemCount() {
        return allVehicleListModels.size();
    }

    @Override
    public void onClick(View v) {
        // Layout position of the tapped row; it indexes the same list used in onBindViewHolder for
        // every detail field below.
        int position = allVehicleListRv.getChildLayoutPosition(v);
        final Dialog dialog;
        dialog = new Dialog(context);
        // The title bar is removed before setContentView, since requestWindowFeature must run
        // before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater
                = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's own root params are not applied; the dialog
        // window is sized explicitly below instead.
        final View popupView = layoutInflater.inflate(R.layout.vehicle_datail_dialog, null, false);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The soft input mode set just above goes to the host Activity's window, not to this
        // dialog; the cast there throws ClassCastException if the context is not an Activity.
        dialog.setContentView(popupView);
        Window window = dialog.getWindow();
        // Wrap-content size, a transparent background and center gravity make the dialog show as
        // the layout's own card floating over the screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // The dialog is shown before its text views are filled; the setText calls below still
        // update it because the views are already live.
        dialog.show();

        TextView vehicleNameTv = popupView.findViewById(R.id.vehicleNameTv);
        TextView vehicleModelTv = popupView.findViewById(R.id.vehicleModelTv);
        TextView regNoTv = popupView.findViewById(R.id.regNoTv);
        TextView regDateTv = popupView.findViewById(R.id.regDateTv);

        TextView taxProofTv = popupView.findViewById(R.id.taxProofTv);
        TextView taxExpiryDateTv = popupView.findViewById(R.id.taxExpiryDateTv);
        TextView regCertTV = popupView.findViewById(R.id.regCertTV);
        TextView pucCertTv = popupView.findViewById(R.id.pucCertTv);
        TextView permitExpTv = popupView.findViewById(R.id.permitExpTv);
        TextView insuranceExpTv = popupView.findViewById(R.id.insuranceExpTv);
        TextView emissionTcDate = popupView.findViewById(R.id.emissionTcDate);
        TextView fcExpTv = popupView.findViewById(R.id.fcExpTv);

        FrameLayout closeBtnFL = popupView.findViewById(R.id.closeBtnFL);
        closeBtnFL.setOnClickListener(v1 -> dialog.cancel());

        vehicleNameTv.setText(allVehicleListModels.get(position).getVehicleName());
        vehicleModelTv.setText(allVehicleListModels.get(position).getVehicleModel());
        regNoTv.setText(allVehicleListModels.get(position).getRegNo());
        regDateTv.setText(allVehicleListModels.get(position).getRegDate());

        taxProofTv.setText(allVehicleListModels.get(position).getTaxProof());
        taxExpiryDateTv.setText(allVehicleListModels.get(position).getTaxExpiryDate());
        regCertTV.setText(allVehicleListModels.get(position).getRegCertificate());
        pucCertTv.setText(allVehicleListModels.get(position).getPucProof());
        permitExpTv.setText(allVehicleListModels.get(position).getPermitExpiryDate());
        insuranceExpTv.setText(allVehicleListModels.get(position).getInsuranceExpiryDate());
        emissionTcDate.setText(allVehicleListModels.get(position).getEmiTcDate());
        fcExpTv.setText(allVehicleListModels.get(position).getFcExpiryDate());

    }

    /**
     * Caches the seven row text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView regNoTv;
        TextView capacityTv;
        TextView costPerKmTv;
        TextView fixedKmTv;
        TextView fixedPriceTv;
        TextView vehicleNameTv;
        TextView vehicleModelTv;

        ViewHolder(View itemView) {
            super(itemView);
            regNoTv = itemView.findViewById(R.id.regNoTv);
            capacityTv = itemView.findViewById(R.id.capacityTv);
            costPerKmTv = itemView.findViewById(R.id.costPerKmTv);
            fixedKmTv = itemView.findViewById(R.id.fixedKmTv);
            fixedPriceTv = itemView.findViewById(R.id.fixedPriceTv);
            vehicleNameTv = itemView.findViewById(R.id.vehicleNameTv);
            vehicleModelTv = itemView.findViewById(R.id.vehicleModelTv);
        }
    }
}
