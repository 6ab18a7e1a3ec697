/*
 * Carries the outcome of a request: an error code, an error message, a typed payload and, when
 * supplied, the raw JSON response. Callers compare the code with SUCCESS_CODE to tell success from
 * failure, and the one-argument constructor builds a success result directly.
 */
package com.jalvirex.android.aqf.requests;

import org.json.JSONObject;

public class ResponseBean<T> {

    private  String errorInfo;

    private  String errorCode;

    private  T t;

    public static final String SUCCESS_CODE = "0";//请求成功返回码

    private JSONObject responseJson;

    /**
     * Delegates to the three-argument constructor, then keeps the raw JSON alongside the parsed
     * values.
     */
    public ResponseBean(String err_info, String err_no, T data, JSONObject json) {
        this(err_info, err_no, data);
        this.responseJson = json;
    }

    /**
     * Leaves responseJson null, so getResponseJson returns null unless setResponseJson is called
     * later.
     */
    public ResponseBean(String err_info, String err_no, T data) {
        this.errorInfo = err_info;
        this.errorCode = err_no;
        this.t = data;
    }

    /**
     * Builds a success result: the code is SUCCESS_CODE and the message is empty.
     */
    public ResponseBean(T data) {
        this.errorInfo = "";
        this.errorCode = SUCCESS_CODE;
        this.t = data;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(JSONObject responseJson) {
        this.responseJson = responseJson;
    }

    @Override
    public String toString() {

        return "errorInfo :"+errorInfo +" errorCode: "+errorCode+" t = "+ t;
    }
}
