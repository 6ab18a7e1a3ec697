/*
 * Supplies the common request parameters for new-bond network calls. When TradeNewBond holds a
 * non-empty current account type, the login module's parameters for that type are used; otherwise
 * the base factory's defaults are used.
 */
package com.jalvirex.android.trade_newbond.data.net;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_newbond.TradeNewBond;

import java.util.HashMap;

public class NewBondNetWorkFactory extends TradeBaseNetWorkFactory{
    @Override
    protected HashMap<String, String> getPublicParams() {
        String accountType = TradeNewBond.getCurAccountType();
        HashMap<String, String> params;
        if(!TextUtils.isEmpty(accountType)) {
            params= TradeLogin.getPublicParams(accountType);
        }else {
            params = super.getPublicParams();
        }
        return params;
    }
}
