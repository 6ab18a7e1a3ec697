/*
 * Binds held-stock rows and lets the user expand one row at a time to show a buy, sell and quote
 * panel. A row tap toggles the expanded index and asks the listener to refresh the list. On rebind
 * each row shows its panel only if it is that index and expansion is enabled. The panel buttons
 * report the action type, position and bean to the listener, then collapse the panel.
 */
package com.jalvirex.android.trade_normal.module.position;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

public class PositionListAdapter extends BaseRvAdapter<PositionBean> {

    /**
     * The sentinel −9999 means no row is expanded. At most one row index is stored, so expanding
     * one row collapses any other on the next rebind.
     */
    private int currentItem = -9999; // 当前Item
    private Context mContext;
    /**
     * Defaults to false, which keeps every panel hidden whatever currentItem holds; the fragment
     * turns it on.
     */
    private boolean isShowItem = false;

    public PositionListAdapter(Context context) {
        super(context, R.layout.item_tn_position);
        mContext = context;
    }


    private void setItemShow(ViewHolder holder, int postion) {

        if (postion == currentItem && isShowItem) {
            holder.setVisible(R.id.ll_buy_out,true);
        } else {
            holder.setVisible(R.id.ll_buy_out,false);
        }
    }


    /**
     * Both profit fields must parse as doubles, or Double.parseDouble throws and the row cannot be
     * bound. A value of "-12.5" shows in the loss colour, "0" in the neutral colour and "3" in the
     * profit colour.
     */
    @Override
    protected void convert(final ViewHolder holder, final PositionBean holdStockBean, final int position) {

        holder.setText(R.id.tv_stock_name, holdStockBean.getStock_name());
        holder.setText(R.id.tv_market_value, holdStockBean.getMarket_value());

        String float_yk = holdStockBean.getFloat_yk();
        holder.setText(R.id.tv_float_yk, float_yk);
        double profitAndLoss = Double.parseDouble(float_yk);
        if (profitAndLoss < 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (profitAndLoss > 0) {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }

        String float_yk_per = holdStockBean.getFloat_yk_per();
        // The percentage text is the formatted value followed by the trade_sign string resource;
        // its colour follows the sign of the raw parsed value.
        double floatYkPer = Double.parseDouble(float_yk_per);
        holder.setText(R.id.tv_float_yk_per, DataFormatUtil.formatDouble3(float_yk_per) + mContext.getResources().getString(R.string.trade_sign));
        if (floatYkPer < 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (floatYkPer > 0) {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }

        holder.setText(R.id.tv_cost_amount, holdStockBean.getCost_amount());
        holder.setText(R.id.tv_enable_amount, holdStockBean.getEnable_amount());
        holder.setText(R.id.tv_cost_price, holdStockBean.getCost_price());
        holder.setText(R.id.tv_last_price, holdStockBean.getLast_price());

        // The position and bean are captured when the row is bound. A tap works on the row as last
        // bound, not on any later data change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expanded row collapses it; tapping any other row makes that row the
                // expanded one.
                if (currentItem == position) {
                    currentItem = -9999;
                } else {
                    currentItem = position;
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder, position, holdStockBean);
                }

                // The panel is not toggled here directly. The listener must trigger a rebind so
                // that setItemShow applies the new currentItem.
                if (mRecyclerPositionOnClickListener != null) {
                    mRecyclerPositionOnClickListener.onNotifyDataSetChanged(holder.getView(R.id.ll_buy_out));
                }
            }
        });

        holder.setOnClickListener(R.id.ll_position__buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemOnclick(position, holdStockBean, holder, TRADE_TYPE_BUY);
            }
        });
        holder.setOnClickListener(R.id.ll_position__out, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemOnclick(position, holdStockBean, holder, TRADE_TYPE_SELL);
            }
        });
        holder.setOnClickListener(R.id.ll_position__hq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemOnclick(position, holdStockBean, holder, TRADE_TYPE_HQ);
            }
        });

        // Applied last, so every rebind, including a recycled view, matches the panel to the
        // current expanded index.
        setItemShow(holder, position);
    }


    /**
     * The panel is hidden and the expansion cleared only when a listener is set; without one, the
     * tap does nothing.
     */
    private void setItemOnclick(int position, PositionBean holdStockBean, ViewHolder mholder, String type) {
        if (mRecyclerPositionOnClickListener != null) {
            mRecyclerPositionOnClickListener.onPositionClick(type, position, holdStockBean);
            mholder.setVisible(R.id.ll_buy_out,false);
            currentItem = -9999;
        }
    }

    public void setIsShowItem(boolean isShowItem) {
        this.isShowItem = isShowItem;
    }

    /**
     * Action types passed to onPositionClick; the fragment compares them with equals to choose the
     * message.
     */
    public static final String TRADE_TYPE_BUY = "trade_type_buy";
    public static final String TRADE_TYPE_SELL = "trade_type_sell";
    public static final String TRADE_TYPE_HQ = "trade_type_hq";

    /**
     * onNotifyDataSetChanged receives the tapped row's panel view, though the fragment only uses
     * it as a signal to refresh.
     */
    public interface OnRecyclerViewPositionOnClickListener {
        void onPositionClick(String type, int position, PositionBean holdStockBean);

        void onNotifyDataSetChanged(View view);
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(ViewHolder holder, int position, PositionBean holdStockBean);
    }

    public void setOnPositionClickListener(OnRecyclerViewPositionOnClickListener onClickListener) {
        this.mRecyclerPositionOnClickListener = onClickListener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onClickListener) {
        this.mOnItemClickListener = onClickListener;
    }

    public OnRecyclerViewPositionOnClickListener mRecyclerPositionOnClickListener;
    public OnRecyclerViewItemClickListener mOnItemClickListener;

}
