/*
 * Describes how a history transfer row is drawn for QueryBaseAdapter. getTemplate gives five
 * labelled body cells and getHeaderTemplate gives two unlabelled header cells, each keyed by a
 * field-name string. convert then looks up views by those same keys: it writes the combined date
 * and time into the entrust_time cell and colours the entrust_name tag by order side. Renaming a
 * key in a template means changing the matching key in convert too.
 */
package com.jalvirex.android.trade_credit.module.transfer.query;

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
        return 0;
    }


    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryDataList = new ArrayList<>();
        queryDataList.add(new QueryData("证券名称", "stock_name"));
        queryDataList.add(new QueryData("证券代码", "stock_code"));
        queryDataList.add(new QueryData("委托数量", "entrust_amount"));
        queryDataList.add(new QueryData("成交数量", "business_amount"));
        queryDataList.add(new QueryData("委托状态", "entrust_state_name"));
        return queryDataList;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryDataList = new ArrayList<>();
        // Empty labels mean the header cells show only values. convert later replaces the
        // entrust_time cell's text with the date plus the time.
        queryDataList.add(new QueryData("", "entrust_name"));
        queryDataList.add(new QueryData("", "entrust_time"));
        return queryDataList;
    }

    @Override
    protected void convert(ViewHolder contentHolder, TransferQueryHistoryBean transferQueryTodayBean, int position) {
        // The two parts are joined with two spaces, so date D and time T show as "D  T".
        contentHolder.setText("entrust_time", transferQueryTodayBean.getEntrust_date() + "  " + transferQueryTodayBean.getEntrust_time());
        // Styling is skipped when the entrust name is null or empty.
        if(!TextUtils.isEmpty(transferQueryTodayBean.getEntrust_name())){
            TextView entrustNameView = contentHolder.getView("entrust_name");
            // The 3dp inset is converted to pixels and truncated by the int cast: density 2.0
            // gives 6 px, and 1.5 gives 4.5, which becomes 4.
            int space = (int) ScreenUtil.dpToPx(mContext,3);
            entrustNameView.setPadding(space,space,space,space);
            int entrustTypes = StockInfoTool.transEntrustBs(transferQueryTodayBean.getEntrust_bs());
            int backgroundId;
            int colorId;
            // transEntrustBs result 0 selects the buy style, 1 selects the sell style, and any
            // other value falls through to the neutral style.
            if(entrustTypes == 0){
                backgroundId = R.drawable.tc_shape_buy_text_bg;
                colorId = R.color.trade_buy_main_color;
            }else if(entrustTypes == 1){
                backgroundId = R.drawable.tc_shape_sell_text_bg;
                colorId = R.color.trade_sell_main_color;
            }else{
                backgroundId = R.drawable.tc_shape_other_text_bg;;
                colorId = R.color.trade_text_666;
            }
            // ContextCompat.getColor turns the resource id into an actual colour int, which is
            // what setTextColor expects.
            entrustNameView.setTextColor(ContextCompat.getColor(mContext,colorId));
            entrustNameView.setBackgroundResource(backgroundId);
        }
    }
}
