/*
 * Shows an order confirmation dialog. The constructor inflates te_dialog_order, looks up its views
 * and attaches an EntrustConfirmAdapter to the attribute list. Callers store an EntrustConfirmData
 * with setEntrustConfirmData and a listener with setOnConfirmClickListener, then call show. show
 * copies the data into the title, account line, attribute rows and tip row before the dialog
 * appears. Cancel closes the dialog, while confirm dismisses it and hands the same data object
 * back to the listener.
 */
package com.jalvirex.android.trade_entrust.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.R;

import java.util.List;

/**
 * 委托确认窗口
 */
public class EntrustConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvAccountInfo;
    private RecyclerView mRecyAttribute;
    private TextView tvConfirm;
    private EntrustConfirmAdapter mAdapter;
    /**
     * Context from construction, reused to build the adapter and the list's layout manager.
     */
    private Context mContext;
    private EntrustConfirmData mEntrustConfirmData;
    private OnConfirmClickListener mListener;
    private LinearLayout mLlTip;
    private TextView mTvTip;

    public EntrustConfirmDialog(@NonNull Context context) {
        this(context, R.style.trade_dialog);
    }

    public EntrustConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.te_dialog_order);

        // findViews must run before initView, which uses the RecyclerView that findViews assigns.
        findViews();
        initView();
    }

    private void findViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mTvAccountInfo = (TextView) findViewById(R.id.tv_account_info);

        mRecyAttribute = (RecyclerView) findViewById(R.id.recy_attribute);

        mLlTip = (LinearLayout) findViewById(R.id.ll_tip);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
    }

    private void initView() {
        mAdapter = new EntrustConfirmAdapter(mContext);
        mRecyAttribute.setLayoutManager(new LinearLayoutManager(mContext));
        // The list does not take part in nested scrolling with an enclosing scrolling parent.
        mRecyAttribute.setNestedScrollingEnabled(false);
        mRecyAttribute.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            cancel();
        } else if (i == R.id.tv_confirm) {
            if (mListener != null) {
                dismiss();
                mListener.onClickConfirm(mEntrustConfirmData);
            }
        }
    }

    @Override
    public void show() {
        // Data is bound only here, so data set after show appears only on the next show. Without
        // data, the views keep what they last showed.
        if (mEntrustConfirmData != null) {
            bindData(mEntrustConfirmData);
        }
        super.show();
    }

    private void bindData(EntrustConfirmData entrustConfirmData) {
        CharSequence title = entrustConfirmData.getTitle();
        // Missing values get defaults: the title falls back to "下单确认" and the client name to "--".
        CharSequence clientName = entrustConfirmData.getClientName() == null ? "--" : entrustConfirmData.getClientName();
        CharSequence account = entrustConfirmData.getStockAccount();
        CharSequence tip = entrustConfirmData.getTips();
        List<EntrustAttribute> attributeList = entrustConfirmData.getAttributes();
        mTvTitle.setText(title != null ? title : "下单确认");

        // With client "--" and account "A1" the line reads "-- (A1)". With no account, only the
        // client name shows.
        if (account == null) {
            mTvAccountInfo.setText(clientName);
        } else {
            mTvAccountInfo.setText(String.format("%s (%s)", clientName, account));
        }

        mAdapter.setDataList(attributeList);
        mAdapter.notifyDataSetChanged();

        // A null or empty tip hides the whole tip row with GONE, so it takes no space.
        if (!TextUtils.isEmpty(tip)) {
            mLlTip.setVisibility(View.VISIBLE);
            mTvTip.setText(tip);
        } else {
            mLlTip.setVisibility(View.GONE);
        }
    }

    /**
     * Only stored here; it is applied on the next call to show.
     */
    public void setEntrustConfirmData(EntrustConfirmData entrustConfirmData) {
        mEntrustConfirmData = entrustConfirmData;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    /**
     * Mutable key/value pair that EntrustConfirmAdapter renders as one row.
     */
    public static class EntrustAttribute {

        String key;
        String value;

        public EntrustAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Supplies the dialog's content. A null title or client name gets a default, a null account is
     * left out, and null or empty tips hide the tip row.
     */
    public interface EntrustConfirmData {

        CharSequence getTitle();

        CharSequence getClientName();

        CharSequence getStockAccount();

        List<EntrustAttribute> getAttributes();

        CharSequence getTips();
    }

    public interface OnConfirmClickListener {
        void onClickConfirm(EntrustConfirmData entrustConfirmData);
    }
}
