// Stand-in for Google Maps (no map is drawn): the region a camera shows on a screen of a given size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    /** Web Mercator: at zoom z the world is 256 * 2^z dp wide; tilt and bearing are not drawn. */
    Projection(CameraPosition camera, float widthDp, float heightDp) {
        double worldSize = 256 * Math.pow(2, camera.zoom);
        double centerX = (camera.target.longitude + 180) / 360 * worldSize;
        double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
        double centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        LatLng farLeft = toLatLng(centerX - widthDp / 2, centerY - heightDp / 2, worldSize);
        LatLng nearRight = toLatLng(centerX + widthDp / 2, centerY + heightDp / 2, worldSize);
        visibleRegion = new VisibleRegion(farLeft, nearRight);
    }

    private static LatLng toLatLng(double x, double y, double worldSize) {
        double longitude = x / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
