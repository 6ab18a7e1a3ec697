package com.jalvirex.android.quotation.utils.modules;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 *  IModule接口
 */
public interface IModule
{
    /** 一号三列通用模板*/
    public static final int THREE_COL_LIST_1_TYPE = 1001;
    /** 二号三列通用模板*/
    public static final int THREE_COL_LIST_2_TYPE = 1002;
    /** 一号四列通用模板*/
    public static final int FOUR_COL_LIST_1_TYPE = 1003;
    /** 三号GridList模板*/
    public static final int GRID_LIST_3_TYPE = 1004;
    /** 二号四列通用模板*/
    public static final int FOUR_COL_LIST_2_TYPE = 1005;
    /** 四列日历列表模板*/
    public static final int FOUR_COL_CALENDAR_LIST_TYPE = 1006;
    /** 四列债券详情列表模板*/
    public static final int FOUR_COL_TYPE_1_NEW_BOUND_DETAIL = 1007;
    
    /** 一号GridList模板*/
    public static final int GRID_LIST_1_TYPE = 5001;
    /** 一号GridList模板特殊类型*/
    public static final int GRID_LIST_1_TYPE_T = 50011;
    /** 二号GridList模板*/
    public static final int GRID_LIST_2_TYPE = 5002;

    
    /** 列表项被点击事件*/
    public static final int ON_ITEM_CLICK = 1001;
    /** 视图被点击事件*/
    public static final int ON_VIEW_CLICK = 1002;
    /** 视图展开事件*/
    public static final int ON_VIEW_EXPAND_GROUP = 1003;

    /**
     * 获取当前模板类型
     * @return int
     */
    public int getModuleType();
    
    /**
     * 获取Module 的根View
     * @return Layout
     */
    public View getModuleView();
    
    /**
     * 获取Adapter 对象
     * @return BaseAdapter
     */
    public BaseAdapter getModuleAdapter();
    
    /**
     * 获取标题栏
     * @return Layout
     */
    public View getModuleTitleBar();
    
    /**
     * 获取Module Name 字符串
     */
    public String getModuleName();
    
    /**
     * 获取二级标题内容
     */
    public String[] getModuleSubTitleContent();
    
    /**
     * 获取标记对象
     */
    public Object getModuleTag();
    
    /**
     * 设置Module NAME
     * @param name
     */
    public void setModuleName(String name);
    
    /**
     * 设置Module NAME 及标题颜色
     * @param name
     * @param color 标题文字颜色
     */
    public void setModuleName(String name, int color);
    
    /**
     * 设置标记对象，可用于OnClick事件时比较那个Module被点击了
     * @param obj
     */
    public void setModuleTag(Object obj);
    
    /**
     * 设置数据列表
     * @param dataList
     */
    public void setModuleDataList(ArrayList dataList);
    
    /**
     * 在原先的数据列表后追加数据列表
     * @param dataList
     */
    public void appendModuleDataList(ArrayList dataList);
    
    /**
     * 设置标题栏是否显示
     * @param isShow
     */
    public void setModuleTitleShow(boolean isShow);
    
    /**
     * 设置二级标题是否显示
     * @param isShow
     */
    @Deprecated
    public void setModuleSubtitleShow(boolean isShow);
    
    /**
     * 设置二级标题内容
     * @param text
     */
    public void setModuleSubTitleContent(String ... text);
    
    /**
     * 设置更多按钮是否显示
     * @param isShow
     */
    public void setMoreListButtonShow(boolean isShow);
    
    /**
     * 设置数据区域是否显示
     * @param isShow
     */
    public void setModuleDataShow(boolean isShow);

    /**
     * 设置更多是否显示
     * @param isShow
     */
    public void setMoreViewShow(boolean isShow);

    /**
     * 设置列表项目点击监听器
     * @param l
     */
    public void setOnItemClickListener(OnItemClickListener l);
    
    /**
     * 设置视图点击监听器
     * @param l
     */
    public void setOnViewClickListener(OnViewClickListener l);

    /**
     * 设置展开监听器
     * @param l
     */
    public void setExpandGroupListener(OnExpandGroupListener l);

    /**
     * 视图点击监听器
     */
    public interface OnViewClickListener{
        /**
         * In both grid modules, view is the clicked "more" button and tag is the module's current
         * name. One listener can tell modules apart by name as well as by getModuleTag().
         */
        void onViewClick(IModule module, View view, String tag);
    }
    
    /**
     * 列表项目点击监听器
     */
    public interface OnItemClickListener{
        /**
         * In both grid modules, item is the adapter's getItem for the clicked position. Its type
         * depends on what was passed to setModuleDataList.
         */
        void onItemClick(IModule module, Object item);
    }

    public interface OnExpandGroupListener
    {
        /**
         * index is a String, not an int position.
         */
        void onExpandClick(IModule iModule, boolean expandState, String index);
    }
}
