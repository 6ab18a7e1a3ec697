/*
 * Wraps an inflated grid layout as a module with a title bar, a GridView bound to an adapter over
 * an internal list, and a no-data message. The constructor looks up the views, builds the adapter,
 * applies the name and title flag, and then hooks grid clicks to the registered item listener.
 * Each time data is set or appended, the grid's layout height is recomputed from the measured
 * heights of the adapter's item views.
 */
package com.jalvirex.android.quotation.utils.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.quotation.utils.modules.adapter.GridList1Adapter;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 网格列表模块
 * 
 */
public class GridList1Module implements IModule{
	/**
	 * 模块类型
	 */
	private final int mType = 5001;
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
	private GridList1Adapter mAdapter = null;
	/**
	 * 是否显示模块名称
	 */
	private boolean mIsShowTitle = false;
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
	 * Stored as passed to setModuleSubTitleContent and returned by getModuleSubTitleContent; no
	 * view in this module displays it.
	 */
	private String[] mSubTitleArray = null;
	/**
	 * 模块标题结合
	 */
	private RelativeLayout mTitleRL = null;
	/**
	 * 模块标题文字
	 */
	private TextView mTitleTextView = null;
	/**
	 * 更多按钮
	 */
	private ImageView mGroupMoreView = null;
	/**
	 * 无数据提示
	 */
	private TextView mDataNoneTextView = null;
	/**
	 * 列表
	 */
	private GridView mGridView = null;
	
	/**
	 * Of the two flags only isShowTitle is kept. findViews must run before initViews because
	 * initViews sets the adapter and title on the views found there.
	 */
	protected GridList1Module(Context context, String moduleName,boolean isShowTitle,boolean isShowSubtitle){
		this.mContext = context;
		this.mName = moduleName;
		this.mIsShowTitle = isShowTitle;
		
		findViews();

		initViews();
		
		setListener();
	}
	/**
	 * 找出View
	 */
	private void findViews() {
		LayoutInflater inflater = LayoutInflater.from(mContext);

		mRootView = inflater.inflate(R.layout.module_grid_list_1_layout, null);
		
		mTitleRL = (RelativeLayout) mRootView.findViewById(R.id.module_grid_list_1_title_layout);
		
		mTitleTextView = (TextView) mRootView.findViewById(R.id.module_grid_list_1_title);
		
		mGroupMoreView = (ImageView) mRootView.findViewById(R.id.module_grid_list_1_more);
		
		mDataNoneTextView = (TextView) mRootView.findViewById(R.id.module_grid_list_1_datanone);

		mGridView = (GridView) mRootView.findViewById(R.id.module_grid_list_1_gridview);
	}
	/**
	 * 初始化View为初始状态
	 */
	private void initViews() {
		mAdapter = new GridList1Adapter(mContext, mDataLsit);
		
		mGridView.setAdapter(mAdapter);
		
		setModuleName(mName);
		
		setModuleTitleShow(mIsShowTitle);
	}
	/**
	 * 初始化事件
	 */
	private void setListener() {
		
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked item is fetched from the adapter by grid position, so it reflects
				// the list contents at click time.
				GridList1Module.this.onItemClick(mAdapter.getItem(position));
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
	public void setModuleName(String name) {
		this.mName = name;
		mTitleTextView.setText(name);
	}
	@Override
	public void setModuleName(String name,int color) {
		this.mName = name;
		mTitleTextView.setText(name);
		mTitleTextView.setTextColor(color);
	}
	
	@Override
	public void setModuleTag(Object obj) {
		this.mDescripty = obj;
	}
	
	@Override
	public void setModuleDataList(ArrayList dataList) {
		// dataList must not be null; an empty list shows the no-data text and hides the grid, old
		// items are cleared, and the height is recomputed afterwards to match the new item count.
		if(dataList.size()<=0){
			setModuleDataShow(false);
		}else{
			setModuleDataShow(true);
		}
		mDataLsit.clear();
		mDataLsit.addAll(dataList);
		mAdapter.notifyDataSetChanged();
		setListViewHeightBasedOnChildren();
	}
	
	@Override
	public void appendModuleDataList(ArrayList dataList) {
		// Visibility is left unchanged here, so appending to a module whose last set was empty
		// keeps the grid hidden until the data is shown another way.
		mDataLsit.addAll(dataList);
		mAdapter.notifyDataSetChanged();
		setListViewHeightBasedOnChildren();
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
	@Deprecated
	public void setModuleSubtitleShow(boolean isShow) {
	}
	
	@Override
	public void setModuleDataShow(boolean isShow) {
		this.mIsShowData = isShow;
		if(mIsShowData){
			mDataNoneTextView.setVisibility(View.GONE);
			mGridView.setVisibility(View.VISIBLE);
		}else {
			mDataNoneTextView.setVisibility(View.VISIBLE);
			mGridView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setMoreViewShow(boolean isShow) {
		
	}
	
	/**
	 * Measures each adapter item with no size limit, since a measure spec of 0 is unspecified mode
	 * with size 0, and sets the grid height to the integer average item height. For items of 40,
	 * 40, 50 and 50 pixels the total is 180 and the height becomes 45. With no items the total is
	 * 0, the divisor falls back to 3 to avoid division by zero, and the height becomes 0.
	 */
	private void setListViewHeightBasedOnChildren() {
		if (mAdapter != null){
			int totalHeight = 0; 
			for (int i = 0; i < mAdapter.getCount(); i++) { // mAdapter.getCount()返回数据项的数目 
				View listItem = mAdapter.getView(i, null, mGridView); 
				listItem.measure(0, 0); // 计算子项View 的宽高 
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度 
			} 
			ViewGroup.LayoutParams params = mGridView.getLayoutParams(); 
			// 高度取子项的平均高度,无数据时除以3
			int h = totalHeight/(mAdapter.getCount()==0?3:mAdapter.getCount()); 
			params.height = h;
			mGridView.setLayoutParams(params); 
		}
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
	public void setModuleSubTitleContent(String... text) {
		mSubTitleArray = text;
	}
	@Override
	public void setMoreListButtonShow(boolean isShow) {

	}
	
	@Override
	public void setOnItemClickListener(OnItemClickListener l) {
		this.itemClickListener = l;
	}
	
	@Override
	@Deprecated
	public void setOnViewClickListener(OnViewClickListener l) {
	}
	@Override
	public void setExpandGroupListener(OnExpandGroupListener l) {

	}
	
	/**
	 * 列表子项点击动作
	 */
	private void onItemClick(Object item){
		// When no listener is registered the click is ignored.
		if(itemClickListener!=null){
			itemClickListener.onItemClick(this, item);
		}
	}
}
