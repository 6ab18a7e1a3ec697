/*
 * Lays out each delivery statement row in the shared query list. The header holds the business
 * name and date, and the body holds trade, balance and fee fields whose set depends on the
 * configured counter type. convert restyles the business name header text on every bound row.
 */
package com.jalvirex.android.trade_credit.module.query.jiaogedan;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.JiaoGeDanBean;

import java.util.ArrayList;
import java.util.List;

public class JiaoGeDanAdapter extends QueryBaseAdapter<JiaoGeDanBean> {

    /**
     * The context passed in at construction, used for colour lookups in convert.
     */
    private final Context mContext;

    public JiaoGeDanAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("证券代码", "stock_code"));
        queryData.add(new QueryData("证券名称", "stock_name"));
        queryData.add(new QueryData("成交时间", "business_time"));
        queryData.add(new QueryData("成交价格", "business_price"));
        queryData.add(new QueryData("成交数量", "occur_amount"));
        queryData.add(new QueryData("成交金额", "business_balance"));

        // Counter type 1 drops the clearing amount and fund balance rows, so type 1 gives 11 body
        // rows and any other type gives 13. The configuration is read each time the template is
        // built.
        if (1 != TradeConfigManager.getInstance().getItemConfig().getCounterType()) {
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
        queryData.add(new QueryData("business_name"));
        queryData.add(new QueryData("business_date"));
        return queryData;
    }

    @Override
    protected void convert(ViewHolder holder, JiaoGeDanBean item, int position) {
        // The header key business_name is also the lookup id for its text view; size 16 and black
        // are applied on every bind.
        TextView tv = holder.getView("business_name");
        tv.setTextSize(16);
        tv.setTextColor(getColor(mContext, R.color.trade_black));
    }
}
