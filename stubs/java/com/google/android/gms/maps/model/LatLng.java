// Stand-in for Google Maps' LatLng: the real Maps SDK draws only through Google Play services,
// which can't be had here, so a small local map (MapView) stands in for it. A LatLng is a point in
// degrees.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
