// Stands in for the Google Maps SDK class com.google.android.gms.maps.MapsInitializer.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
