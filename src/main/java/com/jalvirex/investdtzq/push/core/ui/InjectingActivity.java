/*
 * Base activity whose onCreate sets the view built by the subclass as its content and then binds
 * ButterKnife fields against it.
 */
package com.jalvirex.investdtzq.push.core.ui;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import butterknife.ButterKnife;

public abstract class InjectingActivity extends BasePushActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up views in the activity's
        // window. Calling the superclass setContentView bypasses any override in subclasses.
        super.setContentView(getContentView());
        ButterKnife.bind(this);
    }

    @LayoutRes
    protected abstract View getContentView();
}
