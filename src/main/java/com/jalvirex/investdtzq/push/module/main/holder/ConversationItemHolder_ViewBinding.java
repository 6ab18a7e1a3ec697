/*
 * Connects ConversationItemHolder's five view fields to their views by id and clears them again on
 * unbind. The constructor must be given a view that contains every one of these ids, and unbind
 * may be called only once.
 */
package com.jalvirex.investdtzq.push.module.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.investdtzq.R;

public class ConversationItemHolder_ViewBinding<T extends ConversationItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws instead of
    // leaving the field null.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mHeadView'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMessage'", TextView.class);
    target.mTvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_number, "field 'mTvUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, which keeps a released binding
    // from being used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvName = null;
    target.mTime = null;
    target.mTvMessage = null;
    target.mTvUnread = null;

    this.target = null;
  }
}
