/*
 * Builds a buy or sell order-entry screen on top of an inherited position list, and acts as the
 * view half of the contract with the presenter: user edits, keypad keys and taps are forwarded to
 * the presenter, which pushes stock data, prices, limits, accounts and quotes back through the
 * IView setters. The "page_type" argument picks buy (0) or sell (1) styling, keypad confirm text
 * and the presenter's buy flag. Setup order matters: views are bound before anything touches them,
 * and mAfterInitPage gates linked stock requests until the page is built. Lifecycle and visibility
 * callbacks pair presenter refresh calls with hangup calls for positions and wudang. The current
 * entrust type, stashed price, selected account and canSelect are shared state across many
 * methods.
 */
package com.jalvirex.android.trade_stock_transfer.module.entrust;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.keyboard.KeyButtonStyleBean;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.popwindow.AccountSelectPop;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_base.view.ListPopupWindow;
import com.jalvirex.android.trade_lightning.AnimUtil;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangFormatUtil;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 股转委托首页
 */

public class STEntrustFragment extends TradeQueryFragment<STPositionBean, STEntrustContract.IPresenter> implements STEntrustContract.IView
{

    /**
     * Only its width is used, as the width of the fuzzy search popup in showStockList.
     */
    @BindView(R.layout.activity_stock_code_search_item)
    View                                                 bottomBar;
    /**
     * Display and storage at once: getMaxAmount reads back whatever setMaxAmount last wrote here.
     */
    @BindView(R.layout.item_room_site_info)
    TextView                                             mTvMaxAmount;
    @BindView(R.layout.item_stock_plate_layout)
    TextView                                             mTvMaxTip;
    @BindView(R.layout.item_stock_plate_layout_background)
    TextView                                             mTvMaxUnit;
    /**
     * Besides the code text, this box carries a StockAccountInfo under the stock_account_tag key,
     * set by the account popup and cleared when a position row is tapped.
     */
    @BindView(R.layout.dialog_confirm_inquiry)
    EditText                                             mEdtStockCode;
    @BindView(R.layout.pull_to_load_footer)
    TextView                                             mTvTradeMarket;
    @BindView(R.layout.item_menu)
    TextView                                             mTvEntrustTypeName;
    @BindView(R.layout.item_tn_cash_sweep)
    TextView                                             mReferNewPrice;
    @BindView(R.layout.login_fragment_face_failed)
    TextView                                             mReferTradePrice;
    @BindView(R.layout.item_r_select_water_money)
    TextView                                             mMatchAmount;
    @BindView(R.layout.item_tn_history_deal)
    TextView                                             mNoMatchAmount;
    @BindView(R.layout.kc_item_compact_select_fee)
    ImageView                                            mIvPriceAdd;
    /**
     * Disabled while a market-price type is active outside KC state, and setEntrustPrice drops
     * writes while it is disabled.
     */
    @BindView(com.jalvirex.android.R.layout.dialog_base_view)
    EditText                                             mEdtPrice;
    @BindView(com.jalvirex.android.R.layout.design_navigation_item_subheader)
    EditText                                             mEdtAmount;
    @BindView(R.layout.kc_header_text_rong_quan_biao_di_dingdian)
    TextView                                             mTvPositionOneThird;
    @BindView(R.layout.kc_header_stock_code_search)
    TextView                                             mTvPositionAll;
    @BindView(R.layout.kc_header_text_rong_quan_biao_di)
    TextView                                             mTvPositionOneFourth;
    @BindView(R.layout.kc_header_text_dan_bao_pin)
    TextView                                             mTvPositionHalf;
    @BindView(R.layout.fragment_account_chart_assets)
    Group                                                mGroupLimit;
    @BindView(R.layout.kc_item_order_main_first)
    TextView                                             mTvPriceDown;
    @BindView(R.layout.login_activity_login_container)
    TextView                                             mTvPriceUp;
    @BindView(R.layout.module_grid_list_3_layout)
    TextView                                             mTvSubmit;
    @BindView(R.layout.fragment_hk_buy_or_sell)
    ImageView                                            mIvTriangle;
    @BindView(R.layout.progress_dialog_layout)
    TextView                                             mTvTotalMoney;
    @BindView(R.layout.fragment_fund_money_main)
    ImageView                                            mMarketSelect;
    @BindView(R.layout.module_grid_list_1_layout)
    TextView                                             mTvStockIcon;
    @BindView(R.layout.module_grid_list_2_item)
    TextView                                             mTvStockName;
    @BindView(R.layout.module_grid_list_2_content)
    TextView                                             mTvStockIcon2;
    @BindView(com.jalvirex.android.R.layout.tc_layout_position_pop)
    WudangView                                           mWudang;
    @BindView(R.layout.fragment_hq_level_parent_layout)
    View                                                 mLinePriceTop;
    @BindView(R.layout.fragment_hq_horizontal_trade_select_pop)
    View                                                 mLinePriceBottom;
    @BindView(R.layout.fragment_hq_bs_index_select_pop)
    View                                                 mLineAmountBottom;
    @BindView(R.layout.fragment_hq_equity_offer_layout)
    View                                                 mLineAmountTop;
    @BindView(R.layout.kc_item_zi_chan_fu_zhai)
    ImageView                                            mIvPriceReduce;
    @BindView(R.layout.item_ac_history_hold_new)
    ImageView                                            mTvAmountAdd;
    @BindView(R.layout.item_activity_all_futurelist_listview)
    ImageView                                            mIvAmountReduce;
    /**
     * Created in initPage; its callback both selects the account and stores it in the code box
     * tag.
     */
    private AccountSelectPop                             accountSelectPop;
    /**
     * Built once in initPage; its options are reloaded from mMarketOrderType each time it is
     * opened.
     */
    private OptionsPickerView                            mEntrustTypePicker;
    /**
     * Account used for the order; null means none, shown as the "please choose" label, and each
     * change asks the presenter to recompute the maximum amount.
     */
    private StockAccountInfo                             mCurStockAccount;
    private FuzzyQueryAdapter                            mFuzzyQueryAdapter;
    /**
     * Dropdown of fuzzy search results anchored under the code box, fed by showStockList.
     */
    private ListPopupWindow<StockFuzzyBean>              mFuzzyQueryPopWindow;
    private LoadingDialog                                mLoadingDialog;
    /**
     * Set inside initPage; onTransmitStockInfo does nothing until it is true.
     */
    private boolean                                      mAfterInitPage;
    /**
     * Current entrust type; null until setCurMarketLimit first succeeds, so getEntrustTypeName
     * must not be called before then.
     */
    private EntrustType                                  mCurMarketLimit;
    /**
     * Accounts offered by the account popup; replaced by onGetStockAccount and selectAccount.
     */
    private List<StockAccountInfo>                       mPickerStockAccountList;
    /**
     * Snapshot taken when the type picker opens; the picker callback indexes into this list, not a
     * fresh one.
     */
    private List<EntrustType>                            mMarketOrderType;
    /**
     * Price typed before switching to a market type in KC state, put back when switching to a
     * limit type; reset to "" by clearEntrustView.
     */
    private String                                       mTempPrice;
    /**
     * Whether the entrust-type picker may open; false until setMarketSelectEnable or
     * clearEntrustView sets it.
     */
    private boolean                                      canSelect;
    /**
     * 0 for buy, 1 for sell; stays 0 when arguments or the key are missing.
     */
    private int                                          mPageType;
    /**
     * Released in onDestroyView so bound views are not kept past the view's life.
     */
    Unbinder                                             unbinder;

    /**
     * 获取当前页面的实例
     */

    public static STEntrustFragment newInstance( Bundle argument )
    {
        // Arguments are read later by initRes ("page_type") and handleBusinessData ("param").
        STEntrustFragment fragment = new STEntrustFragment();
        fragment.setArguments( argument );
        // Title bar, status bar and pull refresh of the base fragment are switched off before
        // create().
        fragment.setTitleBarEnable( false ).setStatusBarEnable( false ).setRefreshEnable( false ).create();
        return fragment;
    }

    /**
     * 启用嵌套滑动
     */

    @Override
    protected boolean getNestedScrollingEnabled()
    {
        return true;
    }

    /**
     * holdview  + tab + list
     */

    @Override
    protected void onCreateListView( LayoutInflater inflater , View view , Bundle savedInstanceState )
    {
        // The base class builds the list first; the order form and position header are then added
        // above it.
        super.onCreateListView( inflater , view , savedInstanceState );
        // Inflated without a parent, so the layout params are set by hand on the next lines to
        // fill the width and wrap the height.
        View         entrustView = inflater.inflate( com.jalvirex.android.R.layout.st_fragment_entrust , null , false );
        LinearLayout.LayoutParams lp          = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT );
        entrustView.setLayoutParams( lp );
        addTradeHeadView( entrustView );
        // Binding must come before initRes, initPage and registerViewListener, since all of them
        // touch bound fields.
        unbinder = ButterKnife.bind( this , entrustView );

        // Header shown between the form and the position rows.
        View headerPosition = inflater.inflate( com.jalvirex.android.R.layout.st_entrust_position_header , null , false );
        addTradeHeadListView( headerPosition );

        // initRes runs first so the presenter's buy flag and sell styling are set before initPage
        // calls presenter init.
        initRes();
        initPage(); // 绘制页面
        registerViewListener(); // 注册可点击的事件
        initKeyboard(); // 键盘初始化
        setTimeSharing( true );
        // Runs last because onTransmitStockInfo ignores calls until initPage has set
        // mAfterInitPage.
        handleBusinessData(); // 处理业务数据
    }

    /**
     * 根据买卖类型设置页面样式
     */

    private void initRes()
    {
        Bundle arguments = getArguments();
        if ( arguments != null )
        {
            // Bundle.getInt returns 0 for a missing key, so a missing type means a buy page.
            mPageType = arguments.getInt( "page_type" );
            // Any value other than 0 makes the presenter treat the page as sell, but only 1
            // restyles it; a type of 2 keeps buy colours with a sell flag.
            mPresenter.setIsBuy( mPageType == 0 );
            switch ( mPageType )
            {
                case 0:  // 买入页面 不变
                    break;
                case 1: // 卖出页面 修改背景颜色
                    // The sell restyle recolours the code box, the price and amount steppers,
                    // their divider lines, the four position ratio buttons and the submit button,
                    // then relabels the maximum tip and submit text.
                    mEdtStockCode.setBackgroundResource( com.jalvirex.android.R.drawable.st_shape_entrust_bg_sell_1dp );
                    mIvPriceReduce.setBackgroundResource( com.jalvirex.android.R.drawable.tn_shape_entrust_second_btn_sell_1dp );
                    mIvPriceReduce.setImageResource( com.jalvirex.android.R.drawable.entrust_sell_reduce );
                    mIvPriceAdd.setBackgroundResource( com.jalvirex.android.R.drawable.tn_shape_entrust_second_btn_sell_1dp );
                    mIvPriceAdd.setImageResource( com.jalvirex.android.R.drawable.entrust_sell_add );
                    mLinePriceTop.setBackgroundResource( com.jalvirex.android.R.color.tn_sell_main_color );
                    mLinePriceBottom.setBackgroundResource( com.jalvirex.android.R.color.tn_sell_main_color );

                    mTvAmountAdd.setBackgroundResource( com.jalvirex.android.R.drawable.tn_shape_entrust_second_btn_sell_1dp );
                    mTvAmountAdd.setImageResource( com.jalvirex.android.R.drawable.entrust_sell_add );
                    mIvAmountReduce.setBackgroundResource( com.jalvirex.android.R.drawable.tn_shape_entrust_second_btn_sell_1dp );
                    mIvAmountReduce.setImageResource( com.jalvirex.android.R.drawable.entrust_sell_reduce );
                    mLineAmountTop.setBackgroundResource( com.jalvirex.android.R.color.tn_sell_main_color );
                    mLineAmountBottom.setBackgroundResource( com.jalvirex.android.R.color.tn_sell_main_color );

                    mTvPositionAll.setTextColor( getResources().getColorStateList( com.jalvirex.android.R.color.tn_color_entrust_position_text_sell ) );
                    mTvPositionHalf.setTextColor( getResources().getColorStateList( com.jalvirex.android.R.color.tn_color_entrust_position_text_sell ) );
                    mTvPositionOneThird.setTextColor( getResources().getColorStateList( com.jalvirex.android.R.color.tn_color_entrust_position_text_sell ) );
                    mTvPositionOneFourth.setTextColor( getResources().getColorStateList( com.jalvirex.android.R.color.tn_color_entrust_position_text_sell ) );
                    mTvPositionAll.setBackgroundResource( com.jalvirex.android.R.drawable.tn_selector_bg_entrust_position_sell );
                    mTvPositionHalf.setBackgroundResource( com.jalvirex.android.R.drawable.tn_selector_bg_entrust_position_sell );
                    mTvPositionOneThird.setBackgroundResource( com.jalvirex.android.R.drawable.tn_selector_bg_entrust_position_sell );
                    mTvPositionOneFourth.setBackgroundResource( com.jalvirex.android.R.drawable.tn_selector_bg_entrust_position_sell );
                    mTvSubmit.setBackgroundResource( com.jalvirex.android.R.drawable.tn_selector_bg_entrust_submit_sell );
                    mTvMaxTip.setText( "可卖" );
                    mTvSubmit.setText( "卖出" );
                    break;
                default:
                    break;
            }
        }

    }


    private void initPage()
    {
        // The presenter is initialised before the default account list is requested.
        mPresenter.init();
        mPresenter.initDefStockAccountList(); // 初始化账号
        // The adapter must exist before registerViewListener attaches its item click listener.
        mFuzzyQueryAdapter = new FuzzyQueryAdapter( _mActivity );
        mFuzzyQueryPopWindow = new ListPopupWindow<>( _mActivity , mFuzzyQueryAdapter );
        mFuzzyQueryPopWindow.setBackground( com.jalvirex.android.R.color.white );
        mAfterInitPage = true;
        // Picker callback: options1 is the chosen row in the mMarketOrderType snapshot; a failure
        // to set it is only printed, and onChangeEntrustBs then receives whatever mCurMarketLimit
        // holds.
        mEntrustTypePicker = new OptionsPickerView.Builder( _mActivity , ( options1 , options2 , options3 , v ) -> {
            try
            {
                setCurMarketLimit( mMarketOrderType.get( options1 ) );
            }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
            mPresenter.onChangeEntrustBs( mCurMarketLimit.getEntrustBs() );
        } ).setLayoutRes( com.jalvirex.android.R.layout.tn_entrust_type_selector , v -> {
            v.findViewById( com.jalvirex.android.R.id.tv_cancel ).setOnClickListener( v1 -> mEntrustTypePicker.dismiss() );
            v.findViewById( com.jalvirex.android.R.id.iv_tip ).setOnClickListener( v1 -> goCaption() );
            v.findViewById( com.jalvirex.android.R.id.tv_title ).setOnClickListener( v1 -> goCaption() );
            v.findViewById( com.jalvirex.android.R.id.tv_confirm ).setOnClickListener( v1 -> {
                mEntrustTypePicker.returnData();
                mEntrustTypePicker.dismiss();
            } );
        } ).setContentTextSize( 18 ).setLineSpacingMultiplier( 2f ).build();
        // Choosing an account stores it both as the current account and in the code box tag, so
        // getStockAccountInfoByTag can report an explicit user choice.
        accountSelectPop = new AccountSelectPop( _mActivity , null , ( position , stockAccountInfo ) -> {
            setStockAccount( stockAccountInfo );
            mEdtStockCode.setTag( com.jalvirex.android.R.id.stock_account_tag , stockAccountInfo );
        } );
        // Price and amount input is capped at 12 characters.
        mEdtPrice.setFilters( new InputFilter[]{ new InputFilter.LengthFilter( 12 ) } );
        mEdtAmount.setFilters( new InputFilter[]{ new InputFilter.LengthFilter( 12 ) } );
    }

    private void goCaption()
    {
        // Opens the entrust type help page through the router, using the url and title from the
        // trade item config.
        Bundle bundle = new Bundle();
        bundle.putString( "url" , TradeConfigManager.getInstance().getItemConfig().getEntrustTypeCaptionUrl() );
        bundle.putString( "urlName" , TradeConfigManager.getInstance().getItemConfig().getEntrustTypeCaptionUrlName() );
        bundle.putBoolean( "titleEnable" , true );
        ARouter.getInstance().build( "/trade_base/web/default" ).with( bundle ).navigation();
    }

    @Override
    public StockAccountInfo getStockAccountInfoByTag()
    {
        // Returns null when no account was picked from the popup or when a position row tap
        // cleared the tag.
        StockAccountInfo stockAccountInfo = (StockAccountInfo) mEdtStockCode.getTag( com.jalvirex.android.R.id.stock_account_tag );
        return stockAccountInfo;
    }

    private void handleBusinessData()
    {
        // An optional "param" argument holds a JSON string with stock_code and market used to
        // preload a stock.
        Bundle arguments =  getArguments();
        if ( arguments != null )
        {
            if ( !TextUtils.isEmpty( arguments.getString( "param" ) ) )
            {
                try
                {
                    // Invalid JSON lands in the catch below and nothing is queried.
                    JSONObject jsonObject = new JSONObject( arguments.getString( "param" , "" ) );
                    String stockCode = jsonObject.optString( "stock_code" );
                    String market = jsonObject.optString( "market" );
                    // Both keys must be non-empty; for example stock_code "830000" with an empty
                    // market is ignored.
                    if ( ! TextUtils.isEmpty( stockCode ) && ! TextUtils.isEmpty( market ) )
                    {
                        onTransmitStockInfo( stockCode , market , null );
                    }
                }
                catch ( JSONException e )
                {
                    e.printStackTrace();
                }
            }
        }
    }

    private void registerViewListener()
    {
        // 搜索股票
        mEdtStockCode.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s , int start , int count , int after )
            {

            }

            @Override
            public void onTextChanged( CharSequence s , int start , int before , int count )
            {
                mPresenter.fuzzyQuery( s.toString() , null , null , null );
            }

            @Override
            public void afterTextChanged( Editable s )
            {

            }
        } );
        // 更改价格
        mEdtPrice.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s , int start , int count , int after )
            {

            }

            @Override
            public void onTextChanged( CharSequence s , int start , int before , int count )
            {
                // An emptied price clears the maximum amount; any other price asks for a new
                // maximum. The total is recalculated in both cases, and programmatic writes from
                // setEntrustPrice trigger this too.
                if ( TextUtils.isEmpty( s.toString() ) )
                {
                    setMaxAmount( null );
                }
                else
                {
                    mPresenter.updateMaxAmount(); // 更新最大可委托数量
                }
                mPresenter.calculateTotalPrice(); // 计算总价
            }

            @Override
            public void afterTextChanged( Editable s )
            {

            }
        } );
        // 更改数量
        mEdtAmount.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s , int start , int count , int after )
            {

            }

            @Override
            public void onTextChanged( CharSequence s , int start , int before , int count )
            {
                // Only the total depends on the amount; the maximum is left alone.
                mPresenter.calculateTotalPrice();
            }

            @Override
            public void afterTextChanged( Editable s )
            {

            }
        } );
        // 选择搜索的股票
        mFuzzyQueryAdapter.setOnItemClickListener( ( view , viewHolder , i ) -> {
            StockFuzzyBean stockFuzzyBean = mFuzzyQueryAdapter.getDataList().get( i );
            mPresenter.selectFuzzyStock( stockFuzzyBean );
        } );
        // 查询持仓详情
        getAdapter().setOnItemClickListener( ( view , viewHolder , i ) -> {
            STPositionBean positionBean      = getAdapter().getDataList().get( i );
            StockAccountInfo   stockAccountInfo = null;
            // An account is built only when the row has one, carrying just the account and
            // exchange name.
            if ( !TextUtils.isEmpty( positionBean.getStock_account() ) )
            {
                stockAccountInfo = new StockAccountInfo();
                stockAccountInfo.setStock_account( positionBean.getStock_account() );
                stockAccountInfo.setExchange_type_name( positionBean.getExchange_type_name() );
            }

            // The popup tag is cleared first so an earlier explicit account choice does not
            // outlive the position's account.
            mEdtStockCode.setTag( com.jalvirex.android.R.id.stock_account_tag , null );
            // The row's exchange type is turned into a market value before querying, then the page
            // scrolls up to the form.
            onTransmitStockInfo( positionBean.getStock_code() , StockInfoTool.transferMarket( positionBean.getExchange_type() ) , stockAccountInfo );
            scrollToTop();
        } );
        // 点击五档
        mWudang.setOnWudangClickListener( ( selectData , position ) -> {
            // Empty prices and the "--" placeholder are skipped, so only real quote levels fill
            // the price box.
            if ( !TextUtils.isEmpty( selectData.getPrice() ) && !"--".equals( selectData.getPrice() ) )
            {
                setEntrustPrice( selectData.getPrice() , true );
            }
        } );
    }

    /**
     * 初始化数字键盘
     */
    private void initKeyboard()
    {
        // Keypad setup runs on a worker thread from ThreadManager; the view changes at the end are
        // posted back to the main handler.
        ThreadManager.getInstance().submit( () -> {
            // Each box gets its own keypad type; the short type codes are passed to
            // TradeKeybordUtil as given.
            TradeKeybordUtil.initKeyBoard( _mActivity , mEdtStockCode , (short) 8 );
            TradeKeybordUtil.initKeyBoard( _mActivity , mEdtPrice , (short) 3 );
            KeyboardManager        keyboardDelegate = TradeKeybordUtil.initKeyBoard( _mActivity , mEdtAmount , (short) 6 );
            KeyButtonStyleBean keyButtonStyleBean = new KeyButtonStyleBean();
            Resources          resources          = JalvirexInitializer.getInstance().getContext().getResources();
            // Confirm key text and colour follow the page type; any other type only gets the white
            // text colour.
            switch ( mPageType )
            {
                case 0:  // 买入页面
                    keyButtonStyleBean.setText( "买入" );
                    keyButtonStyleBean.setBackgroundColor( resources.getColor( com.jalvirex.android.R.color.trade_lightning_buy_color ) );
                    break;
                case 1:
                    keyButtonStyleBean.setText( "卖出" );
                    keyButtonStyleBean.setBackgroundColor( resources.getColor( com.jalvirex.android.R.color.trade_lightning_sell_color ) );
                    break;
                default:
                    break;
            }
            keyButtonStyleBean.setTextColor( resources.getColor( com.jalvirex.android.R.color.trade_white ) );
            // The amount keypad's key with code -3 is restyled as the buy or sell confirm key.
            keyboardDelegate.setStockKeyboardConfirmText( (short) 6 , -3 , keyButtonStyleBean );
            keyboardDelegate.setKeyCodeListener( code -> {
                switch ( code )
                {
                    // Submit is posted to the main handler after 100 ms and rechecks
                    // isViewAttached, since the fragment may be gone by then.
                    case -3: // 确认键 直接提交委托
                        JalvirexInitializer.getInstance().getHandler().postDelayed( () -> {
                            if ( mPresenter.isViewAttached() )
                            {
                                closeKeyboard();
                                mPresenter.submit();
                            }
                        } , 100 );
                        break;
                    // Keys -14 to -11 share the ratio handlers of the four position buttons:
                    // whole, half, third and fourth.
                    case -14:
                        onMTvPositionAllClicked();
                        break;
                    case -13:
                        onMTvPositionHalfClicked();
                        break;
                    case -12:
                        onMTvPositionOneThirdClicked();
                        break;
                    case -11:
                        onMTvPositionOneFourthClicked();
                        break;
                    default:
                        break;
                }
            } );
            // Focusability is switched on only after all three keypads are bound, and on the main
            // thread because view state is changed there.
            JalvirexInitializer.getInstance().getHandler().post( () -> {
                if ( mPresenter.isViewAttached() )
                {
                    mEdtStockCode.setFocusable( true );
                    mEdtPrice.setFocusable( true );
                    mEdtAmount.setFocusable( true );
                    mEdtStockCode.setFocusableInTouchMode( true );
                    mEdtPrice.setFocusableInTouchMode( true );
                    mEdtAmount.setFocusableInTouchMode( true );
                }
            } );
        } );
    }

    /**
     * 外部联动股票信息之间的关系
     */
    public void onTransmitStockInfo( String stockCode , String market , StockAccountInfo stockAccountInfo )
    {
        // Ignored before initPage, without a presenter, or with an empty code; market and account
        // may be null and are passed through.
        if ( mAfterInitPage && mPresenter != null && !TextUtils.isEmpty( stockCode ) )
        {
            mPresenter.queryStock( stockCode , market , stockAccountInfo );
        }
    }

    @Override
    protected void onFragmentVisible()
    {
        super.onFragmentVisible();
        // Becoming visible resumes the position and wudang refresh that onFragmentUnVisible hung
        // up.
        if ( mPresenter != null )
        {
            mPresenter.returnRefreshPosition();
            mPresenter.returnRefreshWudang();
        }
    }

    @Override
    protected void onFragmentUnVisible()
    {
        super.onFragmentUnVisible();
        // Hiding the fragment stops both refresh loops until it is shown again.
        if ( mPresenter != null )
        {
            mPresenter.hangupPosition();
            mPresenter.hangupWudang();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Only refreshes when the user can see this fragment, so a hidden page resumed with its
        // host stays idle.
        if ( getUserVisibleHint() && mPresenter != null )
        {
            mPresenter.returnRefreshPosition();
            mPresenter.returnRefreshWudang();
        }
    }

    @Override
    public void refreshPosition()
    {
        // After the base refresh, page data is updated, positions are queried again and the login
        // manager reloads accounts for "A".
        super.refreshPosition();
        mPresenter.updatePageData();
        if ( mPresenter != null )
        {
            mPresenter.query();
            TradeLoginManager.getInstance().refreshStockAccount( "A" );
        }
    }

    @Override
    public void onPause()
    {
        // Pausing hangs up position and wudang refresh, matching onResume.
        super.onPause();
        if ( mPresenter != null )
        {
            mPresenter.hangupPosition();
            if ( mPresenter != null )
            {
                mPresenter.hangupWudang();
            }
        }
    }

    /**
     * mPresenter 方法
     */

    @Override
    public String getStockCode()
    {
        // Trimmed, so a code of only spaces counts as empty in the checks elsewhere.
        return mEdtStockCode.getText().toString().trim();
    }

    @Override
    public String getStockName()
    {
        return mTvStockName.getText().toString();
    }

    @Override
    public StockAccountInfo getStockAccountInfo()
    {
        return mCurStockAccount;
    }

    @Override
    public synchronized void setStockCode( String stockCode )
    {
        // setText fires the code watcher, so setting a code also starts a fuzzy query; the cursor
        // is moved to the end unless the code is null.
        mEdtStockCode.setText( stockCode );
        if ( stockCode != null )
        {
            mEdtStockCode.setSelection( stockCode.length() );
        }
    }

    @Override
    public String getEntrustPrice()
    {
        return mEdtPrice.getText().toString().trim();
    }

    /**
     * 关闭当前键盘
     */

    @Override
    public void closeKeyboard()
    {
        // The keypad manager is shared, so this dismisses whichever keypad is open.
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        if ( keyboardManager != null )
        {
            keyboardManager.dismiss();
        }
    }

    /**
     * 默认聚焦到委托数量框
     */

    @Override
    public void requestFocusAmount()
    {
        mEdtAmount.requestFocus();
    }

    /**
     * 关闭picker
     */

    @Override
    public void closePicker()
    {
        // Closes whichever of the account popup and the entrust type picker is showing.
        if ( accountSelectPop != null && accountSelectPop.isShowing() )
        {
            accountSelectPop.dismiss();
        }
        if ( mEntrustTypePicker != null && mEntrustTypePicker.isShowing() )
        {
            mEntrustTypePicker.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser )
    {
        super.setUserVisibleHint( isVisibleToUser );
        // When hidden, only the account popup and the keypad are closed; the type picker is left
        // as is.
        if ( !isVisibleToUser )
        {
            if ( accountSelectPop != null && accountSelectPop.isShowing() )
            {
                accountSelectPop.dismiss();
            }
            closeKeyboard();
        }
    }

    @Override
    public void setEntrustPrice( String price , boolean isAnim )
    {
        // Writes are dropped while the price box is disabled, so callers that need a write must
        // enable it first.
        if ( mEdtPrice.isEnabled() )
        {
            if ( isAnim )
            {
                // The animated path sets the text through AnimUtil with sizes 22 and 16; either
                // path fires the price watcher.
                AnimUtil.scaleAnimWithSetText( mEdtPrice , price , 22 , 16 );
            }
            else
            {
                mEdtPrice.setText( price );
            }
            mEdtPrice.setSelection( mEdtPrice.getText().toString().length() );
        }
    }

    @Override
    public String getEntrustAmount()
    {
        return mEdtAmount.getText().toString().trim();
    }

    @Override
    public void setEntrustAmount( String amount )
    {
        // Passing null clears the box; the amount watcher then recalculates the total.
        mEdtAmount.setText( amount );
        mEdtAmount.setSelection( mEdtAmount.getText().length() );
    }

    /**
     * 设置委托数量 逐个增大或减小 展示动画
     */

    @Override
    public void setEntrustAmountByButton( String amount )
    {
        // Same as setEntrustAmount but animated, for the step buttons.
        AnimUtil.scaleAnimWithSetText( mEdtAmount , amount , 22 , 16 );
        mEdtAmount.setSelection( mEdtAmount.getText().length() );
    }

    /**
     * 有总价才展示 否则隐藏 降三角也一起隐藏
     */

    @Override
    public void setTotalBalance( String totalPrice )
    {
        // Only an empty string or exactly "0" hides the total and its triangle; "0.00" is still
        // shown.
        if ( TextUtils.isEmpty( totalPrice ) || "0".equals( totalPrice ) )
        {
            mTvTotalMoney.setVisibility( View.GONE );
            mIvTriangle.setVisibility( View.GONE );
        }
        else
        {
            mTvTotalMoney.setVisibility( View.VISIBLE );
            mIvTriangle.setVisibility( View.VISIBLE );
            mTvTotalMoney.setText( totalPrice );
        }
    }

    /**
     * 获取最大委托股票的数量
     */

    @Override
    public String getMaxAmount()
    {
        // Returns the label text, which is "" after setMaxAmount(null).
        return mTvMaxAmount.getText().toString();
    }

    /**
     * 设置最大可委托数量
     */

    @Override
    public void setMaxAmount( String maxAmount )
    {
        mTvMaxAmount.setText( maxAmount );
    }

    @Override
    public void showDialogTips( String tips )
    {
        // A new dialog is made for each tip, so two quick calls show two dialogs.
        TradeMessageDialog mDialog = new TradeMessageDialog( _mActivity );
        mDialog.setContentText( tips );
        mDialog.show();
    }

    @Override
    public void setReferData( int digit , StockFuzzyBean mCurStockFuzzy )
    {
        // digit sets the decimal places of the two prices; the matched and unmatched amounts use
        // formatDouble0.
        mReferNewPrice.setText( WudangFormatUtil.formatPointPrice( digit , mCurStockFuzzy.getNow() ) );
        mReferTradePrice.setText( WudangFormatUtil.formatPointPrice( digit , mCurStockFuzzy.getRefer_price() ) );
        mMatchAmount.setText( DataFormatUtil.formatDouble0( mCurStockFuzzy.getMatch_amount() ) );
        mNoMatchAmount.setText( DataFormatUtil.formatDouble0( mCurStockFuzzy.getNo_match_amount() ) );
    }

    @Override
    public Activity getViewContext()
    {
        // Falls back to the current activity when the fragment has no activity yet or any more.
        return _mActivity == null ? JalvirexInitializer.getInstance().getCurActivity() : _mActivity;
    }

    /**
     * 展示对应的股票list
     */

    @Override
    public void showStockList( List<StockFuzzyBean> stockList )
    {
        // An empty code box always closes the dropdown, so results arriving after the box was
        // cleared do not pop it open.
        if ( getStockCode().length() == 0 )
        {
            mFuzzyQueryPopWindow.dismiss();
        }
        else
        {
            if ( stockList == null )
            {
                // A null result is treated as an empty list, which clears the dropdown rows and
                // closes it.
                stockList = new ArrayList<StockFuzzyBean>();
            }
            mFuzzyQueryPopWindow.setDataList( stockList );
            if ( stockList.size() <= 0 )
            {
                mFuzzyQueryPopWindow.dismiss();
            }
            else
            {
                // Shown only when not already showing, as wide as bottomBar and offset 15 below
                // the code box.
                if ( !mFuzzyQueryPopWindow.isShowing() )
                {
                    int width = bottomBar.getWidth();
                    mFuzzyQueryPopWindow.showPopwindow( mEdtStockCode , width , ViewGroup.LayoutParams.WRAP_CONTENT , 0 , 15 );
                }
            }
        }
    }

    @Override
    public void setStockName( String stockName )
    {
        mTvStockName.setText( stockName );
    }

    @Override
    public void showWudangInfo( List<WudangView.WudangData> data , double preClose )
    {
        // The previous close is set before the data so levels are compared against it when
        // redrawn.
        if ( mWudang != null )
        {
            mWudang.setContrastData( preClose );
            mWudang.setDataList( data );
            mWudang.notifyDateSetChanged();
        }
    }

    @Override
    public void clearWudang()
    {
        if ( mWudang != null )
        {
            mWudang.release();
        }
    }

    @Override
    public void showToast( String msg )
    {
        ToastUtils.toast( _mActivity , msg );
    }

    @Override
    public void setStockUnitName( String unit )
    {
        mTvMaxUnit.setText( unit );
    }

    @Override
    public void setUpOrDownLimit( String up , String down )
    {
        // 涨停价和跌停价都大于零才正常展示
        // 否则 默认展示 --
        double mUpPrice   = DataFormatUtil.formatCommDouble( up );
        double mDownPrice = DataFormatUtil.formatCommDouble( down );
        if ( mUpPrice <= 0 || mDownPrice <= 0 )
        {
            mTvPriceUp.setText( _mActivity.getResources().getString( com.jalvirex.android.R.string.tn_common_no_data ) );
            mTvPriceDown.setText( _mActivity.getResources().getString( com.jalvirex.android.R.string.tn_common_no_data ) );
        }
        else
        {
            mTvPriceUp.setText( up );
            mTvPriceDown.setText( down );
        }

    }

    /**
     * 清除详细页面
     */
    @Override
    public void clearEntrustView()
    {
        // Resets the form for a new stock: stashed price and canSelect first, then name, quote,
        // price, amount, limits, unit, total and badges.
        mTempPrice = "";
        canSelect = true;
        setStockName( null );
        clearWudang();
        // Clears the price only if the box is enabled; a disabled market-price box is reset
        // through onGetMarketLimitInfo below.
        setEntrustPrice( null , true );
        setEntrustAmount( null );
        setMaxAmount( null );
        setUpOrDownLimit( null , null );
        setStockUnitName( "股" );
        setTotalBalance( null );
        setStockIcon( "" , "" );
        // Reselects the first entrust type, which can re-enable the price box and restore the
        // empty stashed price; if the code is empty and that type is not "0" or "1", the code tip
        // dialog appears.
        onGetMarketLimitInfo( mPresenter.getMarketOrderType() );
        mReferNewPrice.setText( null );
        mReferTradePrice.setText( null );
        mMatchAmount.setText( null );
        mNoMatchAmount.setText( null );
    }

    /**
     * 显示市场下所属的类型，默认选中第一个委托类型
     */

    @Override
    public void onGetMarketLimitInfo( List<EntrustType> limitBeanList )
    {
        // A null or empty list leaves the current type unchanged.
        if ( limitBeanList != null && limitBeanList.size() > 0 )
        {
            setCurMarketLimit( limitBeanList.get( 0 ) );
            mPresenter.onChangeEntrustBs( limitBeanList.get( 0 ).getEntrustBs() );
        }
    }

    /**
     * 设置委托类型 ，如果更换委托类型 之前是市价的话 ，现在切换为其他 需要切换最新价的 价格
     */

    private void setCurMarketLimit( EntrustType limitBean )
    {
        // Limit types "0" and "1" can always be chosen; any other type needs a stock code first,
        // else the code tip is shown and nothing changes.
        if ( ( "0".equals( limitBean.getEntrustBs() ) || "1".equals( limitBean.getEntrustBs() ) || !TextUtils.isEmpty( getStockCode() ) ) )
        {
            // The protect-price hint is used only for a non-limit type in KC state.
            if ( ( "0".equals( limitBean.getEntrustBs() ) || "1".equals( limitBean.getEntrustBs() ) || !mPresenter.isKCState() ) )
            {
                mEdtPrice.setHint( _mActivity.getResources().getString( com.jalvirex.android.R.string.tn_kc_buy_or_sell_price ) );
            }
            else
            {
                mEdtPrice.setHint( _mActivity.getResources().getString( com.jalvirex.android.R.string.tn_kc_buy_or_sell_protect_price ) );
            }
            // Previous type code, or "" on the first call, which skips the price switch below.
            String bsCode    = mCurMarketLimit != null ? mCurMarketLimit.getEntrustBs() : "";
            String newBsCode = limitBean.getEntrustBs();
            mCurMarketLimit = limitBean;
            mTvEntrustTypeName.setText( limitBean.getPickerViewText() );
            if ( !TextUtils.isEmpty( bsCode ) && !TextUtils.isEmpty( newBsCode ) )
            {
                try
                {
                    int bsType = DataFormatUtil.formatInteger( bsCode );
                    int newType = DataFormatUtil.formatInteger( newBsCode );
                    // Switches only when crossing between codes at most 1 and codes above 1. Old
                    // "1" to new "2" gives 1 and 2 and switches to market; old "2" to new "3"
                    // stays market and changes nothing.
                    if ( ( bsType > 1 || newType > 1 ) && ( bsType <= 1 || newType <= 1 ) ) // 判断该类型与之前的关系 如果和之前不一致，那需要做一次切换
                    {
                        if ( "0".equals( newBsCode ) || "1".equals( newBsCode ) )
                        { // 表明是限价 切换为限价
                            // Enable before writing, since setEntrustPrice ignores a disabled box;
                            // the stashed price is put back.
                            mEdtPrice.setEnabled( true );
                            setEntrustPrice( mTempPrice , true );
                        }
                        else // 表明不是限价 那就是市价 切换为市价
                        {
                            // In KC state the box stays editable: the typed price is stashed and
                            // the box cleared for a protect price.
                            boolean kcState = mPresenter.isKCState();
                            if ( kcState )
                            {
                                mTempPrice = mEdtPrice.getText().toString();
                                setEntrustPrice( "" , true );
                            }
                            else
                            {
                                // Outside KC state the market text is written first and the box
                                // disabled after, because a disabled box would drop the write.
                                setEntrustPrice( "市价" , true );
                                mEdtPrice.setEnabled( false );
                            }
                        }
                    }
                }
                catch ( NumberFormatException e )
                {
                    // If a code cannot be parsed, the new type is already stored but the price box
                    // is left as it was.
                    e.printStackTrace();
                }
            }
        }
        else
        {
            showDialogTips( "请输入股票代码" );
        }
    }

    /**
     * 获取当前委托方式
     */

    @Override
    public String getEntrustTypeName()
    {
        // Depends on mCurMarketLimit having been set by setCurMarketLimit.
        return mCurMarketLimit.getEntrustTypeName();
    }

    /**
     * 展示loading
     */

    @Override
    public void showLoading( String tips )
    {
        // One dialog is created lazily and reused for every later call.
        if ( mLoadingDialog == null )
        {
            mLoadingDialog = new LoadingDialog( _mActivity );
        }
        mLoadingDialog.show( tips );
    }

    /**
     * 关闭loading
     */

    @Override
    public void closeLoading()
    {
        // Safe to call before any showLoading, as nothing is created here.
        if ( mLoadingDialog != null )
        {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 设置股东账号列表 默认选中第一个
     */

    @Override
    public void onGetStockAccount( List<StockAccountInfo> shStockAccountList )
    {
        // The list is kept for the account popup; the first entry, or null for an empty list,
        // becomes the current account.
        mPickerStockAccountList = shStockAccountList;
        if ( shStockAccountList != null && shStockAccountList.size() > 0 )
        {
            StockAccountInfo stockAccountInfo = shStockAccountList.get( 0 );
            setStockAccount( stockAccountInfo );
        }
        else
        {
            setStockAccount( null );
        }
    }

    /**
     * 点击选中之后 默认选中账号
     */

    @Override
    public void selectAccount( int position , List<StockAccountInfo> stockAccountList )
    {
        // A negative position clears the account; otherwise the entry at that index is selected.
        if ( position < 0 )
        {
            setStockAccount( null );
        }
        else
        {
            setStockAccount( stockAccountList.get( position ) );
        }
        mPickerStockAccountList = stockAccountList;
    }


    /**
     * 设置外部联动 选中之后 默认展示的是账号相关的
     */

    @Override
    public void setStockAccount( StockAccountInfo stockAccountInfo )
    {
        if ( stockAccountInfo != null )
        {
            // Shown as exchange name and account joined by a dash, for example "N" and "123" give
            // "N-123".
            mTvTradeMarket.setText( String.format( "%s-%s" , stockAccountInfo.getExchange_type_name() , stockAccountInfo.getStock_account() ) );
        }
        else
        {
            mTvTradeMarket.setText( "请选择股东账号" );
        }
        mCurStockAccount = stockAccountInfo;
        // Each account change, including to null, asks the presenter for a new maximum amount.
        mPresenter.updateMaxAmount();
    }

    @Override
    public void setStockIcon( String tradeType , String markingType )
    {
        // Up to two badges sit inside the code box, and its left padding grows with them: 10 dp
        // with none, 30 dp with one, 60 dp with both.
        if ( TextUtils.isEmpty( tradeType ) && TextUtils.isEmpty( markingType ) )
        {
            mTvStockIcon.setVisibility( View.GONE );
            mTvStockIcon.setBackgroundDrawable( null );
            mTvStockIcon2.setVisibility( View.GONE );
            mTvStockIcon2.setBackgroundDrawable( null );
            mEdtStockCode.setPadding( (int) ScreenUtil.dpToPx( _mActivity , 10 ) , 0 , 0 , 0 );
        }
        else if ( !TextUtils.isEmpty( tradeType ) )
        {
            // A trade type badge uses the first slot with the KC label colours.
            mTvStockIcon.setVisibility( View.VISIBLE );
            mTvStockIcon.setTextColor( getResources().getColor( com.jalvirex.android.R.color.tn_kc_label_color ) );
            mTvStockIcon.setBackgroundResource( com.jalvirex.android.R.drawable.tn_shape_stock_icon_kc );
            mTvStockIcon.setText( tradeType );
            if ( TextUtils.isEmpty( markingType ) )
            {
                mEdtStockCode.setPadding( (int) ScreenUtil.dpToPx( _mActivity , 30 ) , 0 , 0 , 0 );
            }
            else
            {
                mTvStockIcon2.setVisibility( View.VISIBLE );
                mTvStockIcon2.setTextColor( getResources().getColor( com.jalvirex.android.R.color.trade_red_text ) );
                mTvStockIcon2.setBackgroundResource( com.jalvirex.android.R.drawable.tn_shape_stock_icon_cdr );
                mTvStockIcon2.setText( markingType );
                mEdtStockCode.setPadding( (int) ScreenUtil.dpToPx( _mActivity , 60 ) , 0 , 0 , 0 );
            }
        }
        else if ( !TextUtils.isEmpty( markingType ) )
        {
            // A marking badge alone uses the second slot with red text.
            mTvStockIcon2.setVisibility( View.VISIBLE );
            mTvStockIcon2.setTextColor( getResources().getColor( com.jalvirex.android.R.color.trade_red_text ) );
            mTvStockIcon2.setBackgroundResource( com.jalvirex.android.R.drawable.tn_shape_stock_icon_cdr );
            mTvStockIcon2.setText( markingType );
            mEdtStockCode.setPadding( (int) ScreenUtil.dpToPx( _mActivity , 30 ) , 0 , 0 , 0 );
        }
    }

    @Override
    public void setMarketSelectEnable( boolean isConnect )
    {
        // Decides whether onSelectEntrustClicked may open the type picker.
        canSelect = isConnect;
    }

    @Override
    public List<EntrustType> getEntrustType()
    {
        return null;
    }

    @Override
    public void onDestroyView()
    {
        // Views are unbound and the presenter detached, so later isViewAttached checks in posted
        // tasks return false.
        super.onDestroyView();
        if ( unbinder != null )
        {
            unbinder.unbind();
        }
        if ( mPresenter != null )
        {
            mPresenter.detachView();
        }
    }

    /**
     * 点击事件
     */

    @OnClick(2131493161)
    public void onMTvStockAccountClicked()
    {
        // With no accounts a tip is shown instead of the popup.
        if ( mPickerStockAccountList != null && mPickerStockAccountList.size() > 0 )
        {
            closeKeyboard();
            if ( mCurStockAccount != null )
            {
                // indexOf uses StockAccountInfo equality; if the current account is not found the
                // index is -1 and every entry is left unselected.
                int  index = mPickerStockAccountList.indexOf( mCurStockAccount );
                for ( int i = 0; i < mPickerStockAccountList.size(); i++ )
                {
                    StockAccountInfo stockAccountInfo = mPickerStockAccountList.get( i );
                    if ( i == index )
                    {
                        stockAccountInfo.setSelectionState( true );
                    }
                    else
                    {
                        stockAccountInfo.setSelectionState( false );
                    }
                }
            }
            accountSelectPop.setmAccountInfoList( mPickerStockAccountList );
            accountSelectPop.show();
        }
        else
        {
            showDialogTips( "暂无对应市场的股东账户" );
        }
    }

    @OnClick(2131493799)
    public void onMTvPriceReduceClicked()
    {
        // Price stepping is done by the presenter, which writes the result back through
        // setEntrustPrice.
        mPresenter.reduceEntrustPrice();
    }

    @OnClick(2131493788)
    public void onMTvPriceAddClicked()
    {
        // Raises the price by the presenter's step; the result comes back through setEntrustPrice.
        mPresenter.addEntrustPrice();
    }

    @OnClick(2131493160)
    public void onSelectEntrustClicked()
    {
        // Checks run in order: a stock code is required, then canSelect, else a limit-only tip is
        // shown.
        if ( TextUtils.isEmpty( getStockCode() ) )
        {
            showDialogTips( "请先输入证券代码" );
        }
        else if ( canSelect )
        {
            mMarketOrderType = mPresenter.getMarketOrderType();
            // The picker opens only with more than one type; with one or none the tap does
            // nothing.
            if ( mMarketOrderType != null && mMarketOrderType.size() > 1 )
            {
                mEntrustTypePicker.setPicker( mMarketOrderType );
                if ( mCurMarketLimit != null )
                {
                    // Preselects the current type when it is in the fresh list, using EntrustType
                    // equality.
                    int index = mMarketOrderType.indexOf( mCurMarketLimit );
                    if ( index >= 0 )
                    {
                        mEntrustTypePicker.setSelectOptions( index );
                    }
                }
                mEntrustTypePicker.show();
            }
        }
        else
        {
            showDialogTips( "非精选层连续竞价业务仅支持限价委托" );
        }
    }

    @OnClick(2131493563)
    public void onMTvAmountReduceClicked()
    {
        // Amount stepping is done by the presenter, which writes back through
        // setEntrustAmountByButton.
        mPresenter.reduceEntrustAmount();
    }

    @OnClick(2131493557)
    public void onMTvAmountAddClicked()
    {
        // Raises the amount by the presenter's step; the result comes back through
        // setEntrustAmountByButton.
        mPresenter.addEntrustAmount();
    }

    @OnClick(2131493782)
    public void onMTvPositionAllClicked()
    {
        // Ratio codes 1 to 4 mean whole, half, third and fourth of the position; the keypad keys
        // -14 to -11 reuse these handlers.
        mPresenter.setPosition( 1 );
    }

    @OnClick(2131493783)
    public void onMTvPositionHalfClicked()
    {
        // Ratio code 2, also sent by keypad key -13.
        mPresenter.setPosition( 2 );
    }

    @OnClick(2131493785)
    public void onMTvPositionOneThirdClicked()
    {
        // Ratio code 3, also sent by keypad key -12.
        mPresenter.setPosition( 3 );
    }

    @OnClick(2131493784)
    public void onMTvPositionOneFourthClicked()
    {
        // Ratio code 4, also sent by keypad key -11.
        mPresenter.setPosition( 4 );
    }

    @OnClick(2131493806)
    public void onMTvPriceUpClicked()
    {
        // Copies the label text as shown into the price box, which may be the no-data text set by
        // setUpOrDownLimit.
        setEntrustPrice( mTvPriceUp.getText().toString() , true );
    }

    @OnClick(2131493794)
    public void onMTvPriceDownClicked()
    {
        // Copies the lower limit label text into the price box; like the upper limit, it is
        // ignored while the box is disabled.
        setEntrustPrice( mTvPriceDown.getText().toString() , true );
    }

    @OnClick(2131493874)
    public void onMBtnSubmitClicked()
    {
        // Same submit as the keypad confirm key, but at once and without the attachment check.
        closeKeyboard();
        mPresenter.submit();
    }


}
