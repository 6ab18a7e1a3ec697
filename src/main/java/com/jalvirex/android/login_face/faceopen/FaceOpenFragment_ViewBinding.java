/*
 * Links FaceOpenFragment's eight annotated view fields and five click handlers to its inflated
 * layout, and undoes the link on unbind. The constructor finds each required view by id and casts
 * it into the fragment. The back, confirm, again, login-now and re-entry views also get a
 * debouncing listener and are kept in fields so unbind can clear them. The picture and both hint
 * views are only assigned. unbind must run once, after which the fragment's view fields stay null
 * until a new binding is made.
 */
package com.jalvirex.android.login_face.faceopen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login_face.R;

public class FaceOpenFragment_ViewBinding<T extends FaceOpenFragment> implements Unbinder {
  /**
   * Cleared to null by unbind, which also serves as the marker that the bindings are gone.
   */
  protected T target;

  private View view2131493035;

  private View view2131492914;

  private View view2131492912;

  private View view2131493241;

  private View view2131492920;

  @UiThread
  public FaceOpenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The text names the field and
    // handler for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131493035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    // Display-only views need just a typed lookup, with no listener or stored reference.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvMainHint = Utils.findRequiredViewAsType(source, R.id.tv_main_hint, "field 'mTvMainHint'", TextView.class);
    target.mTvSecondaryHint = Utils.findRequiredViewAsType(source, R.id.tv_secondary_hint, "field 'mTvSecondaryHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onMBtnConfirmClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131492914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'mBtnAgain' and method 'onMBtnAgainClicked'");
    target.mBtnAgain = Utils.castView(view, R.id.btn_again, "field 'mBtnAgain'", Button.class);
    view2131492912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnAgainClicked();
      }
    });
    // Login-now is a TextView, not a Button, so the cast uses TextView.class.
    view = Utils.findRequiredView(source, R.id.tv_login_now, "field 'mTvLoginNow' and method 'onMTvLoginNowClicked'");
    target.mTvLoginNow = Utils.castView(view, R.id.tv_login_now, "field 'mTvLoginNow'", TextView.class);
    view2131493241 = view;
    // Like the other listeners, this one drops a repeat click that arrives before it re-enables,
    // so one tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLoginNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reentry, "field 'mBtnReEntry' and method 'onMBtnReEntryClicked'");
    target.mBtnReEntry = Utils.castView(view, R.id.btn_reentry, "field 'mBtnReEntry'", Button.class);
    view2131492920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnReEntryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing twice. FaceOpenFragment calls it once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvPic = null;
    target.mTvMainHint = null;
    target.mTvSecondaryHint = null;
    target.mBtnConfirm = null;
    target.mBtnAgain = null;
    target.mTvLoginNow = null;
    target.mBtnReEntry = null;

    // Listeners are detached through the stored views, since the fragment's fields are already
    // null at this point.
    view2131493035.setOnClickListener(null);
    view2131493035 = null;
    view2131492914.setOnClickListener(null);
    view2131492914 = null;
    view2131492912.setOnClickListener(null);
    view2131492912 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
    view2131492920.setOnClickListener(null);
    view2131492920 = null;

    // Dropping the target last lets the null check above detect any later call.
    this.target = null;
  }
}
