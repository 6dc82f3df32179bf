/*
 * Callback passing on a total count and whether to show it.
 */
package rallalor.com.vts.interfaces;

public interface UpdateTotalCountListener{
    void updateTotalCount(boolean isShowTotalCount, int totalCount);
}
