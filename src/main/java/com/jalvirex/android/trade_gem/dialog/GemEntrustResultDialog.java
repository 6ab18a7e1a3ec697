/*
 * Shows an order result in a dialog built on TradeBaseDialog. The constructor inflates a layout
 * with a content text and a tips text, and turns on the title. The setters return the dialog, so
 * callers can set text, colour and gravity in one chained expression. Clicks on the content text
 * go to onClick, which passes the dialog to a registered content listener and closes it, or else
 * leaves the click to the base class.
 */
package com.jalvirex.android.trade_gem.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;

/**
 * @Description:委托结果提示dialog
 */
public class GemEntrustResultDialog extends TradeBaseDialog {

    private TextView mTvContent;
    private TextView mTvTips;

    public GemEntrustResultDialog(Context context) {
        super(context);
        // Views are found here, in the constructor, so every setter below can be used straight
        // after construction.
        initDefaultDialog();
    }

    private void initDefaultDialog() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent view; setContentLayout then hands the view to the base dialog.
        View contentView = inflater.inflate(R.layout.gem_result_content_dialog, null);
        setContentLayout(contentView);

        mTvContent = contentView.findViewById(R.id.tv_content);
        mTvTips = contentView.findViewById(R.id.tv_tips);
        // Only the content text is wired to this onClick; the tips text has no click listener.
        mTvContent.setOnClickListener(this);

        setTitleVisibility(true);
        setTitleText("委托结果");
    }

    public GemEntrustResultDialog setContentText(CharSequence contentText) {
        mTvContent.setText(contentText);
        return this;
    }

    public GemEntrustResultDialog setTipsText(CharSequence contentText) {
        mTvTips.setText(contentText);
        return this;
    }

    public GemEntrustResultDialog setContentText(@StringRes int contentRes) {
        mTvContent.setText(contentRes);
        return this;
    }

    public GemEntrustResultDialog setContentColor(int color) {
        mTvContent.setTextColor(color);
        return this;
    }

    public GemEntrustResultDialog setContentGravity(int gravity){
        mTvContent.setGravity(gravity);
        return this;
    }

    private OnClickContentListener mContentListener;

    /**
     * This does not check the view id, so once a content listener is set, every click that reaches
     * this method calls the listener and then closes the dialog.
     */
    @Override
    public void onClick(View view) {
        if (mContentListener != null){
            mContentListener.onClickContent(this);
            dismiss();
        }else {
            super.onClick(view);
        }
    }

    public GemEntrustResultDialog setOnClickContentListener(OnClickContentListener listener) {
        this.mContentListener = listener;
        return this;
    }

    public interface OnClickContentListener {
        void onClickContent(GemEntrustResultDialog dialog);
    }
}
