/*
 * Returns the credit module's assets view as an IAssetsView, built by CreditAssetsView from the
 * given context, delay and period.
 */
package com.jalvirex.android.trade_credit;

import android.content.Context;

import com.jalvirex.android.trade_base.view.IAssetsView;
import com.jalvirex.android.trade_credit.module.assets.CreditAssetsView;

public class CreditTrade {
    public static IAssetsView getAssetsView(Context context, int delay, int period) {
        return new CreditAssetsView(context, delay, period);
    }
}
