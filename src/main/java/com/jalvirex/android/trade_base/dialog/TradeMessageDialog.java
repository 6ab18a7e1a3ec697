/*
 * Message dialog that puts a single text view into the base dialog's content area. The content
 * setters return the dialog, so calls can be chained. A tap on the text is reported to an optional
 * OnClickContentListener without closing the dialog. Button clicks still go through the base
 * onClick.
 */
package com.jalvirex.android.trade_base.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;

public class TradeMessageDialog extends TradeBaseDialog {

    private TextView mTvContent;
    private OnClickContentListener mContentListener;

    public TradeMessageDialog(Context context) {
        super(context);
        initDefaultDialog();
    }

    private void initDefaultDialog() {
        // Inflated with no parent, so the root attributes of the XML layout are not turned into
        // layout params when the view is added to the content frame.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.trade_dialog_base_content_view, null);
        setContentLayout(contentView);
        mTvContent = (TextView) contentView.findViewById(R.id.tv_content);
        // The dialog itself handles text taps through its overridden onClick.
        mTvContent.setOnClickListener(this);
    }

    public TradeMessageDialog setContentText(CharSequence contentText) {
        mTvContent.setText(contentText);
        return this;
    }

    public TradeMessageDialog setContentText(final @StringRes int contentRes) {
        mTvContent.setText(contentRes);
        return this;
    }

    public TradeMessageDialog setContentColor(final int color) {
        mTvContent.setTextColor(color);
        return this;
    }

    public TradeMessageDialog setContentGravity(final int gravity) {
        mTvContent.setGravity(gravity);
        return this;
    }

    @Override
    public void onClick(View view) {
        // The base handler covers cancel and confirm; the content id matches neither of its
        // branches, so each click is handled once.
        super.onClick(view);

        int i = view.getId();
        if (i == R.id.tv_content) {
            // Unlike the buttons, a tap on the content leaves the dialog open.
            if (mContentListener != null) mContentListener.onClickContent(this);
        }
    }

    public TradeMessageDialog setOnClickContentListener(OnClickContentListener clickContentListener) {
        mContentListener = clickContentListener;
        return this;
    }

    public interface OnClickContentListener {
        void onClickContent(TradeMessageDialog dialog);
    }
}
