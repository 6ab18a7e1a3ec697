/*
 * Base controller that holds its view only through a WeakReference, so a controller that outlives
 * its view does not keep it in memory; the scheduler and context overrides do nothing and return
 * null.
 */
package com.jalvirex.android.trade_bz.gz;

import android.content.Context;

import com.android.thinkive.framework.compatible.TaskScheduler;
import com.jalvirex.invest_base.compatible.AbsBaseController;

import java.lang.ref.WeakReference;

public abstract class AbsController<T> extends AbsBaseController{

    WeakReference<T> mWeakReference;

    public AbsController(T t) {
        mWeakReference = new WeakReference<T>(t);
    }

    @Override
    public void setTaskScheduler(TaskScheduler taskScheduler) {

    }

    @Override
    public TaskScheduler getTaskScheduler() {
        return null;
    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Returns null once the view has been collected, so callers must check.
     */
    protected T getView(){
        return mWeakReference.get();
    }
}
