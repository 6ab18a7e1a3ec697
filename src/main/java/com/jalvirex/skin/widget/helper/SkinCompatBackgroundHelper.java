/*
 * Keeps one background resource id per view and resolves it through SkinCompatResources. The id
 * comes from android:background in loadFromAttributes or from onSetBackgroundResource. applySkin
 * and setSkinning both hand it to apply, which does nothing while the id fails checkResourceId.
 */
package com.jalvirex.skin.widget.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.skin.content.res.SkinCompatResources;

/**
 * View 背景的换肤：记下背景资源 id（布局中的 android:background 或 setBackgroundResource），
 * 换肤时按当前皮肤重新取该资源设为背景。
 */
public class SkinCompatBackgroundHelper extends SkinCompatHelper {

    private final View mView;
    private int mBackgroundResId = INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Reads only android:background, at index 0 of the one-element array, and honours the
        // default style attribute; a missing attribute or a literal color gives INVALID_ID.
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background},
                defStyleAttr, 0);
        try {
            mBackgroundResId = a.getResourceId(0, INVALID_ID);
        } finally {
            // The TypedArray is recycled even when reading fails.
            a.recycle();
        }
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        // Passes a null theme, while setSkinning passes the inflater's theme.
        apply(mView, null);
    }

    /** 以 theme 解析背景资源并设给 view */
    public void setSkinning(View view, Resources.Theme theme) {
        apply(view, theme);
    }

    private void apply(View view, Resources.Theme theme) {
        if (checkResourceId(mBackgroundResId) == INVALID_ID) {
            return;
        }
        Drawable drawable = SkinCompatResources.getInstance().getDrawable(mBackgroundResId, theme);
        // A null drawable leaves the current background in place.
        if (drawable != null) {
            // setBackground can replace the padding with the drawable's own, so the current
            // padding is saved here and restored after.
            int left = view.getPaddingLeft(), top = view.getPaddingTop();
            int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
            // setBackground 不经过 setBackgroundResource，不会回到 onSetBackgroundResource
            view.setBackground(drawable);
            view.setPadding(left, top, right, bottom);
        }
    }
}
