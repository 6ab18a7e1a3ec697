/*
 * Describes how each PriceGapQueryBean row is laid out by QueryBaseAdapter, with view builder type
 * 0. It gives a four-field row template, no header template and an empty convert, so no per-row
 * styling is added.
 */
package com.jalvirex.android.hksc.module.query.price_gap;

import android.content.Context;

import com.jalvirex.android.hksc.data.bean.PriceGapQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

/**
 * 价位类别查询Adapter
 *
 */

public class PriceGapQueryAdapter extends QueryBaseAdapter<PriceGapQueryBean> {

    public PriceGapQueryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate()
    {
        // Each QueryData pairs a display label with the bean field key it reads: trading market,
        // lower limit, upper limit and price step, in that order.
        List<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("交易市场","exchange_type_name"));
        datas.add(new QueryData("下限", "down_limit"));
        datas.add(new QueryData("上限", "up_limit"));
        datas.add(new QueryData("价位", "step_price"));
        return datas;
    }
    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Returns null, so no header fields are defined for this list.
        return null;
    }

    /**
     * Empty body, so rows keep the look built from the template.
     */
    @Override
    protected void convert( ViewHolder holder, PriceGapQueryBean bean,
                            int position) {

    }

}
