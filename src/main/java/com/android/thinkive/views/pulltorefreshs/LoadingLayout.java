/*
 * Base for the refresh header and footer: it keeps the current state and calls the subclass's
 * onStateChanged only when the state really changes.
 */
package com.android.thinkive.views.pulltorefreshs;

import android.content.Context;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.info.ILoadingLayout;

/**
 * 刷新头、加载尾的基类：保存状态，状态变化时交给子类更新显示
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    /**
     * Starts at NONE, so a first setState(NONE) does nothing, and subclasses must build their NONE
     * look in the constructor.
     */
    private State mCurState = State.NONE;

    public LoadingLayout(Context context) {
        super(context);
    }

    @Override
    public void setState(State state) {
        if (mCurState != state) {
            mCurState = state;
            onStateChanged(state);
        }
    }

    @Override
    public State getState() {
        return mCurState;
    }

    @Override
    public void onPull(float scaleOfLayout) {
    }

    /**
     * 拉出多少距离后松手即可刷新：默认是内容的高度
     */
    @Override
    public int getContentSize() {
        // Returns 0 before layout.
        return getHeight();
    }

    /**
     * 最后更新时间
     */
    public void setLastUpdatedLabel(CharSequence label) {
    }

    protected abstract void onStateChanged(State state);
}
