/*
 * Fills each holding row of a position list. It colors the profit/loss amount and percentage by
 * their sign, tags the row with a Shanghai or Shenzhen label from its exchange type, and passes
 * buy, sell and quote button clicks to an OnPositionItemClickListener. Rows reach their views by
 * key names such as "float_yk" through the ViewHolder, and the row layout comes from the
 * HKSCPositionViewBuilder handed to the base class. When rows can open, mSelectedPosition records
 * the one expanded row. A row click updates it and asks for both the new and the old row to be
 * redrawn, so convert re-applies their visibility.
 */
package com.jalvirex.android.hksc.module.position;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;

import java.util.List;

public class HKSCPositionAdapter extends QueryBaseAdapter<HKSCPositionBean> {
    /**
     * When false, rows never toggle their position_extra panel and no row click listener is set;
     * isEnable returns the negation of this flag.
     */
    private boolean                            mCanOpen   = true;
    /**
     * Adapter position of the one row whose position_extra panel is open; -1 means none is open.
     * It is changed only by row clicks and read in convert.
     */
    private int                                mSelectedPosition = -1;
    /**
     * May stay null; every button click checks it first, so clicks made before
     * setOnPositionItemClickListener do nothing.
     */
    private OnPositionItemClickListener mPositionListener;

    public HKSCPositionAdapter(Context context, boolean canOpen) {
        super(context, new HKSCPositionViewBuilder());
        this.mCanOpen = canOpen;
    }

    /**
     * Rows can open by default.
     */
    public HKSCPositionAdapter(Context context) {
        this(context, true);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Returns null rather than a list; the row's field keys are listed in
        // HKSCPositionViewBuilder.getTemplate.
        return null;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    protected void convert(ViewHolder holder, final HKSCPositionBean bean, final int position) {
        String stockName = bean.getStock_name();
        String floatYK = bean.getFloat_yk();
        String floatYKPer = bean.getFloat_yk_per();
        // An empty or null amount leaves the text color as it was. Text that fails to parse stays
        // 0 and gets the zero color, so "abc" looks like "0.00". For example, "12.5" gives
        // trade_up_red and "-3" gives trade_down_green.
        if (!TextUtils.isEmpty(floatYK)) {
            double value = 0;
            try {
                value = Double.parseDouble(floatYK);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int color = R.color.trade_black;
            if (value > 0) {
                color = R.color.trade_up_red;
            } else if (value < 0) {
                color = R.color.trade_down_green;

            } else {
                color = R.color.trade_zero_color;
            }
            holder.setTextColorRes("float_yk", color);
        }

        // Applies the same sign rule as the amount, this time to the percentage text.
        if (!TextUtils.isEmpty(floatYKPer)) {
            double value = 0;
            try {
                value = Double.parseDouble(floatYKPer);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int color = R.color.trade_black;
            if (value > 0) {
                color = R.color.trade_up_red;
            } else if (value < 0) {
                color = R.color.trade_down_green;

            } else {
                color = R.color.trade_zero_color;
            }
            holder.setTextColorRes("float_yk_per", color);
        }
        String exchangeType = bean.getExchange_type();
        // Any exchange type other than "G" or "S" leaves the identify text and background as they
        // were.
        if ("G".equals(exchangeType)) {
            holder.setText("identify", "沪")
                    .setBackgroundRes("identify", R.drawable.hksc_shape_hk_icon_position);
        } else if ("S".equals(exchangeType)) {
            holder.setText("identify", "深")
                    .setBackgroundRes("identify", R.drawable.hksc_shape_sk_icon_position);
        }
        if (mCanOpen) {
            final View positionExtra = holder.getView("position_extra");
            // Runs on every bind, so a row redrawn after a click shows or hides its panel from
            // mSelectedPosition alone.
            if (mSelectedPosition == position) {
                positionExtra.setVisibility(View.VISIBLE);
            } else {
                positionExtra.setVisibility(View.GONE);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v) {
                    // Clicking the open row closes it in place, with no redraw request.
                    if (mSelectedPosition == position) {
                        positionExtra.setVisibility(View.GONE);
                        mSelectedPosition = -1;
                    } else {
                        // Example: row 2 is open and row 5 is clicked. mSelectedPosition becomes
                        // 5, row 5 is redrawn open and row 2 is redrawn closed. With nothing open,
                        // old is -1 and only the new row is redrawn.
                        int oldSelectedPosition = mSelectedPosition;
                        mSelectedPosition = position;
                        // When getTopParent returns an adapter, change notices go to it instead of
                        // to this one.
                        if (getTopParent() != null) {
                            getTopParent().notifyItemChanged(position);
                        } else {
                            notifyItemChanged(position);
                        }
                        if (oldSelectedPosition != -1) {
                            if (getTopParent() != null) {
                                getTopParent().notifyItemChanged(oldSelectedPosition);
                            } else {
                                notifyItemChanged(oldSelectedPosition);
                            }
                        }
                    }
                }
            });
        }
        // The bean captured here is the one bound to this row, so each button passes the row's own
        // holding.
        holder.getView("position_buy").setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mPositionListener != null) {
                    mPositionListener.onClickBuy(bean);
                }
            }
        });
        holder.getView("position_sell").setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mPositionListener != null) {
                    mPositionListener.onClickSell(bean);
                }
            }
        });
        holder.getView("position_quotation").setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mPositionListener != null) {
                    mPositionListener.onClickQuotation(bean);
                }
            }
        });
    }
    public interface OnPositionItemClickListener {
        void onClickBuy(HKSCPositionBean bean);

        void onClickSell(HKSCPositionBean bean);

        void onClickQuotation(HKSCPositionBean bean);
    }
    public void setOnPositionItemClickListener(final OnPositionItemClickListener listener) {
        this.mPositionListener = listener;
    }

    /**
     * Returns true only when rows can't open; with the default constructor it returns false.
     */
    @Override
    protected boolean isEnable(int viewType) {
        return !mCanOpen;
    }
}
