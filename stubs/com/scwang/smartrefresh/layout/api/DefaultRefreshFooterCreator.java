// Small working replacement of the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh):
// builds the footer of every layout that sets none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
