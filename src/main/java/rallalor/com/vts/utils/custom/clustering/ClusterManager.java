package rallalor.com.vts.utils.custom.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

/**
 * Groups the map's vehicle markers into clusters; the clustering is android-maps-utils'.
 */
public class ClusterManager<T extends ClusterItem> extends com.google.maps.android.clustering.ClusterManager<T> {

    public ClusterManager(Context context, GoogleMap map) {
        super(context, map);
    }
}
