/*
 * Builds a titled, collapsible grid section on a GridInScrollView and exposes it through IModule:
 * callers take its root view, hand it data lists, and get item and "more" clicks back through
 * listeners. The constructor runs findViews, initViews and setListeners in order, since the later
 * two use views that the first assigns. Its isShowSubtitle argument decides whether the title's
 * expand area gets a click handler at all. Data from setModuleDataList or appendModuleDataList
 * goes into the single mDataLsit instance the adapter was built with, followed by an adapter
 * notification; no grid height is recomputed on these paths.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.utils.modules.adapter.GridList3Adapter;
import com.jalvirex.android.quotation.views.GridInScrollView;
import com.jalvirex.android.quotation.views.HQListExpandableLayout;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class GridList3Module implements IModule
{
    /**
     * Reports GRID_LIST_3_TYPE (1004) from getModuleType, the same constant ModuleFactory switches
     * on to build this class.
     */
    private final int mType = GRID_LIST_3_TYPE;

    private View mRootView = null;
    private Object mDescripty = null;
    /**
     * Never reassigned; the data setters clear, refill or extend this one list, so the instance
     * given to GridList3Adapter in initViews is always the one that changes.
     */
    private ArrayList mDataLsit = new ArrayList();
    private GridList3Adapter mAdapter = null;
    private boolean mIsShowTitle = false;
    private boolean mIsShowData = false;
    private Context mContext = null;
    private String mName = "";

    private OnViewClickListener viewClickListener = null;
    private OnItemClickListener itemClickListener = null;
    private LinearLayout mTitleRL = null;
    private TextView mTitleTextView = null;
    private ImageView mGroupMoreView = null;
    private TextView mDataNoneTextView = null;
    private GridInScrollView mGridView = null;
    private HQListExpandableLayout mExpandableListLayout;
    private ImageView mExpandimg;
    private LinearLayout mExpand;
    /** 二级标题数组*/
    private String[] mSubTitleArray = null;

    protected GridList3Module(Context context, String moduleName, boolean isShowTitle, boolean isShowSubtitle)
    {
        mContext = context;
        mName = moduleName;
        mIsShowTitle = isShowTitle;


        findViews();
        initViews();
        // isShowSubtitle is reused as the flag that suppresses the expand click handler; the
        // factory's three-argument overload feeds its isexpand value in here.
        setListeners(isShowSubtitle);
    }


    private void findViews(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so nothing is attached here; callers add the root through
        // getModuleView.
        mRootView = inflater.inflate(R.layout.module_grid_list_3_layout, null);
        mExpandableListLayout = (HQListExpandableLayout) mRootView.findViewById(R.id.module_grid_list_3_expandLayout);
        mExpandimg = (ImageView) mExpandableListLayout.getHandleView().findViewById(
                R.id.module_expand_list_title_expandimg);
        mExpand = (LinearLayout) mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_expand);
        // Here the title bar is a LinearLayout, and getModuleTitleBar returns it as a plain View.
        mTitleRL = (LinearLayout) mExpandableListLayout.getHandleView().findViewById(
                R.id.module_expand_list_title_layout);
        mTitleTextView = (TextView) mExpandableListLayout.getHandleView().findViewById(
                R.id.module_expand_list_title_title);
        mGroupMoreView = (ImageView) mExpandableListLayout.getHandleView().findViewById(
                R.id.module_expand_list_title_more);
        mDataNoneTextView = (TextView) mRootView.findViewById(R.id.module_grid_list_3_datanone);
        // The grid is looked up by the module_grid_list_2_gridview id inside the expandable
        // layout's content view, while the no-data text is looked up from the root.
        mGridView = (GridInScrollView) mExpandableListLayout.getContentView().findViewById(R.id.module_grid_list_2_gridview);
    }

    private void initViews(){
        mAdapter= new GridList3Adapter(mContext, mDataLsit);
        mGridView.setAdapter(mAdapter);
        // Applies the constructor's name and title flag through the public setters, so the text
        // and bar visibility match the fields from the start.
        setModuleName(mName);
        setModuleTitleShow(mIsShowTitle);
    }

    private void setListeners(boolean issetexpand){
        mGroupMoreView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GridList3Module.this.onViewClick(v);
            }
        });
        // Only when the flag is false does this class make the expand area respond to taps. For
        // example, createModule(ctx, GRID_LIST_3_TYPE, true) yields a module whose expand area
        // gets no listener here.
        if(!issetexpand){
            mExpand.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Calls expandable() on the layout and chooses the arrow icon from the
                    // returned boolean: true gives hq_market_expand, false gives
                    // hq_market_received.
                    boolean isexpanble = mExpandableListLayout.expandable();
                    if(isexpanble){
                        mExpandimg.setImageResource(R.drawable.hq_market_expand);
                    }else{
                        mExpandimg.setImageResource(R.drawable.hq_market_received);
                    }



                }
            });
        }


        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The tapped position indexes the adapter: with items [A, B, C], tapping position
                // 2 passes C to the item listener.
                GridList3Module.this.onItemClick(mAdapter.getItem(position));
            }
        });
    }

    @Override
    public int getModuleType()
    {
        return mType;
    }

    @Override
    public View getModuleView()
    {
        return mRootView;
    }

    @Override
    public Object getModuleTag()
    {
        return mDescripty;
    }

    @Override
    public BaseAdapter getModuleAdapter()
    {
        return mAdapter;
    }

    @Override
    public View getModuleTitleBar()
    {
        return mTitleRL;
    }

    /**
     * 获取Module Name 字符串
     */
    @Override
    public String getModuleName(){
        return mName;
    }
    
    /**
     * 获取二级标题内容
     */
    @Override
    public String[] getModuleSubTitleContent(){
        return mSubTitleArray;
    }


    @Override
    public void setModuleName(String name)
    {
        mName = name;
        mTitleTextView.setText(name);
    }
    
    @Override
    public void setModuleName(String name, int color)
    {
        mName = name;
        mTitleTextView.setText(name);
        mTitleTextView.setTextColor(color);
    }

    @Override
    public void setModuleTag(Object obj)
    {
        mDescripty = obj;
    }

    @Override
    public void setModuleDataList(ArrayList dataList)
    {
        // An empty list shows the no-data text and hides the grid; a null list throws
        // NullPointerException here, before any state changes.
        if (dataList.size() <= 0)
        {
            setModuleDataShow(false);
        }
        else
        {
            setModuleDataShow(true);
        }
        // Elements are copied into the held list, so later edits to the caller's list do not reach
        // the grid until it is passed in again.
        mDataLsit.clear();
        mDataLsit.addAll(dataList);

        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void appendModuleDataList(ArrayList dataList)
    {
        // Visibility is left untouched, so appending to a module last given an empty list leaves
        // the grid hidden and the no-data text showing.
        mDataLsit.addAll(dataList);
        
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setModuleTitleShow(boolean isShow)
    {
        mIsShowTitle = isShow;
        if (mIsShowTitle)
        {
            mTitleRL.setVisibility(View.VISIBLE);
        }
        else
        {
            mTitleRL.setVisibility(View.GONE);
        }

    }

    @Override
    public void setModuleDataShow(boolean isShow)
    {
        mIsShowData = isShow;
        if (mIsShowData)
        {
            mDataNoneTextView.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
        }
        else
        {
            mDataNoneTextView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMoreViewShow(boolean isShow)
    {
        // Hides with GONE rather than INVISIBLE, so a hidden more icon takes no space in the title
        // bar.
        if(isShow){
            if(mGroupMoreView!=null){
                mGroupMoreView.setVisibility(View.VISIBLE);
            }
        }else {
            if(mGroupMoreView!=null){
                mGroupMoreView.setVisibility(View.GONE);
            }
        }
    }

    private void setListViewHeightBasedOnChildren()
    {
        if(mAdapter != null)
        {

            int totalHeight = 0;
            for (int i = 0; i < mAdapter.getCount(); i++)
            { // mAdapter.getCount()返回数据项的数目

                View listItem = mAdapter.getView(i, null, mGridView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = mGridView.getLayoutParams();
            params.height = totalHeight / 3;
            mGridView.setLayoutParams(params);
            mTitleRL.requestFocus();

        }
    }
    
    @Override
    @Deprecated
    public void setModuleSubtitleShow(boolean isShow)
    {
          
    }
    
    /**
     * 设置二级标题内容
     */
    @Override
    public void setModuleSubTitleContent(String... text)
    {
        // Stored as passed, not copied; a call with no arguments stores an empty array, and
        // getModuleSubTitleContent returns null until this is first called.
        mSubTitleArray = text;
    }

    @Override
    public void setMoreListButtonShow(boolean isShow)
    {

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener l)
    {
        itemClickListener = l;
    }

    @Override
    public void setOnViewClickListener(OnViewClickListener l)
    {
        viewClickListener = l;
    }

    @Override
    public void setExpandGroupListener(IModule.OnExpandGroupListener l){
          
    }

    private void onItemClick(Object item){
        if(itemClickListener != null){
            // Passes this module, so a listener shared by several modules can tell which one
            // fired.
            itemClickListener.onItemClick(GridList3Module.this, item);
        }
    }

    private void onViewClick(View view){
        if(viewClickListener != null){
            // mName is sent as the tag, so it follows the latest setModuleName call.
            viewClickListener.onViewClick(GridList3Module.this, view, mName);
        }
    }
}
