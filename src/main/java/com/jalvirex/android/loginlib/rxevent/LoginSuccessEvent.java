/*
 * Marker event with no fields, so only its type carries meaning to whoever receives it.
 */
package com.jalvirex.android.loginlib.rxevent;

/**
 * 登陆成功 事件
 */
public class LoginSuccessEvent {

    public LoginSuccessEvent() {
    }
}
