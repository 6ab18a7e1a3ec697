/*
 * Confirmation dialog for a credit order that uses the shared trade-confirm layout to show the
 * account, stock, price and amount. On OK it passes the stored entrust code to the credit service.
 * setEntrustBs records that code. For codes other than "0" and "1", it also turns the price row
 * into an order-type row and may show a protective price.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bll.RCreditBuyServiceImpl;

public class RCreditBuyDialog extends AbsTradeDialog {

    private RCreditBuyServiceImpl mService;
    private TextView stockNameTextView, stockCodeTextView, entrustPriceTextView,entrustNumTextView,protectPriceTextView,stockAccountTextView,tvEntrustType;
    private LinearLayout protectPriceLayout;
    /**
     * Starts empty, so OK without a prior setEntrustBs sends an empty code.
     */
    private String mEntrustBs = "";

    public RCreditBuyDialog(Context context, RCreditBuyServiceImpl service) {
        super(context);
        mService = service;
        initDialogLayout();
        setLayout();
    }

    @Override
    public void initDialogLayout() {
        super.initDialogLayout();
        setTitleText(R.string.dialog_confirm);

        LayoutInflater inflate = LayoutInflater.from(mContext);
        View divideView = inflate.inflate(R.layout.dialog_trade_comfirm, null);

        stockNameTextView = (TextView) divideView.findViewById(R.id.tv_pop_name);
        stockCodeTextView = (TextView) divideView.findViewById(R.id.tv_pop_code);
        entrustPriceTextView = (TextView) divideView.findViewById(R.id.tv_pop_price);
        entrustNumTextView = (TextView) divideView.findViewById(R.id.tv_pop_entrust_number);
        stockAccountTextView = (TextView)divideView.findViewById(R.id.tv_account);
        protectPriceTextView = (TextView)divideView.findViewById(R.id.tv_pop_protect_price);
        protectPriceLayout = (LinearLayout) divideView.findViewById(R.id.layout_protect);
        tvEntrustType = (TextView) divideView.findViewById(R.id.tv_entrust_type);

        setSubViewToParent(divideView);
    }

    public void setDataToViews(String account, String stockName, String stockCode, String EntrustPrice, String EntrustAmount){
        stockAccountTextView.setText(account);
        stockNameTextView.setText(stockName);
        stockCodeTextView.setText(stockCode);
        entrustPriceTextView.setText(EntrustPrice);
        entrustNumTextView.setText(EntrustAmount);
    }

    /**
     * Call this after setDataToViews. For codes other than "0" and "1" it writes entrustBsName
     * into the price field, which a later setDataToViews would overwrite. entrustBs must be
     * non-null because equals is called on it.
     */
    public void setEntrustBs(String entrustBs, String entrustBsName, String price) {
        mEntrustBs = entrustBs;
        if (entrustBs.equals("0") || "1".equals(entrustBs)) {//买卖
            protectPriceLayout.setVisibility(View.GONE);
            return;
        } else{
            // The protective-price row is only ever made visible here, never hidden. So a
            // non-buy/sell code with an empty price keeps the row's layout default while the label
            // still changes.
            if (!TextUtils.isEmpty(price)){
                protectPriceTextView.setText(price);
                protectPriceLayout.setVisibility(View.VISIBLE);
            }
            tvEntrustType.setText("委托类型");
            entrustPriceTextView.setText(entrustBsName);
        }
    }


    @Override
    void onClickCancel() {
        dismiss();
    }

    @Override
    void onClickOk() {
        // The dialog closes before the request is sent.
        dismiss();
        mService.requestBuyOrSell(mEntrustBs);
    }
}
