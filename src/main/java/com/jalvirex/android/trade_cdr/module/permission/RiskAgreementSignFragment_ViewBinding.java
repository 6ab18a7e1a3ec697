/*
 * Binds three views of the risk agreement layout into the fragment's fields and wires the submit
 * button to onViewClicked, then undoes all of it in unbind. Every lookup is a required one, so the
 * constructor throws if any view is missing or of the wrong type. unbind must run only once; a
 * second call throws.
 */
package com.jalvirex.android.trade_cdr.module.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

/**
 * ButterKnife binding for RiskAgreementSignFragment: the agreement text, the consent checkbox and
 * the submit button, whose click calls onViewClicked.
 */
public class RiskAgreementSignFragment_ViewBinding<T extends RiskAgreementSignFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view after the fragment's fields
   * are cleared.
   */
  private View viewSubmit;

  @UiThread
  public RiskAgreementSignFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvAgreementContent = Utils.findRequiredViewAsType(source, R.id.tv_agreement_content, "field 'mTvAgreementContent'", TextView.class);
    // The description string serves only the error message thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until the current one is processed, so fast
    // repeated taps do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAgreementContent = null;
    target.mBtnSubmit = null;
    target.mCbAgreement = null;

    // The listener captures the fragment, so removing it stops the button from keeping the
    // fragment alive.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
