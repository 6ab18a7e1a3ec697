/*
 * Extends the base card layout for quota-adjustment records with a divider and a remark row
 * beneath it.
 */
package com.jalvirex.android.trade_credit.module.query.edutiaozheng;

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
        // The divider is added first, so it sits between the base card rows and the remark row.
        view.addView(getLine(context));

        TextView tvRemark = new TextView(context);
        // The remark row has a fixed height of 40dp, converted to pixels for this device; longer
        // remarks are not given more room.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)ScreenUtil.dpToPx(context,40));
        tvRemark.setLayoutParams(lp);
        // The adapter looks this view up by the "remark" tag, so the two strings must stay the
        // same.
        tvRemark.setTag("remark");
        tvRemark.setTextColor(getColor(context,R.color.trade_text_666));
        tvRemark.setTextSize(14);
        tvRemark.setGravity(Gravity.CENTER_VERTICAL);

        view.addView(tvRemark);

        return view;
    }
}
