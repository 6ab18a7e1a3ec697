/*
 * Declares the remote login-service calls as annotated interface methods: each @SERVICE funcNo
 * selects a server function, each @Param key names a request field, and each call yields a
 * Flowable. Several methods share a funcNo but send different field sets, as with the 1112 login
 * and verification variants or the 1060 binding variants, so the method chosen decides which
 * fields go out. Results come either as typed BaseResultBean or BaseJsonbean wrappers or as a raw
 * JSONObject left for the caller to read.
 */
package com.jalvirex.android.loginlib.data.api;

import com.jalvirex.android.loginlib.data.bean.AccountExistsBean;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.bean.PreConditionBean;
import com.jalvirex.android.loginlib.data.bean.SetPasswordStatus;
import com.jalvirex.android.loginlib.data.bean.UserIdentityInfo;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

public interface LoginApi {

    /**
     * Requests the account list for a client, narrowed by acct_type and bind_type, with the result
     * parsed into AccountStatusBean.
     */
    @SERVICE(funcNo = "1302")
    Flowable<BaseResultBean<AccountStatusBean>> reqAccountList(@Param("client_id")String clientId, @Param("acct_type") String acctType, @Param("bind_type") String bindType);

    /**
     * Shares funcNo 1112 with reqCheckAccount and reqCheckAccountForFingerprint; this variant
     * sends a password plus op_station and add_account, and the clinetId argument goes out under
     * the key client_id.
     */
    @SERVICE(funcNo = "1112")
    Flowable<JSONObject> reqAccountLogin(@Param("client_id") String clinetId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("password") String password, @Param("entrust_way") String entrustWay,  @Param("op_station")String opStation, @Param("access_token")String accessToken, @Param("add_account")String addAccount);

    /**
     * Binds another account to client_id with its password and access_token; unlike
     * reqAccountLogin it carries bind_type and no op_station.
     */
    @SERVICE(funcNo = "1104")
    Flowable<JSONObject> reqAddAccount(@Param("client_id") String clientId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("password") String password, @Param("access_token")String accessToken, @Param("bind_type") String bindType, @Param("entrust_way") String entrustWay);

    /**
     * Removal takes the account's acct_id rather than the acct_type and acct_value pair used by
     * the other account calls.
     */
    @SERVICE(funcNo = "1108")
    Flowable<JSONObject> reqRemoveAccount(@Param("client_id")String clientId, @Param("acct_id") String acctId);

    /**
     * The userId argument goes out under the key mobile, next to the new password and sms_log_id.
     */
    @SERVICE(funcNo = "1115")
    Flowable<BaseJsonbean> reqResetPassword(@Param("mobile")String userId, @Param("new_password") String password, @Param("sms_log_id") String smsLogId);

    /**
     * Checks auth_code for the given mobile and sms_type, with the result parsed into
     * CheckSmsResultBean.
     */
    @SERVICE(funcNo = "1111")
    Flowable<BaseResultBean<CheckSmsResultBean>> reqCheckSMS(@Param("mobile")String userId, @Param("sms_type") String smsType, @Param("auth_code")String authCode);

    /**
     * Two overloads share funcNo 1110; this one declares no send_channel field, the next one adds
     * it, so callers pick the overload to decide whether the channel is sent.
     */
    @SERVICE(funcNo = "1110")
    Flowable<BaseJsonbean> reqSendSMS(@Param("mobile") String userId, @Param("sms_type") String smsType);

    @SERVICE(funcNo = "1110")
    Flowable<BaseJsonbean> reqSendSMS(@Param("mobile") String userId, @Param("sms_type") String smsType, @Param("send_channel") String sendChannel);

    @SERVICE(funcNo = "1103")
    Flowable<BaseJsonbean> reqModifyUserinfo(@Param("client_id") String clientId, @ParamMap HashMap<String, String> param);

    /**
     * Sends the old and new password side by side for client_id; no sms_log_id is involved, unlike
     * reqResetPassword.
     */
    @SERVICE(funcNo = "1107")
    Flowable<BaseJsonbean> reqModifyPassword(@Param("client_id") String clientId, @Param("old_password") String oldPassword, @Param("new_password") String newPassword);

    /**
     * The loginType and loginAccount arguments go out as acct_type and acct_value, the same keys
     * reqAccountExists uses.
     */
    @SERVICE(funcNo = "1301")
    Flowable<JSONObject> reqUserinfo(@Param("acct_type")String loginType, @Param("acct_value")String loginAccount);

    /**
     * Here the keys are login_type and login_account, not the acct_type and acct_value pair used
     * by the account calls.
     */
    @SERVICE(funcNo = "1106")
    Flowable<JSONObject> reqLogin(@Param("login_type") String loginType, @Param("login_account") String loginAccount, @Param("password") String password);

    /**
     * The userId argument is sent as client_id, alongside the account pair, access_token and
     * entrust_way, with the reply parsed into UserIdentityInfo.
     */
    @SERVICE(funcNo = "1903")
    Flowable<BaseResultBean<UserIdentityInfo>> reqUserIdentityInfo(@Param("client_id")String userId, @Param("acct_type")String acctType
            , @Param("acct_value")String acctValue, @Param("access_token")String accessToken, @Param("entrust_way")String entrustWay);

    /**
     * Needs only acct_type and acct_value, with no client_id or token.
     */
    @SERVICE(funcNo = "1304")
    Flowable<BaseResultBean<AccountExistsBean>> reqAccountExists(@Param("acct_type") String acctType, @Param("acct_value") String acctValue);

    /**
     * Takes only device_number; oneKeyRegister sends a ticket field together with the same
     * device_number key.
     */
    @SERVICE(funcNo = "1071")
    Flowable<JSONObject> querySmsTicket(@Param("device_number") String deviceNumber);

    /**
     * Overloaded on funcNo 1070: this form adds corp_id and app_id, the next sends device_number
     * alone.
     */
    @SERVICE(funcNo = "1070")
    Flowable<JSONObject> queryOneKeyRegList(@Param("corp_id")String corpId, @Param("app_id")String appId, @Param("device_number")String deviceNumber);

    @SERVICE(funcNo = "1070")
    Flowable<JSONObject> queryOneKeyRegList(@Param("device_number")String deviceNumber);

    /**
     * The cert_code argument is sent under the key random_key, not cert_code.
     */
    @SERVICE(funcNo = "1072")
    Flowable<JSONObject> oneKeyRegister(@Param("device_number")String deviceNumber, @Param("random_key")String cert_code, @Param("ticket")String ticket);

    /**
     * 1060
     * 添加绑定
     */
    @SERVICE(funcNo = "1060")
    Flowable<JSONObject> reqAddIdentity(@Param("client_id")String clientId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("encrypt_data")String encrypt_data, @Param("feature_type")String feature_type, @Param("id_type")String id_type, @Param("id_code")String id_code, @Param("feature_pwd_mode")String feature_pwd_mode, @Param("password")String password);

    /**
     * 1060
     * 添加绑定(指纹登录)
     */
    @SERVICE(funcNo = "1060")
    Flowable<JSONObject> reqAddIdentityForFingerprint(@Param("client_id")String clientId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("encrypt_data")String encrypt_data, @Param("feature_type")String feature_type, @Param("feature_code")String feature_code, @Param("feature_pwd_mode")String feature_pwd_mode, @Param("password")String password);

    /**
     * 1061
     * 绑定检验
     */
    @SERVICE(funcNo = "1061")
    Flowable<JSONObject> reqCheckIdentity(@Param("client_id")String clientId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("encrypt_data") String encrypt_data, @Param("feature_type") String feature_type, @Param("id_type") String id_type, @Param("id_code") String id_code);

    /**
     * 1112
     * 验证登录
     */
    @SERVICE(funcNo = "1112")
    Flowable<JSONObject> reqCheckAccount(@Param("client_id") String clinetId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("entrust_way")String entrustWay, @Param("access_token")String accessToken, @Param("encrypt_data") String encrypt_data, @Param("feature_type") String feature_type, @Param("id_type") String id_type, @Param("login_mode") String login_mode);

    /**
     * 1112
     * 验证登录(指纹)
     */
    @SERVICE(funcNo = "1112")
    Flowable<JSONObject> reqCheckAccountForFingerprint(@Param("client_id") String clinetId, @Param("acct_type")String acctType, @Param("acct_value")String acctValue, @Param("entrust_way")String entrustWay, @Param("access_token")String accessToken, @Param("encrypt_data") String encrypt_data, @Param("feature_type") String feature_type, @Param("feature_code") String feature_code, @Param("login_mode") String login_mode);

    /**
     * 1062
     * 修改面容密码
     */
    @SERVICE(funcNo = "1062")
    Flowable<JSONObject> reqModifyFacePwd(@Param("client_id") String clientId, @Param("acct_type") String acctType, @Param("acct_value")String acctValue, @Param("encrypt_data")String encrypt_data, @Param("feature_type")String feature_type, @Param("password")String password);

    /**
     * 1063
     * 修改验证方式
     */
    @SERVICE(funcNo = "1063")
    Flowable<JSONObject> reqModifyFeatureType(@Param("client_id") String clientId, @Param("acct_type") String acctType, @Param("acct_value")String acctValue, @Param("encrypt_data")String encrypt_data, @Param("feature_type")String feature_type, @Param("feature_pwd_mode")String feature_pwd_mode);

    /**
     * 1016
     * 查询预开户条件
     */
    @SERVICE(funcNo = "1016")
    Flowable<BaseResultBean<PreConditionBean>> reqPreCondition(@Param("cust_code") String custCode, @Param("branch_no") String branchNo, @Param("op_station") String opStation);

    /**
     * Keys differ from argument names: loginType goes out as login_mode and userId as uid.
     */
    @SERVICE(funcNo = "1007")
    Flowable<JSONObject> reqCreateToken(@Param("merchant_id") String merchantId, @Param("device_number") String deviceNumber, @Param("login_mode") String loginType, @Param("uid") String userId);

    /**
     * The sign argument travels as encrypt_data and userId as client_id; get_logged_info is passed
     * through as given.
     */
    @SERVICE(funcNo = "1008")
    Flowable<JSONObject> reqCheckToken(@Param("device_number") String deviceNumber, @Param("client_id") String userId, @Param("encrypt_data") String sign, @Param("get_logged_info") String getLoggedInfor);

    /**
     * Here deviceNumber is sent as encrypt_data, not device_number, and userId as
     * rights_client_id.
     */
    @SERVICE(funcNo = "1003")
    Flowable<JSONObject> reqTempToken(@Param("merchant_id") String merchantId, @Param("encrypt_data") String deviceNumber, @Param("rights_client_id") String userId);

    /**
     * 查询用户是否设置了密码
     * @param mobile 手机号
     */
    @SERVICE(funcNo = "1317")
    Flowable<BaseResultBean<SetPasswordStatus>> reqCheckHasSetPassword(@Param("mobile") String mobile);

    /**
     * 设置登录密码（手机号登录后尚未设置密码时），短信类型为4的校验日志id随请求送出
     * @param mobile 手机号
     * @param sms_log_id 短信日志id
     * @param password 登录密码
     */
    @SERVICE(funcNo = "1316")
    Flowable<BaseJsonbean> reqSetPassword(@Param("mobile") String mobile, @Param("sms_log_id") String sms_log_id, @Param("password") String password);

    /**
     * 激活
     * @param mobile 手机号
     * @param sms_log_id 短信日志id
     */
    @SERVICE(funcNo = "1315")
    Flowable<JSONObject> reqActive(@Param("mobile") String mobile, @Param("sms_log_id") String sms_log_id);
}
