/*
 * Hooks for custom resume, pause, release, reset and refresh steps beyond the standard fragment
 * lifecycle.
 */
package com.jalvirex.android.quotation.bases;

public interface IBaseFragment {

    void fragmentOnResume();

    void fragmentOnPause();

    void fragmentOnRelease();

    void fragmentOnReset();

    void onRefresh();
}
