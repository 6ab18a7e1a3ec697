/*
 * Declares three login requests, one each for the normal, credit and option counters, that differ
 * only in their @SERVICE function number. Each one sends loginFlag as a header, and sends the
 * account input, its input type, the password, mobileKey and ticket as named parameters. Each
 * decodes the reply into BaseResultBean of TradeUserInfo as a Flowable.
 */
package com.jalvirex.android.trade_login.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Header;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;

import io.reactivex.Flowable;

public interface LoginApi {
    @SERVICE(funcNo = "300100")
    Flowable<BaseResultBean<TradeUserInfo>> loginNormal(@Header("loginFlag") String loginFlag, @Param("input_content") String input_content, @Param("input_type") String input_type,
                                                        @Param("password") String password, @Param("mobileKey") String mobileKey, @Param("ticket") String ticket);

    @SERVICE(funcNo = "303100")
    Flowable<BaseResultBean<TradeUserInfo>> loginCredit(@Header("loginFlag") String loginFlag, @Param("input_content") String input_content, @Param("input_type") String input_type,
                                                        @Param("password") String password, @Param("mobileKey") String mobileKey, @Param("ticket") String ticket);


    /**
     * Option-counter variant. Its parameter list is the same as the two above, so the function
     * number alone decides which counter receives the login.
     */
    @SERVICE(funcNo = "305100")
    Flowable<BaseResultBean<TradeUserInfo>> loginOption(@Header("loginFlag") String loginFlag, @Param("input_content") String input_content, @Param("input_type") String input_type,
                                                        @Param("password") String password, @Param("mobileKey") String mobileKey, @Param("ticket") String ticket);

}
