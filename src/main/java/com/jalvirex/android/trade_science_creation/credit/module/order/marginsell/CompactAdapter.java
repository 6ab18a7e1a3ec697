/*
 * Adapts HeYueXinXiBean query results for display. Each row's view is made by CompactViewBuilder,
 * and this class names the six response fields that view shows.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.marginsell;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

public class CompactAdapter extends QueryBaseAdapter<HeYueXinXiBean> {

    public CompactAdapter(Context context) {
        super(context, new CompactViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    //必须固定，参照接口中参数
    @Override
    protected List<QueryData> getTemplate() {
        // Index order matters, because CompactViewBuilder.createView tags its cells by position.
        // Here stock_name and stock_code go to row 1, compact_id to tv_2_1, business_amount and
        // real_compact_amount to row 3, and open_date to tv_4_1.
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("stock_name"));
        queryData.add(new QueryData("stock_code"));
        queryData.add(new QueryData("compact_id"));
        queryData.add(new QueryData("business_amount"));
        queryData.add(new QueryData("real_compact_amount"));
        queryData.add(new QueryData("open_date"));
        return queryData;
    }

    @Override
    protected void convert(ViewHolder holder, HeYueXinXiBean data, int position) {

    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }
}
