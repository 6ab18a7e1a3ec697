/*
 * Shows a flat list of label/value pairs using layout type 2. Each row's template is just the
 * `key` and `value` entries of a `KeyValueBean`. `getHeaderTemplate` returns null instead of a
 * header list, and `convert` leaves every row as the template builds it.
 */
package com.jalvirex.android.trade_credit.module.query.shouxinedu;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.KeyValueBean;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class ShouXinEDuAdapter extends QueryBaseAdapter<KeyValueBean> {

    public ShouXinEDuAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 2;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        // These keys name the two fields of `KeyValueBean`, whose entries the quota presenter
        // fills with a label and a quota value.
        queryData.add(new QueryData("key"));
        queryData.add(new QueryData("value"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, KeyValueBean item, int position) {

    }
}
