package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.parameter.HandicapDetailsParam;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter.DealDetailsAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.DetailMaLineDataBean;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.util.PanKouUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.StockChartHorizontalFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.HandicapContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.views.ExpandableRecyclerView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.pulltorefresh.PullToRefreshInScrollListView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;
import io.reactivex.disposables.CompositeDisposable;

public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack,BSAutoRefreshCallBack {
    /** 五档 **/
    private View mTotalSellLl = null;
    private TkAutoTextView mAvgSellPriceTv = null;
    private TkAutoTextView mTotalSellVolTv = null;

    private View mTotalBuyLl = null;
    private TkAutoTextView mAvgBuyPriceTv = null;
    private TkAutoTextView mTotalBuyVolTv = null;

    /** MA线 **/
    private ViewStub mMAQuotaStub = null;
    private TextView ma5;
    private TextView ma10;
    private TextView ma20;
    private TextView ma60;
    private TextView ma80;
    private TextView mSettingIv;
    private RelativeLayout mMaRL;

    /** 委托列表 **/
    private View mDetailsLvRoot;
    private PullToRefreshInScrollListView mPullToRefreshInScrollListView;
    private ListView mDetailsLv = null;
    private DealDetailsAdapter mDealDetailsAdapter = null;

    /** 盘口 **/
    private ExpandableRecyclerView mHandicapLv = null;
    private RecyclerListAdapter mHandicapAdapter = null;
    private HandicapContainer handicapContainer = null;

    private float mHandicapHeight;//盘口初始化高度
    private HandicapDetailsParam mParam = null;
    private StockChartHorizontalFragmentController mController = null;
    private SimpleChartView mSimpleChartView = null;

    private DealDetailsBean detailsBean;
    private DealDetailsBean dealBean;
    private KLineBean kLineBean;
    private boolean isHasUpdateDetails;
    private int mWdMxCheckedType;
    private int typeInt = -1;// 位数
    private int lastCount = 0;//条数，用以判断具体的推送更新位置
    private boolean isQQQH = false;//是否是期货期权
    private boolean isHK = false;//是否是港股
    private boolean isNDOC = false;
    private boolean isBk = false;//是否是板块
    private boolean isIndex = false;//是否是指数
    private boolean isA = false;//A股
    private boolean isExpand = false;//主图是打开扩展

    private boolean isShowIndexOverlayLine = true;//是否显示大盘全景
    private boolean mSwitchCCCB;

    private CompositeDisposable disposable = new CompositeDisposable();
    private BaseStockChartModuleImpl.BaseStockParameter moduleParameter = null;
    private boolean isLevel2 = false;
    private PanKouModule wdDetailService;
    private boolean mABooleanFirst, mABooleanSecond, mABooleanThird, mABooleanFour, mABooleanFif;
    private int maFirst, maSecond, maThird, maFourth, maFifth;
    private boolean isKCB;

    /**
     * Inflates the MA label row at most once. A ViewStub can be inflated only once, so the null
     * check on mMAQuotaStub guards the inflate, and the label views are looked up afterwards
     * because they exist only after inflation. If the stub id is not found, mMAQuotaStub stays
     * null and the next call tries again.
     */
    private void initMAQuotaStub() {
        if (mMAQuotaStub == null) {
            mMAQuotaStub = (ViewStub) findViewById(R.id.ma_quota_layout_stub);
            if (mMAQuotaStub != null) {
                mMAQuotaStub.inflate();
            }
            mMaRL = (RelativeLayout) findViewById(R.id.fragment_chart_layout_ma_fq);
            ma5 = (TextView) findViewById(R.id.fragment_chart_layout_ma5);
            ma10 = (TextView) findViewById(R.id.fragment_chart_layout_ma10);
            ma20 = (TextView) findViewById(R.id.fragment_chart_layout_ma20);
            ma60 = (TextView) findViewById(R.id.fragment_chart_layout_ma60);
            ma80 = (TextView) findViewById(R.id.fragment_chart_layout_ma80);
            mSettingIv = (TextView) findViewById(R.id.fragment_chart_layout_setting);
            if (mController != null) {
                // The settings view is registered only if the controller already exists. Once the
                // stub has been found, this method never runs its body again, so a controller set
                // later is not registered here.
                mController.register(7974913, mSettingIv);
            }
        }
    }

    /**
     * Each MA label is shown only when its mABoolean flag is set. The label is the period from
     * maFirst..maFifth, then ":" and the value at index formatted with typeInt. The prefix comes
     * from those fields, not from the view names.
     */
    public void showMAKLineData(DetailMaLineDataBean bean) {
        if (ma5 == null || ma10 == null || ma20 == null || ma60 == null || ma80 == null) {
            initMAQuotaStub();
        }
        // A null bean, an index outside an MA array, or a missing label view throws and is
        // swallowed here. Labels updated before the failure keep their new text and later ones
        // keep their old text.
        try {
            KLineBean kb = bean.getkLineBean();
            int index = bean.getIndex();
            if (kb != null) {
                if (!mABooleanFirst) {
                    ma5.setVisibility(View.GONE);
                } else {
                    ma5.setVisibility(View.VISIBLE);
                    ma5.setText(maFirst + ":" + NumberUtils.format(kb.getMa5DataList()[index], typeInt));
                }
                if (!mABooleanSecond) {
                    ma10.setVisibility(View.GONE);
                } else {
                    ma10.setVisibility(View.VISIBLE);
                    ma10.setText(maSecond + ":" + NumberUtils.format(kb.getMa10DataList()[index], typeInt));
                }
                if (!mABooleanThird) {
                    ma20.setVisibility(View.GONE);
                } else {
                    ma20.setVisibility(View.VISIBLE);
                    ma20.setText(maThird + ":" + NumberUtils.format(kb.getMa20DataList()[index], typeInt));
                }
                if (!mABooleanFour) {
                    ma60.setVisibility(View.GONE);
                } else {
                    ma60.setVisibility(View.VISIBLE);
                    ma60.setText(maFourth + ":" + NumberUtils.format(kb.getMa60DataList()[index], typeInt));
                }
                if (!mABooleanFif) {
                    ma80.setVisibility(View.GONE);
                } else {
                    ma80.setVisibility(View.VISIBLE);
                    ma80.setText(maFifth + ":" + NumberUtils.format(kb.getMa80DataList()[index], typeInt));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the MA row on first access. It may still return null if the stub and layout are not
     * found.
     */
    public RelativeLayout getMaRL() {
        if (mMaRL == null) {
            initMAQuotaStub();
        }
        return mMaRL;
    }

    // 初始化五档卖五位置值并赋值
    private void initTotalSellLayout() {
        // The total-sell row is made visible only when the five-level tab is checked. Otherwise
        // its layout visibility is left as it is. The text views are looked up whether or not the
        // row exists.
        mTotalSellLl = findViewById(R.id.fragment_chart_horizontal_handicap_total_sell);
        if (mTotalSellLl != null) {
            if (mWdMxCheckedType == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                mTotalSellLl.setVisibility(View.VISIBLE);
            }
        }
        mAvgSellPriceTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_handicap_total_sell_priceTv);
        mTotalSellVolTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_handicap_total_sell_volTv);

    }

    // 初始化五档买五位置值并赋值
    private void initTotalBuyLayout() {
        // Same rule as the sell row: shown only when the five-level tab is checked.
        mTotalBuyLl = findViewById(R.id.fragment_chart_horizontal_handicap_total_buy);
        if (mTotalBuyLl != null) {
            if (mWdMxCheckedType == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                mTotalBuyLl.setVisibility(View.VISIBLE);
            }
        }
        mAvgBuyPriceTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_handicap_total_buy_priceTv);
        mTotalBuyVolTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_handicap_total_buy_volTv);
    }

    /**
     * The buy/sell total rows appear only for Level-2 quotes; otherwise they are hidden. The
     * handicap list is shown and the deal-detail list hidden, which is the reverse of showMx. The
     * null checks cover views not yet initialised.
     */
    public void showWd() {
        if (isLevel2) {
            if (mTotalBuyLl != null && mTotalBuyLl.getVisibility() == View.GONE) {
                mTotalBuyLl.setVisibility(View.VISIBLE);
            }
            if (mTotalSellLl != null && mTotalSellLl.getVisibility() == View.GONE) {
                mTotalSellLl.setVisibility(View.VISIBLE);
            }

        } else {
            if (mTotalBuyLl != null && mTotalBuyLl.getVisibility() == View.VISIBLE) {
                mTotalBuyLl.setVisibility(View.GONE);
            }
            if (mTotalSellLl != null && mTotalSellLl.getVisibility() == View.VISIBLE) {
                mTotalSellLl.setVisibility(View.GONE);
            }
        }
        if (mHandicapLv != null && mHandicapLv.getVisibility() == View.GONE) {
            mHandicapLv.setVisibility(View.VISIBLE);
        }
        if (mDetailsLvRoot != null && mDetailsLvRoot.getVisibility() == View.VISIBLE) {
            mDetailsLvRoot.setVisibility(View.GONE);
        }
    }

    public void showMx() {
        if (mTotalBuyLl != null && mTotalBuyLl.getVisibility() == View.VISIBLE) {
            mTotalBuyLl.setVisibility(View.GONE);
        }
        if (mTotalSellLl != null && mTotalSellLl.getVisibility() == View.VISIBLE) {
            mTotalSellLl.setVisibility(View.GONE);
        }
        if (mHandicapLv != null && mHandicapLv.getVisibility() == View.VISIBLE) {
            mHandicapLv.setVisibility(View.GONE);
        }
        if (mDetailsLvRoot != null && mDetailsLvRoot.getVisibility() == View.GONE) {
            mDetailsLvRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查是否显示大盘全景
     */
    public void checkShowIndexOverlayLine() {
        // Service type 1 always hides the zoom view. Type 0 shows it only when the overview is
        // enabled and the stock is not KCB. Every other type shows it. mSimpleChartView must
        // already be set.
        if (getServiceType() == 1) {
            mSimpleChartView.setZoomViewVisibility(View.GONE);
        } else if (getServiceType() == 0) {
            if (isShowIndexOverlayLine && !isKCB) {
                mSimpleChartView.setZoomViewVisibility(View.VISIBLE);
            } else {
                mSimpleChartView.setZoomViewVisibility(View.GONE);
            }
        } else {
            mSimpleChartView.setZoomViewVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // moduleParameter starts as null and must be assigned before initData runs.
        moduleParameter.setStockCode(getStockCode());
        moduleParameter.setStockMarket(getStockMarket());

        // Fields are overridden only for stocks that are neither boards nor HK. Types 0 and 1 keep
        // the default fields unless isNDOC is set. Only type 2 gets the extra fields 20 to 22.
        if (!(isBk || isHK)) {
            switch (getServiceType()) {
                case 0:
                case 1:
                    if (isNDOC) {
                        moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11");
                    }
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    // Resets the push position counter so the next push is not placed using a
                    // count from an earlier load.
                    lastCount = 0;
                    if (!isNDOC) {
                        moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:17:18:19");
                    } else {
                        moduleParameter.setFields("1:15:2:4:3:5:6:7:8:9:10:17");
                    }
                    break;
                default:
                    lastCount = 0;
                    if (!isNDOC) {
                        if (getServiceType() == 2) {
                            moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:18:19:20:21:22");
                        } else {
                            moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:18:19");
                        }
                    } else {
                        moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:17");
                    }
                    break;
            }
        }

        // The handicap parameter is built only for stocks that are neither boards nor indexes. For
        // those stocks mParam stays null, and getHandicapDetailsData depends on it.
        if (!isBk) {//非板块
            if (!isIndex) {//非指数
                if (mParam == null) {
                    mParam = new HandicapDetailsParam();
                }

                // The value 5 selects the 20-row branch with buy/sell totals in
                // showHandicapDetailsData; 0 selects the 10-row branch.
                mParam.setServiceType(isLevel2 ? 5 : 0);
                mParam.setStockCode(getStockCode());
                mParam.setMarket(getStockMarket());
                mParam.setId(getStockCode());
            }
        }
    }

    /**
     * 显示简单分时，日线，业绩等图的背景控制
     */
    public void showSimpleExpendView(int visibility) {
        if (mSimpleChartView != null) {
            if (isIndex || isBk || isQQQH ||isNDOC) {
                mSimpleChartView.showOrHidenExpendView(View.GONE);
            }else{
                mSimpleChartView.showOrHidenExpendView(visibility);
            }
        }
    }

    /**
     * 获取盘口信息
     */
    @SuppressLint("CheckResult")
    public void getHandicapDetailsData() {
        if (wdDetailService != null) {
            BasePanKouModuleImpl.PanKouModuleParameter moduleParameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            // Needs mParam, which initData sets. This local moduleParameter hides the field of the
            // same name.
            moduleParameter.setStockCode(mParam.getStockCode());
            moduleParameter.setStockMarket(mParam.getMarket());
            moduleParameter.setCurPage(mParam.getCurPage() + "");
            moduleParameter.setPageNum(mParam.getPageNum() + "");
            // Added to the composite so this request can be cleared together with the others.
            // Errors are ignored, so the views keep their previous data.
            disposable.add(wdDetailService.getPanKouData(mParam.getServiceType(), moduleParameter)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(obj -> {
                        // Scrolls to the last row only when the detail list is empty or has no
                        // adapter. This jumps to the newest deal on first load and keeps the
                        // user's position on later loads.
                        setGoToLast(false);
                        if (mDealDetailsAdapter == null || mDealDetailsAdapter.getCount() == 0) {
                            setGoToLast(true);
                        }
                        showHandicapDetailsData(mParam, obj, true);
                    }, e -> {

                    }));
        }
    }

    /**
     * 显示盘口
     *
     * @param param     委托入参
     * @param mResult   委托实体数据
     * @param isGetData 是否是请求的盘口，否为推送的
     */
    public void showHandicapDetailsData(HandicapDetailsParam param, Object mResult, boolean isGetData) {
        // Pushed results (isGetData false) update the container but do not notify the handicap
        // adapter. Refreshing after a push is left to the caller.
        if (mResult != null) {
            switch (param.getServiceType()) {
                case 5:
                    if (mResult instanceof DealDetailsBean) {
                        detailsBean = (DealDetailsBean) mResult;
                        double d = detailsBean.getYesterdayPrice();

                        float avgBuyPrice = detailsBean.getAvgBuyPrice();
                        // A zero average price or volume is shown as "--" instead of 0. The price
                        // colour is still computed against yesterday's price.
                        if (0 == avgBuyPrice) {
                            mAvgBuyPriceTv.setText("--");
                        } else {
                            mAvgBuyPriceTv.setText(NumberUtils.format(avgBuyPrice, typeInt));
                        }
                        mAvgBuyPriceTv.setTextColor(PanKouUtil.getPriceColor(avgBuyPrice, d));

                        float totalBuyVol = detailsBean.getTotalBuyVol();
                        if (0 == totalBuyVol) {
                            mTotalBuyVolTv.setText("--");
                        } else {
                            mTotalBuyVolTv.setText(NumberUtils.formatToChineseCount(totalBuyVol));
                        }

                        float avgSellPrice = detailsBean.getAvgSellPrice();
                        if (0 == avgSellPrice) {
                            mAvgSellPriceTv.setText("--");
                        } else {
                            mAvgSellPriceTv.setText(NumberUtils.format(avgSellPrice, typeInt));
                        }
                        mAvgSellPriceTv.setTextColor(PanKouUtil.getPriceColor(avgSellPrice, d));

                        float totalSellVol = detailsBean.getTotalSellVol();
                        if (0 == totalSellVol) {
                            mTotalSellVolTv.setText("--");
                        } else {
                            mTotalSellVolTv.setText(NumberUtils.formatToChineseCount(totalSellVol));
                        }
                        // The Level-2 book uses 20 rows and does not set a height, unlike the
                        // 10-row case.
                        handicapContainer.setCount(20);
                        handicapContainer.setYesterdayPrice(d);
                        handicapContainer.setAmountList(detailsBean.getDealAmountList());
                        handicapContainer.setPriceList(detailsBean.getDealPriceList());
                        if (isGetData) {
                            mHandicapAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 0:// 默认 10档
                    if (mResult instanceof DealDetailsBean) {
                        detailsBean = (DealDetailsBean) mResult;
                        handicapContainer.setCount(10);
                        // getHeight() is 0 before layout, so the saved initial height is used
                        // instead.
                        handicapContainer.setHeight(mHandicapLv.getHeight() == 0 ? mHandicapHeight : mHandicapLv.getHeight());
                        handicapContainer.setYesterdayPrice(detailsBean.getYesterdayPrice());
                        handicapContainer.setAmountList(detailsBean.getDealAmountList());
                        handicapContainer.setPriceList(detailsBean.getDealPriceList());
                        if (isGetData) {
                            mHandicapAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 4:// 委托
                    if (mResult instanceof DealDetailsBean) {
                        dealBean = (DealDetailsBean) mResult;
                        // Created on first use, so mDetailsLv must already be found.
                        if (mDealDetailsAdapter == null) {
                            mDealDetailsAdapter = new DealDetailsAdapter(getContext(), mDetailsLv);
                        }
                        if (getActivity() != null) {
                            // The runnable reads the dealBean field when it runs, not when it is
                            // posted, so a newer result that arrives first is the one shown.
                            getActivity().runOnUiThread(() -> {
                                mDealDetailsAdapter.setDateUpdate(dealBean.getTransactionDetailsBeans());
                                mDealDetailsAdapter.setType(typeInt);
                                mDealDetailsAdapter.setYesterdayPrice(dealBean.getYesterdayPrice());
                                if (isGoToLast()) {
                                    // Selection is set before the notify. The list is moved to the
                                    // last row only when isGoToLast is set.
                                    mDetailsLv.setSelection(mDealDetailsAdapter.getCount() - 1);
                                }
                                mDealDetailsAdapter.notifyDataSetChanged();
                                // Pull-to-refresh completes only for requested data, not for
                                // pushes.
                                if (mPullToRefreshInScrollListView != null && isGetData) {
                                    mPullToRefreshInScrollListView.onPullDownRefreshComplete();
                                    mPullToRefreshInScrollListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
                                }
                            });
                        }
                        // Set even when there is no activity and the UI update was skipped.
                        isHasUpdateDetails = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 横屏全屏时隐藏底部委托，仓单，五档、Info
     */
    public void expandView(boolean type) {
        // When type is true, both states are collapsed for full screen. On restore, only A shares
        // with permission 4 while logged in pass false as the first argument.
        isExpand = type;
        if (type) {
            //隐藏委托仓单和五档盘口
            changeWdMxAndCmSqState(false, true);
        } else {
            if (isA && BSPermissionsHelper.isOpenedBSIndex(4) && BSPermissionsHelper.isLogin(false)) {
                changeWdMxAndCmSqState(false, false);
            } else {
                changeWdMxAndCmSqState(true, false);
            }
        }
    }

    /**
     * 通知数据给H5用于计算筹码
     */
    public void sendMsgToH5GetCC() {
        // Chip data goes to the H5 page only while mSwitchCCCB is on.
        if (mSwitchCCCB) {
            SimpleChartUtil.sendMsgToH5GetCC(getContext(), mSimpleChartView, getStockMarket(), getStockCode(), getStockType());
        }
    }
}
