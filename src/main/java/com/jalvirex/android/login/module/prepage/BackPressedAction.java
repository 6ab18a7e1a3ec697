/*
 * Lets a fragment claim a back press; returning true means it handled it.
 */
package com.jalvirex.android.login.module.prepage;

public interface BackPressedAction {
	boolean onBackPressed();
}
