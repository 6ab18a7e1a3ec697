/*
 * Routing that prefers a cached address and measures all addresses again when there is no cached
 * address, when the cached one fails its socket probe, or when the cache is from before 20:00
 * today and it is now past 20:00. The cache is stored as "time@@address". route splits it and
 * probes the address, and the shared result listener writes the winner back with a fresh time,
 * together with the remaining valid addresses.
 */
package com.android.jalvirex.framework.speed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 较复杂的路由规则
 * </pre>
 */
public class LoadPattern extends BaseRouter {

    private String timeFlagValue;

    @Override
    public void route(@NonNull final AddressConfigBean addressConfigBean, final SpeedResponseListener externalListener) {
        if (addressConfigBean == null) {
            Log.w("go to route but addressConfigBean is null !!! may be something wrong !!!");
            return;
        }

        // priorityValue below is the inherited field as it stands after the superclass route has
        // run without a listener.
        super.route(addressConfigBean, null);
        if (!TextUtils.isEmpty(priorityValue) && priorityValue.contains("@@")) {
            // The time goes to timeFlagValue, and only the address is kept in priorityValue and in
            // the bean.
            String[] array = priorityValue.split("@@");
            timeFlagValue = array[0];
            priorityValue = array[1];
            addressConfigBean.setPriorityValue(priorityValue);
        }

        //为了方便计算今天晚上八点的时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String nowTimeStr = TimeUtils.getNowString(simpleDateFormat);

        //今天晚上八点的时间  为了判断现在是在晚上八点的前后
        Date borderlineDate = TimeUtils.getDate(nowTimeStr + " 00:00:00", 20, 3600 * 1000);
        //现在的真实时间
        Date nowDate = TimeUtils.getNowDate();
        //保存的时间
        Date saveDate = TextUtils.isEmpty(timeFlagValue) ? null : TimeUtils.string2Date(timeFlagValue);

        // The expiry check runs only after 20:00; earlier in the day the cached address is used
        // however old it is. At 21:00, for example, a time saved at 19:30 today or at any time
        // yesterday lies before the border and clears priorityValue, while one saved at 20:15
        // today keeps it.
        if (saveDate != null && nowDate.getTime() > borderlineDate.getTime()) {
            Log.w("过晚上八点了 ，连接时判断下 saveDate = " + saveDate.toLocaleString());
            if (saveDate.getTime() < borderlineDate.getTime()) {
                Log.w("达到了时间阈值，需要重新测速选择网关 !!!");
                priorityValue = null;
            } else {
                Log.w("未达到了时间阈值，不需要重新测速选择网关 !!!");

            }

            Log.w(String.format("nowDate = %s borderlineDate = %s  saveDate = %s priorityValue = %s", nowDate.toString(), borderlineDate.toString(), saveDate.toString(), priorityValue));
        }

        SpeedResponseListener speedResponseListener = new SpeedResponseListener() {
            @Override
            public void onResponseSpeedTime(List<SocketSpeedThread.SocketSpeedResponse> list) {
                // The external listener sees the full list before its first entry is removed
                // below.
                if (externalListener != null) {
                    externalListener.onResponseSpeedTime(list);
                }
                // The first entry is taken as the chosen address, so the list must hold at least
                // one response. The remaining entries are filtered into the valid-values
                // preference.
                SocketSpeedThread.SocketSpeedResponse remove = list.remove(0);
                addressConfigBean.setPriorityValue(remove.urlAddress);

                //保存格式：时间@@地址
                String saveStr = TimeUtils.getNowString() + "@@" + remove.urlAddress;
                Log.w("save LoadPattern _PriorityValue: " + saveStr);
                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + "_PriorityValue", saveStr);
                String lastValidValues = FormatUtil.getSpeedValidAddressAndRemoveInvalid(list);
                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + "_ValidValues", lastValidValues);
                Log.w("save _ValidValues: " + lastValidValues);
            }
        };
        if (!TextUtils.isEmpty(priorityValue)) {
            SocketSpeedThread sst = new SocketSpeedThread(priorityValue, new SocketSpeedThread.SocketSpeedListener() {

                @Override
                public void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse socketSpeedResponse) {
                    // Any spentMillis other than exactly 10000 counts as a working cached address
                    // and is reported as a one-element list. A value of 10000 leads to measuring
                    // all addresses with the same listener.
                    if (socketSpeedResponse.spentMillis != 10000) {
                        List<SocketSpeedThread.SocketSpeedResponse> responses = new ArrayList<>();
                        responses.add(socketSpeedResponse);
                        speedResponseListener.onResponseSpeedTime(responses);
                    } else {
                        Log.w("priorityValue is enabled doSpeed()");
                        // 优先地址测速失败，重新对所有地址测速
                        stationSpeedStart(addressConfigBean, null == externalListener ? false : true, speedResponseListener);
                    }
                }
            });
            sst.setLbMode(addressConfigBean.getLbMode());
            if (isSpeedThreadPoolMode) {
                ThreadManager.getInstance().submit(sst);
            } else {
                sst.start();
            }
        } else {
            // With no usable cached address every address is measured. The boolean is true only
            // when an external listener was given.
            stationSpeedStart(addressConfigBean, null == externalListener ? false : true, speedResponseListener);
        }
    }
}
