package com.jalvirex.fxc.open.base.common;

import android.content.Context;

/**
 * Told when the account-opening server reports the login has timed out.
 */
public interface TKOpenLoginStateListener {

    /** @return true when the timeout was handled */
    boolean onLoginTimeout(Context context, String timeoutUrl);
}
