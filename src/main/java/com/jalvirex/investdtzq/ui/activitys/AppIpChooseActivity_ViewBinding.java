/*
 * Connects four views of AppIpChooseActivity's layout to its click methods, and disconnects them
 * again. The constructor finds each view by id under the source view, keeps a reference to it and
 * sets a debouncing listener that calls the matching activity method. unbind clears each listener,
 * each reference and the target, so a second call throws IllegalStateException.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.investdtzq.R;

public class AppIpChooseActivity_ViewBinding<T extends AppIpChooseActivity> implements Unbinder {
  protected T target;

  private View view2131298512;

  private View view2131300802;

  private View view2131298201;

  private View view2131296561;

  @UiThread
  public AppIpChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string describes the binding for the error that is raised when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.ll_ip_station_val, "method 'onClickShowIpSpeed'");
    view2131298512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowIpSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "method 'onClickSpeed'");
    view2131300802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ip_station_choose, "method 'onClickConnection'");
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is null only after an earlier unbind, which makes unbinding twice an error.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener drops the anonymous listener's hold on the activity before the
    // references are cleared.
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131300802.setOnClickListener(null);
    view2131300802 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;

    this.target = null;
  }
}
