/*
 * Builds one row of a query list: a white row 40dp high with 15dp side padding, followed by a
 * divider. The row holds one equal-width, auto-fitting text cell for each entry in the template
 * given to setTemplate. Each cell is tagged with its entry's key and shows a grey "--" hint until
 * text is set. The template is read when createView runs, so setTemplate must be called first. The
 * header template is neither stored nor returned.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query;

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
     * Column definitions for the row. Null until setTemplate is called.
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
        LinearLayout containerLayout = new LinearLayout(context);
        ViewGroup.LayoutParams containerLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerLayout.setLayoutParams(containerLp);
        containerLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout lineLayout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 40f));
        int padding = (int) ScreenUtil.dpToPx(context, 15f);
        lineLayout.setLayoutParams(layoutParams);
        lineLayout.setBackgroundResource(R.color.trade_white);
        lineLayout.setGravity(Gravity.CENTER_VERTICAL);
        lineLayout.setPadding(padding, 0, padding, 0);

        // A null or empty template still produces the padded row and the divider, just with no
        // cells.
        if (mTemplate != null) {
            for (int i = 0; i < mTemplate.size(); i++) {
                QueryData data = mTemplate.get(i);

                AutoFitTextView textView = new AutoFitTextView(context);
                // Width 0 with weight 1 splits the row's inner width evenly. For example, three
                // entries in a 330px inner width get 110px each.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.weight = 1;

                textView.setLayoutParams(textParams);
                // The tag holds the entry key, so a cell can be matched to its column by that key.
                textView.setTag(data.getKey());
                textView.setTextColor(getColor(context, R.color.trade_black));
                textView.setTextSize(14f);

                // The last-index check runs first, so a one-entry template gets a right-aligned
                // cell. With three entries the cells align left, center and right.
                if (i == mTemplate.size() - 1) {
                    textView.setGravity(Gravity.RIGHT);
                } else if (i == 0) {
                    textView.setGravity(Gravity.LEFT);
                } else {
                    textView.setGravity(Gravity.CENTER);
                }

                textView.setHint("--");
                textView.setHintTextColor(getColor(context, R.color.trade_text_999));

                lineLayout.addView(textView);
            }
        }

        containerLayout.addView(lineLayout);
        containerLayout.addView(getLine(context));

        return containerLayout;
    }

    private int getColor(Context context, @ColorRes int resId){
        return ContextCompat.getColor(context, resId);
    }

    /**
     * The divider is 4 raw pixels high, not dp, so its thickness changes with screen density. The
     * method is protected, so a subclass can supply a different separator.
     */
    protected View getLine(Context context) {
        View view = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(getColor(context, R.color.trade_divide_line));
        return view;
    }
}
