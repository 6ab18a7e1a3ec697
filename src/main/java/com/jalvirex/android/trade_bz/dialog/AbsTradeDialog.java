/*
 * Builds a shared frame for trade dialogs. A subclass constructor calls initDialogLayout, which
 * inflates the frame, finds its parts and sets the content view, and then setLayout, which sizes
 * the window. Every content setter uses views found in initDialogLayout, so each must come after
 * it. The OK, cancel and close views route to onClickOk or onClickCancel; both dismiss by default,
 * and same-package subclasses may override them.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;

/**
 * 交易确认类弹框：标题栏、内容区、提示区和"取消/确定"按钮栏。
 * 子类在 initDialogLayout 里先调 super，再用 setSubViewToParent 放入内容，构造末尾调 setLayout。
 */
public abstract class AbsTradeDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private View mRootView;
    private View mTitleBar;
    private TextView mTvTitle;
    private View mClose;
    private FrameLayout mContent;
    private FrameLayout mWarmthWarning;
    private View mButtonBar;
    private View mBtnCancel;
    private View mBtnOk;

    public AbsTradeDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void initDialogLayout() {
        // requestWindowFeature must run before setContentView, which comes at the end of this
        // method; Android throws if a window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the window size comes from setLayout rather than from the
        // root's layout params.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_trade_abs, null);
        mTitleBar = mRootView.findViewById(R.id.ll_dialog_title_bar);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_dialog_title);
        mClose = mRootView.findViewById(R.id.iv_dialog_close);
        mContent = (FrameLayout) mRootView.findViewById(R.id.fl_dialog_content);
        mWarmthWarning = (FrameLayout) mRootView.findViewById(R.id.fl_dialog_warmth_warning);
        mButtonBar = mRootView.findViewById(R.id.ll_dialog_button_bar);
        mBtnCancel = mRootView.findViewById(R.id.btn_dialog_cancel);
        mBtnOk = mRootView.findViewById(R.id.btn_dialog_ok);
        // The close icon and the cancel button share the cancel path.
        mClose.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        setContentView(mRootView);
    }

    /**
     * 弹框宽度为屏幕宽度的 85%，居中
     */
    public void setLayout() {
        Window window = getWindow();
        // Without a window, the size is left unchanged.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is truncated to whole pixels, so a 1080 px wide screen gives 918 px.
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dialog_ok) {
            onClickOk();
        } else if (id == R.id.btn_dialog_cancel || id == R.id.iv_dialog_close) {
            onClickCancel();
        }
    }

    /**
     * Package-private, so only subclasses in this package can override it; an override may
     * validate and return without dismissing.
     */
    void onClickOk() {
        dismiss();
    }

    void onClickCancel() {
        dismiss();
    }

    protected void setSubViewToParent(View view) {
        // Clearing first makes a second call replace the content instead of stacking under it.
        mContent.removeAllViews();
        mContent.addView(view);
    }

    /**
     * 内容下方的温馨提示，null 时隐藏
     */
    protected void setWarmthWarning(View view) {
        mWarmthWarning.removeAllViews();
        if (view == null) {
            mWarmthWarning.setVisibility(View.GONE);
        } else {
            // A view can have only one parent, and addView throws if it is still attached
            // elsewhere, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mWarmthWarning.addView(view);
            mWarmthWarning.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(int resId) {
        mTvTitle.setText(resId);
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    protected void setTitleBarVisiable(boolean visible) {
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setCloseVisiable(boolean visible) {
        mClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setButtonBarVisiable(boolean visible) {
        mButtonBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides only the cancel button; OK and the close icon stay as they are.
     */
    protected void setCancelVisibility(boolean visible) {
        mBtnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
