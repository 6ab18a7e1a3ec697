/*
 * Order confirmation dialog. The caller gives it an EntrustConfirmData and listeners, and show()
 * copies the title, account line, attribute rows and optional tip into the views just before
 * displaying. Attribute rows are drawn by an EntrustConfirmAdapter in a RecyclerView with nested
 * scrolling turned off. Confirm dismisses the dialog and then hands the same data object to the
 * confirm listener. Cancel notifies the cancel listener and then cancels the dialog.
 */
package com.jalvirex.android.trade_science_creation.module.dialog;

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

/***
 * 下单确认dialog
 */
public class EntrustConfirmDialog extends Dialog implements View.OnClickListener {
    private OnConfirmClickListener mListener;
    private OnCancelClickListener mCancelListener;
    /**
     * Held by reference and read again on every show(), so changes the caller makes before showing
     * are picked up; both listeners receive this same object.
     */
    private EntrustConfirmData mEntrustConfirmData;
    private TextView tvConfirm;
    private TextView mTvTitle;
    private TextView mTvAccountInfo;
    private RecyclerView mRecyAttribute;


    private EntrustConfirmAdapter mAdapter;
    private Context mContext;
    private TextView tvTipYes;
    private LinearLayout mLlTip;
    private TextView mTvTip;

    public EntrustConfirmDialog(@NonNull Context context) {
        this(context, R.style.trade_dialog);
    }

    public EntrustConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.kc_dialog_order);
        // The content view is set first and views are looked up right after, so setters and show()
        // can use them straight away.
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
        tvTipYes = findViewById(R.id.tv_tip_yes);
    }


    private void initView() {
        mAdapter = new EntrustConfirmAdapter(mContext);
        mRecyAttribute.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off for the attribute list, so it takes no part in nested scrolling
        // with its parent.
        mRecyAttribute.setNestedScrollingEnabled(false);
        mRecyAttribute.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            if (mCancelListener != null) {
                mCancelListener.onCancel(mEntrustConfirmData);
            }
            // Cancel always closes the dialog, whether or not a cancel listener is set.
            cancel();

        } else if (i == R.id.tv_confirm) {
            // Without a confirm listener the button does nothing and the dialog stays open. With
            // one, the dialog is dismissed first and then the listener runs.
            if (mListener != null) {
                dismiss();
                mListener.onClickConfirm(mEntrustConfirmData);
            }
        }
    }

    @Override
    public void show() {

        // With no data set, the views keep whatever they last showed or their layout defaults.
        if (mEntrustConfirmData != null) {
            bindData(mEntrustConfirmData);
        }
        super.show();
    }

    private void bindData(EntrustConfirmData entrustConfirmData) {
        CharSequence title = entrustConfirmData.getTitle();
        // A null client name shows as "--", and a null title falls back to the default
        // confirmation title.
        CharSequence accountName = entrustConfirmData.getClientName() != null ? entrustConfirmData.getClientName() : "--";
        CharSequence accountCode = entrustConfirmData.getStockAccount();
        CharSequence tips = entrustConfirmData.getTips();
        List<EntrustAttribute> attributes = entrustConfirmData.getAttributes();
        mTvTitle.setText(title == null ? "下单确认" : title);
        // Example: name N with account 123 shows "N (123)"; with a null or empty account only N
        // shows.
        if (TextUtils.isEmpty(accountCode)) {
            mTvAccountInfo.setText(accountName);
        } else {
            mTvAccountInfo.setText(String.format("%s (%s)", accountName, accountCode));
        }
        mAdapter.setDataList(attributes);
        mAdapter.notifyDataSetChanged();
        // The tip box and its yes label are shown together only when the tip text is non-empty;
        // otherwise both are set to GONE.
        if (!TextUtils.isEmpty(tips)) {
            mLlTip.setVisibility(View.VISIBLE);
            tvTipYes.setVisibility(View.VISIBLE);
            mTvTip.setText(tips);
        } else {
            tvTipYes.setVisibility(View.GONE);
            mLlTip.setVisibility(View.GONE);
        }

    }

    public void setEntrustConfirmData(EntrustConfirmData entrustConfirmData) {
        mEntrustConfirmData = entrustConfirmData;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public void setmCancelListener(OnCancelClickListener mCancelListener) {
        this.mCancelListener = mCancelListener;
    }

    public interface OnConfirmClickListener {
        void onClickConfirm(EntrustConfirmData entrustConfirmData);
    }

    public interface OnCancelClickListener {
        void onCancel(EntrustConfirmData entrustConfirmData);
    }

    /**
     * Key/value pair for one confirmation row; the fields are package-visible and can be changed
     * after construction.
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
     * Implemented by callers to describe one order; each getter is read once on every show().
     */
    public interface EntrustConfirmData {
        CharSequence getTitle();

        CharSequence getClientName();

        CharSequence getStockAccount();

        CharSequence getTips();

        List<EntrustAttribute> getAttributes();
    }
}
