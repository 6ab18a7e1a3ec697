/*
 * Estimates download speed from the difference between two readings of a device-wide received-byte
 * counter, so each result depends on the state left by the previous call.
 */
package com.torvora.app.sjkh.speed;

import android.net.TrafficStats;

import com.torvora.app.sjkh.util.LogUtil;

public class NetSpeed {
	private static final String TAG=NetSpeed.class.getSimpleName();
	private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    public String getNetSpeed(int uid  ) {
        LogUtil.v(">>>>>>>getNetSpeed uid="+uid);
        long nowTotalRxBytes = getTotalRxBytes(uid);
        long nowTimeStamp = System.currentTimeMillis();
        // Converts KB per millisecond to KB per second, for example 512 KB over 2000 ms gives 512
        // * 1000 / 2000 = 256.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
        LogUtil.v(">>>>>>>>>>>nowTotalRxBytes="+nowTotalRxBytes+">>>>nowTimeStamp="+nowTimeStamp+">>>>>>>speed="+speed);
         lastTimeStamp = nowTimeStamp;
         lastTotalRxBytes=nowTotalRxBytes;
        return String.valueOf(speed);
    }

    public long getTotalRxBytes(int uid) {
        // Returns 0 if the per-uid counter reports UNSUPPORTED, and otherwise the device-wide
        // total divided by 1024.
        return TrafficStats.getUidRxBytes(uid)==TrafficStats.UNSUPPORTED ? 0 :(TrafficStats.getTotalRxBytes()/1024);//转为KB
    }

}
