/*
 * Builds a list module with a title bar, an optional row of up to four column headings, a list and
 * a no-data notice, all inflated from one layout and exposed through the IModule methods. The
 * constructor inflates and looks up the views, attaches a CalendarBondDetailListAdapter over the
 * module's own data list, applies the name and the title and heading visibility, and then wires
 * click handling. Callers replace or extend the rows through setModuleDataList and
 * appendModuleDataList. Both methods change that list in place and tell the adapter to refresh.
 * Clicks on the "more" view and on list items go to whichever listeners were registered last, with
 * this module as the source.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.utils.modules.adapter.CalendarBondDetailListAdapter;
import com.jalvirex.android.quotation.views.ListInScrollView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 日历-4列列表模块
 */

public class CalendarBondDetailListModule implements IModule {

    private String mName = "";
    private Object mDescriptor = null;
    /**
     * Rows shown by the list. This same instance is handed to the adapter in initViews and is only
     * cleared and refilled afterwards, never reassigned.
     */
    private ArrayList mDataList = new ArrayList();
    /**
     * Holds the last array passed to setModuleSubTitleContent, even one too short to be displayed.
     * It stays null until that method is called.
     */
    private String[] mSubTitleArray = null;
    private CalendarBondDetailListAdapter mAdapter = null;
    private boolean mIsShowTitle = false;
    private boolean mIsShowSubtitle = false;
    private boolean mIsShowData = false;

    private Context mContext = null;
    private OnItemClickListener itemClickListener = null;
    private OnViewClickListener viewClickListener = null;

    // 界面视图
    private View mRootView = null;
    private RelativeLayout mTitleRL = null;
    private LinearLayout mSubTitleLL = null;
    private TextView mSubTitle1 = null;
    private TextView mSubTitle2 = null;
    private TextView mSubTitle3 = null;
    private TextView mSubTitle4 = null;
    private TextView mTitleTextView = null;
    private TextView mGroupMoreView = null;
    private TextView mDataNoneTextView = null;
    private ListInScrollView mListView = null;

    /**
     * Views are looked up first, then initialised, then given listeners. initViews calls setters
     * that use the view fields, so running it before findViews would dereference null fields.
     */
    protected CalendarBondDetailListModule(Context context , String moduleName , boolean isShowTitle , boolean isShowSubtitle)
    {
        mContext = context;
        mName = moduleName;
        mIsShowSubtitle = isShowSubtitle;
        mIsShowTitle = isShowTitle;
        findViews();
        initViews();
        setListeners();
    }

    private void findViews() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // No parent is passed, so the root's own layout parameters are not applied here. Whoever
        // adds mRootView to a container supplies them.
        mRootView = inflater.inflate(R.layout.module_four_col_list_1_layout,null);
        mTitleRL = (RelativeLayout) mRootView.findViewById(R.id.module_four_col_1_title_layout);
        mTitleTextView = (TextView)mRootView.findViewById(R.id.module_four_col_1_title);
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
        // The adapter is built over the empty mDataList, so the list starts with no rows until
        // setModuleDataList is called.
        mAdapter = new CalendarBondDetailListAdapter(mContext , mDataList);
        mListView.setAdapter(mAdapter);
        setModuleName(mName);
        setModuleTitleShow(mIsShowTitle);
        setModuleSubtitleShow(mIsShowSubtitle);
    }

    private void setListeners() {
        mGroupMoreView.setOnClickListener(v -> onViewClick(v));
        // Only the clicked item is forwarded; the view and position reported by the list are
        // dropped.
        mListView.setOnItemClickListener((view, position, item) -> onItemClick(item));
    }

    @Override
    public int getModuleType() {
        // Fixed type code for this module. The other two modules in this package return 1006 and
        // 1003.
        return 1007;
    }

    @Override
    public View getModuleView() {
        return mRootView;
    }

    @Override
    public Object getModuleTag() {
        return mDescriptor;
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
        // The stored name is also what onViewClick reports, so renaming changes what later "more"
        // clicks pass to the listener.
        mTitleTextView.setText(mName);
    }

    @Override
    public void setModuleName(String name, int color) {
        mName = name;
        mTitleTextView.setText(mName);
        // setModuleTitleColor also sets this text colour, so whichever of the two is called last
        // decides it.
        mTitleTextView.setTextColor(color);
    }



    @Override
    public void setModuleTag(Object obj) {
        mDescriptor = obj;
    }

    @Override
    public void setModuleDataList(ArrayList dataList) {
        // dataList must not be null. Visibility is decided before the rows are swapped: size 0
        // shows the no-data text and hides the list, and any larger size does the reverse.
        if(dataList.size()<=0)
        {
            setModuleDataShow(false);
        }else
        {
            setModuleDataShow(true);
        }
        // The list is refilled in place rather than replaced, so the instance handed to the
        // adapter is the one that changes. notifyDataSetChanged then redraws it.
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendModuleDataList(ArrayList dataList) {
        // Unlike setModuleDataList, this leaves the no-data text and list visibility unchanged.
        // Appending rows after an empty setModuleDataList therefore keeps the list hidden.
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

        // With three or more texts, the heading row is forced visible and the first three labels
        // are set. The fourth label is written only when a fourth text exists, so ("A","B","C")
        // leaves it with its earlier text. Fewer than three texts change no label and no
        // visibility.
        if(text.length>=3)
        {
            setModuleSubtitleShow(true);
            mSubTitle1.setText(text[0]);
            mSubTitle2.setText(text[1]);
            mSubTitle3.setText(text[2]);
            if(text.length>3)
            {
                mSubTitle4.setText(text[3]);
            }
        }
        // The array is stored whatever its length, so getModuleSubTitleContent can return texts
        // that were never shown.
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

    public void setModuleTitleColor(int bkcolor,int textcolor)
    {
        mTitleRL.setBackgroundColor(bkcolor);
        mTitleTextView.setTextColor(textcolor);
    }

    public void setModuleSubTitleColor(int bkcolor,int textcolor)
    {
        // One text colour applies to all four heading labels, including the fourth when no text
        // was set for it.
        mSubTitleLL.setBackgroundColor(bkcolor);
        mSubTitle1.setTextColor(textcolor);
        mSubTitle2.setTextColor(textcolor);
        mSubTitle3.setTextColor(textcolor);
        mSubTitle4.setTextColor(textcolor);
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
            // The current module name is passed along, so a listener shared by several modules can
            // tell them apart.
            viewClickListener.onViewClick(this,view,mName);
        }
    }

    private void onItemClick(Object item)
    {
        // An item click that arrives before a listener is registered is dropped.
        if(itemClickListener != null)
        {
            itemClickListener.onItemClick(this,item);
        }
    }

    public void setModuleListViewBackground(int bkcolor) {
        mListView.setBackgroundColor(bkcolor);
    }


}
