/*
 * Shows the stock-transfer position list beneath a header built from a two-page assets pager, a
 * row of page dots and an inflated column header. newInstance wires in the list adapter and
 * presenter before the fragment is attached. The presenter's polling starts through query() when
 * the fragment becomes visible or a refresh is requested, and stops through hangupPosition() on
 * pause or when the fragment is hidden. Selecting a pager page recolours the dots so the current
 * page's dot is dark and the others light.
 */
package com.jalvirex.android.trade_stock_transfer.module.position;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.module.position.CreditPositionFragmentAdapter;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;
import com.jalvirex.android.trade_stock_transfer.module.multi.StockTransferMainFragment;
import com.jalvirex.android.trade_stock_transfer.module.position.assets.STAssetsFragment;

import java.util.ArrayList;

public class STPositionFragment extends TradeQueryFragment<STPositionBean, STPositionContract.IPresenter> implements STPositionContract.IView {
	private ViewPager    mViewPager;
	private LinearLayout mIndicatorContainer;
	private View[] mIndicators;
	private CreditPositionFragmentAdapter             mViewPagerAdapter;
	private STAssetsFragment assetsFragmentOne;
	private STAssetsFragment assetsFragmentTwo;

	/**
	 * Adapter and presenter are set here on the new instance, so they already exist when
	 * onCreateListView and the visibility callbacks use them; the title travels in the arguments
	 * under the key "title".
	 */
	public static STPositionFragment newInstance(String title) {
		STPositionFragment fragment = new STPositionFragment();
		Bundle             bundle   = new Bundle();
		bundle.putString("title", title);
		fragment.setArguments(bundle);
		fragment.setBuilder();
		fragment.setAdapter(new STPositionListAdapter(JalvirexInitializer.getInstance().getContext()));
		fragment.setPresenter(new STPositionPresenter());

		return fragment;
	}

	@SuppressLint("ResourceType")
	@Override
	protected void onCreateListView(LayoutInflater inflater, View rootView, Bundle savedInstanceState) {
		// The base setup runs before any header view is added.
		super.onCreateListView(inflater, rootView, savedInstanceState);

		// 新建资产ViewPager
		mViewPager = new ViewPager(_mActivity);
		// Pager height is fixed at 180dp with a 1dp top margin, converted to pixels for the
		// current screen.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(_mActivity, 180));
		lp.setMargins(0, (int) ScreenUtil.dpToPx(_mActivity, 1), 0, 0);
		// With two pages, a limit of 2 keeps both asset fragments alive instead of recreating them
		// on swipe.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setLayoutParams(lp);
		// A ViewPager that hosts fragments needs a view id; this one is a literal set in code,
		// which is why the ResourceType lint check is suppressed.
		mViewPager.setId(1111);
		addTradeHeadView(mViewPager);

		// 新建指示点布局
		mIndicatorContainer = new LinearLayout(_mActivity);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(_mActivity, 16));
		mIndicatorContainer.setLayoutParams(lp2);
		mIndicatorContainer.setBackgroundResource(R.color.trade_white);
		mIndicatorContainer.setGravity(Gravity.CENTER);
		addTradeHeadView(mIndicatorContainer);

		View headView = LayoutInflater.from(_mActivity).inflate(R.layout.st_entrust_position_header, null, false);
		ViewGroup.LayoutParams headViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headView.setLayoutParams(headViewLayoutParams);
		addTradeHeadListView(headView);

		// Must run last, because it fills the pager and dot container created above.
		initViewPage();

	}


	@Override
	protected boolean getNestedScrollingEnabled() {
		return true;
	}

	/**
	 * Builds the two asset pages, keeps references to them for refreshPosition, and links page
	 * selection to the dot colours.
	 */
	private void initViewPage(){
		ArrayList<Fragment> mFragments = new ArrayList<>();

		assetsFragmentOne=STAssetsFragment.newFragment("0");
		assetsFragmentTwo=STAssetsFragment.newFragment("1");


		mFragments.add(assetsFragmentOne);
		mFragments.add(assetsFragmentTwo);
		// The child fragment manager ties the pages' lifecycle to this fragment rather than to the
		// activity.
		mViewPagerAdapter = new CreditPositionFragmentAdapter(getChildFragmentManager(), mFragments);
		mViewPager.setAdapter(mViewPagerAdapter);
		// Dots are built after the adapter is assigned, because their count comes from its
		// getCount().
		setIndicator();
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				setPositionCurrentItem(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	// 配置viewPager的指示点
	private void setIndicator() {
		// One 20x20 px dot per page with 10 px side margins; dot 0 starts dark to match the
		// pager's first page.
		mIndicators=new View[mViewPagerAdapter.getCount()];
		for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(20,20);
			params.setMargins(10,0,10,0);
			TextView view=new TextView(_mActivity);
			view.setGravity(Gravity.CENTER);
			view.setLayoutParams(params);
			mIndicators[i]=view;
			if(i==0){
				mIndicators[i].setBackgroundResource(R.drawable.tc_shape_radio_dark);
			}else{
				mIndicators[i].setBackgroundResource(R.drawable.tc_shape_radio_light);
			}
			mIndicatorContainer.addView(mIndicators[i]);
		}
	}
	/**
	 * For example, selecting page 1 of 2 makes dot 1 dark and dot 0 light.
	 */
	private void setPositionCurrentItem(int position) {
		for(int i=0;i<mViewPagerAdapter.getCount();i++){
			if(position==i){
				mIndicators[position].setBackgroundResource(R.drawable.tc_shape_radio_dark);
			}
			if(position !=i){
				mIndicators[i].setBackgroundResource(R.drawable.tc_shape_radio_light);
			}
		}
	}

	@Override
	public void showToast(String message) {
		Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void refreshPosition() {
		// Restarts polling and calls onResume directly on both asset pages; nothing happens when
		// no presenter is set.
		if (mPresenter != null) {
			mPresenter.query();
			assetsFragmentOne.onResume();
			assetsFragmentTwo.onResume();
		}
	}

	@Override
	public void stopRefreshIcon() {
		// The call is passed on only when the parent is a StockTransferMainFragment and is ignored
		// under any other parent.
		Fragment fragment = getParentFragment();

		if (fragment != null && fragment instanceof StockTransferMainFragment) {
			StockTransferMainFragment parentFrag = (StockTransferMainFragment) fragment;

			parentFrag.stopRefreshIcon();
		}
	}

	@Override
	public void onPause() {
		super.onPause();;
		// Stops the interval query so no position requests run while the fragment is paused.
		if (mPresenter != null) {
			mPresenter.hangupPosition();
		}
	}


	@Override
	protected void onFragmentUnVisible() {
		super.onFragmentUnVisible();
		// Hidden fragments stop polling too; onFragmentVisible restarts it through query(), which
		// disposes any earlier timer first.
		if (mPresenter != null) {
			mPresenter.hangupPosition();
		}
	}

	@Override
	protected void onFragmentVisible() {
		super.onFragmentVisible();
		if (mPresenter != null) {
			mPresenter.query();
		}
	}
}
