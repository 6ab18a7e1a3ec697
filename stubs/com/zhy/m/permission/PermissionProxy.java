// Small working replacement of the MPermissions library (com.zhy.m.permission), on the platform permission calls.
package com.zhy.m.permission;

/** 按请求码把结果交给 source 的获准或拒绝方法；类名为 "目标类名$$PermissionProxy" */
public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);
}
