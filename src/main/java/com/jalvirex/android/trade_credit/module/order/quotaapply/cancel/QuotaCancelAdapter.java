/*
 * Renders each cancellable quota-application record as a card whose body rows and header are
 * described by QueryData templates, then styles the header's cancel button and date in convert. A
 * tap on the cancel button hands that row's bean to the OnCancelClickListener registered most
 * recently. If no listener is registered, the tap does nothing.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply.cancel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.ShenQingTiaoEKeQuXiaoBean;

import java.util.ArrayList;
import java.util.List;

public class QuotaCancelAdapter extends QueryBaseAdapter<ShenQingTiaoEKeQuXiaoBean> {

    /**
     * Stays null until setOnCancelClickListener is called. The click handler checks it for null on
     * every tap.
     */
    private OnCancelClickListener mCancelClickListener;

    public QuotaCancelAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // The second argument of each entry is also the key convert passes to holder.getView, as
        // with "crquota_status_name" below.
        ArrayList<QueryData> templates = new ArrayList<>();
        templates.add(new QueryData("申请总额度", "total_apply_quota"));
        templates.add(new QueryData("申请融资额", "fin_apply_quota"));
        templates.add(new QueryData("申请融券额", "slo_apply_quota"));
        templates.add(new QueryData("审批状态", "crquota_status_name"));
        templates.add(new QueryData("申请编号", "entrust_no"));

        return templates;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> queryDataList = new ArrayList<>();
        // The third argument is a format pattern with one %s slot. The "cancel" entry below has
        // only a key, and convert supplies its text and styling.
        QueryData queryData1 = new QueryData("", "valid_date", "申请日期 %s");
        QueryData queryData2 = new QueryData("cancel");
        queryDataList.add(queryData1);
        queryDataList.add(queryData2);

        return queryDataList;
    }

    @Override
    protected void convert(ViewHolder holder, ShenQingTiaoEKeQuXiaoBean bean, int position) {
        // Converts 3dp and 5dp to pixels, and the int cast drops the fraction. For example, 3dp at
        // a density of 2.75 gives 8.25, which becomes 8.
        int paddingButton = (int) ScreenUtil.dpToPx(holder.getConvertView().getContext(), 3);
        int paddingWidth = (int) ScreenUtil.dpToPx(holder.getConvertView().getContext(), 5);
        TextView tvStatus = (TextView) holder.getView("crquota_status_name");
        TextView tvCancel = (TextView) holder.getView("cancel");
        TextView tvDate = (TextView) holder.getView("valid_date");

        tvCancel.setTextColor(getColor(mContext, R.color.trade_white));
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setPadding(paddingWidth, paddingButton, paddingWidth, paddingButton);
        tvCancel.setBackgroundResource(R.drawable.tc_shape_button_bg);
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener registered after binding still receives taps for this row's bean.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.cancelClick(bean);
                }
            }
        });

        tvDate.setTextColor(getColor(mContext, R.color.trade_black));
        tvDate.setTextSize(16f);
    }

    @Override
    protected boolean isEnable(int viewType) {
        return false;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.mCancelClickListener = listener;
    }

    public interface OnCancelClickListener {
        void cancelClick(ShenQingTiaoEKeQuXiaoBean bean);
    }
}
