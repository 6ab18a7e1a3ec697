/*
 * Wraps an inflated expandable layout as a list module with a title bar, a header row of up to
 * four column captions, a list and a no-data message. The constructor runs findViews, initViews
 * and setListeners in that order, because each later step uses views the earlier one looked up.
 * Data passes through setModuleDataList or appendModuleDataList into one internal list that backs
 * the adapter. Clicks on the expand toggle, the more button and list rows become calls on
 * whichever module listeners were registered, each call carrying this module.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.utils.modules.adapter.FourColList1Adapter;
import com.jalvirex.android.quotation.views.HQListExpandableLayout;
import com.jalvirex.android.quotation.views.ListInScrollView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 四列数据模块
 *
 */
public class FourColList3Module implements
		IModule{
	
	/**
	 * Fixed type identifier that getModuleType returns.
	 */
	private final int mType = 1001;
	/**
	 * 模块名称
	 */
	private String mName = "";
	/**
	 * 模块View
	 */
	private View mRootView = null;
	/**
	 * 描述信息,存储一个对象,作为标识该模块的不可见标识
	 */
	private Object mDescripty = null;
	/**
	 * 模块的数据源
	 */
	private ArrayList mDataLsit = new ArrayList();
	/**
	 * 模块的Adapter
	 */
	private FourColList1Adapter mAdapter = null;
	/**
	 * 是否显示模块名称
	 */
	private boolean mIsShowTitle = false;
	/**
	 * 是否显示表头信息
	 */
	private boolean mIsShowSubtitle = false;
	/**
	 * 是否显示数据
	 */
	private boolean mIsShowData = false;
	/**
	 * 对应的Activity
	 */
	private Context mContext = null;
	/**
	 * 子项点击事件
	 */
	private OnItemClickListener itemClickListener = null;
	/**
	 * 按钮点击事件
	 */
	private OnViewClickListener viewClickListener = null;
	/**
	 * 展开列表监听
	 */
	private OnExpandGroupListener viewExpandListener = null;
	
	/**
	 * Holds the array last passed to setModuleSubTitleContent, whatever its length, for
	 * getModuleSubTitleContent to return.
	 */
	private String[] mSubTitleArray = null;
	/**
	 * 可展开列表View
	 */
	private HQListExpandableLayout mExpandableListLayout;
	/**
	 * 模块标题结合
	 */
	private LinearLayout mTitleRL = null;
	/**
	 * 子标题布局
	 */
	private LinearLayout mSubTitleLL = null;
	/**
	 * 标题底线
	 */
	private LinearLayout mSubTitleLine = null;
	/**
	 * 标题一
	 */
	private TkAutoTextView mSubTitle1 = null;
	/**
	 * 标题二
	 */
	private TkAutoTextView mSubTitle2 = null;
	/**
	 * 标题三
	 */
	private TkAutoTextView mSubTitle3 = null;
	/**
	 * 标题四
	 */
	private TkAutoTextView mSubTitle4 = null;
	/**
	 * 模块标题文字
	 */
	private TextView mTitleTextView = null;
	/**
	 * 更多按钮
	 */
	private ImageView mGroupMoreView = null;
	/**
	 * 展开按钮
	 */
	private ImageView mExpandimg = null;
	/**
	 * 展开按钮点击布局
	 */
	private LinearLayout mExpand = null;
	/**
	 * 无数据提示
	 */
	private TextView mDataNoneTextView = null;
	/**
	 * 列表
	 */
	private ListInScrollView mListView = null;
	
	/**
	 * The flags are stored before the views are built so that initViews can apply them; the
	 * setters can change title and header visibility later.
	 */
	protected FourColList3Module(Context context, String moduleName,boolean isShowTitle,boolean isShowSubtitle){
		this.mContext = context;
		this.mName = moduleName;
		this.mIsShowSubtitle= isShowSubtitle;
		this.mIsShowTitle = isShowTitle;
		
		findViews();

		initViews();
		
		setListeners();
	}
	/**
	 * 找出View
	 */
	private void findViews() {
		LayoutInflater inflater = LayoutInflater.from(mContext);

		// Inflated with no parent, so the root view has no layout parent until a caller adds
		// getModuleView to one.
		mRootView = inflater.inflate(R.layout.module_three_col_list_1_layout, null);
		
		mExpandableListLayout = (HQListExpandableLayout) mRootView.findViewById(R.id.module_three_col_1_expand);

		// Title bar, expand toggle, title text and more button are looked up in the expandable
		// layout's handle view, while the list, header row and no-data text come from its content
		// view.
		mTitleRL = (LinearLayout) mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_layout);

		mExpandimg = (ImageView) mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_expandimg);
		
		mTitleTextView = (TextView) mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_title);

		mExpand = (LinearLayout) mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_expand);

		mGroupMoreView = (ImageView) mExpandableListLayout.getHandleView().findViewById(R.id.module_expand_list_title_more);

		mListView = (ListInScrollView) mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_listview);
	
		mSubTitleLL = (LinearLayout) mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle_layout);

		mSubTitle1 = (TkAutoTextView) mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle1);

		mSubTitle2 = (TkAutoTextView) mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle2);

		mSubTitle3 = (TkAutoTextView) mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle3);

		mSubTitle4 = (TkAutoTextView) mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_subtitle4);

		mDataNoneTextView = (TextView) mExpandableListLayout.getContentView().findViewById(R.id.module_three_col_1_datanone);
	}
	/**
	 * 初始化View为初始状态
	 */
	private void initViews() {
		// The adapter is built over mDataLsit; the data setters change this list's contents in
		// place and never reassign the field, then call notifyDataSetChanged.
		mAdapter = new FourColList1Adapter(mContext, mDataLsit);
		mListView.setAdapter(mAdapter);
		
		// Routes the stored name and flags through the public setters so the newly inflated views
		// match the constructor arguments.
		setModuleName(mName);
		
		setModuleTitleShow(mIsShowTitle);

		setModuleSubtitleShow(mIsShowSubtitle);
	}
	/**
	 * 初始化事件
	 */
	private void setListeners() {

		mExpand.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The boolean from expandable() picks the toggle icon: true gives the expand
				// drawable and false the received drawable. The same value is then reported to the
				// expand listener.
				boolean isExpanble = mExpandableListLayout.expandable();
				if(isExpanble){
					mExpandimg.setImageResource(R.drawable.hq_market_expand);
				}else{
					mExpandimg.setImageResource(R.drawable.hq_market_received);
				}
				onExpandGroup(isExpanble);
			}
		});
		mGroupMoreView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onViewClick(v);
			}
		});
		mListView.setOnItemClickListener(new ListInScrollView.OnItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position, Object obj) {
				// Row clicks forward the object the list view supplies rather than looking one up
				// by position.
				if(mAdapter != null){
					FourColList3Module.this.onItemClick(obj);
				}
			}
		});
	}
	
	@Override
	public int getModuleType() {
		return mType;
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
		this.mName = name;
		mTitleTextView.setText(mName);
	}
	@Override
	public void setModuleName(String name,int color) {
		this.mName = name;
		mTitleTextView.setText(mName);
		mTitleTextView.setTextColor(color);
	}
	
	@Override
	public void setModuleTag(Object obj) {
		this.mDescripty = obj;
	}

	@Override
	public void setModuleDataList(ArrayList dataList) {
		// dataList must not be null because size() is called on it; an empty list shows the
		// no-data text and hides the list, and the old rows are still cleared below.
		if(dataList.size()<=0){
			setModuleDataShow(false);
		}else{
			setModuleDataShow(true);
		}
		// Contents are replaced rather than the field reassigned, so the adapter keeps working on
		// the same instance.
		mDataLsit.clear();
		mDataLsit.addAll(dataList);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void appendModuleDataList(ArrayList dataList) {
		// Unlike setModuleDataList, this leaves visibility alone, so rows appended after an empty
		// set stay hidden behind the no-data text until setModuleDataShow(true) or a non-empty
		// setModuleDataList.
		mDataLsit.addAll(dataList);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void setModuleTitleShow(boolean isShow) {
		this.mIsShowTitle = isShow;
		if(mIsShowTitle){
			mTitleRL.setVisibility(View.VISIBLE);
		}else {
			mTitleRL.setVisibility(View.GONE);
		}
	}

	@Override
	public void setModuleSubtitleShow(boolean isShow) {
		this.mIsShowSubtitle = isShow;
		if(mIsShowSubtitle){
			mSubTitleLL.setVisibility(View.VISIBLE);
		}else {
			mSubTitleLL.setVisibility(View.GONE);
		}
	}

	@Override
	public void setModuleDataShow(boolean isShow) {
		this.mIsShowData = isShow;
		if(mIsShowData){
			mDataNoneTextView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}else {
			mDataNoneTextView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setMoreViewShow(boolean isShow) {
		
	}

	@Override
	public void setModuleSubTitleContent(String... text) {
		// Captions are applied only when at least three are given. With two, nothing is set and
		// the header row's visibility is unchanged. With three, the header row is shown and the
		// first three captions are set. With four, the fourth caption is also made visible and
		// filled. With five or more, only the first three are set. The array is stored in every
		// case.
		if(text.length>=3){
			setModuleSubtitleShow(true);
			mSubTitle1.setText(text[0]);
			mSubTitle2.setText(text[1]);
			mSubTitle3.setText(text[2]);
			if(text.length==4){
				mSubTitle4.setVisibility(View.VISIBLE);
				mSubTitle4.setText(text[3]);
			}
		}
		mSubTitleArray = text;
	}
	@Override
	public void setMoreListButtonShow(boolean isShow) {
		if(isShow){
			mGroupMoreView.setVisibility(View.VISIBLE);
		}else{
			mGroupMoreView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置标题栏背景颜色
	 * @param bkcolor 背景颜色
	 * @param textcolor 文字颜色
	 */
	public void setModuleTitleColor(int bkcolor,int textcolor) {
		mTitleRL.setBackgroundColor(bkcolor);
		mTitleTextView.setTextColor(textcolor);
	}
	/**
	 * 设置子标题栏背景颜色
	 * @param bkcolor
	 * @param textcolor
	 */
	public void setModuleSubTitleColor(int bkcolor,int textcolor) {
		mSubTitleLL.setBackgroundColor(bkcolor);
		mSubTitle1.setTextColor(textcolor);
		mSubTitle2.setTextColor(textcolor);
		mSubTitle3.setTextColor(textcolor);
	}
	/**
	 * 设置列表的背景颜色
	 * @param bkcolor
	 */
	public void setModuleListViewBackground(int bkcolor){
		mListView.setBackgroundColor(bkcolor);
	}
	/**
	 * 模块数据点击事件
	 */
	@Override
	public void setOnItemClickListener(OnItemClickListener l) {
		this.itemClickListener = l;
	}
	/**
	 * 模块按钮点击事件
	 */
	@Override
	public void setOnViewClickListener(OnViewClickListener l) {
		this.viewClickListener = l;
	}
	/**
	 * 模块折叠事件
	 */
	@Override
	public void setExpandGroupListener(OnExpandGroupListener l) {
		this.viewExpandListener = l;
	}
	/**
	 * 折叠展开动作
	 */
	private void onExpandGroup(boolean isExpand){
		// Listeners are optional; when none is registered the event is dropped.
		if(viewExpandListener!=null){
			// The listener receives the module itself, the toggle result and the current name, so
			// one listener can serve several modules.
			viewExpandListener.onExpandClick(this,isExpand, mName);
		}
	}
	/**
	 * 按钮点击动作
	 */
	private void onViewClick(View view){
		if(viewClickListener!=null){
			// Passes the clicked view along so the listener can tell which control fired.
			viewClickListener.onViewClick(this, view, mName);
		}
	}
	/**
	 * 列表子项点击动作
	 */
	private void onItemClick(Object item){
		if(itemClickListener!=null){
			itemClickListener.onItemClick(this, item);
		}
	}
}
