package com.jalvirex.android.trade_base.view.scrollablepanel;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 *   ClassName: PanelAdapter
 *   Decription: 面板适配器
 *
 */

public abstract class PanelAdapter {

    /**
     *  获取实际位置 position 上的ViewHolder类型
     *  @param row 实际行位置
     *  @param column 实际列位置
     *  @return ViewHolder的类型
     */
    public int getItemViewType(int row, int column) {
        return 0;
    }

    /**
     *    获取一共有多少行
     */
    public abstract int getRowCount();

    /**
     *    获取一共有多少列
     */
    public abstract int getColumnCount();


    /**
     *    创建viewHolder
     */
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     *    绑定数据
     *
     *    @param viewHolder viewHolder
     *    @param col viewHolder的列坐标
     *    @param row viewHolder的行坐标
     */
    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int col, int row);

}
