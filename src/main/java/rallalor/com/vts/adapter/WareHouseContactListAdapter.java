/*
 * Lists a warehouse's contact people in a RecyclerView, putting each ContactPerson's name, mobile
 * number and email into its row. There is no click handling, and the row count is the list size.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.WareHouseContactListActivity;
import rallalor.com.vts.model.ContactPerson;

public class WareHouseContactListAdapter extends RecyclerView.Adapter<WareHouseContactListAdapter.ViewHolder> {
    private RecyclerView warehouseContactListRv;
    private List<ContactPerson> contactPersonList;
    private Context context;

    /**
     * Takes the activity itself as the context, so this adapter can only be built from
     * WareHouseContactListActivity. It is stored as a plain Context.
     */
    public WareHouseContactListAdapter(RecyclerView warehouseContactListRv, List<ContactPerson> contactPersonList, WareHouseContactListActivity wareHouseContactListActivity) {
        this.warehouseContactListRv=warehouseContactListRv;
        this.contactPersonList=contactPersonList;
        this.context=wareHouseContactListActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent keeps
        // the layout parameters of the row's root.
        final View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warehouse_contact_peson_list,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All three fields are rewritten on each bind, so recycled rows never keep an earlier
        // contact's text.
        holder.contactPersonEmailTv.setText(contactPersonList.get(position).getEmail());
        holder.contactPersonMobileTv.setText(contactPersonList.get(position).getMobile());
        holder.contactPersonNameTv.setText(contactPersonList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return contactPersonList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView contactPersonNameTv,contactPersonMobileTv,contactPersonEmailTv;
        public ViewHolder(View itemView) {
            super(itemView);
            this.contactPersonNameTv= itemView.findViewById(R.id.contactPersonNameTv);
            this.contactPersonMobileTv= itemView.findViewById(R.id.contactPersonMobileTv);
            this.contactPersonEmailTv= itemView.findViewById(R.id.contactPersonEmailTv);
        }
    }
}
