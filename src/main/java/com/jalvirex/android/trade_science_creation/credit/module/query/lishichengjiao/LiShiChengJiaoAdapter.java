/*
 * Draws each LiShiChengJiaoBean as a card for QueryBaseAdapter. getTemplate gives the label and
 * bean-key pairs for the body, and getHeaderTemplate names the two header views. convert fills in
 * those header views. The date view shows the business date and time. The entrust_name view takes
 * the buy, sell or other style from the entrust_bs code.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.lishichengjiao;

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

/**
 * 历史成交adapter
 */
public class LiShiChengJiaoAdapter extends QueryBaseAdapter<LiShiChengJiaoBean>{
    public LiShiChengJiaoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        // The same value is returned by LiShiWeiTuoAdapter, so both history lists use one builder
        // type.
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // There are eight label/key pairs, kept in the order they are added. Each key has to match
        // a field name of LiShiChengJiaoBean.
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("证券名称","stock_name"));
        list.add(new QueryData("证券代码","stock_code"));
        list.add(new QueryData("成交状态","real_status_name"));
        list.add(new QueryData("成交编号","report_no"));
        list.add(new QueryData("成交金额","business_balance"));
        list.add(new QueryData("成交价格","business_price"));
        list.add(new QueryData("成交数量","business_amount"));
        list.add(new QueryData("股东代码","stock_account"));
        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> list = new ArrayList<>();
        // Header entries carry only a key. convert looks up the same strings, "entrust_name" and
        // "date", so renaming one here means renaming it there too.
        list.add(new QueryData("entrust_name"));
        list.add(new QueryData("date"));
        return list;
    }

    @Override
    protected void convert(ViewHolder holder, LiShiChengJiaoBean bean, int pos) {
        // Two spaces separate the parts, so a date D and time T give "D  T". A null getter shows
        // up as the text "null".
        String date = bean.getBusiness_date() + "  " + bean.getBusiness_time();
        holder.setText("date",date);
        TextView tvBusinessName = (TextView)holder.getView("entrust_name");
        // 3 dp is converted to pixels for this screen, and the cast drops any fraction, so 4.5 px
        // becomes 4.
        int padding = (int)ScreenUtil.dpToPx(mContext, 3.0F);
        tvBusinessName.setPadding(padding,padding,padding,padding);
        // Only codes 0 and 1 from transEntrustBs get their own style. Every other code, including
        // unknown ones, falls to the grey "other" style.
        int entrustBsType = StockInfoTool.transEntrustBs(bean.getEntrust_bs());
        int bgResourceID;
        int textColor;
        // 0: buy, 1: sell, anything else: other
        if(entrustBsType == 0){
            bgResourceID = R.drawable.tc_shape_buy_text_bg;
            textColor = R.color.trade_buy_main_color;
        }else if(entrustBsType == 1){
            bgResourceID = R.drawable.tc_shape_sell_text_bg;
            textColor = R.color.trade_sell_main_color;
        }else {
            bgResourceID = R.drawable.tc_shape_other_text_bg;
            textColor = R.color.trade_text_666;
        }
        // Every branch sets both values, and both are applied on each bind. A view reused from an
        // earlier row never keeps that row's colour or background. getColor turns the colour
        // resource id into a colour value.
        tvBusinessName.setTextColor(getColor(mContext,textColor));
        tvBusinessName.setBackgroundResource(bgResourceID);
    }
}
