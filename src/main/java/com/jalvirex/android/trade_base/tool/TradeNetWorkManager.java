/*
 * Lazily created singleton that holds the trade module's network settings. initUrlNameConfig
 * copies the HTTP and socket address names and the protocol from TradeConfigManager. In HTTP mode
 * it also builds an image URL from the HTTP address. Every getter returns null until
 * initUrlNameConfig has run, and the image URL stays null in socket mode.
 */
package com.jalvirex.android.trade_base.tool;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.trade_base.config.TradeConfigManager;

public class TradeNetWorkManager {

    private String mHttpUrlName;
    private String mSocketUrlName;
    private String mHttpUrlImg;
    private ProtocolType mProtocolType;

    public static synchronized TradeNetWorkManager getInstance() {
        return Holder.sInstance;
    }

    private static final class Holder {
        private static final TradeNetWorkManager sInstance = new TradeNetWorkManager();
    }

    private TradeNetWorkManager() {
    }

    /**
     * 初始话URL
     */
    public void initUrlNameConfig() {
        TradeConfigManager configManager = TradeConfigManager.getInstance();
        //HTTP|SOCKET协议
        {
            mHttpUrlName = configManager.getItemConfig().getHttp_url_name();
            mSocketUrlName = configManager.getItemConfig().getSocket_url_name();
        }
        //拿到协议模式
        {
            String protocol_type = configManager.getItemConfig().getProtocol_type();
            // Only "socket", in any letter case, selects SOCKET; null or any other value falls
            // back to HTTP.
            if ("socket".equalsIgnoreCase(protocol_type)) {
                mProtocolType = ProtocolType.SOCKET;
            } else {
                mProtocolType = ProtocolType.HTTP;
                //http协议时，处理图片的URL
                initImgUrlByUrl();
            }
        }
    }

    public String getHttpUrlName() {
        return mHttpUrlName;
    }

    public String getSocketUrlName() {
        return mSocketUrlName;
    }

    public ProtocolType getProtocolType() {
        return mProtocolType;
    }

    public String getHttpUrlImg() {
        return mHttpUrlImg;
    }

    private void initImgUrlByUrl() {
        String url = ConfigManager.getInstance().getAddressConfigValue(mHttpUrlName);
        /**
         * 反向解析url
         */
        String[] split = url.split("/");
        mHttpUrlImg = split[0] + "/" + split[1] + "/" + split[2] + "/" + ConfigManager.getInstance().getItemConfigValue("HTTP_TRADE_IMAGE_URL_PATH");
        if (!mHttpUrlImg.endsWith("?")) {
            mHttpUrlImg += "?";
        }
    }
}
