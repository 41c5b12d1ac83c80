/*
 * Collects device location updates from every provider the system reports and exposes the kept fix
 * through getCurrentLocation. It notifies one optional listener each time the kept fix changes.
 * start must run before any update can arrive, and stop unregisters this object. Each fix is
 * copied into the nested Location class, so callers never hold the platform object.
 */
package ibox.pro.sdk.external;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

/**
 * Process-wide singleton that keeps the most accurate fix seen, or the next fix once that one has
 * expired; a fix counts only for five minutes after it is stored.
 */
class LocationManager implements LocationListener {
    /**
     * 300000 ms is five minutes; getCurrentLocation repeats this value as the literal 300000L, so
     * a change must be made in both places.
     */
    private static final int EXPIRATION_TIME = 300000;
    private static volatile LocationManager instance;
    private android.location.LocationManager manager;
    private Location mLocation;
    private LocationChangedListener mLocationChangedListener;
    /**
     * Starts at the epoch, so before any fix the age check in getCurrentLocation already fails and
     * it returns null.
     */
    private Date mLocationUpdated = new Date(0L);

    private LocationManager() {
    }

    /**
     * Double-checked locking; instance is volatile.
     */
    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized(LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }

        return instance;
    }

    // A location older than five minutes is treated as unknown
    public Location getCurrentLocation() {
        // For a fix stored at 1,000,000 ms, a read at 1,300,000 ms still returns it, and a read at
        // 1,300,001 ms returns null.
        return this.mLocationUpdated.getTime() + 300000L < (new Date()).getTime() ? null : this.mLocation;
    }

    public void onLocationChanged(android.location.Location location) {
        if (location != null) {
            if (this.mLocation != null) {
                // A less accurate fix is dropped while the stored one is fresh; once the stored one
                // has expired, any new fix replaces it.
                if (location.getAccuracy() < this.mLocation.getAccuracy() || this.getCurrentLocation() == null) {
                    this.mLocation = new Location(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                    this.mLocationUpdated = new Date();
                    if (this.mLocationChangedListener != null) {
                        this.mLocationChangedListener.onLocationChanged(this.mLocation);
                    }
                }
            } else {
                // The first fix is stored whatever its accuracy.
                this.mLocation = new Location(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                this.mLocationUpdated = new Date();
                if (this.mLocationChangedListener != null) {
                    this.mLocationChangedListener.onLocationChanged(this.mLocation);
                }
            }
        }

    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @SuppressLint("unused")
    public void start(Context context) {
        // "location" is the value of Context.LOCATION_SERVICE. Without location permission,
        // requestLocationUpdates throws SecurityException.
        this.manager = (android.location.LocationManager)context.getSystemService("location");
        List<String> providers = this.manager.getAllProviders();

        for(String provider : providers) {
            // A zero time and distance mean each provider delivers every update. This call must
            // run on a thread with a Looper, which then receives the callbacks.
            this.manager.requestLocationUpdates(provider, 0L, 0.0F, this);
        }

    }

    @SuppressLint("unused")
    public void stop() {
        // Calling stop before start does nothing, because manager is still null.
        if (this.manager != null) {
            this.manager.removeUpdates(this);
        }

    }

    @SuppressLint("unused")
    public void setLocationDelegate(LocationChangedListener listener) {
        this.mLocationChangedListener = listener;
    }

    public interface LocationChangedListener {
        void onLocationChanged(Location location);
    }

    /**
     * Mutable copy of a fix; its setters do not touch mLocationUpdated, so editing a fix does not
     * extend its five-minute life.
     */
    public static class Location {
        private double Latitude;
        private double Longitude;
        private double Accuracy;

        public Location(double latitude, double longitude, double accuracy) {
            this.Latitude = latitude;
            this.Longitude = longitude;
            this.Accuracy = accuracy;
        }

        public double getAccuracy() {
            return this.Accuracy;
        }

        public double getLatitude() {
            return this.Latitude;
        }

        public double getLongitude() {
            return this.Longitude;
        }

        @SuppressLint("unused")
        public void setAccuracy(double accuracy) {
            this.Accuracy = accuracy;
        }

        @SuppressLint("unused")
        public void setLatitude(double latitude) {
            this.Latitude = latitude;
        }

        @SuppressLint("unused")
        public void setLongitude(double longitude) {
            this.Longitude = longitude;
        }
    }
}
