/*
 * Base for confirm/cancel dialogs. Subclasses supply only the middle content view, while this
 * class inflates a shared layout with a title, content frame, cancel and confirm buttons and
 * divider lines. Title, button texts and visibility can be set before or after the view exists:
 * each setter stores the value and applies it only once the views are bound, and onCreateView
 * replays the stored values. Button clicks run the listener and then dismiss. Dismiss matches how
 * the dialog was shown: state-loss tolerant after a transaction show, normal otherwise.
 */
package com.jalvirex.android.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvirex.android.login.R;

public abstract class BaseDialogFragment extends DialogFragment {


    /**
     * These view references stay null until onCreateView binds them, which is why every setter
     * checks for null.
     */
    TextView mTvTitle;
    FrameLayout mFlContent;
    View mLine1;
    TextView mTvCancel;
    TextView mTvConfirm;
    View mLine2;


    protected Context mContext;
    private OnCancelClickListener mCancelClickListener;
    private OnConfirmClickListener mConfirmClickListener;
    /**
     * Set when the dialog is shown through a FragmentTransaction, so that dismiss also uses the
     * state-loss tolerant path.
     */
    private boolean mShowWithTransaction;
    private String mConfirmText;
    private String mCancelText;
    private String mTitleText;
    /**
     * By default the title is hidden and the cancel button is shown.
     */
    private boolean mTitleVisiable = false;
    private boolean mCancelVisiable = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window has no system title and a transparent background, so only the inflated layout
        // is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.login_fragment_base_dialog, container, false);
        findViews(rootView);
        // A null content view leaves the content frame empty.
        if (getDialogContentView(inflater, container) != null) {
            mFlContent.addView(getDialogContentView(inflater, container));
        }

        // Applies the values that were set before the views existed.
        setTitle(mTitleText);
        setTitleVisiable(mTitleVisiable);
        setCancelVisiable(mCancelVisiable);
        setConfirmText(mConfirmText);
        setCancelText(mCancelText);
        return rootView;
    }

    private void findViews(View rootView) {
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mFlContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
        mLine1 = rootView.findViewById(R.id.line1);
        mTvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        mLine2 = rootView.findViewById(R.id.line2);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMTvCancelClicked();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMTvConfirmClicked();
            }
        });
    }

    protected abstract View getDialogContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is three quarters of the screen width, truncated, so a 1080 px wide display
            // gives 810 px. Height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onMTvCancelClicked() {
        if (mCancelClickListener != null) {
            mCancelClickListener.onClickCancel();
        }
        dismiss();
    }

    /**
     * The clickConfirm hook runs before the listener, and the dialog is dismissed after both.
     */
    public void onMTvConfirmClicked() {
        clickConfirm();
        if (mConfirmClickListener != null) {
            mConfirmClickListener.onClickConfirm();
        }
        dismiss();
    }

    /**
     * Empty hook that lets subclasses act on confirm before the listener runs.
     */
    protected void clickConfirm() {
    }

    private void doBeforShow() {
    }

    public void setTitleVisiable(boolean visiable) {
        if (mTvTitle != null) {
            if (visiable) {
                mTvTitle.setVisibility(View.VISIBLE);
            } else {
                mTvTitle.setVisibility(View.GONE);
            }
        }
        mTitleVisiable = visiable;
    }

    public void setCancelVisiable(boolean visiable) {
        if (mTvCancel != null) {
            if (visiable) {
                mTvCancel.setVisibility(View.VISIBLE);
                // The divider line2 is shown and hidden together with the cancel button.
                mLine2.setVisibility(View.VISIBLE);
            } else {
                mTvCancel.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
            }
        }
        mCancelVisiable = visiable;
    }

    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        mTitleText = title;
    }

    public void setConfirmText(String confirmText) {
        if (mTvConfirm != null) {
            // Null or empty text keeps the layout's default label. It is still stored, so it is
            // replayed as empty later.
            if (!TextUtils.isEmpty(confirmText)) {
                mTvConfirm.setText(confirmText);

            }
        }
        mConfirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        if (mTvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                mTvCancel.setText(cancelText);
            }
        }
        mCancelText = cancelText;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        doBeforShow();
        // An already-added fragment is not shown again. Executing the pending transactions at once
        // makes isAdded true before the method returns, so a quick second call is ignored.
        if (!isAdded()) {
            super.show(manager, tag);
            manager.executePendingTransactions();
        }
    }

    public void show(String tag, FragmentTransaction transaction) {
        doBeforShow();
        if (!isAdded()) {
            mShowWithTransaction = true;
            // Committing with state loss allowed lets the dialog be shown even after the
            // activity's state is saved.
            transaction.add(this, tag).commitAllowingStateLoss();
        }
    }


    @Override
    public void dismiss() {
        if (mShowWithTransaction) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.mConfirmClickListener = confirmClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
    }

    public interface OnConfirmClickListener {
        void onClickConfirm();
    }

    public interface OnCancelClickListener {
        void onClickCancel();
    }
}
