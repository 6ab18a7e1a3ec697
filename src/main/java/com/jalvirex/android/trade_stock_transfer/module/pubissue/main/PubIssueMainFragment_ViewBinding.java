/*
 * Binds the views of a PubIssueMainFragment layout into the fragment's fields and wires the close
 * icon to closeTips, then undoes all of it in unbind. The constructor looks each id up in the
 * given source view and throws if a required view is missing. unbind clears the same fields,
 * removes the click listener and drops the target, so calling it a second time fails.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class PubIssueMainFragment_ViewBinding<T extends PubIssueMainFragment> implements Unbinder {
	protected T target;

	private View ivCloseView;

	@UiThread
	public PubIssueMainFragment_ViewBinding(final T target, View source) {
		this.target = target;

		target.mTlOfferingMain = Utils.findRequiredViewAsType(source, R.id.tl_offering_main, "field 'mTlOfferingMain'",
				TabLayout.class);
		target.mVpMultiOfferingMain = Utils.findRequiredViewAsType(source, R.id.vp_offering_main,
				"field 'mVpMultiOfferingMain'", ViewPager.class);
		target.mRcvTopIndcator = Utils.findRequiredViewAsType(source, R.id.rcv_new_stock_bond_top,
				"field 'mRcvTopIndcator'", RecyclerView.class);
		target.mIvTopMore = Utils.findRequiredViewAsType(source, R.id.iv_new_stock_bond_top_more,
				"field 'mIvTopMore'", ImageView.class);
		target.mViewTip = Utils.findRequiredView(source, R.id.rl_ns_top_tip, "field 'mViewTip'");
		View view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeTips'");
		// The close view is kept in a field so unbind can later remove the listener set on it.
		ivCloseView = view;
		// ButterKnife's debouncing listener ignores a click that arrives before the previous one
		// has been handled, so rapid taps reach closeTips only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.closeTips();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind has already run, so calling it twice is treated as an error.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mTlOfferingMain = null;
		target.mVpMultiOfferingMain = null;
		target.mRcvTopIndcator = null;
		target.mIvTopMore = null;
		target.mViewTip = null;

		ivCloseView.setOnClickListener(null);
		ivCloseView = null;
		this.target = null;
	}
}
