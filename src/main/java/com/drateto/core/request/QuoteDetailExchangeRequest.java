/*
 * Fetches quotes from the "/giservice/quote" endpoint for exchange-style codes, either for one
 * code or for a symbol list that shares one suffix. Each overload builds a RequestBuilder, wraps
 * the caller's callback in a listener and passes both to sendWithParams. A successful body is
 * parsed by QuoteParser using the suffix carried back in HttpData, and a failure goes to
 * deliverError.
 */
package com.drateto.core.request;

import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.quote.QuoteParser;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.util.RequestBuilder;

class QuoteDetailExchangeRequest extends Request {

    public void send(String code, IResponseCallback callback) {
        IRequestInfoCallback listener = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                // With a null callback the response body is discarded without being parsed, but
                // errors are still passed to deliverError.
                if (callback != null) {
                    QuoteParser quoteParser = new QuoteParser();
                    callback.callback(quoteParser.parseQuoteResponse(httpData.data, httpData.codeSuffix));
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        RequestBuilder builder = new RequestBuilder();
        builder.setSymbolAndSuffix(code)
                .setApi("/giservice/quote");
        sendWithParams(builder, listener);
    }

    public void send(String symbolList, String codeSuffix, IResponseCallback callback) {
        IRequestInfoCallback listener = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                if (callback != null) {
                    QuoteParser quoteParser = new QuoteParser();
                    callback.callback(quoteParser.parseQuoteResponse(httpData.data, httpData.codeSuffix));
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        RequestBuilder builder = new RequestBuilder();
        // The whole symbolList goes out as one request, with the single codeSuffix applied to all
        // of its symbols.
        builder.setSymbols(symbolList, codeSuffix)
                .setApi("/giservice/quote");
        sendWithParams(builder, listener);
    }
}
