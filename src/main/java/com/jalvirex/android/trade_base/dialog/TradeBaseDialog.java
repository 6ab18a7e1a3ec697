/*
 * Base dialog with a title bar, a content frame that subclasses fill, and cancel and confirm
 * buttons that share one divider line. The constructor applies the dialog style and layout, looks
 * up the views, wires both buttons to onClick and hides the title bar and the cancel button, so
 * callers must show them through the setters. A click on either button reports to the optional
 * OnClickListener and then dismisses the dialog. Subclasses can override clickConfirm or
 * clickCancel, or extend onClick for their own views.
 */
package com.jalvirex.android.trade_base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.R;

public class TradeBaseDialog extends Dialog implements View.OnClickListener {

    /**
     * Context given at construction, used by subclasses to inflate content and build adapters.
     */
    protected final Context mContext;
    /**
     * Optional; when null, a button click only dismisses the dialog.
     */
    protected TradeBaseDialog.OnClickListener mListener;

    private LinearLayout mLlTitle;
    private TextView mTvTitle;
    private FrameLayout mContent;
    private RelativeLayout mRlBtn;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private View mLine;

    public TradeBaseDialog(Context context) {
        super(context, R.style.trade_dialog);
        this.mContext = context;

        // The views must be looked up after setContentView, or findViewById would return null and
        // initView would fail.
        setContentView(R.layout.trade_dialog_base_view);
        findView();
        initView();
    }

    private void findView() {
        mLlTitle = (LinearLayout) findViewById(R.id.ll_title);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mContent = (FrameLayout) findViewById(R.id.fl_content);
        mRlBtn = (RelativeLayout) findViewById(R.id.rl_btn);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mLine = findViewById(R.id.view_line);
    }

    private void initView() {
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        // By default only the confirm button shows, because hiding cancel also hides the divider
        // line.
        setTitleVisibility(false);
        setCancelVisibility(false);
    }

    //*********************************************
    //  方法提供给子类实现类
    //*********************************************

    protected void setContentLayout(View view) {
        // Views are appended, so repeated calls stack children in the frame instead of replacing
        // earlier ones.
        mContent.addView(view);
    }

    protected void setContentLayout(final @LayoutRes int layout) {
        // Inflating with the frame as parent but without attaching keeps the layout's own layout
        // params, which addView then applies.
        View contentView = LayoutInflater.from(mContext).inflate(layout, mContent, false);
        mContent.addView(contentView);
    }

    //*********************************************

    /**
     * 设置title是否显示
     *
     * @param visibility 是否显示
     */
    public void setTitleVisibility(boolean visibility) {
        // GONE rather than INVISIBLE, so a hidden title bar takes no space.
        if (visibility)
            mLlTitle.setVisibility(View.VISIBLE);
        else
            mLlTitle.setVisibility(View.GONE);
    }

    public void setTitleText(CharSequence titleText) {
        mTvTitle.setText(titleText);
    }

    public void setTitleText(final @StringRes int titleRes) {
        mTvTitle.setText(titleRes);
    }

    public void setTitleColor(final int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * 设置取消按钮是否显示
     *
     * @param visibility 是否显示
     */
    public void setCancelVisibility(boolean visibility) {
        // The divider follows the cancel button, so showing cancel also shows the line.
        if (visibility) {
            mTvCancel.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setCancelText(CharSequence cancelText) {
        mTvCancel.setText(cancelText);
    }

    public void setCancelText(final @StringRes int cancelRes) {
        mTvCancel.setText(cancelRes);
    }

    public void setCancelColor(final int color) {
        mTvCancel.setTextColor(color);
    }

    /**
     * 设置确认按钮是否显示
     *
     * @param visibility 是否显示
     */
    public void setConfirmVisibility(boolean visibility) {
        // Hiding confirm hides the divider even when cancel stays visible, so the last of the two
        // visibility calls decides the line. For example, setCancelVisibility(true) then
        // setConfirmVisibility(false) ends with the line hidden.
        if (visibility) {
            mTvConfirm.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mTvConfirm.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setConfirmText(CharSequence confirmText) {
        mTvConfirm.setText(confirmText);
    }

    public void setConfirmText(final @StringRes int confirmRes) {
        mTvConfirm.setText(confirmRes);
    }

    public void setConfirmColor(final int color) {
        mTvConfirm.setTextColor(color);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so a subclass that registers this dialog on other views can call
        // super and handle its own ids.
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            clickCancel();
        } else if (i == R.id.tv_confirm) {
            clickConfirm();
        }
    }

    protected void clickConfirm() {
        // The listener runs before dismiss, so it can still read the dialog's views, but it cannot
        // stop the dialog from closing.
        if (mListener != null) mListener.onClickConfirm(this);
        dismiss();
    }

    protected void clickCancel() {
        if (mListener != null) mListener.onClickCancel(this);
        dismiss();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    //*********************************************
    //  回调接口
    //*********************************************

    public interface OnClickListener {
        /**
         * Called after a confirm click, just before the dialog is dismissed.
         */
        void onClickConfirm(TradeBaseDialog dialog);

        /**
         * Called after a cancel click, just before the dialog is dismissed.
         */
        void onClickCancel(TradeBaseDialog dialog);
    }

}
