/*
 * Connects FaceFailedFragment's annotated fields and click handlers to views in its inflated
 * layout, and later undoes that link. The constructor looks up each view by resource id and casts
 * it into the fragment's field. For the three clickable views it also keeps a reference, so unbind
 * can detach their listeners; the failure-reason text view is only assigned. unbind must come
 * after construction and may run only once.
 */
package com.jalvirex.android.login_face.facefailed;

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

public class FaceFailedFragment_ViewBinding<T extends FaceFailedFragment> implements Unbinder {
  protected T target;

  private View view2131493035;

  private View view2131492912;

  private View view2131492926;

  @UiThread
  public FaceFailedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131493035 = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a fast
    // double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvBackClicked();
      }
    });
    target.mTvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'mTvFailedReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'mBtnAgain' and method 'onMBtnAgainClicked'");
    target.mBtnAgain = Utils.castView(view, R.id.btn_again, "field 'mBtnAgain'", Button.class);
    view2131492912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onMBtnStopClicked'");
    target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", Button.class);
    view2131492926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMBtnStopClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here makes a second call fail loudly
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvFailedReason = null;
    target.mBtnAgain = null;
    target.mBtnStop = null;

    // Listeners are removed through the stored views because the fragment's fields were nulled
    // just above.
    view2131493035.setOnClickListener(null);
    view2131493035 = null;
    view2131492912.setOnClickListener(null);
    view2131492912 = null;
    view2131492926.setOnClickListener(null);
    view2131492926 = null;

    this.target = null;
  }
}
