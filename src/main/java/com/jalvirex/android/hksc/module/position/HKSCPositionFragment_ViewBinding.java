/*
 * Links the fragment's header fields and the bank transfer click to views found by id in the
 * source view, and undoes the links in unbind. The constructor throws if any required view is
 * missing or has the wrong type. The bank transfer view is kept in view2131493580 so unbind can
 * clear its listener. unbind must be called only once, because a second call throws.
 */
package com.jalvirex.android.hksc.module.position;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class HKSCPositionFragment_ViewBinding<T extends HKSCPositionFragment> implements Unbinder {
    protected T target;

    private View view2131493580;

    @UiThread
    public HKSCPositionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTotalAssetsText = Utils.findRequiredViewAsType(source, R.id.tv_total_assets_text, "field 'mTvTotalAssetsText'", TextView.class);
        target.mTvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'mTvTotalAssets'", TextView.class);
        View view;
        // This view is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_bank_transfer, "field 'mTvBankTransfer' and method 'onViewClicked'");
        target.mTvBankTransfer = Utils.castView(view, R.id.tv_bank_transfer, "field 'mTvBankTransfer'", TextView.class);
        view2131493580 = view;
        // DebouncingOnClickListener drops clicks that come too close together, so a quick double
        // tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'mTvText1'", TextView.class);
        target.mTvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvValue1'", TextView.class);
        target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mTvText2'", TextView.class);
        target.mTvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvValue2'", TextView.class);
        target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'mTvText3'", TextView.class);
        target.mTvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'mTvValue3'", TextView.class);
        target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'mTvText4'", TextView.class);
        target.mTvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'mTvValue4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as a flag: null means the bindings are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTotalAssetsText = null;
        target.mTvTotalAssets = null;
        target.mTvBankTransfer = null;
        target.mTvText1 = null;
        target.mTvValue1 = null;
        target.mTvText2 = null;
        target.mTvValue2 = null;
        target.mTvText3 = null;
        target.mTvValue3 = null;
        target.mTvText4 = null;
        target.mTvValue4 = null;

        view2131493580.setOnClickListener(null);
        view2131493580 = null;

        // Nulling target last makes any later unbind throw instead of clearing the fields a second
        // time.
        this.target = null;
    }
}
