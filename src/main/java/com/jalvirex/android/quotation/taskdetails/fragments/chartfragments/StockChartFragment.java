/*
 * Drives the chart area of a stock detail screen: a radio group of tabs picks one child chart
 * fragment (one-day or five-day time-sharing, day, week or month K-line, minute K-line, or a
 * profit/loss view). Each child is created on first use into a seven-slot array indexed by tab
 * number, then swapped in with hide/show transactions into one of three containers. Setup runs
 * initObject, findViews, initViews and initData, where the cached global service type is filtered
 * by resetServiceType and mapped to a tab by updateChartView. Later switches come from widget
 * message w015, EventBus events and views registered with the controller. The fields earlierVIewID
 * and currentIndex track the shown tab and decide which child gets forwarded push callbacks.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.push.interfaces.IPush;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.DetailPanKouInfoMessage;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.interfaces.FragmentSlidingLifeCycle;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.SzyRequestUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.EventBusState;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller.StockChartFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.StockDetailsFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.details.StockLevelTwoFragment;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Takes part in three push contracts. Quote and order-queue pushes through NetworkManager.IPush
 * are handed to the level-two child. The IPushDataCallBack queries are answered by the one-day or
 * the five-day child, chosen by earlierVIewID.
 */
public class StockChartFragment extends BaseTkDetailFragment implements NetworkManager.IPush, IPush, IPushDataCallBack {

    /**
     * Chart heights in dp, read by updateFenshiLayoutHeight and converted to pixels in
     * changeFenShiFragmentHeight. They are static and not final, so a change made through one
     * instance applies to every instance.
     */
    public static int STOCK_CHART_LV2_LOWER_PART_HEIGHT = 685;//高度，dp
    public static int STOCK_CHART_LV2_HEIGHT = 425;
    public static int STOCK_CHART_NORMAL_HEIGHT = 450;
    public static int STOCK_CHART_FIF_NORMAL_HEIGHT = 280;
    public static int STOCK_CHART_NORMAL_K_HEIGHT = 255;
    /**
     * Created once in initObject and set to null in destroy. Every clickable tab, function button
     * and popup row is registered with it under the same constant. setListeners, initMAQuotaStub
     * and initMinPOP check it for null first.
     */
    private StockChartFragmentController mController = null;
    /**
     * Latest quote-panel bean taken from a w011 message whose market, code and tag number match
     * this fragment. It stays null until the first such message, and that first arrival runs
     * changeFunctionView once.
     */
    private BaseFieldBean fieldBean;
    private StockClickItemCallBack mClickItemCallBack;//点击回调
    private RadioGroup mRadioGroup = null;
    private RadioButton minRadioButton = null;
    private RadioButton profitRadioButton = null;
    private RadioButton fenShiRadioButton = null;
    private RadioButton fiveRadioButton = null;
    private RadioButton dayKRadioButton = null;
    private RadioButton weekKRadioButton = null;
    private RadioButton monthKRadioButton = null;
    /**
     * Built on first use by showMinPOP through initMinPOP, then reused for every later minute
     * selection.
     */
    private PopupWindow minPOPWindow = null;
    /**
     * Tab index last shown: 0 one-day, 1 five-day, 2 day K, 3 week K, 4 month K, 5 minute K, 6
     * profit/loss. Set by showFragment(int) and by initNdo. It picks the child that
     * getTimeShareBean, getDealBean, onChartRefresh and the push callbacks delegate to, and which
     * function buttons changeFunctionView shows.
     */
    private int earlierVIewID = 0;
    /**
     * Seven slots indexed by tab number and filled on demand by initFragments. The minute slot 5
     * holds the single MinutesKChartFragment used for every minute interval. destroy sets the
     * array to null.
     */
    private BaseTkDetailFragment[] fragments;
    private NdoProfitLossFragment profitLossFragment;
    private StockDetailsFragment stockDetailsFragment;
    private FenShiChartFragment fenShiChartFragment;
    private FiveDayChartFragment fiveDayChartFragment;
    private DayKChartFragment dayKChartFragment;
    private DayKChartFragment weekKChartFragment;
    private DayKChartFragment monthKChartFragment;
    private MinutesKChartFragment minutesKChartFragment;
    /**
     * -1 until the first tab is shown, so the first showFragment(int) hides nothing and sends no
     * w010.
     */
    private int currentIndex = -1;//当前显示界面
    private BaseTkDetailFragment tempFragment = null;//当前显示fragment
    /**
     * While true, showFragment(int) skips the whole hide/add/show transaction for a new tab. Every
     * path in updateChartView and reFreshView resets it to false before switching, and
     * setMinutesKChartFragmentNoData sets it.
     */
    private boolean isNeedReFresh = false;//是否需要刷新
    private String skinStr;
    private RelativeLayout mMaRL;
    private FrameLayout mKlineChartLayout;
    private FrameLayout mOneDayFenShiLayout;
    private FrameLayout mFiveDayFenShiLayout;
    private LinearLayout mFunctionButtons;
    private TextView mYdqkTv, mCmsqTv, mSshxTv, mSnktTv;
    private TextView mZWFTv, mZWFTv2, mZWFTv3;
    private ViewStub mFunctionStub;
    private ViewStub mMAQuotaStub;
    private TextView ma5, ma10, ma20, ma60, ma80, mSettingIv;
    /**
     * Averaging periods used as label prefixes in the w005 handler, loaded by initMAData with
     * defaults 5, 10, 20, 60 and 0.
     */
    private int maFirst = 0, maSecond = 0, maThird = 0, maFourth = 0, maFifth = 0;
    /**
     * Show flags for the five MA labels. The first four default to true and the fifth to false, so
     * a fresh install shows four labels.
     */
    private boolean mABooleanFirst, mABooleanSecond, mABooleanThird, mABooleanFour, mABooleanFif;
    /**
     * Computed from mTypeInt in initObject and computed again in resetStateUi. It decides whether
     * the level-two panel is created and shown and which one-day height is applied.
     */
    protected boolean isLevel2Show = false;
    private FrameLayout mLv2FrameLayout;
    private FragmentSlidingLifeCycle levelTwoFragment = null;

    /**
     * Read from the host activity in initNdo. A value of 2 checks the day-K button and makes
     * resetServiceType choose day K (2) instead of one-day (0) when no cached type applies.
     */
    private int mBsChartType = -1;// 2 日k
    /**
     * One instance is reused so that removeCallbacks in the w015 handler cancels any pending
     * switch. With several quick w015 messages, only the last one posted runs.
     */
    private SwitchTabRunnable mSwitchTabRunnable = new SwitchTabRunnable();

    /**
     * Each factory fills in only the value it receives (tag number, stock bean, detail fragment or
     * click callback), and the other fields keep their defaults until the setters or lifecycle
     * methods run.
     */
    public static StockChartFragment newInstance(int tagNumber) {
        StockChartFragment stockChartFragment = new StockChartFragment();
        stockChartFragment.tagNumber = tagNumber;
        return stockChartFragment;
    }

    public static StockChartFragment newInstance(BasicStockBean basicStockBean) {
        StockChartFragment stockChartFragment = new StockChartFragment();
        stockChartFragment.basicStockBean = basicStockBean;
        return stockChartFragment;
    }


    /**
     * The detail fragment is read in initNdo to reach the host activity's chart type, and
     * initFragments hands it to the one-day child.
     */
    public static StockChartFragment newInstance(int tagNumber, StockDetailsFragment stockDetailsFragment) {
        StockChartFragment stockChartFragment = new StockChartFragment();
        stockChartFragment.tagNumber = tagNumber;
        stockChartFragment.setStockDetailsFragment(stockDetailsFragment);
        return stockChartFragment;
    }

    public static StockChartFragment newInstance(int tagNumber, StockClickItemCallBack clickItemCallBack) {
        StockChartFragment stockChartFragment = new StockChartFragment();
        stockChartFragment.tagNumber = tagNumber;
        stockChartFragment.setClickItemCallBack(clickItemCallBack);
        return stockChartFragment;
    }

    public void setStockDetailsFragment(StockDetailsFragment stockDetailsFragment) {
        this.stockDetailsFragment = stockDetailsFragment;
    }

    public void setClickItemCallBack(StockClickItemCallBack clickItemCallBack) {
        this.mClickItemCallBack = clickItemCallBack;
    }

    public void setFenShiChartFragment(FenShiChartFragment fenShiChartFragment) {
        this.fenShiChartFragment = fenShiChartFragment;
    }


    /**
     * initBundle runs before any field it prepares is read. The controller and the child array are
     * created only when null, so a repeated call keeps the existing controller and children.
     * initMAData loads the moving-average settings before any w005 message can use them.
     */
    @Override
    public void initObject() {
        initBundle();
        skinStr = SkinPreferencesUtils.getSkinKayName(mActivity);
        if (mController == null) {
            mController = new StockChartFragmentController(this, mActivity);
        }
        isLevel2Show = StockTypeUtils.isLevel2Show(mTypeInt);
        if (fragments == null) {
            fragments = new BaseTkDetailFragment[7];
        }
        initMAData();
        setChildFragmentRelation("mutex");
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_chart_layout;
    }

    /**
     * The isRegistered check avoids a second registration on each restart, which EventBus would
     * reject. Unregistering happens only in onDestroy, so events are still delivered while the
     * fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Child references and the controller are dropped before the superclass teardown runs, and
        // the EventBus subscription is removed last.
        destroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void findViews() {
        // The seven tab buttons are looked up inside the group only when the group exists;
        // otherwise the button fields stay null.
        mRadioGroup = findViewById(R.id.fragment_chart_radiogroup);
        if (mRadioGroup != null) {
            profitRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_radio_profit);
            fenShiRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_radio_fenshi);
            fiveRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_radio_five_fenshi);
            dayKRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_radio_dayk);
            weekKRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_radio_weekk);
            monthKRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_radio_monthk);
            minRadioButton = (RadioButton) mRadioGroup.findViewById(R.id.fragment_chart_radio_minutesk);
        }
        mFiveDayFenShiLayout = findViewById(R.id.fragment_fiveday_chart_container);
        mOneDayFenShiLayout = findViewById(R.id.fragment_chart_container);
        mKlineChartLayout = findViewById(R.id.fragment_kline_chart_container);
        mLv2FrameLayout = findViewById(R.id.fragment_chart_handicap_lv2_layout);


    }

    /**
     * Sets the starting tab state from the stock kind. An NDO stock shows the profit/loss button
     * and hides week and month; before its view exists it preselects profit/loss as tab 6. Any
     * other stock hides profit/loss and checks day K when the host chart type is 2. If the
     * profit/loss tab was the last one shown, the check moves back to one-day.
     */
    private void initNdo() {
        // The cast assumes the detail fragment's main activity is a StockDetailsFragmentsActivity.
        // Without a detail fragment, mBsChartType stays -1.
        if (stockDetailsFragment != null && stockDetailsFragment.getMainActivity() != null) {
            StockDetailsFragmentsActivity stockDetailFragmentsActivity = (StockDetailsFragmentsActivity) stockDetailsFragment.getMainActivity();
            mBsChartType = stockDetailFragmentsActivity.getChartType();
        }
        if (isNDO) {
            if (!isOnCreateView()) {
                earlierVIewID = 6;
                ((LinearLayout.LayoutParams) profitRadioButton.getLayoutParams()).weight = 1.2f;
                profitRadioButton.setChecked(true);
                fenShiRadioButton.setChecked(false);
            }
            profitRadioButton.setVisibility(View.VISIBLE);

            weekKRadioButton.setVisibility(View.GONE);
            monthKRadioButton.setVisibility(View.GONE);
        } else {
            if (mBsChartType == 2) { // 日k
                profitRadioButton.setChecked(false);
                fenShiRadioButton.setChecked(false);
                dayKRadioButton.setChecked(true);
                profitRadioButton.setVisibility(View.GONE);
                weekKRadioButton.setVisibility(View.VISIBLE);
                monthKRadioButton.setVisibility(View.VISIBLE);
            } else {
                if (earlierVIewID == 6) {
                    profitRadioButton.setChecked(false);
                    fenShiRadioButton.setChecked(true);
                }
                profitRadioButton.setVisibility(View.GONE);
                weekKRadioButton.setVisibility(View.VISIBLE);
                monthKRadioButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates the function-button stub only the first time; after that, the stored mFunctionStub
     * reference skips the whole block. Each of the four buttons is routed to the controller, and
     * its first visibility comes from BSPermissionsHelper.getMallShow with its own code.
     */
    private void initFunction() {
        if (mFunctionStub == null) {
            mFunctionStub = findViewById(R.id.fragment_chart_function_layout_stub);
            if (mFunctionStub != null) {
                mFunctionStub.inflate();
            }
            mFunctionButtons = findViewById(R.id.fragment_fenshi_bottom_function_buttons);
            mYdqkTv = findViewById(R.id.fragment_fenshi_bottom_function_buttons_ydqk);
            mCmsqTv = findViewById(R.id.fragment_fenshi_bottom_function_buttons_cmsq);
            mSshxTv = findViewById(R.id.fragment_fenshi_bottom_function_buttons_sshx);
            mSnktTv = findViewById(R.id.fragment_fenshi_bottom_function_buttons_snkt);
            mZWFTv = findViewById(R.id.fragment_fenshi_bottom_function_buttons_zwf);
            mZWFTv2 = findViewById(R.id.fragment_fenshi_bottom_function_buttons_zwf2);
            mZWFTv3 = findViewById(R.id.fragment_fenshi_bottom_function_buttons_zwf3);
            mController.register(7974913, mYdqkTv);
            mYdqkTv.setVisibility(BSPermissionsHelper.getMallShow(3) ? View.VISIBLE : View.GONE);
            mController.register(7974913, mCmsqTv);
            mCmsqTv.setVisibility(BSPermissionsHelper.getMallShow(4) ? View.VISIBLE : View.GONE);
            mController.register(7974913, mSshxTv);
            mSshxTv.setVisibility(BSPermissionsHelper.getMallShow(1) ? View.VISIBLE : View.GONE);
            mController.register(7974913, mSnktTv);
            mSnktTv.setVisibility(BSPermissionsHelper.getMallShow(2) ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Runs only for stocks where StockTypeUtils.isA is true. The parameter hides the field of the
     * same name, and callers pass earlierVIewID. Tabs 0 and 2 show the bar, and tabs 1, 3–5 and
     * 7–11 hide it; tab 6 falls to default and leaves visibility unchanged.
     */
    private void changeFunctionView(int earlierVIewID) {
        if (StockTypeUtils.isA(mTypeInt)) {
            initFunction();
            switch (earlierVIewID) {
                case 0:
                case 2: {
                    // Counts the visible buttons so the spacer views below can keep the row at
                    // four equal slots.
                    int showSize = 0;
                    // 逐一判断，显示，隐藏
                    if (mYdqkTv != null && BSPermissionsHelper.getMallShow(3)) {
                        mYdqkTv.setVisibility(View.VISIBLE);
                        showSize++;
                    } else if (mYdqkTv != null && mZWFTv2 != null) {
                        mYdqkTv.setVisibility(View.GONE);
                        mZWFTv2.setVisibility(View.INVISIBLE);
                    }

                    if (mSshxTv != null) {
                        if (BSPermissionsHelper.getMallShow(1)) {
                            mSshxTv.setVisibility(View.VISIBLE);
                            showSize++;
                        } else {
                            mSshxTv.setVisibility(View.GONE);
                        }
                    }
                    if (mSnktTv != null) {
                        if (BSPermissionsHelper.getMallShow(2)) {
                            mSnktTv.setVisibility(View.VISIBLE);
                            showSize++;
                        } else {
                            mSnktTv.setVisibility(View.GONE);
                        }
                    }
                    if (mCmsqTv != null) {
                        if (BSPermissionsHelper.getMallShow(4)) {
                            mCmsqTv.setVisibility(View.VISIBLE);
                            showSize++;
                        } else {
                            mCmsqTv.setVisibility(View.GONE);
                        }
                    }
                    // Spacers fill out the row. For example, two visible buttons make showSize 2,
                    // which shows the first two spacers and hides the third, giving four slots.
                    // With all four buttons visible, every spacer is hidden. With none visible,
                    // the whole bar is hidden instead.
                    if (showSize > 0) {
                        if (mFunctionButtons != null) {
                            mFunctionButtons.setVisibility(View.VISIBLE);
                        }
                        if (showSize == 1) {
                            mZWFTv.setVisibility(View.VISIBLE);
                            mZWFTv2.setVisibility(View.VISIBLE);
                            mZWFTv3.setVisibility(View.VISIBLE);
                        } else if (showSize == 2) {
                            mZWFTv.setVisibility(View.VISIBLE);
                            mZWFTv2.setVisibility(View.VISIBLE);
                            mZWFTv3.setVisibility(View.GONE);
                        } else if (showSize == 3) {
                            mZWFTv.setVisibility(View.VISIBLE);
                            mZWFTv2.setVisibility(View.GONE);
                            mZWFTv3.setVisibility(View.GONE);
                        } else {
                            if (mZWFTv != null && mZWFTv2 != null && mZWFTv3 != null) {
                                mZWFTv.setVisibility(View.GONE);
                                mZWFTv2.setVisibility(View.GONE);
                                mZWFTv3.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (mFunctionButtons != null) {
                            mFunctionButtons.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                case 1:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    if (mFunctionButtons != null) {
                        mFunctionButtons.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflates the moving-average header stub once. The first call stores the stub, so later calls
     * skip. The settings view is registered with the controller; getMaRL and the w005 handler call
     * this before touching any MA view.
     */
    private void initMAQuotaStub() {
        if (mMAQuotaStub == null) {
            mMAQuotaStub = findViewById(R.id.ma_quota_layout_stub);
            if (mMAQuotaStub != null) {
                mMAQuotaStub.inflate();
            }
            mMaRL = findViewById(R.id.fragment_chart_layout_ma_fq);
            ma5 = findViewById(R.id.fragment_chart_layout_ma5);
            ma10 = findViewById(R.id.fragment_chart_layout_ma10);
            ma20 = findViewById(R.id.fragment_chart_layout_ma20);
            ma60 = findViewById(R.id.fragment_chart_layout_ma60);
            ma80 = findViewById(R.id.fragment_chart_layout_ma80);
            mSettingIv = findViewById(R.id.fragment_chart_layout_setting);
            if (mController != null) {
                mController.register(7974913, mSettingIv);
            }
        }
    }

    /**
     * The QQQH kind hides the five-day tab. For non-A stocks, mFunctionStub is non-null only if
     * initFunction ran before, so hiding happens only in that case. The level-two setup runs last
     * because it also sets the one-day height.
     */
    @Override
    protected void initViews() {
        if (isQQQH) {
            fiveRadioButton.setVisibility(View.GONE);
        }
        if (StockTypeUtils.isA(mTypeInt)) {
            initFunction();
        } else {
            if (mFunctionStub != null) {
                mFunctionStub.setVisibility(View.GONE);
            }
        }

        initLevelTwoFragment();
    }

    /**
     * Creates the level-two child once, gives it the stock bean and tag, and attaches it to its
     * container. The container visibility follows isLevel2Show on every call. The height is then
     * recomputed, and the previous-close lookup runs.
     */
    private void initLevelTwoFragment() {
        if (isLevel2Show) {
            if (levelTwoFragment == null) {
                levelTwoFragment = StockLevelTwoFragment.newInstance(tagNumber);
                levelTwoFragment.setStockData(basicStockBean, tagNumber);
                levelTwoFragment.setTagNumber(tagNumber);
                loadChildFragment(R.id.fragment_chart_handicap_lv2_layout, (StockLevelTwoFragment) levelTwoFragment);
            }
            mLv2FrameLayout.setVisibility(View.VISIBLE);
        } else {
            mLv2FrameLayout.setVisibility(View.GONE);
        }
        updateFenshiLayoutHeight();
        getLevel2Yst();
    }

    /**
     * 刷新图表的service type
     */
    public void updateServiceType(int serviceTypeInt) {
        initFragments(serviceTypeInt);
    }

    /**
     * Fills a slot on first use, reusing the per-kind field when the child already exists, so a
     * slot is never paired with a second instance. Day, week and month K share the
     * DayKChartFragment class and differ only in the type argument "1", "2" or "3". Each branch
     * sets the current tag number before storing. Afterwards it always copies the child's service
     * type onto this fragment and records the page in DetailStateCache.
     */
    private void initFragments(int serviceTypeInt) {
        /**************第一次显示当前页面的时候需要初始化当前显示的Fragment*********************/

        if (fragments != null) {
            if (fragments[serviceTypeInt] == null) {
                if (serviceTypeInt == 1) {
                    if (fiveDayChartFragment == null) {
                        fiveDayChartFragment = FiveDayChartFragment.newInstance(this.basicStockBean);
                        fiveDayChartFragment.setStockChartFragment(this);
                    }
                    fiveDayChartFragment.setTagNumber(tagNumber);
                    fragments[serviceTypeInt] = fiveDayChartFragment;
                } else if (serviceTypeInt == 2) {
                    if (dayKChartFragment == null) {
                        dayKChartFragment = DayKChartFragment.newInstance(this.basicStockBean, "1");
                        dayKChartFragment.setStockChartFragment(this);
                    }

                    dayKChartFragment.setTagNumber(tagNumber);
                    fragments[serviceTypeInt] = dayKChartFragment;
                } else if (serviceTypeInt == 3) {
                    if (weekKChartFragment == null) {
                        weekKChartFragment = DayKChartFragment.newInstance(this.basicStockBean, "2");
                        weekKChartFragment.setStockChartFragment(this);
                    }
                    weekKChartFragment.setTagNumber(tagNumber);
                    fragments[serviceTypeInt] = weekKChartFragment;
                } else if (serviceTypeInt == 4) {
                    if (monthKChartFragment == null) {
                        monthKChartFragment = DayKChartFragment.newInstance(this.basicStockBean, "3");
                        monthKChartFragment.setStockChartFragment(this);
                    }
                    monthKChartFragment.setTagNumber(tagNumber);
                    fragments[serviceTypeInt] = monthKChartFragment;
                } else if (serviceTypeInt == 5 ||
                        serviceTypeInt == 7
                        || serviceTypeInt == 9
                        || serviceTypeInt == 8
                        || serviceTypeInt == 11
                        || serviceTypeInt == 10
                        || serviceTypeInt == 12) {
                    // Slot 5 and the other minute numbers all resolve to the single minute child.
                    // The interval it shows is set later through setServiceType and setKLineType
                    // in selectMin.
                    if (minutesKChartFragment == null) {
                        minutesKChartFragment = MinutesKChartFragment.newInstance(this.basicStockBean);
                        minutesKChartFragment.setStockChartFragment(this);
                    }

                    minutesKChartFragment.setTagNumber(tagNumber);
                    fragments[serviceTypeInt] = minutesKChartFragment;
                } else if (serviceTypeInt == 6) {
                    if (profitLossFragment == null) {
                        profitLossFragment = NdoProfitLossFragment.newInstance(this.basicStockBean);
                        profitLossFragment.setStockChartFragment(this);
                    }
                    profitLossFragment.setTagNumber(tagNumber);
                    fragments[serviceTypeInt] = profitLossFragment;
                } else if (serviceTypeInt == 0) {
                    // A one-day child that already exists was built for an earlier stock or host.
                    // Here it gets this fragment, the current detail fragment and the current
                    // stock data again before it is stored in its slot.
                    if (fenShiChartFragment == null) {
                        fenShiChartFragment = FenShiChartFragment.newInstance(this.basicStockBean, stockDetailsFragment);
                        fenShiChartFragment.setStockChartFragment(this);
                    } else {
                        fenShiChartFragment.setStockChartFragment(this);
                        fenShiChartFragment.setStockDetailsFragment(stockDetailsFragment);
                        fenShiChartFragment.setStockData(basicStockBean, tagNumber);
                    }
                    fenShiChartFragment.setTagNumber(tagNumber);
                    fragments[serviceTypeInt] = fenShiChartFragment;
                }
            }
            int serviceType = fragments[serviceTypeInt].getServiceType();
            setServiceType(serviceType);
            BasicStockBean bean = fragments[serviceTypeInt].getBasicStockBean();
            // DetailStateCache is written only when the child has a stock bean, keyed by market
            // followed by code. Type 19 is recorded as the page's service type but not as the
            // detail service type.
            if (fragments[serviceTypeInt].getBasicStockBean() != null) {
                String stockName = bean.getName();
                String stockCode = bean.getCode();
                String stockMarket = bean.getMarket();
                String stockType = bean.getType() + "";
                String stockSubType = bean.getSubType();
                DetailStateCache.getInstance().putCurPageBaseDatas(stockMarket + stockCode, stockName, stockCode, stockMarket, stockType, stockSubType, serviceType);
                if (serviceType != 19) {
                    DetailStateCache.getInstance().putDetailServiceType(serviceType);
                }
            }
        }
    }

    /**
     * Switches the visible chart. It tells the click callback first, makes sure the child exists,
     * and for a new tab hides the old child, shows the container for the new one, adds the child
     * there once and shows it. Picking the tab already shown only calls onRefresh when its view
     * exists. The tab index becomes currentIndex at the end.
     */
    public void showFragment(int serviceTypeInt) {
        if (mClickItemCallBack != null) {
            mClickItemCallBack.clickItem(serviceTypeInt);
        }
        initFragments(serviceTypeInt);
        if (currentIndex != serviceTypeInt) {
            if (!isNeedReFresh) {
                FragmentTransaction trx = getChildFragmentManager().beginTransaction();
                if (currentIndex >= 0) {
                    trx.hide(fragments[currentIndex]);
                }
                // Five-day (1) and profit/loss (6) share the five-day container, one-day (0) has
                // its own, and all K-line tabs share the K-line container. Only the chosen
                // container stays visible.
                if (serviceTypeInt == 1
                        || serviceTypeInt == 6) {
                    mFiveDayFenShiLayout.setVisibility(View.VISIBLE);
                    mOneDayFenShiLayout.setVisibility(View.GONE);
                    mKlineChartLayout.setVisibility(View.GONE);
                    if (!fragments[serviceTypeInt].isAdded()) {
                        trx.add(R.id.fragment_fiveday_chart_container, fragments[serviceTypeInt]);
                    }
                } else if (serviceTypeInt == 0) {
                    mFiveDayFenShiLayout.setVisibility(View.GONE);
                    mOneDayFenShiLayout.setVisibility(View.VISIBLE);
                    mKlineChartLayout.setVisibility(View.GONE);
                    if (!fragments[serviceTypeInt].isAdded()) {
                        trx.add(R.id.fragment_chart_container, fragments[serviceTypeInt]);
                    }
                } else {
                    mFiveDayFenShiLayout.setVisibility(View.GONE);
                    mOneDayFenShiLayout.setVisibility(View.GONE);
                    mKlineChartLayout.setVisibility(View.VISIBLE);
                    if (!fragments[serviceTypeInt].isAdded()) {
                        trx.add(R.id.fragment_kline_chart_container, fragments[serviceTypeInt]);
                    }
                }

                // commitAllowingStateLoss lets the switch happen even after the host has saved its
                // state, without an exception. The switch may then be lost if that saved state is
                // restored.
                trx.show(fragments[serviceTypeInt]).commitAllowingStateLoss();
                // earlierVIewID is updated only when a transaction actually ran, so the skipped
                // path leaves push routing on the earlier tab.
                setEarlierVIewID(serviceTypeInt);
                showFragment(fragments[serviceTypeInt]);
            }
        } else {
            if (fragments[serviceTypeInt].isOnCreateView()) {
                fragments[serviceTypeInt].onRefresh();
            }
        }
        // Works on the child that was current before this call. It clears that child's cross line
        // and sends w010 with this fragment's tag number. On a reselect, this is the child that is
        // still visible.
        if (currentIndex >= 0) {
            ((BaseStockChartFragment) fragments[currentIndex]).hideCrossLine();
            HqWidgetMsgSender.send_w010(fragments[currentIndex], new TimeKInfoBean(getTagNumber(), false, null, 0, false));
        }
        currentIndex = serviceTypeInt;
        // 移除分时转屏小弹窗的显示
        if (currentIndex != 2) { // 日k
            GlobalActionBus.getInstance().sendGlobalAction("ACTION_TIMER_SHARE_POP_CLOSE");
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(BaseTkDetailFragment fragment) {
        if (fragment instanceof FenShiChartFragment || fragment instanceof FiveDayChartFragment || fragment instanceof NdoProfitLossFragment) {
            getMaRL().setVisibility(View.GONE);
        } else {
            getMaRL().setVisibility(View.VISIBLE);
        }
        tempFragment = null;
        tempFragment = fragment;

        if (fragment instanceof FenShiChartFragment && isLevel2Show) {
            mLv2FrameLayout.setVisibility(View.VISIBLE);
        } else {
            mLv2FrameLayout.setVisibility(View.GONE);
        }
        updateFenshiLayoutHeight();

        if (fragment.isOnCreateView()) {
            fragment.onRefresh();
        }
    }

    /**
     * Takes the height in dp and converts it to pixels with ScreenUtil.dpToPx before setting it.
     * The container's params are cast to LinearLayout.LayoutParams, so its parent must be a
     * LinearLayout. A null container is ignored.
     */
    public void changeFenShiFragmentHeight(FrameLayout linearLayout, int height) {
        if (linearLayout != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            if (height != params.height) {
                params.height = (int) ScreenUtil.dpToPx(mActivity, height);
                linearLayout.setLayoutParams(params);
            }
        }
    }


    /**
     * initNdo runs first so mBsChartType and any preset earlierVIewID are in place before
     * initServiceTab chooses the starting tab.
     */
    @Override
    protected void initData() {
        initNdo();

        initServiceTab();
    }

    /**
     * 初始化图表显示
     */
    private void initServiceTab() {
        int serviceType = DetailStateCache.getInstance().getServiceTypeGlobal();
        serviceType = resetServiceType(serviceType);
        updateChartView(serviceType);
    }

    /**
     * 通过条件过滤，拿到想要显示的类型
     */
    private int resetServiceType(int serviceType) {
        if (isNDO) {
            if (serviceType == -1 || serviceType == 18
                    || serviceType == 3 || serviceType == 4) {
                serviceType = 19;
            }
        } else {
            // A non-profit/loss stock cannot show 19, so the cached global type is read again,
            // and taken as unset (-1) when it is 19 too.
            // Blocks (isBk) have no 120-minute tab, so 18 falls back to one-day time-sharing.
            if (serviceType == 19) {
                serviceType = DetailStateCache.getInstance().getServiceTypeGlobal();
            }
            if (serviceType == 19) {
                serviceType = -1;
            }
            if (serviceType == 18 && isBk) {
                serviceType = 0;
            }
            if (serviceType == -1) {
                if (mBsChartType == 2) {
                    serviceType = 2;
                } else {
                    serviceType = 0;
                }
            }
        }
        return serviceType;
    }

    /**
     * Adds the fragment to the container only if it is not yet attached, then shows it. An
     * IllegalStateException from the transaction is caught and dropped, so the child is simply not
     * attached in that case.
     */
    private void loadChildFragment(@IdRes int containerViewId, Fragment fragment) {
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment);
            }
            transaction.show(fragment).commitAllowingStateLoss();
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Reads the five MA show flags and periods from preferences. It is called again on every
     * EventBus refresh, so changed settings appear with the next w005 message.
     */
    private void initMAData() {
        mABooleanFirst = PreferencesUtil.getBoolean(mActivity, "TK_HQ_K_SETTING_MA_FIRST", true);
        mABooleanSecond = PreferencesUtil.getBoolean(mActivity, "TK_HQ_K_SETTING_MA_SECOND", true);
        mABooleanThird = PreferencesUtil.getBoolean(mActivity, "TK_HQ_K_SETTING_MA_THIRD", true);
        mABooleanFour = PreferencesUtil.getBoolean(mActivity, "TK_HQ_K_SETTING_MA_FOUR", true);
        mABooleanFif = PreferencesUtil.getBoolean(mActivity, "TK_HQ_K_SETTING_MA_FIF", false);
        // 实时更新
        maFirst = PreferencesUtil.getInt(mActivity, "first_option_average", 5);
        maSecond = PreferencesUtil.getInt(mActivity, "second_option_average", 10);
        maThird = PreferencesUtil.getInt(mActivity, "third_option_average", 20);
        maFourth = PreferencesUtil.getInt(mActivity, "fourth_option_average", 60);
        maFifth = PreferencesUtil.getInt(mActivity, "fifth_option_average", 0);
    }

    /**
     * Routes all seven tab buttons through the controller under the same constant. If the
     * controller was cleared by destroy, no listener is set.
     */
    @Override
    protected void setListeners() {
        if (mController != null) {
            mController.register(7974913, profitRadioButton);
            mController.register(7974913, fenShiRadioButton);
            mController.register(7974913, fiveRadioButton);
            mController.register(7974913, dayKRadioButton);
            mController.register(7974913, weekKRadioButton);
            mController.register(7974913, monthKRadioButton);
            mController.register(7974913, minRadioButton);
        }
    }

    /**
     * The superclass sees every message first. The switch then handles only w004, w005, w011 and
     * w015 and ignores any other number.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onWidgetMsgHandler(WidgetMessage msg) {
        super.onWidgetMsgHandler(msg);
        JSONObject jsonObject = msg.getParam();
        switch (msg.getMsgNo()) {
            case "w004": //通知重置业务状态
                resetStateUi();
                break;
            case "w005":
                // MA values apply only to this stock. For example, market SH and code 600000 match
                // "sh600000", because the comparison ignores case.
                String marketCode = jsonObject.optString("marketCode");
                if ((mMarket + mCode).equalsIgnoreCase(marketCode)) {
                    // The MA header may not exist yet if no K-line tab has been shown, so it is
                    // inflated before any label is set.
                    if (ma5 == null || ma10 == null || ma20 == null || ma60 == null || ma80 == null) {
                        initMAQuotaStub();
                    }
                    // optDouble returns NaN for a missing key, so an absent value reaches
                    // NumberUtils.format as NaN.
                    double ma5Data = jsonObject.optDouble("ma5");
                    double MA10 = jsonObject.optDouble("ma10");
                    double ma20Data = jsonObject.optDouble("ma20");
                    double ma60Data = jsonObject.optDouble("ma60");
                    double ma80Data = jsonObject.optDouble("ma80");
                    // Each enabled label reads "period:value". With maFirst 5, the first label
                    // shows "5:" followed by the value formatted by NumberUtils for this stock
                    // type. Disabled labels are hidden rather than cleared.
                    if (!mABooleanFirst) {
                        ma5.setVisibility(View.GONE);
                    } else {
                        ma5.setVisibility(View.VISIBLE);
                        ma5.setText(maFirst + ":" + NumberUtils.format(ma5Data, mTypeInt));
                    }
                    if (!mABooleanSecond) {
                        ma10.setVisibility(View.GONE);
                    } else {
                        ma10.setVisibility(View.VISIBLE);
                        ma10.setText(maSecond + ":" + NumberUtils.format(MA10, mTypeInt));
                    }
                    if (!mABooleanThird) {
                        ma20.setVisibility(View.GONE);
                    } else {
                        ma20.setVisibility(View.VISIBLE);
                        ma20.setText(maThird + ":" + NumberUtils.format(ma20Data, mTypeInt));
                    }
                    if (!mABooleanFour) {
                        ma60.setVisibility(View.GONE);
                    } else {
                        ma60.setVisibility(View.VISIBLE);
                        ma60.setText(maFourth + ":" + NumberUtils.format(ma60Data, mTypeInt));
                    }

                    if (!mABooleanFif) {
                        ma80.setVisibility(View.GONE);
                    } else {
                        ma80.setVisibility(View.VISIBLE);
                        ma80.setText(maFifth + ":" + NumberUtils.format(ma80Data, mTypeInt));
                    }
                }
                break;
            case "w011":
                // Only a DetailPanKouInfoMessage payload is used; any other object is ignored.
                Object obj = msg.getObject();
                if (obj != null && obj instanceof DetailPanKouInfoMessage) { // 是盘口内容
                    DetailPanKouInfoMessage detailPanKouInfoMessage = (DetailPanKouInfoMessage) obj;
                    setPanKouFieldBean(detailPanKouInfoMessage);
                }
                break;
            case "w015": // 切换图表
                // A missing serviceType reads as 0 (one-day), and a missing flag reads as false.
                // Any pending switch is cancelled first. While the fragment is paused or not
                // resumed, the switch waits 300 ms on the shared handler; otherwise it runs at
                // once on the calling thread.
                int serviceTypeForW015 = jsonObject.optInt("serviceType");
                boolean isUpdateFsHeight = jsonObject.optBoolean("isUpdateFsHeight");
                int delayedTime = 300;
                JalvirexInitializer.getInstance().getHandler().removeCallbacks(mSwitchTabRunnable);
                mSwitchTabRunnable.setServiceType(serviceTypeForW015, isUpdateFsHeight);
                if (isFragmentOnPause() || !isFragmentOnResume()) {
                    JalvirexInitializer.getInstance().getHandler().postDelayed(mSwitchTabRunnable, delayedTime);
                } else {
                    mSwitchTabRunnable.run();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Acts only when the current child is the one-day chart. It recomputes the level-two flag,
     * makes the child reload its level-two and five-level displays, rebuilds or hides the
     * level-two panel, and refreshes the current child.
     */
    private void resetStateUi() {
        if (fragments != null && fragments.length > currentIndex &&
                fragments[currentIndex] instanceof FenShiChartFragment) {
            FenShiChartFragment fragment = (FenShiChartFragment) fragments[currentIndex];
            isLevel2Show = StockTypeUtils.isLevel2Show(mTypeInt);
            fragment.updateLevel2ShowState();
            fragment.loadWuDangShow();
            initLevelTwoFragment();
            onRefresh();
        }
    }

    /**
     * Only the one-day (0) and five-day (1) tabs supply time-sharing data; every other tab returns
     * null.
     */
    @Override
    public TimeSharingBean getTimeShareBean() {
        TimeSharingBean timeSharingBean = null;
        if (earlierVIewID == 0) {
            if (fenShiChartFragment != null) {
                timeSharingBean = fenShiChartFragment.getTimeShareBean();
            }
        } else if (earlierVIewID == 1) {
            if (fiveDayChartFragment != null) {
                timeSharingBean = fiveDayChartFragment.getTimeShareBean();
            }
        }

        return timeSharingBean;
    }

    /**
     * Only the one-day tab supplies deal data, so any other tab returns null.
     */
    @Override
    public DealDetailsBean getDealBean() {
        DealDetailsBean dealBean = null;
        if (earlierVIewID == 0) {
            if (fenShiChartFragment != null) {
                dealBean = fenShiChartFragment.getDealBean();
            }
        }
        return dealBean;
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        DealDetailsBean detailsBean = null;
        if (earlierVIewID == 0) {
            if (fenShiChartFragment != null) {
                detailsBean = fenShiChartFragment.getDetailsBean();
            }
        }
        return detailsBean;
    }


    /**
     * Left empty; quote-panel data reaches this fragment through w011 messages in
     * setPanKouFieldBean.
     */
    @Override
    public void showPanKouData(int pushId, BaseFieldBean fieldBean) {

    }


    @Override
    public SimpleChartView getPushSimpleChartView() {
        SimpleChartView simpleChartView = null;
        if (earlierVIewID == 0) {
            if (fenShiChartFragment != null) {
                simpleChartView = fenShiChartFragment.getPushSimpleChartView();
            }
        } else if (earlierVIewID == 1) {
            if (fiveDayChartFragment != null) {
                simpleChartView = fiveDayChartFragment.getPushSimpleChartView();
            }
        }

        return simpleChartView;
    }

    /**
     * Defaults to true on any tab other than one-day, and also when the one-day child has not been
     * created.
     */
    @Override
    public boolean isAllowPushDetails() {
        boolean allowPushDetails = true;
        if (earlierVIewID == 0 && fenShiChartFragment != null) {
            allowPushDetails = fenShiChartFragment.isAllowPushDetails();
        }
        return allowPushDetails;
    }


    @Override
    public void showServiceTime(int pushId, String hostTime) {
    }

    /**
     * Detail data goes only to the one-day child and is dropped on any other tab.
     */
    @Override
    public void showDetailsData(int pushId, DealDetailsBean bean) { // 委托明细数据
        if (earlierVIewID == 0 && fenShiChartFragment != null) {
            fenShiChartFragment.showDetailsData(pushId, bean);
        }
    }

    @Override
    public void updateDetailsUi(int pushId) {
        if (earlierVIewID == 0 && fenShiChartFragment != null) {
            fenShiChartFragment.updateDetailsUi(pushId);
        }
    }

    /**
     * Always returns 0.
     */
    @Override
    public double getLastPrice() {

        return 0;
    }

    /**
     * Null until the first matching w011 message arrives.
     */
    @Override
    public BaseFieldBean getBaseFieldBean() {
        return fieldBean;
    }

    /**
     * Same routing as getTimeShareBean: one-day or five-day child, and nothing on other tabs.
     */
    @Override
    public void onChartRefresh() {


        if (earlierVIewID == 0) {
            if (fenShiChartFragment != null) {
                fenShiChartFragment.onChartRefresh();
            }
        } else if (earlierVIewID == 1) {
            if (fiveDayChartFragment != null) {
                fiveDayChartFragment.onChartRefresh();
            }
        }
    }


    /**
     * Forwards only to the current child. Nothing happens after destroy has cleared the array, or
     * when the slot is still empty.
     */
    @Override
    public void onRefresh() {
        if (fragments != null && fragments.length > 0 && currentIndex < fragments.length) {
            if (fragments[currentIndex] != null) {
                fragments[currentIndex].onRefresh();
            }
        }
    }

    /**
     * Maps the tab to a push service code: one-day 0 gives 1, five-day 1 gives 2, and any other
     * tab, for example day K (2), gives 3.
     */
    @Override
    public int getPushServiceType() {
        return earlierVIewID == 0 ? 1
                : earlierVIewID == 1 ? 2
                : 3;
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    /**
     * On resume it sends w015 with the cached global service type and the height flag set. The
     * w015 case of onWidgetMsgHandler switches tabs and recomputes the one-day height from such a
     * message.
     */
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        HqWidgetMsgSender.send_w015(DetailStateCache.getInstance().getServiceTypeGlobal(), true);
    }

    /**
     * 切换图表tab
     */
    private void switchServiceTab(int serviceType, boolean isUpdateFsHeight) {
        serviceType = resetServiceType(serviceType);
        updateChartView(serviceType);
        if (isUpdateFsHeight) {
            updateFenshiLayoutHeight();
        }
    }


    /**
     * Builds the minute-interval popup and routes its rows to the controller. The height is 190
     * dp, or 160 dp for NDO and block stocks, which lose the one-head row and its divider. The
     * night skin adds 10 dp. The width is a fixed share of the screen; for example, 1080 px / 4.9
     * gives 220 px after truncation.
     */
    public void initMinPOP() {
        if (mActivity != null) {
            View mPopupWindowView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_hq_min_select_pop, null);
            View one = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_one);
            View five = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_five);
            View fifteen = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_fifteen);
            View thirty = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_thirty);
            View sixty = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_sixty);
            View oneHead = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_one_head);
            int heigth = 190;

            if (isNDO || isBk) {
                oneHead.setVisibility(View.GONE);
                mPopupWindowView.findViewById(R.id.line_4).setVisibility(View.GONE);
                heigth = 160;
            }
            String kName = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
            if ("night".equals(kName)) {//夜间模式
                heigth = heigth + 10;
            }
            minPOPWindow = new PopupWindow(mPopupWindowView, (int) (ScreenUtil.getScreenWidth(mActivity) / 4.9f), (int) ScreenUtil.dpToPx(mActivity, heigth));
            // A background drawable, together with the focusable and outside-touchable settings,
            // lets a tap outside or the back key dismiss the popup.
            minPOPWindow.setBackgroundDrawable(new ColorDrawable());
            //为了能监听外部点击和menu外按键
            minPOPWindow.setFocusable(true);
            minPOPWindow.setOutsideTouchable(true);
            if (mController != null) {
                mController.register(7974913, one);
                mController.register(7974913, five);
                mController.register(7974913, fifteen);
                mController.register(7974913, thirty);
                mController.register(7974913, sixty);
                mController.register(7974913, oneHead);
            }
        }
    }

    /**
     * 点击分钟，显示popWin
     */
    public void showMinPOP() {

        if (minPOPWindow == null) {
            initMinPOP();
        }
        if (earlierVIewID != 5) {
            changRadioButtonLive(false, null);
        }

        // The popup aligns its right edge 6 dp inside the radio group's right edge. For example, a
        // 1080 px group, a 220 px popup and 18 px for 6 dp give an x offset of 842. The overload
        // with a gravity argument is used only on API 19 and above, where it exists.
        if (minPOPWindow != null && !minPOPWindow.isShowing()) {
            minPOPWindow.update();
            if (Build.VERSION.SDK_INT >= 19) {
                minPOPWindow.showAsDropDown(mRadioGroup, mRadioGroup.getWidth() - minPOPWindow.getWidth() - (int) ScreenUtil.dpToPx(mActivity, 6f), -(int) ScreenUtil.dpToPx(mActivity, 0f), Gravity.LEFT);
            } else {
                minPOPWindow.showAsDropDown(mRadioGroup, mRadioGroup.getWidth() - minPOPWindow.getWidth() - (int) ScreenUtil.dpToPx(mActivity, 6f), -(int) ScreenUtil.dpToPx(mActivity, 0f));
            }
        }
    }

    /**
     * Switches to a minute interval. It makes sure the minute child exists, sets its service type
     * and K-line type, records the page in DetailStateCache (with 19 left out of the detail type),
     * and shows tab 5. The minute button is then relabelled, for example to "5分", and the popup is
     * closed.
     */
    public void selectMin(int serviceTypeInt, String type, String name) {
        if (minutesKChartFragment == null) {
            initFragments(5);
        }
        minutesKChartFragment.setServiceType(serviceTypeInt);
        minutesKChartFragment.setKLineType(type);
        String stockName = minutesKChartFragment.getName();
        String stockCode = minutesKChartFragment.getCode();
        String stockMarket = minutesKChartFragment.getMarket();
        String stockType = minutesKChartFragment.getType();
        String stockSubType = minutesKChartFragment.getSubType();
        int klineServiceType = minutesKChartFragment.getServiceType();
        DetailStateCache.getInstance().putCurPageBaseDatas(stockMarket + stockCode, stockName, stockCode, stockMarket, stockType, stockSubType, klineServiceType);
        if (serviceTypeInt != 19) {
            DetailStateCache.getInstance().putDetailServiceType(serviceTypeInt);
        }
        setServiceType(serviceTypeInt);
        // Sets the refresh flag only if the minute tab is already shown. In that case
        // showFragment(5) takes its same-tab branch and refreshes the child, which now carries the
        // new interval.
        setMinutesKChartFragmentNoData();
        showFragment(5);
        changRadioButtonLive(true, name);
        closePOP();
    }

    /**
     * 改变radiobutton选中状态
     */
    public void changRadioButtonLive(boolean isSelect, String name) {
        changeFunctionView(earlierVIewID);
        if (minRadioButton != null) {
            minRadioButton.setChecked(isSelect);
            switch (earlierVIewID) {
                case 0:
                    fenShiRadioButton.setChecked(true);
                    break;
                case 1:
                    fiveRadioButton.setChecked(true);
                    break;
                case 2:
                    dayKRadioButton.setChecked(true);
                    break;
                case 3:
                    weekKRadioButton.setChecked(true);
                    break;
                case 4:
                    monthKRadioButton.setChecked(true);
                    break;
                case 5:
                    minRadioButton.setChecked(true);
                    break;
                case 6:
                    profitRadioButton.setChecked(true);
                    break;
                default:
                    break;
            }
            if (name != null) {
                minRadioButton.setText(name);
            }
        }
    }

    /**
     * Dismisses the popup only when it is showing, so calling this with no popup or a closed one
     * does nothing.
     */
    public void closePOP() {
        if (minPOPWindow != null && minPOPWindow.isShowing()) {
            minPOPWindow.dismiss();
        }
    }

    /**
     * Has effect only once the minute child exists. The flag is true when tab 5 is the one shown
     * and false otherwise.
     */
    public void setMinutesKChartFragmentNoData() {

        if (minutesKChartFragment != null) {
            if (earlierVIewID == 5) {
                setIsNeedRefresh(true);

            } else {
                setIsNeedRefresh(false);
            }
        }

    }

    /**
     * Passes new stock data to every child that already exists, including the level-two child.
     * Children created later get the bean from initFragments.
     */
    @Override
    public void setStockData(BasicStockBean stockBean, int tagNumber) {
        super.setStockData(stockBean, tagNumber);
        if (fenShiChartFragment != null) {
            fenShiChartFragment.setStockData(stockBean, tagNumber);
        }
        if (profitLossFragment != null) {
            profitLossFragment.setStockData(stockBean, tagNumber);
        }
        if (fiveDayChartFragment != null) {
            fiveDayChartFragment.setStockData(stockBean, tagNumber);
        }
        if (dayKChartFragment != null) {
            dayKChartFragment.setStockData(stockBean, tagNumber);
        }
        if (weekKChartFragment != null) {
            weekKChartFragment.setStockData(stockBean, tagNumber);
        }
        if (monthKChartFragment != null) {
            monthKChartFragment.setStockData(stockBean, tagNumber);
        }
        if (minutesKChartFragment != null) {
            minutesKChartFragment.setStockData(stockBean, tagNumber);
        }
        if (levelTwoFragment != null) {
            levelTwoFragment.setStockData(stockBean, tagNumber);
        }
    }

    @Override
    public void fragmentOnReset() {
        super.fragmentOnReset();
        updateFenshiLayoutHeight();
    }

    /**
     * 分时的高度的单独逻辑
     */
    private void updateFenshiLayoutHeight() {
        if (earlierVIewID == 0) {
            if (isLevel2Show) {
                if (QuotationConfigUtils.lowerPart) {
                    changeFenShiFragmentHeight(mOneDayFenShiLayout, STOCK_CHART_LV2_LOWER_PART_HEIGHT);
                } else {
                    changeFenShiFragmentHeight(mOneDayFenShiLayout, STOCK_CHART_LV2_HEIGHT);
                }
            } else {
                if (QuotationConfigUtils.lowerPart && !isIndex && !isBk) {
                    changeFenShiFragmentHeight(mOneDayFenShiLayout, STOCK_CHART_NORMAL_HEIGHT);
                } else {
                    changeFenShiFragmentHeight(mOneDayFenShiLayout, STOCK_CHART_FIF_NORMAL_HEIGHT);
                }

            }
        }
    }

    /**
     * Passes the tag number to every existing child so message and cache lookups keyed by tag stay
     * consistent.
     */
    @Override
    public void setTagNumber(int tagNumber) {
        super.setTagNumber(tagNumber);
        if (fenShiChartFragment != null) {
            fenShiChartFragment.setTagNumber(tagNumber);
        }
        if (profitLossFragment != null) {
            profitLossFragment.setTagNumber(tagNumber);
        }
        if (levelTwoFragment != null) {
            levelTwoFragment.setTagNumber(tagNumber);
        }
        if (fiveDayChartFragment != null) {
            fiveDayChartFragment.setTagNumber(tagNumber);
        }
        if (dayKChartFragment != null) {
            dayKChartFragment.setTagNumber(tagNumber);
        }
        if (weekKChartFragment != null) {
            weekKChartFragment.setTagNumber(tagNumber);
        }
        if (monthKChartFragment != null) {
            monthKChartFragment.setTagNumber(tagNumber);
        }
        if (minutesKChartFragment != null) {
            minutesKChartFragment.setTagNumber(tagNumber);
        }
    }

    /**
     * 销毁
     */
    private void destroy() {
        fragments = null;
        fenShiChartFragment = null;
        profitLossFragment = null;
        fiveDayChartFragment = null;
        dayKChartFragment = null;
        weekKChartFragment = null;
        monthKChartFragment = null;
        minutesKChartFragment = null;
        tempFragment = null;
        mController = null;

    }


    /**
     * 刷新图表显示，1切换图表，2通知k线图刷新
     */
    public void reFreshView(int value, int string) {
        switch (value) {
            case 1:
                switch (string) {
                    case 0:
                        setIsNeedRefresh(false);
                        showFragment(0);
                        changRadioButtonLive(false, "分钟");
                        break;

                    case 1:
                        setIsNeedRefresh(false);
                        showFragment(1);
                        changRadioButtonLive(false, "分钟");
                        break;
                    case 2:
                        setIsNeedRefresh(false);
                        showFragment(2);
                        changRadioButtonLive(false, "分钟");
                        break;
                    case 3:
                        setIsNeedRefresh(false);
                        showFragment(3);
                        changRadioButtonLive(false, "分钟");
                        break;
                    case 4:
                        setIsNeedRefresh(false);
                        showFragment(4);
                        changRadioButtonLive(false, "分钟");
                        break;
                    case 7:
                        selectMin(13, "1", "1分");

                        break;
                    case 8:
                        selectMin(9, "5", "5分");
                        break;
                    case 9:
                        selectMin(10, "15", "15分");
                        break;
                    case 10:
                        selectMin(11, "30", "30分");
                        break;
                    case 11:
                        selectMin(12, "60", "60分");
                        break;
                    case 12:
                        selectMin(18, "120", "120分");
                        break;
                    default:
                        break;
                }
                break;

            case 2:
                if (dayKChartFragment != null) {
                    dayKChartFragment.reFreshView(value, string);
                }
                if (weekKChartFragment != null) {
                    weekKChartFragment.reFreshView(value, string);
                }
                if (monthKChartFragment != null) {
                    monthKChartFragment.reFreshView(value, string);
                }
                if (minutesKChartFragment != null) {
                    minutesKChartFragment.reFreshView(value, string);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a service type to a tab. 0–4 are tabs 0–4, 9–13 and 18 are minute intervals on tab 5,
     * and 19 is profit/loss on tab 6. Any other value leaves the current tab unchanged.
     */
    private void updateChartView(int serviceType) {
        switch (serviceType) {
            case 0:
                setIsNeedRefresh(false);
                showFragment(0);
                changRadioButtonLive(false, "分钟");
                break;

            case 1:
                setIsNeedRefresh(false);
                showFragment(1);
                changRadioButtonLive(false, "分钟");
                break;
            case 2:
                setIsNeedRefresh(false);
                showFragment(2);
                changRadioButtonLive(false, "分钟");
                break;
            case 3:
                setIsNeedRefresh(false);
                showFragment(3);
                changRadioButtonLive(false, "分钟");
                break;
            case 4:
                setIsNeedRefresh(false);
                showFragment(4);
                changRadioButtonLive(false, "分钟");
                break;
            case 9:
                selectMin(9, "5", "5分");
                break;
            case 10:
                selectMin(10, "15", "15分");
                break;
            case 11:
                selectMin(11, "30", "30分");
                break;
            case 12:
                selectMin(12, "60", "60分");
                break;
            case 13:
                selectMin(13, "1", "1分");
                break;
            case 18:
                selectMin(18, "120", "120分");
                break;
            case 19:
                setIsNeedRefresh(false);
                showFragment(6);
                changRadioButtonLive(false, "分钟");
                break;
            default:
                break;
        }
    }

    public int getEarlierVIewID() {
        return earlierVIewID;
    }

    /**
     * Changes which child gets push callbacks and which function buttons are shown without
     * switching the displayed chart.
     */
    public void setEarlierVIewID(int earlierVIewId) {
        this.earlierVIewID = earlierVIewId;
    }

    public boolean isNeedReFresh() {
        return isNeedReFresh;
    }

    /**
     * 刷新标志
     */
    public void setIsNeedRefresh(boolean isNeedReFresh) {
        this.isNeedReFresh = isNeedReFresh;
    }

    /**
     * Accepts the bean only when market, code and tag number all match this fragment. The first
     * accepted bean also sets up the function buttons. A StockFieldBean's high and low prices are
     * passed on to the one-day chart.
     */
    private void setPanKouFieldBean(DetailPanKouInfoMessage detailPanKouInfoMessage) {
        String marketCode = detailPanKouInfoMessage.getMarketCode();
        int tagNumber = detailPanKouInfoMessage.getTagNumber();
        if ((mMarket + mCode).equalsIgnoreCase(marketCode) && this.tagNumber == tagNumber) {
            if (fieldBean == null) {
                fieldBean = detailPanKouInfoMessage.getFieldBean();
                // 首次加载，根据股票类型，重置功能键的显示隐藏
                changeFunctionView(earlierVIewID);
            }
            fieldBean = detailPanKouInfoMessage.getFieldBean();
            if (fenShiChartFragment != null && fieldBean instanceof StockFieldBean) { // 把盘口最高最低价传给分时图
                StockFieldBean stockHsFieldBean = (StockFieldBean) fieldBean;
                fenShiChartFragment.setPanKouPrice(stockHsFieldBean.getHighPri(), stockHsFieldBean.getLowPri());
            }
        }
    }

    /**
     * Delivered on the main thread. The MA settings are reloaded before reFreshView so a settings
     * change is picked up along with the redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragmentLayout(EventBusState eventBusState) {
        int action = eventBusState.getAction();
        int what = eventBusState.getWhat();
        // 设置会更新均线
        initMAData();
        reFreshView(action, what);
    }

    /**
     * Inflates the MA header stub on first access, so the result is non-null only if the layout
     * holds that view.
     */
    public RelativeLayout getMaRL() {
        if (mMaRL == null) {
            initMAQuotaStub();
        }
        return mMaRL;
    }

    public RadioGroup getRadioGroup() {
        return mRadioGroup;
    }

    public BaseTkDetailFragment getTempFragment() {
        return tempFragment;
    }

    public void setTempFragment(BaseTkDetailFragment cuurentFragmnet) {
        this.tempFragment = cuurentFragmnet;
    }

    public String getSkinStr() {
        return skinStr;
    }

    /**
     * Set by the level-two lookup callback in getLevel2Yst.
     */
    private QuoteItem quoteItem;

    /**
     * Runs only with level two enabled. checkStockSubType returns an array right away and may also
     * report later through the callback. When the array's second element parses to a positive
     * number, it is passed to setYesterdayClose. The callback passes preClosePrice from the
     * QuoteItem it receives, so either path may set the value.
     */
    private void getLevel2Yst() {
        if (isLevel2Show) {
            String[] stockSubTypeResult = SzyRequestUtil.getInstance().checkStockSubType(mMarket, mCode, new ICallBack() {
                @Override
                public void successCallBack(Object object) {
                    quoteItem = (QuoteItem) object;

                    if (levelTwoFragment != null) {
                        ((StockLevelTwoFragment) levelTwoFragment).setYesterdayClose(quoteItem.preClosePrice);
                    }

                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {

                }
            });
            if (stockSubTypeResult != null && !VerifyUtils.isEmptyStr(stockSubTypeResult[1])) {
                double sPrice = NumberUtils.parseDouble(stockSubTypeResult[1]);
                if (sPrice > 0 && levelTwoFragment != null) {
                    ((StockLevelTwoFragment) levelTwoFragment).setYesterdayClose(stockSubTypeResult[1]);
                }
            }
        }
    }

    /**
     * Forwards only when the level-two child exists and handles NetworkManager.IPush; instanceof
     * is false for null, so otherwise the data is dropped.
     */
    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> arrayList, ArrayList<OrderQuantityItem> arrayList1) {
        if (levelTwoFragment instanceof NetworkManager.IPush) {
            ((NetworkManager.IPush) levelTwoFragment).push(quoteItem, arrayList, arrayList1);
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {
        if (levelTwoFragment instanceof NetworkManager.IPush) {
            ((NetworkManager.IPush) levelTwoFragment).pushHttp(quoteResponse);
        }
    }

    /**
     * Left empty, so JSON quotation pushes are not used here.
     */
    @Override
    public void pushQuotationData(int i, @NonNull JSONObject jsonObject) {

    }

    /**
     * Needs all four function buttons to be inflated; otherwise it does nothing. Case 1 targets
     * mYdqkTv, 2 mSshxTv, 3 mSnktTv and 4 mCmsqTv. With hasGuide, the target gets the red
     * background and theme colour, and the other three are reset to the plain style. Without
     * hasGuide, only the target is reset.
     */
    public void changeFunButtonUI(int servicetype, boolean hasGuide) {
        if (mYdqkTv != null && mCmsqTv != null && mSshxTv != null && mSnktTv != null) {
            switch (servicetype) {
                case 1:
                    mYdqkTv.setBackground(hasGuide ? SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_red_bg_shap)
                            : SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                    mYdqkTv.setTextColor(hasGuide ? SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color)
                            : SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                    if (hasGuide) {
                        mCmsqTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mCmsqTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                        mSshxTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mSshxTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                        mSnktTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mSnktTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                    }
                    break;
                case 2:
                    mSshxTv.setBackground(hasGuide ? SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_red_bg_shap)
                            : SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                    mSshxTv.setTextColor(hasGuide ? SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color)
                            : SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                    if (hasGuide) {
                        mCmsqTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mCmsqTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                        mYdqkTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mYdqkTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                        mSnktTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mSnktTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                    }
                    break;
                case 3:
                    mSnktTv.setBackground(hasGuide ? SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_red_bg_shap)
                            : SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                    mSnktTv.setTextColor(hasGuide ? SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color)
                            : SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                    if (hasGuide) {
                        mCmsqTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mCmsqTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                        mSshxTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mSshxTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                        mYdqkTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mYdqkTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                    }
                    break;
                case 4:
                    mCmsqTv.setBackground(hasGuide ? SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_red_bg_shap)
                            : SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                    mCmsqTv.setTextColor(hasGuide ? SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color)
                            : SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                    if (hasGuide) {
                        mYdqkTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mYdqkTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                        mSshxTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mSshxTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                        mSnktTv.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.tk_hq_details_function_bg_shap));
                        mSnktTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_text_color_66));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Only K-line children report zooming; other tabs, an empty slot or a cleared array give
     * false.
     */
    public boolean isZooming() {
        boolean zooming = false;
        if (fragments != null && fragments.length > currentIndex && fragments[currentIndex] != null) {
            if (fragments[currentIndex] instanceof BaseStockKlineChartFragment) {
                BaseStockKlineChartFragment kLineChartFragment = (BaseStockKlineChartFragment) fragments[currentIndex];
                zooming = kLineChartFragment.isZooming();
            }
        }

        return zooming;
    }


    /**
     * Called by showFragment(int) with the tab index before any switching happens.
     */
    public interface StockClickItemCallBack {
        public void clickItem(int position);
    }


    /**
     * Holds the parameters of the latest w015 message so one instance can be posted again or
     * cancelled. Any exception thrown while switching is caught and dropped, so a failed delayed
     * switch does not reach the handler.
     */
    private class SwitchTabRunnable implements Runnable {
        private int mServiceType;
        private boolean isUpdateFsHeight;

        public void setServiceType(int serviceType, boolean isUpdateFsHeight) {
            mServiceType = serviceType;
            this.isUpdateFsHeight = isUpdateFsHeight;
        }

        @Override
        public void run() {
            try {
                switchServiceTab(mServiceType, isUpdateFsHeight);
            } catch (Exception e) {
            }
        }
    }
}
