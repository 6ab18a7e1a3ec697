/*
 * Wires the views of a ContractExtensionNewFragment to its fields and click handlers, and undoes
 * that wiring on unbind. The constructor looks up each view by resource id in the given root view
 * and assigns it to the target's fields. The submit and select-all views also get click listeners
 * that call submitContract and setAllCheckBoxClick. Those two views are also kept in this object,
 * so unbind can detach their listeners before it nulls every field and the target.
 */
package com.jalvirex.android.trade_credit.module.order.contractextension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class ContractExtensionNewFragment_ViewBinding<T extends ContractExtensionNewFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Submit view, kept only so unbind can remove its click listener. It is nulled together with
   * that listener.
   */
  private View view2131493478;

  /**
   * Select-all view, kept for the same reason as the submit view above.
   */
  private View view2131492918;

  @UiThread
  public ContractExtensionNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has a different
    // type. The quoted text names the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_select_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitView' and method 'submitContract'");
    target.mSubmitView = Utils.castView(view, R.id.submit_button, "field 'mSubmitView'", RelativeLayout.class);
    view2131493478 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // does not run submitContract twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitContract();
      }
    });
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.lin_not_data_set, "field 'mNoDataView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_select_button, "field 'mAllSelectView' and method 'setAllCheckBoxClick'");
    target.mAllSelectView = Utils.castView(view, R.id.all_select_button, "field 'mAllSelectView'", RelativeLayout.class);
    view2131492918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAllCheckBoxClick();
      }
    });
    target.mAllCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'mAllCheckBox'", CheckBox.class);
    target.mAllSelectText = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'mAllSelectText'", TextView.class);
    target.mTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mSubmitView = null;
    target.mNoDataView = null;
    target.mAllSelectView = null;
    target.mAllCheckBox = null;
    target.mAllSelectText = null;
    target.mTipText = null;

    // The listeners are removed before the views are released, so the views no longer hold
    // listeners that reference the fragment.
    view2131493478.setOnClickListener(null);
    view2131493478 = null;
    view2131492918.setOnClickListener(null);
    view2131492918 = null;

    this.target = null;
  }
}
