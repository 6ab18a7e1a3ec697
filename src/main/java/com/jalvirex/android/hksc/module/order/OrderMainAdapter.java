/*
 * Fills grid cells from OrderMainListBean entries, each shown with its icon and label in the
 * item_order_list layout.
 */
package com.jalvirex.android.hksc.module.order;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.OrderMainListBean;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.List;

public class OrderMainAdapter extends BaseRvAdapter<OrderMainListBean> {
    public OrderMainAdapter(Context context, List<OrderMainListBean> dataList) {
        super(context, R.layout.item_order_list, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, OrderMainListBean data, int position) {
        // The bean's image id is treated as a drawable resource id.
        holder.setText(R.id.tv_name, data.getName())
                .setImageResource(R.id.iv_icon, data.getImageId());
    }
}
