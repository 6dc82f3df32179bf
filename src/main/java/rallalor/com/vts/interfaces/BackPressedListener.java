/*
 * Single no-argument callback for a back press.
 */
package rallalor.com.vts.interfaces;

public interface BackPressedListener {

    void backPressed();
}
