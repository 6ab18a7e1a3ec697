/*
 * Wraps a fragment's content view in a title bar with a back icon, left and right texts, and a
 * right refresh icon that spins while loading. beforeCreateView inflates the title layout, applies
 * the stored title, texts and back-icon visibility, and wires the click handlers. afterCreateView
 * then nests the fragment's own view inside the layout's content frame and returns the whole
 * frame. Setters may run before or after inflation: they update a view when it exists and keep the
 * value in a field that the next inflation reads. startLoading and stopLoading swap the right icon
 * between a loading drawable with an animation and the refresh drawable.
 */
package com.jalvirex.android.trade_base.base.wrapper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.FragmentBaseWrapper;

/**
 * 带刷新按钮的标题装饰者
 */

public class RefreshTitleFragmentWrapper extends FragmentBaseWrapper {

	/**
	 * Fragment whose activity is finished by the back icon and the left text.
	 */
	private InvestBaseFragment mFragment;
	private TextView mTvTitle, mTvLeft, mTvRight;
	private ImageView mIvBack, mIvRight;
	private boolean mBackIconVisible = true;
	private View mRootView;
	/**
	 * Held so that values set before beforeCreateView are shown once the views are inflated.
	 */
	private String mTitle, mRightText, mLeftText;
	private int mRightRes;
	private RichTitleFragmentWrapper.OnClickRightText mOnClickRightTextListener;
	private RichTitleFragmentWrapper.OnClickRightIcon mOnClickRightIconListener;
	/**
	 * Set in onAttach and read by startLoading to load the animation, so startLoading needs
	 * onAttach to have run first.
	 */
	private Context mContext;
	/**
	 * Loaded on the first startLoading and reused by later calls and by stopLoading.
	 */
	private Animation mLoadingAnim;

	public RefreshTitleFragmentWrapper(InvestBaseFragment fragment, String title) {
		mFragment = fragment;
		mTitle = title;
	}

	@Override
	public void onAttach(Context context) {
		mContext = context;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

	}

	@Override
	public void beforeCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent; afterCreateView throws if this root already has one.
		mRootView = inflater.inflate(R.layout.wrapper_fragment_title, null);
		mIvBack = (ImageView) mRootView.findViewById(R.id.iv_back);
		mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
		mTvLeft = (TextView) mRootView.findViewById(R.id.tv_left);
		mTvRight = (TextView) mRootView.findViewById(R.id.tv_right);
		mIvRight = (ImageView) mRootView.findViewById(R.id.iv_right);
		mTvTitle.setText(mTitle);
		mTvRight.setText(mRightText);
		mTvLeft.setText(mLeftText);
		// Starts as the refresh drawable, the same one stopLoading restores.
		mIvRight.setImageResource(R.drawable.tb_refresh_icon);
		if (mBackIconVisible) {
			mIvBack.setVisibility(View.VISIBLE);
		} else {
			mIvBack.setVisibility(View.GONE);
		}
		mTvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnClickRightTextListener != null) {
					mOnClickRightTextListener.onClick(v);
				}
			}
		});
		mIvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The spinner starts before the listener runs and keeps spinning until stopLoading
				// is called.
				startLoading();
				if (mOnClickRightIconListener != null) {
					mOnClickRightIconListener.onClick(v);
				}
			}
		});
		mTvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});
	}

	@Override
	public View afterCreateView(LayoutInflater inflater, View view, @Nullable Bundle savedInstanceState) {
		// Needs beforeCreateView to have run first, since mIvBack and mRootView are only assigned
		// there.
		mIvBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});
		// Checked before the fragment's view is added, so a root that already has a parent throws
		// IllegalArgumentException and nothing is attached.
		if (mRootView.getParent() != null) {
			throw new IllegalArgumentException("传入Title装饰者的rootView必须没有父控件！");
		}
		FrameLayout flContent = (FrameLayout) mRootView.findViewById(R.id.fl_content);
		// The fragment's view becomes a child of the content frame, and mRootView is what the
		// fragment displays.
		flContent.addView(view);
		return mRootView;
	}

	private void finishActivity() {
		// With no fragment, or a fragment not attached to an activity, the click does nothing.
		if ((mFragment != null) && (mFragment.getActivity() != null)) {
			mFragment.getActivity().finish();
		}
	}

	/**
	 * The title setters store nothing, so calling them before beforeCreateView has no effect and
	 * the constructor's title is shown.
	 */
	public void setTitleText(@StringRes int titleRes) {
		if (mTvTitle != null) {
			mTvTitle.setText(titleRes);
		}
	}

	/**
	 * A null title is ignored and the current text stays.
	 */
	public void setTitleText(String title) {
		if ((mTvTitle != null) && (title != null)) {
			mTvTitle.setText(title);
		}
	}

	public void setRightText(String text) {
		if (mTvRight != null) {
			mTvRight.setText(text);
		}
		mRightText = text;
	}

	public void setLeftText(String text) {
		if (mTvLeft != null) {
			mTvLeft.setText(text);
		}
		mLeftText = text;
	}

	public void setRightImage(@DrawableRes int res) {
		if (mIvRight != null) {
			mIvRight.setImageResource(res);
		}
		mRightRes = res;
	}

	/**
	 * Before inflation only the flag is stored; beforeCreateView then applies it as VISIBLE or
	 * GONE.
	 */
	public void setCloseIconVisible(boolean visible) {
		if (mIvBack != null) {
			if (visible) {
				mIvBack.setVisibility(View.VISIBLE);
			} else {
				mIvBack.setVisibility(View.GONE);
			}
		}
		mBackIconVisible = visible;
	}

	public ImageView getRightImageView() {
		return mIvRight;
	}

	public TextView getRightTextView() {
		return mTvRight;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onLowMemory() {

	}

	@Override
	public void onDestroyView() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onDetach() {

	}

	@Override
	public void startActivity(Intent intent) {

	}

	public interface OnClickRightText {
		void onClick(View v);
	}

	public interface OnClickRightIcon {
		void onClick(View v);
	}

	/**
	 * Takes the listener type declared in RichTitleFragmentWrapper, so the same listener objects
	 * work with both wrappers.
	 */
	public void setOnClickRightIcon(RichTitleFragmentWrapper.OnClickRightIcon onClickRightIcon) {
		mOnClickRightIconListener = onClickRightIcon;
	}

	public void setOnClickRightText(RichTitleFragmentWrapper.OnClickRightText onClickRightText) {
		mOnClickRightTextListener = onClickRightText;
	}

	public void startLoading() {
		if (mIvRight != null) {
			// Swaps in the loading drawable before starting the animation; stopLoading swaps back
			// to the refresh drawable.
			mIvRight.setImageResource(R.drawable.trade_lightning_loading);
			if (mLoadingAnim == null) {
				mLoadingAnim = AnimationUtils.loadAnimation(mContext, R.anim.tb_anim_refresh_loading);
				mLoadingAnim.setInterpolator(new LinearInterpolator());
			}
			// Each call sets a new listener in place of the previous one; all three callbacks are
			// empty.
			mLoadingAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			mIvRight.startAnimation(mLoadingAnim);
		}
	}

	public void stopLoading() {
		if (mIvRight != null) {
			// Stops the animation on the view before the refresh drawable is restored.
			mIvRight.clearAnimation();
			mIvRight.setImageResource(R.drawable.tb_refresh_icon);
		}
		if (mLoadingAnim != null) {
			mLoadingAnim.cancel();
		}
	}

}
