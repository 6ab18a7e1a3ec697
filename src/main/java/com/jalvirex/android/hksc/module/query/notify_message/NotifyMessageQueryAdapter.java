/*
 * Binds NotifyMessageQueryBean rows through QueryBaseAdapter with view builder type 0. Both the
 * row template and the header template are null, and convert does nothing, so this adapter adds no
 * field mapping or styling of its own.
 */
package com.jalvirex.android.hksc.module.query.notify_message;

import android.content.Context;

import com.jalvirex.android.hksc.data.bean.NotifyMessageQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.List;

/**
 * 通知单查询Adapter
 *
 */

public class NotifyMessageQueryAdapter extends QueryBaseAdapter<NotifyMessageQueryBean>
{


    public NotifyMessageQueryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate()
    {
        // Returns null, not an empty list, so no bean field is mapped to a label here.
        return null;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    /**
     * Empty body, so each row stays as the base adapter builds it.
     */
    @Override
    protected void convert( ViewHolder holder, NotifyMessageQueryBean bean,
                            int position)
    {
    }
}
