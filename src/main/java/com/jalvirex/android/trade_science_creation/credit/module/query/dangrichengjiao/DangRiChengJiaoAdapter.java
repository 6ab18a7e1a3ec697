/*
 * Defines how DangRiChengJiaoBean items are built from templates on the default view builder.
 * getHeaderTemplate names each item's header fields and getTemplate the labelled detail fields.
 * convert then restyles the entrust_name view according to trade direction.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.dangrichengjiao;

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
import com.jalvirex.android.trade_credit.data.bean.DangRiChengJiaoBean;

import java.util.ArrayList;
import java.util.List;

public class DangRiChengJiaoAdapter extends QueryBaseAdapter<DangRiChengJiaoBean>{

    public DangRiChengJiaoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> list = new ArrayList<>();
        // Each entry pairs a display label with the bean field key whose value it shows.
        list.add(new QueryData("成交价格","business_price"));
        list.add(new QueryData("成交数量", "business_amount"));
        list.add(new QueryData("成交金额", "business_balance"));
        list.add(new QueryData("成交编号", "business_no"));
        list.add(new QueryData("成交时间", "business_time"));

        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("entrust_name"));
        list.add(new QueryData("stock_name"));
        list.add(new QueryData("stock_code"));
        // A null key takes a fourth header position that has no bean field behind it.
        list.add(new QueryData(null));

        return list;
    }

    @Override
    protected void convert(ViewHolder viewHolder, DangRiChengJiaoBean dataObject, int position) {
        // 设置买卖样式
        if(!TextUtils.isEmpty(dataObject.getEntrust_name())){
            TextView entrustName = (TextView) viewHolder.getView("entrust_name");
            // The dp-to-pixel result is a float, and the int cast truncates it (7.5 becomes 7);
            // the same value pads all four sides.
            int padding = (int) ScreenUtil.dpToPx(mContext,3f);
            entrustName.setPadding(padding,padding,padding,padding);
            // transEntrustBs maps the raw entrust_bs value to a code: 0 picks the buy background
            // and colour, 1 the sell pair, and any other result the neutral pair.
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
            // getColor turns the colour resource id into the colour int that setTextColor expects.
            entrustName.setTextColor(ContextCompat.getColor(mContext,textColor));
            entrustName.setBackgroundResource(backgroundId);
        }
    }
}
