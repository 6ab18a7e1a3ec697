/*
 * Lays its children out as a grid of three columns, centred vertically, and never shorter than its
 * parent. onMeasure counts the children and derives the rows, column width, row height and total
 * height. onLayout places each visible child by its index from those values, so it depends on
 * onMeasure having run first. showChide and hideChide add and remove children, and a set keeps the
 * same view from being added twice.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashSet;

/**
 * 包含多个子View的ViewGroup
 */
public class ItemContainer extends LinearLayout {

    private int width;// ItemContainer的宽度
    private int height;// ItemContainer的高度
    private int childWidth;// 单个子控件的宽度
    private int childHeight;// 单个子控件的高度
    private int childMarginLeft = 0;// 子View之间的横向间距
    private int childMarginHorizonTal = 0;// 子View的竖直偏移
    private int childMarginTop = 0;
    private int childShowCount;// 显示的子控件的个数
    private int colSize = 3;// 列数
    private int lineSize = 1;// 行数
    private int allChildHeight;
    private HashSet<View> views = new HashSet<>();

    public ItemContainer(Context context) {
        super(context);
        init();
    }

    public ItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        childShowCount = getChildCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getDefaultSize(super.getSuggestedMinimumWidth(), widthMeasureSpec);
        //获取要展示的子View的总个数
        childShowCount = getChildCount();
        // 每间隔三个为一行,计算行数
        lineSize = childShowCount > colSize ? (childShowCount + colSize - 1) / colSize : 1;
        if (childShowCount > 0){
            // Four margins come off the width, one before each of the three columns and one after
            // the last; at width 900 and margin 0 each column is 300.
            childWidth = (width - childMarginLeft * 4) / 3;
            // Row height is the first child's measured height, set by the LinearLayout measure
            // pass just above, and every row uses it.
            childHeight =  this.getChildAt(0).getMeasuredHeight();
        }
        //获取所有子View总高
        allChildHeight = childHeight * lineSize;
        //则重新计算ItemContainer的高
        height = allChildHeight + getPaddingBottom() + getPaddingTop();

        //如果此时计算出来的ItemContainer的高小于父ViewGroup的高,则取按父ViewGroup的高
        if (height < ((View)getParent()).getHeight()){
            height = ((View)getParent()).getHeight();
        }

        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The top offset centres the rows: a 500 pixel tall container with 3 rows of 100 starts
        // the grid at 100.
        childMarginTop = (b - t - allChildHeight) / 2;
        for (int i = 0; i < childShowCount; i++) {
            View childView = this.getChildAt(i);
            if (i > (colSize -1)){

            }
            if (childView.getVisibility() == View.VISIBLE){
                // Child i goes to column i % 3 and row i / 3; i = 4 with columns of 300, rows of
                // 100 and no margins lands at left 300 and top 100 plus the offset.
                childView.layout(
                        i % 3 * childWidth + (i % 3 + 1) * childMarginLeft,
                        i / 3 * childHeight + childMarginHorizonTal + childMarginTop,
                        (i % 3 + 1) * childWidth + (i % 3 + 1) * childMarginLeft,
                        (i / 3 + 1) * childHeight + childMarginHorizonTal + childMarginTop
                );
            } else {
                // Hidden children get a zero-size frame but keep their index, so their grid slot
                // stays empty.
                childView.layout(0, 0, 0, 0);
            }
        }
    }

    public void hideChide(){
        this.removeAllViews();
        views.clear();
    }

    public void showChide(View view){
        // Only visible views not already tracked are added; hidden ones are dropped, not kept for
        // later.
        if (!views.contains(view)){
            if (view.getVisibility() == VISIBLE){
                this.addView(view);
                views.add(view);
            }
        }

    }

}
