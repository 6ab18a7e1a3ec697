/*
 * Binds the fragment's two view fields and three click handlers from the inflated layout, and
 * undoes all of it in unbind. Each click goes through a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. The three view references are kept only so unbind can clear their
 * listeners.
 */
package com.jalvirex.android.login.module.onekeyregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class OneKeyRegisterFragment_ViewBinding<T extends OneKeyRegisterFragment> implements Unbinder {
    protected T target;

    private View view2131492917;
    private View view2131493026;
    private View view2131493027;

    @UiThread
    public OneKeyRegisterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.btn_onekeyregister, "field 'mOneKeyRegister' and method 'onBtnRegisterClicked'");
        // castView throws if the found view is not a Button.
        target.mOneKeyRegister = Utils.castView(view, R.id.btn_onekeyregister, "field 'mOneKeyRegister'", Button.class);
        view2131492917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRegisterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_active, "field 'mActiveBtn' and method 'onActiveClicked'");
        target.mActiveBtn = Utils.castView(view, R.id.iv_active, "field 'mActiveBtn'", TextView.class);
        view2131493026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActiveClicked();
            }
        });
        // The back view has no field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnBackClicked'");
        view2131493027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBackClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws. The fragment calls unbind once, in onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mOneKeyRegister = null;
        target.mActiveBtn = null;

        // Clearing each listener drops the anonymous listener's reference to target, so the views
        // no longer hold the fragment.
        view2131492917.setOnClickListener(null);
        view2131492917 = null;
        view2131493026.setOnClickListener(null);
        view2131493026 = null;
        view2131493027.setOnClickListener(null);
        view2131493027 = null;

        this.target = null;
    }
}
