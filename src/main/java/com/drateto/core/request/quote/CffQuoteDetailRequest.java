/*
 * Requests quote data for CFF codes from the /snap API. Both public methods go through
 * requestQuote. It validates the code, joins the requested field keys into a comma list for the
 * select parameter, and picks a parser by flag: "1" parses trade quotes, and any other value
 * parses snapshot quotes.
 */
package com.drateto.core.request.quote;

import android.text.TextUtils;

import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.keys.KeysQuoteDetailCff;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CffQuoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.request.HttpParameterUtil;
import com.drateto.core.request.Request;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;

/**
 * 个股信息、行情
 */
public class CffQuoteDetailRequest extends Request {

    final String flag = "1";


    private void requestQuote(String code, String[] keysQuote, final String flag, final IResponseCallback responseCallback) {

        // Only the end of the string is checked, so a comma list such as "200206.cff,200207.cff"
        // passes as long as its last code ends in ".cff".
        if (!TextUtils.isEmpty(code) && code.endsWith(".cff")) {

            // Null or empty keys fall back to the default detail key set, so the joined list below
            // is never empty and the substring cannot go negative.
            if (keysQuote == null || keysQuote.length == 0) {
                keysQuote = KeysQuoteDetailCff.keysQuoteDetail;
            }

            StringBuilder sb = new StringBuilder();
            for (String key : keysQuote) {
                sb.append(key).append(",");
            }

            String str = sb.toString();
            // Drops the trailing comma: keys {"a","b"} build "a,b," and become "a,b".
            str = str.substring(0, str.length() - 1);

            // The parser receives the same key array that built the select list.
            final String []keyList = keysQuote;
            IRequestInfoCallback callback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {

                    // With no callback the response is not parsed at all.
                    if (responseCallback != null) {
                        CffQuoteParser parser = new CffQuoteParser();

                        if (flag.equals("1")) {
                            Response r = parser.parseTradeQuote(httpData.data, keyList);
                            deliverResponse(responseCallback, r);

                        } else {
                            Response r = parser.parseSnapQuote(httpData.data, keyList);
                            deliverResponse(responseCallback, r);
                        }
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(responseCallback, errorInfo);
                }
            };

            HttpParameterUtil parameterUtil = new HttpParameterUtil();
            parameterUtil.setApi("/snap")
                    .setCode(code)
                    .setSelect(str);

            // The host market comes from the fixed "cff" permission, not from the code.
            String market = MarketPermission.getInstance().getMarket("cff");

            get(market, parameterUtil.getApi(), parameterUtil.getCommand(), callback, "v1");

        } else {
            if (responseCallback != null) {
                deliverError(responseCallback, -4, "参数有误");
            }
        }
    }

    /**
     * 行情
     *
     * @param code             200206.cff 或 200206.cff,200207.cff
     * @param keysQuote        api 所需资料
     * @param responseCallback 返回
     */
    public void send(String code, String[] keysQuote, IResponseCallback responseCallback) {
        // Flag "0" selects the snapshot parser.
        requestQuote(code, keysQuote, "0", responseCallback);
    }

    /**
     * 逐笔行情资料
     *
     * @param code             200206.cff 或 200206.cff,200207.cff
     * @param responseCallback 返回
     */
    public void sendTradeQuote(String code, IResponseCallback responseCallback) {
        // Uses the trade key set with flag "1", so the trade-quote parser runs.
        requestQuote(code, KeysQuoteDetailCff.keysQuoteTrade, "1", responseCallback);
    }
}
