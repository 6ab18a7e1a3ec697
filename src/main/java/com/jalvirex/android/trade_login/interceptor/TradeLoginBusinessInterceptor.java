/*
 * Records the account type for every navigation under "/trade_login/": it copies the
 * login_account_type extra into TradeLogin, and all paths end by letting the navigation continue.
 */
package com.jalvirex.android.trade_login.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.jalvirex.android.trade_login.TradeLogin;

/**
 * 普通交易登录业务拦截器，用于记录和标识当前账户类型
 *
 */
@Interceptor(priority = 11002)
public class TradeLoginBusinessInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        if (path == null || !path.startsWith("/trade_login/")) {
            callback.onContinue(postcard);
            return;
        }
        Bundle mBundle = postcard.getExtras();
        // A missing bundle keeps the previous type; a bundle without that key stores null, since
        // Bundle.getString returns null for absent keys.
        if (mBundle != null) {
            TradeLogin.setCurAccountType(mBundle.getString("login_account_type"));
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
