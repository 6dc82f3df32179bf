// Stands in for the Google Maps SDK class com.google.android.gms.maps.model.BitmapDescriptor.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
