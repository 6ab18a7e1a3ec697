/*
 * Binds the fragment's annotated fields to views in the inflated layout and wires three click
 * handlers; ButterKnife.bind in the fragment uses this for the binding. The constructor fills
 * every field from the source view and fails if a required view is missing or has the wrong type.
 * unbind undoes this by nulling the fields and removing the listeners, and it can run only once.
 */
package com.jalvirex.android.login.module.personal.accountmanager.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class HistoryAccountFragment_ViewBinding<T extends HistoryAccountFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener; the same holds for the two view fields below.
   */
  private View ivBackView;

  private View tvEditView;

  private View tvDeleteView;

  @UiThread
  public HistoryAccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one is
    // accepted, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onMTvEditClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvEditClicked();
      }
    });
    target.mClTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onMTvDeleteClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvDeleteClicked();
      }
    });
    target.mClEdit = Utils.findRequiredViewAsType(source, R.id.cl_edit, "field 'mClEdit'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvEdit = null;
    target.mClTitle = null;
    target.mTvTip = null;
    target.mRecy = null;
    target.mCbAll = null;
    target.mTvDelete = null;
    target.mClEdit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    this.target = null;
  }
}
