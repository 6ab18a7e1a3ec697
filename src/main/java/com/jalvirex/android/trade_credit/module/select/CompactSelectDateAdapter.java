package com.jalvirex.android.trade_credit.module.select;

import android.content.Context;
import android.widget.CheckBox;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each row of the date-extension list: stock name, code, contract id, open date and repay
 * end date, then sets the checkbox from the shared selection list.
 */
public class CompactSelectDateAdapter extends CompactSelectBaseAdapter {
    public CompactSelectDateAdapter(Context context, List<HeYueXinXiBean> dataList,
                                    ArrayList<Integer> selectIndex) {
        super(context, R.layout.tc_item_compact_select_date, dataList, selectIndex);
    }

    @Override
    protected void convert(ViewHolder holder, HeYueXinXiBean bean, int position) {
        holder.setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_stock_code, bean.getStock_code())
                .setText(R.id.tv_compact_id, bean.getCompact_id())
                .setText(R.id.tv_open_date, bean.getOpen_date())
                .setText(R.id.tv_ret_end_date, bean.getRet_end_date());

        CheckBox cb = holder.getView(R.id.cb_select);

        // Both branches are needed because RecyclerView reuses row views; a view checked for
        // position 2 and rebound to position 7 would otherwise stay checked.
        if (inSelectedIndex(position)) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
    }
}
