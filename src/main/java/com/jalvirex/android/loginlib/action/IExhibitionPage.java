/*
 * Navigation and dialog contract for the login screens: each go method opens a page for the given
 * LoginParam, the show methods raise dialogs or a loading indicator, and closeLoading dismisses
 * it.
 */
package com.jalvirex.android.loginlib.action;

import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.listener.Click;

import java.util.List;

public interface IExhibitionPage {

    void goPhoneLoginPage(LoginParam loginParam);

    void goAccountLoginPage(LoginParam loginParam);

    void goOneKeyRegPage(LoginParam loginParam);

    void goActivePage(LoginParam loginParam);

    void goSetPasswordPage(LoginParam loginParam);

    void showAccountLoginDialog(LoginParam loginParam);

    void showOneKeyRegListDialog(List<String> list, Click.OnOneKeyRegDialogListener listener);

    void showLoading(String msg, boolean cancelable);

    void closeLoading();
}
