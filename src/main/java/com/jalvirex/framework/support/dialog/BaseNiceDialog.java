/*
 * Provides a generic DialogFragment base whose subclasses supply a layout and bind its views,
 * while the base sizes, places, dims and animates the window. Setters only store options in fields
 * and return the subclass type, so calls can be chained before show. onStart then applies the
 * options through initParams, so options changed while the dialog is on screen take effect only on
 * the next start. The options, layoutId and the dismissed flag are written to the saved-instance
 * Bundle and read back in onCreate, so a recreated dialog keeps its configuration.
 */
package com.jalvirex.framework.support.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalvirex.framework.support.R;
import com.jalvirex.framework.support.util.TKDensityUtil;

/**
 * T is the concrete subclass, so chained setters and convertView receive that type without a cast
 * at the call site.
 */
public abstract class BaseNiceDialog<T extends BaseNiceDialog> extends DialogFragment {

    /**
     * Read once in onCreate into layoutId; a value restored from saved state then replaces it.
     */
    public abstract int intLayoutId();

    /**
     * Called from onCreateView right after inflation, with the inflated root wrapped by
     * ViewHolder.create and this dialog cast to T.
     */
    public abstract void convertView(ViewHolder holder, T dialog);
    /**
     * Kept from onCreateView so subclasses can inflate extra views inside convertView; it is null
     * before the first onCreateView.
     */
    protected LayoutInflater mInflater;

    /**
     * Bundle keys for the values saved in onSaveInstanceState and restored in onCreate.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";
    private static final String DISMISS = "is_dismiss";
    /**
     * A width or height of 0 has a special meaning in initParams: full screen width minus margin
     * on both sides, or wrap-content height.
     */
    private int margin;
    private int width;
    private int height;
    private float dimAmount = 0.5f;//灰度深浅
    private boolean showBottom;//是否居于底部显示
    private boolean outCancel = true;//是否点外部取消
    private @StyleRes int animStyle;//进入退出动画
    protected @LayoutRes int layoutId;//布局资源id
    /**
     * Time of the last accepted show, used by show to reject a repeat within 300 ms.
     */
    private long  oldTimeMillis = 0;
    /**
     * True while the dialog is not showing; show accepts a request only in this state.
     */
    private boolean isDismiss = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before DialogFragment builds its Dialog, or the style is not
        // applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
        layoutId = intLayoutId();

        //恢复保存的数据
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
            // Defaults to true so a Bundle without this key leaves the dialog showable.
            isDismiss = savedInstanceState.getBoolean(DISMISS, true);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        // Passing container with attachToRoot false gives the layout's root parameters without
        // attaching it here.
        View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.create(view), (T) this);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        //设置dialog大小、位置、动画等 params
        initParams();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM, dimAmount);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
        outState.putInt(LAYOUT, layoutId);
        outState.putBoolean(DISMISS, isDismiss);
    }

    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            //调节灰色背景透明度[0-1]，默认0.5f
            lp.dimAmount = dimAmount;
            //是否在底部显示
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
                // The default animation is written back into the field, so it is also saved and
                // reused on the next start.
                if (animStyle == 0) {
                    animStyle = R.style.DefaultAnimation;
                }
            }
            // dialog宽度
            if (width == 0) {
                // With width 0 the window spans the screen less both margins; for example, a
                // screen width of 1080 and a dp2px(margin) of 111 give 1080 - 222 = 858.
                lp.width = TKDensityUtil.getScreenWidth() - 2 * TKDensityUtil.dp2px(margin);
            } else {
                lp.width = TKDensityUtil.dp2px(width);
            }
            // dialog高度
            if (height == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = TKDensityUtil.dp2px(height);
            }
            //设置dialog进入、退出的动画
            window.setWindowAnimations(animStyle);
            window.setAttributes(lp);
        }
        // Runs even when there is no window, so cancelability follows outCancel in every case.
        setCancelable(outCancel);
    }


    public T setMargin(int margin) {
        this.margin = margin;
        return (T) this;
    }

    public T setWidth(int width) {
        this.width = width;
        return (T) this;
    }

    public T setHeight(int height) {
        this.height = height;
        return (T) this;
    }

    public T setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return (T) this;
    }

    public T setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return (T) this;
    }

    public T setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return (T) this;
    }

    public T setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return (T) this;
    }

    /**
     * Uses the current time as the fragment tag, so each call gets its own tag.
     */
    public T show(FragmentManager manager) {
        String name = String.valueOf(System.currentTimeMillis());
        show(manager, name);
        return (T) this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // Rejects repeat shows. A show is accepted only while isDismiss is true and at least 300
        // ms after the last accepted show. isDismiss turns true again when the dialog is dismissed.
        if (isDismiss()) {
            // For example, an accepted show at 1000 ms followed by a call at 1200 ms gives 200 <
            // 300, and the call is ignored.
            if (System.currentTimeMillis() - oldTimeMillis >= 300) {
                //记录本次弹出时间，防止短时间内重复弹出
                oldTimeMillis = System.currentTimeMillis();
                super.show(manager, tag);
                isDismiss = false;
            }
        }
    }

    public boolean isDismiss() {
        return isDismiss;
    }

    @Override
    public void dismiss() {
        // A dismiss while already dismissed is ignored, so super.dismiss is not called on a dialog
        // that is not showing.
        if (!isDismiss) {
            super.dismiss();
            isDismiss = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also covers dismissals that bypass dismiss(), such as back-key or outside-touch cancel,
        // so the next show is accepted.
        isDismiss = true;
    }
}
