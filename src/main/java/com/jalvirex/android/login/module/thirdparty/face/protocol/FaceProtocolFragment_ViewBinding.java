/*
 * Wires FaceProtocolFragment to its inflated layout. The constructor looks up four required views,
 * assigns them to the fragment's fields, and routes clicks on the back icon, the open button and
 * the agreement text to the fragment's handlers. unbind reverses this by clearing the fields and
 * the listeners.
 */
package com.jalvirex.android.login.module.thirdparty.face.protocol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class FaceProtocolFragment_ViewBinding<T extends FaceProtocolFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so that unbind can detach its listener; the other two view fields
   * serve the same purpose.
   */
  private View view2131493027;

  private View view2131492918;

  private View view2131493235;

  @UiThread
  public FaceProtocolFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131493027 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, so rapid taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onMBtnOpenClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    view2131492918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnOpenClicked();
      }
    });
    // The checkbox has no click binding here; its change listener is set by the fragment, so no
    // view reference is kept for it.
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onMTvProtocolClicked'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    view2131493235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvProtocolClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mBtnOpen = null;
    target.mCbProtocol = null;
    target.mTvProtocol = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment after unbind.
    view2131493027.setOnClickListener(null);
    view2131493027 = null;
    view2131492918.setOnClickListener(null);
    view2131492918 = null;
    view2131493235.setOnClickListener(null);
    view2131493235 = null;

    this.target = null;
  }
}
