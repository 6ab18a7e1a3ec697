/*
 * Order confirmation dialog. The caller sets an OrderDataAdapter holding the display strings and a
 * confirm listener, then calls show. show binds the adapter's values into the layout just before
 * the dialog appears. Cancel closes the dialog through cancel(), while confirm dismisses it and
 * hands the same adapter back to the listener.
 */
package com.jalvirex.android.hksc.module.order.buysell;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.R;

public class HKSCBuyOrSellDialog extends Dialog implements View.OnClickListener {

    private TextView mTvStockName;
    private TextView mTvStockCode;
    private TextView mTvEntrustName;
    private TextView mTvEntrustPrice;
    private TextView mTvEntrustAmount;
    private LinearLayout mLlTip;
    private TextView mTvTip;
    private TextView mTvConfirm;
    /**
     * May be null, in which case show displays the layout's own texts with nothing bound.
     */
    private OrderDataAdapter mAdapter;
    private OnConfirmClickListener mListener;

    public HKSCBuyOrSellDialog(@NonNull Context context) {
        this(context, R.style.trade_dialog);
    }

    /**
     * setContentView must run before findViews, which looks up views in the inflated content.
     */
    public HKSCBuyOrSellDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_hksc_order);
        findViews();
    }

    private void findViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(this);

        mTvStockName = findViewById(R.id.tv_stock_name);
        mTvStockCode = findViewById(R.id.tv_stock_code);
        mTvEntrustName = findViewById(R.id.tv_entrust_name);
        mTvEntrustPrice = findViewById(R.id.tv_entrust_price);
        mTvEntrustAmount = findViewById(R.id.tv_entrust_amount);
        mLlTip = findViewById(R.id.ll_tip);
        mTvTip = findViewById(R.id.tv_tip);

        mTvConfirm.setTextColor(getContext().getResources().getColor(R.color.trade_theme_color));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            this.cancel();
        } else if (id == R.id.tv_confirm) {
            // With no listener set, tapping confirm does nothing and the dialog stays open.
            if (mListener != null) {
                // The dialog is dismissed before the listener runs, so the listener acts with the
                // dialog already closing.
                this.dismiss();

                mListener.onClickConfirm(mAdapter);
            }
        }
    }

    /**
     * Binding happens at show time, so changes made with setOrderAdapter take effect on the next
     * call to show.
     */
    public void show() {
        if (mAdapter != null) {
            bindData(mAdapter);
        }

        super.show();
    }

    private void bindData(OrderDataAdapter adapter) {
        mTvStockName.setText(adapter.getStockName());
        mTvStockCode.setText(adapter.getStockCode());
        mTvEntrustName.setText(adapter.getDirection());
        mTvEntrustPrice.setText(adapter.getEntrustPrice());
        mTvEntrustAmount.setText(adapter.getEntrustAmount());

        // isEmpty treats null and "" alike. Both hide the tip row with GONE, so the row takes up
        // no space.
        if (!TextUtils.isEmpty(adapter.getTip())) {
            mLlTip.setVisibility(View.VISIBLE);
            mTvTip.setText(adapter.getTip());
        } else {
            mLlTip.setVisibility(View.GONE);
        }
    }

    public void setOrderAdapter(OrderDataAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Supplies the strings the dialog shows as they are. getTip is read twice when a tip is
     * present.
     */
    public interface OrderDataAdapter {
        String getStockCode();

        String getStockName();

        String getDirection();

        String getEntrustPrice();

        String getEntrustAmount();

        String getTip();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmClickListener {
       void onClickConfirm(OrderDataAdapter adapter);
    }
}
