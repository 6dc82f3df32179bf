// Stands in for the Google Maps SDK class com.google.android.gms.maps.model.PolylineOptions.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) this.points.add(p);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /**
     * This and the setters below drop their values, which the Maps SDK's PolylineOptions keeps.
     */
    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions clickable(boolean clickable) {
        return this;
    }

    public PolylineOptions startCap(CustomCap cap) {
        return this;
    }

    public PolylineOptions endCap(CustomCap cap) {
        return this;
    }
}
