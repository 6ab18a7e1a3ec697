/*
 * Routes startActivityForResult through a headless TKBlankFragment attached to a framework
 * fragment manager, so the result comes back to an IRequestCallback rather than the host's
 * onActivityResult. The constructor only captures the manager; the fragment is found by TAG, or
 * created and added, on the first startActivityForResult call, then cached in the Lazy for later
 * calls. Because lookup is by tag, several TKNiceBlank instances on one manager share one
 * fragment.
 */
package com.android.jalvirex.viewlibrary.imageselector.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.android.thinkive.viewlibrary.imageselector.IRequestCallback;
import com.android.jalvirex.viewlibrary.imageselector.TKBlankFragment;

/**
 * use fragment forResult
 */

public class TKNiceBlank {

    /**
     * Tag under which the headless fragment is added and later found; it equals the simple class
     * name.
     */
    private static final String TAG = TKNiceBlank.class.getSimpleName();

    Lazy<TKBlankFragment> mTKNiceFragment;

    public TKNiceBlank(@NonNull Activity activity) {

        mTKNiceFragment = getLazySingleton(activity.getFragmentManager());
    }

    public TKNiceBlank(@NonNull Fragment fragment) {
        // getChildFragmentManager exists only from API 17, so older versions fall back to the
        // fragment's own manager.
        if (Build.VERSION.SDK_INT < 17) {
            mTKNiceFragment = getLazySingleton(fragment.getFragmentManager());
        } else {
            mTKNiceFragment = getLazySingleton(fragment.getChildFragmentManager());
        }
    }

    /**
     * lazy singleton get TKBlankFragment
     */
    @NonNull
    private Lazy<TKBlankFragment> getLazySingleton(@NonNull final FragmentManager fragmentManager) {
        return new Lazy<TKBlankFragment>() {

            private TKBlankFragment tKNiceFragment;

            @Override
            public synchronized TKBlankFragment get() {
                if (tKNiceFragment == null) {
                    tKNiceFragment = getTKBlankFragment(fragmentManager);
                }
                return tKNiceFragment;
            }
        };
    }

    private TKBlankFragment getTKBlankFragment(@NonNull final FragmentManager fragmentManager) {
        TKBlankFragment tKNiceFragment = findTKNiceFragment(fragmentManager);
        boolean isNew = false;
        if (tKNiceFragment == null) {
            tKNiceFragment = new TKBlankFragment();
            isNew = true;
        }
        // commitAllowingStateLoss avoids an exception if the host has already saved its state, and
        // executePendingTransactions attaches the fragment at once so startForResult can run on it
        // right after.
        if (isNew) {
            fragmentManager.beginTransaction()
                    .add(tKNiceFragment, TAG)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return tKNiceFragment;
    }

    private TKBlankFragment findTKNiceFragment(@NonNull final FragmentManager fragmentManager) {
        return (TKBlankFragment) fragmentManager.findFragmentByTag(TAG);
    }

    public void startActivityForResult(Intent intent,
                                       int code,
                                       IRequestCallback callback) {
        TKBlankFragment tKNiceBlankFragment = mTKNiceFragment.get();
        tKNiceBlankFragment.startForResult(intent, code, callback);
    }


    @FunctionalInterface
    public interface Lazy<V> {
        V get();
    }
}
