/*
 * Static entry points for address speed tests and the state around them. An off-network map,
 * filled with putToSiteOffQueue, lets SocketSpeedThread swap an address for a substitute when it
 * is constructed. Manual or automatic address mode is stored per service name in preferences; the
 * bean's priority values are pinned or cleared, and the registered listener is notified through
 * the initializer's handler. startSpeedPing hands a service's address list to SpeedPingThread.
 * startSpeedSocket runs the service's route strategy and refuses any start within 500 ms of the
 * last accepted one.
 */
package com.android.jalvirex.framework.speed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 测速帮助类
 */
@SuppressWarnings("unused")
public class SpeedHelper {

    /**
     * One listener is shared by all services, and setting a new one replaces the old.
     */
    private static OnManualModeChangedListener manualModeChangedListener;

    /**
     * The map is created on the first put; until then every lookup returns null and the resets do
     * nothing. Keys are whatever names callers pass, and SocketSpeedThread looks up its address as
     * the key.
     */
    private static HashMap<String, String> offNetworkSiteMap;//离网站点

    /**
     * Time of the last accepted socket test start. It is shared across all services, so a start
     * for one service blocks a start for another within 500 ms.
     */
    private static long preTimeMillis;//上一次测速时间，避免短时间内重复测速

    /**
     * 将地址放入离网站点集合中
     *
     * @param urlName
     * @param urlAddress
     */
    public static void putToSiteOffQueue(String urlName, String urlAddress) {
        if (offNetworkSiteMap == null) {
            offNetworkSiteMap = new HashMap<>();
        }
        // An empty name or address is ignored, but the map is still created.
        if (!TextUtils.isEmpty(urlName) && !TextUtils.isEmpty(urlAddress)) {
            offNetworkSiteMap.put(urlName, urlAddress);
        }
    }

    /**
     * 重置离网站点会话bean
     *
     * @param urlName
     */
    public static void resetSiteOffQueueValue(String urlName) {
        if (offNetworkSiteMap != null && !TextUtils.isEmpty(urlName)) {
            offNetworkSiteMap.remove(urlName);
        }
    }

    /**
     * 获取离网站点地址
     *
     * @param urlName
     */
    public static String getSiteOffQueueValue(String urlName) {
        // Returns null when no map exists, when the name is empty, or when no entry matches.
        if (offNetworkSiteMap != null && !TextUtils.isEmpty(urlName)) {
            return offNetworkSiteMap.get(urlName);
        }
        return null;
    }

    /**
     * 清空离网站点数据
     */
    public static void resetAllSiteOffQueue() {
        if (offNetworkSiteMap != null) {
            offNetworkSiteMap.clear();
        }
    }

    /**
     * ping服务地址
     *
     * @param urlName
     * @param speedResponseListener
     */
    public static void startSpeedPing(@NonNull String urlName, @NonNull SpeedResponseListener speedResponseListener) {
        // When the bean is missing or has no addresses, only a warning is logged and the listener
        // is never called.
        AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean(urlName);
        if (addressConfigBean == null) {
            Log.w("addressConfigBean == null !!!");
        } else {
            ArrayList<String> urlValues = addressConfigBean.getValue();
            if (urlValues != null && urlValues.size() > 0) {
                SpeedPingThread speedPingThread = new SpeedPingThread(urlValues, speedResponseListener);
                speedPingThread.start();
            } else {
                Log.w("urlValues is empty !!!");
            }
        }
    }


    /**
     * 手动或者自动模式下的地址模式
     *
     * @param urlName           配置文件中的服务名称
     * @param isManualMode      是否处于手动模式
     */
    public static void setServerUseAddressManualMode(String urlName, boolean isManualMode) {
        AddressConfigBean bean = ConfigManager.getInstance().getAddressConfigBean(urlName);
        setServerUseAddressManualMode(bean, isManualMode);
    }

    public static void setServerUseAddressManualMode(final AddressConfigBean bean, final boolean isManualMode) {
        if (bean != null) {
            // Manual mode pins the current address as both the manual and the selected priority
            // value. Automatic mode clears both to empty strings.
            if (isManualMode) {
                bean.setManualSelectPriorityValue(bean.getCurrentAddress());
                bean.setSelectPriorityValue(bean.getCurrentAddress());
            } else {
                bean.setManualSelectPriorityValue("");
                bean.setSelectPriorityValue("");
            }
            // The key suffix is bean.getName(), so isServerUseAddressManualMode must be called
            // with that same name to read it back.
            PreferencesUtil.putBoolean(JalvirexInitializer.getInstance().getContext(), "isServerUseAddressManualMode_" + bean.getName(), isManualMode);
            if (isManualMode) {
                PreferencesUtil.putLong(JalvirexInitializer.getInstance().getContext(), "openServerUseAddressManualModeTimeMillis_" + bean.getName(), System.currentTimeMillis());
            } else {
                // -1 records that manual mode is off.
                PreferencesUtil.putLong(JalvirexInitializer.getInstance().getContext(), "openServerUseAddressManualModeTimeMillis_" + bean.getName(), -1);
            }
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The listener is looked up when the posted task runs, so a listener set
                    // between posting and running receives the call.
                    if (getServerUseAddressManualModeListener() != null) {
                        getServerUseAddressManualModeListener().onMode(bean.getName(), isManualMode);
                    }
                }
            });

        }
    }

    /**
     * 当前urlName是手动模式还是自动模式
     *
     * @param urlName
     * @return true:手动模式 false:自动模式
     */
    public static boolean isServerUseAddressManualMode(String urlName) {
        // Defaults to false (automatic) when nothing was stored.
        return PreferencesUtil.getBoolean(JalvirexInitializer.getInstance().getContext(), "isServerUseAddressManualMode_" + urlName, false);
    }

    /**
     * 获取手动模式切换监听
     */
    public static OnManualModeChangedListener getServerUseAddressManualModeListener() {
        return manualModeChangedListener;
    }

    public static void setServerUseAddressManualModeListener(OnManualModeChangedListener onManualModeChangedListener) {
        manualModeChangedListener = onManualModeChangedListener;
    }


    /**
     * socket方式测速
     *
     * @param urlName                   服务名称
     * @param socketSpeedResponseListener 测速回调
     */
    public static void startSpeedSocket(String urlName, SpeedResponseListener socketSpeedResponseListener) {
        // Defaults isOnlySpeed to true.
        startSpeedSocket(urlName, socketSpeedResponseListener, true);
    }

    /**
     * socket方式测速
     *
     * @param urlName                   服务名称
     * @param socketSpeedResponseListener 测速回调
     * @param isOnlySpeed               true:只测速 false:测速后连接服务器
     */
    public static void startSpeedSocket(String urlName, SpeedResponseListener socketSpeedResponseListener, boolean isOnlySpeed) {
        AddressConfigBean addressConfigBean = ConfigManager.getInstance().getAddressConfigBean(urlName);
        if (addressConfigBean == null) {
            Log.w("addressConfigBean == null !!!");
        } else {
            startSpeedSocket(addressConfigBean, socketSpeedResponseListener, isOnlySpeed);
        }
    }


    /**
     * @param addressConfigBean 服务地址配置
     * @param listener     测速回调
     * @param isOnlySpeed  true:只测速 false:测速后连接服务器
     */
    private static void startSpeedSocket(final AddressConfigBean addressConfigBean, final SpeedResponseListener listener, final boolean isOnlySpeed) {
        // Example: a second call 300 ms after an accepted one gets onResponseSpeedTime(null) and
        // starts nothing.
        if (System.currentTimeMillis() - preTimeMillis < 500) {
            Log.d("Socket测速:URL_NAME:" + addressConfigBean.getName() + ",频繁操作测速无效！");
            if (listener != null) {
                listener.onResponseSpeedTime(null);
            }
        } else {
            // The window is renewed before the router check. A start that then returns for lack of
            // a router still blocks the next 500 ms, without calling the listener.
            preTimeMillis = System.currentTimeMillis();
            if (addressConfigBean == null || addressConfigBean.getRouter() == null) {
                return;
            }
            SpeedOptions speedOptions = new SpeedOptions();
            speedOptions.isOnlySpeed = isOnlySpeed;
            // The strategy is chosen from the bean's configured route strategy. It receives the
            // options and carries out the test and the callback.
            IRoute route = RouteStrategyFactory.createRouteStrategy(addressConfigBean.getRouteStrategy());
            route.addOptions(speedOptions).route(addressConfigBean, listener);
        }
    }
}
