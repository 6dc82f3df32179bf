/*
 * Lists groups by name for a selection screen and reports taps back as a plain list index. The
 * adapter listens on every row it inflates and converts the tapped row to its layout position
 * through the given RecyclerView. It hands that index to the VehiclesSearchViewClickListener,
 * which must resolve it against the same list order.
 */
package rallalor.com.vts.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.interfaces.VehiclesSearchViewClickListener;
import rallalor.com.vts.model.GroupDetail;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> implements View.OnClickListener {

    private final ArrayList<GroupDetail> allVehicles;
    private RecyclerView vehicleRv;
    private final Activity searchVehiclesActivity;
    private VehiclesSearchViewClickListener vehiclesSearchViewClickListener;

    public GroupListAdapter(Activity searchVehiclesActivity, ArrayList<GroupDetail> allVehicles, RecyclerView vehicleRv,
                            VehiclesSearchViewClickListener vehiclesSearchViewClickListener) {
        this.searchVehiclesActivity = searchVehiclesActivity;
        this.allVehicles = allVehicles;
        this.vehicleRv = vehicleRv;
        this.vehiclesSearchViewClickListener = vehiclesSearchViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_vehicle_list, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.vehicleSpinnerTv.setText(allVehicles.get(position).getGroupName());
    }

    @Override
    public int getItemCount() {
        return allVehicles.size();
    }

    /**
     * The RecyclerView passed in must be the one showing this adapter, or getChildLayoutPosition
     * cannot place the tapped view; only the index is passed on, not the group object.
     */
    @Override
    public void onClick(View v) {
        final int position = vehicleRv.getChildLayoutPosition(v);
        vehiclesSearchViewClickListener.onItemClickListener(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Single text view in item_search_vehicle_list that shows the group name.
         */
        TextView vehicleSpinnerTv;

        public ViewHolder(View view) {
            super(view);
            vehicleSpinnerTv = view.findViewById(R.id.vehicleSpinnerTv);
        }
    }
}
