/*
 * Dialog with a shared frame of an optional title, a content area, and cancel and confirm buttons;
 * subclasses place their own content view in it. The constructor inflates the frame, finds its
 * views and wires both buttons to the dialog's own onClick, keeping the title hidden until asked.
 * The setters change the text, color and visibility of the title and buttons. onClick routes
 * button taps to the optional OnClickListener before dismissing the dialog.
 */
package com.jalvirex.invest_base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.invest_base.R;

/**
 * 基础Dialog类，拥有统一样式，支持自定义弹框内容布局
 *
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept protected so subclasses can inflate their content with the same context the dialog was
     * built with.
     */
    protected final Context mContext;

    private FrameLayout mContent;

    private LinearLayout mLlTitle;
    private TextView mTvTitle;

    private RelativeLayout mRlBtn;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    /**
     * Divider that is hidden when either button is hidden. Showing a button again does not bring
     * the divider back.
     */
    private View mLine;

    private OnClickListener mListener;

    public BaseDialog(Context context) {
        super(context, R.style.tk_dialog);

        mContext = context;

        // Must come before findView, which looks the views up in this layout.
        setContentView(R.layout.dialog_base_view);

        findView();
        initView();
    }


    /**
     * 查找控件
     */
    private void findView() {
        mLlTitle = (LinearLayout) findViewById(R.id.ll_title);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mContent = (FrameLayout) findViewById(R.id.fl_content);

        mRlBtn = (RelativeLayout) findViewById(R.id.rl_btn);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        mLine = findViewById(R.id.view_line);
    }

    /**
     * 设置监听、规范视图
     */
    private void initView() {
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        // The title starts hidden, so setTitleText alone shows nothing until
        // setTitleVisibility(true) is called.
        setTitleVisibility(false);
    }

    /**
     * 填充Dialog内容布局
     *
     * @param contentView Dialog内容布局
     */
    protected void setContentLayout(View contentView) {
        // Views are added rather than replaced, so each call stacks another child in the content
        // frame.
        mContent.addView(contentView);
    }


    /******************* 设置标题相关 ****************************/

    public void setTitleVisibility(boolean visibility) {
        if (visibility) {
            mLlTitle.setVisibility(View.VISIBLE);
        } else {
            mLlTitle.setVisibility(View.GONE);
        }
    }

    public void setTitleText(CharSequence str) {
        mTvTitle.setText(str);
    }

    public void setTitleText(@StringRes int resId) {
        mTvTitle.setText(resId);
    }

    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /******************* 设置取消相关 ***********************************/

    public void setCancelVisibility(boolean visibility) {
        if (visibility) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setCancelText(CharSequence str) {
        mTvCancel.setText(str);
    }

    public void setCancelText(@StringRes int resId) {
        mTvCancel.setText(resId);
    }

    public void setCancelColor(int color) {
        mTvCancel.setTextColor(color);
    }

    /******************* 设置确定相关 ***********************************/

    public void setConfirmVisibility(boolean visibility) {
        if (visibility) {
            mTvConfirm.setVisibility(View.VISIBLE);
        } else {
            mTvConfirm.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setConfirmText(CharSequence str) {
        mTvConfirm.setText(str);
    }

    public void setConfirmText(@StringRes int resId) {
        mTvConfirm.setText(resId);
    }

    public void setConfirmColor(int color) {
        mTvConfirm.setTextColor(color);
    }

    /***************** 监听相关 *******************************************/

    /**
     * {@link BaseDialog} 的监听接口
     */
    public interface OnClickListener {
        /**
         * 点击了取消按钮
         *
         * @param dialog 被点击的弹框对象
         */
        void onClickCancel(BaseDialog dialog);

        /**
         * 点击了确定按钮
         *
         * @param dialog 被点击的弹框对象
         */
        void onClickConfirm(BaseDialog dialog);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog whether or not a listener is set, and the listener is
        // called first. Clicks from any other view, such as a subclass's content, are ignored
        // here.
        int id = v.getId();
        if (id == R.id.tv_cancel) {//点击了取消按钮
            if (mListener != null) {
                mListener.onClickCancel(this);
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {//点击了确定按钮
            if (mListener != null) {
                mListener.onClickConfirm(this);
            }
            dismiss();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}
