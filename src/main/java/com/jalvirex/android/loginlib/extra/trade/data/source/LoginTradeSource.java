/*
 * Contract for trade login sources: a login call that returns the raw JSON reply and an
 * entrust-rights call that returns a parsed bean, both as Flowables.
 */
package com.jalvirex.android.loginlib.extra.trade.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * 描述	      交易登录接口
 */

public interface LoginTradeSource {

    Flowable<JSONObject> tradeLogin(String userName, String pwd, String acctType);

    Flowable<BaseJsonbean> openEntrustRights(String userCode, String moneyAccount, String branchNo);
}
