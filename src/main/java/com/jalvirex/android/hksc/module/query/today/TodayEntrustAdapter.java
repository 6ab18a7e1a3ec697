/*
 * Describes one row of the today's-orders list: getTemplate pairs each caption with the item field
 * that fills it, getHeaderTemplate names the four header fields, and convert restyles the stock
 * name and the buy/sell badge for each item. QueryBaseAdapter drives these hooks; the class only
 * supplies layout keys and colouring. It shares its item type with the trades adapter but shows
 * order time, order number and order state instead of trade details.
 */
package com.jalvirex.android.hksc.module.query.today;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.TodayEntrustBusinessQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;

import java.util.ArrayList;
import java.util.List;

public class TodayEntrustAdapter extends QueryBaseAdapter<TodayEntrustBusinessQueryBean> {

    public TodayEntrustAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Body rows in display order, each linking a caption to the item field key that supplies
        // its value; adding, removing or reordering entries changes the rows shown.
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("委托价格", "entrust_price"));  //委托价格
        datas.add(new QueryData("委托数量", "entrust_amount"));  //委托数量
        datas.add(new QueryData("成交数量", "business_amount"));  //成交数量
        datas.add(new QueryData("委托时间", "entrust_time"));  //委托时间
        datas.add(new QueryData("委托编号", "entrust_no")); //委托编号
        datas.add(new QueryData("交易市场", "exchange_type_name"));  //交易市场
        return datas;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("entrust_name"));
        datas.add(new QueryData("stock_name"));
        datas.add(new QueryData("stock_code"));
        // Unlike the trades adapter, the fourth header slot here shows the order state name.
        datas.add(new QueryData("entrust_state_name"));
        return datas;
    }

    @Override
    protected void convert(ViewHolder holder, TodayEntrustBusinessQueryBean item, int pos) {
        // Looked up by "stock_name", matching the key in getHeaderTemplate; the text is forced to
        // the black colour at size 16.
        TextView stockName = holder.getView("stock_name");
        stockName.setTextColor(getColor(mContext, R.color.trade_black));
        stockName.setTextSize(16);
        // Badge styling is skipped when the entrust name is empty or null, leaving the view's
        // previous style in place.
        if (!TextUtils.isEmpty(item.getEntrust_name())) {
            TextView entrustName = holder.getView("entrust_name");
            // Padding of 3 dp, converted to pixels for the device density, on every side.
            int padding3 = (int) ScreenUtil.dpToPx(mContext, 3);
            entrustName.setPadding(padding3, padding3, padding3, padding3);
            int bsInt = StockInfoTool.transEntrustBs(item.getEntrust_bs());
            int bgId, color;
            // transEntrustBs result 0 selects the buy style, 1 the sell style, and anything else
            // the neutral grey style, so an unrecognised direction still gets a valid drawable and
            // colour.
            if (bsInt == 0) {
                bgId = R.drawable.tc_shape_buy_text_bg;
                color = R.color.trade_buy_main_color;
            } else if (bsInt == 1) {
                bgId = R.drawable.tc_shape_sell_text_bg;
                color = R.color.trade_sell_main_color;
            } else {
                bgId = R.drawable.tc_shape_other_text_bg;
                color = R.color.trade_text_666;
            }
            // The colour resource id is resolved to an actual colour through ContextCompat before
            // setting it.
            entrustName.setTextColor(ContextCompat.getColor(mContext, color));
            entrustName.setBackgroundResource(bgId);
        }
    }
}
