/*
 * Draws one answer row of the common-question list from item_commonmatter, looking up tv_context
 * once in onBindViews and showing a CommonMatterBean's answer on each update.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.view.View;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.CommonMatterBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

public class CommonMatterItem extends AbstractAdapterItem {

    private TextView tvContext;

    @Override
    public int getLayoutResId() {
        return R.layout.item_commonmatter;
    }

    @Override
    public void onBindViews(View root) {
        // tvContext is only set here, so onBindViews must run before onUpdateViews.
        tvContext = (TextView) root.findViewById(R.id.tv_context);

    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        // Models that are not CommonMatterBean leave the previous text in place.
        if (model instanceof CommonMatterBean) {
            CommonMatterBean employee = (CommonMatterBean) model;
            tvContext.setText(employee.getProblem_answer());
        }
    }
}
