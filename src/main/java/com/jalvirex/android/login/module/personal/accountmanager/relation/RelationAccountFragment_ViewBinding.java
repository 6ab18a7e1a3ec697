/*
 * Binds the fragment's views and click handlers to its layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. For four of them it also attaches a
 * debouncing listener that calls the matching fragment method. The clickable views are kept here
 * so unbind can remove their listeners and clear every reference, and unbind may run only once per
 * binding.
 */
package com.jalvirex.android.login.module.personal.accountmanager.relation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class RelationAccountFragment_ViewBinding<T extends RelationAccountFragment> implements Unbinder {
  protected T target;

  /**
   * These fields keep the four clickable views so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131493027;

  private View view2131493221;

  private View view2131493051;

  private View view2131493200;

  @UiThread
  public RelationAccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every bound view must exist
    // in the inflated layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131493027 = view;
    // The debouncing listener drops a repeat click that comes before its posted reset, which keeps
    // a double tap from, for example, finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'mTvHistory' and method 'onMTvHistoryClicked'");
    target.mTvHistory = Utils.castView(view, R.id.tv_history, "field 'mTvHistory'", TextView.class);
    view2131493221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvHistoryClicked();
      }
    });
    // Views without click handlers are looked up and cast in one step, and no reference to them is
    // kept here.
    target.mClTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'mIvTip' and method 'onMIvTipClicked'");
    target.mIvTip = Utils.castView(view, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
    view2131493051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvTipClicked();
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onMTvAddClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    view2131493200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already nulled and throws, so the fragment must unbind once per
    // created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvHistory = null;
    target.mClTitle = null;
    target.mTvTip = null;
    target.mIvTip = null;
    target.mRecy = null;
    target.mLine1 = null;
    target.mTvAdd = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131493027.setOnClickListener(null);
    view2131493027 = null;
    view2131493221.setOnClickListener(null);
    view2131493221 = null;
    view2131493051.setOnClickListener(null);
    view2131493051 = null;
    view2131493200.setOnClickListener(null);
    view2131493200 = null;

    // Clearing target marks this binding as used up for the check above.
    this.target = null;
  }
}
