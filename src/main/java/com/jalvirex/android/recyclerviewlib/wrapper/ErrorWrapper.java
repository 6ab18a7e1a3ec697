/*
 * Shows a single error row after error() has been called and until releaseErrorStatus() is called,
 * provided an error view or layout has been set. Flipping the flag changes nothing on screen by
 * itself; the caller must notify the adapter afterwards.
 */
package com.jalvirex.android.recyclerviewlib.wrapper;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;

/**
 * 请求出错时显示错误视图的装饰者：error() 进入出错状态，releaseErrorStatus() 解除。
 */
public class ErrorWrapper<T> extends StateWrapper<T> {

    public static final int ITEM_TYPE_ERROR = Integer.MAX_VALUE - 2;

    /**
     * Starts false, so a new wrapper shows the inner adapter's rows.
     */
    private boolean mIsError;

    public ErrorWrapper(Context context, MultiItemTypeAdapter<T> innerAdapter) {
        super(context, innerAdapter);
    }

    @Override
    protected boolean inState() {
        return mIsError;
    }

    @Override
    protected int stateViewType() {
        return ITEM_TYPE_ERROR;
    }

    public void setErrorView(View view) {
        setStateView(view);
    }

    public void setErrorView(int layoutId) {
        setStateLayout(layoutId);
    }

    public void error() {
        // Only sets the flag; no notify happens here.
        mIsError = true;
    }

    public void releaseErrorStatus() {
        mIsError = false;
    }
}
