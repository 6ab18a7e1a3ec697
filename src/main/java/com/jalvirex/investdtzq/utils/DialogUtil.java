/*
 * Thin helpers that build, configure and show a new ChoseDialog or MatchDialog on each call. They
 * differ in whether a title is set, which listener type is attached and what is passed to
 * setNoCancel. No reference to the dialog is returned to the caller.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;

import com.jalvirex.investdtzq.views.ChoseDialog;
import com.jalvirex.investdtzq.views.MatchDialog;

/*
 * 创建Dialog工具类
* **/
public class DialogUtil {

    //带标题的dialog
    public static void showChoseDialog(Context context, String title, String message, ChoseDialog.OnClickListener listener) {
        ChoseDialog choseDialog = new ChoseDialog(context);
        // Each setter returns the dialog, so the chain finishes configuring it before show() is
        // called.
        choseDialog.setTitle(title).setMessage(message)
                .setListener(listener)
                .show();
    }

    /**
     * 无标题
     */
    public static void showChoseDialog(Context context, String message, ChoseDialog.OnClickListener listener) {
        ChoseDialog choseDialog = new ChoseDialog(context);
        choseDialog.setMessage(message)
                .setListener(listener)
                .show();
    }


    /**
     * 无取消按钮的提示
     *
     * @param message
     * @param listener
     */
    public static void showNoCancelChoseDialog(Context context, String message, ChoseDialog.OnNoCancelListener listener) {
        ChoseDialog choseDialog = new ChoseDialog(context);
        // Unlike the two overloads above, this one attaches a no-cancel listener and passes true
        // to setNoCancel.
        choseDialog.setMessage(message)
                .setNoCancelListener(listener)
                .setNoCancel(true)
                .show();
    }

    /**
     * 带确认文字的提示弹框
     *
     * @param listener
     */
    public static void showMatchDialog(Context context, String noChoseText, String message, MatchDialog.OnNoCancelListener listener) {
        MatchDialog choseDialog = new MatchDialog(context);
        // The title text is fixed and the confirm button shows noChoseText. setNoCancel receives
        // false here, unlike in showNoCancelChoseDialog.
        choseDialog.setTitle("温馨提示").setConfirmText(noChoseText).setMessage(message)
                .setNoCancelListener(listener)
                .setNoCancel(false)
                .show();
    }

}
