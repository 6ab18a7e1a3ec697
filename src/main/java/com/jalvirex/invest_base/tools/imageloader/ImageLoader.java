/*
 * Hands a url to Glide with the given Context and delivers the decoded image as a Bitmap to a
 * Target supplied by the caller.
 */
package com.jalvirex.invest_base.tools.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载（Glide）。
 */
public class ImageLoader {

    /** 加载 url 的图片，以 Bitmap 交给 target */
    public static void getBitmap(Context context, String url, Target<Bitmap> target) {
        // asBitmap makes Glide deliver a Bitmap resource, which matches the Target<Bitmap> type.
        Glide.with(context).load(url).asBitmap().into(target);
    }
}
