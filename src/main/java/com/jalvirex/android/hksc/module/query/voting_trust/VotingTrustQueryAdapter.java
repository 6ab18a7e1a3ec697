/*
 * Lays out voting trust records. getTemplate maps labels to bean fields for the detail rows,
 * running from placard_id and motion_id through the three vote counts, deal_status, accept_id and
 * the market. getHeaderTemplate places stock_name, stock_code and init_date in the header. convert
 * then restyles the stock name and overwrites the date view with a combined date and time string.
 */
package com.jalvirex.android.hksc.module.query.voting_trust;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.VotingTrustQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class VotingTrustQueryAdapter extends QueryBaseAdapter<VotingTrustQueryBean> {

    public VotingTrustQueryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("公告编号", "placard_id"));
        datas.add(new QueryData("议案编号", "motion_id"));
        datas.add(new QueryData("赞成票数", "approve_amount"));
        datas.add(new QueryData("反对票数", "oppose_amount"));
        datas.add(new QueryData("弃权票数", "waive_amount"));
        datas.add(new QueryData("申报状态", "deal_status"));
        datas.add(new QueryData("成交编号", "accept_id"));
        datas.add(new QueryData("交易市场", "exchange_type_name"));
        return datas;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("stock_name"));
        datas.add(new QueryData("stock_code"));
        // convert looks this view up by the same key and replaces its text, so the key must stay
        // in step with that call.
        datas.add(new QueryData("init_date"));
        return datas;
    }

    @Override
    protected void convert(ViewHolder holder, VotingTrustQueryBean votingTrustQueryBean, int position) {
        // As in the underlying security adapter, the stock name is shown in black at size 16 for
        // every bound row.
        TextView stock_name = (TextView) holder.getView("stock_name");
        stock_name.setTextColor(getColor(mContext, R.color.trade_black));
        stock_name.setTextSize(16);
        TextView tvInitDate = (TextView) holder.getView("init_date");
        // Joins the date and time with one space, so for init_date X and accept_time Y the view
        // shows "X Y". A null field appears as the text null, since String.format renders null
        // that way.
        tvInitDate.setText(String.format("%s %s", votingTrustQueryBean.getInit_date(), votingTrustQueryBean.getAccept_time()));
    }
}
