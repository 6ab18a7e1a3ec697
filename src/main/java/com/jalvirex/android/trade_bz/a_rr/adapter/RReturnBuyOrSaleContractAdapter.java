/*
 * Binds one RChooseContractBean per list row into the item_r_not_contract layout, for contracts
 * whose bought or sold securities are still to be returned. The base adapter calls
 * onFillComponentData for each row with that row's view holder and bean. This class copies six
 * bean strings into text views and then applies one font style to each.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RChooseContractBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

/**
 * 待归还买券和待归还卖券合约adapter
 */
public class RReturnBuyOrSaleContractAdapter extends AbsBaseAdapter<RChooseContractBean>
{

    /**
     * Context kept from construction; here it is only used to obtain the FontManager instance.
     */
    private Context mSubContext;
    private FontManager mFontManager;

    public RReturnBuyOrSaleContractAdapter(Context context) {
        super(context, R.layout.item_r_not_contract);
        mSubContext = context;
        mFontManager = FontManager.getInstance(mSubContext);
    }

    /**
     * All six views get their text before any styling, so every visible field of the row is
     * refreshed from the current bean. Quantities and the date are shown exactly as the bean gives
     * them, with no formatting.
     */
    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder holder ,RChooseContractBean bean) {
        // 股票代码
        TextView tvCode =  holder.getComponentById(R.id.tv_r_stock_code);
        tvCode.setText(bean.getStock_code());

        // 股票名称
        TextView tvName =  holder.getComponentById(R.id.tv_r_stock_name);
        tvName.setText(bean.getStock_name());

        // 成交合约号
        TextView tvCompactId =  holder.getComponentById(R.id.tv_r_contract_id);
        tvCompactId.setText(bean.getCompact_id());

        // 成交数量
        TextView tvBusinessbalance =  holder.getComponentById(R.id.tv_r_business_balance);
        tvBusinessbalance.setText(bean.getBusiness_amount());

        // 应还数量
        TextView tvBalance =  holder.getComponentById(R.id.tv_r_real_compact_balance);
        tvBalance.setText(bean.getReal_compact_amount());

        // 合约开始日期
        TextView tvBeginDate =  holder.getComponentById(R.id.tv_r_begin_date);
        tvBeginDate.setText(bean.getOpen_date());

        // Every view gets the same FontManager style, passed as short 3, so all columns in the row
        // render alike.
        mFontManager.setTextFont(tvCode, (short) 3);
        mFontManager.setTextFont(tvName, (short) 3);
        mFontManager.setTextFont(tvCompactId, (short) 3);
        mFontManager.setTextFont(tvBusinessbalance, (short) 3);
        mFontManager.setTextFont(tvBalance, (short) 3);
        mFontManager.setTextFont(tvBeginDate, (short) 3);
    }

}
