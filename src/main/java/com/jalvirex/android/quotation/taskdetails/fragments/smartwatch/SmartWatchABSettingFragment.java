/*
 * Shows one stock's live quote and lets the user configure one alert task of eleven kinds,
 * numbered 0 to 10 by viewType, covering buy-side and sell-side conditions. Arguments fill the
 * stock identity and an optional existing task; initObject builds the presenter and copies that
 * identity into it, and setListeners and initViews both dereference mPresenter, so initObject must
 * run before them. initViews inflates only the ViewStub for the active viewType, and initData asks
 * the presenter for quote data. The presenter calls back through the view contract:
 * showQuotationData fills price and ratio, selectEffectiveTime and checkIsCanCreate decide whether
 * the create button is enabled, and getViewByID hands it inputs and error labels by resource id.
 * Stock-change widget messages replace the identity and fetch quote data again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.event.SmartWatchSearchEvent;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.utils.KeyboardChangeListener;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 智能盯盘 ab任务设置Fragment
 *
 */

public class SmartWatchABSettingFragment extends BaseTkHqFragment implements BackPressInterface,
                                                                             SmartWatchABSettingTaskContract.SettingView<SmartWatchABSettingTaskContract.SettingPresenter> {

    /**
     * Stock identity taken from the arguments and later replaced by onSearchEvent when the user
     * picks another stock; mStockType is kept as text because the presenter and StockTypeUtils
     * take it in that form.
     */
    private String      mStockName;
    private String      mStockCode;
    private String      mStockMarket;
    private String      mStockType;
    /**
     * Numeric form of mStockType from StockTypeUtils.type2int; it is passed to NumberUtils.format
     * so prices are shown with the decimals of this stock type, and it is recomputed whenever
     * mStockType changes.
     */
    private int         mStockTypeInt;

    /**
     * Widgets shared by every task kind, looked up once in findViews, so they exist whatever
     * viewType is.
     */
    private TextView mChangeStockTv;
    private TextView mStockNameTv;
    private TextView mStockCodeTv;
    private ImageView mBannerImg;
    private TextView mStockNowPriceTv;
    private TextView mStockNowRatioTv;
    private TextView mEffectiveTv;
    private TextView mEffectiveErrorTv;
    private CheckBox mCheckBox;
    private TextView mCreateView;
    /**
     * Each ViewStub field also marks whether its layout has been inflated: it stays null until the
     * matching inflate method runs. The inputs and labels listed after each stub stay null unless
     * that layout was inflated, which is why later code null-checks them or catches the exception.
     */
    private ViewStub mBuyPriceLl;
    private EditText mBuyPriceEdit;
    private TextView mBuyPriceEditErrorTv;
    private ViewStub mBuyRatioLl;
    private TextView mBuyRatioTypeTv;
    private TextView mBuyRatioTypeTitleTv;
    private EditText mBuyRatioEdit;
    private TextView mBuyRatioEditUnitTv;
    private TextView mBuyRatioEditErrorTv;
    private ViewStub mBuyReboundLl;
    private EditText mBuyReboundPriceEdit;
    private TextView mBuyReboundPriceEditErrorTv;
    private EditText mBuyReboundRatioEdit;
    private TextView mBuyReboundRatioEditErrorTv;
    private ViewStub mBuyBuyPriceOneLl;
    private EditText mBuyBuyPriceOneEdit;
    private TextView mBuyBuyPriceOneEditErrorTv;
    private ViewStub mBuySellPriceOneLl;
    private EditText mBuySellPriceOneEdit;
    private TextView mBuySellPriceOneEditErrorTv;
    private ViewStub mSellPriceLl;
    private EditText mSellPriceEdit;
    private TextView mSellPriceEditErrorTv;
    private ViewStub mSellRatioLl;
    private TextView mSellRatioTypeTv;
    private TextView mSellRatioTypeTitleTv;
    private EditText mSellRatioEdit;
    private TextView mSellRatioEditUnitTv;
    private TextView mSellRatioEditErrorTv;
    private ViewStub mSellStopLossLl;
    private TextView mSellStopLossTypeTv;
    private View     mSellStopLossBasePriceLL;
    private EditText mSellStopLossBasePriceEdit;
    private TextView mSellStopLossBasePriceEditUnit;
    private TextView mSellStopLossBasePriceEditErrorTv;
    private EditText mSellStopLossProfitEdit;
    private TextView mSellStopLossProfitEditUnit;
    private TextView mSellStopLossProfitEditErrorTv;
    private EditText mSellStopLossLossEdit;
    private TextView mSellStopLossLossEditUnit;
    private TextView mSellStopLossLossEditErrorTv;
    private ViewStub mSellFallBackLl;
    private EditText mSellFallBackPriceEdit;
    private TextView mSellFallBackPriceEditErrorTv;
    private EditText mSellFallBackRatioEdit;
    private TextView mSellFallBackRatioEditErrorTv;
    private ViewStub mSellBuyPriceOneLl;
    private EditText mSellBuyPriceOneEdit;
    private TextView mSellBuyPriceOneEditErrorTv;
    private ViewStub mSellSellPriceOneLl;
    private EditText mSellSellPriceOneEdit;
    private TextView mSellSellPriceOneEditErrorTv;

    /**
     * Extra clickable area registered with the presenter in setListeners; what the click does is
     * handled there.
     */
    private View infoLayout;

    /**
     * Selects which of the eleven layouts is inflated and which inputs the keyboard listener and
     * the create check look at; it is read from the "viewType" int argument and defaults to 0.
     */
    private int viewType;

    /**
     * Loading dialog created on first use and reused by later show and hide calls.
     */
    private Dialog                                    dialog;

    /**
     * Makes sure default price inputs are seeded from the first quote only once per stock;
     * onSearchEvent sets it back to false so a newly chosen stock is seeded again.
     */
    private boolean isShowedInfo = false;

    /**
     * Text for the host activity's right action-bar button, from the "rightTitle" argument.
     */
    private String                                    actionBarTightTitle;
    /**
     * Created once in initObject and kept for the fragment's lifetime; all user actions and data
     * loading go through it.
     */
    private SmartWatchABSettingTaskContract.SettingPresenter mPresenter;

    /**
     * Existing task passed in as the "bringInInfoBean" parcelable; when present, initViews
     * pre-fills the inputs from it and showQuotationData skips seeding defaults.
     */
    private SmartWatchListItemBean bringInInfoBean;

    /**
     * Packs the six strings into a Bundle under fixed keys; the setArguments override below reads
     * the same keys back, so any key renamed here must also change there.
     */
    public static SmartWatchABSettingFragment newInstance(String name, String code, String market,
                                                          String type, String serverType,String rightTitle) {
        Bundle       args     = new Bundle();
        args.putString("stockName", name);
        args.putString("stockCode", code);
        args.putString("stockMarket", market);
        args.putString("stockType", type);
        args.putString("type", serverType);
        args.putString("rightTitle", rightTitle);
        SmartWatchABSettingFragment fragment = new SmartWatchABSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overridden so the fields are filled as soon as arguments are attached, before any lifecycle
     * step reads them; a null Bundle leaves every field at its default.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            this.mStockName = args.getString("stockName");
            this.mStockCode = args.getString("stockCode");
            this.mStockMarket = args.getString("stockMarket");
            // The stock type may have been stored either as a String or as an int.
            // Bundle.getString returns null for a non-String value, so the code then reads it as
            // an int (default 0) and turns it into decimal text, e.g. an int 3 becomes "3".
            if (args.containsKey("stockType")) {
                this.mStockType = null == args.getString("stockType") ? "" + args.getInt("stockType", 0) :
                        args.getString("stockType");
            }
            this.actionBarTightTitle = args.getString("rightTitle");
            mStockTypeInt = StockTypeUtils.type2int(mStockType);
            this.viewType = args.getInt("viewType",0);
            this.bringInInfoBean = args.getParcelable("bringInInfoBean");
        }
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_smartwatch_ab_setting_layout;
    }

    /**
     * The null guard means repeated calls keep the same presenter and the state already pushed
     * into it.
     */
    @Override
    public void initObject() {
        if (null == mPresenter) {
            mPresenter = new SmartWatchABSettingPresenter(this);
            mPresenter.setStockType(this.mStockType);
            mPresenter.setStockCode(this.mStockCode);
            mPresenter.setStockMarket(this.mStockMarket);
            mPresenter.setStockName(this.mStockName);
            // The presenter's server type is set from viewType, so the presenter and this view
            // agree on which task kind is being edited.
            mPresenter.setServerType(viewType);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the views present in every layout are found here; the inputs of each task kind exist
     * only after their ViewStub is inflated, so they are looked up in the inflate methods instead.
     */
    @Override
    protected void findViews() {
        mChangeStockTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockChange_tv);
        mStockNameTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockName_tv);
        mStockCodeTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockCode_tv);
        mBannerImg = (ImageView) findViewById(R.id.fg_hq_smartWatch_entrance_banner_img);
        mStockNowPriceTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockPriceValue_tv);
        mStockNowRatioTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockRatioValue_tv);
        mEffectiveTv = (TextView) findViewById(R.id.fg_hq_smartWatch_ab_setting_effectiveTime);
        mEffectiveErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_setting_effectiveTime_errorTv);
        mCheckBox = (CheckBox) findViewById(R.id.fg_hq_smartWatch_ab_setting_checkBox);
        mCreateView = (TextView) findViewById(R.id.fg_hq_smartWatch_ab_setting_create_tv);
        infoLayout = findViewById(R.id.fg_hq_smartWatch_ab_setting_info_layout);
    }

    /**
     * The clickable text views and infoLayout are registered with code 1 and the checkbox with
     * code 2; the presenter decides what each code means.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void setListeners() {
        mPresenter.registerListener(1,mChangeStockTv);
        mPresenter.registerListener(1,mStockNameTv);
        mPresenter.registerListener(1,mCreateView);
        mPresenter.registerListener(1,mEffectiveTv);
        mPresenter.registerListener(1,infoLayout);
        mPresenter.registerListener(2,mCheckBox);
        // Only when hosted by OthersListShowInfoActivity does the right action-bar button get
        // wired; it opens a new OthersListShowInfoActivity that hosts SmartWatchMyselfFragment,
        // titled "我的盯盘", with no right button of its own.
        if (getContext() instanceof OthersListShowInfoActivity) {
            ((OthersListShowInfoActivity) getContext()).setRightButtonClick(actionBarTightTitle, v -> {
                Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("isShowTitle", true)
                        .putExtra("isNeedRefresh", false)
                        .putExtra("title", "我的盯盘")
                        .putExtra("fragmentPath", SmartWatchMyselfFragment.class.getName())
                        .putExtra("actionBarTightTitle", "");
                getContext().startActivity(intent);
            });
        }
        // On every keyboard show or hide, the inputs of the active layout are passed to
        // SmartABSettingHelper.checkInputSize with a decimal length: price inputs use the stock
        // type's decimal length, ratio inputs use 2. Inputs of other layouts are null here and are
        // never touched.
        new KeyboardChangeListener(getActivity()).setKeyBoardListener((isShow, keyboardHeight) -> {
            Log.d("zk", "isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
            switch(viewType){
                case 0:
                    SmartABSettingHelper.checkInputSize(mBuyPriceEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    break;
                case 1:
                    SmartABSettingHelper.checkInputSize(mBuyRatioEdit,2,isShow);
                    break;
                case 2:
                    SmartABSettingHelper.checkInputSize(mBuyReboundPriceEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    SmartABSettingHelper.checkInputSize(mBuyReboundRatioEdit,2,isShow);
                    break;
                case 3:
                    SmartABSettingHelper.checkInputSize(mBuyBuyPriceOneEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    break;
                case 4:
                    SmartABSettingHelper.checkInputSize(mBuySellPriceOneEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    break;
                case 5:
                    SmartABSettingHelper.checkInputSize(mSellPriceEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    break;
                case 6:
                    SmartABSettingHelper.checkInputSize(mSellRatioEdit,2,isShow);
                    break;
                // The stop-loss layout has three inputs, and all of them get the price decimal
                // length even when they are in percent mode.
                case 7:
                    SmartABSettingHelper.checkInputSize(mSellStopLossBasePriceEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    SmartABSettingHelper.checkInputSize(mSellStopLossProfitEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    SmartABSettingHelper.checkInputSize(mSellStopLossLossEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    break;
                case 8:
                    SmartABSettingHelper.checkInputSize(mSellFallBackPriceEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    SmartABSettingHelper.checkInputSize(mSellFallBackRatioEdit,2,isShow);
                    break;
                case 9:
                    SmartABSettingHelper.checkInputSize(mSellBuyPriceOneEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    break;
                case 10:
                    SmartABSettingHelper.checkInputSize(mSellSellPriceOneEdit,StockTypeUtils.getDecimalLength(mStockType),isShow);
                    break;
            }
        });
    }

    /**
     * Only starts the load; the result comes back through showQuotationData.
     */
    @Override
    protected void initData() {
        mPresenter.getStockData();
    }

    /**
     * A viewType outside 0 to 10 inflates nothing, and the later steps then find only null inputs.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void initViews() {
        mStockNameTv.setText(mStockName);
        mStockCodeTv.setText(mStockCode);
        switch(viewType){
            case 0:
                inflateBuyPriceLayout();
                break;
            case 1:
                inflateBuyRatioLayout();
                break;
            case 2:
                inflateBuyReboundLayout();
                break;
            case 3:
                inflateBuyBuyPriceOneLayout();
                break;
            case 4:
                inflateBuySellPriceOneLayout();
                break;
            case 5:
                inflateSellPriceLayout();
                break;
            case 6:
                inflateSellRatioLayout();
                break;
            case 7:
                inflateSellStopLossLayout();
                break;
            case 8:
                inflateSellFallBackLayout();
                break;
            case 9:
                inflateSellBuyPriceOneLayout();
                break;
            case 10:
                inflateSellSellPriceOneLayout();
                break;
        }
        // When editing an existing task, its end time is pushed to the presenter and shown;
        // selectEffectiveTime also reruns checkIsCanCreate.
        if(bringInInfoBean != null){
            mPresenter.setEffectiveTime(bringInInfoBean.getEffect_end());
            selectEffectiveTime(bringInInfoBean.getEffect_end());
            // The catch covers a null strategy, since a switch on a null String throws
            // NullPointerException; it also covers a malformed warning value and inputs missing
            // because a different layout was inflated. In each case pre-filling stops and the
            // error is only printed.
            try {
                switch (bringInInfoBean.getStrategy()) {
                    // Strategies "1", "2", "4" and "5" set nothing beyond the effective time
                    // above.
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        // Strategy "3" writes the warning value into whichever of the buy or sell
                        // price inputs was inflated.
                        if (mSellPriceEdit != null) {
                            mSellPriceEdit.setText(bringInInfoBean.getWarnValue());
                        }
                        if (mBuyPriceEdit != null) {
                            mBuyPriceEdit.setText(bringInInfoBean.getWarnValue());
                        }
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                    // Strategies "6" to "11" map in order to ratio tip types 1010 to 1015 and to
                    // entries 0 to 5 of the ratio option list; even-numbered ones count as up
                    // (prefix "+"), odd-numbered ones as down (prefix "-"). For example "7" with
                    // warning value "5" gives tip 1011, option 1 and input text "-5".
                    case "6":
                        mPresenter.setRatioTipType(1010);
                        resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(0), true,
                                "+" + bringInInfoBean.getWarnValue());

                        break;
                    case "7":
                        mPresenter.setRatioTipType(1011);
                        resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(1), false,
                                "-" + bringInInfoBean.getWarnValue());
                        break;
                    case "8":
                        mPresenter.setRatioTipType(1012);
                        resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(2), true,
                                "+" + bringInInfoBean.getWarnValue());
                        break;
                    case "9":
                        mPresenter.setRatioTipType(1013);
                        resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(3), false,
                                "-" + bringInInfoBean.getWarnValue());
                        break;
                    case "10":
                        mPresenter.setRatioTipType(1014);
                        resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(4), true,
                                "+" + bringInInfoBean.getWarnValue());
                        break;
                    case "11":
                        mPresenter.setRatioTipType(1015);
                        resetRatioViewLayout(SmartABSettingHelper.getRatioSelectDialogValue().get(5), false,
                                "-" + bringInInfoBean.getWarnValue());
                        break;
                    // Strategies "12" and "13" use stop-loss option 0 in price mode, which hides
                    // the base-price row. Because resetProfitLossViewLayout is called with
                    // hadChangeSelect true, it first clears all three inputs, so the warning value
                    // must be written after that call to survive.
                    case "12":
                        mPresenter.setLossProfitTipType(1020);
                        resetProfitLossViewLayout(SmartABSettingHelper.getStopLossSelectDialogValue().get(0), true, true);
                        mSellStopLossBasePriceLL.setVisibility(View.GONE);
                        if (mSellStopLossProfitEdit != null) {
                            mSellStopLossProfitEdit.setText(bringInInfoBean.getWarnValue());
                        }
                        break;
                    case "13":
                        mPresenter.setLossProfitTipType(1020);
                        resetProfitLossViewLayout(SmartABSettingHelper.getStopLossSelectDialogValue().get(0), true, true);
                        mSellStopLossBasePriceLL.setVisibility(View.GONE);
                        if (mSellStopLossLossEdit != null) {
                            mSellStopLossLossEdit.setText(bringInInfoBean.getWarnValue());
                        }
                        // The end time is applied again after the loss input is filled, so
                        // checkIsCanCreate runs once more with that input no longer empty.
                        selectEffectiveTime(bringInInfoBean.getEffect_end());
                        break;
                    // Strategies "14" and "15" use stop-loss option 1 in percent mode, with the
                    // base-price row visible. The warning value holds "base-ratio", e.g. "10.5-3"
                    // gives base "10.5" and profit "+3". A value without "-" makes values[1]
                    // throw, and the catch ends the pre-fill.
                    case "14":
                        mPresenter.setLossProfitTipType(1021);
                        resetProfitLossViewLayout(SmartABSettingHelper.getStopLossSelectDialogValue().get(1), false, true);
                        mSellStopLossBasePriceLL.setVisibility(View.VISIBLE);
                        String[] values = bringInInfoBean.getWarnValue().split("-");
                        if (mSellStopLossBasePriceEdit != null) {
                            mSellStopLossBasePriceEdit.setText(values[0]);
                        }
                        if (mSellStopLossProfitEdit != null) {
                            mSellStopLossProfitEdit.setText("+" + values[1]);
                        }
                        break;
                    case "15":
                        mPresenter.setLossProfitTipType(1021);
                        resetProfitLossViewLayout(SmartABSettingHelper.getStopLossSelectDialogValue().get(1), false, true);
                        mSellStopLossBasePriceLL.setVisibility(View.VISIBLE);
                        String[] lossValues = bringInInfoBean.getWarnValue().split("-");
                        if (mSellStopLossBasePriceEdit != null) {
                            mSellStopLossBasePriceEdit.setText(lossValues[0]);
                        }
                        if (mSellStopLossLossEdit != null) {
                            mSellStopLossLossEdit.setText("-" + lossValues[1]);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Quote refreshes follow fragment visibility: resume forwards to the presenter's onResume and
     * pause to its onStop. The null checks cover calls that arrive before initObject.
     */
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    /**
     * The ratio comes in as a fraction and is multiplied by 100 for display, e.g. 0.0123 becomes
     * "+1.23%" in the up colour. The sign decides the colour of both price and ratio: zero uses
     * the neutral colour, and negatives get no "+" prefix.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showQuotationData(String name, double nowPrice, double ratio,double yesterdayClose) {
        // The name is taken from the quote only when the arguments did not provide one.
        if(VerifyUtils.isEmptyStr(mStockName)){
            mStockName = name;
            mStockNameTv.setText(this.mStockName);
        }
        mStockNowPriceTv.setText(NumberUtils.format(nowPrice,mStockTypeInt));
        double ratioF = ratio * 100;
        if (ratioF > 0) {
            mStockNowRatioTv.setText("+" + NumberUtils.format(ratioF, 2,true) + "%");
            mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
            mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
        } else if (ratioF == 0) {
            mStockNowRatioTv.setText(NumberUtils.format(ratioF, 2,true) + "%");
            mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
            mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
        } else {
            mStockNowRatioTv.setText(NumberUtils.format(ratioF, 2,true) + "%");
            mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
            mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        }
        //设置初始的ab的显示
        if(bringInInfoBean == null && !isShowedInfo){
            isShowedInfo = true;
            if (mBuyPriceEdit != null) {
                mBuyPriceEdit.setText(NumberUtils.format(nowPrice, mStockTypeInt));
            }
            if (mSellPriceEdit != null) {
                mSellPriceEdit.setText(NumberUtils.format(nowPrice, mStockTypeInt));
            }
            mPresenter.ratioPopConfirm(null,null);
        }
    }

    @Override
    public SmartWatchABSettingTaskContract.SettingPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(SmartWatchABSettingTaskContract.SettingPresenter presenter) {

    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    /**
     * Creates the dialog on first use, then shows it only if it is not already showing, so
     * repeated calls never show it twice.
     */
    @Override
    public void showLoadingDialog() {
        if (null == this.dialog) {
            this.dialog = DialogUtils.showPlateLoadingDialog(null, getContext());
        }
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    @Override
    public void hideLoadingDialog() {
        if (null != this.dialog && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Lets the presenter tell whether it is editing an existing task.
     */
    @Override
    public SmartWatchListItemBean getBringInInfoBean() {
        return bringInInfoBean;
    }

    /**
     * Every inflate method follows this pattern. A non-null stub field means the layout is already
     * inflated, so the body runs at most once. The inner views are looked up only after inflate()
     * because they do not exist in the hierarchy before it. The price input is validated by
     * checkBuyPrice with an upper bound of Float.MAX_VALUE and a lower bound of 0, and reports
     * through its unit and error labels.
     */
    @Override
    public void inflateBuyPriceLayout() {
        if(mBuyPriceLl==null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_buy_price_banner);
            mBuyPriceLl = (ViewStub) findViewById(R.id.fg_hq_smartWatch_ab_setting_buy_price_ll);
            if(mBuyPriceLl!=null){
                mBuyPriceLl.inflate();
            }
            mBuyPriceEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_ab_buy_price_edit);
            mBuyPriceEditErrorTv = (TextView) findViewById(R.id.fg_hq_smartWatch_ab_buy_price_edit_errorTv);
            TextView mBuyPriceEditUnitTV = (TextView) findViewById(R.id.fg_hq_smartWatch_ab_buy_price_edit_unitTv);
            SmartABSettingHelper.checkBuyPrice(this,mBuyPriceEdit,Float.MAX_VALUE,0f,
                    mBuyPriceEditUnitTV,mBuyPriceEditErrorTv);
        }
    }

    /**
     * The up/down type label is registered for clicks with code 1, and checkBuyRatio takes the
     * input's current hint plus the presenter. resetRatioViewLayout later rebinds this input with
     * an explicit direction.
     */
    @Override
    public void inflateBuyRatioLayout() {
        if(mBuyRatioLl==null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_buy_ratio_banner);
            mBuyRatioLl = (ViewStub) findViewById(R.id.fg_hq_smartWatch_ab_setting_buy_ratio_ll);
            if(mBuyRatioLl!=null){
                mBuyRatioLl.inflate();
            }
            mBuyRatioTypeTv = (TextView) findViewById(R.id.fg_hq_smartWatch_ab_buy_ratio_upDownType_tv);
            mBuyRatioTypeTitleTv = (TextView) findViewById(R.id.fg_hq_smartWatch_ab_buy_ratio_editTitle_tv);
            mBuyRatioEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_ab_buy_ratio_edit);
            mBuyRatioEditErrorTv = (TextView) findViewById(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
            mBuyRatioEditUnitTv = findViewById(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_unitTv);
            mPresenter.registerListener(1,mBuyRatioTypeTv);
            SmartABSettingHelper.checkBuyRatio(this,mBuyRatioEdit,mBuyRatioEdit.getHint(),mPresenter,mStockNowRatioTv,
                    mBuyRatioEditUnitTv,mBuyRatioEditErrorTv);
        }
    }

    /**
     * The rebound layout has two inputs that must both be filled: a price, validated as a price,
     * and a strength, validated as a ratio against the live ratio label.
     */
    @Override
    public void inflateBuyReboundLayout() {
        if(mBuyReboundLl==null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_rebound_banner);
            mBuyReboundLl = (ViewStub) findViewById(R.id.fg_hq_smartWatch_ab_setting_buy_rebound_ll);
            if(mBuyReboundLl!=null){
                mBuyReboundLl.inflate();
            }
            mBuyReboundPriceEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit);
            mBuyReboundPriceEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit_errorTv);
            TextView mBuyReboundPriceEditUnitTV = findViewById(R.id.fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit_unitTv);
            mBuyReboundRatioEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_ab_buy_rebound_strength_edit);
            mBuyReboundRatioEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_buy_rebound_strength_edit_errorTv);
            TextView mBuyReboundRatioEditUnitTv = findViewById(R.id.fg_hq_smartWatch_ab_buy_rebound_strength_edit_unitTv);
            SmartABSettingHelper.checkBuyPrice(this,mBuyReboundPriceEdit,Float.MAX_VALUE,0f,
                    mBuyReboundPriceEditUnitTV,mBuyReboundPriceEditErrorTv);
            SmartABSettingHelper.checkBuyRatio(this,mBuyReboundRatioEdit,mBuyReboundRatioEdit.getHint(),mPresenter,mStockNowRatioTv,
                    mBuyReboundRatioEditUnitTv,mBuyReboundRatioEditErrorTv);
        }
    }

    /**
     * Same flow as the buy-price layout, for a single price input in a different stub.
     */
    @Override
    public void inflateBuyBuyPriceOneLayout() {
        if(mBuyBuyPriceOneLl==null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_buy_buyprice_one_banner);
            mBuyBuyPriceOneLl = (ViewStub) findViewById(R.id.fg_hq_smartWatch_ab_setting_buy_buyPriceOne_ll);
            if(mBuyBuyPriceOneLl!=null){
                mBuyBuyPriceOneLl.inflate();
            }
            mBuyBuyPriceOneEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_ab_buy_bPriceOne_edit);
            mBuyBuyPriceOneEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_buy_bPriceOne_edit_errorTv);
            TextView mBuyBuyPriceOneEditUnitTV = findViewById(R.id.fg_hq_smartWatch_ab_buy_bPriceOne_edit_unitTv);
            SmartABSettingHelper.checkBuyPrice(this,mBuyBuyPriceOneEdit,Float.MAX_VALUE,0f,
                    mBuyBuyPriceOneEditUnitTV,mBuyBuyPriceOneEditErrorTv);
        }
    }

    /**
     * Same flow as the buy-price layout, for a single price input in a different stub.
     */
    @Override
    public void inflateBuySellPriceOneLayout() {
        if(mBuySellPriceOneLl == null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_buy_sellprice_one_banner);
            mBuySellPriceOneLl = (ViewStub) findViewById(R.id.fg_hq_smartWatch_ab_setting_buy_sellPriceOne_ll);
            if(mBuySellPriceOneLl != null ){
                mBuySellPriceOneLl.inflate();
            }
            mBuySellPriceOneEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_ab_buy_sPriceOne_edit);
            mBuySellPriceOneEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_buy_sPriceOne_edit_errorTv);
            TextView mBuySellPriceOneEditUnitTV = findViewById(R.id.fg_hq_smartWatch_ab_buy_sPriceOne_edit_unitTv);
            SmartABSettingHelper.checkBuyPrice(this,mBuySellPriceOneEdit,Float.MAX_VALUE,0f,
                    mBuySellPriceOneEditUnitTV,mBuySellPriceOneEditErrorTv);
        }
    }

    /**
     * The sell price uses the same price validation and bounds as the buy price.
     */
    @Override
    public void inflateSellPriceLayout() {
        if(mSellPriceLl == null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_sell_price_banner);
            mSellPriceLl = findViewById(R.id.fg_hq_smartWatch_ab_setting_sell_price_ll);
            if(mSellPriceLl != null){
                mSellPriceLl.inflate();
            }
            mSellPriceEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_price_edit);
            mSellPriceEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_price_edit_errorTv);
            TextView mSellPriceEditUnitTV = findViewById(R.id.fg_hq_smartWatch_ab_sell_price_edit_unitTv);
            SmartABSettingHelper.checkBuyPrice(this,mSellPriceEdit,Float.MAX_VALUE,0f,mSellPriceEditUnitTV,mSellPriceEditErrorTv);
        }
    }

    /**
     * Mirror of the buy-ratio layout for the sell side; its type label also goes to the presenter
     * with code 1.
     */
    @Override
    public void inflateSellRatioLayout() {
        if(mSellRatioLl == null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_sell_ratio_banner);
            mSellRatioLl = findViewById(R.id.fg_hq_smartWatch_ab_setting_sell_ratio_ll);
            if(mSellRatioLl!=null){
                mSellRatioLl.inflate();
            }
            mSellRatioTypeTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_ratio_upDownType_tv);
            mSellRatioTypeTitleTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_ratio_editTitle_tv);
            mSellRatioEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_ratio_edit);
            mSellRatioEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
            mSellRatioEditUnitTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_unitTv);
            mPresenter.registerListener(1,mSellRatioTypeTv);
            SmartABSettingHelper.checkBuyRatio(this,mSellRatioEdit,mSellRatioEdit.getHint(),mPresenter,mStockNowRatioTv,
                    mSellRatioEditUnitTv,mSellRatioEditErrorTv);
        }
    }

    /**
     * All three stop-loss inputs start with price validation; when resetProfitLossViewLayout
     * switches to percent mode it rebinds the profit and loss inputs as ratios. The base-price row
     * is kept as a separate view so it can be hidden in price mode.
     */
    @Override
    public void inflateSellStopLossLayout() {
        if(mSellStopLossLl == null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_stoploss_banner);
            mSellStopLossLl = findViewById(R.id.fg_hq_smartWatch_ab_setting_sell_StopLoss_ll);
            if(mSellStopLossLl != null){
                mSellStopLossLl.inflate();
            }
            mSellStopLossTypeTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Type_tv);
            mSellStopLossBasePriceLL = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_basePrice_ll);
            mSellStopLossBasePriceEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit);
            mSellStopLossBasePriceEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit_errorTv);
            mSellStopLossBasePriceEditUnit = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit_unitTv);
            mSellStopLossProfitEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit);
            mSellStopLossProfitEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit_errorTv);
            mSellStopLossProfitEditUnit = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit_unitTv);
            mSellStopLossLossEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit);
            mSellStopLossLossEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit_errorTv);
            mSellStopLossLossEditUnit = findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit_unitTv);
            mPresenter.registerListener(1,mSellStopLossTypeTv);
            SmartABSettingHelper.checkBuyPrice(this,mSellStopLossBasePriceEdit,Float.MAX_VALUE,0f,
                    mSellStopLossBasePriceEditUnit,mSellStopLossBasePriceEditErrorTv);
            SmartABSettingHelper.checkBuyPrice(this,mSellStopLossProfitEdit,Float.MAX_VALUE,0f,
                    mSellStopLossProfitEditUnit,mSellStopLossProfitEditErrorTv);
            SmartABSettingHelper.checkBuyPrice(this,mSellStopLossLossEdit,Float.MAX_VALUE,0f,
                    mSellStopLossLossEditUnit,mSellStopLossLossEditErrorTv);
        }
    }

    /**
     * Both fall-back inputs, including the strength input, are bound with checkBuyPrice and the
     * same 0 to Float.MAX_VALUE range.
     */
    @Override
    public void inflateSellFallBackLayout() {
        if(mSellFallBackLl == null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_fallback_banner);
            mSellFallBackLl = findViewById(R.id.fg_hq_smartWatch_ab_setting_sell_FallBack_ll);
            if(mSellFallBackLl != null){
                mSellFallBackLl.inflate();
            }
            mSellFallBackPriceEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit);
            mSellFallBackPriceEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit_errorTv);
            TextView fallBackPriceEditUnitTV = findViewById(R.id.fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit_unitTv);
            mSellFallBackRatioEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_FallBack_strength_edit);
            mSellFallBackRatioEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_FallBack_strength_edit_errorTv);
            TextView fallBackRatioEditUnitTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_FallBack_strength_edit_unitTv);
            SmartABSettingHelper.checkBuyPrice(this,mSellFallBackPriceEdit,Float.MAX_VALUE,0f,
                    fallBackPriceEditUnitTV,mSellFallBackPriceEditErrorTv);
            SmartABSettingHelper.checkBuyPrice(this,mSellFallBackRatioEdit,Float.MAX_VALUE,0f,
                    fallBackRatioEditUnitTv,mSellFallBackRatioEditErrorTv);
        }
    }

    /**
     * Same single-price flow as the other price layouts, for the sell-side buy-price-one stub.
     */
    @Override
    public void inflateSellBuyPriceOneLayout() {
        if(mSellBuyPriceOneLl == null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_sell_buyprice_one_banner);
            mSellBuyPriceOneLl = findViewById(R.id.fg_hq_smartWatch_ab_setting_sell_buyPriceOne_ll);
            if(mSellBuyPriceOneLl != null){
                mSellBuyPriceOneLl.inflate();
            }
            mSellBuyPriceOneEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_bPriceOne_edit);
            mSellBuyPriceOneEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_bPriceOne_edit_errorTv);
            TextView bPriceOneEditUnit = findViewById(R.id.fg_hq_smartWatch_ab_sell_bPriceOne_edit_unitTv);
            SmartABSettingHelper.checkBuyPrice(this,mSellBuyPriceOneEdit,Float.MAX_VALUE,0f,
                    bPriceOneEditUnit,mSellBuyPriceOneEditErrorTv);
        }
    }

    /**
     * Same single-price flow as the other price layouts, for the sell-side sell-price-one stub.
     */
    @Override
    public void inflateSellSellPriceOneLayout() {
        if(mSellSellPriceOneLl == null){
            mBannerImg.setImageResource(R.drawable.hq_smart_watch_sell_sellprice_one_banner);
            mSellSellPriceOneLl = findViewById(R.id.fg_hq_smartWatch_ab_setting_sell_sellPriceOne_ll);
            if(mSellSellPriceOneLl != null){
                mSellSellPriceOneLl.inflate();
            }
            mSellSellPriceOneEdit = findViewById(R.id.fg_hq_smartWatch_ab_sell_sPriceOne_edit);
            mSellSellPriceOneEditErrorTv = findViewById(R.id.fg_hq_smartWatch_ab_sell_sPriceOne_edit_errorTv);
            TextView sPriceOneEditUnitTV = findViewById(R.id.fg_hq_smartWatch_ab_sell_sPriceOne_edit_unitTv);
            SmartABSettingHelper.checkBuyPrice(this,mSellSellPriceOneEdit,Float.MAX_VALUE,0f,
                    sPriceOneEditUnitTV,mSellSellPriceOneEditErrorTv);
        }
    }

    /**
     * Choosing a time also clears any earlier time error and recalculates whether the task can be
     * created.
     */
    @Override
    public void selectEffectiveTime(String selectEffectiveTime) {
        mEffectiveTv.setText(selectEffectiveTime);
        mEffectiveErrorTv.setVisibility(View.GONE);
        checkIsCanCreate();
    }

    @Override
    public void showEffectiveTimeErrorTv(String errorTip) {
        mEffectiveErrorTv.setText(errorTip);
        mEffectiveErrorTv.setVisibility(View.VISIBLE);
    }

    /**
     * The create button is enabled only when the checkbox is checked, an effective time is shown
     * and the active layout's inputs pass checkEditTextRuleState. If an input of the active layout
     * is null, the exception is caught and the button keeps its previous state.
     */
    @Override
    public void checkIsCanCreate() {
        try {
            if (mCheckBox.isChecked() && !(VerifyUtils.isEmptyStr("" + mEffectiveTv.getText()))) {
                mCreateView.setEnabled(checkEditTextRuleState());
            } else {
                mCreateView.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only that the required inputs of the active viewType are non-empty; the helper
     * validators attached to each input handle the value range. An unknown viewType gives false.
     */
    private boolean checkEditTextRuleState() throws  NullPointerException{
        boolean isCanCreate = true;
        switch (viewType){
            case 0:
                if (VerifyUtils.isEmptyStr("" + mBuyPriceEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 1:
                if (VerifyUtils.isEmptyStr("" + mBuyRatioEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 2:
                if (VerifyUtils.isEmptyStr("" + mBuyReboundPriceEdit.getText()) || VerifyUtils.isEmptyStr("" + mBuyReboundRatioEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 3:
                if (VerifyUtils.isEmptyStr("" + mBuyBuyPriceOneEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 4:
                if (VerifyUtils.isEmptyStr("" + mBuySellPriceOneEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 5:
                if (VerifyUtils.isEmptyStr("" + mSellPriceEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 6:
                if (VerifyUtils.isEmptyStr("" + mSellRatioEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 7:
                // In price mode (base-price row hidden), either the profit or the loss input is
                // enough. In percent mode the base price is also required, e.g. base "10", profit
                // empty and loss "2" passes, while an empty base fails.
                if (mSellStopLossBasePriceLL.getVisibility() == View.GONE) {
                    if (VerifyUtils.isEmptyStr("" + mSellStopLossProfitEdit.getText()) && VerifyUtils.isEmptyStr("" + mSellStopLossLossEdit.getText())) {
                        isCanCreate = false;
                    }
                } else {
                    boolean haveBasePrice = false;
                    if (!VerifyUtils.isEmptyStr("" + mSellStopLossBasePriceEdit.getText())) {
                        haveBasePrice = true;
                    }
                    // a base price plus at least one of profit / loss is required
                    if (!haveBasePrice || (VerifyUtils.isEmptyStr("" + mSellStopLossProfitEdit.getText()) && VerifyUtils.isEmptyStr("" + mSellStopLossLossEdit.getText()))) {
                        isCanCreate = false;
                    }
                }
                break;
            case 8:
                if (VerifyUtils.isEmptyStr("" + mSellFallBackPriceEdit.getText()) || VerifyUtils.isEmptyStr("" + mSellFallBackRatioEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 9:
                if (VerifyUtils.isEmptyStr("" + mSellBuyPriceOneEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            case 10:
                if (VerifyUtils.isEmptyStr("" + mSellSellPriceOneEdit.getText())) {
                    isCanCreate = false;
                }
                break;
            default:
                isCanCreate = false;
        }
        return isCanCreate;
    }

    /**
     * Maps resource ids to the cached fields so the presenter can reach the error labels of every
     * layout and the inputs of several layouts. The result is null for ids not listed, and also
     * for layouts that were never inflated.
     */
    @Override
    public View getViewByID(int viewID) {
        if (viewID == R.id.fg_hq_smartWatch_ab_buy_price_edit_errorTv) {
            return mBuyPriceEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv) {
            return mBuyRatioEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit_errorTv) {
            return mBuyReboundPriceEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_rebound_strength_edit_errorTv) {
            return mBuyReboundRatioEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_bPriceOne_edit_errorTv) {
            return mBuyBuyPriceOneEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_sPriceOne_edit_errorTv) {
            return mBuySellPriceOneEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_price_edit_errorTv) {
            return mSellPriceEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv) {
            return mSellRatioEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit_errorTv) {
            return mSellStopLossBasePriceEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit_errorTv) {
            return mSellStopLossProfitEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit_errorTv) {
            return mSellStopLossLossEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_fallBack_priceUpOf_edit_errorTv) {
            return mSellFallBackPriceEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_FallBack_strength_edit_errorTv) {
            return mSellFallBackRatioEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_bPriceOne_edit_errorTv) {
            return mSellBuyPriceOneEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_sPriceOne_edit_errorTv) {
            return mSellSellPriceOneEditErrorTv;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_price_edit) {
            return mBuyPriceEdit;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_ratio_edit) {
            return mBuyRatioEdit;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit) {
            return mBuyReboundPriceEdit;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_buy_rebound_strength_edit) {
            return mBuyReboundRatioEdit;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_price_edit) {
            return mSellPriceEdit;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_ratio_edit) {
            return mSellRatioEdit;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit) {
            return mSellStopLossBasePriceEdit;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit) {
            return mSellStopLossProfitEdit;
        } else if (viewID == R.id.fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit) {
            return mSellStopLossLossEdit;
        }
        return null;
    }

    /**
     * Updates both the buy-ratio and sell-ratio widgets, skipping whichever were not inflated. The
     * type label shows "按" plus the title and the title label shows the bare title. The input is
     * rebound to the given direction, coloured up or down, filled with needShowText and given the
     * cursor at its end; e.g. title X gives the hint "请输入X%".
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void resetRatioViewLayout(String ratioTitleString, boolean isUpRatio,String needShowText) {
        String ratioSelectString = "按" + ratioTitleString;
        if (mBuyRatioTypeTv != null) {
            mBuyRatioTypeTv.setText(ratioSelectString);
        }
        if(mSellRatioTypeTitleTv != null ){
            mSellRatioTypeTitleTv.setText(ratioTitleString);
        }
        if (mBuyRatioEdit != null) {
            SmartABSettingHelper.checkBuyRatio(this,mBuyRatioEdit,"请输入"+ratioTitleString+"(%)",isUpRatio,mStockNowRatioTv,
                    mBuyRatioEditUnitTv,mBuyRatioEditErrorTv);
            mBuyRatioEdit.setTextColor(isUpRatio ? Color.parseColor(QuotationConfigUtils.sPriceUpColor)
                    : Color.parseColor(QuotationConfigUtils.sPriceDownColor));
            mBuyRatioEdit.setText(""+needShowText);
            mBuyRatioEdit.setSelection((""+needShowText).length());
            mBuyRatioEdit.setHint("请输入"+ratioTitleString+"%");
        }
        if (mSellRatioTypeTv != null) {
            mSellRatioTypeTv.setText(ratioSelectString);
        }
        if(mBuyRatioTypeTitleTv != null){
            mBuyRatioTypeTitleTv.setText(ratioTitleString);
        }
        if(mSellRatioEdit != null){
            SmartABSettingHelper.checkBuyRatio(this,mSellRatioEdit,"请输入"+ratioTitleString+"(%)",isUpRatio,mStockNowRatioTv,
                    mSellRatioEditUnitTv,mSellRatioEditErrorTv);
            mSellRatioEdit.setText(""+needShowText);
            mSellRatioEdit.setSelection((""+needShowText).length());
            mSellRatioEdit.setHint("请输入"+ratioTitleString+"%");
            mSellRatioEdit.setTextColor(isUpRatio ? Color.parseColor(QuotationConfigUtils.sPriceUpColor)
                    : Color.parseColor(QuotationConfigUtils.sPriceDownColor));
        }
    }

    /**
     * 设置止盈止损的样式
     *
     * @param typeString
     * @param aboutPrice
     */
    @Override
    public void resetProfitLossViewLayout(String typeString, boolean aboutPrice,boolean hadChangeSelect) {
        // When aboutPrice is true the inputs are absolute prices: the base row is hidden, the unit
        // is 元, only unsigned decimals are accepted and both inputs use price validation. When
        // false they are percentages: the base row is shown, signed decimals are accepted, the
        // base uses price validation, profit is an up ratio and loss a down ratio. hadChangeSelect
        // clears all three inputs so values from the previous mode do not carry over. If the
        // stop-loss layout was not inflated, the exception is caught and only printed.
        try {
            mSellStopLossTypeTv.setText(typeString);
            if (aboutPrice) {
                mSellStopLossBasePriceLL.setVisibility(View.GONE);
                mSellStopLossProfitEdit.setHint("请输入价格(元)");
                mSellStopLossProfitEditUnit.setText("元");
                mSellStopLossLossEdit.setHint("请输入价格(元)");
                mSellStopLossLossEditUnit.setText("元");
                mSellStopLossProfitEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mSellStopLossLossEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                SmartABSettingHelper.checkBuyPrice(this,mSellStopLossProfitEdit,Float.MAX_VALUE,0f,
                        mSellStopLossProfitEditUnit,mSellStopLossProfitEditErrorTv);
                SmartABSettingHelper.checkBuyPrice(this,mSellStopLossLossEdit,Float.MAX_VALUE,0f,
                        mSellStopLossLossEditUnit,mSellStopLossLossEditErrorTv);
            } else {
                mSellStopLossBasePriceLL.setVisibility(View.VISIBLE);
                mSellStopLossProfitEdit.setHint("请输入止盈幅度(%)");
                mSellStopLossProfitEditUnit.setText("%");
                mSellStopLossLossEdit.setHint("请输入止损幅度(%)");
                mSellStopLossLossEditUnit.setText("%");
                mSellStopLossProfitEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL| InputType.TYPE_NUMBER_FLAG_SIGNED);
                mSellStopLossLossEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL| InputType.TYPE_NUMBER_FLAG_SIGNED);
                SmartABSettingHelper.checkBuyPrice(this,mSellStopLossBasePriceEdit,Float.MAX_VALUE,0f,
                        mSellStopLossBasePriceEditUnit,mSellStopLossBasePriceEditErrorTv);
                SmartABSettingHelper.checkBuyRatio(this,mSellStopLossProfitEdit,"请输入止盈幅度(%)",true,mStockNowRatioTv,
                        mSellStopLossProfitEditUnit,mSellStopLossProfitEditErrorTv);
                SmartABSettingHelper.checkBuyRatio(this,mSellStopLossLossEdit,"请输入止损幅度(%)",false,mStockNowRatioTv,
                        mSellStopLossLossEditUnit,mSellStopLossLossEditErrorTv);
            }
            if (hadChangeSelect) {
                mSellStopLossBasePriceEdit.setText("");
                mSellStopLossProfitEdit.setText("");
                mSellStopLossLossEdit.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "w014" messages are handled, and only when they carry a SmartWatchSearchEvent; any
     * other message is left to the base class call above.
     */
    @Override
    public void onWidgetMsgHandler(WidgetMessage msg) {
        super.onWidgetMsgHandler(msg);
        String msgCode = msg.getMsgNo();
        switch(msgCode) {
            case "w014" :
                Object object = msg.getObject();
                if (null != object && object instanceof SmartWatchSearchEvent) {
                    SmartWatchSearchEvent smartWatchSearchEvent = (SmartWatchSearchEvent) object;
                    onSearchEvent(smartWatchSearchEvent);
                }
        }
    }

    /**
     * Only type-1 events that carry a stock are acted on. Picking the stock already shown changes
     * nothing. Otherwise the identity is replaced in this fragment, in the presenter and on the
     * labels, the quote is fetched again, and isShowedInfo is cleared so the new stock's first
     * quote reseeds the price inputs.
     */
    private void onSearchEvent(SmartWatchSearchEvent event){
        if(event.getType() == 1){
            BasicStockBean stockBean = event.getStockBean();
            if(stockBean != null ){
                if(mStockMarket.equals(stockBean.getMarket()) && mStockCode.equals(stockBean.getCode())){
                    //当选择的股票与原来的相同的时候,就不重复执行了
                }else{
                    isShowedInfo = false;
                    mStockName =  stockBean.getName();
                    mStockCode = stockBean.getCode();
                    mStockMarket = stockBean.getMarket();
                    // The bean's type is turned into text by concatenation, e.g. 9 becomes "9",
                    // and type2int then derives the numeric form used for formatting.
                    mStockType = stockBean.getType()+"";
                    mStockTypeInt = StockTypeUtils.type2int(mStockType);
                    mPresenter.setStockType(this.mStockType);
                    mPresenter.setStockCode(this.mStockCode);
                    mPresenter.setStockMarket(this.mStockMarket);
                    mPresenter.setStockName(this.mStockName);
                    mStockNameTv.setText(mStockName);
                    mStockCodeTv.setText(mStockCode);
                    mPresenter.getStockData();
                }
            }
        }
    }

    /**
     * Gives the presenter the create button, whose enabled state is driven by checkIsCanCreate.
     */
    @Override
    public TextView getCreateView() {
        return mCreateView;
    }
}
