/*
 * Describes how each company registration record appears in the selection list. A header row shows
 * three fields, and a body template pairs labels with response field keys that QueryBaseAdapter
 * uses for each item. convert only restyles the header's stock name.
 */
package com.jalvirex.android.hksc.module.order.company_behavior;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.CompanyRegistrationBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class HKSCCompanyBehaviorSelectAdapter extends QueryBaseAdapter<CompanyRegistrationBean> {
    public HKSCCompanyBehaviorSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> dataList = new ArrayList<QueryData>();
        // Each two-argument entry pairs a Chinese label (market, business type, behavior code,
        // notice type, start date, end date, registration type, remarks) with the response field
        // key it displays.
        dataList.add(new QueryData("交易市场","exchange_type_name"));
        dataList.add(new QueryData("业务类型","business_type_name"));
        dataList.add(new QueryData("行为代码","hkdc_corpbehavior_code"));
        dataList.add(new QueryData("通知类型","info_kind"));
        dataList.add(new QueryData("起始日期","begin_date"));
        dataList.add(new QueryData("截止日期","end_date"));
        dataList.add(new QueryData("登记类型","authority_type_name"));
        dataList.add(new QueryData(null));
        dataList.add(new QueryData("备注","remark"));
        return dataList;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> headerList = new ArrayList<QueryData>();
        // Header entries carry only field keys: stock name, stock code and register date.
        headerList.add(new QueryData("stock_name"));
        headerList.add(new QueryData("stock_code"));
        headerList.add(new QueryData("register_date"));
        return  headerList;
    }

    @Override
    protected void convert(ViewHolder holder, CompanyRegistrationBean item, int position) {
        // The stock_name view is found by its field key and restyled on every bind, with black
        // text at size 16.
        TextView tvStockName = (TextView) holder.getView("stock_name");
        tvStockName.setTextColor(getColor(mContext, R.color.trade_black));
        tvStockName.setTextSize(16);
    }
}
