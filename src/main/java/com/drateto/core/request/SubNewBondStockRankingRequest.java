/*
 * Requests a new-bond ranking from the "pb" host at "/subnewbndranking", version "v1", passing the
 * token and the caller's Param string unchanged, and turns the reply into a
 * SubNewStockRankingResponse with HolidayParser.parseSubNewBondStockRanking.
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

public class SubNewBondStockRankingRequest extends Request {

    /**
     * Returns the same callback object that was registered with get, so the caller keeps a
     * reference to it. A JSONException while parsing is logged and reported through
     * deliverHttpError with the raw response, and network failures go to deliverError.
     */
    public IRequestInfoCallback send(String param, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {
                try {
                    SubNewStockRankingResponse slopeResponse = HolidayParser.parseSubNewBondStockRanking(response);
                    callback.callback(slopeResponse);
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback,response);
                }
            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };
        get("pb", "/subnewbndranking", new String[][]{{"Token", AppInfo.token},{"Param", param}}, requestCallback, "v1");
        return requestCallback;
    }

}
