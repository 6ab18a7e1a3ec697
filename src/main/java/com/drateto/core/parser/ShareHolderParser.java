/*
 * Turns the raw reply text of each F10 endpoint into an F10V2Response. Every public method passes
 * the reply body unchanged to JsonResponseParser.parseResponse, so all endpoints share one parsing
 * path and one result shape. The methods differ only in name, which lets each call site say which
 * endpoint it is decoding. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.drateto.core.parser;

import com.drateto.core.response.F10V2Response;

import org.json.JSONException;

/**
 * F10 资料(股东、分红、研报、新闻公告、盈利预测等)的应答解析。各接口应答都是 json，
 * 对象放在 info，数组放在 infos，值一律为字符串(见 JsonResponseParser)。
 */
public class ShareHolderParser {

    /**
     * A JSONException from malformed text is not caught here and reaches the caller. Nothing is
     * retried or replaced with a default result.
     */
    public static F10V2Response parseCateType(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseCoreBusiness(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseDividend(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseForecastRating(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseForecastYear(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseImportantNotice(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    /**
     * Index and navigation-index replies go through the same generic parse, so any per-field
     * handling has to happen where the returned maps are read.
     */
    public static F10V2Response parseIndex(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseNavIndex(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseShareChangeInfo(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseShareHolderHistory(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseShareHolderInfo(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseShareInfo(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseStockBulletin(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    /**
     * A list endpoint and its single-item counterpart decode identically. Whether the rows land in
     * the object map or in the array list depends only on the reply text, not on which method was
     * called.
     */
    public static F10V2Response parseStockBulletinList(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseStockNews(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseStockNewsList(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseStockReport(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseStockReportList(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    /**
     * The top liquid holders and the top holders share the parse, so their results can only be
     * told apart by the call that produced them.
     */
    public static F10V2Response parseTopLiquidShareHolder(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseTopShareHolder(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }

    public static F10V2Response parseTradeDetail(String data) throws JSONException {
        return JsonResponseParser.parseResponse(data);
    }
}
