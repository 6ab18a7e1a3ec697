/*
 * Before any route whose path starts with "/trade_banktransfer/" goes ahead, this ARouter
 * interceptor copies the "login_account_type" extra into the BankTransferManager singleton as the
 * current account type. Every route, matching or not, is then passed on unchanged.
 */
package com.jalvirex.android.trade_bank_transfer.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.jalvirex.android.trade_bank_transfer.BankTransferManager;

@Interceptor(priority = 11001)
public class TradeBankTransferInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        if (path != null && path.startsWith("/trade_banktransfer/")) {
            Bundle extras = postcard.getExtras();
            if (extras != null) {
                // If the extra is absent, Bundle.getString returns null, and null is stored as the
                // account type.
                BankTransferManager.getInstance().setCurAccountType(extras.getString("login_account_type"));
            }
        }
        // onContinue runs on every path, so navigation is never blocked; without it the route
        // would be left waiting.
        callback.onContinue(postcard);
    }
}
