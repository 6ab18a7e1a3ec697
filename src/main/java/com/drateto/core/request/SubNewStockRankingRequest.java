/*
 * Fetches the new-stock ranking from the "pb" host at "/subnewstockranking", version "v1", with
 * the token and a caller-supplied Param, and converts the reply with
 * HolidayParser.parseSubNewStockRanking.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.HolidayParser;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.SubNewStockRankingResponse;

import org.json.JSONException;

/**
 * 新股排行
 */
public class SubNewStockRankingRequest extends Request {


    public IRequestInfoCallback send(String param, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {
                try {
                    // A parse failure raises JSONException, which is logged and turned into an
                    // HTTP error carrying the response instead of a ranking object.
                    SubNewStockRankingResponse slopeResponse = HolidayParser.parseSubNewStockRanking(response);
                    callback.callback(slopeResponse);
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, response);
                }
            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };
        get("pb", "/subnewstockranking", new String[][]{{"Token", AppInfo.token}, {"Param", param}}, requestCallback, "v1");
        // Handing back the callback lets the caller keep a reference to the object registered for
        // this request.
        return requestCallback;
    }

}
