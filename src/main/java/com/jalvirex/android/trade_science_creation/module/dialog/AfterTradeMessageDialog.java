/*
 * A TradeBaseDialog that shows a content text and a batch number from its own layout, and reports
 * taps on the content text to an optional listener. Each setter returns the dialog, so calls can
 * be chained before it is shown.
 */
package com.jalvirex.android.trade_science_creation.module.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;

public class AfterTradeMessageDialog extends TradeBaseDialog {

    /**
     * Optional; while it is null, taps on the content get only the base dialog's handling.
     */
    private OnClickContentListener mContentListener;
    private TextView mTvContent;
    private TextView tvBatchNo;

    public AfterTradeMessageDialog(Context context) {
        super(context);
        // The layout is inflated in the constructor, so every setter can be used right after
        // construction.
        initDefaultDialog();
    }

    private void initDefaultDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.trade_dialog_after_content_view, null);
        setContentLayout(contentView);

        mTvContent = contentView.findViewById(R.id.tv_content);
        tvBatchNo = contentView.findViewById(R.id.tv_batch_no);
        // Only the content text is wired to this dialog's click handling; the batch-number view is
        // not.
        mTvContent.setOnClickListener(this);
    }

    public AfterTradeMessageDialog setContentText(CharSequence contentText) {
        mTvContent.setText(contentText);
        return this;
    }

    public AfterTradeMessageDialog setBatchNo(CharSequence contentText) {
        tvBatchNo.setText(contentText);
        return this;
    }

    public AfterTradeMessageDialog setContentText(@StringRes int contentRes) {
        mTvContent.setText(contentRes);
        return this;
    }

    public AfterTradeMessageDialog setContentColor(int color) {
        mTvContent.setTextColor(color);
        return this;
    }

    public AfterTradeMessageDialog setContentGravity(int gravity) {
        mTvContent.setGravity(gravity);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first for every click. The content listener is then called only
        // for the content view, and it receives this dialog so it can dismiss or change it.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_content) {
            if (mContentListener != null) {
                mContentListener.onClickContent(this);
            }
        }
    }

    public AfterTradeMessageDialog setOnClickContentListener(OnClickContentListener mContentListener) {
        this.mContentListener = mContentListener;
        return this;
    }

    public interface OnClickContentListener {
        void onClickContent(AfterTradeMessageDialog dialog);
    }
}
