/*
 * Mall request with function number 1000167. It deletes messages for the phone number from
 * LoginUtil, selected by message ID, product info, or both. Null selectors are left out of the
 * parameters. On success it only signals completion, and it passes errors on unchanged.
 */
package com.jalvirex.investdtzq.requests.mall;

import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class Request1000167 extends AbstractMallRequest {

    private RequestCallBack<Void> mCallBack;
    private String mMessageId;
    private String mProductInfo;

    /**
     * 删除消息
     *
     * @param messageId   消息ID
     * @param productInfo 产品信息
     * @param callBack    回调
     */
    public Request1000167(String messageId, String productInfo,
                          RequestCallBack<Void> callBack) {
        mCallBack = callBack;
        mMessageId = messageId;
        mProductInfo = productInfo;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "1000167");
        // 手机号
        params.put("mobile_phone", LoginUtil.getAcctValue(AcctType.PHONE_NUM));
        // A null ID leaves the key out of the map entirely instead of sending an empty value. With
        // both selectors null, only the function number and phone are sent.
        if (null != mMessageId) {
            params.put("message_id", mMessageId);
        }
        if (null != mProductInfo) {
            params.put("product_info", mProductInfo);
        }
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        // Only completion matters, so the response body is not read and null is passed for Void.
        mCallBack.onSuccess(null);
    }

    @Override
    protected void requestError(@StringRes String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "删除消息";
    }
}
