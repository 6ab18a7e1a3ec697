/*
 * Supplies the row template for the compact list: it wires a CompactViewBuilder into the base
 * query adapter and names, in display order, the six bean keys that the builder tags onto its text
 * views.
 */
package com.jalvirex.android.trade_credit.module.order.marginsell;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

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

    @Override
    protected List<QueryData> getTemplate() {
        // The order is positional: CompactViewBuilder reads entries 0 to 5 by index, so adding,
        // removing or reordering entries here shifts which view shows which field.
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("stock_name"));//标的证券名称
        queryData.add(new QueryData("stock_code"));//标的证券代码
        queryData.add(new QueryData("compact_id"));//合同编号
        queryData.add(new QueryData("business_amount"));//待卖数量
        queryData.add(new QueryData("real_compact_amount"));//剩余金额
        queryData.add(new QueryData("open_date"));//开仓日期
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, HeYueXinXiBean bean, int position) {

    }
}
