/*
 * Loads the network request tip texts from the fixed XML resource named network_tips into the
 * NetWorkTipsManager singleton. The parser walks the pull events, reads each item's name and value
 * attributes, and registers them as code and tip text when an end tag arrives.
 */
package com.android.jalvirex.framework.config.parse;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.NetWorkTipsManager;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 网络请求提示的xml解析器
 */
public class NetWorkTipsXmlParser implements IParse {

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void release() {

    }

    private Context mContext;

    public NetWorkTipsXmlParser(Context context) {
        this.mContext = context;
    }

    // 网络请求提示的配置文件
    private static final String NET_EXCEPTION_CONFIG_FILE_NAME = "network_tips";

    @Override
    public void parseXml(String xml) {
        // The xml argument is not consulted; the resource is always looked up by the fixed name,
        // and if it is absent the manager is left untouched.
        int networkTips = ResourceUtil.getResourceID(mContext, "xml", NET_EXCEPTION_CONFIG_FILE_NAME);
        if (networkTips <= 0) {
            Log.d("网络请求提示语配置文件：\"network_tips\"，找不到。使用框架默认提示语。");
            return;
        }
        XmlPullParser xmlParser = mContext.getResources().getXml(networkTips);
        try {
            int nEventType = xmlParser.getEventType();
            NetWorkTipsManager networkTipsManager = NetWorkTipsManager.getInstance();
            String code = null;
            String productCode = null;
            while (nEventType != XmlPullParser.END_DOCUMENT) {
                switch (nEventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = xmlParser.getName();
                        // Only item tags are read; other tags leave the last code and productCode
                        // in place.
                        if ("item".equals(tagName)) {
                            code = xmlParser.getAttributeValue(null, "name");
                            productCode = xmlParser.getAttributeValue(null, "value");
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // TextUtils.isEmpty covers both null and "", so an item missing either
                        // attribute is never registered.
                        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(productCode)) {
                            networkTipsManager.setTip(code, productCode);
                        }
                        break;

                    default:
                        break;
                }
                nEventType = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
