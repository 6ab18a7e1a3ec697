/*
 * Renders one delivery record per list row and forwards row taps. convert copies twelve bean
 * fields into the row layout, styles the direction label from the entrust_bs code, and installs a
 * click handler. The listener field is read only when a tap happens, so setOnItemClickListener may
 * be called before or after rows are bound.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.delivery;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;
import com.jalvirex.android.trade_stock_transfer.data.bean.DeliveryBean;

public class DeliveryAdapter extends BaseRvAdapter<DeliveryBean> {

    public DeliveryAdapter(Context context) {
        super(context, R.layout.item_delivery);
    }

    /**
     * Stays null until set; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    protected void convert(ViewHolder holder, final DeliveryBean bean, int position) {
        // Each setText returns the holder, which lets all twelve plain text fields be bound in one
        // chain.
        holder.setText(R.id.tv_stock_code, bean.getStock_code())
                .setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_occur_date, bean.getOccur_date())
                .setText(R.id.tv_business_price, bean.getBusiness_price())
                .setText(R.id.tv_amount, bean.getBusiness_amount())
                .setText(R.id.tv_trade_money, bean.getBusiness_balance())
                .setText(R.id.tv_occur_balance, bean.getOccur_balance())
                .setText(R.id.tv_fund_balance, bean.getPost_balance())
                .setText(R.id.tv_stock_balance, bean.getPost_amount())
                .setText(R.id.tv_fee_total, bean.getTotal_fee())
                .setText(R.id.tv_currency, bean.getMoney_type_name())
                .setText(R.id.tv_deal_time, bean.getBusiness_time());


        // The label text comes from business_name, while its color and background come from
        // entrust_bs below, so the two fields are shown independently.
        TextView order_status = holder.getView(R.id.tv_entrust_bs);
        order_status.setText(bean.getBusiness_name());
        // 买卖方向
        String entrust_bs = bean.getEntrust_bs();
        if (!TextUtils.isEmpty(entrust_bs)) {
            // NormalTradeTool maps the direction code to an int: 0 is styled as buy, 1 as sell,
            // and -1 gets the neutral style. An empty code, or any other result, leaves the
            // label's color and background unchanged.
            int business_status = NormalTradeTool.transEntrustBs(entrust_bs);
            switch (business_status) {
                case -1:
                    holder.setTextColorRes(R.id.tv_entrust_bs, R.color.trade_text_666);
                    holder.setBackgroundRes(R.id.tv_entrust_bs, R.drawable.tn_shape_non_hollow_corner);
                    break;
                case 0://买
                    holder.setTextColorRes(R.id.tv_entrust_bs, R.color.tn_tk_buy_main_color);
                    holder.setBackgroundRes(R.id.tv_entrust_bs, R.drawable.tn_shape_buy_hollow_corner);
                    break;
                case 1://卖
                    holder.setTextColorRes(R.id.tv_entrust_bs, R.color.kc_color_blue);
                    holder.setBackgroundRes(R.id.tv_entrust_bs, R.drawable.kc_corner);
                    break;
            }
        }

        // The handler is set again on every bind and captures this position's bean, so a tap
        // reports the item the row currently shows.
        holder.getConvertView().setOnClickListener(view -> {
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean);
                    }
                }
        );
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DeliveryBean deliveryBean);
    }
}
