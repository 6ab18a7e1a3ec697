/*
 * Contract for builders that take query templates and turn them into a row view through
 * createView.
 */
package com.jalvirex.android.trade_base.adapter.query.viewbuilder;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface IViewBuilder {
    void setTemplate(List<QueryData> template);

    void setHeaderTemplate(List<QueryData> template);

    List<QueryData> getTemplate();

    List<QueryData> getHeaderTemplate();

    View createView(Context context);
}
