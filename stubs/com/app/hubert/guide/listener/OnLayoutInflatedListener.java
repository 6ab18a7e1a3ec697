// Small working replacement of the NewbieGuide library (com.app.hubert.guide): a dimmed overlay over the
// activity with holes over highlighted views and a guide layout on top.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** 引导页布局加载后调用 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
