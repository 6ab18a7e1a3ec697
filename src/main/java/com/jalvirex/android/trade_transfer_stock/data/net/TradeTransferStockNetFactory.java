/*
 * Network factory for this module. Its only customisation is handing the base factory the public
 * parameters that TradeLogin returns for the "A" key.
 */
package com.jalvirex.android.trade_transfer_stock.data.net;

import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

public class TradeTransferStockNetFactory extends TradeBaseNetWorkFactory {

    @Override
    protected HashMap<String, String> getPublicParams() {
        return TradeLogin.getPublicParams("A");
    }

}
