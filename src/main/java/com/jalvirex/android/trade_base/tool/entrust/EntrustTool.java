/*
 * Holds a fixed table of market order types for the Shenzhen, Shanghai and KC boards on each side
 * and builds the list offered for a given market and side. The static block fills a SparseArray
 * under six int keys once, at class load. The lookup methods map a market string and side to a key
 * and copy that key's list into a new list, so callers can add or remove items without touching
 * the table. The three-argument lookup puts the limit order from getEntrustType first and lets the
 * KCB flag override the market string.
 */
package com.jalvirex.android.trade_base.tool.entrust;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class EntrustTool {

    /**
     * Keys are the six ENTRUST_TYPE constants, 0 through 5, each mapped to the list built in the
     * static block.
     */
    private static SparseArray<List<EntrustType>> entrustTypes = new SparseArray<>();

    public static final int ENTRUST_TYPE_SZ_BUY  = 0;
    public static final int ENTRUST_TYPE_SZ_SELL = 1;
    public static final int ENTRUST_TYPE_SH_BUY  = 2;
    public static final int ENTRUST_TYPE_SH_SELL = 3;
    public static final int ENTRUST_TYPE_KC_BUY  = 4;
    public static final int ENTRUST_TYPE_KC_SELL = 5;

    static {
        //深证买入
        List<EntrustType> szBuytypes = new ArrayList<>();
        // Each entry holds a full name, the code and a short label; in every sell list below, each
        // code is its buy counterpart plus one, e.g. 70 and 71.
        szBuytypes.add(new EntrustType("对手方最优价格", "70", "对手方最优价"));
        szBuytypes.add(new EntrustType("本方最优价格", "68", "本方最优价"));
        szBuytypes.add(new EntrustType("即时成交剩余撤销", "4", "即时成交剩撤"));
        szBuytypes.add(new EntrustType("最优五档即时成交剩余撤销", "64", "最优成交剩撤"));
        szBuytypes.add(new EntrustType("全额成交或撤销委托", "66", "全成交或撤销"));

        // Keys are appended in increasing order, which lets SparseArray.append add at the end
        // without a search.
        entrustTypes.append(ENTRUST_TYPE_SZ_BUY, szBuytypes);

        //深圳卖出
        List<EntrustType> szSellTypes = new ArrayList<>();
        szSellTypes.add(new EntrustType("对手方最优价格", "71", "对手方最优价"));
        szSellTypes.add(new EntrustType("本方最优价格", "69", "本方最优价"));
        szSellTypes.add(new EntrustType("即时成交剩余撤销", "5", "即时成交剩撤"));
        szSellTypes.add(new EntrustType("最优五档即时成交剩余撤销", "65", "最优成交剩撤"));
        szSellTypes.add(new EntrustType("全额成交或撤销委托", "67", "全成交或撤销"));

        entrustTypes.append(ENTRUST_TYPE_SZ_SELL, szSellTypes);

        //上证买入
        List<EntrustType> shBuyTypes = new ArrayList<>();
        shBuyTypes.add(new EntrustType("最优五档即时成交剩余撤销", "64", "最优成交剩撤"));
        shBuyTypes.add(new EntrustType("最优五档即时成交剩余转限价", "62", "最优成交转价"));

        entrustTypes.append(ENTRUST_TYPE_SH_BUY, shBuyTypes);

        //上证卖出
        List<EntrustType> shSellTypes = new ArrayList<>();
        shSellTypes.add(new EntrustType("最优五档即时成交剩余撤销", "65", "最优成交剩撤"));
        shSellTypes.add(new EntrustType("最优五档即时成交剩余转限价", "63", "最优成交转价"));

        entrustTypes.append(ENTRUST_TYPE_SH_SELL, shSellTypes);

        //科创买入
        List<EntrustType> kcBuytypes = new ArrayList<>();
        kcBuytypes.add(new EntrustType("对手方最优价格", "70", "对手方最优价"));
        kcBuytypes.add(new EntrustType("本方最优价格", "68", "本方最优价"));
        kcBuytypes.add(new EntrustType("最优五档即时成交剩余撤销", "64", "最优成交剩撤"));
        kcBuytypes.add(new EntrustType("最优五档即时成交剩余转限价", "62", "最优成交转价"));

        entrustTypes.append(ENTRUST_TYPE_KC_BUY, kcBuytypes);

        //科创卖出
        List<EntrustType> kcSellTypes = new ArrayList<>();
        kcSellTypes.add(new EntrustType("对手方最优价格", "71", "对手方最优价"));
        kcSellTypes.add(new EntrustType("本方最优价格", "69", "本方最优价"));
        kcSellTypes.add(new EntrustType("最优五档即时成交剩余撤销", "65", "最优成交剩撤"));
        kcSellTypes.add(new EntrustType("最优五档即时成交剩余转限价", "63", "最优成交转价"));

        entrustTypes.append(ENTRUST_TYPE_KC_SELL, kcSellTypes);
    }

    /**
     * Market matching ignores case; e.g. "sh" with isBuy false picks key 3 and returns two
     * entries. Any other market, including null, leaves type at -1 and returns an empty list.
     */
    public static List<EntrustType> getMarketEntrustType(String market, boolean isBuy) {
        List<EntrustType> entrustTypes = new ArrayList<>();
        int type = -1;
        if ("SZ".equalsIgnoreCase(market)) {
            if (isBuy) {
                type = ENTRUST_TYPE_SZ_BUY;
            } else {
                type = ENTRUST_TYPE_SZ_SELL;
            }
        } else if ("SH".equalsIgnoreCase(market)) {
            if (isBuy) {
                type = ENTRUST_TYPE_SH_BUY;
            } else {
                type = ENTRUST_TYPE_SH_SELL;
            }
        } else if ("KC".equalsIgnoreCase(market)) {
            if (isBuy) {
                type = ENTRUST_TYPE_KC_BUY;
            } else {
                type = ENTRUST_TYPE_KC_SELL;
            }
        }
        if (type != -1) {
            // Only the list is copied; the EntrustType objects are the ones in the table, so
            // calling their setters changes what later lookups return.
            entrustTypes.addAll(EntrustTool.entrustTypes.get(type));
        }
        return entrustTypes;
    }

    /**
     * When isKCB is true the market string is ignored. E.g. "SZ", buy, not KCB returns the limit
     * entry with code "0" followed by the five SZ buy entries, six in all; an unrecognised market
     * returns only the limit entry.
     */
    public static List<EntrustType> getMarketEntrustType(String market, boolean isBuy, boolean isKCB) {
        int type = -1;
        List<EntrustType> entrustTypes = getEntrustType(isBuy);
        if (isKCB) {
            if (isBuy) {
                type = ENTRUST_TYPE_KC_BUY;
            } else {
                type = ENTRUST_TYPE_KC_SELL;
            }
        } else if ("SZ".equalsIgnoreCase(market)) {
            if (isBuy) {
                type = ENTRUST_TYPE_SZ_BUY;
            } else {
                type = ENTRUST_TYPE_SZ_SELL;
            }
        } else if ("SH".equalsIgnoreCase(market)) {
            if (isBuy) {
                type = ENTRUST_TYPE_SH_BUY;
            } else {
                type = ENTRUST_TYPE_SH_SELL;
            }
        }
        if (type != -1) {
            entrustTypes.addAll(EntrustTool.entrustTypes.get(type));
        }
        return entrustTypes;
    }

    /**
     * Builds a fresh one-item list on each call, code "0" for buy and "1" for sell; the
     * three-argument constructor leaves isLimit false.
     */
    public static List<EntrustType> getEntrustType(boolean isBuy) {
        List<EntrustType> entrustTypes = new ArrayList<>();
        if (isBuy) {
            entrustTypes.add(new EntrustType("限价委托", "0", "限价委托"));
        } else {
            entrustTypes.add(new EntrustType("限价委托", "1", "限价委托"));
        }

        return entrustTypes;
    }

}
