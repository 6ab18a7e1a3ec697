/*
 * Builds the login flows of a single-sign-on client as RxJava Flowable pipelines over LoginApi
 * requests, most of them subscribing on the io scheduler and delivering on the Android main
 * thread. checkRequestStatus checks each response's error_no and parseResult takes its first
 * "results" row; a failure in either is raised as NetResultErrorException. Phone flows run a
 * request, hand the client id and password flag to the ILoginService, create a token, refresh the
 * bound-account list and then call the service's after-login hook. Account flows chain a trade
 * login from LoginTradeRepository with an SSO account login and record the SSO outcome in a
 * LoginStatus. Shared state is read from TKLoginManager's cornerstone info (client id, access
 * token, encrypted data), and the only mutable field, mCheckTokenDisposable, holds the periodic
 * token-check loop started by refreshCheckTokenValid and stopped by cancelCheckTokenValid.
 */
package com.jalvirex.android.loginlib.data.source;

import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.RSAUtil;
import com.jalvirex.android.loginlib.Constant;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.TKLoginSettingManager;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.LoginFlags;
import com.jalvirex.android.loginlib.data.api.LoginApi;
import com.jalvirex.android.loginlib.data.bean.AccountExistsBean;
import com.jalvirex.android.loginlib.data.bean.AccountInfoBean;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.CheckSmsResultBean;
import com.jalvirex.android.loginlib.data.bean.CornerstoneInfo;
import com.jalvirex.android.loginlib.data.bean.SetPasswordStatus;
import com.jalvirex.android.loginlib.data.bean.UpdateAccountInfoEvent;
import com.jalvirex.android.loginlib.data.bean.UserIdentityInfo;
import com.jalvirex.android.loginlib.data.exception.SSOLoginFailedException;
import com.jalvirex.android.loginlib.data.factory.SSONetworkFactory;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.service.ILoginService;
import com.jalvirex.android.loginlib.data.service.StandardLoginServiceImpl;
import com.jalvirex.android.loginlib.extra.trade.data.source.LoginTradeRepository;
import com.jalvirex.android.loginlib.util.LoginUtil;
import com.jalvirex.android.loginlib.util.TKAppFrontBackHelper;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.framework.support.sim.SimCardPhoneNumUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONArray;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * Several methods do work when called rather than when subscribed. setPassword releases the stored
 * SMS log id, modifyFeaturePwdMode clears a fingerprint preference, and the account-login builders
 * read the client id, token and options up front, so callers should build these flowables just
 * before subscribing.
 */
public class LoginStandardRepository implements SSOSource {

    /**
     * Proxy created by NetWorkBuilder from the LoginApi interface with SSONetworkFactory; the
     * class's own requests go through it, while trade logins go through a new LoginTradeRepository
     * each time.
     */
    private final LoginApi mApi;
    /**
     * Receives the side effects of the flows: before and after phone login, token saving,
     * user-info storage, SMS log ids, password-status updates and trade-login notifications.
     */
    private final ILoginService mService;
    /**
     * Subscription of the token-check polling loop. refreshCheckTokenValid replaces it after
     * cancelling the previous one; cancelCheckTokenValid or the loop itself disposes it. It stays
     * null until the first loop starts.
     */
    private Disposable mCheckTokenDisposable;

    /**
     * Package-private, so only classes in this package can construct the repository; both
     * collaborators are created here and never reassigned.
     */
    LoginStandardRepository() {
        //初始化网络工具
        mApi = new NetWorkBuilder().setNetFactory(new SSONetworkFactory()).create(LoginApi.class);
        mService = new StandardLoginServiceImpl();
    }

    /**
     * Forwards the raw response without parseResult, so a non-zero error_no reaches the subscriber
     * as a normal item rather than as an error.
     */
    @Override
    public Flowable<JSONObject> queryOneKeyRegList(String mobile) {
        return mApi.queryOneKeyRegList(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) {
                    }
                });
    }

    /**
     * Unlike queryOneKeyRegList, maps the response through parseResult. The subscriber gets the
     * first results row, and a non-zero error_no or empty results arrive as
     * NetResultErrorException.
     */
    @Override
    public Flowable<JSONObject> querySmsTicket(String mobile) {
        return mApi.querySmsTicket(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        return parseResult(jsonObject);
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {

                    }
                });
    }

    /**
     * Registers through the one-key flow and passes the new client id and password flag to the
     * service; the mobile given to doBeforPhoneLogin is an empty string here.
     */
    @Override
    public Flowable<JSONObject> oneKeyRegister(String mobile, String verifyCode, String ticket) {
        return mApi.oneKeyRegister(mobile, verifyCode, ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        // Passing false skips checkRequestStatus, so a response with a non-zero
                        // error_no still succeeds if it carries a first results row; only a
                        // missing row raises -1024002.
                        return parseResult(jsonObject, false);
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // can_set_pwd defaults to "0", so an absent field means no password may be
                        // set; only the exact string "1" makes the flag true.
                        String canSetPwd = jsonObject.optString("can_set_pwd", "0");
                        String clientId = jsonObject.optString("client_id", "");
                        mService.doBeforPhoneLogin("", clientId, "1".equals(canSetPwd));
                    }
                });
    }

    /**
     * Finishes a one-key registration: fetches user info for the stored client id, prepares the
     * phone login, creates a token, refreshes the account list and runs the after-login hook. Each
     * nested step passes the user-info row through unchanged.
     */
    @Override
    public Flowable<JSONObject> oneKeyRegisterAfterLogin() {
        // The client id is read when this method is called, not when the flowable is subscribed,
        // so it must already be in the cornerstone info at that moment.
        return mApi.reqUserinfo("101", TKLoginManager.getInstance().getCornerstoneInfo().getClient_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        return parseResult(jsonObject);
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        // The mobile comes from the user-info row, empty when absent, and is bound
                        // to the SIM card before doBeforPhoneLogin records it.
                        String mobile = result.optString("mobile", "");
                        String clientId = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
                        boolean isCanSetPwd = TKLoginManager.getInstance().getCornerstoneInfo().isCan_set_pwd();
                        SimCardPhoneNumUtil.bindingPhoneNumSimCardId(mobile);
                        mService.doBeforPhoneLogin(mobile, clientId, isCanSetPwd);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        // createToken(JSONObject) emits this user-info row again instead of the
                        // token result, so the relation step and subscriber still see the row.
                        return createToken(jsonObject);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return getRelationFlowable(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(new Consumer<JSONObject>() {
                    // The observeOn just above brings delivery back to the main thread after the
                    // nested token and relation flowables, so this doAfterNext and the subscriber
                    // run there.
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // doAfterNext runs after the subscriber has received the item. The mobile
                        // and flag are read again from the cornerstone info here rather than
                        // reusing values captured in the earlier doOnNext.
                        String mobile = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();
                        boolean isCanSetPwd = TKLoginManager.getInstance().getCornerstoneInfo().isCan_set_pwd();
                        mService.doAfterPhoneLogin(mobile, isCanSetPwd, false);
                    }
                });
    }

    /**
     * Logs in with a number the caller already chose and sends no verification request. The
     * pipeline starts from an empty JSONObject, so the first network request is the token
     * creation, and the subscriber receives that empty object.
     */
    @Override
    public Flowable<JSONObject> selectPhoneNumLogin(String phoneNum) {
        return Flowable.just(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        // The chosen number is paired with the client id and password flag already
                        // held in the cornerstone info.
                        String mobile = phoneNum;
                        String clientId = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
                        boolean isCanSetPwd = TKLoginManager.getInstance().getCornerstoneInfo().isCan_set_pwd();
                        //手机号登录之前业务数据新增或替换
                        mService.doBeforPhoneLogin(mobile, clientId, isCanSetPwd);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return createToken(jsonObject);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return getRelationFlowable(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        String mobile = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();
                        boolean isCanSetPwd = TKLoginManager.getInstance().getCornerstoneInfo().isCan_set_pwd();
                        //手机号登录之后相关操作
                        mService.doAfterPhoneLogin(mobile, isCanSetPwd, false);
                    }
                });
    }

    /**
     * Activates a phone with an SMS log id and creates a token. It does not do the relation
     * refresh or after-login hook that active performs. Every step before the final observeOn runs
     * on the thread the activation response arrives on, not on the main thread.
     */
    @Override
    public Flowable<JSONObject> simpleActive(final String mobile, String smsLogId) {
        return mApi.reqActive(mobile, smsLogId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // Parsing here only checks the response: doOnNext forwards the raw object,
                        // so the flatMap below receives the whole response, not its first row. A
                        // non-zero error_no or an empty result ends the flow.
                        JSONObject result = parseResult(jsonObject);
                        String clientId = result.optString("client_id");
                        int canSetPwd = result.optInt("can_set_pwd");
                        mService.doBeforPhoneLogin(mobile, clientId, 1 == canSetPwd);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        // Reads the id from the cornerstone info after doBeforPhoneLogin has run,
                        // not from the response. A null or empty id fails the flow with -1024001
                        // instead of creating a token.
                        String clientId = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
                        if (clientId == null || "".equals(clientId)) {
                            // An exception thrown inside the create callback is delivered to the
                            // subscriber as onError, so this flowable fails as soon as it is
                            // subscribed.
                            return Flowable.create(new FlowableOnSubscribe<JSONObject>() {
                                @Override
                                public void subscribe(FlowableEmitter<JSONObject> e) throws Exception {
                                    throw new NetResultErrorException("未获取到clientId，请检查是否登录", -1024001);
                                }
                            }, BackpressureStrategy.BUFFER);
                        }
                        return createToken(jsonObject);//此处修改时，要注意对象的传递问题
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Full activation login: activate, record client id and flag, require a client id, create a
     * token, refresh relations, then call doAfterPhoneLogin with isFirst on the main thread.
     */
    @Override
    public Flowable<JSONObject> active(final String mobile, String smsLogId, final boolean isFirst) {
        return mApi.reqActive(mobile, smsLogId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        JSONObject result = parseResult(jsonObject);
                        String clientId = result.optString("client_id");
                        int canSetPwd = result.optInt("can_set_pwd");
                        mService.doBeforPhoneLogin(mobile, clientId, 1 == canSetPwd);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        String clientId = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
                        if (clientId == null || "".equals(clientId)) {
                            return Flowable.create(new FlowableOnSubscribe<JSONObject>() {
                                @Override
                                public void subscribe(FlowableEmitter<JSONObject> e) throws Exception {
                                    throw new NetResultErrorException("未获取到clientId，请检查是否登录", -1024001);
                                }
                            }, BackpressureStrategy.BUFFER);
                        }
                        return createToken(jsonObject);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return getRelationFlowable(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // This works because createToken(JSONObject) and getRelationFlowable both
                        // pass the raw activation response through, so it can be parsed again for
                        // can_set_pwd. optInt yields 0 when the field is missing, which makes the
                        // flag false.
                        int canSetPwd = parseResult(jsonObject).optInt("can_set_pwd");
                        mService.doAfterPhoneLogin(mobile, 1 == canSetPwd, isFirst);
                    }
                });
    }

    @Override
    public Flowable<BaseJsonbean> setPassword(final String mobile, String smsLogId, String password) {
        // A null smsLogId falls back to the id the service holds for SMS type "4".
        if (smsLogId == null) {
            smsLogId = mService.getLastSmsLogId("4");
        }
        // The stored id for type "4" is released at call time in every case, before the request is
        // subscribed and whether or not it later succeeds.
        mService.releaseLastSmsLogId("4");
        return mApi.reqSetPassword(mobile, smsLogId, password)
                .flatMap(new Function<BaseJsonbean, Flowable<BaseJsonbean>>() {
                    @Override
                    public Flowable<BaseJsonbean> apply(final BaseJsonbean baseJsonbean) throws Exception {
                        // Waits for checkHasSetPassword, whose mapper updates the service's
                        // password flag, then emits the original response whether that query
                        // succeeds or fails. The status refresh therefore cannot make setPassword
                        // fail.
                        return Flowable.create(new FlowableOnSubscribe<BaseJsonbean>() {
                            @Override
                            public void subscribe(final FlowableEmitter<BaseJsonbean> emitter) throws Exception {
                                checkHasSetPassword(mobile)
                                        .subscribe(new SSODisposableSubscriber<SetPasswordStatus>() {
                                            @Override
                                            public void onFailed(NetResultErrorException e) {
                                                emitter.onNext(baseJsonbean);
                                                emitter.onComplete();
                                            }

                                            @Override
                                            public void onNext(SetPasswordStatus setPasswordStatus) {
                                                emitter.onNext(baseJsonbean);
                                                emitter.onComplete();
                                            }
                                        });

                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Password login for a phone account. The first row's client id and user info go to the
     * service, then token creation, the relation refresh and the after-login hook follow as in the
     * other phone flows.
     */
    @Override
    public Flowable<JSONObject> phoneLoginWithPassword(String accountType, final String loginAccount, String password) {
        return mApi.reqLogin(accountType, loginAccount, password)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        JSONObject result = parseResult(jsonObject);
                        String clientId = result.optString("client_id");
                        // The password flag is passed as false here, and again to
                        // doAfterPhoneLogin below, whatever the server returned.
                        mService.doBeforPhoneLogin(loginAccount, clientId, false);
                        mService.saveMobileUserInfo(result);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return createToken(jsonObject);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return getRelationFlowable(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // Uses loginAccount from the arguments rather than the mobile in the
                        // cornerstone info.
                        mService.doAfterPhoneLogin(loginAccount, false, false);
                    }
                });
    }

    /**
     * token创建过程
     */
    @Override
    public Flowable<JSONObject> createToken() {
        //clientId没有的情况下，通过重新激活获取
        String clientId = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        // Creates the access token for the stored client id, then logs back into each trade
        // account of types A, B and C that has saved credentials, and emits the token result row.
        // When the client id is empty, it instead reactivates the active phone through the
        // repository's simpleActive; that flowable emits the activation response, not a token row.
        if (TextUtils.isEmpty(clientId)) {
            String phone = TKLogin.getInstance().getActivePhone();
            Log.d("创建token-重新自动激活，手机号:" + phone);
            // Only a phone of exactly 11 characters triggers reactivation; otherwise the token
            // request below is sent with the empty client id.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                return TKLogin.getInstance().getRepository().simpleActive(phone, "system");
            }
        }

        // The client id is read when createToken() is called, so a later change to the cornerstone
        // info does not reach this request or the account logins below.
        return mApi.reqCreateToken("sso", LoginUtil.getDeviceId(), "0", clientId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // Parsed here so that doAfterCreateToken gets the first row before the
                        // later steps run. The map that follows parses again because doOnNext
                        // forwards the raw response.
                        final JSONObject result = parseResult(jsonObject);
                        //保存token
                        mService.doAfterCreateToken(result);
                    }
                })
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        return parseResult(jsonObject);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(final JSONObject result) throws Exception {
                        // An empty or missing access_token fails the whole token flow with
                        // -1024004, even when error_no was 0.
                        String token = result.optString("access_token");
                        if (token == null || "".equals(token)) {
                            throw new NetResultErrorException("未获取到access_token", -1024004);
                        }
                        String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
                        String opStation = TKLogin.getInstance().getOptions().getOpStation();
                        String multipleFlag = TKLogin.getInstance().getOptions().getTradeOption().getMultipleTradeLoginFlag();

                        // With the multiple-login flag "true", the saved type-A record is used
                        // whenever it has a cust_code, without checking isLogin, and the cust_code
                        // is sent as the account. Otherwise isLogin must pass and acct_value is
                        // sent.
                        if ("true".equals(multipleFlag)) {
                            //检查是否存在账号的登录信息
                            AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + "A", "trade");
                            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getCust_code())) {
                                String account = loginInfo.getCust_code();
                                String password = loginInfo.getPassword();
                                String accountType = loginInfo.getAcct_type();
                                // The account login's own response is dropped and the token row
                                // emitted again. A failed account login, raised by
                                // getSSOAccountLogin as SSOLoginFailedException, fails the whole
                                // createToken flow.
                                return getSSOAccountLogin(account, password, accountType, clientId, token, entrustWay, opStation, new LoginStatus())
                                        .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                                            @Override
                                            public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                                                return Flowable.just(result);
                                            }
                                        });
                            }
                        } else {
                            //检查是否存在账号的登录信息
                            if (TKLogin.getInstance().isLogin("1", "A", "trade")) {
                                AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + "A", "trade");
                                if (loginInfo != null) {
                                    //存在账号登录信息的情况下，先执行账号登录
                                    String account = loginInfo.getAcct_value();
                                    String password = loginInfo.getPassword();
                                    String accountType = loginInfo.getAcct_type();
                                    return getSSOAccountLogin(account, password, accountType, clientId, token, entrustWay, opStation, new LoginStatus())
                                            .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                                                @Override
                                                public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                                                    return Flowable.just(result);
                                                }
                                            });
                                }
                            }
                        }
                        return Flowable.just(result);
                    }

                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    // Same step for type B. It always uses acct_value and requires isLogin,
                    // whatever the multiple-login flag says.
                    @Override
                    public Flowable<JSONObject> apply(final JSONObject result) throws Exception {
                        //检查是否存在账号的登录信息
                        String token = result.optString("access_token");
                        if (token == null || "".equals(token)) {
                            throw new NetResultErrorException("未获取到access_token", -1024004);
                        }
                        String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
                        String opStation = TKLogin.getInstance().getOptions().getOpStation();
                        if (TKLogin.getInstance().isLogin("1", "B", "trade")) {
                            AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + "B", "trade");
                            if (loginInfo != null) {
                                //存在账号登录信息的情况下，先执行账号登录
                                String account = loginInfo.getAcct_value();
                                String password = loginInfo.getPassword();
                                String accountType = loginInfo.getAcct_type();
                                return getSSOAccountLogin(account, password, accountType, clientId, token, entrustWay, opStation, new LoginStatus())
                                        .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                                            @Override
                                            public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                                                return Flowable.just(result);
                                            }
                                        });
                            }
                        }
                        return Flowable.just(result);
                    }

                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    // Same step for type C, run last. The logins are sequential, A then B then C,
                    // and each starts only after the previous step emits.
                    @Override
                    public Flowable<JSONObject> apply(final JSONObject result) throws Exception {
                        //检查是否存在账号的登录信息
                        String token = result.optString("access_token");
                        if (token == null || "".equals(token)) {
                            throw new NetResultErrorException("未获取到access_token", -1024004);
                        }
                        String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
                        String opStation = TKLogin.getInstance().getOptions().getOpStation();
                        if (TKLogin.getInstance().isLogin("1", "C", "trade")) {
                            AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + "C", "trade");
                            if (loginInfo != null) {
                                //存在账号登录信息的情况下，先执行账号登录
                                String account = loginInfo.getAcct_value();
                                String password = loginInfo.getPassword();
                                String accountType = loginInfo.getAcct_type();
                                return getSSOAccountLogin(account, password, accountType, clientId, token, entrustWay, opStation, new LoginStatus())
                                        .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                                            @Override
                                            public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                                                return Flowable.just(result);
                                            }
                                        });
                            }

                        }
                        return Flowable.just(result);

                    }

                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns createToken() into a step that emits the caller's object on success, so phone flows
     * keep their own response; token failures are forwarded as errors.
     */
    private Flowable<JSONObject> createToken(final JSONObject jsonObject) {
        return Flowable.create(new FlowableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final FlowableEmitter<JSONObject> emitter) throws Exception {
                createToken()//创建token
                        .subscribe(new SSODisposableSubscriber<JSONObject>() {
                            @Override
                            public void onFailed(NetResultErrorException e) {
                                emitter.onError(e);
                            }

                            @Override
                            public void onNext(JSONObject result) {
                                emitter.onNext(jsonObject);
                            }
                        });
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Restores a session when LoginFlags.check(1) passes. The steps are an optional token check, a
     * relation refresh, token creation, background status queries with a polling restart, and
     * finally onPhoneLoginSuccess. Otherwise it returns an immediate -1024010 error.
     */
    @Override
    public Flowable<JSONObject> autoLogin() {
        Flowable<JSONObject> flowable;
        //自动登录标识
        if (LoginFlags.check(1)) {
            flowable = Flowable.just(new JSONObject())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                        @Override
                        public Flowable<JSONObject> apply(final JSONObject jsonObject) throws Exception {
                            // A non-positive polling interval skips the token check and continues
                            // with an empty object; the same setting also keeps
                            // refreshCheckTokenValid from polling.
                            int intervalTime = TKLogin.getInstance().getOptions().getCheckTokenPollingIntervalTime();
                            if (intervalTime <= 0) {
                                return Flowable.just(new JSONObject());
                            }
                            return Flowable.create(new FlowableOnSubscribe<JSONObject>() {
                                @Override
                                public void subscribe(final FlowableEmitter<JSONObject> emitter) throws Exception {
                                    queryCheckToken()
                                            .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                                @Override
                                                public void onFailed(NetResultErrorException e) {
                                                    // -100305 is allowed here because queryCheckToken
                                                    // has already started a new createToken for that
                                                    // code, so auto-login continues with an empty
                                                    // object. Any other failure ends it.
                                                    if (e.getError_no() == -100305) {
                                                        emitter.onNext(new JSONObject());
                                                    } else {
                                                        emitter.onError(e);
                                                    }
                                                }

                                                @Override
                                                public void onNext(JSONObject jsonObject) {
                                                    // queryCheckToken throws on a non-zero top-level
                                                    // error_no, so this error_no comes from the first
                                                    // results row. "-110320" is reported to the service
                                                    // as a login on another device and fails auto-login
                                                    // with that code.
                                                    String error_no = jsonObject.optString("error_no", "");
                                                    if ("-110320".equals(error_no)) {
                                                        mService.loginOnOtherDevice(jsonObject.toString());
                                                        emitter.onError(new NetResultErrorException(jsonObject.toString(), -110320));
                                                    } else {
                                                        emitter.onNext(jsonObject);
                                                    }
                                                }
                                            });
                                }
                            }, BackpressureStrategy.BUFFER);

                        }
                    })
                    .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                        @Override
                        public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                            return getRelationFlowable(jsonObject);
                        }
                    })
                    .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                        @Override
                        public Flowable<JSONObject> apply(final JSONObject jsonObject) throws Exception {
                            return Flowable.create(new FlowableOnSubscribe<JSONObject>() {
                                @Override
                                public void subscribe(final FlowableEmitter<JSONObject> emitter) throws Exception {
                                    createToken()
                                            .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                                @Override
                                                public void onFailed(NetResultErrorException e) {
                                                    Log.d("TKLogin:自动登录后创建token失败>>>" + e.getError_info());
                                                    // After token creation only -110304 is fatal: it
                                                    // reverses activation and ends the flow. Any other
                                                    // token failure is logged, and auto-login continues
                                                    // with the item it already had.
                                                    if (e.getError_no() == -110304) {
                                                        TKLogin.getInstance().reverseActive();
                                                        emitter.onError(e);
                                                    } else {
                                                        emitter.onNext(jsonObject);
                                                    }
                                                }

                                                @Override
                                                public void onNext(JSONObject jsonObject) {
                                                    Log.d("TKLogin:自动登录后创建token成功>>>");
                                                    emitter.onNext(jsonObject);
                                                }
                                            });

                                }
                            }, BackpressureStrategy.BUFFER);
                        }
                    })
                    .doOnNext(new Consumer<JSONObject>() {
                        // The password-status and user-info queries are started and not awaited.
                        // Their mappers update stored state, and their failures are only logged,
                        // so neither one delays or fails auto-login.
                        @Override
                        public void accept(JSONObject jsonObject) throws Exception {
                            //创建token成功后，查询密码设置状态和个人信息
                            checkHasSetPassword(TKLoginManager.getInstance().getCornerstoneInfo().getMobile())
                                    .subscribe(new SSODisposableSubscriber<SetPasswordStatus>() {
                                        @Override
                                        public void onFailed(NetResultErrorException e) {
                                            Log.d("TKLogin:查询是否设置过密码失败：>>>" + e.getError_info());
                                        }

                                        @Override
                                        public void onNext(SetPasswordStatus setPasswordStatus) {
                                            Log.d("TKLogin:查询是否设置过密码成功：>>>");
                                        }
                                    });

                            queryMobileUserInfo()
                                    .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                        @Override
                                        public void onFailed(NetResultErrorException e) {
                                            Log.d("TKLogin:查询个人信息失败：>>>" + e.getError_info());
                                        }

                                        @Override
                                        public void onNext(JSONObject userInfo) {
                                            Log.d("TKLogin:查询个人信息成功：>>>");
                                        }
                                    });
                            //1008接口刷新
                            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Deferred by posting to the framework's handler instead of
                                    // running inside this callback; refreshCheckTokenValid itself
                                    // cancels any running loop before starting a new one.
                                    refreshCheckTokenValid();
                                }
                            });
                        }
                    })
                    .doAfterNext(new Consumer<JSONObject>() {
                        @Override
                        public void accept(JSONObject jsonObject) throws Exception {
                            // Runs after the subscriber has received the item; the mobile is read
                            // from the cornerstone info at that time.
                            String mobile = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();
                            TKLogin.getInstance().onPhoneLoginSuccess(mobile);
                        }
                    });
        } else {
            flowable = Flowable.error(new NetResultErrorException("未登录或已退出，不进行自动登录", -1024010));
        }
        return flowable;
    }

    /**
     * Sends an SMS code of the given type; the bean is passed on without a status check, so the
     * caller must inspect its error fields.
     */
    @Override
    public Flowable<BaseJsonbean> sendSMS(String mobile, String sms_type) {
        return mApi.reqSendSMS(mobile, sms_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request with an explicit channel.
     */
    @Override
    public Flowable<BaseJsonbean> sendSMS(String mobile, String sms_type, String sms_channel) {
        return mApi.reqSendSMS(mobile, sms_type, sms_channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Verifies an SMS code, returns the first result bean and gives its sms_log_id to the service
     * together with the SMS type.
     */
    @Override
    public Flowable<CheckSmsResultBean> checkSMS(final String mobile, final String smsType, String vCode) {
        return mApi.reqCheckSMS(mobile, smsType, vCode)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<CheckSmsResultBean>, CheckSmsResultBean>() {
                    @Override
                    public CheckSmsResultBean apply(BaseResultBean<CheckSmsResultBean> result) throws Exception {
                        CheckSmsResultBean resultBean;
                        // An empty result with error_no 0 is reported as a wrong code with -1. An
                        // empty result with a non-zero error_no keeps the server's code and
                        // message.
                        if (result.getResults() == null || result.getResults().size() <= 0) {
                            if (result.getError_no() == 0) {
                                throw new NetResultErrorException("短信验证码错误", -1);
                            }
                            throw new NetResultErrorException(result.getError_info(), result.getError_no());
                        }
                        resultBean = result.getResults().get(0);
                        return resultBean;
                    }
                })
                .doOnNext(new Consumer<CheckSmsResultBean>() {
                    @Override
                    public void accept(CheckSmsResultBean resultBean) throws Exception {
                        mService.doAfterCheckSms(smsType, resultBean.getSms_log_id());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());


    }

    /**
     * Resets the password using a verified SMS log id; the bean is passed on without a status
     * check.
     */
    @Override
    public Flowable<BaseJsonbean> resetPassword(String mobile, String password, String smsLogId) {

        return mApi.reqResetPassword(mobile, password, smsLogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Trade-channel login that broadcasts success only when the first row has no clientRight_txt.
     * Otherwise the row is stored as the current multiple-account results and no success notice is
     * sent.
     */
    @Override
    public Flowable<JSONObject> accountLoginNew(final String accountValue, final String accountPassword, final String accountType) {
        // Maps the caller's account type to its SSO type, which the broadcast then uses as the
        // login type.
        final String loginType = Constant.SSO_LOGIN_TYPE_TRANSFER.get(accountType);//sso上的账户类型
        return new LoginTradeRepository().tradeLogin(accountValue, accountPassword, accountType)
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // Writes isNewLoginType into the response object itself, so the service
                        // and the subscriber both see the mark.
                        jsonObject.put("isNewLoginType", "true");
                        JSONObject results = parseResult(jsonObject);
                        if (TextUtils.isEmpty(results.optString("clientRight_txt"))) {
                            mService.doOnTradeLoginSuccessNew(jsonObject, accountType, accountValue, accountPassword);
                            Log.d("TKLogin:交易通道登录成功，通知各模块");
                            //统一登录通信
                            TKLogin.getInstance().onOtherChannelLoginSuccess(
                                    "trade",
                                    loginType,
                                    accountValue,
                                    accountPassword);
                        } else {
                            //保存此次绑定的交易结果信息
                            TKLoginManager.getInstance().setCurrentMultipleResults(results.toString());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * SSO account login without a trade login. It optionally logs into SSO, runs the pre-condition
     * step, refreshes relations unless accounts are remembered, and notifies success only if the
     * SSO login succeeded.
     */
    @Override
    public Flowable<JSONObject> ssoAccountLoginNew(final JSONObject dataSet, final String account, final String password, final String acctType) {
        final LoginStatus loginStatus = new LoginStatus();//登录状态
        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        String access_token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();
        String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
        String opStation = TKLogin.getInstance().getOptions().getOpStation();
        boolean isAllowBranch = "true".equals(TKLogin.getInstance().getLoginParam().getAllow_branch());
        final String account_type = Constant.SSO_LOGIN_TYPE_TRANSFER.get(acctType);//sso上的账户类型
        final String dataTypeSetMark = "1" + account_type;

        //检查sso登录开关
        final boolean isNeedSSLLogin = mService.compatibleHttpEnable() && !isAllowBranch;
        // SSO login is tried only when the service reports compatibleHttpEnable and allow_branch
        // is not "true". When it is not tried, the chain starts from an empty object, and later
        // steps see that object instead of a login response.
        Flowable<JSONObject> accountLoginFlowable = Flowable.just(new JSONObject());
        if (isNeedSSLLogin) {
            // Only null counts as missing. In that case the token is created first and read again
            // from the cornerstone info once createToken emits.
            if (access_token == null) {//没有token就去请求
                accountLoginFlowable = createToken()//创建token
                        .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                            @Override
                            public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                                String token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();
                                return getSSOAccountLogin(account, password, acctType, client_id, token, entrustWay, opStation, loginStatus);
                            }
                        });

            } else {
                accountLoginFlowable = getSSOAccountLogin(account, password, acctType, client_id, access_token, entrustWay, opStation, loginStatus);
            }
        }
        return accountLoginFlowable
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject resultBean) throws Exception {
                        // Pre-conditions run only when the options enable them and loginStatus
                        // records both that SSO was needed and that it succeeded.
                        boolean isCheckModel = TKLogin.getInstance().getOptions().isPreConditionEnable();
                        if (isCheckModel) {
                            isCheckModel = loginStatus.isSsoNeedLogin() && loginStatus.isSsoIsLogin();
                        }
                        return getPreConditionFlowable(resultBean, isCheckModel, account_type);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {//查询关系且该请求与记住账号合并
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        // With remember-account on, the relation refresh is skipped and the item
                        // passes straight through.
                        boolean isRememberAccount = TKLoginSettingManager.getInstance().isRememberAccount();
                        if (isRememberAccount) {//记住账号则不需要，只是进行成功后续工作
                            return Flowable.just(jsonObject);
                        } else {
                            return getRelationFlowable(jsonObject);
                        }
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject resultBean) throws Exception {
                        String input_type = Constant.SSO_INPUT_TYPE_TRANSFER.get(acctType);
                        // Both notifications depend on loginStatus, which getSSOAccountLogin sets
                        // true only after a successful SSO response; "1" plus the SSO account type
                        // forms the data-type mark.
                        if (loginStatus.isSsoIsLogin()) {
                            mService.doOnSSOLoginSuccess(dataSet, loginStatus.getDataSet(), acctType, account, password, loginStatus.isSsoIsLogin());
                            TKLogin.getInstance().onAccountLoginSuccess(dataTypeSetMark, account, password, input_type);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Trade login plus an optional SSO account login, followed by the service notice,
     * pre-conditions, the relation refresh and the broadcasts. In both paths the subscriber
     * receives the trade-login result.
     */
    @Override
    public Flowable<JSONObject> accountLogin(String account, String password, final String acctType) {
        final LoginStatus loginStatus = new LoginStatus();//登录状态
        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        String access_token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();
        String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
        String opStation = TKLogin.getInstance().getOptions().getOpStation();
        boolean isAllowBranch = "true".equals(TKLogin.getInstance().getLoginParam().getAllow_branch());
        final String account_type = Constant.SSO_LOGIN_TYPE_TRANSFER.get(acctType);//sso上的账户类型
        final String dataTypeSetMark = "1" + account_type;

        //检查sso登录开关，未开启则只进行交易登录
        final boolean isNeedSSLLogin = mService.compatibleHttpEnable() && !isAllowBranch;
        // Stays null when SSO is not needed, and that null selects the trade-only path below.
        Flowable<JSONObject> accountLoginFlowable = null;
        if (isNeedSSLLogin) {
            if (access_token == null) {//没有token就去请求
                accountLoginFlowable = createToken()//创建token
                        .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                            @Override
                            public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                                String token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();
                                return getSSOAccountLogin(account, password, acctType, client_id, token, entrustWay, opStation, loginStatus);
                            }
                        });

            } else {
                accountLoginFlowable = getSSOAccountLogin(account, password, acctType, client_id, access_token, entrustWay, opStation, loginStatus);
            }
        }


        Flowable<JSONObject> accountAndTradeFlowable;
        LoginTradeRepository tradeRepository = new LoginTradeRepository();
        // Built at call time. In the combined path it is also the fallback used when the SSO login
        // fails.
        Flowable<JSONObject> tradeLogin = tradeRepository.tradeLogin(account, password, acctType);

        if (accountLoginFlowable == null) {//只进行交易登录
            loginStatus.setSsoNeedLogin(false);
            accountAndTradeFlowable = tradeLogin;
        } else {//统一交易登录
            loginStatus.setSsoNeedLogin(true);
            final Flowable<JSONObject> finalAccountLogin = accountLoginFlowable;
            // Runs the trade login first and the SSO login only after it emits. The SSO response
            // is then replaced by the trade result, so later steps see the same kind of item in
            // either path.
            accountAndTradeFlowable = tradeLogin.flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                @Override
                public Flowable<JSONObject> apply(JSONObject tradeResults) throws Exception {
                    return finalAccountLogin.map(new Function<JSONObject, JSONObject>() {
                        @Override
                        public JSONObject apply(JSONObject jsonObject) throws Exception {
                            return tradeResults;
                        }
                    });
                }
            }).onErrorResumeNext(new Function<Throwable, Publisher<? extends JSONObject>>() {
                @Override
                public Publisher<? extends JSONObject> apply(Throwable throwable) throws Exception {
                    // Example: SSO enabled, trade login succeeds, SSO returns error_no 1001.
                    // getSSOAccountLogin marks loginStatus as not logged in and raises
                    // SSOLoginFailedException. With auto_allow_branch "true" the flow resumes with
                    // tradeLogin, so onAccountLoginSuccess is skipped but the trade broadcast
                    // still fires. Any other throwable, or any throwable when the setting is not
                    // "true", is passed on.
                    String auto_allow_branch = TKLogin.getInstance().getLoginParam().getAuto_allow_branch();
                    if ("true".equals(auto_allow_branch) && throwable instanceof SSOLoginFailedException) {
                        Log.d("TKLogin:统一账户登录出现异常，但autoAllowBranch=true，so，next");
                        return tradeLogin;
                    } else {
                        return Flowable.error(throwable);
                    }
                }
            });

        }

        return accountAndTradeFlowable.subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    // After an SSO failure that auto_allow_branch lets through, getSSOAccountLogin
                    // has already set isSsoIsLogin false. The service is told that flag together
                    // with whatever data set loginStatus holds.
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        //交易通道登录成功，通知各模块
                        mService.doOnTradeLoginSuccess(jsonObject, loginStatus.getDataSet(), acctType, account, password, loginStatus.isSsoIsLogin());


                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject resultBean) throws Exception {
                        boolean isCheckModel = TKLogin.getInstance().getOptions().isPreConditionEnable();
                        if (isCheckModel) {
                            isCheckModel = loginStatus.isSsoNeedLogin() && loginStatus.isSsoIsLogin();
                        }
                        return getPreConditionFlowable(resultBean, isCheckModel, account_type);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {//查询关系且该请求与记住账号合并
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        boolean isRememberAccount = TKLoginSettingManager.getInstance().isRememberAccount();
                        if (isRememberAccount) {//记住账号则不需要，只是进行成功后续工作
                            return Flowable.just(jsonObject);
                        } else {
                            return getRelationFlowable(jsonObject);
                        }
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject resultBean) throws Exception {
                        // The trade broadcast uses the SSO account type and fires whether or not
                        // SSO succeeded; the account broadcast requires
                        // loginStatus.isSsoIsLogin().
                        String input_type = Constant.SSO_INPUT_TYPE_TRANSFER.get(acctType);
                        if (loginStatus.isSsoIsLogin()) {
                            Log.d("TKLogin:统一账户通道账号登录成功，通知各个模块");
                            TKLogin.getInstance().onAccountLoginSuccess(dataTypeSetMark, account, password, input_type);
                        }

                        Log.d("TKLogin:交易通道登录成功，通知各模块");
                        //统一登录通信
                        TKLogin.getInstance().onOtherChannelLoginSuccess(
                                "trade",
                                account_type,
                                account,
                                password);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 前置条件
     *
     * @param result            前一步得到的结果
     * @param isCheckModel      是否需要先校验
     * @param input_type        统一账户账号类型
     */
    private Flowable<JSONObject> getPreConditionFlowable(final JSONObject result, final boolean isCheckModel, final String input_type) {
        // When checking is on, runs the pre-condition query for the account in the first result
        // row. However the query ends, the original result is emitted unchanged; only a failed
        // parse of that result ends in an error.
        Flowable<JSONObject> flowable;
        if (isCheckModel) {
            Log.d("TKLogin:开始请求前置条件");
            flowable = Flowable.create(new FlowableOnSubscribe<JSONObject>() {
                @Override
                public void subscribe(final FlowableEmitter<JSONObject> emitter) throws Exception {
                    // parseResult requires error_no 0 and a first row. An exception here is thrown
                    // from the create callback and reaches the subscriber as onError.
                    JSONObject resultJson = parseResult(result);
                    AccountInfoBean accountInfoBean = JsonParseUtil.parseJsonToObject(resultJson, AccountInfoBean.class);
                    Flowable<String> preConditionFlowable = queryPreCondition(accountInfoBean.getCust_code(), accountInfoBean.getBranch_no(), TKLogin.getInstance().getOptions().getOpStation(), input_type);
                    // queryPreCondition in this class returns null, so here the else branch emits
                    // the result directly.
                    if (preConditionFlowable != null) {
                        preConditionFlowable.subscribe(new SSODisposableSubscriber<String>() {
                            @Override
                            public void onFailed(NetResultErrorException e) {
                                Log.d("TKLogin:请求前置条件失败：" + e.getError_info());
                                emitter.onNext(result);
                            }

                            @Override
                            public void onNext(String matchList) {
                                Log.d("TKLogin:请求前置条件成功");
                                emitter.onNext(result);
                            }
                        });
                    } else {
                        Log.d("TKLogin:请求前置条件不被支持，目前未实现！");
                        emitter.onNext(result);
                    }
                }
            }, BackpressureStrategy.BUFFER);
        } else {
            Log.d("TKLogin:未配置请求前置条件");
            flowable = Flowable.just(result);
        }
        return flowable;
    }

    /**
     * Sends the SSO account login and records the outcome in loginStatus. On success it stores
     * true and the response; on failure it stores false and raises SSOLoginFailedException with
     * the server code, or -1024999 for other throwables.
     */
    private Flowable<JSONObject> getSSOAccountLogin(String account, String password, String acctType, String client_id, String access_token, String entrustWay, String opStation, final LoginStatus loginStatus) {
        boolean rememberAccount = TKLoginSettingManager.getInstance().isRememberAccount();
        // The remember flag is sent as "1" or "0" from the user's remember-account setting.
        return mApi.reqAccountLogin(client_id, acctType, account, password, entrustWay, opStation, access_token, rememberAccount ? "1" : "0")
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        // A non-zero error_no thrown inside map is routed to the onErrorResumeNext
                        // below, where it is wrapped.
                        checkRequestStatus(jsonObject);
                        return jsonObject;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends JSONObject>>() {
                    // Placed before doOnNext, so a failure can never mark the status as logged in.
                    // accountLogin's fallback depends on the SSOLoginFailedException type created
                    // here.
                    @Override
                    public Publisher<? extends JSONObject> apply(Throwable throwable) throws Exception {
                        loginStatus.setSsoIsLogin(false);
                        String errInfo;
                        int errNo;
                        if (throwable instanceof NetResultErrorException) {
                            errInfo = ((NetResultErrorException) throwable).getError_info();
                            errNo = ((NetResultErrorException) throwable).getError_no();
                        } else {
                            errInfo = throwable.getMessage();
                            errNo = -1024999;
                        }

                        return Flowable.error(new SSOLoginFailedException(errInfo, errNo));
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject accountLoginResults) throws Exception {
                        // The full response, not its first row, is kept as the data set that the
                        // service later receives.
                        loginStatus.setSsoIsLogin(true);
                        loginStatus.setDataSet(accountLoginResults);
                    }
                });
    }

    /**
     * Exchanges the stored encrypted data for temporary tokens of the given type. It stores each
     * key starting with temp_token_ in MemoryStorage and emits the raw response.
     */
    @Override
    public Flowable<JSONObject> rebuildToken(final String temp_type) {
        return mApi.reqTempToken("sso",
                TKLoginManager.getInstance().getCornerstoneInfo().getEncrypt_data(),
                temp_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // A missing error_no counts as -1 and fails the flow; error_info falls
                        // back to a generic message.
                        int error_no = jsonObject.optInt("error_no", -1);
                        String error_info = jsonObject.optString("error_info", "未知异常");
                        if (error_no == 0) {
                            JSONArray results = jsonObject.optJSONArray("results");
                            if (results != null && results.length() > 0) {

                                // Only the first row is read, and getJSONObject throws if that
                                // entry is not an object.
                                JSONObject result = results.getJSONObject(0);
                                Iterator<String> keys = result.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // Example: a row {temp_token_trade:"x", expires:"60"} stores
                                    // only temp_token_trade, under its own name; other keys are
                                    // ignored.
                                    if (key.startsWith("temp_token_")) {
                                        new MemoryStorage().saveData(key, result.getString(key));
                                    }
                                }
                            } else {
                                throw new NetResultErrorException("数据集为空", -1);
                            }
                        } else {
                            throw new NetResultErrorException(error_info, error_no);
                        }
                    }
                });
    }

    /**
     * Changes the password for the stored client id; the bean is passed on without a status check.
     */
    @Override
    public Flowable<BaseJsonbean> modifyPassword(String oldPassword, String newPassword) {
        return mApi.reqModifyPassword(TKLoginManager.getInstance().getCornerstoneInfo().getClient_id(), oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks a password with a login request that uses the literal "101" and the client id as the
     * account, and emits the first row. A non-zero error_no surfaces as NetResultErrorException
     * from parseResult.
     */
    @Override
    public Flowable<JSONObject> checkPassword(String password) {
        return mApi.reqLogin("101", TKLoginManager.getInstance().getCornerstoneInfo().getClient_id(), password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        return parseResult(jsonObject);
                    }
                });
    }

    /**
     * Updates user info and then queries it again, so the subscriber gets the refreshed row from
     * queryMobileUserInfo instead of the update's bean.
     */
    @Override
    public Flowable<JSONObject> modifyUserInfo(HashMap<String, String> info) {
        return mApi.reqModifyUserinfo(TKLoginManager.getInstance().getCornerstoneInfo().getClient_id(), info)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseJsonbean, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(BaseJsonbean baseJsonbean) throws Exception {
                        return queryMobileUserInfo();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches user info for the stored mobile with the literal "104", emits the first row and
     * saves it through the service. Parsing and saving run after observeOn, so they happen on the
     * main thread.
     */
    @Override
    public Flowable<JSONObject> queryMobileUserInfo() {
        return mApi.reqUserinfo("104", TKLoginManager.getInstance().getCornerstoneInfo().getMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        return parseResult(jsonObject);
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        mService.saveMobileUserInfo(result);
                    }
                });
    }

    /**
     * Returns null; getPreConditionFlowable checks for null and passes its result on unchanged.
     */
    @Override
    public Flowable<String> queryPreCondition(String cust_code, String branch_no, String opStation, String accountType) {
        // 暂不支持前置条件查询
        return null;
    }

    /**
     * Reads the first row's is_exists with Boolean.parseBoolean, so only "true" in any letter case
     * gives true, and "1" gives false. An empty result fails with -1024.
     */
    @Override
    public Flowable<Boolean> isAccountExists(String account_type, String mobile) {
        return mApi.reqAccountExists(account_type, mobile)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<AccountExistsBean>, Boolean>() {
                    @Override
                    public Boolean apply(BaseResultBean<AccountExistsBean> accountExistsBeanBaseResultBean) throws Exception {
                        if (accountExistsBeanBaseResultBean.getResults() != null &&
                                accountExistsBeanBaseResultBean.getResults().size() > 0) {
                            AccountExistsBean existsBean = accountExistsBeanBaseResultBean.getResults().get(0);
                            return Boolean.parseBoolean(existsBean.getIs_exists());
                        }

                        throw new NetResultErrorException("数据异常", -1024);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Binds an account to the client and returns its acct_id; the token, client id and entrust way
     * are read at call time.
     */
    @Override
    public Flowable<String> addAccount(String accountType, String accountValue, String accountPassword, String bindType) {
        String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        String access_token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();
        return mApi.reqAddAccount(client_id, accountType, accountValue, accountPassword, access_token, bindType, entrustWay)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        checkRequestStatus(jsonObject);

                        JSONArray results = jsonObject.optJSONArray("results");
                        // The first row is also posted on RxBus as an UpdateAccountInfoEvent. If
                        // the results array is missing or empty, or its first entry is not an
                        // object, the result is "" and nothing is posted.
                        if (results != null && results.length() > 0) {
                            JSONObject result = results.optJSONObject(0);
                            if (result != null) {
                                UpdateAccountInfoEvent addAccountInfoEvent = new UpdateAccountInfoEvent();
                                addAccountInfoEvent.addAccountInfo = result.toString();
                                RxBus.get().post(addAccountInfoEvent);
                                return result.optString("acct_id", "");
                            }

                        }
                        return "";
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lists the bound accounts for a type and bind type, with the client id read at call time.
     */
    @Override
    public Flowable<List<AccountStatusBean>> queryAccountList(final String acctType, final String bindType) {
        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        //请求
        return mApi.reqAccountList(client_id, acctType, bindType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<AccountStatusBean>, List<AccountStatusBean>>() {
                    @Override
                    public List<AccountStatusBean> apply(BaseResultBean<AccountStatusBean> accountStatusBeanBaseResultBean) throws Exception {
                        return accountStatusBeanBaseResultBean.getResults();//直接返回结果信息
                    }
                })
                .doOnNext(new Consumer<List<AccountStatusBean>>() {
                    @Override
                    public void accept(List<AccountStatusBean> statusBeanList) throws Exception {
                        // Only an unfiltered query, with acctType empty or null, replaces the
                        // saved relation list for bindType; filtered queries just return their
                        // list.
                        if ("".equals(acctType) || acctType == null) {
                            TKLoginManager.getInstance().saveRelationAccount(bindType, statusBeanList);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unbinds by acctId, then refreshes the relation list for bindType.
     */
    @Override
    public Flowable<Boolean> removeAccount(String accountType, String accountValue, String acctId, final String bindType) {

        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        //1.解除账号绑定
        return mApi.reqRemoveAccount(client_id, acctId)

                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, Boolean>() {
                    @Override
                    public Boolean apply(JSONObject jsonObject) throws Exception {
                        // A non-zero error_no stops the chain here, so no refresh runs after a
                        // failed unbind.
                        checkRequestStatus(jsonObject);
                        return true;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean statusBeanList) throws Exception {

                    }
                })
                //2.刷新关联账号列表
                .flatMap(new Function<Boolean, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(Boolean aBoolean) throws Exception {
                        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(final FlowableEmitter<Boolean> emitter) throws Exception {
                                // An empty type makes queryAccountList save the refreshed list.
                                // The flow emits true once the unbind has succeeded, whether or
                                // not the refresh does.
                                queryAccountList("", bindType)
                                        .subscribe(new SSODisposableSubscriber<List<AccountStatusBean>>() {
                                            @Override
                                            public void onFailed(NetResultErrorException e) {
                                                emitter.onNext(true);//后续请求失败也是正常
                                            }

                                            @Override
                                            public void onNext(List<AccountStatusBean> accountStatusBeans) {
                                                emitter.onNext(true);
                                            }
                                        });
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Queries whether the mobile has a password and updates the service flag. That update runs in
     * map after observeOn, so it happens on the main thread.
     */
    @Override
    public Flowable<SetPasswordStatus> checkHasSetPassword(String mobile) {
        return mApi.reqCheckHasSetPassword(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<SetPasswordStatus>, SetPasswordStatus>() {
                    @Override
                    public SetPasswordStatus apply(BaseResultBean<SetPasswordStatus> baseResultBean) throws Exception {
                        if (baseResultBean == null) {
                            throw new NetResultErrorException("未获取到正确数据集", -102499);
                        }
                        List<SetPasswordStatus> list = baseResultBean.getResults();
                        if (list == null || list.size() <= 0) {
                            throw new NetResultErrorException("未获取到正确数据集", -102499);
                        }
                        SetPasswordStatus setPasswordStatus = list.get(0);
                        // Example: is_set_pwd "1" gives can_set_pwd false, while "0", an empty
                        // value or null gives true.
                        boolean can_set_pwd = !"1".equals(setPasswordStatus.getIs_set_pwd());//设置过返回1，未设置过返回0
                        mService.updateSetPasswordStatus(can_set_pwd);

                        return setPasswordStatus;
                    }
                });
    }

    /**
     * Checks the stored session with the device id, client id and encrypted data, and emits the
     * first row or an empty object. Its mapper also acts on two error codes itself.
     */
    @Override
    public Flowable<JSONObject> queryCheckToken() {
        String deviceId = LoginUtil.getDeviceId();//获取设备id 序列号
        String clientId = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();//获取clientId
        String encryptData = TKLoginManager.getInstance().getCornerstoneInfo().getEncrypt_data();  //获取加密数据

        return mApi.reqCheckToken(deviceId, clientId, encryptData, "1")//刷新标识写死为1
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //返回主线程
                .map(new Function<JSONObject, JSONObject>() {
                    // Because observeOn comes before map, the mapper and its side effects,
                    // including removeAllPage, run on the main thread. A response without error_no
                    // counts as -1024999 and fails.
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        //请求结果
                        int errorNo = jsonObject.optInt("error_no", -1024999);
                        String errorInfo = jsonObject.optString("error_info", "");
                        if (-100305 == errorNo) {
                            // For -100305 a new token is created in the background and this call
                            // still fails with that code, which lets callers such as autoLogin
                            // treat it as recoverable.
                            createToken()
                                    .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                        @Override
                                        public void onFailed(NetResultErrorException e) {
                                            Log.d("TKLogin:重新创建token失败>>>" + e.getError_info());
                                        }

                                        @Override
                                        public void onNext(JSONObject result) {
                                            Log.d("TKLogin:重新创建token成功>>>");
                                        }
                                    });
                            throw new NetResultErrorException(errorInfo, errorNo);
                        } else if (errorNo == -110304) {
                            // -110304 reverses activation and removes the pages before failing
                            // with the server's code.
                            TKLogin.getInstance().reverseActive();
                            mService.removeAllPage();//主线程操作
                            throw new NetResultErrorException(errorInfo, errorNo);
                        } else if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }

                        JSONArray results = jsonObject.optJSONArray("results");
                        JSONObject result;
                        if (results != null && results.length() > 0) {
                            result = results.optJSONObject(0);
                            if (result != null) {
                                return result;
                            }
                        }
                        // A successful response with no usable row gives an empty object, not an
                        // error.
                        return new JSONObject();
                    }
                });
    }

    /**
     * Starts periodic session checks. It needs a positive interval and isLogin("2", "C") to pass;
     * an existing loop is cancelled first, so only one runs.
     */
    @Override
    public void refreshCheckTokenValid() {
        int pollingIntervalTime = TKLogin.getInstance().getOptions().getCheckTokenPollingIntervalTime();
        if (pollingIntervalTime <= 0) {
            return;
        }
        if (TKLogin.getInstance().isLogin("2", "C")) {
            cancelCheckTokenValid();
            // First check after 5 seconds, then one every pollingIntervalTime seconds: with 30 the
            // ticks land at 5, 35 and 65 s. The loop stops itself once kickOutFlag is set or the
            // login check fails.
            mCheckTokenDisposable = Observable.interval(5, pollingIntervalTime, TimeUnit.SECONDS)
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The field was assigned when subscribe() returned, well before the
                            // first tick five seconds later, so it holds this loop's subscription
                            // when disposed here.
                            if (TKLoginManager.kickOutFlag || !TKLogin.getInstance().isLogin("2", "C")) {
                                Log.d("查询token-未登录，轮询停止");
                                mCheckTokenDisposable.dispose();
                                return;
                            }
                            // In the background a tick is skipped, not queued, and the loop
                            // resumes checking on the next tick after the app comes to the front.
                            if (TKAppFrontBackHelper.isAppToBackFlag()) {//判断是否为后台
                                return;
                            }
                            Log.d("查询token-1008接口轮询中......次数为：" + aLong);
                            // Failures are ignored. Only a first row whose error_no is "-110320"
                            // has an effect: it sets the kick-out flag, tells the service and
                            // cancels the loop.
                            queryCheckToken()
                                    .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                        @Override
                                        public void onFailed(NetResultErrorException e) {
                                        }

                                        @Override
                                        public void onNext(JSONObject jsonObject) {
                                            String error_no = jsonObject.optString("error_no");
                                            if ("-110320".equals(error_no)) {
                                                Log.d("查询token-成功，在其他地方登录");
                                                TKLoginManager.kickOutFlag = true;
                                                mService.loginOnOtherDevice(jsonObject.toString());
                                                cancelCheckTokenValid();
                                            } else {
                                                Log.d("查询token-成功，状态正常！");
                                            }
                                        }
                                    });
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Stops the polling loop. The disposed subscription stays in the field until
     * refreshCheckTokenValid replaces it.
     */
    @Override
    public void cancelCheckTokenValid() {

        // Clears the shared kick-out flag before disposing, so the next refreshCheckTokenValid
        // starts with the flag false.
        TKLoginManager.kickOutFlag = false;
        if (mCheckTokenDisposable != null) {
            Log.d("dev_1008接口轮询取消！");
            mCheckTokenDisposable.dispose();
        }
    }

    /**
     * Checks account credentials with the SSO login request and emits the raw response once
     * error_no is 0; the client id, token and options are read at call time.
     */
    @Override
    public Flowable<JSONObject> checkAccountWithPassword(String account_type, String accountType, String accountValue, String accountPassword) {

        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();

        String access_token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();

        String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
        String opStation = TKLogin.getInstance().getOptions().getOpStation();

        // The remember flag is fixed to "1" here, unlike getSSOAccountLogin, which takes it from
        // the settings.
        return mApi.reqAccountLogin(client_id, accountType, accountValue, accountPassword, entrustWay, opStation, access_token, "1")
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        checkRequestStatus(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches identity info for the account type and client right, emitting the first row or
     * failing with -102499.
     */
    @Override
    public Flowable<UserIdentityInfo> queryUserIdentityInfo(String acctType, String clientRight) {
        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        String access_token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();
        String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();

        return mApi.reqUserIdentityInfo(client_id, acctType, clientRight, access_token, entrustWay)
                .map(new Function<BaseResultBean<UserIdentityInfo>, UserIdentityInfo>() {
                    @Override
                    public UserIdentityInfo apply(BaseResultBean<UserIdentityInfo> userIdentityInfoBaseResultBean) throws Exception {
                        if (userIdentityInfoBaseResultBean.getResults() != null && userIdentityInfoBaseResultBean.getResults().size() > 0) {
                            return userIdentityInfoBaseResultBean.getResults().get(0);
                        }

                        throw new NetResultErrorException("未获取到身份信息", -102499);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Registers an identity feature for the account, then refreshes relations, and emits the raw
     * response once its error_no is 0.
     */
    @Override
    public Flowable<JSONObject> addIdentity(final String acctType, String acctValue, String featureType, String idType,
                                            String idCode, String featurePwdMode, String password) {
        CornerstoneInfo cornerstoneInfo = TKLoginManager.getInstance().getCornerstoneInfo();
        String client_id = cornerstoneInfo.getClient_id();
        String encrypt_data = cornerstoneInfo.getEncrypt_data();
        return mApi.reqAddIdentity(client_id, acctType, acctValue, encrypt_data, featureType, idType, idCode, featurePwdMode, password)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        checkRequestStatus(result);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return getRelationFlowable(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fingerprint form of addIdentity, with the same status check and relation refresh.
     */
    @Override
    public Flowable<JSONObject> addIdentityForFingerprint(final String acctType, String acctValue, String fratureType,
                                                          String fratureCode, String fratureMode, String pwd) {
        CornerstoneInfo cornerstoneInfo = TKLoginManager.getInstance().getCornerstoneInfo();
        String client_id = cornerstoneInfo.getClient_id();
        String encrypt_data = cornerstoneInfo.getEncrypt_data();
        return mApi.reqAddIdentityForFingerprint(client_id, acctType, acctValue, encrypt_data, fratureType, fratureCode, fratureMode, pwd)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        checkRequestStatus(result);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return getRelationFlowable(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks an identity feature and emits the raw response once error_no is 0; there is no
     * relation refresh.
     */
    @Override
    public Flowable<JSONObject> checkIdentity(String acctType, String acctValue, String fratureType, String fratureCode, String featurePwdMode) {
        CornerstoneInfo cornerstoneInfo = TKLoginManager.getInstance().getCornerstoneInfo();
        String client_id = cornerstoneInfo.getClient_id();
        String encrypt_data = cornerstoneInfo.getEncrypt_data();
        return mApi.reqCheckIdentity(client_id, acctType, acctValue, encrypt_data, fratureType, fratureCode, featurePwdMode)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        checkRequestStatus(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Logs in by fingerprint. The server returns an RSA-encrypted password, which is decrypted
     * with the configured key and used for a trade login; the same notices as in accountLogin
     * follow.
     */
    @Override
    public Flowable<JSONObject> identityVerifyForFingerprint(String accountType, final String acctType, final String acctValue, String fratureType, String fratureCode, String featurePwdMode) {
        final String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        final String access_token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();
        final String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
        final String encrypt_data = TKLoginManager.getInstance().getCornerstoneInfo().getEncrypt_data();
        final LoginStatus loginStatus = new LoginStatus();
        // Set true up front and not changed later in this flow, so the account-login broadcast
        // below fires whenever the trade login succeeds.
        loginStatus.setSsoIsLogin(true);
        return mApi.reqCheckAccountForFingerprint(client_id, acctType, acctValue, entrustWay, access_token, encrypt_data, fratureType, fratureCode, featurePwdMode)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject result) throws Exception {
                        checkRequestStatus(result);
                        //用配置的RSA私钥解密返回的密码
                        String loginInfo = result.optJSONArray("results").optJSONObject(0).optString("password");
                        // The encrypted password is read from the first results row as a hex
                        // string. The modulus and private exponent come from the login config as
                        // hex strings and are parsed with radix 16 to build the key.
                        String passwordModulus = TKLoginConfigManager.getInstance().getItemConfigValue("passwordModulus");
                        String passwordPrivateKey = TKLoginConfigManager.getInstance().getItemConfigValue("passwordPrivateKey");
                        RSAPrivateKey rsaPrivateKey = RSAUtil.generateRSAPrivateKey(new BigInteger(passwordModulus, 16).toByteArray(),
                                new BigInteger(passwordPrivateKey, 16).toByteArray());
                        byte[] decrypt = RSAUtil.decrypt(rsaPrivateKey, Hex.decode(loginInfo), "RSA");
                        // trim drops leading and trailing characters up to U+0020, zero bytes
                        // included, from the decrypted text.
                        String password = new String(decrypt).trim();
                        // The check response and the decrypted password are kept in loginStatus
                        // because the later steps need them after the trade login has replaced the
                        // item.
                        loginStatus.setDataSet(result);//将获取到的信息传送出去
                        loginStatus.setPassword(password);
                        LoginTradeRepository tradeRepository = new LoginTradeRepository();
                        // acctType and acctValue go to the trade login, while accountType, the
                        // caller's SSO-level type, is used for the pre-condition and the
                        // broadcasts.
                        return tradeRepository.tradeLogin(acctValue, password, acctType);
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        //交易通道登录成功，通知各模块
                        mService.doOnTradeLoginSuccess(jsonObject, loginStatus.getDataSet(), acctType, acctValue, loginStatus.getPassword(), loginStatus.isSsoIsLogin());
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject result) throws Exception {
                        boolean isCheckModel = TKLogin.getInstance().getOptions().isPreConditionEnable();
                        if (isCheckModel) {
                            isCheckModel = loginStatus.isSsoNeedLogin() && loginStatus.isSsoIsLogin();
                        }
                        return getPreConditionFlowable(result, isCheckModel, accountType);
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        String input_type = Constant.SSO_INPUT_TYPE_TRANSFER.get(acctType);

                        if (loginStatus.isSsoIsLogin()) {
                            Log.d("TKLogin:统一账户通道账号登录成功，通知各个模块");
                            TKLogin.getInstance().onAccountLoginSuccess("1" + accountType, acctValue, loginStatus.getPassword(), input_type);
                        }

                        Log.d("TKLogin:交易通道登录成功，通知各模块");
                        //统一登录通信
                        TKLogin.getInstance().onOtherChannelLoginSuccess(
                                "trade",
                                accountType,
                                acctValue,
                                loginStatus.getPassword());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as identityVerifyForFingerprint, but the first request is reqCheckAccount instead
     * of the fingerprint request.
     */
    @Override
    public Flowable<JSONObject> identityVerify(String accountType, final String acctType, final String acctValue, String fratureType, String fratureCode, String featurePwdMode) {
        final String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        final String access_token = TKLoginManager.getInstance().getCornerstoneInfo().getAccess_token();
        final String entrustWay = TKLogin.getInstance().getOptions().getEntrustWay();
        final String encrypt_data = TKLoginManager.getInstance().getCornerstoneInfo().getEncrypt_data();
        final LoginStatus loginStatus = new LoginStatus();
        loginStatus.setSsoIsLogin(true);
        return mApi.reqCheckAccount(client_id, acctType, acctValue, entrustWay, access_token, encrypt_data, fratureType, fratureCode, featurePwdMode)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject result) throws Exception {
                        checkRequestStatus(result);
                        //用配置的RSA私钥解密返回的密码
                        String loginInfo = result.optJSONArray("results").optJSONObject(0).optString("password");
                        String passwordModulus = TKLoginConfigManager.getInstance().getItemConfigValue("passwordModulus");
                        String passwordPrivateKey = TKLoginConfigManager.getInstance().getItemConfigValue("passwordPrivateKey");
                        RSAPrivateKey rsaPrivateKey = RSAUtil.generateRSAPrivateKey(new BigInteger(passwordModulus, 16).toByteArray(),
                                new BigInteger(passwordPrivateKey, 16).toByteArray());
                        byte[] decrypt = RSAUtil.decrypt(rsaPrivateKey, Hex.decode(loginInfo), "RSA");
                        String password = new String(decrypt).trim();
                        loginStatus.setDataSet(result);//将获取到的信息传送出去
                        loginStatus.setPassword(password);
                        LoginTradeRepository tradeRepository = new LoginTradeRepository();
                        return tradeRepository.tradeLogin(acctValue, password, acctType);
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        //交易通道登录成功，通知各模块
                        mService.doOnTradeLoginSuccess(jsonObject, loginStatus.getDataSet(), acctType, acctValue, loginStatus.getPassword(), loginStatus.isSsoIsLogin());
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject result) throws Exception {
                        boolean isCheckModel = TKLogin.getInstance().getOptions().isPreConditionEnable();
                        if (isCheckModel) {
                            isCheckModel = loginStatus.isSsoNeedLogin() && loginStatus.isSsoIsLogin();
                        }
                        return getPreConditionFlowable(result, isCheckModel, accountType);
                    }
                })
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        String input_type = Constant.SSO_INPUT_TYPE_TRANSFER.get(acctType);

                        if (loginStatus.isSsoIsLogin()) {
                            Log.d("TKLogin:统一账户通道账号登录成功，通知各个模块");
                            TKLogin.getInstance().onAccountLoginSuccess("1" + accountType, acctValue, loginStatus.getPassword(), input_type);
                        }

                        Log.d("TKLogin:交易通道登录成功，通知各模块");
                        //统一登录通信
                        TKLogin.getInstance().onOtherChannelLoginSuccess(
                                "trade",
                                accountType,
                                acctValue,
                                loginStatus.getPassword());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Changes the feature password mode, checks the status and refreshes relations; the raw
     * response is emitted.
     */
    @Override
    public Flowable<JSONObject> modifyFeaturePwdMode(final String acctType, String acctValue, String fratureType, String fratureMode) {

        // Runs at call time and clears the fingerprint preference keyed by the MD5 of acctValue,
        // even if the request later fails or is never subscribed.
        PreferencesUtil.putBoolean(JalvirexInitializer.getInstance().getContext(), "isOpenFingerKey_" + EncryptUtil.encryptToMD5(acctValue), false);//剔除保存信息
        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        String encrypt_data = TKLoginManager.getInstance().getCornerstoneInfo().getEncrypt_data();

        return mApi.reqModifyFeatureType(client_id, acctType, acctValue, encrypt_data, fratureType, fratureMode)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        checkRequestStatus(result);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(JSONObject jsonObject) throws Exception {
                        return getRelationFlowable(jsonObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改人脸识别密码
     */
    @Override
    public Flowable<JSONObject> modifyFacePwd(final String acctType, String acctValue, String fratureType, String fratureMode) {
        // Changes the face-recognition password mode for the account and emits the raw response
        // once error_no is 0.
        String client_id = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        String encrypt_data = TKLoginManager.getInstance().getCornerstoneInfo().getEncrypt_data();

        return mApi.reqModifyFacePwd(client_id, acctType, acctValue, encrypt_data, fratureType, fratureMode)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject result) throws Exception {
                        checkRequestStatus(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 解析结果
     */
    private JSONObject parseResult(JSONObject jsonObject) throws NetResultErrorException {
        // Checks error_no, then returns the first results row. A missing array, an empty array or
        // a first entry that is not an object fails with -1024002.
        checkRequestStatus(jsonObject);

        JSONArray results = jsonObject.optJSONArray("results");
        if (results != null && results.length() > 0) {
            JSONObject result = results.optJSONObject(0);
            if (result != null) {
                return result;
            }
        }

        throw new NetResultErrorException("数据解析异常", -1024002);
    }

    /**
     * With checkErrorInfo false it skips the error_no check and only requires a first row; with
     * true it behaves exactly like parseResult(jsonObject).
     */
    private JSONObject parseResult(JSONObject jsonObject, boolean checkErrorInfo) throws NetResultErrorException {
        if (checkErrorInfo) {
            return parseResult(jsonObject);
        }

        JSONArray results = jsonObject.optJSONArray("results");
        if (results != null && results.length() > 0) {
            JSONObject result = results.optJSONObject(0);
            if (result != null) {
                return result;
            }
        }

        throw new NetResultErrorException("数据解析异常", -1024002);
    }

    /**
     * 检查请求的返回码，如果返回码异常则抛出
     *
     * @throws NetResultErrorException
     */
    private void checkRequestStatus(JSONObject jsonObject) throws NetResultErrorException {
        // A response without error_no counts as -1024001 and fails. error_info becomes the
        // exception message, or an empty string when absent.
        int errorNo = jsonObject.optInt("error_no", -1024001);
        String errorInfo = jsonObject.optString("error_info");

        if (errorNo != 0) {// errorNo 0表示OK
            throw new NetResultErrorException(errorInfo, errorNo);
        }
    }

    /**
     * Refreshes the relation list for bind type "1" through queryAccountList("", "1"), which also
     * saves it. The input is passed on whether the refresh succeeds or fails.
     */
    private Flowable<JSONObject> getRelationFlowable(final JSONObject jsonObject) {
        return Flowable.create(new FlowableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final FlowableEmitter<JSONObject> emitter) throws Exception {
                //登录后拉取关系信息
                queryAccountList("", "1")
                        .subscribe(new SSODisposableSubscriber<List<AccountStatusBean>>() {
                            @Override
                            public void onFailed(NetResultErrorException e) {
                                emitter.onNext(jsonObject);//后续请求失败也是正常
                            }

                            @Override
                            public void onNext(List<AccountStatusBean> accountStatusBeans) {
                                emitter.onNext(jsonObject);
                            }
                        });
            }
        }, BackpressureStrategy.BUFFER);
    }

}
