package com.jalvirex.fxc.open.base.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * The one prompt dialog of the account-opening screens. The listener set last hears the buttons:
 * BUTTON_CONFIRM (24) or BUTTON_CANCEL (25); the dialog closes when it returns true (or when no
 * listener is set).
 */
public final class CommonAlertDialog {

    public static final int BUTTON_CONFIRM = 24;
    public static final int BUTTON_CANCEL = 25;

    private static OnUserClickListener sListener;
    private static AlertDialog sDialog;

    public interface OnUserClickListener {
        /** @return true to close the dialog */
        boolean onClick(DialogInterface dialog, int which);
    }

    private CommonAlertDialog() {
    }

    public static void setOnClickListener(OnUserClickListener listener) {
        sListener = listener;
    }

    /** A message with a confirm button and, when cancelText is not empty, a cancel button. */
    public static void showDialog(Context context, String message, String confirmText, String cancelText) {
        showDialog(context, null, message, confirmText, cancelText, false);
    }

    public static void showDialog(Context context, String title, String message, String confirmText,
                                  String cancelText, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        final AlertDialog dialog = builder.create();
        sDialog = dialog;
        dialog.show();
        bind(dialog, DialogInterface.BUTTON_POSITIVE, BUTTON_CONFIRM);
        bind(dialog, DialogInterface.BUTTON_NEGATIVE, BUTTON_CANCEL);
    }

    private static void bind(final AlertDialog dialog, int button, final int which) {
        View view = dialog.getButton(button);
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnUserClickListener listener = sListener;
                if (listener == null || listener.onClick(dialog, which)) {
                    dialog.dismiss();
                }
            }
        });
    }

    public static void dismissDialog() {
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window of its activity is gone
            }
        }
        sDialog = null;
    }
}
