/*
 * Binds one StatementAccountBean to each row of a statement list, copying stock, date, quantities,
 * balances, fees, remark and business name into text views looked up by id. Quantities and fees
 * pass through TradeUtils formatting helpers. Prices, balances, currency name and remark are shown
 * exactly as the bean holds them. The time view is hidden on every row, and the bean's fields are
 * not changed.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.StatementAccountBean;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 当日对账单（流水）
 */
public class StatementAccountAdapter extends AbsBaseAdapter<StatementAccountBean> {
    private Context mContext;


    public StatementAccountAdapter(Context context) {
        super(context, R.layout.item_a_statement_account);
        this.mContext = context;
    }


    @Override
    protected void onFillComponentData(ViewHolder holder, final StatementAccountBean data) {
        // Every id is looked up in the holder built from item_a_statement_account, the layout
        // given to the superclass constructor. A view removed from that layout must also be
        // removed here.
        TextView tvStockName = (TextView) holder.getComponentById(R.id.tv_stock_name);
        TextView tvStockCode = (TextView) holder.getComponentById(R.id.tv_stock_code);
        TextView tvDate = (TextView) holder.getComponentById(R.id.tv_date);
        TextView tvTime = (TextView) holder.getComponentById(R.id.tv_time);
        TextView tvMachqty = (TextView) holder.getComponentById(R.id.tv_matchqty);
        TextView tvOccurAmount = (TextView) holder.getComponentById(R.id.tv_occur_amount);
        TextView tvStkbal = (TextView) holder.getComponentById(R.id.tv_stkbal);
        TextView tvMoneyType = (TextView) holder.getComponentById(R.id.tv_money_type);
        TextView tvBusinessPrice = (TextView) holder.getComponentById(R.id.tv_business_price);
        TextView tvOccurBalance = (TextView) holder.getComponentById(R.id.tv_occur_balance);
        TextView tvFundBal = (TextView) holder.getComponentById(R.id.tv_fund_bal);
        TextView tvRemark = (TextView) holder.getComponentById(R.id.tv_remark);
        TextView tvFare0 = (TextView) holder.getComponentById(R.id.tv_fare0);
        TextView tvFare2 = (TextView) holder.getComponentById(R.id.tv_fare2);
        TextView tvBusinessName = (TextView) holder.getComponentById(R.id.tv_business_name);


        tvStockName.setText(data.getStock_name());
        tvStockCode.setText(data.getStock_code());
        tvDate.setText(data.getBusiness_date());
        // INVISIBLE rather than GONE keeps the time column's space, so the columns after it stay
        // in the same place on every row.
        tvTime.setVisibility(View.INVISIBLE);
        // The matched-quantity view and the occur-amount view are both filled from getOccur_amount
        // through formatDouble0.
        tvMachqty.setText(TradeUtils.formatDouble0(data.getOccur_amount()));
        tvOccurAmount.setText(TradeUtils.formatDouble0(data.getOccur_amount()));
        // Stock balance, price, occur balance and fund balance are set as raw strings, so any
        // rounding or separators come from the bean as received.
        tvStkbal.setText(data.getStkbal());
        tvMoneyType.setText(data.getMoney_type_name());
        tvBusinessPrice.setText(data.getBusiness_price());
        tvOccurBalance.setText(data.getOccur_balance());
        tvFundBal.setText(data.getFundbal());
        tvRemark.setText(data.getRemark());
        // The two fees go through different helpers, formatDouble2 for fare0 and formatDouble3 for
        // fare2. Each column's display is changed through its own helper.
        tvFare0.setText(TradeUtils.formatDouble2(data.getFare0()));
        tvFare2.setText(TradeUtils.formatDouble3(data.getFare2()));
        tvBusinessName.setText(data.getBusiness_name());

    }




}
