/*
 * Collapses and expands a head layout inside this LinearLayout by animating its height, and
 * resolves several child TextViews named by custom XML attributes. The two-argument constructor
 * reads the child IDs through init, and onFinishInflate turns them into views once the children
 * exist. onMeasure captures the head layout's natural height on the first pass unless
 * setAnimationHeight supplied one. move then starts the animation that resizes the head layout
 * frame by frame. Created with only a Context, no attributes are read, every ID stays 0 and
 * onFinishInflate resolves nothing.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.tk_hq_quotation.R;

/**
 * @className：RollTextView
 * @description：滚动TextView
 */
public class RollTextView extends LinearLayout {

    /** 滚动TextView头部的LinearLayout**/
    private LinearLayout mHeadLayout;
    /**
     * 0 means not known yet; onMeasure then measures the head layout to fill it.
     */
    private int mHeadLayoutHeight = 0;
    /**
     * Every ID defaults to 0, the value getResourceId returns when the attribute is missing, and a
     * 0 ID leaves its view null.
     */
    private int mHeadLayoutId = 0;
    /** 上下滚动的动画 **/
    private Animation animationUp;
    /**
     * Both animations are built on first use with the height known at that moment, so a later
     * setAnimationHeight doesn't change them.
     */
    private Animation animationDown;
    /**小框中的id*/
    private int mBottomLayoutId = 0;
    private int transactionStatusId = 0;//交易状态
    private int  currentDateId = 0;//当前日期
    private int  currentTimeId = 0;//当前时间

    private int pankouNewId = 0;//点位
    private int pankouUpId = 0;//上涨
    private int pankouUppercentId = 0;//上涨百分比
    /** context **/
    private Context mContext;

    /** 交易状态 **/
    private TextView transactionStatus;
    /**当前日期**/
    private TextView currentDate;
    /**当前时间**/
    private TextView currentTime;
    /**点位**/
     private TextView pankouNew;
    /**上涨**/
    private TextView pankouUp;
    /**上涨百分比**/
    private TextView pankouUppercent;

    public RollTextView(Context context) {
        super(context);
    }

    /**
     * <p> 获得依赖的控件</p>
     */
    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    /**
     * <p> 加载完成后初始化对象</p>
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mHeadLayoutId != 0) {
            // Children exist only after inflation, so these lookups can't be done in the
            // constructor.
            mHeadLayout = (LinearLayout) findViewById(mHeadLayoutId);
        }
        if(transactionStatusId != 0){
            transactionStatus = (TextView)findViewById(transactionStatusId);
        }
        if(currentDateId != 0){
            currentDate = (TextView)findViewById(currentDateId);
        }
        if(currentTimeId != 0){
            currentTime = (TextView)findViewById(currentTimeId);
        }
        if(pankouNewId != 0){
            pankouNew = (TextView)findViewById(pankouNewId);
        }
        if(pankouUpId != 0){
            pankouUp = (TextView)findViewById(pankouUpId);
        }
        if(pankouUppercentId != 0){
            pankouUppercent = (TextView)findViewById(pankouUppercentId);
        }
    }


    /**
     * 获取自定义属性
     * **/
    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.RollTextView);
        mHeadLayoutId = typedArray.getResourceId(R.styleable.RollTextView_mHeadLayout, 0);
        mBottomLayoutId = typedArray.getResourceId(R.styleable.RollTextView_mBottomLayout, 0);
        transactionStatusId = typedArray.getResourceId(R.styleable.RollTextView_transactionStatus,0);
        currentDateId = typedArray.getResourceId(R.styleable.RollTextView_currentDate,0);
        currentTimeId = typedArray.getResourceId(R.styleable.RollTextView_currentTime,0);
        pankouNewId = typedArray.getResourceId(R.styleable.RollTextView_pankouNew,0);
        pankouUpId = typedArray.getResourceId(R.styleable.RollTextView_pankou_up,0);
        pankouUppercentId = typedArray.getResourceId(R.styleable.RollTextView_pankou_uppercent,0);
        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle();
    }

    /**
     * 动画持续移动距离
     * 
     * @param height
     */

    public void setAnimationHeight(int height){
        // Takes effect only before the first measure pass fills the height and before move first
        // builds an animation.
        mHeadLayoutHeight = height ;
    }

    /**
     * 获得头部 Layout 高度
     * **/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeadLayoutHeight == 0 && mHeadLayout != null) {
            // A height spec of 0 is UNSPECIFIED with size 0, so the head layout reports its
            // natural height at this view's width.
            mHeadLayout.measure(widthMeasureSpec, 0);
            mHeadLayoutHeight = mHeadLayout.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * <p>开启滚动动画</p>
     * <p>true 向上</p>
     * <p>false 向下</p>
     */
    public void move(boolean flag) {
        // Stops any animation still running so the two directions don't overlap.
        clearAnimation();
        if (flag) {
            if (animationUp == null) {
                // Up collapses: down is false, so the head layout shrinks from the captured height
                // to 0 over 500 ms.
                animationUp = new DropAnim(mHeadLayout, mHeadLayoutHeight, false);
                animationUp.setDuration(500);
            }
            // Keeps the final state once the animation ends.
            animationUp.setFillAfter(true);
            // Started on this layout, but the transformation resizes the head layout through its
            // layout params.
            startAnimation(animationUp);
        } else {
            if (animationDown == null) {
                // Down expands the head layout from 0 back to the captured height.
                animationDown = new DropAnim(mHeadLayout, mHeadLayoutHeight, true);
                animationDown.setDuration(500);
            }
            animationDown.setFillAfter(true);
            startAnimation(animationDown);
        }
    }

    /*************************************************
     * 滚动动画类
     ***************************************************/
    public class DropAnim extends Animation {
        private View view;// 执行动画的view
        /**
         * Full height: the end value when expanding and the start value when collapsing.
         */
        private int targetHeight;// 从哪个高度开始
        private boolean down;// 方向

        public DropAnim(View view, int targetHeight, boolean down) {
            this.view = view;
            this.targetHeight = targetHeight;
            this.down = down;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int newHeight;
            if (down) {
                // E.g. targetHeight 80 at interpolatedTime 0.25 gives 20 when expanding and 60
                // when collapsing.
                newHeight = (int) (targetHeight * interpolatedTime);
            } else {
                newHeight = (int) (targetHeight * (1 - interpolatedTime));
            }
            // Changing the layout params alone doesn't re-measure, so requestLayout follows on
            // each frame.
            view.getLayoutParams().height = newHeight;
            // 重绘
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework this animation changes bounds.
            return true;
        }
    }

}
