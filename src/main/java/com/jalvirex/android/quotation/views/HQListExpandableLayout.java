/*
 * A LinearLayout that inflates a fixed two-part frame, fills its header with the layout named by
 * hqHandleViewId and its body with the layout named by hqContentViewId, and lets callers collapse
 * and expand the body with a 500 ms height animation. Each expandable() call flips isExpand and
 * posts the matching DropDownAnim to the current thread's looper, and DropDownAnim rewrites the
 * content view's layout height on every frame. The full height is measured on the first call and
 * reused afterwards, so the body must already be laid out by then and later size changes are not
 * picked up.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvirex.android.tk_hq_quotation.R;

public class HQListExpandableLayout extends LinearLayout
{
	private Context mContext;
	private RelativeLayout headerLayout,contentLayout;
	/**
	 * Starts true, so the body is shown expanded until the first expandable() call collapses it.
	 */
	private boolean isExpand = true;

	private int mHandleViewId = 0;
	private int mContentViewId = 0;
	private ViewGroup mHandleView,mContentView;
	/**
	 * -1 means not measured yet; expandable() fills it from contentLayout on its first call and
	 * keeps that value.
	 */
	private int mContentViewHight = -1;

	private Animation animationDown,animationUp;

	public  HQListExpandableLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		init(attrs);
	}

	private void init(AttributeSet attrs)
	{
		// Inflating with this as the root attaches the frame directly to this layout, so the
		// lookups below find its header and content containers.
		View view = View.inflate(mContext, R.layout.hq_list_view_expandable,this);
		headerLayout = (RelativeLayout) view.findViewById(R.id.view_expandable_headerlayout);
		contentLayout = (RelativeLayout) view.findViewById(R.id.view_expandable_contentLayout);

		TypedArray attr = mContext.obtainStyledAttributes(attrs, R.styleable.HQListExpandableLayout);
		mHandleViewId = attr.getResourceId(R.styleable.HQListExpandableLayout_hqHandleViewId,-1);
		mContentViewId = attr.getResourceId(R.styleable.HQListExpandableLayout_hqContentViewId,-1);

		// Both layouts are inflated without a parent, so their roots get no layout params from
		// XML; params are set when they are added below.
		mHandleView = (ViewGroup) View.inflate(mContext,mHandleViewId,null);
		mContentView = (ViewGroup) View.inflate(mContext,mContentViewId,null);
		mContentView.setVisibility(View.VISIBLE);


		if(mHandleViewId== -1 || mHandleViewId ==-1)
		{
			throw  new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
		}
		if (!isInEditMode()){
			// MATCH_PARENT makes each inflated layout fill its container; in the layout editor
			// neither is added.
			mHandleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			headerLayout.addView(mHandleView);

			mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			contentLayout.addView(mContentView);

			attr.recycle();
		}


	}



	public boolean  expandable() {
		this.clearAnimation();

		if(mContentViewHight==-1){
			// Read once, on the first call, while the body is still at its initial expanded
			// height.
			mContentViewHight = contentLayout.getHeight();
		}
		// The state flips immediately so the return value reports the new state, while the
		// animation is posted to start on a later pass of the looper.
		if (!isExpand) {
			isExpand = true;
			Handler handler = new Handler(Looper.myLooper());
			handler.postDelayed(()->{
				if (animationDown==null) {
					// Each animation is built on first use and cached, since the target height is
					// fixed after the first measure.
					animationDown = new DropDownAnim(mContentView, mContentViewHight, true);
					animationDown.setDuration(500);
				}
				startAnimation(animationDown);
			},0);
		} else {
			isExpand = false;
			Handler handler = new Handler(Looper.myLooper());
			handler.postDelayed(()->{
				if (animationUp==null) {
					animationUp = new DropDownAnim(mContentView, mContentViewHight, false);
					animationUp.setDuration(500);
				}
				startAnimation(animationUp);
			},0);
		}

		// true means the body is now expanding, false that it is collapsing.
		return isExpand;
	}

	public ViewGroup getHandleView(){
		return mHandleView;
	}

	public ViewGroup getContentView(){
		return mContentView;
	}

	public class DropDownAnim extends Animation {
		private View view;
		private int targetHeight;
		private boolean down;

		public DropDownAnim(View targetview, int vieweight, boolean isdown) {
			this.view = targetview;
			this.targetHeight = vieweight;
			this.down = isdown;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// For a 200 px body at interpolatedTime 0.25 the height becomes 50 going down and 150
			// going up; writing the params height and requesting layout resizes the content view
			// frame by frame.
			int newHeight;
			if (down) {
				newHeight = (int) (targetHeight * interpolatedTime);
			} else {
				newHeight = (int) (targetHeight * (1 - interpolatedTime));
			}
			view.getLayoutParams().height = newHeight;
			view.requestLayout();
			// A GONE view takes no space in layout, so it is made visible for the changing height
			// to show.
			if (view.getVisibility()== View.GONE){
				view.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
							   int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);

		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}


}
