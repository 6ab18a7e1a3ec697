/*
 * Declares the login module's server calls as annotated methods, and LoginRepository.init turns
 * this interface into a working implementation through NetWorkBuilder.create. Each @SERVICE funcNo
 * selects the server function, and each @Param name becomes a request parameter key. Every call
 * returns a Flowable of the parsed response. The three login variants differ only in funcNo and in
 * the extra loginFlag header.
 */
package com.jalvirex.android.trade_login.data._source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Header;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_login.data.been.json_been.ResultUserInfo;

import io.reactivex.Flowable;

import java.util.HashMap;

interface ILoginRepository {

	/**
	 * This is the only login variant that sends the loginFlag header, and LoginRepository always
	 * passes "1" for it.
	 */
	@SERVICE(funcNo = "300100")
	Flowable<ResultUserInfo> loginNormal(@Header("loginFlag") String loginFlag, @Param("input_content") String accountNum,
							   @Param("input_type") String inputType, @Param("password") String password,
							   @Param("mobileKey") String mobileKey, @Param("ticket") String ticket);

	@SERVICE(funcNo = "303100")
	Flowable<ResultUserInfo> loginCredit(@Param("input_content") String accountNum,
										  @Param("input_type") String inputType, @Param("password") String password,
										  @Param("mobileKey") String mobileKey, @Param("ticket") String ticket);

	@SERVICE(funcNo = "305100")
	Flowable<ResultUserInfo> loginOptional(@Param("input_content") String accountNum,
											@Param("input_type") String inputType, @Param("password") String password,
											@Param("mobileKey") String mobileKey, @Param("ticket") String ticket);

	/***
	 * 设置密码
	 */
	@SERVICE(funcNo = "300101")
	Flowable<BaseJsonbean> reqChangePassword(@ParamMap HashMap<String, String> params,
											 @Param("password_type") String passwordType,
											 @Param("password_old") String oldPassword,
											 @Param("password_new") String newPassword);
}
