/*
 * A HorizontalScrollView subclass that adds no behaviour of its own, plus a nested value holder
 * that describes one text cell. The cell's text, size, icons, background, text size, gravity,
 * padding and minimum width are stored in the holder. The holder only stores what its setters
 * receive, and code that builds the cell reads the values back through the getters.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;

/**
 * 可横向滚动的容器；ItemViewBean 描述其中一格文字（HorizontalScrollLinearView 按它生成 TextView）
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 一格的文字、宽高（dp）、字号（sp）、对齐、内边距（px）、最小宽度（px）、左右图标与背景色资源
     */
    public static class ItemViewBean {
        private String text;
        /**
         * Width and height can only be set together, through setSize. Both stay 0 until it is
         * called.
         */
        private float width;
        private float height;
        /**
         * The left and right icons are set as a pair by setDrawables, so passing null for one side
         * clears that side.
         */
        private Drawable leftDrawable;
        private Drawable rightDrawable;
        /**
         * Holds whatever int the caller supplies and defaults to 0.
         */
        private int backgroundColor;
        /**
         * When their setters are never called, text size is 14 and gravity is centred on both
         * axes.
         */
        private float textSize = 14;
        private int gravity = Gravity.CENTER;
        /**
         * The four padding values default to 0 and can only be set together by setPadding, in
         * left, top, right, bottom order.
         */
        private int paddingLeft, paddingTop, paddingRight, paddingBottom;
        /**
         * Defaults to 0, which puts no lower bound on the cell's width.
         */
        private int minWidth;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public void setSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public Drawable getLeftDrawable() {
            return leftDrawable;
        }

        public Drawable getRightDrawable() {
            return rightDrawable;
        }

        public void setDrawables(Drawable leftDrawable, Drawable rightDrawable) {
            this.leftDrawable = leftDrawable;
            this.rightDrawable = rightDrawable;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public float getTextSize() {
            return textSize;
        }

        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        public int getGravity() {
            return gravity;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public void setPadding(int left, int top, int right, int bottom) {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
        }

        public int getMinWidth() {
            return minWidth;
        }

        public void setMinWidth(int minWidth) {
            this.minWidth = minWidth;
        }
    }
}
