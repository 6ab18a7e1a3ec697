/*
 * A View whose background follows the current skin. The constructor gives the layout's background
 * attribute to a SkinCompatBackgroundHelper. Later setBackgroundResource calls record the new id
 * with that helper. updateSkin and setSkinning both make the helper resolve that id again and set
 * the result as the background.
 */
package com.jalvirex.skin.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;

/**
 * 背景可换肤的 View，子类覆写 updateSkin 时先调用 super.updateSkin()。
 */
public class SkinCompatView extends View implements SkinningInterface {

    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinCompatView(Context context) {
        this(context, null);
    }

    public SkinCompatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper must exist before loadFromAttributes, which records the background id and
        // applies it at once.
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // super runs first, so the plain resource is shown; the helper then records the id and
        // replaces the background with the skinned drawable. The null check covers calls that come
        // while the field is still unassigned.
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void updateSkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSkinning(Resources.Theme theme) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.setSkinning(this, theme);
        }
    }
}
