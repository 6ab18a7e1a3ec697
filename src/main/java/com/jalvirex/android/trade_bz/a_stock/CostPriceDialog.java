/*
 * Dialog that asks for a cost price and hands the typed text to a CostPriceConfirmListener. The
 * constructor inflates the layout and wires the views, so a listener can be set as soon as the
 * dialog is constructed. A text watcher shows a tip view while the field is empty. Confirm closes
 * the dialog only after a non-empty value has been delivered.
 */
package com.jalvirex.android.trade_bz.a_stock;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jalvirex.android.trade_bz.R;

public class CostPriceDialog extends Dialog implements View.OnClickListener{

    public interface CostPriceConfirmListener {
        void onClickConfirm(String costPrice);
    }

    private CostPriceConfirmListener mListener;

    private View mTipView;
    private EditText mEditText;

    public CostPriceDialog(@NonNull Context context) {
        this(context, R.style.trade_dialog);
    }

    public CostPriceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_cost_price);
        findViews();
    }

    private void findViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        mTipView = findViewById(R.id.ll_tip);
        mEditText = findViewById(R.id.et_cost_price);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String costPrice = mEditText.getText().toString();
                // INVISIBLE keeps the tip's space in the layout, so the dialog does not resize as
                // the user types. The tip's state before the first edit comes from the layout.
                if (TextUtils.isEmpty(costPrice))
                    mTipView.setVisibility(View.VISIBLE);
                else
                    mTipView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;

            case R.id.tv_confirm:
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mListener != null) {
                    String costPrice = mEditText.getText().toString();
                    // Empty text keeps the dialog open. The text is not trimmed, so "12.5" is
                    // passed as typed and a lone space also counts as non-empty.
                    if (TextUtils.isEmpty(costPrice))
                        return;
                    else {
                        mListener.onClickConfirm(mEditText.getText().toString());
                        cancel();
                    }
                }
                break;
        }
    }

    public void setOnConfirmClickListener(CostPriceConfirmListener l) {
        mListener = l;
    }
}
