/*
 * Layout rules for one corporate action trust record in the shared query list. The header shows
 * stock name, code and deal status. The body shows labelled fields, each read from the bean
 * property named by its key. convert then restyles the stock name view.
 */
package com.jalvirex.android.hksc.module.query.corporate_action_trust;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.CorporateActionTrustQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class CorporateActionTrustQueryAdapter extends QueryBaseAdapter<CorporateActionTrustQueryBean>{

    public CorporateActionTrustQueryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        // Builder type 0, the same value the delivery order adapter returns.
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> templates = new ArrayList<>();
        // Each entry pairs a display label with the bean property key whose value fills it, listed
        // in display order.
        templates.add(new QueryData("受理时间","accept_time"));
        templates.add(new QueryData("交易市场","exchange_type_name"));
        templates.add(new QueryData("行为代码","corpbehavior_code"));
        templates.add(new QueryData("委托数量","entrust_amount"));
        templates.add(new QueryData("申报类型","report_type_name"));
        // These keyless entries sit between report type and business type, and between business
        // type and remark. The base adapter decides how they are drawn.
        templates.add(new QueryData(null));
        templates.add(new QueryData("业务类型","business_type_name"));
        templates.add(new QueryData(null));
        templates.add(new QueryData("备注","remark"));
        return templates;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        ArrayList<QueryData> templates = new ArrayList<>();
        templates.add(new QueryData("stock_name"));
        templates.add(new QueryData("stock_code"));
        templates.add(new QueryData("deal_status"));
        return templates;
    }

    @Override
    protected void convert(ViewHolder holder, CorporateActionTrustQueryBean data, int layoutPosition) {
        // The view is fetched by the same key used in getHeaderTemplate, so renaming one without
        // the other breaks the lookup.
        TextView stockName = (TextView) holder.getView("stock_name");
        stockName.setTextColor(getColor(mContext, R.color.trade_black));
        stockName.setTextSize(16);
    }
}
