/*
 * Lists parking places and lets one row at a time expand to show contact details. Binding the
 * expanded row sends a POST for that parking's contacts, clears the row's contact fields and
 * stores its views in adapter fields. onTaskCompleted then writes the first contact and the
 * contact count into those stored views, or hides the contact section if there are no contacts.
 * Tapping the count opens WareHouseContactListActivity when the last response had more than one
 * contact, or shows a toast when it had exactly one. The open row, the requested row, the contact
 * list, the stored views and the progress dialog are all shared adapter state.
 */
package rallalor.com.vts.adapter;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_PARKING_CONTACT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.activities.WareHouseContactListActivity;
import rallalor.com.vts.interfaces.AsyncTaskCompleteListener;
import rallalor.com.vts.model.ContactPerson;
import rallalor.com.vts.model.ParkingContact;
import rallalor.com.vts.model.ParkingContactList;
import rallalor.com.vts.model.ParkingList;
import rallalor.com.vts.utils.SessionManager;
import rallalor.com.vts.utils.ShowVolleyError;
import rallalor.com.vts.utils.VolleyRequester;

public class ParkingListAdapter extends RecyclerView.Adapter<ParkingListAdapter.ViewHolder> implements View.OnClickListener, AsyncTaskCompleteListener {

    /**
     * Adapter position of the single expanded row, or -1 when every row is collapsed.
     */
    private int mExpandedPosition = -1;
    private final Context context;
    private final ArrayList<ParkingList> parkingLists;
    private final RecyclerView parkingListRv;
    /**
     * Kept so that a later request can close a dialog still left open by an earlier one.
     */
    private ProgressDialog progressDialog;
    /**
     * Adapter position of the row whose contacts were last requested. Stays -1 until the first
     * request. onClick reads it to pick the parking.
     */
    private int itemPosition=-1;
    /**
     * Views of the expanded row, taken at bind time; onTaskCompleted writes into whichever holder
     * last bound the open row.
     */
    private TextView contactCountTv1,contactPersonEmailTv1,contactPersonMobileTv1,contactPersonNameTv1;
    /**
     * Starts as an empty list, so onClick has something to check before any response arrives.
     */
    private List<ParkingContactList> contactPersonList=new ArrayList<>();
    private LinearLayout contactViewLL;

    public ParkingListAdapter(Context context,  ArrayList<ParkingList> parkingLists, RecyclerView recyclerView) {
        this.context = context;
        this.parkingLists = parkingLists;
        this.parkingListRv = recyclerView;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView parkingNameTv,descTv,radiusTv,addressTv,contactCountTv,
                contactPersonMobileTv,contactPersonEmailTv,contactPersonNameTv;
        LinearLayout contactViewLL;

        public ViewHolder(View itemView) {
            super(itemView);
            parkingNameTv = itemView.findViewById(R.id.parkingNameTv);
            descTv = itemView.findViewById(R.id.descTV);
            radiusTv = itemView.findViewById(R.id.radiusTv);
            addressTv= itemView.findViewById(R.id.addressTv);
            contactCountTv= itemView.findViewById(R.id.contactCountTv);
            contactPersonMobileTv= itemView.findViewById(R.id.contactPersonMobileTv);
            contactPersonEmailTv= itemView.findViewById(R.id.contactPersonEmailTv);
            contactPersonNameTv= itemView.findViewById(R.id.contactPersonNameTv);
            contactViewLL= itemView.findViewById(R.id.contactViewLL);


        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_parking_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.addressTv.setText(parkingLists.get(position).getAddress());
        viewHolder.descTv.setText(parkingLists.get(position).getDescription());
        viewHolder.parkingNameTv.setText(String.valueOf(parkingLists.get(position).getName()));
        viewHolder.radiusTv.setText(String.valueOf(parkingLists.get(position).getRadius()));

        // Captured as final so the click lambda below can tell whether it is closing this row or
        // opening it.
        final boolean isExpanded = position == mExpandedPosition;
        if (isExpanded)
        {
            // Runs on every bind of the open row, including rebinds caused by
            // notifyDataSetChanged. Each run cancels an earlier dialog still showing, shows a new
            // non-cancelable one and sends a new request.
            getData(viewHolder.itemView);
            contactCountTv1= viewHolder.contactCountTv;
            contactPersonEmailTv1= viewHolder.contactPersonEmailTv;
            contactPersonMobileTv1= viewHolder.contactPersonMobileTv;
            contactPersonNameTv1= viewHolder.contactPersonNameTv;
            contactViewLL= viewHolder.contactViewLL;
            viewHolder.contactCountTv.setOnClickListener(this);
            // Clears text left over from a recycled holder until the new response fills it.
            contactCountTv1.setText("");
            contactPersonEmailTv1.setText("");
            contactPersonMobileTv1.setText("");
            contactPersonNameTv1.setText("");
        }
        // Every row other than the expanded one hides its contact section.
        viewHolder.contactViewLL.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        viewHolder.itemView.setActivated(isExpanded);
            viewHolder.itemView.setOnClickListener(v -> {
                // For example, with nothing open, tapping row 3 sets the value to 3; tapping row 3
                // again sets -1; tapping row 5 while row 3 is open sets 5, which collapses row 3
                // at the same time. notifyDataSetChanged rebinds every row, which triggers getData
                // again for the open row.
                mExpandedPosition = isExpanded ? -1 : parkingListRv.getChildAdapterPosition(v);
                notifyDataSetChanged();
            });
    }

    private void getData(View view) {
        // Closes a dialog still showing from an earlier request before the new one is created.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        progressDialog = new ProgressDialog(context, R.style.TransparentProgressDialog);
        // The dialog can't be dismissed by the user; only onTaskCompleted or onError cancel it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // getData is called only while binding the open row, so its position is mExpandedPosition.
        itemPosition=mExpandedPosition;

        // If no row is open, the dialog is shown but no request is sent, so nothing here cancels
        // it.
        if(itemPosition!=-1)
        {
            // The id sent to the server comes from the parking at the expanded position.
            long parkingId = parkingLists.get(itemPosition).getId();
            HashMap<String, String> params = new HashMap<>();
            params.put("parkingId", String.valueOf(parkingId));

            // The response arrives at onTaskCompleted, or the failure at onError, tagged with
            // GET_PARKING_CONTACT.
            new VolleyRequester(context, Request.Method.POST, "http://api.tracker.example:8080/VtsGpsTracker/getParkingContact", this, params, GET_PARKING_CONTACT);

        }
    }

    @Override
    public int getItemCount() {
        return parkingLists.size();
    }

    @Override
    public void onClick(View v) {
        // Only the contact count view has this listener, and it is set only on the expanded row.
        Intent i=new Intent(context,WareHouseContactListActivity.class);
        if(itemPosition!=-1)
        {
            // The contact list activity is opened only for two or more contacts; with one contact
            // the toast below is shown, and with none nothing happens.
            if(contactPersonList!=null&&contactPersonList.size()>1)
            {
                String address=parkingLists.get(itemPosition).getAddress();
                String desc=parkingLists.get(itemPosition).getDescription();
                String name=parkingLists.get(itemPosition).getName();
                List<ContactPerson> contactPersonLists=new ArrayList<>();
                for (ParkingContactList person:contactPersonList)
                {
                    ContactPerson contactPerson=new ContactPerson();
                    contactPerson.setEmail(person.getEmail());
                    contactPerson.setMobile(person.getMobile());
                    contactPerson.setName(person.getName());
                    contactPersonLists.add(contactPerson);

                }
                // The contacts are copied into ContactPerson objects and handed to the next screen
                // through SessionManager under "contactPersonList"; only the parking's address,
                // description and name go in the Intent extras.
                SessionManager.SaveData("contactPersonList",contactPersonLists);
                i.putExtra("address",address);
                i.putExtra("desc",desc);
                i.putExtra("name",name);
                context.startActivity(i);
            }
        }

        // Runs whether or not a row is still recorded, so a tap with exactly one loaded contact
        // always gives this toast.
        if(contactPersonList!=null&&contactPersonList.size()==1)
        {
            Toast.makeText(context, "Only one contact information exist!!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTaskCompleted(String response, int requestCode, Context context) {
        if (requestCode == GET_PARKING_CONTACT) {
            // Empties the old list object; the field is replaced by the parsed list just below.
            contactPersonList.clear();
            Gson gson = new Gson();
            // The dialog is closed before parsing, so even an empty result does not leave it
            // showing.
            progressDialog.cancel();
            ParkingContact parkingContact = gson.fromJson(response, ParkingContact.class);
            // getParkingContact may return null; the else branch below handles that case.
            contactPersonList = parkingContact.getParkingContact();
            if(contactPersonList!=null)
            {
                if(contactPersonList.size()>0)
                {
                    // Only the first contact is shown in the row, together with the total count.
                    contactPersonNameTv1.setText(contactPersonList.get(0).getName());
                    contactPersonEmailTv1.setText(contactPersonList.get(0).getEmail());
                    contactCountTv1.setText(String.valueOf(contactPersonList.size()));
                    contactPersonMobileTv1.setText(contactPersonList.get(0).getMobile());
                }
                // An empty list hides the contact section and shows a toast; the context used here
                // is the callback's parameter, not the field.
                if(contactPersonList.size()<=0)
                {
                    contactViewLL.setVisibility(View.GONE);
                    Toast.makeText(context, "Contact Data not available!!", Toast.LENGTH_SHORT).show();
                }

            }
            else
            {
                // Resets to an empty list so the size checks in onClick still work after a null
                // result.
                contactPersonList=new ArrayList<>();
                contactViewLL.setVisibility(View.GONE);
                Toast.makeText(context, "Contact Data not available!!", Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // The error is reported through ShowVolleyError first, and then the dialog is closed if it
        // is still showing.
        ShowVolleyError.getInstance().processForError(context, error);
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
