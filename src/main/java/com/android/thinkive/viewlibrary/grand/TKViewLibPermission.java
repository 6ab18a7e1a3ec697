/*
 * Checks single permissions and runs permission requests through a headless fragment. `with`
 * creates a Builder that collects an Activity, an array of permission names and a callback.
 * `request` moves the work onto the main thread when needed. It then finds the Activity's fragment
 * tagged TAG, or adds one, and hands the permissions and callback to that fragment. `isGranted` is
 * a separate one-shot check of a single permission against the given Context.
 */
package com.android.thinkive.viewlibrary.grand;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

/**
 * 申请权限帮助类
 */
public class TKViewLibPermission {
    /**
     * Fragment tag for lookup, so later requests on the same Activity reuse the fragment that is
     * already attached instead of adding another.
     */
    private static final String TAG = "TKViewLibPermission";

    public static TKViewLibPermission.Builder with(@NonNull Activity activity) {
        return new TKViewLibPermission.Builder(activity);
    }

    /**
     * 判断是否已经赋予权限
     *
     * @param permission 要判断的权限名
     * @param context    上下文
     * @return true-已经获取权限；false-未获得权限
     */
    public static boolean isGranted(String permission, Context context) {
        // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED, so any
        // result other than granted gives false.
        int per = ContextCompat.checkSelfPermission(context, permission);
        return per == PackageManager.PERMISSION_GRANTED;
    }

    public static class Builder {
        private Activity mActivity;
        /**
         * Until permissions() and callback() are called, the fragment receives an empty array and
         * a null callback.
         */
        private String[] permissions = new String[]{};
        private IViewLibPermissionCallback callback = null;

        public Builder(@NonNull Activity activity) {
            this.mActivity = activity;
        }

        public TKViewLibPermission.Builder permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public TKViewLibPermission.Builder callback(IViewLibPermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            // Fragment transactions and executePendingTransactions need the main thread. Off that
            // thread the work is posted, and request() returns before it runs.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewLibPermissionFragment permissionFragment = getPermissionFragment(mActivity);
                        permissionFragment.requestPermissions(permissions, callback);
                    }
                });
            } else {
                ViewLibPermissionFragment permissionFragment = getPermissionFragment(mActivity);
                permissionFragment.requestPermissions(permissions, callback);
            }
        }

        private ViewLibPermissionFragment getPermissionFragment(Activity activity) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ViewLibPermissionFragment permissionFragment =
                    (ViewLibPermissionFragment) fragmentManager.findFragmentByTag(TAG);
            // Only when no fragment carries TAG is a new one added; otherwise the existing
            // instance is reused.
            if (permissionFragment == null) {
                permissionFragment = new ViewLibPermissionFragment();
                fragmentManager.beginTransaction().add(permissionFragment, TAG).commit();
                // Runs the commit at once so the fragment is attached before requestPermissions is
                // called on it. A second request right after would otherwise miss the tag and add
                // a duplicate.
                fragmentManager.executePendingTransactions();
            }
            return permissionFragment;
        }
    }
}
