/*
 * Callback that receives either a loaded Bitmap or a failure signal with no detail.
 */
package com.jalvirex.invest_base.tools.imageloader;

import android.graphics.Bitmap;

/**
 * 获取图片资源的回调
 */

public interface IImageLoadCallback {
    void getBitmap(Bitmap bitmap);
    void failed();
}
