/*
 * Lays out each row of the history-business list. getTemplate pairs labels with field keys for the
 * body, and getHeaderTemplate puts entrust_name first, then the stock name and code. convert
 * restyles the row: the stock name becomes black at size 16, the business_time cell is replaced
 * with date and time joined, and the entrust_name tag is coloured by buy or sell side. Views are
 * found by the same key strings the templates list.
 */
package com.jalvirex.android.hksc.module.query.history;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.HistoryEntrustBusinessQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;

import java.util.ArrayList;
import java.util.List;

public class HistoryBusinessAdapter extends QueryBaseAdapter<HistoryEntrustBusinessQueryBean> {

    public HistoryBusinessAdapter( Context context ) {
        super( context );
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> list = new ArrayList<>();

        list.add( new QueryData( "成交价格", "business_price" ) );
        list.add( new QueryData( "成交数量", "business_amount" ) );
        list.add( new QueryData( "成交编号", "business_id" ) );
        list.add( new QueryData( "交易市场", "exchange_type_name" ) );
        list.add( new QueryData( "成交时间", "business_time" ) );
        // This null entry sits between business_time and remark and names no field.
        list.add( new QueryData( null ) );
        list.add( new QueryData( "备注", "remark" ) );

        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> list = new ArrayList<>();

        list.add( new QueryData( "entrust_name" ) );

        list.add( new QueryData( "stock_name" ) );
        list.add( new QueryData( "stock_code" ) );
        list.add( new QueryData( null ) );

        return list;
    }

    @Override
    protected void convert( ViewHolder holder, HistoryEntrustBusinessQueryBean bean, int i ) {
        TextView textView = ( TextView ) holder.getView( "stock_name" );
        textView.setTextColor( getColor( mContext, R.color.trade_black ) );
        textView.setTextSize( 16 );

        // The business_time cell gets the date and time joined by one space, so date D and time T
        // show as "D T". A null part prints as the text null, because %s formats null that way.
        TextView entrustTimeTv = ( TextView ) holder.getView( "business_time" );
        entrustTimeTv.setText( String.format( "%s %s", bean.getBusiness_date(), bean.getBusiness_time() ) );

        // 买卖类型背景
        if ( !TextUtils.isEmpty( bean.getEntrust_name() ) ) {

            TextView businessEntrustTv = ( TextView ) holder.getView( "entrust_name" );

            // The float from dpToPx is cast to int, dropping any fraction (7.5 becomes 7), and
            // that value pads all four sides.
            int padding = ( int ) ScreenUtil.dpToPx( mContext, 3 );
            businessEntrustTv.setPadding( padding, padding, padding, padding );

            int tc = R.color.trade_text_666;
            int db = R.drawable.tc_shape_other_text_bg;

            // transEntrustBs turns entrust_bs into an int. A result of 0 picks the buy colour and
            // background, 1 picks the sell pair, and any other result keeps the grey
            // trade_text_666 and the other background set above.
            int bs = StockInfoTool.transEntrustBs( bean.getEntrust_bs() );
            if ( bs == 0 ) {
                tc = R.color.trade_buy_main_color;
                db = R.drawable.tc_shape_buy_text_bg;
            } else if ( bs == 1 ) {
                tc = R.color.trade_sell_main_color;
                db = R.drawable.tc_shape_sell_text_bg;
            }

            // The colour is resolved from its resource id through ContextCompat, while the
            // background takes the drawable id directly.
            businessEntrustTv.setTextColor( ContextCompat.getColor( mContext, tc ) );
            businessEntrustTv.setBackgroundResource( db );
        }

    }
}
