/*
 * Answers a location request in two stages. handlerMessage returns at once with error -6001001
 * when neither the network nor the GPS provider is enabled, and with code 1 otherwise. The
 * coordinates follow later through returnToH5, which passes the original AppMessage to
 * MessageManager.onJsAsynCallback. The network provider is preferred over GPS. A cached last-known
 * fix is sent immediately; without one, a listener is registered and removes itself on its first
 * non-null fix.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取定位信息
 *
 */
public class Message50025 implements IMessageHandler {

    /**
     * Held in a field so the anonymous listener can reach it to call removeUpdates. It is assigned
     * again on every handlerMessage call.
     */
    private LocationManager locationManager;

    @Override
    public String handlerMessage(final Context mContext, final AppMessage mAppMessage) {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        String flag;
        // 如果网络和GPS定位都不可用，则返回错误提示
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            flag = MessageManager.getInstance(mContext).buildMessageReturn(
                    -6001001, "定位失败，请检查网络或GPS是否可用", null);
        } else {
            // 获取包含了定位信息的Location对象后，将定位信息返回给H5
            final LocationListener listener = new LocationListener() {
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    Log.e("asos", "onStatusChanged");
                }

                @Override
                public void onProviderEnabled(String provider) {
                    Log.e("asos", "onProviderEnabled");

                }

                @Override
                public void onProviderDisabled(String provider) {
                    Log.e("asos", "onProviderDisabled");
                }

                @Override
                public void onLocationChanged(Location location) {

                    // A null location is ignored, and the listener stays registered to wait for
                    // the next update.
                    if (location != null) {

                        // 获取到定位信息后，移除监听器
                        locationManager.removeUpdates(this);

                        // 将信息返回给H5
                        returnToH5(location, mContext, mAppMessage);
                    }
                }
            };

            // 获取网络定位信息
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // When the network provider is enabled, only it is tried, even if it has no cached
                // fix. GPS is consulted only when the network provider is disabled.
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // 如果存在，则将信息返回给H5
                if (location != null) {
                    returnToH5(location, mContext, mAppMessage);
                    // 否则注册一个监听器
                } else {
                    // A minimum time and distance of 0 ask for updates as often as the provider
                    // produces them. The listener unregisters itself after the first usable one.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
                            listener);
                }

            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // 如果存在，则将信息返回给H5
                if (location != null) {
                    returnToH5(location, mContext, mAppMessage);
                    // 否则注册一个GPS监听器
                } else {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
                            listener);
                }
            }
            // Code 1 here only means the request was accepted. A cached fix has already gone out
            // through returnToH5 before this return, while a registered listener reports later.
            flag = MessageManager.getInstance(mContext).buildMessageReturn(1, null, null);

        }

        return flag;
    }

    /**
     * Sends lat and lng together with empty province, city and address strings and an empty
     * paramExt object; no address lookup is done. For example, a fix at 31.23, 121.47 yields lat
     * 31.23, lng 121.47 and three empty strings.
     */
    private void returnToH5(final Location location, Context mContext, AppMessage mAppMessage) {
        // 获取经纬度信息
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
            jsonObject.put("province", "");
            jsonObject.put("city", "");
            jsonObject.put("address", "");
            jsonObject.put("paramExt", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MessageManager.getInstance().onJsAsynCallback(mAppMessage, jsonObject);
    }

}
