/*
 * Lists vehicles with pricing, capacity, registration, name and model, and shows a details dialog
 * for the tapped vehicle. Every row shares this adapter as its click listener, so onClick finds
 * the row's position through the RecyclerView and reads the matching model for registration, tax,
 * permit, insurance and certificate fields. update swaps in a copy of a new list and rebinds
 * everything. The dialog is shown first and filled afterwards, and its close button cancels it.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.AllVehicleListModel;
import rallalor.com.vts.interfaces.ObjectViewClickListener;

public class AllVehiclesListAdapter extends RecyclerView.Adapter<AllVehiclesListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Until update is called this is the caller's list by reference; update replaces it with a
     * copy.
     */
    private ArrayList<AllVehicleListModel> allVehicleListModels;
    /**
     * Used in onClick to turn the tapped view into a list position.
     */
    private RecyclerView allVehicleListRv;
    private ObjectViewClickListener objectViewClickListener;
    /**
     * Hosts the details dialog and is cast to Activity in onClick, so it must be one.
     */
    private Context context;

    public AllVehiclesListAdapter(ArrayList<AllVehicleListModel> allVehicleListModels,
                                  RecyclerView allVehicleListRv,
                                  Context context,
                                  ObjectViewClickListener objectViewClickListener) {

        this.allVehicleListModels = allVehicleListModels;
        this.allVehicleListRv = allVehicleListRv;
        this.objectViewClickListener = objectViewClickListener;
        this.context = context;
    }

    @NonNull @Override public AllVehiclesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_vehicle2, parent, false);
        // The adapter handles clicks for every row, so no per-row position is captured here.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllVehiclesListAdapter.ViewHolder holder, int position) {

        holder.fixedPriceTv.setText(allVehicleListModels.get(position).getFixedPerKm());
        // String.valueOf turns the fixed price into text before setText; the other getters are
        // passed as they are.
        holder.fixedKmTv.setText(String.valueOf(allVehicleListModels.get(position).getFixedPrice()));
        holder.costPerKmTv.setText(allVehicleListModels.get(position).getCostPerKm());
        holder.capacityTv.setText(allVehicleListModels.get(position).getCapacity());
        holder.regNoTv.setText(allVehicleListModels.get(position).getRegNo());
        holder.vehicleNameTv.setText(allVehicleListModels.get(position).getVehicleName());
        holder.vehicleModelTv.setText(allVehicleListModels.get(position).getVehicleModel());
    }

    @Override
    public int getItemCount() {
        // Reads the current list, which after update is the copy made there.
        return allVehicleListModels.size();
    }

    @Override
    public void onClick(View view) {
        // The position indexes allVehicleListModels, the same list the row was bound from.
        int position = allVehicleListRv.getChildLayoutPosition(view);

        Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because setContentView attaches it to the dialog; the next
        // line casts the context to Activity to change its soft-input mode.
        View dialog = inflater.inflate(R.layout.vehicle_datail_dialog, null, false);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mDialog.setContentView(dialog);
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);

        // The dialog is shown before its fields are filled; the lookups below still work because
        // the content view was already set above.
        mDialog.show();

        TextView vehicleNameTv,vehicleModelTv,regNoTv,taxProofTv,taxExpiryDateTv,regCertTv,pucCertTv,permitExpTv,insuranceExpTv,emissionTcDate,fcExpTv,regDateTv;
        vehicleNameTv = dialog.findViewById(R.id.vehicleNameTv);
        vehicleModelTv = dialog.findViewById(R.id.vehicleModelTv);
        regNoTv = dialog.findViewById(R.id.regNoTv);
        regDateTv= dialog.findViewById(R.id.regDateTv);

        taxProofTv= dialog.findViewById(R.id.taxProofTv);
        taxExpiryDateTv= dialog.findViewById(R.id.taxExpiryDateTv);

        regCertTv= dialog.findViewById(R.id.regCertTV);
        pucCertTv= dialog.findViewById(R.id.pucCertTv);
        permitExpTv= dialog.findViewById(R.id.permitExpTv);

        insuranceExpTv= dialog.findViewById(R.id.insuranceExpTv);
        emissionTcDate= dialog.findViewById(R.id.emissionTcDate);
        fcExpTv= dialog.findViewById(R.id.fcExpTv);

        FrameLayout closeBtn= dialog.findViewById(R.id.closeBtnFL);
        // The close button cancels the dialog, which also dismisses it.
        closeBtn.setOnClickListener(v -> mDialog.cancel());

        // Every detail field below comes from the model at the tapped position.
        vehicleNameTv.setText(allVehicleListModels.get(position).getVehicleName());
        vehicleModelTv.setText(allVehicleListModels.get(position).getVehicleModel());
        regNoTv.setText(allVehicleListModels.get(position).getRegNo());
        regDateTv.setText(allVehicleListModels.get(position).getRegDate());

        taxProofTv.setText(allVehicleListModels.get(position).getTaxProof());
        taxExpiryDateTv.setText(allVehicleListModels.get(position).getTaxExpiryDate());
        regCertTv.setText(allVehicleListModels.get(position).getRegCertificate());
        pucCertTv.setText(allVehicleListModels.get(position).getPucProof());
        permitExpTv.setText(allVehicleListModels.get(position).getPermitExpiryDate());
        
        insuranceExpTv.setText(allVehicleListModels.get(position).getInsuranceExpiryDate());
        emissionTcDate.setText(allVehicleListModels.get(position).getEmiTcDate());
       fcExpTv.setText(allVehicleListModels.get(position).getFcExpiryDate());

    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView fixedPriceTv;
        TextView fixedKmTv;
        TextView costPerKmTv;
        TextView capacityTv;
        TextView regNoTv;
        TextView vehicleNameTv;
        TextView vehicleModelTv;
        Switch mobilizeSwitch;

        /**
         * Looks up the row's views once per inflated row so binding only sets text.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            regNoTv=itemView.findViewById(R.id.regNoTv);
            capacityTv=itemView.findViewById(R.id.capacityTv);
            costPerKmTv=itemView.findViewById(R.id.costPerKmTv);

            fixedKmTv=itemView.findViewById(R.id.fixedKmTv);
            fixedPriceTv=itemView.findViewById(R.id.fixedPriceTv);
            vehicleNameTv=itemView.findViewById(R.id.vehicleNameTv);
            vehicleModelTv=itemView.findViewById(R.id.vehicleModelTv);

            mobilizeSwitch=itemView.findViewById(R.id.mobilizeSwitch);
        }
    }
    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * update is called again; notifyDataSetChanged then rebinds every row. For example, passing a
     * list of 3 vehicles makes getItemCount return 3.
     */
    public void update(ArrayList<AllVehicleListModel> allVehicleListModels){
        this.allVehicleListModels=new ArrayList<>(allVehicleListModels);
        notifyDataSetChanged();
    }
}
