/*
 * Single process-wide coordinator for trade-account login state, keyed by the account type codes
 * A, B and C. login stores optional JSON parameters and opens TradeLoginActivity. The user record
 * has to be saved with saveCurTradeUserInfo before onAccountLoginSuccess, because
 * onTradeLoginSuccess refreshes stock accounts and permissions into that record and posts a
 * TradeLoginStatus on RxBus. isLogin consults TradeLoginFlags, getAccountInfo turns the stored
 * record into request fields, and logout clears the flag and the record and posts a
 * TradeLogoutStatus.
 */
package com.jalvirex.android.trade_login.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_login.ITradeLoginAction;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.TradeLoginStatus;
import com.jalvirex.android.trade_login.TradeLogoutStatus;
import com.jalvirex.android.trade_login.data.TradeLoginFlags;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.data.source.account.TradeAccountRepository;
import com.jalvirex.android.trade_login.login.TradeLoginActivity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeLoginManager implements ITradeLoginAction {

    /**
     * Filled only by saveCurTradeUserInfo and emptied per type by logout; both refresh methods
     * write into the entry found here.
     */
    private Map<String,TradeUserInfo> mCurTradeUserInfo = new HashMap<>();//key为账户类型

    /**
     * One slot shared by all account types: each login with a parsable param replaces it, an empty
     * or malformed param leaves the earlier value in place, and onAccountLoginSuccess sends
     * whatever it holds.
     */
    private JSONObject mLoginParams;

    /**
     * Initialization-on-demand holder: the JVM creates the instance once, when getInstance first
     * touches Holder.
     */
    private static final class Holder {private static final TradeLoginManager INSTANCE = new TradeLoginManager();}

    private TradeLoginManager() {}

    public static TradeLoginManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public JSONObject getAccountInfo(String accountType) {
        // Stays empty unless isLogin is true for the type and a record is stored; otherwise it
        // gets the stored session fields plus a fixed entrust_way and the op station for the
        // application context.
        JSONObject param = new JSONObject();
        if(isLogin(accountType)){
            TradeUserInfo userInfo = mCurTradeUserInfo.get(accountType);
            if(null != userInfo){
                try {
                    param.put("entrust_way", "5");
                    param.put("op_station", TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));
                    param.put("password", userInfo.getPassword());
                    param.put("branch_no", userInfo.getBranch_no());
                    param.put("cust_code", userInfo.getCust_code());
                    param.put("fund_account", userInfo.getFund_account());
                    param.put("client_name", userInfo.getClient_name());
                    param.put("acct_value", userInfo.getAcct_value());
                    param.put("session_id", userInfo.getSession_id());
                    param.put("sysnode_id", userInfo.getSysnode_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return param;
    }

    /**
     * 判断交易账户是否已经登录，根据登录标志位判断
     * @param accountType 账户类型，A：普通交易，B：信用交易，C：期权交易
     * @return true：已经登录，false：没有登录
     */
    @Override
    public boolean isLogin(String accountType) {
        boolean isLogin = false;
        if(!TextUtils.isEmpty(accountType)){
            // -1 marks a code with no flag. Example: "C" maps to 4 and asks
            // TradeLoginFlags.check(4), while "X" stays -1 and returns false without reading the
            // flags.
            int checkAccount = -1;
            switch (accountType){
                case "A" : checkAccount = 1; break;
                case "B" : checkAccount = 2; break;
                case "C" : checkAccount = 4; break;
            }

            if(-1 != checkAccount){
                isLogin = TradeLoginFlags.check(checkAccount);
            }
        }

        return isLogin;
    }

    /**
     * 交易账号登录。打开交易登录页面，根据accountType确定是普通交易登录、信用交易登陆或期权交易登陆
     * @param loginType 登录类型
     * @param accountType 账户类型，A：普通交易，B：信用交易，C：期权交易
     * @param account 账号
     * @param param 登录参数，JSON字符串，登录成功后随登录状态一起发送
     */
    @Override
    public void login(String loginType, String accountType, String account, String param) {
        if(!TextUtils.isEmpty(param)){
            try {
                mLoginParams = new JSONObject(param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Prefers the foreground activity so the login screen opens in its task, and falls back to
        // the application context when no activity is current.
        Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
        Context context = null;
        if(null != curActivity) context = curActivity;
        else context = JalvirexInitializer.getInstance().getContext();

        Intent intent = new Intent(context, TradeLoginActivity.class);
        // 非Activity的context启动Activity时需要NEW_TASK标志
        if ( !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The login screen receives the account type as the extra "account_type".
        Bundle bundle = new Bundle();
        bundle.putString("account_type", accountType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 交易账户注销。根据accountType确定是普通交易、信用交易或期权交易<br/>
     * 注销后会发送一个{@link com.jalvirex.android.trade_login.TradeLogoutStatus}
     * @param accountType 账户类型，A：普通交易，B：信用交易，C：期权交易
     * @param account 要注销的账号
     */
    @Override
    public void logout(String accountType, String account) {
        if(!TextUtils.isEmpty(accountType)){
            // Example: "B" maps to flag value 10 and "A" to 1. An unknown code stays -1 so no flag
            // is removed, but its map entry is still removed and a logout event is still posted.
            // An empty type does nothing and posts nothing.
            int logoutAccount = -1;
            switch (accountType){
                case "A" :  logoutAccount = 1; break;
                case "B" : logoutAccount = 10; break;
                case "C" : logoutAccount = 4; break;
            }

            if(-1 != logoutAccount){
                TradeLoginFlags.removeFlag(logoutAccount);
            }
            mCurTradeUserInfo.remove(accountType);

            TradeLogoutStatus status = new TradeLogoutStatus();
            status.setAccount(account);
            status.setAccountType(accountType);
            RxBus.get().post(status);
        }
    }

    /**
     * 刷新股东账户和权限信息，并将登录参数 {@param param} 封装成成功状态 {@link TradeLoginStatus} 向外部发送登录成功通知
     * @param accountType 账户类型，A：普通交易，B：信用交易，C：期权交易
     * @param account 本次登录账号
     * @param param 登录参数
     */
    @Override
    public void onTradeLoginSuccess(String accountType, String account, JSONObject param) {
        // Both refreshes are subscribed with no callbacks, so their results arrive only through
        // the doOnNext in each refresh method and an error goes to RxJava's global error handler.
        // The login event is posted between starting the two refreshes.
        refreshStockAccount(accountType).subscribe();
        TradeLoginStatus status = new TradeLoginStatus();
        status.setAccount(account);
        status.setAccountType(accountType);
        status.setParam(param);
        RxBus.get().post(status);
        refreshStockAccountAuthorInfo(accountType).subscribe();
    }

    /**
     * 交易账号登录成功后保存重要信息
     * @param userInfo 用户信息
     */
    public void saveCurTradeUserInfo(String accountType, TradeUserInfo userInfo) {
        // Replaces any record already stored for the type. This must run before the refreshes
        // emit, since they dereference this entry.
        mCurTradeUserInfo.put(accountType, userInfo);
    }

    /**
     * The lambda reads mLoginParams when it runs on the handler, not when it is posted, so a login
     * call in between changes what is sent.
     */
    public void onAccountLoginSuccess(String accountType, String account) {
        //切换到主线程回调
        JalvirexInitializer.getInstance().getHandler().post(() -> onTradeLoginSuccess(accountType, account, mLoginParams));
    }

    /**
     * 刷新登录状态下用户底下的全部股东代码
     */
    public Flowable<List<StockAccountInfo>> refreshStockAccount(String accountType){
        // Creates a new repository on each call. Nothing is queried until the returned Flowable is
        // subscribed, and each emitted list replaces the stored record's stock account list.
        TradeAccountRepository repository = new TradeAccountRepository(accountType);
        return repository.queryStockAccount().doOnNext(results -> mCurTradeUserInfo.get(accountType).setStockAccountList(results));
    }

    /**
     * 刷新登录状态下用户的权限信息
     */
    public Flowable<List<StockAccountAuthBean>> refreshStockAccountAuthorInfo(String accountType){
        TradeAccountRepository repository = new TradeAccountRepository(accountType);
        return repository.queryStockAccountAuth().doOnNext(results -> mCurTradeUserInfo.get(accountType).setStockAccountAuthList(results));
    }

    /**
     * Null when no record was saved for the type, or after logout removed it.
     */
    public TradeUserInfo getTradeUserInfo(String accountType) {
        return mCurTradeUserInfo.get(accountType);
    }
}
