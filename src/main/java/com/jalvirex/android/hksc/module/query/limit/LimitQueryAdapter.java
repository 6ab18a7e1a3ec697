/*
 * Describes a quota query row as an ordered list of label and key pairs for QueryBaseAdapter. No
 * header template is given, and convert adds nothing per item.
 */
package com.jalvirex.android.hksc.module.query.limit;

import android.content.Context;

import com.jalvirex.android.hksc.data.bean.LimitQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class LimitQueryAdapter extends QueryBaseAdapter<LimitQueryBean> {
    public LimitQueryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {

        // List order is display order. Each entry pairs a shown label with a key string such as
        // "total_quota" or "valid_date".
        ArrayList<QueryData> template = new ArrayList<>();
        template.add(new QueryData("交易市场", "exchange_type_name"));
        template.add(new QueryData("每日初始", "total_quota"));
        template.add(new QueryData("日中剩余", "surplus_quota"));
        template.add(new QueryData("额度状态", "product_status_name"));
        template.add(new QueryData("交易状态", "hkmarket_status_name"));
        template.add(new QueryData("更新日期", "valid_date"));
        return template;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Returns null, so no header template is given.
        return null;
    }

    /**
     * Empty, so nothing is bound per item here beyond what the base adapter does.
     */
    @Override
    protected void convert(ViewHolder holder, LimitQueryBean item, int position) {

    }
}
