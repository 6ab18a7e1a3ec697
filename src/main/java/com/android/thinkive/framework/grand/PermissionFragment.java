/*
 * Deprecated subclass kept under the old package name; it adds no behaviour, and its onCreate only
 * forwards to the parent's onCreate.
 */
package com.android.thinkive.framework.grand;

import android.os.Bundle;

/**
 * @see com.jalvirex.framework.support.grand.PermissionFragment
 * @deprecated 已过期
 */
@Deprecated
public class PermissionFragment extends com.jalvirex.framework.support.grand.PermissionFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
