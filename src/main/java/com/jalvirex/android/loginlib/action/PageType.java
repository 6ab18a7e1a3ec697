/*
 * Integer codes 1 to 5 for login flow pages: phone login, account login, register, password reset
 * and previous page.
 */
package com.jalvirex.android.loginlib.action;

public class PageType {

    public static final int PAGE_TYPE_PHONE_LOGIN = 1;
    public static final int PAGE_TYPE_ACCOUNT_LOGIN = 2;
    public static final int PAGE_TYPE_REGISTER = 3;
    public static final int PAGE_TYPE_RESET_PASSWORD = 4;
    public static final int PAGE_TYPE_PRE_PAGE = 5;
}
