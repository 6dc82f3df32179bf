/*
 * Displays compliance expiry counts, one row per ExpiryCount, across six categories: FC, tax,
 * insurance, permit, DL validity and driver badge. For each category the row shows three counts,
 * read from getters ending in NE, ES and E. They are written to the category's not-expired,
 * expire-soon and expired views in that order. Every count is converted to text before display,
 * and all eighteen come from the same element at the bound position.
 */
package rallalor.com.vts.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.model.ExpiryCount;

public class ComplianceListAdapter extends RecyclerView.Adapter<ComplianceListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * One element per row; each element supplies all eighteen counts shown in that row.
     */
    private List<ExpiryCount> expiryCount;
    private RecyclerView recyclerView;
    private Activity activity;

    public ComplianceListAdapter(List<ExpiryCount> expiryCount, RecyclerView recyclerView, Activity activity) {
        this.expiryCount = expiryCount;
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compliance_list, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // FC group: the NE, ES and E getters feed the not-expired, expire-soon and expired views,
        // the order repeated by every group below.
        holder.fcNotExpTv.setText(String.valueOf(expiryCount.get(position).getFcNE()));
        holder.fcExpSoonTv.setText(String.valueOf(expiryCount.get(position).getFcES()));
        holder.fcExpTv.setText(String.valueOf(expiryCount.get(position).getFcE()));

        // The tax group uses the same three-way order as FC.
        holder.taxComplianceNotEx.setText(String.valueOf(expiryCount.get(position).getTaxNE()));
        holder.taxExpiredSoonTv.setText(String.valueOf(expiryCount.get(position).getTaxES()));
        holder.taxExpTv.setText(String.valueOf(expiryCount.get(position).getTaxE()));

        // The insurance group uses the same three-way order as FC.
        holder.insuranceNotEx.setText(String.valueOf(expiryCount.get(position).getInsuranceNE()));
        holder.insuranceExpSoonTv.setText(String.valueOf(expiryCount.get(position).getInsuranceES()));
        holder.insuranceExpiredTv.setText(String.valueOf(expiryCount.get(position).getInsuranceE()));

        // The permit group uses the same three-way order as FC.
        holder.permitNotEx.setText(String.valueOf(expiryCount.get(position).getPermitNE()));
        holder.permitExpSoonTv.setText(String.valueOf(expiryCount.get(position).getPermitES()));
        holder.permitExpTv.setText(String.valueOf(expiryCount.get(position).getPermitE()));

        // The DL validity group uses the same three-way order as FC.
        holder.dlValidityNotEx.setText(String.valueOf(expiryCount.get(position).getDLValidityNE()));
        holder.dlValidityExpSoonTv.setText(String.valueOf(expiryCount.get(position).getDLValidityES()));
        holder.dlValidityExpTv.setText(String.valueOf(expiryCount.get(position).getDLValidityE()));

        // The driver badge group uses the same three-way order as FC.
        holder.driverBadgeNotEx.setText(String.valueOf(expiryCount.get(position).getDriverBadgeNE()));
        holder.driverBadgeExpSoonTv.setText(String.valueOf(expiryCount.get(position).getDriverBadgeES()));
        holder.driverBadgeExpTv.setText(String.valueOf(expiryCount.get(position).getDriverBadgeE()));
    }

    @Override
    public int getItemCount() {
        return expiryCount.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Holds the eighteen count TextViews, six categories of three, grouped as in binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView fcNotExpTv;
        TextView fcExpSoonTv;
        TextView fcExpTv;

        TextView taxComplianceNotEx;
        TextView taxExpiredSoonTv;
        TextView taxExpTv;

        TextView insuranceNotEx;
        TextView insuranceExpSoonTv;
        TextView insuranceExpiredTv;

        TextView permitNotEx;
        TextView permitExpSoonTv;
        TextView permitExpTv;

        TextView dlValidityNotEx;
        TextView dlValidityExpSoonTv;
        TextView dlValidityExpTv;

        TextView driverBadgeNotEx;
        TextView driverBadgeExpSoonTv;
        TextView driverBadgeExpTv;

        ViewHolder(View itemView) {
            super(itemView);

            // Each field is looked up by the ID of the same name, so item_compliance_list must
            // contain all eighteen IDs for binding to find a view for every count.
            fcNotExpTv = itemView.findViewById(R.id.fcNotExpTv);
            fcExpSoonTv = itemView.findViewById(R.id.fcExpSoonTv);
            fcExpTv = itemView.findViewById(R.id.fcExpTv);
            taxComplianceNotEx = itemView.findViewById(R.id.taxComplianceNotEx);
            taxExpiredSoonTv = itemView.findViewById(R.id.taxExpiredSoonTv);
            taxExpTv = itemView.findViewById(R.id.taxExpTv);

            insuranceNotEx = itemView.findViewById(R.id.insuranceNotEx);
            insuranceExpSoonTv = itemView.findViewById(R.id.insuranceExpSoonTv);
            insuranceExpiredTv = itemView.findViewById(R.id.insuranceExpiredTv);

            permitNotEx = itemView.findViewById(R.id.permitNotEx);
            permitExpSoonTv = itemView.findViewById(R.id.permitExpSoonTv);
            permitExpTv = itemView.findViewById(R.id.permitExpTv);
            dlValidityNotEx = itemView.findViewById(R.id.dlValidityNotEx);
            dlValidityExpSoonTv = itemView.findViewById(R.id.dlValidityExpSoonTv);
            dlValidityExpTv = itemView.findViewById(R.id.dlValidityExpTv);
            driverBadgeNotEx = itemView.findViewById(R.id.driverBadgeNotEx);
            driverBadgeExpSoonTv = itemView.findViewById(R.id.driverBadgeExpSoonTv);
            driverBadgeExpTv = itemView.findViewById(R.id.driverBadgeExpTv);
        }
    }
}
