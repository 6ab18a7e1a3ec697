/*
 * Router interceptor that copies the login_account_type extra into TradeNewBond before any
 * navigation to a path under /trade_newbond/, so the new-bond data layer later reads that account
 * type.
 */
package com.jalvirex.android.trade_newbond.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.jalvirex.android.trade_newbond.TradeNewBond;

@Interceptor(priority = 11004)
public class TradeNewBondInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback){
        String path = postcard.getPath();
        if (path != null && path.startsWith("/trade_newbond/")){
            Bundle bundle = postcard.getExtras();
            if (bundle != null){
                TradeNewBond.setAccountType(bundle.getString("login_account_type"));
            }
        }
        // Reached for every route, matching or not, so this interceptor never halts navigation. If
        // the key is missing, getString yields null, and that null is passed to setAccountType.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context){}
}
