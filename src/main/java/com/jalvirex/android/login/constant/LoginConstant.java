/*
 * Holds the string keys and values shared by the login screens. There are key names for page type,
 * title, tip, phone number, SMS log id, SMS type, old password and a flag to skip phone
 * verification, plus a page type value for each step. PHONE_NUM is the Bundle key TKLoginHelper
 * uses to pass the mobile number to ResetPasswordActivity.
 */
package com.jalvirex.android.login.constant;

public class LoginConstant {

    /**
     * 页面类型
     */
    public static final String PAGE_TYPE = "page_type";

    /**
     * 页面标题
     */
    public static final String PAGE_TITLE = "page_title";

    /**
     * 页面提示语
     */
    public static final String PAGE_TIP = "page_tip";

    // 验证手机号
    public static final String PAGE_TYPE_PHONE = "page_type_phone";

    //验证短信
    public static final String PAGE_TYPE_SMS = "page_type_sms";

    //设置新密码
    public static final String PAGE_TYPE_SET_PASSWORD = "page_type_set_password";

    //修改密码
    public static final String PAGE_TYPE_MODIFY_PASSWORD = "page_type_modify_password";

    //设置成功
    public static final String PAGE_TYPE_FINISH = "page_type_finish";

    //忘记密码
    public static final String PAGE_TYPE_RESET = "page_type_reset";

    /**
     * Register page value, the only page type here without a description of its own.
     */
    public static final String PAGE_TYPE_REGISTER = "page_type_register";

    /**
     * 手机号
     */
    public static final String PHONE_NUM = "phone_num";

    /**
     * 短信验证码
     */
    public static final String SMS_LOG_ID = "sms_log_id";

    /**
     * 运营商短信
     */
    public static final String SMS_TYPE = "sms_type";

    /**
     * 原密码
     */
    public static final String PAGE_OLD_PASSWORD = "page_old_password";

    /**
     * 无需手机号认证
     */
    public static final String PAGE_NO_MODIFY_PHONE = "page_no_modify_phone";
}
