/*
 * Headless platform Fragment that starts activities for result on a caller's behalf and routes
 * each result to the IRequestCallback stored under its request code.
 */
package com.android.jalvirex.viewlibrary.imageselector;

import android.content.Intent;
import android.os.Bundle;
import android.app.Fragment;
import android.util.SparseArray;

import com.android.thinkive.viewlibrary.imageselector.IRequestCallback;

/**
 * 无界面的 Fragment（android.app）：代为 startActivityForResult，结果按请求码交给对应的回调。
 */
public class TKBlankFragment extends Fragment {

    private final SparseArray<IRequestCallback> mCallbacks = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so pending callbacks survive the host activity
        // being recreated.
        setRetainInstance(true);
    }

    public void startForResult(Intent intent, int requestCode, IRequestCallback callback) {
        // The callback is registered before launching; reusing a request code replaces the earlier
        // callback.
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IRequestCallback callback = mCallbacks.get(requestCode);
        // Removed on delivery, so each callback runs at most once; results with unknown codes are
        // ignored.
        mCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
