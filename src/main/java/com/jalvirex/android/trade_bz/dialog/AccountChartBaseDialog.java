/*
 * Base dialog with a title, a frame for caller-supplied content and an OK button whose click calls
 * the subclass's onClickOk. initDialog must run before setStubView or either setDialogTitle,
 * because it sets the content layout and finds the views those methods use. Calling them earlier
 * meets null fields.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;

public abstract class AccountChartBaseDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private TextView mTvTitle;
    private FrameLayout mContainer;
    private Button mBtnOk;

    public AccountChartBaseDialog(Context context) {

        super(context, R.style.dialogstyle);
        this.mContext = context;
    }

    /**
     * Subclasses override this and call super first so the views exist before they fill them.
     */
    public void initDialog() {

        setContentView(R.layout.dialog_account_chart_base);
        mTvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mContainer = (FrameLayout) findViewById(R.id.fl_container);
        mBtnOk = (Button) findViewById(R.id.btn_ok);

        mBtnOk.setOnClickListener(this);
    }

    public void setStubView(View view) {

        // Adds to the frame rather than replacing its content, so each call stacks another view.
        mContainer.addView(view);

    }

    public void setDialogTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setDialogTitle(@StringRes int resId) {
        mTvTitle.setText(resId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_ok) {
            onClickOk();
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void onClickOk();
}
