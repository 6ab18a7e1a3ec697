/*
 * Logs in over the network and records the result. login picks a LoginApi call by account type;
 * the stream runs on the IO scheduler, keeps the first result, adds the type's success flag,
 * stores the user with password and account, and may remember the account. After the main-thread
 * subscriber has received the user, TradeLoginManager is told which account logged in.
 */
package com.jalvirex.android.trade_login.data.source;

import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_login.data.TradeLoginFlags;
import com.jalvirex.android.trade_login.data.api.LoginApi;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.data.net.TradeLoginNetworkFactory;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录仓库
 */
public class TradeLoginStandardRepository implements TradeLoginSource {
    /**
     * Built once per instance through TradeLoginNetworkFactory and shared by the three login
     * calls.
     */
    private final LoginApi mApi = new NetWorkBuilder()
            .setNetFactory(new TradeLoginNetworkFactory())
            .create(LoginApi.class);

    TradeLoginStandardRepository() {
    }

    @Override
    public Flowable<TradeUserInfo> login(final String accountType, String inputType, final String account, final String password, String verifyCode, final boolean isRememberAccount, String mobile_key) {
        Flowable<BaseResultBean<TradeUserInfo>> flowable;
        // Only "A", "B" and "C" are accepted, each mapping to its own LoginApi method with the
        // same arguments. Any other value throws at call time, before a Flowable exists, so it
        // never arrives as onError.
        switch (accountType) {
            case "A" : {
                flowable = mApi.loginNormal(
                        "1",
                        account,
                        inputType,
                        password,
                        mobile_key,
                        verifyCode);
            }
            break;
            case "B" : {
                flowable = mApi.loginCredit(
                        "1",
                        account,
                        inputType,
                        password,
                        mobile_key,
                        verifyCode);
            }
            break;
            case "C" : {
                flowable = mApi.loginOption(
                        "1",
                        account,
                        inputType,
                        password,
                        mobile_key,
                        verifyCode);
            }
            break;
            default : {
                //不识别的accountType，抛出异常
                throw new RuntimeException("无法识别的accountType：" + accountType);

            }
        }


        return flowable.subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TradeUserInfo>, TradeUserInfo>() {
                    @Override
                    public TradeUserInfo apply(BaseResultBean<TradeUserInfo> baseResult) throws Exception {
                        // A null reply, null list or empty list becomes onError with
                        // NetResultErrorException; otherwise the first entry is used and any
                        // others are ignored.
                        if (baseResult == null || baseResult.getResults() == null || baseResult.getResults().size() <= 0) {
                            //登陆请求异常
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                        return baseResult.getResults().get(0);
                    }
                })
                .doOnNext(new Consumer<TradeUserInfo>() {
                    // Runs before observeOn, so on the IO thread; the flag, saved user and
                    // remembered account are all set before the subscriber's onNext.
                    @Override
                    public void accept(TradeUserInfo tradeUserInfo) throws Exception {
                        //登录成功，添加标识
                        addSuccessFlag(accountType);

                        //保存密码
                        tradeUserInfo.setPassword(password);
                        // Password and account come from the caller's arguments, not the server
                        // reply, and are attached before the user is saved.
                        tradeUserInfo.setAcct_value(account);
                        //保存当前登录用户信息
                        TradeLoginManager.getInstance().saveCurTradeUserInfo(accountType, tradeUserInfo);
                        //保存当前账户
                        if (isRememberAccount) {
                            // Written only when isRememberAccount is true; false leaves any
                            // earlier saved value as it was.
                            StorageManager.getInstance().encrySaveToDisk("trade_remember_account", account);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(new Consumer<TradeUserInfo>() {
                    // doAfterNext runs after the subscriber's onNext returns, so the subscriber
                    // sees the user before the success notice goes out.
                    @Override
                    public void accept(TradeUserInfo userInfo) throws Exception {
                        TradeLoginManager.getInstance().onAccountLoginSuccess(accountType,account);
                    }
                });
    }

    /**
     * 添加登录成功标识
     *
     */
    private void addSuccessFlag(String accountType) {
        // Each known type gets a different power of two (A 1, B 2, C 4); any other type keeps -1
        // and adds nothing.
        int flag = -1;
        switch (accountType) {
            case "A" : {
                flag = 1;
            }
            break;
            case "B" : {
                flag = 2;
            }
            break;
            case "C" : {
                flag = 4;
            }
            break;
        }
        if (flag != -1) {
            TradeLoginFlags.addFlag(flag);
        }
    }


}
