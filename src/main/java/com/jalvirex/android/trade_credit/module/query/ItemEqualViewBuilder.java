/*
 * Builds the view for one row of a query list: a vertical container holding a 40 dp white row,
 * followed by a divider. The row has one equal-width text cell for each entry of the template
 * given to setTemplate. setTemplate has to be called before createView, or the row is built with
 * no cells. The header-template methods store nothing, and both getters return null.
 */
package com.jalvirex.android.trade_credit.module.query;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.IViewBuilder;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.view.AutoFitTextView;

import java.util.List;

public class ItemEqualViewBuilder implements IViewBuilder {
    /**
     * Kept by reference and read only inside createView, so rows that are already built don't
     * change if the list changes later.
     */
    private List<QueryData> mTemplate;

    @Override
    public void setTemplate(List<QueryData> template) {
        mTemplate = template;
    }

    @Override
    public void setHeaderTemplate(List<QueryData> template) {

    }

    /**
     * Returns null even after setTemplate, not the stored list.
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
    public View createView(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rootView = new LinearLayout(context);
        // The 15 dp padding is applied on the left and right only; the row height is fixed at 40
        // dp and the cells are centered vertically within it.
        int padding = (int) ScreenUtil.dpToPx(context, 15);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 40)));
        rootView.setBackgroundResource(R.color.trade_white);
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        rootView.setPadding(padding, 0, padding, 0);
        if (mTemplate != null) {
            for (int i = 0; i < mTemplate.size(); i++) {
                QueryData data = mTemplate.get(i);
                AutoFitTextView textView = new AutoFitTextView(context);
                // Width 0 with weight 1 splits the padded row width evenly, so with three entries
                // each cell takes a third.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                textView.setLayoutParams(params);
                // Each cell is tagged with its template entry's key.
                textView.setTag(data.getKey());
                textView.setTextColor(getColor(context, R.color.trade_black));
                textView.setTextSize(14);
                // The last index is tested first, so a single-entry template (i == 0 == size - 1)
                // aligns right, not left; with three entries the cells align left, center and
                // right.
                if (i == (mTemplate.size() - 1)) {
                    textView.setGravity(Gravity.RIGHT);
                } else if (i == 0) {
                    textView.setGravity(Gravity.LEFT);
                } else {
                    textView.setGravity(Gravity.CENTER);
                }
                // The grey "--" shows while the cell has no text.
                textView.setHint("--");
                textView.setHintTextColor(getColor(context, R.color.trade_text_999));
                rootView.addView(textView);

            }
        }
        container.addView(rootView);
        container.addView(getLine(context));
        return container;
    }

    private int getColor(Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    protected View getLine(Context context) {
        View v = new View(context);
        // The divider height is 4 raw pixels, not dp, so it looks thinner on dense screens.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
        v.setLayoutParams(params);
        v.setBackgroundColor(getColor(context, R.color.trade_divide_line));
        return v;
    }
}
