/*
 * Drives the buy and sell order-entry screen for one stock as the view half of a presenter
 * contract: user input flows from the code, price and amount fields into presenter calls, and the
 * presenter pushes results back through the view setters. The presenter must be supplied through
 * setPresenter before the view is created, because view creation attaches it. View binding, page
 * styling, data setup and listeners all wait for lazyLoad, which then sets mIsFinishLoad. That
 * flag decides whether incoming stock info is applied at once or buffered, and whether resume and
 * pause start or stop the order-book refresh.
 */
package com.jalvirex.android.trade_entrust.hksc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_base.view.ListPopupWindow;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;
import com.jalvirex.investdtzq.R;

import java.util.List;

/**
 * 港股通买入卖出
 */
public class HKSCEntrustFragment<P extends HKSCEntrustContract.IPresenter>
    extends TradeBaseFragment
    implements HKSCEntrustContract.IView<P>, KeyboardManager.KeyCodeListener {

  //页面类型 参数
  public static final String PAGE_TYPE = "page_type";

  //页面状态
  public static final int BUY_PAGE = 0;
  /**
   * Sell and revocation pages share the same sell styling in initViews; only the revocation page
   * also hides the entrust-type row and repositions widgets in initPageWidget.
   */
  public static final int SELL_PAGE = 1;
  public static final int REVOCATION_PAGE = 2;

  @BindView(R.layout.fragment_level_ten_stalls_list_layout)
  LinearLayout mLlPrice;
  @BindView(R.layout.fragment_info_share_holder_item)
  LinearLayout mLlEntrustType;

  @BindView(R.layout.module_grid_list_2_item)
  TextView mTvStockName;
  @BindView(R.layout.item_ip_choose)
  TextView mTvEach;
  @BindView(R.layout.item_kc_revocation)
  TextView mTvEnhancedLimit;
  @BindView(R.layout.item_empty_view)
  TextView mTvBidLimitOrder;
  @BindView(R.layout.listitem_content_row)
  TextView mTvPriceSubtract;
  @BindView(R.layout.kc_item_compact_select_fee)
  TextView mTvPriceAdd;
  @BindView(R.layout.item_mine_feedback_type)
  TextView mTvExchangeType;
  @BindView(R.layout.login_fragment_account_check)
  TextView mTvRate;

  @BindView(com.jalvirex.android.R.layout.tc_layout_position_pop)
  WudangView mWudangView;
  @BindView(R.layout.dialog_confirm_inquiry)
  EditText mEdtStockCode;
  @BindView(com.jalvirex.android.R.layout.dialog_base_view)
  EditText mEdtPrice;
  @BindView(com.jalvirex.android.R.layout.design_navigation_item_subheader)
  EditText mEdtAmount;

  @BindView(R.layout.activity_multi_trade)
  Button mBtnSubmit;

  Unbinder unbinder;

  /**
   * Never created here; it is null until setPresenter runs, and createRabbetFragmentView,
   * listeners and lifecycle callbacks all dereference it.
   */
  private P mPresenter;
  private HKSCFuzzyQueryAdapter mFuzzyQueryAdapter;
  private ListPopupWindow<StockFuzzyBean> mFuzzyQueryPopWindow;

  private int mPageType; //页面状态

  private int mEdtBackgroundRes; //edittext背景资源
  private int mEntrustTypeBackgroundRes; //委托方式按钮背景
  private int mBuyOrSellColor; //买入卖出主色
  private int mBtnBackgroundRes; //提交按钮背景
  private int mSubmitTextRes; //提交按钮文字
  private int mSubmitTotleTextRes; //提交按钮总额文字
  private String mMaxHintText; //最多买入卖出hint


  private KeyboardManager mStockCodeKeyboard; //股票代码键盘管理
  private KeyboardManager mPriceKeyboard; //价格键盘管理
  private KeyboardManager mAmountKeyboard; //数量键盘管理

  /**
   * Set to true only at the end of lazyLoad, after binding and listeners exist; before that, stock
   * info is buffered and the order-book refresh is not started or cancelled.
   */
  private boolean mIsFinishLoad; //页面初始化完毕状态

  /**
   * Non-null only while stock info arrived before lazyLoad finished; lazyLoad replays it, and
   * onTransmitStockInfo clears it once applied.
   */
  private Bundle mTransmitStockInfo; //携带解析股票信息

  private EntrustAction mEntrustAction;

  /**
   * 获取HKSCEntrustFragment实例
   *
   * @param HKSCPageType 页面状态
   */
  public static <P extends HKSCEntrustContract.IPresenter> HKSCEntrustFragment<P> newFragment(int HKSCPageType) {
    // The page type travels in the arguments bundle so initViews can read it later; a missing key
    // falls back to BUY_PAGE there, while a value other than the three constants makes initViews
    // throw.
    HKSCEntrustFragment<P> fragment = new HKSCEntrustFragment<>();
    Bundle bundle = new Bundle();
    bundle.putInt(PAGE_TYPE, HKSCPageType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
      @Nullable Bundle bundle) {
    // Attaching before the base class builds the view makes isViewAttached true for every later
    // callback, until onDestroyView detaches it.
    mPresenter.attachView(this);
    return super.createRabbetFragmentView(layoutInflater, viewGroup, bundle);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  protected boolean lazyLoadEnable() {
    // Returning true defers binding and setup to lazyLoad, so the bound fields stay null until
    // then.
    return true;
  }

  @Override
  protected int getFragmentViewRes() {
    return com.jalvirex.android.R.layout.te_fragment_hksc_entrust;
  }

  @Override
  protected void lazyLoad(){
    super.lazyLoad();
    // Order matters: initViews reads mPageType, which initData passes to the presenter, and
    // setListeners uses the fuzzy adapter that initData creates.
    unbinder = ButterKnife.bind(this, getFragmentView());
    initViews();
    initData();
    setListeners();

    mIsFinishLoad = true;

    // Replays stock info that arrived before loading finished; mIsFinishLoad is already true, so
    // onTransmitStockInfo applies it now and clears the buffer.
    if (mTransmitStockInfo != null){
      String stockCode = mTransmitStockInfo.getString("stockCode");
      String stockName = mTransmitStockInfo.getString("stockName");
      String market = mTransmitStockInfo.getString("market");
      String stockType = mTransmitStockInfo.getString("stockType");
      onTransmitStockInfo(stockCode,stockName,market,stockType);
    }

  }

  @Override
  protected void initData() {
    // Relies on initViews having already read mPageType from the arguments.
    mPresenter.initArgument(mPageType);
    initKeyboard();

    mFuzzyQueryAdapter = new HKSCFuzzyQueryAdapter(_mActivity);
    mFuzzyQueryPopWindow = new ListPopupWindow<>(_mActivity, mFuzzyQueryAdapter);
    mFuzzyQueryPopWindow.setBackground(com.jalvirex.android.R.color.trade_fuzzy_query_bg);
  }

  @Override
  protected void setListeners() {
    mFuzzyQueryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The clicked row is taken from the adapter's own list by position, handed to the
        // presenter, and then the popup and any open keyboard are closed.
        if (mPresenter.isViewAttached()) {
          List<StockFuzzyBean> dataList = mFuzzyQueryAdapter.getDataList();
          if (dataList != null) {
            StockFuzzyBean stockFuzzyBean = dataList.get(position);
            mPresenter.setStockFuzzyInfo(stockFuzzyBean);
            mFuzzyQueryPopWindow.dismiss();
            closeAllKeyBoard();
          }
        }
      }

    });
    mEdtStockCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every edit of the code field, including programmatic setText calls, is routed through
        // onStockCodeChange.
        onStockCodeChange(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    mWudangView.setOnWudangClickListener(new WudangView.WudangClickListener() {
      @Override
      public void onClickWudang(WudangView.WudangData selectData, int position) {
        // Stays 0 when the text cannot be parsed, so an unparsable quote such as "--" is ignored
        // the same way as a zero quote; a row reading "12.34" copies that text into the price
        // field unchanged.
        double price = 0.0;
        if (selectData == null || TextUtils.isEmpty(selectData.getPrice())) {
          return;
        }
        try {
          price = Double.parseDouble(selectData.getPrice());
        }catch (NumberFormatException e){
          e.printStackTrace();
        }
        if (mPresenter.isViewAttached() && price != 0) {
          setEntrustPrice(selectData.getPrice());
        }

      }
    });

    mEdtPrice.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any price edit recomputes the total; clearing the field restores the plain amount hint,
        // while a non-empty price asks the presenter for a new maximum amount.
        if (mPresenter.isViewAttached()) {
          mPresenter.calculateTotalBalance();
          if (TextUtils.isEmpty(charSequence)) {
            resetAmountHint();
          } else {
            mPresenter.updateMaxAmount();
          }
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    mEdtAmount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Amount edits only affect the total shown on the submit button, not the maximum-amount
        // hint.
        if (mPresenter.isViewAttached()) {
          mPresenter.calculateTotalBalance();
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  @Override
  protected void findViews(View view) {

  }

  @Override
  protected void initViews() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Revocation falls through to the sell branch below, so it gets sell colours, sell texts and
      // the "can sell at most" hint.
      mPageType = arguments.getInt(PAGE_TYPE, BUY_PAGE);
      switch (mPageType) {
        case BUY_PAGE:
          mEdtBackgroundRes = com.jalvirex.android.R.drawable.te_shape_buy_edt_bg;
          mEntrustTypeBackgroundRes = com.jalvirex.android.R.drawable.te_selector_buy_entrust_way;
          mBuyOrSellColor = com.jalvirex.android.R.color.te_buy_main_color;
          mBtnBackgroundRes = com.jalvirex.android.R.drawable.te_shape_buy_submit;
          mSubmitTextRes = com.jalvirex.android.R.string.te_buy_or_sell_buy_submit_text;
          mSubmitTotleTextRes = com.jalvirex.android.R.string.te_buy_or_sell_buy_submit_totle_text;
          mMaxHintText = "最多可买%s";
          break;
        case SELL_PAGE:
        case REVOCATION_PAGE:
          mEdtBackgroundRes = com.jalvirex.android.R.drawable.te_shape_sell_edt_bg;
          mEntrustTypeBackgroundRes = com.jalvirex.android.R.drawable.te_selector_sell_entrust_way;
          mBuyOrSellColor = com.jalvirex.android.R.color.te_sell_main_color;
          mBtnBackgroundRes = com.jalvirex.android.R.drawable.te_shape_sell_submit;
          mSubmitTextRes = com.jalvirex.android.R.string.te_buy_or_sell_sell_submit_text;
          mSubmitTotleTextRes = com.jalvirex.android.R.string.te_buy_or_sell_sell_submit_totle_text;
          mMaxHintText = "最多可卖%s";
          break;
        default:
          // Reached for any page type other than the three constants, which stops the screen from
          // running with unset style resources.
          throw new RuntimeException("HKSCEntrustFragment:不是买入卖出类型");
      }
      // 设置背景色
      mEdtStockCode.setBackgroundResource(mEdtBackgroundRes);
      mTvEnhancedLimit.setBackgroundResource(mEntrustTypeBackgroundRes);
      mTvBidLimitOrder.setBackgroundResource(mEntrustTypeBackgroundRes);
      mTvEnhancedLimit.setTextColor(getColor(mBuyOrSellColor));
      mTvBidLimitOrder.setTextColor(getColor(mBuyOrSellColor));
      mLlPrice.setBackgroundResource(mEdtBackgroundRes);
      mEdtAmount.setBackgroundResource(mEdtBackgroundRes);
      mTvPriceSubtract.setBackgroundResource(mBuyOrSellColor);
      mTvPriceAdd.setBackgroundResource(mBuyOrSellColor);
      mBtnSubmit.setBackgroundResource(mBuyOrSellColor);
      mBtnSubmit.setText(mSubmitTextRes);

      // Layout changes come after styling and only affect the revocation page; the input filters
      // then apply to every page type.
      initPageWidget();

      limitEditText();
    }
  }

  /**
   * 股票输入代码监听
   * @param stockCode 当前输入的股票代码
   */
  private void onStockCodeChange(String stockCode) {
    // A code whose length is not 5 clears the dependent fields unless the presenter reports them
    // already clear; every non-empty code still triggers a fuzzy query. For example, "0070" clears
    // and queries, while "00700" keeps the fields and queries.
    if (mPresenter.isViewAttached() && stockCode != null) {
      int curStockLength = stockCode.length();
      if (curStockLength != 5) {
        if (!mPresenter.isClear()) {
          mPresenter.clearViewWithoutStockCode();
        }
      }
      // Clearing the field closes the suggestion popup instead of querying with an empty code.
      if (curStockLength == 0) {
        mFuzzyQueryPopWindow.dismiss();
        mPresenter.clearViewWithoutStockCode();
      } else {
        mPresenter.queryStockFuzzy(stockCode,"3");
      }
    }

  }

  /**
   * 更改页面组件
   */
  private void initPageWidget() {
    // Buy and sell pages keep the layout from the XML; only the revocation page is rearranged.
    switch (mPageType) {
      case BUY_PAGE:
      case SELL_PAGE:
        //现在没有需要处理的问题
        break;
      case REVOCATION_PAGE:
        //隐藏委托方式，需要更改组件位置
        mLlEntrustType.setVisibility(View.GONE);

        // Existing constraint params are reused and only their top margin changes; when a view has
        // none, new wrap-content params anchor it below the previous widget in the chain: code
        // field, rate, price row, amount, submit.
        ConstraintLayout.LayoutParams rateLp =
            (ConstraintLayout.LayoutParams) mTvRate.getLayoutParams();
        if (rateLp == null){
          rateLp =
              new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
          rateLp.topToBottom = mEdtStockCode.getId();
        }
        // Margins are converted from dp so the spacing of 10, 10, 30 and 27 dp is the same on
        // every screen density.
        rateLp.topMargin = (int) ScreenUtil.dpToPx(_mActivity,10);
        mTvRate.setLayoutParams(rateLp);

        ConstraintLayout.LayoutParams priceLp =
            (ConstraintLayout.LayoutParams) mLlPrice.getLayoutParams();
          if (priceLp == null){
              priceLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
              priceLp.topToBottom = mTvRate.getId();
          }
        priceLp.topMargin = (int) ScreenUtil.dpToPx(_mActivity,10);
        mLlPrice.setLayoutParams(priceLp);

          ConstraintLayout.LayoutParams amountLp =
              (ConstraintLayout.LayoutParams) mEdtAmount.getLayoutParams();
          if (amountLp == null){
              amountLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
              amountLp.topToBottom = mLlPrice.getId();
          }
        amountLp.topMargin = (int) ScreenUtil.dpToPx(_mActivity,30);
        mEdtAmount.setLayoutParams(amountLp);

          ConstraintLayout.LayoutParams submitLp =
              (ConstraintLayout.LayoutParams) mBtnSubmit.getLayoutParams();
          if (submitLp == null){
              submitLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
              submitLp.topToBottom = mEdtAmount.getId();
          }
        submitLp.topMargin = (int) ScreenUtil.dpToPx(_mActivity,27);
        mBtnSubmit.setLayoutParams(submitLp);

        break;
    }
  }

  /**
   * 限制 EditText
   */
  private void limitEditText() {
    // A filter returns "" to reject the typed text and null to accept it; the length filter caps
    // the price at 9 characters.
    mEdtPrice.setFilters(new InputFilter[]{new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
          int dstart, int dend) {
        // Typing "." into an empty field inserts "0." instead, so the price never starts with a
        // bare point.
        if (source.equals(".") && dest.toString().length() == 0) {
          return "0.";
        }

        if (dest.toString().contains(".")) {
          int index = dest.toString().indexOf(".");
          int mlength = dest.toString().substring(index).length();
          // Blocks further digits after the point once the decimals reach the presenter's stock
          // precision; with a precision of 3 and text "1.234", the tail ".234" has length 4, so
          // typing after the point is rejected while edits before it still pass.
          if (mlength == mPresenter.getStockPoint() + 1 && dstart > index) {
            return "";
          }
          // Prevents a second decimal point once one exists.
          if (".".equals(source)) {
            return "";
          }
        }

        return null;
      }
    }, new InputFilter.LengthFilter(9)});
  }


  @Override
  public void setPresenter(P presenter) {
    this.mPresenter = presenter;
  }

  /**
   * 初始化键盘管理
   */
  private void initKeyboard() {
    // The three keyboards are built off the main thread, so their fields stay null for a while;
    // closeAllKeyBoard checks for null for that reason.
    ThreadManager.getInstance().submit(new Runnable() {
      @Override
      public void run() {
        mStockCodeKeyboard = TradeKeybordUtil
            .initKeyBoard(_mActivity, mEdtStockCode, (short) 2);
        mPriceKeyboard = TradeKeybordUtil
            .initKeyBoard(_mActivity, mEdtPrice, (short) 3);
        mAmountKeyboard = TradeKeybordUtil
            .initKeyBoard(_mActivity, mEdtAmount, (short) 6);


        // Only the amount keyboard reports key codes, which arrive in onKeyCode as quick position
        // keys.
        mAmountKeyboard.setKeyCodeListener(HKSCEntrustFragment.this);

        // Focusability changes are posted back to the main handler, because views must be touched
        // on the UI thread, and are skipped if the view was detached meanwhile.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
          @Override
          public void run() {
            if (mPresenter.isViewAttached()) {
              mEdtStockCode.setFocusable(true);
              mEdtPrice.setFocusable(true);
              mEdtAmount.setFocusable(true);
              mEdtStockCode.setFocusableInTouchMode(true);
              mEdtPrice.setFocusableInTouchMode(true);
              mEdtAmount.setFocusableInTouchMode(true);
            }
          }
        });

      }
    });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The unbinder is null-checked because lazyLoad, which creates it, may never have run for this
    // view.
    mPresenter.detachView();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @OnClick(2131493646)
  public void onMTvEnhancedLimitClicked() {
    // The two entrust-type buttons act as a pair: the disabled one marks the current choice, here
    // type 0, and resetEntrustType reuses this handler to restore that default.
    mTvEnhancedLimit.setEnabled(false);
    mTvBidLimitOrder.setEnabled(true);
    mPresenter.changeEntrustType(0);
  }

  @OnClick(2131493587)
  public void onMTvBidLimitOrderClicked() {
    // Selects entrust type 1 and re-enables the other button so the user can switch back.
    mTvBidLimitOrder.setEnabled(false);
    mTvEnhancedLimit.setEnabled(true);
    mPresenter.changeEntrustType(1);
  }

  @OnClick(2131493805)
  public void onMTvPriceSubtractClicked() {
    mPresenter.subtractPrice();
  }

  @OnClick(2131493788)
  public void onMTvPriceAddClicked() {
    mPresenter.addPrice();
  }

  @OnClick(2131492952)
  public void onMBtnSubmitClicked() {
    mPresenter.submit();
  }

  public void setEntrustAction(EntrustAction entrustAction) {
    mEntrustAction = entrustAction;
  }

  @Override
  public String getStockCode() {
    return mEdtStockCode.getText().toString().trim();
  }

  @Override
  public String getEntrustPrice() {
    return mEdtPrice.getText().toString().trim();
  }

  @Override
  public String getEntrustAmount() {
    return mEdtAmount.getText().toString().trim();
  }

  @Override
  public void setTotleBalance(String totleBalance) {
    // With no total, the button shows the plain submit text; otherwise the total is formatted into
    // the total-text template.
    if (TextUtils.isEmpty(totleBalance)) {
      mBtnSubmit.setText(mSubmitTextRes);
    } else {
      mBtnSubmit.setText(String.format(getString(mSubmitTotleTextRes), totleBalance));
    }
  }

  @Override
  public void setEntrustPrice(String price) {
    // Setting the text fires the price watcher, which recomputes the total and the maximum-amount
    // hint; the cursor is then moved to the end.
    mEdtPrice.setText(price);

    if (price != null) {
      mEdtPrice.setSelection(price.length());
    }


  }

  @Override
  public void onTransmitStockInfo(String stockCode, String stockName, String market,
      String stockType) {
    // An empty code is ignored. Before loading finishes, all four values are kept in the bundle
    // for lazyLoad to replay.
    if (!TextUtils.isEmpty(stockCode)){
      if (mIsFinishLoad){
        mPresenter.clearViewWithoutStockCode();
        // setStockCode fires the code watcher and its fuzzy query, so fuzzy matching is switched
        // off around that call and back on, and a single query then runs with the converted
        // market.
        mPresenter.setCanFuzzy(false);
        setStockCode(stockCode);
        mPresenter.setCanFuzzy(true);
        mPresenter.queryStockFuzzy(stockCode,convertMarket(market));
        mTransmitStockInfo = null;
      }else {
        mTransmitStockInfo = new Bundle();
        mTransmitStockInfo.putString("stockCode",stockCode);
        mTransmitStockInfo.putString("stockName",stockName);
        mTransmitStockInfo.putString("market",market);
        mTransmitStockInfo.putString("stockType",stockType);
      }
    }
  }

  private String convertMarket(String market) {
    // Maps "HK" to "2" and "SK" to "7"; any other value, including null, yields "3".
    return "HK".equals(market) ? "2" : "SK".equals(market) ? "7" : "3";
  }

  @Override
  public void showToast(String text) {
    Toast.makeText(_mActivity,text,Toast.LENGTH_SHORT).show();
  }

  @Override
  public void dismissFuzzy() {
    mFuzzyQueryPopWindow.dismiss();
  }

  @Override
  public void showStockFuzzy(List<StockFuzzyBean> stockFuzzyDataList) {
    // The new list is always pushed to the adapter, but the popup is anchored to the code field
    // only when it is not already showing.
    mFuzzyQueryPopWindow.setDataList(stockFuzzyDataList);
    mFuzzyQueryAdapter.notifyDataSetChanged();
    if (!mFuzzyQueryPopWindow.isShowing()) {
      mFuzzyQueryPopWindow.showPopwindow(mEdtStockCode);
    }
  }

  @Override
  public void setStockName(String name) {
    // The text size shrinks with name length: 8 or more characters give 12, 6 or 7 give 14, and
    // shorter names give 16; a null name keeps the current size and clears the text.
    if (name != null){
      if (name.length() >= 8){
        mTvStockName.setTextSize(12);
      } else if (name.length() >= 6){
        mTvStockName.setTextSize(14);
      } else {
        mTvStockName.setTextSize(16);
      }
    }
    mTvStockName.setText(name);

  }

  @Override
  public void setStockCode(String code) {
    mEdtStockCode.setText(code);
    // The cursor is moved to the end only for codes of at most 5 characters.
    if (code != null && code.length() <= 5) {
      mEdtStockCode.setSelection(code.length());
    }
  }

  @Override
  public void showWudangInfo(List<WudangView.WudangData> dataList) {
    if (mWudangView != null){

      // The contrast price is set before the new rows and the refresh, so each redraw uses the
      // current reference.
      mWudangView.setContrastData(mPresenter.getContrastPrice());
      mWudangView.setDataList(dataList);
      mWudangView.notifyDateSetChanged();

    }
  }

  @Override
  public void closeAllKeyBoard() {
    if (mStockCodeKeyboard != null && mStockCodeKeyboard.isShowing()){
      mStockCodeKeyboard.dismiss();
    }
    if (mPriceKeyboard != null && mPriceKeyboard.isShowing()){
      mPriceKeyboard.dismiss();
    }
    if (mAmountKeyboard != null && mAmountKeyboard.isShowing()){
      mAmountKeyboard.dismiss();
    }
  }

  @Override
  public void setMaxAmount(String stockMaxAmount) {
    // An empty maximum formats as an empty string, so the hint reads just the prefix; "1000" on
    // the buy page gives "最多可买1000".
    String s = TextUtils.isEmpty(stockMaxAmount) ? "" : stockMaxAmount;

    mEdtAmount.setHint(String.format(mMaxHintText,s));
  }

  @Override
  public void setEachAmount(String buyUnit) {
    // Missing values show "--" rather than an empty slot; the same rule applies to the exchange
    // rate below.
    String s = TextUtils.isEmpty(buyUnit) ? "--" : buyUnit;
    mTvEach.setText(String.format("每手  %s股",s));
  }

  @Override
  public void setRate(String rate) {
    String s = TextUtils.isEmpty(rate) ? "--" : rate;
    mTvRate.setText(String.format("汇率  %s",s));
  }

  @Override
  public void resetAmountHint() {
    mEdtAmount.setHint("输入数量");
  }

  @Override
  public void releaseWudang() {
    mWudangView.release();
  }

  @Override
  public void resetEntrustType() {
    onMTvEnhancedLimitClicked();
  }

  @Override
  public void setEntrustAmount(String amount) {
    mEdtAmount.setText(amount);
    if (amount != null) {
      mEdtAmount.setSelection(amount.length());
    }
  }

  @Override
  public void showOrderDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
    EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(_mActivity);
    entrustDialog.setEntrustConfirmData(orderDataAdapter);
    entrustDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
      @Override
      public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
        if (mPresenter.isViewAttached()){
          mPresenter.orderEntrust();
        }
      }
    });
    entrustDialog.show();
  }

  @Override
  public void onOrderSuccess() {
    // The host callback is optional; with none registered, a successful order causes no further
    // action here.
    if (mEntrustAction != null){
      mEntrustAction.onOrdderSuccess();
    }
  }

  @Override
  public void setStockExchangeType(String market) {
    // "HK" and "SK" each show a text badge with its own background; any other market hides the
    // badge completely.
    if ("HK".equals(market)){
      mTvExchangeType.setVisibility(View.VISIBLE);
      mTvExchangeType.setText("沪");
      mTvExchangeType.setBackgroundResource(com.jalvirex.android.R.drawable.te_shape_hk_icon);
    } else if ("SK".equals(market)){
      mTvExchangeType.setVisibility(View.VISIBLE);
      mTvExchangeType.setText("深");
      mTvExchangeType.setBackgroundResource(com.jalvirex.android.R.drawable.te_shape_sk_icon);
    } else {
      mTvExchangeType.setVisibility(View.GONE);
    }
  }

  @Override
  public void resetStockNameTextSize() {
    mTvStockName.setTextSize(16);
  }

  @Override
  public void onKeyCode(int keyCode) {
    int pos = 0;
    // 数量键盘上的快捷仓位键
    switch (keyCode){
      case -14:
        pos = 1;
        break;
      case -13:
        pos = 2;
        break;
      case -12:
        pos = 3;
        break;
      case -11:
        pos = 4;
        break;
    }

    if (pos > 0){
      mPresenter.selectEntrustAmount(pos);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Starting and cancelling the order-book refresh waits for the first lazyLoad, so a resume
    // before loading does not start polling on an unprepared presenter.
    if (mIsFinishLoad){
      mPresenter.refreshWudang();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with onResume, so refreshing stops whenever the fragment leaves the foreground after
    // loading.
    if (mIsFinishLoad){
      mPresenter.cancelRefreshWudang();
    }
  }

  /**
   * 委托后事件接口
   */
  public interface EntrustAction{
    void onOrdderSuccess();
  }
}
