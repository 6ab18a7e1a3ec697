/*
 * Contract for a component that supplies a View and can refresh, start and cancel.
 */
package com.jalvirex.android.trade_base.view;

import android.view.View;

public interface IAssetsView {

    View getAssetsView();
    void refresh();

    void start();

    void cancel();
}
