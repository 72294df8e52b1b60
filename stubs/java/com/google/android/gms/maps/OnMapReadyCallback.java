// Stand-in for Google Maps' OnMapReadyCallback: the real Maps SDK draws only through Google Play
// services, which can't be had here, so a small local map (MapView) stands in for it and hands its
// GoogleMap to this callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
