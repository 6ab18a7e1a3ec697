/*
 * Describes one row of the today's-trades list: getTemplate pairs each caption with the item field
 * that fills it, getHeaderTemplate names the fields placed in the row header, and convert restyles
 * two header views for a given item. QueryBaseAdapter calls these hooks; this class only supplies
 * the layout description and the per-row colouring. The buy/sell colouring depends on
 * StockInfoTool.transEntrustBs turning the item's entrust_bs value into 0, 1 or another number.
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

public class TodayBusinessAdapter extends QueryBaseAdapter<TodayEntrustBusinessQueryBean> {

    public TodayBusinessAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Body rows in display order; each entry pairs a caption with the item field key whose
        // value it shows, so reordering the adds reorders the rows on screen.
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("委托价格", "entrust_price"));  //委托价格
        datas.add(new QueryData("委托数量", "entrust_amount"));  //委托数量
        datas.add(new QueryData("成交价格", "business_price"));  //成交价格
        datas.add(new QueryData("成交数量", "business_amount"));  //成交数量
        datas.add(new QueryData("成交编号", "report_no"));  //成交编号 Report Number
        datas.add(new QueryData("成交时间", "business_time"));  //成交时间
        datas.add(new QueryData("交易市场", "exchange_type_name"));  //交易市场
        return datas;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        ArrayList<QueryData> datas = new ArrayList<>();
        // Header slots are given by field key; the fourth slot is given no key here, while the
        // entrust adapter puts entrust_state_name in that slot.
        datas.add(new QueryData("entrust_name"));
        datas.add(new QueryData("stock_name"));
        datas.add(new QueryData("stock_code"));
        datas.add(new QueryData(null));
        return datas;
    }

    @Override
    protected void convert(ViewHolder holder, TodayEntrustBusinessQueryBean item, int pos) {
        // Fetched by the key "stock_name", the same string listed in getHeaderTemplate.
        TextView stockName = holder.getView("stock_name");
        stockName.setTextColor(getColor(mContext, R.color.trade_black));
        stockName.setTextSize(16);
        // The badge is only restyled when the item has a non-empty entrust name; with an empty or
        // null name the view keeps whatever style it already had.
        if (!TextUtils.isEmpty(item.getEntrust_name())) {
            TextView entrustName = holder.getView("entrust_name");
            // Three dp are converted to pixels for the current screen density, then applied on all
            // four sides.
            int padding3 = (int) ScreenUtil.dpToPx(mContext, 3);
            entrustName.setPadding(padding3, padding3, padding3, padding3);
            int bsInt = StockInfoTool.transEntrustBs(item.getEntrust_bs());
            int bgId, color;
            // A result of 0 picks the buy background and colour, 1 the sell ones, and any other
            // value the neutral style; for example an entrust_bs that transEntrustBs maps to 1
            // gets the sell drawable and sell colour.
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
            // color holds a resource id, not a colour value, so it is resolved through
            // ContextCompat before being set as the text colour.
            entrustName.setTextColor(ContextCompat.getColor(mContext, color));
            entrustName.setBackgroundResource(bgId);
        }
    }
}
