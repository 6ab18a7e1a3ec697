/*
 * Supplies the position row layout and the field keys shown in each row.
 */
package com.jalvirex.android.hksc.module.position;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.IViewBuilder;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class HKSCPositionViewBuilder implements IViewBuilder {
    private List<QueryData> mTemplate;
    private List<QueryData> mHeaderTemplate;

    @Override
    public void setTemplate(List<QueryData> mTemplate) {
        this.mTemplate = mTemplate;
    }

    @Override
    public void setHeaderTemplate(List<QueryData> mHeaderTemplate) {
        this.mHeaderTemplate = mHeaderTemplate;
    }

    /**
     * Builds a new list from fixed keys on each call; the keys float_yk and float_yk_per are the
     * same ones HKSCPositionAdapter colors.
     */
    @Override
    public List<QueryData> getTemplate() {
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("stock_name"));
        list.add(new QueryData("float_yk"));
        list.add(new QueryData("hold_amount"));
        list.add(new QueryData("cost_price"));
        list.add(new QueryData("market_value"));
        // The third argument is a format pattern in which %% stands for a literal percent sign.
        list.add(new QueryData("", "float_yk_per", "%s%%"));
        list.add(new QueryData("enable_amount"));
        list.add(new QueryData("last_price"));
        return list;
    }

    @Override
    public List<QueryData> getHeaderTemplate() {
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("hksc_type"));
        return list;
    }

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so no parent layout params are applied here.
        View itemView = LayoutInflater.from(context).inflate(R.layout.hksc_item_position, null);
        return itemView;
    }
}
