/*
 * Binds the fragment's TabLayout and ViewPager fields from a given view on construction and clears
 * them again on unbind, using ButterKnife's Unbinder contract.
 */
package com.jalvirex.android.trade_newbond.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

/**
 * 新债申购Fragment_ViewBinding类
 */

public class NewBondMainFragment_ViewBinding<T extends NewBondMainFragment> implements Unbinder
{
    protected T target;

    @UiThread
    public NewBondMainFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // quoted field in the message.
        target.mTlOfferingMain = Utils.findRequiredViewAsType(source, R.id.tl_offering_main, "field 'mTlOfferingMain'", TabLayout.class);
        target.mVpMultiOfferingMain = Utils.findRequiredViewAsType(source, R.id.vp_offering_main, "field 'mVpMultiOfferingMain'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTlOfferingMain = null;
        target.mVpMultiOfferingMain = null;

        this.target = null;
    }
}
