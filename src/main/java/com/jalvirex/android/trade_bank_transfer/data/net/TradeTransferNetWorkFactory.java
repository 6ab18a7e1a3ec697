/*
 * Supplies the shared request parameters for every transfer service call, drawn from the login
 * session of whichever account type the transfer manager currently holds.
 */
package com.jalvirex.android.trade_bank_transfer.data.net;

import android.text.TextUtils;

import com.jalvirex.android.trade_bank_transfer.BankTransferManager;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

/**
 * 类描述：交易网络接口配置工厂<br/>
 */
public class TradeTransferNetWorkFactory extends TradeBaseNetWorkFactory {

    /**
     * 添加公共参数
     */
    @Override
    protected HashMap<String, String> getPublicParams() {
        String accountType = BankTransferManager.getInstance().getCurAccountType();
        // A null or empty type falls back to the base factory's default parameters.
        if (!TextUtils.isEmpty(accountType)) {
            return TradeLogin.getPublicParams(accountType);
        }
        return super.getPublicParams();
    }
}
