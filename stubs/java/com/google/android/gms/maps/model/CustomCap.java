// Stands in for the Google Maps SDK class com.google.android.gms.maps.model.CustomCap.
package com.google.android.gms.maps.model;

public final class CustomCap {
    public CustomCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
    }
}
