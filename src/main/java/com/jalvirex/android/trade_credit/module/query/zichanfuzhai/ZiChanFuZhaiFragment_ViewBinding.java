/*
 * Connects the fragment's four view fields to views in the given layout and later clears them. The
 * constructor looks each view up by id and type and fails when one is missing or of another type;
 * unbind nulls the fields.
 */
package com.jalvirex.android.trade_credit.module.query.zichanfuzhai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirex.android.R;

public class ZiChanFuZhaiFragment_ViewBinding<T extends ZiChanFuZhaiFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ZiChanFuZhaiFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRbZc = Utils.findRequiredViewAsType(source, R.id.rb_zc, "field 'mRbZc'", RadioButton.class);
        target.mRbFz = Utils.findRequiredViewAsType(source, R.id.rb_fz, "field 'mRbFz'", RadioButton.class);
        target.mRbEd = Utils.findRequiredViewAsType(source, R.id.rb_ed, "field 'mRbEd'", RadioButton.class);
        target.mRgZcfz = Utils.findRequiredViewAsType(source, R.id.rg_zcfz, "field 'mRgZcfz'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so each binding must be unbound only once,
        // as onDestroyView does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRbZc = null;
        target.mRbFz = null;
        target.mRbEd = null;
        target.mRgZcfz = null;

        this.target = null;
    }
}
