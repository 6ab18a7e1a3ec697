/*
 * Listener for login lifecycle events (login, switch, logout, account removal), each given the
 * account type or channel and the JSON response; the other-channel interceptor also returns a
 * boolean and takes an OnInterceptCallback.
 */
package com.jalvirex.android.loginlib.action;

import com.jalvirex.android.loginlib.listener.OnInterceptCallback;

import org.json.JSONObject;

public interface ITKLoginAction {

    void onAccountLoginSuccess(String accType, JSONObject data);

    void onPhoneLoginSuccess(String accType, JSONObject data);

    void onOtherChannelLoginSuccess(String otherChannel, String token, JSONObject data);

    boolean onOtherChannelLoginSuccessInterceptor(String otherChannel, String token, JSONObject data, OnInterceptCallback callback);

    void onSwitchAccountSuccess(String accType, JSONObject data);

    void onLogoutSuccess(String accType, JSONObject data);

    void onRemoveAccountSuccess(String accType, JSONObject data);

}
