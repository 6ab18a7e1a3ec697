/*
 * A full-width popup lists generic items through a caller-supplied RecyclerView adapter, and
 * closes when its spacer area or the outside is tapped. setDataList must run before a show call,
 * because both show methods return without showing when the list is null or empty. Calling show
 * while the popup is already visible dismisses it and shows it again. showPopwindow sizes the
 * popup to fill the screen below the anchor and pins it to the bottom of the root view, while
 * showPopwindowAtBottom keeps the current height.
 */
package com.jalvirex.android.login.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.login.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.accessory.RecycleViewDivider;

import java.util.List;

/**
 * description：选择类表的PopupWindow
 */
public class ListSelectPopwindow<T> extends PopupWindow {
    private final Context mContext;
    private RecyclerView mRecyList;
    private List<T> mDataList;
    private final MultiItemTypeAdapter<T> mAdapter;

    public ListSelectPopwindow(Context context, MultiItemTypeAdapter<T> adapter) {
        // -1 means no fixed list height, since the constructor applies only positive values.
        this(context, adapter, -1);
    }

    public ListSelectPopwindow(Context context, MultiItemTypeAdapter<T> adapter, int reycclerViewHeight) {
        super(context);
        mContext = context;
        this.mAdapter = adapter;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.SSOOptionPopAnim);
        setBackgroundDrawable(null);
        View contentView = LayoutInflater.from(context).inflate(R.layout.login_pop_select_list, null);
        mRecyList = (RecyclerView) contentView.findViewById(R.id.recy_list);
        // A positive height fixes the list height here, but showPopwindow always resets it, so it
        // lasts only for showPopwindowAtBottom.
        if (reycclerViewHeight > 0){
            ViewGroup.LayoutParams layoutParams = mRecyList.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,reycclerViewHeight);
            }else{
                layoutParams.height = reycclerViewHeight;
            }
            mRecyList.setLayoutParams(layoutParams);
        }
        // The spacer view in the layout works as a tap-to-close area.
        contentView.findViewById(R.id.space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyList.setLayoutManager(new LinearLayoutManager(context));
        mRecyList.setAdapter(adapter);
        mRecyList.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        setContentView(contentView);
    }

    public void showPopwindow(View anchor) {
        showPopwindow(anchor, 0, 0);
    }

    public void showPopwindow(View anchor, int x, int y) {
        // Always passes WRAP_CONTENT, so the list sizes to its items.
        showPopwindow(anchor, x, y, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDataList(List<T> dataList) {
        // The same list reference goes to the adapter, so the empty check in the show methods sees
        // the data the adapter displays.
        this.mDataList = dataList;
        this.mAdapter.setDataList(dataList);
        this.mAdapter.notifyDataSetChanged();
    }

    public void showPopwindow(View anchor, int x, int y,int reycclerViewHeight) {
        if (isShowing() || mDataList == null || mDataList.size() == 0) {
            dismiss();
            if (mDataList == null || mDataList.size() == 0) {
                return;
            }
        }
        ViewGroup.LayoutParams layoutParams = mRecyList.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,reycclerViewHeight);
        }else{
            layoutParams.height = reycclerViewHeight;
        }
        mRecyList.setLayoutParams(layoutParams);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The popup fills the screen from the anchor's bottom edge down. E.g. a screen of 1920,
        // anchor top 400 and anchor height 100 give 1420 px; with Gravity.BOTTOM that region ends
        // at the screen bottom.
        float heightPopu = ScreenUtil.getScreenHeight(mContext) - location[1] - anchor.getHeight();
        setHeight((int) heightPopu);
        showAtLocation(anchor.getRootView(), Gravity.BOTTOM, x, y);
    }

    public void showPopwindowAtBottom(View anchor){
        if (isShowing() || mDataList == null || mDataList.size() == 0) {
            dismiss();
            if (mDataList == null || mDataList.size() == 0) {
                return;
            }
        }
        // The height is left as set by the constructor or by an earlier showPopwindow call.
        showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }
}
