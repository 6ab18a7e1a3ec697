/*
 * Base fragment that binds itself to a hosting AppCompatActivity on attach and gives subclasses
 * helpers built on that host. Both onAttach overloads funnel into onAttachToContext, which stores
 * the host in _mActivity. startActivity and registerListener read that field, so they work only
 * after attachment. Strings and colours are instead resolved through the context held by
 * JalvirexInitializer, and the display name defaults lazily to "--".
 */
package com.jalvirex.invest_base.ui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.ListenerController;

/**
 * TK Fragment that provides basic class
 */
public abstract class InvestBaseFragment extends Fragment{

    protected AppCompatActivity _mActivity;
    protected String mName;

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Below API 23 onAttach(Context) is not called, so attach here
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and up the Context overload already calls onAttachToContext, so this check
        // keeps it from running twice.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            closeKeyBroad();
        }
    }

    protected void onAttachToContext(Context context) {
        // A host that is not an AppCompatActivity fails here before the assignment, leaving
        // _mActivity null.
        if (!(context instanceof AppCompatActivity)) {
            throw new ClassCastException(context.toString() + "must extends AppCompatActivity!");
        }
        _mActivity = (AppCompatActivity) context;
    }

    protected abstract void findViews(View view);

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void setListeners();

    /**
     * Uses _mActivity, so this must be called only after the fragment is attached.
     */
    public void startActivity(Class<?> activity) {
        Intent intent = new Intent(_mActivity, activity);
        _mActivity.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        _mActivity.startActivity(intent);
    }

    protected void registerListener(int flag, View view, ListenerController listenerController) {
        // The controller gets the shared scheduler before registration and this fragment's host as
        // context after it.
        listenerController.setTaskScheduler(JalvirexInitializer.getInstance().getScheduler());
        listenerController.register(flag, view);
        listenerController.setContext(_mActivity);
    }

    public String getName() {
        // A null name is replaced by "--" and stored, so after setName(null) the next read returns
        // "--".
        if (mName == null) {
            mName = "--";
        }
        return mName;
    }

    public void closeKeyBroad() {

    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Resolves through the context held by JalvirexInitializer, not through _mActivity, so it does
     * not read the host activity.
     */
    protected final String getResString(@StringRes int id) {
        return JalvirexInitializer.getInstance().getContext().getString(id);
    }

    protected final int getColor(int id) {
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), id);
    }
}
