/*
 * Feeds a bottom-sheet list of vehicles that has two kinds of row, chosen per entry by its moving
 * flag. getItemViewType returns 1 for entries whose getIsMoving() equals 1 and 0 for every other
 * entry. onCreateViewHolder inflates either a detail row or an empty placeholder row from that
 * type, and onBindViewHolder dispatches on the holder's class. Both row kinds report taps through
 * onClick, which sends the entry's vehicle data, IMEI and LatLng to a
 * MovingVehicleItemClickListener. updateList swaps the backing list.
 */
package rallalor.com.vts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.MovingVehiclesAdapterModel;
import rallalor.com.vts.interfaces.MovingVehicleItemClickListener;

public class MovingVehicleBottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private ArrayList<MovingVehiclesAdapterModel> list;
    private RecyclerView movingVehicleBottomSheetListRv;
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. Any moving flag other than
     * 1, for example 2, yields the non-moving type 0.
     */
    private int isMoving = 1;
    private int isNonMoving = 0;
    private MovingVehicleItemClickListener vehicleItemClickListener;

    public MovingVehicleBottomSheetAdapter(ArrayList<MovingVehiclesAdapterModel> list,
                                           RecyclerView movingVehicleBottomSheetListRv,
                                           MovingVehicleItemClickListener vehicleItemClickListener) {
        this.list = list;
        this.movingVehicleBottomSheetListRv = movingVehicleBottomSheetListRv;
        this.vehicleItemClickListener = vehicleItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == isMoving) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_moving_vehicle_bottom_sheet, parent, false);
            // Both row kinds get this listener, so a tap on a placeholder row also reaches
            // onClick.
            view.setOnClickListener(this);
            return new MovingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_empty_view_for_non_moving, parent, false);
            view.setOnClickListener(this);
            return new NonMovingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovingViewHolder) {
            populateMovingView((MovingViewHolder) holder, position);
        } else {
            populateEmptyView(((NonMovingViewHolder) holder), position);
        }
    }

    private void populateMovingView(MovingViewHolder holder, int position) {
        // Fields are set only when the entry at this position is flagged as moving; otherwise the
        // row keeps whatever text it already had.
        if (list.get(position).getIsMoving() == isMoving) {
            holder.regNoTv.setText(list.get(position).getMovingVehiclesData().getRegistrationNumber());
            holder.deviceImeiTv.setText(list.get(position).getMovingVehiclesData().getDeviceIMEI());
            holder.driverNameTv.setText(list.get(position).getMovingVehiclesData().getDriverName());
            holder.lastUpdatedTv.setText(list.get(position).getMovingVehiclesData().getUpdateddate());
        }
    }

    /**
     * Placeholder rows have nothing to fill, so binding them does nothing.
     */
    private void populateEmptyView(NonMovingViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getIsMoving() == isMoving) {
            return isMoving;
        } else {
            return isNonMoving;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four TextViews filled for moving entries, found once per inflated row.
     */
    public class MovingViewHolder extends RecyclerView.ViewHolder {

        TextView regNoTv;
        TextView deviceImeiTv;
        TextView driverNameTv;
        TextView lastUpdatedTv;

        public MovingViewHolder(@NonNull View itemView) {
            super(itemView);
            regNoTv = itemView.findViewById(R.id.regNoTv);
            deviceImeiTv = itemView.findViewById(R.id.deviceImeiTv);
            driverNameTv = itemView.findViewById(R.id.driverNameTv);
            lastUpdatedTv = itemView.findViewById(R.id.lastUpdatedTv);

        }
    }

    public class NonMovingViewHolder extends RecyclerView.ViewHolder {

        public NonMovingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Only the reference is replaced and no notify call happens here, so the caller must notify
     * the adapter before the rows reflect the new list.
     */
    public void updateList(ArrayList<MovingVehiclesAdapterModel> list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's layout position indexes the current list, so after updateList the
        // lookup reads from the new list.
        int position = movingVehicleBottomSheetListRv.getChildLayoutPosition(v);
        String deviceImei = list.get(position).getMovingVehiclesData().getDeviceIMEI();
        vehicleItemClickListener
                .itemClickListener(list.get(position).getMovingVehiclesData(),
                        deviceImei,
                        list.get(position).getLatLng());

    }
}
