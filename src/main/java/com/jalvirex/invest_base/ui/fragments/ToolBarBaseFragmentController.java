/*
 * Click handler for the toolbar views of ToolBarBaseFragment. Registering a view with identifier
 * 7974913 makes this controller its OnClickListener, and onClick routes by view id to the
 * fragment's back, right-text or right-image callback.
 */
package com.jalvirex.invest_base.ui.fragments;

import android.view.View;

import com.jalvirex.invest_base.R;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * ToolBarBaseFragment 工具栏 fragment 基类控制器
 */
@Deprecated
class ToolBarBaseFragmentController extends AbsBaseController implements View.OnClickListener {

    private ToolBarBaseFragment mFragment;

    ToolBarBaseFragmentController(ToolBarBaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int identifier, View view) {
        super.register(identifier, view);
        switch (identifier) {
            // click listener identifier
            case 7974913:
                view.setOnClickListener(this);
                break;
            // Other identifiers get only the superclass registration, with no listener attached.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both back views lead to onClickBack; ids not listed here are ignored.
        if (viewId == R.id.tv_tb_back || viewId == R.id.iv_tb_back) {
            mFragment.onClickBack();
        } else if (viewId == R.id.tv_tb_right) {
            mFragment.onClickRightTextView();
        } else if (viewId == R.id.iv_tb_right) {
            mFragment.onClickRightImage();
        }
    }

}
