/*
 * Declares a second pair of quotation requests, a fuzzy search and an order-book query, each
 * returning the raw JSON reply.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import org.json.JSONObject;

public interface TQSocketHQApi {
    /**
     * Unlike the HTTP fuzzy search, this one sends is_start and no version.
     */
    @SERVICE(funcNo = "26100")
    Flowable<JSONObject> reqStockFuzzy(
            @Param("funcno") String funcNo,
            @Param("count") String count,
            @Param("q") String searchKey,
            @Param("field") String field,
            @Param("marketType") String marketType,
            @Param("type") String type,
            @Param("is_start") String isStart);

    /**
     * Sends only funcno, version and stock_list, with no field list.
     */
    @SERVICE(funcNo = "20003")
    Flowable<JSONObject> reqStockWudang(
            @Param("funcno") String funcNo,
            @Param("version") String version,
            @Param("stock_list") String stockList);
}
