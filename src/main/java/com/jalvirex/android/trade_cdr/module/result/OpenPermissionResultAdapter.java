/*
 * Renders a result list that mixes group title rows and result rows, choosing the layout from each
 * item's isTitle flag. A result row counts as a success only when error_no is "0". A success shows
 * the success text and color and hides the error line. Any other code shows the failure text and
 * color with error_info. A title row shows only title_text.
 */
package com.jalvirex.android.trade_cdr.module.result;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;
import com.jalvirex.invest_base.ui.recyclerview.MultiItemTypeAdapter;
import com.jalvirex.invest_base.ui.recyclerview.base.ItemViewDelegate;
import com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder;

public class OpenPermissionResultAdapter extends MultiItemTypeAdapter<CdrAndInnovateResult> {

	public OpenPermissionResultAdapter(Context context) {
		super(context);

		addItemViewDelegate(0, new ItemViewDelegate<CdrAndInnovateResult>() {
			@Override
			public int getItemViewLayoutId() {
				return R.layout.trade_cdr_item_open_permission_result;
			}

			@Override
			public boolean isForViewType(CdrAndInnovateResult item, int position) {
				// This test is the exact opposite of the other delegate's, so each item matches
				// one view type only.
				return !item.isTitle();
			}

			@Override
			public void convert(ViewHolder viewHolder, CdrAndInnovateResult data, int position) {
				// With "0".equals a null error_no counts as a failure and does not throw. For
				// example, "0" gives a success row, and "-1" gives a failure row that shows its
				// error_info.
				boolean isSuccess = "0".equals(data.getError_no());
				viewHolder
					.setText(R.id.tv_exchange_type, data.getExchange_type_name() + " " + data.getStock_account())
					.setText(R.id.tv_result, isSuccess ? "开通成功" : "开通失败")
					.setTextColorRes(R.id.tv_result, isSuccess ? R.color.trade_cdr_open_success : R.color.trade_cdr_open_failed)
					.setText(R.id.tv_error_info, isSuccess ? "" : data.getError_info())
					.setVisible(R.id.tv_error_info, !isSuccess);
			}
		});
		addItemViewDelegate(1, new ItemViewDelegate<CdrAndInnovateResult>() {
			@Override
			public int getItemViewLayoutId() {
				return R.layout.trade_cdr_item_group_title;
			}

			@Override
			public boolean isForViewType(CdrAndInnovateResult item, int position) {
				return item.isTitle();
			}

			@Override
			public void convert(ViewHolder viewHolder, CdrAndInnovateResult data, int position) {
				viewHolder.setText(R.id.tv_title, data.getTitle_text());
			}
		});
	}
}
