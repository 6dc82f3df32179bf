/*
 * Lists driver expense summary entries in a RecyclerView, one row per ExpenseSummaryReportList
 * item. A row is inflated and its seven text views are cached in a ViewHolder. onBindViewHolder
 * fills in driver name and phone, expense date, amount, category, id and vehicle number from the
 * item at that position, and getItemCount follows the list size.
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
import rallalor.com.vts.model.ExpenseSummaryReportList;

public class DriverExpenseSummaryReportListAdapter extends RecyclerView.Adapter<DriverExpenseSummaryReportListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<ExpenseSummaryReportList> expenseSummaryReportLists;
    private final RecyclerView expenseSummaryReportRv;

    /**
     * The caller's list is held directly, not copied, so edits to it need a notify call before the
     * RecyclerView sees them.
     */
    public DriverExpenseSummaryReportListAdapter(Context context, ArrayList<ExpenseSummaryReportList> expenseSummaryReportLists, RecyclerView expenseSummaryReportRv) {
        this.context = context;
        this.expenseSummaryReportLists = expenseSummaryReportLists;
        this.expenseSummaryReportRv = expenseSummaryReportRv;
    }

    @NonNull
    @Override
    public DriverExpenseSummaryReportListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent supplies the layout params, while attachToRoot false leaves adding the row to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_expense_summary_report_list, parent, false);
        return new DriverExpenseSummaryReportListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DriverExpenseSummaryReportListAdapter.ViewHolder holder, int position) {
        // Each bind sets all seven views, so nothing from a recycled row's earlier item remains.
        holder.driverNameTv.setText(expenseSummaryReportLists.get(position).getDriverName());
        holder.mobileNoTv.setText(expenseSummaryReportLists.get(position).getDriverPhone());
        holder.expenseDateTv.setText(expenseSummaryReportLists.get(position).getExDate());
        // Amount, id and vehicle number go through String.valueOf so that setText receives text;
        // an int handed straight to setText would be treated as a string resource id.
        holder.expenseAmountTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getExpenseAmount()));
        holder.expenseCategoryTv.setText(expenseSummaryReportLists.get(position).getExpenseCategory());
        holder.expenseIdTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getExpenseId()));
        holder.vehicleRegNoTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getVehicleNo()));
    }

    @Override
    public int getItemCount() {
        return expenseSummaryReportLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView vehicleRegNoTv, driverNameTv, mobileNoTv, expenseDateTv, expenseCategoryTv, expenseAmountTv, expenseIdTv;

        /**
         * The views are looked up once, when the row is created.
         */
        public ViewHolder(@NonNull View itemView) {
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
