/*
 * Requests the fine and coarse location permissions and, once they are granted, takes a single
 * location reading. The result goes back to the page as a separate message 60056 on the "open"
 * module. The handler's own return value is code 1 in every case, and it is built before any
 * location is known. The context is kept in mContext so the later callbacks can reach
 * MessageManager.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.account.v4.android.common.LocationService;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @desc
 * 获取定位信息
 */

public class Message60010 implements IMessageHandler {
    /**
     * Shared by the permission callback and returnLocationToH5; a second request on the same
     * handler instance overwrites it, so a result still pending is then sent through the newer
     * context.
     */
    Context mContext;

    @Override
    public String handlerMessage(Context context, AppMessage appMessage){
        mContext = context;
        // The context must be an Activity because of this cast.
        TKPermission.with((Activity) context)
                .permissions(new String[]{
                        // 定位精确位置
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        // 定位粗略位置
                        Manifest.permission.ACCESS_COARSE_LOCATION
                })
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,"TK_PERMISSION_DENIED_60010")) {
                    @Override
                    public void onGrant() {
                        startLocation(mContext);
                    }
                });
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }

    private void startLocation(final Context context) {
        final LocationService locationService = LocationService.getInstance(context);
        // The listener is set anew before each start, so the next reading goes to the listener
        // from the latest call.
        locationService.setLocationListener(new LocationService.LocationListener() {

            @Override
            public void onReceiveLocation(LocationService.Location location) {
                //停止定位
                locationService.stopLocation();
                //返回位置信息到H5
                returnLocationToH5(location);
            }
        });
        locationService.startLocation();
    }

    /**
     * 返回定位结果
     */
    public void returnLocationToH5(LocationService.Location location) {
        final JSONObject obj = new JSONObject();
        try {
            if (location != null){
                // errorNo and errorInfo come from the location's own code and message; lon and lat
                // are added as strings only when getGps() is non-null.
                obj.put("errorNo", location.getCode());
                obj.put("errorInfo", location.getMessage());
                obj.put("province", location.getProvince());
                obj.put("city", location.getCity());
                if (location.getGps() != null){
                    obj.put("lon", String.valueOf(location.getGps().getWgLon()));
                    obj.put("lat", String.valueOf(location.getGps().getWgLat()));
                }
            } else {
                // A null location is reported as "-6001001" with a failure text, and no province,
                // city or coordinates are sent.
                obj.put("errorNo", "-6001001");
                obj.put("errorInfo", "定位失败");
            }
            // Sending is posted to the framework handler, so the reply reaches the page on that
            // handler's thread.
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AppMessage message = new AppMessage("open", 60056, obj);
                    MessageManager.getInstance(mContext).sendMessage(message);
                }
            });
        } catch (JSONException e) {
            // 什么都不做
        }
    }
}
