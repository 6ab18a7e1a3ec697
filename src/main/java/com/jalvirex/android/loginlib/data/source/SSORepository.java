/*
 * Exposes one process-wide SSOSource whose every method forwards its arguments unchanged to a
 * single backing source and returns that source's Flowable or result as is. The backing source is
 * picked once, in the private constructor, from the protocol type in TKLogin's options. The nested
 * Holder class creates the instance the first time getInstance is called. No state beyond that one
 * reference is kept, so the behaviour, threading and error handling of each call come from the
 * backing source.
 */
package com.jalvirex.android.loginlib.data.source;

import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.bean.SetPasswordStatus;
import com.jalvirex.android.loginlib.data.bean.UserIdentityInfo;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SSORepository implements SSOSource {


    /**
     * Set at most once, in the constructor, and never reassigned. It is a LoginStandardRepository
     * when the configured protocol type is ProtocolType.SOCKET and stays null otherwise.
     */
    private SSOSource mRepository;

    /**
     * Private so that Holder is the only creator. TKLogin's options are read here, at construction
     * time, so they must be configured before the first getInstance call. Changing the protocol
     * type afterwards does not affect the instance already built.
     */
    private SSORepository() {
        // only the socket protocol has a data source implementation
        if(TKLogin
                .getInstance()
                .getOptions()
                .getProtocolType() == ProtocolType.SOCKET){
            mRepository = new LoginStandardRepository();
        }
    }

    /**
     * The first call loads Holder, whose static initializer runs the constructor exactly once. The
     * JVM's class initialization rules make this lazy and prevent duplicate construction across
     * threads without explicit locking.
     */
    public static SSORepository getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Like every method below, this adds no validation, caching or error mapping. Null or empty
     * arguments reach the backing source exactly as given, and any failure comes from it, either
     * thrown at call time or emitted through the returned Flowable.
     */
    @Override
    public Flowable<JSONObject> simpleActive(String mobile, String smsLogId) {
        return mRepository.simpleActive(mobile, smsLogId);
    }

    @Override
    public Flowable<JSONObject> active(String mobile, String smsLogId, boolean isFirst) {
        return mRepository.active(mobile, smsLogId, isFirst);
    }

    @Override
    public Flowable<BaseJsonbean> setPassword(String mobile, String smsLogId, String password) {
        return mRepository.setPassword(mobile, smsLogId, password);
    }

    @Override
    public Flowable<JSONObject> phoneLoginWithPassword(String loginType, String loginAccount, String password) {
        return mRepository.phoneLoginWithPassword(loginType, loginAccount, password);
    }

    @Override
    public Flowable<JSONObject> createToken() {
        return mRepository.createToken();
    }

    @Override
    public Flowable<JSONObject> autoLogin() {
        return mRepository.autoLogin();
    }

    /**
     * The two sendSMS overloads are forwarded separately. This one supplies no send channel of its
     * own, leaving any default to the backing source's two-argument version.
     */
    @Override
    public Flowable<BaseJsonbean> sendSMS(String phone, String smsType) {
        return mRepository.sendSMS(phone, smsType);
    }

    @Override
    public Flowable<BaseJsonbean> sendSMS(String phone, String smsType, String sendChannel) {
        return mRepository.sendSMS(phone, smsType, sendChannel);
    }

    @Override
    public Flowable<CheckSmsResultBean> checkSMS(String phone, String smsType, String ticket) {
        return mRepository.checkSMS(phone, smsType, ticket);
    }

    @Override
    public Flowable<BaseJsonbean> resetPassword(String phoneNo, String newPassword, String smsLogId) {
        return mRepository.resetPassword(phoneNo, newPassword, smsLogId);
    }

    @Override
    public Flowable<JSONObject> accountLoginNew(String account, final String password, String acctType) {
        return mRepository.accountLoginNew(account, password, acctType);
    }

    /**
     * accountInfo is handed on as the same JSONObject reference, together with the account,
     * password and account type.
     */
    @Override
    public Flowable<JSONObject> ssoAccountLoginNew(JSONObject accountInfo, final String account, final String
        password, String acctType) {
        return mRepository.ssoAccountLoginNew(accountInfo, account, password, acctType);
    }

    @Override
    public Flowable<JSONObject> accountLogin(String account, String password, String acctType) {
        return mRepository.accountLogin(account, password, acctType);
    }

    @Override
    public Flowable<JSONObject> rebuildToken(String moduleName) {
        return mRepository.rebuildToken(moduleName);
    }

    @Override
    public Flowable<BaseJsonbean> modifyPassword(String oldPassword, String newPassword) {
        return mRepository.modifyPassword(oldPassword, newPassword);
    }

    @Override
    public Flowable<JSONObject> checkPassword(String password) {
        return mRepository.checkPassword(password);
    }

    /**
     * The map object itself is passed on, not a copy of its entries made here.
     */
    @Override
    public Flowable<JSONObject> modifyUserInfo(HashMap<String, String> userInfo) {
        return mRepository.modifyUserInfo(userInfo);
    }

    @Override
    public Flowable<JSONObject> queryMobileUserInfo() {
        return mRepository.queryMobileUserInfo();
    }

    @Override
    public Flowable<String> queryPreCondition(String custCode, String branchNo, String opStation, String accountType) {
        return mRepository.queryPreCondition(custCode, branchNo, opStation, accountType);
    }

    @Override
    public Flowable<Boolean> isAccountExists(String acctType, String acctValue) {
        return mRepository.isAccountExists(acctType, acctValue);
    }

    @Override
    public Flowable<String> addAccount(String acctType, String acctValue, String password, String bindType) {
        return mRepository.addAccount(acctType, acctValue, password, bindType);
    }

    @Override
    public Flowable<List<AccountStatusBean>> queryAccountList(String acctType, String bindType) {
        return mRepository.queryAccountList(acctType, bindType);
    }

    @Override
    public Flowable<Boolean> removeAccount(String acctType, String acctValue, String acctId, String bindType) {
        return mRepository.removeAccount(acctType, acctValue, acctId, bindType);
    }

    @Override
    public Flowable<SetPasswordStatus> checkHasSetPassword(String mobile) {
        return mRepository.checkHasSetPassword(mobile);
    }

    @Override
    public Flowable<JSONObject> queryCheckToken() {
        return mRepository.queryCheckToken();
    }

    /**
     * This method and cancelCheckTokenValid return nothing, so their effect is whatever the
     * backing source does during the call. There is no Flowable for the caller to subscribe to or
     * dispose.
     */
    @Override
    public void refreshCheckTokenValid() {
        mRepository.refreshCheckTokenValid();
    }

    @Override
    public void cancelCheckTokenValid() {
        mRepository.cancelCheckTokenValid();
    }

    @Override
    public Flowable<JSONObject> checkAccountWithPassword(String accountType, String acctType, String account, String
        password) {
        return mRepository.checkAccountWithPassword(accountType, acctType, account, password);
    }

    @Override
    public Flowable<UserIdentityInfo> queryUserIdentityInfo(String acctType, String acctValue) {
        return mRepository.queryUserIdentityInfo(acctType, acctValue);
    }

    @Override
    public Flowable<JSONObject> addIdentity(String acctType, String acctValue, String featureType, String
        idType, String idCode, String featurePwdMode, String password) {
        return mRepository.addIdentity(acctType, acctValue, featureType, idType, idCode, featurePwdMode, password);
    }

    /**
     * Fingerprint variant of addIdentity: a feature code takes the place of the document type and
     * number pair. The arguments are forwarded in declaration order.
     */
    @Override
    public Flowable<JSONObject> addIdentityForFingerprint(String acctType, String acctValue, String featureType, String
        fratureCode, String featurePwdMode, String password) {
        return mRepository.addIdentityForFingerprint(acctType, acctValue, featureType, fratureCode, featurePwdMode,
            password);
    }

    @Override
    public Flowable<JSONObject> checkIdentity(String acctType, String acctValue, String featureType, String
        idType, String idCode) {
        return mRepository.checkIdentity(acctType, acctValue, featureType, idType, idCode);
    }

    @Override
    public Flowable<JSONObject> identityVerify(String accountType, String acctType, String acctValue, String
        featureType, String idType, String loginMode) {
        return mRepository.identityVerify(accountType, acctType, acctValue, featureType, idType, loginMode);
    }

    /**
     * Fingerprint counterpart of identityVerify, taking a feature code where identityVerify takes
     * a document type.
     */
    @Override
    public Flowable<JSONObject> identityVerifyForFingerprint(String accountType, String acctType, String
        acctValue, String featureType, String featureCode, String loginMode) {
        return mRepository.identityVerifyForFingerprint(accountType, acctType, acctValue, featureType,
            featureCode, loginMode);
    }

    @Override
    public Flowable<JSONObject> modifyFeaturePwdMode(String acctType, String acctValue, String featureType, String
        featurePwdMode) {
        return mRepository.modifyFeaturePwdMode(acctType, acctValue, featureType, featurePwdMode);
    }

    @Override
    public Flowable<JSONObject> modifyFacePwd(String acctType, String acctValue, String featureType, String
        password) {
        return mRepository.modifyFacePwd(acctType, acctValue, featureType, password);
    }

    /**
     * The one-key registration calls are independent forwards. Nothing here carries the device id,
     * random key or ticket from queryOneKeyRegList or querySmsTicket into oneKeyRegister, so the
     * caller must pass them on itself.
     */
    @Override
    public Flowable<JSONObject> queryOneKeyRegList(String deviceId) {
        return mRepository.queryOneKeyRegList(deviceId);
    }

    @Override
    public Flowable<JSONObject> querySmsTicket(String deviceId) {
        return mRepository.querySmsTicket(deviceId);
    }

    @Override
    public Flowable<JSONObject> oneKeyRegister(String deviceId, String randomKey, String ticket) {
        return mRepository.oneKeyRegister(deviceId, randomKey, ticket);
    }

    @Override
    public Flowable<JSONObject> oneKeyRegisterAfterLogin() {
        return mRepository.oneKeyRegisterAfterLogin();
    }

    @Override
    public Flowable<JSONObject> selectPhoneNumLogin(String phoneNum) {
        return mRepository.selectPhoneNumLogin(phoneNum);
    }

    /**
     * Keeps the instance in a static final field, so it is built when Holder is first touched,
     * which only getInstance does.
     */
    private static class Holder {
        private static final SSORepository INSTANCE = new SSORepository();
    }
}
