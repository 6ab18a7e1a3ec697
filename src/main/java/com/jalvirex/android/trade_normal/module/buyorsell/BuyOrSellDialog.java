/*
 * Shows a modal confirmation for an order. It uses the trade_dialog style unless another theme is
 * given. Callers set an OrderDataAdapter and an OnConfirmClickListener, then call show(), which
 * copies the adapter's strings into the layout. Cancel closes the dialog. Confirm dismisses it and
 * hands the same adapter to the listener.
 */
package com.jalvirex.android.trade_normal.module.buyorsell;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.R;

public class BuyOrSellDialog extends Dialog implements View.OnClickListener {

    private OrderDataAdapter mAdapter;
    private TextView mTvStockName;
    private TextView mTvStockCode;
    private TextView mTvEntrustName;
    private TextView mTvEntrustPrice;
    private TextView mTvEntrustAmount;
    private TextView tvConfirm;
    private OnConfirmClickListener mListener;

    public BuyOrSellDialog(@NonNull Context context) {
        this(context, R.style.trade_dialog);
    }

    private LinearLayout mLlTip;
    private TextView mTvTip;


    /**
     * setContentView must run before findViews. Until the layout is inflated, findViewById returns
     * null and the casts and listener setup would fail.
     */
    public BuyOrSellDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_tn_order);
        findViews();
    }

    private void findViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);


        mTvStockName = (TextView) findViewById(R.id.tv_stock_name);
        mTvStockCode = (TextView) findViewById(R.id.tv_stock_code);
        mTvEntrustName = (TextView) findViewById(R.id.tv_entrust_name);
        mTvEntrustPrice = (TextView) findViewById(R.id.tv_entrust_price);
        mTvEntrustAmount = (TextView) findViewById(R.id.tv_entrust_amount);

        mLlTip = (LinearLayout) findViewById(R.id.ll_tip);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
    }

    /**
     * Confirm does nothing while no listener is set, and the dialog stays open. With a listener,
     * the dialog is dismissed first, then the callback runs with the adapter that was shown.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            cancel();
        } else if (id == R.id.tv_confirm) {
            if (mListener != null) {
                dismiss();
                mListener.onClickConfirm(mAdapter);
            }
        }
    }

    /**
     * Binding happens on each show, not when setOrderAdapter is called. An adapter swapped in
     * while the dialog is visible appears only on the next show(). With no adapter, the views keep
     * whatever text they last held.
     */
    @Override
    public void show() {
        if (mAdapter != null) {
            bindData(mAdapter);
        }
        super.show();
    }

    /**
     * Each getter is read once per bind. The tip row is hidden when getTip() is null or empty,
     * since TextUtils.isEmpty treats both alike, and shown with the text otherwise.
     */
    private void bindData(OrderDataAdapter adapter) {
        mTvStockName.setText(adapter.getStockName());
        mTvStockCode.setText(adapter.getStockCode());
        mTvEntrustName.setText(adapter.getDirection());
        mTvEntrustPrice.setText(adapter.getEntrustPrice());
        mTvEntrustAmount.setText(adapter.getEntrustAmount());
        if (!TextUtils.isEmpty(adapter.getTip())) {
            mLlTip.setVisibility(View.VISIBLE);
            mTvTip.setText(adapter.getTip());
        } else {
            mLlTip.setVisibility(View.GONE);
        }
    }

    public void setOrderAdapter(OrderDataAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onClickConfirm(OrderDataAdapter adapter);
    }

    /**
     * Supplies the five order fields and the optional tip as ready-to-display strings. The dialog
     * does no formatting of its own.
     */
    public interface OrderDataAdapter {
        String getStockName();

        String getStockCode();

        String getDirection();

        String getEntrustPrice();

        String getEntrustAmount();

        String getTip();
    }
}
