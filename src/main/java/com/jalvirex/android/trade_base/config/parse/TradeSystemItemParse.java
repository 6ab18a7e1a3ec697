/*
 * Reads an XML resource found by name and walks its pull-parser events. Each category start tag
 * begins a new entry, stored in the map under its name attribute. Each item start tag becomes an
 * ItemEntry attached to the most recently opened category. A missing resource gives an empty map.
 * A parse or IO error ends the walk and returns whatever was collected so far. The parser is
 * closed in every case.
 */
package com.jalvirex.android.trade_base.config.parse;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_base.util.Log4Trade;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TradeSystemItemParse implements IConfigParse {
    @Override
    public Map<String, TradeConfigurationEntry> parseXml(Context context, String configFileName) {
        Map<String, TradeConfigurationEntry> configurationsMap = new HashMap<>();
        // An id of 0 or below means the resource was not found, so an empty map is returned, never
        // null.
        int rid = ResourceUtil.getResourceID(context, "xml", configFileName);
        if (rid <= 0) {
            Log4Trade.d(configFileName + ".xml not found!!!");
            return configurationsMap;
        }
        Log.d("zhaoyl_开始解析"+configFileName+".xml>>>>>>>");
        XmlResourceParser parser = context.getResources().getXml(rid);

        try {
            int eventType = parser.getEventType();
            // Kept across events and never cleared on end tags, so an item joins the last category
            // opened before it, wherever it sits. Items before any category are dropped.
            TradeConfigurationEntry configurationEntry = null;
            String categoryName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Tag matching is case-sensitive, and other tag names are ignored.
                        switch (parser.getName()) {
                            case "category":
                                categoryName = parser.getAttributeValue(null, "name");
                                String categoryDescription = parser.getAttributeValue(null, "description");
                                configurationEntry = new TradeConfigurationEntry();
                                configurationEntry.setItems(new ArrayList<TradeConfigurationEntry.ItemEntry>());
                                configurationEntry.setDescription(categoryDescription);
                                configurationEntry.setName(categoryName);
                                // A repeated category name replaces the earlier entry, and a
                                // missing name attribute stores the entry under a null key.
                                configurationsMap.put(categoryName, configurationEntry);
                                break;
                            case "item":
                                String name = parser.getAttributeValue(null, "name");
                                // getAttributeValue returns null for an absent attribute, so any
                                // of these fields can be null.
                                String value = parser.getAttributeValue(null, "value");
                                String desc = parser.getAttributeValue(null, "description");
                                String ext1 = parser.getAttributeValue(null, "ext1");
                                String ext2 = parser.getAttributeValue(null, "ext2");
                                String ext3 = parser.getAttributeValue(null, "ext3");
                                String ext4 = parser.getAttributeValue(null, "ext4");
                                String ext5 = parser.getAttributeValue(null, "ext5");
                                TradeConfigurationEntry.ItemEntry item = new TradeConfigurationEntry.ItemEntry(name, value, desc);
                                item.setExt1(ext1);
                                item.setExt2(ext2);
                                item.setExt3(ext3);
                                item.setExt4(ext4);
                                item.setExt5(ext5);
                                if (configurationEntry != null && configurationEntry.getItems() != null) {
                                    // The list keeps document order and duplicates, and
                                    // TradeConfigManager walks it; addItem also registers the item
                                    // under its name.
                                    configurationEntry.getItems().add(item);
                                    configurationEntry.addItem(name, item);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            Log.d("zhaoyl_" +configFileName+".xml解析完成<<<<<<<");
            if (parser != null) {
                parser.close();
            }
        }
        return configurationsMap;
    }


}
