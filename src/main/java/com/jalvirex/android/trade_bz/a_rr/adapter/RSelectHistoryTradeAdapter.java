/*
 * Binds RSelectHistoryTradeBean rows into the item_r_select_history_trade layout. The constructor
 * registers that layout with AbsBaseAdapter and caches a FontManager. onFillComponentData writes
 * ten TextViews, each followed by font style 3. Business balance and business price are converted
 * with TradeUtils.formatDouble3; the business amount, report number and other identifiers are set
 * unchanged. No colour is set, so the status text keeps what the layout gives it.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectHistoryTradeBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

public class RSelectHistoryTradeAdapter extends AbsBaseAdapter<RSelectHistoryTradeBean> {
    /**
     * Read only in the constructor to get the FontManager.
     */
    private Context mSubContext;
    private FontManager mFontManager;

    public RSelectHistoryTradeAdapter(Context context) {
        // The ids used in onFillComponentData must all be TextViews in this layout.
        super(context, R.layout.item_r_select_history_trade);
        this.mSubContext = context;
        this.mFontManager = FontManager.getInstance(mSubContext);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, RSelectHistoryTradeBean object) {
        //委托类别
        TextView tvStatus = (TextView)holder.getComponentById(R.id.tv_rtrade_status);
        // Shows the entrust type name with no colour rule, unlike the entrust-history adapter,
        // which tints its business column.
        tvStatus.setText(object.getEntrust_type_name());
        mFontManager.setTextFont(tvStatus, (short) 3);

        //委托日期和委托时间
        TextView tvData = (TextView)holder.getComponentById(R.id.tv_rtrade_time);
        // Joined with a space; a null date or time appears as the text "null" through string
        // concatenation.
        tvData.setText(object.getEntrust_date() + " " + object.getEntrust_time());
        mFontManager.setTextFont(tvData, (short) 3);

        //股票名称
        TextView tvName = (TextView)holder.getComponentById(R.id.tv_rtrade_name);
        tvName.setText(object.getStock_name());
        mFontManager.setTextFont(tvName, (short) 3);

        //股票代码
        TextView tvCode = (TextView)holder.getComponentById(R.id.tv_rtrade_code);
        tvCode.setText(object.getStock_code());
        mFontManager.setTextFont(tvCode, (short) 3);

        //委托编号
        TextView tv_entrust_no = (TextView)holder.getComponentById(R.id.tv_entrust_no);
        tv_entrust_no.setText(object.getEntrust_no());
        mFontManager.setTextFont(tv_entrust_no, (short) 3);

        //成交金额
        TextView tv_business_balance = (TextView)holder.getComponentById(R.id.tv_business_balance);
        // Balance and average price are shown as formatDouble3 output, so their display follows
        // that helper.
        tv_business_balance.setText(TradeUtils.formatDouble3(object.getBusiness_balance()));
        mFontManager.setTextFont(tv_business_balance, (short) 3);

        //成交均价
        TextView tv_business_price = (TextView)holder.getComponentById(R.id.tv_business_price);
        tv_business_price.setText(TradeUtils.formatDouble3(object.getBusiness_price()));
        mFontManager.setTextFont(tv_business_price, (short) 3);

        //成交股数
        TextView tv_business_amount = (TextView)holder.getComponentById(R.id.tv_business_amount);
        // The business amount skips formatDouble3 and is passed to setText as the bean returns it.
        tv_business_amount.setText(object.getBusiness_amount());
        mFontManager.setTextFont(tv_business_amount, (short) 3);

        //申报编号
        TextView tv_report_no = (TextView)holder.getComponentById(R.id.tv_report_no);
        tv_report_no.setText(object.getReport_no());
        mFontManager.setTextFont(tv_report_no, (short) 3);

        //股东帐户
        TextView tv_stock_account = (TextView)holder.getComponentById(R.id.tv_stock_account);
        tv_stock_account.setText(object.getStock_account());
        mFontManager.setTextFont(tv_stock_account, (short) 3);
    }

}
