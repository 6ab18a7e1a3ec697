/*
 * Base for looking up a position. A subclass starts and stops its provider in onStartLocation and
 * onStopLocation and passes the outcome to notifyReceiveLocation, which hands it to the one
 * listener set beforehand. Location carries a result code, a message and the place. Gps holds
 * WGS-84 coordinates and converts GCJ-02 input by subtracting an offset computed at that same
 * point. Call setLocationListener before startLocation, since a result that arrives with no
 * listener is dropped.
 */
package com.jalvirex.account.v4.android.common;

import android.content.Context;
import android.location.LocationManager;

/**
 * Finds the device's position once for the page (message 60010). Subclasses use one location
 * provider each: 0 the platform's, 1 Baidu's, 2 AMap's; getInstance uses the platform's, which
 * every device has.
 */
public abstract class LocationService {

    public interface LocationListener {
        /** location is null when no position was found in time. */
        void onReceiveLocation(Location location);
    }

    protected Context mContext;
    private LocationListener locationListener;
    /**
     * Stays 0 unless a subclass calls setLocationType.
     */
    private int locationType;

    protected LocationService(Context context) {
        // Prefers the application context so the service does not hold an Activity, and falls back
        // to the given context when that is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static LocationService getInstance(Context context) {
        // Returns a new object on every call, so each caller needs its own listener and its own
        // stopLocation.
        return new AndroidLocationService(context);
    }

    /** Whether the network or GPS provider is switched on. */
    public static boolean isProviderEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either provider is on. A missing LocationManager counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    public void setLocationListener(LocationListener listener) {
        locationListener = listener;
    }

    protected void setLocationType(int type) {
        locationType = type;
    }

    public int getLocationType() {
        return locationType;
    }

    public void startLocation() {
        onStartLocation();
    }

    public void stopLocation() {
        onStopLocation();
    }

    protected abstract void onStartLocation();

    protected abstract void onStopLocation();

    /**
     * The listener is read at delivery time; with none set the result is discarded silently.
     */
    protected void notifyReceiveLocation(Location location) {
        if (locationListener != null) {
            locationListener.onReceiveLocation(location);
        }
    }

    /** A position and where it is; code 0 is success, else message says what failed. */
    public static class Location {
        /**
         * Code defaults to 0, so a Location reads as success unless a failure code is set.
         */
        private int code;
        private String message;
        private String province;
        private String city;
        private Gps gps;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Gps getGps() {
            return gps;
        }

        public void setGps(Gps gps) {
            this.gps = gps;
        }
    }

    /** A WGS-84 position (what GPS gives and the page expects). */
    public static class Gps {
        /**
         * Semi-major axis in metres and first eccentricity squared of the ellipsoid the offset
         * formula uses. Changing either one moves every converted point.
         */
        private static final double A = 6378245.0;
        private static final double EE = 0.00669342162296594323;

        /**
         * Final fields, so a Gps never changes after construction.
         */
        private final double wgLat;
        private final double wgLon;

        public Gps(double wgLat, double wgLon) {
            this.wgLat = wgLat;
            this.wgLon = wgLon;
        }

        public double getWgLat() {
            return wgLat;
        }

        public double getWgLon() {
            return wgLon;
        }

        /**
         * From the GCJ-02 coordinates Chinese map providers give: the offset GCJ-02 adds inside
         * China is computed at the point and taken off (outside China the two are the same).
         */
        public static Gps createFromGcj02(double lat, double lon) {
            // Outside the box no offset applies and the input comes back unchanged.
            if (outOfChina(lat, lon)) {
                return new Gps(lat, lon);
            }
            // The offset is evaluated at the GCJ-02 point instead of the unknown true point, so
            // one subtraction approximates the WGS-84 position.
            double[] d = delta(lat, lon);
            return new Gps(lat - d[0], lon - d[1]);
        }

        static boolean outOfChina(double lat, double lon) {
            // A latitude and longitude rectangle, not the national border.
            return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
        }

        private static double[] delta(double lat, double lon) {
            // Both series take offsets from longitude 105 and latitude 35, longitude first.
            double dLat = transformLat(lon - 105.0, lat - 35.0);
            double dLon = transformLon(lon - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - EE * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            // Turns the metre offsets into degrees. dLat is divided by the meridian radius
            // A(1-EE)/(1-EE sin^2 lat)^1.5 and dLon by the parallel radius A cos(lat)/sqrt(1-EE
            // sin^2 lat), then each is scaled by 180/pi.
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
            dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
            return new double[]{dLat, dLon};
        }

        private static double transformLat(double x, double y) {
            // A polynomial plus sine terms in the shifted coordinates; transformLon below has the
            // same shape with its own constants.
            double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
            ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
            return ret;
        }

        private static double transformLon(double x, double y) {
            double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
            ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
            return ret;
        }
    }
}
