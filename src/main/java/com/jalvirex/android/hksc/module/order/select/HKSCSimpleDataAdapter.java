/*
 * Renders HKSCSimpleData names in a RecyclerView and shows the select icon only on the row whose
 * position equals the stored selected index.
 */
package com.jalvirex.android.hksc.module.order.select;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

public class HKSCSimpleDataAdapter extends BaseRvAdapter<HKSCSimpleData> {
    //默认-2
    private int mSelectedIndex = -2;

    public HKSCSimpleDataAdapter(Context context, int selectedItem) {
        super(context, R.layout.hksc_item_simple_data_select);
        mSelectedIndex = selectedItem;
    }

    @Override
    protected void convert(ViewHolder holder, HKSCSimpleData bean, int position) {
        holder.setText(R.id.tv_name, bean.getName());
        //如果是选中的item 则显示选中icon
        if (mSelectedIndex == position) {
            holder.setVisible(R.id.iv_select, true);
        } else {
            holder.setVisible(R.id.iv_select, false);
        }
    }

    /**
     * Rebinds every row so that both the previously selected row and the new one refresh their
     * icon.
     */
    public void updateSelectItem(int position) {
        mSelectedIndex = position;
        notifyDataSetChanged();
    }


}
