/*
 * Binds each InquiryBean to one list row and sends row taps and query-button taps to one listener
 * that the owning screen sets. The row shows the issue code, name and up and down prices, three
 * share amounts, and a tag when the finalist flag is "1". Amounts of 10000 or more are divided by
 * 10000, formatted with formatDouble2 and given the 万股 suffix. Smaller amounts go through
 * formatDouble unchanged.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.today_purchase;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;

public class TodayPurchaseAdapter extends BaseRvAdapter<InquiryBean> {

    private Activity mActivity;

    private OnItemClickListener onItemClickListener;

    /**
     * The context must be an Activity, because the cast below throws ClassCastException for any
     * other kind of context.
     */
    public TodayPurchaseAdapter(Context context) {
        super(context, R.layout.item_purchase_today);
        mActivity = (Activity) context;
    }

    @Override
    protected void convert(ViewHolder holder, final InquiryBean inquiryBean, int position) {
        // The issue code is written to two separate views, tv_stock_codes and tv_stock_code.
        holder.setText(R.id.tv_stock_codes, inquiryBean.getIssue_code())
                .setText(R.id.tv_stock_name, inquiryBean.getIssue_name())
                .setText(R.id.tv_stock_code, inquiryBean.getIssue_code())
                .setText(R.id.tv_price_up, inquiryBean.getUp_price())
                .setText(R.id.tv_price_down, inquiryBean.getDown_price());

        TextView tvTag = holder.getView(R.id.tv_purchase_tag);
        TextView tvIssue = holder.getView(R.id.tv_issue_amount);
        // An empty or null amount leaves this view untouched. Any other text must parse as a
        // double, or parseDouble throws NumberFormatException.
        if (!TextUtils.isEmpty(inquiryBean.getIssue_amount())) {
            double issue_amount = Double.parseDouble(inquiryBean.getIssue_amount());
            // For example, "25000" gives 25000 ≥ 10000, so formatDouble2(2.5) plus the suffix is
            // shown. "9000" is below the threshold and goes to formatDouble(9000.0).
            tvIssue.setText(issue_amount >= 10000 ? String.format("%s万股", DataFormatUtil.formatDouble2(issue_amount / 10000)) : DataFormatUtil.formatDouble(issue_amount));
        }
        TextView tvUp = holder.getView(R.id.tv_purchase_up);
        if (!TextUtils.isEmpty(inquiryBean.getHigh_amount())) {
            double high_amount = Double.parseDouble(inquiryBean.getHigh_amount());
            tvUp.setText(high_amount >= 10000 ? String.format("%s万股", DataFormatUtil.formatDouble2(high_amount / 10000)) : DataFormatUtil.formatDouble(high_amount));
        }
        TextView tvDown = holder.getView(R.id.tv_purchase_down);
        if (!TextUtils.isEmpty(inquiryBean.getLow_amount())) {
            double low_amount = Double.parseDouble(inquiryBean.getLow_amount());
            tvDown.setText(low_amount >= 10000 ? String.format("%s万股", DataFormatUtil.formatDouble2(low_amount / 10000)) : DataFormatUtil.formatDouble(low_amount));
        }
        tvTag.setVisibility("1".equals(inquiryBean.getFinalist_flag()) ? View.VISIBLE : View.GONE);
        // The listener field is read when the click happens, not when the row is bound. A listener
        // set after binding still receives clicks, and a null listener makes the tap do nothing.
        holder.getView(R.id.tv_query_confirm).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onQueryClick(inquiryBean);
            }
        });
        holder.getConvertView().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(inquiryBean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The screen hosting the list implements this. A row tap calls onItemClick, and the query
     * button calls onQueryClick with that row's bean.
     */
    public interface OnItemClickListener {

        void onItemClick(InquiryBean code);

        void onQueryClick(InquiryBean data);
    }

}
