/*
 * Renders each unrepaid contract as a card in the shared query list. getTemplate and
 * getHeaderTemplate map labels to bean field keys, and convert then styles views it looks up by
 * those same keys. The header holds the contract type, stock name and code, plus an extension
 * badge. The type badge is coloured by contract type, and the extension badge opens the extension
 * screen only when the contract's postpone flag is "0".
 */
package com.jalvirex.android.trade_credit.module.query.weichanghuanheyue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.module.order.contractextension.ContractExtensionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 未偿还合约
 */
public class WeiChangHuanHeYueAdapter extends QueryBaseAdapter<HeYueXinXiBean> {

    /**
     * Context used to resolve colours and dimensions and to start the extension activity from a
     * click.
     */
    private final Context mContext;

    public WeiChangHuanHeYueAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("合约状态","compact_status_name"));
        queryData.add(new QueryData("展期次数", "compact_postpone_times"));
        // Only counter types other than 1 show the original end date, so the body has 13 rows in
        // that case and 12 when the counter type is 1.
        if(TradeConfigManager.getInstance().getItemConfig().getCounterType() != 1){
            queryData.add(new QueryData("原始截止日","old_end_date"));
        }
        queryData.add(new QueryData("最新截止日","ret_end_date"));
        queryData.add(new QueryData("期初融资额","begin_compact_balance"));
        queryData.add(new QueryData("期初融券量","begin_compact_amount"));
        queryData.add(new QueryData("已还融资额","repaid_balance"));
        queryData.add(new QueryData("已还融券量","repaid_amount"));
        queryData.add(new QueryData("未还融资额","real_compact_balance"));
        queryData.add(new QueryData("未还融券量","real_compact_amount"));
        queryData.add(new QueryData("已还息费","repaid_interest"));
        queryData.add(new QueryData("未还息费","need_fees"));
        queryData.add(new QueryData("合约编号","compact_id"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("compact_type_name"));
        queryData.add(new QueryData("stock_name"));
        queryData.add(new QueryData("stock_code"));
        // Empty label with a key that is not read from the bean; convert finds this view by
        // "_extension" and sets its text and style itself.
        queryData.add(new QueryData("","_extension"));
        return queryData;
    }

    @Override
    protected void convert(ViewHolder viewHolder, HeYueXinXiBean bean, int position) {

        TextView tvStockName = viewHolder.getView("stock_name");
        tvStockName.setTextColor(getColor(mContext,R.color.trade_black));
        tvStockName.setTextSize(16);

        // With no contract type, the type badge gets neither padding nor colours.
        if (!TextUtils.isEmpty(bean.getCompact_type())) {
            TextView tvCompactType = viewHolder.getView("compact_type_name");
            // 3 dp is converted to pixels and truncated, so at density 2.75 the 8.25 result
            // becomes 8 px.
            int padding = (int) ScreenUtil.dpToPx(mContext, 3);
            tvCompactType.setPadding(padding,padding,padding,padding);

            int bg,textColor;
            String compactType = bean.getCompact_type();
            // Type "0" takes the buy colours, "1" the sell colours, and any other non-empty value
            // the neutral grey set.
            if ("0".equals(compactType)) {
                bg = R.drawable.tc_shape_buy_text_bg;
                textColor = R.color.trade_buy_main_color;
            } else if ("1".equals(compactType)) {
                bg = R.drawable.tc_shape_sell_text_bg;
                textColor = R.color.trade_sell_main_color;
            } else {
                bg = R.drawable.tc_shape_other_text_bg;
                textColor = R.color.trade_text_666;
            }

            tvCompactType.setTextColor(ContextCompat.getColor(mContext, textColor));
            tvCompactType.setBackgroundResource(bg);
        }

        TextView tvExtension = viewHolder.getView("_extension");
        tvExtension.setTextColor(getColor(mContext,R.color.trade_white));
        tvExtension.setText("展期");
        int padding = (int) ScreenUtil.dpToPx(mContext, 3);
        tvExtension.setPadding(padding,padding,padding,padding);
        // A missing flag is treated like any value other than "0" and leaves the badge disabled.
        if(bean.getPostpone_flag() != null && bean.getPostpone_flag().equals("0")){
            tvExtension.setBackgroundResource(R.drawable.tc_shape_theme_corners5_bg);
            tvExtension.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extension screen receives a list holding just this row's contract id
                    // under the key contract_extension_data_list.
                    Bundle bundle = new Bundle();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(bean.getCompact_id());
                    bundle.putStringArrayList("contract_extension_data_list",list);
                    Intent intent = new Intent(mContext, ContractExtensionActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }else {
            tvExtension.setBackgroundResource(R.drawable.tc_shape_theme_noclick_bg);
            // Clearing the listener matters because this view may have been bound earlier to an
            // extendable contract, and it would otherwise still open that contract's extension
            // screen.
            tvExtension.setOnClickListener(null);
        }
    }
}
