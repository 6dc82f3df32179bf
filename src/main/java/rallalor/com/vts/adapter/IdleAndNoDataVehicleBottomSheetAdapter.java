/*
 * Backs a bottom-sheet list of either idle vehicles or vehicles with no data, chosen once by the
 * constructor flag isIdleItem. Every row uses the same layout and MovingViewHolder, and both
 * binding and clicking cast list elements to IdleList or NoDataList according to that flag. A tap
 * is debounced and copied into a new MovingVehiclesData. That copy goes to
 * MovingVehicleItemClickListener with the IMEI and a parsed position, or a toast is shown when no
 * position can be derived.
 */
package rallalor.com.vts.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.interfaces.MovingVehicleItemClickListener;
import rallalor.com.vts.model.IdleList;
import rallalor.com.vts.model.MovingVehiclesData;
import rallalor.com.vts.model.NoDataList;
import rallalor.com.vts.utils.CommonUtils;

public class IdleAndNoDataVehicleBottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {

    private RecyclerView movingVehicleBottomSheetListRv;
    /**
     * Raw list whose element type depends on isIdleItem: all IdleList when it is true, all
     * NoDataList otherwise; any other element makes the casts in binding and onClick throw
     * ClassCastException.
     */
    private List list;
    private MovingVehicleItemClickListener movingVehicleItemClickListener;
    /**
     * Elapsed-realtime stamp of the last accepted tap; it starts at 0, so the first tap passes the
     * one-second check once the device has been up more than a second.
     */
    private long mLastClickTime = 0;
    private boolean isIdleItem = true;


    public IdleAndNoDataVehicleBottomSheetAdapter(List list, RecyclerView movingVehicleBottomSheetListRv,
                                                  MovingVehicleItemClickListener movingVehicleItemClickListener, boolean isIdleItem) {
        this.isIdleItem = isIdleItem;
        this.list = list;
        this.movingVehicleBottomSheetListRv = movingVehicleBottomSheetListRv;
        this.movingVehicleItemClickListener = movingVehicleItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moving_vehicle_bottom_sheet, parent, false);
        // Each row root gets this adapter as listener, so onClick receives the row view that
        // getChildLayoutPosition resolves.
        view.setOnClickListener(this);
        return new MovingViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MovingViewHolder, which is why this cast holds for every
        // holder.
        populateMovingView((IdleAndNoDataVehicleBottomSheetAdapter.MovingViewHolder) holder, position);
    }

    private void populateMovingView(MovingViewHolder holder, int position) {

        if (isIdleItem) {
            IdleList idleList = (IdleList) list.get(position);
            holder.regNoTv.setText(idleList.getRegistrationNumber());
            holder.deviceImeiTv.setText(idleList.getDeviceIMEI());
            holder.driverNameTv.setText(idleList.getDriverName());
            holder.lastUpdatedTv.setText(idleList.getUpdateddate());
        } else {
            NoDataList noDataList = (NoDataList) list.get(position);
            holder.regNoTv.setText(noDataList.getRegistrationNumber());
            holder.deviceImeiTv.setText(noDataList.getDeviceIMEI());
            holder.driverNameTv.setText(noDataList.getDriverName());
            holder.lastUpdatedTv.setText(noDataList.getUpdateddate());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference only; rows and taps read from the new list from the next bind or
     * click onward, and its element type must still match isIdleItem.
     */
    public void updateList(List list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        int position = movingVehicleBottomSheetListRv.getChildLayoutPosition(v);

        // Taps under 1000 ms after the last accepted one are dropped: a tap at 5000 ms is
        // accepted, one at 5600 ms is ignored (600 < 1000) and one at 6100 ms is accepted (1100).
        // Only accepted taps move mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (isIdleItem) {
            IdleList idleList = (IdleList) list.get(position);
            MovingVehiclesData movingVehiclesData = new MovingVehiclesData();
            movingVehiclesData.setDeviceIMEI(idleList.getDeviceIMEI());
            movingVehiclesData.setRegistrationNumber(idleList.getRegistrationNumber());
            movingVehiclesData.setDriverNumber(idleList.getDriverNumber());
            movingVehiclesData.setVehicle_type(idleList.getVehicleType());
            movingVehiclesData.setDriverName(idleList.getDriverName());
            movingVehiclesData.setUpdateddate(idleList.getUpdateddate());
            movingVehiclesData.setLatLng(idleList.getLatLng());
            // Fuel gauge, halt count, halt time and trip time are unboxed with intValue for idle
            // entries, so each must be non-null or a NullPointerException is thrown before the
            // listener is reached.
            movingVehiclesData.setFuelGauge(idleList.getFuelGauge().intValue());
            movingVehiclesData.setHaltCount(idleList.getHaltCount().intValue());
            movingVehiclesData.setSpeed(idleList.getSpeed());
            movingVehiclesData.setHaltTimeMinutes(idleList.getHaltTimeMinutes().intValue());
            movingVehiclesData.setTripTimeMinutes(idleList.getTripTimeMinutes().intValue());

            // The listener runs only when the lat/lng string passes isValidString and
            // getLatLngFromString returns non-null, and getLatLngFromString is called again to
            // build the argument; otherwise a toast is shown and nothing is selected.
            if (CommonUtils.isValidString(idleList.getLatLng()) && CommonUtils.getLatLngFromString(idleList.getLatLng()) != null)
                movingVehicleItemClickListener.itemClickListener(movingVehiclesData, idleList.getDeviceIMEI(),
                        CommonUtils.getLatLngFromString(idleList.getLatLng()));
            else
                CommonUtils.showToast(v.getContext(), "Vehicle Location Not Found");
        } else {
            NoDataList movingVehicleModel = (NoDataList) list.get(position);
            MovingVehiclesData movingVehiclesData = new MovingVehiclesData();
            movingVehiclesData.setDeviceIMEI(movingVehicleModel.getDeviceIMEI());
            movingVehiclesData.setRegistrationNumber(movingVehicleModel.getRegistrationNumber());
            movingVehiclesData.setDriverNumber(movingVehicleModel.getDriverNumber());
            movingVehiclesData.setVehicle_type(movingVehicleModel.getVehicleType());
            movingVehiclesData.setDriverName(movingVehicleModel.getDriverName());
            movingVehiclesData.setUpdateddate(movingVehicleModel.getUpdateddate());
            movingVehiclesData.setLatLng(movingVehicleModel.getLatLng());
            // No-data entries pass their numeric values to the setters as returned, without the
            // intValue step used for idle entries.
            movingVehiclesData.setFuelGauge(movingVehicleModel.getFuelGauge());
            movingVehiclesData.setHaltCount(movingVehicleModel.getHaltCount());
            movingVehiclesData.setSpeed(movingVehicleModel.getSpeed());
            movingVehiclesData.setHaltTimeMinutes(movingVehicleModel.getHaltTimeMinutes());
            movingVehiclesData.setTripTimeMinutes(movingVehicleModel.getTripTimeMinutes());

            // Same rule as the idle branch, but the string is read back from the new
            // MovingVehiclesData, and the toast is shown only when the row view has a context.
            if (CommonUtils.isValidString(movingVehiclesData.getLatLng()) && CommonUtils.getLatLngFromString(movingVehiclesData.getLatLng()) != null)
                movingVehicleItemClickListener.itemClickListener(movingVehiclesData, movingVehicleModel.getDeviceIMEI(),
                        CommonUtils.getLatLngFromString(movingVehicleModel.getLatLng()));
            else if (v.getContext() != null)
                Toast.makeText(v.getContext(), "Vehicle Location Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    public class MovingViewHolder extends RecyclerView.ViewHolder {

        TextView regNoTv, deviceImeiTv, driverNameTv, lastUpdatedTv;

        public MovingViewHolder(View view) {
            super(view);
            regNoTv = view.findViewById(R.id.regNoTv);
            deviceImeiTv = view.findViewById(R.id.deviceImeiTv);
            driverNameTv = view.findViewById(R.id.driverNameTv);
            lastUpdatedTv = view.findViewById(R.id.lastUpdatedTv);
        }
    }

    public class NonMovingViewHolder extends RecyclerView.ViewHolder {

        public NonMovingViewHolder(View view) {
            super(view);
        }
    }
}
