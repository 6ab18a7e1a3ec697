/*
 * Mall request with function number 1000166. It pages through messages of one type for the phone
 * number taken from LoginUtil's account values. It uses the same results[0].data response shape as
 * the other paged requests, parsed into MessageBean. An empty or missing results array is reported
 * as a parse error.
 */
package com.jalvirex.investdtzq.requests.mall;

import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.beans.MessageBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request1000166  extends AbstractMallRequest {

    private String mPage;
    private String mMessageType;
    private String mPerPage;
    private RequestCallBack<List<MessageBean>> mCallBack;

    /**
     * All paging values are strings and are sent as given, with no checks.
     */
    public Request1000166(String type, String page, String perPage,
                          RequestCallBack<List<MessageBean>> callBack) {
        mMessageType = type;
        mPage = page;
        mPerPage = perPage;
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "1000166");
        // The phone number comes from LoginUtil with AcctType.PHONE_NUM, not from SsoLoginUtils as
        // in the other mall requests here.
        params.put("mobile_phone", LoginUtil.getAcctValue(AcctType.PHONE_NUM));
        params.put("message_type", mMessageType);
        params.put("page", mPage);
        params.put("numPerPage", mPerPage);
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        // Only results[0].data is parsed. Other entries in results are ignored.
        JSONArray results = jsonObject.optJSONArray("results");
        if (null != results && results.length() > 0) {
            JSONArray data = results.optJSONObject(0).optJSONArray("data");
            mCallBack.onSuccess(JSONParseUtil.parseJSONArray(data, MessageBean.class));
        } else {
            // An empty page and a malformed response both arrive here with the same message.
            mCallBack.onError("解析出错");
        }
    }

    @Override
    protected void requestError(@StringRes String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "查询已经发送的消息";
    }
}
