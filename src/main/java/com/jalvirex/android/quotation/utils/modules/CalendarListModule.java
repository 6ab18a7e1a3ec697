/*
 * Builds a list module from the same layout as the other modules here: a title bar with an
 * optional left icon, a row of up to four column headings, a list backed by a CalendarListAdapter,
 * and a no-data notice. The constructor inflates and finds the views, binds the adapter to the
 * module's own row list, applies the initial name and visibility flags, and wires clicks.
 * setModuleDataList swaps the rows and toggles between the list and the no-data text.
 * appendModuleDataList only adds rows. Clicks on the "more" view and on list rows reach the
 * registered listeners together with this module.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.utils.modules.adapter.CalendarListAdapter;
import com.jalvirex.android.quotation.views.ListInScrollView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * @description 日历四列数据列表模块，类型为1006
 */

public class CalendarListModule implements IModule {

    /**
     * Initial title text. It is replaced by the constructor argument, and later by setModuleName.
     */
    private String mName = "";
    private String[] mSubTitleArray = null;

    // 界面视图
    private View mRootView = null;

    @Override
    public int getModuleType() {
        // Fixed type code that distinguishes this module from the bond detail module (1007) and
        // FourColList1Module (1003).
        return 1006;
    }

    @Override
    public View getModuleView() {
        return mRootView;
    }

    @Override
    public Object getModuleTag() {
        return mDescriptor;
    }

    private Object mDescriptor = null;
    /**
     * Shared with the adapter from initViews onward. It is only cleared and refilled, never
     * reassigned, so the adapter's view of it stays current.
     */
    private ArrayList mDataList = new ArrayList();
    private CalendarListAdapter mAdapter = null;
    private boolean mIsShowTitle = false;
    private boolean mIsShowSubtitle = false;
    private boolean mIsShowData = false;

    private Context mContext = null;
    private OnItemClickListener itemClickListener = null;
    private OnViewClickListener viewClickListener = null;

    private RelativeLayout mTitleRL = null;
    private LinearLayout mSubTitleLL = null;
    private TextView mSubTitle1 = null;
    private TextView mSubTitle2 = null;
    private TextView mSubTitle3 = null;
    private TextView mSubTitle4 = null;
    private TextView mTitleTextView = null;
    private ImageView mTitleLeftIcon = null;
    private TextView mGroupMoreView = null;
    private TextView mDataNoneTextView = null;
    private ListInScrollView mListView = null;

    /**
     * Order matters: findViews fills the view fields that initViews and setListeners then use.
     */
    protected CalendarListModule(Context context , String moduleName , boolean isShowTitle , boolean isShowSubtitle)
    {
        mContext = context;
        mName = moduleName;
        mIsShowSubtitle = isShowSubtitle;
        mIsShowTitle = isShowTitle;
        findViews();
        initViews();
        setListeners();
    }

    /**
     * 初始化界面组件
     */
    private void findViews() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootView = inflater.inflate(R.layout.module_four_col_list_1_layout,null);
        mTitleRL = (RelativeLayout) mRootView.findViewById(R.id.module_four_col_1_title_layout);
        mTitleTextView = (TextView)mRootView.findViewById(R.id.module_four_col_1_title);
        // findViewById returns null when the layout has no view with this id. isNeedTitleLeftIcon
        // checks for that before using the icon.
        mTitleLeftIcon = (ImageView) mRootView.findViewById(R.id.module_four_col_1_title_left_icon);
        mGroupMoreView = (TextView)mRootView.findViewById(R.id.module_four_col_1_more);
        mListView = (ListInScrollView)mRootView.findViewById(R.id.module_four_col_1_listview);
        mSubTitleLL =(LinearLayout)mRootView.findViewById(R.id.module_four_col_1_subtitle_layout);
        mSubTitle1 =(TextView) mRootView.findViewById(R.id.module_four_col_1_subtitle1);
        mSubTitle2 =(TextView) mRootView.findViewById(R.id.module_four_col_1_subtitle2);
        mSubTitle3 =(TextView) mRootView.findViewById(R.id.module_four_col_1_subtitle3);
        mSubTitle4 =(TextView) mRootView.findViewById(R.id.module_four_col_1_subtitle4);
        mDataNoneTextView = (TextView) mRootView.findViewById(R.id.module_four_col_1_datanone);
    }

    private void initViews() {
        // The adapter starts over an empty mDataList, so no rows appear until data is set.
        mAdapter = new CalendarListAdapter(mContext , mDataList);
        mListView.setAdapter(mAdapter);
        setModuleName(mName);
        setModuleTitleShow(mIsShowTitle);
        setModuleSubtitleShow(mIsShowSubtitle);
    }

    private void setListeners() {
        mGroupMoreView.setOnClickListener(v -> onViewClick(v));
        // The list reports view, position and item, but only the item reaches the module listener.
        mListView.setOnItemClickListener((view, position, item) -> onItemClick(item));
    }

    @Override
    public BaseAdapter getModuleAdapter() {
        return mAdapter;
    }

    @Override
    public View getModuleTitleBar() {
        return mTitleRL;
    }

    @Override
    public String getModuleName() {
        return mName;
    }

    @Override
    public String[] getModuleSubTitleContent() {
        return mSubTitleArray;
    }


    @Override
    public void setModuleName(String name) {
        mName = name;
        // Also updates the name that onViewClick later hands to the view-click listener.
        mTitleTextView.setText(mName);
    }

    @Override
    public void setModuleName(String name, int color) {
        mName = name;
        mTitleTextView.setText(mName);
        mTitleTextView.setTextColor(color);
    }



    @Override
    public void setModuleTag(Object obj) {
        mDescriptor = obj;
    }

    @Override
    public void setModuleDataList(ArrayList dataList) {
        // dataList must not be null, since size() is called first. An empty list shows the no-data
        // text and hides the list; any other size shows the list.
        if(dataList.size()<=0)
        {
            setModuleDataShow(false);
        }else
        {
            setModuleDataShow(true);
        }
        // Clearing and refilling the existing list keeps the adapter looking at the same instance.
        // notifyDataSetChanged then triggers the redraw.
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendModuleDataList(ArrayList dataList) {
        // Leaves visibility as it was, so rows appended after an empty setModuleDataList stay
        // hidden until setModuleDataShow(true) or a non-empty setModuleDataList.
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setModuleTitleShow(boolean isShow) {

        mIsShowTitle = isShow;
        if(mIsShowTitle)
        {
            mTitleRL.setVisibility(View.VISIBLE);
        }else
        {
            mTitleRL.setVisibility(View.GONE);
        }
    }

    @Override
    public void setModuleSubtitleShow(boolean isShow) {
        mIsShowSubtitle = isShow;

        if(mIsShowSubtitle)
        {
            mSubTitleLL.setVisibility(View.VISIBLE);
        }else
        {
            mSubTitleLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void setModuleDataShow(boolean isShow) {
        mIsShowData = isShow;
        if(mIsShowData)
        {
            mDataNoneTextView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }else
        {
            mDataNoneTextView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMoreViewShow(boolean isShow) {

    }

    @Override
    public void setModuleSubTitleContent(String... text) {

        // Nothing is shown for fewer than three texts, although the array is still stored below.
        // With exactly three, the fourth label keeps whatever text it had. With four or more,
        // extra entries beyond the fourth are ignored.
        if(text.length>=3)
        {
            // 日历只有三排数据
            setModuleSubtitleShow(true);
            mSubTitle1.setText(text[0]);
            mSubTitle2.setText(text[1]);
            mSubTitle3.setText(text[2]);
            if(text.length>3)
            {
                mSubTitle4.setText(text[3]);
            }
        }
        // Stored regardless of length, so getModuleSubTitleContent returns exactly what was last
        // passed in.
        mSubTitleArray = text;
    }

    @Override
    public void setMoreListButtonShow(boolean isShow) {
        if(isShow)
        {
            mGroupMoreView.setVisibility(View.VISIBLE);
        }else
        {
            mGroupMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the icon and false hides it without keeping its space. The call does nothing when
     * the layout has no icon view.
     */
    public void isNeedTitleLeftIcon(boolean b) {
        if(mTitleLeftIcon!=null){
            mTitleLeftIcon.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }



    @Override
    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public void setOnViewClickListener(OnViewClickListener l) {
        viewClickListener = l;
    }

    @Override
    public void setExpandGroupListener(OnExpandGroupListener l) {

    }

    private void onViewClick(View view)
    {
        if(viewClickListener != null)
        {
            // The name passed is the current mName, read at click time.
            viewClickListener.onViewClick(this,view,mName);
        }
    }

    private void onItemClick(Object item)
    {
        // An item click with no registered listener is ignored.
        if(itemClickListener != null)
        {
            itemClickListener.onItemClick(this,item);
        }
    }

    public void setModuleListViewBackground(int bkcolor) {
        mListView.setBackgroundColor(bkcolor);
    }


}
