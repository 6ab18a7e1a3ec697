/*
 * Network factory whose public parameters follow the repository's account type at the moment they
 * are asked for. It returns TradeLogin's "A" set when that type is "A" and the "B" set for any
 * other value, including null.
 */
package com.jalvirex.android.trade_gem.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class GemNetWorkFactory extends TradeBaseNetWorkFactory {


    @Override
    protected HashMap<String, String> getPublicParams() {
        return "A".equals(GemQueryRepository.getInstance().getAccountType())
                ? TradeLogin.getPublicParams("A")
                : TradeLogin.getPublicParams("B");
    }
}
