/*
 * Defines how each contract extension result row is laid out and coloured in the shared query
 * list. The header holds the contract number and the status name, and the body holds three
 * labelled fields. The status text colour is chosen per row from the status code. The base adapter
 * builds rows from the template methods and calls convert for each bound item.
 */
package com.jalvirex.android.trade_credit.module.query.heyuezhanqi;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.HeYueZhanQiShenQingTongGuoHeYueBean;

import java.util.ArrayList;
import java.util.List;

public class HeYueZhanQiJieGuoAdapter extends QueryBaseAdapter<HeYueZhanQiShenQingTongGuoHeYueBean> {


    public HeYueZhanQiJieGuoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("清算日期", "date_clear"));
        queryData.add(new QueryData("委托编号", "entrust_no"));
        queryData.add(new QueryData("开仓日期", "open_date"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        // The label is left empty, and the third argument is a text pattern containing a %s
        // placeholder.
        queryData.add(new QueryData("", "compact_id", "合约编号 %s"));
        queryData.add(new QueryData("compact_postpone_status_name"));
        return queryData;
    }

    @Override
    protected void convert(ViewHolder holder, HeYueZhanQiShenQingTongGuoHeYueBean item, int position) {
        // A null or empty status skips recolouring, so the status view keeps whatever colour it
        // already has.
        String compactPostponeStatus = item.getCompact_postpone_status();
        if (!TextUtils.isEmpty(compactPostponeStatus)) {
            int color = -1;
            switch (compactPostponeStatus) {
                case "0":
                    color = getColor(mContext, R.color.tc_crquota_status_cancel);
                    break;
                case "1":
                    color = getColor(mContext, R.color.tc_crquota_status_adopt);
                    break;
                case "2":
                    color = getColor(mContext, R.color.tc_crquota_status_refuse);
                    break;
            }
            // -1 marks that no case matched. Status "3", for example, reaches here unchanged and
            // falls back to the cancel colour, the same as "0".
            if (color == -1) {
                color = getColor(mContext, R.color.tc_crquota_status_cancel);
            }
            // The header key also serves as the id used to look up the status text view.
            TextView statusName_tv = holder.getView("compact_postpone_status_name");
            statusName_tv.setTextColor(color);
        }
    }
}
