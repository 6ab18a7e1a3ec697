/*
 * Holds back navigation to "/trade_" routes until the account type they name is logged in. process
 * copies URI query parameters into the extras, adds the full URI to the business data, and either
 * continues or starts the configured login action while parking the callback and postcard in
 * fields. The RxBus listener set up in init releases the parked route once a TradeLoginStatus
 * arrives whose account type and trade_uri match it. Only one route is parked at a time; a later
 * interception overwrites the fields.
 */
package com.jalvirex.android.trade_login.interceptor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.TradeLoginStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听路由跳转，进行登录拦截
 *
 */
@Interceptor(name = "loginInterceptor", priority = 10000)
public class TradeLoginInterceptor implements IInterceptor {
    /**
     * Type of the most recently intercepted route; init's listener ignores events for any other
     * type.
     */
    private String mLoginAccountType = "";
    private InterceptorCallback mInterceptorCallback;
    private Postcard mCurPostcard;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Uri mUri = postcard.getUri();
        if (mUri == null) {
            callback.onContinue(postcard);
            return;
        }
        //有登录限制的路由，有固定的前缀trade_
        String path = postcard.getPath();
        if (path == null || !path.startsWith("/trade_")) {
            callback.onContinue(postcard);
            return;
        }
        Bundle mBundle = postcard.getExtras();
        // Query values overwrite extras of the same name, so a URI parameter takes precedence over
        // a bundle value.
        for (String mParam : mUri.getQueryParameterNames()) {
            mBundle.putString(mParam, mUri.getQueryParameter(mParam));
        }
        mLoginAccountType = mBundle.getString("login_account_type", "");
        //登录注册时需要使用的参数
        String BusiData = mBundle.getString("trade_business_data", new JSONObject().toString());
        try {
            JSONObject tempObj = new JSONObject(BusiData);
            // trade_uri lets init's listener tell which parked route a login result belongs to.
            // Without trade_business_data the data is just {} plus trade_uri; invalid JSON is
            // printed and passed on without trade_uri.
            tempObj.put("trade_uri", mUri.toString());
            BusiData = tempObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On the login branch callback is not called, so the navigation waits until the listener
        // in init calls onContinue.
        if (TradeLogin.isLogin(mLoginAccountType)) {
            callback.onContinue(postcard);
        } else if (TradeLogin.getTradeLoginAction() != null) {
            TradeLogin.getTradeLoginAction().login("1", mLoginAccountType, "", BusiData);
            mInterceptorCallback = callback;
            mCurPostcard = postcard;
            Log.d("tradelog_postcard赋值" + mCurPostcard.toString());

        } else {
            throw new RuntimeException("未配置TradeLoginAction，无法进行登录");
        }
    }

    @Override
    public void init(Context context) {
        Log.d("tradelog_router:loginInterceptor初始化完成");
        RxBus.get().toFlowable(TradeLoginStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TradeLoginStatus>() {
                    @Override
                    public void accept(TradeLoginStatus pStatus) throws Exception {
                        try {
                            //只有自己账户登录成功消息触发时才放行该消息
                            if (!mLoginAccountType.equals(pStatus.getAccountType())) {
                                return;
                            }
                            JSONObject busiData = pStatus.getParam();
                            //判断是否是自己产生的消息
                            if (busiData != null && mCurPostcard != null) {
                                // Matches the stored trade_uri against the parked postcard's URI
                                // string; a null URI compares as an empty string.
                                if (busiData.optString("trade_uri", "").equals((mCurPostcard.getUri() != null ? mCurPostcard.getUri() : "").toString())) {
                                    //当前拦截器那存在的InterceptorCallback
                                    if (mInterceptorCallback != null && mCurPostcard != null) {
                                        //监听到登录成功的通知，放开对应的路由
                                        mInterceptorCallback.onContinue(mCurPostcard);
                                        //置空已完成流程的interceptorCallback和postcard
                                        mInterceptorCallback = null;
                                        // Clearing both fields makes a repeated event for the same
                                        // URI do nothing.
                                        mCurPostcard = null;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Caught so an exception in one event does not terminate the bus
                            // subscription, as an exception thrown from a subscriber's Consumer
                            // would.
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
