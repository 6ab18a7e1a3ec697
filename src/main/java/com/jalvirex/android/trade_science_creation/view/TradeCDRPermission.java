/*
 * Single-method contract for whatever can show the CDR permission dialog.
 */
package com.jalvirex.android.trade_science_creation.view;

public interface TradeCDRPermission {
    void showCDRPermissionDialog();
}
