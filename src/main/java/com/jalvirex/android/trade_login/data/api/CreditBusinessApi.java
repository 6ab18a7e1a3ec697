/*
 * Declares the credit-counter password change request. Its parameter names and BaseJsonbean result
 * match BusinessApi, so the @SERVICE function number is the only difference between the two.
 */
package com.jalvirex.android.trade_login.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

public interface CreditBusinessApi {
    @SERVICE(funcNo = "303042")//信用柜台-修改密码
    Flowable<BaseJsonbean> reqChangePassword(@Param("password_type") String password_type, @Param("password_old") String password_old,
                                             @Param("password_new") String password_new);

}
