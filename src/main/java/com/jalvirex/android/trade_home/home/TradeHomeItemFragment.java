/*
 * Builds a per-account trade home screen. On first lazy load it reads the account type, fills a
 * menu grid, an optional two-column grid and an item list from the merged configs, wires their
 * clicks to open each entry's uri, and subscribes to login, logout and account-switch events for
 * that account. Login state decides whether the logged-out panel or the assets panel is shown, and
 * which account text appears. The presenter is attached when the view is created and queried on
 * load, on becoming visible and on resume. Its stock, bond and loan callbacks splice a highlighted
 * count into item descriptions. Asset polling follows visibility and resume/pause, and everything
 * is released in onDestroyView.
 */
package com.jalvirex.android.trade_home.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.view.IAssetsView;
import com.jalvirex.android.trade_credit.CreditTrade;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_gate.tool.HomeConfigHelper;
import com.jalvirex.android.trade_gate.tool.HomeConfigItem;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.TradeLoginStatus;
import com.jalvirex.android.trade_login.TradeLogoutStatus;
import com.jalvirex.android.trade_login.TradeSwitchStatus;
import com.jalvirex.android.trade_normal.NormalTrade;
import com.jalvirex.investdtzq.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

/**
 * 交易首页
 **/
public class TradeHomeItemFragment extends TradeBaseFragment
		implements TradeHomeContract.IView {

	/**
	 * This placeholder inside info strings is replaced by the count, and the count is colored.
	 */
	public static final String NUMBER_FORMAT = "(number)";
	public static final String ACCOUNT_TYPE = "account_type";
	@BindView( R.id.tv_account )
	TextView mTvAccount;
	@BindView( R.id.iv_account_icon )
	ImageView mIvAccountIcon;
	@BindView( R.id.iv_switch_account )
	ImageView mIvSwitchAccount;
	@BindView( R.id.fl_assets )
	FrameLayout mFlAssets;
	@BindView( R.id.btn_login )
	Button mBtnLogin;
	@BindView( R.id.ll_trade_unlogin )
	LinearLayout mLlTradeUnlogin;
	@BindView( R.id.ll_tradelogin )
	LinearLayout mLlTradelogin;
	@BindView( R.id.recy_menu )
	RecyclerView mRecyMenu;
	@BindView( R.id.recy_grid )
	RecyclerView mRecyGrid;
	@BindView( R.id.recy_item )
	RecyclerView mRecyItem;

	private String mAccountType;//账号类型
	Unbinder unbinder;
	private TradeHomeItemAdapter mTradeHomeItemAdapter;
	private TradeHomeGridAdapter mTradeHomeGridAdapter;
	private TradeHomeMenuAdapter mTradeHomeMenuAdapter;
	private IAssetsView mAssetsView;
	private Disposable mLoginDisposable;
	private Disposable mLogoutDisposable;
	private Disposable mSwitchAccountDisposable;
	private TradeHomeContract.IPresenter mPresenter;
	private boolean mHasLoad;



	/**
	 * The presenter is set here because createRabbetFragmentView calls attachView on it; a
	 * fragment built without this factory would have no presenter.
	 */
	public static TradeHomeItemFragment newFragment(String accountType) {
		TradeHomeItemFragment homeFragment = new TradeHomeItemFragment();
		Bundle bundle = new Bundle();
		bundle.putString( ACCOUNT_TYPE, accountType );
		homeFragment.setArguments( bundle );
		homeFragment.setPresenter(new TradeHomePresenter());
		return homeFragment;
	}

	@Override
	protected View createRabbetFragmentView( LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
		mPresenter.attachView(this);
		return super.createRabbetFragmentView( inflater, container, savedInstanceState );
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated( savedInstanceState );
	}

	@Override
	protected int getFragmentViewRes() {
		return com.jalvirex.android.R.layout.fragment_trade_home_item;
	}

	@Override
	protected boolean lazyLoadEnable() {
		return true;
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// Binding happens here rather than at view creation, so the bound views are null until the
		// first lazy load. initData uses them, so the bind must come first.
		unbinder = ButterKnife.bind( this, getFragmentView() );
        Log.d( "Trade.dev->" + "start lazyLoad"  );
        initData();
        initViews();
        setListeners();
        Log.d( "Trade.dev->" + "end lazyLoad" );
		// This is set only after setup finishes, so event handlers and the visible/resume queries
		// ignore anything that arrives earlier.
		mHasLoad = true;
	}

	@Override
	protected void initData() {
		// A missing or empty account type is fatal, because every config merge, event filter and
		// login check is keyed on it.
		if (getArguments() != null) {
			mAccountType = getArguments().getString( ACCOUNT_TYPE );
		}
		if( !TextUtils.isEmpty( mAccountType ) ){
		}else{
			throw new RuntimeException( "未设置accountType字段" );
		}
		List<HomeConfigItem> itemDatas = HomeConfigHelper.mergeItemConfig(mAccountType);
		mTradeHomeItemAdapter = new TradeHomeItemAdapter(_mActivity, mAccountType);
		mTradeHomeItemAdapter.setDataList(itemDatas);

		List<HomeConfigItem> menuDatas = HomeConfigHelper.mergeMenuConfig(mAccountType);
		List<HomeConfigItem> gridDatas = HomeConfigHelper.mergeGridConfig( mAccountType );
		mTradeHomeMenuAdapter = new TradeHomeMenuAdapter(_mActivity);
		mTradeHomeMenuAdapter.setDataList( menuDatas );
		// The span count equals the number of menu entries, so all of them sit in one row.
		mRecyMenu.setLayoutManager( new GridLayoutManager( _mActivity, menuDatas.size() ) );
		mRecyMenu.setAdapter( mTradeHomeMenuAdapter );

		// When the grid config is empty the grid adapter stays null, which is why every later use
		// of mTradeHomeGridAdapter is null-checked.
		if( gridDatas.size() <= 0 ){
			mRecyGrid.setVisibility( View.GONE );
		}else{
			mTradeHomeGridAdapter = new TradeHomeGridAdapter(_mActivity);
			mTradeHomeGridAdapter.setDataList(gridDatas);
			mRecyGrid.setLayoutManager( new GridLayoutManager( _mActivity, 2 ) );
			mRecyGrid.setAdapter( mTradeHomeGridAdapter );
		}

		mRecyItem.setLayoutManager( new LinearLayoutManager( _mActivity ) );
		mRecyItem.setAdapter( mTradeHomeItemAdapter );

		mRecyMenu.setNestedScrollingEnabled( false );
		mRecyGrid.setNestedScrollingEnabled( false );
		mRecyItem.setNestedScrollingEnabled( false );
	}

	@Override
	protected void setListeners() {
		mTradeHomeMenuAdapter.setOnItemClickListener(( view, holder, position ) -> {
			// Each click reads the uri at the clicked position; startPage skips empty uris, so
			// entries without one do nothing.
			startPage( mTradeHomeMenuAdapter.getDataList().get( position ).getUri() );
		} );
		mTradeHomeItemAdapter.setOnItemClickListener( ( view, holder, position ) -> {
			startPage( mTradeHomeItemAdapter.getDataList().get( position ).getUri() );
		} );
		if( mTradeHomeGridAdapter != null ){
			mTradeHomeGridAdapter.setOnItemClickListener( ( view, holder, position ) -> {
				startPage( mTradeHomeGridAdapter.getDataList().get( position ).getUri() );
			} );
		}
		// Login and logout are handled the same way: the logout row is redrawn and the assets
		// panel rebuilt. Events for other account types, or events before the first load, are
		// ignored.
		mLoginDisposable = RxBus.get().toFlowable( TradeLoginStatus.class )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe( tradeLoginStatus -> {
					if (mHasLoad && mAccountType.equals(tradeLoginStatus.getAccountType())) {
						updateLogout();
						updateAssetsLayout(mAccountType);
					}
				} );
		mLogoutDisposable = RxBus.get().toFlowable( TradeLogoutStatus.class )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe( new Consumer<TradeLogoutStatus>() {
					@Override
					public void accept(TradeLogoutStatus tradeLogoutStatus) throws Exception {
						if (mHasLoad && mAccountType.equals(tradeLogoutStatus.getAccountType())) {
							updateLogout();
							updateAssetsLayout(mAccountType);
						}
					}
				} );
		// An account switch keeps the panel layout but reloads the shown account text and
		// refreshes the existing assets view.
		mSwitchAccountDisposable = RxBus.get().toFlowable( TradeSwitchStatus.class )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe( new Consumer<TradeSwitchStatus>() {
					@Override
					public void accept(TradeSwitchStatus tradeSwitchStatus) throws Exception{
						if (mHasLoad && mAccountType.equals(tradeSwitchStatus.getAccountType())) {
							showAccountInfo(mAccountType);
							if( mAssetsView != null ){
								mAssetsView.refresh();
							}
						}
					}
				} );
	}

	@Override
	protected void findViews(View rootView) {

	}

	@Override
	protected void initViews() {
		// The logged-in panel, the logout row and the account text are only updated here when
		// already logged in; otherwise nothing is changed at this point.
		if( TradeLogin.isLogin( mAccountType ) ){
			updateLogout();
			updateAssetsLayout(mAccountType);
		}
        Log.d( "Trade.dev->" + "initView" );
        mPresenter.queryHomeModuleInfo();
        Log.d( "Trade.dev->" + "initView" );
		// Only a config value of exactly 1 enables multi-account; it shows the switch icon and
		// makes the account text clickable.
		int supportMultiAccount = TradeConfigManager.getInstance().getItemConfig().getSupportMultiAccount();
		mSupportMultiAccount = ( 1 == supportMultiAccount );
		if( mSupportMultiAccount ){
			mIvSwitchAccount.setVisibility( View.VISIBLE );
		}else{
			mIvSwitchAccount.setVisibility( View.GONE );
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Each disposable may be null if the lazy load never ran, hence the separate checks.
		if( mLoginDisposable != null ){
			mLoginDisposable.dispose();
		}
		if( mLogoutDisposable != null ){
			mLogoutDisposable.dispose();
		}
		if( mSwitchAccountDisposable != null ){
			mSwitchAccountDisposable.dispose();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
		mPresenter.detachView();
	}

	@OnClick( R.id.btn_login )
	public void onMBtnLoginClicked() {
		TradeLogin.getTradeLoginAction().login( "1",mAccountType, "",null );
	}
	@OnClick( R.id.tv_account )
	public void onMTvAccountClicked() {
		// Tapping the account text re-enters login only when multi-account is supported.
		if( mSupportMultiAccount ){
			TradeLogin.getTradeLoginAction().login( "1",mAccountType, "",null );
		}
	}

	private void startPage(String actionPath) {
		if( !TextUtils.isEmpty(actionPath) ){
			TKTrade.startPage( mAccountType,Uri.parse( actionPath ),null );
		}
	}

	private void updateLogout(){
		// Redraws the logout row so the adapter picks the button or the blank spacer again for the
		// current login state.
		mTradeHomeItemAdapter.notifyItemByPageId( "TRADE_LOGOUT" );
	}
	/**
	 * Logged in shows the assets panel and starts the assets view, while logged out shows the
	 * login panel and cancels polling. The account text is refreshed in both cases.
	 */
	private void updateAssetsLayout(final String accountType) {
		if( TradeLogin.isLogin(accountType) ){
			mLlTradeUnlogin.setVisibility( View.GONE );
			mLlTradelogin.setVisibility( View.VISIBLE );
			addAssetsView(accountType);
		}else{
			mLlTradeUnlogin.setVisibility( View.VISIBLE );
			mLlTradelogin.setVisibility( View.GONE );
			if( mAssetsView != null ){
				mAssetsView.cancel();
			}
		}
		showAccountInfo(accountType);
	}

	private void showAccountInfo(final String accountType){
		if( TradeLogin.isLogin( accountType ) ){
			// Missing fields default to empty, so the text can show only the client name, or only
			// the blank separator.
			JSONObject accountInfo = TradeLogin.getTradeLoginAction().getAccountInfo( accountType );
			String account = accountInfo.optString( "acct_value", "" );
			String clientName = accountInfo.optString( "client_name", "" );
			mTvAccount.setText( String.format( "%s  %s",clientName,formatAccount( account ) ) );
		}else{
			mTvAccount.setText("");
		}
	}

	// 隐藏账号中间部分，只保留前三位和后三位
	private String formatAccount(final String account) {
		// Keeps the first and last three characters: "1234567890" becomes "123****890". Strings
		// shorter than 6 are returned unchanged, while "123456" becomes "123****456", which is
		// longer than the input.
		String resultStr = account;
		if( TextUtils.isEmpty( account ) || ( account.length() < 6 ) ){
			return resultStr;
		}else{
			resultStr = account.substring( 0,3 ) + "****" + account.substring( account.length() - 3, account.length() );
		}
		return resultStr;
	}

	private void addAssetsView( final String accountType ) {
		// The assets view is created once per fragment. Type "A" uses NormalTrade and "B" uses
		// CreditTrade; any other type leaves it null, and then nothing is added to the panel.
		if( mAssetsView == null ){
			switch( accountType ){
				case "A":
					mAssetsView = NormalTrade.getAssetsView( _mActivity ,0,5000);
					break;
				case "B":
					mAssetsView = CreditTrade.getAssetsView( _mActivity ,0,5000);
					break;
			}
		}
		if( mAssetsView != null ) {
			// Existing children are removed first, so repeated login events re-add the same view
			// instead of stacking copies.
			mFlAssets.removeAllViews();
			mFlAssets.addView( mAssetsView.getAssetsView() );
			mAssetsView.start();
		}
	}
	/**
	 * Set in initViews from the config and read by onMTvAccountClicked.
	 */
	private boolean mSupportMultiAccount;

	@Override
	protected void onFragmentVisible() {
		super.onFragmentVisible();
		// Module info is only re-queried after the first load, because the presenter's view may
		// not be bound before then.
		if( mHasLoad ) {
			mPresenter.queryHomeModuleInfo();
		}
		queryAssets();
	}

	@Override
	protected void onFragmentUnVisible() {
		super.onFragmentUnVisible();
		cancelQueryAssets();
	}

	@Override
	public void onResume() {
		super.onResume();
		if( mHasLoad ) {
			mPresenter.queryHomeModuleInfo();
		}
		queryAssets();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing and becoming invisible both stop asset polling, mirroring queryAssets on resume
		// and on becoming visible.
		cancelQueryAssets();
	}

	private void queryAssets(){
		// Polling restarts only when an assets view exists and the account is still logged in.
		if( mAssetsView != null && TradeLogin.isLogin( mAccountType ) ){
			mAssetsView.start();
		}
	}

	private void cancelQueryAssets(){
		if( mAssetsView != null ){
			mAssetsView.cancel();
		}
	}

	@Override
	public void setPresenter(TradeHomeContract.IPresenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public String getAccountType() {
		return mAccountType;
	}

	@Override
	public void onGetNewStockInfo(String stockInfo, String number) {
		if( mTradeHomeGridAdapter != null ){
			HomeConfigItem gridItem = mTradeHomeGridAdapter.getItemByPageId( "TRADE_OFFERING_MAIN" );
			if( gridItem == null ){
			}else{
				// Returning here also skips the item-list update below, which would stop on the
				// same null check anyway.
				if (stockInfo == null || number == null) return;
				if (stockInfo.contains(NUMBER_FORMAT)) {
					int i1 = stockInfo.indexOf(NUMBER_FORMAT);
					SpannableString spannableString
							= new SpannableString(stockInfo.replace(NUMBER_FORMAT, number));
					ForegroundColorSpan colorSpan
							= new ForegroundColorSpan(getColor(com.jalvirex.android.R.color.th_emphasize_text_color));
					spannableString.setSpan(colorSpan, i1, (i1 + number.length()),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					updateItemDescription(mTradeHomeGridAdapter,"TRADE_OFFERING_MAIN",spannableString);
				}
			}
		}
		if( mTradeHomeItemAdapter != null ){
			HomeConfigItem offeringItem = mTradeHomeItemAdapter.getItemByPageId( "TRADE_OFFERING_MAIN" );
			if( offeringItem == null ){
			}else{
				if (stockInfo == null || number == null) return;
				if (stockInfo.contains(NUMBER_FORMAT)) {
					int i1 = stockInfo.indexOf(NUMBER_FORMAT);
					SpannableString spannableString
							= new SpannableString(stockInfo.replace(NUMBER_FORMAT, number));
					ForegroundColorSpan colorSpan
							= new ForegroundColorSpan(getColor(com.jalvirex.android.R.color.th_emphasize_text_color));
					spannableString.setSpan(colorSpan, i1, (i1 + number.length()),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					updateItemDescription(mTradeHomeItemAdapter,"TRADE_OFFERING_MAIN",spannableString);
				}
			}
		}

	}

	private void updateItemDescription(ISpanDescription spanDescription, String pageId, CharSequence description) {
		// Both adapters implement ISpanDescription, so one helper sets the description and redraws
		// that row; an unknown pageId is a no-op.
		HomeConfigItem itemByPageId = spanDescription.getItemByPageId(pageId);
		if( itemByPageId != null ){
			itemByPageId.setDescription( description );
			spanDescription.notifyItemByPageId( pageId );
		}
	}

	@Override
	public void onGetNewBondInfo(String bondInfo, String number) {
		// A bond count only updates the item list, not the grid. Strings without the placeholder
		// are ignored, so the existing description stays.
		if( bondInfo == null || number == null ) return;
		if( bondInfo.contains( NUMBER_FORMAT ) ){
			int i1 = bondInfo.indexOf( NUMBER_FORMAT );
			SpannableString spannableString
					= new SpannableString( bondInfo.replace( NUMBER_FORMAT, number ) );
			ForegroundColorSpan colorSpan
					= new ForegroundColorSpan( getColor( com.jalvirex.android.R.color.th_emphasize_text_color ) );
			spannableString.setSpan( colorSpan,i1,( i1 + number.length() ), Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
			updateItemDescription( mTradeHomeItemAdapter,"TRADE_NEW_BOND",spannableString );
		}
	}

	@Override
	public void onGetLoanInfo(String loanInfo, String number) {
		if( mTradeHomeGridAdapter != null ){
			HomeConfigItem tradeLoan = mTradeHomeGridAdapter.getItemByPageId( "TRADE_LOAN" );
			if( tradeLoan == null ){
			}else{
				if( loanInfo == null || number == null ) return;
				if( loanInfo.contains( NUMBER_FORMAT ) ){
					int i1 = loanInfo.indexOf( NUMBER_FORMAT );
					SpannableString spannableString
							= new SpannableString( loanInfo.replace( NUMBER_FORMAT, number ) );
					ForegroundColorSpan colorSpan
							= new ForegroundColorSpan( getColor( com.jalvirex.android.R.color.th_emphasize_text_color ) );
					spannableString.setSpan( colorSpan,i1,( i1 + number.length() ), Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
					updateItemDescription( mTradeHomeGridAdapter,"TRADE_LOAN",spannableString );
				}
			}
		}

	}
}
