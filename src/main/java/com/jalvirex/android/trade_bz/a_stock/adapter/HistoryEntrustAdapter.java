/*
 * Fills each row of item_a_history_entrust from a HistoryEntrustBean. The date, time, name, prices
 * and amounts are copied as text. The entrust_state code chooses an icon and a text color for the
 * status view, while the text shown comes from entrust_state_name. The entrust_name is checked
 * against the buy and sell string resources to set the buy or sell tag. autoMatchTextSize maps a
 * string's length to a font size.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.HistoryEntrustBean;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

public class HistoryEntrustAdapter extends AbsBaseAdapter<HistoryEntrustBean> {
    private Context mContext;
    private FontManager mFontManager;

    public HistoryEntrustAdapter(Context context) {
        super(context, R.layout.item_a_history_entrust);
        mContext = context;
        mFontManager = FontManager.getInstance(mContext);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, HistoryEntrustBean bean) {
        TextView tvDate = (TextView) holder.getComponentById(R.id.tv_history_date);
        tvDate.setText(bean.getEntrust_date());

        TextView tvTime = (TextView) holder.getComponentById(R.id.tv_history_time);
        tvTime.setText(bean.getEntrust_time());

        TextView tvName = (TextView) holder.getComponentById(R.id.tv_history_securit_name);
        tvName.setText(bean.getStock_name());

        // 状态
        TextView tvState = (TextView) holder.getComponentById(R.id.tv_select_status);
        String entrust_state = bean.getEntrust_state(); //状态
        // States "0", "1", "2" and "4" get the not-traded icon and color.
        if (("1".equals(entrust_state) || "2".equals(entrust_state)) || ("0".equals(entrust_state) || "4".equals(entrust_state))) {
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_notraded, 0, 0, 0);
            tvState.setTextColor(mContext.getResources().getColor(R.color.trade_no_transaction));
        } else if (("3".equals(entrust_state) || "7".equals(entrust_state)) || ("9".equals(entrust_state) || "10".equals(entrust_state))) {
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_transaction1, 0, 0, 0);
            tvState.setTextColor(mContext.getResources().getColor(R.color.trade_transaction));

        } else if ("5".equals(entrust_state) || "6".equals(entrust_state) || "8".equals(entrust_state)) {
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_part, 0, 0, 0);
            tvState.setTextColor(mContext.getResources().getColor(R.color.trade_part_transaction));
        }
        // The visible status text comes from the name field, so the code only sets the styling.
        tvState.setText(bean.getEntrust_state_name());

        TextView tvePrice = (TextView) holder.getComponentById(R.id.tv_history_entrust_price);
        tvePrice.setText(bean.getEntrust_price());

        TextView tvecount = (TextView) holder.getComponentById(R.id.tv_history_entrust_num);
        tvecount.setText(bean.getEntrust_amount());

        TextView tvtPrice = (TextView) holder.getComponentById(R.id.tv_history_trade_price);
        tvtPrice.setText(bean.getBusiness_price());

        TextView tvtCount = (TextView) holder.getComponentById(R.id.tv_history_trade_number);
        tvtCount.setText(bean.getBusiness_amount());

        TextView entrustBs = (TextView) holder.getComponentById(R.id.tv_entrust_bs);
        entrustBs.setText(bean.getEntrust_name());

        // 购买 卖出 标签
        TextView ivIcon = (TextView) holder.getComponentById(R.id.iv_icon);
        String text = bean.getEntrust_name();

        // When entrust_name is null or empty, the tag's visibility, text and background are left
        // as they were.
        if (!TextUtils.isEmpty(text)) {
            // Buy is tested before sell, so a name containing both resource strings gets the buy
            // tag. A name matching neither hides the tag with GONE.
            if (text.contains(mContext.getResources().getString(R.string.history_buy))) {
                ivIcon.setBackgroundResource(R.drawable.icon_buy);
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setText(R.string.buy);


            } else if (text.contains(mContext.getResources().getString(R.string.history_sale))) {
                ivIcon.setBackgroundResource(R.drawable.icon_sell);
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setText(R.string.sell);

            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 根据字符串长度返回匹配的字体大小
     *
     * @param str 要显示的文字
     */
    private float autoMatchTextSize(String str) {
        // Strings of length 5 or less keep size 13. Lengths 6 to 10 step down by one each, giving
        // 12 to 8, and anything longer gets 7. For example, "1234567" has length 7 and gets 11.
        int textSIze = 13;
        int strLength = str.length();
        if (strLength == 6) {
            textSIze = 12;
        } else if (strLength == 7) {
            textSIze = 11;
        } else if (strLength == 8) {
            textSIze = 10;
        } else if (strLength == 9) {
            textSIze = 9;
        } else if (strLength == 10) {
            textSIze = 8;
        } else if (strLength > 10) {
            textSIze = 7;
        }
        return textSIze;
    }

}
