/*
 * Shows warehouses in a RecyclerView where at most one row is expanded at a time. Binding the
 * expanded row sends a POST for that warehouse's contact persons and fills the row's contact
 * fields when the reply arrives. mExpandedPosition picks the expanded row, and onBindViewHolder
 * keeps that row's contact TextViews so the asynchronous callbacks onTaskCompleted and onError can
 * update them later. itemPosition and contactPersonList carry the last requested warehouse and its
 * contacts to onClick, which opens WareHouseContactListActivity only after a positive contact
 * count has been displayed. A non-cancelable ProgressDialog is shown while each request runs and
 * is closed by either callback.
 */
package rallalor.com.vts.adapter;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_WAREHOUSE_CONTACT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.WareHouseContactListActivity;
import rallalor.com.vts.adapter_models.WareHouseListModel;
import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.model.ContactPerson;
import rallalor.com.vts.model.WarehouseContact;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.ShowVolleyError;
import rallalor.com.vts.utils.VolleyRequester;

/**
 * Serves as the adapter, the click listener for the contact count text and the Volley callback
 * target, so all three roles share the fields below.
 */
public class WarehouseListAdapter extends RecyclerView.Adapter<WarehouseListAdapter.ViewHolder> implements View.OnClickListener, AsyncTaskCompleteListener {
    private ArrayList<WareHouseListModel> warehouseList;
    private RecyclerView warehouseListRv;
    private Context context;
    /**
     * Adapter position of the expanded row, or -1 when every row is collapsed; it is changed only
     * by the row click lambda.
     */
    private int mExpandedPosition = -1;
    /**
     * Views of the row most recently bound as expanded; the response callback writes into
     * whichever row they point to, and they stay null until some row has been expanded.
     */
    private TextView contactCountTv1, contactPersonEmailTv1, contactPersonMobileTv1, contactPersonNameTv1;
    /**
     * Position whose contacts getData last requested, read by onClick to pick the warehouse
     * details; -1 until the first request.
     */
    private int itemPosition = -1;
    private ProgressDialog progressDialog;
    /**
     * Contacts from the latest reply, replaced on each GET_WAREHOUSE_CONTACT response and handed
     * to SessionManager before the contact activity starts; it can become null if the reply
     * carries no contact list.
     */
    private List<ContactPerson> contactPersonList = new ArrayList<>();

    public WarehouseListAdapter(Context context, RecyclerView warehouseListRv, ArrayList<WareHouseListModel> warehouseList) {
        this.context = context;
        this.warehouseListRv = warehouseListRv;
        this.warehouseList = warehouseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warehouse_list, parent, false);
        // The lambda set in onBindViewHolder replaces this listener each time the holder is bound,
        // so row taps are handled there and not in onClick.
        mView.setOnClickListener(this);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.wareHouseAddressTv.setText(warehouseList.get(position).getWareHouseAddress());
        holder.wareHouseNameTv.setText(warehouseList.get(position).getWareHouseName());
        holder.wareHouseDescTv.setText(warehouseList.get(position).getWareHouseDescription());
        // Example: after a tap on position 2, mExpandedPosition is 2, so only the row at 2 binds
        // as expanded and requests its contacts, while every other row has its contact section
        // hidden.
        final boolean isExpanded = position == mExpandedPosition;
        if (isExpanded) {
            // A request is sent on every bind of the expanded row, including the rebinds that
            // notifyDataSetChanged or scrolling cause.
            getData(mExpandedPosition);
            contactCountTv1 = holder.contactCountTv;
            contactPersonEmailTv1 = holder.contactPersonEmailTv;
            contactPersonMobileTv1 = holder.contactPersonMobileTv;
            contactPersonNameTv1 = holder.contactPersonNameTv;
            // Only the expanded row's count text routes taps to onClick.
            holder.contactCountTv.setOnClickListener(this);
            // Blanking the fields keeps a recycled view from showing another warehouse's contact
            // until the reply arrives; the empty count also stops onClick from opening the list.
            contactCountTv1.setText("");
            contactPersonEmailTv1.setText("");
            contactPersonMobileTv1.setText("");
            contactPersonNameTv1.setText("");
        }
        holder.contactViewLL.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(isExpanded);
        // The lambda captures isExpanded from this bind, while getChildAdapterPosition reads the
        // tapped row's position at click time.
        holder.itemView.setOnClickListener(v -> {
            // Tapping the expanded row collapses it, any other row becomes the expanded one
            mExpandedPosition = isExpanded ? -1 : warehouseListRv.getChildAdapterPosition(v);
            // A full refresh rebinds both the old and the new expanded rows, collapsing the
            // previous one and triggering getData for the new one.
            notifyDataSetChanged();
        });
    }

    /**
     * Shows the dialog, records the position, then posts the warehouse id as warehouse_id; the
     * dialog appears even when the position is -1 and no request follows.
     */
    private void getData(int itemPosition) {
        Log.d("WareHouseListAdapter", "getData is triggerd");
        // Each call cancels any earlier dialog that is still showing, then creates a new one.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        progressDialog = new ProgressDialog(context, R.style.TransparentProgressDialog);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Stored before the request so onClick uses the same warehouse whose contacts are loading.
        this.itemPosition = itemPosition;
        if (this.itemPosition != -1) {
            long wareHouseId = warehouseList.get(this.itemPosition).getWareHouseId();
            Log.d("WareHouseListAdapter", "getData wareHouseId " + wareHouseId);

            HashMap<String, String> map = new HashMap<>();
            map.put("warehouse_id", String.valueOf(wareHouseId));

            // Passes this adapter as the listener together with GET_WAREHOUSE_CONTACT, the code
            // that onTaskCompleted switches on.
            new VolleyRequester(context, Request.Method.POST, "http://api.example:8080/VtsGpsTracker/hub/getContactPerson", this, map, GET_WAREHOUSE_CONTACT);
        }
    }

    @Override
    public int getItemCount() {
        return warehouseList.size();
    }

    /**
     * Opens the contact list only when a request has been made and the displayed count is a number
     * above zero; warehouse details go as Intent extras and the contacts go through SessionManager
     * under contactPersonList.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, WareHouseContactListActivity.class);
        if (itemPosition != -1) {
            if (!contactCountTv1.getText().toString().isEmpty()) {
                // In this class the count text is set only to an empty string or to String.valueOf
                // of a list size, and the empty case is excluded above.
                int count = Integer.parseInt(String.valueOf(contactCountTv1.getText()));
                if (count > 0) {
                    String address = warehouseList.get(itemPosition).getWareHouseAddress();
                    String desc = warehouseList.get(itemPosition).getWareHouseDescription();
                    String name = warehouseList.get(itemPosition).getWareHouseName();
                    SessionManager.SaveData("contactPersonList", contactPersonList);
                    intent.putExtra("address", address);
                    intent.putExtra("desc", desc);
                    intent.putExtra("name", name);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Parses the reply into WarehouseContact with Gson and shows the first contact's name, email
     * and mobile plus the total count in the expanded row's views.
     */
    @Override
    public void onTaskCompleted(String response, int requestCode, Context context) {
        switch (requestCode) {
            case GET_WAREHOUSE_CONTACT:
                // Empties the previous list before the field is pointed at the newly parsed one.
                if (contactPersonList != null) {
                    contactPersonList.clear();
                }
                Gson gson = new Gson();
                // The dialog is closed before parsing, so it does not stay open if fromJson
                // throws.
                progressDialog.cancel();
                WarehouseContact warehouseContact = gson.fromJson(response, WarehouseContact.class);

                contactPersonList = warehouseContact.getContactPersons();
                if (contactPersonList != null) {
                    // With zero contacts nothing is written, so the row keeps its blank fields and
                    // onClick finds an empty count; with three contacts the row shows the first
                    // one's details and a count of 3.
                    if (contactPersonList.size() > 0) {
                        contactPersonNameTv1.setText(contactPersonList.get(0).getName());
                        contactPersonEmailTv1.setText(contactPersonList.get(0).getEmail());
                        contactCountTv1.setText(String.valueOf(contactPersonList.size()));
                        contactPersonMobileTv1.setText(contactPersonList.get(0).getMobile());
                    }
                }
                break;
        }
    }

    /**
     * Reports the Volley error through ShowVolleyError and closes the dialog, leaving the contact
     * fields blank.
     */
    @Override
    public void onError(int requestCode, VolleyError error) {
        ShowVolleyError.getInstance().processForError(context, error);
        if (progressDialog.isShowing()) progressDialog.cancel();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView wareHouseEmailTv, wareHouseDescTv, wareHouseAddressTv, wareHouseNameTv;
        LinearLayout contactViewLL;
        private TextView contactPersonNameTv, contactPersonEmailTv, contactPersonMobileTv, contactCountTv;

        public ViewHolder(View itemView) {
            super(itemView);
            wareHouseEmailTv = itemView.findViewById(R.id.wareHouseEmailTv);
            wareHouseDescTv = itemView.findViewById(R.id.wareHouseDescTv);
            wareHouseAddressTv = itemView.findViewById(R.id.wareHouseAddressTv);
            wareHouseNameTv = itemView.findViewById(R.id.wareHouseNameTv);
            contactViewLL = itemView.findViewById(R.id.contactViewLL);
            contactCountTv = itemView.findViewById(R.id.contactCountTv);
            contactPersonMobileTv = itemView.findViewById(R.id.contactPersonMobileTv);
            contactPersonEmailTv = itemView.findViewById(R.id.contactPersonEmailTv);
            contactPersonNameTv = itemView.findViewById(R.id.contactPersonNameTv);
        }
    }
}
