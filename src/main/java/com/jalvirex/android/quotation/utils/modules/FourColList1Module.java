/*
 * Builds a four-column list module: a title bar, a row of up to four column headings, a list
 * backed by a FourColList1Adapter, and a no-data notice, all taken from one inflated layout. The
 * constructor inflates and finds the views, gives the adapter the module's own row list, applies
 * the name and the visibility of the title and headings, and attaches click handlers. Data arrives
 * through setModuleDataList, which swaps the rows and chooses between the list and the no-data
 * text, or through appendModuleDataList, which only adds rows. Clicks are forwarded to the
 * registered item and view listeners with this module as the source.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.utils.modules.adapter.FourColList1Adapter;
import com.jalvirex.android.quotation.views.ListInScrollView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class FourColList1Module implements IModule {

    private String mName = "";
    private String[] mSubTitleArray = null;

    /**
     * Holds the same value that getModuleType returns.
     */
    private final int mType = 1003;
    private View mRootView = null;
    /**
     * The caller's tag object, returned as is by getModuleTag.
     */
    private Object mDescripty = null;
    /**
     * The row list given to the adapter in initViews. Later updates clear and refill this one
     * instance.
     */
    private ArrayList mDataLsit = new ArrayList();
    private FourColList1Adapter mAdapter = null;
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
    private TextView mGroupMoreView = null;
    private TextView mDataNoneTextView = null;
    private ListInScrollView mListView = null;

    /**
     * findViews must run before initViews and setListeners, since both dereference the view fields
     * it fills.
     */
    protected FourColList1Module(Context context , String moduleName , boolean isShowTitle , boolean isShowSubtitle)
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
        // Inflated without a parent, so the root's layout parameters come from whatever container
        // the caller adds it to.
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
        // The adapter is constructed over the still-empty row list, so the list has no rows until
        // data is set.
        mAdapter = new FourColList1Adapter(mContext , mDataLsit);
        mListView.setAdapter(mAdapter);
        setModuleName(mName);
        setModuleTitleShow(mIsShowTitle);
        setModuleSubtitleShow(mIsShowSubtitle);
    }

    private void setListeners() {
        mGroupMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });

        mListView.setOnItemClickListener(new ListInScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The qualifier is required: inside this anonymous class the name onItemClick
                // resolves to the three-argument listener method, so an unqualified
                // onItemClick(item) would not compile. Only the item is forwarded.
                FourColList1Module.this.onItemClick(item);
            }
        });
    }

    @Override
    public int getModuleType() {
        // Fixed type code. The two calendar modules here return 1006 and 1007.
        return 1003;
    }

    @Override
    public View getModuleView() {
        return mRootView;
    }

    @Override
    public Object getModuleTag() {
        return mDescripty;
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
        // The stored name is what onViewClick passes to the view-click listener, so renaming
        // affects later clicks.
        mTitleTextView.setText(mName);
    }

    @Override
    public void setModuleName(String name, int color) {
        mName = name;
        mTitleTextView.setText(mName);
        // setModuleTitleColor also changes this text colour; the later call wins.
        mTitleTextView.setTextColor(color);
    }



    @Override
    public void setModuleTag(Object obj) {
        mDescripty = obj;
    }

    @Override
    public void setModuleDataList(ArrayList dataList) {
        // dataList must not be null. The visibility switch happens before the rows change: size 0
        // shows the no-data text and hides the list, and otherwise the list is shown.
        if(dataList.size()<=0)
        {
            setModuleDataShow(false);
        }else
        {
            setModuleDataShow(true);
        }
        // The list is refilled in place so the adapter's list instance is the one updated.
        // notifyDataSetChanged then asks the list to redraw.
        mDataLsit.clear();
        mDataLsit.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendModuleDataList(ArrayList dataList) {
        // Visibility is not touched here. After an empty setModuleDataList, appended rows stay
        // hidden behind the no-data text.
        mDataLsit.addAll(dataList);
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

        // Three texts are the minimum for any change. With three, the row is shown and labels one
        // to three are set while the fourth keeps its old text. With two, no label or visibility
        // changes, yet the array is still stored below.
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
        // Stored whatever its length, so getModuleSubTitleContent may return texts that were never
        // displayed.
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
        // Background and text colour are set independently, so the title text colour can differ
        // from the name colour set by setModuleName(name, color) if that is called later.
        mTitleRL.setBackgroundColor(bkcolor);
        mTitleTextView.setTextColor(textcolor);
    }

    public void setModuleSubTitleColor(int bkcolor,int textcolor)
    {
        // All four heading labels get the same text colour, the fourth included even when no
        // fourth text was given.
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
            // Sends the current mName with the clicked view, so one listener can tell several
            // modules apart.
            viewClickListener.onViewClick(this,view,mName);
        }
    }

    private void onItemClick(Object item)
    {
        // A click with no registered listener is dropped.
        if(itemClickListener != null)
        {
            itemClickListener.onItemClick(this,item);
        }
    }

    public void setModuleListViewBackground(int bkcolor) {
        // Colours only the list; the title bar and heading row keep their own backgrounds set
        // through the colour setters above.
        mListView.setBackgroundColor(bkcolor);
    }


}
