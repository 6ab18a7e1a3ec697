/*
 * Loads trade-date lists per market for callers, taking them from TradeDateController when it
 * already has them and downloading them otherwise. send(typecode, date, callback) splits the
 * comma-separated codes, and queryTradeDates looks each one up. A code with no dates goes through
 * downLoad, which appends any stored version to the code and hands off to requestTradeDates.
 * requestTradeDates parses the JSON reply and writes each market's dates and version into
 * XmlModel, after which the lookup is repeated. pendingCounter is shared by all codes of one
 * query, so the merged map goes out once, when the last code is settled.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.TradeDate;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.controller.TradeDateController;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;
import com.drateto.core.response.TradeDateResponse;
import com.drateto.core.response.TradeDateResponseV2;
import com.drateto.core.util.CounterUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeDateRequest extends Request {

    /**
     * Set to the number of codes at the start of each query and checked by every local hit, every
     * download success and every download failure. Whichever check reports finished delivers the
     * result, so all of one query's codes count against the same value.
     */
    private final CounterUtil pendingCounter = new CounterUtil();

    /**
     * Older path that asks "/service/getTradeDate" with the raw param and turns the reply into a
     * TradeDateResponse through CatequoteParser, without writing anything to XmlModel.
     */
    @Deprecated
    public void send(final String param, final IResponseCallback callback) {
        IRequestInfoCallback iRequestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                TradeDateResponse r = CatequoteParser.parseTradeDates(httpData.data);
                callback.callback(r);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        String Url = "/service/getTradeDate";
        String[][] param1 = {{"Token", AppInfo.token},
                             {"Param", param}};
        get("pb", Url, param1, iRequestInfoCallback, "v1");
    }

    /**
     * For each code, the controller's dates are used when present. Otherwise the market is
     * downloaded and read again once the download callback fires. Each settled code lands in
     * tradeDatesMap under the code as given, e.g. ["sh","sz"] yields keys "sh" and "sz".
     */
    private void queryTradeDates(final String[] typeCode, final String date, final int dateGet, final IResponseCallback callback){
        final HashMap tradeDatesMap = new HashMap<String,ArrayList<TradeDate>>();
        final TradeDateResponseV2 tradeDatesResponse = new TradeDateResponseV2();

        // Reset before the loop so that local hits, which finish synchronously inside it, count
        // toward the same total as the downloads still in flight.
        pendingCounter.setCount(typeCode.length);

        for (final String mTypecode : typeCode){
            final ArrayList<TradeDate> tradeDates = TradeDateController.getInstance().getLatestTradeDates(mTypecode, dateGet, date);
            if (tradeDates == null || tradeDates.size() == 0){
                downLoad(mTypecode, new IResponseCallback() {
                    @Override
                    public void callback(Response response) {
                        // The download callback carries no dates, so the controller is asked again
                        // with the same dateGet and date, and its answer is stored as it is, even
                        // if null or empty.
                        final ArrayList<TradeDate> downloadTradeDates = TradeDateController.getInstance().getLatestTradeDates(mTypecode, dateGet, date);
                        tradeDatesMap.put(mTypecode, downloadTradeDates);

                        if (pendingCounter.isDecrementFinished()){
                        	tradeDatesResponse.tradeDatesMap = tradeDatesMap;
                            callback.callback(tradeDatesResponse);
                        }
                    }

                    @Override
                    public void exception(int status, String message) {
                        // A failed code adds no map entry. The error is passed on only if this
                        // failure settles the last pending code; otherwise a later success
                        // delivers the map without that code.
                        if (pendingCounter.isDecrementFinished()){
                        	deliverError(callback, status, message);
                        }
                    }
                });
            } else {
            	tradeDatesMap.put(mTypecode, tradeDates);
            	// Attached on every local hit so the response already holds the map when the last
            	// code, whichever path it took, triggers delivery.
            	tradeDatesResponse.tradeDatesMap = tradeDatesMap;

                if (pendingCounter.isDecrementFinished()){
                	callback.callback(tradeDatesResponse);
                }
            }
        }
    }

    /**
     * 要下載交易日的市場名稱,無需指定日期,可一次下載多個交易市場的交易日
     *
     * @param typecode 以逗號分隔的市場名稱
     * @param callback 下載完成的回調
     */
    public void downLoad(final String typecode, final IResponseCallback callback) {
        // Stays null when typecode is empty, which makes requestTradeDates leave out the Param
        // entry and send only the token.
        String typecodeWithVersion = null;
        if (!TextUtils.isEmpty(typecode)) {
            String[] typeCodeArray = typecode.split(",");
            if (typeCodeArray != null && typeCodeArray.length > 0) {
                StringBuilder typeCodeBuilder = new StringBuilder();
                // Each code is upper-cased and given its stored version. For example, "sh,sz" with
                // version "5" stored for "sh" and none for "sz" becomes "SH_5,SZ,", trailing comma
                // included. The version is looked up with the code exactly as passed.
                for (int i = 0; i < typeCodeArray.length; i++) {
                    //本地無version時只傳市場名稱,否則附上本地存儲的version
                    if (TextUtils.isEmpty(XmlModel.getInstance().getTradeDateVersion(typeCodeArray[i]))) {
                        typeCodeBuilder.append(typeCodeArray[i].toUpperCase()).append(",");
                    } else {
                        typeCodeBuilder.append(typeCodeArray[i].toUpperCase()).append("_")
                                .append(XmlModel.getInstance().getTradeDateVersion(typeCodeArray[i]))
                                .append(",");
                    }
                }
                typecodeWithVersion = typeCodeBuilder.toString();
            }
        }
        requestTradeDates(typecodeWithVersion, callback);
    }

    public void send(final String typecode,final String date, IResponseCallback callback) {

        // An empty or null code list is rejected with status -4 before any lookup, and with a null
        // callback the call does nothing.
        if (TextUtils.isEmpty(typecode)){
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }

        String[] typearr = typecode.split(",");

        // 1 is passed as dateGet to TradeDateController.getLatestTradeDates for every code.
        queryTradeDates(typearr, date, 1, callback);
    }

    private void requestTradeDates(String typecodeWithVersion, final IResponseCallback callback) {
        IRequestInfoCallback tradeDateRequestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                try {
                    // The body is read as a JSON array of objects with "market", "version" and
                    // "data"; a missing key becomes an empty string through optString.
                    JSONArray tradeDateArray = new JSONArray(httpData.data);
                    for (int i = 0; i < tradeDateArray.length(); i++) {
                        JSONObject tradeDateObject = tradeDateArray.getJSONObject(i);
                        // Market names are stored lower-cased, e.g. "SH" from the server is saved
                        // under "sh" for both the dates and the version.
                        String marketCode = tradeDateObject.optString("market").toLowerCase();
                        String version = tradeDateObject.optString("version");
                        String tradeDate = tradeDateObject.optString("data");

                        XmlModel.getInstance().putTradeDate(marketCode, tradeDate);
                        XmlModel.getInstance().putTradeDateVersion(marketCode, version);
                    }

                    // The response carries only status 200 and "SUCCESS"; callers read the dates
                    // themselves back through TradeDateController.
                    Response response = new Response();
                    response.status = 200;
                    response.message = "SUCCESS";
                    callback.callback(response);
                } catch (JSONException e) {
                	L.printStackTrace(e);
                    if (callback != null) {
                        // A body that is not a valid JSON array leaves any entries already written
                        // in place and reports the raw HTTP data as an error.
                        deliverHttpError(callback, httpData);
                    }
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        String Url = "/service/newTradeDate";
        // Without a code list only the token is sent, e.g. downLoad("") requests
        // "/service/newTradeDate" with no Param.
        String[][] param = typecodeWithVersion == null ? new String[][]{{"Token", AppInfo.token}}
                : new String[][]{{"Token", AppInfo.token},
                {"Param", typecodeWithVersion}};
        get("pb", Url, param, tradeDateRequestInfoCallback, "v1");
    }
}
