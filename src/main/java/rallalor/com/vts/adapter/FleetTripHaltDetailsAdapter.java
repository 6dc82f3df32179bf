/*
 * Shows either trip or halt records under a single header row in a RecyclerView, and the isTrips
 * flag given at construction chooses which. Position 0 is always the header, and positions from 1
 * up map to data items shifted down by one, so the row count is the data size plus one.
 * getItemViewType picks the header or item type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts each item to TripReport or HaltReport according to isTrips. The total
 * distance column is shown only in trip mode.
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
import rallalor.com.vts.model.fleetutilization.HaltReport;
import rallalor.com.vts.model.fleetutilization.TripReport;

public class FleetTripHaltDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list that holds TripReport objects when isTrips is true and HaltReport objects
     * otherwise; an element of the other kind fails its cast in onBindViewHolder.
     */
    private ArrayList data;
    /**
     * Set once in the constructor; it chooses both the item cast and the header labels.
     */
    private boolean isTrips;
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Constructor for FleetTripHaltDetailsAdapter
     *
     * @param data    ArrayList
     * @param isTrips boolean
     */
    public FleetTripHaltDetailsAdapter(ArrayList data, boolean isTrips) {
        this.data = data;
        this.isTrips = isTrips;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fleetutil_content_list, parent, false);
            return new VHItem(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fleetutil_header_list, parent, false);
            return new VHHeader(view);
        }
        // Reached only for a view type that is neither of the two constants.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            // Position 0 is the header, so items are shifted by one
            Object getItem = getItem(position);
            if (isTrips) {
                TripReport firstModel = (TripReport) getItem;
                VHItem firstViewHolder = (VHItem) holder;
                firstViewHolder.tripTimeTv.setText(firstModel.getTripTime());
                firstViewHolder.startTimeTv.setText(firstModel.getStartTime());
                firstViewHolder.endTimeTv.setText(firstModel.getEndTime());
                // Visibility is set on every bind instead of relying on the layout's default.
                firstViewHolder.totalDistTv.setVisibility(View.VISIBLE);
                firstViewHolder.totalDistTv.setText(String.valueOf(firstModel.getTotalDistance()));
            } else {
                HaltReport nextModel = (HaltReport) getItem;
                VHItem secondViewHolder = (VHItem) holder;
                secondViewHolder.totalDistTv.setVisibility(View.GONE);
                secondViewHolder.startTimeTv.setText(nextModel.getHaltStartTime());
                secondViewHolder.endTimeTv.setText(nextModel.getHaltEndTime());
                // Halt time goes through String.valueOf and is shown in the trip time column.
                secondViewHolder.tripTimeTv.setText(String.valueOf(nextModel.getHaltTime()));
            }
        } else if (holder instanceof VHHeader) {
            // Halt mode relabels the header columns in code and hides distance; trip mode keeps
            // the header layout's own labels and only makes the distance column visible.
            if (!isTrips) {
                // header Item View's.......
                VHHeader singleHeader = (VHHeader) holder;
                singleHeader.totalDistTv.setVisibility(View.GONE);
                singleHeader.startTimeTv.setText("Halt Start Time");
                singleHeader.endTimeTv.setText("Halt End Time");
                singleHeader.tripTimeTv.setText("Halt Time");
            } else {
                VHHeader singleHeader = (VHHeader) holder;
                singleHeader.totalDistTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header alone; e.g. 3
        // records give 4 rows.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private Object getItem(int position) {
        // Maps an adapter position to a data index, e.g. position 1 reads data[0]; it must not be
        // called for position 0, which would ask for index -1.
        return data.get(position - 1);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    // inner class for trip/halt rows.......
    class VHItem extends RecyclerView.ViewHolder {
        /**
         * Item and header holders look up the same four view ids, each in its own layout, so the
         * two layouts must both define them.
         */
        TextView startTimeTv;
        TextView endTimeTv;
        TextView tripTimeTv;
        TextView totalDistTv;

        VHItem(View itemView) {
            super(itemView);
            this.startTimeTv = itemView.findViewById(R.id.startTimeTv);
            this.endTimeTv = itemView.findViewById(R.id.endTimeTv);
            this.tripTimeTv = itemView.findViewById(R.id.tripTimeTv);
            this.totalDistTv = itemView.findViewById(R.id.totalDistTv);
        }
    }

    // inner class for the header row.......
    class VHHeader extends RecyclerView.ViewHolder {

        TextView startTimeTv;
        TextView endTimeTv;
        TextView tripTimeTv;
        TextView totalDistTv;

        VHHeader(View itemView) {
            super(itemView);
            this.startTimeTv = itemView.findViewById(R.id.startTimeTv);
            this.endTimeTv = itemView.findViewById(R.id.endTimeTv);
            this.tripTimeTv = itemView.findViewById(R.id.tripTimeTv);
            this.totalDistTv = itemView.findViewById(R.id.totalDistTv);

        }
    }
}
