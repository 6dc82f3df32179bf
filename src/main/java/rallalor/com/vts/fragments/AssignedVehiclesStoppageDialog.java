/*
 * Dialog that shows a RecyclerView backed by an adapter the caller supplies, with a close button
 * that dismisses it. The (Activity, Adapter) constructor stores both. onCreate then builds the
 * layout, wires the close button and attaches the adapter with a vertical LinearLayoutManager
 * created from the stored activity.
 */
package rallalor.com.vts.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rallalor.com.vts.R;

public class AssignedVehiclesStoppageDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView assignedVehicleStopsRv;
    TextView title;
    public Button yes, no;
    private ImageView closeBtn;

    public AssignedVehiclesStoppageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AssignedVehiclesStoppageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor sets activity and adapter, and onCreate uses both to build the list.
     */
    public AssignedVehiclesStoppageDialog(Activity a, RecyclerView.Adapter adapter) {
        super(a);
        this.activity = a;
        this.adapter = adapter;
        setupLayout();
    }

    public AssignedVehiclesStoppageDialog(Activity a) {
        super(a);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be removed before setContentView, because the framework throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.assigned_vehicle_stop_details);
        title = findViewById(R.id.title);
        closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(this);
        assignedVehicleStopsRv = findViewById(R.id.assignedVehicleStopsRv);
        mLayoutManager = new LinearLayoutManager(activity);
        assignedVehicleStopsRv.setLayoutManager(mLayoutManager);
        assignedVehicleStopsRv.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // closeBtn is the only view given this listener, so every click received here closes the
        // dialog.
        dismiss();
    }

    private void setupLayout() {

    }
}
