/*
 * Support-library twin of TKNiceBlank: routes startActivityForResult through a headless
 * TKBlankV4Fragment found by TAG in the support fragment manager, or created and added there on
 * first use, so the result is handed to an IRequestCallback. The Lazy caches the fragment after
 * the first lookup; later calls reuse it, and other instances on the same manager find it by tag
 * instead of adding a second one.
 */
package com.android.jalvirex.viewlibrary.imageselector.utils;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.android.thinkive.viewlibrary.imageselector.IRequestCallback;
import com.android.jalvirex.viewlibrary.imageselector.TKBlankV4Fragment;

public class TKNiceV4Blank {

    private static final String TAG = TKNiceV4Blank.class.getSimpleName();


    Lazy<TKBlankV4Fragment> mTKNiceFragment;

    public TKNiceV4Blank(@NonNull FragmentActivity activity) {
        mTKNiceFragment = getLazySingleton(activity.getSupportFragmentManager());
    }

    public TKNiceV4Blank(@NonNull Fragment fragment) {
        // Uses the child manager, so the headless fragment belongs to this fragment rather than to
        // its activity.
        mTKNiceFragment = getLazySingleton(fragment.getChildFragmentManager());
    }


    /**
     * lazy singleton get TKBlankV4Fragment
     */
    @NonNull
    private Lazy<TKBlankV4Fragment> getLazySingleton(@NonNull final FragmentManager fragmentManager) {
        return new Lazy<TKBlankV4Fragment>() {

            private TKBlankV4Fragment tKNiceFragment;

            @Override
            public synchronized TKBlankV4Fragment get() {
                if (tKNiceFragment == null) {
                    tKNiceFragment = getTKBlankV4Fragment(fragmentManager);
                }
                return tKNiceFragment;
            }
        };
    }

    private TKBlankV4Fragment getTKBlankV4Fragment(@NonNull final FragmentManager fragmentManager) {
        TKBlankV4Fragment tKNiceFragment = findTKNiceFragment(fragmentManager);
        boolean isNew = false;
        if (tKNiceFragment == null) {
            tKNiceFragment = new TKBlankV4Fragment();
            isNew = true;
        }
        if (isNew) {
            fragmentManager.beginTransaction()
                    .add(tKNiceFragment, TAG)
                    .commitAllowingStateLoss();
            // Runs the add now, so the fragment is attached before startForResult is called on it.
            fragmentManager.executePendingTransactions();
        }
        return tKNiceFragment;
    }

    private TKBlankV4Fragment findTKNiceFragment(@NonNull final FragmentManager fragmentManager) {
        return (TKBlankV4Fragment) fragmentManager.findFragmentByTag(TAG);
    }


    public void startActivityForResult(Intent intent,
                                       int code,
                                       IRequestCallback callback) {
        // The first call here does the lookup or add; later calls return the cached fragment.
        TKBlankV4Fragment tKNiceBlankFragment = mTKNiceFragment.get();
        tKNiceBlankFragment.startForResult(intent, code, callback);
    }

    @FunctionalInterface
    public interface Lazy<V> {
        V get();
    }
}
