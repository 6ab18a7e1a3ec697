/*
 * Shows a single loading row from construction until finishLoading() is called, as long as a
 * loading view or layout has been set. After that, all rows come from the inner adapter; the
 * caller notifies the adapter once loading finishes.
 */
package com.jalvirex.android.recyclerviewlib.wrapper;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;

/**
 * 首次加载时显示加载视图的装饰者：创建后即处于加载中，finishLoading() 结束。
 */
public class LoadingWrapper<T> extends StateWrapper<T> {

    public static final int ITEM_TYPE_LOADING = Integer.MAX_VALUE - 3;

    /**
     * Starts true, so the first layout pass shows the placeholder whenever one is set.
     */
    private boolean mIsLoading = true;

    public LoadingWrapper(Context context, MultiItemTypeAdapter<T> innerAdapter) {
        super(context, innerAdapter);
    }

    @Override
    protected boolean inState() {
        return mIsLoading;
    }

    @Override
    protected int stateViewType() {
        return ITEM_TYPE_LOADING;
    }

    public void setLoadingView(View view) {
        setStateView(view);
    }

    public void setLoadingView(int layoutId) {
        setStateLayout(layoutId);
    }

    public void finishLoading() {
        // One-way: nothing in this class turns loading back on.
        mIsLoading = false;
    }
}
