/*
 * Wraps the subclass's content view in a layout that holds a toolbar and a content frame, then
 * lets subclasses set up the toolbar. InjectingActivity's onCreate calls getContentView, which
 * inflates rootView. So by the time onInitToolBar(getToolBar()) runs here, the toolbar view can be
 * found inside rootView.
 */
package com.jalvirex.investdtzq.push.core.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvirex.investdtzq.R;

public abstract class BaseToolBarActivity extends InjectingActivity  {

    private View rootView;
    private FrameLayout mContentView;
    private IToolBar mToolBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitToolBar(getToolBar());
    }


    protected View getContentView() {
        rootView = View.inflate(this, R.layout.base_custom_toolbar_layout, null);
        mContentView = (FrameLayout)rootView.findViewById(R.id.fl_content);
        // Empties the frame so that it holds only the subclass view.
        mContentView.removeAllViews();
        View view = onCreateContentView();
        mContentView.addView(view);


        return rootView;
    }

    protected abstract View onCreateContentView();

    protected void onInitToolBar(IToolBar tooBar) {}

    /**
     * Needs rootView, so it must not be called before onCreate has built it; the wrapper is
     * created once and then reused.
     */
    public IToolBar getToolBar(){
        if(mToolBar == null){
            View toolbar = this.rootView.findViewById(R.id.toolbar);
            mToolBar = new CustomToolBarImpl(this,toolbar);
        }
        return mToolBar;
    }
}
