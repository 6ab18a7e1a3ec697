package com.jalvirex.android.trade_credit.module.select;

import android.content.Context;
import android.widget.CheckBox;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each row of the cash-repayment list: stock name, code, contract id, real compact balance,
 * fees due and open date, then sets the checkbox from the shared selection list.
 */
public class CompactSelectMoneyAdapter extends CompactSelectBaseAdapter {

    public CompactSelectMoneyAdapter(Context context, List<HeYueXinXiBean> dataList,
                                     ArrayList<Integer> selectIndex) {
        super(context, R.layout.tc_item_compact_select_money, dataList, selectIndex);
    }

    @Override
    protected void convert(ViewHolder holder, HeYueXinXiBean bean, int position) {
        holder.setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_stock_code, bean.getStock_code())
                .setText(R.id.tv_compact_id, bean.getCompact_id())
                .setText(R.id.tv_balance, bean.getTotal_real_compact_balance())
                .setText(R.id.tv_fees, bean.getNeed_fees())
                .setText(R.id.tv_open_date, "    " + bean.getOpen_date());

        CheckBox cb = holder.getView(R.id.cb_select);

        // Checked state is set in both branches because a recycled row keeps whatever state its
        // previous position left on it.
        if (inSelectedIndex(position)) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }
}
