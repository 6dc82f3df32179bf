/*
 * Callback that receives the GroupDetail of a clicked group.
 */
package rallalor.com.vts.interfaces;

import rallalor.com.vts.model.GroupDetail;

public interface GroupClickInterface {
    void onGroupClicks(GroupDetail group);
}
