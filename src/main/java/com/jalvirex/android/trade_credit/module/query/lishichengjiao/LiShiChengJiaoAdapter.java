/*
 * Lays out each historical trade row in the shared query list. The header holds the entrust name
 * and a date slot, and the body holds eight labelled trade fields. On every bind, convert fills
 * the date slot from the trade date and time. It also styles the entrust name as a padded badge
 * whose text colour and background depend on whether the trade is a buy, a sell or something else.
 */
package com.jalvirex.android.trade_credit.module.query.lishichengjiao;

import android.content.Context;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.LiShiChengJiaoBean;

import java.util.ArrayList;
import java.util.List;

public class LiShiChengJiaoAdapter extends QueryBaseAdapter<LiShiChengJiaoBean> {
    public LiShiChengJiaoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("证券名称", "stock_name"));
        queryData.add(new QueryData("证券代码", "stock_code"));
        queryData.add(new QueryData("成交状态", "real_status_name"));
        queryData.add(new QueryData("成交编号", "entrust_no"));
        queryData.add(new QueryData("成交金额", "business_balance"));
        queryData.add(new QueryData("成交价格", "business_price"));
        queryData.add(new QueryData("成交数量", "business_amount"));
        queryData.add(new QueryData("股东代码", "stock_account"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("entrust_name"));
        queryData.add(new QueryData("date"));
        return queryData;
    }

    @Override
    protected void convert(ViewHolder holder, LiShiChengJiaoBean item, int position) {

        // Overwrites the date slot with the date and time joined by two spaces, so date X and time
        // Y show as "X  Y". As with any Java string concatenation, a null part appears as the text
        // null.
        holder.setText("date", item.getBusiness_date() + "  " + item.getBusiness_time());

        TextView entrust_name_tv = holder.getView("entrust_name");
        // Converts 3 dp to pixels; the int cast drops any fraction, so a value of 4.5 becomes 4.
        int padding = (int)ScreenUtil.dpToPx(mContext, 3);
        entrust_name_tv.setPadding(padding, padding, padding, padding);
        // 0: buy, 1: sell, anything else: other
        int entrustBs = StockInfoTool.transEntrustBs(item.getEntrust_bs());
        // Each branch picks the colour and background as a pair, so the text always matches its
        // badge shape.
        int colorId, drawableId;
        if(entrustBs == 0){
            drawableId = R.drawable.tc_shape_buy_text_bg;
            colorId = R.color.trade_buy_main_color;
        }else if(entrustBs == 1){
            drawableId = R.drawable.tc_shape_sell_text_bg;
            colorId = R.color.trade_sell_main_color;
        }else{
            drawableId = R.drawable.tc_shape_other_text_bg;
            colorId = R.color.trade_text_666;
        }
        entrust_name_tv.setTextColor(getColor(mContext, colorId));
        entrust_name_tv.setBackgroundResource(drawableId);
    }
}
