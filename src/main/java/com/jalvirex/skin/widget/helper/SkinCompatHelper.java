/*
 * Base for skin helpers: INVALID_ID, the resource-id check and the applySkin hook.
 */
package com.jalvirex.skin.widget.helper;

/**
 * 换肤辅助类的基类。
 */
public abstract class SkinCompatHelper {

    public static final int INVALID_ID = 0;

    /**
     * 资源 id 有效（包号和类型号都不为 0，且不是 -1）时原样返回，否则返回 INVALID_ID。
     */
    public static int checkResourceId(int resId) {
        // For example, 0x7f020001 passes, because its package byte 0x7f and its type byte 0x02 are
        // both non-zero.
        if (resId == -1 || (resId >>> 24) == 0 || ((resId >> 16) & 0xff) == 0) {
            return INVALID_ID;
        }
        return resId;
    }

    public abstract void applySkin();
}
