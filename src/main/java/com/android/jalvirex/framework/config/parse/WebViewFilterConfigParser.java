/*
 * Reads the webview_filter XML resource into two collections: item elements become name to value
 * entries in a map, and module elements become ModuleConfigBean objects in a list. The getters
 * return these collections, so they only hold data after parseXml has run. Calling parseXml again
 * appends the modules a second time and overwrites items that have the same names.
 */
package com.android.jalvirex.framework.config.parse;

import android.content.Context;

import com.android.jalvirex.framework.config.ModuleConfigBean;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * for read the webview_filter config info
 */
public class WebViewFilterConfigParser implements IParse {

    /**
     * The getter hands out this same list object, so callers see any later changes to it.
     */
    private ArrayList<ModuleConfigBean> mModuleConfigInfo;
    private Context mContext;
    private HashMap<String, String> mItemConfig;
    public WebViewFilterConfigParser(Context context) {
        this.mContext = context;
        mModuleConfigInfo = new ArrayList<ModuleConfigBean>();
        mItemConfig = new HashMap<String, String>();
    }

    @Override
    public void parseXml(String xmlPath) {
        // The resource is always looked up by the fixed name webview_filter; the xmlPath argument
        // is not read.
        int configFileResId = ResourceUtil.getResourceID(mContext, "xml", "webview_filter");
        if (configFileResId <= 0) {
            Log.d("can't find webview_filter.xml file in xml dir!!!,return");
            return;
        }
        XmlPullParser xmlParser = mContext.getResources().getXml(configFileResId);

        try {
            int eventType = xmlParser.getEventType();
            ModuleConfigBean moduleConfigBean = null;
            String startTag;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        startTag = xmlParser.getName();
                        if ("item".equals(startTag)) {
                            // HashMap put means a repeated item name keeps the value from the last
                            // occurrence.
                            mItemConfig.put(xmlParser.getAttributeValue(null, "name"), xmlParser.getAttributeValue(null, "value"));
                        } else if ("module".equals(startTag)) {
                            moduleConfigBean = new ModuleConfigBean();
                            moduleConfigBean.setModuleName(xmlParser.getAttributeValue(null, "name"));
                            moduleConfigBean.setServer(xmlParser.getAttributeValue(null, "server"));
                            moduleConfigBean.setDescription(xmlParser.getAttributeValue(null, "description"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endTag = xmlParser.getName();
                        if ("module".equals(endTag)) {
                            // The module is added at its end tag, after all of its attributes have
                            // been read at the start tag.
                            mModuleConfigInfo.add(moduleConfigBean);
                        }
                        break;

                }
                eventType = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public String getWebViewFilterConfigValue(String key) {
        // Returns null when the key is absent or parsing found no resource.
        return mItemConfig.get(key);
    }

    public ArrayList<ModuleConfigBean> getWebViewFilterModuleConfig() {
        return mModuleConfigInfo;
    }

    @Override
    public void release() {

    }
}
