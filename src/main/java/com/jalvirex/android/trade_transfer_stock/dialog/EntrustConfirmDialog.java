/*
 * Order confirmation dialog. Callers supply an EntrustConfirmData and an OnConfirmClickListener,
 * then call show, which fills the title, account line, attribute list and optional tip from that
 * data. Cancel closes the dialog through cancel(), while confirm dismisses it and hands the same
 * data object to the listener. Views are looked up and the adapter is attached once in the
 * constructor, so the data is rebound on each show.
 */
package com.jalvirex.android.trade_transfer_stock.dialog;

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

public class EntrustConfirmDialog extends Dialog implements View.OnClickListener {

    private RecyclerView mRecyAttribute;
    private TextView mTvTitle;
    private TextView mTvAccountInfo;
    private LinearLayout mLlTip;
    private TextView mTvTip;
    private TextView tvConfirm;
    private EntrustConfirmAdapter mAdapter;
    private Context mContext;
    private OnConfirmClickListener mListener;
    /**
     * Read at show time rather than at set time, so changes made to the data before show appear in
     * the dialog.
     */
    private EntrustConfirmData mEntrustConfirmData;

    public EntrustConfirmDialog(@NonNull Context context) {
        this(context, R.style.trade_dialog);
    }

    public EntrustConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The content view must be set before findViews, otherwise findViewById returns null.
        setContentView(R.layout.tts_dialog_order);
        findViews();
        initView();
    }

    private void findViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvAccountInfo = findViewById(R.id.tv_account_info);
        mRecyAttribute = findViewById(R.id.recy_attribute);
        mLlTip = findViewById(R.id.ll_tip);
        mTvTip = findViewById(R.id.tv_tip);
    }

    private void initView() {
        mAdapter = new EntrustConfirmAdapter(mContext);
        mRecyAttribute.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyAttribute.setNestedScrollingEnabled(false);
        mRecyAttribute.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            cancel();
        } else if (id == R.id.tv_confirm) {
            // Without a listener, tapping confirm does nothing and the dialog stays open.
            if (mListener != null) {
                // Dismissed before the callback runs, so the dialog is already closing when the
                // listener acts.
                dismiss();
                mListener.onClickConfirm(mEntrustConfirmData);
            }
        }
    }

    @Override
    public void show() {
        // With no data set, show keeps whatever was bound last, or the layout defaults on a first
        // show.
        if (mEntrustConfirmData != null) {
            bindData(mEntrustConfirmData);
        }
        super.show();

    }

    private void bindData(EntrustConfirmData data) {
        CharSequence title = data.getTitle();
        // A missing name or account prints "--"; for example, a null name with account 123 gives
        // "-- (123)".
        CharSequence clientName = data.getClientName() != null ? data.getClientName() : "--";
        CharSequence stockAccount = data.getStockAccount() != null ? data.getStockAccount() : "--";
        CharSequence tips = data.getTips();

        List<EntrustAttribute> attributes = data.getAttributes();
        // A null title falls back to the built-in order confirmation text.
        mTvTitle.setText(title == null ? "下单确认" : title);
        mTvAccountInfo.setText(String.format("%s (%s)", clientName, stockAccount));
        // The attributes replace the adapter's list, and a full refresh redraws every row.
        mAdapter.setDataList(attributes);
        mAdapter.notifyDataSetChanged();
        // The tip row is hidden when tips is null or empty.
        if (!TextUtils.isEmpty(tips)) {
            mLlTip.setVisibility(View.VISIBLE);
            mTvTip.setText(tips);
        } else {
            mLlTip.setVisibility(View.GONE);
        }
    }


    public void setEntrustConfirmData(EntrustConfirmData entrustConfirmData) {
        mEntrustConfirmData = entrustConfirmData;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onClickConfirm(EntrustConfirmData data);
    }

    /**
     * One key/value row in the attribute list, rendered by EntrustConfirmAdapter.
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
     * Supplies the dialog content. A null title, name or account falls back to a default, and null
     * or empty tips hide the tip row.
     */
    public interface EntrustConfirmData {
        /**
         * dialog title
         */
        CharSequence getTitle();

        /**
         * account client name
         */
        CharSequence getClientName();

        /**
         * account stock account
         */
        CharSequence getStockAccount();

        /**
         * list attribute
         */
        List<EntrustAttribute> getAttributes();

        /**
         * dialog tip
         */
        CharSequence getTips();

    }
}
