/*
 * Renders each settled contract in the shared query list. The body shows the id, repay date,
 * financed amount, lent quantity and profit or loss, and the header shows the type, stock name,
 * code and open date. convert styles the stock name and colours the type badge by contract type.
 */
package com.jalvirex.android.trade_credit.module.query.yicliaojieheyue;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已了结合约
 */
public class YiLiaoJieHeYueAdapter extends QueryBaseAdapter<HeYueXinXiBean> {

    public YiLiaoJieHeYueAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("合约编号","compact_id"));
        queryData.add(new QueryData("偿还日期", "date_clear"));
        queryData.add(new QueryData("融资金额", "business_balance"));
        queryData.add(new QueryData("融券数量", "business_amount"));
        queryData.add(new QueryData("合约盈亏","compact_income"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("compact_type_name"));
        queryData.add(new QueryData("stock_name"));
        queryData.add(new QueryData("stock_code"));
        // Unlike the body rows, this entry passes a %s pattern as a third argument alongside the
        // open_date key.
        queryData.add(new QueryData("","open_date","合约日期 %s"));
        return queryData;
    }

    @Override
    protected void convert(ViewHolder viewHolder, HeYueXinXiBean heYueXinXiBean, int position) {
        TextView tvStockName = viewHolder.getView("stock_name");
        // mContext here is the base adapter's field, since this class declares none.
        tvStockName.setTextColor(getColor(mContext,R.color.trade_black));
        tvStockName.setTextSize(16);

        // An empty contract type returns early and leaves the type badge without padding or
        // colours. The stock name styling above comes first, so it is applied either way.
        if (TextUtils.isEmpty(heYueXinXiBean.getCompact_type())) {
            return;
        }

        TextView tvCompactType = viewHolder.getView("compact_type_name");

        // Same 3 dp padding as the other adapter, truncated to whole pixels, which gives 8 px at
        // density 2.75.
        int padding = (int) ScreenUtil.dpToPx(mContext, 3);
        tvCompactType.setPadding(padding,padding,padding,padding);

        int bg,textColor;
        String compactType = heYueXinXiBean.getCompact_type();
        // "0" uses the buy colours, "1" the sell colours, and any other value the grey fallback.
        if ("0".equals(compactType)) {
            bg = R.drawable.tc_shape_buy_text_bg;
            textColor = R.color.trade_buy_main_color;
        } else if ("1".equals(compactType)) {
            bg = R.drawable.tc_shape_sell_text_bg;
            textColor = R.color.trade_sell_main_color;
        } else {
            bg = R.drawable.tc_shape_other_text_bg;
            textColor = R.color.trade_text_666;
        }

        tvCompactType.setTextColor(ContextCompat.getColor(mContext, textColor));
        tvCompactType.setBackgroundResource(bg);
    }
}
