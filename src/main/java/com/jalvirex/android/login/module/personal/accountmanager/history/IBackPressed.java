/*
 * A component implements this callback to report whether it handled a back press.
 */
package com.jalvirex.android.login.module.personal.accountmanager.history;

public interface IBackPressed {
    boolean backPressed();
}
