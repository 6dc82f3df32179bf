/*
 * Callback that is told, as a boolean, whether the map is clustered.
 */
package rallalor.com.vts.interfaces;

public interface MapClusteredListener {

    void mapClustered(boolean isClustered);
}
