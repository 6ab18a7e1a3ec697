// Small working replacement of the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh):
// a footer shown below the content when it is pulled up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
