/*
 * Lets the user edit the subscription quantity for one new-share offering and checks it before
 * handing it back. The constructor fills the input from the bean and records the bean's exchange
 * type. onClickOk then checks the entered number against a lot size picked by that exchange type.
 * On failure it shows an error toast; on success it passes the text to the listener and closes the
 * dialog.
 */
package com.jalvirex.android.trade_offering.module.dialogs;

import android.content.Context;
import android.text.Selection;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.R;
import com.jalvirex.android.invest_views.dialogs.AbsJalvirexDialog;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;

/**
 * 申购界面的编辑弹窗类
 */
public class EditSubscribeNumDialog extends AbsJalvirexDialog {
    private final IChangeEntrustAmountListener mListener;
    private final Context mContext;
    private final EditText tvNum;
    /**
     * Empty until a bean is given; an empty or unknown type leaves onClickOk with a lot size of 1.
     */
    private String exchangeType = "";

    public interface IChangeEntrustAmountListener {

        /**
         * 输入的申购数量
         */
        void onGetNum(String priceNum);
    }

    public EditSubscribeNumDialog(Context context, OfferingCalendarBean bean, IChangeEntrustAmountListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        initDialogLayout();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_edit_subscribe_num, null);
        tvNum = (EditText) rootView.findViewById(R.id.ed_subscribe_num);
        TextView tvStockUnit = (TextView) rootView.findViewById(R.id.tv_stock_unit);

        setSubViewToParent(rootView);
        setTitleText(R.string.offering_subscribe_edit_num);
        if (bean != null) {
            exchangeType = bean.getExchange_type();
            tvNum.setText(bean.getEntrustAmount());
            // A stock type of "10" gets the 份 unit label; any other value gets 股.
            tvStockUnit.setText("10".equals(bean.getStock_type())?"份":"股");
        }

        //将光标移到输入框文字末尾
        Selection.setSelection(tvNum.getText(), tvNum.length());

        //禁止长按输入框
        tvNum.setLongClickable(false);
        //监听输入框，禁用上下文操作组件
        tvNum.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            // Returning false from onCreateActionMode cancels the selection action mode, so no
            // cut, copy or paste menu appears for the input.
            public boolean onCreateActionMode(ActionMode mode,
                                              Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode,
                                               Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode,
                                               MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    @Override
    protected void onClickOk() {
        String numString = tvNum.getText().toString();
        String showInfo = "";
        // The lot size starts at 1, which divides any integer, so exchange types other than 0 to 3
        // accept every parsed number and show no message.
        int typeCount = 1;
        if ("0".equals(exchangeType) || "1".equals(exchangeType)) {
            //深圳交易所
            typeCount = 500;
            showInfo = "深市新股申购数量必须是500的整数倍";
        } else if ("2".equals(exchangeType) || "3".equals(exchangeType)) {
            //上海交易所
            typeCount = 1000;
            showInfo = "沪市新股申购数量必须是1000的整数倍";
        }
        // Non-numeric input leaves numInt at 1. It is rejected when the lot size is 500 or 1000
        // and accepted when it is 1.
        int numInt = 1;
        try {
            numInt = Integer.parseInt(numString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: 1500 on exchange type 2 gives 1500 % 1000 = 500, so the toast shows; 2000 gives
        // 0 and is accepted.
        if (numInt % typeCount != 0) {
            //不是申购单位的整数倍，提示错误
            Toast.makeText(mContext, showInfo, Toast.LENGTH_SHORT).show();
        } else {
            if (mListener != null) {
                // The listener gets the raw input text, not the parsed number.
                mListener.onGetNum(numString);
            }
            dismiss();
        }
    }
}
