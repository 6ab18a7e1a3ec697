/*
 * A single shared instance that passes image loads to Glide, with overloads for a url with
 * placeholder and error images, a url with one image for both, and a local drawable.
 */
package com.jalvirex.investdtzq.base;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载：交给 Glide
 */
public class GlideImageLoader {

    private static GlideImageLoader sInstance;

    /**
     * Lazy creation is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized GlideImageLoader getInstance() {
        if (sInstance == null) {
            sInstance = new GlideImageLoader();
        }
        return sInstance;
    }

    /**
     * 加载网络图片，加载中显示 placeholder，失败显示 error
     */
    public void setImageView(Context context, ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 加载网络图片，加载中和失败都显示 error
     */
    public void setImageView(Context context, ImageView imageView, String url, @DrawableRes int error) {
        // The error drawable also serves as the placeholder shown while loading.
        setImageView(context, imageView, url, error, error);
    }

    /**
     * 加载本地图片资源
     */
    public void setImageView(Context context, ImageView imageView, @DrawableRes int resId) {
        // resId must be a drawable resource, not a url.
        Glide.with(context).load(resId).into(imageView);
    }
}
