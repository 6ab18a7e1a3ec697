/*
 * Supplies the row template for the underling list, pairing the base query adapter with an
 * UnderlingViewBuilder and naming four bean keys in display order.
 */
package com.jalvirex.android.trade_credit.module.order.marginsell;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;

import java.util.ArrayList;
import java.util.List;

public class UnderlingAdapter extends QueryBaseAdapter<KeRongQuanXinXiBean> {

    public UnderlingAdapter(Context context) {
        super(context, new UnderlingViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // The list always has four entries, which UnderlingViewBuilder reads by index; only the
        // third varies.
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("stock_code"));//证券代码
        queryData.add(new QueryData("stock_name"));//证券名称
        //柜台类型不同，显示可融券数量或者融券费率
        if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1){
            queryData.add(new QueryData("slo_sepremqty"));//可融券数量
        }else{
            queryData.add(new QueryData("slo_ratio"));//融券费率
        }
        queryData.add(new QueryData("exchange_type_name"));//交易市场
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, KeRongQuanXinXiBean bean, int position) {

    }
}
