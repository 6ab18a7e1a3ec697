/*
 * Requests one news detail by id as function 200001 on the INFO address with the info header. The
 * first entry of results is parsed into an InfoDetailBean. An empty or missing results array is
 * reported to onError with the array in the message.
 */
package com.jalvirex.investdtzq.requests;

import android.support.annotation.StringRes;

import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.investdtzq.beans.InfoDetailBean;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request200001 extends BaseRequest {

    private RequestCallBack<InfoDetailBean> mCallBack;
    private String mId;

    public Request200001(@StringRes String id, RequestCallBack<InfoDetailBean> callBack) {
        mCallBack = callBack;
        this.mId = id;
    }


    @Override
    protected HashMap<String, String> getHeade() {
        return RequestNetFactory.getInfoHeader();
    }

    @Override
    protected RequestUrlName setUrlName() {
        return RequestUrlName.INFO;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "200001");
        // The caller's id is sent as given; a null id is stored in the map as null.
        params.put("id", mId);
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("results");
        if (jsonArray != null && jsonArray.length() > 0) {
            // Only the first element is used; any further entries are ignored.
            JSONObject obj = (JSONObject) jsonArray.opt(0);
            InfoDetailBean bean = JSONParseUtil.parseJSONObject(obj, InfoDetailBean.class);
            mCallBack.onSuccess(bean);
        } else {
            // A missing array makes the message end in "null".
            mCallBack.onError("results is :" + jsonArray);
        }
    }

    @Override
    protected void requestError(@StringRes String error) {
        mCallBack.onError(error);
    }

    @Override
    protected String setRequestUse() {
        return "请求资讯详情";
    }
}
