/*
 * Nests a listener interface whose callback gets the clicked view together with a text string.
 */
package com.jalvirex.android.loginlib.listener;

import android.view.View;

public class Click {

    public interface OnOneKeyRegDialogListener {
        void onClick(View view, String text);
    }
}
