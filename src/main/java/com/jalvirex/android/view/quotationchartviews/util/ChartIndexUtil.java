/*
 * Lazily built singleton that holds the chart indicator list read from the chart_index_cfg XML
 * resource. The constructor parses the file once: each item element becomes a ChartIndexBean, the
 * list is sorted by the index attribute, and each bean's show flag is then replaced by the boolean
 * preference stored under its spKey, which defaults to true. The query methods return only beans
 * with both the add and show flags set. The setters change show flags in memory and do not write
 * preferences.
 */
package com.jalvirex.android.view.quotationchartviews.util;

import android.content.res.XmlResourceParser;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.view.quotationchartviews.bean.ChartIndexBean;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ChartIndexUtil {
    /**
     * After parsing, the list is ordered by ascending index attribute, so methods taking
     * cfgDetailType use the list position, not the attribute; with indices 3, 1, 7, position 0
     * holds index 1.
     */
    private ArrayList<ChartIndexBean> mChartIndexList;
    private static ChartIndexUtil indexUtil;
    /**
     * The first call parses the configuration inside the constructor, so the JalvirexInitializer
     * context must already be available.
     */
    public static ChartIndexUtil getInstance(){
        if(indexUtil == null){
            indexUtil = new ChartIndexUtil();
        }
        return indexUtil;
    }
    private ChartIndexUtil(){
        cfgInit();
    }

    private void cfgInit(){
        if(mChartIndexList == null){
            mChartIndexList = new ArrayList<ChartIndexBean>();
        }
        // Parsing runs only on an empty list, so running cfgInit again does not duplicate items.
        if (mChartIndexList.size() == 0) {
            if (xmlParser == null) {
                xmlParser = JalvirexInitializer.getInstance().getContext().getResources().getXml(ResourceUtil.getResourceID(JalvirexInitializer.getInstance().getContext(), "xml", "chart_index_cfg"));//xml配置文件
            }
            // With no resource, this returns before sorting and preference loading and leaves the
            // list empty; accessors call cfgInit again only when the list is null, so it stays
            // empty for the singleton's life.
            if (xmlParser == null) {
                if (QuotationConfigUtils.DEBUG) {
                    Log.d("没有发现配置文件 " + "---" + " chart_index_cfg" + " --- ");
                }
                return;
            }
            try {
                ChartIndexBean mb = null;
                while (true) {
                    // Each pass moves one parser event forward; getName is null for text events,
                    // and equalsIgnoreCase with a null argument returns false, so those events are
                    // skipped.
                    xmlParser.next();
                    String tagName = xmlParser.getName();
                    int attrEvent = xmlParser.getEventType();
                    switch (attrEvent) {
                        case XmlPullParser.START_TAG:
                            // The index element is accepted but ignored; only item elements create
                            // beans.
                            if ("index".equalsIgnoreCase(tagName)) {
                            } else if ("item".equalsIgnoreCase(tagName)) {
                                mb = new ChartIndexBean();
                                mb.setIndex(NumberUtils.parseInt(xmlParser.getAttributeValue(null, "index")));
                                mb.setcName(xmlParser.getAttributeValue(null, "cname"));
                                mb.seteName(xmlParser.getAttributeValue(null, "ename"));
                                // Any value other than "false", compared ignoring case, gives
                                // true, so a missing isNeedAdd attribute means the indicator can
                                // be added.
                                mb.setNeedAdd("false".equalsIgnoreCase(xmlParser.getAttributeValue(null, "isNeedAdd")) ? false : true);
                                // This initial show flag is overwritten at the end of cfgInit by
                                // the stored preference.
                                mb.setNeedShow("false".equalsIgnoreCase(xmlParser.getAttributeValue(null, "isNeedAdd")) ? false : true);
                                mb.setSpKey(xmlParser.getAttributeValue(null, "spKey"));
                                mb.setRule(xmlParser.getAttributeValue(null, "rule"));
                                mb.setIntroduction(xmlParser.getAttributeValue(null, "introduction"));
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if ("item".equalsIgnoreCase(tagName)) {
                                // A bean is added at its item end tag, so an item that is cut off
                                // by a parse error is never added.
                                mChartIndexList.add(mb);
                            }
                            break;
                    }
                    // The loop ends at END_DOCUMENT; an exception also leaves it, and items
                    // already added stay in the list.
                    if (attrEvent == XmlPullParser.END_DOCUMENT)
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The static parser is closed and cleared after each parse, so a later parse gets
                // a new one from resources.
                if (xmlParser != null) {
                    xmlParser.close();
                    xmlParser = null;
                }
            }
        }
        // 重新排序
        Collections.sort(mChartIndexList, (o1, o2) -> {
            // Subtracting the indices gives ascending order; equal indices keep their file order
            // because the sort is stable.
            return o1.getIndex() - o2.getIndex();
        });
        //设置是否需要显示状态
        for(ChartIndexBean cb:mChartIndexList){
            cb.setNeedShow(getIsNeedShowBySpKey(cb.getSpKey()));
        }
    }

    /**
     * 根据 存储键 判断 一个指标 是否需要显示
     *
     * @param spKey
     * @return
     */
    private boolean getIsNeedShowBySpKey(String spKey) {
        // Preferences with no stored value return true, so an indicator is shown until it has been
        // switched off and saved.
        return PreferencesUtil.getBoolean(JalvirexInitializer.getInstance().getContext(), spKey, true);
    }


    private static XmlResourceParser xmlParser = null;

    private ArrayList<ChartIndexBean> getChartIndexList(){
        if(mChartIndexList == null){
            cfgInit();
        }
        return mChartIndexList;
    }

    /**
     * Returns a new list that holds the same cached beans, so changing a returned bean changes the
     * singleton's state.
     */
    ArrayList<ChartIndexBean> getNeedShowChartIndexList() {
        if(mChartIndexList == null){
            cfgInit();
        }
        ArrayList<ChartIndexBean> datas = new ArrayList<ChartIndexBean>();
        for (ChartIndexBean ss : mChartIndexList) {
            if (ss.isNeedAdd() && ss.isNeedShow()) {
                datas.add(ss);
            }
        }
        return datas;
    }

    String getENameByType(int cfgDetailType){
        if(mChartIndexList == null){
            cfgInit();
        }
        // cfgDetailType is a position in the sorted list, and a value outside it makes
        // ArrayList.get throw IndexOutOfBoundsException.
        return mChartIndexList.get(cfgDetailType).geteName();
    }

    ArrayList<String> getNeedShowChartIndexStrings() {
        if(mChartIndexList == null){
            cfgInit();
        }
        ArrayList<String> datas = new ArrayList<String>();
        for (ChartIndexBean ss : mChartIndexList) {
            if (ss.isNeedAdd() && ss.isNeedShow()) {
                // Each entry is the English name and the Chinese name joined by one space, for
                // example "MACD" followed by a space and then cname.
                datas.add(ss.geteName()+" "+ss.getcName());
            }
        }
        return datas;
    }

    /**
     * 设置某个指标 是否需要显示
     *
     * @param cfgDetailType
     * @param isNeedShowNow 是否需要显示
     */
    void setNeedShowByIndexType(int cfgDetailType, boolean isNeedShowNow) {
        if(mChartIndexList == null){
            cfgInit();
        }
        // Positions at or past the list size are ignored; only the upper bound is checked.
        if(cfgDetailType<mChartIndexList.size()) {
            ChartIndexBean mb = mChartIndexList.get(cfgDetailType);
            // Only the in-memory flag changes, so on the next launch cfgInit reads the saved
            // preference again.
            mb.setNeedShow(isNeedShowNow);
        }
    }

    /**
     * 设置某个指标 是否需要显示
     *
     * @param spKey
     * @param isNeedShowNow 是否需要显示
     */
    void setNeedShowBySPKey(String spKey, boolean isNeedShowNow) {
        // Null or empty keys are rejected before the list is touched.
        if (VerifyUtils.isEmptyStr(spKey)) {
            return;
        }
        if(mChartIndexList == null){
            cfgInit();
        }
        for (Iterator iterator = mChartIndexList.iterator(); iterator.hasNext(); ) {
            ChartIndexBean mb = (ChartIndexBean) iterator.next();
            // The key is matched ignoring case, and only the first matching bean is updated.
            if (spKey.equalsIgnoreCase(mb.getSpKey())) {
                mb.setNeedShow(isNeedShowNow);
                break;
            }
        }
    }
}
