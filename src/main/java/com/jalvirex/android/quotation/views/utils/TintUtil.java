/*
 * Static helpers that tint drawables with a color given either as a resource id, resolved through
 * ContextCompat.getColor, or as an already resolved color int. The ImageView variants tint the
 * view's current drawable and set it back on the view. The resource variants load a drawable,
 * optionally take an untinted copy first, then tint the loaded instance. None of the methods
 * checks for a missing drawable or image.
 */
package com.jalvirex.android.quotation.views.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

/**
 *
 * 功能描述:
 *     修改图片颜色
 *
 *
 * 文件名称：TintUtil
 */
public class TintUtil {

    /**
     * 功能描述：
     *     修改图片颜色--需要调动view.setImageDrawable方法进行颜色修改
     *
     * @param imageView 图像
     * @param color 颜色
     */
    public static void tintImageViewByRes(ImageView imageView,@ColorRes int color){
        // The tint goes onto the view's own drawable object with no copy or mutate step, and
        // setting it back makes the view show the change.
        Drawable drawable = imageView.getDrawable();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(imageView.getContext(), color));
        imageView.setImageDrawable(drawable);
    }

    /**
     * 功能描述：
     *     修改图片颜色--需要调动view.setImageDrawable方法进行颜色修改
     *
     * @param imageView 图像
     * @param color 颜色
     */
    public static void tintImageViewByColor(ImageView imageView,@ColorInt int color){
        Drawable drawable = imageView.getDrawable();
        DrawableCompat.setTint(drawable, color);
        imageView.setImageDrawable(drawable);
    }

    /**
     * 功能描述：
     *     修改图片颜色
     *
     *
     * @param context 上下文
     * @param eDrawable 将要修改的Drawable
     * @param color 修改后的颜色
     * @param isNeedCopy 是否需要在着色前复制一份新的Drawable
     * @return 复制的Drawable，不需要复制时为null
     */
    public static Drawable tintDrawableByRes(Context context,@DrawableRes int eDrawable,
                                             @ColorRes int color,boolean isNeedCopy) {
        Drawable drawable = ContextCompat.getDrawable(context, eDrawable);
        // The constant state is used to build a separate instance; when it is null, the copy wraps
        // the very drawable that is tinted below.
        Drawable.ConstantState state = drawable.getConstantState();
        Drawable disableDrawable = null ;
        if(isNeedCopy){
            // The copy is made before the tint is applied, so it holds the untinted image, and
            // mutate keeps later changes to it from reaching shared state.
            disableDrawable = DrawableCompat.wrap(state == null ? drawable : state.newDrawable()).mutate();
            // 设置边界，否则显示不出
            disableDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // The tinted drawable itself is not returned; callers receive only the copy, or null when
        // isNeedCopy is false.
        DrawableCompat.setTint(drawable,ContextCompat.getColor(context, color));
        return disableDrawable ;
    }

    /**
     * 功能描述：
     *     修改图片颜色
     *
     *
     * @param context 上下文
     * @param eDrawable 将要修改的Drawable
     * @param color 修改后的颜色
     * @param isNeedCopy 是否需要在着色前复制一份新的Drawable
     * @return 复制的Drawable，不需要复制时为null
     */
    public static Drawable tintDrawableByColor(Context context,@DrawableRes int eDrawable,
                                             @ColorInt int color,boolean isNeedCopy) {
        // Same steps as tintDrawableByRes, except the color is used as given instead of being
        // resolved from a resource.
        Drawable drawable = ContextCompat.getDrawable(context, eDrawable);
        Drawable.ConstantState state = drawable.getConstantState();
        Drawable disableDrawable = null ;
        if(isNeedCopy){
            disableDrawable = DrawableCompat.wrap(state == null ? drawable : state.newDrawable()).mutate();
            // 设置边界，否则显示不出
            disableDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        DrawableCompat.setTint(drawable,color);
        return disableDrawable ;
    }


    /**
     * 功能描述：修改图片颜色
     *
     * @param imageView 显示图片的view
     * @param view 上下文
     * @param imageID 图片id
     * @param tint 修改的颜色
     */
    public static void tintDrawable(ImageView imageView, Context view, @DrawableRes int imageID, @ColorInt int tint){
        // A fresh drawable is loaded on each call, tinted with the given color int and set on the
        // view.
        Drawable selectedIcon = ContextCompat.getDrawable(view, imageID);
        DrawableCompat.setTint(selectedIcon, tint);
        imageView.setImageDrawable(selectedIcon);
    }
}
