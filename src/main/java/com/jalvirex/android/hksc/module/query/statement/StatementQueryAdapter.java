/*
 * Lays out StatementQueryBean rows for QueryBaseAdapter. A six-field body template maps labels to
 * bean keys, and a header template lists business_name, stock_name and stock_code. convert then
 * styles the header views it fetches by those same keys: stock_name always gets larger black text,
 * and business_name gets padding, a background shape and grey text only when it has a value.
 */
package com.jalvirex.android.hksc.module.query.statement;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.StatementQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

/**
 * 股数单查询Adapter
 *
 */

public class StatementQueryAdapter extends QueryBaseAdapter<StatementQueryBean>
{

    public StatementQueryAdapter(Context context)
    {
        super(context);
    }
    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate()
    {
        // Labels in order: traded quantity, amount incurred, clearing amount, currency, trading
        // market and trade date. Each label is paired with its bean key.
        List<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("成交数量", "business_amount"));
        datas.add(new QueryData("发生金额", "business_balance"));
        datas.add(new QueryData("清算金额", "clear_balance"));
        datas.add(new QueryData("币    种", "money_type_name"));
        datas.add(new QueryData("交易市场", "exchange_type_name"));
        datas.add(new QueryData("交易日期", "init_date"));
        return datas;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Header entries use only a field key. The fourth entry carries a null key.
        List<QueryData> headerDatas = new ArrayList<QueryData>();
        headerDatas.add(new QueryData("business_name"));
        headerDatas.add(new QueryData("stock_name"));
        headerDatas.add(new QueryData("stock_code"));
        headerDatas.add(new QueryData(null));
        return headerDatas;
    }

    @Override
    protected void convert( ViewHolder holder, StatementQueryBean bean,
                            int position)
    {
        // The lookup key matches the header template entry, so renaming one of them means renaming
        // the other.
        TextView stockName = holder.getView("stock_name");
        stockName.setTextColor(getColor(mContext, R.color.trade_black));
        // TextView.setTextSize with a single argument treats the value as sp.
        stockName.setTextSize(16);
        String business_name = bean.getBusiness_name();
        // TextUtils.isEmpty is true for both null and "", so the badge styling is skipped in both
        // cases.
        if (!TextUtils.isEmpty(business_name))
        {
            TextView businessName = holder.getView("business_name");
            // The cast truncates the returned float, so a value of 4.5 becomes 4 pixels. The same
            // value is used for all four sides.
            int dpToPx = (int) ScreenUtil.dpToPx(mContext, 3);
            businessName.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            int businessNameBackgroundResourceId = com.jalvirex.android.R.drawable.tc_shape_other_text_bg;
            int businessNameTextColorResourceId = com.jalvirex.android.R.color.trade_text_666;
            // The colour is resolved through ContextCompat from the resource id set above.
            businessName.setTextColor(
                    ContextCompat.getColor(mContext, businessNameTextColorResourceId));
            businessName.setBackgroundResource(businessNameBackgroundResourceId);
        }
    }
}
