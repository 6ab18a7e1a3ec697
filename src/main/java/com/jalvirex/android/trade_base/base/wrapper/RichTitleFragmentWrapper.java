/*
 * Wraps a fragment's content view in a title bar with a back icon, left text, right text and a
 * right icon, each configurable by setters before or after inflation. beforeCreateView inflates
 * the title layout, applies the stored title, texts, right image and back visibility, and wires
 * the clicks. The left text and back icon finish the host activity, while the right text and icon
 * forward to optional listeners. afterCreateView places the fragment's own view inside the
 * layout's content frame and returns the frame, so it must follow beforeCreateView.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.invest_base.ui.fragments.InvestBaseFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.FragmentBaseWrapper;

public class RichTitleFragmentWrapper extends FragmentBaseWrapper {

	/**
	 * Fragment whose activity is finished by the back icon and the left text.
	 */
	private InvestBaseFragment mFragment;
	private TextView mTvTitle, mTvLeft, mTvRight;
	private ImageView mIvBack, mIvRight;
	private boolean mBackIconVisible = true;
	private View mRootView;
	private String mTitle, mRightText, mLeftText;
	/**
	 * Zero, the int default, means no right image was set, and beforeCreateView then skips it.
	 */
	private int mRightRes;
	private OnClickRightText mOnClickRightTextListener;
	private OnClickRightIcon mOnClickRightIconListener;
	private Context mContext;

	public RichTitleFragmentWrapper(InvestBaseFragment fragment, String title) {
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
		// Example: if setRightImage was never called, mRightRes is 0 and the layout's own image
		// stays; a resource id set earlier is applied.
		if (mRightRes > 0) {
			mIvRight.setImageResource(mRightRes);
		}
		if (mBackIconVisible) {
			mIvBack.setVisibility(View.VISIBLE);
		} else {
			mIvBack.setVisibility(View.GONE);
		}
		mTvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnClickRightTextListener != null) {
					// Passes the right text view itself, which is the clicked view.
					mOnClickRightTextListener.onClick(mTvRight);
				}
			}
		});
		mIvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnClickRightIconListener != null) {
					mOnClickRightIconListener.onClick(mIvRight);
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
		// Throws IllegalArgumentException when the root already has a parent, before the
		// fragment's view is added.
		if (mRootView.getParent() != null) {
			throw new IllegalArgumentException("传入Title装饰者的rootView必须没有父控件！");
		}
		FrameLayout flContent = (FrameLayout) mRootView.findViewById(R.id.fl_content);
		flContent.addView(view);
		return mRootView;
	}

	private void finishActivity() {
		// Does nothing when there is no fragment or the fragment is detached from its activity.
		if ((mFragment != null) && (mFragment.getActivity() != null)) {
			mFragment.getActivity().finish();
		}
	}

	/**
	 * The title setters store nothing, so before inflation they have no effect and the
	 * constructor's title is shown.
	 */
	public void setTitleText(@StringRes int titleRes) {
		if (mTvTitle != null) {
			mTvTitle.setText(titleRes);
		}
	}

	public void setTitleText(String title) {
		// A null title is ignored and the current text stays.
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

	/**
	 * Also stored, so a call made before inflation is applied through beforeCreateView's mRightRes
	 * > 0 check.
	 */
	public void setRightImage(@DrawableRes int res) {
		if (mIvRight != null) {
			mIvRight.setImageResource(res);
		}
		mRightRes = res;
	}

	/**
	 * Before inflation only the flag is stored; beforeCreateView applies it as VISIBLE or GONE.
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

	/**
	 * Null until beforeCreateView has run.
	 */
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

	/**
	 * Listener for taps on the right text; RefreshTitleFragmentWrapper uses it too.
	 */
	public interface OnClickRightText {
		void onClick(View v);
	}

	/**
	 * Listener for taps on the right icon; RefreshTitleFragmentWrapper uses it too, after starting
	 * its loading animation.
	 */
	public interface OnClickRightIcon {
		void onClick(View v);
	}

	/**
	 * Passing null clears the listener, and taps on the icon are then ignored.
	 */
	public void setOnClickRightIcon(OnClickRightIcon onClickRightIcon) {
		mOnClickRightIconListener = onClickRightIcon;
	}

	public void setOnClickRightText(OnClickRightText onClickRightText) {
		mOnClickRightTextListener = onClickRightText;
	}

}
