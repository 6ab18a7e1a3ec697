/*
 * Lists the user account operations, each tied to the string identifier returned by
 * getRequestType. The getter is protected, so code outside this package cannot read the
 * identifier. The constants are fixed, and each carries a distinct "uums_" prefixed name.
 */
package com.jalvirex.investdtzq.requests.uums;

public enum RequestType {
    RESET_PASSWORD("uums_reset_password"),
    MODIFY_ACCOUNT("uums_modify_accountinfo"),
    MODIFY_PASSWORD("uums_modify_password"),
    CHECK_ACCOUNT("uums_check_account_password"),
    ADD_ACCOUNT("uums_add_account"),
    CHECK_SMS("uums_check_sms"),
    LOGIN("uums_login"),
    LOGOUT("uums_logout"),
    USER_REGISTER("uums_user_register"),
    QUERY_ACCOUNT("uums_query_account"),
    REMOVE_ACCOUNT("uums_remove_account"),
    SEND_SMS("uums_send_sms"),
    GET_TEMP_TOKE("uums_get_temp_token"),
    CHECK_RIGHTS("uums_check_rights");

    private String mRequestType;

    RequestType(String requestType) {
        mRequestType = requestType;
    }

    protected String getRequestType() {
        return mRequestType;
    }
}
