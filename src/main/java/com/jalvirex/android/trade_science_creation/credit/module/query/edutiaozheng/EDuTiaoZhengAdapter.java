/*
 * Lays out each quota adjustment record as a card. getTemplate lists the body rows as label and
 * field-key pairs, getHeaderTemplate lists the header fields, and convert adds styling per record
 * after the rows are filled. The view builder passed to the base adapter adds the remark TextView
 * that convert looks up.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.edutiaozheng;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_science_creation.credit.data.DataFormatUtil;
import com.jalvirex.android.trade_science_creation.credit.data.bean.XinYongErDuTiaoZhengShenQingBean;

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

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queries = new ArrayList<>();
        queries.add(new QueryData("申请编号  ", "entrust_no"));
        // When the configured counter type is 1, the approval date row is left out, so the card
        // shows four body rows instead of five.
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() != 1) {
            queries.add(new QueryData("审批日期  ", "valid_date"));
        }
        queries.add(new QueryData("申请融资额", "fin_apply_quota"));
        queries.add(new QueryData("申请融券额", "slo_apply_quota"));
        queries.add(new QueryData("申请总额  ", "total_apply_quota"));
        return queries;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queries = new ArrayList<>();
        // The third argument is a format string, so the apply date value replaces the %s after the
        // label.
        queries.add(new QueryData("", "apply_date", "申请日期 %s"));
        queries.add(new QueryData("", "crquota_status_name"));
        return queries;
    }

    @Override
    protected void convert(ViewHolder viewHolder, XinYongErDuTiaoZhengShenQingBean data, int pos) {
        TextView tvCrquotaStatusName = ((TextView) viewHolder.getView("crquota_status_name"));
        TextView tvApplyDate = ((TextView) viewHolder.getView("apply_date"));
        TextView tvRemark = ((TextView) viewHolder.getView("remark"));

        tvApplyDate.setTextSize(16);
        tvApplyDate.setTextColor(getColor(mContext, R.color.trade_black));

        // A null or empty remark is shown as -- so the line never ends in a blank.
        tvRemark.setText(String.format("审批备注 %s", TextUtils.isEmpty(data.getRemark()) ? "--" : data.getRemark()));

        int resId = DataFormatUtil.getCrquotaStatusColor(data.getCrquota_status());

        // A resource id of 0 means no status color was found, so the status text keeps the color
        // it already has.
        if (0 != resId) {
            tvCrquotaStatusName.setTextColor(getColor(mContext, resId));
        }
    }
}
