// Stand-in for Google Maps' CameraUpdate: the real Maps SDK draws only through Google Play
// services, which can't be had here, so a small local map (MapView) stands in for it. A camera
// update is the centre and zoom that GoogleMap.moveCamera moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
