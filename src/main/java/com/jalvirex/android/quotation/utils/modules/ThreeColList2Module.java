/*
 * Builds a non-collapsible three-column list: a header row of three clickable cells, each with
 * text and an image, sits above a list. The constructor inflates the layout, finds the widgets,
 * binds an adapter to the module's own list and wires the clicks. Data flows the same way as in
 * the collapsible variant, with the list changed in place and then the adapter notified. The
 * header text comes from setModuleSubTitleContent, and clicks on header cells go to the view
 * listener with a null name. Getters return the header images, the third title and the list so
 * that callers can change them directly.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.utils.modules.adapter.ThreeColList2Adapter;
import com.jalvirex.android.quotation.views.ListInScrollView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 3列表格视图模块
 */
public class ThreeColList2Module implements IModule{
    long starttime;
    /**
     * Module type 1002, returned by getModuleType.
     */
    private final int mType = 1002;//模块类型
    private View mRootView;//模块根视图
    private Object mDescripty;//模块的描述信息
    private ArrayList mDataLsit = new ArrayList(); //模块列表数据
    private ThreeColList2Adapter mAdapter; //设配器
    private boolean mIsShowTitle = false; //是否显示标题
    private boolean mIsShowData = false; //是否显示数据
    private Context mContext; //模块所在上下文
    //组件
    private LinearLayout mTitleLL, mLL1, mLL2, mLL3;//标题视图组件
    private ImageView mImg1, mImg2, mImg3;
    private TextView mTitle1, mTitle2, mTitle3;
    private ListInScrollView mListView; //ListView组件

    private OnViewClickListener viewClickListener = null;//视图点击事件监听器
    private OnItemClickListener itemClickListener = null; //子项点击事件监听器

    /**
     * 3列表格视图模块的初始化
     *
     * @param context
     * @param isShowTitle
     */
    protected ThreeColList2Module(Context context, boolean isShowTitle) {
        // initViews and setListeners both use widgets that findViews looks up, so the constructor
        // has to keep this order.
        mContext = context;
        mIsShowTitle = isShowTitle;
        findViews();
        initViews();
        setListeners();
    }

    /**
     * 查找视图组件
     */
    private void findViews() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent; the caller attaches getModuleView() to its own layout.
        mRootView = inflater.inflate(R.layout.module_three_col_list_2_layout, null);
        mTitleLL = (LinearLayout) mRootView.findViewById(R.id.module_three_col_2_title_layout);
        mListView = (ListInScrollView) mRootView.findViewById(R.id.module_three_col_2_listview);
        mTitle1 = (TextView) mRootView.findViewById(R.id.module_three_col_2_title_col1_tv);
        mTitle2 = (TextView) mRootView.findViewById(R.id.module_three_col_2_title_col2_tv);
        mTitle3 = (TextView) mRootView.findViewById(R.id.module_three_col_2_title_col3_tv);
        mImg1 = (ImageView) mRootView.findViewById(R.id.module_three_col_2_title_col1_img);
        mImg2 = (ImageView) mRootView.findViewById(R.id.module_three_col_2_title_col2_img);
        mImg3 = (ImageView) mRootView.findViewById(R.id.module_three_col_2_title_col3_img);
        // Each of these containers wraps one column's title and image and serves as that column's
        // click target.
        mLL1 = (LinearLayout) mRootView.findViewById(R.id.module_three_col_2_title_col1_ll);
        mLL2 = (LinearLayout) mRootView.findViewById(R.id.module_three_col_2_title_col2_ll);
        mLL3 = (LinearLayout) mRootView.findViewById(R.id.module_three_col_2_title_col3_ll);
    }

    /**
     * 初始化部分视图组件
     */
    private void initViews() {
        // The adapter shares mDataLsit, so data updates only need notifyDataSetChanged.
        mAdapter = new ThreeColList2Adapter(mContext, mDataLsit);
        mListView.setAdapter(mAdapter);
        setModuleTitleShow(mIsShowTitle);
    }

    /**
     * 添加组件响应的监听器
     */
    private void setListeners() {
        // All three header cells share one path; the listener can tell them apart by the view it
        // receives.
        mLL1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        mLL2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        mLL3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        //为listView设置子项点击事件
        mListView.setOnItemClickListener(new ListInScrollView.OnItemClickListener() {
            public void onItemClick(View view, int position, Object item) {
                // Every item click is forwarded, carrying the row object that ListInScrollView
                // passes on.
                ThreeColList2Module.this.onItemClick(item);
            }
        });
    }

    public int getModuleType() {
        return mType;
    }

    public View getModuleView() {
        return mRootView;
    }

    public Object getModuleTag() {
        return mDescripty;
    }

    public BaseAdapter getModuleAdapter() {
        return mAdapter;
    }

    public View getModuleTitleBar() {
        // This module returns no title bar through this method; the header row is reached only
        // through its own fields.
        return null;
    }

    public String getModuleName() {
        return null;
    }

    public String[] getModuleSubTitleContent() {
        // A new empty array is returned on each call, because the header text is written straight
        // to the widgets and not stored.
        return new String[0];
    }

    public void setModuleName(String name) {

    }

    public void setModuleName(String name, int color) {

    }

    public void setModuleTag(Object obj) {
        mDescripty = obj;
    }

    public void setModuleDataList(ArrayList dataList) {
        // dataList must not be null. An empty list hides the list view; this layout has no
        // empty-data text. The rows are copied into the module's own list.
        if (dataList.size() <= 0)
            setModuleDataShow(false);
        else
            setModuleDataShow(true);
        mDataLsit.clear();
        mDataLsit.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Visibility is left unchanged, so rows appended while the list is hidden stay hidden.
     */
    public void appendModuleDataList(ArrayList dataList) {
        mDataLsit.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    public void setModuleTitleShow(boolean isShow) {
        if (isShow) {
            mTitleLL.setVisibility(View.VISIBLE);
        } else {
            mTitleLL.setVisibility(View.GONE);
        }
    }

    public void setModuleSubtitleShow(boolean isShow) {

    }


    /**
     * GONE removes the list from the layout, leaving only the header row.
     */
    public void setModuleDataShow(boolean isShow) {
        mIsShowData = isShow;
        if (mIsShowData) {
            mListView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.GONE);
        }
    }

    public void setMoreViewShow(boolean isShow) {

    }

    /**
     * Calls with fewer than three strings change nothing and are not stored. Strings after the
     * third are ignored.
     */
    public void setModuleSubTitleContent(String... text) {
        if (text.length >= 3) {
            setModuleSubtitleShow(true);
            mTitle1.setText(text[0]);
            mTitle2.setText(text[1]);
            mTitle3.setText(text[2]);
        }
    }

    public void setMoreListButtonShow(boolean isShow) {

    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    public void setOnViewClickListener(OnViewClickListener l) {
        this.viewClickListener = l;
    }

    public void setExpandGroupListener(OnExpandGroupListener l) {

    }

    /**
     * The name argument is always null for this module.
     */
    private void onViewClick(View view) {
        if (viewClickListener != null)
            viewClickListener.onViewClick(this, view, null);
    }

    private void onItemClick(Object item) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(this, item);
    }

    /**
     * Only the header row's background is set here; the header text colour is set through
     * setModuleSubTitleColor.
     */
    public void setModuleTitleColor(int bkcolor, int textcolor) {
        mTitleLL.setBackgroundColor(bkcolor);
    }

    /**
     * Applies one text colour to all three header titles; the header background is set through
     * setModuleTitleColor.
     */
    public void setModuleSubTitleColor(int bkcolor, int textcolor) {
        mTitle1.setTextColor(textcolor);
        mTitle2.setTextColor(textcolor);
        mTitle3.setTextColor(textcolor);
    }

    public void setModuleListViewBackground(int bkcolor) {
        mListView.setBackgroundColor(bkcolor);
    }

    /**
     * Returns the live header widgets and list, so changes a caller makes to them appear
     * immediately in the module.
     */
    public ImageView getImg3() {
        return mImg3;
    }

    public ImageView getImg1() {
        return mImg1;
    }

    public ImageView getImg2() {
        return mImg2;
    }

    public TextView getTitle3() {
        return mTitle3;
    }

    public ListInScrollView getListView() {
        return mListView;
    }
}
