/*
 * Reacts to broadcast actions for trade logout, fund logout and an expired token. It logs accounts
 * out through TradeMainFragment and messages the single sign-on module via TradeMsgUtils. On an
 * expired token it may also relaunch the hosting activity when that activity is not the one in
 * front, which it finds by reading the top running task.
 */
package com.jalvirex.android.trade_bz.add;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bz.TradeMainFragment;
import com.jalvirex.android.trade_bz.receivers.TradeBaseBroadcastReceiver;
import com.jalvirex.android.trade_bz.utils.LogUtil;

import java.util.List;

public class MainBroadcastReceiver extends TradeBaseBroadcastReceiver {

    public static final String INTENT_KEY_CLICK_VIEW_ID = "click_view_id";
    public static final String INTENT_KEY_JSON_FORM_HQ = "json_from_hq";
    public static final String CHANGE_PWD_AFTER = "change_pwd_result_datong";
    private TradeMainFragment mFragment;

    public MainBroadcastReceiver(Context context, TradeMainFragment tradeMainFragment) {
        super(context);
        mFragment = tradeMainFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();

        // 退出交易账号
        if (action.equals("action_logout_dt_trade")) {

            // An extra of "1" under CHANGE_PWD_AFTER logs out and re-prompts login for the credit
            // account; any other value, including a missing extra, does so for the common account.
            if ("1".equals(intent.getStringExtra(CHANGE_PWD_AFTER))) {
                mFragment.gotoLogout(AcctType.CREDIT);
                TradeMsgUtils.sendMsgToSsoLogin(AcctType.CREDIT, ToPageType.LOGIN, null);
            } else {
                mFragment.gotoLogout(AcctType.COMMON);
                TradeMsgUtils.sendMsgToSsoLogin(AcctType.COMMON, ToPageType.LOGIN, null);
            }
        }

        // 退出基金交易账号
        if (action.equals("action_fund_logout_dt")) {
            // Fund logout only clears the common account and sends no login message.
            mFragment.gotoLogout(AcctType.COMMON);
        }

        // token失效
        if (action.equals("action_error_-999")) {

            String funcNo = intent.getStringExtra("funcNo");
            // For funcNo 600003 both logouts and the page relaunch are skipped; a missing funcNo
            // does not match, so it takes the full logout path. User info is cleared and a new
            // token requested in every case.
            if (!"600003".equalsIgnoreCase(funcNo)) {
                mFragment.gotoLogout(AcctType.CREDIT);
                mFragment.gotoLogout(AcctType.COMMON);
                clearAllPage(mFragment.getActivity());
            }
            TradeLoginUtil.clearUserInfo();
            TradeMsgUtils.sendMsgToSsoRegetToken();
        }
    }

    // 当前页面不在栈顶时重新启动该页面
    public static void clearAllPage(Activity activity) {
        // The activity is restarted with a fresh intent of its own class only when another
        // activity is in front.
        if (!isTopActivity(activity.getClass().getName())) {
            Intent intent = new Intent(activity, activity.getClass());
            activity.startActivity(intent);
        }
    }

    private static boolean isTopActivity(String activityClassName) {
        boolean isTop = false;
        if (TextUtils.isEmpty(activityClassName)) {
            isTop = false;
        } else {
            if (activityClassName.equals(getTopActivity())) {
                isTop = true;
            }
            LogUtil.printLog("d", "activity = " + activityClassName + " isTop = " + isTop);
        }
        return isTop;
    }

    private static String getTopActivity() {
        // "activity" is the ActivityManager service name; only the foremost task is asked for, and
        // a null list gives a null class name that never matches.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = ((ActivityManager) JalvirexInitializer.getInstance()
                .getContext().getApplicationContext().getSystemService("activity")).getRunningTasks(1);
        String className;
        if (runningTaskInfos != null) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            className = componentName.getClassName();
        } else {
            className = null;
        }
        return className;
    }

}
