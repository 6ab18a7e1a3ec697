/*
 * One method with the same parameters as an Activity's onActivityResult: request code, result code
 * and result Intent.
 */
package com.android.thinkive.viewlibrary.imageselector;

import android.content.Intent;

public interface IRequestCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
