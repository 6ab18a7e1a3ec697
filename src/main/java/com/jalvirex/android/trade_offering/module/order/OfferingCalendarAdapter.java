/*
 * Binds each calendar row to the item layout and chooses the selection image from the row's
 * checked flag. It forwards two user actions to a single listener: a tap on the whole row and a
 * tap on the amount-edit icon. The row click handler is installed only inside setOnClickListener,
 * so row taps do nothing until that method is called.
 */
package com.jalvirex.android.trade_offering.module.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;

/**
 * 申购界面列表Adapter
 */
public class OfferingCalendarAdapter extends BaseRvAdapter<OfferingCalendarBean> {

    //条目点击和修改申购数量的回调
    private OnClickListener mOnClickListener;

    public OfferingCalendarAdapter(Context context) {
        super(context, R.layout.item_offering_calendar);
    }

    @Override
    protected void convert(ViewHolder holder, final OfferingCalendarBean bean, int position) {
        holder.setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_stock_code, bean.getStock_code())
                .setText(R.id.tv_issue_price, bean.getLast_price())
                .setText(R.id.tv_high_amount, bean.getHigh_amount())
                .setText(R.id.tv_entrust_amount, bean.getEntrustAmount())
                .setText(R.id.tv_exchange_type_name, bean.getExchange_type_name());
        // The image is recomputed on every bind, so a caller must change the bean's checked flag
        // and then refresh the adapter for the icon to change.
        ImageView imageView = (ImageView) holder.getView(R.id.iv_select);
        if(bean.isChecked()){
            imageView.setImageResource(R.mipmap.subscribe_select_and_success);
        }else{
            imageView.setImageResource(R.mipmap.subscribe_unselect);
        }
        ImageView imageViewChangeBuyCount = (ImageView) holder.getView(R.id.iv_change_entrust_amount);
        // A new handler is set on each bind and captures this bind's bean, so the edit callback
        // gets the row that is currently shown in this holder.
        imageViewChangeBuyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    mOnClickListener.onChangeBuyCount(bean);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // Unlike the edit icon, a row click looks up its bean by position in getDataList at click
        // time rather than capturing it at bind time.
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passing null to setOnClickListener leaves this item listener installed, but this
                // check turns it into a no-op.
                if(mOnClickListener != null){
                    mOnClickListener.onItemClick(getDataList().get(position));
                }
            }
        });
    }

    public interface OnClickListener {
        void onItemClick(OfferingCalendarBean calendarBean);
        void onChangeBuyCount(OfferingCalendarBean calendarBean);
    }
}
