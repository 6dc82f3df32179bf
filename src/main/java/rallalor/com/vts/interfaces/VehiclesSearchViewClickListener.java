/*
 * Callback reporting which position in a vehicle search list was clicked.
 */
package rallalor.com.vts.interfaces;

public interface VehiclesSearchViewClickListener {
    void onItemClickListener(int itemPosition);
}
