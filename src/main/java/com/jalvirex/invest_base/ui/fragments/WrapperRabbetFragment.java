/*
 * Decorator host for fragments: it keeps an ordered list of IInvestFragmentWrapper objects and
 * forwards each lifecycle callback to every wrapper, after the superclass call and in insertion
 * order. View creation is the one chained step. Wrappers are notified before
 * createRabbetFragmentView runs, then each one may replace the view returned by the one before it.
 * Wrappers added later see only the callbacks from that point on, because the list is read at call
 * time.
 */
package com.jalvirex.invest_base.ui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;

/**
 * 装饰框架
 *
 */
@SuppressWarnings("ALL")
public abstract class WrapperRabbetFragment extends InvestBaseFragment {
    /**
     * 装饰列表
     */
    private ArrayList<IInvestFragmentWrapper> mWrappers = new ArrayList<>();

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrappers are told of the host only after the superclass has stored it in _mActivity.
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onAttach(context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onAttach(activity);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            closeKeyBroad();
        }
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onCreate(savedInstanceState);
        }
    }

    /**
     * Final so that every subclass goes through the wrapper chain; content comes from
     * createRabbetFragmentView.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.beforeCreateView(inflater, container, savedInstanceState);
        }
        View result = createRabbetFragmentView(inflater, container, savedInstanceState);
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            // Each wrapper receives the previous result, and its return value replaces it. With
            // wrappers A then B, the fragment returns B.afterCreateView(...,
            // A.afterCreateView(..., root, ...), ...).
            result = wrapper.afterCreateView(inflater, result, savedInstanceState);
        }
        return result;
    }

    @Nullable
    protected abstract View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onStart();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onPause();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onDetach();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is closed before the wrappers receive onStop.
        closeKeyBroad();
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            wrapper.onStop();
        }
    }

    /**
     * 添加装饰
     *
     * @param wrapper fragment 装饰
     */
    public void addWrapper(IInvestFragmentWrapper wrapper) {
        // Duplicates are allowed, and a wrapper added twice receives every callback twice.
        mWrappers.add(wrapper);
    }

    /**
     * 移除装饰
     *
     * @param wrapper fragment 装饰
     */
    public boolean removeWrapper(IInvestFragmentWrapper wrapper) {
        // Removes the first equal entry and returns false when the wrapper is absent.
        return mWrappers.remove(wrapper);
    }

    /**
     * 清理所有装饰
     */
    public void clearAllWrapper() {
        mWrappers.clear();
    }

    protected ArrayList<IInvestFragmentWrapper> getWrappers() {
        // Returns the live list, so changes made through it change which wrappers receive
        // callbacks.
        return mWrappers;
    }

    @SuppressWarnings("unchecked")
    protected <T extends IInvestFragmentWrapper> T getWrapper(Class<T> tClass) {
        for (IInvestFragmentWrapper wrapper : mWrappers) {
            // Needs an exact class match, so an instance of a subclass of tClass is not found. The
            // first match wins, and null is returned when there is none.
            if (wrapper.getClass().equals(tClass)) {
                return (T) wrapper;
            }
        }
        return null;
    }
}
