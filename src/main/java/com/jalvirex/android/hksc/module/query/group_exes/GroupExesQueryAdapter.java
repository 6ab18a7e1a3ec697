/*
 * Lays out each GroupExesQueryBean row. getTemplate pairs four labels with field keys for the
 * body, and getHeaderTemplate lists stock_name, stock_code and init_date for the header. convert
 * restyles the stock-name text, finding that view by the same stock_name key, so the key must stay
 * in the header template.
 */
package com.jalvirex.android.hksc.module.query.group_exes;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.GroupExesQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class GroupExesQueryAdapter extends QueryBaseAdapter<GroupExesQueryBean> {

    public GroupExesQueryAdapter( Context context ) {
        super( context );
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> list = new ArrayList<>();

        list.add( new QueryData( "结算汇率", "exchange_rate" ) );
        list.add( new QueryData( "组合费", "farex" ) );
        list.add( new QueryData( "币种", "money_type_name" ) );
        list.add( new QueryData( "交易市场", "exchange_type_name" ) );

        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> list = new ArrayList<>();
        list.add( new QueryData( "stock_name" ) );
        list.add( new QueryData( "stock_code" ) );
        list.add( new QueryData( "init_date" ) );

        return list;
    }

    @Override
    protected void convert( ViewHolder holder, GroupExesQueryBean groupExesQueryBean, int i ) {
        // The view is cast to TextView and set to black at size 16, in setTextSize's default
        // scaled-pixel unit.
        TextView textView = ( TextView ) holder.getView( "stock_name" );
        textView.setTextColor( getColor( mContext, R.color.trade_black ) );
        textView.setTextSize( 16 );
    }
}
