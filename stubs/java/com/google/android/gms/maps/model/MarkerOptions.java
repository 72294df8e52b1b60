// Stand-in for Google Maps' MarkerOptions: the real Maps SDK draws only through Google Play
// services, which can't be had here, so a small local map (MapView) stands in for it. These
// options say where a marker goes and what it is called.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
