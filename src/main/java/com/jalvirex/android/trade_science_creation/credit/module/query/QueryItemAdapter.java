/*
 * Recycler adapter that shows a flat list of QueryItemBean items, each as one of three views
 * picked by the item's type. Type 0 is a titled entry row from a layout, type 2 a divider line
 * from a layout, and type 1 a blank spacer built in code. Each delegate's isForViewType checks
 * only the type, so an item of any other type matches none of them. Click handling is left to the
 * caller through the base adapter's listener.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.module.query.QueryItemBean;

import java.util.List;

public class QueryItemAdapter extends MultiItemTypeAdapter<QueryItemBean> {
    public QueryItemAdapter(Context context, List<QueryItemBean> dataList) {
        super(context, dataList);

        // type 0: clickable entry with a title
        addItemViewDelegate(0, new ItemViewDelegate<QueryItemBean>() {
            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.kc_item_query_main;
            }

            @Override
            public boolean isForViewType(QueryItemBean item, int position) {
                return item.getType() == 0;
            }

            @Override
            public void convert(ViewHolder holder, QueryItemBean queryItemBean, int position) {
                // Only the title is bound here. The Activity class held by the bean is used by the
                // list's click listener.
                holder.setText(R.id.tv_title, queryItemBean.getTitle());
            }
        });

        // type 2: divider line
        addItemViewDelegate(2, new ItemViewDelegate<QueryItemBean>() {
            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.kc_item_query_line;
            }

            @Override
            public boolean isForViewType(QueryItemBean item, int position) {
                return 2 == item.getType();
            }

            // Divider rows carry no data, so there is nothing to bind.
            @Override
            public void convert(ViewHolder holder, QueryItemBean queryItemBean, int position) {

            }
        });

        // type 1: 10dp blank spacer
        addItemViewDelegate(1, new ItemViewDelegate<QueryItemBean>() {
            // Unlike the other two delegates, this one supplies a view built in code and returns 0
            // as its layout id.
            @Override
            public View getItemViewLayout() {
                View view = new View(context);
                // Converts 10dp to pixels and truncates the result, so density 3 gives 30px. A new
                // View is created on each call.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 10f));
                view.setLayoutParams(layoutParams);
                return view;
            }

            @Override
            public int getItemViewLayoutId() {
                return 0;
            }

            @Override
            public boolean isForViewType(QueryItemBean item, int position) {
                return 1 == item.getType();
            }

            @Override
            public void convert(ViewHolder holder, QueryItemBean queryItemBean, int position) {

            }
        });

    }
}
