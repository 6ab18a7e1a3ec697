/*
 * Connects FaceLoginSettingFragment's view fields to the views of the inflated layout and routes
 * back-button clicks to onViewClicked. The constructor looks up each view by id and casts it to
 * the field's type. unbind later nulls those fields and removes the click listener, and it may run
 * only once.
 */
package com.jalvirex.android.login.module.thirdparty.face.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.login.R;

public class FaceLoginSettingFragment_ViewBinding<T extends FaceLoginSettingFragment> implements Unbinder {
    protected T target;

    private View ivBackView;

    @UiThread
    public FaceLoginSettingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Kept so that unbind can remove the click listener.
        ivBackView = view;
        // The debouncing listener ignores extra clicks that arrive right after an accepted one.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTvClientName'",
                TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView
                .class);
        target.mSwitchFingerprint = Utils.findRequiredViewAsType(source, R.id.switch_fingerprint,
                "field 'mSwitchFingerprint'", Switch.class);
        target.mTvFingerprintSwitchStatus = Utils.findRequiredViewAsType(source, R.id
                .tv_fingerprint_switch_status, "field 'mTvFingerprintSwitchStatus'", TextView.class);


        target.mSwitchFace = Utils.findRequiredViewAsType(source, R.id.switch_face, "field 'mSwitchFace'", Switch
                .class);
        target.mTvFaceSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_face_switch_status,
                "field 'mTvFaceSwitchStatus'", TextView.class);

        target.mSwitchStrong = Utils.findRequiredViewAsType(source, R.id.switch_strong, "field 'mSwitchStrong'",
                Switch.class);
        target.mTvStrongSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_strong_switch_status,
                "field 'mTvStrongSwitchStatus'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mIvBack = null;
        target.mTvClientName = null;
        target.mTvAccount = null;
        target.mSwitchFingerprint = null;
        target.mTvFingerprintSwitchStatus = null;
        target.mSwitchFace = null;
        target.mTvFaceSwitchStatus = null;
        target.mSwitchStrong = null;
        target.mTvStrongSwitchStatus = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
