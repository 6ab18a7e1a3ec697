/*
 * Describes the display of each historical fund-flow record. The body has eight labelled entries:
 * contract number and date, market, repayment method, security code and name, cash amount and
 * share amount. The header is keyed by debt type and initial date. `convert` sets no text; it only
 * restyles the debt-type header view.
 */
package com.jalvirex.android.trade_credit.module.query.lishizijinliushui;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.LiShiHeYueLiuShuiBean;

import java.util.ArrayList;
import java.util.List;

public class LiShiZiJinLiuShuiAdapter extends QueryBaseAdapter<LiShiHeYueLiuShuiBean> {

    public LiShiZiJinLiuShuiAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("合约编号", "compact_id"));
        queryData.add(new QueryData("合约日期", "compact_date"));
        queryData.add(new QueryData("交易市场", "exchange_type_name"));
        queryData.add(new QueryData("偿还方式", "pay_kind"));
        queryData.add(new QueryData("证券代码", "stock_code"));
        queryData.add(new QueryData("证券名称", "stock_name"));
        queryData.add(new QueryData("资金发生额", "occur_balance"));
        queryData.add(new QueryData("股份发生数", "occur_amount"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> headerData = new ArrayList<>();
        // `credit_debts_type` must stay in step with the `getView` lookup in `convert`.
        headerData.add(new QueryData("credit_debts_type"));
        headerData.add(new QueryData("init_date"));
        return headerData;
    }

    @Override
    protected void convert(ViewHolder holder, LiShiHeYueLiuShuiBean item, int position) {
        TextView tvCreditDebtsType = (TextView) holder.getView("credit_debts_type");
        tvCreditDebtsType.setTextColor(getColor(mContext,R.color.trade_black));
        // `setTextSize` with a single float uses scaled pixels, so this is 16sp and follows the
        // user's font-size setting.
        tvCreditDebtsType.setTextSize(16f);
    }

}
