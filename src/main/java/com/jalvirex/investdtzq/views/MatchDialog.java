/*
 * Builds a confirm/cancel AlertDialog from a custom layout with chained setters. The setters store
 * the title, message, confirm label, no-cancel flag and listeners and return this; nothing is
 * built until show. show inflates a fresh layout on each call and hides the title or message when
 * it is null. It wires each button to call its listeners and then dismiss, shows the dialog, sets
 * its width to two thirds of the display and only then sets the content view. The context must be
 * an Activity, because show casts it to reach the window manager.
 */
package com.jalvirex.investdtzq.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;

public class MatchDialog {

    private Context mContext;
    private String mTitle;
    private String mConfirm;
    private String mMessage;
    private OnClickListener mListener;
    /**
     * Used only by the ensure button, after mListener.ensure; when both listeners are set, both
     * run.
     */
    OnNoCancelListener mNoCancelListener;

    public interface OnClickListener {
        public void ensure();

        public void cancel();
    }

    public interface OnNoCancelListener {
        public void ensure();
    }

    /**
     * When true, show hides the cancel button and the tv_no_cancel view; it has no effect on
     * back-key cancelling, which setCancelable(false) turns off anyway.
     */
    boolean noCancel = false;

    public MatchDialog(Context context) {
        mContext = context;

    }

    public MatchDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public MatchDialog setNoCancel(boolean noCancel) {
        this.noCancel = noCancel;
        return this;
    }

    public MatchDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public MatchDialog setConfirmText(String confirmText) {
        mConfirm = confirmText;
        return this;
    }

    /**
     * Reassigned on every call to show.
     */
    TextView btnEnsure;

    public void show() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialog = inflater.inflate(R.layout.match_dialog, null);
        btnEnsure = (TextView) dialog.findViewById(R.id.tv_chose_dialog_ensure);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.tv_chose_dialog_cancel);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_chose_dialog_message);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_chose_dialog_title);
        TextView tvNoCancel = (TextView) dialog.findViewById(R.id.tv_no_cancel);

        final AlertDialog mDialog = new AlertDialog.Builder(mContext, R.style.IOSAlertDialogStyle).create();
        // Only null hides the title or message, so an empty string shows an empty view; the
        // confirm label instead uses isEmpty, so null or "" keeps the layout's own text.
        if (mTitle == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }
        if (mMessage == null) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(mMessage);
        }

        if (!TextUtils.isEmpty(mConfirm)) {
            btnEnsure.setText(mConfirm);
        }
        tvMessage.setGravity(Gravity.CENTER);
        if (noCancel) {
            btnCancel.setVisibility(View.GONE);
            tvNoCancel.setVisibility(View.GONE);
        }

        // The back key and outside touches do not close the dialog; only the two buttons dismiss
        // it.
        mDialog.setCancelable(false);
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.ensure();
                }
                if (mNoCancelListener != null) {
                    mNoCancelListener.ensure();
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cancel();
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        // The dialog must be shown first: the width is applied to the shown window, and the
        // inflated view replaces the content that the alert installs when it is first shown.
        mDialog.show();
        WindowManager windowManager = ((Activity)mContext).getWindowManager();
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a display 1080 px wide gives a 720 px wide dialog.
        p.width = d.getWidth() * 2 / 3;   //宽度设置为屏幕的2/3
        mDialog.getWindow().setAttributes(p);     //设置生效

        mDialog.setContentView(dialog);
    }

    /**
     * 设置按钮点击事件的监听
     */
    public MatchDialog setListener(OnClickListener listener) {
        mListener = listener;
        return this;
    }

    public MatchDialog setNoCancelListener(OnNoCancelListener listener) {
        mNoCancelListener = listener;
        return this;
    }
}
