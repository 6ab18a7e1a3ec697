/*
 * Starts WeChat payments and routes their results to the callback registered for the request.
 * requestWXPay stores the callback in WXPayManager under "tk_wxpay_key" and clears
 * isHasWXCallBack, then sends a PayReq tagged through extData. WXPayCallBack accepts only pay
 * responses carrying that tag and hands them to the stored callback, which sets the flag. Once
 * registerActivityLifecycleCallbacks has run, every Activity start while the flag is still false
 * injects a failure response. Those injected responses go through the same path, so a payment left
 * without an answer is reported as a failure.
 */
package com.jalvirex.android.paymodule.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvirex.android.paymodule.IPayCallback;
import com.jalvirex.android.paymodule.wechat.WXPayManager;

/**
 * Describe：微信支付部分，发起支付请求并分发支付回调
 */

public class WXPayHelper {

    /**
     * False from requestWXPay until a stored callback has been handed a response. While it is
     * false, each Activity start injects a failure response.
     */
    private boolean isHasWXCallBack;//WXPay是否调起了回调

    public boolean getIsHasWXCallBack() {
        return isHasWXCallBack;
    }

    private void setHasWXCallBack(boolean isHasWXCallBack) {
        this.isHasWXCallBack = isHasWXCallBack;
    }

    private static WXPayHelper mWxPayHelper;
    /**
     * Whatever api.handleIntent returned on the latest createWXAPI call.
     */
    public boolean result; // handleIntent 的处理结果


    public static WXPayHelper get() {
        if (mWxPayHelper == null) {
            synchronized (WXPayHelper.class) {
                if (mWxPayHelper == null) {
                    mWxPayHelper = new WXPayHelper();
                }
            }
        }
        return mWxPayHelper;
    }

    public boolean getResult() {
        return result;
    }

    /**
     * @param intent 交给 api.handleIntent 处理回调
     */
    public IWXAPI createWXAPI(Context context, String wxAppId, boolean debugMode, Intent intent, IWXAPIEventHandler wxEventHandler) {
        IWXAPI api;
        // Unlike WXPay, this creates the API with the app id and debug flag, registers it, and
        // passes the intent with the given handler to handleIntent.
        api = WXAPIFactory.createWXAPI(context, wxAppId, debugMode);
        api.registerApp(wxAppId);
        result = api.handleIntent(intent, wxEventHandler);
        return api;
    }


    public void requestWXPay(String appid, String partnerid, String prepayid,
                             String packageValue, String noncestr,
                             String timestamp, String sign, Activity activity, IPayCallback<BaseResp> payCallback) {
        // The callback is stored under one fixed key that WXPayCallBack reads back.
        WXPayManager.get().put("tk_wxpay_key", payCallback);
        // Cleared before the request is sent, so the next Activity start can report a failure if
        // no response has come.
        setHasWXCallBack(false);
        WXPay(appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign, activity);
    }

    /**
     * WeChat api pay 入口
     */
    private void WXPay(String appid, String partnerid, String prepayid,
                       String packageValue, String noncestr,
                       String timestamp, String sign, Activity activity) {

        IWXAPI api = null;
        // The API is created without an app id, and registerApp then supplies it.
        api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(appid);

        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = packageValue;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        request.extData = "tksdkwxpayscene"; //WXPayCallBack 中用来判断是否是本模块发起的支付回调
        // The response does not come back here; it reaches WXPayCallBack later.
        api.sendReq(request);
    }

    /**
     * 微信支付回调
     */
    public void WXPayCallBack(BaseResp baseResp) {

        // Checking the type first keeps the cast to PayResp limited to pay responses.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp resp = (PayResp) baseResp;
            String payType = resp.extData;
            //过滤出本模块发起的支付回调
            if (TextUtils.equals("tksdkwxpayscene", payType)) {
                IPayCallback<BaseResp> callback = WXPayManager.get().remove("tk_wxpay_key");
                // The flag is set before the callback runs. If no callback is found under the key,
                // nothing happens and the flag keeps its value.
                if (callback != null) {
                    setHasWXCallBack(true);
                    callback.payCallback(baseResp);
                }
            }
        }
    }


    private int mFinalCount;
    private boolean isRunInBackground;

    /**
     * Listens only when the initializer's context has an Application as its application context.
     * Each call adds another listener, and every listener updates mFinalCount.
     */
    public void registerActivityLifecycleCallbacks() {
        Context context = JalvirexInitializer.getInstance().getContext();
        if (context != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // mFinalCount is started minus stopped activities. It reaches 0 when none is
                    // visible.
                    mFinalCount++;
                    Log.d("onActivityStarted：" + mFinalCount);
                    // The return to the foreground only resets isRunInBackground; nothing else
                    // depends on it.
                    if (isRunInBackground) {
                        isRunInBackground = false;
                        //说明从后台回到了前台
                    }

                    // For example, if the user comes back from WeChat without a response, the
                    // restarting Activity injects errCode -1. Message60354 reports that as payFlag
                    // "2".
                    if (!getIsHasWXCallBack()) {
                        PayResp resp = new PayResp();
                        resp.extData = "tksdkwxpayscene"; //WXPayCallBack 中用来判断是否是本模块发起的支付回调
                        resp.errCode = -1; //支付失败回调
                        WXPayCallBack(resp);
                    }

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    mFinalCount--;
                    Log.d("onActivityStopped：" + mFinalCount);
                    //如果mFinalCount ==0，说明是前台到后台
                    if (mFinalCount == 0) {
                        isRunInBackground = true;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
        }
    }
}
