/*
 * Lays out the key/value rows built by ShouXinEDuPresenter, using view builder type 2 and a row
 * template of two field keys.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.shouxinedu;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.KeyValueBean;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class ShouXinEDuAdapter extends QueryBaseAdapter<KeyValueBean>
{
    public ShouXinEDuAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 2;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> list = new ArrayList<>();
        // Each KeyValueBean row fills these two keys; the presenter gives the label as the first
        // constructor argument and the quota as the second.
        list.add(new QueryData("key"));
        list.add(new QueryData("value"));
        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, KeyValueBean keyValueBean, int position) {

    }
}
