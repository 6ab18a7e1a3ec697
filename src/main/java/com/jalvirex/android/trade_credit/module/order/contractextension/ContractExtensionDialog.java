/*
 * Second confirmation dialog for a contract extension: shows the stock code, name, contract id,
 * open date and return end date, and reports a confirm tap to an optional listener. Values must be
 * passed through setData before the dialog is first shown, because onCreate copies them into the
 * views only once.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;

/**
 * 合约展期二次确认框
 */

public class ContractExtensionDialog extends Dialog implements View.OnClickListener{

    private String mStockCode;

    private String mStockName;

    private String mCompactId;

    private String mOpenDate;

    private String mEndDate;

    TextView mTvStockCode;
    TextView mTvStockName;
    TextView mTvCompactId;
    TextView mTvOpenDate;
    TextView mTvRetEndDate;
    TextView mTvCancel;
    TextView mTvConfirm;

    public ContractExtensionDialog(@NonNull Context context) {
        // Uses the trade_dialog style resource for the window.
        super(context, R.style.trade_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tc_dialog_contract_extension);

        mTvStockCode = (TextView) findViewById(R.id.tv_stock_code);
        mTvStockName = (TextView) findViewById(R.id.tv_stock_name);
        mTvCompactId = (TextView) findViewById(R.id.tv_compact_id);
        mTvOpenDate = (TextView) findViewById(R.id.tv_open_date);
        mTvRetEndDate = (TextView) findViewById(R.id.tv_ret_end_date);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        mTvStockCode.setText(mStockCode);
        mTvStockName.setText(mStockName);
        mTvCompactId.setText(mCompactId);
        mTvOpenDate.setText(mOpenDate);
        mTvRetEndDate.setText(mEndDate);

        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    /**
     * Only stores the values; once onCreate has run, later calls do not change what the views
     * show.
     */
    public void setData(String stockCode, String stockName, String compactId, String openDate, String endDate){
        mStockCode = stockCode;
        mStockName = stockName;
        mCompactId = compactId;
        mOpenDate = openDate;
        mEndDate = endDate;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.tv_cancel){
            dismiss();
        }else if(id == R.id.tv_confirm){
            // Confirm notifies the listener first, if there is one, then dismisses; with no
            // listener it behaves like cancel.
            if(mListener != null){
                mListener.onClickConfirm();
            }
            dismiss();
        }
    }

    /**
     * Optional; it may be set any time before confirm is tapped, because onClick reads it at tap
     * time.
     */
    private OnConfirmClickListener mListener;

    public interface OnConfirmClickListener{

        void onClickConfirm();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener){

        this.mListener = listener;
    }
}
