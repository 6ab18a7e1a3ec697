/*
 * A dialog that asks for a cost price and hands the typed text to a registered listener when the
 * user confirms. A tip view is shown when confirmation fails, and it is hidden again as soon as
 * the field holds text. The caller should set the listener with setOnConfirmClickListener before
 * the user confirms.
 */
package com.jalvirex.android.trade_normal.module.position;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jalvirex.android.R;

/**
 * @description : 修改成本价弹窗
 */
public class CostPriceDialog extends Dialog implements View.OnClickListener {

    private EditText mEditText;
    private CostPriceConfirmListener mListener;
    private View mTipView;

    public CostPriceDialog(@NonNull Context context) {
        this(context, R.style.trade_dialog);
    }

    public CostPriceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The content view has to be set before findViews runs, because findViewById looks up
        // views inside that layout.
        setContentView(R.layout.dialog_cost_price);
        findViews();
    }


    private void findViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        mTipView = findViewById(R.id.ll_tip);
        mEditText = (EditText) findViewById(R.id.et_cost_price);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only hides the tip. Clearing the field again does not bring it back; that
                // happens only on the next failed confirm.
                if (!TextUtils.isEmpty(mEditText.getText().toString())){
                    // INVISIBLE keeps the tip's space in the layout, so the dialog does not change
                    // size.
                    mTipView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_cancel) {
            cancel();
        } else if (id == R.id.tv_confirm) {
            // Confirming needs both a listener and non-empty text. If either is missing the tip is
            // shown and the dialog stays open, even when text was entered but no listener was set.
            if (mListener != null && !TextUtils.isEmpty(mEditText.getText().toString())) {
                mListener.onClickConfirm(mEditText.getText().toString());
                cancel();
            }else{
                mTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnConfirmClickListener(CostPriceConfirmListener listener) {
        this.mListener = listener;
    }

    public interface CostPriceConfirmListener {
        void onClickConfirm(String price);
    }


}
