/*
 * Holder for a function grid cell showing an icon with an optional badge and a name. The icon
 * comes from a resource id, or from a drawable name resolved through the skin library and cached
 * per holder. Badge visibility combines the caller's flag with a stored boolean keyed by SP_TAG
 * plus the current name. Because of that key, setName must run before setNeedNewIcon and
 * hideBadgeIcon.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.jalvirex.android.aqf.utils.HQMenuPFUtil;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.views.BadgeImageView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.HashMap;

/**
 * 行情列表：功能宫格子项Holder
 */
public class QuoteFunctionGridItemHolder extends BaseQuoteListHolder{
    private BadgeImageView iconImg;
    private TkAutoTextView nameTv;

    // 角标显示状态的存储键前缀
    private final String SP_TAG = "HS_LIST_FUNC_";

    /**
     * A name that resolves to null is looked up again on every call, because a stored null looks
     * the same as a missing entry.
     */
    private HashMap<String,Drawable> mDrawableCache = new HashMap<>();


    public QuoteFunctionGridItemHolder(View view) {
        super(view,view.findViewById(R.id.tk_hq_quoteList_function_grid_item_root));
        iconImg = view.findViewById(R.id.tk_hq_quoteList_function_grid_item_icon);
        nameTv = view.findViewById(R.id.tk_hq_quoteList_function_grid_item_name);
    }

    public QuoteFunctionGridItemHolder setIconRes(@DrawableRes int res) {
        iconImg.setImageResource(res);
        return this;
    }

    public QuoteFunctionGridItemHolder setIconRes(String resStr) {
        Drawable drawable = mDrawableCache.get(resStr);
        if (drawable == null) {
            drawable = getDrawableByName(iconImg.getContext(),resStr);
            mDrawableCache.put(resStr,drawable);
        }

       // When the name doesn't resolve, the image already shown is kept.
       if (drawable != null) {
           iconImg.setImageDrawable(drawable);
       }

        return this;
    }

    public QuoteFunctionGridItemHolder setNeedNewIcon(boolean isNeed) {
        // Throws if the name is empty, because the stored flag is keyed by SP_TAG plus the name
        // text. For a name X the key is HS_LIST_FUNC_X, and the badge shows only if isNeed is true
        // and that key is true or absent.
        if(VerifyUtils.isEmptyStr(nameTv.getText())){
            throw new IllegalArgumentException("必须要先调用setName()");
        }
        iconImg.isShowBadge(isNeed &&
                HQMenuPFUtil.getBoolean(iconImg.getContext(), SP_TAG + nameTv.getText(), true));

        return this;
    }


    public QuoteFunctionGridItemHolder setName(String col1Value) {
        nameTv.setText(col1Value);
        return this;
    }

    public QuoteFunctionGridItemHolder setNameTvColor(int color) {
        nameTv.setTextColor(color);
        return this;
    }


    public void hideBadgeIcon() {
        // Hands BadgeImageView the same SP_TAG plus name key that setNeedNewIcon reads.
        iconImg.hideBadge(SP_TAG + nameTv.getText());
    }

    /**
     * 根据drawable资源名获取换肤后的图标
     */
    private static Drawable getDrawableByName(Context context, String name) {
        if (VerifyUtils.isEmptyStr(name)) {
            return null;
        }
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the app package has no drawable of that name. A found id is
        // resolved through SkinCompatResources to get the skinned drawable.
        int id = resources.getIdentifier(name, "drawable", context.getPackageName());
        if (id != 0) {
            return SkinCompatResources.getInstance().getDrawable(id);
        }
        return null;
    }
}
