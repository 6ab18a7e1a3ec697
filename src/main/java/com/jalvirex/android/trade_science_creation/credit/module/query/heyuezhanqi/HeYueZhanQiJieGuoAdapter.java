/*
 * Describes how each contract extension result is shown. getHeaderTemplate puts the contract
 * number and the status name in the header, getTemplate lists the body fields, and convert colours
 * the status text by its code. Which body fields appear depends on the counter type read from
 * TradeConfigManager.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.heyuezhanqi;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueZhanQiShenQingTongGuoHeYueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 合约展期结果查询
 */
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
        // Counter type 1 leaves out the deferdays field and puts an empty entry before the remark.
        // Any other value shows deferdays between the contract date and the approval date.
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1) {
            queryData.add(new QueryData("申请日期", "apply_date"));
            queryData.add(new QueryData("合约日期", "compact_date"));
            queryData.add(new QueryData("审批日期", "approval_date"));

            // With this null entry, both branches give five entries, and the approval remark is
            // the fifth in each.
            queryData.add(new QueryData(null));

            queryData.add(new QueryData("审批备注", "chkremark"));
        } else {
            queryData.add(new QueryData("申请日期", "apply_date"));
            queryData.add(new QueryData("合约日期", "compact_date"));
            queryData.add(new QueryData("展期天数", "deferdays"));
            queryData.add(new QueryData("审批日期", "approval_date"));

            queryData.add(new QueryData("审批备注", "chkremark"));
        }

        return queryData;

    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        // The third argument is a format string with one %s placeholder, shown alongside the
        // compact_id key.
        queryData.add(new QueryData("", "compact_id", "合约编号 %s"));
        // The view for this key is looked up by the same string in convert, so the two strings
        // must stay identical.
        queryData.add(new QueryData("compact_postpone_status_name"));
        return queryData;
    }

    @Override
    protected void convert(ViewHolder viewHolder, HeYueZhanQiShenQingTongGuoHeYueBean object, int position) {
        // A null or empty status skips the block, so the text colour is left as the template set
        // it.
        String compact_postpone_status = object.getCompact_postpone_status();
        if (!TextUtils.isEmpty(compact_postpone_status)) {
            // -1 marks "no colour chosen yet". Codes other than "0", "1" and "2" keep it, so the
            // check below gives them the cancel colour. For example, status "3" is shown like "0".
            int color = -1;
            switch (compact_postpone_status) {
                case "0":
                    color = getColor(mContext, R.color.tc_crquota_status_cancel);
                    break;
                case "1":
                    color = getColor(mContext, R.color.tc_crquota_status_adopt);
                    break;
                case "2":
                    color = getColor(mContext, R.color.tc_crquota_status_refuse);
                    break;
                default:
                    break;
            }
            if (color == -1) {
                color = getColor(mContext, R.color.tc_crquota_status_cancel);
            }
            TextView textView = (TextView) viewHolder.getView("compact_postpone_status_name");
            textView.setTextColor(color);
        }
    }
}
