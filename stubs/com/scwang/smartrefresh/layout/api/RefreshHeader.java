// Small working replacement of the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh):
// a header shown above the content when it is pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
