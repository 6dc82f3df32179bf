/*
 * Drives an ExpandableListView with a two-level menu: group rows come from an ordered list of
 * MenuModel headers, and each header's children are looked up in a map keyed by that header
 * object. Counts and items are resolved through this header-then-map lookup. Both view methods
 * reuse a recycled row when one is given, otherwise inflate a header or child layout, and then
 * fill in text and icons from the model. Group rows change text colour, background and icons
 * depending on whether the group is expanded and has children, and notification headers also show
 * a count badge.
 */
package rallalor.com.vts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;

import rallalor.com.vts.R;
import rallalor.com.vts.model.MenuModel;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Ordered group items; an index into this list is the group position that every other method
     * uses.
     */
    private List<MenuModel> listDataHeader;
    /**
     * Children are keyed by the header object itself, so lookups depend on MenuModel's equals and
     * hashCode; a header with no entry has no children.
     */
    private HashMap<MenuModel, List<MenuModel>> listDataChild;

    /**
     * Constructor for ExpandableListAdapter
     *
     * @param context        Context of an activity
     * @param listDataHeader listDataHeader
     * @param listChildData  listChildData
     */
    public ExpandableListAdapter(Context context, List<MenuModel> listDataHeader,
                                 HashMap<MenuModel, List<MenuModel>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;

    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header missing from the map counts as having zero children instead of failing the size
        // call.
        if (this.listDataChild.get(this.listDataHeader.get(groupPosition)) == null)
            return 0;
        else
            return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();

    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosition) {
        // No null check here, so this must only be called for a group that has a child list; the
        // list view asks only for positions below getChildrenCount.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they change when items move; hasStableIds returning false
        // tells the list not to rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so child ids repeat across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        parent.getChildCount();
        final String menuName = getChild(groupPosition, childPosition).menuName;
        // Child rows use the header's active icon field as their own icon.
        int groupHeaderIvIdActive = getChild(groupPosition, childPosition).groupHeaderIvIdActive;

        // Inflate only when there is no recycled row; a reused row is refilled below, so every
        // field shown must be set on every call.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the list attaches the returned view itself.
            convertView = infalInflater.inflate(R.layout.list_group_child, null);
        }
        TextView txtListChild = convertView
                .findViewById(R.id.lblListItem);
        ImageView childHeaderIcon = convertView.findViewById(R.id.childHeaderIcon);
        childHeaderIcon.setImageResource(groupHeaderIvIdActive);
        txtListChild.setText(menuName);
        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group_header, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        ImageView groupHeaderIv = convertView.findViewById(R.id.groupHeaderIv);
        ImageView childIndicatorIcon = convertView.findViewById(R.id.childIndicatorIcon);
        TextView notificationCountIv = convertView.findViewById(R.id.notificationCountIv);

        String menuName = getGroup(groupPosition).menuName;
        boolean hasChildren = getGroup(groupPosition).hasChildren;
        int groupHeaderIvIdActive = getGroup(groupPosition).groupHeaderIvIdActive;
        int groupHeaderIvIdInActive = getGroup(groupPosition).groupHeaderIvIdInActive;
        int childIndicatorIvIdMinus = getGroup(groupPosition).childIndicatorIvIdMinus;
        int childIndicatorIvIdPlus = getGroup(groupPosition).childIndicatorIvIdPlus;
        int notificationCountIvId = getGroup(groupPosition).notificationCountIvId;
        boolean isNotificationView = getGroup(groupPosition).isNotificationView;
        lblListHeader.setText(menuName);

        // Both branches set visibility because a recycled header row may still show the badge of
        // the group it held before.
        if (isNotificationView) {
            notificationCountIv.setVisibility(View.VISIBLE);
            // The count is converted to its decimal text, e.g. 5 becomes "5"; passing the int
            // straight to setText would be read as a string resource id.
            notificationCountIv.setText(String.valueOf(notificationCountIvId));
        } else {
            notificationCountIv.setVisibility(View.GONE);
        }
        // The expanded look applies only when the group also has children, so an expanded group
        // without children keeps the collapsed look. Expanded rows get white text on the child
        // background with the inactive icon and minus indicator; otherwise they get indigo text on
        // white with the active icon and plus indicator.
        if (isExpanded && hasChildren) {
            lblListHeader.setTextColor(ContextCompat.getColor(context, R.color.white));
            convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.child_menu_bg));
            groupHeaderIv.setImageResource(groupHeaderIvIdInActive);
            childIndicatorIcon.setImageResource(childIndicatorIvIdMinus);

        } else {
            lblListHeader.setTextColor(ContextCompat.getColor(context, R.color.indigo));
            convertView.setBackground(ContextCompat.getDrawable(context, R.color.white));
            childIndicatorIcon.setImageResource(childIndicatorIvIdPlus);
            groupHeaderIv.setImageResource(groupHeaderIvIdActive);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts taps.
        return true;
    }
}
