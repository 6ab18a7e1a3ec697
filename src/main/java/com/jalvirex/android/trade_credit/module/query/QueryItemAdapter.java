/*
 * Recycler adapter that picks one of three row kinds from QueryItemBean.getType(). Type 0 inflates
 * a title row and binds its title. Type 2 inflates a line layout and binds nothing. Type 1 builds
 * a blank 10 dp spacer in code. Each delegate is registered under the same number its
 * isForViewType tests for.
 */
package com.jalvirex.android.trade_credit.module.query;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ItemViewDelegate;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;

import java.util.List;

public class QueryItemAdapter extends MultiItemTypeAdapter<QueryItemBean> {
    public QueryItemAdapter(Context context, List<QueryItemBean> datas) {
        super(context, datas);
        addItemViewDelegate(0, new ItemViewDelegate<QueryItemBean>() {

            // This delegate supplies its row through the layout id below rather than through a
            // prebuilt view.
            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.tc_item_query_main;
            }

            @Override
            public boolean isForViewType(QueryItemBean queryItemBean, int position) {
                return queryItemBean.getType() == 0;
            }

            @Override
            public void convert(ViewHolder holder, QueryItemBean QueryItemBean, int position) {
                // Only the title is bound here; the bean's target class is read by the fragment
                // when the row is tapped.
                holder.setText(R.id.tv_title, QueryItemBean.getTitle());
            }
        });
        addItemViewDelegate(2, new ItemViewDelegate<QueryItemBean>() {

            @Override
            public View getItemViewLayout() {
                return null;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.tc_item_query_line;
            }

            @Override
            public boolean isForViewType(QueryItemBean queryItemBean, int position) {
                return 2 == queryItemBean.getType();
            }

            @Override
            public void convert(ViewHolder holder, QueryItemBean QueryItemBean, int position) {
            }
        });
        addItemViewDelegate(1, new ItemViewDelegate<QueryItemBean>() {

            @Override
            public View getItemViewLayout() {
                // A new blank view is built on each call; it has no content, so convert below has
                // nothing to bind.
                View view = new View(context);
                // The 10 dp height is converted to pixels and cut to an int.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 10));
                view.setLayoutParams(params);
                return view;
            }

            @Override
            public int getItemViewLayoutId() {
                return 0;
            }

            @Override
            public boolean isForViewType(QueryItemBean queryItemBean, int position) {
                return 1 == queryItemBean.getType();
            }

            @Override
            public void convert(ViewHolder holder, QueryItemBean QueryItemBean, int position) {
            }
        });
    }
}
