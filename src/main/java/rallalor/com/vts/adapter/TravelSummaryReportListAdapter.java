/*
 * Binds travel summary records to list rows, one row per record, showing driver name and number,
 * vehicle number, date and the distances for the previous day, today and the month. Rows are read
 * straight from the list passed in, so changes to that list appear only after the owner notifies
 * the adapter.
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
import rallalor.com.vts.model.TravelSummaryKm;

public class TravelSummaryReportListAdapter extends RecyclerView.Adapter<TravelSummaryReportListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and binding read its current contents.
     */
    private final ArrayList<TravelSummaryKm> travelSummaryKms;
    private final Context context;
    private final RecyclerView vehicleExpenseSummaryListRv;

    public TravelSummaryReportListAdapter(Context context, ArrayList<TravelSummaryKm> travelSummaryKms,
                                          RecyclerView vehicleExpenseSummaryListRv) {
        this.context = context;
        this.travelSummaryKms = travelSummaryKms;
        this.vehicleExpenseSummaryListRv = vehicleExpenseSummaryListRv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_summary_report_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.driverNameTv.setText(travelSummaryKms.get(position).getDriverName());
        holder.mobileNoTv.setText(travelSummaryKms.get(position).getDriverNo());
        // Distance values go through String.valueOf so they show as digits; an int passed straight
        // to setText would be taken as a string resource id.
        holder.lastDayTravelledTv.setText(String.valueOf(travelSummaryKms.get(position).getYesterdayKMs()));
        holder.todayTravelledTv.setText(String.valueOf(travelSummaryKms.get(position).getTodaysKMs()));
        holder.fullMonthTravelledTv.setText(String.valueOf(travelSummaryKms.get(position).getMonthKms()));
        holder.vehicleRegNoTv.setText(String.valueOf(travelSummaryKms.get(position).getVehicleNo()));
        holder.dateTv.setText(travelSummaryKms.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and binding is never called.
        return travelSummaryKms.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView fullMonthTravelledTv;
        private final TextView lastDayTravelledTv;
        private final TextView todayTravelledTv;
        private final TextView driverNameTv;
        private final TextView mobileNoTv;
        private final TextView vehicleRegNoTv;

        private final TextView dateTv;

        /**
         * Views are looked up once per holder here, so each bind only sets text.
         */
        public ViewHolder(View view) {
            super(view);
            vehicleRegNoTv = view.findViewById(R.id.vehicleRegNoTv);
            driverNameTv = view.findViewById(R.id.driverNameTv);
            mobileNoTv = view.findViewById(R.id.mobileNoTv);
            todayTravelledTv = view.findViewById(R.id.todayTravelledTv);
            lastDayTravelledTv = view.findViewById(R.id.lastDayTravelledTv);
            dateTv = view.findViewById(R.id.dateTv);
            fullMonthTravelledTv = view.findViewById(R.id.fullMonthTravelledTv);
        }

    }
}
