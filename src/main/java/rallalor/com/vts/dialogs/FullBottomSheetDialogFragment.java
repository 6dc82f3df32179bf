/*
 * Shows a full-height bottom sheet of vehicle groups with a live name search, passes the tapped
 * group to the listener given to setInterface and then hides the sheet. Groups come from the
 * session cache under "vehicleGroupDetails" when that key exists. Otherwise getVehicleGroups
 * requests them, and setVehicleGroups prepends an all-groups entry, caches a copy and calls
 * getAllVehicleGroups. The answer to that second request is cached under "allVehicleGroupModel"
 * before the list is drawn. groupDetailList holds the full list and mSearchGroupDetailList the
 * filtered one that setRv rebuilds on every text change, so adapter positions index into
 * mSearchGroupDetailList.
 */
package rallalor.com.vts.dialogs;

import static rallalor.com.vts.utils.Const.ServiceConstants.GET_ALL_VEHICLE_GROUPS;
import static rallalor.com.vts.utils.Const.ServiceConstants.GET_GROUP;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import rallalor.com.vts.R;
import rallalor.com.vts.adapter.GroupListAdapter;
import rallalor.com.vts.interfaces.GroupClickInterface;
import rallalor.com.vts.interfaces.VehicleGroupContract;
import rallalor.com.vts.interfaces.VehiclesSearchViewClickListener;
import rallalor.com.vts.model.AllVehicleGroupModel;
import rallalor.com.vts.model.GroupDetail;
import rallalor.com.vts.model.VehicleGroupModel;
import rallalor.com.vts.model_layers.VehicleGroupInteractorImpl;
import rallalor.com.vts.presentation_layers.VehicleGroupPresentorImpl;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.CommonUtils;
import rallalor.com.vts.utils.SessionManager;

public class FullBottomSheetDialogFragment extends BottomSheetDialogFragment implements VehicleGroupContract.VehicleGroupView, VehiclesSearchViewClickListener, View.OnClickListener {


    /**
     * Full unfiltered list, with the all-groups entry first when it was built from a response;
     * every search filters this list afresh.
     */
    private ArrayList<GroupDetail> groupDetailList = new ArrayList<>();
    /**
     * The list currently shown; onItemClickListener indexes it by adapter position, so it has to
     * be the list the current adapter was built with.
     */
    private ArrayList<GroupDetail> mSearchGroupDetailList = new ArrayList<>();
    RecyclerView recyclerView;
    private BottomSheetBehavior mBehavior;
    VehicleGroupContract.VehicleGroupPresenter vehicleGroupPresenter;
    ProgressDialog progressDialog;
    private GroupListAdapter adapter;
    /**
     * Current search text; an empty string means no filtering.
     */
    private String queryText = "";
    /**
     * Receives the chosen group; it must be set through setInterface before any item is tapped,
     * because onItemClickListener calls it directly.
     */
    GroupClickInterface groupClickInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.content_group_sheet, null);
        LinearLayout root = view.findViewById(R.id.root);
        LinearLayout noDataLL = view.findViewById(R.id.noDataLL);
        // The cast has to match root's parent in content_group_sheet; the full display height
        // makes the expanded sheet cover the screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
        layoutParams.height = getScreenHeight();
        root.setLayoutParams(layoutParams);
        recyclerView = view.findViewById(R.id.groupRecyclerView);
        ImageView removeDialogImg = view.findViewById(R.id.removeDialog);
        EditText editSearch = view.findViewById(R.id.editTextSearch);

        // Each edit reruns setRv over the full list, so typing filters the list live.
        editSearch.addTextChangedListener(textWatcher);

        removeDialogImg.setOnClickListener(this);

        // A cached list skips both requests; it is the copy saved by setVehicleGroups and already
        // holds the all-groups entry.
        if (SessionManager.isKeyAvailable("vehicleGroupDetails")) {
            groupDetailList = (ArrayList<GroupDetail>) SessionManager.RetrieveData("vehicleGroupDetails");
            // Both fields point at the same list here until the first setRv call replaces
            // mSearchGroupDetailList with a new filtered list.
            mSearchGroupDetailList = groupDetailList;
            setRv(groupDetailList);
        } else {
            getVehicleGroups();
        }


        dialog.setContentView(view);

        // Must follow setContentView, because the behaviour belongs to the container the view was
        // placed in; onStart, the close button and item clicks all use it.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            setWhiteNavigationBar(dialog);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }


    /**
     * Keeps every group when queryText is empty, and otherwise only the groups searchQuery does
     * not reject. It then builds a new adapter over the result and stores the result as
     * mSearchGroupDetailList, so click positions match the rows.
     */
    private void setRv(ArrayList<GroupDetail> detailList) {

        ArrayList<GroupDetail> filteredGroupList = new ArrayList<>();

        // search for group name

        for (GroupDetail detail : detailList) {

            if (queryText.equalsIgnoreCase("")) {
                filteredGroupList.add(detail);
                continue;
            }

            if (searchQuery(detail.getGroupName()))
                continue;

            filteredGroupList.add(detail);


        }

        mSearchGroupDetailList = filteredGroupList;

        adapter = new GroupListAdapter(getActivity(), mSearchGroupDetailList, recyclerView, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onItemClickListener(int position) {
        // The position comes from the adapter built over mSearchGroupDetailList; the listener is
        // told before the sheet is hidden.
        groupClickInterface.onGroupClicks(mSearchGroupDetailList.get(position));
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Set white navigation bar for dialog fragment
     */
    private void setWhiteNavigationBar(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);
            // Insets the white layer by the display height so it covers only the strip below it,
            // for example starting at y=1920 on a 1920-pixel display; the uncoloured dimDrawable
            // fills the rest.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the whole text after each edit and redraws from the full list rather than
            // from the previous results, so deleting characters widens the match again.
            queryText = s.toString();
            setRv(groupDetailList);
        }
    };

    /**
     * Returns true when a group should be left out, and returns true for any null or empty name.
     * Otherwise the name is kept only if, lowercased with spaces removed, it contains the query
     * treated the same way. For example, the query "North Zone" becomes "northzone", which "North
     * Zone A" (northzonea) contains, so the method returns false and the group stays.
     */
    private boolean searchQuery(String name) {
        if (name != null && !name.isEmpty()) {

            String searchText = queryText;
            if (!name.toLowerCase().replaceAll(" ", "").contains(searchText.replaceAll(" ", "").toLowerCase())) {
                return true;
            } else {
                return false;
            }

        }
        return true;
    }

    public void setInterface(GroupClickInterface vehicleClickListener){
        this.groupClickInterface = vehicleClickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.removeDialog:
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
        }
    }

    /**
     * Sends the company, branch and vendor ids from shared preferences under camelCase keys with
     * GET_GROUP; the spinner opened here is closed in setVehicleGroups or processError.
     */
    private void getVehicleGroups() {

        showProgress();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("companyId", SharedPreferenceHelper.getInstance().getCompanyId());
        hashMap.put("branchId", SharedPreferenceHelper.getInstance().getBranchId());
        hashMap.put("vendorId", SharedPreferenceHelper.getInstance().getVendorId());

        vehicleGroupPresenter = new VehicleGroupPresentorImpl(getContext(), this, new VehicleGroupInteractorImpl(), hashMap,
                "http://tracker.example:8080/VtsGpsTracker/getGroup", GET_GROUP);
    }

    /**
     * Sends the same ids under snake_case keys with GET_ALL_VEHICLE_GROUPS; it is called only from
     * setVehicleGroups, so it runs after the group list has been merged.
     */
    private void getAllVehicleGroups() {

        showProgress();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("company_id", SharedPreferenceHelper.getInstance().getCompanyId());
        hashMap.put("branch_id", SharedPreferenceHelper.getInstance().getBranchId());
        hashMap.put("vendor_id", SharedPreferenceHelper.getInstance().getVendorId());

        vehicleGroupPresenter = new VehicleGroupPresentorImpl(getContext(), this, new VehicleGroupInteractorImpl(), hashMap,
                "http://tracker.example:8080/VtsGpsTracker/getAllVehicleGroup", GET_ALL_VEHICLE_GROUPS);
    }

    @Override
    public void showError(int errorCode, VolleyError error) {

    }

    @Override
    public void processError(int errorCode, VolleyError error) {
        hideProgress();

    }

    @Override
    public void setVehicleGroups(VehicleGroupModel vehicleGroupModel) {
        hideProgress();

        // With no groups, nothing is added or cached, but the second request still runs below;
        // group id 0 marks the all-groups entry.
        if (vehicleGroupModel.getGroupDetails().size() > 0) {
            GroupDetail groupDetail = new GroupDetail();
            groupDetail.setGroupName(getResources().getString(R.string.all_groups));
            groupDetail.setGroupId(0);

            groupDetailList.add(groupDetail);
            groupDetailList.addAll(vehicleGroupModel.getGroupDetails());

            // mSearchGroupDetailList gets the same entries so it stays in step with the full list;
            // setRv replaces it once the list is drawn.
            mSearchGroupDetailList.add(groupDetail);
            mSearchGroupDetailList.addAll(vehicleGroupModel.getGroupDetails());


             // Saves a copy, so later additions to groupDetailList do not change the cached list.
             SessionManager.SaveData("vehicleGroupDetails", new ArrayList<GroupDetail>(groupDetailList));
        }

        // Chained after the group response, so both caches are filled before setAllVehicleGroups
        // draws the list.
        getAllVehicleGroups();
    }

    @Override
    public void showProgress() {
        progressDialog = CommonUtils.getProgressDialog(getActivity());
    }

    @Override
    public void hideProgress() {
        CommonUtils.progressDialogHide(progressDialog, getActivity());
    }

    @Override
    public void setAllVehicleGroups(AllVehicleGroupModel allVehicleGroupModel) {

        hideProgress();

        // Only cached here; this class never reads it back.
        SessionManager.SaveData("allVehicleGroupModel", allVehicleGroupModel);

        // Draws the merged list through the current search filter.
        setRv(groupDetailList);
    }
}
