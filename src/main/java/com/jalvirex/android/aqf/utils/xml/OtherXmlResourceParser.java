/*
 * Reads an XML resource named by page into groups of QuotationListOthersBean, keyed by group name
 * in document order, and caches the result per page in a singleton. getCatchMapByName parses a
 * page only on its first request; later requests return the cached map itself. Parsing walks the
 * pull parser once: item tags inside an OtherList element become beans. When the OtherList closes,
 * its collected beans are stored under the most recent key. A parse that throws is logged and
 * still cached with whatever groups were completed.
 */
package com.jalvirex.android.aqf.utils.xml;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.android.aqf.bean.QuotationListOthersBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class OtherXmlResourceParser {

    /**
     * Maps page name to parsed groups; only loadQuotationOthers fills it, and nothing here clears
     * it.
     */
    private Map<String, LinkedHashMap<String, ArrayList<QuotationListOthersBean>>> catchDataMap = new HashMap<>();
    private OtherXmlResourceParser() {
        super();
    }

    private volatile static   OtherXmlResourceParser futuresXmlResourceParser=null;
    private final static   String PARSER_HEAD_KEY="OtherList";
    private final static   String PARSER_VALUE_KEY="item";

    public static OtherXmlResourceParser getInstance(){

        // Double-checked locking. The volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (futuresXmlResourceParser == null) {
            synchronized (OtherXmlResourceParser.class) {
                if (futuresXmlResourceParser == null) {
                    futuresXmlResourceParser = new OtherXmlResourceParser();
                }
            }
        }
        return futuresXmlResourceParser;
    }

    private LinkedHashMap<String, ArrayList<QuotationListOthersBean>> loadQuotationOthers(@NonNull Context mContext, @NonNull String mPage) {

        LinkedHashMap<String, ArrayList<QuotationListOthersBean>> othersMap = new LinkedHashMap<>();
        // True between an OtherList start tag and its end tag.
        boolean isNowBegin = false;// 默认否
        ArrayList<QuotationListOthersBean> listOthersBeans = new ArrayList<QuotationListOthersBean>();
        try {
            // Key for the next group. Outside an OtherList it follows the latest other tag name;
            // inside one it takes the name attribute of a nested non-item tag.
            String tempMapKey="";
            try ( XmlResourceParser xrp = mContext.getResources().getXml(
                    ResourceUtil.getResourceID(mContext, "xml", mPage));) {

                while (true) {
                    // next() is called before the first check, so the START_DOCUMENT event is
                    // never examined; the loop exits once END_DOCUMENT is reached.
                    xrp.next();
                    String localName = xrp.getName();
                    int eventType = xrp.getEventType();

                    // Example: in <Stocks><OtherList><item/></OtherList></Stocks>, the Stocks
                    // start tag sets the key to Stocks, so that group is stored as Stocks. End
                    // tags outside an OtherList update the key too.
                    if (!isNowBegin && localName != null ) {
                       if (!PARSER_HEAD_KEY.equals(localName) && !PARSER_VALUE_KEY.equals(localName)  ) {
                           tempMapKey=localName;
                        }
                    }

                    switch (eventType) {
                        case XmlResourceParser.START_TAG:
                            //解析开始
                            if (PARSER_HEAD_KEY.equalsIgnoreCase(localName)) {
                                isNowBegin = true;
                            } else if (PARSER_VALUE_KEY.equalsIgnoreCase(localName)) {
                                QuotationListOthersBean listOthersBean = new QuotationListOthersBean();
                                String className = xrp.getAttributeValue(null, "class");
                                className = className == null ? "" : className.trim();
                                // A class that fails to load is printed and leaves services null
                                // and classPath unset. A missing or blank class attribute also
                                // gives null services.
                                if (!TextUtils.isEmpty(className)) {
                                    try {
                                        Class cls = Class.forName(className);
                                        listOthersBean.setClassPath(className);
                                        listOthersBean.setServices(cls);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        listOthersBean.setServices(null);
                                    }
                                } else {
                                    listOthersBean.setServices(null);
                                }
                                // Absent attributes come back as null, while currentIndex defaults
                                // to 0.
                                String name = xrp.getAttributeValue(null, "name");
                                String description = xrp.getAttributeValue(null, "description");
                                String type = xrp.getAttributeValue(null, "type");
                                String subtitle = xrp.getAttributeValue(null, "subtitle");
                                String sortBy = xrp.getAttributeValue(null, "sortBy");
                                String order = xrp.getAttributeValue(null, "order");
                                String sortByColIndex = xrp.getAttributeValue(null, "sortByColIndex");
                                String paramType = xrp.getAttributeValue(null, "paramType");
                                String objectId = xrp.getAttributeValue(null, "objectId");
                                String actionId = xrp.getAttributeValue(null, "actionId");
                                String mdParams = xrp.getAttributeValue(null, "md_params");
                                String markNewDisPlay = xrp.getAttributeValue(null, "markNewDisPlay");
                                int currentIndex = xrp.getAttributeIntValue(null,"currentIndex",0);
                                listOthersBean.setName(name);
                                listOthersBean.setDescription(description);
                                listOthersBean.setType(type);
                                listOthersBean.setSubtitle(subtitle);
                                listOthersBean.setSortBy(sortBy);
                                listOthersBean.setOrder(order);
                                listOthersBean.setSortByColIndex(sortByColIndex);
                                listOthersBean.setParamType(paramType);
                                listOthersBean.setActionId(actionId);
                                listOthersBean.setObjectId(objectId);
                                listOthersBean.setMdParams(mdParams);
                                listOthersBean.setMarkNewDisPlay(markNewDisPlay);
                                listOthersBean.setCurrentIndex(currentIndex);
                                listOthersBeans.add(listOthersBean);
                            }else if (isNowBegin) {
                                // A nested tag such as <group name="A"> inside OtherList renames
                                // the group to A.
                                tempMapKey = xrp.getAttributeValue(null, "name");
                            }
                            break;
                        case XmlResourceParser.END_TAG: {
                            if (PARSER_HEAD_KEY.equalsIgnoreCase(localName)) {
                                isNowBegin = false;
                                // 复制引用，清空数据源
                                ArrayList<QuotationListOthersBean> tempList = new ArrayList<>(listOthersBeans);
                                listOthersBeans.clear();
                                othersMap.put(tempMapKey, tempList);
                            }
                        }
                        default:
                            break;
                    }

                    if (xrp.getEventType() == XmlResourceParser.END_DOCUMENT) {
                        break;
                    }

                }

            }
        } catch (Exception e) {
            // Any failure, including resolving the resource, ends parsing; groups closed before it
            // remain in othersMap.
            e.printStackTrace();
            Log.d("解析行情配置文件失败","解析行情配置文件失败"+mPage);
        }
        // Caching happens even after a failure, so that page is not parsed again.
        catchDataMap.put(mPage,othersMap);
        return othersMap;
    }


    public LinkedHashMap<String, ArrayList<QuotationListOthersBean>> getCatchMapByName(
            @NonNull Context mContext,@NonNull String mPage){
        // The context is used only when the page is not cached yet.
        LinkedHashMap<String, ArrayList<QuotationListOthersBean>> value = catchDataMap.get(mPage);
        if (value==null){
            value=loadQuotationOthers( mContext, mPage);
        }
        return value;
    }


}
