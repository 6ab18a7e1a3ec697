/*
 * Describes how each holding row is laid out for the shared query list. getTemplate pairs a
 * visible label with a field key for the row body, getHeaderTemplate names the keys for the row
 * header, and convert then restyles the header's stock name. The templates and convert are tied
 * only by key strings, so renaming a key in one place needs the same change in the others.
 */
package com.jalvirex.android.hksc.module.query.fund_stock;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.FundStockQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.ArrayList;
import java.util.List;

public class FundStockQueryAdapter extends QueryBaseAdapter<FundStockQueryBean> {

    public FundStockQueryAdapter( Context context ) {
        super( context );
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> list = new ArrayList<>();

        // Each entry pairs a display label with a field key, and entries are added in the order
        // written here.
        list.add( new QueryData( "证券账户", "stock_account" ) );
        list.add( new QueryData( "证券市值", "market_value" ) );
        list.add( new QueryData( "浮动盈亏", "float_yk" ) );
        list.add( new QueryData( "盈亏比例", "float_yk_per" ) );
        list.add( new QueryData( "最新价", "last_price" ) );
        list.add( new QueryData( "成本价", "cost_price" ) );
        list.add( new QueryData( "保本价", "keep_cost_price" ) );
        list.add( new QueryData( "买入均价", "av_buy_price" ) );
        list.add( new QueryData( "持有数量", "hold_amount" ) );
        list.add( new QueryData( "可用数量", "enable_amount" ) );
        list.add( new QueryData( "买入解冻", "real_buy_amount" ) );
        list.add( new QueryData( "卖出冻结", "real_sell_amount" ) );
        list.add( new QueryData( "买入未交收", "uncome_buy_amount" ) );
        list.add( new QueryData( "卖出未交收", "uncome_sell_amount" ) );
        list.add( new QueryData( "交易市场", "exchange_type_name" ) );

        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> list = new ArrayList<>();

        list.add( new QueryData( "stock_name" ) );
        list.add( new QueryData( "stock_code" ) );
        // The third header slot is given a null key, so it names no field.
        list.add( new QueryData( null ) );

        return list;
    }

    @Override
    protected void convert( ViewHolder holder, FundStockQueryBean fundStockQueryBean, int i ) {
        // The cast relies on the view under the stock_name key from getHeaderTemplate being a
        // TextView. The value 16 uses setTextSize's default unit, scaled pixels.
        TextView textView = ( TextView ) holder.getView( "stock_name" );
        textView.setTextColor( getColor( mContext, R.color.trade_black ) );
        textView.setTextSize( 16 );
    }
}
