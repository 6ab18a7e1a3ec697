/*
 * Builds a white, vertical card from two QueryData lists: an optional header row, then body
 * entries placed two per row as key/value pairs. createView first asks getHeaderView for a
 * subclass header and builds a row from the header template only when that returns null; either
 * header is followed by a divider from getLine. Each body entry becomes a key label showing its
 * description and an auto-fit value view tagged with its key, hinted "--". The protected color,
 * size and view hooks let subclasses restyle. Both templates are read only inside createView, so
 * they must be set before it is called.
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

public class BaseCardViewBuilder implements IViewBuilder {

    /**
     * Body entries, read two at a time per row; null builds no body rows.
     */
    private List<QueryData> mTemplate;
    /**
     * Header entries; null or empty builds no template header and no divider below it.
     */
    private List<QueryData> mHeaderTemplate;

    @Override
    public List<QueryData> getTemplate() {
        return mTemplate;
    }

    @Override
    public void setTemplate(List<QueryData> template) {
        mTemplate = template;
    }

    @Override
    public void setHeaderTemplate(List<QueryData> template) {
        mHeaderTemplate = template;
    }

    @Override
    public List<QueryData> getHeaderTemplate() {
        return mHeaderTemplate;
    }

    @Override
    public View createView(Context context) {
        // Sizes are converted from dp to pixels and truncated to int.
        int marginTop = (int) ScreenUtil.dpToPx(context, 10);
        int paddingLeftAndRight = (int) ScreenUtil.dpToPx(context, 15);
        int dataPadding = (int) ScreenUtil.dpToPx(context, 10);

        LinearLayout rootView = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = marginTop;
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trade_white));
        rootView.setLayoutParams(lp);
        rootView.setPadding(paddingLeftAndRight, 0, paddingLeftAndRight, 0);

        // 表头
        View headerView = getHeaderView(context);

        // A subclass header wins; the header template is used only when getHeaderView returns
        // null.
        if (headerView == null) {
            if (mHeaderTemplate != null && mHeaderTemplate.size() > 0) {
                LinearLayout headerContainer = new LinearLayout(context);
                // Fixed 40dp row with the default horizontal orientation, so header items sit side
                // by side.
                LinearLayout.LayoutParams headerContainerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 40));
                headerContainer.setLayoutParams(headerContainerLp);

                for (int i = 0; i < mHeaderTemplate.size(); i++) {
                    QueryData headData = mHeaderTemplate.get(i);
                    // Skipping does not change i, so if the first entry has a null key the next
                    // one keeps its 10dp left margin, and if the last entry has a null key no
                    // spacer is added.
                    if (headData.getKey() == null)
                        continue;

                    LinearLayout.LayoutParams valueLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    valueLp.leftMargin = (int) ScreenUtil.dpToPx(context, 10);

                    // The cast holds because the private getValueTextView always creates an
                    // AutoFitTextView; it sets valueLp on it, so viewLp is normally that same
                    // object.
                    AutoFitTextView view = (AutoFitTextView) getValueTextView(context, headData, valueLp);
                    LinearLayout.LayoutParams viewLp = (LinearLayout.LayoutParams) view.getLayoutParams();

                    if (viewLp == null) {
                        viewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    viewLp.gravity = Gravity.CENTER_VERTICAL;

                    // The first item sits flush left and the last is pushed to the right edge.
                    // With a single entry i is both 0 and size - 1, but only the first branch
                    // runs, so no spacer is added and the item stays on the left.
                    if (i == 0) {
                        viewLp.leftMargin = 0;
                    } else if (i == mHeaderTemplate.size() - 1) {
                        // 最后一个元素前加一个占满剩余宽度的空白, 使其靠右
                        View space = new View(context);
                        LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

                        spaceLp.weight = 1;
                        space.setLayoutParams(spaceLp);
                        headerContainer.addView(space);
                    }

                    view.setTag(headData.getKey());
                    view.setLayoutParams(viewLp);

                    // Overrides the value color set in getValueTextView with the header color.
                    view.setTextColor(getHeaderTextColor(context));
                    headerContainer.addView(view);
                }

                rootView.addView(headerContainer);
                rootView.addView(getLine(context));
            }
        } else {
            // A custom header without layout params gets full width and wrap-content height.
            if (headerView.getLayoutParams() == null) {
                ViewGroup.LayoutParams headerLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(headerLp);
            }
            rootView.addView(headerView);
            rootView.addView(getLine(context));
        }


        if (mTemplate != null) {
            // Rows are (n + 1) / 2, rounded up: 5 entries give 3 rows, and the last row holds only
            // index 4.
            int leftCount = mTemplate.size();

            for (int i = 0; i < (leftCount + 1) / 2; i++) {
                LinearLayout childContainer = new LinearLayout(context);
                LinearLayout.LayoutParams childContainerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                childContainer.setGravity(Gravity.CENTER_VERTICAL);

                // Rows carry only top padding, and the last row also gets bottom padding, giving
                // 10dp between rows and 10dp below the final one.
                if (i == (leftCount + 1) / 2 - 1) { // 最后一行上下都留 padding
                    childContainer.setPadding(0, dataPadding, 0, dataPadding);
                } else {
                    childContainer.setPadding(0, dataPadding, 0, 0);
                }

                childContainer.setLayoutParams(childContainerLp);

                for (int j = 0; j < 2; j++) {
                    int index = i * 2 + j;
                    // With an odd count, the second slot of the last row stays empty.
                    if (index > mTemplate.size() - 1) {
                        break;
                    }
                    QueryData queryData = mTemplate.get(index);
                    // A skipped entry leaves its row partner as the only weighted child, so that
                    // partner fills the whole row width.
                    if (queryData.getKey() == null) {
                        continue;
                    }

                    LinearLayout child = new LinearLayout(context);

                    // Width 0 with weight 1 splits the row equally between the two entries.
                    LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    childLp.weight = 1;

                    View keyView = getKeyTextView(context, queryData);
                    child.addView(keyView);

                    // The value view is MATCH_PARENT wide with a 10dp left margin, so it fills
                    // what the key label leaves in its half.
                    View valueView = getValueTextView(context, queryData);
                    child.addView(valueView);

                    child.setLayoutParams(childLp);
                    childContainer.addView(child);
                }
                rootView.addView(childContainer);
            }
        }
        return rootView;
    }

    /**
     * 如果子类自己做了定制 header, 返回自定义的 view
     */
    protected View getHeaderView(Context context) {
        // The default null makes createView build the header from the header template.
        return null;
    }

    /**
     * Full-width divider 1dp high, colored by getLineColor.
     */
    protected View getLine(Context context) {
        View view = new View(context);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 1));
        view.setLayoutParams(lineLp);

        view.setBackgroundColor(getLineColor(context));

        return view;
    }

    protected int getLineColor(Context context) {
        return getColor(context, R.color.trade_divide_line);
    }

    /**
     * Key labels, value hints and header text all default to the same gray resource, but each has
     * its own hook.
     */
    protected int getKeyColor(Context context) {
        return getColor(context, R.color.trade_text_666);
    }

    protected int getValueColor(Context context) {
        return getColor(context, R.color.trade_black);
    }

    protected int getValueHintColor(Context context) {
        return getColor(context, R.color.trade_text_666);
    }

    protected int getHeaderTextColor(Context context) {
        return getColor(context, R.color.trade_text_666);
    }

    /**
     * TextView.setTextSize(float) treats this as sp; it applies to both key and value text.
     */
    protected int getTextSize() {
        return 14;
    }

    /**
     * Passes null params, so the default full-width params with a 10dp left margin apply.
     */
    protected View getValueTextView(Context context, QueryData queryData) {
        return getValueTextView(context, queryData, null);
    }

    private View getValueTextView(Context context, QueryData queryData, ViewGroup.LayoutParams layoutParams) {
        AutoFitTextView tvValue = new AutoFitTextView(context);
        // Each value view is tagged with its entry's key, and the "--" hint shows while its text
        // is empty.
        tvValue.setTag(queryData.getKey());
        tvValue.setHint("--");
        tvValue.setHintTextColor(getValueHintColor(context));
        tvValue.setTextColor(getValueColor(context));
        tvValue.setTextSize(getTextSize());

        // The header path passes its own params; body views get the default ones.
        if (layoutParams == null) {
            LinearLayout.LayoutParams valueLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            valueLp.leftMargin = (int) ScreenUtil.dpToPx(context, 10);
            tvValue.setLayoutParams(valueLp);
        } else {
            tvValue.setLayoutParams(layoutParams);
        }

        return tvValue;
    }

    /**
     * The key label shows the entry's description and carries no tag.
     */
    private View getKeyTextView(Context context, QueryData queryData) {
        TextView tvKey = new TextView(context);
        tvKey.setTextColor(getKeyColor(context));
        tvKey.setTextSize(getTextSize());
        tvKey.setText(queryData.getDescription());

        return tvKey;
    }

    /**
     * Resolves a color resource to an ARGB int through ContextCompat.
     */
    protected int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
