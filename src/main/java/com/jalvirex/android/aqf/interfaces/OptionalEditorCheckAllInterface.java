/*
 * Reports select-all, not-all and single-id check changes from an editor.
 */
package com.jalvirex.android.aqf.interfaces;

public interface OptionalEditorCheckAllInterface {
    void checkedAll();
    void checkedNotAll();
    void checkedId(int id);
}
