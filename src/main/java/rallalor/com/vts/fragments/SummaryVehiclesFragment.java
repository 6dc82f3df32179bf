/*
 * Shows a pie chart of fleet counts that switches between two modes: vehicle status (moving,
 * inactive, idle) and per-parking counts. A scrollable legend list sits below the chart. Once the
 * view exists, it binds its widgets, configures the chart and asks for vehicle counts. Tapping
 * either tab restyles the tabs, sets the isActiveVehicleView flag and hands request parameters, an
 * endpoint and a response id to a newly built presenter. Results come back through the MainView
 * callbacks, which check the flag so that only the visible mode is drawn. Tapping a slice shows a
 * toast with its label and count.
 */
package rallalor.com.vts.fragments;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_All_VEHICLE_COUNT;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_LAT_LNG_FOR_PARKING_COUNT;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.ParkingSummaryLegendsAdapter;
import rallalor.com.vts.interfaces.MainContract;
import rallalor.com.vts.model.AllVehicleCount;
import rallalor.com.vts.model.AllVehicles;
import rallalor.com.vts.model.Fpcd;
import rallalor.com.vts.model.MovingVehicle;
import rallalor.com.vts.model.ParkingLegends;
import rallalor.com.vts.model.ParkingSummaryCount;
import rallalor.com.vts.model.VehicleCount;
import rallalor.com.vts.model_layers.MainInteractorImpl;
import rallalor.com.vts.presentation_layers.MainPresentorImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;

public class SummaryVehiclesFragment extends Fragment implements View.OnClickListener, MainContract.MainView,
        OnChartValueSelectedListener {

    /**
     * Two tab views. Only one is enabled at a time; the active one is disabled so it can't be
     * tapped again.
     */
    private LinearLayout vehicleSummaryView, parkingSummaryView;
    private ImageView vehicleIconView, parkingIconView;
    private PieChart summaryPieChart;
    private TextView vehicleTextView, parkingTextView;
    private MainContract.MainPresenter mainPresenter;
    /**
     * Slices kept after drawing so onValueSelected can turn a highlight index back into a label.
     * The list is rebuilt on every vehicle result.
     */
    private ArrayList<PieEntry> vehiclePieEntries;
    /**
     * Same role as vehiclePieEntries for parking mode. It stays null until the first parking
     * result arrives.
     */
    private ArrayList<PieEntry> parkingPieEntries;
    /**
     * True while the vehicle tab is selected. Both result callbacks read it to drop replies that
     * belong to the other tab.
     */
    private boolean isActiveVehicleView;
    private RecyclerView summaryLegendsRv;
    /**
     * Overlay shown when a request starts and hidden when a result is drawn.
     */
    LinearLayout progressBarLL;

    public SummaryVehiclesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.summary_vehicle_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewIds(view);
        // Must run after getViewIds, because showProgress and activeVehicleView use fields that
        // are only assigned there.
        getVehicleCountData();
    }

    private void getViewIds(View view) {
        summaryPieChart = view.findViewById(R.id.summaryPieChart);
        progressBarLL = view.findViewById(R.id.progressBarLL);
        vehicleSummaryView = view.findViewById(R.id.vehicleSummaryView);
        vehicleIconView = view.findViewById(R.id.vehicleIconView);
        parkingIconView = view.findViewById(R.id.parkingIconView);
        vehicleTextView = view.findViewById(R.id.vehicleTextView);
        parkingTextView = view.findViewById(R.id.parkingTextView);
        parkingSummaryView = view.findViewById(R.id.parkingSummaryView);
        summaryLegendsRv = view.findViewById(R.id.summary_legends);
        vehicleSummaryView.setOnClickListener(this);
        parkingSummaryView.setOnClickListener(this);

        // A hole radius of 25 leaves a small centre area for the summary text. A
        // transparent-circle alpha of 0 hides the translucent ring the chart library draws around
        // the hole.
        summaryPieChart.setRotationEnabled(true);
        Description description = new Description();
        description.setEnabled(false);
        description.setText(" ");
        summaryPieChart.setDescription(description);
        summaryPieChart.setHoleRadius(25f);
        summaryPieChart.setTransparentCircleAlpha(0);
        summaryPieChart.setCenterTextSize(10);
        summaryPieChart.setOnChartValueSelectedListener(this);
        // Only takes effect if entry labels are turned on. The data setters turn them off with
        // setDrawEntryLabels(false).
        summaryPieChart.setEntryLabelColor(getResources().getColor(R.color.white));
    }

    /**
     * Restyles the tabs before building the presenter, so the flag is already true when the
     * vehicle response is checked. The parameter keys here are snake_case, while the parking
     * request uses camelCase keys.
     */
    private void getVehicleCountData() {
        showProgress();
        activeVehicleView();
        HashMap<String, String > vehiclesParam = new HashMap<>();
        vehiclesParam.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        vehiclesParam.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        vehiclesParam.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());
        mainPresenter = new MainPresentorImpl(getContext(), this,
                new MainInteractorImpl(), vehiclesParam,
                "http://tracker.example:8080/VtsGpsTracker/getAllVehiclesCount", GET_All_VEHICLE_COUNT);
    }

    /**
     * Parking counterpart of getVehicleCountData. It sets the flag to false first so that
     * setParkingSummryCount accepts the reply.
     */
    private void getLatLongForParkingCount() {
        showProgress();
        activeParkingView();
        HashMap<String, String > vehiclesParam = new HashMap<>();
        vehiclesParam.put("companyId", SharedPreferenceHelper.getInstance().getCompanyId());
        vehiclesParam.put("branchId", SharedPreferenceHelper.getInstance().getBranchId());
        vehiclesParam.put("vendorId", SharedPreferenceHelper.getInstance().getVendorId());
        mainPresenter = new MainPresentorImpl(getContext(), this,
                new MainInteractorImpl(), vehiclesParam,
                "http://tracker.example:8080/VtsGpsTracker/getLatLongForParkingCount", GET_LAT_LNG_FOR_PARKING_COUNT);
    }

    /**
     * Sets the flag and mirrors activeParkingView. The vehicle tab gets the button border, active
     * icon and primary colour. The parking tab is re-enabled with a plain border and disabled text
     * colour.
     */
    private void activeVehicleView(){
        isActiveVehicleView = true;
        vehicleSummaryView.setEnabled(false);
        vehicleSummaryView.setBackground(getResources().getDrawable(R.drawable.button_border_rectangular));
        vehicleIconView.setImageResource(R.drawable.ic_vehicle_summary_active);
        vehicleTextView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        parkingSummaryView.setEnabled(true);
        parkingSummaryView.setBackground(getResources().getDrawable(R.drawable.border_rectangular));
        parkingIconView.setImageResource(R.drawable.ic_parking_summary_inactive);
        parkingTextView.setTextColor(getResources().getColor(R.color.fontBlackDisable));
    }

    private void activeParkingView(){
        isActiveVehicleView = false;
        vehicleSummaryView.setEnabled(true);
        vehicleSummaryView.setBackground(getResources().getDrawable(R.drawable.border_rectangular));
        vehicleIconView.setImageResource(R.drawable.ic_vehicle_summary_inactive);
        vehicleTextView.setTextColor(getResources().getColor(R.color.fontBlackDisable));
        parkingSummaryView.setEnabled(false);
        parkingSummaryView.setBackground(getResources().getDrawable(R.drawable.button_border_rectangular));
        parkingIconView.setImageResource(R.drawable.ic_parking_summary_active);
        parkingTextView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // Only the two tab ids trigger a request. Any other clicked view falls through and does
        // nothing.
        switch (view.getId()){
            case R.id.vehicleSummaryView:
                getVehicleCountData();
                break;
            case R.id.parkingSummaryView:
                getLatLongForParkingCount();
                break;
        }
    }

    @Override
    public void processError(int responseID, VolleyError volleyError) {

    }

    @Override
    public void showProgress() {
        progressBarLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarLL.setVisibility(View.GONE);
    }

    @Override
    public void showAllVehicleCount(AllVehicleCount allVehicleCount) {
        // isAdded guards the getResources calls in the drawing code, which need an attached
        // fragment. The flag check drops a vehicle reply that arrives after the user switched to
        // parking.
        if (isAdded() && isActiveVehicleView) {
            setVehicleSummaryDataSet(allVehicleCount.getVehicleCount());
        }
    }

    private void setVehicleSummaryDataSet(VehicleCount vehicleCount){
        // The legend order is fixed. Indexes 0, 1 and 2 below rely on Moving, InActive, Idle being
        // added in exactly this order.
        ArrayList<ParkingLegends> legendsNames = new ArrayList<>();
        legendsNames.add(new ParkingLegends("Moving",
                getResources().getColor(R.color.summary_moving_color)));
        legendsNames.add(new ParkingLegends("InActive",
                getResources().getColor(R.color.summary_inactive_color)));
        legendsNames.add(new ParkingLegends("Idle",
                getResources().getColor(R.color.summary_idle_color)));
        // Clearing the chart removes the previous mode's data before the new data set is attached.
        summaryPieChart.invalidate();
        summaryPieChart.clear();
        vehiclePieEntries = new ArrayList<>();
        ArrayList<Integer> colourCodes = new ArrayList<>();

        // Only positive counts become slices, and each slice adds its colour in the same step.
        // This keeps the colour list parallel to the entry list. Example: moving 5, inactive 0,
        // idle 3 gives entries [Moving 5, Idle 3] and colours [moving, idle]. The legend still
        // shows all three names.
        if(vehicleCount.getMovingVehicle()>0){
            PieEntry movingEntry = new PieEntry(vehicleCount.getMovingVehicle(),legendsNames.get(0).getLegendName());
            vehiclePieEntries.add(movingEntry);
            colourCodes.add(legendsNames.get(0).getLegendColor());
        }
        if(vehicleCount.getInactiveDeviceCount()>0){
            PieEntry inActiveEntry = new PieEntry(vehicleCount.getInactiveDeviceCount(),legendsNames.get(1).getLegendName());
            vehiclePieEntries.add(inActiveEntry);
            colourCodes.add(legendsNames.get(1).getLegendColor());
        }

        if(vehicleCount.getIdleVehicleCount()>0){
            PieEntry idleEntry = new PieEntry(vehicleCount.getIdleVehicleCount(),legendsNames.get(2).getLegendName());
            vehiclePieEntries.add(idleEntry);
            colourCodes.add(legendsNames.get(2).getLegendColor());
        }
        PieDataSet pieDataSet = new PieDataSet(vehiclePieEntries, " ");
        // A formatter with zero decimal places makes the slice value 5.0 display as "5".
        pieDataSet.setValueFormatter(new DefaultValueFormatter(0));
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueTextSize(14f);
        pieDataSet.setColors(colourCodes);
        PieData pieData = new PieData(pieDataSet);
        // With no positive counts the data set is empty. The legend list is then cleared so the
        // legend area is empty too, and the centre text reports that no data is available.
        if (vehiclePieEntries.size() > 0) {
            summaryPieChart.setCenterText("Vehicle Summary");
        } else {
            legendsNames.clear();
            summaryPieChart.setCenterText("Vehicle Summary data not available");
        }
        summaryPieChart.getLegend().setEnabled(false);
        summaryPieChart.setDrawEntryLabels(false);
        summaryPieChart.setData(pieData);
        summaryPieChart.invalidate();
        // Passes false so the three fixed vehicle legends are laid out horizontally.
        setLegendsAdapter(legendsNames, false);
        hideProgress();
    }

    @Override
    public void setVehicleData(AllVehicles allVehicles) {
        hideProgress();
    }

    @Override
    public void setParkingSummryCount(ParkingSummaryCount parkingSummaryCount) {
        // Drops parking replies that arrive while the vehicle tab is active. The progress overlay
        // is left as it is in that case.
        if (isActiveVehicleView) {
            return;
        }
        ArrayList<ParkingLegends> legendsNamesList = new ArrayList<>();
        hideProgress();
        summaryPieChart.invalidate();
        summaryPieChart.clear();
        List<Fpcd> fpcdList = parkingSummaryCount.getFpcd();
        List<String> colorsList = parkingSummaryCount.getColors();
        parkingPieEntries = new ArrayList<>();
        ArrayList<Integer> colorCodesList = new ArrayList<>();
        // Each fpcd item must be non-null and have a positive count to become a slice. Its colour
        // comes from colorsList at the same index i, so the two lists are matched by position.
        if (fpcdList != null && fpcdList.size() > 0) {
            for (int i = 0; i < fpcdList.size(); i++) {
                if(fpcdList.get(i)!=null && fpcdList.get(i).getCount()!=null && fpcdList.get(i).getCount()>0){
                    if(fpcdList.get(i).getCount()!=0){
                        PieEntry parkingEntry = new PieEntry(fpcdList.get(i).getCount(), fpcdList.get(i).getParkingName());
                        parkingPieEntries.add(parkingEntry);
                        // Fallback colour for when colorsList has no entry at index i, or
                        // CommonUtils.isValidString rejects it. Example: counts [4, 0, 2] with one
                        // colour string gives slice 0 that colour. Item 1 is skipped, and item 2
                        // falls back because index 2 is not less than the size, 1.
                        // Color.parseColor throws IllegalArgumentException on a string it can't
                        // parse.
                        int color = Color.parseColor("#f07b1b");
                        if(colorsList.size()>i && CommonUtils.isValidString(colorsList.get(i))){
                            color = Color.parseColor(colorsList.get(i));
                        }
                        colorCodesList.add(color);
                        // Legends are added only for items that become slices, so the legend list
                        // matches the pie entries one for one.
                        ParkingLegends parkingLegends = new ParkingLegends(fpcdList.get(i).getParkingName(), color);
                        legendsNamesList.add(parkingLegends);
                    }
                }
            }
        }
        PieDataSet pieDataSet = new PieDataSet(parkingPieEntries, " ");
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueFormatter(new DefaultValueFormatter(0));
        pieDataSet.setValueTextSize(14f);
        pieDataSet.setColors(colorCodesList);
        PieData pieData = new PieData(pieDataSet);
        if (parkingPieEntries.size() > 0) {
            summaryPieChart.setCenterText("Parking Summary");
        } else {
            summaryPieChart.setCenterText("Parking Summary data not available");
        }
        summaryPieChart.setDrawEntryLabels(false);
        summaryPieChart.getLegend().setEnabled(false);
        summaryPieChart.setData(pieData);
        summaryPieChart.invalidate();
        // Passes true because the parking list varies in length and is shown vertically.
        setLegendsAdapter(legendsNamesList, true);
        hideProgress();
    }

    /**
     * Builds a new layout manager and adapter on every call, replacing whatever the list showed
     * for the previous mode. Its visibility is set to visible each time.
     */
    private void setLegendsAdapter(ArrayList<ParkingLegends> legendsAdapter, boolean isVertical){
        summaryLegendsRv.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager;
        if(isVertical)
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        else
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        summaryLegendsRv.setLayoutManager(layoutManager);
        ParkingSummaryLegendsAdapter adapter = new ParkingSummaryLegendsAdapter(legendsAdapter, getContext());
        summaryLegendsRv.setAdapter(adapter);
    }

    @Override
    public void showError(int responseID, VolleyError volleyError) {

    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // For a pie chart, the highlight x value is the slice's index in the data set and y is its
        // value. Both are truncated to int for the lookup and the toast.
        int clickedId = (int) highlight.getX();
        int count = (int) highlight.getY();

        if(isActiveVehicleView){
            // The size check keeps the index within the list built by the latest vehicle result
            // before reading its label.
            if(vehiclePieEntries.size()>clickedId) {
                String fpcdName = vehiclePieEntries.get((int) highlight.getX()).getLabel();
                Toast.makeText(getActivity(), fpcdName + ": " + count, Toast.LENGTH_LONG).show();
            }
        }else {
            // parkingPieEntries is read only while the flag is false, which is the mode in which
            // setParkingSummryCount has assigned it.
            if(parkingPieEntries.size()>clickedId) {
                String message = parkingPieEntries.get((int) highlight.getX()).getLabel();
                Toast.makeText(getActivity(), message + ": " + count, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void setMovingVehicleListDate(MovingVehicle movingVehicle) {

    }
}
