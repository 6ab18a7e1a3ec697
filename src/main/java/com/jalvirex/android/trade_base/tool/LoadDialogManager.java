/*
 * Keeps at most one tracked loading dialog. showDialog dismisses any dialog still showing, builds
 * a new transparent one with the message, and shows it unless the activity is finishing. cancel
 * dismisses whichever dialog was built last.
 */
package com.jalvirex.android.trade_base.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvirex.android.R;

public class LoadDialogManager {

    private static LoadDialogManager sInstance;

    private LoadDialogManager() {
    }

    public static synchronized LoadDialogManager getInstance() {
        if (sInstance == null) {
            synchronized (LoadDialogManager.class) {
                if (sInstance == null) {
                    sInstance = new LoadDialogManager();
                }
            }
        }
        return sInstance;
    }

    private Dialog mDialog;
    private TextView mMsg;

    public void showDialog(Activity activity, String content) {
        // Dismisses the earlier dialog first, because mDialog is reassigned next and would
        // otherwise lose the only reference to it.
        cancel();
        mDialog = new Dialog(activity, R.style.progress_dialog);
        mDialog.setContentView(R.layout.trade_base_dialog);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mMsg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        mMsg.setText(content);
        // Consumes the back key, so even with setCancelable(true) the user cannot close the dialog
        // with back, and it stays until cancel() is called.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // A finishing activity cannot host a new window, so in that case the dialog is built but
        // not shown.
        if (mDialog != null && !mDialog.isShowing() && !activity.isFinishing()) {
            mDialog.show();
        }
    }

    public void showDialog(Activity activity) {
        showDialog(activity, activity.getResources().getString(R.string.tn_dialogload_message));
    }

    public void cancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
