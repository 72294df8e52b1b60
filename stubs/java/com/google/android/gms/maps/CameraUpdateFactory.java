// Stand-in for Google Maps' CameraUpdateFactory: the real Maps SDK draws only through Google Play
// services, which can't be had here, so a small local map (MapView) stands in for it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
