/*
 * Builds a collapsible three-column list block. The constructor inflates one layout and looks up
 * two groups of widgets inside the HQListExpandableLayout: title widgets in its handle view, and
 * subtitle, list and empty-data widgets in its content view. It then binds an adapter to the
 * module's own list and wires the click handlers. Callers fill the list through setModuleDataList
 * or appendModuleDataList, which change that list in place and notify the adapter. Clicks on the
 * expand area toggle the layout and swap its icon. Clicks on the "more" icon and on list items go
 * to the listeners that callers register.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.utils.modules.adapter.ThreeColList1Adapter;
import com.jalvirex.android.quotation.views.HQListExpandableLayout;
import com.jalvirex.android.quotation.views.ListInScrollView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 3列表格视图模块
 */
public class ThreeColList1Module implements IModule{

    private final int mType = 1001; //模块类型
    private String mName = ""; //模块的标题
    private String[] mSubTitleArray = null; //子标题内容
    private View mRootView = null; //模块根视图
    private Object mDescripty = null; //模块的描述信息
    /**
     * The adapter is built on this same instance, so rows are only ever changed in place with
     * clear/addAll. If this field were reassigned, the adapter would keep showing the old list.
     */
    private ArrayList mDataLsit = new ArrayList(); //模块列表数据
    private HQListExpandableLayout mExpandableListLayout; //可伸缩列表布局

    private LinearLayout mExpand; //用于实现标题头伸缩动画效果的层


    private ImageView mExpandimg ;//版块伸缩状态图片
    private ThreeColList1Adapter mAdapter = null; //组列表设配器
    private boolean mIsShowTitle = false; //是否显示标题
    private boolean mIsShowSubtitle = false; //是否显示子标题
    private boolean mIsShowData = false; //是否显示数据
    private Context mContext = null; //模块所在上下文


    private OnItemClickListener itemClickListener = null; //子项点击事件监听器
    private OnViewClickListener viewClickListener = null; //视图点击事件监听器

    //标题视图组件
    private LinearLayout mTitleRL = null; //板块标题LinearLayout
    private LinearLayout mSubTitleLL = null; //板块子标题LinearLayout
    private TkAutoTextView mSubTitle1 = null, mSubTitle2 = null, mSubTitle3 = null; //3个子标题的动态式textview
    private TextView mTitleTextView = null; //标题TextView
    private ImageView mGroupMoreView = null; //标题更多ImageView
    private TextView mDataNoneTextView = null; //数据为空显示值的TextView
    private ListInScrollView mListView = null; //ListView组件

    /**
     * 3列表格视图模块的构造函数
     * @param context 模块所在上下文
     * @param name 模块标题
     * @param isShowTitle 是否显示标题
     * @param isShowSubtitle 是否显示子标题
     */
    protected ThreeColList1Module(Context context,String name,boolean isShowTitle,boolean isShowSubtitle){
        mContext = context;
        mName = name;
        mIsShowSubtitle = isShowSubtitle;
        mIsShowTitle = isShowTitle;
        // The order matters: initViews writes into the widgets that findViews looks up, and
        // setListeners attaches handlers to those widgets and calls into mAdapter, which initViews
        // creates.
        findViews();
        initViews();
        setListeners();
    }

    /**
     * 查找视图组件
     */
    private void findViews(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // No parent is passed, so the inflated root is not attached anywhere; the caller adds
        // getModuleView() to its own container.
        mRootView = inflater.inflate(R.layout.module_three_col_list_1_layout, null);
        mExpandableListLayout = (HQListExpandableLayout)mRootView.findViewById(R.id.module_three_col_1_expand);

        // Title-bar widgets are looked up under the handle view, while the list, subtitles and
        // empty-data text below are looked up under the content view.
        mTitleRL = (LinearLayout)mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_layout);
        mExpandimg = (ImageView)mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_expandimg);
        mTitleTextView = (TextView)mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_title);
        mExpand = (LinearLayout)mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_expand);
        mGroupMoreView = (ImageView)mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_more);

        mListView = (ListInScrollView)mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_listview);
        mListView.setDrive(false);
        mSubTitleLL = (LinearLayout)mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle_layout);
        mSubTitle1 = (TkAutoTextView)mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle1);
        mSubTitle2 = (TkAutoTextView)mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle2);
        mSubTitle3 = (TkAutoTextView)mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle3);
        mDataNoneTextView = (TextView)mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_datanone);
    }

    /**
     * 初始化部分视图组件
     */
    private void initViews(){
        // The adapter receives mDataLsit itself, which is why later data updates only need
        // notifyDataSetChanged.
        mAdapter = new ThreeColList1Adapter(mContext, mDataLsit);
        mListView.setAdapter(mAdapter);
        // Pushes the values given to the constructor onto the widgets that were just found.
        setModuleName(mName);
        setModuleTitleShow(mIsShowTitle);
        setModuleSubtitleShow(mIsShowSubtitle);
    }

    /**
     * 添加组件响应的监听器
     */
    private void setListeners(){

        mExpand.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // The boolean returned by expandable() selects the icon: true shows
                // hq_market_expand, false shows hq_market_received.
                boolean isexpanble = mExpandableListLayout.expandable();
                if(isexpanble){
                    mExpandimg.setImageResource(R.drawable.hq_market_expand);
                }else {
                    mExpandimg.setImageResource(R.drawable.hq_market_received);
                }
            }
        });

        mGroupMoreView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The "more" icon's click is forwarded with the module and its current name,
                // through onViewClick.
                onViewClick(v);
            }
        });

        //为listView设置子项点击事件
        mListView.setOnItemClickListener(new ListInScrollView.OnItemClickListener() {
            public void onItemClick(View view, int position, Object item) {
                if(mAdapter != null)
                    ThreeColList1Module.this.onItemClick(item);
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
        return mTitleRL;
    }

    public String getModuleName() {
        return mName;
    }

    public String[] getModuleSubTitleContent() {
        return mSubTitleArray;
    }

    /**
     * Stores the name so that getModuleName and the view-click callback report the same text that
     * is shown.
     */
    public void setModuleName(String name) {
        mName = name;
        mTitleTextView.setText(mName);
    }

    public void setModuleName(String name, int color) {
        mName = name;
        mTitleTextView.setText(mName);
        mTitleTextView.setTextColor(color);
    }

    public void setModuleTag(Object obj) {
        mDescripty = obj;
    }

    public void setModuleDataList(ArrayList dataList) {
        // dataList must not be null, because size() is called on it. An empty list shows the
        // empty-data text and hides the list; any other size does the reverse. The rows are copied
        // into the module's own list, so later changes to the caller's list are not seen.
        if(dataList.size() <= 0)
            setModuleDataShow(false);
        else
            setModuleDataShow(true);
        mDataLsit.clear();
        mDataLsit.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike setModuleDataList, this does not change visibility. Rows appended after an empty set
     * therefore stay hidden until setModuleDataShow(true) is called.
     */
    public void appendModuleDataList(ArrayList dataList) {
        mDataLsit.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * GONE removes the title bar from the layout entirely, so the content moves up into its space.
     */
    public void setModuleTitleShow(boolean isShow) {
        mIsShowTitle = isShow;
        if(mIsShowTitle){
            mTitleRL.setVisibility(View.VISIBLE);
        }else{
            mTitleRL.setVisibility(View.GONE);
        }
    }

    /**
     * 设置模块的子标题是否显示
     * @param isShow
     */
    public void setModuleSubtitleShow(boolean isShow) {
        mIsShowSubtitle = isShow;
        if(mIsShowSubtitle){
            mSubTitleLL.setVisibility(View.VISIBLE);
        }else{
            mSubTitleLL.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the empty-data text and the list is visible at any time after this runs.
     */
    public void setModuleDataShow(boolean isShow) {
        mIsShowData = isShow;
        if(mIsShowData){
            mDataNoneTextView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }else{
            mDataNoneTextView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    public void setMoreViewShow(boolean isShow) {

    }

    /**
     * Only three or more strings update the widgets and make the subtitle row visible; extra
     * strings are ignored. The array is stored in every case. For example, ("A","B") leaves the
     * labels unchanged, but getModuleSubTitleContent then returns both strings.
     */
    public void setModuleSubTitleContent(String... text) {
        if(text.length >= 3){
            setModuleSubtitleShow(true);
            mSubTitle1.setText(text[0]);
            mSubTitle2.setText(text[1]);
            mSubTitle3.setText(text[2]);
        }
        mSubTitleArray = text;
    }

    public void setMoreListButtonShow(boolean isShow) {
        if(isShow){
            mGroupMoreView.setVisibility(View.VISIBLE);
        }else{
            mGroupMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置模块标题的色调
     * @param bkcolor //背景色
     * @param textcolor //文字色
     */
    public void setModuleTitleColor(int bkcolor,int textcolor){
        // The background goes to the whole title row, while the text colour applies only to the
        // title text, not to the icons.
        mTitleRL.setBackgroundColor(bkcolor);
        mTitleTextView.setTextColor(textcolor);
    }

    /**
     * 设置模块subtitle的色调
     * @param bkcolor  背景色
     * @param textcolor 文字色
     */
    public void setModuleSubTitleColor(int bkcolor,int textcolor){
        // One text colour is applied to all three subtitle cells.
        mSubTitleLL.setBackgroundColor(bkcolor);
        mSubTitle1.setTextColor(textcolor);
        mSubTitle2.setTextColor(textcolor);
        mSubTitle3.setTextColor(textcolor);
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
     * The registered listener receives this module, the clicked view and the current module name;
     * nothing happens if no listener is set.
     */
    private void onViewClick(View view) {
        if(viewClickListener != null)
            viewClickListener.onViewClick(this, view,mName);
    }

    /**
     * item is the row object passed on by ListInScrollView's item-click callback.
     */
    private void onItemClick(Object item) {
        if(itemClickListener != null)
            itemClickListener.onItemClick(this, item);
    }

    /**
     * 设置模块ListView的背景颜色
     * @param bkcolor
     */
    public void setModuleListViewBackground(int bkcolor){
        // Colours only the list, not the subtitle row or the empty-data text.
        mListView.setBackgroundColor(bkcolor);
    }
}
