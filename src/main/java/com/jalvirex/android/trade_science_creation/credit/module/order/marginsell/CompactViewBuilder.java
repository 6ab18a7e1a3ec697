/*
 * Builds the row view for HeYueXinXiBean results by inflating a fixed layout and tagging six
 * TextViews with the field keys from the template given to setTemplate. Only setTemplate and
 * createView handle data here.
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

public class CompactViewBuilder implements IViewBuilder {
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
        View rootView = LayoutInflater.from(ctx).inflate(R.layout.kc_view_builder_margin_sell_compact, null, false);

        TextView tv11 = rootView.findViewById(R.id.tv_1_1);
        TextView tv12 = rootView.findViewById(R.id.tv_1_2);
        TextView tv21 = rootView.findViewById(R.id.tv_2_1);
        TextView tv31 = rootView.findViewById(R.id.tv_3_1);
        TextView tv32 = rootView.findViewById(R.id.tv_3_2);
        TextView tv41 = rootView.findViewById(R.id.tv_4_1);

        // setTemplate must be called first with at least six entries: a null template throws
        // NullPointerException and a shorter one throws IndexOutOfBoundsException. For example,
        // tv_2_1 is tagged with the third key.
        tv11.setTag(mTemplate.get(0).getKey());
        tv12.setTag(mTemplate.get(1).getKey());
        tv21.setTag(mTemplate.get(2).getKey());
        tv31.setTag(mTemplate.get(3).getKey());
        tv32.setTag(mTemplate.get(4).getKey());
        tv41.setTag(mTemplate.get(5).getKey());

        return rootView;
    }
}
