/*
 * Supplies the row rules for DanBaoPinXinXiBean results by plugging an ItemEqualViewBuilder into
 * the base query adapter and listing four bean field keys per row. There are no header fields, and
 * convert adds no binding of its own.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.danbaopinzhengquan;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.module.query.ItemEqualViewBuilder;

import java.util.ArrayList;
import java.util.List;

public class DanBaoPinZhengQuanAdapter extends QueryBaseAdapter<DanBaoPinXinXiBean>{

    public DanBaoPinZhengQuanAdapter(Context context) {
        // The view builder is passed here explicitly, while getViewBuilderType still returns 0
        // like the other adapters in this package.
        super(context, new ItemEqualViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // The keys are given without display labels, unlike the label-plus-key entries in the
        // other adapters; the four fields are added in this order.
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("stock_code"));
        list.add(new QueryData("stock_name"));
        list.add(new QueryData("exchange_type_name"));
        list.add(new QueryData("assure_ratio"));

        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    protected void convert(ViewHolder viewHolder, DanBaoPinXinXiBean dataObject, int position) {

    }
}
