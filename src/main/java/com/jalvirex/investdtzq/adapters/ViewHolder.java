/*
 * Caches a list row's inflated view and its child views, so adapters can bind data by view id
 * without repeated searches. getViewHolder either inflates a new row and stores the holder in its
 * tag, or takes the holder back from a recycled row's tag and updates its position. The setters
 * find views through getViewByViewId and return the holder, so calls can be chained.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.GlideImageLoader;

/**
 * 通用列表项ViewHolder
 */

public class ViewHolder {

    //位置
    private int mPosition;

    //容器
    private SparseArray<View> mViews;

     //convert 并生成convert view
    private View mConvertView;

    private Context mContext;

    //构造函数
    private ViewHolder(Context context, int position, ViewGroup parent, @LayoutRes int layoutId) {
        this.mPosition = position;
        this.mContext = context;
        this.mViews = new SparseArray<View>();
        // With attachToRoot false, the row gets the parent's layout params but is not added to the
        // parent. The list adds the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how getViewHolder finds this holder again when the row is recycled.
        mConvertView.setTag(this);
    }


    //获取holder
    public static ViewHolder getViewHolder(Context context, int position, View convertView, ViewGroup parent, @LayoutRes int layoutId) {
        ViewHolder holder;
        // A non-null convertView must come from this class, because its tag is cast to ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder(context, position, parent, layoutId);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Only the position changes on reuse. The cached child views stay valid because they
            // belong to the same row.
            holder.mPosition = position;
        }
        return holder;
    }


    public int getPosition() {
        return mPosition;
    }


    /**
     * The row is searched once per id and the result is kept in mViews. The cast to T is
     * unchecked, so a wrong expected type fails where the result is used, not here.
     */
    public <T extends View> T getViewByViewId(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }


    public ViewHolder setText(@IdRes int viewId, String content) {
        TextView tv = getViewByViewId(viewId);
        tv.setText(content);
        return this;
    }

    public ViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resourceID) {
        ImageView imageView = getViewByViewId(viewId);
        imageView.setImageResource(resourceID);
        return this;
    }


    public ViewHolder setImageUrl(@IdRes int viewId, String url) {

        ImageView imageView = getViewByViewId(viewId);
        // An empty or null url shows the default loading drawable at once. Otherwise the Glide
        // loader is given that drawable for both of its drawable arguments.
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.getInstance().setImageView(mContext, imageView, url, R.drawable.shortcut_loading_default, R.drawable.shortcut_loading_default);
        } else {
            imageView.setImageResource(R.drawable.shortcut_loading_default);
        }
        return this;
    }


    /**
     * Same as the version above, but pic is shown for an empty url and is passed as the loader's
     * last drawable argument.
     */
    public ViewHolder setImageUrl(@IdRes int viewId, String url, int pic) {

        ImageView imageView = getViewByViewId(viewId);
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.getInstance().setImageView(mContext, imageView, url, R.drawable.shortcut_loading_default, pic);
        } else {
            imageView.setImageResource(pic);
        }
        return this;
    }

    /**
     * Nothing is loaded here: a non-null bitmap is shown directly, and otherwise pic is shown.
     */
    public ViewHolder setImageUrl(@IdRes int viewId, Bitmap bitmap, int pic) {

        ImageView imageView = getViewByViewId(viewId);
        if (bitmap == null) {
            imageView.setImageResource(pic);
        } else {
            imageView.setImageBitmap(bitmap);
        }
        return this;
    }
}
