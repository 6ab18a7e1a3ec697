/*
 * List adapter for KeRongQuanXinXiBean rows, laid out by ItemEqualViewBuilder. getTemplate gives
 * the ordered field keys shown for each row. It reads the counter type when called, and that type
 * must match the header picked by RongQuanBiaoDiActivity. No header template is supplied.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan.rongquanbiaodi;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.module.query.ItemEqualViewBuilder;

import java.util.ArrayList;
import java.util.List;

public class RongQuanBiaoDiAdapter extends QueryBaseAdapter<KeRongQuanXinXiBean> {

    public RongQuanBiaoDiAdapter(Context context) {
        super(context, new ItemEqualViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Built fresh on every call, so a change in counter type shows up the next time the
        // template is read.
        ArrayList<QueryData> queryData = new ArrayList<>();
        // Counter type 1 gives four keys: stock_code, stock_name, exchange_type_name and
        // slo_sepremqty.
        if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1) {//顶点
            queryData.add(new QueryData("stock_code"));
            queryData.add(new QueryData("stock_name"));
            queryData.add(new QueryData("exchange_type_name"));
            queryData.add(new QueryData("slo_sepremqty"));
        }else{
            queryData.add(new QueryData("stock_code"));
            queryData.add(new QueryData("stock_name"));
            queryData.add(new QueryData("exchange_type_name"));
            queryData.add(new QueryData("slo_ratio"));
            queryData.add(new QueryData("slo_sepremqty"));
        }
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Null means no template is given for the list header.
        return null;
    }

    @Override
    protected void convert(ViewHolder viewHolder, KeRongQuanXinXiBean data, int position) {
    }
}
