/*
 * Lays out each delivery slip record. The header holds the business name and date, the body holds
 * trade, balance and fee fields, and convert makes the business name larger and black. Two balance
 * rows appear only when the configured counter type is not 1.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.jiaogedan;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_science_creation.credit.data.bean.JiaoGeDanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 交割单
 */
public class JiaoGeDanAdapter extends QueryBaseAdapter<JiaoGeDanBean> {
    /**
     * Kept so that convert can resolve the black colour resource through getColor.
     */
    private final Context mContext;

    public JiaoGeDanAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryData = new ArrayList<>();

        queryData.add(new QueryData("证券代码", "stock_code"));
        queryData.add(new QueryData("证券名称", "stock_name"));
        queryData.add(new QueryData("成交时间", "business_time"));
        queryData.add(new QueryData("成交价格", "business_price"));
        queryData.add(new QueryData("成交数量", "occur_amount"));
        queryData.add(new QueryData("成交金额", "business_balance"));

        // Counter type 1 drops the clearing amount and fund balance rows. That type shows 11 body
        // rows, while any other type shows 13.
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() != 1) {
            queryData.add(new QueryData("清算金额", "occur_balance"));
            queryData.add(new QueryData("资金余额", "post_balance"));
        }
        queryData.add(new QueryData("股份余额", "post_amount"));
        queryData.add(new QueryData("印  花  税", "fare1"));
        queryData.add(new QueryData("手  续  费", "fee_sxf"));
        queryData.add(new QueryData("过  户  费", "fare2"));
        queryData.add(new QueryData("交易规费", "fee_jygf"));

        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        // Both header keys name fields of the record. convert later looks up the business_name
        // view by this same key.
        queryData.add(new QueryData("business_name"));
        queryData.add(new QueryData("business_date"));
        return queryData;
    }

    @Override
    protected void convert(ViewHolder viewHolder, JiaoGeDanBean object, int position) {
        // Runs for every row and sets the size and colour each time. setTextSize with a plain
        // number is in scaled pixels, so the name shows at 16sp in black.
        TextView tvBusinessName = (TextView) viewHolder.getView("business_name");
        tvBusinessName.setTextSize(16);
        tvBusinessName.setTextColor(getColor(mContext, R.color.trade_black));
    }
}
