/*
 * Shared string keys, request codes, option values and colors used across the app. Nested classes
 * group the single-sign-on entry tags and in-app broadcast actions. The class holds only constants
 * and no behavior.
 */
package com.jalvirex.investdtzq.utils;

public class Constants {


    /**
     * The key's text differs from the field name, so match it through this constant rather than a
     * retyped string.
     */
    public static final String HQ_OPTIONAL_PHONE_KEY = "KEY_ACTIVATE_PHOEN";
    public static final String PHONE_PASSWORD_KEY = "KEY_ACTIVATE_PASSWORD";
    public static final String KEY_COLOR_UP = "KEY_COLOR_UP";
    public final static String KEY_APP_SETTING = "KEY_APP_SETTING";
    public static final String PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY";

    //资金账户类型
    public static final String ACCOUNT_TYPE_KEY = "ACCOUNT_TYPE_KEY";
    /**
     * These two account-type values belong to the group that ACCOUNT_TYPE_KEY heads.
     */
    public static final String ACCOUNT_TYPE_BINDING = "ACCOUNT_TYPE_BINDING";
    public static final String ACCOUNT_TYPE_CHECK = "ACCOUNT_TYPE_CHECK";
    /**
     * Unlike the other keys here, these two parameter names are written in lower-case snake form.
     */
    public static final String LOGIN_TYPE = "acct_type";
    public static final String LOGIN_ACCOUNT_VALUE = "acct_value";


    public static final String IMAGE_HEAD_NAME_KEY = "IMAGE_HEAD_NAME_KEY";
    public static final String MENU_BEAN_JSON = "menuBeanJson";
    public static final String JSON_PARAMS = "jsonParams";
    public static final String LOGIN_COME_FROM = "LOGIN_COME_FROM";
    public static final String TO_PAGE = "toPage";

    public static final String SSO_COME_FROM_TYPE="ssoComeFromType";
    public static final String SSO_SOCKET_URL="ZHYW_SOCKET_URL";

    /**
     * The four request codes, 100, 801, 802 and 803, are all distinct, so their results can be
     * told apart in one result callback.
     */
    public static final int INFO_DETAIL_TO_LOGIN_REQUEST = 100;         //资讯详情页请求登录码
    public static final int MINE_LOGIN_TO_LOGIN_REQUEST_CODE = 801;          //我的页面跳转登录页面
    public static final int LOGIN_TO_REGISTER = 803;          //登陆跳转注册页面
    public static final int SSO_LOGIN_TO_LOGIN_REQUEST_CODE = 802;          //单点登录页面

    public static final String HQ_REFRESH_KEY = "HQ_REFRESH_KEY";
    /**
     * Zero is the never-refresh value that goes with HQ_REFRESH_KEY.
     */
    public static final int HQ_REFRESH_NEVER_REFRESH = 0;

    public static final String ONLINE_DURATION_KEY="ONLINE_DURATION_KEY";
    /**
     * Each duration option's value is the same as its name.
     */
    public static final String ONLINE_15MIN="ONLINE_15MIN";
    public  static final String ONLINE_30MIN="ONLINE_30MIN";
    public static final String ONLINE_60MIN="ONLINE_60MIN";

    /**
     * Colors are stored as "#RRGGBB" hex strings and must be parsed into color ints before use.
     */
    public static final String DISPLAY_RED = "#f13e00";

    public static final String DISPLAY_GREEN = "#33cc00";

    /**
     * String tags for the screen a single-sign-on login started from. All fourteen values are
     * distinct, and they are compared as exact strings.
     */
    public static class SsoComeFrom{
        public static final String JUMP_ACCOUNT_INFO = "accountInfoPhoneLogin"; //个人信息
        public static final String JUMP_MINE_SHARE = "mineSharePhoneActive";//分享
        public static final String JUMP_CRT_BUSINESS_HALL ="crtBusinessHallPhoneActive"; //融通营业厅
        public static final String JUMP_CRT_OPEN = "crtOpenPhoneActive";//开通
        public static final String JUMP_FEEDBACK = "feedbackPhoneActive";//反馈
        public static final String JUMP_ACCOUNT_LOGIN_CHOOSE = "accountLoginChoose";//登录
        public static final String JUMP_MINE_COLLECT = "mineCollect";    //我的收藏
        public static final String INFO_DETAIL_COLLECT = "infoDetailCollect";//资讯收藏
        public static final String MINE_FRAGMENT_LOGIN = "mineFragmentLogin";//个人页面登录页
        public static final String MENU_JUMP = "menuJump"; //单点登录跳转登录公共页面，在menu中
        public static final String MENU_JUMP_OPEN = "menu_jump_open"; //单点登录跳转登录公共页面，在menu中,打开A股账户
        public static final String MALL = "mall";
        public static final String JUMP_MINE_MESSAGE = "mineMessage"; //个人消息
        public static final String JUMP_RELATION_ACCOUNT = "relationAccountPhoneLogin";//关联省远账户
    }
    /**
     * APP内的广播
     */
    public static class BrAction {

        /**
         * This is the full action string, so senders and receivers must use the same value.
         */
        public static final String PHONE_LOGIN_SUCCESS = "com.jalvirex.investdtzq.action.phone.login.success";  //手机登录成功再发


    }


}
