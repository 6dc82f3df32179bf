/*
 * One no-argument method that returns a boolean to its caller.
 */
package rallalor.com.vts.interfaces;

public interface BottomSheetExpandedListener {
    boolean updatedBottomSheetBehavior();
}
