/*
 * Supplies a title bar with a logout button and a container that subclasses fill with their own
 * content. onCreateView must run before setSubViewToContainer or setTitleVisibility, because both
 * use views found there.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.trade_bz.R;

/**
 * 带标题栏（含注销按钮）的页面，子类用 setSubViewToContainer 放入自己的内容
 */
public abstract class AbsNavbarFragment extends AbsBaseFragment {

    private View mTitleBar;
    private FrameLayout mContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abs_navbar_trade, container, false);
        mTitleBar = view.findViewById(R.id.rl_title_bar);
        mContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        // The click calls onClickLogout. That method is package-private and empty here, so only a
        // subclass in this package can override it to act.
        view.findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLogout();
            }
        });
        return view;
    }

    protected void setSubViewToContainer(View view) {
        // Cleared first, so the container holds only the view from the latest call.
        mContainer.removeAllViews();
        mContainer.addView(view);
    }

    protected void setTitleVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar takes no room.
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 标题栏的注销按钮
     */
    void onClickLogout() {
    }
}
