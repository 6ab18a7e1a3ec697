/*
 * Adds the login account type to the argument bundle, creating an empty bundle if none is given,
 * then navigates to the URI through ARouter from the framework's context. The three-argument form
 * passes no callback.
 */
package com.jalvirex.android.trade_base.route;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.thinkive.framework.JalvirexInitializer;

public class TKTradeRouter {

    public static void route(String accountType, Uri uri, Bundle bundle) {
        route(accountType, uri, bundle, null);
    }

    public static void route(String accountType, Uri uri, Bundle bundle, NavCallback callback) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("login_account_type", accountType);
        ARouter.getInstance().build(uri).with(bundle).navigation(JalvirexInitializer.getInstance().getContext(), callback);
    }

}
