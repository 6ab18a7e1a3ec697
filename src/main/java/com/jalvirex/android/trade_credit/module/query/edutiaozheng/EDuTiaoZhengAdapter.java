/*
 * Lays out one card per quota-adjustment record. getTemplate gives the body rows, and
 * getHeaderTemplate gives the header rows, each mapping a label to a bean field key. convert then
 * styles what the templates cannot express: the date size and color, the remark text and the
 * status color.
 */
package com.jalvirex.android.trade_credit.module.query.edutiaozheng;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.DataFormatUtil;
import com.jalvirex.android.trade_credit.data.bean.XinYongErDuTiaoZhengShenQingBean;

import java.util.ArrayList;
import java.util.List;

public class EDuTiaoZhengAdapter extends QueryBaseAdapter<XinYongErDuTiaoZhengShenQingBean> {

    public EDuTiaoZhengAdapter(Context context) {
        super(context, new EDuTiaoZhengViewBuilder());
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    /**
     * Six body rows, each a label paired with a bean field key: the applied financing,
     * securities-lending and total quotas, then the same three as approved.
     */
    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> results = new ArrayList<>();
        results.add(new QueryData("申请融资额", "fin_apply_quota"));
        results.add(new QueryData("申请融券额", "slo_apply_quota"));
        results.add(new QueryData("申请总额度", "total_apply_quota"));
        results.add(new QueryData("审批融资额", "fin_audit_quota"));
        results.add(new QueryData("审批融券额", "slo_audit_quota"));
        results.add(new QueryData("审批总额度", "total_audit_quota"));
        return results;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> results = new ArrayList<>();
        // The valid date goes through the format string, so a value such as 20240101 shows as
        // "有效日期 20240101"; the status row shows its raw value.
        results.add(new QueryData("", "valid_date", "有效日期 %s"));
        results.add(new QueryData("", "crquota_status_name"));
        return results;
    }

    @Override
    protected void convert(ViewHolder viewHolder, XinYongErDuTiaoZhengShenQingBean data, int position) {
        // Views are looked up by their string tags; "remark" is the tag EDuTiaoZhengViewBuilder
        // gives the extra TextView it appends.
        TextView tvCrquotaStatusName = (TextView) viewHolder.getView("crquota_status_name");
        TextView tvApplyDate = (TextView) viewHolder.getView("valid_date");
        TextView tvRemark = (TextView) viewHolder.getView("remark");
        tvApplyDate.setTextSize(16);
        tvApplyDate.setTextColor(getColor(mContext, R.color.trade_black));
        // TextUtils.isEmpty covers both null and "", so a record with no remark shows "审批备注 --".
        tvRemark.setText(String.format("审批备注 %s", TextUtils.isEmpty(data.getRemark()) ? "--" : data.getRemark()));
        int crquotaStatusColor = DataFormatUtil.getCrquotaStatusColor(data.getCrquota_status());
        // A result of 0 means the status has no mapped color, so the status text keeps its default
        // color.
        if (0 != crquotaStatusColor) {
            tvCrquotaStatusName.setTextColor(getColor(mContext, crquotaStatusColor));
        }
    }
}
