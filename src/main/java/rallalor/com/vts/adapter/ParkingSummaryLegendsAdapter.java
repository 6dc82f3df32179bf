/*
 * Binds parking legend rows, each showing a name with its first letter capitalized by
 * CommonUtils.getFirstLetterWithCaps and a color swatch. A legend color of 0 is treated as unset
 * and replaced by the R.color.tampering_alert resource color. The list and context are kept from
 * the constructor and read on every bind.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rallalor.com.vts.R;
import rallalor.com.vts.model.ParkingLegends;
import rallalor.com.vts.utils.CommonUtils;

public class ParkingSummaryLegendsAdapter extends RecyclerView.Adapter<ParkingSummaryLegendsAdapter.ViewHolder> {

    private ArrayList<ParkingLegends> legendsArrayList;
    private Context context;
    public ParkingSummaryLegendsAdapter(ArrayList<ParkingLegends> legendsArrayList, Context context) {
        this.legendsArrayList = legendsArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Every row uses the same legend layout; the int parameter is the view type and is not
        // used.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_summary_parking_legend_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParkingSummaryLegendsAdapter.ViewHolder viewHolder, int position) {
        viewHolder.legendNameTv.setText(CommonUtils.getFirstLetterWithCaps(legendsArrayList.get(position).getLegendName()));
        // 0 is also the ARGB value for fully transparent, so a transparent legend color always
        // shows as the fallback color instead.
        if (legendsArrayList.get(position).getLegendColor() != 0){
            viewHolder.legend_icon_color_iv.setBackgroundColor(legendsArrayList.get(position).getLegendColor());
        }else {
            // Resolved through the stored context on each bind that needs the fallback.
            viewHolder.legend_icon_color_iv.setBackgroundColor(context.getResources().getColor(R.color.tampering_alert));
        }
    }

    @Override
    public int getItemCount() {
        return legendsArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView legendNameTv;
        ImageView legend_icon_color_iv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            legendNameTv = itemView.findViewById(R.id.legend_name_tv);
            legend_icon_color_iv = itemView.findViewById(R.id.legend_icon_color_iv);
        }
    }
}
