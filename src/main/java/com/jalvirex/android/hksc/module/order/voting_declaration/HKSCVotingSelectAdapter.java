/*
 * Describes how the shared query adapter shows one voting registration. A header holds the stock
 * name, stock code and init_date, and the body holds labelled entries for placard id, motion id,
 * market name and motion content. Each QueryData pairs a display label with a field key of
 * VotingRegistrationBean.
 */
package com.jalvirex.android.hksc.module.order.voting_declaration;

import android.content.Context;

import com.jalvirex.android.hksc.data.bean.VotingRegistrationBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Usage :  投票信息适配器
 *
 */
public class HKSCVotingSelectAdapter extends QueryBaseAdapter<VotingRegistrationBean> {

    public HKSCVotingSelectAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {

        // Entries are added in display order; the keys must match the bean's field names.
        ArrayList<QueryData> template = new ArrayList<>();

        template.add(new QueryData("公告编号", "placard_id"));
        template.add(new QueryData("议案编号", "motion_id"));
        template.add(new QueryData("交易市场", "exchange_type_name"));
        template.add(new QueryData(null,null));
        template.add(new QueryData("议案内容", "remark"));
        return template;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        ArrayList<QueryData> headerTemplate = new ArrayList<>();
        headerTemplate.add(new QueryData("stock_name"));
        headerTemplate.add(new QueryData("stock_code"));
        headerTemplate.add(new QueryData("init_date"));
        return headerTemplate;
    }

    /**
     * Adds nothing to the row; the content is described only by the two templates above.
     */
    @Override
    protected void convert(ViewHolder holder, VotingRegistrationBean VotingTrustQueryBean, int position) {

    }
}
