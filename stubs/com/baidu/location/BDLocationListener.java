// Plain stand-in for the Baidu location service (com.baidu.location): the service is not rebuilt, so a
// started client reports "cannot locate" (type 62) every scan span until it is stopped.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
