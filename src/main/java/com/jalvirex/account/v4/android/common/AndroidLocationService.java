/*
 * Gets a position from the platform LocationManager, preferring the network provider over GPS.
 * Starting returns the provider's last known fix at once if there is one; otherwise it registers
 * for updates on the main looper, and each update reaches the base class through returnToLocation.
 * When neither provider is enabled it sends a Location carrying an error code and message instead.
 * Stopping unregisters the listener.
 */
package com.jalvirex.account.v4.android.common;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

public class AndroidLocationService extends LocationService {

    private LocationManager locationManager;
    /**
     * Null updates are ignored; the status callbacks only log.
     */
    private android.location.LocationListener locationListener = new android.location.LocationListener() {

        @Override
        public void onLocationChanged(android.location.Location location) {
            if (location == null) {
                return;
            }
            returnToLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.i("asos", "onStatusChanged");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.i("asos", "onProviderEnabled");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.i("asos", "onProviderDisabled");
        }
    };

    protected AndroidLocationService(Context context) {
        super(context);
        // initLocation reads mContext, so it must run after super.
        initLocation();
        setLocationType(0);
    }

    @Override
    protected void onStartLocation() {
        // Only the first enabled provider is tried; GPS is checked only when the network provider
        // is off.
        if (locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            android.location.Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // A cached fix may be old, yet it is returned without asking for fresh updates.
            // Without one, updates are requested at most every 1000 ms and 50 m.
            if (location != null) {
                returnToLocation(location);
            } else {
                // 没有最后一次定位的位置时，请求位置更新
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 1000, 50, locationListener, Looper.getMainLooper());
            }
        } else if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            android.location.Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                returnToLocation(location);
            } else {
                // 没有最后一次定位的位置时，请求位置更新
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 1000, 50, locationListener,Looper.getMainLooper());
            }
        } else {
            // Failure is reported through the same notify path as a fix, not by an exception.
            Location lo = new Location();
            lo.setCode(-6001002);
            lo.setMessage("定位失败，请检查网络或GPS是否可用");
            notifyReceiveLocation(lo);
        }
    }

    @Override
    protected void onStopLocation() {
        locationManager.removeUpdates(locationListener);
    }

    private void initLocation() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Keeps only latitude and longitude; city and province stay unset, and the coordinates go into
     * Gps without createFromGcj02.
     */
    private void returnToLocation(android.location.Location location) {
        // 纬度
        double latitude = location.getLatitude();
        // 经度
        double longitude = location.getLongitude();
        Location lo = new Location();
        Gps gps = new Gps(latitude, longitude);
        lo.setGps(gps);
        notifyReceiveLocation(lo);
    }

}
