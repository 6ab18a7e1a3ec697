// Plain stand-in for the AMap location service (com.amap.api.location): the service is not rebuilt, so a
// started client reports once that it has no location (a null result).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
