/*
 * Static settings for the plugin. useH5Complete, isImmersion and permissionDeniedType are read
 * from ConfigManager system config once, when the class loads, and the setters can override them
 * afterwards. The skin name and status bar color live in MemoryStorage under BaseConstant keys.
 * The skin decides which asset directory getErrorViewDir returns, and that directory is where the
 * WebView clients load their error pages from.
 */
package com.jalvirex.fxc.open.base.common;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.fxc.open.base.R;

/**
 * 营业部一体化插件常量&配置
 */
public class TKOpenPluginConfig {

    private static boolean useH5Complete = false;

    /**
     * 是否开启沉浸式<br>
     * true : 开启沉浸式， 沉浸式效果会不溶入错误页面；<br>
     * false : 关闭沉浸式，错误页面会展示不和谐的statusBar。
     */
    @Deprecated
    private static boolean isImmersion = false;

    /**
     * 权限申请被拒绝的类型
     */
    private static int permissionDeniedType = BaseConstant.PERMISSION_TYPE_TOAST_AND_SETTING;

    static {
        // Boolean.parseBoolean gives false for a missing value or anything other than "true" in
        // any letter case.
        useH5Complete = Boolean.parseBoolean(ConfigManager.getInstance().getSystemConfigValue("FXC.useH5Complete"));
        isImmersion = Boolean.parseBoolean(ConfigManager.getInstance().getSystemConfigValue("FXC.isImmersion"));

        String permissionCode = ConfigManager.getInstance().getSystemConfigValue("FXC.permissionDeniedType");
        // A missing or empty value falls back to PERMISSION_TYPE_TOAST_AND_SETTING (2). Any other
        // value must be an integer string for Integer.parseInt during class loading.
        permissionDeniedType = !TextUtils.isEmpty(permissionCode) ? Integer.parseInt(permissionCode) : BaseConstant.PERMISSION_TYPE_TOAST_AND_SETTING;
    }
    public static int getLoadingViewId() {
        // 0 means no custom layout was set, so the default loading layout is used.
        return loadingViewId == 0 ? R.layout.fxc_kh_load_dialog : loadingViewId;
    }

    public static void setCustomLoadingView(int loadingView) {
        loadingViewId = loadingView;
    }

    /**
     * Declared below its first use but still a static int that starts at 0 until
     * setCustomLoadingView runs.
     */
    private static int loadingViewId;

    @NonNull
    public static String getErrorViewDir() {
        // With skin "night" the directory gains the suffix "-night". A null or empty skin leaves
        // the base directory unchanged.
        String skin = getSkin();
        return "file:///android_asset/open_sdk/errorview"
                + (TextUtils.isEmpty(skin) ? "" : ("-" + skin));
    }

    /**
     * 一体化-自定义皮肤
     *
     * @return
     */
    @Deprecated
    public static String getSkin() {
        // Each skin getter and setter builds a new MemoryStorage and goes through the same
        // BaseConstant key.
        return new MemoryStorage().loadData(BaseConstant.CACHE_KEY_SKIN_NAME);
    }

    /**
     * 一体化-自定义皮肤，在应用Open插件前, 设置当前皮肤名称 <br>
     * SKIN NAME: 暗色主题 -> night, 明亮主题 -> 空
     */
    @Deprecated
    public static void setSkin(String skinName) {
        new MemoryStorage().saveData(BaseConstant.CACHE_KEY_SKIN_NAME, skinName);
    }

    /**
     * 一体化-自定义皮肤，状态栏颜色
     *
     * @param skinColor
     */
    @Deprecated
    public static void setSkinColor(String skinColor) {
        new MemoryStorage().saveData(BaseConstant.CACHE_KEY_SKIN_STATUSBAR_COLOR, skinColor);
    }

    /**
     * 一体化-自定义皮肤，状态栏颜色
     *
     * @return
     */
    @Deprecated
    public static String getSkinColor() {
        return new MemoryStorage().loadData(BaseConstant.CACHE_KEY_SKIN_STATUSBAR_COLOR);
    }

    public static boolean isUseH5Complete() {
        return useH5Complete;
    }

    public static void setUseH5Complete(boolean useH5Complete) {
        // Replaces the value read from system config when the class loaded.
        TKOpenPluginConfig.useH5Complete = useH5Complete;
    }


    public static int getPermissionDeniedType() {
        return permissionDeniedType;
    }

    @Deprecated
    public static boolean isImmersion() {
        return isImmersion;
    }

    @Deprecated
    public static void setImmersion(boolean isImmersion) {
        TKOpenPluginConfig.isImmersion = isImmersion;
    }


}
