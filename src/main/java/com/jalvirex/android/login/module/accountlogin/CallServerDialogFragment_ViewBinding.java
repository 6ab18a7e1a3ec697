/*
 * Connects CallServerDialogFragment's cancel and confirm TextViews to its fields and click
 * methods. The constructor looks up each required view in the inflated layout, stores it in the
 * target's field and in a local field, and attaches a debounced listener that forwards the click
 * to the target. unbind reverses all of this and can run only once per binding.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class CallServerDialogFragment_ViewBinding<T extends CallServerDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listener from the cancel view; view2131493205 does the
     * same for the confirm view.
     */
    private View view2131493201;
    private View view2131493205;

    @UiThread
    public CallServerDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this field and method description if tv_cancel is absent
        // from the layout, so the layout must contain both ids.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onMTvCancelClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view2131493201 = view;
        // A DebouncingOnClickListener drops a rapid repeat tap instead of calling
        // onMTvCancelClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onMTvConfirmClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view2131493205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvConfirmClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCancel = null;
        target.mTvConfirm = null;

        view2131493201.setOnClickListener(null);
        view2131493201 = null;
        view2131493205.setOnClickListener(null);
        view2131493205 = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
