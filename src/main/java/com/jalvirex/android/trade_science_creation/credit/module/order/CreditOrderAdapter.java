/*
 * Supplies the items of a grid of credit order entries and picks one of two item layouts purely by
 * position. Positions 0 and 1 get the first-row layout and every later position gets the regular
 * one. The two position tests are exact opposites, so each position matches exactly one delegate.
 * Both delegates bind the same fields through convertView, so only the layout differs between
 * them.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.module.order.CreditOrderItemBean;

import java.util.List;

public class CreditOrderAdapter extends MultiItemTypeAdapter<CreditOrderItemBean> {

    /**
     * 构造方法，初始化适配器
     *
     * @param context  上下文
     * @param dataList 数据集合
     */
    public CreditOrderAdapter(Context context, List<CreditOrderItemBean> dataList) {
        super(context, dataList);
        // Regular entry, used for any position from 2 on; for example, position 5 passes both
        // inequalities and uses kc_item_order_main.
        addItemViewDelegate(new ItemViewDelegate<CreditOrderItemBean>() {
            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.kc_item_order_main;
            }

            @Override
            public boolean isForViewType(CreditOrderItemBean item, int position) {
                return position !=0&&position !=1;
            }

            @Override
            public void convert(ViewHolder holder, CreditOrderItemBean data, int position) {
                convertView(holder, data, position);
            }
        });

        // Leading entry, used only for positions 0 and 1. This matches the fragment's span lookup,
        // which widens exactly those two cells.
        addItemViewDelegate(new ItemViewDelegate<CreditOrderItemBean>() {
            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.kc_item_order_main_first;
            }

            @Override
            public boolean isForViewType(CreditOrderItemBean item, int position) {
                return position ==0||position ==1;
            }

            @Override
            public void convert(ViewHolder holder, CreditOrderItemBean data, int position) {
                convertView(holder, data, position);
            }
        });
    }

    /**
     * Both delegates call this, so a change to what an entry shows applies to both layouts. Each
     * of the two layouts must therefore contain tv_name and iv_icon.
     */
    private void convertView(ViewHolder holder, CreditOrderItemBean data, int position) {
        holder.setText(R.id.tv_name, data.getName())
              .setImageResource(R.id.iv_icon, data.getImgRes());
    }

}
