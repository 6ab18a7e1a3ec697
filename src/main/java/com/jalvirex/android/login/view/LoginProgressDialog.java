/*
 * Adds setMessage as a shorthand that passes the text straight to the inherited setLoadingText.
 */
package com.jalvirex.android.login.view;

import com.jalvirex.framework.support.dialog.TkLoadProgressDialog;

/**
 * Desc: 登录模块的加载框，沿用框架的加载框，可设置提示文字
 */
public class LoginProgressDialog extends TkLoadProgressDialog {

    public void setMessage(String message) {
        setLoadingText(message);
    }
}
