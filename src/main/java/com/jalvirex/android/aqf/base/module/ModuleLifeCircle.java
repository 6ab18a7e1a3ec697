/*
 * Lifecycle callbacks a module receives: resume, stop, release and refresh.
 */
package com.jalvirex.android.aqf.base.module;

/**
 * fragment有自己的
 */
public interface ModuleLifeCircle {
    /**
     * 页面生命周期相关
     */
    void onResume();

    void onStop();

    void onRelease();

    void onRefresh();

}
