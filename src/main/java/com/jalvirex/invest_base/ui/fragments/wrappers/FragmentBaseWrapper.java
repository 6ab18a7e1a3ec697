/*
 * Gives every fragment lifecycle hook in IInvestFragmentWrapper an empty default, so a concrete
 * wrapper only overrides the hooks it needs. The create-view pair is the only place that passes
 * data along. beforeCreateView receives the inflation arguments, and afterCreateView receives the
 * built view and returns the view to use.
 */
package com.jalvirex.invest_base.ui.fragments.wrappers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 装饰者的基类：各生命周期钩子默认什么也不做，afterCreateView 原样返回 rootView，
 * 子类只覆写需要的钩子。
 */
public abstract class FragmentBaseWrapper implements IInvestFragmentWrapper {

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void beforeCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    /**
     * The returned view is the result of this hook. Returning rootView unchanged keeps the layout
     * exactly as it was built.
     */
    @Override
    public View afterCreateView(LayoutInflater inflater, View rootView, @Nullable Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    /**
     * By default nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * By default the intent is ignored, and no activity is started here.
     */
    @Override
    public void startActivity(Intent intent) {
    }
}
