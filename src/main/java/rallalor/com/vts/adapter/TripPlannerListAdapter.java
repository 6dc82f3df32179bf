/*
 * Shows trip plans in a RecyclerView and turns taps into screen launches. Each row shows the route
 * name, schedule date, device type, trip type and vehicle registration of the TripPlans at its
 * position. A tap on the row opens ShowTripPlanMapActivity with that plan's route, address,
 * polyline and coordinate data. A tap on the compare button opens CompareTripPlanRoutesActivity
 * with the company, trip, route and date. The row handler finds the position through the
 * RecyclerView given to the constructor, while the button handler reads the position that binding
 * stored in the button's tag.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.CompareTripPlanRoutesActivity;
import rallalor.com.vts.activities.ShowTripPlanMapActivity;
import rallalor.com.vts.adapter_models.TripPlans;

/**
 * One adapter instance is the click listener for every row view, so onClick has to work out which
 * row was tapped from the view alone.
 */
public class TripPlannerListAdapter extends RecyclerView.Adapter<TripPlannerListAdapter.ViewHolder> implements View.OnClickListener {
    private ArrayList<TripPlans> tripPlansArrayList;
    /**
     * onClick uses this to map a tapped row view back to a list index, so it has to be the
     * RecyclerView that shows these rows.
     */
    private RecyclerView tripPlannerListRv;
    private Context context;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Controls the compare button: 1 and 2 hide it, and any other value shows it.
     */
    private int selectedType;

    public TripPlannerListAdapter(Context context, ArrayList<TripPlans> tripPlansArrayList, RecyclerView tripPlannerListRv,
                                  RecyclerView.LayoutManager layoutManager, int selectedType) {
        this.context = context;
        this.tripPlansArrayList = tripPlansArrayList;
        this.tripPlannerListRv = tripPlannerListRv;
        this.layoutManager = layoutManager;
        this.selectedType = selectedType;
    }


    @Override
    public TripPlannerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_plans3, parent, false);
        // The row listener is set once per created view rather than per bind, because the position
        // is looked up when the click happens.
        view.setOnClickListener(TripPlannerListAdapter.this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TripPlannerListAdapter.ViewHolder holder, int position) {
        holder.routeNameTv.setText(tripPlansArrayList.get(position).getRouteName());
        holder.scheduleDateTv.setText(tripPlansArrayList.get(position).getScheduleDate());
        holder.deviceTypeTv.setText(tripPlansArrayList.get(position).getDeviceType());
        holder.tripTypeTv.setText(tripPlansArrayList.get(position).getTripType());
        holder.vehicleRegNoTv.setText(tripPlansArrayList.get(position).getVehicleRegNoTv());
        // Both branches set visibility, so a recycled holder never keeps the state from an earlier
        // bind.
        if (selectedType == 1 || selectedType == 2)
            holder.compareBtn.setVisibility(View.GONE);
        else
            holder.compareBtn.setVisibility(View.VISIBLE);
        // The tag is rewritten on every bind, so a recycled button always carries the position of
        // the row it now shows. The int is boxed to Integer here and unboxed in
        // ViewHolder.onClick.
        holder.compareBtn.setTag(position);
    }

    @Override
    public int getItemCount() {
        return tripPlansArrayList.size();
    }

    @Override
    public void onClick(View v) {
        // getChildLayoutPosition gives the item position of the tapped row. For example, after
        // scrolling past ten rows, the third visible row gives 12, which indexes
        // tripPlansArrayList.
        int position = tripPlannerListRv.getChildLayoutPosition(v);
        String poly = tripPlansArrayList.get(position).getPolyline();
        String rId = tripPlansArrayList.get(position).getRouteId();
        Intent i = new Intent(context, ShowTripPlanMapActivity.class);
        i.putExtra("poly", poly);
        i.putExtra("routeId", rId);
        i.putExtra("startAdd", tripPlansArrayList.get(position).getStartAddress());
        i.putExtra("endAdd", tripPlansArrayList.get(position).getEndAddress());
        i.putExtra("routeName", tripPlansArrayList.get(position).getRouteName());
        i.putExtra("vehicleRegNo", tripPlansArrayList.get(position).getVehicleRegNoTv());
        i.putExtra("scheduleDate", tripPlansArrayList.get(position).getScheduleDate());
        i.putExtra("sourceLatLng", tripPlansArrayList.get(position).getSourceLatLng());
        i.putExtra("destLatLng", tripPlansArrayList.get(position).getDestinationLatLng());
        context.startActivity(i);

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView vehicleRegNoTv, routeNameTv, scheduleDateTv, deviceTypeTv, startAddressTv, endAddressTv, tripTypeTv;
        private Button compareBtn;


        public ViewHolder(View iv) {
            super(iv);
            vehicleRegNoTv = iv.findViewById(R.id.vehicleRegNoTv);
            routeNameTv = iv.findViewById(R.id.routeNameTv);
            scheduleDateTv = iv.findViewById(R.id.scheduleDateTv);
            deviceTypeTv = iv.findViewById(R.id.deviceTypeTv);
            startAddressTv = iv.findViewById(R.id.startAddressTv);
            endAddressTv = iv.findViewById(R.id.endAddressTv);
            tripTypeTv = iv.findViewById(R.id.tripTypeTv);
            compareBtn = iv.findViewById(R.id.compareBtn);
            // The holder registers itself as the button's listener, so button taps are handled in
            // ViewHolder.onClick and not by the row listener.
            compareBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Button b = (Button) v;
            // The cast to Button holds because this listener is set only on compareBtn. The tag is
            // the Integer written in onBindViewHolder.
            int position = (int) b.getTag();

            String comapnyId = tripPlansArrayList.get(position).getCompanyId();
            String tripId = tripPlansArrayList.get(position).getTripId();
            String scheduleDate = tripPlansArrayList.get(position).getScheduleDate();
            String routeId = tripPlansArrayList.get(position).getRouteId();
            Intent i = new Intent(context, CompareTripPlanRoutesActivity.class);
            i.putExtra("scheduleDate", scheduleDate);
            i.putExtra("routeId", routeId);
            i.putExtra("companyId", comapnyId);
            i.putExtra("tripId", tripId);
            context.startActivity(i);
        }
    }


}
