/*
 * Lays out each trade calendar row for the shared query list. getTemplate pairs a display label
 * with the bean field key to read, in display order, and no header template or row styling is
 * supplied.
 */
package com.jalvirex.android.hksc.module.query.trade_calendar;

import android.content.Context;

import com.jalvirex.android.hksc.data.bean.TradeCalendarQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class TradeCalendarQueryAdapter extends QueryBaseAdapter<TradeCalendarQueryBean> {

    public TradeCalendarQueryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        // This is view builder type 0, the same value the other two query adapters here return.
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("交易市场", "exchange_type_name"));
        datas.add(new QueryData("开始日期", "begin_time"));
        datas.add(new QueryData("交易日期", "businessflag"));
        datas.add(new QueryData("交收日期", "commitflag"));
        return datas;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Returns null rather than an empty list, so whether a header is drawn depends on how the
        // base adapter handles null.
        return null;
    }

    /**
     * There is no per-row styling, unlike the other two adapters, which restyle the stock_name
     * view.
     */
    @Override
    protected void convert(ViewHolder viewHolder, TradeCalendarQueryBean bean, int position) {
    }
}
