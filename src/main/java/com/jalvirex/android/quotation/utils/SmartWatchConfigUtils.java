/*
 * Reads item elements from the XML resource smart_watch_index_change_cfg into a static list of
 * OptionalBean entries. getSmartWatchIndexChangeBean is the entry point. When the list is empty,
 * it loads through the framework's application context, then returns the shared list itself rather
 * than a copy. A load opens the parser, walks its events until END_DOCUMENT, and then closes and
 * clears the parser whether parsing succeeded or not.
 */
package com.jalvirex.android.quotation.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.StockTypeUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class SmartWatchConfigUtils {
    /**
     * Non-null only during a load; the finally block resets it, so the next load reopens the
     * resource.
     */
    private static XmlResourceParser xmlParser = null;
    private static final String ITEM_TAG = "item";
    private static List<OptionalBean> mSmartWatchIndexChangeBean = new ArrayList<OptionalBean>();

    public static void loadSmartWatchConfig(Context context) {
        // Any non-empty list skips loading entirely, including one partly filled by a parse that
        // failed midway.
        if (mSmartWatchIndexChangeBean.size() == 0) {
            if (xmlParser == null) {
                int resId = ResourceUtil.getResourceID(context, "xml", "smart_watch_index_change_cfg");
                // getResourceID gives 0 when no such resource exists, which leaves the parser null
                // and ends the load at the log call.
                if (resId != 0)
                    xmlParser = context.getResources().getXml(resId);
            }
            if (xmlParser == null) {
                Log.d("没有发现配置文件 --- smart_watch_index_change_cfg --- ");
                return;
            }
            try {
                OptionalBean bean = null;
                while (true) {
                    xmlParser.next();
                    String tagName = xmlParser.getName();
                    int eventType = xmlParser.getEventType();
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (ITEM_TAG.equalsIgnoreCase(tagName)) {
                                bean = new OptionalBean();
                                bean.setMarket(xmlParser.getAttributeValue(null, "market"));
                                String code = xmlParser.getAttributeValue(null, "code");
                                // Removes every lowercase a from the code, so "a600000" becomes
                                // "600000"; a null or empty code is stored as "".
                                bean.setCode(TextUtils.isEmpty(code) ? "" : code.replace("a", ""));
                                bean.setName(xmlParser.getAttributeValue(null, "name"));
                                bean.setType(StockTypeUtils.type2int(xmlParser.getAttributeValue(null, "type")));
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if (ITEM_TAG.equalsIgnoreCase(tagName)) {
                                // The bean is built on the item start tag but only added to the
                                // list at the matching end tag.
                                mSmartWatchIndexChangeBean.add(bean);
                            }
                            break;
                    }
                    if (xmlParser.getEventType() == XmlPullParser.END_DOCUMENT) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Parse errors are only printed, and entries added before the error stay in the
                // list.
                e.printStackTrace();
            } finally {
                if (xmlParser != null) {
                    xmlParser.close();
                    xmlParser = null;
                }
            }
        }
    }


    public static List<OptionalBean> getSmartWatchIndexChangeBean() {
        if (mSmartWatchIndexChangeBean == null) {
            mSmartWatchIndexChangeBean = new ArrayList<OptionalBean>();
        }
        if (mSmartWatchIndexChangeBean.isEmpty()) {
            loadSmartWatchConfig(JalvirexInitializer.getInstance().getContext());
        }
        return mSmartWatchIndexChangeBean;
    }
}
