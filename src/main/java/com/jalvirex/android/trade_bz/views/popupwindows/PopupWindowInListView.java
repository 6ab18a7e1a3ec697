/*
 * A popup that shows a plain white ListView dropped below an anchor view and hands row clicks to
 * the listener given at construction. Callers set an adapter, may size the popup from
 * getListViewHeight, and then call showPopwindow, which falls back to wrap-content for any width
 * or height that is not positive.
 */
package com.jalvirex.android.trade_bz.views.popupwindows;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 在输入框下方弹出的列表（如代码联想、银行选择），点击行交给构造时传入的监听
 */
public class PopupWindowInListView extends PopupWindow {

    private ListView mListView;

    public PopupWindowInListView(Activity context, AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        mListView = new ListView(context);
        mListView.setBackgroundColor(0xffffffff);
        mListView.setOnItemClickListener(itemClickListener);
        setContentView(mListView);
        // Not focusable, so the input field under it keeps focus and the keyboard while the list
        // is open; with outside touches enabled, a tap outside dismisses the popup.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setListAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * 按各行测量的高度之和加分隔线得到列表高度
     */
    public int getListViewHeight(ListAdapter adapter) {
        if (adapter == null) {
            return 0;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, mListView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // Dividers sit only between rows, so three 40-pixel rows with a 1-pixel divider give 120 +
        // 2 = 122; Math.max keeps an empty adapter at 0 instead of one negative divider.
        height += mListView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        return height;
    }

    public void showPopwindow(View anchor, int width, int height, int xOff, int yOff) {
        setWidth(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor, xOff, yOff);
    }
}
