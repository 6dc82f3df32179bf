/*
 * Shows a warehouse's name, address, description and contact people. The contacts come from
 * SessionManager under the "contactPersonList" key and are removed once read, so each hand-off is
 * shown once. The text details come from intent extras and are applied after the list is set up.
 */
package rallalor.com.vts.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.WareHouseContactListAdapter;
import rallalor.com.vts.model.ContactPerson;
import rallalor.com.vts.utils.SessionManager;

public class WareHouseContactListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the "address", "desc" and "name" extras; they stay null when there is no bundle,
     * and the text views then get null text.
     */
    private String add, desc, name;
    /**
     * Starts empty and is replaced by the session list; when the key is absent, the RecyclerView
     * never gets an adapter.
     */
    private List<ContactPerson> contactPersonList = new ArrayList<>();
    private RecyclerView warehouseContactListRv;
    TextView wareHouseNameTv, wareHouseAddressTv, wareHouseDescTv;
    private ImageView backArrowIcon;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ware_house_contact_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getViewIds();

        if (SessionManager.isKeyAvailable("contactPersonList")) {
            // Unchecked cast of whatever object is stored under the key. The key is removed only
            // after the adapter is built, so a later recreation of this activity finds no list and
            // shows no contacts.
            this.contactPersonList = (List<ContactPerson>) SessionManager.RetrieveData("contactPersonList");
            setWareHouseContactList();
            SessionManager.RemoveData("contactPersonList");

        }


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            add = bundle.getString("address");
            desc = bundle.getString("desc");
            name = bundle.getString("name");

        }

        // Runs even without a bundle, so each of the three texts is set every time.
        setWareHouseDetails();

    }

    /**
     * Builds a vertical list and gives the adapter the RecyclerView, the contact list and this
     * activity.
     */
    private void setWareHouseContactList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        warehouseContactListRv.setLayoutManager(linearLayoutManager);
        WareHouseContactListAdapter wareHouseContactListAdapter = new WareHouseContactListAdapter(warehouseContactListRv, contactPersonList, WareHouseContactListActivity.this);

        warehouseContactListRv.setAdapter(wareHouseContactListAdapter);

    }

    private void getViewIds() {
        wareHouseNameTv = findViewById(R.id.wareHouseNameTv);
        wareHouseAddressTv = findViewById(R.id.wareHouseAddressTv);
        wareHouseDescTv = findViewById(R.id.wareHouseDescTv);
        warehouseContactListRv = findViewById(R.id.warehouseContactListRv);
        backArrowIcon = findViewById(R.id.backArrowIcon);
        backArrowIcon.setOnClickListener(this);

    }

    private void setWareHouseDetails() {
        wareHouseNameTv.setText(name);
        wareHouseAddressTv.setText(add);
        wareHouseDescTv.setText(desc);
    }

    /**
     * Only the back arrow is registered for clicks in this class, and it goes through
     * onBackPressed rather than calling backPressed directly.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void backPressed() {
        finish();
    }
}
