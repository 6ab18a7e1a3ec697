/*
 * Binds one RSelectDOSelectBean into each row of the item_r_select_do layout. The constructor
 * hands that layout to AbsBaseAdapter and caches a FontManager. onFillComponentData then finds
 * each TextView in the row by id, copies one bean value into it and applies font style 3. Prices,
 * balances, fares and the post amount pass through TradeUtils.formatDouble3 first. Names, codes,
 * dates, the occur amount and identifiers are shown as the bean returns them.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectDOSelectBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

public class RSelectDOselectAdapter extends AbsBaseAdapter<RSelectDOSelectBean> {

    /**
     * Kept only so the constructor can get the FontManager; onFillComponentData never reads it.
     */
    private Context mSubContext;
    /**
     * Fetched once per adapter and reused for every field of every row, instead of being looked up
     * on each bind.
     */
    private FontManager mFontManager;

    public RSelectDOselectAdapter(Context context) {
        // The layout passed here must hold every id looked up in onFillComponentData. Each of
        // those views must be a TextView, or the cast on that line fails at runtime.
        super(context, R.layout.item_r_select_do);
        this.mSubContext = context;
        this.mFontManager = FontManager.getInstance(mSubContext);
    }

    /**
     * Called with one row's holder and bean. Each call writes all 17 text views, so every field
     * shows the current bean's value; none is left out.
     */
    @Override
    protected void onFillComponentData(ViewHolder holder, RSelectDOSelectBean object) {
        //买入卖出
        TextView entrustBs = (TextView) holder.getComponentById(R.id.tv_r_do_bs);
        entrustBs.setText(object.getBusiness_name());
        // Font style is applied on every bind next to the text. The same style code 3 is used for
        // every field in this row.
        mFontManager.setTextFont(entrustBs, (short) 3);

        //签收日期
        TextView date = (TextView) holder.getComponentById(R.id.tv_r_do_date);
        date.setText(object.getInit_date());
        mFontManager.setTextFont(date, (short) 3);

        //成交时间
        TextView tvTransactionTime = (TextView) holder.getComponentById(R.id.tv_transaction_time);
        tvTransactionTime.setText(object.getReport_time());
        mFontManager.setTextFont(tvTransactionTime, (short) 3);

        //证券名称
        TextView tv_stock_name = (TextView) holder.getComponentById(R.id.tv_stock_name);
        tv_stock_name.setText(object.getStock_name());
        mFontManager.setTextFont(tv_stock_name, (short) 3);

        //证券代码
        TextView tv_r_stock_code = (TextView) holder.getComponentById(R.id.tv_r_stock_code);
        tv_r_stock_code.setText(object.getStock_code());
        mFontManager.setTextFont(tv_r_stock_code, (short) 3);

        //成交数量
        TextView tv_occur_amount = (TextView) holder.getComponentById(R.id.tv_occur_amount);
        // The occur amount goes to setText without TradeUtils formatting, unlike post_amount
        // further down, which is formatted.
        tv_occur_amount.setText(object.getOccur_amount());
        mFontManager.setTextFont(tv_occur_amount, (short) 3);

        //成交价格
        TextView tv_business_price = (TextView) holder.getComponentById(R.id.tv_business_price);
        // From here on, prices and balances are set to the output of TradeUtils.formatDouble3, not
        // the bean's raw value, so changing that helper changes all of these columns.
        tv_business_price.setText(TradeUtils.formatDouble3(object.getBusiness_price()));
        mFontManager.setTextFont(tv_business_price, (short) 3);

        //成交金额
        TextView tv_business_balance = (TextView) holder.getComponentById(R.id.tv_business_balance);
        tv_business_balance.setText(TradeUtils.formatDouble3(object.getBusiness_balance()));
        mFontManager.setTextFont(tv_business_balance, (short) 3);

        //发生金额
        TextView tv_occur_balance = (TextView) holder.getComponentById(R.id.tv_occur_balance);
        tv_occur_balance.setText(TradeUtils.formatDouble3(object.getOccur_balance()));
        mFontManager.setTextFont(tv_occur_balance, (short) 3);

        //印花税
        TextView tv_fare0 = (TextView) holder.getComponentById(R.id.tv_fare0);
        // The three fare columns use the same formatDouble3 conversion as the balances above,
        // which keeps them consistent with one another.
        tv_fare0.setText(TradeUtils.formatDouble3(object.getFare0()));
        mFontManager.setTextFont(tv_fare0, (short) 3);

        //经手费
        TextView tv_fare1 = (TextView) holder.getComponentById(R.id.tv_fare1);
        tv_fare1.setText(TradeUtils.formatDouble3(object.getFare1()));
        mFontManager.setTextFont(tv_fare1, (short) 3);

        //证管费
        TextView tv_fare2 = (TextView) holder.getComponentById(R.id.tv_fare2);
        tv_fare2.setText(TradeUtils.formatDouble3(object.getFare2()));
        mFontManager.setTextFont(tv_fare2, (short) 3);

        //成交编号
        TextView tv_business_no = (TextView) holder.getComponentById(R.id.tv_business_no);
        tv_business_no.setText(object.getBusiness_no());
        mFontManager.setTextFont(tv_business_no, (short) 3);

        //剩余数量
        TextView tv_post_amount = (TextView) holder.getComponentById(R.id.tv_post_amount);
        // The remaining amount is formatted like a balance, even though the occur amount above is
        // shown unformatted.
        tv_post_amount.setText(TradeUtils.formatDouble3(object.getPost_amount()));
        mFontManager.setTextFont(tv_post_amount, (short) 3);

        //余额
        TextView tv_post_balance = (TextView) holder.getComponentById(R.id.tv_post_balance);
        tv_post_balance.setText(TradeUtils.formatDouble3(object.getPost_balance()));
        mFontManager.setTextFont(tv_post_balance, (short) 3);

        //股东账号
        TextView tv_stock_account = (TextView) holder.getComponentById(R.id.tv_stock_account);
        // The account and exchange type name are identifiers shown unchanged; they get no numeric
        // formatting.
        tv_stock_account.setText(object.getStock_account());
        mFontManager.setTextFont(tv_stock_account, (short) 3);

        //交易市场类别名称
        TextView tv_exchange_type_name = (TextView) holder.getComponentById(R.id.tv_exchange_type_name);
        tv_exchange_type_name.setText(object.getExchange_type_name());
        mFontManager.setTextFont(tv_exchange_type_name, (short) 3);
    }


}
