/*
 * Pull-to-refresh header in the classic style that tints its title text and arrow with the active
 * skin's secondary text colour. Both the constructor and setSkinning call updateSkin, which reads
 * that colour and repaints, so the header starts in the current skin and follows later skin
 * changes.
 */
package com.jalvirex.android.quotation.views.smartrefreshhead;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 行情页的下拉刷新头：经典样式，文字与箭头颜色取当前皮肤的次要文字色，换肤后随之更新
 */
public class SkinClassicHeader extends ClassicsHeader implements SkinningInterface {

    public SkinClassicHeader(Context context) {
        this(context, null);
    }

    public SkinClassicHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateSkin();
    }

    @Override
    public void updateSkin() {
        int color = SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color);
        mTitleText.setTextColor(color);
        mArrowView.setColorFilter(color);
        invalidate();
    }

    @Override
    public void setSkinning(Resources.Theme theme) {
        // The theme argument is not read; the colour always comes from the skin resources.
        updateSkin();
    }
}
