// Stand-in for fused location: hands on the position that Android's LocationManager reports
// (GPS provider), so a run or a test sets the device's position there.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            // Only the GPS provider's last known fix is read, where the library's fused provider
            // draws on several sources; a thrown RuntimeException goes into the Task.
            return new Task<>(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER), null);
        } catch (RuntimeException e) {
            return new Task<>(null, e);
        }
    }

    /** The known position comes at once, as a fused provider gives it; each later one as it is reported. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        try {
            Looper target = looper != null ? looper : Looper.getMainLooper();
            Location known = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (known != null) {
                new Handler(target).post(() -> callback.onLocationResult(new LocationResult(known)));
            }
            // fastestInterval and smallestDisplacement become the GPS minimum time and distance;
            // interval and priority are ignored, unlike the library.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.fastestInterval,
                    request.smallestDisplacement, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            callback.onLocationResult(new LocationResult(location));
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, target);
            return new Task<>(null, null);
        } catch (RuntimeException e) {
            return new Task<>(null, e);
        }
    }
}
