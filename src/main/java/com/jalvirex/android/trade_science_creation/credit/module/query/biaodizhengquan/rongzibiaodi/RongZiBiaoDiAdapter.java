/*
 * List adapter for BiaoDiZhengQuanBean rows, laid out by ItemEqualViewBuilder. Its template is a
 * fixed list of four field keys in display order, with no counter-type branch. No header template
 * is supplied.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan.rongzibiaodi;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_science_creation.credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_science_creation.credit.module.query.ItemEqualViewBuilder;

import java.util.ArrayList;
import java.util.List;

public class RongZiBiaoDiAdapter extends QueryBaseAdapter<BiaoDiZhengQuanBean> {

    public RongZiBiaoDiAdapter(Context context) {
        super(context, new ItemEqualViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Returns the same four keys on every call: stock_code, stock_name, exchange_type_name and
        // fin_ratio.
        ArrayList<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("stock_code"));
        queryData.add(new QueryData("stock_name"));
        queryData.add(new QueryData("exchange_type_name"));
        queryData.add(new QueryData("fin_ratio"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Null means no template is given for the list header.
        return null;
    }

    @Override
    protected void convert(ViewHolder viewHolder, BiaoDiZhengQuanBean data, int position) {
    }
}
