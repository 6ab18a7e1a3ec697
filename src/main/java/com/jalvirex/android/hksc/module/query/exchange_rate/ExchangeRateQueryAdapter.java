/*
 * Describes how an exchange-rate record is laid out in the shared query list. The body template
 * pairs each visible label with the bean field key it reads. The adapter does no per-row styling
 * and supplies no header template, so rows come only from the body template.
 */
package com.jalvirex.android.hksc.module.query.exchange_rate;

import android.content.Context;

import com.jalvirex.android.hksc.data.bean.ExchangeRateQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateQueryAdapter extends QueryBaseAdapter<ExchangeRateQueryBean> {

    public ExchangeRateQueryAdapter(Context context) {
        super(context);
    }

    /**
     * Left empty: every row is drawn from the template alone, with no per-row colors or visibility
     * changes.
     */
    @Override
    protected void convert(ViewHolder holder, ExchangeRateQueryBean bean, int position) {

    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    /**
     * Five label-to-key pairs, built anew on each call: buy, sell and middle reference rates,
     * market name and update date.
     */
    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> queryDataArrayList = new ArrayList<>();

        queryDataArrayList.add(new QueryData("买入参考汇率","buyrate"));
        queryDataArrayList.add(new QueryData("卖出参考汇率","salerate"));
        queryDataArrayList.add(new QueryData("中间参考汇率","midrate"));
        queryDataArrayList.add(new QueryData("交易市场","exchange_type_name"));
        queryDataArrayList.add(new QueryData("更新日期","sys_date"));

        return queryDataArrayList;
    }

    /**
     * Returns null: no header template is supplied for exchange-rate rows.
     */
    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }
}
