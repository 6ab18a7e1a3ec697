/*
 * Fills each row of the purchase list with an entry's issue code, name, reported price, amount,
 * state and time. A tag marks the entry as an inquiry or a subscription, chosen by its type flag.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.my_purchase;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;

public class MyPurchaseAdapter extends BaseRvAdapter<InquiryBean> {
	public MyPurchaseAdapter(Context context) {
		super(context, R.layout.item_my_purchase);
	}

	@Override
	protected void convert(ViewHolder viewHolder, InquiryBean inquiryBean, int position) {
		viewHolder.setText(R.id.tv_stock_code, inquiryBean.getIssue_code())
				  .setText(R.id.tv_stock_name, inquiryBean.getIssue_name())
				  .setText(R.id.tv_entrust_price, inquiryBean.getReport_price())
				  .setText(R.id.tv_entrust_amount, inquiryBean.getReport_amount())
				  .setText(R.id.tv_entrust_state, inquiryBean.getReport_state_name())
				  .setText(R.id.tv_entrust_date, inquiryBean.getReport_time());
		TextView tv_tag = viewHolder.getView(R.id.tv_tag);
		// Rows are reused, so both branches set the tag's visibility; an empty or null flag hides
		// it.
		if (!TextUtils.isEmpty(inquiryBean.getType_flag())) {
			tv_tag.setVisibility(View.VISIBLE);
			// A flag of "0" gives the inquiry label in red text on the buy background. Any other
			// non-empty value, such as "1", gives the subscription label in blue on the sell
			// background.
			tv_tag.setText("0".equals(inquiryBean.getType_flag()) ? "询价" : "申购");
			tv_tag.setTextColor(viewHolder.getConvertView().getContext().getResources()
					.getColor("0".equals(inquiryBean.getType_flag()) ? R.color.trade_red_text : R.color.trade_blue));
			tv_tag.setBackgroundResource("0".equals(inquiryBean.getType_flag()) ? R.drawable.tn_shape_buy_edt_bg : R.drawable.tn_shape_sell_edt_bg);
		} else {
			tv_tag.setVisibility(View.GONE);
		}
	}
}
