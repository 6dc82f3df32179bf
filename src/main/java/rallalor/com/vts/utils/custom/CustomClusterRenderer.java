/*
 * DefaultClusterRenderer subclass that styles markers for MovingVehicleCluster items. The
 * clustering library calls onBeforeClusterItemRendered to build one vehicle's marker,
 * onClusterItemRendered once that marker is on the map, and onBeforeClusterRendered for a group. A
 * group badge is made by inflating a TextView, measuring it, laying it out and drawing it into a
 * bitmap that becomes the marker icon. The selected IMEI is fixed when the renderer is built.
 */
package rallalor.com.vts.utils.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import net.cytenix.googlemapsclustering.R;
import rallalor.com.vts.model.MovingVehicleCluster;
import rallalor.com.vts.utils.custom.clustering.ClusterManager;

/**
 * Draws each vehicle with its own icon, title and snippet, and each cluster as a round badge
 * (layout map_cluster_icon) holding its size. The info window of the selected vehicle (its IMEI,
 * "0" for none) opens when its marker is drawn.
 */
public class CustomClusterRenderer extends DefaultClusterRenderer<MovingVehicleCluster> {

    private final Context context;
    /**
     * Compared with equals against each item's IMEI; an item with a null IMEI never matches.
     */
    private final String selectedImei;

    public CustomClusterRenderer(Context context, GoogleMap map, ClusterManager<MovingVehicleCluster> clusterManager,
                                 String selectedImei) {
        super(context, map, clusterManager);
        this.context = context;
        this.selectedImei = selectedImei;
    }

    @Override
    protected void onBeforeClusterItemRendered(MovingVehicleCluster item, MarkerOptions markerOptions) {
        // flat(true) keeps the icon flat on the map so it turns with map rotation, and the 0.5,0.5
        // anchor centres the icon on the position instead of the default bottom centre.
        markerOptions.icon(item.getIcon()).title(item.getTitle()).snippet(item.getSnippet())
                .flat(true).anchor(0.5f, 0.5f);
    }

    @Override
    protected void onClusterItemRendered(MovingVehicleCluster item, Marker marker) {
        if (item.getImei() != null && item.getImei().equals(selectedImei)) {
            // The map shows one info window at a time, so if several items share this IMEI, the
            // last one drawn keeps the window.
            marker.showInfoWindow();
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MovingVehicleCluster> cluster, MarkerOptions markerOptions) {
        TextView icon = (TextView) LayoutInflater.from(context).inflate(R.layout.map_cluster_icon, null);
        // getBucket rounds the size down to the library's buckets and getClusterText adds "+" from
        // 10 upward; for example, 37 vehicles gives bucket 20 and the text "20+", while 7 shows
        // "7".
        icon.setText(getClusterText(getBucket(cluster)));
        // UNSPECIFIED lets the TextView take the size its text and background need.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        icon.measure(unspecified, unspecified);
        // A view has no size until it is laid out, and draw would then paint nothing.
        icon.layout(0, 0, icon.getMeasuredWidth(), icon.getMeasuredHeight());
        // createBitmap throws on a zero width or height, so the layout must give the badge a
        // non-empty size.
        Bitmap bitmap = Bitmap.createBitmap(icon.getMeasuredWidth(), icon.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }
}
