/*
 * Shows one dot per page as a horizontal row of disabled RadioButtons and marks the current page.
 * init converts the dot size and margins from dp to pixels once. initIndicator rebuilds the dots
 * for a page count and checks the first. setSelectedPage then checks the dot for a zero-based
 * page, and RadioGroup unchecks the previous one. initIndicator must run before setSelectedPage,
 * since the list is created there.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动分页指示器
 */
public class PageIndicatorView extends RadioGroup {
    private Context mContext = null;
    /**
     * These hold dp until init converts them to pixels in place, so they are in pixels afterwards.
     */
    private int dotSize = 5; //默认dp
    private int margins = 2; //默认dp

    private List<RadioButton> indicatorViews = null;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        this.mContext = context;
        this.setGravity(Gravity.CENTER);
        this.setOrientation(HORIZONTAL);
        dotSize = (int)ScreenUtil.dpToPx(context, dotSize);
        margins = (int)ScreenUtil.dpToPx(context, margins);
    }

    /**
     * 初始化指示器
     * @param mAllPage
     */
    public void initIndicator(int mAllPage){
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<>();
        } else {
            indicatorViews.clear();
            this.removeAllViews();
        }

        // One page or fewer leaves the group empty, so no dots appear.
        if(mAllPage > 1){
            LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
            layoutParams.setMargins(margins, 0, margins, 0);
            for (int i = 0; i < mAllPage; i++) {
                RadioButton view = new RadioButton(mContext);
                view.setBackgroundResource(R.drawable.radiobutton_circular_shap);
                this.addView(view, layoutParams);
                // Disabled so taps can't change the selection; only code checks a dot.
                view.setEnabled(false);
                indicatorViews.add(view);
            }

            if (indicatorViews.size() > 0) {
                indicatorViews.get(0).setChecked(true);
            }
        }
    }

    /**
     * 页码变化
     * @param selectedPage
     */
    public void setSelectedPage(int selectedPage) {
        // Indexes past the last dot are ignored.
        if (indicatorViews.size() > selectedPage) {
            indicatorViews.get(selectedPage).setChecked(true);
        }
    }
}
