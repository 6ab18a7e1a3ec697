/*
 * Static shortcuts that create an OK/Cancel or OK-only message dialog, set its title and message,
 * show it and return it. The string overloads hide the title bar when the title is null or empty.
 * The resource-ID overloads resolve their strings first and then delegate to the string overloads.
 */
package com.jalvirex.android.invest_views.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

/**
 * 弹窗伪构造器
 * InvestDialogHelper
 */

public class InvestDialogHelper {

    public static MessageOkCancelDialog showOkCancelDialog(Activity context, MessageOkCancelDialog.IOkListener okListener, @Nullable String title, String message) {

        MessageOkCancelDialog dialog = new MessageOkCancelDialog(context, okListener);
        // TextUtils.isEmpty is true for both null and "", so either hides the title bar; the text
        // is still assigned.
        dialog.setTitleBarVisible(!TextUtils.isEmpty(title));
        dialog.setTitleText(title);
        dialog.setMsgText(message);
        dialog.show();
        return dialog;
    }

    public static MessageOkCancelDialog showOkCancelDialog(Activity context, MessageOkCancelDialog.IOkListener okListener, @StringRes int titleResId, @StringRes int messageResId) {

        // An ID of 0 or below leaves its string empty, and an empty title hides the title bar; if
        // a lookup throws, the trace is printed and any string already resolved is kept, so a
        // valid title with a missing message shows the title and an empty message.
        String title = "";
        String message = "";
        try {
            if (titleResId > 0) {
                title = context.getString(titleResId);
            }

            if (messageResId > 0) {
                message = context.getString(messageResId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return  showOkCancelDialog(context, okListener, title, message);
    }

    public static MessageOkDialog showOkDialog(Activity context, MessageOkDialog.IOkListener okListener, @Nullable String title, String message) {

        MessageOkDialog dialog = new MessageOkDialog(context, okListener);
        dialog.setTitleBarVisible(!TextUtils.isEmpty(title));
        dialog.setTitleText(title);
        dialog.setMsgText(message);
        dialog.show();
        return dialog;
    }

    public static MessageOkDialog showOkDialog(Activity context, MessageOkDialog.IOkListener okListener, int titleResId, int messageResId) {

        // Same resolution as the OK/Cancel overload: non-positive or missing IDs yield empty
        // strings instead of failing.
        String title = "";
        String message = "";
        try {
            if (titleResId > 0) {
                title = context.getString(titleResId);
            }

            if (messageResId > 0) {
                message = context.getString(messageResId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return  showOkDialog(context, okListener, title, message);
    }
}
