/*
 * Runs a ViewPager carousel that scrolls by itself and shows a row of dot views. The constructor
 * reads the page count from the pager's adapter once and registers the Indicator as a page
 * listener. init() rebuilds the dots in the container and enables the first. open() starts a
 * repeating Handler timer that moves one page every ROLL_TIME and wraps after the last page.
 * close() clears the flag so the timer stops reposting. onPageSelected enables only the dot at the
 * selected position, so the shape's enabled state marks the current page.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

public class Indicator implements ViewPager.OnPageChangeListener {
    /**
     * Static, so every Indicator posts its roll runnables to this one Handler.
     */
    private static Handler rollHandler = new Handler();
    private final int mShapeId;
    /**
     * Passed straight to LayoutParams, so these sizes are raw pixels.
     */
    private int circleIndicatorWidth = 24;

    private int circleIndicatorHeight = 12;

    private int circleIndicatorMargin = 16;

    private boolean isRoll = false; //是否正在轮播

    private final long ROLL_TIME = 5*1000; //定义轮播时间

    private boolean isInitRoll = false;
    /**
     * 上下文信息
     */
    private Context mContext;
    /**
     * 轮播图适配Viewpager
     */
    private ViewPager mViewPager;
    /**
     * 轮播指示圆点的容器
     */
    private LinearLayout mLinearLayout;
    /**
     * 轮播图数量
     */
    private int mCount;

    /**
     * 初始化数据
     * @param context
     * @param viewPager
     * @param linearLayout
     */
    public Indicator(Context context , ViewPager viewPager,
                     LinearLayout linearLayout, int shapeResId){
        //初始化成员变量
        mContext = context;
        mViewPager = viewPager;
        mLinearLayout = linearLayout;
        mShapeId = shapeResId;

        //viewpager为空
        if (viewPager == null){
            mCount = 0;
        }else {
            // The pager needs its adapter set before construction. The count is read only here, so
            // later changes to the adapter are not seen.
            mCount = viewPager.getAdapter().getCount();
            //给viewPager配置页面改变监听器
            viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * 初始化滑动小圆点
     */
    public Indicator init(){

        //容器不为空,并且轮播图数量大于1
        if (mLinearLayout != null){
            //先清空容器
            if (mLinearLayout.getChildCount() > 0){
                mLinearLayout.removeAllViews();
            }

            // With one page or none, no dots are added, and open() then does nothing.
            if (mCount > 1){
                //设置指示圆点
                for (int i = 0 ; i < mCount ; i++){
                    //动态代码给容器添加很多个小圆点
                    View circleIndicator = new View(mContext);
                    circleIndicator.setBackgroundResource(mShapeId);

                    //设定线性容器参数（宽度，高度）
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(circleIndicatorWidth , circleIndicatorHeight);
                    //设定每个小圆点的外边距
                    params.leftMargin = circleIndicatorMargin;
                    circleIndicator.setLayoutParams(params);

                    //设置每个指示圆点的enable属性
                    circleIndicator.setEnabled(false);

                    mLinearLayout.addView(circleIndicator);
                }

                if (mLinearLayout.getChildCount()>0){
                    //设置默认第一张图被选中
                    mLinearLayout.getChildAt(0).setEnabled(true);
                } else {
                    isRoll = false;//设置不轮播图
                }
            }
        }
        return this;
    }

    public Indicator open(){

        //初始化轮播
        if (mLinearLayout != null && mLinearLayout.getChildCount() > 0){
            // The flag stops a second timer from being posted when open() is called again while
            // the carousel is rolling.
            if (!isRoll){
                initRoll();
            }

            isRoll = true;
            
        }
        return this;

    }
    public Indicator close(){
        isRoll = false;
        return this;
    }

    /**
     * 初始化轮播
     */
    private void initRoll() {
        rollHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //切换到下一页，最后一页之后回到第一页
                if (mViewPager.getCurrentItem() == mCount -1) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1);
                }

                // After close(), the tick that is already scheduled still runs once and moves one
                // page, then stops reposting.
                if (isRoll){
                    rollHandler.postDelayed(this, ROLL_TIME);
                }
            }
        }, ROLL_TIME);
    }

    /**
     * viewPager滚动的监听
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * viewPager页面被选中的监听
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        //循环遍历容器中每个小圆点的enable属性，将position位置的enable属性置为true
        if (mLinearLayout != null){
            // For example, with 4 dots and position 2, only dot 2 is enabled.
            for (int i = 0 ; i < mLinearLayout.getChildCount() ; i ++){
                //设置选中的指示小圆点
                if (i == position){
                    mLinearLayout.getChildAt(i).setEnabled(true);
                } else {
                    mLinearLayout.getChildAt(i).setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
