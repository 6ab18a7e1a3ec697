/*
 * Binds CustomToolBarImpl's four view fields. The constructor finds each required child of source
 * by id and type, and unbind sets those fields and the stored target back to null.
 */
package com.jalvirex.investdtzq.push.core.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.investdtzq.R;

public class CustomToolBarImpl_ViewBinding<T extends CustomToolBarImpl> implements Unbinder {
  protected T target;

  @UiThread
  public CustomToolBarImpl_ViewBinding(T target, View source) {
    this.target = target;
    // Throws, with a message naming the field, if the id is missing or the view has another type.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mSubtitleTextView'", TextView.class);
    target.mLeftMenuList = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left_menu, "field 'mLeftMenuList'", LinearLayout.class);
    target.mRightMenuList = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right_menu, "field 'mRightMenuList'", LinearLayout.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mLeftMenuList = null;
    target.mRightMenuList = null;

    this.target = null;
  }
}
