package com.jalvirex.android.trade_credit.module.select;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

import java.util.List;

/**
 * Shows one holding per row with only its stock name and code. It keeps no selection state, since
 * StockSelectFragment finishes the screen on the first tap, so convert has nothing to restore when
 * a row view is reused.
 */
public class StockSelectAdapter extends BaseRvAdapter<ZhengQuanChiCangBean> {
    public StockSelectAdapter(Context context, List<ZhengQuanChiCangBean> dataList) {
        super(context, R.layout.tc_item_stock_select, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, ZhengQuanChiCangBean bean, int position) {
        holder.setText(R.id.tv_stock_name, bean.getStock_name())
                .setText(R.id.tv_stock_code, bean.getStock_code());
    }
}
