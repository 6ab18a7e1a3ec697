package com.jalvirex.fxc.open.base.common;

import android.content.Context;

import org.json.JSONObject;

/**
 * The host app's handler of the actions the account-opening pages ask for (login, logout, account
 * opened, business done, others), set with TKOpenPluginManager.setDelegate.
 */
public interface TKOpenDelegate {

    void onStartAction(Context context, String actionType, JSONObject actionParams);
}
