/*
 * Sends structured-fund queries to the "nf" host, with the global token and the fund symbol as
 * parameters and the query path chosen by the caller. Each send method builds an anonymous
 * IRequestInfoCallback. It parses the body with JsonResponseParser.parseResponse and passes the
 * result to the caller's callback. A JSONException is logged and reported through
 * deliverHttpError, and transport failures go through deliverError. The methods differ only in the
 * version string and in whether a src parameter is added.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.JsonResponseParser;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;

/**
 * 结构化基金
 */
public class StructuredFundRequest extends F10Request {

    /**
     * 基金信息
     */
    public static final String INFO = "/fndclassinfo";

    /**
     * 净值预估
     */
    public static final String FORCAST = "/fndclassforcast";

    /**
     * These path segments have the same form as the ones above; the send methods take the path as
     * their api argument rather than choosing one themselves.
     */
    public static final String CONVERTED = "/fndclassconverted";

    public static final String MASTERRATE = "/fndclassmasterrate";

    public static final String MERGESPLIT = "/fndclassmergesplit";

    public static final String STOCKPRE = "/fndclassstockpre";

    public static final String SUBREDINFO = "/fndclasssubredinfo";


    /**
     * Forwards the symbol and result strings unchanged to the F10Request constructor.
     */
    public StructuredFundRequest(String symbol, String result) {
        super(symbol, result);
    }

    public StructuredFundRequest() {

    }


    /**
     * Version "v1" request that sends only Token and Symbol, with no src parameter.
     */
    public void sendV1(String api, String symbol, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {

                try {
                    callback.callback(JsonResponseParser.parseResponse(response.data));
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    // The unparsed HttpData goes to deliverHttpError, so a body that is not valid
                    // JSON still ends in an error callback.
                    deliverHttpError(callback, response);
                }


            }

            @Override
            public void exception(ErrorInfo error) {
                deliverError(callback, error);
            }
        };

        get("nf", api, new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}}, requestCallback, "v1");
    }

    /**
     * Same as sendV1, but requests version "v2" and fills src from the inherited SRC constant.
     */
    public void sendV2(String api, String symbol, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {

                try {
                    callback.callback(JsonResponseParser.parseResponse(response.data));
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

        get("nf", api, new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", SRC}}, requestCallback, "v2");
    }


    /**
     * Overload where the caller supplies src in place of SRC; otherwise identical to the
     * two-argument sendV2.
     */
    public void sendV2(String api, String symbol, String src, final IResponseCallback callback) {
        IRequestInfoCallback requestCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData response) {

                try {
                    callback.callback(JsonResponseParser.parseResponse(response.data));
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

        get("nf", api, new String[][]{{"Token", AppInfo.token}, {"Symbol", symbol}, {"src", src}}, requestCallback, "v2");
    }

}
