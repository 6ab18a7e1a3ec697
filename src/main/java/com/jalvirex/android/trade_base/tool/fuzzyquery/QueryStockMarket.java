/*
 * Sends one quote request, function 380001, for a whole set of stocks and passes the parsed
 * WudangBean list or an error to a TKValueCallback. The protocol and URL name come from the shared
 * TradeNetWorkManager. The operator station is read from encrypted memory storage, and when that
 * is empty it is built by TradeTool. The request is sent unsigned, and results reach the caller
 * only through the callback, since requestWudang returns nothing.
 */
package com.jalvirex.android.trade_base.tool.fuzzyquery;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_base.tool.TradeNetWorkManager;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.invest_base.tools.network.TKRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次查询多只股票的行情（380001），用于取得持仓股票的证券类型与市场
 */
public class QueryStockMarket {

    /**
     * @param codeMarkets 股票代码 -> 市场（如 SH、SZ）
     */
    public void requestWudang(HashMap<String, String> codeMarkets, final TKValueCallback<List<WudangBean>> callback) {
        TradeNetWorkManager netWorkManager = TradeNetWorkManager.getInstance();
        ProtocolType protocolType = netWorkManager.getProtocolType();
        // HTTP uses the HTTP URL name; any other protocol type uses the socket URL name.
        String urlName = protocolType == ProtocolType.HTTP ? netWorkManager.getHttpUrlName() : netWorkManager.getSocketUrlName();

        HashMap<String, String> header = new HashMap<>();
        header.put("msgType", "3");
        header.put("companyId", "JALVIREX");
        header.put("systemId", "TRADE");

        String opStation = StorageManager.getInstance().getMemoryEncryData("trade_op_station");
        // TextUtils.isEmpty covers both null and an empty value; either falls back to
        // TradeTool.getOpStation with the application context and platform ANDROID.
        if (TextUtils.isEmpty(opStation)) {
            opStation = TradeTool.getOpStation(JalvirexInitializer.getInstance().getContext(), "ANDROID");
        }
        // 多只股票以 | 分隔，每只为 市场:代码
        StringBuilder stockList = new StringBuilder();
        // HashMap iteration order is unspecified, so {600000→SH, 000001→SZ} may give
        // "SH:600000|SZ:000001" or the reverse; an empty map sends an empty stock_list.
        for (Map.Entry<String, String> entry : codeMarkets.entrySet()) {
            if (stockList.length() > 0) {
                stockList.append("|");
            }
            stockList.append(entry.getValue()).append(":").append(entry.getKey());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "380001");
        params.put("stock_list", stockList.toString());
        params.put("op_station", opStation);
        params.put("flag", "0");

        TKRequest.with().header(header).protocolType(protocolType).shouldSign(false).urlName(urlName).param(params)
                .dataModel(WudangBean.class).requestCallback(new TKRequest.RequestCallback<List<WudangBean>>() {
            @Override
            public void onSuccess(Context context, List<WudangBean> dataList) {
                // With a null callback both the success and the failure results are dropped.
                if (callback != null) {
                    // A null list is replaced by an empty one, so callers never receive null on
                    // success.
                    callback.onSuccess(dataList == null ? new ArrayList<WudangBean>() : dataList);
                }
            }

            @Override
            public void onFailed(Context context, Bundle error) {
                if (callback != null) {
                    int errorNo;
                    try {
                        // Integer.parseInt throws NumberFormatException for null as well as for
                        // non-numeric text, so a missing error number also becomes -1.
                        errorNo = Integer.parseInt(error.getString(TKRequest.ERROR_NO));
                    } catch (NumberFormatException e) {
                        errorNo = -1;
                    }
                    callback.onError(new NetResultErrorException(error.getString(TKRequest.ERROR_INFO), errorNo));
                }
            }
        }).request();
    }
}
