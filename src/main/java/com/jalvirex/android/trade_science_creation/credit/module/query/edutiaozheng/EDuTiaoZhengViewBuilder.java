/*
 * Adds a divider line and a remark row under the base card layout, giving the card used for quota
 * adjustment records.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.edutiaozheng;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.BaseCardViewBuilder;

public class EDuTiaoZhengViewBuilder extends BaseCardViewBuilder {

    @Override
    public View createView(Context context) {
        ViewGroup view = (ViewGroup) super.createView(context);
        view.addView(getLine(context));
        TextView tvRemark = new TextView(context);
        // The row is full width with a fixed height of 40dp, converted to pixels and truncated to
        // an int.
        ViewGroup.LayoutParams remarkLp =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) ScreenUtil.dpToPx(context, 40));
        tvRemark.setLayoutParams(remarkLp);
        // The tag remark is the key that the adapter's convert uses to find this TextView and fill
        // in the approval remark.
        tvRemark.setTag("remark");
        tvRemark.setTextColor(getColor(context, R.color.trade_text_666));
        tvRemark.setTextSize(14);
        tvRemark.setGravity(Gravity.CENTER_VERTICAL);
        view.addView(tvRemark);
        return view;
    }
}
