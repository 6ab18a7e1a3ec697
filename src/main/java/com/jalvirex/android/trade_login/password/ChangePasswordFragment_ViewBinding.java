/*
 * Wires ChangePasswordFragment's views to its fields and its click handler when a binding is
 * created, and undoes that wiring in unbind. The constructor must run after the layout exists, and
 * unbind must run before the views are thrown away. Any required view that is missing makes
 * construction fail at once.
 */
package com.jalvirex.android.trade_login.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

/**
 * Binds the views of ChangePasswordFragment's layout into its fields, and the five clickable views
 * to onViewClicked, as ButterKnife.bind looks up by name. unbind() undoes this and may run only once.
 */
public class ChangePasswordFragment_ViewBinding<T extends ChangePasswordFragment> implements Unbinder {

    /**
     * Also marks the state: non-null while bound and null after unbind, which is how a second
     * unbind is caught.
     */
    protected T target;

    /**
     * Kept so unbind can detach the very listener set here from the same five views.
     */
    private View[] clickViews;

    @UiThread
    public ChangePasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the quoted text names the field in that error.
        target.mTvPasswordType = Utils.findRequiredViewAsType(source, R.id.tv_password_type, "field 'mTvPasswordType'", TextView.class);
        target.mEdtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'mEdtOldPassword'", EditText.class);
        target.mEdtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'mEdtNewPassword'", EditText.class);
        target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'mEdtConfirmPassword'", EditText.class);
        target.mIvEyeOld = Utils.findRequiredViewAsType(source, R.id.iv_eye_old, "field 'mIvEyeOld'", ImageView.class);
        target.mIvEyeNew = Utils.findRequiredViewAsType(source, R.id.iv_eye_new, "field 'mIvEyeNew'", ImageView.class);
        target.mIvEyeConfirm = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm, "field 'mIvEyeConfirm'", ImageView.class);

        // A single debouncing listener serves all five views, so after one click it ignores
        // further clicks until its re-enable runs on the main thread, and a quick double tap calls
        // onViewClicked once.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so one handler can tell the five sources apart.
                target.onViewClicked(p0);
            }
        };
        // tv_password_type is both a bound field and a click source, so it is looked up a second
        // time here for the click wiring.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.tv_password_type, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.iv_eye_old, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.iv_eye_new, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.iv_eye_confirm, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'")
        };
        for (View view : clickViews) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of running again silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvPasswordType = null;
        target.mEdtOldPassword = null;
        target.mEdtNewPassword = null;
        target.mEdtConfirmPassword = null;
        target.mIvEyeOld = null;
        target.mIvEyeNew = null;
        target.mIvEyeConfirm = null;

        // Listeners are removed before the array is dropped, so the views stop referring to a
        // listener that holds the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        // Cleared last, after every field and listener has been released.
        this.target = null;
    }
}
