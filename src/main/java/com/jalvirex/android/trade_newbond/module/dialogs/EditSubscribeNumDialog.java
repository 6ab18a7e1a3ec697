/*
 * Lets the user edit the subscription quantity of one new bond. The constructor prefills the
 * amount from the bean, moves the cursor to the end and blocks the text-selection menu. onClickOk
 * then checks the number against a multiple chosen by the bean's exchange type. A passing quantity
 * goes to IChangeEntrustAmountListener as the text exactly as typed, and the dialog closes;
 * otherwise a toast states the rule and the dialog stays open.
 */
package com.jalvirex.android.trade_newbond.module.dialogs;

import android.content.Context;
import android.text.Selection;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvirex.android.R;
import com.jalvirex.android.invest_views.dialogs.AbsJalvirexDialog;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;

/**
 * description: 修改委托数量dialog
 */

public class EditSubscribeNumDialog extends AbsJalvirexDialog
{
    private final Context mContext;

    private final EditText tvNum;

    private final IChangeEntrustAmountListener mListener;

    /**
     * Exchange code taken from the bean, read only by onClickOk to choose the required multiple;
     * the empty default selects a multiple of 1.
     */
    private String exchangeType = "";

    public EditSubscribeNumDialog(Context context, NewBondCalendarBean bean, IChangeEntrustAmountListener mListener)
    {
        super(context);
        this.mContext = context;
        this.mListener = mListener;
        initDialogLayout();

        final View rootView = LayoutInflater.from(context).inflate(R.layout.tnb_dialog_edit_subscribe_num, null);
        this.tvNum = (EditText) rootView.findViewById(R.id.ed_subscribe_num);
        setSubViewToParent(rootView);
        setTitleText(R.string.offering_subscribe_edit_num);

        // With a null bean the field starts empty and exchangeType stays empty.
        if (bean != null)
        {
            exchangeType = bean.getExchange_type();
            tvNum.setText(bean.getEntrustAmount());
        }

        // 将EditText的光标移到文字的最后面
        Selection.setSelection(tvNum.getText(), tvNum.length());
        // 禁止长按复制粘贴功能
        tvNum.setLongClickable(false);
        // Returning false from onCreateActionMode cancels the selection action mode, so no cut,
        // copy or paste bar appears.
        tvNum.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {}
        });
    }

    @Override
    protected void onClickOk() {
        final String numString = tvNum.getText().toString();
        // Codes "0" and "1" require multiples of 500 and codes "2" and "3" multiples of 1000. For
        // example, "1500" with code "0" passes, while "1200" with code "2" leaves 200 and shows
        // the toast.
        int beishu = 1;
        String showInfo = "";
        if ("0".equals(exchangeType) || "1".equals(exchangeType)) {
            beishu = 500;
            showInfo = "深市新债申购数量必须是500的整数倍";
        } else if ("2".equals(exchangeType) || "3".equals(exchangeType)) {
            beishu = 1000;
            showInfo = "沪市新债申购数量必须是1000的整数倍";
        }
        // Text that does not parse, including an empty field, falls back to 1. That fails the 500
        // and 1000 checks but passes when the multiple is 1.
        int num = 1;
        try {
            num = Integer.parseInt(numString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (num % beishu != 0) {
            Toast.makeText(mContext, showInfo, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mListener != null) {
            // The listener gets the raw text, not the parsed value, so "0500" passes as 500 but is
            // passed on as "0500".
            mListener.onGetNum(numString);
        }
        dismiss();
    }

    /**
     * 用来回传EditText的输入值的接口
     */
    public interface IChangeEntrustAmountListener
    {
        /**
         * Called only from onClickOk after the multiple check passes, just before the dialog
         * dismisses.
         */
        void onGetNum(String num);
    }
}
