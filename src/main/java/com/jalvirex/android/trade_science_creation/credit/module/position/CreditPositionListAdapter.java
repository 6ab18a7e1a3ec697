/*
 * Binds PositionBean rows into a position item layout, colors the profit/loss fields, and manages
 * an action panel (ll_buy_out) that opens under at most one row. Tapping a row toggles currentItem
 * and reports the tap to both listeners. The position listener gets the panel view and position
 * through onNotifyDataSetChanged. On each bind, the panel shows only for the row matching
 * currentItem, and only while the isShowItem flag set from outside is true. Panel buttons report a
 * trade type string through onPositionClick and then collapse the panel.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

/**
 * 信用交易列表适配器
 */

public class CreditPositionListAdapter extends BaseRvAdapter<PositionBean> {

    private Context mContext;
    /**
     * -9999 is the "no row expanded" value; it can never equal an adapter position, since
     * positions are non-negative.
     */
    private int currentItem = -9999;
    /**
     * External gate: while false, every panel stays hidden even when a row is selected.
     */
    private boolean isShowItem = false;

    public CreditPositionListAdapter(Context context) {
        super(context, R.layout.item_kc_credit_position);
        this.mContext = context;
    }

    private void setItemShow(ViewHolder viewHolder, int position) {
        // Example: with currentItem 3 and isShowItem true, row 3 shows its panel and every other
        // row hides it, so a recycled holder never keeps another row's open panel.
        if (position == currentItem && isShowItem) {
            viewHolder.setVisible(R.id.ll_buy_out, true);
        } else {
            viewHolder.setVisible(R.id.ll_buy_out, false);
        }
    }

    /**
     * Acts only when a position listener is set; otherwise the button tap does nothing and the
     * panel stays as it is. It hides the panel on this holder directly and clears the selection.
     */
    private void setItemOnclick(int position, PositionBean positionBean, ViewHolder viewHolder, String type) {
        if (mRecyclerPositionOnClickListener != null) {
            mRecyclerPositionOnClickListener.onPositionClick(type, position, positionBean);
            viewHolder.setVisible(R.id.ll_buy_out, false);
            currentItem = -9999;
        }
    }

    public void setIsShowItem(boolean isShow) {
        this.isShowItem = isShow;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final PositionBean positionBean, final int position) {
        viewHolder.setText(R.id.tv_stock_name, positionBean.getStock_name());
        viewHolder.setText(R.id.tv_market_value, positionBean.getMarket_value());
        String float_yk = positionBean.getFloat_yk();
        viewHolder.setText(R.id.tv_float_yk, float_yk);
        // The number is parsed from the string, and its sign picks the color: below zero uses the
        // loss color, above zero the profit color, and zero the neutral color.
        double yk = DataFormatUtil.formatStringToDouble(float_yk);
        if (yk < 0) {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (yk > 0) {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }

        String floatYkPer = positionBean.getFloat_yk_per();
        double floatYkPerValue = DataFormatUtil.formatStringToDouble(floatYkPer);
        // The trade_sign string resource is appended after the percentage text, while the color
        // comes from the parsed number alone.
        viewHolder.setText(R.id.tv_float_yk_per, floatYkPer + mContext.getResources().getString(R.string.trade_sign));
        if (floatYkPerValue < 0) {
            viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if (floatYkPerValue > 0) {
            viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }

        viewHolder.setText(R.id.tv_cost_amount, positionBean.getCost_amount());
        viewHolder.setText(R.id.tv_enable_amount, positionBean.getEnable_amount());
        viewHolder.setText(R.id.tv_cost_price, positionBean.getCost_price());
        viewHolder.setText(R.id.tv_last_price, positionBean.getLast_price());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: tapping the open row closes it, and tapping another row moves the
                // selection there. Example: currentItem 2, tap row 2 gives -9999, tap row 5 gives
                // 5. The adapter does not rebind here; the listeners act on the change.
                if (currentItem == position) {
                    currentItem = -9999;
                } else {
                    currentItem = position;
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(viewHolder, position, positionBean);
                }
                if (mRecyclerPositionOnClickListener != null) {
                    mRecyclerPositionOnClickListener.onNotifyDataSetChanged(viewHolder.getView(R.id.ll_buy_out), position);
                }
            }
        });

        // Each of the four panel buttons passes its own TRADE_TYPE constant, along with the
        // position and bean captured at bind time.
        viewHolder.setOnClickListener(R.id.ll_position__buy, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_BUY);
            }
        });

        // 信用买
        viewHolder.setOnClickListener(R.id.ll_position_credit_buy, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_CREDIT_BUY);
            }
        });

        viewHolder.setOnClickListener(R.id.ll_position__out, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_SELL);

            }
        });

        viewHolder.setOnClickListener(R.id.ll_position__hq, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setItemOnclick(position, positionBean, viewHolder, TRADE_TYPE_HQ);

            }
        });
        // Runs last, so panel visibility reflects currentItem for this bind.
        setItemShow(viewHolder, position);
    }

    public void setOnPositionClickListener(OnRecyclerViewPositionOnClickListener listener) {
        mRecyclerPositionOnClickListener = listener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(ViewHolder viewHolder, int position, PositionBean demo);
    }

    public interface OnRecyclerViewPositionOnClickListener {

        void onPositionClick(String type, int position, PositionBean demo);

        void onNotifyDataSetChanged(View view, int position);
    }

    /**
     * These values reach the position listener as the type argument of onPositionClick.
     */
    public static final String TRADE_TYPE_BUY = "trade_type_buy";
    public static final String TRADE_TYPE_SELL = "trade_type_sell";
    public static final String TRADE_TYPE_HQ = "trade_type_hq";
    //信用买
    public static final String TRADE_TYPE_CREDIT_BUY = "trade_type_credit_buy";

    /**
     * The public listener fields are also assigned through the setters above; both are
     * null-checked before use.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener;

    public OnRecyclerViewPositionOnClickListener mRecyclerPositionOnClickListener;
}
