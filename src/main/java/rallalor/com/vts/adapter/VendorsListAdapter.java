/*
 * Shows vendors in a RecyclerView, one row per VendorsListModel. Each row holds the vendor's name,
 * mobile, email, creation date and creator, GST, TIN and PAN numbers, and address as text. Rows
 * have no click handling, and the row count is the list size.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.VendorsListModel;

public class VendorsListAdapter extends RecyclerView.Adapter<VendorsListAdapter.ViewHolder> {
    /**
     * Held by reference from the caller, so rows reflect the list's current contents whenever
     * RecyclerView rebinds them.
     */
    private ArrayList<VendorsListModel> allVendors;
    private RecyclerView vendorsListRv;
    private Context context;

    public VendorsListAdapter(ArrayList<VendorsListModel> allVendors, RecyclerView vendorsListRv, Context context) {
        this.context = context;
        this.vendorsListRv = vendorsListRv;
        this.allVendors = allVendors;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_vendors_list2 must contain every id looked up in ViewHolder. findViewById returns
        // null for a missing id, and the first setText on that view then throws.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vendors_list2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bind rewrites all nine fields, so a recycled holder never shows text from the
        // vendor it displayed before.
        holder.vendorNameTv.setText(allVendors.get(position).getVendorName() );
        holder.mobileNoTv.setText(allVendors.get(position).getMobile() );
        holder.emailIdTv.setText(allVendors.get(position).getEmail() );
        holder.createdOnTv.setText(allVendors.get(position).getCreatedOn() );
        holder.createdByTv.setText(allVendors.get(position).getCreatedBy() );
        holder.gstNoTv.setText(allVendors.get(position).getGstNo() );
        holder.tinNoTv.setText(allVendors.get(position).getTinNo() );
        holder.panNoTv.setText(allVendors.get(position).getPanNo() );
        holder.addressTv.setText(allVendors.get(position).getAddress() );

    }

    @Override
    public int getItemCount() {
        return allVendors.size();
    }

    /**
     * Caches the nine text views at creation, so binding avoids repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView vendorNameTv, mobileNoTv, emailIdTv, createdOnTv, createdByTv, gstNoTv, tinNoTv, panNoTv, addressTv;

        public ViewHolder(View itemView) {
            super(itemView);

            this.vendorNameTv= itemView.findViewById(R.id.vendorNameTv);
            this.mobileNoTv= itemView.findViewById(R.id.mobileNoTv);
            this.emailIdTv= itemView.findViewById(R.id.emailIdTv);
            this.createdOnTv= itemView.findViewById(R.id.createdOnTv);
            this.createdByTv= itemView.findViewById(R.id.createdByTv);
            this.gstNoTv= itemView.findViewById(R.id.gstNoTv);
            this.tinNoTv= itemView.findViewById(R.id.tinNoTv);
            this.panNoTv= itemView.findViewById(R.id.panNoTv);
            this.addressTv= itemView.findViewById(R.id.addressTv);
        }
    }
}
