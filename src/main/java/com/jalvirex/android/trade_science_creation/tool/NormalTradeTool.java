/*
 * Supplies order-type data for a buy side and a sell side, keyed by ENTRUST_TYPE_SZ_BUY (0) and
 * ENTRUST_TYPE_SZ_SELL (1). A fixed EntrustType list per side is built once at class load, and
 * getMarketEntrustType hands out copies of it. transEntrustBs maps an order code string to the
 * same 0/1 keys, or to -1. getEntrustType instead rebuilds name-to-code JSON objects from
 * string-array resources on every call through initEntrustType.
 */
package com.jalvirex.android.trade_science_creation.tool;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalTradeTool {

    /**
     * Filled only in the static block; callers receive copies, so it does not change after class
     * load.
     */
    private static SparseArray<List<EntrustType>> entrustTypes = new SparseArray<List<EntrustType>>();
    public static final int ENTRUST_TYPE_SZ_BUY = 0;
    public static final int ENTRUST_TYPE_SZ_SELL = 1;
    /**
     * Empty until the first getEntrustType call, then refilled by each call.
     */
    private static SparseArray<JSONObject> sparseArray;


    static {
        List<EntrustType> shBuy = new ArrayList<EntrustType>();
        shBuy.add(new EntrustType("限价委托", "0", "限价委托"));
        shBuy.add(new EntrustType("本方最优价格", "68", "本方最优价"));
        shBuy.add(new EntrustType("对手方最优价格", "70", "对手方最优价"));
        shBuy.add(new EntrustType("最优五档即时成交剩余撤销", "64", "最优成交剩撤"));
        shBuy.add(new EntrustType("最优五档即时成交剩余转限价", "62", "最优成交转价"));
        entrustTypes.append(ENTRUST_TYPE_SZ_BUY, shBuy);

        List<EntrustType> shSell = new ArrayList<EntrustType>();
        shSell.add(new EntrustType("限价委托", "1", "限价委托"));
        shSell.add(new EntrustType("本方最优价格", "69", "本方最优价"));
        shSell.add(new EntrustType("对手方最优价格", "71", "对手方最优价"));
        shSell.add(new EntrustType("最优五档即时成交剩余撤销", "65", "最优成交剩撤"));
        shSell.add(new EntrustType("最优五档即时成交剩余转限价", "63", "最优成交转价"));
        entrustTypes.append(ENTRUST_TYPE_SZ_SELL, shSell);

        sparseArray = new SparseArray<JSONObject>();
    }


    /**
     * 当前交易委托类别的翻译
     */
    public static int transEntrustBs(String entrustBs) {

        // Null also returns here, so the string switch below never sees null.
        if (TextUtils.isEmpty(entrustBs)) {//未填写
            return -1;
        }

        // Every code in the static buy list gives 0 and every sell code gives 1. For example, "68"
        // gives 0, "69" gives 1 and "2" gives -1.
        switch (entrustBs) {//买入
            case "0":
            case "4":
            case "62":
            case "64":
            case "66":
            case "68":
            case "70":
            case "102":
                return 0;
            case "1":
            case "5":
            case "63":
            case "65":
            case "67":
            case "69":
            case "71":
            case "101":
                return 1;
            default:
                return -1;
        }
    }

    /**
     * 进行市价委托类别的设置
     */

    public static List<EntrustType> getMarketEntrustType(boolean isBuy ){
        // A fresh list on each call, so callers may edit it without touching the shared table.
        List<EntrustType> entrustTypes = new ArrayList<EntrustType>();
        int type = isBuy?0:1;
        if(type != -1){
            entrustTypes.addAll(NormalTradeTool.entrustTypes.get(type));
        }
        return entrustTypes;
    }

    /**
     * 初始化交易类型
     */
    private static void initEntrustType() {

        // Needs JalvirexInitializer to hold a context already, or this throws.
        Context context = JalvirexInitializer.getInstance().getContext();
        Resources resources = context.getResources();


        // Names and codes pair by index. If a name array is longer than its code array, the loop
        // throws ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
        String[] SZBuyName = resources.getStringArray(R.array.entrust_type_name_kc_buy);
        String[] SZBuyBs = resources.getStringArray(R.array.entrust_type_bs_kc_buy);
        String[] SZSellName = resources.getStringArray(R.array.entrust_type_name_kc_sell);
        String[] SZSellBs = resources.getStringArray(R.array.entrust_type_bs_kc_sell);

        JSONObject szbuy = new JSONObject();
        JSONObject szsell = new JSONObject();


        try {
            for (int i = 0; i < SZBuyName.length; i++) {
                szbuy.put(SZBuyName[i], SZBuyBs[i]);
            }
            for (int i = 0; i < SZSellName.length; i++) {
                szsell.put(SZSellName[i], SZSellBs[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // append on an existing key replaces the old value, so each side keeps only the newest
        // object.
        sparseArray.append(ENTRUST_TYPE_SZ_BUY, szbuy);
        sparseArray.append(ENTRUST_TYPE_SZ_SELL, szsell);

    }


    /**
     * 获得交易类型
     *
     * @param entrust 买卖类型
     * @return 委托类型jsonobject
     */
    public static JSONObject getEntrustType(boolean entrust) {
        // Reloads the resources every time, so each call returns a new object and edits to it are
        // lost.
        initEntrustType();

        JSONObject entrustTypeEntry = entrust ? sparseArray.get(ENTRUST_TYPE_SZ_BUY) : sparseArray.get(ENTRUST_TYPE_SZ_SELL);
        return entrustTypeEntry;
    }

}
