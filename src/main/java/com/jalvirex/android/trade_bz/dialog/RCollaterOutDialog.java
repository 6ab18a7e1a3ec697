/*
 * Collateral-transfer confirmation dialog. The constructor builds the layout once. setDataBean
 * fills the stock and transferable-amount labels from a bean. onClickOk checks the typed amount
 * against that bean, hands the transfer to the service and closes the dialog. setDataBean has to
 * be called before OK can succeed, because while the bean is null onClickOk only shows the error
 * toast.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RCollaterLinkBean;
import com.jalvirex.android.trade_bz.a_rr.bll.RCollaterOutServiceImpl;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 担保品划转确认：显示证券与可划转数量，输入划转数量后提交
 */
public class RCollaterOutDialog extends AbsTradeDialog {

    private final RCollaterOutServiceImpl mService;
    /**
     * Set by setDataBean and null until then; onClickOk refuses to submit while it is null.
     */
    private RCollaterLinkBean mBean;
    private TextView mTvStock;
    private TextView mTvEnable;
    private EditText mEdtAmount;

    public RCollaterOutDialog(Context context, RCollaterOutServiceImpl service) {
        super(context);
        mService = service;
        initDialogLayout();
        setLayout();
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();
        setTitleText("担保品划转");
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_r_collater_out, null);
        mTvStock = (TextView) view.findViewById(R.id.tv_collater_stock);
        mTvEnable = (TextView) view.findViewById(R.id.tv_collater_enable_amount);
        mEdtAmount = (EditText) view.findViewById(R.id.edt_collater_amount);
        setSubViewToParent(view);
    }

    public void setDataBean(RCollaterLinkBean bean) {
        mBean = bean;
        if (bean != null) {
            mTvStock.setText(bean.getStock_name() + " " + bean.getStock_code());
            mTvEnable.setText("可划转数量：" + bean.getEnable_amount());
        }
    }

    @Override
    void onClickOk() {
        String amount = mEdtAmount.getText().toString().trim();
        int value = TradeUtils.formatStringToInt(amount);
        // Rejects three cases: a missing bean, a parsed amount of zero or less, and an amount
        // above the bean's enable amount. For example, with an enable amount of 500, an input of
        // 600 shows the toast and leaves the dialog open.
        if (mBean == null || value <= 0 || value > TradeUtils.formatString(mBean.getEnable_amount())) {
            Toast.makeText(mContext, "请输入正确的划转数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text is passed to the service, not the parsed integer. The dialog is
        // dismissed only after an amount passes the check above.
        mService.requestTransfer(mBean, amount);
        dismiss();
    }
}
