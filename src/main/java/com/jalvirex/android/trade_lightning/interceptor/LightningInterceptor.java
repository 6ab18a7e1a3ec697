/*
 * Routes whose path starts with "/trade_lightning/" are never navigated to. process posts
 * LightningTrade.showLightning with the postcard's URI and extras onto the JalvirexInitializer
 * handler, then interrupts the route so the router goes no further. Any other non-null path
 * continues unchanged, and a null path is interrupted with an error. init is empty, so the
 * interceptor keeps no state between calls.
 */
package com.jalvirex.android.trade_lightning.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_lightning.LightningTrade;

@Interceptor(priority = 10010)
public class LightningInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        if (path != null) {
            if (path.startsWith("/trade_lightning/")) {
                // Posting defers the popup until the handler runs it, so it appears after
                // onInterrupt below has already ended routing.
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        LightningTrade.getInstance().showLightning(postcard.getUri(), postcard.getExtras());
                    }
                });
                callback.onInterrupt(new RuntimeException("闪买闪卖属于弹框，不在跳转范围内，已执行弹框操作"));
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onInterrupt(new RuntimeException("跳转路径为空！path == null"));
        }
    }

    @Override
    public void init(Context context) {

    }
}
