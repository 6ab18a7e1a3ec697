/*
 * Fetches one security's quote from HQ_URL_SOCKET and maps it onto a CodeTableBean. The
 * colon-separated "field" parameter lists quote field numbers, and position i of the first result
 * row holds the value for the i-th number; FIELD_NAMES turns known numbers into bean property
 * names. toCodeTableBean then derives decimal digits, exchange type and bond flag from stockType
 * through TradeTools. The package-private constructor lets RequestHQ26000 reuse all of this with
 * its own function number and key.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.android.trade_bz.a_stock.bean.CodeTableBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情20000：按 field 参数给出的字段号取一只证券的行情，结果第一行转成 CodeTableBean 放在
 * BUNDLE_KEY_RESULT 下（没有结果时不放，接收方得到 null）
 */
public class RequestHQ20000 extends SocketBaseRequest {
    public static final String BUNDLE_KEY_RESULT = "RequestHQ20000";

    /**
     * 行情字段号与 CodeTableBean 字段名
     */
    private static final HashMap<String, String> FIELD_NAMES = new HashMap<String, String>();

    static {
        // Numbers missing from this map are skipped in toCodeTableBean but still use up their row
        // position.
        FIELD_NAMES.put("2", "now");
        FIELD_NAMES.put("21", "stockType");
        FIELD_NAMES.put("22", "name");
        FIELD_NAMES.put("23", "market");
        FIELD_NAMES.put("24", "code");
        FIELD_NAMES.put("45", "upLimit");
        FIELD_NAMES.put("46", "downLimit");
        FIELD_NAMES.put("48", "issuspend");
        FIELD_NAMES.put("146", "chaVentureFlag");
    }

    private final String mFields;
    private final String mKey;

    public RequestHQ20000(HashMap<String, String> paramMap, IRequestAction action) {
        this(paramMap, action, "20000", BUNDLE_KEY_RESULT);
    }

    RequestHQ20000(HashMap<String, String> paramMap, IRequestAction action, String funcNo, String key) {
        super(action);
        // Read from the same map that is sent, so the requested fields and the parsing order
        // always match; a missing "field" leaves this null and no bean is produced.
        mFields = paramMap.get("field");
        mKey = key;
        // Quote requests use the lowercase key "funcno", unlike the trade requests' "funcNo".
        paramMap.put("funcno", funcNo);
        setParamHashMap(paramMap);
        setUrlName("HQ_URL_SOCKET");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        JSONArray results = jsonObject.optJSONArray("results");
        JSONArray row = results == null ? null : results.optJSONArray(0);
        if (row != null && mFields != null) {
            CodeTableBean bean = toCodeTableBean(mFields.split(":"), row);
            if (bean != null) {
                bundle.putSerializable(mKey, bean);
            }
        }
        // SUCCESS is reported even when no row or bean was found; only the bundle content tells
        // the cases apart.
        transferAction(SUCCESS, bundle);
    }

    /**
     * 按字段号把行情行转成 CodeTableBean，并由证券类别得出小数位数、交易类别和债券标志
     */
    static CodeTableBean toCodeTableBean(String[] fields, JSONArray row) {
        JSONObject data = new JSONObject();
        try {
            // Example: fields "24:2:99" with row ["600000","10.50","x"] give code=600000 and
            // now=10.50 while 99 is ignored; entries beyond the shorter of the two lengths are
            // dropped.
            for (int i = 0; i < fields.length && i < row.length(); i++) {
                String name = FIELD_NAMES.get(fields[i]);
                if (name != null) {
                    data.put(name, row.optString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        CodeTableBean bean = JsonParseUtil.parseJsonToObject(data, CodeTableBean.class);
        // Derivation is skipped when stockType is absent or empty, leaving those three properties
        // untouched.
        if (bean != null && bean.getStockType() != null && bean.getStockType().length() > 0) {
            String stockType = bean.getStockType();
            try {
                bean.setDecimalDigits(TradeTools.transferDecimalDigits(stockType));
                bean.setExchange_type(TradeTools.transferStockTypeHqToTrade(stockType));
                bean.setIsBond(TradeTools.getIsBondHqToTrade(stockType));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }
}
