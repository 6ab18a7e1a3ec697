/*
 * Backs a RecyclerView of stock positions: convert fills each row with the position's figures,
 * colours profit and loss by sign, and wires the row's click targets. Clicking a row toggles which
 * position is the current one and asks the host, via onNotifyDataSetChanged, to refresh; the
 * action bar ll_buy_out is shown on the next bind only if the row is current and
 * setIsShowItem(true) was called. The buy and sell buttons open one shared popup offering two
 * trade types, while the quote and price buttons report a trade type straight away. Every chosen
 * action ends in onPositionClick, which hides the bar and clears the current row.
 */
package com.jalvirex.android.trade_science_creation.module.position;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_science_creation.view.popup.TradePopWindow;
import com.jalvirex.android.trade_science_creation.view.popup.TriangleDrawable;

public class PositionListAdapter extends BaseRvAdapter<PositionBean> {

	private Context mContext;
	/**
	 * Index of the row whose action bar should be open; -9999 is the "no row" marker, set back
	 * after an action fires or when the same row is clicked twice.
	 */
	private int currentItem = -9999;
	/**
	 * Extra gate checked by setItemShow, so a current row still keeps its action bar hidden while
	 * this is false.
	 */
	private boolean isShowItem = false;
	/**
	 * Cached from the popup layout so the popup is inflated once and only its labels and listeners
	 * change per use.
	 */
	private TextView tvBuyOrSell1 = null;
	private TextView tvBuyOrSell2 = null;
	/**
	 * Trade-type keys passed to onPositionClick so the listener can tell which button was chosen.
	 */
	public static final String TRADE_TYPE_BUY = "trade_type_buy";
	public static final String TRADE_TYPE_AFTER_BUY = "trade_type_after_buy";
	public static final String TRADE_TYPE_SELL = "trade_type_sell";
	public static final String TRADE_TYPE_AFTER_SELL = "trade_type_after_sell";

	public static final String TRADE_TYPE_HQ = "trade_type_hq";
	public static final String TRADE_TYPE_PRICE = "trade_type_price";

	/**
	 * One popup instance shared by all rows and by both the buy and sell buttons.
	 */
	private com.jalvirex.android.trade_science_creation.view.popup.TradePopWindow mTradePopWindowBuy;

	/**
	 * Shows the popup under the tapped button; buySellType true means the buy button was tapped,
	 * false means the sell button.
	 */
	private void showBuySellPopup(View view, final boolean buySellType, final int position, final PositionBean positionBean, final ViewHolder viewHolder) {

		// The popup is built lazily and rebuilt if either cached label is missing, so the labels
		// always belong to the current popup.
		if (mTradePopWindowBuy == null || tvBuyOrSell1 == null || tvBuyOrSell2 == null) {
			mTradePopWindowBuy = TradePopWindow.create(mContext)
					.setContentView(R.layout.kc_tn_layout_position_pop)
					.setFocusAndOutsideEnable(true)
					.setBackgroundDimEnable(true)
					.setDimValue(0.18f)
					.apply();

			tvBuyOrSell1 = (TextView) mTradePopWindowBuy.findViewById(R.id.tv_buy);
			tvBuyOrSell2 = (TextView) mTradePopWindowBuy.findViewById(R.id.tv_sell);

			View arrowView = mTradePopWindowBuy.findViewById(R.id.v_arrow);
			arrowView.setBackground(new TriangleDrawable(13, Color.parseColor("#000000")));

		}
		// Listeners are set again on every show so they capture this call's row, bean and holder;
		// set only once, they would keep acting on the first row that opened the popup.
		tvBuyOrSell1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTradePopWindowBuy.dismiss();
				// Left option maps to TRADE_TYPE_BUY or TRADE_TYPE_SELL; the right one maps to the
				// matching AFTER_ type.
				if (buySellType) {
					setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_BUY);
				} else {
					setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_SELL);

				}
			}
		});
		tvBuyOrSell2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTradePopWindowBuy.dismiss();
				if (buySellType) {
					setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_AFTER_BUY);
				} else {
					setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_AFTER_SELL);

				}
			}
		});

		if (buySellType) {
			tvBuyOrSell1.setText("普通买");
			tvBuyOrSell2.setText("盘后买");
		} else {
			tvBuyOrSell1.setText("普通卖");
			tvBuyOrSell2.setText("盘后卖");
		}


		// The popup is dismissed inside each option's listener before the trade type is reported.
		mTradePopWindowBuy.showAtAnchorView(view, 1, 0, 0, 0);

	}

	public PositionListAdapter(Context context) {
		super(context, R.layout.item_kc_position);
		mContext = context;


	}

	/**
	 * Uses setVisible on both branches because holders are recycled and may still carry another
	 * row's open bar.
	 */
	private void setItemShow(ViewHolder viewHolder, int position) {
		if (position == currentItem && isShowItem) {
			viewHolder.setVisible(R.id.ll_buy_out, true);

		} else {
			viewHolder.setVisible(R.id.ll_buy_out, false);
		}
	}

	/**
	 * Nothing happens, not even hiding the bar, when no position listener is set.
	 */
	private void setItemOnclick(int position, PositionBean positionBean, ViewHolder viewHolder, String tradeType) {
		if (this.mRecyclerPositionOnClickListener != null) {
			mRecyclerPositionOnClickListener.onPositionClick(tradeType, position, positionBean);
			viewHolder.setVisible(R.id.ll_buy_out, false);
			currentItem = -9999;
		}


	}

	public OnRecyclerViewItemClickListener mOnItemClickListener;

	public OnRecyclerViewPositionOnClickListener mRecyclerPositionOnClickListener;

	/**
	 * Only stores the flag; rows already on screen change on their next bind.
	 */
	public void setIsShowItem(boolean isShowItem) {
		this.isShowItem = isShowItem;
	}


	/**
	 * Fills one row and wires its click targets; position is captured by the listeners, so they
	 * use the index from the most recent bind.
	 */
	@Override
	protected void convert(final ViewHolder viewHolder, final PositionBean positionBean, final int position) {

		viewHolder.setText(R.id.tv_stock_name, positionBean.getStock_name());
		viewHolder.setText(R.id.tv_market_value, positionBean.getMarket_value());
		String float_yk = positionBean.getFloat_yk();

		viewHolder.setText(R.id.tv_float_yk, float_yk);

		// The colour follows the parsed sign: "-12.50" gets the loss colour, "3.2" the profit
		// colour, and a value parsed as 0 the neutral colour.
		double index = DataFormatUtil.formatStringToDouble(float_yk);

		if (index < 0) {
			viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
		} else if (index > 0) {
			viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
		} else {
			viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
		}
		String float_yk_per = positionBean.getFloat_yk_per();
		double float_yk_per_num = DataFormatUtil.formatStringToDouble(float_yk_per);

		// The percentage is shown with the trade_sign string appended, while its colour uses the
		// number parsed before that suffix.
		viewHolder.setText(R.id.tv_float_yk_per, float_yk_per + mContext.getResources().getString(R.string.trade_sign));

		if (float_yk_per_num < 0) {
			viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
		} else if (float_yk_per_num > 0) {
			viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
		} else {
			viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
		}


		viewHolder.setText(R.id.tv_cost_amount, positionBean.getCost_amount());
		viewHolder.setText(R.id.tv_enable_amount, positionBean.getEnable_amount());
		viewHolder.setText(R.id.tv_cost_price, positionBean.getCost_price());
		viewHolder.setText(R.id.tv_last_price, positionBean.getLast_price());

		//给每个item设置点击监听器

		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the current row again clears it, so a second tap closes its bar after
				// the host refreshes.
				if (currentItem == position) {
					currentItem = -9999;
				} else {
					currentItem = position;
				}
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(viewHolder, position, positionBean);
				}
				if (mRecyclerPositionOnClickListener != null) {
					// The adapter never refreshes itself; the host gets the action bar view and
					// the index and decides how to redraw.
					mRecyclerPositionOnClickListener.onNotifyDataSetChanged(viewHolder.getView(R.id.ll_buy_out),position);
				}


			}
		});
		// Buy and sell go through the popup to pick a trade type; quote and price below report
		// their type directly.
		viewHolder.setOnClickListener(R.id.ll_position__buy, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBuySellPopup(v, true, position, positionBean, viewHolder);
			}
		});
		viewHolder.setOnClickListener(R.id.ll_position__out, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBuySellPopup(v, false, position, positionBean, viewHolder);
			}
		});
		viewHolder.setOnClickListener(R.id.ll_position__hq, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_HQ);
			}
		});
		viewHolder.setOnClickListener(R.id.ll_position_price, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_PRICE);
			}
		});


		// Runs last so visibility is based on currentItem and isShowItem as they stand at bind
		// time.
		setItemShow(viewHolder, position);


	}

	//设置条目点击事件的监听
	public void setOnPositionClickListener(OnRecyclerViewPositionOnClickListener positionOnClickListener) {
		this.mRecyclerPositionOnClickListener = positionOnClickListener;
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Implemented by the host: onPositionClick receives the chosen trade type, and
	 * onNotifyDataSetChanged is its cue to redraw after a row click.
	 */
	public interface OnRecyclerViewPositionOnClickListener {
		/**
		 * 条目Listener
		 */
		void onPositionClick(String tradeType,int position,PositionBean positionBean);

		/**
		 * 条目notifiDataSetChanged
		 */
		void onNotifyDataSetChanged(View view,int position);
	}

	public interface OnRecyclerViewItemClickListener {
		void onItemClick(ViewHolder viewHolder, int position,PositionBean positionBean);
	}
}
