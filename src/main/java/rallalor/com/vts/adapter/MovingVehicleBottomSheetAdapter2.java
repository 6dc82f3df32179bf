/*
 * Shows a map of vehicle entries in a RecyclerView, one row per map key, with each key shown as
 * the device IMEI. The keys are copied into mKeys so that an adapter position can be turned into a
 * key and then into its VehicleMovingList. getItemViewType sends entries whose getIsMoving() is 1
 * to the detailed layout and all other entries to an empty layout. Every row, of either type,
 * sends its taps to onClick, which looks up the entry by layout position and hands its data to the
 * listener. updateList swaps the map and rebuilds mKeys but makes no notify call of its own.
 */
package rallalor.com.vts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.MovingVehiclesAdapterModel;
import rallalor.com.vts.interfaces.MovingVehicleItemClickListener;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.model.VehicleMovingList;

public class MovingVehicleBottomSheetAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private ArrayList<MovingVehiclesAdapterModel> list;

    private RecyclerView movingVehicleBottomSheetListRv;

    private MovingVehicleItemClickListener vehicleItemClickListener;
    private int isMoving = 1; // for moving vehicles // using as flag purpose.
    private int isNonMoving = 0; // for NON - moving vehicles // using as flag purpose.
    private Map<String, VehicleMovingList> mData;
    private String[] mKeys;

    public MovingVehicleBottomSheetAdapter2(Map<String, VehicleMovingList> mData, RecyclerView movingVehicleBottomSheetListRv, MovingVehicleItemClickListener vehicleItemClickListener) {
        this.mData = mData;
        // Snapshot of the keys in the map's iteration order at this moment, so position i means
        // mKeys[i]; it must be rebuilt whenever the map is replaced, because getItemCount reads
        // mData.size().
        mKeys = mData.keySet().toArray(new String[mData.size()]);
        this.movingVehicleBottomSheetListRv = movingVehicleBottomSheetListRv;
        this.vehicleItemClickListener = vehicleItemClickListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // viewType can only be 1 or 0 here, because getItemViewType returns either isMoving or
        // isNonMoving.
        if (viewType == isMoving) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_moving_vehicle_bottom_sheet, viewGroup, false);
            // Both layouts share this single listener, so non-moving rows are clickable too and go
            // through the same onClick lookup.
            view.setOnClickListener(this);
            return new MovingViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_view_for_non_moving, viewGroup, false);
            view.setOnClickListener(this);
            return new NonMovingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof MovingViewHolder) {
            populateMovingView((MovingViewHolder) viewHolder, pos);
        } else {
            populateEmptyView((NonMovingViewHolder) viewHolder, pos);
        }
    }

    private void populateMovingView(@NonNull MovingViewHolder holder, int pos) {

        VehicleMovingList movingList = mData.get(mKeys[pos]);
        // Repeats the view-type test, so a holder of this type is only filled while its entry is
        // still marked as moving.
        if (movingList.getIsMoving() == 1) {
            holder.regNoTv.setText(movingList.getRegNo());
            holder.deviceImeiTv.setText(mKeys[pos]);
            holder.driverNameTv.setText(movingList.getDriverName());
            holder.lastUpdatedTv.setText(movingList.getLastUpdated());

        }

    }

    /**
     * Non-moving rows use a layout with no fields, so nothing is bound here.
     */
    private void populateEmptyView(NonMovingViewHolder viewHolder, int pos) {

    }

    @Override
    public int getItemViewType(int position) {
        // Only a value of exactly 1 counts as moving; for example, 0 or 2 both give the empty
        // non-moving layout.
        return (mData.get(mKeys[position]).getIsMoving() == 1) ? isMoving : isNonMoving;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Replaces the map and rebuilds the key array in the new map's order, so existing positions
     * may now point at different vehicles until the list is redrawn.
     */
    public void updateList(HashMap<String, VehicleMovingList> mData) {
        this.mData = mData;
        mKeys = mData.keySet().toArray(new String[mData.size()]);
    }

    @Override
    public void onClick(View v) {
        // The layout position of the tapped row is also its index into mKeys.
        int itemPosition = movingVehicleBottomSheetListRv.getChildLayoutPosition(v);

        VehicleMovingList movingList = mData.get(mKeys[itemPosition]);
        MovingVehiclesData vehiclesData = movingList.getMovingVehiclesData();
        // The key, which is shown as the IMEI, is passed to the listener as the details string
        // together with the entry's stored data and previous position.
        String details = mKeys[itemPosition];
        vehicleItemClickListener.itemClickListener(vehiclesData, details, movingList.getPreviousLatLng());
    }

    public class MovingViewHolder extends RecyclerView.ViewHolder {

        TextView regNoTv, lastUpdatedTv, deviceImeiTv, driverNameTv;

        private MovingViewHolder(@NonNull View itemView) {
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
}
