/*
 * Opens a CDR permission by starting RiskAgreementSignActivity, then waits for the result on
 * RxBus. openPermission stores the card and callback and passes the card's type, account type and
 * account parameters to the activity as extras. When an OpenPermissionSuccess event arrives, the
 * subscription made in the constructor hands the stored card to the stored callback's next on the
 * main thread. Only the most recent request is answered, because a new call overwrites both
 * fields.
 */
package com.jalvirex.android.trade_cdr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_cdr.module.permission.RiskAgreementSignActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RealTradeCDRPermission implements ITradeCDRPermission {
    private CDRCard mCdrCard;
    private CDRPermissionCallback mPermissionCallback;

    RealTradeCDRPermission() {
        // Subscribes in the constructor, before any request is made, so a success event posted
        // while the sign screen is open finds the listener ready.
        RxBus.get()
                .toFlowable(OpenPermissionSuccess.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OpenPermissionSuccess>() {
                    @Override
                    public void accept(OpenPermissionSuccess openPermissionSuccess) throws Exception {
                        // A success event that arrives before any openPermission call is ignored.
                        if (mPermissionCallback != null) {
                            mPermissionCallback.next(mCdrCard);
                        }
                    }
                });
    }

    @Override
    public void openPermission(CDRCard card, CDRPermissionCallback callback) {
        mCdrCard = card;
        mPermissionCallback = callback;

        //权限类型 0: CDR权限 1：创新层权限 2：CDR和创新层权限
        int type = card.getType();
        String business = card.getAccountType();
        HashMap<String, String> params = card.getParams();
        // Each account value stays an empty string when the card has no params map; a key missing
        // from a present map yields null instead.
        String stockAccount = "";
        String exchangeType = "";
        String accounts = "";
        if (params != null) {
            stockAccount = params.get("stock_account");
            exchangeType = params.get("exchange_type");
            accounts = params.get("accounts_list");
        }

        Context context = JalvirexInitializer.getInstance().getCurActivity();
        context = context != null ? context : JalvirexInitializer.getInstance().getContext();
        Intent intent = new Intent(context, RiskAgreementSignActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context, such as the application context used here when no activity is current.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putString("accountType", business);
        bundle.putInt("type", type);
        bundle.putString("stock_account", stockAccount);
        bundle.putString("exchange_type", exchangeType);
        bundle.putString("accounts_list", accounts);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
