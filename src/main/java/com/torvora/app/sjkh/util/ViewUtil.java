/*
 * Shows and hides one reused, non-cancelable ProgressDialog for an activity, and does neither
 * while the activity is finishing.
 */
package com.torvora.app.sjkh.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The progress dialog of an SDK screen.
 */
public class ViewUtil {
    private final Activity activity;
    private ProgressDialog progressDialog;

    public ViewUtil(Activity activity) {
        this.activity = activity;
    }

    public void showProgressDialog(String message) {
        if (activity.isFinishing()) {
            return;
        }
        // Created on the first show and reused, so a second show only changes the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing if nothing was ever shown or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
