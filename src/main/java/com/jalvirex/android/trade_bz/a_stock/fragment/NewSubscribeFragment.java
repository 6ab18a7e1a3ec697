/*
 * Drives a new-stock subscription screen: it binds the form and list views, builds the service,
 * controller and two adapters, then requests subscription limits and today's subscribable stocks.
 * The list of stocks, limits and linkage data come back through the public onGet methods, which
 * fill the views and keep state in mDataList, mCurNewStockBean, mStockLinkBean and mSubscribeUnit.
 * Choosing a stock, either from the list or from SelectNewSubscribeActivity, stores it, resets the
 * linkage bean and asks for fresh linkage data. Submitting needs a displayed code and price, an
 * amount that is a whole multiple of the unit, and a linkage bean already received.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.NewStockScribeActivity;
import com.jalvirex.android.trade_bz.a_stock.activity.SelectNewSubscribeActivity;
import com.jalvirex.android.trade_bz.a_stock.adapter.NewStockInPopAdapter;
import com.jalvirex.android.trade_bz.a_stock.adapter.NewSubscribeAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.a_stock.bean.NewSuscribeBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_bz.a_stock.bll.NewSubscribeServiceImpl;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 新股申购fragment，沪深两市通用
 */
public class NewSubscribeFragment extends AbsBaseFragment {
		/**
		 * Intent extra key under which onClickSarrowsBlue passes mDataList to the selection
		 * activity.
		 */
		public static final String DATALIST = "data_list"; //传递新股列表的key
		private static final int SELECT_NEWSUBSCRIBE = 1;
		private ListView mLvNewStockList;
		private String mUserType;  //用户类型
		private NewSubscribeServiceImpl mServices; // 服务请求
		private NewSubscribeController mController; // 控制器
		
		/**
		 * Kept as a string and parsed in checkAmountInput; the initial "1" accepts any integer
		 * amount until a stock sets its own unit.
		 */
		private String mSubscribeUnit; //申购单位
		private Resources mResources;	
		/**
		 * Reset to null on every selection, so a submit can only use linkage data returned for the
		 * stock currently chosen.
		 */
		private StockLinkageBean mStockLinkBean; //联动接口数据
		
		private Button mBuSubscribe; //申购按钮
		private TextView mTvSubscribeHuLimit; //申购额度
		private TextView mTvSubscribeShenLimit;
		private TextView mTvSubscribeCode; //股票代码
		private TextView mTvSubscribePrice; //申购价格
		private EditText mEdSubscribeAmount; //申购数量
		private TextView mTvSubscribeAmountMax; //可申购数量
		private LinearLayout mLlLoading; //加载布局
		private LinearLayout mLlNoData; //无数据布局
		private LinearLayout mLinClickPop; //弹出布局
		private TextView mTvSelectCode; //选择代码提示
		private NewSubscribeAdapter mAdapter; //listview加载的adapter
		private NewStockInPopAdapter mPopAdapter; //popwindow加载的adapter
		private NewStockScribeActivity mActivity; //activity
		private ArrayList<NewStockBean> mDataList; //存储可申购新股的数据源
		private NewStockBean mCurNewStockBean; //存储当前点击新股的对象
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// initData must run first because setListeners needs mController and initViews needs
			// mServices, and both of those need the views bound by findViews.
			View rootView=inflater.inflate(R.layout.fragment_new_stock_subscribe, null);
			initData();
			findViews(rootView);
			setListeners();
			initViews();
			return rootView;
		}

		@Override
		public void onResume(){
			super.onResume();
		}
		@Override
		protected void findViews(View view) {
			mTvSubscribeHuLimit=(TextView)view.findViewById(R.id.tv_new_subscribe_limit_hu);
			mTvSubscribeShenLimit=(TextView)view.findViewById(R.id.tv_new_subscribe_limit_shen);
			mTvSubscribeCode=(TextView)view.findViewById(R.id.tv_stock_code);
			mTvSubscribePrice=(TextView)view.findViewById(R.id.tv_subscribe_price);
			mEdSubscribeAmount=(EditText)view.findViewById(R.id.ed_subscribe_amount);
			mTvSubscribeAmountMax=(TextView)view.findViewById(R.id.tv_subscribe_amount_max);
			mBuSubscribe=(Button)view.findViewById(R.id.bu_subscribe);
			mLinClickPop=(LinearLayout)view.findViewById(R.id.lin_spop_click);
			mLlLoading=(LinearLayout)view.findViewById(R.id.ll_fund_list_loading);
			mLlNoData=(LinearLayout)view.findViewById(R.id.lin_no_data);
			mLvNewStockList=(ListView)view.findViewById(R.id.lv_new_stock_list); //申购列表
			mTvSelectCode=(TextView)view.findViewById(R.id.tv_select_code); //请先选择新股
		}

		@Override
		protected void setListeners() {
			// The controller is the listener for both the subscribe button and the pop-up trigger
			// layout.
			registerListener(7974913, mBuSubscribe, mController);
			registerListener(7974913, mLinClickPop, mController);
		}

		@Override
		protected void initData() {
			mUserType=this.getArguments().getString("userType");//获取用户类型
			mActivity=((NewStockScribeActivity)getActivity());
			mResources=JalvirexInitializer.getInstance().getContext().getResources();
			mServices=new NewSubscribeServiceImpl(this,mUserType);
			mController=new NewSubscribeController(this);
			mAdapter=new NewSubscribeAdapter(this.mActivity); //初始化listview加载adapter
			mPopAdapter=new NewStockInPopAdapter(this.mActivity);//初始化弹出strockpop的adapter
			mSubscribeUnit="1"; //初始化申购单位
		}

		@Override
		protected void initViews() {
			mServices.requestSubscribeLimit(); //申购额度
			mServices.requestTodayNew();//查询可以申购的新股
			mLvNewStockList.setDivider(null);
			mEdSubscribeAmount.setFocusable(true);
			// Stays disabled until onGetTodayNew receives a non-empty list, so the selection
			// screen cannot open with nothing to choose.
			mLinClickPop.setEnabled(false); //默认弹出逻辑关闭
			setTheme();
		}

		@Override
		protected void setTheme() {
			
		}
		/**
		 * 每次点击item选中新股
		 * @param position
		 */
		public void onSelectSubscribe(int position){
			mTvSelectCode.setVisibility(View.GONE); //隐藏"请先选择新股"提示
			// The position indexes the list last given to mAdapter in onGetTodayNew.
			mCurNewStockBean=mAdapter.getItem(position);
			mTvSubscribeCode.setText(mCurNewStockBean.getSubscribe_code()+" "+mCurNewStockBean.getStock_name());
			mTvSubscribePrice.setText(mCurNewStockBean.getIssue_price());
			mSubscribeUnit=mCurNewStockBean.getApplyunitonline(); //申购单位
			// Cleared before the request so onClickBtnSubscribe sends nothing until
			// onGetStockLinkAgeData stores the new bean.
			mStockLinkBean=null;
			//联动接口去拿
			mServices.requestLinkageData(mCurNewStockBean.getSubscribe_code(),mCurNewStockBean.getIssue_price(),
					mCurNewStockBean.getMarket());
		}
		
		/**
		 * 点击蓝色箭头，去选申购的股票
		 */
		public void onClickSarrowsBlue(){
			Intent intent=new Intent(mActivity,SelectNewSubscribeActivity.class);
			// Passes the stored list, or null if no list has arrived.
			intent.putParcelableArrayListExtra(DATALIST, mDataList);
			startActivityForResult(intent, SELECT_NEWSUBSCRIBE);
		}
		/**
		 * 清除上次数据
		 */
		public void clearDataForView(){
			// Resets the maximum amount to a placeholder string and empties the amount and price;
			// the displayed stock code is left as is.
			String blank=mResources.getString(R.string.no_text_set);
			mTvSubscribeAmountMax.setText(blank);
			mEdSubscribeAmount.setText("");
			mTvSubscribePrice.setText("");
		}
		
		/**
		 * 点击申购
		 */
		public void onClickBtnSubscribe(){
			//1.判断点了新股否，空就提醒
			if(TextUtils.isEmpty(mTvSubscribeCode.getText())||TextUtils.isEmpty(mTvSubscribePrice.getText())){
				// An empty code or price means no stock has been chosen yet.
				ToastUtils.toast(mActivity, mResources.getString(R.string.subscribe_select_stock_first));
				return;
			}
			//判断申购数量是否都为整数手
			if(!checkAmountInput()){
				ToastUtils.toast(mActivity, mResources.getString(R.string.subscribe_amount_error1)
						+mSubscribeUnit+mResources.getString(R.string.subscribe_amount_error2));
				return;
			}
			
			//申购
			if(mStockLinkBean!=null){
				// The order uses the code, price, exchange type and account from the linkage bean,
				// not the displayed text; if no linkage data has arrived yet, the click does
				// nothing.
				mServices.requestNewSubscribe(mStockLinkBean.getStock_code(),mStockLinkBean.getIssue_price(), 
						getEdSubscribeAmountInput(),mStockLinkBean.getExchange_type(),mStockLinkBean.getStock_account());
			}
		}
		
		/**
		 * Returns true only when both strings parse as integers and the amount divides evenly by
		 * the unit, e.g. unit 1000: "2000" passes, but "1500" leaves 500 and fails; an empty or
		 * non-numeric amount throws NumberFormatException and falls through to false.
		 */
		public boolean checkAmountInput(){
			boolean result=false;
			String inputContent=getEdSubscribeAmountInput();
			try{
				int subscribeUnitInt=Integer.parseInt(mSubscribeUnit);
				int inputContentInt=Integer.parseInt(inputContent);
				if(inputContentInt%subscribeUnitInt!=0){
					result=false;
				}else{
					result=true;
				}
			}catch(NumberFormatException nfe){
				nfe.printStackTrace();
			}
			return result;
		}		
		
		/**
		 * 响应申购额度数据,先把需要的拿出来，再显示
		 * @param dataList
		 */
		public void onGetSubscribeLimitData(ArrayList<NewSuscribeBean> dataList){
			// Exchange type "0" fills the Shen limit and "2" fills the Hu limit; other types are
			// skipped, and a later entry of the same type overwrites an earlier one.
			for (NewSuscribeBean list : dataList) {
				if(list.getExchange_type()!=null&&list.getExchange_type().equals("0")){ //深
					mTvSubscribeShenLimit.setText(list.getEnable_amount());
				}else if(list.getExchange_type()!=null&&list.getExchange_type().equals("2")){ //沪
					mTvSubscribeHuLimit.setText(list.getEnable_amount());
				}
			}
		}
		
		/**
		 * 获取申购结果
		 * @param strResult
		 */
		public void getEnturstResult(String strResult){
			//委托后再刷新一次联动数据
			mServices.requestLinkageData(mCurNewStockBean.getSubscribe_code(),mCurNewStockBean.getIssue_price(),
					mCurNewStockBean.getMarket());
			// Linkage data is requested again after an order so the maximum subscribable amount
			// reflects it; this relies on mCurNewStockBean having been set by a selection.
			ToastUtils.toast(mActivity, strResult);
		}
		
		/**
		 * 查询联动接口返回的数据
		 * @param bean
		 */
		public void onGetStockLinkAgeData(StockLinkageBean bean){
			if(bean!=null){
				// Shows the maximum amount and keeps the bean, which is what unblocks submission.
				mTvSubscribeAmountMax.setText(bean.getStock_max_amount()); //获取最大申购数量
				mStockLinkBean=bean; //先存着
			}else{
				ToastUtils.toast(mActivity, mResources.getString(R.string.trade_get_linkage_stock_failed2));
			}
		}
		
		/**
		 * 获取可以申购的新股
		 * @param dataList
		 */
		public void onGetTodayNew(ArrayList<NewStockBean> dataList){
			// Stored even when null or empty, since onClickSarrowsBlue forwards whatever is here.
			mDataList=dataList;
			if(dataList==null||dataList.size()==0){//没数据
				mLlLoading.setVisibility(View.GONE);
				mLlNoData.setVisibility(View.VISIBLE);
				mLvNewStockList.setVisibility(View.GONE);
				// With no stocks, the pop-up trigger stays off and the no-data layout replaces the
				// list.
				mLinClickPop.setEnabled(false);
				//修改文字信息
				mTvSubscribeCode.setHint(mResources.getString(R.string.subscribe_amount_error3));
				mTvSelectCode.setTextColor(getResources().getColor(R.color.trade_subscribe_text4));
				
			}else{
				if(dataList.size()>0){
					mLinClickPop.setEnabled(true); //弹出
					mLlLoading.setVisibility(View.GONE);
					mLlNoData.setVisibility(View.GONE);
					mLvNewStockList.setVisibility(View.VISIBLE);
					mTvSubscribeCode.setHint(mResources.getString(R.string.subscribe_select_new));
					//填充listview,pop
					mAdapter.setListData(dataList);
					mLvNewStockList.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
					mPopAdapter.setListData(dataList);
					mPopAdapter.notifyDataSetChanged();
					mTvSubscribeCode.setGravity(Gravity.CENTER); //居中
					mTvSelectCode.setTextColor(mActivity.getResources().getColor(R.color.trade_color1));
				}
			}
		}
		
		private String getEdSubscribeAmountInput(){
			return mEdSubscribeAmount.getText().toString().trim();
		}
		public String getUserType() {
			return mUserType;
		}
		
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			switch(requestCode){
			case SELECT_NEWSUBSCRIBE:
			if(data!=null){
				// A missing position extra defaults to 0, which selects the first stock;
				// resultCode is not checked, only whether data is present.
				int position=data.getIntExtra("position", 0);
				onSelectSubscribe(position);
			}
			break;
			}
		}
		
}
