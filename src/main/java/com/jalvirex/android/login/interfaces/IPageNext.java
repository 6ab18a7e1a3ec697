/*
 * Moves to the next page named by a non-null flag, with a Bundle.
 */
package com.jalvirex.android.login.interfaces;

import android.os.Bundle;
import android.support.annotation.NonNull;

public interface IPageNext {
    /**
     * 下一页
     *
     * @param flag
     */
    void next(@NonNull String flag, Bundle bundle);
}
