/*
 * Wraps a trade fragment's content view in a title bar with a back icon and a right refresh icon.
 * The title comes from either a string or a string resource id, chosen in beforeCreateView by
 * whether the id is -1. afterCreateView wires the back icon to finish the host activity and the
 * refresh icon to ask the fragment to refresh and start a loading animation. It then places the
 * fragment's view inside the layout's content frame. The refresh icon's drawable is set as its
 * background rather than its image.
 */
package com.jalvirex.android.trade_base.base.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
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
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.FragmentBaseWrapper;

public class TitleFragmentWrapper extends FragmentBaseWrapper {

	private TradeBaseFragment mFragment;
	private TextView mTvTitle;
	private ImageView mIvBack;
	private View mRootView;
	private String mTitle;
	/**
	 * -1 marks that the string constructor was used; the resource constructor leaves mTitle null.
	 */
	private final int mTitleId;
	private Context mContext;
	private ImageView mIvRefresh;
	private Animation mLoadingAnim;

	public TitleFragmentWrapper(TradeBaseFragment fragment, String title) {
		mFragment = fragment;
		mTitle = title;
		// Example: new TitleFragmentWrapper(f, "X") stores -1, so beforeCreateView shows "X".
		mTitleId = -1;
	}

	public TitleFragmentWrapper(TradeBaseFragment fragment,@StringRes int titleId) {
		mFragment = fragment;
		mTitleId = titleId;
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
		mRootView = inflater.inflate(R.layout.wrapper_fragment_title,null);
		mIvBack = (ImageView) mRootView.findViewById(R.id.iv_back);
		mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
		mIvRefresh = (ImageView) mRootView.findViewById(R.id.iv_right);
		// A resource id passed to the second constructor is shown; -1 falls back to mTitle.
		if (mTitleId != -1) {
			mTvTitle.setText(mTitleId);
		} else {
			mTvTitle.setText(mTitle);
		}
	}

	@Override
	public View afterCreateView(LayoutInflater inflater, View view, @Nullable Bundle savedInstanceState) {
		// Needs beforeCreateView to have run first, since mIvBack, mIvRefresh and mRootView are
		// assigned there.
		mIvBack.setOnClickListener(v -> {
			if ((mFragment != null) && (mFragment.getActivity() != null)){
                mFragment.getActivity().finish();
            }
        });
		mIvRefresh.setOnClickListener(v -> {
			if ((mFragment != null) && (mFragment.getActivity() != null)) {
				// Runs only with an attached activity; refreshPosition is called first, then the
				// icon spins until stopLoading.
				mFragment.refreshPosition();
				startLoading();
			}
		});
		// Throws IllegalArgumentException when the root already has a parent, before the
		// fragment's view is added.
		if (mRootView.getParent() != null) {
			throw new IllegalArgumentException("传入Title装饰者的rootView必须没有父控件！");
		}
		FrameLayout flContent = (FrameLayout) mRootView.findViewById(R.id.fl_content);
		flContent.addView(view);
		return mRootView;
	}


	public void setTitleText(@StringRes int titleRes){
		if (mTvTitle != null){
			mTvTitle.setText(titleRes);
		}
	}

	public void setTitleText(String title){
		if ((mTvTitle != null) && (title != null)){
			mTvTitle.setText(title);
		}
	}

    @SuppressLint("ResourceType")
	public void setIvRefresh(int drawableId){
        if (mIvRefresh != null) {
            mIvRefresh.setBackgroundResource(drawableId);
        }
    }

	/**
	 * Example: 0 or 1 shows the refresh icon, 2 or more hides it, and negative values also show
	 * it.
	 */
	public void setIvRefreshVisibility(int postion){
    	if (mIvRefresh != null) {
    		if (postion < 2) {
				mIvRefresh.setVisibility(View.VISIBLE);
			} else {
				mIvRefresh.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Takes a View visibility constant directly, unlike setIvRefreshVisibility.
	 */
	public void setRefreshVisibility(int visibility) {
		if (mIvRefresh != null) {
			mIvRefresh.setVisibility(visibility);
		}
	}

	public void startLoading() {
		if (mIvRefresh != null) {
			// Uses the background, matching setIvRefresh and stopLoading.
			mIvRefresh.setBackgroundResource(R.drawable.trade_lightning_loading);
			if (mLoadingAnim == null) {
				// mContext comes from onAttach, so this needs onAttach to have run; the animation
				// is loaded once and reused.
				mLoadingAnim = AnimationUtils.loadAnimation(mContext, R.anim.tb_anim_refresh_loading);
				mLoadingAnim.setInterpolator(new LinearInterpolator());
			}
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
			mIvRefresh.startAnimation(mLoadingAnim);
		}
	}

	public void stopLoading() {
		if (mIvRefresh != null) {
			mIvRefresh.clearAnimation();
			// Restores the refresh drawable as the background after the animation is cleared.
			mIvRefresh.setBackgroundResource(R.drawable.tb_refresh_icon);
		}
		if (mLoadingAnim != null) {
			mLoadingAnim.cancel();
		}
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
}
