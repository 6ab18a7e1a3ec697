/*
 * Lays out fund-detail records as cards with a header and a labeled body, and styles each row in
 * convert. The header template lists four bare keys, and the body template maps eight labels to
 * bean keys. For each bound row, convert makes the stock name black at 16sp. When a business name
 * is present, it also turns that name into a padded badge colored by the entrust direction.
 */
package com.jalvirex.android.hksc.module.query.fund_detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.FundDetailQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;

import java.util.ArrayList;
import java.util.List;

public class FundDetailQueryAdapter extends QueryBaseAdapter<FundDetailQueryBean> {

    public FundDetailQueryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(ViewHolder holder, FundDetailQueryBean bean, int position) {
        // Restyled on every bind, whatever the bean holds, so the stock name always shows black at
        // 16sp.
        TextView stockNameTextView = (TextView) holder.getView("stock_name");
        stockNameTextView.setTextColor(getColor(mContext,R.color.trade_black));
        stockNameTextView.setTextSize(16f);
        // When business_name is empty, the badge view is left untouched on this bind.
        if (!TextUtils.isEmpty(bean.getBusiness_name())) {
            TextView businessNameTextView = (TextView) holder.getView("business_name");
            // dpToPx gives a float, and the cast truncates it; at density 2.0, 3dp becomes 6px on
            // all four sides.
            int padding = (int) ScreenUtil.dpToPx(mContext,3.f);
            businessNameTextView.setPadding(padding,padding,padding,padding);
            // The raw entrust_bs value is mapped to a code. For example, a code of 1 selects the
            // sell drawable and trade_sell_main_color, and any code other than 0 or 1 gets the
            // neutral drawable and trade_text_666.
            int entrustType =  StockInfoTool.transEntrustBs(bean.getEntrust_bs());
            int bagResId;
            int textColor;
            // 0: buy, 1: sell, anything else: other
            if (entrustType == 0) {
                bagResId = R.drawable.tc_shape_buy_text_bg;
                textColor = R.color.trade_buy_main_color;
            } else if (entrustType == 1) {
                bagResId = R.drawable.tc_shape_sell_text_bg;
                textColor = R.color.trade_sell_main_color;
            } else {
                bagResId = R.drawable.tc_shape_other_text_bg;
                textColor = R.color.trade_text_666;
            }
            // textColor holds a color resource id, so ContextCompat.getColor resolves it to an
            // ARGB value before it is applied.
            businessNameTextView.setTextColor(ContextCompat.getColor(mContext,textColor));
            businessNameTextView.setBackgroundResource(bagResId);
        }
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Eight body rows, each a label paired with a bean key: trade price, quantity and amount,
        // occurred quantity and amount, balance and share count afterwards, and trade time.
        List<QueryData> queryDataList = new ArrayList<>();

        queryDataList.add(new QueryData("成交价格", "business_price"));
        queryDataList.add(new QueryData("成交数量", "business_amount"));
        queryDataList.add(new QueryData("成交金额", "business_balance"));
        queryDataList.add(new QueryData("发生数量", "occur_amount"));
        queryDataList.add(new QueryData("发生金额", "occur_balance"));
        queryDataList.add(new QueryData("后资金额", "post_balance"));
        queryDataList.add(new QueryData("后证券数", "post_amount"));
        queryDataList.add(new QueryData("成交时间", "business_time"));

        return queryDataList;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryDataList = new ArrayList<>();

        // Header entries carry keys only, with no labels. business_name and stock_name are the
        // same strings that convert passes to holder.getView.
        queryDataList.add(new QueryData("business_name"));
        queryDataList.add(new QueryData("stock_name"));
        queryDataList.add(new QueryData("stock_code"));
        queryDataList.add(new QueryData("init_date"));

        return queryDataList;
    }
}
