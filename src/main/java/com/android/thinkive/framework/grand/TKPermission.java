/*
 * Deprecated facade under the old package that re-exposes the permission builder from the newer
 * package. Each Builder method calls the parent implementation and returns this subclass, so
 * chained calls keep the old Builder type; the static with(activity) creates the Builder.
 */
package com.android.thinkive.framework.grand;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.android.jalvirex.framework.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.IUserDefineDialog;

/**
 * @see com.jalvirex.framework.support.grand.TKPermission
 * @deprecated 已过期
 */
@Deprecated
public class TKPermission extends com.jalvirex.framework.support.grand.TKPermission {


    /**
     * Returns a new Builder for the given activity on every call, so each chain works on its own
     * instance.
     */
    @Deprecated
    public static Builder with(@NonNull Activity activity) {
        return new Builder(activity);
    }

    /**
     * @see com.jalvirex.framework.support.grand.TKPermission.Builder
     * @deprecated 已过期
     */
    @Deprecated
    public static class Builder extends com.jalvirex.framework.support.grand.TKPermission.Builder {

       @Deprecated
        public Builder(@NonNull Activity activity) {
            super(activity);
        }

        @Override
        @Deprecated
        public Builder permissions(String[] permissions) {
            // Returns this rather than the parent's result so a chain started here keeps the
            // deprecated Builder type.
            super.permissions(permissions);
            return this;
        }

        @Override
        @Deprecated
        public Builder permissions(String[] permissions, String[] dialogTips) {
            // The dialogTips argument is dropped here: only the permissions array is passed on,
            // through this class's own one-argument overload.
            return permissions(permissions);
        }

        @Override
        @Deprecated
        public Builder setUserDefineTipDialog(IUserDefineDialog userDefineDialog) {
            super.setUserDefineTipDialog(userDefineDialog);
            return this;
        }

        @Deprecated
        public Builder callback(IPermissionCallback callback) {
            super.callback(callback);
            return this;
        }

        @Override
        @Deprecated
        public void request() {
            super.request();
        }

        @Deprecated
        public void request(IPermissionCallback callback) {
            super.request(callback);
        }

        @Override
        @Deprecated
        public void startRequest() {
            super.startRequest();
        }
    }


}
