/*
 * Shows a remote image in an ImageView, with a fallback image for a missing URL or a failed load.
 * request() either shows the fallback at once or starts a Volley ImageLoader fetch. The listener
 * then puts either the fetched bitmap or the fallback into the view and always makes the view
 * visible. Fetched bitmaps are kept in a per-loader in-memory LRU cache and also written to disk
 * through BitmapCacheUtil.
 */
package com.jalvirex.investdtzq.requests;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.utils.BitmapCacheUtil;

/*
 * 图片加载方法
 */
public class RequestImageLoad {

    /**
     * The context is only passed on to BitmapCacheUtil for disk reads and writes.
     */
    private Context mContext;
    // ImageView控件
    private ImageView mImageView;
    // 网络地址
    private String mURL;
    // 保存的名字
    private String mSaveName;
    // 默认图
    private Bitmap mBitmap;
    // 默认图资源ID
    private int mDefaultResId = 0;

    /**
     * When the resource ID is 0, the built-in loading drawable is used instead, so mDefaultResId
     * is never 0 after these two constructors.
     */
    public RequestImageLoad(ImageView imageView, Context context, String url, @DrawableRes int defaultResource) {
        mContext = context;
        mImageView = imageView;
        mURL = url;
        if (defaultResource != 0) {
            mDefaultResId = defaultResource;
        } else {
            mDefaultResId = R.drawable.image_loading_load;
        }
    }

    public RequestImageLoad(ImageView imageView, Context context, String url, @DrawableRes int defaultResource, String saveName) {
        mContext = context;
        mImageView = imageView;
        mURL = url;
        mSaveName = saveName;
        if (defaultResource != 0) {
            mDefaultResId = defaultResource;
        } else {
            mDefaultResId = R.drawable.image_loading_load;
        }
    }

    /**
     * This constructor leaves mDefaultResId at 0. If defaultBitmap is null, the fallback drops
     * through to the built-in loading drawable.
     */
    public RequestImageLoad(ImageView imageView, Context context, String url, Bitmap defaultBitmap, String saveName) {
        mContext = context;
        mSaveName = saveName;
        mImageView = imageView;
        mURL = url;
        mBitmap = defaultBitmap;
    }

    /**
     * 网络请求
     */
    public void request() {
        // 如果地址为null
        if (null == mURL) {
            // 默认图不为空
            if (null != mBitmap) {
                // Fallback order, used in every failure path: the default bitmap first, then the
                // default resource, then the loading drawable.
                mImageView.setImageBitmap(mBitmap);
            } else {
                if (0 != mDefaultResId) {
                    mImageView.setImageResource(mDefaultResId);
                } else {
                    mImageView.setImageResource(R.drawable.image_loading_load);
                }
            }
            changeShow();
        } else {
            // 默认图不为空
            if (null != mBitmap) {
                // Only a default bitmap is shown as a placeholder while the fetch runs. A resource
                // default appears only if the fetch yields nothing.
                mImageView.setImageBitmap(mBitmap);
            }
            loadImageByUrl();
        }

    }

    /**
     * Each call builds a new ImageLoader with a new BitmapCache, so the memory cache does not
     * carry over between loads. Only the disk copies persist.
     */
    private void loadImageByUrl() {

        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                // Volley's ImageLoader may first call back immediately with a null bitmap when the
                // image is not cached. That call shows the fallback, and a later call replaces it
                // with the fetched image.
                if (null != imageContainer.getBitmap()) {
                    mImageView.setImageBitmap(imageContainer.getBitmap());
                    changeShow();
                    // The copy saved under mSaveName is in addition to the copy that putBitmap
                    // saves under Volley's cache key.
                    if (!TextUtils.isEmpty(mSaveName)) {
                        BitmapCacheUtil.saveBitmap(mContext, imageContainer.getBitmap(), mSaveName);
                    }
                } else {
                    if (null != mBitmap) {
                        mImageView.setImageBitmap(mBitmap);
                    } else {
                        if (0 != mDefaultResId) {
                            mImageView.setImageResource(mDefaultResId);
                        } else {
                            mImageView.setImageResource(R.drawable.image_loading_load);
                        }
                    }
                    changeShow();
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (null != mBitmap) {
                    mImageView.setImageBitmap(mBitmap);
                } else {
                    if (0 != mDefaultResId) {
                        mImageView.setImageResource(mDefaultResId);
                    } else {
                        mImageView.setImageResource(R.drawable.image_loading_load);
                    }
                }
                changeShow();
            }
        };

        //缓存，取到要显示的图片
        ImageLoader imageLoader = new ImageLoader(JalvirexInitializer.getInstance().getRequestQueue(), new BitmapCache());
        // 开始请求网路
        imageLoader.get(mURL, listener);
    }

    /**
     * An inner class, so it can read the outer mContext and mURL.
     */
    class BitmapCache implements ImageLoader.ImageCache {

        private LruCache<String, Bitmap> mCache;

        public BitmapCache() {
            // The limit is in bytes, because sizeOf returns the bitmap's byte count: 10 * 1024 *
            // 1024 = 10,485,760. For example, a bitmap with 4320 row bytes and 1920 rows counts
            // 8,294,400 bytes, so a second bitmap that size would evict the first.
            int maxSize = 10 * 1024 * 1024;

            mCache = new LruCache<String, Bitmap>(maxSize) {

                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String cacheKey) {
            // On a memory miss, this falls back to the disk copy that BitmapCacheUtil holds for
            // mURL, not for cacheKey.
            Bitmap bitmap = mCache.get(cacheKey);
            if (null == bitmap) {
                bitmap = BitmapCacheUtil.getBitmap(mContext, mURL);
            }
            return bitmap;
        }

        @Override
        public void putBitmap(String cacheKey, Bitmap bitmap) {
            // Each bitmap Volley hands over is first written to disk under the cache key and then
            // kept in memory.
            BitmapCacheUtil.saveBitmap(mContext, bitmap, cacheKey);
            mCache.put(cacheKey, bitmap);
        }
    }

    /**
     * 改变View的显示
     */
    private void changeShow() {
        // Callers may keep the view hidden until this runs. Every outcome of request() reaches
        // this call, except a fetch that is still pending.
        mImageView.setVisibility(View.VISIBLE);
    }
}
