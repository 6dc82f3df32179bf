/*
 * Shows each vehicle's registration number in a clickable list. A tap turns the tapped view's
 * layout position into a list index and passes that vehicle's own getPosition() value to the
 * listener, not the row index. The activity and layout manager given to the constructor are kept
 * in fields.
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
import rallalor.com.vts.activities.SearchVehiclesActivity;
import rallalor.com.vts.interfaces.VehiclesSearchViewClickListener;
import rallalor.com.vts.model.VehicleDropDownDetailsList;

public class SearchVehicleListAdapter extends RecyclerView.Adapter<SearchVehicleListAdapter.ViewHolder> implements View.OnClickListener {

    private final ArrayList<VehicleDropDownDetailsList> allVehicles;
    private VehiclesSearchViewClickListener vehiclesSearchViewClickListener;
    private final SearchVehiclesActivity searchVehiclesActivity;
    private RecyclerView vehicleRv;
    private final RecyclerView.LayoutManager mLayoutManager;

    public SearchVehicleListAdapter(SearchVehiclesActivity searchVehiclesActivity,
                                    ArrayList<VehicleDropDownDetailsList> allVehicles,
                                    RecyclerView.LayoutManager mLayoutManager,
                                    RecyclerView vehicleRv,
                                    VehiclesSearchViewClickListener vehiclesSearchViewClickListener) {
        this.searchVehiclesActivity = searchVehiclesActivity;
        this.allVehicles = allVehicles;
        this.mLayoutManager = mLayoutManager;
        this.vehicleRv = vehicleRv;
        this.vehiclesSearchViewClickListener = vehiclesSearchViewClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // One layout serves every row, and the int parameter is really the view type; the adapter
        // itself listens for clicks on each row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_vehicle_list, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Only the registration number is displayed for each vehicle.
        viewHolder.vehicleSpinnerTv.setText(allVehicles.get(position).getRegistrationNumber());
    }

    @Override
    public int getItemCount() {
        return allVehicles.size();
    }

    @Override
    public void onClick(View v) {
        // The layout position of the tapped view is used as the index into allVehicles.
        int position = vehicleRv.getChildLayoutPosition(v);
        // The listener gets the value stored in the model rather than the row index; for example,
        // if row 0 holds a vehicle whose getPosition() is 7, the listener receives 7.
        vehiclesSearchViewClickListener.onItemClickListener(allVehicles.get(position).getPosition());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView vehicleSpinnerTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vehicleSpinnerTv = itemView.findViewById(R.id.vehicleSpinnerTv);
        }
    }
}
