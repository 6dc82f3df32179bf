/*
 * Lists vehicle models, showing name, last update time, registration number and driver name as
 * they are, and showing vehicle type and driver number after passing them through
 * CommonUtils.isValidOrNAString. Tapping a row reads its layout position, takes that model's
 * device IMEI, and swaps whatever is in R.id.fragment_container for a new MovingVehiclesFragment.
 * The IMEI reaches that fragment in its arguments Bundle under the key "id".
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.MovingVehicleListModel;
import rallalor.com.vts.fragments.MovingVehiclesFragment;
import rallalor.com.vts.utils.CommonUtils;

public class MovingVehicleListAdapter extends RecyclerView.Adapter<MovingVehicleListAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<MovingVehicleListModel> movingVehicleListModels;
    private RecyclerView recyclerView;
    private Context context;

    public MovingVehicleListAdapter(ArrayList<MovingVehicleListModel> movingVehicleListModels, RecyclerView rv, Context context) {
        this.movingVehicleListModels = movingVehicleListModels;
        recyclerView = rv;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_moving_list2, viewGroup, false);
        view.setOnClickListener(this); //  onClickListener Bound with view
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Each row is filled straight from the model at the same index, so the model list and the
        // displayed rows must stay in step.
        viewHolder.vehicleNameTv.setText(movingVehicleListModels.get(position).getVehicleName());
        viewHolder.lastUpdatedTv.setText(movingVehicleListModels.get(position).getLastUpdated());
        viewHolder.regNoTv.setText(movingVehicleListModels.get(position).getRegNo());
        viewHolder.driverNameTv.setText(movingVehicleListModels.get(position).getDriverName());
        viewHolder.vehicleTypeTv.setText(CommonUtils.isValidOrNAString(movingVehicleListModels.get(position).getVehicleType()));
        viewHolder.driverNumberTv.setText(CommonUtils.isValidOrNAString(movingVehicleListModels.get(position).getDriverNumber()));
    }

    @Override
    public int getItemCount() {
        return movingVehicleListModels.size();
    }


    @Override
    public void onClick(View v) {
        // The layout position of the tapped view selects the model whose IMEI is opened.
        int position = recyclerView.getChildLayoutPosition(v);
        String imei = movingVehicleListModels.get(position).getDevieImei();

        //start fragment
        AppCompatActivity activity = (AppCompatActivity) v.getContext();
        MovingVehiclesFragment movingVehiclesFragment = new MovingVehiclesFragment();
        // activity comes from casting the view's context, which throws ClassCastException unless
        // that context is an AppCompatActivity; this check only covers a null context.
        if (activity != null) {
            Bundle bundle = new Bundle();//storing the device IMEI in bundle object
            bundle.putString("id", imei);
            movingVehiclesFragment.setArguments(bundle);//Set the arguments to fragment
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in the container, and because the transaction
            // is not added to the back stack, pressing Back will not bring the list back.
            fragmentTransaction.replace(R.id.fragment_container, movingVehiclesFragment);
            // commit schedules the transaction to run later on the main thread rather than running
            // it right away.
            fragmentTransaction.commit();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView vehicleNameTv, regNoTv, driverNameTv, costPerKmTv, fixedKmTv, lastUpdatedTv, vehicleTypeTv, driverNumberTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            vehicleNameTv = itemView.findViewById(R.id.vehicleNameTv);
            lastUpdatedTv = itemView.findViewById(R.id.lastUpdatedTv);
            regNoTv = itemView.findViewById(R.id.regNoTv);
            driverNameTv = itemView.findViewById(R.id.driverNameTv);
            vehicleTypeTv = itemView.findViewById(R.id.vehicleTypeTv);
            driverNumberTv = itemView.findViewById(R.id.driverNumberTv);
        }
    }
}
