/*
 * Runs a decoration view beside a highlighted target. showDecorationOnScreen takes the given view
 * or inflates layoutRes, moves it into the parent hidden, and waits for a layout pass so its width
 * and height are known. It then lets the subclass set margins in onLayoutDecoView and shows the
 * view after the next pass. Subclasses read the protected offset, xOffset, yOffset and decoView
 * fields.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public abstract class BaseLayoutStyle {
    /**
     * Gets the decoration view each time it is shown, before it is added to the parent.
     */
    public interface DecoViewClickListener{
        void onDecoViewClick(View decoView);
    }
    private DecoViewClickListener decoViewClickListener;
    protected int offset; //偏移值,如布局指向上面的布局
    protected int layoutRes;
    protected View decoView;

    /**
     * Extra shifts added to the computed margins; only the (View, int, int) constructor sets them,
     * and the others leave 0.
     */
    protected int xOffset;
    protected int yOffset;

    public BaseLayoutStyle(int layoutRes, int offset) {
        this.offset = offset;
        this.layoutRes = layoutRes;
    }

    public BaseLayoutStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        this.offset = offset;
        this.decoView = decoView;
        this.decoViewClickListener = decoViewClickListener;
    }

    public BaseLayoutStyle(int layoutRes){
        this(layoutRes, 0);
    }

    public BaseLayoutStyle(View decoView){
        this(decoView, 0, null);
    }

    public BaseLayoutStyle(View decoView, int xOffset, int yOffset){
        this(decoView, 0, null);
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    /**
     * Grows the gap cumulatively, so two calls with 4 add 8.
     */
    public void addBlurOffset(int blurWidth){
        this.offset += blurWidth;
    }

    public void showDecorationOnScreen(final GuideView.ViewInfo viewInfo, final ViewGroup parent) {
        if (decoView == null) {
            // Inflating against parent with attachToRoot false gives the view layout params from
            // parent without adding it yet.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext().getApplicationContext());
            decoView = inflater.inflate(layoutRes, parent, false);
        }
        if (decoView != null) {
            //如果布局在别的ViewGroup里面了，就先移除
            if (decoView.getParent() != null) {
                ViewGroup view = (ViewGroup)decoView.getParent();
                view.removeView(decoView);
            }
            if (decoViewClickListener != null) {
                decoViewClickListener.onDecoViewClick(decoView);
            }
            parent.addView(decoView);
            decoView.setVisibility(View.INVISIBLE); //隐藏起来
            //添加监听，用于获取指示器view的宽高
            decoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first stops later layout passes from repositioning the
                    // view again; the margins set below cause another layout, which the nested
                    // listener waits for before showing the view.
                    decoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //子类都是需要孩子的宽高定位的，在这已经可以拿到宽高了
                    onLayoutDecoView(viewInfo, parent);
                    decoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            decoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            decoView.setVisibility(View.VISIBLE);//宽高保存后，显示出来
                        }
                    });
                }
            });
        }
    }

    public abstract void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent);
}
