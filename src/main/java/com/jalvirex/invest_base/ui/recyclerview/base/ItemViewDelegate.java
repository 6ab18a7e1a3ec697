package com.jalvirex.invest_base.ui.recyclerview.base;

/**
 * 支持多种布局时才需要实现此接口
 * RecyclerView Items 布局显示接口
 */
public interface ItemViewDelegate<T> {
    /**
     * layout id
     * @return layout id
     */
    int getItemViewLayoutId();

    /**
     * 判断对应的 position 对应的 viewType 所对应的布局文件。当为当前的布局时才会加载进来
     * @param item 要显示的 item数据
     * @param position item在数据源中的位置
     * @return true 就是当前 viewType ，否则不是
     */
    boolean isForViewType(T item, int position);

    /**
     * 负责对数据的填充
     * @param holder {@link com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder}
     * @see com.jalvirex.invest_base.ui.recyclerview.base.ViewHolder
     * @param t 要显示的 item 数据
     * @param position 要显示的数据在源中的位置
     */
    void convert(ViewHolder holder, T t, int position);
}
