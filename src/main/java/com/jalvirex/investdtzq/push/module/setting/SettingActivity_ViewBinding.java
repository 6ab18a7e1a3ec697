/*
 * Wires SettingActivity's refresh layout, list and header text to their views by id, and routes
 * the logout button's clicks to logout. unbind nulls those fields and detaches the click listener,
 * and it may be called only once.
 */
package com.jalvirex.investdtzq.push.module.setting;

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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps a reference to the logout button so unbind can remove its click listener.
   */
  private View view2131296581;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_topic_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLvTopicList = Utils.findRequiredViewAsType(source, R.id.lv_topic_list, "field 'mLvTopicList'", ListView.class);
    target.tv_message_setting = Utils.findRequiredViewAsType(source, R.id.tv_message_setting, "field 'tv_message_setting'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view2131296581 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap leads to
    // one logout call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mLvTopicList = null;
    target.tv_message_setting = null;

    // Clearing the listener stops the button from calling into the activity after the bindings are
    // released.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;

    this.target = null;
  }
}
