/*
 * Shows drivers in a RecyclerView and opens a detail dialog when a row is tapped. onBindViewHolder
 * writes each DriverListModel's name, mobile number, licence number, address, licence issue date
 * and vendor into the row, and loads its photo with Glide, falling back to a default icon. The
 * adapter itself is the click listener for every row: onClick maps the tapped view back to its
 * list position through the stored RecyclerView, then fills a fresh dialog from that same list
 * entry. update swaps in a copy of a new list and rebinds every row.
 */
package rallalor.com.vts.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter_models.DriverListModel;

public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.ViewHolder>
        implements View.OnClickListener{

    private ArrayList<DriverListModel> allDrivers;
    private RecyclerView allDriverListRv;
    private Context context;

    public DriverListAdapter(ArrayList<DriverListModel> allDrivers,
                             RecyclerView allDriverListRv, Context context) {
        this.allDrivers = allDrivers;
        this.allDriverListRv = allDriverListRv;
        this.context = context;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_list2, parent, false);
        // One listener serves every row and is attached when the row is created, not on bind, so
        // onClick must find the position from the view rather than from a captured index.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.driverNameTv.setText(allDrivers.get(position).getDriverName());
        holder.driverMobileTv.setText(allDrivers.get(position).getMobileNo());
        holder.driverDlNoTV.setText(allDrivers.get(position).getDlNo());
        holder.driverAddressTv.setText(allDrivers.get(position).getAddress());
        holder.dlIssuedDateTv.setText(allDrivers.get(position).getDlIssuedDate());
        holder.vendorNameTv.setText(allDrivers.get(position).getVendorName());
        String photoUrl = allDrivers.get(position).getPhotoUrl();
        // A null or empty URL takes the else branch, so no load is started for it.
        if(photoUrl != null && !photoUrl.isEmpty()) {
            // Glide
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_driver_list))
                    .centerCrop()
                    .error(ContextCompat.getDrawable(context, R.drawable.ic_driver_list));
            // Glide ties the request to the target view, so binding a recycled holder to a new URL
            // replaces any load still running for its previous item.
            Glide.with(context)
                    .load(photoUrl)
                    .apply(requestOptions)
                    .into(holder.driverPic);
        } else {
            // Clearing cancels any pending load for this view, so a late result for the earlier
            // driver cannot overwrite the default icon set next.
            Glide.with(context).clear(holder.driverPic);
            holder.driverPic.setImageResource(R.drawable.ic_driver_list);
        }
    }

    @Override
    public int getItemCount() {
        return allDrivers.size();
    }

    @Override
    public void onClick(final View view) {
        // getChildLayoutPosition gives the row's position in the latest layout, which indexes
        // allDrivers the same way onBindViewHolder does.
        int itemPosition = allDriverListRv.getChildLayoutPosition(view);
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, the dialog is still shown below, but with no content and no
        // click handling.
        if(inflater!=null) {
            // The layout is inflated with no parent because the dialog window becomes its
            // container. The cast that follows requires context to be an Activity, and it sets the
            // soft input mode of that activity's window, not the dialog's.
            final View layout = inflater.inflate(R.layout.dialog_driver_details, null, false);
            ((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setContentView(layout);

            Window window = dialog.getWindow();
            if (window != null) {
                // Sizing the window to wrap its content and giving it a transparent background
                // lets the inflated layout decide the dialog's visible size and shape.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setGravity(Gravity.CENTER);
            }

            TextView driverNameTv = layout.findViewById(R.id.driverNameTv);
            TextView driverPhoneTv = layout.findViewById(R.id.driverPhoneNoTv);
            TextView driverAddressTv = layout.findViewById(R.id.driverAddressTv);
            TextView driverDobTv = layout.findViewById(R.id.driverDobTv);
            TextView driverDLTv = layout.findViewById(R.id.dlNoTv);
            TextView DlvalidityTv = layout.findViewById(R.id.dlValidityTv);
            TextView vendorTv = layout.findViewById(R.id.vendorNameTv);
            TextView driverBadgeNoTv = layout.findViewById(R.id.driverBadgeNoTv);
            TextView driverExp = layout.findViewById(R.id.driverBadgeExpTv);
            TextView dlIssueDate = layout.findViewById(R.id.dlIssuedDateTv);
            ImageView driverProfilePic = layout.findViewById(R.id.driverPic);


            driverNameTv.setText(allDrivers.get(itemPosition).getDriverName());
            driverPhoneTv.setText(allDrivers.get(itemPosition).getMobileNo());
            driverAddressTv.setText(allDrivers.get(itemPosition).getAddress());
            driverDobTv.setText(allDrivers.get(itemPosition).getDob());
            dlIssueDate.setText(allDrivers.get(itemPosition).getDlIssuedDate());
            driverDLTv.setText(allDrivers.get(itemPosition).getDlNo());
            DlvalidityTv.setText(allDrivers.get(itemPosition).getDlValidity());
            vendorTv.setText(allDrivers.get(itemPosition).getVendorName());
            driverBadgeNoTv.setText(allDrivers.get(itemPosition).getDriverBadgeNo());
            driverExp.setText(allDrivers.get(itemPosition).getDriverBadgeExpiry());
            String photoURL = allDrivers.get(itemPosition).getPhotoUrl();
            // With no photo URL nothing is loaded, and the freshly inflated image view keeps
            // whatever image its layout defines.
            if(photoURL != null && !photoURL.isEmpty()) {
                // Glide
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_driver_list))
                        .centerCrop()
                        .error(ContextCompat.getDrawable(context, R.drawable.ic_driver_list));
                Glide.with(context)
                        .load(photoURL)
                        .apply(requestOptions)
                        .into(driverProfilePic);
            }

            // A tap anywhere on the dialog's content cancels it.
            layout.setOnClickListener(v -> dialog.cancel());
        }

        dialog.show();
    }
    public void update(ArrayList<DriverListModel> newList) {
        // Copying the list means later changes to newList do not reach the adapter, and
        // notifyDataSetChanged then rebinds every visible row because no finer-grained change is
        // reported.
        allDrivers = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView driverNameTv,driverMobileTv,driverDlNoTV,driverAddressTv,dlIssuedDateTv,vendorNameTv;
        CircleImageView driverPic;
        ViewHolder(View view) {
            super(view);
            driverNameTv = view.findViewById(R.id.driverNameTv);
            driverMobileTv = view.findViewById(R.id.driverMobileTv);
            driverDlNoTV = view.findViewById(R.id.driverDlNoTV);
            driverAddressTv = view.findViewById(R.id.driverAddressTv);
            dlIssuedDateTv = view.findViewById(R.id.dlIssuedDateTv);
            vendorNameTv = view.findViewById(R.id.vendorNameTv);
            driverPic = view.findViewById(R.id.driverPic);
        }
    }
}
