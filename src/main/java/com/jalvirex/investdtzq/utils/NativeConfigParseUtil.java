/*
 * Loads every "info-list" element of the native_config XML resource into a static list of Bundles.
 * Each Bundle holds the name, catalogid, curpage and rowofpage attributes as strings, null when
 * absent. parse must run before getInfoList has anything to return.
 */
package com.jalvirex.investdtzq.utils;

import com.android.jalvirex.framework.util.Log;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import com.android.jalvirex.framework.util.ResourceUtil;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍:native_config.xml配置文件读取工具类
 */
public class NativeConfigParseUtil {
    /**
     * Exists only during a parse; the finally block closes it and resets it, so a later parse
     * opens a fresh one.
     */
    private static XmlResourceParser xmlParser = null;

    private static List<Bundle> sInfoList = new ArrayList<>();

    private NativeConfigParseUtil() {}

    public static void parse(Context context){
    	// Parsing runs only while the list is empty, so calls after a successful parse do nothing;
    	// if the file has no info-list tags, every call reads it again.
    	if(sInfoList.size()==0){
    		if(xmlParser==null){
    			xmlParser = context.getResources().getXml(ResourceUtil.getResourceID(context, "xml", "native_config"));
    		}

    		try {
    			// next() is called before the current event is read, and the loop stops on
    			// END_DOCUMENT. If an exception occurs, entries added so far stay in the list.
    			do {
    				xmlParser.next();
    				String name = xmlParser.getName();
    				int flag = xmlParser.getEventType();
    				switch (flag) {
    				case XmlPullParser.START_TAG:
    					if ("info-list"
    							.equalsIgnoreCase(name)) {
    						Bundle bundle = new Bundle();
    						bundle.putString("name",
    								xmlParser.getAttributeValue(null, "name"));
    						bundle.putString("catalogid",
    								xmlParser.getAttributeValue(null, "catalogid"));
    						bundle.putString("curpage",
    								xmlParser.getAttributeValue(null, "curpage"));
    						bundle.putString("rowofpage",
    								xmlParser.getAttributeValue(null, "rowofpage"));
    						sInfoList.add(bundle);
    					}
    					break;
    				default:
    					break;
    				}
    				if(xmlParser.getEventType()==XmlPullParser.END_DOCUMENT){
    					break;
    				}
    			} while (true);
    		} catch (Exception e) {
    			Log.i("解析资讯配置文件失败");
    		}finally{
    			if(xmlParser!=null){
    				xmlParser.close();
    				xmlParser = null;
    			}
    		}
    	}

    }

    /**
     * Returns the shared list itself, which is empty until a parse has found entries.
     */
    public static List<Bundle> getInfoList() {
        return sInfoList;
    }

}
