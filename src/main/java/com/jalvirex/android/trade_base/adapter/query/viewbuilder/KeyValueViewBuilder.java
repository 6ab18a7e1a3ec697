/*
 * Builds one fixed-height row with a gray key label on the left, a right-aligned auto-fit value
 * and a divider below. Templates are ignored and both getters return null. The two views are
 * tagged with the literal strings "key" and "value" rather than template keys, and neither gets
 * any text here.
 */
package com.jalvirex.android.trade_base.adapter.query.viewbuilder;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.view.AutoFitTextView;

import java.util.List;

public class KeyValueViewBuilder implements IViewBuilder {

    @Override
    public void setTemplate(List<QueryData> template) {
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
        LinearLayout rootView = new LinearLayout(context);
        // The 45dp root holds the 44dp item row plus the divider from getLine.
        ViewGroup.LayoutParams rootLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 45));
        rootView.setLayoutParams(rootLp);
        rootView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout itemContainer = new LinearLayout(context);
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 44));
        itemContainer.setLayoutParams(itemLp);
        // Centers the key and value vertically within the 44dp row.
        itemContainer.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) ScreenUtil.dpToPx(context, 15);
        itemContainer.setPadding(padding, 0, padding, 0);
        itemContainer.setBackgroundResource(R.color.trade_white);

        TextView tvKey = new TextView(context);
        tvKey.setTextSize(14);
        tvKey.setTag("key");
        tvKey.setTextColor(getColor(context, R.color.trade_text_666));
        itemContainer.addView(tvKey);

        AutoFitTextView tvValue = new AutoFitTextView(context);
        // Width 0 with weight 1 gives the value all the width left after the key, and its right
        // gravity places the text at the far edge.
        LinearLayout.LayoutParams valueLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);

        valueLp.weight = 1;

        tvValue.setGravity(Gravity.RIGHT);
        tvValue.setTextSize(14);
        tvValue.setTextColor(getColor(context, R.color.trade_black));
        tvValue.setTag("value");
        tvValue.setHint("--");
        tvValue.setHintTextColor(getColor(context, R.color.trade_text_666));
        tvValue.setLayoutParams(valueLp);
        itemContainer.addView(tvValue);

        rootView.addView(itemContainer);

        View line = getLine(context);
        rootView.addView(line);

        return rootView;
    }

    /**
     * Private, so unlike getLine it cannot be overridden by subclasses.
     */
    private int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    protected View getLine(Context context) {
        View view = new View(context);
        // The divider is 4 raw pixels and is not converted from dp, unlike the other sizes here.
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
        view.setLayoutParams(lineLp);
        view.setBackgroundColor(getColor(context, R.color.trade_divide_line));
        return view;
    }
}
