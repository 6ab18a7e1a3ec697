/*
 * Reads name and value attributes of item elements found inside a given parent element of an XML
 * resource into a map, then serves them through string, boolean and int getters with fallbacks.
 * parseValueConfig must run before the getters; until then they return null or the default.
 * Further parses add to the same map, and a repeated name keeps the last value read.
 */
package com.jalvirex.push.util;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 读取 res/xml 下配置文件中某个父节点内的 &lt;item name="" value=""/&gt; 配置项
 */
public class ValueConfigParser {

    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    public ValueConfigParser(Context context) {
        this.context = context;
    }

    /**
     * @param fileName  res/xml 下的文件名（不带后缀）
     * @param parentTag 配置项所在的父节点
     */
    public void parseValueConfig(String fileName, String parentTag) throws IOException, XmlPullParserException {
        // getIdentifier returns 0 for an unknown name, and getXml(0) then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier(fileName, "xml", context.getPackageName());
        XmlResourceParser parser = context.getResources().getXml(id);
        try {
            boolean inParent = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // Items count at any depth below the parent element, not only direct children.
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (parentTag.equals(tag)) {
                        inParent = true;
                    } else if (inParent && "item".equals(tag)) {
                        // A missing attribute is stored as a null key or null value; HashMap
                        // accepts both.
                        values.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                    }
                } else if (event == XmlPullParser.END_TAG && parentTag.equals(parser.getName())) {
                    inParent = false;
                }
                event = parser.next();
            }
        } finally {
            // Closing in finally releases the parser even when reading throws.
            parser.close();
        }
    }

    public String getConfigValue(String name) {
        return values.get(name);
    }

    public String getConfigValue(String name, String defValue) {
        String value = values.get(name);
        // Both null and empty strings fall back to the default.
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public boolean getBooleanConfigValue(String name, boolean defValue) {
        String value = values.get(name);
        // Only "true" in any letter case gives true; a non-empty value such as "yes" or "1" gives
        // false rather than the default.
        return TextUtils.isEmpty(value) ? defValue : Boolean.parseBoolean(value.trim());
    }

    public int getIntConfigValue(String name, int defValue) {
        String value = values.get(name);
        try {
            // Surrounding spaces are trimmed, so " 8883 " gives 8883; "8883x" falls back to the
            // default.
            return TextUtils.isEmpty(value) ? defValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
