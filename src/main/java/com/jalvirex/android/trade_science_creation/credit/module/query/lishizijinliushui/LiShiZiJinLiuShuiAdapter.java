/*
 * Describes how each LiShiHeYueLiuShuiBean record is laid out for QueryBaseAdapter. There is a
 * body template of labelled fields, a header template of two unlabelled fields, and a convert hook
 * that restyles one header view. Each QueryData names a bean field key, and convert finds views by
 * those same keys.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.lishizijinliushui;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_science_creation.credit.data.bean.LiShiHeYueLiuShuiBean;

import java.util.ArrayList;
import java.util.List;

public class LiShiZiJinLiuShuiAdapter extends QueryBaseAdapter<LiShiHeYueLiuShuiBean>
{
    public LiShiZiJinLiuShuiAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Each entry pairs a display label with the field key whose value fills it, giving eight
        // labelled rows per record.
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("合约编号", "compact_id"));
        list.add(new QueryData("合约日期", "compact_date"));
        list.add(new QueryData("交易市场", "exchange_type_name"));
        list.add(new QueryData("偿还方式", "pay_kind"));
        list.add(new QueryData("证券代码", "stock_code"));
        list.add(new QueryData("证券名称", "stock_name"));
        list.add(new QueryData("资金发生额", "occur_balance"));
        list.add(new QueryData("股份发生数", "occur_amount"));
        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Header entries carry only a field key, with no label.
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("credit_debts_type"));
        list.add(new QueryData("init_date"));
        return list;
    }

    @Override
    protected void convert(ViewHolder holder, LiShiHeYueLiuShuiBean liShiHeYueLiuShuiBean, int position) {
        // The lookup string must stay identical to the first header-template key, because views
        // are fetched by field key.
        TextView tv = (TextView) holder.getView("credit_debts_type");
        tv.setTextColor(getColor(mContext, R.color.trade_black));
        // TextView.setTextSize with a bare float uses scaled pixels, so this is 16sp.
        tv.setTextSize(16f);
    }
}
