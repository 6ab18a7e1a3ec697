/*
 * Inflates the subclass's layout in onCreateView and binds its annotated views with ButterKnife,
 * then releases the binding in onDestroyView. Because of this pairing, the bound fields are valid
 * only between those two callbacks.
 */
package com.jalvirex.investdtzq.push.core.ui;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutResId and then binds annotated fields against it.
 */
public abstract class InjectingFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        // Binding has to follow inflation, since the annotated views are looked up in rootView.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so a fragment kept on the back stack does not
        // hold its old views. They are bound again on the next onCreateView.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @LayoutRes
    protected abstract int getLayoutResId();
}
