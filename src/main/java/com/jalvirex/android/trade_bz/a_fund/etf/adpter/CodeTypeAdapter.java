/*
 * List adapter for the code-picker popup. It shows each FoundBean's stock code and name in
 * item_a_search_pop rows with alternating background colours.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.adpter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.FoundBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.views.FontTextView;

import java.util.ArrayList;

public class CodeTypeAdapter extends AbsBaseAdapter<FoundBean> {

    /**
     * Context kept for looking up colour resources when striping rows.
     */
    private Context mContext;

    public CodeTypeAdapter(Context ctx) {
        super(ctx, R.layout.item_a_search_pop);
        this.mContext = ctx;
    }

    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder viewHolder, FoundBean bean) {
        TextView stock_code = (TextView) viewHolder.getComponentById(R.id.tv_item_search_stock_code);
        FontTextView stock_name = (FontTextView) viewHolder.getComponentById(R.id.tv_item_search_stock_name);
        stock_code.setText(bean.getStock_code());
        stock_name.setText(bean.getStock_name());
        ArrayList<FoundBean> list = getListData();
        // The row's position is found with indexOf, which compares beans by equality. Even
        // positions get common_pop_item and odd ones white; for example, position 0 is
        // common_pop_item, 1 is white and 2 is common_pop_item again.
        int index = list.indexOf(bean);
        if (index % 2 == 0) {
            viewHolder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.common_pop_item));
        } else {
            viewHolder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
