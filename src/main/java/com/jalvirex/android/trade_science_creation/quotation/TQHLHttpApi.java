/*
 * Declares the HTTP quotation requests that NetWorkBuilder turns into the proxy used by
 * HLHttpRepository; each returns the raw JSONObject reply and sends every argument under its
 * @Param key.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * HLHttpRepository sends stock_list as market:code pairs joined by "|", for example
 * SH:600000|SZ:000001.
 */
public interface TQHLHttpApi {

    /**
     * The caller also passes "21007" as funcno, matching the annotation, and sends marketType
     * under its own key, separate from type.
     */
    @SERVICE(funcNo = "21007")
    Flowable<JSONObject> reqStockFuzzy(
                        @Param("funcno") String funcNo,
                        @Param("count") String count,
                        @Param("q") String searchKey,
                        @Param("field") String field,
                        @Param("version") String version,
                        @Param("type") String type,
                        @Param("marketType") String marketType);

    /**
     * 盘口数据查询，stock_list 格式为 市场|代码
     */
    @SERVICE(funcNo = "50000")
    Flowable<JSONObject> reqStockWudang(
            @Param("funcno") String funcNo,
            @Param("version") String version,
            @Param("stock_list") String stockList,
            @Param("field") String field);
}
