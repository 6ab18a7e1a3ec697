/*
 * Renders the query menu from QueryMainListBean rows and picks a layout from each bean's type: 1
 * is a named entry, 2 uses include_list_line_view and 3 uses item_margin_top_10dp. Each delegate
 * is registered under the same key as the type its isForViewType accepts. A bean whose type is
 * none of 1, 2 or 3 matches no delegate.
 */
package com.jalvirex.android.hksc.module.query;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.QueryMainListBean;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.List;

public class QueryMainAdapter extends MultiItemTypeAdapter<QueryMainListBean> {

    public QueryMainAdapter(Context context, List<QueryMainListBean> datas) {
        super(context, datas);
        addItemViewDelegate(1, new ItemViewDelegate<QueryMainListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_query_main_list;
            }

            @Override
            public boolean isForViewType(QueryMainListBean item, int position) {
                return 1 == item.getType();
            }

            @Override
            public void convert(ViewHolder holder, QueryMainListBean queryMainListBean, int position) {
                // Only type 1 rows bind data, putting the bean's name into tv_name.
                holder.setText(R.id.tv_name, queryMainListBean.getName());
            }

            @Override
            public View getItemViewLayout() {
                return null;
            }
        });
        addItemViewDelegate(2, new ItemViewDelegate<QueryMainListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.include_list_line_view;
            }

            @Override
            public boolean isForViewType(QueryMainListBean item, int position) {
                return 2 == item.getType();
            }

            // Type 2 rows carry no data, so nothing is bound.
            @Override
            public void convert(ViewHolder holder, QueryMainListBean queryMainListBean, int position) {

            }

            @Override
            public View getItemViewLayout() {
                return null;
            }
        });
        addItemViewDelegate(3, new ItemViewDelegate<QueryMainListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_margin_top_10dp;
            }

            @Override
            public boolean isForViewType(QueryMainListBean item, int position) {
                return 3 == item.getType();
            }

            // Type 3 rows also bind nothing.
            @Override
            public void convert(ViewHolder holder, QueryMainListBean queryMainListBean, int position) {

            }

            @Override
            public View getItemViewLayout() {
                return null;
            }
        });
    }
}
