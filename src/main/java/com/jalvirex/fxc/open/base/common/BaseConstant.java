/*
 * Holds the module's shared keys and codes in one place: a system config key, intent extra names,
 * activity class names, a default theme color, permission-denial and progress styles, skin cache
 * keys, video result and command strings, upload targets and skin names. Most are compile-time
 * constants. OPEN_MODEL_NAME, YGT_MODEL_NAME and INTENT_TRANS_PARAMS are not final and can be
 * reassigned at runtime.
 */
package com.jalvirex.fxc.open.base.common;

/**
 * 公共常量类
 */
public class BaseConstant {

    /**
     * Name of a system config entry, not its value.
     */
    public static final String CONFIG_CANCEL_ON_SSLERROR = "FXC.CancelOnSslError";

    /**
     * Not final, so any code can change it; readers see whatever was last assigned.
     */
    public static String OPEN_MODEL_NAME = "open";
    public static String YGT_MODEL_NAME = "ygt";

    /**
     * Keys for values passed between screens in intents.
     */
    public static final String TARGET_URL = "url";
    public static final String EXTRA_MODULE_NAME = "moduleName";
    public static final String IS_TAKE = "IS_TAKE";
    public static final String IS_ALBUM = "IS_ALBUM";
    public static String INTENT_TRANS_PARAMS = "intent_trans_params";
    @Deprecated
    public static final String OPEN_MAIN_ACTIVITY = "com.jalvirex.android.ui.OpenMainActivity";
    public static final String OPEN_MAIN_ACTIVITY_V4 = "com.jalvirex.account.v4.android.ui.OpenMainActivity";
    /**
     * Hex color string with a leading #.
     */
    public static final String DEFAULT_THEME_COLOR = "#2F85FF";

    /**
     * 权限申请拒绝- 提示框
     */
    public static final int PERMISSION_TYPE_TOAST = 0;

    /**
     * 权限申请拒绝 - 对话框
     */
    public static final int PERMISSION_TYPE_DIALOG = 1;

    /**
     * 权限申请拒绝 - 拒绝提示&跳转到设置页打开权限
     */
    public static final int PERMISSION_TYPE_TOAST_AND_SETTING = 2;

    /**
     * 权限申请拒绝 - 拒绝对话框&跳转到设置页打开权限
     */
    public static final int PERMISSION_TYPE_DIALOG_AND_SETTING = 3;

    /**
     * 进度条样式 - 全屏进度条
     */
    public static final int PROGRESS_STYLE_FUll_SCREEN = 0;

    /**
     * 进度条样式 - 顶部进度条
     */
    public static final int PROGRESS_STYLE_TOP_LINE = 1;

    /**
     * MemoryStorage key that TKOpenPluginConfig uses to save and load the skin name.
     */
    public static final String CACHE_KEY_SKIN_NAME = "open_skin_name";

    /**
     * MemoryStorage key for the skin status bar color, used by TKOpenPluginConfig.setSkinColor and
     * getSkinColor.
     */
    public static final String CACHE_KEY_SKIN_STATUSBAR_COLOR = "open_skin_statusbar_color";

    /**
     * 视频连接失败
     */
    public static final String VIDEO_RES_USER_CON_FAIL = "app:10002";
    /**
     * 视频连接失败
     */
    public static final String VIDEO_RES_STAFF_CON_FAIL = "app:10003";
    /**
     * 用户退出房间
     */
    public static final String VIDEO_RES_USER_EXIT_ROOM = "app:10001";
    /**
     * 工作人员退出房间
     */
    public static final String VIDEO_RES_STAFF_EXIT_ROOM = "app:10004";
    /**
     * 视频流异常
     */
    public static final String VIDEO_RES_VIDEO_ERROR = "app:10009";

    /**
     * 接收到弹框文本通知
     */
    public static final String VIDEO_CMD_MSG_NOTICE_DIALOG = "USR:1001:";

    /**
     * (1) 未定义类型: 默认上传到H5; (2) 定制：上传到本地客户资料表; (3) 后台填写（h5++）: 上传到本地客户资料表; (4)
     * 后台填写（h5 - - ）: 上传到H5;
     */
    @Deprecated
    public static final String KEY_UPLOAD_ID_TYPE = "upload_id_type";

    /**
     * 上传到H5
     */
    public static final int UPLOAD_ID_TYPE_H5 = 0;

    /**
     * 上传到本地客户资料表
     */
    public static final int UPLOAD_ID_TYPE_NATIVE = 1;

    /**
     * Intent extra key for the plugin option.
     */
    public static final String EXTRA_OPEN_PLUGIN_OPTION = "open_plugin_option";

    /**
     * As a skin name this makes getErrorViewDir add the suffix "-night".
     */
    public static final String SKIN_NAME_NIGHT = "night";

    public static final String SKIN_NAME_DAY = "";
}
