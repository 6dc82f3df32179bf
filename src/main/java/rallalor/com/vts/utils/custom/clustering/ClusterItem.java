package rallalor.com.vts.utils.custom.clustering;

/**
 * A map item that can be clustered: its position, and the title and snippet of its marker.
 */
public interface ClusterItem extends com.google.maps.android.clustering.ClusterItem {
}
