/*
 * Image loading contract: one method loads from an ImageRequest, and the other delivers a Bitmap
 * into a Glide Target.
 */
package com.jalvirex.invest_base.tools.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.target.Target;

public interface IImageLoaderProvider {
    void loadImage(ImageRequest imgRequest);
    void getBitmap(Context context, ImageRequest imgRequest, Target<Bitmap> target);
}
