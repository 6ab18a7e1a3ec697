// Small working replacement of the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh):
// how a header or footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** 随内容一起平移 */
    Translate,
    /** 固定在内容背后，内容移开后露出 */
    FixedBehind
}
