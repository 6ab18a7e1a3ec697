/*
 * Requests a ranking page from the "pb" market at an API path the caller chooses, using the
 * inherited verSion field as the version. A non-empty body is parsed by CatequoteParser and its
 * page and total counts are filled from the "pages" and "totalcount" response headers. A null or
 * empty body yields a fresh response whose list is null.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.response.CateRankingResponse;
import com.drateto.core.response.IResponseCallback;

public class CateRankingRequest extends Request {

    /**
     * A param of "-1" means no Param is sent, only Token and Symbol. param must not be null,
     * because equalsIgnoreCase is called on it.
     */
    public void send(String api, String symbol, String param, final IResponseCallback callback) {
        IRequestInfoCallback _callback = new IRequestInfoCallback() {

            @Override
            public void callback(HttpData item) {
                // The empty-body branch still calls the callback, so callers must handle a null
                // list rather than expect an error.
                if (item.data != null && item.data.length() > 0) {
                    CateRankingResponse response = CatequoteParser.parseCateRanking(item.data);
                    response.totalPage = item.headers.get("pages");
                    response.totalNumber = item.headers.get("totalcount");
                    callback.callback(response);
                } else {
                    CateRankingResponse response = new CateRankingResponse();
                    response.list = null;
                    callback.callback(response);
                }
            }

            @Override
            public void exception(ErrorInfo info) {
                deliverError(callback, info);
            }
        };
        get("pb", api, param.equalsIgnoreCase("-1") ? new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}} : new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"Param", param}}, _callback, verSion);
    }
}
