/*
 * Reads the fixed XML resource tk_catalog_config into a flat map of CatalogBean items and serves
 * lookups by catalog name and item name. parseXml walks the pull-parser events once. It remembers
 * the name of the latest catalog tag and stores each item under the key catalogName|itemName, and
 * getCatelogBean rebuilds the same key to fetch it. Lookups return null until parseXml has run.
 */
package com.android.thinkive.framework.config.parse;

import com.android.jalvirex.framework.config.parse.IParse;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.android.jalvirex.framework.config.CatalogBean;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParserException;

public class CatalogXmlParser implements IParse {
    private static final String CONFIG_FILE_NAME = "tk_catalog_config";
    private Context mContext;
    /**
     * Keyed by catalog name, a pipe and the item name; a repeated key replaces the earlier bean
     * but keeps its original insertion position.
     */
    private LinkedHashMap<String, CatalogBean> itemHashMaps = new LinkedHashMap<String, CatalogBean>();

    public CatalogXmlParser(Context context){
        mContext = context;
    }

    @Override
    public void parseXml(String resName) {
        // The argument is not used, because the resource name is always CONFIG_FILE_NAME; a
        // non-positive id means the resource was not found.
        int resId = ResourceUtil.getResourceID(mContext, "xml", CONFIG_FILE_NAME);
        if(resId<=0){
            Log.d("配置文件：\""+CONFIG_FILE_NAME+"\"，找不到。");
            return;
        }

        XmlResourceParser xmlResParser = mContext.getResources().getXml(resId);

        try {
            int eventCode = xmlResParser.getEventType();
            String catalogName = "";
            CatalogBean catalogItem;
            while (eventCode != XmlResourceParser.END_DOCUMENT) {
                switch (eventCode) {
                    case XmlResourceParser.START_TAG:
                        String tagName = xmlResParser.getName();
                        switch (tagName){
                            case "catalog":
                                catalogName = xmlResParser.getAttributeValue(null, "name");
                                break;

                            case "item":
                                String itemName = xmlResParser.getAttributeValue(null, "name");
                                String itemValue = xmlResParser.getAttributeValue(null, "value");
                                String description = xmlResParser.getAttributeValue(null, "description");
                                catalogItem = new CatalogBean();
                                catalogItem.setName(itemName);
                                catalogItem.setValue(itemValue);
                                catalogItem.setDescription(description);
                                // For example, an item named timeout inside catalog trade is
                                // stored under trade|timeout.
                                itemHashMaps.put(catalogName+"|"+itemName,catalogItem);
                                break;
                        }
                }
                eventCode = xmlResParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void release() {

    }

    public CatalogBean getCatelogBean(String catelogName,String itemName){
        return itemHashMaps.get(catelogName+"|"+itemName);
    }
}
