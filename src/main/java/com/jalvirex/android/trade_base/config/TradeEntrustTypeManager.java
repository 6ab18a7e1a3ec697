/*
 * Builds four lookup tables once, one each for buying and selling on the SZ and SH markets, from
 * paired string-array resources. Each table maps an entry of a name array to the string at the
 * same index of the matching bs array. The tables are returned by numeric type, or by market
 * string and buy flag. Any other type or market gets a new empty JSONObject.
 */
package com.jalvirex.android.trade_base.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 委托类型管理类，从资源数组中取值
 */
public class TradeEntrustTypeManager {
    /**
     * Keys are the ENTRUST_TYPE constants 0 to 3, and each value is the name-to-bs table for that
     * market and direction.
     */
    private SparseArray<JSONObject> entrustTypes;

    public static final int ENTRUST_TYPE_SZ_BUY = 0;
    public static final int ENTRUST_TYPE_SZ_SELL = 1;
    public static final int ENTRUST_TYPE_SH_BUY = 2;
    public static final int ENTRUST_TYPE_SH_SELL = 3;

    private static final class Holder {
        private static final TradeEntrustTypeManager INSTANCE = new TradeEntrustTypeManager();
    }

    public static TradeEntrustTypeManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Built on the first getInstance call; JalvirexInitializer must already hold a context by
     * then.
     */
    private TradeEntrustTypeManager() {
        entrustTypes = new SparseArray<>();
        initEntrustType();
    }

    private void initEntrustType() {
        JalvirexInitializer jalvirexInit = JalvirexInitializer.getInstance();
        Context context = jalvirexInit.getContext();

        Resources resources = context.getResources();
        // Name and bs arrays pair by index, and each loop runs over the name array's length, so
        // every bs array must be at least as long as its name array. For example, names
        // ["A","A","B"] with bs ["1","2","3"] give {"A":"2","B":"3"}, because a repeated name
        // keeps its last value.
        String[] SZBuyName = resources.getStringArray(R.array.entrust_type_name_sz_buy);
        String[] SZSellName = resources.getStringArray(R.array.entrust_type_name_sz_sell);
        String[] SHBuyName = resources.getStringArray(R.array.entrust_type_name_sh_buy);
        String[] SHSellName = resources.getStringArray(R.array.entrust_type_name_sh_sell);

        String[] SZBuyBs = resources.getStringArray(R.array.entrust_type_bs_sz_buy);
        String[] SZSellBs = resources.getStringArray(R.array.entrust_type_bs_sz_sell);
        String[] SHBuyBs = resources.getStringArray(R.array.entrust_type_bs_sh_buy);
        String[] SHSellBs = resources.getStringArray(R.array.entrust_type_bs_sh_sell);
        JSONObject szbuy = new JSONObject();
        JSONObject szsell = new JSONObject();
        JSONObject shbuy = new JSONObject();
        JSONObject shsell = new JSONObject();
        // A JSONException stops filling at that point. Tables filled earlier keep their entries,
        // and all four objects are still stored below.
        try {
            for (int i = 0; i < SZBuyName.length; i++) {
                szbuy.put(SZBuyName[i], SZBuyBs[i]);
            }
            for (int i = 0; i < SZSellName.length; i++) {
                szsell.put(SZSellName[i], SZSellBs[i]);
            }
            for (int i = 0; i < SHBuyName.length; i++) {
                shbuy.put(SHBuyName[i], SHBuyBs[i]);
            }
            for (int i = 0; i < SHSellName.length; i++) {
                shsell.put(SHSellName[i], SHSellBs[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // append suits SparseArray here because the keys arrive in ascending order.
        entrustTypes.append(ENTRUST_TYPE_SZ_BUY, szbuy);
        entrustTypes.append(ENTRUST_TYPE_SZ_SELL, szsell);
        entrustTypes.append(ENTRUST_TYPE_SH_BUY, shbuy);
        entrustTypes.append(ENTRUST_TYPE_SH_SELL, shsell);
    }

    /**
     * Known types return the stored object itself, so a caller's changes show up for later
     * callers; an unknown type gets a new empty object.
     */
    public JSONObject getEntrustType(int type) {
        JSONObject entrustTypeEntry = null;
        switch (type) {
            case ENTRUST_TYPE_SZ_BUY:
                entrustTypeEntry = entrustTypes.get(ENTRUST_TYPE_SZ_BUY);
                break;
            case ENTRUST_TYPE_SZ_SELL:
                entrustTypeEntry = entrustTypes.get(ENTRUST_TYPE_SZ_SELL);
                break;
            case ENTRUST_TYPE_SH_BUY:
                entrustTypeEntry = entrustTypes.get(ENTRUST_TYPE_SH_BUY);
                break;
            case ENTRUST_TYPE_SH_SELL:
                entrustTypeEntry = entrustTypes.get(ENTRUST_TYPE_SH_SELL);
                break;
            default:
                entrustTypeEntry = new JSONObject();
                break;
        }
        return entrustTypeEntry;
    }

    public JSONObject getEntrustType(String market, boolean isBuy) {
        // Stays -1 unless market is exactly "SZ" or "SH"; the match is case-sensitive and null is
        // allowed. For example, ("sz", true) leads to an empty object.
        int type = -1;
        if ("SZ".equals(market)) {
            if (isBuy) {
                type = TradeEntrustTypeManager.ENTRUST_TYPE_SZ_BUY;
            } else {
                type = TradeEntrustTypeManager.ENTRUST_TYPE_SZ_SELL;
            }
        } else if ("SH".equals(market)) {
            if (isBuy) {
                type = TradeEntrustTypeManager.ENTRUST_TYPE_SH_BUY;
            } else {
                type = TradeEntrustTypeManager.ENTRUST_TYPE_SH_SELL;
            }
        }
        return getEntrustType(type);
    }
}
