/*
 * Reads the general login options from the login_options XML resource into a map keyed by item
 * name. parseXml walks the document with a pull parser and tracks whether it is inside the
 * system-options element. It records each item found there as an ItemConfigBean, and getConfig
 * returns the map it built.
 */
package com.jalvirex.android.loginlib.config;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class TKLoginItemParse {
    private Map<String, ItemConfigBean> mResult;
    public void parseXml(Context context) {
        // Each call starts a fresh map, so re-parsing replaces earlier results rather than merging
        // them; getConfig returns null until the first call.
        mResult = new HashMap<>();
        int configResId = ResourceUtil.getResourceID(context, "xml", "login_options");
        // A non-positive resource id is treated as missing, and the map then stays empty.
        if (configResId <= 0) {
            Log.d("login_options.xml not found!!!");
        } else {
            XmlResourceParser xmlParser = context.getResources().getXml(configResId);
            try {
                int eventType = xmlParser.getEventType();
                // true while outside <system-options>; items are only read inside it
                boolean outSystemOptions = true;
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlResourceParser.START_DOCUMENT:
                            break;
                        case XmlResourceParser.START_TAG:
                            String name = xmlParser.getName();
                            switch (name) {
                                case "system-options": {
                                    outSystemOptions = false;
                                    break;
                                }
                                case "item": {
                                    // Items outside system-options, such as those in other
                                    // sections of the same file, are skipped here.
                                    if (!outSystemOptions) {
                                        String outName = xmlParser.getAttributeValue(null, "name");
                                        String value = xmlParser.getAttributeValue(null, "value");
                                        String description = xmlParser.getAttributeValue(null, "description");
                                        ItemConfigBean bean = new ItemConfigBean(outName, value, description);
                                        // Duplicate names overwrite, so the last item wins; a
                                        // missing name attribute gives a null key, which HashMap
                                        // accepts.
                                        mResult.put(outName, bean);
                                    }
                                    break;
                                }
                            }
                            break;
                        case XmlResourceParser.END_TAG:
                            name = xmlParser.getName();
                            switch (name) {
                                case "system-options": {
                                    outSystemOptions = true;
                                    break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Advances to the next event; the loop ends at END_DOCUMENT.
                    eventType = xmlParser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public Map<String, ItemConfigBean> getConfig() {
        return mResult;
    }
}
