/*
 * Builds a map of page configuration from the page-options section of the login_options XML
 * resource. parseXml walks the document with a pull parser, and each item inside page-options
 * becomes a ConfigResultBean keyed by name. Each later child tag is appended as a
 * ConfigResultBean.Child to the most recent of those beans. getConfig returns the resulting map,
 * which TKLoginConfigManager serves per page.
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

public class TKLoginPageParse {

    private Map<String, ConfigResultBean> mResult;
    public void parseXml(Context context) {
        // The map is replaced on every call, so results never accumulate across parses; it is null
        // before the first call.
        mResult = new HashMap<>();
        int configResId = ResourceUtil.getResourceID(context, "xml", "login_options");
        // A non-positive resource id means the file is absent, and the map is then empty.
        if (configResId <= 0) {
            Log.d("login_options.xml not found!!!");
        } else {
            XmlResourceParser xmlParser = context.getResources().getXml(configResId);
            try {
                int eventType = xmlParser.getEventType();
                // true while outside <page-options>; items are only read inside it
                boolean inPageOptions = true;
                // Holds the most recently read page item so that following child tags can attach
                // to it; it is not cleared when an item or the section ends.
                ConfigResultBean configResultBean = null;
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlResourceParser.START_DOCUMENT:
                            break;
                        case XmlResourceParser.START_TAG:
                            String name = xmlParser.getName();
                            switch (name) {
                                case "page-options": {
                                    inPageOptions = false;
                                    break;
                                }
                                case "item": {
                                    // Item tags outside page-options, such as those in the system
                                    // or trade sections, are not recorded.
                                    if (!inPageOptions) {
                                        String itemName = xmlParser.getAttributeValue(null, "name");
                                        String value = xmlParser.getAttributeValue(null, "value");
                                        String description = xmlParser.getAttributeValue(null, "description");
                                        configResultBean = new ConfigResultBean();
                                        configResultBean.setName(itemName);
                                        configResultBean.setDescription(description);
                                        configResultBean.setValue(value);
                                        // A repeated item name drops the earlier bean and its
                                        // children from the map; a missing name attribute gives a
                                        // null key.
                                        mResult.put(itemName, configResultBean);
                                    }
                                    break;
                                }
                                // Child tags are not checked against the page-options flag: each
                                // joins the last page item read so far, and one seen before any
                                // page item is dropped. For example, item A, child x, item B,
                                // child y gives A with x and B with y.
                                case "child": {
                                    String childName = xmlParser.getAttributeValue(null, "name");
                                    String childValue = xmlParser.getAttributeValue(null, "value");
                                    String childDescription = xmlParser.getAttributeValue(null, "description");
                                    ConfigResultBean.Child child = new ConfigResultBean.Child();
                                    child.setName(childName);
                                    child.setValue(childValue);
                                    child.setDescription(childDescription);
                                    if (null != configResultBean) {
                                        configResultBean.getChild().add(child);
                                    }
                                    break;
                                }
                            }
                            break;
                        case XmlResourceParser.END_TAG:
                            name = xmlParser.getName();
                            switch (name) {
                                case "page-options": {
                                    inPageOptions = true;
                                    break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Moves to the next event until END_DOCUMENT.
                    eventType = xmlParser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public Map<String, ConfigResultBean> getConfig() {
        return mResult;
    }
}
