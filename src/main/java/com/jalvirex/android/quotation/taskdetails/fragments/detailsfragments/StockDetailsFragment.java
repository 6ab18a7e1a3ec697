/*
 * Shows the detail screen for one security. It places three child fragments (PanKou, chart and
 * info) into fixed containers inside a pull-to-refresh scroll layout, and it keeps a title bar,
 * tag badges, a bottom index ticker and a bottom trading menu in step with incoming quote data. A
 * StockDetailsPresenter subscribed to this fragment supplies bottom-index data and lifecycle work,
 * and a StockDetailsFragmentController receives the registered views and the menu clicks. Quote
 * data arrives through the FragmentView contract and widget messages, and most chart and PanKou
 * queries are passed on to whichever child implements IPushDataCallBack. Creation order matters:
 * views are bound, the presenter and controller are built, then the children are loaded and the
 * listeners registered.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.MenuBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.DetailPanKouInfoMessage;
import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.FragmentUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.StockChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.controller.StockDetailsFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.util.DetailIndexChartPopUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.dth5info.detailsinfo.StockInfosFragmentDt;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.StockInfosFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.NDOInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockNewPanKouFragment;
import com.jalvirex.android.quotation.taskdetails.views.DetailNestedScrollView;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ShareManager;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.views.RollTextView;
import com.jalvirex.android.quotation.views.ScrollEnableViewPager;
import com.jalvirex.android.quotation.views.menu.MenuCreateIUtil;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * One instance fills four callback roles. MenuCreateIUtil sends menu clicks back here. Every popup
 * built below reports dismissal through onDismiss. DetailIndexChartPopUtil reports a newly chosen
 * index through changeSelectIndexCall. StockDetailsPresenter drives the screen through the
 * FragmentView methods. The child fragments are owned here and are replaced when the security type
 * changes or dropped in onDestroy.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class StockDetailsFragment extends BaseTkDetailFragment implements MenuCreateIUtil.MenuClickCallBack,
        PopupWindow.OnDismissListener, DetailIndexChartPopUtil.ChangeSelectIndexListen, StockDetailsFragmentTaskContract.FragmentView {
    // These are base tags for the three child fragments. loadChildFragment and removeChildFragment
    // append tagNumber to them, so tagNumber 3 gives CHART_TAG3 in the child fragment manager.
    private static final String CHART_TAG = "CHART_TAG";
    private static final String PANKOU_TAG = "PANKOU_TAG";
    private static final String INFO_TAG = "INFO_TAG";
    private static final String LEVEL2_TAG = "LEVEL2_TAG";
    private final String TAG = "StockDetailsFragment";
    // These two are handed to each other in createView, where the scroll view receives the refresh
    // layout. setListeners then registers both with the controller, and enableOtherFlag toggles
    // refresh on mRefreshView.
    public SmartRefreshLayout mRefreshView = null;
    public DetailNestedScrollView mScrollView = null;
    private StockDetailsFragmentController mController;
    private StockDetailsPresenter mFragmentPresenter;
    private TextView mTitleView;
    private TextView mSubTitleView;
    // These fields hold batched child-fragment transactions. initFragments sets each to null
    // before a batch, and loadChildFragment and removeChildFragment begin a transaction on first
    // use. initFragments then commits it once, so several adds or removes land in a single commit.
    private FragmentTransaction mLoadFt;
    private FragmentTransaction mRemoveft;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_detials_wrap;
    }

    // Only the info child is told about the current page; the PanKou and chart children are not.
    // Nothing happens before the info child exists.
    @Override
    public void onCurrentPageLoading(int postion) {
        if (fragmentInfo != null) fragmentInfo.onCurrentPageLoading(postion);
    }

    // This is the menu view currently inside mBottomMenuRootLl. initBottomMenu removes this exact
    // view before adding its replacement, so the field must keep pointing at what was added,
    // otherwise old menus would pile up in the root.
    private View bottomMenuViews;

    private ImageView mBMIndexIcon;
    private TextView nameTv, priceTv, upDownTv, ratioTv;
    // 底部指数 切换
    private View mBtMenuChartRl;
    private LinearLayout mBottomMenuRootLl;
    // This is the margin mark parsed from the quote's LrState in showSMTFerrariLogo. It stays -1
    // until the first quote arrives. Values 1, 2 and 3 show mTag0, and isSMTStock counts every
    // value except 0 and -1.
    private int marginTradMarkType = -1; // 0为非两融股

    // Creates the fragment with no children. initFragments builds them later, through
    // lazyInitFragment, from mTypeInt once the view is created.
    public static StockDetailsFragment newInstance(int tagNumber) {
        StockDetailsFragment stockDetailsFragment = new StockDetailsFragment();
        stockDetailsFragment.tagNumber = tagNumber;
        return stockDetailsFragment;
    }

    // Builds the children for stockType straight away, before this fragment is attached.
    // initFragments keeps them only when StockTypeUtils maps mTypeInt to the recorded info type,
    // which starts at 0. Otherwise the PanKou and info children are released and rebuilt.
    public static StockDetailsFragment newInstance(int tagNumber, int stockType) {
        StockDetailsFragment stockDetailsFragment = new StockDetailsFragment();
        stockDetailsFragment.tagNumber = tagNumber;
        stockDetailsFragment.lazyInitFragment(stockType);
        return stockDetailsFragment;
    }

    // The bundle goes to setArguments. As with the single-argument factory, the children are left
    // to initFragments.
    public static StockDetailsFragment newInstance(Bundle bundle, int mTagNumber) {
        StockDetailsFragment stockDetailsFragment = new StockDetailsFragment();
        stockDetailsFragment.setArguments(bundle);
        stockDetailsFragment.tagNumber = mTagNumber;
        return stockDetailsFragment;
    }

    // Fills any null child slot with a plain StockInfosFragment, a PanKou fragment and a chart
    // fragment created without a host reference. lazyInitFragment differs: it uses
    // StockInfosFragmentDt and passes this fragment to the chart.
    private void initChildFragment(int tagNumber) {
        if (fragmentInfo == null) {
            fragmentInfo = StockInfosFragment.newInstance(tagNumber);
        }
        if (fragmentPanKou == null) {
            fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
        }
        if (fragmentChart == null) {
            fragmentChart = StockChartFragment.newInstance(tagNumber);
        }
    }

    // Order matters here. findViews must bind the widgets before setStockName writes to them.
    // initObject must create the presenter and controller before createView, because initViews
    // asks the presenter whether the bottom index is needed and setListeners registers views only
    // when the controller exists.
    @Override
    public boolean onMyCreateView(@NonNull LayoutInflater inflater, View rootView, Bundle savedInstanceState) {
        findViews();
        initObject();
        setStockName();
        createView();
        return true;
    }

    // The whole method is skipped when the fragment has no context, which leaves the children
    // unloaded and the listeners unregistered. Otherwise the views are set up, the children added,
    // the listeners registered and bottom-index data requested, in that order, before the scroll
    // view is wired.
    private void createView() {
        if (getContext() != null) {
            initViews();
            initFragments();
            setListeners();
            initData();
            // The cast relies on lazyInitFragment creating only StockChartFragment instances for
            // the chart slot. For types 67 to 70 and 771 the slot may still be null, which passes
            // through unchanged. viewPager is whatever setViewPager stored before creation, and
            // may be null.
            mScrollView.setStockChartFragment((StockChartFragment) fragmentChart);
            mScrollView.setRefreshView(mRefreshView);
            mScrollView.setViewPager(viewPager);
        }
    }

    // Turns horizontal paging and pull-to-refresh on or off together. The w002 message passes
    // false while the chart shows its cross line, so dragging the line neither flips the page nor
    // starts a refresh. Paging is touched only when the pager is a ScrollEnableViewPager.
    private void enableOtherFlag(boolean isEnable) {
        if (viewPager != null && viewPager instanceof ScrollEnableViewPager) {
            ((ScrollEnableViewPager) viewPager).enableHorScroll(isEnable);
        }
        if (mRefreshView != null) {
            mRefreshView.setEnableRefresh(isEnable);
        }
    }

    // Binds the widgets of the wrapper layout by id. Load-more is turned off on the refresh
    // layout, so only pull-down refresh remains. Other methods use mRollText, mBtMenuChartRl,
    // mTag4 and the ticker views without null checks, so the layout must contain them.
    @Override
    @SuppressLint("InflateParams")
    protected void findViews() {
        mRefreshView = (SmartRefreshLayout) findViewById(R.id.tkhq_quntation_detial_wrap_scroll);
        if (mRefreshView != null) {
            mRefreshView.setEnableLoadMore(false);
        }
        mScrollView = (DetailNestedScrollView) findViewById(R.id.pull_to_refresh_scroll);
        mBottomMenuRootLl = (LinearLayout) findViewById(R.id.tkhq_quntation_detial_wrap_bottombar_ll_test);
        mTitleView = (TextView) findViewById(R.id.tkhq_quntation_detial_wrap_title);
        mSubTitleView = (TextView) findViewById(R.id.tkhq_quntation_detial_wrap_sub_title);
        mRltitletop = (LinearLayout) findViewById(R.id.tkhq_rl_title_detail_wrap_top);
        mRollText = (RollTextView) findViewById(R.id.tkhq_quntation_detial_wrap_rolltext);
        mRlTopNowtv = (TextView) findViewById(R.id.tkhq_rl_title_detail_wrap_pankou_now);
        mRlTopUpAmountTv = (TextView) findViewById(R.id.tkhq_rl_title_detail_wrap_pankou_up);
        mRlTopUpPercentTv = (TextView) findViewById(R.id.tkhq_rl_title_detail_wrap_pankou_uppercent);
        mTag0 = (TextView) findViewById(R.id.tkhq_rl_title_detail_wrap_tag0);
        mTag1 = (TextView) findViewById(R.id.tkhq_rl_title_detail_wrap_tag1);
        mTag2 = (TextView) findViewById(R.id.tkhq_rl_title_detail_wrap_tag2);
        mTag3 = (TextView) findViewById(R.id.tkhq_rl_title_detail_wrap_tag3);
        mTag4 = (TextView) findViewById(R.id.tkhq_rl_title_detail_wrap_tag4);
        nameTv = (TextView) findViewById(R.id.tkhq_quntation_detial_wrap_bottombar_indexName_tv);
        priceTv = (TextView) findViewById(R.id.tkhq_quntation_detial_wrap_bottombar_indexPrice_tv);
        upDownTv = (TextView) findViewById(R.id.tkhq_quntation_detial_wrap_bottombar_indexUpDown_tv);
        ratioTv = (TextView) findViewById(R.id.tkhq_quntation_detial_wrap_bottombar_indexRatio_tv);
        mBtMenuChartRl = findViewById(R.id.tkhq_quntation_detial_wrap_bottombar_showIndexChart_ll);
        mBMIndexIcon = (ImageView) findViewById(R.id.tkhq_quntation_detial_wrap_bottombar_indexChange_img);

    }

    // Rebuilds the bottom trading menu. It returns early before the root layout is bound or when
    // no activity is attached. Each call first caches the trade-related values under the
    // market+code key, so the cache holds fresh prices and limits even when the menu itself is not
    // rebuilt.
    @Override
    @SuppressLint("CheckResult")
    public void initBottomMenu(boolean isAlwaysCreate, boolean isCanTrade) {
        if (mBottomMenuRootLl == null || mActivity == null) return;
        // For example, market SH with code 123456 gives the key SH123456.
        String key = getStockMarket() + getStockCode();
        DetailStateCache.getInstance().putMenuEventDatas(key, isNormalTrade(), getNowPrice(), getLimitUp(), getLimtDown(), getBuy(), getSell());
        // On a forced rebuild the menu is built from the stored field this.isCanTrade, not from
        // the isCanTrade argument, and the field is left unchanged. Every caller in this class
        // passes the field itself, so both agree here.
        if (isAlwaysCreate) {
            mBottomMenuRootLl.removeView(bottomMenuViews);
            bottomMenuViews = MenuCreateIUtil.getBottomMenu(mActivity, this.isCanTrade, mTypeInt,
                    mCode, isNormalTrade(), isHaveAddOptional(), isSMTStock(), isKCB, this);
            mBottomMenuRootLl.addView(bottomMenuViews);
        } else if (this.isCanTrade != isCanTrade) {
            this.isCanTrade = isCanTrade;
            mBottomMenuRootLl.removeView(bottomMenuViews);
            bottomMenuViews = MenuCreateIUtil.getBottomMenu(mActivity, isCanTrade, mTypeInt, mCode, isNormalTrade(), isHaveAddOptional(), isSMTStock(), isKCB, this);
            mBottomMenuRootLl.addView(bottomMenuViews);
        }

    }

    // Menu clicks go straight to the controller. They are dropped once onDestroy has released it.
    @Override
    public void onMenuClick(MenuBean menuBean, View v) {
        if (mController != null) {
            mController.menuClick(menuBean, v);
        }
    }

    // Registers views with the controller under numeric keys, whose handling lives in the
    // controller. The refresh layout and the scroll view each get their own key. The index-chart
    // area, the first three tag views and both title views share one key. Nothing is registered
    // before initObject has created the controller.
    @Override
    protected void setListeners() {
        if (mController != null) {
            //刷新
            mController.register(999, mRefreshView);
            mController.register(103, mScrollView);
            mController.register(7974913, mBtMenuChartRl);
            mController.register(7974913, mTag0);
            mController.register(7974913, mTag1);
            mController.register(7974913, mTag2);
            mController.register(7974913, mTitleView);
            mController.register(7974913, mSubTitleView);
        }
    }

    // The presenter is created and subscribed once and kept across calls. initOther and init run
    // on each call, and a fresh controller replaces the previous one. Calling this twice therefore
    // re-initialises the presenter without subscribing it again.
    @Override
    public void initObject() {
        if (mFragmentPresenter == null) {
            mFragmentPresenter = new StockDetailsPresenter();
            mFragmentPresenter.subscriber(this);
        }
        mFragmentPresenter.initOther();
        mFragmentPresenter.init();
        mController = new StockDetailsFragmentController(getContext(), this);
    }

    // Refreshes the title and subtitle from the current name, code and flags. The subtitle is made
    // visible in both branches. For NDO pages its text is left to showNdoSubTitle and mTag4 is
    // hidden; otherwise it shows the code. mTag4 is shown only when isPh holds together with isKCB
    // or isCYB.
    private void setStockName() {
        if (mSubTitleView != null) {
            if (isNDO) {
                if (mSubTitleView.getVisibility() != View.VISIBLE) {
                    mSubTitleView.setVisibility(View.VISIBLE);
                }
                mTag4.setVisibility(View.GONE);
            } else {
                if (mSubTitleView.getVisibility() != View.VISIBLE) {
                    mSubTitleView.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mCode)) {
                    // mTypeInt 71 adds the market in front of the code: market SZ with code 123456
                    // shows SZ123456. Any other type shows just 123456.
                    mSubTitleView.setText(mTypeInt == 71 ? mMarket + mCode : mCode);
                }
                if (isPh && (isKCB || isCYB)) {
                    mTag4.setVisibility(View.VISIBLE);
                } else {
                    mTag4.setVisibility(View.GONE);
                }
            }
        }
        // A non-empty long name wins over the short name. The literal text null is shown as --.
        // When both names are empty, the title keeps its previous text.
        if (mTitleView != null) {
            String stockName = mName;
            if (!TextUtils.isEmpty(mLongName))
                stockName = mLongName;
            if (!TextUtils.isEmpty(stockName)) {
                if ("null".equals(stockName)) {
                    mTitleView.setText("--");
                } else
                    mTitleView.setText(stockName);
            }
        }
    }

    // Resets the bottom index selection. loadInfo then either hides the top bar or asks the
    // presenter for bottom index data.
    @Override
    protected void initData() {
        if (mFragmentPresenter != null) {
            mFragmentPresenter.resetBottomIndexSelect();
        }
        loadInfo();
    }

    // The marquee animation height is 22dp converted to pixels. The bottom index area is shown
    // only when a presenter exists and reports that it is needed, and its visibility changes only
    // when it differs. The bottom menu is then forced to rebuild with the current trade flag.
    @Override
    @SuppressLint("SetTextI18n")
    protected void initViews() {
        mRollText.setAnimationHeight((int) ScreenUtil.dpToPx(getContext(), 22));
        if (mFragmentPresenter != null && mFragmentPresenter.isNeedBottomIndexView()) {
            if (mBtMenuChartRl.getVisibility() != View.VISIBLE) {
                mBtMenuChartRl.setVisibility(View.VISIBLE);
            }
        } else {
            if (mBtMenuChartRl.getVisibility() != View.GONE) {
                mBtMenuChartRl.setVisibility(View.GONE);
            }
        }
        initBottomMenu(true, isCanTrade);
    }

    // Both switches between normal and margin buying force a rebuild. The rebuild reads
    // isNormalTrade again, so the menu reflects whatever trade mode is stored at that moment.
    @Override
    public void changeBuyToSmt() {
        initBottomMenu(true, isCanTrade);
    }

    @Override
    public void changeSmtToBuy() {
        initBottomMenu(true, isCanTrade);
    }

    //viewpager 滚动时，控制跑马灯
    @Override
    public void onScrollChanged(boolean isCanMove) {
        if (mRollText != null)
            mRollText.move(isCanMove);
    }

    @Override
    public Activity getFragmentActivity() {
        return mActivity;
    }

    // Returns 0 until the chart child exists; after that, the chart decides.
    @Override
    public int getServiceType() {
        return (fragmentChart == null) ? 0 : fragmentChart.getServiceType();
    }

    @Override
    public void setFragmentActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取详情中的实时数据字段，刷新详细中GetTime的数据==============================================开始=====
     **/
    @Override
    public void showGetTimeSuccess(BaseFieldBean baseFieldBean) {
        // The top bar is revealed only from INVISIBLE, which is the state showGetTimeError and
        // loadInfo leave it in. Any exception thrown while applying the data, including one from
        // the tag updates, hides the bar again through showGetTimeError.
        try {
            if (mRltitletop.getVisibility() == View.INVISIBLE) {
                mRltitletop.setVisibility(View.VISIBLE);
            }
            // A field bean that is not a StockFieldBean only reveals the bar; limits, tags and
            // names keep their previous values.
            if (baseFieldBean instanceof StockFieldBean) {
                StockFieldBean stockHsFieldBean = (StockFieldBean) baseFieldBean;
                limitUp = stockHsFieldBean.getLimitUpPri();
                limitDown = stockHsFieldBean.getLimitDownPri();
                chaVentureFlag = stockHsFieldBean.getChaVentureFlag();
                showSMTFerrariLogo(baseFieldBean);
                // A name is replaced only when the incoming one is non-empty and different. An
                // empty field in a later update therefore does not blank a name already shown.
                if (!mName.equals(stockHsFieldBean.getStockName()) && !StringUtils.isEmptyAsString(stockHsFieldBean.getStockName())) {
                    mName = stockHsFieldBean.getStockName();
                }
                if (!mLongName.equals(stockHsFieldBean.getStockLongName()) && !StringUtils.isEmptyAsString(stockHsFieldBean.getStockLongName())) {
                    mLongName = stockHsFieldBean.getStockLongName();
                }
                setStockName();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showGetTimeError();
        }
    }

    // Hides the bar with INVISIBLE rather than GONE. INVISIBLE keeps the bar's space in the
    // layout, and it is the state that showGetTimeSuccess checks for.
    @Override
    public void showGetTimeError() {
        mRltitletop.setVisibility(View.INVISIBLE);
    }

    //两融标识
    private String mTag0Str;
    //市场、板块或风险警示标识
    private String mTag1Str;
    //转让方式标识
    private String mTag2Str;
    //存托凭证相关标识
    private String mTag3Str;

    // Creates any missing child fragment for a security type code, or rebinds existing ones to
    // this host and the current tagNumber. Most groups build the same three children:
    // StockInfosFragmentDt, StockNewPanKouFragment, and a StockChartFragment that holds this
    // fragment. An existing info child is reused as is, while existing PanKou and chart children
    // get the tag number again.
    @SuppressWarnings("unused")
    private void lazyInitFragment(int type) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 8:
            case 9:
            case 10:
            case 16:
            case 18:
            case 64:
            case 65:
            case 66: {
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
            }
            break;
            case 3:
            case 4:
            case 11:
            case 12:
            case 19:
            case 20:
            case 80: {
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
            }
            break;
            case 6:
            case 14:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 30: {
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
            }
            break;
            case 7:
            case 15:
            case 42: {
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
            }
            break;
            case 17:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41: {
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
            }
            break;
            // For NDO types the chart also gets a click callback. Clicking item position 6 makes
            // the NDOInfoFragment show its profit-loss view; any other position shows its info
            // view. The callback does nothing when the info child is not an NDOInfoFragment.
            case 60:
            case 61:
            case 62: {
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, position -> {
                        if (fragmentInfo != null && fragmentInfo instanceof NDOInfoFragment) {
                            if (position == 6) {
                                ((NDOInfoFragment) fragmentInfo).showProfitLossFragment();
                            } else {
                                ((NDOInfoFragment) fragmentInfo).showInfoFragment();
                            }
                        }
                    });
                } else {
                    ((StockChartFragment) fragmentChart).setClickItemCallBack(position -> {
                        if (fragmentInfo != null && fragmentInfo instanceof NDOInfoFragment) {
                            if (position == 6) {
                                ((NDOInfoFragment) fragmentInfo).showProfitLossFragment();
                            } else {
                                ((NDOInfoFragment) fragmentInfo).showInfoFragment();
                            }
                        }
                    });
                }
                ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                // In this group, unlike the others, the host link and tag number are set on the
                // chart whether it was just created or reused.
                fragmentChart.setTagNumber(tagNumber);
                // NDO pages use NDOInfoFragment in the info slot, which is what the chart callback
                // above casts to. mNdoBean is handed to PanKou as it stands at this moment; a bean
                // set later through setNdoBean reaches PanKou only on a later call here.
                if (fragmentInfo == null) {
                    fragmentInfo = NDOInfoFragment.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber, mNdoBean);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                    ((StockNewPanKouFragment) fragmentPanKou).setNdoBean(mNdoBean);
                }
            }
                break;
            // These type codes create no children, so initFragments skips the null slots and adds
            // nothing to the layout. Because initFragments calls this method whenever a slot is
            // null, it runs again on every initFragments call for these types.
            case 67:
            case 68:
            case 69:
            case 70:
            case 771: {
            }
            break;
            case 98:
            case 99: {
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
            }
            break;
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105: {
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
            }
            break;
            case 106: {
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
            }
            break;
            // Type codes not listed above get the same three children as the main groups.
            default:
                if (fragmentInfo == null) {
                    fragmentInfo = StockInfosFragmentDt.newInstance(tagNumber);
                }
                if (fragmentPanKou == null) {
                    fragmentPanKou = StockNewPanKouFragment.newInstance(tagNumber);
                } else {
                    fragmentPanKou.setTagNumber(tagNumber);
                }
                if (fragmentChart == null) {
                    fragmentChart = StockChartFragment.newInstance(tagNumber, this);
                } else {
                    ((StockChartFragment) fragmentChart).setStockDetailsFragment(this);
                    fragmentChart.setTagNumber(tagNumber);
                }
                break;
        }

    }

    // These are the three child slots. A slot can be null before lazyInitFragment, after
    // initFragments releases it on a type change, after onDestroy, or for types that create no
    // children. Each dereference of a slot in this class is guarded by a null or instanceof check.
    @SuppressWarnings("unused")
    private BaseTkDetailFragment fragmentPanKou = null;
    private BaseTkDetailFragment fragmentChart = null;
    private BaseTkDetailFragment fragmentInfo = null;

    //viewpager
    private ViewPager viewPager;


    // Holds the info type of the children currently loaded, as returned by
    // StockTypeUtils.getStockInfoType. It starts at 0, and initFragments compares against it to
    // decide what to release.
    private int mStockInfoTempType = 0;

    // Holds the sub-type for info type 5, from StockTypeUtils.getStockInfoTypeForZx. When it
    // changes, only the info child is released.
    private int mStockInfoTempTypeForZx = 0;

    // Brings the child fragments in line with mTypeInt using two batched transactions. The first
    // releases children that no longer suit the type; the second adds missing children to their
    // containers. PanKou and info are released on any info-type change, but the chart survives
    // unless the old or new info type is 10. For example, going from info type 3 to 4 keeps the
    // chart, while going from 3 to 10 replaces it.
    @SuppressWarnings("deprecation")
    public void initFragments() {
        int stockInfoType = StockTypeUtils.getStockInfoType(mTypeInt);
        if (stockInfoType != mStockInfoTempType) {
            mRemoveft = null;
            if (fragmentPanKou != null) {
                removeChildFragment(fragmentPanKou, PANKOU_TAG);
                fragmentPanKou = null;
            }
            // When both the old and new types differ from 10, the chart object is kept and is only
            // rebound later through setStockData and setTagNumber.
            if ((stockInfoType == 10 || mStockInfoTempType == 10) && fragmentChart != null) {
                removeChildFragment(fragmentChart, CHART_TAG);
                fragmentChart = null;
            }
            if (fragmentInfo != null) {
                removeChildFragment(fragmentInfo, INFO_TAG);
                fragmentInfo = null;
            }
            mStockInfoTempType = stockInfoType;
            // Nothing is committed when no child existed, because only removeChildFragment begins
            // mRemoveft.
            if (mRemoveft != null)
                mRemoveft.commitAllowingStateLoss();
        } else {
            // The info type is still 5 but the sub-type differs, so only the info child is
            // released while PanKou and chart stay.
            if (stockInfoType == 5) {
                int stockInfoTypeForZx = StockTypeUtils.getStockInfoTypeForZx(mTypeInt);
                if (stockInfoTypeForZx != mStockInfoTempTypeForZx) {
                    mRemoveft = null;
                    if (fragmentInfo != null) {
                        removeChildFragment(fragmentInfo, INFO_TAG);
                        fragmentInfo = null;
                    }
                    mStockInfoTempType = stockInfoType;
                    if (mRemoveft != null)
                        mRemoveft.commitAllowingStateLoss();
                }
            }
        }

        // This is stored on every call, whichever branch ran, so the next call compares against
        // the current sub-type.
        mStockInfoTempTypeForZx = StockTypeUtils.getStockInfoTypeForZx(mTypeInt);

        mLoadFt = null;
        // Any null slot triggers lazyInitFragment for the whole type. That call creates only the
        // missing children and rebinds the ones that remain.
        if (fragmentPanKou == null || fragmentChart == null || fragmentInfo == null) {
            lazyInitFragment(mTypeInt);
        }

        // Each child gets the current stock data and tag number before it is queued into its fixed
        // container. Children that are already added are not added again.
        if (fragmentPanKou != null) {
            fragmentPanKou.setStockData(basicStockBean, tagNumber);
            loadChildFragment(R.id.hq_pull_to_refresh_scrollview_content_de, fragmentPanKou, PANKOU_TAG);
        }
        if (fragmentChart != null) {
            fragmentChart.setStockData(basicStockBean, tagNumber);
            loadChildFragment(R.id.hq_pull_to_refresh_scrollview_content_chart, fragmentChart, CHART_TAG);
        }
        if (fragmentInfo != null) {
            fragmentInfo.setStockData(basicStockBean, tagNumber);
            loadChildFragment(R.id.hq_pull_to_refresh_scrollview_content_info, fragmentInfo, INFO_TAG);
        }
        // All the adds go out in one commit. executePendingTransactions then runs them at once, so
        // the children are in place before createView hands the chart to the scroll view.
        // Exceptions from either call are swallowed.
        try {
            if (mLoadFt != null) {
                mLoadFt.commitAllowingStateLoss();
                getChildFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    // Queues the fragment into container resId under tag plus tagNumber, starting the shared
    // mLoadFt on first use. The tag number is pushed to the fragment even when it is already
    // added, which keeps reused children in step after setTagNumber changes.
    @SuppressLint("CommitTransaction")
    private void loadChildFragment(@IdRes int resId, BaseTkDetailFragment fragment, String tag) {
        if (mLoadFt == null) {
            mLoadFt = getChildFragmentManager().beginTransaction();
        }

        if (!fragment.isAdded()) {
            mLoadFt.add(resId, fragment, tag + tagNumber);
        }

        fragment.setTagNumber(tagNumber);
    }

    // Queues a removal on the shared mRemoveft only when the child manager holds a fragment under
    // tag plus the current tagNumber. fragmentOnRelease is called in every case, so the child lets
    // go of its own resources even if it was never added.
    @SuppressLint("CommitTransaction")
    private void removeChildFragment(BaseTkDetailFragment fragment, String tag) {
        if (mRemoveft == null) {
            mRemoveft = getChildFragmentManager().beginTransaction();
        }
        if (FragmentUtil.isAddToManager(getChildFragmentManager(), tag + tagNumber))
            mRemoveft.remove(fragment);

        fragment.fragmentOnRelease();
    }

    // 顶部实时数据
    private TextView mRlTopNowtv, mRlTopUpAmountTv, mRlTopUpPercentTv;
    // These hold the last price, change and change-percent texts from the latest matching w011
    // message. nowStr is also what getNowPrice returns and what initBottomMenu caches, and it
    // stays null until the first such message.
    private String nowStr, upStr;
    private String percentStr;
    private RollTextView mRollText = null;
    private LinearLayout mRltitletop = null;
    // mTag0 to mTag3 are badges set in showSMTFerrariLogo. mTag4 follows isPh and is set in
    // setStockName and checkIsTradeTime.
    private TextView mTag0, mTag1, mTag2, mTag3, mTag4;

    // Applies a top-bar update only when it is for this security and this page. Market plus code
    // must match, ignoring case, and the message tagNumber must equal this fragment's. Empty texts
    // are still stored in the fields but leave the views unchanged.
    @SuppressLint("SetTextI18n")
    private void showABPanInfo(DetailPanKouInfoMessage infoBean) {
        DLOG.i("XX  showABPanInfo tagNumber =   " + tagNumber + "  message  tagNumber =   " + infoBean.getTagNumber() + "   this  class  = " + this);
        if ((mMarket + mCode).equalsIgnoreCase(infoBean.getMarketCode()) && (tagNumber == infoBean.getTagNumber())) {
            BaseFieldBean baseFieldBean = infoBean.getFieldBean();

            nowStr = infoBean.getCurPri();
            upStr = infoBean.getChange();
            percentStr = infoBean.getChangePer();
            if (!TextUtils.isEmpty(nowStr) && mRlTopNowtv != null)
                mRlTopNowtv.setText(nowStr);
            if (!TextUtils.isEmpty(upStr) && mRlTopUpAmountTv != null)
                mRlTopUpAmountTv.setText(upStr);
            if (!TextUtils.isEmpty(percentStr) && mRlTopUpPercentTv != null)
                mRlTopUpPercentTv.setText(percentStr);

            // The field bean then drives the title, tags and limits through showGetTimeSuccess.
            // For NDO pages the expiry subtitle is written after that, so it becomes the final
            // subtitle text.
            if (baseFieldBean != null) {
                showGetTimeSuccess(baseFieldBean);
                if (isNDO && baseFieldBean instanceof StockFieldBean) {
                    showNdoSubTitle((StockFieldBean) baseFieldBean);
                }
            }
        }
    }

    // Writes the expiry date, formatted by DateUtils from the numeric value, and the number of
    // remaining days into the subtitle. An expiry of 0 leaves the subtitle unchanged.
    @SuppressLint("SetTextI18n")
    private void showNdoSubTitle(StockFieldBean bean) {
        if (mSubTitleView != null && bean.getExpireDate() != 0) {
            String expDate = DateUtils.getFormatTimeTypeOne(bean.getExpireDate() + "");
            mSubTitleView.setText(expDate + " 到期" + "  剩余" + bean.getLeaveDay() + "天");
        }
    }

    // Derives the badges and trade flags from a quote. It reads the margin mark, gzfc, the
    // transfer type, CdrState and the sub-type, and recomputes isKCB and isCYB. It then sets each
    // badge's visibility and text together with the matching tag string used by
    // showTipIndexDialog. Finally it checks the trade time from the quote's source date and
    // refreshes the title.
    @SuppressLint("SetTextI18n")
    private void showSMTFerrariLogo(BaseFieldBean baseFieldBean) {
        String gzfc = "";
        String transferType = "";
        String cdrType = "";


        StockFieldBean stockFieldBean = null;
        if (baseFieldBean instanceof StockFieldBean) {
            stockFieldBean = (StockFieldBean) baseFieldBean;
            // A bean that is not a StockFieldBean keeps the previous margin mark and KCB and CYB
            // flags. Its string fields stay empty, which hides mTag2 and mTag3.
            marginTradMarkType = NumberUtils.parseInt(stockFieldBean.getLrState());
            gzfc = stockFieldBean.getGzfc();
            transferType = stockFieldBean.getTransferType();
            cdrType = stockFieldBean.getCdrState();
            String subType = stockFieldBean.getSubType();
            isKCB = StockTypeUtils.isKCB(mTypeInt, subType);
            isCYB = StockTypeUtils.isCYB(mTypeInt, subType);
        }

        if (mTag0 != null) {
            if (marginTradMarkType == 1 || marginTradMarkType == 2 || marginTradMarkType == 3) {
                mTag0.setVisibility(View.VISIBLE);
                mTag0Str = "融";
                // The bottom menu is rebuilt only when the financing state flips, for example mark
                // 2 arriving while the flag is false, not on every quote.
                if (!isFinancingStock) {
                    isFinancingStock = true;
                    initBottomMenu(true, isCanTrade);
                }
            } else {
                mTag0.setVisibility(View.GONE);
                mTag0Str = "";
                if (isFinancingStock) {
                    isFinancingStock = false;
                    initBottomMenu(true, isCanTrade);
                }
            }
        }
        // mTag1 shows a single badge, chosen by the first match in this order: GGT, HK, CYB, gzfc
        // 3, 2, 1, then KCB. With no match it is hidden and mTag1Str is cleared. A CYB stock with
        // gzfc 3 therefore shows the CYB badge.
        if (StockTypeUtils.isGGT(mType)) {
            if (mTag1 != null)
                mTag1.setVisibility(View.VISIBLE);
            if (StockTypeUtils.isGGT_H(mType) && mTag1 != null) {
                mTag1.setText("沪港");
                mTag1Str = "沪港";
            }
            if (StockTypeUtils.isGGT_S(mType) && mTag1 != null) {
                mTag1.setText("深港");
                mTag1Str = "深港";
            }
        } else if (StockTypeUtils.isHK(mType)) {
            if (mTag1 != null) {
                mTag1.setVisibility(View.VISIBLE);
                mTag1.setText("HK");
                mTag1Str = "HK";
            }
        } else if (isCYB) {
            if (mTag1 != null) {
                mTag1.setVisibility(View.VISIBLE);
                mTag1.setText("创");
                mTag1Str = "创";
            }
        } else if ("3".equals(gzfc)) {
            if (mTag1 != null) {
                mTag1.setVisibility(View.VISIBLE);
                mTag1.setText(mActivity.getResources().getString(R.string.tk_hq_details_trade_status_jx));
                mTag1Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_jx);
            }
        } else if ("2".equals(gzfc)) {
            if (mTag1 != null) {
                mTag1.setVisibility(View.VISIBLE);
                mTag1.setText(mActivity.getResources().getString(R.string.tk_hq_details_trade_status_cx));
                mTag1Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_cx);
            }
        } else if ("1".equals(gzfc)) {
            if (mTag1 != null) {
                mTag1.setVisibility(View.VISIBLE);
                mTag1.setText(mActivity.getResources().getString(R.string.tk_hq_details_trade_status_jc));
                mTag1Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_jc);
            }
        } else if (isKCB) {
            if (mTag1 != null) {
                mTag1.setVisibility(View.VISIBLE);
                mTag1.setText(mActivity.getResources().getString(R.string.tk_hq_details_trade_status_kcb));
                mTag1Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_kcb);
            }
        } else {
            if (mTag1 != null) {
                mTag1.setVisibility(View.GONE);
                mTag1Str = "";
            }
        }

        // Transfer types M, C and B are matched ignoring case. Any other value, including empty or
        // null, hides mTag2.
        if ("M".equalsIgnoreCase(transferType)) {
            if (mTag2 != null) {
                mTag2.setVisibility(View.VISIBLE);
                mTag2.setText(mActivity.getResources().getString(R.string.tk_hq_details_trade_status_zs));
                mTag2Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_zs);
            }
        } else if ("C".equalsIgnoreCase(transferType)) {
            if (mTag2 != null) {
                mTag2.setVisibility(View.VISIBLE);
                mTag2.setText(mActivity.getResources().getString(R.string.tk_hq_details_trade_status_jj));
                mTag2Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_jj);
            }
        } else if ("B".equalsIgnoreCase(transferType)) {
            if (mTag2 != null) {
                mTag2.setVisibility(View.VISIBLE);
                mTag2.setText(mActivity.getResources().getString(R.string.tk_hq_details_trade_status_lxjj));
                mTag2Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_lxjj);
            }
        } else {
            if (mTag2 != null) {
                mTag2.setVisibility(View.GONE);
                mTag2Str = "";
            }
        }
        if (mTag3 != null) {
            // Adding an empty string turns a null CdrState into the text null. That text falls to
            // the default case, whereas switching on a null String would throw.
            switch ("" + cdrType) {
                case "1":
                    mTag3.setVisibility(View.VISIBLE);
                    mTag3Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_cq);
                    mTag3.setText(mTag3Str);
                    break;
                case "2":
                    mTag3.setVisibility(View.VISIBLE);
                    mTag3Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_cdr);
                    mTag3.setText(mTag3Str);
                    break;
                case "3":
                    mTag3.setVisibility(View.VISIBLE);
                    mTag3Str = mActivity.getResources().getString(R.string.tk_hq_details_trade_status_hlt);
                    mTag3.setText(mTag3Str);
                    break;
                default:
                    mTag3.setVisibility(View.GONE);
                    mTag3Str = "";
                    break;
            }
        }
        // The trade-time check uses the quote's own source date, so mTag4 follows the time carried
        // by the quote.
        if (stockFieldBean != null) {
            checkIsTradeTime(stockFieldBean.getSourceDate());
        }
        setStockName();
    }

    /*获取顶部字段数据 ======== 结束*/


    @Override
    @SuppressLint("SetTextI18n")
    public void pushIndexQuotes(String code, JSONObject obj) {
        // Applies a pushed index price to the cached bottom-index entry for code, and redraws the
        // ticker when that code is the selected index. Change is computed against the entry's
        // previous close. Exceptions, such as one from a missing presenter, are printed and
        // swallowed.
        try {
            LinkedHashMap<String, StockFieldBean> indexBottomData = mFragmentPresenter.getIndexBottomData();
            if (!ObjectUtil.isEmpty(indexBottomData)) {
                StockFieldBean indexBottomFieldBean = indexBottomData.get(code);
                if (indexBottomFieldBean != null) {
                    double now = obj.optDouble("now");

                    double prec = indexBottomFieldBean.getPrec();
                    double change = 0.0, changePer = 0.0;
                    // With a previous close of 3000 and a now value of 3100, change is 100 and
                    // changePer is 100/3000, about 0.0333. A previous close of 0 or less leaves
                    // both at 0 and avoids dividing by zero. A missing now field gives NaN from
                    // optDouble.
                    if (prec > 0.0) {
                        change = now - prec;
                        changePer = change / prec;
                    }
                    indexBottomFieldBean.setCurPri(now);
                    indexBottomFieldBean.setChange(change);
                    indexBottomFieldBean.setChangePer(changePer);
                }

                // Redraws only when the presenter says the index is not scrolling and the code
                // matches the selected market plus code, ignoring case. The bean can be null here
                // when the selected code has no cached entry, which makes moveNextFlipper show its
                // placeholder.
                if (!mFragmentPresenter.isNeedIndexScroll() && code.equalsIgnoreCase(mFragmentPresenter.getIndexStockMarket() + mFragmentPresenter.getIndexStockCode())) {
                    moveNextFlipper(indexBottomFieldBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 底部指数切换
    @Override
    @SuppressLint("SetTextI18n")
    public void moveNextFlipper(StockFieldBean bean) {
        // Writes one index into the bottom ticker. A null bean is replaced by a placeholder whose
        // fixed name is chosen from the page's market and sub-type. isIndexData then forces all
        // three values to --.
        boolean isIndexData = true;
        if (bean == null) {
            bean = new StockFieldBean();
            if ("SH".equalsIgnoreCase(mMarket)) {
                bean.setStockName("上证指数");
                bean.setType(15);
            } else if (StockTypeUtils.isCYB(mTypeInt, subType)) {
                bean.setStockName("创业板指");
                bean.setType(7);
            } else {
                bean.setStockName("深证成指");
                bean.setType(7);
            }
            isIndexData = false;
        }
        int StockType = bean.getType();
        double prec = bean.getPrec();
        double change = bean.getChange();
        double curPri = bean.getCurPri();
        double changePer = bean.getChangePer();

        nameTv.setText(bean.getStockName());
        priceTv.setText(NumberUtils.format(curPri, StockType));
        upDownTv.setText(NumberUtils.format(change, StockType));
        // Colour and sign follow changePer: a positive value gets the up colour and a + prefix,
        // zero gets the neutral colour, and a negative value gets the down colour with no added
        // prefix. For changePer 0.0333 the ratio reads + followed by the formatted 3.33 and %.
        if (changePer > 0) {
            priceTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            upDownTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            ratioTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            ratioTv.setText("+" + NumberUtils.format(changePer * 100, 2, true) + "%");
        } else if (changePer == 0) {
            priceTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            upDownTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            ratioTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            ratioTv.setText(NumberUtils.format(changePer * 100, 2, true) + "%");
        } else {
            priceTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            upDownTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            ratioTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            ratioTv.setText(NumberUtils.format(changePer * 100, 2, true) + "%");
        }
        // In the placeholder case the texts are overwritten after colouring, so the name is shown
        // but price, change and ratio read --.
        if (!isIndexData) {
            priceTv.setText("--");
            upDownTv.setText("--");
            ratioTv.setText("--");
        }

        // The previous close of the shown index is stored in the presenter on every redraw, the
        // placeholder included.
        mFragmentPresenter.setIndexStockYestClose(prec);
    }

    // The chart query and update methods below pass the call to the chart child when it implements
    // IPushDataCallBack. Otherwise they return null or 0, or do nothing; isAllowPushDetails
    // instead defaults to true.
    @Override
    public TimeSharingBean getTimeShareBean() {
        return (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) ? ((IPushDataCallBack) fragmentChart).getTimeShareBean() : null;
    }

    @Override
    public DealDetailsBean getDealBean() {
        return (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) ? ((IPushDataCallBack) fragmentChart).getDealBean() : null;
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) ? ((IPushDataCallBack) fragmentChart).getDetailsBean() : null;
    }

    @Override
    public SimpleChartView getPushSimpleChartView() {
        return (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) ? ((IPushDataCallBack) fragmentChart).getPushSimpleChartView() : null;
    }

    @Override
    public void showDetailsData(int serviceType, DealDetailsBean bean) {
        if (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) {
            ((IPushDataCallBack) fragmentChart).showDetailsData(serviceType, bean);
        }
    }

    @Override
    public void updateDetailsUi(int serviceType) {
        if (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) {
            ((IPushDataCallBack) fragmentChart).updateDetailsUi(serviceType);
        }
    }

    @Override
    public boolean isAllowPushDetails() {
        return (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) ? ((IPushDataCallBack) fragmentChart).isAllowPushDetails() : true;
    }

    // These are the PanKou counterparts. The field bean and the last price come from the PanKou
    // child, giving null and 0 when it is absent or does not implement IPushDataCallBack.
    @Override
    public BaseFieldBean getBaseFieldBean() {
        return (fragmentPanKou != null && fragmentPanKou instanceof IPushDataCallBack) ? ((IPushDataCallBack) fragmentPanKou).getBaseFieldBean() : null;
    }

    @Override
    public void showPanKouData(int tag, BaseFieldBean baseFieldBean) {
        if (fragmentPanKou != null && fragmentPanKou instanceof IPushDataCallBack) {
            ((IPushDataCallBack) fragmentPanKou).showPanKouData(tag, baseFieldBean);
        }
    }

    // Only service type 10011 carries the time used for the trade-time check; other types are
    // ignored.
    @Override
    public void showServiceTime(int servicceType, String currentTime) {
        if (servicceType == 10011) {
            checkIsTradeTime(currentTime);
        }
    }

    // Sets isPh from the time that follows the first space in currentTime, and shows mTag4 when
    // isPh holds for a KCB or CYB stock. An empty time clears isPh and hides mTag4. A string with
    // no space or no colon throws inside the try; the exception is printed and isPh and mTag4 stay
    // as they were.
    private void checkIsTradeTime(String currentTime) {
        if (!StringUtils.isEmptyAsString(currentTime)) {
            try {
                String[] CurrentTimeArray = currentTime.split(" ")[1].split(":");
                String time_H_hh = CurrentTimeArray[0];
                String time_T_mm = CurrentTimeArray[1];
                int hh = NumberUtils.parseInt(time_H_hh);
                int mm = NumberUtils.parseInt(time_T_mm);
                // True when the hour is 15 and the minute is 5 to 29. For a time part of
                // 15:10:00 this gives hh 15 and mm 10, so isPh is true. For 15:40:00 mm is 40, so
                // isPh is false.
                isPh = hh == 15 && mm >= 5 && mm < 30;
                if (isPh && (isKCB || isCYB)) {
                    mTag4.setVisibility(View.VISIBLE);
                } else {
                    mTag4.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            isPh = false;
            mTag4.setVisibility(View.GONE);
        }
    }

    // Returns 0 when no PanKou child can supply a price.
    @Override
    public double getLastPrice() {
        double price = 0;
        if (fragmentPanKou != null && fragmentPanKou instanceof IPushDataCallBack) {
            price = ((IPushDataCallBack) fragmentPanKou).getLastPrice();
        }
        return price;
    }

    @Override
    public int getPushServiceType() {
        return (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) ? ((IPushDataCallBack) fragmentChart).getPushServiceType() : 0;
    }

    @Override
    public void onChartRefresh() {
        if (fragmentChart != null && fragmentChart instanceof IPushDataCallBack) {
            ((IPushDataCallBack) fragmentChart).onChartRefresh();
        }
    }

    // Asks the presenter whether this market and code are in the fixed watch group. Returns false
    // before initObject or after onDestroy.
    @Override
    public Boolean isHaveAddOptional() {
        return mFragmentPresenter == null ? false : mFragmentPresenter.isAddedOptional(mMarket, mCode, "我的自选");
    }

    // For isQQQH pages the top bar is hidden and no bottom index request is sent. Other pages ask
    // the presenter for bottom index data.
    public void loadInfo() {
        if (isQQQH) {
            if (mRltitletop != null) {
                mRltitletop.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mFragmentPresenter != null) {
                mFragmentPresenter.sendBottomIndexRequest();
            }
        }
    }

    // When requestData is true, each existing child reloads and the bottom index is requested
    // again. When it is false, the method only ends the pull-to-refresh animation.
    @Override
    public void refresh(boolean requestData) {
        if (requestData) {
            if (fragmentPanKou != null) {
                fragmentPanKou.onRefresh();
            }
            if (fragmentChart != null) {
                fragmentChart.onRefresh();
            }
            if (fragmentInfo != null) {
                fragmentInfo.onRefresh();
            }
            loadInfo();
        }
        // finishRefresh, with a 500 ms delay and success true, closes the header whether or not
        // data was requested, so the spinner does not wait on the children.
        if (mRefreshView != null) {
            mRefreshView.finishRefresh(500, true);
        }
    }

    // True while the quote's margin mark is 1, 2 or 3. A change in it rebuilds the menu, and
    // isNormalTrade returns true whenever it is false.
    private boolean isFinancingStock = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Resumes the presenter. When the index is not scrolling, it also resets the selection and
    // redraws the ticker straight from the cached entry for the selected index, so the last known
    // values show before new pushes arrive. A missing entry shows the placeholder.
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        DLOG.i(" ==========  detail   fragment OnResume    =============" + ":code:" + mCode);
        if (mFragmentPresenter != null) {
            mFragmentPresenter.onResume();
            if (!mFragmentPresenter.isNeedIndexScroll()) {
                mFragmentPresenter.resetBottomIndexSelect();
                moveNextFlipper(mFragmentPresenter.getIndexBottomData().get(mFragmentPresenter.getIndexStockMarket() + mFragmentPresenter.getIndexStockCode()));
            }
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        DLOG.i(" ==========  detail   fragment OnPause    =============" + ":code:" + mCode);
        if (mFragmentPresenter != null) {
            mFragmentPresenter.onPause();
        }
        // The dismiss handler runs on pause, so the window dim is undone. If the index popup had
        // been shown, it is also dismissed and paging is re-enabled.
        onDismiss();
    }

    // This is the scroll state kept for the contract. It starts at 2 and changes only through
    // setScrollState.
    private int scrollState = 2;

    @Override
    public int getScrollState() {
        return scrollState;
    }

    @Override
    public void setScrollState(int state) {
        scrollState = state;
    }

    @Override
    public int getMarginTradMarkType() {
        return marginTradMarkType;
    }

    @Override
    public String getStockCode() {
        return mCode;
    }

    @Override
    public String getStockMarket() {
        return mMarket;
    }

    @Override
    public String getSzyStockMarket() {
        return mSzyMarket;
    }

    @Override
    public String getStockType() {
        return mType;
    }

    @Override
    public String getSubType() {
        return subType;
    }

    @Override
    public int getTarNumber() {
        return tagNumber;
    }

    // Returns the long name when it is non-empty, otherwise the short name, matching setStockName
    // without its null-to-dash mapping.
    @Override
    public String getStockName() {
        return !TextUtils.isEmpty(mLongName) ? mLongName : mName;
    }

    /**
     * 例如切换股票 设置相关股票的数据，并同步给子Fragment
     */
    @Override
    public void setStockData(BasicStockBean stockData, int mTagNumber) {
        // The base class stores the new security first. chaVentureFlag is cleared next, so the
        // previous stock's flag is not reported before a quote for the new one sets it. Children
        // that exist now get the data; missing ones receive it in initFragments.
        super.setStockData(stockData, mTagNumber);
        chaVentureFlag = "";
        if (fragmentPanKou != null) {
            fragmentPanKou.setStockData(stockData, mTagNumber);
        }
        if (fragmentInfo != null) {
            fragmentInfo.setStockData(stockData, mTagNumber);
        }
        if (fragmentChart != null) {
            fragmentChart.setStockData(stockData, mTagNumber);
        }
    }

    // Passes the new tag number to each existing child after the base class records it.
    @Override
    public void setTagNumber(int mTagNumber) {
        super.setTagNumber(mTagNumber);
        if (fragmentPanKou != null) {
            fragmentPanKou.setTagNumber(mTagNumber);
        }
        if (fragmentInfo != null) {
            fragmentInfo.setTagNumber(mTagNumber);
        }
        if (fragmentChart != null) {
            fragmentChart.setTagNumber(mTagNumber);
        }
    }

    // Releases the presenter in addition to the base release. Children are released separately,
    // through removeChildFragment.
    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
        if (mFragmentPresenter != null) {
            mFragmentPresenter.onRelease();
        }
    }

    // The presenter is torn down and unsubscribed before its reference is dropped. Children,
    // activity, presenter and controller are then cleared, so the null checks elsewhere in this
    // class skip their work afterwards.
    @Override
    public void onDestroy() {
        if (mFragmentPresenter != null) {
            mFragmentPresenter.onDestroy();
            mFragmentPresenter.unSubscribe();
        }
        fragmentPanKou = null;
        fragmentChart = null;
        fragmentInfo = null;
        mActivity = null;
        mFragmentPresenter = null;
        if (mController != null) {
            mController.release();
            mController = null;
        }
        DetailIndexChartPopUtil.getInstance().release();
        super.onDestroy();
    }

    /*    ===================================================================   底部菜单栏 显示更多选项  ==============================================*/

    private PopupWindow mSharePop;

    private PopupWindow mIndexChartPop;

    // The buy and sell popups are built on first use and reused afterwards. The more-operations
    // popup in mPopupWindow is rebuilt on every showMoreOperate.
    private PopupWindow mNormalBuyWindow;
    private PopupWindow mNormalSellWindow;
    private PopupWindow mRongBuyWindow, mRongSellWindow;
    private PopupWindow mThirdBuyWindow, mThirdSellWindow;
    private PopupWindow mPopupWindow;
    // These are set from outside through setBuy and setSell and formatted by getBuy and getSell.
    // Both stay 0 until set.
    private double buy, sell;

    // These are the limit prices copied from each StockFieldBean in showGetTimeSuccess;
    // initBottomMenu caches them in formatted form.
    private double limitUp, limitDown;
    // Reset to empty in setStockData and refreshed from each StockFieldBean.
    private String chaVentureFlag;
    // Dismisses an open more-operations popup and builds a new one, so its contents match the
    // current KCB, SMT and trade-mode state. It shows the popup at the bottom of v's window and
    // dims the activity window to 0.6 alpha; onDismiss undoes the dim.
    @Override
    public void showMoreOperate(View v) {
        if (mActivity == null)
            return;
        hideMoreOperate();
        initPopupWindow(mActivity);
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.6f;
        mActivity.getWindow().setAttributes(lp);
    }

    // Creates the index chart popup once and shows it for the selected index, anchored to the
    // bottom menu, or to its root before the menu exists. Activity paging is disabled while the
    // popup is open, and the activity must be a StockDetailsFragmentsActivity for that cast.
    // onDismiss later checks mIndexPopisShowing and reverses the down arrow.
    @Override
    public void showIndexChart(View view) {
        if (mIndexChartPop == null) {
            mIndexChartPop = DialogUtils.getDetailIndexChartPop(mActivity);
        }
        DetailIndexChartPopUtil.getInstance().showPop(mIndexChartPop, bottomMenuViews == null ? mBottomMenuRootLl : bottomMenuViews,
                this, mFragmentPresenter.getIndexStockMarket() + mFragmentPresenter.getIndexStockCode());
        mIndexChartPop.setOnDismissListener(this);
        if (mActivity != null) {
            ((StockDetailsFragmentsActivity) mActivity).enableScrollPage(false);
        }
        mIndexPopisShowing = true;
        mBMIndexIcon.setImageResource(R.drawable.tk_hq_triangle_down);
    }

    private boolean mIndexPopisShowing = false;

    // Closing the more-operations popup and both normal popups first keeps at most one of them
    // open. The normal buy popup is built once, from the type and sub-type at first use.
    @Override
    public void showNormalBuy(View v) {
        if (mActivity == null) {
            return;
        }
        hideMoreOperate();
        hideNormalBuy();
        hideNormalSell();
        if (mNormalBuyWindow == null) {
            mNormalBuyWindow = DialogUtils.getNormalBuyMorePop(mActivity, mTypeInt, subType, this);
            mNormalBuyWindow.setOnDismissListener(this);
        }
        mNormalBuyWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.6f;
        mActivity.getWindow().setAttributes(lp);
    }

    // Follows the same pattern as showNormalBuy, for margin buying. initRongBuyPopupWindow creates
    // the popup only on the first call.
    @Override
    public void showRongBuy(View v) {
        if (mActivity == null) return;
        hideMoreOperate();
        hideRongBuy();
        hideRongSell();
        initRongBuyPopupWindow(mActivity);
        mRongBuyWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.6f;
        mActivity.getWindow().setAttributes(lp);
    }

    // Quote pushes reach the chart child only if it implements NetworkManager.IPush; otherwise
    // they are dropped here. pushHttp follows the same rule.
    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> arrayList, ArrayList<OrderQuantityItem> arrayList1) {
        if (fragmentChart instanceof NetworkManager.IPush) {
            ((NetworkManager.IPush) fragmentChart).push(quoteItem, arrayList, arrayList1);
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {
        if (fragmentChart instanceof NetworkManager.IPush) {
            ((NetworkManager.IPush) fragmentChart).pushHttp(quoteResponse);
        }
    }

    // The share popup is created once, with this fragment as its dismiss listener. ShareManager
    // then shows it anchored on the bottom menu root.
    @Override
    public void showSharePop() {
        if (mSharePop == null) {
            mSharePop = DialogUtils.getSharePop(mActivity, ShareManager.getInstance(), true);
            mSharePop.setOnDismissListener(this);
        }

        ShareManager.getInstance().showSharePopupWindow(mSharePop, mActivity, mBottomMenuRootLl);
    }

    // This is the sell counterpart of showNormalBuy and closes the same three popups before
    // showing.
    @Override
    public void showNormalSell(View v) {
        if (mActivity == null)
            return;
        hideMoreOperate();
        hideNormalBuy();
        hideNormalSell();
        if (mNormalSellWindow == null) {
            mNormalSellWindow = DialogUtils.getNormalSellMorePop(mActivity, mTypeInt, subType, this);
            mNormalSellWindow.setOnDismissListener(this);
        }
        mNormalSellWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.6f;
        mActivity.getWindow().setAttributes(lp);
    }

    // This is the margin-sell counterpart of showRongBuy.
    @Override
    public void showRongSell(View v) {
        if (mActivity == null) return;
        hideMoreOperate();
        hideRongBuy();
        hideRongSell();
        initRongSellPopupWindow(mActivity);
        mRongSellWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.6f;
        mActivity.getWindow().setAttributes(lp);
    }

    // The third buy and sell popups follow the margin pattern, but they are built from the type
    // alone, without the sub-type.
    @Override
    public void showThirdBuy(View v) {
        if (mActivity == null) return;
        hideMoreOperate();
        hideThirdBuy();
        hideThirdSell();
        initThirdBuyPopupWindow(mActivity);
        mThirdBuyWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.6f;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void showThirdSell(View v) {
        if (mActivity == null) return;
        hideMoreOperate();
        hideThirdBuy();
        hideThirdSell();
        initThirdSellPopupWindow(mActivity);
        mThirdSellWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.6f;
        mActivity.getWindow().setAttributes(lp);
    }

    // Holds the tag explanation dialog, so that a second request while it is showing is ignored.
    private Dialog mDialog = null;

    @Override
    public void showTipIndexDialog() {
        // TextUtils.isEmpty also treats null as empty, which covers tag strings that were never
        // set because no quote has arrived.
        boolean isShow = !TextUtils.isEmpty(getTag0Str()) || !TextUtils.isEmpty(getTag1Str()) || !TextUtils.isEmpty(getTag2Str()) || !TextUtils.isEmpty(getTag3Str());
        if (isShow && (mDialog == null || !mDialog.isShowing())) {
            // The click handler closes this dialog and clears the field, so the next request can
            // open a new one.
            mDialog = DialogUtils.showMarkTipDialog(getContext(), v -> {
                DialogUtils.closeDialog(mDialog);
                mDialog = null;
            }, getTag0Str(), getTag1Str(), getTag2Str(), getTag3Str());
        }
    }

    // Each hide method dismisses its popup only when it exists and is showing, so it can be called
    // before that popup was ever built.
    @Override
    public void hideThirdBuy() {
        if (mThirdBuyWindow != null && mThirdBuyWindow.isShowing()) {
            mThirdBuyWindow.dismiss();
        }
    }

    @Override
    public void hideThirdSell() {
        if (mThirdSellWindow != null && mThirdSellWindow.isShowing()) {
            mThirdSellWindow.dismiss();
        }
    }

    // Returns false for marks 0 and -1, where -1 means no data yet, and true for any other mark;
    // mark 2, for example, gives true.
    private boolean isSMTStock() {
        return !(getMarginTradMarkType() == 0 || marginTradMarkType == -1);
    }

    @Override
    public void hideMoreOperate() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void hideIndexChartPop() {
        if (mIndexChartPop != null && mIndexChartPop.isShowing()) {
            mIndexChartPop.dismiss();
        }
    }

    @Override
    public void hideRongBuy() {
        if (mRongBuyWindow != null && mRongBuyWindow.isShowing()) {
            mRongBuyWindow.dismiss();
        }
    }

    @Override
    public void hideRongSell() {
        if (mRongSellWindow != null && mRongSellWindow.isShowing()) {
            mRongSellWindow.dismiss();
        }
    }

    @Override
    public void hideNormalBuy() {
        if (mNormalBuyWindow != null && mNormalBuyWindow.isShowing()) {
            mNormalBuyWindow.dismiss();
        }
    }

    @Override
    public void hideNormalSell() {
        if (mNormalSellWindow != null && mNormalSellWindow.isShowing()) {
            mNormalSellWindow.dismiss();
        }
    }

    // The added state itself is not used. The rebuilt menu asks isHaveAddOptional again.
    @Override
    public void changeOptionalState(boolean alsoAdded) {
        initBottomMenu(true, isCanTrade);
    }

    // Creates the popup on the first call only. A null context leaves the field unset, but the
    // callers already return when no activity is attached.
    private void initRongSellPopupWindow(Context mContext) {
        if (mContext != null) {
            if (mRongSellWindow == null) {
                mRongSellWindow = DialogUtils.getRongSellMorePop(mContext, mTypeInt, subType, this);
                mRongSellWindow.setOnDismissListener(this);
            }
        }
    }

    private void initRongBuyPopupWindow(Context mContext) {
        if (mContext != null) {
            if (mRongBuyWindow == null) {
                mRongBuyWindow = DialogUtils.getRongBuyMorePop(mContext, mTypeInt, subType, this);
                mRongBuyWindow.setOnDismissListener(this);
            }
        }
    }

    private void initThirdSellPopupWindow(Context mContext) {
        if (mContext != null) {
            if (mThirdSellWindow == null) {
                mThirdSellWindow = DialogUtils.getThirdSellMorePop(mContext, mTypeInt, this);
                mThirdSellWindow.setOnDismissListener(this);
            }
        }
    }

    private void initThirdBuyPopupWindow(Context mContext) {
        if (mContext != null) {
            if (mThirdBuyWindow == null) {
                mThirdBuyWindow = DialogUtils.getThirdBuyMorePop(mContext, mTypeInt, this);
                mThirdBuyWindow.setOnDismissListener(this);
            }
        }
    }

    // Unlike the other popup builders, this one replaces mPopupWindow on every call. The constant
    // false argument is passed as is.
    private void initPopupWindow(Context mContext) {
        if (mContext != null) {
            mPopupWindow = DialogUtils.getDetailMorePop(mContext, mTypeInt, isKCB, isSMTStock(), isNormalTrade(), false, this);
            mPopupWindow.setOnDismissListener(this);
        }
    }

    // Trading counts as normal unless all three of these hold: an activity is attached, the stock
    // is a financing stock, and the stored preference, which defaults to true, has been set to
    // false.
    @Override
    public boolean isNormalTrade() {
        return mActivity == null || !isFinancingStock ||
                PreferencesUtil.getBoolean(mActivity, "TK_HQ_IS_UN_FINANCING_TRADE_TYPE", true);
    }

    // Stores the choice for the next isNormalTrade read. Without an activity nothing is stored.
    @Override
    public void setNormalTrade(boolean isNormalTrade) {
        if (mActivity != null) {
            PreferencesUtil.putBoolean(mActivity, "TK_HQ_IS_UN_FINANCING_TRADE_TYPE", isNormalTrade);
        }
    }

    // This dismiss handler is shared by every popup built here. It clears the dim and restores
    // full alpha on the activity window. Once the index popup has been shown, it also turns the
    // arrow back up, dismisses that popup and re-enables paging.
    @Override
    public void onDismiss() {
        if (mActivity != null) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
            if (mIndexPopisShowing) {
                mBMIndexIcon.setImageResource(R.drawable.tk_hq_triangle_up);
                DetailIndexChartPopUtil.getInstance().dismissPop(mIndexChartPop);
                ((StockDetailsFragmentsActivity) mActivity).enableScrollPage(true);
            }
        }
    }

    /*    ===================================================================   底部指数选择切换 ==============================================*/

    @Override
    public void changeSelectIndexCall(StockFieldBean indexBean) {
        // Records the chosen index's code, market and previous close in the presenter. It then
        // redraws the ticker directly when the index is not scrolling.
        if (mFragmentPresenter != null) {
            mFragmentPresenter.setIndexStockCode(indexBean.getStockCode());
            mFragmentPresenter.setIndexStockMarket(indexBean.getMarket());
            mFragmentPresenter.setIndexStockYestClose(indexBean.getPrec());
            if (!mFragmentPresenter.isNeedIndexScroll()) {
                moveNextFlipper(indexBean);
            }
        }
    }

    // Returns the latest current-price text from a w011 message, or null before one arrives.
    @Override
    public String getNowPrice() {
        return nowStr;
    }

    // Returns the buy and sell prices formatted by NumberUtils with the security type. Both read
    // as 0, formatted, until setBuy or setSell is called.
    @Override
    public String getBuy() {
        return NumberUtils.format(buy, mTypeInt);
    }

    @Override
    public String getSell() {
        return NumberUtils.format(sell, mTypeInt);
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public void setSell(double sell) {
        this.sell = sell;
    }

    // The limit prices are formatted the same way and read as 0, formatted, until the first
    // StockFieldBean arrives.
    @Override
    public String getLimitUp() {
        return NumberUtils.format(limitUp, mTypeInt);
    }

    @Override
    public String getLimtDown() {
        return NumberUtils.format(limitDown, mTypeInt);
    }

    // These badge texts mirror showSMTFerrariLogo: null until the first quote, empty when the
    // badge is hidden.
    @Override
    public String getTag0Str() {
        return mTag0Str;
    }

    @Override
    public String getTag1Str() {
        return mTag1Str;
    }

    @Override
    public String getTag2Str() {
        return mTag2Str;
    }

    @Override
    public String getTag3Str() {
        return mTag3Str;
    }

    // This is the quote bean for NDO pages, which lazyInitFragment passes to the PanKou child for
    // types 60 to 62.
    private StockFieldBean mNdoBean;

    public void setNdoBean(StockFieldBean ndoBean) {
        mNdoBean = ndoBean;
    }

    public NestedScrollView getScrollView() {
        return mScrollView;
    }

    // The direct setters replace a child slot without adding or removing fragments. initFragments
    // then loads the supplied fragment if it is not yet added.
    public void setFragmentPanKou(BaseTkDetailFragment fragment) {
        fragmentPanKou = fragment;
    }

    public void setFragmentChart(BaseTkDetailFragment fragment) {
        fragmentChart = fragment;
    }

    // Must be called before the view is created, so that createView can pass the pager to the
    // scroll view and enableOtherFlag can reach it.
    public void setViewPager(ViewPager viewPage) {
        viewPager = viewPage;
    }

    // Returns the short flags for KCB and CYB: K or C when the flag is set, otherwise empty.
    @Override
    public String getKcbFlag() {
        return isKCB ? "K" : "";
    }

    @Override
    public String getCybFlag() {
        return isCYB ? "C" : "";
    }

    @Override
    public String getTradeStatus() {
        return isPh ? "I" : "";
    }

    @Override
    public String getChaVentureFlag() {
        return chaVentureFlag;
    }

    // Handles widget messages after the base class does. w001 scrolls past the PanKou section,
    // w002 toggles paging and refresh around the chart cross line, and w011 updates the top bar.
    // Other messages are ignored.
    @Override
    public void onWidgetMsgHandler(WidgetMessage msg) {
        super.onWidgetMsgHandler(msg);
        switch (msg.getMsgNo()) {
            case "w001": {
                JSONObject params = msg.getParam();
                if (params != null) {
                    String code = params.optString("marketCode");
                    // The message's marketCode must match this page's market plus code, ignoring
                    // case, before the page scrolls.
                    if (!TextUtils.isEmpty(code)
                            && (code.equalsIgnoreCase(getMarket() + getCode()))) {
                        if (fragmentPanKou != null) {
                            // The PanKou root's bottom edge plus 4dp in pixels becomes the scroll
                            // offset. With a bottom of 600 px and 4dp equal to 12 px, the page
                            // scrolls to 612.
                            int finaHeight = fragmentPanKou.getRoot().getBottom();
                            mScrollView.scrollTo(0, finaHeight + (int) ScreenUtil.dpToPx(getContext(), 4));
                        }
                    }
                }
            }
            break;
            case "w002": {
                JSONObject params = msg.getParam();
                if (params != null) {
                    // A missing isShowCrossLine reads as false, which turns paging and refresh
                    // back on.
                    boolean isShowCrossLine = params.optBoolean("isShowCrossLine");
                    enableOtherFlag(!isShowCrossLine);
                }
            }
            break;
            case "w011": {
                Object object = msg.getObject();
                if (object != null && object instanceof DetailPanKouInfoMessage) {
                    DetailPanKouInfoMessage infoBean = (DetailPanKouInfoMessage) object;
                    showABPanInfo(infoBean);
                }
            }
            break;
            default:
                break;
        }
    }

}
