/*
 * Inflates a fixed layout holding eight TextViews in two rows of four, and tags each one with the
 * key of the template entry at the matching position. setTemplate must receive exactly eight
 * entries before createView runs. Header templates are ignored, and both getters return null.
 */
package com.jalvirex.android.trade_base.adapter.query.viewbuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.R;

import java.util.List;

public class ChiCangViewBuilder implements IViewBuilder {

    private List<QueryData> mTemplate;

    @Override
    public void setTemplate(List<QueryData> template) {
        mTemplate = template;

        // The size check runs after assignment, so a list of another size is still held in
        // mTemplate when the exception propagates; a null list throws NullPointerException here.
        if (template.size() != 8) {
            throw new RuntimeException("ChiCangViewBuilder需要8个数据");
        }
    }

    @Override
    public void setHeaderTemplate(List<QueryData> template) {

    }

    @Override
    public List<QueryData> getTemplate() {
        // Returns null rather than the stored template.
        return null;
    }

    @Override
    public List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    public View createView(Context context) {
        // Inflated without a parent, so the root gets no layout params from the XML; they are set
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.tb_item_chi_cang, null, false);

        TextView tv11 = (TextView) view.findViewById(R.id.tv_1_1);
        TextView tv12 = (TextView) view.findViewById(R.id.tv_1_2);
        TextView tv13 = (TextView) view.findViewById(R.id.tv_1_3);
        TextView tv14 = (TextView) view.findViewById(R.id.tv_1_4);
        TextView tv21 = (TextView) view.findViewById(R.id.tv_2_1);
        TextView tv22 = (TextView) view.findViewById(R.id.tv_2_2);
        TextView tv23 = (TextView) view.findViewById(R.id.tv_2_3);
        TextView tv24 = (TextView) view.findViewById(R.id.tv_2_4);

        // Entries 0 to 3 tag the first row from left to right, and entries 4 to 7 tag the second
        // row; a null key gives a null tag.
        tv11.setTag(mTemplate.get(0).getKey());
        tv12.setTag(mTemplate.get(1).getKey());
        tv13.setTag(mTemplate.get(2).getKey());
        tv14.setTag(mTemplate.get(3).getKey());
        tv21.setTag(mTemplate.get(4).getKey());
        tv22.setTag(mTemplate.get(5).getKey());
        tv23.setTag(mTemplate.get(6).getKey());
        tv24.setTag(mTemplate.get(7).getKey());


        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }
}
