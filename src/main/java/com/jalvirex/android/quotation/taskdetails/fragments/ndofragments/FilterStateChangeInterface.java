package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

/**
 * fragment切换状态
 */
public interface FilterStateChangeInterface {
    /**
     * 是否显示筛选按钮
     */
    public void showFilterIcon(boolean show);
}
