/*
 * Each sending method fills a DratetoHttpParams and keeps the id that NetworkManager returns in
 * requestId, which cancel later uses. GETs built through requestGet go to authProtectedGet.
 * getImage goes to the plain get with S2CDataType 3, and post sends a body with C2SDataType 1.
 * Subclasses report parse and transport failures through deliverError or deliverHttpError.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestCallback;
import com.drateto.core.network.DratetoHttpParams;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.Response;
import com.drateto.core.util.RequestBuilder;
import com.drateto.core.util.SseSerializable;

/**
 * This is the base for the request classes. It builds DratetoHttpParams, hands them to
 * NetworkManager and routes errors to the caller's callback.
 */
public class Request implements SseSerializable {


    private final String logTag = Request.class.getSimpleName();
    /**
     * Overwritten by every request sent through this object, so cancel only reaches the most
     * recent one.
     */
    private String requestId;

    public String verSion = "v2";

    /**
     * The only path that sets codeSuffix and stockid. A null or empty type reports -2 to the
     * callback, when there is one, and sends nothing.
     */
    private void requestGet(String type, String api, String codeSuffix, String[][] header, String stockid, IRequestCallback iRequestCallback, String version) {
        if (TextUtils.isEmpty(type)) {
            if (iRequestCallback != null) {
                iRequestCallback.exception(-2, "站点类型为空");
            }
        } else {
            DratetoHttpParams httpParams = new DratetoHttpParams();
            httpParams.serverType = type;
            httpParams.headers = header;
            httpParams.api = api;
            httpParams.C2SDataType = 0;
            httpParams.S2CDataType = 2;
            httpParams.requestCallback = iRequestCallback;
            httpParams.version = version;
            httpParams.codeSuffix = codeSuffix;
            httpParams.stockid = stockid;
            requestId = NetworkManager.getInstance().authProtectedGet(httpParams);

            L.i(logTag, "Request:get: [1111] type= " + type + " api= " + api + " version= " + version);
        }
    }

    protected void deliverError(final IResponseCallback responseCallback, final int status, final String msg) {
        deliverError(responseCallback, new ErrorInfo(status, msg));
    }

    /**
     * A null callback means the error is dropped. An IResponseInfoCallback gets the full
     * ErrorInfo; any other callback gets only its code and message.
     */
    protected void deliverError(final IResponseCallback responseCallback, final ErrorInfo info) {
        if (responseCallback != null) {
            if (responseCallback instanceof IResponseInfoCallback) {
                ((IResponseInfoCallback) responseCallback).exception(info);
            } else {
                responseCallback.exception(info.getErr_code(), info.getMessage());
            }
        }
    }

    protected void deliverHttpError(final IResponseCallback responseCallback, HttpData data) {
        // The code -1003 and its message are set after initLogInfoBean fills the bean from the
        // reply, so they replace anything it stored in those fields.
        ErrorInfo info = new ErrorInfo();
        NetworkManager.getInstance().initLogInfoBean(data, info);
        info.setErr_code(-1003).setMessage("应答信息处理失败");
        deliverError(responseCallback, info);
    }

    protected void deliverResponse(final IResponseCallback responseCallback, final Response response) {
        if (responseCallback != null) {
            responseCallback.callback(response);
        }
    }

    /**
     * Maps the builder onto requestGet: getMarket2 becomes the server type, toArray the headers
     * and getSymbol the stock id.
     */
    protected void sendWithParams(RequestBuilder builder, IRequestCallback callback) {
        requestGet(builder.getMarket2(), builder.getApi(), builder.getSuffix(), builder.toArray(), builder.getSymbol(), callback, builder.getVersion());
    }

    /**
     * Does nothing if no request has been sent yet.
     */
    public void cancel() {
        if (requestId != null) {
            NetworkManager.getInstance().cancel(requestId);
        }
    }

    /**
     * Uses "v1" when no version is given.
     */
    public void get(String type, String api, String[][] header, IRequestCallback iRequestCallback) {
        get(type, api, header, iRequestCallback, "v1");
    }

    /**
     * Checks type before requestGet does, so an empty type calls iRequestCallback directly, which
     * must then be non-null. No code suffix or stock id is passed on.
     */
    public void get(final String type, String api, String[][] header, IRequestCallback iRequestCallback, String version) {
        if (TextUtils.isEmpty(type)) {
            iRequestCallback.exception(-2, "站点类型为空");
        } else {
            requestGet(type, api, null, header, null, iRequestCallback, version);
            L.i(logTag, "Request:get: [1111] type= " + type + " api= " + api + " version= " + version);
        }
    }

    public void getImage(String type, String api, String[][] header, IRequestCallback iRequestCallback) {
        getImage(type, api, header, iRequestCallback, "v1");
    }

    /**
     * Skips the type check and goes through NetworkManager.get rather than authProtectedGet,
     * passing the version both in the params and as an argument.
     */
    public void getImage(String type, String api, String[][] header, IRequestCallback iRequestCallback, String version) {
        DratetoHttpParams httpParams = new DratetoHttpParams();
        httpParams.serverType = type;
        httpParams.headers = header;
        httpParams.api = api;
        httpParams.C2SDataType = 0;
        httpParams.S2CDataType = 3;
        httpParams.requestCallback = iRequestCallback;
        httpParams.version = version;
        requestId = NetworkManager.getInstance().get(httpParams, version);
    }

    public void post(String type, String api, String[][] header, byte[] body, IRequestCallback iRequestCallback) {
        post(type, api, header, body, iRequestCallback, "v1");
    }

    /**
     * The body travels in the params field b, and the id returned by NetworkManager.post is kept
     * for cancel.
     */
    public void post(String type, String api, String[][] header, byte[] body, IRequestCallback iRequestCallback, String version) {
        DratetoHttpParams httpParams = new DratetoHttpParams();
        httpParams.headers = header;
        httpParams.serverType = type;
        httpParams.api = api;
        httpParams.version = version;
        httpParams.C2SDataType = 1;
        httpParams.S2CDataType = 2;
        httpParams.b = body;
        httpParams.requestCallback = iRequestCallback;
        requestId = NetworkManager.getInstance().post(httpParams);
    }

}
