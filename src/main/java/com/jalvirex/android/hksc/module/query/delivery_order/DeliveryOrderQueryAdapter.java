/*
 * Layout rules for one delivery order record in the shared query list. The header shows the
 * entrust name, stock name and code, then a keyless entry. The body shows labelled trade, fund,
 * fee and settlement fields, each keyed by a bean property name. convert restyles the stock name.
 * When an entrust name is present, convert also gives that name a padded badge whose background
 * and text colour follow the buy or sell direction.
 */
package com.jalvirex.android.hksc.module.query.delivery_order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.DeliveryOrderQueryBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 交收单查询适配器
 */
public class DeliveryOrderQueryAdapter extends QueryBaseAdapter<DeliveryOrderQueryBean>{
    public DeliveryOrderQueryAdapter(Context context) {
       super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> templates = new ArrayList<>();
        // Each entry pairs a label with the bean property key that fills it. The list order is the
        // display order.
        templates.add(new QueryData("成交价格","business_price"));
        templates.add(new QueryData("成交数量","business_amount"));
        templates.add(new QueryData("成交金额","business_balance"));
        templates.add(new QueryData("发生数量","occur_amount"));
        templates.add(new QueryData("后资金额","post_balance"));
        templates.add(new QueryData("后资券额","post_amount"));
        templates.add(new QueryData("清算金额","clear_balance"));
        templates.add(new QueryData("交易市场","exchange_type_name"));
        // The spaces inside these short labels pad them out toward the width of the four-character
        // labels.
        templates.add(new QueryData("汇        率","exchange_rate"));
        templates.add(new QueryData("币        种","money_type_name"));
        templates.add(new QueryData("佣        金","fare0"));
        templates.add(new QueryData("印  花  税","fare1"));
        templates.add(new QueryData("过户费","fare2"));
        templates.add(new QueryData("成交编号","business_no"));
        templates.add(new QueryData("交收日期","date_back"));
        // A keyless entry placed between settlement date and business time.
        templates.add(new QueryData(null));
        templates.add(new QueryData("成交时间","business_time"));
        return templates;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        ArrayList<QueryData> templates = new ArrayList<>();
        // entrust_name heads the header so convert can style it as a direction badge.
        templates.add(new QueryData("entrust_name"));
        templates.add(new QueryData("stock_name"));
        templates.add(new QueryData("stock_code"));
        // A keyless trailing header entry, as in the body template.
        templates.add(new QueryData(null));
        return templates;
    }

    @Override
    protected void convert(ViewHolder holder, DeliveryOrderQueryBean data, int layoutPosition) {
        // Looked up by its header template key. If the two names differ, the lookup fails.
        TextView stockName = (TextView) holder.getView("stock_name");
        stockName.setTextSize(16);
        stockName.setTextColor(getColor(mContext,R.color.trade_black));
        // The badge styling is applied only when entrust_name is non-empty. Otherwise the padding,
        // text colour and background of that view are left unchanged here.
        if(!TextUtils.isEmpty(data.getEntrust_name())){
            TextView name = (TextView) holder.getView("entrust_name");
            // Three dp converted to pixels and truncated to an int, then used on all four sides.
            int padding = (int) ScreenUtil.dpToPx(mContext, 3);
            name.setPadding(padding, padding, padding, padding);
            // The raw entrust_bs is mapped to an int. The value 0 picks the buy drawable and
            // colour, 1 picks the sell ones, and any other value falls to the other set.
            int intBsValue = StockInfoTool.transEntrustBs(data.getEntrust_bs());
            int bsBackRes;
            int colorRes;
            if(0 == intBsValue){
                bsBackRes = R.drawable.tc_shape_buy_text_bg;
                colorRes = R.color.trade_buy_main_color;
            }else if(1 == intBsValue){
                bsBackRes = R.drawable.tc_shape_sell_text_bg;
                colorRes = R.color.trade_sell_main_color;
            }else {
                bsBackRes = R.drawable.tc_shape_other_text_bg;
                colorRes = R.color.trade_text_666;
            }
            // ContextCompat resolves the colour resource id into an actual colour before it is
            // applied.
            name.setTextColor(ContextCompat.getColor(mContext, colorRes));
            name.setBackgroundResource(bsBackRes);
        }
    }
}
