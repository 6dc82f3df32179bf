/*
 * Shows expense summary entries in a RecyclerView, one row per ExpenseSummaryReportList item, with
 * no click handling. onBindViewHolder copies the driver name and phone, expense date, amount,
 * category, id and vehicle number into the row's text views. getItemCount returns the list size,
 * so an empty list shows no rows.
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
import rallalor.com.vts.model.ExpenseSummaryReportList;

public class VehicleExpenseSummaryReportListAdapter extends RecyclerView.Adapter<VehicleExpenseSummaryReportListAdapter.ViewHolder> {
    /**
     * final fixes which list is referenced, not its contents. Changes to that same list appear
     * once the caller notifies the adapter.
     */
    private final ArrayList<ExpenseSummaryReportList> expenseSummaryReportLists;
    private final Context context;
    private final RecyclerView vehicleExpenseSummaryListRv;

    public VehicleExpenseSummaryReportListAdapter(Context context, ArrayList<ExpenseSummaryReportList> expenseSummaryReportLists, RecyclerView vehicleExpenseSummaryListRv) {
        this.context = context;
        this.expenseSummaryReportLists = expenseSummaryReportLists;
        this.vehicleExpenseSummaryListRv = vehicleExpenseSummaryListRv;
    }


    @Override
    public VehicleExpenseSummaryReportListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout root's parameters apply.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_expense_summary_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VehicleExpenseSummaryReportListAdapter.ViewHolder holder, final int position) {
        holder.driverNameTv.setText(expenseSummaryReportLists.get(position).getDriverName());
        holder.mobileNoTv.setText(expenseSummaryReportLists.get(position).getDriverPhone());
        holder.expenseDateTv.setText(expenseSummaryReportLists.get(position).getExDate());
        // String.valueOf turns amount, id and vehicle number into text whatever their type. A bare
        // int given to setText would be read as a string resource id instead.
        holder.expenseAmountTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getExpenseAmount()));
        holder.expenseCategoryTv.setText(expenseSummaryReportLists.get(position).getExpenseCategory());
        holder.expenseIdTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getExpenseId()));
        holder.vehicleRegNoTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getVehicleNo()));

    }

    @Override
    public int getItemCount() {
        return expenseSummaryReportLists.size();
    }

    /**
     * Looks up the seven text views once per created row, so binding only has to set text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView vehicleRegNoTv, driverNameTv, mobileNoTv,
                expenseDateTv, expenseCategoryTv, expenseAmountTv, expenseIdTv;

        public ViewHolder(View itemView) {
            super(itemView);

            vehicleRegNoTv = itemView.findViewById(R.id.vehicleRegNoTv);
            driverNameTv = itemView.findViewById(R.id.driverNameTv);
            mobileNoTv = itemView.findViewById(R.id.mobileNoTv);
            expenseDateTv = itemView.findViewById(R.id.expenseDateTv);
            expenseCategoryTv = itemView.findViewById(R.id.expenseCategoryTv);
            expenseAmountTv = itemView.findViewById(R.id.expenseAmountTv);
            expenseIdTv = itemView.findViewById(R.id.expenseIdTv);

        }
    }

}
