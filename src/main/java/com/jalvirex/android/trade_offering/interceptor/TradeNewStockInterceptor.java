/*
 * Captures the login account type for routes under /trade_newstock/: as an ARouter interceptor,
 * process checks each navigation postcard, copies its "login_account_type" extra into
 * OfferingTrade's shared account type, and then lets navigation go on.
 */
package com.jalvirex.android.trade_offering.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.jalvirex.android.trade_offering.OfferingTrade;

@Interceptor(priority = 11003)
public class TradeNewStockInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    /**
     * The operation of this interceptor.
     *
     * @param postcard meta
     * @param callback cb
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();

        // Only paths with this prefix touch the account type; when the postcard has no extras, the
        // earlier value stays.
        if (path != null && path.startsWith("/trade_newstock/")) {

            Bundle extras = postcard.getExtras();
            if (extras != null) {
                // A missing key gives null from getString, and that null is still passed to
                // setAccountType.
                String accountType = extras.getString("login_account_type");
                OfferingTrade.setAccountType(accountType);
            }
        }
        // Runs for every route, matched or not, so this interceptor never blocks navigation.
        callback.onContinue(postcard);
    }

}
