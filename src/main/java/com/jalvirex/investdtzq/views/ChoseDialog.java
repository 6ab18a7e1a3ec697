/*
 * Builds a two-button confirmation dialog through chained setters that store the title, message,
 * listeners and no-cancel flag. show() then inflates the layout, hides the parts left unset, wires
 * the buttons and sizes the window. The settings are read only once, inside show(), so they must
 * be applied before calling it. Back press and outside touches cannot dismiss the dialog; only a
 * button can.
 */
package com.jalvirex.investdtzq.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;

/**
 * 选择对话框
 */
public class ChoseDialog {

    private Context mContext;
    private String mTitle;
    private String mMessage;
    private OnClickListener mListener;
    OnNoCancelListener mNoCancelListener;
    /**
     * When true, show() hides both the cancel button and tv_no_cancel, leaving the confirm button
     * alone.
     */
    boolean noCancel = false;

    public ChoseDialog(Context context) {
        mContext = context;
    }

    public ChoseDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ChoseDialog setNoCancel(boolean noCancel) {
        this.noCancel = noCancel;
        return this;
    }

    public ChoseDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public void show() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.chose_dialog, null);
        TextView btnEnsure = view.findViewById(R.id.tv_chose_dialog_ensure);
        TextView btnCancel = view.findViewById(R.id.tv_chose_dialog_cancel);
        TextView tvMessage = view.findViewById(R.id.tv_chose_dialog_message);
        TextView tvTitle = view.findViewById(R.id.tv_chose_dialog_title);
        TextView tvNoCancel = view.findViewById(R.id.tv_no_cancel);

        // The dialog is created before the handlers so that they can capture it and dismiss it
        // later.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.IOSAlertDialogStyle).create();

        if (mTitle == null){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setText(mTitle);
        }

        // Only null hides the message; an empty string keeps the view visible but blank.
        if (mMessage == null){
            tvMessage.setVisibility(View.GONE);
        }else {
            tvMessage.setText(mMessage);
        }

        tvMessage.setGravity(Gravity.CENTER);

        if (noCancel){
            btnCancel.setVisibility(View.GONE);
            tvNoCancel.setVisibility(View.GONE);
        }

        dialog.setCancelable(false);
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.ensure();
                }
                // If both listeners are set, a confirm click calls both, OnClickListener first,
                // and then dismisses the dialog.
                if (mNoCancelListener != null) {
                    mNoCancelListener.ensure();
                }
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cancel();
                }
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog must be shown before its window width is set and its content view replaced.
        dialog.show();

        //对话框的宽度
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        // The cast throws ClassCastException unless the dialog was built with an Activity context.
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Integer division rounds down, so a 1080-pixel-wide display gives 1080*2/3 = 720.
        lp.width = display.getWidth() * 2 / 3; // 宽度为屏幕2/3
        dialog.getWindow().setAttributes(lp);
        // Setting the content after show() puts the inflated layout in place of the AlertDialog's
        // default content.
        dialog.setContentView(view);
    }

    public ChoseDialog setListener(OnClickListener listener) {
        mListener = listener;
        return this;
    }

    public ChoseDialog setNoCancelListener(OnNoCancelListener listener) {
        mNoCancelListener = listener;
        return this;
    }

    public interface OnClickListener {
        void ensure();
        void cancel();
    }

    /**
     * Confirm-only callback, called after OnClickListener.ensure() when both are set.
     */
    public interface OnNoCancelListener {
        void ensure();
    }
}
