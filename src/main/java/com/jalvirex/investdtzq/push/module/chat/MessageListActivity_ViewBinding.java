/*
 * Binds the message-list activity's pull-to-refresh list into its mRefreshLayout field when
 * constructed and clears that field on unbind. The binding keeps the target until unbind, so
 * unbind can succeed only once.
 */
package com.jalvirex.investdtzq.push.module.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.investdtzq.R;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rlv_push_message_list, "field 'mRefreshLayout'", PullToRefreshListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;

    this.target = null;
  }
}
