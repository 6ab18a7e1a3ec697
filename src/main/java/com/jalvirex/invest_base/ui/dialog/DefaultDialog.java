/*
 * Dialog that fills the content area of BaseDialog with a single text view. Taps on that text are
 * reported through its own listener, in addition to the button callbacks.
 */
package com.jalvirex.invest_base.ui.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.invest_base.R;

/**
 * 默认内容布局的Dialog
 *
 */
public class DefaultDialog extends BaseDialog {

    private TextView mTvContent;
    private OnClickContentListener mContentListener;

    public DefaultDialog(Context context) {
        super(context);
        initDefaultDialog();
    }

    private void initDefaultDialog() {
        // Inflated with no parent, so layout attributes on the root of the XML are dropped and the
        // content frame applies its default layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_base_content_view, null);
        setContentLayout(view);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        // Routes content taps to this dialog's onClick, which the base class ignores, so tapping
        // the text never dismisses the dialog.
        mTvContent.setOnClickListener(this);
    }

    public void setContentText(CharSequence str) {
        mTvContent.setText(str);
    }

    public void setContentText(@StringRes int resId) {
        mTvContent.setText(resId);
    }

    public void setContentColor(int color) {
        mTvContent.setTextColor(color);
    }

    /**
     * 设置内容的对齐方式
     *
     * @param gravity 对齐方式
     */
    public void setContentGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }

    @Override
    public void onClick(View v) {
        // Button clicks are handled and dismissed by the parent first. Only a content tap with a
        // listener set reaches onClickContent.
        super.onClick(v);

        if (v.getId() == R.id.tv_content && mContentListener != null) {
            mContentListener.onClickContent(this);
        }
    }

    public void setOnClickContentListener(OnClickContentListener listener) {
        mContentListener = listener;
    }

    /**
     * 内容监听
     */
    public interface OnClickContentListener {
        /**
         * 内容被点击
         *
         * @param dialog 被点击的Dialog窗
         */
        void onClickContent(DefaultDialog dialog);
    }
}
