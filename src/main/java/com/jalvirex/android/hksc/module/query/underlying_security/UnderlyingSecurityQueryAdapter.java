/*
 * Lays out underlying security results. Each row shows the two trading status fields and the
 * market under labels from getTemplate, while the header carries the stock name and stock code.
 * convert restyles the header's stock name view for every bound row.
 */
package com.jalvirex.android.hksc.module.query.underlying_security;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.UnderlyingSecurityQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class UnderlyingSecurityQueryAdapter extends QueryBaseAdapter<UnderlyingSecurityQueryBean> {

    public UnderlyingSecurityQueryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("整手状态", "zstrdstatusName"));
        datas.add(new QueryData("零股状态", "lgtrdstatusName"));
        datas.add(new QueryData("交易市场", "exchange_type_name"));
        return datas;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("stock_name"));
        datas.add(new QueryData("stock_code"));
        // A null key keeps a third header slot with no field bound to it, so this header matches
        // the three-entry header of the voting trust adapter.
        datas.add(new QueryData(null));
        return datas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, UnderlyingSecurityQueryBean underlyingSecurityQueryBean, int position) {
        // The view is looked up by the same key the header template uses, so renaming one requires
        // renaming the other.
        TextView stock_name = (TextView) viewHolder.getView("stock_name");
        stock_name.setTextColor(getColor(mContext, R.color.trade_black));
        // The size is 16 in scaled pixels, the unit that setTextSize(float) uses.
        stock_name.setTextSize(16);
    }
}
