/*
 * Defines the rows of the margin-financing target list as four template fields, which
 * QueryBaseAdapter renders with an ItemEqualViewBuilder. convert does nothing, so the template
 * alone decides row content. There is no header template; the header is the layout the activity
 * adds.
 */
package com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongzibiaodi;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_credit.module.query.ItemEqualViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 融资标的券adapter
 */

public class RongZiBiaoDiAdapter extends QueryBaseAdapter<BiaoDiZhengQuanBean> {

    public RongZiBiaoDiAdapter(Context context) {
        // Each adapter gets its own ItemEqualViewBuilder to lay out the template fields.
        super(context, new ItemEqualViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // The column order is code, name, exchange, then fin_ratio; the header layout inflated by
        // RongZiBiaoDiActivity must follow this order.
        ArrayList<QueryData> list = new ArrayList<>();
        list.add(new QueryData("stock_code"));
        list.add(new QueryData("stock_name"));
        list.add(new QueryData("exchange_type_name"));
        list.add(new QueryData("", "fin_ratio"));
        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Returns null because the header comes from the inflated layout rather than a template.
        return null;
    }

    /**
     * Empty because rows are filled from the template keys.
     */
    @Override
    protected void convert(ViewHolder holder, BiaoDiZhengQuanBean biaoDiZhengQuanBean, int position) {
    }
}
