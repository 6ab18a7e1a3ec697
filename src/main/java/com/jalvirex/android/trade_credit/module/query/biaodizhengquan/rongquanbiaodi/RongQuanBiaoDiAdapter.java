/*
 * Describes each row of the securities-lending target list as an ordered list of field keys, which
 * QueryBaseAdapter renders through an ItemEqualViewBuilder. Because convert is empty, the template
 * from getTemplate is the only thing that decides what a row shows. The column set depends on the
 * configured counter type and mirrors the header chosen by RongQuanBiaoDiActivity.
 */
package com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongquanbiaodi;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_credit.module.query.ItemEqualViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 融券标的券adapter
 */

public class RongQuanBiaoDiAdapter extends QueryBaseAdapter<KeRongQuanXinXiBean>{


    public RongQuanBiaoDiAdapter(Context context) {
        // A new ItemEqualViewBuilder is created for each adapter, and it lays out the fields
        // listed by getTemplate.
        super(context, new ItemEqualViewBuilder());
    }

    /**
     * Left empty because row content comes from the template keys instead of per-holder binding.
     */
    @Override
    protected void convert(ViewHolder holder, KeRongQuanXinXiBean keRongQuanXinXiBean, int position) {

    }

    @Override
    protected int getViewBuilderType() {
        // Returns 0 for the view builder type; the adapters for the financing targets and the
        // collateral list return the same value.
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> list = new ArrayList<>();
        // For counter type 1 there are four columns: code, name, exchange and slo_sepremqty. For
        // any other value there are five, with slo_ratio inserted before slo_sepremqty. Each key
        // must be a field name of KeRongQuanXinXiBean for its value to show.
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1) {
            list.add(new QueryData("stock_code"));
            list.add(new QueryData("stock_name"));
            list.add(new QueryData("exchange_type_name"));
            list.add(new QueryData("slo_sepremqty"));
        } else {
            list.add(new QueryData("stock_code"));
            list.add(new QueryData("stock_name"));
            list.add(new QueryData("exchange_type_name"));
            list.add(new QueryData("slo_ratio"));
            list.add(new QueryData("slo_sepremqty"));
        }
        return list;
    }

    /**
     * Returns no header template, so the only header is the layout that the activity inflates and
     * passes to addHeader.
     */
    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }
}
