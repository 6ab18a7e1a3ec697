/*
 * Names the string keys used for business parameters, for example in Bundle extras;
 * openInnerModule stores its type under TYPE's key.
 */
package com.torvora.app.sjkh.sdk;

/**
 * 业务参数的key
 */
public enum CRHParam {
    TYPE("type"),
    EXT("ext"),
    SOURCE_NO("sourceNo"),
    CONFIG_URL("configUrl"),
    APP_GUID("appGuid"),
    MOBILE_NO("mobileNo"),
    CHANNEL("channel"),
    USERNAME("username"),
    PASSWORD("password"),
    ACCOUNT_TYPE("accountType"),
    ACCESS_KEY("accessKey"),
    PROD_CODE("prodCode"),
    APPID("appId"),
    LCS_UID("lcs_uid"),
    IS_ONLY_SUPPORT_TAKE_PICTURE("isOnlySupportTakePicture"),
    IS_SHOW_CLOSE_TIP("isShowCloseTip"),
    INDEX_URL("indexUrl"), //首页加载的url
    COOKIE_NAME("cookiename"),
    COOKIE_PATH("cookiePath"),
    UPLOAD_PICTURE_URL("uploadPicUrl"),
    OPEN_TYPE_FLAG("openTypeFlag"),
    HIDE_DOWNLOAD("hideDownLoad"),
    TOKEN("token"),
    APP_URL("appUrl"),
    TRUST_WAY("trustWay"),
    REACT_ZT_MODULE("reactZtModule"),
    STATUS_BAR_COLOR("statusBarColor");//状态栏颜色
    private String name;

    CRHParam(String name) {
        this.name = name;
    }

    /**
     * Returns the key string, not the constant name: TYPE gives "type" while name() would give
     * "TYPE", and LCS_UID keeps its underscore as "lcs_uid".
     */
    public String getName() {
        return name;
    }
}
