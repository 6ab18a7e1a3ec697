/*
 * Binds each subscribable bond row in the order list: name, code, price, high amount, current
 * entrust amount and exchange name, plus a selected or unselected icon taken from the bean's
 * checked flag. Two kinds of tap go to one OnClickListener. A tap on the row reports the bean at
 * that position, and a tap on the edit icon reports the bean so its amount can be changed. The
 * adapter only reports taps; the listener owns toggling, editing and redrawing.
 */
package com.jalvirex.android.trade_newbond.module.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;

public class NewBondCalendarAdapter extends BaseRvAdapter<NewBondCalendarBean> {

    /**
     * Stays null until setOnClickListener is called; both tap paths check it, so taps before then
     * are ignored.
     */
    private OnClickListener mOnClickListener;

    public NewBondCalendarAdapter(Context context) {
        super(context, R.layout.tnb_item_calendar);
    }

    @Override
    protected void convert(ViewHolder holder, final NewBondCalendarBean bean, int position) {
        holder.setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_stock_code, bean.getStock_code())
                .setText(R.id.tv_issue_price, bean.getLast_price())
                .setText(R.id.tv_high_amount, bean.getHigh_amount())
                .setText(R.id.tv_entrust_amount, bean.getEntrustAmount())
                .setText(R.id.tv_exchange_type_name, bean.getExchange_type_name());

        ImageView checkBox = (ImageView) holder.getView(R.id.iv_select);
        // The icon is set in both branches because holders are recycled and would otherwise keep
        // the previous row's image.
        if (bean.isChecked()) {
            checkBox.setImageResource(R.mipmap.subscribe_select_and_success);
        } else {
            checkBox.setImageResource(R.mipmap.subscribe_unselect);
        }

        ImageView ivChangeBuyCount = (ImageView) holder.getView(R.id.iv_change_entrust_amount);//编辑可申购数量
        // The bean captured here is the row bound now; each bind replaces the listener, so a
        // recycled holder reports its current row.
        ivChangeBuyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null) {
                    mOnClickListener.onChangeBuyCount(bean);
                }
            }
        });

    }

    public void setOnClickListener(final OnClickListener onClickListener){
        mOnClickListener = onClickListener;
        // Row taps go through the base adapter's item listener and look the bean up by position in
        // the current data list, so the list must still match what is shown.
        this.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(mOnClickListener != null) {
                    mOnClickListener.onItemClick(getDataList().get(position));
                }
            }
        });
    }

    public interface OnClickListener {
        void onItemClick(NewBondCalendarBean bean);
        void onChangeBuyCount(NewBondCalendarBean bean);
    }
}
