/*
 * Shows expense summary report rows in a RecyclerView, one inflated row per
 * ExpenseSummaryReportList item. Each row's text views show driver, phone, date, amount, category,
 * expense id and vehicle number. The ViewHolder finds the text views once when the row is created,
 * so binding only sets text. The list is stored as passed in, so changes to it appear only after
 * the adapter is notified.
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

public class ExpenseSummaryReportListAdapter extends RecyclerView.Adapter<ExpenseSummaryReportListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Backing data; its order is the row order and its size is the row count.
     */
    private final ArrayList<ExpenseSummaryReportList> expenseSummaryReportLists;
    private final RecyclerView expenseSummaryReportRv;

    /**
     * Constructor for ExpenseSummaryReportListAdapter
     *
     * @param context                   Context of an activity
     * @param expenseSummaryReportLists ExpenseSummaryReportList
     * @param expenseSummaryReportRv    RecyclerView
     */
    public ExpenseSummaryReportListAdapter(Context context, ArrayList<ExpenseSummaryReportList> expenseSummaryReportLists, RecyclerView expenseSummaryReportRv) {
        this.context = context;
        this.expenseSummaryReportLists = expenseSummaryReportLists;
        this.expenseSummaryReportRv = expenseSummaryReportRv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the row takes layout params from the RecyclerView
        // while the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense_summary_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The item is fetched by position for every field, so the list must not change between
        // notifications while rows are bound.
        holder.driverNameTv.setText(expenseSummaryReportLists.get(position).getDriverName());
        holder.mobileNoTv.setText(expenseSummaryReportLists.get(position).getDriverPhone());
        holder.expenseDateTv.setText(expenseSummaryReportLists.get(position).getExDate());
        // Amount, expense id and vehicle number go through String.valueOf, so their text form is
        // shown rather than the raw value being passed to setText.
        holder.expenseAmountTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getExpenseAmount()));
        holder.expenseCategoryTv.setText(expenseSummaryReportLists.get(position).getExpenseCategory());
        holder.expenseIdTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getExpenseId()));
        holder.vehicleRegNoTv.setText(String.valueOf(expenseSummaryReportLists.get(position).getVehicleNo()));
    }

    @Override
    public int getItemCount() {
        // One row per list item; an empty list shows no rows.
        return expenseSummaryReportLists.size();
    }

    /**
     * Holds the row's seven text views, looked up once when the row is inflated so that rebinding
     * a recycled row does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView vehicleRegNoTv;
        private final TextView driverNameTv;
        private final TextView mobileNoTv;
        private final TextView expenseDateTv;
        private final TextView expenseCategoryTv;
        private final TextView expenseAmountTv;
        private final TextView expenseIdTv;

        public ViewHolder(View view) {
            super(view);
            vehicleRegNoTv = view.findViewById(R.id.vehicleRegNoTv);
            driverNameTv = view.findViewById(R.id.driverNameTv);
            mobileNoTv = view.findViewById(R.id.mobileNoTv);
            expenseDateTv = view.findViewById(R.id.expenseDateTv);
            expenseCategoryTv = view.findViewById(R.id.expenseCategoryTv);
            expenseAmountTv = view.findViewById(R.id.expenseAmountTv);
            expenseIdTv = view.findViewById(R.id.expenseIdTv);
        }
    }
}
