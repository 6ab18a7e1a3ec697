/*
 * Lays out each row of the collateral securities list from four template fields, rendered by
 * QueryBaseAdapter with an ItemEqualViewBuilder. convert is empty, so the template fully decides
 * row content. The header template is null, leaving the header to the layout inflated by
 * DanBaoPinZhengQuanActivity.
 */
package com.jalvirex.android.trade_credit.module.query.danbaopinzhengquan;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinXinXiBean;
import com.jalvirex.android.trade_credit.module.query.ItemEqualViewBuilder;

import java.util.ArrayList;
import java.util.List;

public class DanBaoPinZhengQuanAdapter extends QueryBaseAdapter<DanBaoPinXinXiBean>{

    public DanBaoPinZhengQuanAdapter(Context context) {
        // Each adapter instance gets its own ItemEqualViewBuilder.
        super(context, new ItemEqualViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // The columns are code, name, exchange and assure_ratio, in the same order as the
        // activity's header layout.
        ArrayList<QueryData> list = new ArrayList<>();
        list.add(new QueryData("stock_code"));
        list.add(new QueryData("stock_name"));
        list.add(new QueryData("exchange_type_name"));
        list.add(new QueryData("assure_ratio"));
        return list;
    }

    /**
     * No per-holder binding is done; rows come from the template.
     */
    @Override
    protected void convert(ViewHolder holder, DanBaoPinXinXiBean danBaoPinXinXiBean, int position) {
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Null because the header is supplied as an inflated view.
        return null;
    }
}
