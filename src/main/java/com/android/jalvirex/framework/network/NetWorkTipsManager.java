/*
 * Keeps a single shared map from network error event IDs to user-facing tip strings, filled with
 * defaults when the instance is built. Callers read tips with getTip, add or replace them with
 * setTip, or reach the live map through getTipsMap. Calling loadNetworkDefaultTips again replaces
 * the whole map with the defaults, so custom tips set earlier are lost.
 */
package com.android.jalvirex.framework.network;

import com.android.jalvirex.framework.util.Log;

import java.util.HashMap;

/**
 * 网络错误提示管理器
 */
public class NetWorkTipsManager {

    private HashMap<String, String> mTipsMap = new HashMap<String, String>();

    // 私有构造器，增强单例
    private NetWorkTipsManager() {
        loadNetworkDefaultTips();
    }

    // 单例模式
    public static synchronized NetWorkTipsManager getInstance() {
        return InstanceHolder.sInstance;
    }

    // 内部类持有单例的实例
    private static final class InstanceHolder {
        /**
         * The holder class is initialized on first use of getInstance, so the instance and its
         * default tips are built once, at that point.
         */
        private static final NetWorkTipsManager sInstance = new NetWorkTipsManager();
    }

    /**
     * 加载网络错误事件ID和提示语映射方案，这些将作为默认网络错误提示语
     */
    public void loadNetworkDefaultTips() {
        if (mTipsMap != null && mTipsMap.size() > 0) {
            Log.w("注意！加载默认网络请求提示语方案时，发现有存量数据被覆盖！数据是：" + mTipsMap);
        }
        // The old map is replaced rather than cleared, so a reference taken earlier from
        // getTipsMap keeps the old contents.
        mTipsMap = new HashMap<String, String>();
        //在此定义默认网络事件ID映射的网络事件提示语
        mTipsMap.put("-100000", "亲，网络很不给力哦~");
        mTipsMap.put("-100001", "亲，服务器不能正常访问~");
        mTipsMap.put("-100002", "亲，请求超时，请稍后重试~");
        mTipsMap.put("-100003", "亲，请求已中断，请稍后重试~");
        mTipsMap.put("-100004", "亲，请求地址不能正常访问~");
        mTipsMap.put("-100005", "亲，DNS域名解析失败~");
        mTipsMap.put("-100006", "亲，您正在通话中~");
        mTipsMap.put("-100007", "亲，服务器证书校验失败哦~");
        mTipsMap.put("-100008", "亲，服务器返回内容无法读取~");
    }

    /**
     * 获取网络错误事件ID所对应的提示语
     *
     * @param networkEventID 网络错误事件ID
     * @return networkEventTip 错误事件ID对应的提示语
     */
    public String getTip(String networkEventID) {
        // Returns null for an ID with no tip, such as any ID outside -100000 to -100008 that was
        // not added with setTip.
        return mTipsMap.get(networkEventID);
    }

    /**
     * 缓存错误事件ID及其提示语
     *
     * @param networkEventID  网络错误事件ID
     * @param networkEventTip 错误事件ID对应的提示语
     */
    public void setTip(String networkEventID, String networkEventTip) {
        mTipsMap.put(networkEventID, networkEventTip);
    }

    /**
     * 获取网络错误事件ID和提示语的映射集合
     *
     * @return mTipsMap
     */
    public HashMap<String, String> getTipsMap() {
        // The live map is returned, so changes made through it are seen by getTip.
        return mTipsMap;
    }

}
