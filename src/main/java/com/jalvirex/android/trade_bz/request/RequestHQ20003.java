/*
 * Requests five-level bid and ask data from HQ_URL_SOCKET and turns the first result row into a
 * StockBuySellDish with twenty display strings and a parallel list of colours. toStockBuySellDish
 * reads positions 6 to 25 in order and colours only the price positions against the previous close
 * at position 26.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.StockBuySellDish;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行情20003：买卖五档。结果行第 6-25 位依次为 卖五..卖一价、卖五..卖一量、买一..买五价、买一..买五量，
 * 第 26 位为昨收；价格按与昨收比较着色（高于红、低于绿、持平灰），数量不着色
 */
public class RequestHQ20003 extends SocketBaseRequest {
    public static final String BUNDLE_KEY_RESULT = "RequestHQ20003_wudang_result";

    static final String COLOR_UP = "#D7282E";
    static final String COLOR_DOWN = "#1BA443";
    static final String COLOR_FLAT = "#333333";

    public RequestHQ20003(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcno", "20003");
        setParamHashMap(paramMap);
        setUrlName("HQ_URL_SOCKET");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        JSONArray results = jsonObject.optJSONArray("results");
        JSONArray row = results == null ? null : results.optJSONArray(0);
        Bundle bundle = new Bundle();
        // The row needs at least 27 entries so that index 26, the previous close, exists; shorter
        // rows are reported as FAILED with error_info.
        if (row == null || row.length() <= 26) {
            bundle.putString("error_info", "行情暂无数据!");
            transferAction(FAILED, bundle);
            return;
        }
        bundle.putSerializable(BUNDLE_KEY_RESULT, toStockBuySellDish(row));
        transferAction(SUCCESS, bundle);
    }

    static StockBuySellDish toStockBuySellDish(JSONArray row) {
        // A missing or unparsable close falls back to 0, which makes every price show as flat.
        double yesterday = row.optDouble(26, 0);
        ArrayList<String> values = new ArrayList<String>();
        ArrayList<String> colors = new ArrayList<String>();
        for (int i = 6; i <= 25; i++) {
            String value = row.optString(i);
            values.add(value);
            // Positions 11-15 and 21-25 are volumes and get an empty colour, which keeps colors
            // the same length as values.
            boolean isPrice = (i >= 6 && i <= 10) || (i >= 16 && i <= 20);
            colors.add(isPrice ? priceColor(row.optDouble(i, 0), yesterday) : "");
        }
        StockBuySellDish dish = new StockBuySellDish();
        dish.setValueBuySale(values);
        dish.setPriceColorsList(colors);
        return dish;
    }

    private static String priceColor(double price, double yesterday) {
        // Unparsable prices arrive as 0 and show flat; with a close of 10.00, a price of 10.05
        // gives COLOR_UP and 9.98 gives COLOR_DOWN.
        if (price <= 0 || yesterday <= 0 || price == yesterday) {
            return COLOR_FLAT;
        }
        return price > yesterday ? COLOR_UP : COLOR_DOWN;
    }
}
