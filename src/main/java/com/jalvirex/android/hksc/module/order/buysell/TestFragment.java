/*
 * Builds a fragment whose view is an empty full-size FrameLayout that is returned at once. The
 * real layout is inflated on a ThreadManager worker and added to the container later through a
 * handler post. The four base-class hooks are empty, so all the work happens in
 * createRabbetFragmentView. The three log tags mark when the container is returned, when the
 * activity is created and when the child is finally added.
 */
package com.jalvirex.android.hksc.module.order.buysell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.util.Log4Trade;

public class TestFragment extends TradeBaseFragment {

	private FrameLayout mFrameLayout;

	@Override protected void initData() {

	}

	@Override protected void setListeners() {

	}

	@Override protected void findViews(View view) {

	}

	@Override protected void initViews() {

	}

	@Override protected View createRabbetFragmentView(final LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable
			Bundle bundle) {
		// The container has to exist and be returned synchronously because the inflated child only
		// arrives later, so it starts with no children.
		mFrameLayout = new FrameLayout(layoutInflater.getContext());
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mFrameLayout.setLayoutParams(layoutParams);
		// Inflate the layout off the main thread, then attach it on the main thread
		ThreadManager.getInstance().submit(new Runnable() {
			@Override public void run() {
				// With a null parent, the layout root's own layout_ attributes are not applied,
				// and addView gives the child the FrameLayout's default params.
				final View view = layoutInflater.inflate(R.layout.fragment_hksc_test, null, false);
				JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
					@Override public void run() {
						mFrameLayout.addView(view);
						Log4Trade.d("hksc_test_addView_finish");
					}
				});
			}
		});
		// This runs without waiting for the worker, so it can be logged before
		// hksc_test_addView_finish.
		Log4Trade.d("hksc_test_returnView");
		return mFrameLayout;
	}

	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log4Trade.d("hksc_test_finish");
	}
}
