/*
 * Sends trade queries for a stock and hands their results back to callers as strings through
 * ModuleCallback. The singleton is created lazily by the nested Holder class on the first
 * getInstance call. Both request methods run only when the login library reports the "1"/"A" trade
 * account as logged in; otherwise they return without calling the callback. requestBuyOrSell goes
 * over the socket at TRADE_SOCKET_URL with the header from getTradeHead and reshapes the reply
 * into a JSON array of dated buy/sell flags. requestHoldStockLine delegates to Request301549 and
 * forwards its result string unchanged.
 */
package com.jalvirex.investdtzq.sso;

import android.content.Context;
import android.os.Bundle;

import com.android.thinkive.framework.module.ModuleCallback;
import com.android.jalvirex.framework.network.ProtocolType;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301549;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.beans.TradeBuySellFlagBean;
import com.jalvirex.investdtzq.utils.GsonParsingUtils;
import com.jalvirex.investdtzq.utils.NewStockInfoTool;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 交易请求数据层
 */

public class TradeRepository {

    /**
     * Holder's static field is initialised by the JVM on Holder's first access, so the instance is
     * created once, on the first call.
     */
    public static TradeRepository getInstance(){
        return Holder.INSTANCE;
    }

    private static class Holder{
        private static final TradeRepository INSTANCE = new TradeRepository();
    }

    public void requestBuyOrSell(final String begin_date,final String end_date,final String stock_code,String exchange_type,String request_num,String position_str,final ModuleCallback callback){
        final HashMap<String, String> params = new HashMap<>();
        // Function number for this query; the remaining arguments are sent unchanged apart from
        // the converted exchange type.
        params.put("funcNo","301522");
        params.put("stock_code",stock_code);
        params.put("exchange_type", NewStockInfoTool.transferExchangeType(exchange_type));
        params.put("begin_date",begin_date);
        params.put("end_date",end_date);
        params.put("request_num",request_num);
        params.put("position_str",position_str);
        // Without a logged-in "1"/"A" trade account nothing is sent and callback is never invoked.
        if (TKLogin.getInstance().isLogin("1", "A", "trade")) {
            // putAll runs after the query keys, so any same-named key among the public params
            // replaces the value set above.
            params.putAll(TradeLogin.getPublicParams("A"));
            TKRequest.with()
                    .protocolType(ProtocolType.SOCKET)
                    .header(getTradeHead())
                    .param(params)
                    .urlName("TRADE_SOCKET_URL")
                    .requestCallback(new TKRequest.RequestCallback<JSONObject>() {
                        @Override
                        public void onSuccess(Context context, JSONObject data) {
                            // A null reply ends here silently, also without invoking callback.
                            if (data == null) {
                                return;
                            }
                            // Each result becomes an object with stock_code, business_date and
                            // buySellFlag; for example, a result with buy_or_sell "S" yields
                            // buySellFlag "1".
                            TradeBuySellFlagBean tradeBuySellFlagBean = GsonParsingUtils.getGsonToBean(data.toString(),TradeBuySellFlagBean.class);
                            if (tradeBuySellFlagBean != null){
                                JSONArray jsonArray = new JSONArray();
                                List<TradeBuySellFlagBean.ResultsBean> resultsBeans = tradeBuySellFlagBean.getResults();
                                for (int i = 0; i < resultsBeans.size(); i++) {
                                    JSONObject jsonObject = new JSONObject();
                                    TradeBuySellFlagBean.ResultsBean resultsBean = resultsBeans.get(i);
                                    try {
                                        jsonObject.put("stock_code",stock_code);
                                        jsonObject.put("business_date",resultsBean.getBusiness_date());
                                        String buySellFlag = resultsBean.getBuy_or_sell();
                                        // B, S and T map to "0", "1" and "2"; any other code
                                        // leaves buySellFlag out of that entry.
                                        if ("B".equals(buySellFlag)){
                                            jsonObject.put("buySellFlag","0");
                                        }else if ("S".equals(buySellFlag)){
                                            jsonObject.put("buySellFlag","1");
                                        }else if ("T".equals(buySellFlag)){
                                            jsonObject.put("buySellFlag","2");
                                        }
                                    } catch (JSONException e) {
                                        ThrowableExtension.printStackTrace(e);
                                    }
                                    // The entry is added even if a put failed, keeping one array
                                    // element per result.
                                    jsonArray.put(jsonObject);
                                }
                                // On success the callback gets the array as a JSON string.
                                if (callback != null){
                                    callback.onModuleMessageCallback(jsonArray.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailed(Context context, Bundle errBundle) {
                            if (callback != null){
                                // Failure reports the error_info text through the same callback
                                // method as success, so callers receive either the array string or
                                // this message.
                                callback.onModuleMessageCallback(errBundle.getString("error_info"));
                            }
                        }
                    })
                    .request();
        }

    }

    /**
     * stock_type is used as the exchange type and converted the same way as in requestBuyOrSell.
     */
    public void requestHoldStockLine(String stock_code,String stock_type,final ModuleCallback moduleCallback){
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_code",stock_code);
        params.put("exchange_type",NewStockInfoTool.transferExchangeType(stock_type));
        if (TKLogin.getInstance().isLogin("1", "A", "trade")) {
            // Request301549 builds and sends the request itself; only its outcome callbacks are
            // supplied here.
            Request301549 request301549 = new Request301549(params, new IRequestAction() {
                @Override
                public void onSuccess(Context context, Bundle resultBundle) {
                    // The result arrives as a string under Request301549_result and is forwarded
                    // as is, possibly null.
                    String data = resultBundle.getString("Request301549_result");
                    if (moduleCallback != null){
                        JSONObject jsonObject = new JSONObject();
                        moduleCallback.onModuleMessageCallback(data);
                    }
                }

                @Override
                public void onFailed(Context context, Bundle errBundle) {
                    if (moduleCallback != null){
                        moduleCallback.onModuleMessageCallback(errBundle.getString("error_info"));
                    }
                }
            });
            request301549.request();
        }
    }

    /**
     * Fixed socket header attached to the 301522 request: message type, company id and system id.
     */
    public HashMap getTradeHead(){
        HashMap<String,String> headInfos = new HashMap<>();
        headInfos.put("msgType","0");
        headInfos.put("companyId","JALVIREX");
        headInfos.put("systemId","TRADE");
        return headInfos;
    }
}
