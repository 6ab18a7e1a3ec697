/*
 * Writes debug log lines through BaseLogUtil from selected fragment lifecycle hooks and passes
 * each call on to the base wrapper. This makes it possible to follow in the log the order in which
 * a fragment drives its wrappers.
 */
package com.jalvirex.invest_base.ui.fragments.wrappers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.invest_base.utils.BaseLogUtil;

/**
 * 测试 Fragment 装饰模式所需的 Wrapper
 */
public class TestFragmentWrapper extends FragmentBaseWrapper {

    @Override
    public void onAttach(Context context) {
        // The super call comes first, so this line is logged after the base handling has run.
        super.onAttach(context);

        BaseLogUtil.printLog("d", "TestFragmentWrapper.onAttach");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BaseLogUtil.printLog("d", "TestFragmentWrapper.setUserVisibleHint，setUserVisibleHint = "
                + isVisibleToUser);
    }

    @Override
    public void beforeCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        super.beforeCreateView(inflater, container, savedInstanceState);
        BaseLogUtil.printLog("d", "TestFragmentWrapper.beforeCreateView");
    }

    @Override
    public View afterCreateView(LayoutInflater inflater, View rootView, @Nullable Bundle
            savedInstanceState) {
        // Here the log line comes before the super call. The view returned by the base wrapper is
        // passed on as is, so the wrapping chain is not changed.
        BaseLogUtil.printLog("d", "TestFragmentWrapper.afterCreateView");
        return super.afterCreateView(inflater, rootView, savedInstanceState);
    }
}
