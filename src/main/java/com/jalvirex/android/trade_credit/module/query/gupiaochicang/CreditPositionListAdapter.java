/*
 * Binds stock holdings into rows of tc_item_credit_position. It colors floating profit and its
 * percentage by sign and keeps at most one row's action panel open. Tapping a row toggles
 * currentItem and tells both listeners, but the adapter never refreshes itself; the position
 * listener is handed the panel view to redraw. An action button reports its trade type through the
 * position listener, then closes the panel. setItemShow opens a panel only when the row is
 * currentItem and isShowItem is true.
 */
package com.jalvirex.android.trade_credit.module.query.gupiaochicang;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

/**
 * @description 证券持仓列表的adapter
 */
public class CreditPositionListAdapter extends BaseRvAdapter<ZhengQuanChiCangBean> {

    private Context mContext;
    /**
     * Marks the row whose action panel is open; -9999 means none, because no row position is
     * negative.
     */
    private int currentItem = -9999;
    /**
     * Master switch for panels. Until setIsShowItem(true) is called, no panel opens even for
     * currentItem.
     */
    private boolean isShowItem = false;

    /**
     * Passed to onPositionClick to say which of the four action buttons was tapped.
     */
    public static final String TRADE_TYPE_CREDIT_BUY = "trade_type_credit_buy";
    public static final String TRADE_TYPE_BUY = "trade_type_buy";
    public static final String TRADE_TYPE_SELL = "trade_type_sell";
    public static final String TRADE_TYPE_HQ = "trade_type_hq";

    public CreditPositionListAdapter(Context context) {
        super(context, R.layout.tc_item_credit_position);
        this.mContext = context;
    }

    /**
     * Both branches set the visibility because row views are reused, and a reused row could
     * otherwise keep another row's open panel.
     */
    private void setItemShow(ViewHolder viewHolder, int position) {
        if (position == currentItem && isShowItem) {
            viewHolder.setVisible(R.id.ll_buy_out, true);
        } else {
            viewHolder.setVisible(R.id.ll_buy_out, false);
        }
    }

    /**
     * Runs only when a position listener is set; without one, a button tap leaves both the panel
     * and currentItem unchanged. No notify is issued, so other rows keep their current views.
     */
    private void setItemOnclick(int position, ZhengQuanChiCangBean positionBean, ViewHolder viewHolder, String tradeType) {
        if (mRecyclerPositionOnClickListener != null) {
            mRecyclerPositionOnClickListener.onPositionClick(tradeType,position, positionBean);
            viewHolder.setVisible(R.id.ll_buy_out, false);
            currentItem = -9999;
        }
    }

    public void setIsShowItem(boolean isShow) {
        isShowItem = isShow;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final ZhengQuanChiCangBean positionBean, final int position) {
        viewHolder.setText(R.id.tv_stock_name, positionBean.getStock_name());
        viewHolder.setText(R.id.tv_market_value, positionBean.getMarket_value());
        String float_yk = positionBean.getFloat_yk();
        viewHolder.setText(R.id.tv_float_yk, float_yk);
        // The raw text is shown as is and the number only picks the color. For example, "-12.5"
        // takes the loss color, "3" the profit color and 0 the neutral color.
        double parseDouble = DataFormatUtil.formatStringToDouble(float_yk);
        if (parseDouble < 0) {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if(parseDouble > 0) {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            viewHolder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
        }

        String float_yk_per = positionBean.getFloat_yk_per();
        double floatYkPerValue = DataFormatUtil.formatStringToDouble(float_yk_per);
        // The trade_sign string is appended to the raw percentage text before display.
        viewHolder.setText(R.id.tv_float_yk_per,float_yk_per  + mContext.getResources().getString(R.string.trade_sign));
        if (floatYkPerValue < 0) {
            viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
        } else if(floatYkPerValue > 0) {
            viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
        } else {
            viewHolder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
        }
        viewHolder.setText(R.id.tv_cost_amount, positionBean.getCost_amount());
        viewHolder.setText(R.id.tv_enable_amount, positionBean.getEnable_amount());
        viewHolder.setText(R.id.tv_cost_price, positionBean.getCost_price());
        viewHolder.setText(R.id.tv_last_price, positionBean.getLast_price());
        // Tapping the open row again resets currentItem to -9999, and tapping another row moves it
        // there. position is the one captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentItem == position) {
                    currentItem = -9999;
                } else {
                    currentItem = position;
                }
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(viewHolder,position,positionBean);
                }
                if (mRecyclerPositionOnClickListener != null){
                    // The listener gets the tapped row's panel view and position, so it can
                    // refresh the rows once currentItem has changed.
                    mRecyclerPositionOnClickListener.onNotifyDataSetChanged(viewHolder.getView(R.id.ll_buy_out),position);
                }
            }
        });
        // The four buttons differ only in the trade type constant they pass to setItemOnclick.
        viewHolder.setOnClickListener(R.id.ll_position_credit_buy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemOnclick(position, positionBean, viewHolder,TRADE_TYPE_CREDIT_BUY);
            }
        });

        viewHolder.setOnClickListener(R.id.ll_position_buy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemOnclick(position, positionBean, viewHolder,TRADE_TYPE_BUY);
            }
        });

        viewHolder.setOnClickListener(R.id.ll_position_sell, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemOnclick(position, positionBean, viewHolder,TRADE_TYPE_SELL);
            }
        });

        viewHolder.setOnClickListener(R.id.ll_position_quotation, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemOnclick(position, positionBean, viewHolder,TRADE_TYPE_HQ);
            }
        });

        // Runs after the listeners are set, so the panel shows the current currentItem and
        // isShowItem state.
        setItemShow(viewHolder, position);
    }

    /**
     * Both listeners are null until their setters are called; every use checks for null first.
     */
    public OnRecyclerViewPositionOnClickListener mRecyclerPositionOnClickListener;
    public OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * 按钮点击事件
     *
     * @param listener
     */
    public void setOnPositionClickListener(OnRecyclerViewPositionOnClickListener listener) {
        mRecyclerPositionOnClickListener = listener;
    }

    /**
     * item点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * item点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(ViewHolder viewHolder, int position, ZhengQuanChiCangBean positionBean);
    }

    /**
     * 持仓按钮点击事件
     */
    public interface OnRecyclerViewPositionOnClickListener {
        /**
         * tradeType is one of the four TRADE_TYPE_ constants above.
         */
        void onPositionClick(String tradeType, int position, ZhengQuanChiCangBean positionBean);

        /**
         * Called on every row tap, after currentItem has already been updated.
         */
        void onNotifyDataSetChanged(View view, int position);
    }
}
