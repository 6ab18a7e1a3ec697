/*
 * Edits the subscription amount of one new share. The constructor builds the frame and the
 * content, and setMaxNum binds the share and fills in its current amount; onClickOk reads that
 * share, so setMaxNum must be called before the user can confirm. On OK the trimmed input is
 * checked by checkNum: an error shows a toast and keeps the dialog open. Otherwise the amount is
 * written back to the share, every list view in the host activity is redrawn, and the dialog
 * closes.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;

/**
 * 一键申购列表里修改某只新股的申购数量：须为申购单位的整数倍且不超过申购上限，
 * 确定后写回该新股并刷新页面上的列表
 */
public class NewStockInputNumDialog extends AbsTradeDialog {

    private EditText mEdNum;
    private NewStockBean mBean;

    public NewStockInputNumDialog(Context context) {
        super(context);
        // Follows the base class order: build the frame and content first, then size the window.
        initDialogLayout();
        setLayout();
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();
        setTitleText("申购数量");
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_subscribe_num, null);
        mEdNum = (EditText) view.findViewById(R.id.ed_subscribe_num);
        ((TextView) view.findViewById(R.id.tv_stock_unit)).setText("股");
        setSubViewToParent(view);
    }

    public void setMaxNum(NewStockBean bean) {
        mBean = bean;
        mEdNum.setText(bean.getInput_num());
        // Puts the cursor after the prefilled amount.
        mEdNum.setSelection(mEdNum.length());
    }

    @Override
    void onClickOk() {
        String error = checkNum(mEdNum.getText().toString().trim(), mBean);
        if (error != null) {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text is stored, so " 1000 " is saved as "1000".
        mBean.setInput_num(mEdNum.getText().toString().trim());
        refreshLists();
        dismiss();
    }

    /**
     * @return 错误提示，数量可用时为 null
     */
    static String checkNum(String num, NewStockBean bean) {
        // The checks run in order: parse, positive, multiple of the unit, not above the maximum.
        // With unit 500 and maximum 10000, 1500 passes, 1200 fails the multiple rule and 10500
        // fails the maximum. A unit or maximum that parses to 0 skips its check.
        int value;
        try {
            // Decimals, empty text and values beyond int range all fail here; "1000.5" gets the
            // first message.
            value = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return "请输入正确的申购数量";
        }
        int max = parseInt(bean.getApplymax_online());
        int unit = parseInt(bean.getApplyunitonline());
        if (value <= 0) {
            return "请输入正确的申购数量";
        }
        if (unit > 0 && value % unit != 0) {
            return "申购数量必须是" + unit + "的整数倍";
        }
        if (max > 0 && value > max) {
            return "申购数量不能超过" + max;
        }
        return null;
    }

    /**
     * Parsed as a double and truncated, so "1000.00" gives 1000 and values above int range clamp
     * to Integer.MAX_VALUE. Empty or unparsable text gives 0, which turns off the matching check.
     */
    private static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 页面上的列表重新取行视图，显示改后的数量
     */
    private void refreshLists() {
        // Nothing is redrawn unless the dialog's context is an Activity.
        if (mContext instanceof Activity) {
            invalidateLists(((Activity) mContext).getWindow().getDecorView());
        }
    }

    private static void invalidateLists(View view) {
        // The walk stops at the first AbsListView on each branch, so a list nested inside another
        // list is not reached; invalidateViews rebuilds the visible rows so the new amount shows.
        if (view instanceof AbsListView) {
            ((AbsListView) view).invalidateViews();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                invalidateLists(group.getChildAt(i));
            }
        }
    }
}
