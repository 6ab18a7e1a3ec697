// Small working replacement of the MPermissions library (com.zhy.m.permission), on the platform permission calls.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请权限并把结果交给目标对象：有 "类名$$PermissionProxy" 时经它转交，
 * 否则调用目标上标注了 {@link PermissionGrant} / {@link PermissionDenied} 且请求码相同的方法。
 */
public class MPermissions {
    private static final String TAG = "MPermissions";
    private static final String SUFFIX = "$$PermissionProxy";

    /** 已全部获准时直接回调获准；否则向系统申请尚未获准的权限，结果经 onRequestPermissionsResult 回来 */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            dispatch(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // An empty or null result array counts as denied in this stub, unlike the library, which
        // only looks for entries that are not granted and so takes the grant path for an empty
        // array.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        dispatch(target, requestCode, granted);
    }

    @SuppressWarnings("unchecked")
    private static void dispatch(Object target, int requestCode, boolean granted) {
        PermissionProxy<Object> proxy = null;
        // Without a generated proxy class this stub falls back to calling the annotated methods by
        // reflection, unlike the library, which throws a RuntimeException when the proxy cannot be
        // found.
        try {
            proxy = (PermissionProxy<Object>) Class.forName(target.getClass().getName() + SUFFIX).newInstance();
        } catch (ClassNotFoundException e) {
            // 没有生成的转交类，按注解找方法
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + target.getClass().getName() + SUFFIX, e);
        }
        if (proxy != null) {
            if (granted) {
                proxy.grant(target, requestCode);
            } else {
                proxy.denied(target, requestCode);
            }
            return;
        }
        Class<? extends Annotation> type = granted ? PermissionGrant.class : PermissionDenied.class;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation a = method.getAnnotation(type);
                int code = a instanceof PermissionGrant ? ((PermissionGrant) a).value()
                        : a instanceof PermissionDenied ? ((PermissionDenied) a).value() : -1;
                if (a != null && code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (Exception e) {
                        Log.e(TAG, "cannot call " + method, e);
                    }
                    return;
                }
            }
        }
    }
}
