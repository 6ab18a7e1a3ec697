/*
 * Provides a chainable base for DialogFragment dialogs whose size, dim, position, animation and
 * cancelability are set through setters before showing. onCreate takes the layout from the
 * subclass's intLayoutId. onCreateView inflates that layout and hands a ViewHolder to convertView
 * for binding, and onStart applies the stored settings to the dialog window. Every setting and the
 * layout id is written to the saved-state bundle and read back, so a recreated dialog keeps them.
 * An isDismiss flag plus a 300 ms gap stop show from adding the dialog again while it is already
 * up.
 */
package com.android.thinkive.viewlibrary.dialog;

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

import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.thinkive.viewlibrary.R;
import com.jalvirex.framework.support.dialog.ViewHolder;

/**
 * T is the concrete subclass, so each setter returns it for chaining.
 */
public abstract class BaseNiceDialog<T extends BaseNiceDialog> extends DialogFragment {
    protected LayoutInflater mInflater;
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String ANIM = "anim_style";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String LAYOUT = "layout_id";
    private static final String DISMISS = "is_dismiss";

    /**
     * Margin, width and height are in dp, and a width or height of 0 selects the default computed
     * in initParams.
     */
    private int margin;
    private int width;
    private int height;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    private @StyleRes
    int animStyle;
    protected @LayoutRes
    int layoutId;
    private boolean isDismiss = true;

    BaseNiceDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the no-title dialog theme here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.TKVlb_NiceDialog);
        // The subclass layout is read first and is replaced by the saved value when restoring.
        layoutId = intLayoutId();
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
            // Defaults to true if the key is absent, so a restored dialog can still be shown.
            isDismiss = savedInstanceState.getBoolean(DISMISS, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(layoutId, container, false);
        // convertView runs each time the view is created, so any data it reads must be set by
        // then.
        convertView(ViewHolder.create(view), (T) this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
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
            lp.dimAmount = dimAmount;
            // A bottom dialog gets the default animation only when none was set, and the choice is
            // kept in animStyle and saved.
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
                if (animStyle == 0) {
                    animStyle = R.style.TKVlb_DefaultAnimation;
                }
            }
            // A width of 0 fills the screen minus the margin on both sides. For example, a 1080 px
            // screen and a margin converting to 48 px give 1080 - 96 = 984 px.
            if (width == 0) {
                lp.width = (int) (ScreenUtil.getScreenWidth(getContext()) - 2 * ScreenUtil.dpToPx(getContext(), margin));
            } else {
                lp.width = (int) ScreenUtil.dpToPx(getContext(), width);
            }
            if (height == 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = (int) ScreenUtil.dpToPx(getContext(), height);
            }
            window.setWindowAnimations(animStyle);
            window.setAttributes(lp);
        }
        setCancelable(outCancel);
    }




    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, T dialog);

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

    /**
     * 底部弹出
     *
     * @param showBottom
     */
    public T setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return (T) this;
    }

    /**
     * 点击外部是否可取消
     *
     * @param outCancel
     */
    public T setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return (T) this;
    }

    /**
     * 添加动画
     *
     * @param animStyle
     */
    public T setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return (T) this;
    }

    /**
     * Time of the last accepted show, used to drop repeated calls.
     */
    private long oldTimeMillis = 0;

    public T show(FragmentManager manager) {
        // The current time in milliseconds becomes the fragment tag, so each call uses a new tag.
        this.show(manager, String.valueOf(System.currentTimeMillis()));
        return (T) this;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Accepts the call only when the dialog is marked dismissed and at least 300 ms have
        // passed since the last accepted show. For example, a second tap 200 ms after the first is
        // ignored.
        if (isDismiss() && (System.currentTimeMillis() - oldTimeMillis) >= 300) {
            oldTimeMillis = System.currentTimeMillis();
            super.show(manager, tag);
            isDismiss = false;
        }
    }

    public boolean isDismiss() {
        return this.isDismiss;
    }

    @Override
    public void dismiss() {
        // Prevents a double dismiss. onDismiss also resets the flag, which covers closing by back
        // press or outside touch.
        if (!isDismiss) {
            super.dismiss();
            isDismiss = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isDismiss = true;
    }

}
