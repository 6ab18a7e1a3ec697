/*
 * Single no-argument callback, invoked to confirm an optionalDelete action.
 */
package com.jalvirex.android.aqf.interfaces;

public interface OptionalEditorConfirmInterface {
    void optionalDeleteConfirm();
}
