/*
 * Turns the single entry point onStartAction into typed hooks. Subclasses override only the hooks
 * they need, and every hook does nothing by default.
 */
package com.jalvirex.fxc.open.base.common;

import android.content.Context;

import org.json.JSONObject;

/**
 * 统一事件处理抽象类
 */
public class TKAbstractOpenDelegate implements TKOpenDelegate {
    @Override
    public final void onStartAction(Context context, String actionType, JSONObject actionParams) {
        // String comparisons put the constant first, so a null actionType reaches onExtAction
        // without a NullPointerException. Codes "4" or "6", for example, also go to onExtAction.
        if ("1".equals(actionType)) {
            onStartLogin(context, actionParams);
        } else if ("2".equals(actionType)) {
            onLogout(context, actionParams);
        } else if ("3".equals(actionType)) {
            onOpenAccountFinish(context, actionParams);
        } else if ("5".equals(actionType)) {
            onBizFinish(context, actionParams);
        } else {
            onExtAction(context, actionType, actionParams);
        }
    }

    public void onStartLogin(Context context, JSONObject actionParams) {
    }

    public void onLogout(Context context, JSONObject actionParams) {
    }

    public void onOpenAccountFinish(Context context, JSONObject actionParams) {
    }

    public void onBizFinish(Context context, JSONObject actionParams) {
    }

    protected void onExtAction(Context context, String extActionType, JSONObject actionParams) {

    }
}
