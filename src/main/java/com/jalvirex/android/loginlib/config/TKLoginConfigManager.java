/*
 * Single access point for the login configuration read from the login_options XML resource.
 * parseXml runs the three section parsers in turn, and each fills its own map. The getters then
 * look keys up in those maps: general items, trade items and page entries. parseXml must run
 * before any getter, because each parser's map is null until its own parseXml call.
 */
package com.jalvirex.android.loginlib.config;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;

import java.util.Map;

public class TKLoginConfigManager {

    private final TKLoginItemParse mLoginItemParse;
    private final TKTradeLoginItemParse mTradeLoginItemParse;
    private final TKLoginPageParse mLoginPageParse;
    private TKLoginConfigManager() {
        mLoginItemParse = new TKLoginItemParse();
        mTradeLoginItemParse = new TKTradeLoginItemParse();
        mLoginPageParse = new TKLoginPageParse();
    }

    /**
     * The JVM initializes Holder on its first use, so the instance is created lazily on the first
     * getInstance call and only once.
     */
    public static TKLoginConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    public void parseXml(Context context) {
        Log.d("tklogin_解析login xml开始");
        mLoginItemParse.parseXml(context);
        mTradeLoginItemParse.parseXml(context);
        mLoginPageParse.parseXml(context);
        Log.d("tklogin_解析login xml完成");
    }

    public String getItemConfigValue(String key) {
        ItemConfigBean itemConfigBean = getItemConfig(key);
        return null == itemConfigBean ? null : itemConfigBean.getValue();
    }

    /**
     * Falls back to defaultValue when the key is absent or its value is null or empty. For
     * example, a stored value "" with default "1" returns "1", while the one-argument overload
     * would return "".
     */
    public String getItemConfigValue(String key, String defaultValue) {
        ItemConfigBean itemConfigBean = getItemConfig(key);
        String value;
        value = defaultValue;
        if (null != itemConfigBean) {
            String configValue = itemConfigBean.getValue();
            if (!TextUtils.isEmpty(configValue)) {
                value = itemConfigBean.getValue();
            }
        }
        return value;
    }

    public ItemConfigBean getItemConfig(String key) {
        Map<String, ItemConfigBean> configMap = mLoginItemParse.getConfig();
        return configMap.get(key);
    }

    public String getTradeItemConfigValue(String key) {
        ItemConfigBean itemConfigBean = getTradeItemConfig(key);
        return null == itemConfigBean ? null : itemConfigBean.getValue();
    }

    public ItemConfigBean getTradeItemConfig(String key) {
        Map<String, ItemConfigBean> allTradeConfig = mTradeLoginItemParse.getConfig();
        return allTradeConfig.get(key);
    }

    public Map<String, ConfigResultBean> getAllPageConfig() {
        return mLoginPageParse.getConfig();
    }

    public ConfigResultBean getPageConfigValue(String page) {
        Map<String, ConfigResultBean> allPageConfig = getAllPageConfig();
        return allPageConfig.get(page);
    }

    private static final class Holder {
        private static final TKLoginConfigManager INSTANCE = new TKLoginConfigManager();
    }
}
