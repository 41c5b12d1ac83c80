/*
 * Keeps the most accurate location reported to this listener and ignores provider state changes. A
 * new fix replaces the stored one only when its accuracy value is strictly smaller, so a newer but
 * coarser reading never displaces an older, more precise one. fixTime records when the kept fix
 * was stored. Before the first fix, bestFix is null and fixTime is the epoch.
 */
package com.galvevik.sdk;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Date;

public final class LocationTracker implements LocationListener {
    public static LocationTracker instance;
    public LocationFix bestFix;
    public Date fixTime = new Date(0);

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            if (this.bestFix == null) {
                this.bestFix = new LocationFix(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                this.fixTime = new Date();
            } else if (location.getAccuracy() < this.bestFix.accuracy) {
                this.bestFix = new LocationFix(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                this.fixTime = new Date();
            }
        }
    }

    public static final class LocationFix {
        public final double latitude;
        public final double longitude;
        public final double accuracy;

        public LocationFix(double latitude, double longitude, double accuracy) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
        }
    }
}
