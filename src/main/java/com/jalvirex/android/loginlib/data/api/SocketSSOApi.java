/*
 * Declares a second set of remote calls in the same annotated style: @SERVICE funcNo picks the
 * server function, @Param keys name request fields, and each method returns a Flowable. Many
 * function numbers match those in LoginApi but differ in fields or result type; for instance, 1302
 * here takes only client_id and returns raw JSON. reqPhoneLogin also passes a loginFlag value
 * through @Header instead of as a request field.
 */
package com.jalvirex.android.loginlib.data.api;

import com.jalvirex.android.loginlib.data.bean.AccountExistsBean;
import com.jalvirex.android.loginlib.data.bean.AccountInfoBean;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.bean.PreConditionBean;
import com.jalvirex.android.loginlib.data.bean.UserInfoBean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Header;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

public interface SocketSSOApi {

    /**
     * Unlike the LoginApi version, no acct_type or bind_type filter is sent, and the reply stays a
     * JSONObject.
     */
    @SERVICE(funcNo = "1302")
    Flowable<JSONObject> reqAccountList(@Param("client_id")String clientId);

    /**
     * Same field set as LoginApi.reqAccountLogin minus add_account, but the reply is parsed into
     * AccountInfoBean.
     */
    @SERVICE(funcNo = "1112")
    Flowable<BaseResultBean<AccountInfoBean>> reqAccountLogin(@Param("client_id")String clinetId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("password") String password, @Param("entrust_way") String entrustWay, @Param("op_station") String opStation, @Param("access_token") String accessToken);

    /**
     * Binding uses funcNo 1104 with the login field set, including op_station, and parses the
     * reply into AccountInfoBean.
     */
    @SERVICE(funcNo = "1104")
    Flowable<BaseResultBean<AccountInfoBean>> reqBindAccount(@Param("client_id")String clientId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("password") String password, @Param("entrust_way") String entrustWay, @Param("op_station") String opStation, @Param("access_token") String accessToken);

    /**
     * Unbinding is keyed by acct_id alone, like LoginApi.reqRemoveAccount, but the reply is read
     * as BaseJsonbean.
     */
    @SERVICE(funcNo = "1108")
    Flowable<BaseJsonbean> reqUnbundlingAccount(@Param("client_id")String clientId, @Param("acct_id") String acctId);

    /**
     * The userId argument is sent as mobile together with the new password and sms_log_id.
     */
    @SERVICE(funcNo = "1115")
    Flowable<BaseJsonbean> reqResetPassword(@Param("mobile")String userId, @Param("new_password") String password, @Param("sms_log_id") String smsLogId);

    /**
     * Checks auth_code for the mobile and sms_type; the result comes back as CheckSmsResultBean.
     */
    @SERVICE(funcNo = "1111")
    Flowable<BaseResultBean<CheckSmsResultBean>> reqCheckSMS(@Param("mobile")String userId, @Param("sms_type") String smsType, @Param("auth_code")String authCode);

    /**
     * Only the two-field form is declared here; there is no send_channel overload as in LoginApi.
     */
    @SERVICE(funcNo = "1110")
    Flowable<BaseJsonbean> reqSendSMS(@Param("mobile") String userId, @Param("sms_type") String smsType);

    @SERVICE(funcNo = "1103")
    Flowable<BaseJsonbean> reqModifyUserinfo(@Param("client_id") String clientId, @ParamMap HashMap<String, String> param);

    /**
     * Changes the password by client_id with the old and new values; no SMS step is part of this
     * call.
     */
    @SERVICE(funcNo = "1107")
    Flowable<BaseJsonbean> reqModifyPassword(@Param("client_id") String clientId, @Param("old_password") String oldPassword, @Param("new_password") String newPassword);

    /**
     * 登录接口
     * @param account 账号
     * @param password 密码
     * @param loginType 登录类型
     * @param deviceNumber 设备号
     * @param loginMode 登录方式
     * @param merchantId 商户号
     * @param loginFlag 请求头 loginFlag
     */
    @SERVICE(funcNo = "1001")
    Flowable<JSONObject> reqPhoneLogin(@Param("login_account") String account, @Param("password") String password, @Param("login_type") String loginType, @Param("device_number") String deviceNumber, @Param("login_mode") String loginMode, @Param("merchant_id") String merchantId, @Header("loginFlag") String loginFlag);

    /**
     * 查询预开户条件
     * @param custCode 客户号
     * @param branchNo 机构号
     * @param opStation op_station
     */
    @SERVICE(funcNo = "1016")
    Flowable<BaseResultBean<PreConditionBean>> reqPreCondition(@Param("cust_code") String custCode, @Param("branch_no") String branchNo, @Param("op_station") String opStation);

    /**
     * 查询预开户条件
     * @param custCode 客户号
     * @param branchNo 机构号
     * @param opStation op_station
     * @param businessType business_type
     */
    @SERVICE(funcNo = "1016")
    Flowable<JSONObject> reqPreCondition(@Param("cust_code") String custCode, @Param("branch_no") String branchNo, @Param("op_station") String opStation, @Param("business_type") String businessType);

    /**
     * 注册接口
     * @param account 账号
     * @param password 密码
     * @param smsLogId 短信日志id
     */
    @SERVICE(funcNo = "1102")
    Flowable<BaseJsonbean> reqRegister(@Param("mobile") String account, @Param("password") String password, @Param("sms_log_id") String smsLogId);

    /**
     * 获取用户信息接口
     */
    @SERVICE(funcNo = "1301")
    Flowable<BaseResultBean<UserInfoBean>> reqUserinfo(@Param("acct_type")String acctType, @Param("acct_value")String acctValue);

    /**
     * 创建临时服务令牌的接口
     * @param merchantId 商户号
     * @param deviceNumber encrypt_data
     * @param userId 客户号
     */
    @SERVICE(funcNo = "1003")
    Flowable<JSONObject> reqTempToken(@Param("merchant_id") String merchantId, @Param("encrypt_data") String deviceNumber, @Param("rights_client_id") String userId);

    /**
     * 判断账号是否存在
     */
    @SERVICE(funcNo = "1304")
    Flowable<BaseResultBean<AccountExistsBean>> reqAccountExists(@Param("acct_type") String acctType, @Param("acct_value") String acctValue);

}
