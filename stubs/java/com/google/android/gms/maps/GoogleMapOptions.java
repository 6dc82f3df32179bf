// Stands in for the Google Maps SDK class com.google.android.gms.maps.GoogleMapOptions.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    public GoogleMapOptions liteMode(boolean liteMode) {
        return this;
    }
}
