/*
 * Detects the soft keyboard opening and closing by comparing the window's visible bottom edge with
 * the root view height on every global layout pass of the activity's content view. It registers
 * itself when constructed and reports only changes of state to a single KeyBoardListener. Call
 * destroy to unregister it.
 */
package com.jalvirex.android.quotation.views.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出和收起：比较窗口可见区域的高度变化
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    /**
     * Last reported state; it starts as hidden, so a first layout with the keyboard closed reports
     * nothing.
     */
    private boolean mShowFlag = false;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        if (mContentView != null) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = mContentView.getRootView().getHeight();
        // Example: a root height of 1920 px and a visible bottom of 1100 px give 820 px, which is
        // above 480 px, so the keyboard counts as shown.
        int keyboardHeight = rootHeight - rect.bottom;
        // 可见区域少了屏幕的四分之一以上，认为键盘弹出
        boolean isShow = keyboardHeight > rootHeight / 4;
        if (isShow != mShowFlag) {
            mShowFlag = isShow;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(isShow, isShow ? keyboardHeight : 0);
            }
        }
    }

    public void destroy() {
        if (mContentView != null) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
