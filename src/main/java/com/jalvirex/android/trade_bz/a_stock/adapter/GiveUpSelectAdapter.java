/*
 * Fills each row of item_give_up_select from a NumberWinningBean: the stock code, the stock name
 * and the lucky amount are shown as given. Only the balance is reformatted, through
 * TradeUtils.formatDouble3.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

public class GiveUpSelectAdapter extends AbsBaseAdapter<NumberWinningBean> {
    private Context mSubContext;
    private FontManager mFontManager;

    public GiveUpSelectAdapter(Context context) {
        super(context, R.layout.item_give_up_select);
        mSubContext = context;
        mFontManager = FontManager.getInstance(mSubContext);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, NumberWinningBean bean) {
        TextView tvCode = (TextView) holder.getComponentById(R.id.tv_give_up_code);
        tvCode.setText(bean.getStock_code());

        TextView tvName = (TextView) holder.getComponentById(R.id.tv_give_up_name);
        tvName.setText(bean.getStock_name());

        TextView tvCount = (TextView) holder.getComponentById(R.id.tv_winning_count);
        tvCount.setText(bean.getIpo_lucky_amount());

        TextView tvBalance = (TextView) holder.getComponentById(R.id.tv_balance);
        // The balance is the only field passed through a formatter; the other three views show the
        // bean's strings unchanged.
        tvBalance.setText(TradeUtils.formatDouble3(bean.getPost_balance()));
    }
}
