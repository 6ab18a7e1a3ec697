package com.jalvirex.android.loginlib.data.source;

import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.bean.SetPasswordStatus;
import com.jalvirex.android.loginlib.data.bean.UserIdentityInfo;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Contract for the login and account operations. Most methods return a Flowable that carries the
 * service reply: a JSONObject, a BaseJsonbean, or a typed bean for SMS checks, account lists,
 * password status and identity info. refreshCheckTokenValid and cancelCheckTokenValid return
 * nothing and take effect when called. Several methods take both accountType and acctType as
 * separate String parameters, and since all parameters are Strings, the compiler cannot catch a
 * swapped order. sendSMS is overloaded with an optional sendChannel, and implementations must
 * serve both forms. SSORepository implements this interface by forwarding each call unchanged, so
 * every new method added here needs a matching forwarder there.
 */
public interface SSOSource {

    /**
     * 简单激活
     * @param mobile
     * @param smsLogId
     */
    public Flowable<JSONObject> simpleActive(String mobile, String smsLogId) ;

    /**
     * 用户激活
     * @param mobile
     * @param smsLogId
     * @param isFirst  是否首次登录
     */
    public Flowable<JSONObject> active(String mobile,String smsLogId,boolean isFirst) ;

    /**
     * 设置密码
     * @param mobile
     * @param smsLogId
     * @param password
     */
    public Flowable<BaseJsonbean> setPassword(String mobile,String smsLogId,String password);

    /**
     * 手机号密码登录
     * @param loginType
     * @param loginAccount
     * @param password
     */
    public Flowable<JSONObject> phoneLoginWithPassword(String loginType,String loginAccount, String password) ;

    /**
     * 获取token
     */
    public Flowable<JSONObject> createToken() ;

    /**
     * 自动登录
     */
    public Flowable<JSONObject> autoLogin()  ;

   /**
     * 发送短信
     *
     * @param phone 手机号
     * @param smsType       短信类型
     */
    public Flowable<BaseJsonbean> sendSMS(String phone, String smsType) ;

    /**
     * 发送短信
     * @param phone
     * @param smsType
     * @param sendChannel
     */
    public Flowable<BaseJsonbean> sendSMS(String phone, String smsType, String sendChannel)  ;
    /**
    * 校验短信
    * @param phone
    * @param smsType
    * @param ticket
    */
    public Flowable<CheckSmsResultBean> checkSMS(String phone, String smsType,String ticket) ;
    /**
     * 重置密码
     * @param phoneNo
     * @param newPassword
     * @param smsLogId
     */
    public Flowable<BaseJsonbean> resetPassword(String phoneNo, String newPassword, String smsLogId) ;

    /**
     * 登录
     * @param account
     * @param password
     * @param acctType
     */
    public Flowable<JSONObject> accountLoginNew(String account, String password, String acctType);
    /**
     * 单点登录
     * @param accountInfo
     * @param account
     * @param password
     * @param acctType
     */
    public Flowable<JSONObject> ssoAccountLoginNew(JSONObject accountInfo,String account,String password,String acctType);

    /**
     * 登录
     * @param account
     * @param password
     * @param acctType
     */
    public Flowable<JSONObject> accountLogin(String account,String password,String acctType);

    /**
     * 重置token
     * @param moduleName
     */
    public Flowable<JSONObject> rebuildToken(String moduleName);

    /**
     * 修改密码
     * @param oldPassword
     * @param newPassword
     */
    public Flowable<BaseJsonbean> modifyPassword(String oldPassword,String newPassword);

    /**
     * 校验用户密码
     * @param password
     */
    public Flowable<JSONObject> checkPassword(String password);
    /**
     * 修改用户基本信息
     *
     * @param userInfo    用户信息
     */
    public Flowable<JSONObject> modifyUserInfo(HashMap<String, String> userInfo) ;

    /**
     *  查询用户基本信息
     */
    public Flowable<JSONObject> queryMobileUserInfo() ;

    /**
     * 账号开户前置条件查询
     *
     * @param custCode     客户代码
     * @param branchNo     营业部代码
     * @param opStation    站点信息
     * @param accountType  账户类型
     */
    public Flowable<String> queryPreCondition(String custCode, String branchNo, String opStation, String accountType) ;

    /**
         * 检查账号是否存在
         * @param acctType
         * @param acctValue
         * @return
         */
    public Flowable<Boolean> isAccountExists(final String acctType,final String acctValue);

    /**
     * 添加二次登录账号
     *
     * @param acctType  账号类型
     * @param acctValue 账号
     * @param password 密码
     * @param bindType  绑定类型
     */
    public Flowable<String> addAccount(String acctType, String acctValue,String password,String bindType);

    /**
     * 查询绑定账号列表
     *
     * @param acctType     账号类型
     * @param bindType     绑定类型
     */
    public Flowable<List<AccountStatusBean>> queryAccountList(String acctType, String bindType);

    /**
     * 删除绑定账号
     *
     * @param acctType     账户类型
     * @param acctValue 账户值
     * @param acctId  账户编号
     * @param bindType      绑定类型
     */
    public Flowable<Boolean> removeAccount(String acctType, String acctValue,String acctId ,String bindType);

    /**
     * 判断该手机号是否已设置密码
     * @param mobile
     */
    public Flowable<SetPasswordStatus> checkHasSetPassword(String mobile);

    /**
     * 查询原生token的有效期
     */
    public Flowable<JSONObject> queryCheckToken() ;

    /**
     *开启token有效性检测机制
     */
    public void refreshCheckTokenValid();

    /**
     * 解除token有效性检测机制
     */
    public void cancelCheckTokenValid();

    /**
     * 校验账号密码
     * @param accountType  账户类型
     * @param acctType  账号类型
     * @param account  账号
     * @param password  密码
     */
    public Flowable<JSONObject> checkAccountWithPassword(String accountType, String acctType, String account, String
        password);


    /**
     * 查询用户生物特征信息
     */
    public Flowable<UserIdentityInfo> queryUserIdentityInfo(String acctType,String acctValue);

    /**
     * 用户添加身份信息
     * @param acctType  账号类型
     * @param acctValue  账号
     * @param featureType  特征值类型
     * @param idType  证件类型
     * @param idCode  证件号码
     * @param featurePwdMode  特征密码模式
     * @param password   密码
     */
    public Flowable<JSONObject> addIdentity(String acctType, String acctValue, String featureType, String
        idType, String idCode, String featurePwdMode, String password);

    /**
     * 用户添加指纹信息
     * @param acctType  账号类型
     * @param acctValue  账号
     * @param featureType  特征值类型
     * @param featureCode  特征值编码
     * @param featurePwdMode  特征密码模式
     * @param password   密码
     */
    public Flowable<JSONObject> addIdentityForFingerprint(String acctType, String acctValue, String
        featureType, String featureCode, String featurePwdMode, String password);

    /**
     * 身份验证
     * @param acctType  账号类型
     * @param acctValue  账号
     * @param featureType  特征值类型
     * @param idType  证件类型
     * @param idCode  证件号码
     */
    public Flowable<JSONObject> checkIdentity(String acctType, String acctValue, String featureType, String
        idType, String idCode);

    /**
     * 身份或者人脸验证
     * @param accountType  账户类型
     * @param acctType  账号类型
     * @param acctValue  账号
     * @param featureType  特征值类型
     * @param idType  证件类型
     * @param loginMode  登录模式
     */
    public Flowable<JSONObject> identityVerify(String accountType, String acctType, String acctValue, String
        featureType, String idType, String loginMode);

    /**
     * 指纹识别
     * @param accountType  账户类型
     * @param acctType  账号类型
     * @param acctValue  账号
     * @param featureType  特征值类型
     * @param featureCode  特征值编码
     * @param loginMode  登录模式
     */
    public Flowable<JSONObject> identityVerifyForFingerprint(String accountType, String acctType, String
        acctValue, String featureType, String featureCode, String loginMode);

    /**
     * 修改生物特征密码模式
     * @param acctType  账号类型
     * @param acctValue  账号
     * @param featureType  特征值类型
     * @param featurePwdMode  特征密码模式
     */
    public Flowable<JSONObject> modifyFeaturePwdMode(String acctType, String acctValue, String featureType, String
        featurePwdMode);

    /**
     * 修改人脸密码
     * @param acctType  账号类型
     * @param acctValue  账号
     * @param featureType  特征值类型
     * @param password  密码
     */
    public Flowable<JSONObject> modifyFacePwd(String acctType, String acctValue, String featureType, String
        password);

    /**
     * 一键注册列表查询
     * @param deviceId 设备id
     */
    public Flowable<JSONObject> queryOneKeyRegList(String deviceId);

    /**
     * 一键注册查询短信ticket
     * @param deviceId 设备id
     */
    public Flowable<JSONObject> querySmsTicket(String deviceId);

    /**
     * 一键注册
     * @param deviceId 设备id
     * @param randomKey 随机字符串
     * @param ticket 短信ticket
     */
    public Flowable<JSONObject> oneKeyRegister(String deviceId, String randomKey, String ticket);

    /**
     * 用户登录后调用一键注册
     *
     */
    public Flowable<JSONObject> oneKeyRegisterAfterLogin();

    /**
     * 选择手机号登录
     * @param phoneNum 手机号
     */
    public Flowable<JSONObject> selectPhoneNumLogin(String phoneNum);
}
