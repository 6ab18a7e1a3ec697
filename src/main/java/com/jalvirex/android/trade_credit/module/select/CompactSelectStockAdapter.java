package com.jalvirex.android.trade_credit.module.select;

import android.content.Context;
import android.widget.CheckBox;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each row of the stock-repayment list: stock name, code, contract id, business amount, real
 * compact amount and open date, with the checkbox set from the shared selection list.
 */
public class CompactSelectStockAdapter extends CompactSelectBaseAdapter {

    public CompactSelectStockAdapter(Context context, List<HeYueXinXiBean> dataList,
                                     ArrayList<Integer> selectIndex) {
        super(context, R.layout.tc_item_compact_select_stock, dataList, selectIndex);
    }

    @Override
    protected void convert(ViewHolder holder, HeYueXinXiBean bean, int position) {
        holder.setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_stock_code, bean.getStock_code())
                .setText(R.id.tv_compact_id, bean.getCompact_id())
                .setText(R.id.tv_business_amount, bean.getBusiness_amount())
                .setText(R.id.tv_real_compact_amount, bean.getReal_compact_amount())
                .setText(R.id.tv_open_date, "    " + bean.getOpen_date());

        CheckBox cb = holder.getView(R.id.cb_select);

        // Both branches run so that a reused row view never keeps the checked state of the
        // position it showed before.
        if (inSelectedIndex(position)) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }
}
