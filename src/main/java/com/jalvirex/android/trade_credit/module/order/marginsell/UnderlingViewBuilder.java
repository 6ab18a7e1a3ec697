/*
 * Builds one underling list row by inflating its layout and tagging four text views, one per
 * layout row, with the template keys in order, so each view carries the key of the field it shows.
 */
package com.jalvirex.android.trade_credit.module.order.marginsell;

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
     * Set through setTemplate before createView; with no template set or fewer than four entries,
     * createView throws.
     */
    private List<QueryData> mTemplate;

    @Override
    public void setTemplate(List<QueryData> template) {
        this.mTemplate = template;
    }

    @Override
    public void setHeaderTemplate(List<QueryData> template) {

    }

    @Override
    public List<QueryData> getTemplate() {
        return null;
    }

    @Override
    public List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tc_view_builder_margin_sell_underling, null, false);

        TextView tv1_1 = (TextView) view.findViewById(R.id.tv_1_1);
        TextView tv2_1 = (TextView) view.findViewById(R.id.tv_2_1);
        TextView tv3_1 = (TextView) view.findViewById(R.id.tv_3_1);
        TextView tv4_1 = (TextView) view.findViewById(R.id.tv_4_1);

        // Index i goes to tv_(i+1)_1, so the third view shows either the quantity or the ratio,
        // depending on the adapter's counter-type choice.
        tv1_1.setTag(mTemplate.get(0).getKey());
        tv2_1.setTag(mTemplate.get(1).getKey());
        tv3_1.setTag(mTemplate.get(2).getKey());
        tv4_1.setTag(mTemplate.get(3).getKey());

        return view;
    }
}
