/*
 * Describes how each historical entrust record is shown. `getTemplate` pairs a display label with
 * a key for each body entry, and `getHeaderTemplate` lists the keys for the two header views.
 * `convert` then looks those header views up by the same keys. It fills the date view with the
 * entrust date and time, and styles the entrust name view by trade direction.
 */
package com.jalvirex.android.trade_credit.module.query.lishiweituo;

import android.content.Context;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.LiShiWeiTuoBean;

import java.util.ArrayList;
import java.util.List;

public class LiShiWeiTuoAdapter extends QueryBaseAdapter<LiShiWeiTuoBean> {

    public LiShiWeiTuoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("证券名称", "stock_name"));
        queryData.add(new QueryData("证券代码", "stock_code"));
        queryData.add(new QueryData("委托状态", "entrust_state_name"));
        queryData.add(new QueryData("委托编号", "entrust_no"));
        queryData.add(new QueryData("委托价格", "entrust_price"));
        queryData.add(new QueryData("委托数量", "entrust_amount"));
        queryData.add(new QueryData("成交价格", "business_price"));
        queryData.add(new QueryData("成交数量", "business_amount"));
        queryData.add(new QueryData("股东代码", "stock_account"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> headerData = new ArrayList<>();
        headerData.add(new QueryData("entrust_name"));
        headerData.add(new QueryData("date"));
        return headerData;
    }

    @Override
    protected void convert(ViewHolder holder, LiShiWeiTuoBean item, int position) {
        // The date and time are joined with two spaces, so a date D and a time T show as "D  T".
        holder.setText("date",item.getEntrust_date() + "  " + item.getEntrust_time());
        TextView tvBusinessName = (TextView) holder.getView("entrust_name");
        // 3dp is converted to pixels for the screen density and applied to all four sides, leaving
        // room between the text and its background shape.
        int padding = (int) ScreenUtil.dpToPx(mContext, 3f);
        tvBusinessName.setPadding(padding, padding, padding, padding);
        // 0 = buy, 1 = sell
        int entrustBs = StockInfoTool.transEntrustBs(item.getEntrust_bs());
        // Any value other than 0 or 1 falls to the neutral drawable and grey text, so both
        // resources are always assigned before use and the zero initialisers are never applied.
        int backgroundRes = 0;
        int colorRes = 0;
        if (entrustBs == 0) {
            backgroundRes = R.drawable.tc_shape_buy_text_bg;
            colorRes = R.color.trade_buy_main_color;
        } else if (entrustBs == 1) {
            backgroundRes = R.drawable.tc_shape_sell_text_bg;
            colorRes = R.color.trade_sell_main_color;
        } else {
            backgroundRes = R.drawable.tc_shape_other_text_bg;
            colorRes = R.color.trade_text_666;
        }
        // The colour resource id is resolved against `mContext` before being applied; the drawable
        // is set by resource id directly.
        tvBusinessName.setTextColor(getColor(mContext, colorRes));
        tvBusinessName.setBackgroundResource(backgroundRes);
    }
}
