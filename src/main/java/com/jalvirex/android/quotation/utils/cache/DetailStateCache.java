/*
 * Holds per-stock page state for the detail screens in memory, keyed by market code, with one
 * JSONObject per code that several writers fill separately: base stock fields, service type,
 * trade-menu prices, the wudMingx tab selection and expand flag, and chart point data. Every put
 * reads the existing object or starts a new one, sets its own keys and stores it back, so fields
 * written by other puts survive. Getters return fixed defaults when the code or key is absent. A
 * global service type shares the same map under a fixed key, and a separate list holds the stock
 * list for the detail pages.
 */
package com.jalvirex.android.quotation.utils.cache;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DetailStateCache implements IDetailStateCache{

    /**
     * Created lazily by getInstance with double-checked locking on the class.
     */
    private static DetailStateCache mDetailStateCache;
    /**
     * ConcurrentHashMap rejects null keys, so a null marketCode makes any get or put here throw
     * NullPointerException.
     */
    private ConcurrentHashMap<String, JSONObject> detailDatasCacheMap = new ConcurrentHashMap<>();
    /**
     * Owned by this cache: putDetailListDatas replaces its contents in place and
     * getDetailListDatas hands out this same list.
     */
    private ArrayList<BasicStockBean> mDetailListDatas = new ArrayList<>();

    public static DetailStateCache getInstance(){
        if (mDetailStateCache == null) {
            synchronized (DetailStateCache.class) {
                if (mDetailStateCache == null) {
                    mDetailStateCache = new DetailStateCache();
                }
            }
        }
        return mDetailStateCache;
    }

    /**
     * Drops every per-code entry and the global service type, which lives in the same map; the
     * detail list is left untouched.
     */
    public void clearCache(){
        detailDatasCacheMap.clear();
    }


    /**
     * Sets only serviceType, leaving any base, menu, tab or chart keys already stored for the code
     * in place.
     */
    @Override
    public void putCurPageServiceType(String marketCode, int serviceType) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        if (curPageDatas == null) {
            curPageDatas = new JSONObject();
        }

        try {
            curPageDatas.put("serviceType", serviceType);
        } catch (Exception ex) {
        }

        detailDatasCacheMap.put(marketCode, curPageDatas);
    }

    /**
     * Writes all base fields together; with org.json, putting a null value removes that key, so a
     * null stockName makes getStockName return an empty string.
     */
    @Override
    public void putCurPageBaseDatas(String marketCode, String stockName, String stockCode, String stockMarket, String stockType, String subType, int serviceType) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        if(curPageDatas == null){
            curPageDatas = new JSONObject();
        }
        try {
            curPageDatas.put("stockName", stockName);
            curPageDatas.put("stockCode", stockCode);
            curPageDatas.put("stockMarket", stockMarket);
            curPageDatas.put("stockType", stockType);
            curPageDatas.put("subType", subType);
            curPageDatas.put("serviceType", serviceType);
        } catch (Exception ex){}

        detailDatasCacheMap.put(marketCode, curPageDatas);
    }

    /**
     * Gives an empty string both when the code has no entry and when the entry lacks the key,
     * since optString defaults to empty.
     */
    public String getStockName(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas == null ? "" : curPageDatas.optString("stockName");
    }

    public String getStockCode(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas == null ? "" : curPageDatas.optString("stockCode");
    }

    public String getStockMarket(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas == null ? "" : curPageDatas.optString("stockMarket");
    }

    public String getStockType(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas == null ? "" : curPageDatas.optString("stockType");
    }

    public String getSubType(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas == null ? "" : curPageDatas.optString("subType");
    }

    /**
     * Returns 0 when nothing was stored, unlike getServiceTypeGlobal, which returns -1.
     */
    public int getServiceType(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas == null ? 0 : curPageDatas.optInt("serviceType", 0);
    }

    /**
     * Stores the page-wide value under the fixed key "DetailServiceType" in the same map as the
     * per-code entries.
     */
    @Override
    public void putDetailServiceType(int serviceType){
        JSONObject curPageDatas = detailDatasCacheMap.get("DetailServiceType");
        if (curPageDatas == null) {
            curPageDatas = new JSONObject();
        }

        try {
            curPageDatas.put("serviceType", serviceType);
        } catch (Exception ex) {
        }

        detailDatasCacheMap.put("DetailServiceType", curPageDatas);
    }

    /**
     * -1 means unset: it is returned both before any put and after resetDetailServiceType, so
     * callers cannot tell those two cases apart.
     */
    public int getServiceTypeGlobal() {
        JSONObject curPageDatas = detailDatasCacheMap.get("DetailServiceType");
        return curPageDatas == null ? -1 : curPageDatas.optInt("serviceType", -1);
    }

    public void resetDetailServiceType() {
        putDetailServiceType(-1);
    }


    /**
     * @param isNormalTrade 是否正常交易
     *
     * @param nowPrice 当前价格
     * @param limitUp 涨停价格
     * @param limtDown 跌停价格
     *
     * @param buy 买入价格
     * @param sell 卖出价格
     */
    @Override
    public void putMenuEventDatas(String marketCode, boolean isNormalTrade, String nowPrice, String limitUp,
            String limtDown, String buy, String sell){
        // Shares the per-code object with the base and tab data, so setting menu prices keeps the
        // stock name and service type. Key names, including limtDown, must match the getters below
        // exactly.
        JSONObject menuEventDatas = detailDatasCacheMap.get(marketCode);
        if(menuEventDatas == null){
            menuEventDatas = new JSONObject();
        }

        try {
            menuEventDatas.put("isNormalTrade", isNormalTrade);
            menuEventDatas.put("nowPrice", nowPrice);
            menuEventDatas.put("limitUp", limitUp);

            menuEventDatas.put("limtDown", limtDown);
            menuEventDatas.put("buy", buy);
            menuEventDatas.put("sell", sell);
        } catch (Exception ex){}

        detailDatasCacheMap.put(marketCode, menuEventDatas);
    }

    /**
     * False when the code has no entry or the flag was never stored.
     */
    public boolean isNormalTrade(String marketCode) {
        JSONObject menuEventDatas = detailDatasCacheMap.get(marketCode);
        return menuEventDatas != null && menuEventDatas.optBoolean("isNormalTrade", false);
    }

    public String getNowPrice(String marketCode) {
        JSONObject menuEventDatas = detailDatasCacheMap.get(marketCode);
        return menuEventDatas == null ? "" : menuEventDatas.optString("nowPrice");
    }

    public String getLimitUp(String marketCode) {
        JSONObject menuEventDatas = detailDatasCacheMap.get(marketCode);
        return menuEventDatas == null ? "" : menuEventDatas.optString("limitUp");
    }

    public String getLimtDown(String marketCode) {
        JSONObject menuEventDatas = detailDatasCacheMap.get(marketCode);
        return menuEventDatas == null ? "" : menuEventDatas.optString("limtDown");
    }

    public String getBuy(String marketCode) {
        JSONObject menuEventDatas = detailDatasCacheMap.get(marketCode);
        return menuEventDatas == null ? "" : menuEventDatas.optString("buy");
    }

    public String getSell(String marketCode) {
        JSONObject menuEventDatas = detailDatasCacheMap.get(marketCode);
        return menuEventDatas == null ? "" : menuEventDatas.optString("sell");
    }

    @Override
    public void putWdMxTabSelectType(String marketCode, int tabType) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        if (curPageDatas == null) {
            curPageDatas = new JSONObject();
        }

        try {
            curPageDatas.put("wudMingxTabSelect", tabType);
        } catch (Exception ex) {
        }

        detailDatasCacheMap.put(marketCode, curPageDatas);
    }

    /**
     * Defaults to FenShiChartFragment.TIME_SHARE_FIVE_CHECKED when nothing is stored, so a stock
     * seen for the first time starts with that selection.
     */
    public int getWudMingxTabSelectType(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas == null ? FenShiChartFragment.TIME_SHARE_FIVE_CHECKED : curPageDatas.optInt("wudMingxTabSelect",
                FenShiChartFragment.TIME_SHARE_FIVE_CHECKED);
    }

    @Override
    public void putWdMxIsExpand(String marketCode, boolean isExpand) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        if (curPageDatas == null) {
            curPageDatas = new JSONObject();
        }

        try {
            curPageDatas.put("wudMingIsExpand", isExpand);
        } catch (Exception ex) {
        }

        detailDatasCacheMap.put(marketCode, curPageDatas);
    }

    public boolean isWudMingExpand(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas != null && curPageDatas.optBoolean("wudMingIsExpand", false);
    }


    @Override
    public void putAddChartPointDatas(String marketCode, String chartPointDatas) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        if (curPageDatas == null) {
            curPageDatas = new JSONObject();
        }

        try {
            curPageDatas.put("chartPointDatas", chartPointDatas);
        } catch (Exception ex) {
        }

        detailDatasCacheMap.put(marketCode, curPageDatas);
    }

    /**
     * Unlike the other string getters, returns null when the code has no entry, and an empty
     * string only when the entry exists without chart data; callers must check for both.
     */
    public String getAddChartPointDatas(String marketCode) {
        JSONObject curPageDatas = detailDatasCacheMap.get(marketCode);
        return curPageDatas != null ? curPageDatas.optString("chartPointDatas", "") : null;
    }

    /**
     * Copies the elements into the owned list rather than keeping datas, so later changes to the
     * caller's list are not seen; passing the list from getDetailListDatas would clear it before
     * addAll and leave it empty.
     */
    @Override
    public void putDetailListDatas(ArrayList<BasicStockBean> datas){
        mDetailListDatas.clear();
        mDetailListDatas.addAll(datas);
    }

    /**
     * Returns the live internal list, not a copy, so a caller's changes show up in the cache.
     */
    public ArrayList<BasicStockBean> getDetailListDatas(){
        return mDetailListDatas;
    }


}
