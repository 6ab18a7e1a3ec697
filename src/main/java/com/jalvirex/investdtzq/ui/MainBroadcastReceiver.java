/*
 * Listens on behalf of MainActivity for trade logout and error broadcasts, upgrade-check and
 * new-stock prompts, WeChat pay results and push login, and passes each one to the matching
 * helper. The constructor registers the receiver itself, so creating an instance is enough to
 * start receiving. Two flags make the upgrade check and the new-stock prompt one-shot per
 * instance. The new-stock path relies on MainActivity having already loaded its lists.
 */
package com.jalvirex.investdtzq.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.framework.support.upgrade.VersionBaseInfo;
import com.jalvirex.investdtzq.beans.NewStockBean;
import com.jalvirex.investdtzq.push.PushRequestUtils;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;
import com.jalvirex.investdtzq.ui.fragments.MallFragment;
import com.jalvirex.investdtzq.upgrade.NewStockNotiflyDialog;
import com.jalvirex.investdtzq.upgrade.UpgradeManager;
import com.jalvirex.investdtzq.utils.ActivityUtils;
import com.jalvirex.investdtzq.utils.DateUtil;
import com.android.jalvirex.framework.util.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Descprition
 *      MainActivity 广播注册类
 **/
public class MainBroadcastReceiver extends BroadcastReceiver {


    /**
     * These four actions are matched as written, while the trade actions built in setAction are
     * prefixed with the package name.
     */
    public final static String PUSH_LOGIN_SUCCESS = "com.jalvirex.android.dtzq.push.login.success";
    public final static String NOTICE_CANCEL_OR_NO = "noticeCancelOrNo";
    public final static String APP_UPLOAD_CANCEL_OR_NO = "appUploadCancelOrNo";
    public final static String WX_PAY_RESULT = "wxPayResult";

    /**
     * One-shot guards: each flag is set on the first matching broadcast, so later copies of that
     * action are ignored for the life of this instance.
     */
    private boolean hasReceiverNotice = false;
    private boolean hasReceiverNewStock = false;
    private MainActivity mMainActivity;
    private String TRADE_COMMON_CHANGE_PASSWORD_LOGOUT;
    private String TRADE_COMMON_LOGOUT;
    private String TRADE_COMMON_ERROR_999;
    private String TRADE_600003_LOGIN_SUCCESS;
    private String TRADE_600003_CREDIT_LOGIN_SUCCESS;

    private String mReceiverPackageName;
    /**
     * Captured once in the constructor. If MainActivity had no mall fragment at that point, pay
     * results are dropped.
     */
    private MallFragment mMallFragment;

    public MainBroadcastReceiver(MainActivity mainActivity) {
        mMainActivity = mainActivity;
        // The trailing underscore joins the package name to each trade action suffix, so for
        // package p.q the logout action becomes p.q_action_logout_dt_trade.
        mReceiverPackageName = mainActivity.getPackageName() + "_";
        mMallFragment = mainActivity.getmMallFragment();
        setAction();
    }

    private void setAction() {
        IntentFilter intentFilter = new IntentFilter();
        TRADE_COMMON_CHANGE_PASSWORD_LOGOUT = mReceiverPackageName + "action_fund_logout_dt";
        intentFilter.addAction(TRADE_COMMON_CHANGE_PASSWORD_LOGOUT);

        TRADE_COMMON_LOGOUT = mReceiverPackageName + "action_logout_dt_trade";
        intentFilter.addAction(TRADE_COMMON_LOGOUT);

        TRADE_COMMON_ERROR_999 = mReceiverPackageName + "action_error_-999";
        intentFilter.addAction(TRADE_COMMON_ERROR_999);

        TRADE_600003_LOGIN_SUCCESS = mReceiverPackageName + "action_600003_normal";
        intentFilter.addAction(TRADE_600003_LOGIN_SUCCESS);

        TRADE_600003_CREDIT_LOGIN_SUCCESS = mReceiverPackageName + "action_600003_credit";
        intentFilter.addAction(TRADE_600003_CREDIT_LOGIN_SUCCESS);
        intentFilter.addAction(NOTICE_CANCEL_OR_NO);
        intentFilter.addAction(APP_UPLOAD_CANCEL_OR_NO);

        intentFilter.addAction(WX_PAY_RESULT);

        intentFilter.addAction(PUSH_LOGIN_SUCCESS);
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // or the system reach it. Older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            mMainActivity.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mMainActivity.registerReceiver(this,intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("MainBroadcastReceiver:" + action);
        if (NOTICE_CANCEL_OR_NO.equals(action)) {
            if (!hasReceiverNotice) {
                hasReceiverNotice = true;
                // Only a null version info or a failed request leads to
                // sendBroadcastAppNoUploading; when a version is found, nothing is sent from here.
                UpgradeManager.getInstance().requestForNewVersions(context, new UpgradeManager.UpdateListener() {
                    @Override
                    public void callbackSuccess(boolean isNecessary, VersionBaseInfo versionBaseInfo) {
                        if (versionBaseInfo == null) {
                            UpgradeManager.getInstance().sendBroadcastAppNoUploading(context);
                        }
                    }


                    @Override
                    public void callbackFailed(String errorInfo) {
                        UpgradeManager.getInstance().sendBroadcastAppNoUploading(context);
                    }
                });
            }
        } else if (TRADE_COMMON_CHANGE_PASSWORD_LOGOUT.equals(action) ||
                TRADE_COMMON_LOGOUT.equals(action)) {
            //修改交易密码注销登录
            LoginUtil.logout(AcctType.FUND_ACCOUNT);
        } else if (TRADE_COMMON_ERROR_999.equals(action)) {
            // A -999 error closes every activity unless the funcNo extra is 600003, compared
            // without regard to case. A missing extra reads as null, so it also closes everything.
            if (!"600003".equalsIgnoreCase(intent.getStringExtra("funcNo"))) {
                ActivityUtils.closeAllActivity();
            }
        } else if (APP_UPLOAD_CANCEL_OR_NO.equalsIgnoreCase(action)) {
            // The flag is set even when MainActivity has not yet requested new-stock data. In that
            // case no dialog is shown, either now or on a later broadcast.
            if (!hasReceiverNewStock) {
                hasReceiverNewStock = true;
                if (mMainActivity.getHasRequestNewStock()) {
                    HashMap<String, List<NewStockBean>> newStockBeanList = mMainActivity.getNewStockLists();
                    showNewStockDialog(newStockBeanList);
                }
            }
        } else if (WX_PAY_RESULT.equalsIgnoreCase(action)) {
            if (mMallFragment != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // A null error_info extra leaves the key out, because JSONObject.put removes
                    // the mapping for a null value. The message goes to the H5 page with code
                    // 74501.
                    jsonObject.put("error_info", intent.getStringExtra("error_info"));
                    mMallFragment.sendMessageToH5(new AppMessage(74501, jsonObject));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (PUSH_LOGIN_SUCCESS.equalsIgnoreCase(action)) {
            PushRequestUtils.openMessage(mMainActivity);
        }
    }

    /**
     * @desc 新股中签提示
     */
    public void showNewStockDialog(HashMap<String, List<NewStockBean>> newStockBeanList) {
        // 弹出新股中签提示框
        if (newStockBeanList != null && newStockBeanList.size() > 0) {
            // The first NewStock entry is preferred, and the first NewDebt entry is used only when
            // there is no stock entry. That one bean decides whether to prompt, while the dialog
            // receives the whole map.
            List<NewStockBean> newStockBeans = newStockBeanList.get("NewStock");
            List<NewStockBean> stockBeans = newStockBeanList.get("NewDebt");
            NewStockBean newStockBean = null;
            if (newStockBeans != null && newStockBeans.size() > 0) {
                newStockBean = newStockBeans.get(0);
            } else if (stockBeans != null && stockBeans.size() > 0) {
                newStockBean = stockBeans.get(0);
            }
            String localSaveTime = PreferencesUtil.getString(mMainActivity, "newStockShowTime", "");

            // The dialog is shown only when the bean's flag is "true" and its now_time falls on a
            // different date (SIMPLE_TYPE1 format) from the saved one. Saving now_time before
            // showing limits the prompt to once per date.
            if (newStockBean != null && !DateUtil.isSameDate(newStockBean.getNow_time(), localSaveTime, DateUtil.SIMPLE_TYPE1) && "true".equals(newStockBean.getFlag())) {
                PreferencesUtil.putString(mMainActivity, "newStockShowTime", newStockBean.getNow_time());
                NewStockNotiflyDialog newStockNotiflyDialog = new NewStockNotiflyDialog(mMainActivity, newStockBeanList);
                // Type "1" opens new-bond purchase and any other type opens new-stock purchase,
                // both on the common account. Nothing happens if MainActivity has no trade
                // fragment.
                newStockNotiflyDialog.setOnClicklistener(type -> {
                    if (mMainActivity.getmTradeFragment() != null) {
                        if ("1".equals(type)) {
                            mMainActivity.getmTradeFragment().onClickPage(com.jalvirex.android.trade_bz.add.AcctType.COMMON, ToPageType.NEW_BOND_BUY);
                        } else {
                            mMainActivity.getmTradeFragment().onClickPage(com.jalvirex.android.trade_bz.add.AcctType.COMMON, ToPageType.NEW_STOCK_BUY);
                        }
                    }
                });
                newStockNotiflyDialog.show();
            }
        }
    }

    /**
     * Lets callers check whether the new-stock broadcast has already been handled by this
     * instance.
     */
    public boolean getHasReceiverNewStock() {
        return this.hasReceiverNewStock;
    }
}
