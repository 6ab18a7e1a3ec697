/*
 * Group row for an expandable recycler list. onBindViews caches the name text and the arrow image,
 * and onUpdateViews fills them from each bound model.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.CommonMatterDataBean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

/**
 * Group row of the FAQ list; shows the question and whether its answer is open.
 */
public class CommonMatterDataItem extends AbstractAdapterItem {

    private TextView tvName;
    private ImageView ivArrow;

    @Override
    public int getLayoutResId() {
        return R.layout.item_commonmatter_data;
    }

    @Override
    public void onBindViews(View root) {
        tvName = (TextView) root.findViewById(R.id.tv_name);
        ivArrow = (ImageView) root.findViewById(R.id.iv_arrow);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        // Models of any other type are ignored, and the row keeps what it showed before.
        if (model instanceof CommonMatterDataBean) {
            CommonMatterDataBean group = (CommonMatterDataBean) model;
            tvName.setText(group.name);
            // The arrow turns 180 degrees while the group is expanded and goes back to 0 when it
            // is collapsed.
            ivArrow.setRotation(group.isExpanded() ? 180 : 0);
        }
    }
}
