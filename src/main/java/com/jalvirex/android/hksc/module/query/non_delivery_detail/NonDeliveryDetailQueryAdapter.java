/*
 * List adapter for undelivered-detail rows. It gives view builder type 0 and null for both the row
 * template and the header template, and binds nothing in convert.
 */
package com.jalvirex.android.hksc.module.query.non_delivery_detail;

import android.content.Context;

import com.jalvirex.android.hksc.data.bean.NonDeliveryDetailQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.List;

public class NonDeliveryDetailQueryAdapter extends QueryBaseAdapter<NonDeliveryDetailQueryBean> {
    public NonDeliveryDetailQueryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Returns null, so there is no row template of label and key pairs, unlike the quota
        // adapter.
        return null;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Returns null, so no header template is given.
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, NonDeliveryDetailQueryBean item, int position) {

    }
}
