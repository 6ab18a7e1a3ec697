/*
 * Contract for a trade view: build it from a Context, bind code, market and type, clear it, attach
 * a click listener, and start, stop or destroy it.
 */
package com.jalvirex.android.trade_science_creation.view;

import android.content.Context;
import android.view.View;

public interface ITradeViewAction {

    void setData(View view, String code, String market, String type);

    void clearData(View view);

    View getView(Context context);

    void setOnClickListener(View view, View.OnClickListener onClickListener);

    void startView(View view);
    void stopView(View view);
    void destroyView(View view);
}
