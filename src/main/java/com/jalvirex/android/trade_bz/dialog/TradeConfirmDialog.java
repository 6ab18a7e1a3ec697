/*
 * Confirmation dialog for an ordinary buy or sell order that shows the account, stock, price and
 * amount in the trade-confirm layout. A separate warning text view is handed to the base dialog
 * through setWarmthWarning. Callers fill it through one of two setDataToViews overloads and,
 * optionally, setProtectPriceTextView. OK passes no order data to the service; it only triggers
 * requestBuyOrSell.
 */
package com.jalvirex.android.trade_bz.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bll.BuyOrSellServiceImpl;

/**
 * Description    交易是否确认弹框
 */
public class TradeConfirmDialog extends AbsTradeDialog {

    private BuyOrSellServiceImpl mService;
    private TextView stockNameTextView, stockCodeTextView, entrustPriceTextView, mTv,
            protectPriceTextView, entrustNumTextView,mTvAccount,entrustWayTextView;
    private LinearLayout protectPriceLayout;
    private int mBuyOrSale;

    public TradeConfirmDialog(Context context, int buyOrSale, BuyOrSellServiceImpl service) {
        super(context);
        mBuyOrSale = buyOrSale;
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

        mTvAccount = (TextView)divideView.findViewById(R.id.tv_account);
        stockNameTextView = (TextView) divideView.findViewById(R.id.tv_pop_name);
        stockCodeTextView = (TextView) divideView.findViewById(R.id.tv_pop_code);
        entrustPriceTextView = (TextView) divideView.findViewById(R.id.tv_pop_price);
        entrustNumTextView = (TextView) divideView.findViewById(R.id.tv_pop_entrust_number);
        protectPriceTextView = (TextView) divideView.findViewById(R.id.tv_pop_protect_price);
        protectPriceLayout = (LinearLayout) divideView.findViewById(R.id.layout_protect);
        entrustWayTextView = (TextView) divideView.findViewById(R.id.tv_entrust_type);

        //展示信息的TextView
        mTv = new TextView(mContext);
        // This view is created in code rather than taken from the layout. It becomes part of the
        // dialog only when setDataToViews passes it to setWarmthWarning.
        mTv.setTextColor(mContext.getResources().getColor(R.color.trade_color1));
        mTv.setGravity(Gravity.CENTER);

        setSubViewToParent(divideView);
    }

    public void setDataToViews(String account,String stockName, String stockCode, String EntrustPrice, String EntrustAmount, String warmthWarning) {
        mTvAccount.setText(account);
        stockNameTextView.setText(stockName);
        stockCodeTextView.setText(stockCode);
        entrustPriceTextView.setText(EntrustPrice);
        entrustNumTextView.setText(EntrustAmount);
        mTv.setText(warmthWarning);
        setWarmthWarning(mTv);
        // Filling the data also hides the close control.
        setCloseVisiable(false);
    }

    /**
     * Like the other overload, but it also sets the price row's label. True gives the
     * entrust-method label used for market orders and false gives a price label; the other
     * overload keeps the layout's own label.
     */
    public void setDataToViews(String account,String stockName, String stockCode, String EntrustPrice, String EntrustAmount, String warmthWarning,boolean isMarket) {
        mTvAccount.setText(account);
        entrustWayTextView.setText(isMarket ? "委托方式：":"价格：");
        stockNameTextView.setText(stockName);
        stockCodeTextView.setText(stockCode);
        entrustPriceTextView.setText(EntrustPrice);
        entrustNumTextView.setText(EntrustAmount);
        mTv.setText(warmthWarning);
        setWarmthWarning(mTv);
        setCloseVisiable(false);
    }

    /**
     * Unlike the credit dialogs, an empty or null price actively hides the protective-price row,
     * so this can be called for every order.
     */
    public void setProtectPriceTextView(String price) {
        if (!TextUtils.isEmpty(price)) {
            protectPriceLayout.setVisibility(View.VISIBLE);
            protectPriceTextView.setText(price);
        } else {
            protectPriceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    void onClickCancel() {
        dismiss();
    }

    @Override
    void onClickOk() {
        //买入，卖出
        mService.requestBuyOrSell();
        // Submits first and then closes; cancel closes without touching the service.
        dismiss();
    }
}
