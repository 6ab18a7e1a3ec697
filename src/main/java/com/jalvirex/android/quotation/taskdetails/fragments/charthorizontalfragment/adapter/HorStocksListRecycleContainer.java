/*
 * Drives the stock-name list shown on the left in landscape mode, highlighting one row as
 * selected. The hosting list adapter hands this container its adapter, data list and RecyclerView
 * through the overridden setters, and the container keeps its own references so that bindView,
 * getCount and setSelectedStock can use them. A row is highlighted either by its index (the
 * constructor value) or by a market/code pair set later through setSelectedStock, which also
 * switches index matching off. Clicks are forwarded to an optional external listener together with
 * the RecyclerView and adapter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.List;

/***
 * 横屏状态左侧股票列表
 * @param <T>
 */
public class HorStocksListRecycleContainer<T extends BasicStockBean> extends RecyclerListAdapter.RecyclerGeneralContainer<T> {

    private int defaultColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
    private int selectedColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
    private String selectedMarket = "";
    private String selectedCode = "";
    /**
     * Row index highlighted before a market/code selection exists; setSelectedStock sets it to -1
     * so only the market/code match counts afterwards.
     */
    private int selectedIndex = 0;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Set by setItems or setData; getCount and setSelectedStock read it without a null check, so
     * one of those must run first.
     */
    private List<T> dataList;
    private RecyclerListAdapter.RecyclerGeneralClickListener itemClickListener;

    public HorStocksListRecycleContainer(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public HorStocksListRecycleContainer(int selectedIndex, int selectedColor) {
        this.selectedIndex = selectedIndex;
        this.selectedColor = selectedColor;
    }

    @Override
    public void setItems(RecyclerView.Adapter adapter, List<T> items) {
        super.setItems(adapter, items);
        this.adapter = adapter;
        this.dataList = items;
    }

    @Override
    public void setData(List<T> data) {
        super.setData(data);
        this.dataList = data;
    }

    @Override
    public void setRecycleView(RecyclerView recycleView) {
        super.setRecycleView(recycleView);
        this.recyclerView = recycleView;
    }

    public HorStocksListRecycleContainer setDefaultTextColor(int defaultColor) {
        this.defaultColor = defaultColor;
        return this;
    }

    public HorStocksListRecycleContainer setSelectedTextColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    /**
     * The row search and the full refresh happen only while no market/code has been selected yet;
     * later calls just replace the pair, and rows recolour on their next bind.
     */
    public HorStocksListRecycleContainer setSelectedStock(String market, String code) {
        boolean isNeedNotify = false;
        int selectPosition = 0;
        if (VerifyUtils.isEmptyStr(selectedMarket) && VerifyUtils.isEmptyStr(selectedCode)) {
            isNeedNotify = true;
            for (int i = 0; i < dataList.size(); i++) {
                BasicStockBean bean = dataList.get(i);
                // Market is compared ignoring case, code exactly; if several rows match, the last
                // one wins, and with no match selectPosition stays 0.
                if (market.equalsIgnoreCase(bean.getMarket()) && code.equals(bean.getCode())) {
                    selectPosition = i;
                }
            }
        }
        selectedMarket = market;
        selectedCode = code;
        selectedIndex = -1;
        if (adapter != null && isNeedNotify) {
            adapter.notifyDataSetChanged();
        }
        // findLastVisibleItemPosition returns -1 when no row is laid out yet, so the scroll is
        // deferred 300 ms to let the list lay out first; when rows are already visible no scroll
        // is done.
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastViewPosition = layoutManager.findLastVisibleItemPosition();
            if (lastViewPosition == -1) {
                final int finalSelectPosition = selectPosition;
                recyclerView.postDelayed(() -> {
                    recyclerView.scrollToPosition(finalSelectPosition);
                }, 300);
            }
        }
        return this;
    }

    @Override
    public void bindView(RecyclerListAdapter.RecyclerGeneralHolder holder, int position) {
        // Guards against positions beyond the current list, for example while the list is being
        // replaced.
        if (dataList != null && dataList.size() > position) {
            HorStocksListRecycleContainer<T>.ViewHolder myHolder = (HorStocksListRecycleContainer<T>.ViewHolder) holder;
            T bean = dataList.get(position);
            String name = bean.getName();
            // Only the part before the first "|" is shown, so a name such as "A|B" displays as
            // "A".
            if (!TextUtils.isEmpty(name)) {
                String[] split = name.split("\\|");
                name = split[0];
            }
            // A non-empty long name always overrides the short name.
            if (!TextUtils.isEmpty(bean.getStockLongName())) {
                name = bean.getStockLongName();
            }
            myHolder.setValue(name);
            // Both stored market and code must be non-empty before a row can match, so the initial
            // empty pair never highlights anything.
            boolean isSameStock = (!VerifyUtils.isEmptyStr(selectedCode) && !VerifyUtils.isEmptyStr(selectedMarket))
                    && (selectedMarket.equalsIgnoreCase(bean.getMarket()) && selectedCode.equals(bean.getCode()));
            if (isSameStock || position == selectedIndex) {
                myHolder.setTextColor(selectedColor);
            } else {
                myHolder.setTextColor(defaultColor);
            }
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
        return new HorStocksListRecycleContainer.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tk_hq_stock_hor_stocks_item_layout, parent, false));
    }

    @Override
    public void onItemClickListener(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(recyclerView, adapter, view, position);
        }
    }

    public void setItemClickListener(RecyclerListAdapter.RecyclerGeneralClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class ViewHolder extends RecyclerListAdapter.RecyclerGeneralHolder {

        private TkAutoTextView mNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mNameTv = (TkAutoTextView) itemView.findViewById(R.id.tk_hq_stock_hor_stockRv_item_name);
        }

        @SuppressLint("SetTextI18n")
        public HorStocksListRecycleContainer<T>.ViewHolder setValue(String value) {
            mNameTv.setText("" + value);
            return this;
        }

        @SuppressLint("SetTextI18n")
        public HorStocksListRecycleContainer<T>.ViewHolder setTextColor(int textColor) {
            mNameTv.setTextColor(textColor);
            return this;
        }

        @SuppressLint("SetTextI18n")
        public HorStocksListRecycleContainer<T>.ViewHolder setTextSize(int textSize) {
            mNameTv.setTextSize(textSize);
            return this;
        }

    }
}
