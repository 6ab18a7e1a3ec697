/*
 * ButterKnife binding for AppWorkingActivity: the constructor looks up each of the ten TextViews
 * in the source view and assigns it to the matching target field, and unbind sets the same fields
 * back to null. The instance holds the target between the two calls, so unbind can succeed only
 * once.
 */
package com.jalvirex.investdtzq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.investdtzq.R;

/**
 * Class: AppWorkingActivity_ViewBinding
 */

public class AppWorkingActivity_ViewBinding<T extends AppWorkingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  protected T target;

  @UiThread
  public AppWorkingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or is not a TextView, so a layout change shows up at bind time rather than as a later
    // null.
    target.mApp_info_name = Utils.findRequiredViewAsType(source, R.id.app_info_name, "field 'mApp_info_name'", TextView.class);
    target.tv_start_timer = Utils.findRequiredViewAsType(source, R.id.tv_start_timer, "field 'tv_start_timer'", TextView.class);
    target.tv_app_function_version = Utils.findRequiredViewAsType(source, R.id.tv_app_function_version, "field 'tv_app_function_version'", TextView.class);
    target.tv_app_function_device_id = Utils.findRequiredViewAsType(source, R.id.tv_app_function_device_id, "field 'tv_app_function_device_id'", TextView.class);
    target.tv_app_function_device_ip = Utils.findRequiredViewAsType(source, R.id.tv_app_function_device_ip, "field 'tv_app_function_device_ip'", TextView.class);
    target.tv_app_function_push_token = Utils.findRequiredViewAsType(source, R.id.tv_app_function_push_token, "field 'tv_app_function_push_token'", TextView.class);
    target.tv_app_function_device_type = Utils.findRequiredViewAsType(source, R.id.tv_app_function_device_type, "field 'tv_app_function_device_type'", TextView.class);
    target.tv_app_function_type = Utils.findRequiredViewAsType(source, R.id.tv_app_function_type, "field 'tv_app_function_type'", TextView.class);
    target.tv_app_function_network_environment = Utils.findRequiredViewAsType(source, R.id.tv_app_function_network_environment, "field 'tv_app_function_network_environment'", TextView.class);
    target.tv_app_function_network_type = Utils.findRequiredViewAsType(source, R.id.tv_app_function_network_type, "field 'tv_app_function_network_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mApp_info_name = null;
    target.tv_start_timer = null;
    target.tv_app_function_version = null;
    target.tv_app_function_device_id = null;
    target.tv_app_function_device_ip = null;
    target.tv_app_function_push_token = null;
    target.tv_app_function_device_type = null;
    target.tv_app_function_type = null;
    target.tv_app_function_network_environment = null;
    target.tv_app_function_network_type = null;

    // Dropping the target reference both releases the activity and arms the guard above.
    this.target = null;
  }
}
