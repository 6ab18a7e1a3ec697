/*
 * Binds IMMainActivity's view fields and its network hint click by resource id, and clears them in
 * unbind. Each required lookup throws if the id is missing from the source view or has the wrong
 * type. unbind nulls the same fields, removes the click listener and can succeed only once.
 */
package com.jalvirex.investdtzq.push.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.investdtzq.R;

public class IMMainActivity_ViewBinding<T extends IMMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View netHintView;

  @UiThread
  public IMMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_conversation_list, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mLvConversationList = Utils.findRequiredViewAsType(source, R.id.lv_conversation_list, "field 'mLvConversationList'", ListView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_net_alert, "field 'mTvNetHint' and method 'onNetHintClick'");
    target.mTvNetHint = Utils.castView(view, R.id.tv_net_alert, "field 'mTvNetHint'", TextView.class);
    netHintView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the click on to
    // onNetHintClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetHintClick(p0);
      }
    });
    target.mNothingView = Utils.findRequiredViewAsType(source, R.id.tv_main_noting, "field 'mNothingView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mLvConversationList = null;
    target.mTvNetHint = null;
    target.mNothingView = null;

    // Removing the listener releases its captured reference to the activity.
    netHintView.setOnClickListener(null);
    netHintView = null;

    this.target = null;
  }
}
