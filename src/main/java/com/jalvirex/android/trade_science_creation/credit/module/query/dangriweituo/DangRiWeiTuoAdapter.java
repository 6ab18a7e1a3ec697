/*
 * Lays out DangRiWeiTuoBean items for the generic query fragment on the default view builder.
 * getHeaderTemplate gives two header fields and getTemplate eight labelled detail fields. convert
 * restyles the entrust_name view by trade direction, exactly as DangRiChengJiaoAdapter does.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.dangriweituo;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.DangRiWeiTuoBean;

import java.util.ArrayList;
import java.util.List;

public class DangRiWeiTuoAdapter extends QueryBaseAdapter<DangRiWeiTuoBean>{

    public DangRiWeiTuoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> list = new ArrayList<>();
        // Each entry pairs a display label with a bean field key, and eight entries are added in
        // this order.
        list.add(new QueryData("证券名称","stock_name"));
        list.add(new QueryData("证券代码", "stock_code"));
        list.add(new QueryData("委托状态", "entrust_state_name"));
        list.add(new QueryData("委托编号", "entrust_no"));
        list.add(new QueryData("委托价格", "entrust_price"));
        list.add(new QueryData("委托数量", "entrust_amount"));
        list.add(new QueryData("成交价格", "business_price"));
        list.add(new QueryData("成交数量", "business_amount"));

        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> list = new ArrayList<>();
        // The header entries carry an empty-string label rather than a missing one, with
        // entrust_name and entrust_time as the keys.
        list.add(new QueryData("","entrust_name"));
        list.add(new QueryData("","entrust_time"));
        return list;
    }

    @Override
    protected void convert(ViewHolder viewHolder, DangRiWeiTuoBean dataObject, int position) {
        // 设置买卖样式
        if(!TextUtils.isEmpty(dataObject.getEntrust_name())){
            TextView entrustName = (TextView) viewHolder.getView("entrust_name");
            // The int cast truncates the float pixel value (7.5 becomes 7), and that value pads
            // every side.
            int padding = (int) ScreenUtil.dpToPx(mContext,3f);
            entrustName.setPadding(padding,padding,padding,padding);
            // A code of 0 selects the buy drawable and colour, 1 the sell pair, and anything else
            // the neutral pair.
            int entrustType = StockInfoTool.transEntrustBs(dataObject.getEntrust_bs());
            int backgroundId;
            int textColor;
            if(entrustType == 0){
                backgroundId = R.drawable.tc_shape_buy_text_bg;
                textColor = R.color.trade_buy_main_color;
            }else if(entrustType == 1){
                backgroundId = R.drawable.tc_shape_sell_text_bg;
                textColor = R.color.trade_sell_main_color;
            }else {
                backgroundId = R.drawable.tc_shape_other_text_bg;
                textColor = R.color.trade_text_666;
            }
            entrustName.setTextColor(ContextCompat.getColor(mContext,textColor));
            entrustName.setBackgroundResource(backgroundId);
        }
    }
}
