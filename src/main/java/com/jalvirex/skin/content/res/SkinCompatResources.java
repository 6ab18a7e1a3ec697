/*
 * Singleton that resolves a resource id to its variant for the current skin and caches the mapping
 * per id. setSkinName swaps the name and empties the cache. Every getter goes through
 * getTargetResId, so callers pass original ids and receive skinned resources. init must run first,
 * through SkinCompatManager.install, or any lookup that reaches getResources throws.
 */
package com.jalvirex.skin.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.SparseIntArray;

/**
 * 按当前皮肤取资源（内置皮肤策略）：皮肤名非空时，资源 name 换成同类型、同包下的 name_皮肤名
 * （如 tk_hq_bg_color → tk_hq_bg_color_night），没有该资源时用原资源；皮肤名为空时就是原资源。
 */
public class SkinCompatResources {

    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private Context mAppContext;
    /**
     * Empty means no skin; ids are then returned unchanged.
     */
    private String mSkinName = "";
    /** 原资源 id → 当前皮肤下的资源 id */
    private final SparseIntArray mTargetIds = new SparseIntArray();

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /** 由 SkinCompatManager.install 调用 */
    public void init(Context context) {
        // The application context is preferred so the singleton does not retain an Activity; the
        // given context is used only when none exists.
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getSkinName() {
        return mSkinName;
    }

    /**
     * Synchronized with getTargetResId, so a lookup never mixes the old name with the new cache.
     */
    public synchronized void setSkinName(String skinName) {
        mSkinName = skinName == null ? "" : skinName;
        mTargetIds.clear();
    }

    private Resources getResources() {
        if (mAppContext == null) {
            throw new IllegalStateException("SkinCompatManager.install(Application) has not been called");
        }
        return mAppContext.getResources();
    }

    /**
     * resId 在当前皮肤下对应的资源 id。
     *
     * @throws Resources.NotFoundException resId 不是有效的资源 id
     */
    public synchronized int getTargetResId(int resId) {
        // With no skin the id is returned at once and nothing is cached.
        if (TextUtils.isEmpty(mSkinName)) {
            return resId;
        }
        // 0 marks a miss, since a valid resource id is never 0.
        int target = mTargetIds.get(resId, 0);
        if (target == 0) {
            Resources res = getResources();
            // With skin "night", drawable point_indicator_enable_true resolves to drawable
            // point_indicator_enable_true_night in the same package.
            String name = res.getResourceEntryName(resId) + "_" + mSkinName;
            target = res.getIdentifier(name, res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            if (target == 0) {
                // A missing variant maps to the original id and is cached too, so the next lookup
                // skips getIdentifier.
                target = resId;
            }
            mTargetIds.put(resId, target);
        }
        return target;
    }

    public int getColor(int resId) {
        return getResources().getColor(getTargetResId(resId));
    }

    public ColorStateList getColorStateList(int resId) {
        return getResources().getColorStateList(getTargetResId(resId));
    }

    public Drawable getDrawable(int resId) {
        return getResources().getDrawable(getTargetResId(resId));
    }

    /** theme 为 null 时不带主题解析 */
    public Drawable getDrawable(int resId, Resources.Theme theme) {
        // ResourcesCompat applies the theme where the platform supports it.
        return ResourcesCompat.getDrawable(getResources(), getTargetResId(resId), theme);
    }
}
