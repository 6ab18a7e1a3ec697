/*
 * Callback contract for an object that takes part in a fragment's lifecycle. View creation is
 * split into a hook that runs before the fragment's content view exists and one that runs after
 * it. The after hook can return a different root view.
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

public interface IInvestFragmentWrapper {

    void onAttach(Context context);

    void onCreate(@Nullable Bundle savedInstanceState);

    void beforeCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState);

    /**
     * Returns the root the fragment should use. This is either rootView itself or a new view that
     * contains it, so callers must continue with the returned view.
     */
    View afterCreateView(LayoutInflater inflater, View rootView,
                                    @Nullable Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onConfigurationChanged(Configuration newConfig);

    void onStop();

    void onDestroyView();

    void onSaveInstanceState(Bundle outState);

    void onLowMemory();

    void onDestroy();

    void onDetach();

    void setUserVisibleHint(boolean isVisibleToUser);

    void startActivity(Intent intent);

}
