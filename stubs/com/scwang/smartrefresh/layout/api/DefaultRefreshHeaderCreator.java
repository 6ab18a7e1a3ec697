// Small working replacement of the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh):
// builds the header of every layout that sets none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
