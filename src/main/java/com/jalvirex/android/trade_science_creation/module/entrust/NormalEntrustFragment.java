/*
 * Drives a buy or sell order form that sits as header views above a position list inherited from
 * the query fragment base; a "page_type" of 0 makes the presenter a buyer, and 1 switches to sell
 * colors and labels. Input in the code, price and amount fields flows through text watchers into
 * the entrust service held by a TradeEntrustHelper, and the service calls back through the view
 * methods here to fill in name, quote depth, limits, max amount and account. Three validity flags,
 * one per field, gate the submit button, and orders go to the service from that button or from the
 * custom keyboard's confirm key. The helper, fuzzy-query popup and type picker are created in
 * initPage, so the setup order in onCreateListView matters. Visibility and lifecycle callbacks
 * suspend and resume position and depth refresh.
 */
package com.jalvirex.android.trade_science_creation.module.entrust;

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
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_base.view.ListPopupWindow;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_science_creation.base.TradeQueryKCFragment;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustPresenter;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustView;
import com.jalvirex.android.trade_science_creation.module.TradeEntrustHelper;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_science_creation.module.wudang.WudangView;
import com.jalvirex.android.trade_science_creation.quotation.StockFuzzyBean;
import com.jalvirex.android.trade_science_creation.tool.AnimUtil;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;
import com.jalvirex.android.trade_science_creation.tool.TradeView;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalEntrustFragment
		extends TradeQueryKCFragment<PositionBean, NormalEntrustContract.IPresenter>
		implements NormalEntrustContract.IView, ITradeEntrustView {

    /**
     * Icon swapped between the show-chart and hide-chart images as the chart header opens and
     * finishes; it is also the view the first-run guide highlights.
     */
    @BindView(R2.id.img_char)
	ImageView mCharImage;
	/**
	 * Chart view built by the entrust service in initTimeSharingPlan; it stays null when there is
	 * no refresh layout, so every use here checks for null first.
	 */
	private View mTimeSharingPlanView;
	@BindView(R2.id.edt_stock_code)
	EditText       mEdtStockCode;
	@BindView(R2.id.tv_stock_name)
	TextView       mTvStockName;
	@BindView(R2.id.tv_stock_icon)
	TextView       mTvStockIcon;
	@BindView(R2.id.view_market_order)
	View mViewMarketOrder;
	@BindView(R2.id.tv_market_order_type)
	TextView mTvMarketOrderType;
	@BindView(R2.id.iv_market_order_more)
	ImageView mIvMarketOrderMore;
	@BindView(R2.id.line_top_price)
	View mLinePriceTop;
	@BindView(R2.id.tv_price_add)
	TextView mTvPriceAdd;
	@BindView(R2.id.edt_price)
	EditText mEdtPrice;
	@BindView(R2.id.tv_price_reduce)
	TextView mTvPriceReduce;
	@BindView(R2.id.line_bottom_price)
	View mLinePriceBottom;
	@BindView(R2.id.wudang)
	WudangView mWudang;
	@BindView(R2.id.line_top_amount)
	View mLineAmountTop;
	@BindView(R2.id.tv_amount_add)
	TextView mTvAmountAdd;
	@BindView(R2.id.edt_amount)
	EditText mEdtAmount;
	@BindView(R2.id.tv_amount_reduce)
	TextView mTvAmountReduce;
	@BindView(R2.id.line_bottom_amount)
	View mLineAmountBottom;
	@BindView(R2.id.tv_stock_account)
	TextView mTvStockAccount;
	@BindView(R2.id.iv_stock_account_more)
	ImageView mIvStockAccountMore;
	@BindView(R2.id.tv_max_tip)
	TextView mTvMaxTip;
	@BindView(R2.id.tv_max_amount)
	TextView mTvMaxAmount;
	@BindView(R2.id.tv_max_unit)
	TextView mTvMaxUnit;
	@BindView(R2.id.tv_position_all)
	TextView mTvPositionAll;
	@BindView(R2.id.tv_position_half)
	TextView mTvPositionHalf;
	@BindView(R2.id.tv_position_one_third)
	TextView mTvPositionOneThird;
	@BindView(R2.id.tv_position_one_fourth)
	TextView mTvPositionOneFourth;
	@BindView(R2.id.tv_price_up)
	TextView mTvPriceUp;
	@BindView(R2.id.tv_price_down)
	TextView mTvPriceDown;
	@BindView(R2.id.tv_price_now)
	TextView mTvPriceNow;
	@BindView(R2.id.tv_submit)
	TextView mTvSubmit;
	@BindView(R2.id.group_market)
	Group    mGroupMarket;
	@BindView(R2.id.group_limit)
	Group    mGroupLimit;
	@BindView(R2.id.group_action)
	Group    mGroupPriceLimits;
	@BindView(R2.id.group_now_price)
	Group    mGroupPriceNow;
	@BindView(R2.id.tv_stock_unit)
	TextView mTvStockUnit;
	@BindView(R2.id.iv_select_entrust_type)
	ImageView mIvSelectEntrustType;
	@BindView(R2.id.tv_entrust_type)
	TextView  mTvEntrustType;

	/**
	 * Accounts fetched from the service each time the account field is tapped, then loaded into
	 * the account picker.
	 */
	private List<StockAccountInfo> mPickerStockAccountList;
	private StockAccountInfo       mCurStockAccount;
	/**
	 * Entrust types last loaded for the type picker; the picker's select callback indexes this
	 * list by the chosen row, so it is refreshed right before every show.
	 */
	private List<EntrustType>      mMarketOrderType;
	/**
	 * Currently applied entrust type; null before the first type is set and after
	 * clearEntrustView, in which case getEntrustTypeName returns an empty string.
	 */
	private EntrustType            mCurMarketLimit;
	private OptionsPickerView mStockAccountPicker;
	private OptionsPickerView mEntrustTypePicker;
	private ListPopupWindow<StockFuzzyBean>     mFuzzyQueryPopWindow;
	private FuzzyQueryAdapter                   mFuzzyQueryAdapter;
	/**
	 * Stock handed in before initPage ran; initPage replays it through onTransmitStockInfo, and
	 * the direct query path sets it back to null.
	 */
	private Bundle                              mTransmitStockInfo;
	/**
	 * Set by initPage; until then onTransmitStockInfo buffers the stock in mTransmitStockInfo
	 * instead of querying.
	 */
	private boolean                             mAfterInitPage;
	private TradeEntrustHelper mHelper;
	/**
	 * Per-field flags recomputed by the text watchers; syncSubmitState enables submit only when
	 * all three are true, and all start false.
	 */
	private boolean            mStockLegal;
	private boolean            mPriceLegal;
	private boolean            mAmountLegal;
    /**
     * 0 for the buy page, 1 for the sell page, read from arguments in initRes and then used to
     * pick labels, colors, keyboard style and statistics ids.
     */
    private int mPageType;

	/**
	 * View tag key under which the code field keeps the stock account of a tapped sell position.
	 */
	private final int mTagStockAccount       = -1;
	/**
	 * Created lazily on the first showLoading call and reused for later ones.
	 */
	private LoadingDialog    mLoadingDialog;
	Unbinder         unbinder;



	/**
	 * Stores the arguments that initRes and handleBusinessData read later ("page_type" and
	 * "trade_business_data"), hides the title and status bars, and enables pull-to-refresh, which
	 * initTimeSharingPlan turns into the chart header; the flags are chained before create.
	 */
	public static NormalEntrustFragment newFragment(Bundle argument) {
		NormalEntrustFragment kcNormalEntrustFragment = new NormalEntrustFragment();
		kcNormalEntrustFragment.setArguments(argument);
		kcNormalEntrustFragment.setTitleBarEnable(false).setStatusBarEnable(false).setRefreshEnable(true).create();
		return kcNormalEntrustFragment;
	}

	@Override
    protected boolean getNestedScrollingEnabled() {
		return true;
	}

	/**
	 * Adds the form and a 10 dp gray gap as header views, binds the form, then runs setup in a
	 * fixed order: initRes needs bound views and sets mPageType; initPage creates the helper,
	 * popup and picker that registerViewListener, initKeyboard and initTimeSharingPlan rely on;
	 * handleBusinessData follows initPage so its stock is queried at once instead of buffered.
	 */
	@Override
    protected void onCreateListView(LayoutInflater inflater, View mRoot, Bundle savedInstanceState) {
        super.onCreateListView(inflater, mRoot, savedInstanceState);
        View kcNormalEntrustView = inflater.inflate(R.layout.tn_fragment_kc_normal_entrust, null, false);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		kcNormalEntrustView.setLayoutParams(layoutParams);

        View gapLine = new View(_mActivity);
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lineParams.height = (int) ScreenUtil.dpToPx(_mActivity, 10);
		gapLine.setLayoutParams(lineParams);
		gapLine.setBackgroundColor(_mActivity.getResources().getColor(R.color.trade_gray_f5));

        addTradeHeadView(kcNormalEntrustView);
		addTradeHeadView(gapLine);

        // Binds against the inflated form layout; every annotated view field is null until this
        // runs, so it has to come before initRes.
        unbinder = ButterKnife.bind(this, kcNormalEntrustView);

        View headerPosition = inflater.inflate(R.layout.kc_header_entrust_position, null, false);
		addTradeHeadListView(headerPosition);

		initRes();
        initPage();
        registerViewListener();
        initKeyboard();
        setTimeSharing(true);
		initTimeSharingPlan();

		handleBusinessData();
		initBootPage();
    }


	/**
	 * 交易首页新手引导
	 */
	private void initBootPage() {
		// The guide appears only while the encrypted disk entry under this key is empty; writing
		// "1" right after showing keeps it from appearing on later opens. The page highlights the
		// chart icon as a rectangle with padding 15, ignores taps elsewhere and is closed through
		// the layout's tv_yes view.
		String bootKey = "guideTrade";
		String guide = StorageManager.getInstance().getDiskEncryData(bootKey);
		if (TextUtils.isEmpty(guide)) {
			//指引第三页
			GuidePage page = GuidePage.newInstance().addHighLight(mCharImage,
					HighLight.Shape.RECTANGLE, 15)
					.setEverywhereCancelable(false)
					.setLayoutRes(R.layout.trade_kc_guide_simple, R.id.tv_yes)
					.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
						@Override
						public void onLayoutInflated(View view, Controller controller) {

						}
					});
			NewbieGuide.with(this).setLabel("guide3")
					.addGuidePage(page)
					.show();
			StorageManager.getInstance().encrySaveToDisk(bootKey, "1");
			TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.100750");
		}
	}

	/**
	 * Creates the fuzzy-query popup, attaches the helper to this view and the presenter,
	 * initializes the entrust service, applies a default entrust type, replays any buffered stock
	 * and builds the entrust type picker. mAfterInitPage is set before the replay, so
	 * onTransmitStockInfo takes the direct query path.
	 */
	private void initPage() {
        mFuzzyQueryAdapter = new FuzzyQueryAdapter(_mActivity);
        mFuzzyQueryPopWindow = new ListPopupWindow<>(_mActivity, mFuzzyQueryAdapter);
		mFuzzyQueryPopWindow.setBackground(R.color.trade_fuzzy_query_bg);
        mAfterInitPage = true;
        mHelper = new TradeEntrustHelper();
		// The presenter has to implement ITradeEntrustPresenter as well; the cast throws
		// otherwise.
		mHelper.attach(this, (ITradeEntrustPresenter) mPresenter);
		mHelper.getEntrustService().init();
		// Applies the service's first type as default only if no type text is showing yet.
		onGetMarketLimitInfo(mHelper.getEntrustService().getMarketOrderType());
		if (mTransmitStockInfo != null) {
			String stockCode = mTransmitStockInfo.getString("stockCode");
			String stockName = mTransmitStockInfo.getString("stockName");
			String market = mTransmitStockInfo.getString("market");
            String stockType = mTransmitStockInfo.getString("stockType");
            onTransmitStockInfo(stockCode, stockName, market, stockType);
        }

        // On confirm the chosen row indexes mMarketOrderType; a failed lookup is caught and
        // logged, and the service is then told the code and name of whatever type is current.
        mEntrustTypePicker = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {

				try {
					setCurMarketLimit(mMarketOrderType.get(options1));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mCurMarketLimit != null) {
					mHelper.getEntrustService().onChangeEntrustBs(mCurMarketLimit.getEntrustBs(), mCurMarketLimit.getEntrustTypeName());
				}
			}
		}).setLayoutRes(R.layout.kc_entrust_type_selector, new CustomListener() {
			@Override
			public void customLayout(View v) {
				// Custom picker layout: cancel dismisses without returning data, the tip icon and
				// the title both open the caption page, and confirm calls returnData so the select
				// listener runs before the picker is dismissed.
				View ivCancel = v.findViewById(R.id.tv_cancel);
				ivCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mEntrustTypePicker.dismiss();
					}
				});

				View ivTip = v.findViewById(R.id.iv_tip);
				ivTip.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goCaption();
					}
				});

				View tvTitle = v.findViewById(R.id.tv_title);
				tvTitle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goCaption();
					}
				});

				View tvConfirm = v.findViewById(R.id.tv_confirm);
				tvConfirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mEntrustTypePicker.returnData();
						mEntrustTypePicker.dismiss();
					}
				});
			}
		}).setContentTextSize(18)
				.setLineSpacingMultiplier(2.0f)
				.build();

		// Leaves only the buy or sell label on submit; mPageType is already set because initRes
		// ran first.
		setTotalBalance(null);
    }

	/**
	 * Opens the configured entrust type caption URL and its name in the shared web route with a
	 * title bar.
	 */
	private void goCaption() {
		Bundle bundle = new Bundle();
		bundle.putString("url", TradeConfigManager.getInstance()
				.getItemConfig().getEntrustTypeCaptionUrl());
		bundle.putString("urlName", TradeConfigManager.getInstance().
				getItemConfig().getEntrustTypeCaptionUrlName());
		bundle.putBoolean("titleEnable", true);
		ARouter.getInstance().build("/trade_base/web/default").with(bundle).navigation();
	}

	/**
	 * Sets up the three custom keyboards on a ThreadManager task: type 30 for the code, 3 for the
	 * price, 6 for the amount. The amount keyboard's confirm key (-3) is restyled as a buy or sell
	 * button in white text on the page color, and its extra keys act as position shortcuts.
	 */
	private void initKeyboard() {
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                TradeKeybordUtil.initKeyBoard(_mActivity, mEdtStockCode, (short) 30);
                TradeKeybordUtil.initKeyBoard(_mActivity, mEdtPrice, (short) 3);
				KeyboardManager manager = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtAmount, (short) 6);
                KeyButtonStyleBean styleBean = new KeyButtonStyleBean();
                Resources resources = JalvirexInitializer.getInstance().getContext().getResources();
				// Page types other than 0 and 1 keep the style bean's default text and background.
				switch (mPageType) {
					case 0: {
						styleBean.setText("买入");
						styleBean.setBackgroundColor(resources.getColor(R.color.trade_lightning_buy_color));
						break;
                    }
					case 1: {
						styleBean.setText("卖出");
						styleBean.setBackgroundColor(resources.getColor(R.color.trade_lightning_sell_color));
						break;
					}
					default:
						break;
                }
                styleBean.setTextColor(resources.getColor(R.color.trade_white));
				manager.setStockKeyboardConfirmText((short) 6, -3, styleBean);

				manager.setKeyCodeListener(new KeyboardManager.KeyCodeListener() {
					@Override
					public void onKeyCode(int keyCode) {
						// Keys -11 to -14 behave like the one-fourth, one-third, half and full
						// position buttons; -3 submits.
						switch (keyCode) {
							case -11:
								onMTvPositionOneFourthClicked();
								break;
							case -12:
								onMTvPositionOneThirdClicked();
								break;
							case -13:
								onMTvPositionHalfClicked();
								break;
							case -14:
								onMTvPositionAllClicked();
								break;
							case -3:
								// Submission waits 100 ms and is skipped if the view has detached
								// in the meantime; the keyboard closes before the service submits.
								JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
									@Override
									public void run() {
										if (mPresenter.isViewAttached()) {
											closeKeyboard();
											mHelper.getEntrustService().submit();
										}
									}
								}, 100);
								break;
							default:
								break;
						}
					}
				});
                // Focus on the three fields is switched on through the initializer's handler after
                // the keyboards are set up, and only while the view is still attached.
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

	/**
	 * Reads an optional JSON string from "trade_business_data" and forwards the stock only when
	 * both stock_code and market are non-empty; stock_name and stock_type may be empty. Malformed
	 * JSON is logged and ignored.
	 */
	private void handleBusinessData() {
		String businessData = getArguments().getString("trade_business_data", "");
		if (!TextUtils.isEmpty(businessData)) {
			try {
				JSONObject jsonObject = new JSONObject(businessData);
				String stockCode = jsonObject.optString("stock_code", "");
				String stockName = jsonObject.optString("stock_name", "");
				String market = jsonObject.optString("market", "");
				String stockType = jsonObject.optString("stock_type", "");
				if (!TextUtils.isEmpty(stockCode) && !TextUtils.isEmpty(market)) {
					onTransmitStockInfo(stockCode, stockName, market, stockType);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Takes mPageType from "page_type", which is 0 when the key is missing, and tells the
	 * presenter whether this is a buy. The buy page only restyles the plus and minus buttons; the
	 * sell page moves borders, dividers, position chips and submit to the sell palette and
	 * relabels the max tip and submit. Without arguments nothing changes and the presenter is not
	 * told.
	 */
	private void initRes() {
		Bundle argument = getArguments();

		if (argument != null) {
            mPageType = argument.getInt("page_type");
			mPresenter.setIsBuy(mPageType == 0);

			switch (mPageType) {
				case 0: {
					mTvPriceAdd.setBackgroundResource(R.drawable.tn_shape_entrust_bg_buy_1dp);
					mTvPriceReduce.setBackgroundResource(R.drawable.tn_shape_entrust_bg_buy_1dp);
					mTvAmountAdd.setBackgroundResource(R.drawable.tn_shape_entrust_bg_buy_1dp);
					mTvAmountReduce.setBackgroundResource(R.drawable.tn_shape_entrust_bg_buy_1dp);
					break;
				}

				case 1: {
					//账户
					mTvStockAccount.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
					mEdtStockCode.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
					mTvPriceReduce.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
					mTvPriceReduce.setTextColor(getColor(R.color.tn_tk_sell_main_color));

					mTvPriceAdd.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
					mTvPriceAdd.setTextColor(getColor(R.color.tn_tk_sell_main_color));
					mLinePriceTop.setBackgroundResource(R.color.tn_tk_sell_main_color);
					mLinePriceBottom.setBackgroundResource(R.color.tn_tk_sell_main_color);
					mViewMarketOrder.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);

					mTvAmountAdd.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
					mTvAmountAdd.setTextColor(getColor(R.color.tn_tk_sell_main_color));
					mTvAmountReduce.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
					mTvAmountReduce.setTextColor(getColor(R.color.tn_tk_sell_main_color));
					mLineAmountTop.setBackgroundResource(R.color.tn_tk_sell_main_color);
					mLineAmountBottom.setBackgroundResource(R.color.tn_tk_sell_main_color);

					mTvPositionAll.setTextColor(getResources().getColorStateList(R.color.tn_color_entrust_position_text_sell));
					mTvPositionHalf.setTextColor(getResources().getColorStateList(R.color.tn_color_entrust_position_text_sell));
					mTvPositionOneThird.setTextColor(getResources().getColorStateList(R.color.tn_color_entrust_position_text_sell));
					mTvPositionOneFourth.setTextColor(getResources().getColorStateList(R.color.tn_color_entrust_position_text_sell));
					mTvPositionAll.setBackgroundResource(R.drawable.tn_selector_bg_entrust_position_sell);
					mTvPositionHalf.setBackgroundResource(R.drawable.tn_selector_bg_entrust_position_sell);
					mTvPositionOneThird.setBackgroundResource(R.drawable.tn_selector_bg_entrust_position_sell);
					mTvPositionOneFourth.setBackgroundResource(R.drawable.tn_selector_bg_entrust_position_sell);

					mTvSubmit.setBackgroundResource(R.drawable.tn_selector_bg_entrust_submit_sale);

					mTvMaxTip.setText("可卖");
					mTvSubmit.setText("卖出");
					break;
				}

				default:
					break;
			}
		}
	}

	/**
	 * Wires the three field watchers, fuzzy result taps, position row taps and depth taps. Each
	 * watcher reports to the service first, then refreshes its own flag and the submit state.
	 */
	private void registerViewListener() {
		mEdtStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
				mHelper.getEntrustService().onStockCodeChange(s.toString());
				// Validity is recomputed after the service call, from the field text as it stands
				// now.
				syncStockLegal();
				syncSubmitState();
			}

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

		mEdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
				// On the buy page a price that parses to zero or less clears the max amount and is
				// not forwarded; for example "0" clears it there, while "0" on the sell page,
				// empty text, and unparsable text such as "." all reach the service.
				if (!TextUtils.isEmpty(s)) {
					try {
						if (Double.parseDouble(s.toString()) <= 0 && mPageType == 0) {
							setMaxAmount(null);
						} else {
							mHelper.getEntrustService().onEntrustPriceChange(s.toString());
						}
					} catch (Exception e) {
						e.printStackTrace();
						mHelper.getEntrustService().onEntrustPriceChange(s.toString());
					}
				} else {
					mHelper.getEntrustService().onEntrustPriceChange(s.toString());
				}

				syncPriceLegal();
				syncSubmitState();
			}

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

		mEdtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
				mHelper.getEntrustService().onEntrustAmountChange(s.toString());
				syncAmountLegal();
				syncSubmitState();
			}

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A fuzzy result tap hands the chosen stock to the service and reports a statistics event;
        // both page types send the same ids.
        mFuzzyQueryAdapter.setOnItemClickListener((view, viewHolder, position) -> {
			StockFuzzyBean stockFuzzyBean = mFuzzyQueryAdapter.getDataList().get(position);
			mHelper.getEntrustService().selectFuzzyStock(stockFuzzyBean);

			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("i_change_name", "股票列表选择");
			hashMap.put("i_change_to", stockFuzzyBean.getName());

			if (mPageType == 0) {
				TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101070", "hldjnew.cfb.0.104", hashMap);

			} else {
				TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101070", "hldjnew.cfb.0.104", hashMap);

			}
		});

		// A position row tap loads that holding's stock, with its exchange type turned into a
		// market, and passes no stock type; on the sell page it also stores the holding's account
		// on the code field.
		getAdapter().setOnItemClickListener((view, viewHolder, position) -> {
			PositionBean data = getAdapter().getDataList().get(position);
			//切换股票
			onTransmitStockInfo(data.getStock_code(), data.getStock_name(),
					StockInfoTool.transferMarket(data.getExchange_type()), null);
			setSellStockAccount(data.getStock_account());

			//埋点
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("i_change_name", "持仓列表");
			hashMap.put("i_change_to", data.getStock_name());
			if (mPageType == 0) {
				TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.100780", "hldjnew.cfb.0.104", hashMap);
			} else {
				TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101080", "hldjnew.cfb.0.104", hashMap);
			}
        });

		// A depth tap fills the price only when the tapped row has one, then records which row was
		// used.
		mWudang.setOnWudangClickListener((selectData, cellid) -> {
			if (!TextUtils.isEmpty(selectData.getPrice())) {
                setEntrustPrice(selectData.getPrice());
				priceInputEvent(cellid);
			}
		});
	}

	/**
	 * Reports where a filled-in price came from: cells 0 to 4 are sell levels five down to one, 5
	 * to 9 buy levels one to five, 10 and 11 the limit-up and limit-down buttons. Any other id
	 * sends the event with no i_change_to value.
	 */
	private void priceInputEvent(int cellid) {
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("i_change_name", "价格带入");
		switch (cellid) {
			case 0:
				hashMap.put("i_change_to", "卖五价");
				break;
			case 1:
				hashMap.put("i_change_to", "卖四价");
				break;
			case 2:
				hashMap.put("i_change_to", "卖三价");
				break;
			case 3:
				hashMap.put("i_change_to", "卖二价");
				break;
			case 4:
				hashMap.put("i_change_to", "卖一价");
				break;
			case 5:
				hashMap.put("i_change_to", "买一价");
				break;
			case 6:
				hashMap.put("i_change_to", "买二价");
				break;
			case 7:
				hashMap.put("i_change_to", "买三价");
				break;
			case 8:
				hashMap.put("i_change_to", "买四价");
				break;
			case 9:
				hashMap.put("i_change_to", "买五价");
				break;
			case 10:
				hashMap.put("i_change_to", "涨停");
				break;
			case 11:
				hashMap.put("i_change_to", "跌停");
				break;
		}
		if (mPageType == 0) {
			TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.100774", "hldjnew.cfb.0.104", hashMap);

		} else {
			TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101075", "hldjnew.cfb.0.104", hashMap);

		}
	}

	/**
	 * 卖出股票所属账户
	 * @param stock_account
	 */
	public void setSellStockAccount(String stock_account) {
		// Only the sell page stores the account; getStockAccountFromPosition reads it back and
		// clearEntrustView resets it to an empty string.
		if (mPageType == 1) {
			mEdtStockCode.setTag(-1, stock_account);
		}
	}

	/**
	 * Resumes position and depth refresh and starts the chart when the page becomes visible, then
	 * reports the page visit with the buy or sell id.
	 */
	@Override
	protected void onFragmentVisible() {
		super.onFragmentVisible();
		if (mPresenter != null) {
			mPresenter.returnRefreshPosition();
			if (mHelper != null) {
				mHelper.getEntrustService().returnRefreshWudang();
			}
		}

		if (mTimeSharingPlanView != null) {
			TradeView.getITradeViewAction().startView(mTimeSharingPlanView);
		}

		if (mPageType == 0) {
			TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.100760");

		} else {
			TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101068");

		}
    }

	/**
	 * Counterpart of onFragmentVisible: suspends position and depth refresh and stops the chart.
	 */
	@Override
	protected void onFragmentUnVisible() {
		super.onFragmentUnVisible();
        if (mPresenter != null) {
            mPresenter.hangupPosition();
			if (mHelper != null) {
				mHelper.getEntrustService().hangupWudang();
			}
        }

		if (mTimeSharingPlanView != null) {
			TradeView.getITradeViewAction().stopView(mTimeSharingPlanView);
		}
    }

	/**
	 * Resumes refresh only while this page is the visible one, so a hidden tab stays suspended; it
	 * also refreshes the cached authorization info for "A", subscribing without handling the
	 * result.
	 */
	@Override
    public void onResume() {
        super.onResume();
		if (getUserVisibleHint()) {
			if (mPresenter != null) {
				mPresenter.returnRefreshPosition();
				//更新缓存中的授权信息
				TradeLoginManager.getInstance().refreshStockAccountAuthorInfo("A").subscribe();
				if (mHelper != null) {
					mHelper.getEntrustService().returnRefreshWudang();
				}
			}
		}
	}

	/**
	 * Delegates to the presenter's icon-triggered position refresh; refreshPosition also routes
	 * through here.
	 */
	@Override
    public void refreshPositionNormalEntrust() {
        if (mPresenter != null) {
			mPresenter.refreshPositionByIcon();
        }
    }

	/**
	 * Suspends position and depth refresh; unlike onFragmentUnVisible it leaves the chart view
	 * running.
	 */
	@Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
			mPresenter.hangupPosition();
			if (mHelper != null) {
				mHelper.getEntrustService().hangupWudang();
            }
        }

    }

	private void syncAmountLegal() {
		mAmountLegal = !TextUtils.isEmpty(getEntrustAmount());
	}

	private void syncPriceLegal() {
		mPriceLegal = !TextUtils.isEmpty(getEntrustPrice());
	}

	private void syncStockLegal() {
		// A code counts only at exactly six characters after trimming, e.g. "12345" fails and
		// "123456" passes; the characters themselves are not checked here.
		mStockLegal = !TextUtils.isEmpty(getStockCode()) && getStockCode().length() == 6;
	}

	/**
	 * Submit is enabled only when code, price and amount are all valid, and disabled again as soon
	 * as any one is not.
	 */
	private void syncSubmitState() {
		if (mStockLegal && mPriceLegal && mAmountLegal) {
			mTvSubmit.setEnabled(true);

		} else {
			mTvSubmit.setEnabled(false);

		}
	}

	/**
	 * 初始化分时图管理器
	 *
	 */
	private void initTimeSharingPlan() {
		// Makes the pull-to-refresh header host the chart: the service builds the chart view and a
		// header wrapping it, and the multi-purpose listener swaps the chart icon and reports drag
		// statistics. With no refresh layout nothing is set up and the chart view stays null.
		final RefreshLayout refresh = getRefresh();
        if (refresh != null) {
            refresh.setEnableRefresh(true);
            // A drag rate of 0.6 moves the header by 60% of the finger distance, and the header
            // can be pulled to 1.5 times its height.
            refresh.setDragRate(0.6f);
            refresh.setHeaderMaxDragRate(1.5f);
            refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {

                }
            });

			mTimeSharingPlanView = mHelper.getEntrustService().getTimeSharingPlan(_mActivity);

            //分时图点击事件
            TradeView.getITradeViewAction().setOnClickListener(mTimeSharingPlanView, (View v) -> {
				if (mPageType == 0) {
					TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100782", "hldjnew.cfb.0.103", "i_group_name", "点击分时图");

                } else {
					TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101082", "hldjnew.cfb.0.103", "i_group_name", "点击分时图");
                }
            });
			RefreshHeader timeSharingPlanHeader = mHelper.getEntrustService().getTimeSharingPlanHeader(_mActivity, refresh, mTimeSharingPlanView);
            refresh.setRefreshHeader(timeSharingPlanHeader);

            refresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

                }

                // A successful finish sets the show-chart icon, while onRefresh below sets the
                // hide-chart icon; the drag statistic is reported on every finish, successful or
                // not.
                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {
                    if (success) {
						mCharImage.setImageResource(R.drawable.ic_trade_show_chartview);
                    }

                    if (mPageType == 0) {
						TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100781", "hldjnew.cfb.0.103", "i_group_name", "下滑分时图");

                    } else {
						TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101081", "hldjnew.cfb.0.103", "i_group_name", "下滑分时图");
                    }
                }

                @Override
                public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footer, boolean success) {

                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
					mCharImage.setImageResource(R.drawable.ic_trade_hide_chartview);

                }

                @Override
                public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

                }
            });
        }
    }

	/**
	 * Switches the form to a stock passed from arguments, business data, position taps or other
	 * callers; empty codes are ignored. After initPage the service queries code and market right
	 * away; before it, all four values wait in a bundle that initPage replays. stockName and
	 * stockType are kept only in that bundle. setPagePostion runs in both cases.
	 */
	public void onTransmitStockInfo(String stockCode, String stockName, String market, String stockType) {
        if (!TextUtils.isEmpty(stockCode)) {
            if (mAfterInitPage && mHelper != null) {
                mHelper.getEntrustService().queryStock(stockCode, market);
                mTransmitStockInfo = null;
            } else {
                mTransmitStockInfo = new Bundle();
                mTransmitStockInfo.putString("stockCode", stockCode);
                mTransmitStockInfo.putString("stockName", stockName);
                mTransmitStockInfo.putString("market", market);
                mTransmitStockInfo.putString("stockType", stockType);
			}

			setPagePostion();
        }
	}


	/**
	 * Manual refresh: runs the base refresh, then the presenter's icon refresh, then reports the
	 * refresh statistic for the page type.
	 */
	@Override
	public void refreshPosition() {
		super.refreshPosition();
		refreshPositionNormalEntrust();
		if (mPageType == 0) {
			TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100785", "hldjnew.cfb.0.103", "i_group_name", "手动刷新");

		} else {
			TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101085", "hldjnew.cfb.0.103", "i_group_name", "手动刷新");

		}
	}

	@Override
	public String getStockCode() {
		return mEdtStockCode.getText().toString().trim();
	}

	@Override
	public String getStockName() {
		return mTvStockName.getText().toString();
	}

	/**
	 * Moves the caret after the new code; setText runs the code watcher, so the service and submit
	 * state update as if the user had typed it.
	 */
	@Override
    public synchronized void setStockCode(String sc) {
		mEdtStockCode.setText(sc);
        if (sc != null) {
            mEdtStockCode.setSelection(sc.length());
        }
	}

	@Override
	public String getEntrustPrice() {
		return mEdtPrice.getText().toString().trim();
	}

	/**
	 * Dismisses the keyboard held by the manager's shared instance, if there is one.
	 */
	@Override
	public void closeKeyboard() {
		KeyboardManager keyboardManager = KeyboardManager.getInstance();
		if (keyboardManager != null) {
			keyboardManager.dismiss();
		}
	}

	@Override
    public void requestFocusAmount() {
		mEdtAmount.requestFocus();
	}

	/**
	 * Dismisses whichever of the two pickers exists and is showing.
	 */
	@Override
	public void closePicker() {
		if (mStockAccountPicker != null && mStockAccountPicker.isShowing()) {
			mStockAccountPicker.dismiss();
		}

		if (mEntrustTypePicker != null && mEntrustTypePicker.isShowing()) {
			mEntrustTypePicker.dismiss();
		}
	}

	/**
	 * Animated price fill used by depth, limit and current-price taps: text longer than 9
	 * characters is ignored, null clears the field, and the caret moves to the end.
	 */
	@Override
    public void setEntrustPrice(String entrustPrice) {
        if (entrustPrice == null || entrustPrice.length() <= 9) {
            AnimUtil.scaleAnimWithSetText(mEdtPrice, entrustPrice, 22, 16);

            if (entrustPrice != null) {
                mEdtPrice.setSelection(mEdtPrice.getText().length());
            }
        }
	}

    @Override
	public void setTradeState(String tradeStateFlag, String tradeStateName) {

	}

	/**
	 * Same 9-character limit and null handling as setEntrustPrice, but sets the text directly
	 * without the scale animation; setText runs the price watcher.
	 */
	@Override
    public void setEntrustPriceByButton(String entrustPrice) {
        if (entrustPrice == null || entrustPrice.length() <= 9) {
            mEdtPrice.setText(entrustPrice);

            if (entrustPrice != null) {
                mEdtPrice.setSelection(mEdtPrice.getText().length());
            }
        }
	}

    /**
     * Passes stock code, exchange type and stock type to the chart; ignored when no chart was
     * built.
     */
    @Override
	public void setTimeSharingPlanViewData(String stockCode, String exchangeType, String stockType) {
		if (mTimeSharingPlanView != null) {
			TradeView.getITradeViewAction().setData(mTimeSharingPlanView, stockCode, exchangeType, stockType);
		}
	}

	@Override
    public String getEntrustAmount() {
		return mEdtAmount.getText().toString().trim();
	}

	/**
	 * Returns the max amount as displayed, so it is empty whenever setMaxAmount blanked it.
	 */
	@Override
	public String getMaxEntrustAmount() {
		return mTvMaxAmount.getText().toString().trim();
	}

	/**
	 * Direct amount fill limited to 12 characters; null clears the field, and setText runs the
	 * amount watcher.
	 */
	@Override
    public void setEntrustAmount(String entrustAmount) {
        if (entrustAmount == null || entrustAmount.length() <= 12) {
            mEdtAmount.setText(entrustAmount);

            if (entrustAmount != null) {
                mEdtAmount.setSelection(mEdtAmount.getText().length());
            }
        }
	}

    /**
     * Animated counterpart of setEntrustAmount with the same 12-character limit and caret
     * handling.
     */
    @Override
    public void setEntrustAmountByButton(String entrustAmount) {
        if (entrustAmount == null || entrustAmount.length() <= 12) {
            AnimUtil.scaleAnimWithSetText(mEdtAmount, entrustAmount, 22, 16);

            if (entrustAmount != null) {
                mEdtAmount.setSelection(mEdtAmount.getText().length());
            }
        }
	}

	/**
	 * Shows the buy or sell label on submit, followed by the amount in parentheses with a yuan
	 * sign: on the buy page "1000" gives "买入(¥1000)", while null or empty gives only "买入". Any
	 * page type other than 0 uses the sell label.
	 */
	@Override
    public void setTotalBalance(String totalBalance) {
		String totalBalancePrefix = "%s(¥%s)";
        String tip;
		if (mPageType == 0) {
			tip = "买入";

        } else {
			tip = "卖出";
        }

        if (TextUtils.isEmpty(totalBalance)) {
			totalBalancePrefix = "%s%s";
			totalBalance = "";
        }
        mTvSubmit.setText(String.format(totalBalancePrefix, tip, totalBalance));

    }

	/**
	 * On the buy page the max is shown only while the current price parses above zero; a price of
	 * "" or "0" blanks it whatever maxAmount holds, and an unparsable price is logged and treated
	 * as 0. Other page types show maxAmount as given.
	 */
	@Override
    public void setMaxAmount(String maxAmount) {
		if (mPageType == 0) {
            double price = 0;

            try {
                price = Double.parseDouble(getEntrustPrice());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (price > 0) {
				mTvMaxAmount.setText(maxAmount);
            } else {
				mTvMaxAmount.setText(null);
            }

		} else {
			mTvMaxAmount.setText(maxAmount);
        }
    }

	/**
	 * Shows a modal message dialog rather than a transient toast; a non-empty type becomes its
	 * title, and each call creates a new dialog.
	 */
	@Override
    public void showToast(String message, String type) {
		TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);

        if (!TextUtils.isEmpty(type)) {
            mDialog.setTitleVisibility(true);
            mDialog.setTitleText(type);
        }

        mDialog.setContentText(message);
		mDialog.setConfirmColor(_mActivity.getResources().getColor(R.color.trade_blue));
		mDialog.show();
	}

	/**
	 * Falls back to the framework's current activity when the fragment has no activity reference.
	 */
	@Override
	public Activity getViewContext() {
		return _mActivity == null ? JalvirexInitializer.getInstance().getCurActivity() : _mActivity;
	}

	/**
	 * Keeps the fuzzy popup in step with the code field: results arriving after the field was
	 * emptied are dropped and the popup hidden; a null or empty list also hides it; otherwise the
	 * list is loaded and the popup shown under the code field unless it is already showing.
	 */
	@Override
    public void showStockList(List<StockFuzzyBean> stockFuzzyBeanList) {
        if (getStockCode().length() == 0) {
			mFuzzyQueryPopWindow.dismiss();
			return;
        }

        if (stockFuzzyBeanList == null) {
            stockFuzzyBeanList = new ArrayList<>();
        }
		mFuzzyQueryPopWindow.setDataList(stockFuzzyBeanList);

        if (stockFuzzyBeanList.size() <= 0) {
			mFuzzyQueryPopWindow.dismiss();
		} else if (!mFuzzyQueryPopWindow.isShowing()) {
			mFuzzyQueryPopWindow.showPopwindow(mEdtStockCode);
        }
	}

	@Override
    public void showError(String error) {
		showToast(error, null);
	}

	@Override
    public void setStockName(String stockName) {
		mTvStockName.setText(stockName);
	}

	/**
	 * Sets the previous close before the rows, then asks the depth view to redraw with both.
	 */
	@Override
    public void showWudangInfo(List<WudangView.WudangData> dataList, double yesterdayClose) {
		if (mWudang != null) {
			mWudang.setContrastData(yesterdayClose);
            mWudang.setDataList(dataList);
            mWudang.notifyDateSetChanged();
        }
    }

	@Override
	public void clearWudang() {
        if (mWudang != null) {
			mWudang.release();
        }
	}

    @Override
    public void setStockUnitName(String stockUnitName) {
		mTvStockUnit.setText(stockUnitName);
    }

	@Override
	public void setUpLimit(String upLimitPrice) {
		mTvPriceUp.setText(upLimitPrice);
	}

	@Override
	public void setDownLimit(String downLimitPrice) {
		mTvPriceDown.setText(downLimitPrice);
	}

	@Override
	public void setNowPrice(String nowPrice) {
		mTvPriceNow.setText(nowPrice);
    }

	/**
	 * Asks the service for a new max amount only when both code and price are present.
	 */
	@Override
	public void onUpdateMaxAmount() {
        if (!TextUtils.isEmpty(getStockCode()) && !TextUtils.isEmpty(getEntrustPrice())) {
			mHelper.getEntrustService().updateMaxAmount();
        }
    }

	/**
	 * Resets everything tied to the current stock: chart data, entrust type, name, depth, price,
	 * amount, max, limits, icon and submit label. Because the type and its text are cleared first,
	 * onGetMarketLimitInfo applies the first type again as default. The stored sell account is
	 * reset last.
	 */
	@Override
    public void clearEntrustView() {
		if (mTimeSharingPlanView != null) {
			TradeView.getITradeViewAction().clearData(mTimeSharingPlanView);
        }

        mCurMarketLimit = null;
		mTvMarketOrderType.setText(null);
		setStockName(null);
		clearWudang();
        setEntrustPrice(null);
        setEntrustAmount(null);
        setMaxAmount(null);
        setUpLimit(null);
        setStockIcon(-1, null);
        setDownLimit(null);
        setNowPrice(null);
		setTotalBalance(null);
		onGetMarketLimitInfo(mHelper.getEntrustService().getMarketOrderType());
		mEdtStockCode.setTag(mTagStockAccount, "");
    }

    /**
     * Applies the first type only when no type text is showing and the list is non-empty, so a
     * type already on screen survives repeated calls; the service is then told that type's code
     * and name.
     */
    @Override
    public void onGetMarketLimitInfo(List<EntrustType> marketEntrustType) {
		if (TextUtils.isEmpty(mTvMarketOrderType.getText().toString()) &&
                marketEntrustType != null && marketEntrustType.size() > 0) {
            //设置默认绝对委托
            setCurMarketLimit(marketEntrustType.get(0));
			mHelper.getEntrustService().onChangeEntrustBs(marketEntrustType.get(0).getEntrustBs(), marketEntrustType.get(0).getEntrustTypeName());
        }
    }

	/**
	 * Codes "0" and "1" are accepted at any time; any other code needs a stock code first,
	 * otherwise a prompt appears and nothing changes. Otherwise it updates both type texts, clears
	 * the buy page's max amount, chooses the plain or protect price hint and caps price input at
	 * 12 characters.
	 */
	private void setCurMarketLimit(EntrustType marketLimit) {
		if (!"0".equals(marketLimit.getEntrustBs()) && !"1".equals(marketLimit.getEntrustBs())) {
            if (TextUtils.isEmpty(getStockCode())) {
				showToast("请输入股票代码", null);
                return;
            }
        }

        String c = "";
        if (mCurMarketLimit != null) {
			c = mCurMarketLimit.getEntrustBs();
        }
        String t = marketLimit.getEntrustBs();

		mCurMarketLimit = marketLimit;
		mTvMarketOrderType.setText(marketLimit.getRemarks());
		mTvEntrustType.setText(marketLimit.getPickerViewText());
		if (mPageType == 0) {
            //委托类型切换，重置最大可买
            setMaxAmount(null);
        }

        if ("0".equals(marketLimit.getEntrustBs()) || "1".equals(marketLimit.getEntrustBs())) {
			mEdtPrice.setHint(_mActivity.getResources().getString(R.string.tn_kc_buy_or_sell_price));
		} else {
			mEdtPrice.setHint(_mActivity.getResources().getString(R.string.tn_kc_buy_or_sell_protect_price));
        }
		// Replaces any input filters already on the price field with the 12-character cap.
		mEdtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});


        // The price is cleared only when moving between codes 0–1 and codes above 1: from "0" to
        // "3" it is cleared, from "2" to "4" or "0" to "1" it is kept. With no previous type, or
        // when a code does not parse as an integer, the price is kept.
        if (!TextUtils.isEmpty(c) && !TextUtils.isEmpty(t)) {
            try {
                int cInt = Integer.parseInt(c);
                int tInt = Integer.parseInt(t);

                if ((cInt > 1 && tInt > 1) || (cInt <= 1 && tInt <= 1)) {
                    return;
				}

				syncPriceLegal();
				setEntrustPrice("");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
	}

    @Override
	public String getEntrustTypeName() {
		return mCurMarketLimit == null ? "" : mCurMarketLimit.getEntrustTypeName();
	}

	@Override
    public boolean showOrderDialog(EntrustConfirmDialog.EntrustConfirmData confirmData) {
		return false;
	}

    @Override
	public void showLoading(String msg) {
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(_mActivity);
        }
		mLoadingDialog.show(msg);
	}

    @Override
	public void closeLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
        }
	}

	/**
	 * Only the first account of a non-empty list goes to the service; a null or empty list is
	 * ignored.
	 */
	@Override
    public void onGetStockAccount(List<StockAccountInfo> stockAccountInfoList) {
        if (stockAccountInfoList != null && stockAccountInfoList.size() > 0) {
			StockAccountInfo stockAccountInfo = stockAccountInfoList.get(0);
			mHelper.getEntrustService().updateStockAccount(stockAccountInfo);
        }
    }

	/**
	 * Shows the board label for exchange types "0" to "3", two spaces, then the account number;
	 * any other or null type leaves the label empty, so type "9" with account "A1" shows "  A1". A
	 * null account info leaves the text unchanged.
	 */
	@Override
    public void setStockAccount(StockAccountInfo stockAccountInfo) {
        if (stockAccountInfo != null) {
            String exchangeType = "";
            String exchangeTypeStr = stockAccountInfo.getExchange_type();

            if (exchangeTypeStr != null) {
                switch (exchangeTypeStr) {
                    case "0":
                        exchangeType = "深A";
                        break;

                    case "1":
                        exchangeType = "深B";
                        break;

                    case "2":
                        exchangeType = "沪A";
                        break;

                    case "3":
                        exchangeType = "沪B";
                        break;

					default:
                        break;
                }
            }

			mTvStockAccount.setText(String.format("%s  %s", exchangeType, stockAccountInfo.getStock_account()));
		}
	}

    @Override
	public void showCDRDialog(int initialsAllows) {
		super.showCDRDialog(initialsAllows);
	}

    /**
     * Chooses the badge from the stock type: 8 or 9 gives CDR, 10 or 11 the innovation badge, 15,
     * 16 or board type "K" the science board badge with its own text color. Anything else, such as
     * the -1 from clearEntrustView, hides and empties the badge.
     */
    @Override
	public void setStockIcon(int stockType, String boardType) {
		if (8 == stockType || 9 == stockType) {
			mTvStockIcon.setVisibility(View.VISIBLE);
			mTvStockIcon.setText("CDR");
			mTvStockIcon.setBackgroundResource(R.drawable.tn_shape_stock_icon_cdr);

        } else if (10 == stockType || 11 == stockType) {
			mTvStockIcon.setVisibility(View.VISIBLE);
			mTvStockIcon.setText("创新");
			mTvStockIcon.setBackgroundResource(R.drawable.tn_shape_stock_icon_innovate);

		} else if (15 == stockType || 16 == stockType || ("K".equals(boardType))) {
            mTvStockIcon.setVisibility(View.VISIBLE);
			mTvStockIcon.setText("科创");
			mTvStockIcon.setTextColor(getResources().getColor(R.color.tn_kc_label_color));
			mTvStockIcon.setBackgroundResource(R.drawable.tn_shape_stock_icon_kc);

        } else {
			mTvStockIcon.setVisibility(View.GONE);
			mTvStockIcon.setText("");
        }
    }

    /**
     * Non-cancelable notice that the stock is not a science board stock; both buttons forward to
     * the caller's listener when one is given.
     */
    @Override
    public void showLinkKCDialog(TradeBaseDialog.OnClickListener onClickListener) {
        String linkKC = "非科创板标的，请在普通交易模块进行买卖委托";

        TradeMessageDialog messageDialog = new TradeMessageDialog(_mActivity);
        messageDialog.setContentText(linkKC);
        messageDialog.setContentColor(_mActivity.getResources().getColor(R.color.trade_black));
		messageDialog.setCancelable(false);
		messageDialog.setCanceledOnTouchOutside(false);
		messageDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {
                if (onClickListener != null) {
                    onClickListener.onClickCancel(dialog);
                }
            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                if (onClickListener != null) {
                    onClickListener.onClickConfirm(dialog);
                }
            }
        });
		messageDialog.show();
    }

    @Override
	public String getCurrentPageType() {
		return "normal";
	}

	/**
	 * Returns the tag stored by setSellStockAccount: null if it was never set, empty after
	 * clearEntrustView.
	 */
	@Override
    public String getStockAccountFromPosition() {
		return (String) mEdtStockCode.getTag(mTagStockAccount);
	}

    /**
     * Unbinds the views, detaches the helper and destroys the chart, then closes the page visit
     * statistic.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
		if (mHelper != null) {
			mHelper.detach();
        }
		if (mTimeSharingPlanView != null) {
			TradeView.getITradeViewAction().destroyView(mTimeSharingPlanView);
        }

		//统计页面结束时间
		TradeStatisticAgent.getmStatisticEvent().visitPageFinish();
	}

	/**
	 * Opens the account picker only when the service reports that switching is supported and the
	 * picker exists, preselecting the current account when it appears in the freshly fetched list.
	 */
	@OnClick(R2.id.tv_stock_account)
	public void onMTvStockAccountClicked() {
		if (mHelper.getEntrustService().checkSupportStockAccountState()) {
			mPickerStockAccountList = mHelper.getEntrustService().getStockAccountList();

			if (mStockAccountPicker != null) {
				mStockAccountPicker.setPicker(mPickerStockAccountList);

				if (mCurStockAccount != null) {
					int position = mPickerStockAccountList.indexOf(mCurStockAccount);

					if (position >= 0) {
						mStockAccountPicker.setSelectOptions(position);
					}
				}
				mStockAccountPicker.show();
			}
		}
	}

	@OnClick(R2.id.tv_price_reduce)
	public void onMTvPriceReduceClicked() {
		mHelper.getEntrustService().reduceEntrustPrice();
	}

	@OnClick(R2.id.tv_price_add)
	public void onMTvPriceAddClicked() {
		mHelper.getEntrustService().addEntrustPrice();
	}

	/**
	 * Reloads the entrust types before showing the picker, since the select callback indexes
	 * mMarketOrderType; a null or empty list shows nothing. The current type is preselected when
	 * found.
	 */
	@OnClick(R2.id.view_market_order)
	public void onMViewMarketOrderClicked() {
		mMarketOrderType = mHelper.getEntrustService().getMarketOrderType();
		if (mMarketOrderType != null && mMarketOrderType.size() > 0) {
			mEntrustTypePicker.setPicker(mMarketOrderType);

			if (mCurMarketLimit != null) {
				int position = mMarketOrderType.indexOf(mCurMarketLimit);

				if (position >= 0) {
					mEntrustTypePicker.setSelectOptions(position);
				}
			}
			mEntrustTypePicker.show();
		}
	}

	/**
	 * Same as the market order tap, but first requires a stock code and prompts when it is empty.
	 */
	@OnClick(R2.id.iv_select_entrust_type)
	public void onSelectEntrustClicked() {
		if (TextUtils.isEmpty(getStockCode())) {
			showToast("请输入股票代码", null);
		} else {
			mMarketOrderType = mHelper.getEntrustService().getMarketOrderType();
			if (mMarketOrderType != null && mMarketOrderType.size() > 0) {
				mEntrustTypePicker.setPicker(mMarketOrderType);

				if (mCurMarketLimit != null) {
					int position = mMarketOrderType.indexOf(mCurMarketLimit);

					if (position >= 0) {
						mEntrustTypePicker.setSelectOptions(position);
					}
				}
				mEntrustTypePicker.show();
			}
		}
	}

	@OnClick(R2.id.tv_amount_reduce)
	public void onMTvAmountReduceClicked() {
		mHelper.getEntrustService().reduceEntrustAmount();
	}

	@OnClick(R2.id.tv_amount_add)
	public void onMTvAmountAddClicked() {
		mHelper.getEntrustService().addEntrustAmount();
	}

	/**
	 * The position shortcuts pass 1, 2, 3 and 4 for all, half, one-third and one-fourth; keyboard
	 * keys -14 to -11 reuse these methods.
	 */
	@OnClick(R2.id.tv_position_all)
	public void onMTvPositionAllClicked() {
		mHelper.getEntrustService().setPosition(1);
	}

	@OnClick(R2.id.tv_position_half)
	public void onMTvPositionHalfClicked() {
		mHelper.getEntrustService().setPosition(2);
	}

	@OnClick(R2.id.tv_position_one_third)
	public void onMTvPositionOneThirdClicked() {
		mHelper.getEntrustService().setPosition(3);
	}

	@OnClick(R2.id.tv_position_one_fourth)
	public void onMTvPositionOneFourthClicked() {
		mHelper.getEntrustService().setPosition(4);
	}

	/**
	 * Fills the shown limit-up price and reports it as event cell 10.
	 */
	@OnClick(R2.id.tv_price_up)
	public void onMTvPriceUpClicked() {
		setEntrustPrice(mTvPriceUp.getText().toString());
		priceInputEvent(10);
	}

	/**
	 * Fills the shown limit-down price and reports it as event cell 11.
	 */
	@OnClick(R2.id.tv_price_down)
	public void onMTvPriceDownClicked() {
		setEntrustPrice(mTvPriceDown.getText().toString());
		priceInputEvent(11);
	}

	/**
	 * Current-price fill reports its own event instead of going through priceInputEvent, with the
	 * same id on both page types.
	 */
	@OnClick(R2.id.tv_price_now)
	public void onMTvPriceNowClicked() {
		setEntrustPrice(mTvPriceNow.getText().toString());
		TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100774", "hldjnew.cfb.0.104", "i_group_name", "价格带入|现价");
	}

	/**
	 * Same submit path as the keyboard confirm key, but immediate and without the attachment
	 * check.
	 */
	@OnClick(R2.id.tv_submit)
	public void onMBtnSubmitClicked() {
		closeKeyboard();
		mHelper.getEntrustService().submit();
	}

}
