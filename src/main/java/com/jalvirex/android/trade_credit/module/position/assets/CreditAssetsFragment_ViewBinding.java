/*
 * Connects CreditAssetsFragment's @BindView fields and its @OnClick handler to a root view. The
 * constructor looks up the ten TextViews by id and hooks the bank transfer view to onViewClicked.
 * unbind reverses every step and clears the target, so the same binding cannot be released twice.
 */
package com.jalvirex.android.trade_credit.module.position.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class CreditAssetsFragment_ViewBinding<T extends CreditAssetsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View view2131493580;

    @UiThread
    public CreditAssetsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field text when the id is missing or is not a
        // TextView, so a layout mismatch shows up at bind time.
        target.mTvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'mTvTotalAssets'", TextView.class);
        target.mTvTotalAssetsText = Utils.findRequiredViewAsType(source, R.id.tv_total_assets_text, "field 'mTvTotalAssetsText'", TextView.class);
        target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'mTvText1'", TextView.class);
        target.mTvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvValue1'", TextView.class);
        target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mTvText2'", TextView.class);
        target.mTvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvValue2'", TextView.class);
        target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'mTvText3'", TextView.class);
        target.mTvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'mTvValue3'", TextView.class);
        target.mTvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'mTvText4'", TextView.class);
        target.mTvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'mTvValue4'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_bank_transfer, "method 'onViewClicked'");
        view2131493580 = view;
        // DebouncingOnClickListener drops clicks that follow too closely, so one tap sends one
        // module message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields keeps the fragment from holding views of a destroyed layout.
        target.mTvTotalAssets = null;
        target.mTvTotalAssetsText = null;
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

        this.target = null;
    }
}
