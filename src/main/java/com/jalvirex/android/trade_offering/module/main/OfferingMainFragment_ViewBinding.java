/*
 * Assigns the TabLayout and ViewPager fields of an OfferingMainFragment from a source view when
 * constructed, and sets them back to null on unbind.
 */
package com.jalvirex.android.trade_offering.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class OfferingMainFragment_ViewBinding<T extends OfferingMainFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OfferingMainFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, using
        // the quoted field description in its message.
        target.mTlOfferingMain = Utils.findRequiredViewAsType(source, R.id.tl_offering_main, "field 'mTlOfferingMain'", TabLayout.class);
        target.mVpMultiOfferingMain = Utils.findRequiredViewAsType(source, R.id.vp_offering_main, "field 'mVpMultiOfferingMain'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed. target is cleared at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTlOfferingMain = null;
        target.mVpMultiOfferingMain = null;

        this.target = null;
    }
}
