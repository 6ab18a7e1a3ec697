/*
 * Dialog that shows a result text and a tip text with cancel and confirm buttons. onCreate copies
 * the text set by setData into the views, so setData must come before the dialog is first shown.
 * Later calls do not update views already created. Confirm notifies the optional listener and then
 * dismisses, and cancel only dismisses.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;

public class ContractExtensionResultDialog extends Dialog implements View.OnClickListener {
    private String result;
    private String tip;

    TextView tv_entrust_result;
    TextView tv_entrust_tip;
    TextView mTvCancel;
    TextView mTvConfirm;

    private OnConfirmClickListener mListener;

    public interface OnConfirmClickListener {
        void onClickConfirm();
    }

    public ContractExtensionResultDialog(@NonNull Context context) {
        // Uses the trade_dialog style for this dialog.
        super(context, R.style.trade_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_dialog_contract_extension_result);
        tv_entrust_result = (TextView) findViewById(R.id.tv_entrust_result);
        tv_entrust_tip = (TextView) findViewById(R.id.tv_entrust_tips);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        tv_entrust_result.setText(result);
        tv_entrust_tip.setText(tip);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    /**
     * Only stores the text. It reaches the views in onCreate.
     */
    public void setData(String result, String tip) {
        this.result = result;
        this.tip = tip;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            this.dismiss();
        } else if (id == R.id.tv_confirm) {
            // The listener is optional, and the dialog is dismissed whether or not one is set.
            if (null != mListener) {
                mListener.onClickConfirm();
            }
            this.dismiss();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener l) {
        mListener = l;
    }
}
