/*
 * Declares the trade login service calls. NetWorkBuilder turns each method into a request made
 * from its SERVICE function number, the loginFlag header and the named parameters. The normal,
 * credit, option and multiple login calls share the input_content, input_type and password
 * parameters, and the socket repository chooses one of them from the account type and the trade
 * options.
 */
package com.jalvirex.android.loginlib.extra.trade.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Header;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * reqMultipleTradeLogin carries the same function number as reqNormalTradeLogin, so both reach the
 * same service. _reqCreditTradeLogin adds a login_type parameter, which the repository sets to "1"
 * in compatible mode. Login calls return the raw JSONObject so the caller can check error_no
 * itself, while openEntrustRights returns a parsed BaseJsonbean.
 */
public interface LoginTradeApi {

    /**
     * 普通账户登陆
     */
    @SERVICE(funcNo = "3001001")
    Flowable<JSONObject>
    reqNormalTradeLogin(@Header("loginFlag") String loginFlag,
                        @Param("input_content") String inputContent,
                        @Param("input_type") String inputType,
                        @Param("password") String password);

    /**
     * 两融账户登陆
     */
    @SERVICE(funcNo = "3031001")
    Flowable<JSONObject>
    reqCreditTradeLogin(@Header("loginFlag") String loginFlag,
                        @Param("input_content") String inputContent,
                        @Param("input_type") String inputType,
                        @Param("password") String password);

    /**
     * 期权账户登陆
     */
    @SERVICE(funcNo = "305100")
    Flowable<JSONObject>
    reqOptionTradeLogin(@Header("loginFlag") String loginFlag,
                        @Param("input_content") String inputContent,
                        @Param("input_type") String inputType,
                        @Param("password") String password);

    /**
     * 多账户登陆
     */
    @SERVICE(funcNo = "3001001")
    Flowable<JSONObject>
    reqMultipleTradeLogin(@Header("loginFlag") String loginFlag,
                          @Param("input_content") String inputContent,
                          @Param("input_type") String inputType,
                          @Param("password") String password);

    /**
     * 授权委托
     */
    @SERVICE(funcNo = "3001003")
    Flowable<BaseJsonbean>
    openEntrustRights(@Param("cust_code") String custCode,
                      @Param("fund_account") String moneyAccount,
                      @Param("branch_no") String branchNo);


    /**
     * 两融账户登陆（兼容模式）
     */
    @SERVICE(funcNo = "300100")
    Flowable<JSONObject>
    _reqCreditTradeLogin(@Header("loginFlag") String loginFlag,
                         @Param("input_content") String inputContent,
                         @Param("input_type") String inputType,
                         @Param("password") String password,
                         @Param("login_type") String login_type);

}
