/*
 * Connects the fragment's three views to its fields and click handlers. For each view, the
 * constructor finds the required id in the inflated root, casts it into the matching fragment
 * field and keeps it in a private field. It then sets a DebouncingOnClickListener that calls the
 * fragment's handler. unbind reverses all of this and can succeed only once per binding.
 */
package com.jalvirex.android.login.module.thirdparty.fingerprint.protocol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class FingerprintProtocolFragment_ViewBinding<T extends FingerprintProtocolFragment>
    implements Unbinder {
    protected T target;

    private View view2131493027;

    private View view2131492918;

    private View view2131493235;

    @UiThread
    public FingerprintProtocolFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onMIvBackClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Kept so unbind can remove the listener from this exact view later.
        view2131493027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onMBtnOpenClicked'");
        target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
        view2131492918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnOpenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onMTvProtocolClicked'");
        target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
        view2131493235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvProtocolClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBack = null;
        target.mBtnOpen = null;
        target.mTvProtocol = null;

        // Clearing each listener drops the anonymous listener's reference to the fragment held by
        // the view.
        view2131493027.setOnClickListener(null);
        view2131493027 = null;
        view2131492918.setOnClickListener(null);
        view2131492918 = null;
        view2131493235.setOnClickListener(null);
        view2131493235 = null;

        this.target = null;
    }
}
