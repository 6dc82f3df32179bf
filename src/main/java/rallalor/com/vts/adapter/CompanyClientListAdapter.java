/*
 * Binds a list of company clients to rows of the item_company_client2 layout. Each row shows the
 * client's address, email, mobile number and name. Rows have no click listener, so the list is
 * display only.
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
import rallalor.com.vts.adapter_models.CompanyClientsModel;

public class CompanyClientListAdapter extends RecyclerView.Adapter<CompanyClientListAdapter.ViewHolder> {

    private ArrayList<CompanyClientsModel> clientsArrayList;
    private RecyclerView companyClientsRv;
    Context context;

    /**
     * Keeps the caller's list reference. getItemCount and binding read it directly, so it must be
     * non-null before the RecyclerView first asks for its size.
     */
    public CompanyClientListAdapter(ArrayList<CompanyClientsModel> clientsArrayList, RecyclerView companyClientsRv, Context context) {
        this.clientsArrayList = clientsArrayList;

        this.companyClientsRv = companyClientsRv;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_client2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.companyAddTv.setText(clientsArrayList.get(position).getClientAddress());
        holder.emailIdTv.setText(clientsArrayList.get(position).getClientEmail());
        holder.mobileNoTv.setText(clientsArrayList.get(position).getClientMobile());
        holder.clientNameTv.setText(clientsArrayList.get(position).getClientName());
    }

    @Override
    public int getItemCount() {
        return clientsArrayList.size();
    }

    /**
     * Holds the four row TextViews, found once when the row is inflated and reused whenever the
     * row is recycled.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView companyAddTv;
        TextView emailIdTv;
        TextView mobileNoTv;
        TextView clientNameTv;

        ViewHolder(View itemView) {
            super(itemView);

            companyAddTv = itemView.findViewById(R.id.companyAddTv);
            emailIdTv = itemView.findViewById(R.id.emailIdTv);
            mobileNoTv = itemView.findViewById(R.id.mobileNoTv);
            clientNameTv = itemView.findViewById(R.id.clientNameTv);
        }
    }
}
