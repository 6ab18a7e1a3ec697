/*
 * Carries one public addAccountInfo string with no accessors; it is null unless assigned.
 */
package com.jalvirex.android.loginlib.data.bean;

public class UpdateAccountInfoEvent {
    public String addAccountInfo;
}
