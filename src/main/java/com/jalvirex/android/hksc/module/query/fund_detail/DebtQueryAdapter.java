/*
 * Adapter for DebtQueryBean rows in which every hook is left blank. convert does nothing, the view
 * builder type is 0, and both the body template and the header template are null.
 */
package com.jalvirex.android.hksc.module.query.fund_detail;

import android.content.Context;

import com.jalvirex.android.hksc.data.bean.DebtQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.List;

public class DebtQueryAdapter extends QueryBaseAdapter<DebtQueryBean> {

    public DebtQueryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(ViewHolder holder, DebtQueryBean bean, int position) {

    }

    /**
     * Returns 0, the same builder type as the other adapters.
     */
    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        return null;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }
}
