/*
 * Builds the row view for KeRongQuanXinXiBean results by inflating a fixed layout and tagging four
 * TextViews, one per row, with the field keys from the template given to setTemplate.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.marginsell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.IViewBuilder;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.List;

public class UnderlingViewBuilder implements IViewBuilder {
    /**
     * Holds the caller's list by reference, as set in setTemplate; createView reads it.
     */
    private List<QueryData> mTemplate;

    @Override
    public void setTemplate(List<QueryData> QueryData) {
        mTemplate = QueryData;
    }

    @Override
    public void setHeaderTemplate(List<QueryData> QueryData) {

    }

    /**
     * 无用
     */
    @Override
    public List<QueryData> getTemplate() {
        return null;
    }

    @Override
    public List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    public View createView(Context ctx) {
        View rootView = LayoutInflater.from(ctx).inflate(R.layout.kc_view_builder_margin_sell_underling, null, false);

        TextView tv11 = rootView.findViewById(R.id.tv_1_1);
        TextView tv21 = rootView.findViewById(R.id.tv_2_1);
        TextView tv31 = rootView.findViewById(R.id.tv_3_1);
        TextView tv41 = rootView.findViewById(R.id.tv_4_1);

        // Requires a template of at least four entries that was set beforehand; a null template
        // throws NullPointerException and a shorter one throws IndexOutOfBoundsException. For
        // example, tv_3_1 gets the third key, slo_sepremqty or slo_ratio.
        tv11.setTag(mTemplate.get(0).getKey());
        tv21.setTag(mTemplate.get(1).getKey());
        tv31.setTag(mTemplate.get(2).getKey());
        tv41.setTag(mTemplate.get(3).getKey());

        return rootView;
    }
}
