/*
 * Fills each row of item_search_stocks from a NewStockBean with its code and name, and stripes the
 * row background. The stripe is chosen from the bean's index in the adapter's data list: baby blue
 * for even indexes and white for odd ones.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;

import java.util.ArrayList;

public class NewStockInPopAdapter extends AbsBaseAdapter<NewStockBean> {
    private Context mContext;

    public NewStockInPopAdapter(Context context) {
        super(context, R.layout.item_search_stocks);
        mContext = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, NewStockBean bean) {
        TextView tvCode = (TextView) holder.getComponentById(R.id.tv_item_search_stock_code);
        tvCode.setText(bean.getStock_code());

        TextView tvName = (TextView) holder.getComponentById(R.id.tv_item_search_stock_name);
        tvName.setText(bean.getStock_name());

        ArrayList<NewStockBean> dataList = getListData();
        // indexOf returns the first element equal to the bean, so equal beans share one stripe
        // color. A bean not in the list gives -1, and -1 % 2 is -1, so the row is white.
        int position = dataList.indexOf(bean);
        // Index 0 gets trade_baby_blue, index 1 gets white, and the pattern repeats.
        if (position % 2 == 0) {
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.trade_baby_blue));
        } else {
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
