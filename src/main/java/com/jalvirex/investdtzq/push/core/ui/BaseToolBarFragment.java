/*
 * Fragment version of the toolbar base class. getLayoutResId names the toolbar layout, and the
 * root returned by the superclass's onCreateView is searched for the content frame and the
 * toolbar. The subclass view is added to the frame and onInitToolBar is run. Each step is guarded,
 * so repeated onCreateView calls add no second content view and set up the toolbar only once per
 * fragment instance.
 */
package com.jalvirex.investdtzq.push.core.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.investdtzq.R;

public abstract class BaseToolBarFragment extends InjectingFragment {

    private IToolBar mToolBar;

    View _toolbar;

    FrameLayout mContentView;

    private boolean toolBarInit = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        init(rootView,inflater,savedInstanceState);
        return rootView;
    }

    private void init(View rootView,LayoutInflater inflater,Bundle savedInstanceState) {

        // The first frame and toolbar found are kept in fields and reused on later calls.
        if(mContentView== null){
            mContentView = (FrameLayout) rootView.findViewById(R.id.fl_content);
        }
        if(_toolbar == null){
            _toolbar = rootView.findViewById(R.id.toolbar);
        }

        // Adds the subclass content only when the frame is empty, so a frame that still holds its
        // content is not filled twice.
        if (mContentView.getChildCount() == 0) {
            View contentView = onCreateContentView(inflater,savedInstanceState);
            mContentView.addView(contentView);
        }
        if (!toolBarInit) {
            toolBarInit = true;
            onInitToolBar(getToolBar());
        }

    }

    protected abstract View onCreateContentView(LayoutInflater inflater,Bundle savedInstanceState);

    protected void onInitToolBar(IToolBar toolBar) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_custom_toolbar_layout;
    }


    /**
     * Reads _toolbar, so call this only after onCreateView has run init; the wrapper is built
     * once.
     */
    public IToolBar getToolBar() {
        if (mToolBar == null) {
            mToolBar = new CustomToolBarImpl(getActivity(),_toolbar);
        }
        return mToolBar;
    }
}
