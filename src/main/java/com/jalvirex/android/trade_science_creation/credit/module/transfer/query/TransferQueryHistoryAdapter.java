/*
 * Lays out one row of the transfer history list. getTemplate and getHeaderTemplate map each field
 * key to a label, and convert then fills the fields that need custom formatting. Rows show the
 * entrust date and time together, and a direction badge whose colour and background come from the
 * entrust direction code.
 */
package com.jalvirex.android.trade_science_creation.credit.module.transfer.query;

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
import com.jalvirex.android.trade_credit.data.bean.TransferQueryHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class TransferQueryHistoryAdapter extends QueryBaseAdapter<TransferQueryHistoryBean> {

    public TransferQueryHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        // Same builder type as the same-day adapter, so both lists use one row layout style.
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        ArrayList<QueryData> queryDatas = new ArrayList<>();
        // Each QueryData pairs a label with a field key; the same keys are used in convert to find
        // views, such as "entrust_time".
        queryDatas.add(new QueryData("证券名称", "stock_name"));
        queryDatas.add(new QueryData("证券代码", "stock_code"));
        queryDatas.add(new QueryData("委托数量", "entrust_amount"));
        queryDatas.add(new QueryData("成交数量", "business_amount"));
        queryDatas.add(new QueryData("委托状态", "entrust_state_name"));
        return queryDatas;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        ArrayList<QueryData> queryDatas = new ArrayList<>();
        // Header entries have empty labels, so only the values show.
        queryDatas.add(new QueryData("", "entrust_name"));
        queryDatas.add(new QueryData("", "entrust_time"));
        return queryDatas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, TransferQueryHistoryBean data, int position) {
        // Date and time are joined with two spaces, so date D and time T show as "D  T".
        viewHolder.setText("entrust_time", data.getEntrust_date() + "  " + data.getEntrust_time());
        // Rows with an empty entrust name keep the default look with no padding, colour or
        // background change.
        if (!TextUtils.isEmpty(data.getEntrust_name())) { //设置买入卖出划转状态背景
            TextView entrustNameTV = (TextView) viewHolder.getView("entrust_name");
            // 3 dp is converted to pixels so the badge padding looks the same on every screen
            // density.
            int padding = (int) ScreenUtil.dpToPx(mContext, 3);
            entrustNameTV.setPadding(padding, padding, padding, padding);
            // The direction code maps to 0 for buy and 1 for sell; any other result gets the
            // neutral grey style.
            int type = StockInfoTool.transEntrustBs(data.getEntrust_bs());
            int backgroundId;
            int colorId;
            if (0 == type) { //买入
                backgroundId = R.drawable.tc_shape_buy_text_bg;
                colorId = R.color.trade_buy_main_color;
            } else if (1 == type) { //卖出
                backgroundId = R.drawable.tc_shape_sell_text_bg;
                colorId = R.color.trade_sell_main_color;
            } else {
                backgroundId = R.drawable.tc_shape_other_text_bg;
                colorId = R.color.trade_text_666;
            }
            entrustNameTV.setTextColor(ContextCompat.getColor(mContext, colorId));
            entrustNameTV.setBackgroundResource(backgroundId);
        }
    }

}
