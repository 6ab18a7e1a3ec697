/*
 * Shows a list of items in a popup window. A caller-supplied adapter fills a vertical RecyclerView
 * with dividers, and a close view dismisses the popup. setDataList gives the same list to the
 * adapter and also keeps it, so a click at adapter position i becomes the item at i and is
 * forwarded to the popup's own listener. One show method drops the popup below an anchor with a
 * given size and offset. The other sizes it to the space beneath the anchor and pins it to the
 * bottom of the window.
 */
package com.jalvirex.android.trade_base.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;

import java.util.List;

public class ListPopupWindow<T> extends PopupWindow{

    private final Context mContext;

    /**
     * Kept so the click handler can map a position back to its item; it is set only by
     * setDataList.
     */
    private List<T> mDataList;

    private MultiItemTypeAdapter<T> mAdapter;

    private OnItemClickListener<T> mItemClickListener;

    public ListPopupWindow(Context context, MultiItemTypeAdapter<T> adapter) {
        super(context);
        mContext = context;
        mAdapter = adapter;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_tb_list, null);
        setContentView(view);
        RecyclerView recyPop = view.findViewById(R.id.recy_pop);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());

        recyPop.setAdapter(adapter);
        recyPop.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration horizontalDivider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        horizontalDivider.setDrawable(context.getResources().getDrawable(R.drawable.tb_shape_divider_item));
        recyPop.addItemDecoration(horizontalDivider);

    // Adapter clicks are turned into the item at that position and passed on; with no listener set
    // the click is ignored.
    adapter.setOnItemClickListener((view1, viewHolder, i) -> {
        T item = mDataList.get(i);
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(view1, item, i);
        }
    });
    }

    public void showPopwindow(View anchor, int w, int h, int x, int y) {
        // A popup that is already showing is dismissed first, so it appears again with the new
        // size and position.
        if (this.isShowing()) {
            this.dismiss();
        }
        this.setWidth(w);
        this.setHeight(h);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // On API 24 only, the caller's height is replaced by the space from the anchor's visible
        // bottom to the display bottom, e.g. display 1920 px and anchor bottom 400 give a height
        // of 1520.
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h1 = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            this.setHeight(h1);
        }
        this.showAsDropDown(anchor, x, y);
    }

    public void showPopwindow(View anchor) {
        if (this.isShowing()) {
            this.dismiss();
        }
        int[] outLocation = new int[2];
        anchor.getLocationOnScreen(outLocation);
        int height = anchor.getHeight();
        // An anchor not yet laid out reports 0, so the measured height is tried next and 40 dp is
        // the last fallback.
        if (height <= 0){
            height = anchor.getMeasuredHeight();
            if (height <= 0){
                height = (int) ScreenUtil.dpToPx(mContext, 40);
            }
        }
        // Height is the space below the anchor, e.g. screen 1920, anchor top 300 and anchor height
        // 120 give 1500 px.
        float popHeight = ScreenUtil.getScreenHeight(mContext) - outLocation[1] - height;
        this.setHeight((int) popHeight);
        this.setWidth((int)ScreenUtil.getScreenWidth(mContext) - 40);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 设置背景
     * @param background
     */
    public void setBackground(@ColorRes int background) {
        // The color is resolved through the initializer's context rather than mContext.
        int backgroundColor = ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), background);
        ColorDrawable dw = new ColorDrawable(backgroundColor);
        this.setBackgroundDrawable(dw);
    }

    /**
     * The adapter and the click handler share this one list; the full refresh rebinds every row.
     */
    public void setDataList(List<T> dataList){
        mDataList = dataList;
        mAdapter.setDataList(dataList);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnItemClickListener<T>{
        void onItemClick(View view, T data , int pos);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener){
        mItemClickListener = listener;
    }

}
