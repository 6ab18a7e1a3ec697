/*
 * Renders a batch subscription result as three kinds of rows, chosen by each OfferingBuyBean's
 * tag. Tag 2 is a header row with a fixed layout. Tag 1 is one row per order, showing the stock
 * name, the amount and success or failure. Tag 3 is a footer row whose button finishes the hosting
 * Activity. The constructor registers one delegate per tag, and the adapter base picks the
 * delegate whose isForViewType matches the item, so a row with any other tag value matches none of
 * them.
 */
package com.jalvirex.android.trade_offering.module.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;

/**
 * 批量申购结果列表adapter
 */

public class OfferingOrderResultAdapter extends MultiItemTypeAdapter<OfferingBuyBean>{

	public OfferingOrderResultAdapter(Context context) {
		super(context);
		//委托结果
		addItemViewDelegate(ORDER_RESULT_TAG, new ItemViewDelegate<OfferingBuyBean>() {
			@Override
			public View getItemViewLayout() {
				return null;
			}

			@Override
			public int getItemViewLayoutId() {
				return R.layout.item_offering_order_recycle;
			}

			@Override
			public boolean isForViewType(OfferingBuyBean item, int position) {
				return ORDER_RESULT_TAG == item.getTag();
			}

			@Override
			public void convert(ViewHolder holder, OfferingBuyBean offeringBuyBean, int position) {
				convertItem(holder, offeringBuyBean, position);
			}
		});
		//委托结果背景
		addItemViewDelegate(ORDER_ENTRUST_TAG, new ItemViewDelegate<OfferingBuyBean>() {
			@Override
			public View getItemViewLayout() {
				return null;
			}

			@Override
			public int getItemViewLayoutId() {
				return R.layout.item_offering_order_result_entrust;
			}

			@Override
			public boolean isForViewType(OfferingBuyBean item, int position) {
				return ORDER_ENTRUST_TAG == item.getTag();
			}

			// The header layout is static, so nothing is bound per item.
			@Override
			public void convert(ViewHolder holder, OfferingBuyBean offeringBuyBean, int position) {

			}
		});
		//确认按钮背景
		addItemViewDelegate(ORDER_ENSURE_TAG, new ItemViewDelegate<OfferingBuyBean>() {
			@Override
			public View getItemViewLayout() {
				return null;
			}

			@Override
			public int getItemViewLayoutId() {
				return R.layout.item_offering_order_resut_ensure;
			}

			@Override
			public boolean isForViewType(OfferingBuyBean item, int position) {
				return ORDER_ENSURE_TAG == item.getTag();
			}

			@Override
			public void convert(ViewHolder holder, OfferingBuyBean offeringBuyBean, int position) {
				//确定按钮
				TextView viewEnsure = holder.getView(R.id.tv_ensure);
				viewEnsure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener captures the constructor's context. When that context is
						// not an Activity, tapping the button does nothing.
						if (context instanceof Activity) {
							((Activity) context).finish();
						}
					}
				});
			}
		});

	}

	/**
	 * These values must stay equal to the literals 2 and 3 that OfferingOrderResultFragment sets
	 * on its header and footer beans, or those rows stop matching a delegate.
	 */
	public static final int ORDER_RESULT_TAG = 1;
	public static final int ORDER_ENTRUST_TAG = 2;
	public static final int ORDER_ENSURE_TAG = 3;

	private void convertItem(ViewHolder holder, OfferingBuyBean item, int position){
		holder.setText(R.id.tv_stock_name, item.getStock_name())
				.setText(R.id.tv_entrust_amount, item.getEntrust_amount() + "股");

		ImageView viewEntrustStateImg = holder.getView(R.id.iv_entrust_state);
		TextView viewEntrustState = holder.getView(R.id.tv_entrust_state);
		TextView viewFailInfo = holder.getView(R.id.tv_fail_info);

		// Only "0" counts as success. Any other value, including null, takes the failure branch,
		// because "0".equals(null) is false.
		String errNo = item.getError_no();
		//委托成功
		if("0".equals(errNo)) {
			viewEntrustStateImg.setImageResource(R.mipmap.subscribe_success);
			viewEntrustState.setText(R.string.offering_order_result_success);
			// Both branches set the fail-info visibility because rows are recycled. A row reused
			// from a failed order would otherwise keep showing the old error text.
			viewFailInfo.setVisibility(View.GONE);
			viewEntrustState.setTextColor(Color.parseColor("#2277cc"));
		} else {
			viewEntrustStateImg.setImageResource(R.mipmap.subscribe_failed);
			viewEntrustState.setTextColor(Color.parseColor("#de4c39"));
			viewEntrustState.setText(R.string.offering_order_result_failed);
			viewFailInfo.setText(item.getError_info());
			viewFailInfo.setVisibility(View.VISIBLE);
		}
	}



}
