/*
 * Builds the header view once, in the constructor, and getView then returns that same view.
 */
package com.android.jalvirex.framework.keyboard2.header;

import android.content.Context;
import android.view.View;

/**
 * 键盘头部：创建时即生成视图
 */
public abstract class BaseKeyHeader {

    private final View mView;

    public BaseKeyHeader(Context context) {
        mView = buildView(context);
    }

    /**
     * Runs from the superclass constructor, before subclass fields are assigned, so it may rely
     * only on the Context.
     */
    public abstract View buildView(Context context);

    /** 头部的高度（像素） */
    public abstract int getHeight();

    public View getView() {
        return mView;
    }
}
