/*
 * Adds skinning to TkAutoTextView: the text color is looked up through SkinCompatResources from
 * the tk_textColor resource id, and a SkinCompatBackgroundHelper follows background changes. The
 * constructor records the color id. updateSkin reads the color again and reapplies the background,
 * and setSkinning passes a theme to the helper.
 */
package com.jalvirex.framework.support.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.framework.support.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;

/**
 * 支持换肤的 TkAutoTextView
 */

public class TkSkinAutoTextView extends TkAutoTextView implements SkinningInterface {

    /**
     * -1 means no skinnable color id was recorded, and updateSkin then leaves the color alone.
     */
    private int mTextColorResId = -1;

    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public TkSkinAutoTextView(Context context) {
        this(context, null);
    }

    public TkSkinAutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TkSkinAutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TkAutoTextView, defStyleAttr, 0);
        boolean isSkinSupport = typedArray.getBoolean(R.styleable.TkAutoTextView_tk_skinSupport, true);

        // With tk_skinSupport false, the color read by the parent constructor is kept and no id is
        // stored.
        if (isSkinSupport) {

            try {
                mTextColorResId = typedArray.getResourceId(R.styleable.TkAutoTextView_tk_textColor, -1);
                mTextColor = SkinCompatResources.getInstance().getColor(mTextColorResId);
                //重新设值
                getPaint().setColor(mTextColor);
            } catch (Resources.NotFoundException e) {

                //先获取未能换肤的值
                mTextColor = typedArray.getColor(R.styleable.TkAutoTextView_tk_textColor, 0XFF888888);
            }
        }

        typedArray.recycle();


    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The helper is null until the constructor assigns it, so calls arriving earlier only set
        // the background.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void updateSkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        if (mTextColorResId != -1) {
            // The new color reaches the paint at the next draw, when autoFit copies mTextColor.
            mTextColor = SkinCompatResources.getInstance().getColor(mTextColorResId);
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
