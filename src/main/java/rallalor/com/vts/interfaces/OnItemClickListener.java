/*
 * Reports only whether an item was expanded or collapsed, as a boolean.
 */
package rallalor.com.vts.interfaces;

public interface OnItemClickListener {

    void onItemExpanded(boolean isExpand);

}
