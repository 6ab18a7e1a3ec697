/*
 * Turns responses into response objects. The calendar, holiday and share methods pass the text
 * unchanged to JsonResponseParser. The ranking parser accepts either a bare array or an object
 * with a "list" array, and builds one model per object element. Ranking results always have a
 * non-null list, and JSON syntax errors propagate as JSONException.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.SubNewStockRankingModel;
import com.drateto.core.network.HttpData;
import com.drateto.core.response.F10V2Response;
import com.drateto.core.response.SubNewStockRankingResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;

/**
 * 交易日历、休市日、新股与次新股排行的应答解析。日历与新股资料为 json，原样转成 F10V2Response；
 * 次新股排行为 {"list":[{...}]} 或直接一个数组，每项见 SubNewStockRankingModel。
 */
public class HolidayParser {

    /**
     * Same generic JSON conversion as the holiday and share methods; only the calling request
     * differs.
     */
    public static F10V2Response parseTradingDay(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseHoliday(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseShareList(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseShareDetail(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static SubNewStockRankingResponse parseSubNewStockRanking(HttpData httpData) throws JSONException {
        SubNewStockRankingResponse response = new SubNewStockRankingResponse();
        response.list = new ArrayList<SubNewStockRankingModel>();
        // A missing response or empty text gives an empty list rather than an exception.
        if (httpData == null || TextUtils.isEmpty(httpData.data)) {
            return response;
        }
        // nextValue reads only the first JSON value, so the text may be an array, an object or a
        // plain value.
        Object json = new JSONTokener(httpData.data).nextValue();
        // '{"list":[{...}]}' and '[{...}]' both give the array. An object without "list", or a
        // plain value such as a string, leaves array null and the result empty.
        JSONArray array = json instanceof JSONArray ? (JSONArray) json
                : json instanceof JSONObject ? ((JSONObject) json).optJSONArray("list") : null;
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // Non-object elements such as numbers or nulls are skipped, so '[{...}, 3]' yields
                // one model.
                if (obj != null) {
                    response.list.add(new SubNewStockRankingModel(obj));
                }
            }
        }
        return response;
    }

    /**
     * Bond rankings share the same layout, so the same parser is reused.
     */
    public static SubNewStockRankingResponse parseSubNewBondStockRanking(HttpData httpData) throws JSONException {
        return parseSubNewStockRanking(httpData);
    }
}
