/*
 * Lists vehicles in a RecyclerView and reports the model of a tapped row to an
 * ObjectViewClickListener. Each row is inflated from item_moving_list2 with this adapter as its
 * click handler, and onBindViewHolder fills six TextViews from the MovingVehicleListModel at that
 * position. On a tap, onClick maps the clicked view back to its position through the RecyclerView
 * given to the constructor and passes that list element to the listener. That RecyclerView must
 * therefore be the one showing this adapter.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.MovingVehicleListModel;
import rallalor.com.vts.interfaces.ObjectViewClickListener;
import rallalor.com.vts.utils.CommonUtils;

public class LiveVehicleListAdapter extends RecyclerView.Adapter<LiveVehicleListAdapter.ViewHolder>
        implements View.OnClickListener {

    private ArrayList<MovingVehicleListModel> movingVehicleListModels;
   private RecyclerView recyclerView;
    private Context context;
    private ObjectViewClickListener objectViewClickListener;
    public LiveVehicleListAdapter(ArrayList<MovingVehicleListModel> movingVehicleListModels,
                                  RecyclerView recyclerView, Context context,
                                  ObjectViewClickListener objectViewClickListener) {
        this.movingVehicleListModels = movingVehicleListModels;
       this.recyclerView = recyclerView;
        this.context = context;
        this.objectViewClickListener = objectViewClickListener;
    }

    @NonNull
    @Override
    public LiveVehicleListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moving_list2, parent, false);
        // One adapter-wide listener serves every row, and the row is identified later from the
        // view itself. No position is captured here, so the lookup stays correct when rows are
        // recycled.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveVehicleListAdapter.ViewHolder holder, int position) {
        holder.vehicleNameTv.setText(movingVehicleListModels.get(position).getVehicleName());
        holder.lastUpdatedTv.setText(movingVehicleListModels.get(position).getLastUpdated());
        holder.regNoTv.setText(movingVehicleListModels.get(position).getRegNo());
        holder.driverNameTv.setText(movingVehicleListModels.get(position).getDriverName());
        // Only vehicle type and driver number go through CommonUtils.isValidOrNAString before
        // display; the other four fields are shown exactly as the model returns them.
        holder.vehicleTypeTv.setText(CommonUtils.isValidOrNAString(movingVehicleListModels.get(position).getVehicleType()));
        holder.driverNumberTv.setText(CommonUtils.isValidOrNAString(movingVehicleListModels.get(position).getDriverNumber()));

    }

    @Override
    public int getItemCount() {
        return movingVehicleListModels.size();
    }

    @Override
    public void onClick(View v) {
        // getChildLayoutPosition gives the view's position in the current layout, and that
        // position is then used as the index into movingVehicleListModels.
        int position = recyclerView.getChildLayoutPosition(v);
        objectViewClickListener.clickedOnObjectView(movingVehicleListModels.get(position));

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView vehicleTypeTv;
        TextView vehicleNameTv;
        TextView costPerKmTv;
        TextView fixedKmTv;
        TextView lastUpdatedTv;
        TextView driverNameTv;
        TextView driverNumberTv;
        TextView regNoTv;

        /**
         * Finds the six TextViews that the binder writes to, once per inflated row.
         */
        ViewHolder(View itemView) {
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
