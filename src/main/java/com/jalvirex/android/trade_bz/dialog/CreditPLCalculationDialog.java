/*
 * Shows a fixed tip text under a fixed title, built on the chart base dialog, and closes when OK
 * is tapped.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.views.Chart.ScreenUtils;

public class CreditPLCalculationDialog extends AccountChartBaseDialog {


    private final Context mContext;

    public CreditPLCalculationDialog(Context context) {
        super(context);
        this.mContext = context;
        // The base constructor does not build the views, so initDialog is called here, after
        // mContext is set, because the override uses mContext to create the TextView.
        initDialog();


    }

    @Override
    public void initDialog() {
        super.initDialog();

        setDialogTitle(R.string.hold_r_tip_title);
        TextView mTextView = new TextView(mContext);
        mTextView.setText(R.string.hold_r_tip_content);
        // 15 dp is converted to pixels so the top and bottom padding are the same on any screen
        // density.
        int padding = ScreenUtils.dp2px(mContext, 15);
        mTextView.setPadding(0,padding,0, padding);
        mTextView.setGravity(Gravity.CENTER);
        setStubView(mTextView);
    }

    @Override
    void onClickOk() {
        dismiss();
    }
}
