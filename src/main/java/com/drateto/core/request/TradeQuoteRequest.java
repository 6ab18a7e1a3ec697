/*
 * Returns a trade quote for one symbol, choosing the source by how ExchangeUtil classifies the
 * symbol. Codes matching cffCode are handed to CffQuoteDetailRequest, and codes matching bjCode
 * are answered from a QuoteDetailRequest snapshot converted into a TradeQuoteItem. Every other
 * symbol goes to "/tradingquote" with the market permission for that symbol, and the permission
 * also selects the host. Results and errors reach the caller through deliverResponse and
 * deliverError.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.TradeQuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.AddValueParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.request.quote.CffQuoteDetailRequest;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.TradeQuoteResponse;
import com.drateto.core.util.ExchangeUtil;

import java.util.ArrayList;

public class TradeQuoteRequest extends Request {

    public void send(final String symbol, final IResponseCallback callback) {

        // Empty symbols, and symbols for which exchangeCode returns true, are refused with -4
        // before any routing.
        if (TextUtils.isEmpty(symbol) || ExchangeUtil.exchangeCode(symbol)) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }

        // The checks run in order, so a symbol matching both cffCode and bjCode takes the CFF
        // path.
        if (ExchangeUtil.cffCode(symbol)) {
            new CffQuoteDetailRequest().sendTradeQuote(symbol, callback);
            return;
        }

        if (ExchangeUtil.bjCode(symbol)){
            //北交所代碼由行情快照轉成成交行情
            new QuoteDetailRequest().send(symbol, new IResponseInfoCallback<QuoteResponse>() {
                @Override
                public void callback(QuoteResponse response) {
                    // Only the first snapshot item is used. A missing or empty list yields a
                    // TradeQuoteResponse whose tradeQuoteItems is left unset rather than an error.
                    if (response.quoteItems != null && !response.quoteItems.isEmpty()){
                        TradeQuoteResponse addValueResponse = new TradeQuoteResponse();
                        addValueResponse.tradeQuoteItems = new ArrayList<>();
                        TradeQuoteItem tradeQuoteItem = new TradeQuoteItem();
                        tradeQuoteItem.setTradeQuoteItem(response.quoteItems.get(0));
                        addValueResponse.tradeQuoteItems.add(tradeQuoteItem);
                        deliverResponse(callback, addValueResponse);
                    } else {
                        deliverResponse(callback, new TradeQuoteResponse());
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            });
            return;
        }

        IRequestInfoCallback iRequestInfoCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                TradeQuoteResponse r = AddValueParser.parseTradeQuoteResponse(httpData.data);
                deliverResponse(callback, r);
            }

            @Override
            public void exception(ErrorInfo errorInfo) {

                deliverError(callback, errorInfo);
            }
        };
        String Url = "/tradingquote";
        // The permission is sent as "permis" and is also passed to getMarket to pick the host key
        // for the request.
        String permission = MarketPermission.getInstance().getPermission(symbol);
        String[][] param = {{"Token", AppInfo.token}, {"Symbol", symbol}, {"permis", permission}};
        get(MarketPermission.getInstance().getMarket(permission), Url, param, iRequestInfoCallback, "v2");
    }
}
