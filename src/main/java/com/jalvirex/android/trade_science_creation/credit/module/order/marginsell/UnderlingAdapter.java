/*
 * Adapts KeRongQuanXinXiBean query results for display. Each row's view is made by
 * UnderlingViewBuilder, and this class names the four response fields that view shows.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.marginsell;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;

import java.util.ArrayList;
import java.util.List;

public class UnderlingAdapter extends QueryBaseAdapter<KeRongQuanXinXiBean> {

    public UnderlingAdapter(Context context) {
        super(context, new UnderlingViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Order maps onto the builder's cells by index: stock_code goes to tv_1_1, stock_name to
        // tv_2_1, the counter-dependent field to tv_3_1 and exchange_type_name to tv_4_1. A
        // counter type of 1 puts slo_sepremqty in the third cell, and any other value puts
        // slo_ratio there. The counter type is read each time the template is built.
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("stock_code"));
        queryData.add(new QueryData("stock_name"));
        if (TradeConfigManager.getInstance()
                .getItemConfig()
                .getCounterType() == 1) {
            queryData.add(new QueryData("slo_sepremqty"));
        } else {
            queryData.add(new QueryData("slo_ratio"));
        }
        queryData.add(new QueryData("exchange_type_name"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, KeRongQuanXinXiBean data, int position) {

    }
}
