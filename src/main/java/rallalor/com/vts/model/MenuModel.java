/*
 * Plain mutable holder for one menu entry: a display name, a position, an Intent, four boolean
 * flags and five int ids. The constructor copies its twelve arguments into the public fields and
 * does no checking, so callers read and change the fields directly.
 */
package rallalor.com.vts.model;

import android.content.Intent;

public class MenuModel {

    public String menuName;
    public int menuPosition;
    public Intent intent;
    public boolean hasChildren, isGroup,isNotificationView;
    public int groupHeaderIvIdActive;
    public int groupHeaderIvIdInActive;
    public int childIndicatorIvIdPlus;
    public int childIndicatorIvIdMinus;
    public int notificationCountIvId;
    public boolean isExpandedCollapsed;

    /**
     * Argument order matches field order except at the start, where position comes before name. A
     * null name or intent is stored as given.
     */
    public MenuModel(int menuPosition,String menuName, Intent intent, boolean hasChildren, boolean isGroup,
                     boolean isNotificationView, int groupHeaderIvIdActive,int groupHeaderIvIdInActive, int childIndicatorIvIdPlus,
                     int childIndicatorIvIdMinus, int notificationCountIvId, boolean isExpandedCollapsed){

        this.menuPosition=menuPosition;
        this.menuName = menuName;
        this.intent=intent;
        this.hasChildren = hasChildren;
        this.isGroup = isGroup;
        this.isNotificationView=isNotificationView;
        this.groupHeaderIvIdActive=groupHeaderIvIdActive;
        this.groupHeaderIvIdInActive=groupHeaderIvIdInActive;
        this.childIndicatorIvIdPlus=childIndicatorIvIdPlus;
        this.childIndicatorIvIdMinus=childIndicatorIvIdMinus;
        this.notificationCountIvId=notificationCountIvId;
        this.isExpandedCollapsed=isExpandedCollapsed;
    }

}
