/*
 * Base for request handlers that the framework scheduler runs. handler() forwards the protected
 * param field to getJsonData, where a subclass builds requestBean and then calls doResponse.
 * doResponse sends that bean through NetWorkService and routes the JSON reply to doDataAnalysis
 * and failures to doErrorResponse. param must be set before handler() runs, and requestBean before
 * doResponse.
 */
package com.jalvirex.android.aqf.requests;

import com.android.thinkive.framework.compatible.CallBack;
import com.android.thinkive.framework.compatible.MessageAction;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.compatible.ResponseAction;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;

import org.json.JSONObject;

/**
 * 用于网络请求
 */

public abstract class RequestBase implements CallBack.SchedulerCallBack {
    public static final String C_SYSTEM_ID_TYPE = "C_SYSTEM_ID_TYPE";
    protected Parameter param = null;
    protected ResponseAction mAction = null;
    protected RequestBean requestBean;

    @Override
    public void handler(MessageAction messageAction) {
        getJsonData(param, messageAction);
    }

    public abstract void getJsonData(Parameter param, MessageAction messageAction);

    public abstract void doErrorResponse(Exception error, MessageAction messageAction, ResponseAction mAction);

    public abstract void doDataAnalysis(MessageAction messageAction, JSONObject data);

    /**
     * Throws NullPointerException instead of sending when the bean or messageAction is missing.
     * The listener captures messageAction but reads the mAction field only when an error arrives,
     * not when the request is sent.
     */
    public void doResponse(final MessageAction messageAction) {
        if (requestBean == null || messageAction == null) {
            throw new NullPointerException(" 请求参数不能为空 ");
        }
        requestBean.setIgnoreNetRepeatReq(true);  //忽略可能相同的请求
        NetWorkService.getInstance().request(requestBean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                doDataAnalysis(messageAction, data);
            }

            @Override
            public void onErrorResponse(Exception error) {
                doErrorResponse(error, messageAction, mAction);
            }
        });
    }
}
