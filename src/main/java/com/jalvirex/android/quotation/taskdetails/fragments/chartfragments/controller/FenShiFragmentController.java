/*
 * Connects a chart fragment's views to its event handling and sends the resulting actions back to
 * that fragment. The fragment calls register with an event code and a view, and the controller
 * attaches itself as the matching listener. Tab changes and pulls build a PanKouModuleParameter
 * from the fragment's code, market and paging state, then ask the fragment to load panel data. The
 * chosen tab is stored per stock in DetailStateCache. Cross-line callbacks turn one chart index
 * into a StockFieldBean and broadcast it, with isLongClick pairing each show with a later hide.
 * Clicks and double clicks open other activities with the stock's identifying extras, and the BS
 * index click posts an app-wide message.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.level2.LevelTwoListsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.level2.LevelTwoMyselfActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiDetailsFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.views.FifthGear.FifthGearView;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.util.DoubleClickListener;

import java.util.List;

import org.json.JSONObject;

/**
 * One instance serves one FenShiChartFragment. Callbacks read the stock's code, market, name and
 * type from mFragment each time they run, so they follow the fragment's current stock. The
 * exception is sourceType, which is read once in the constructor.
 */
public class FenShiFragmentController extends ListenerControllerAdapter implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, CrossLineCallBack, PullToRefreshBase.PullToRefreshOnClick, AdapterView.OnItemClickListener, FifthGearView.GearViewOnItemClickListener, PullToRefreshBase.OnRefreshListener, SimpleChartView.SimpleExpandClick, SimpleChartView.SimpleViewThereIndexClick, DoubleClickListener, AbsListView.OnScrollListener, BSIndex.BSIndexClickCallBack {
    /**
     * 分时图的分割TAB
     */
    public static final int ON_CHANGE = 10066321;
    /**
     * 十字虚线回调
     */
    public static final int ON_SHOW_CROSSLINE = 10066322;
    /**
     * 下拉加载更多
     */
    public static final int ON_PULL_TO_REFRESH = 10066324;
    /**
     * 分时图扩展视图的箭头点击事件
     */
    public static final int ON_SIMPLE_VIEW_EXPAND = 10066325;
    /**
     * 点击分时图的副图的"成交量"等底部说明文字
     */
    public static final int ON_SIMPLE_VIEW_INDEX_CLICK = 10066326;
    /**
     * pullToRefreshListView 点击弹出提示
     */
    public static final int ON_PULL_TO_REFRESH_ONCLICK = 10066327;
    /**
     * 当前页定位到表格最后一页
     */
    public static final int ON_SCROLL_CHANGE = 10066328;
    /**
     * 点击五档成交时的子类回调
     */
    public static final int ON_FIF_ITEM_CLICK = 10066329;
    public static final int ON_CANDLE_ZOOM_MOVE = 10066323;
    /**
     * Passed to register to attach this controller as the chart's double-click listener, which
     * leads to onDoubleClick.
     */
    public static final int ON_CHART_DOUBLE_CLICK = 1574017;
    /**
     * Passed to register for the BS index callback, which is honoured only once per controller.
     */
    public static final int ON_CHART_BS_CLICK = 1574019;

    private FenShiChartFragment mFragment;
    private Activity mActivity;
    /**
     * Read once at construction. In crossLineShowCallBack, 2 sets the amount field to -1 and 1
     * sets it from the chart's amount array. Any other value leaves the bean's amount unset.
     */
    private int sourceType;
    /**
     * Makes ON_CHART_BS_CLICK register only the first non-null view it receives. Later
     * registrations are ignored, even for a different chart view.
     */
    private boolean hadRegBSClick = false;

    public FenShiFragmentController(FenShiChartFragment chartFragment, Activity activity) {
        mFragment = chartFragment;
        mActivity = activity;
        sourceType = DataSource.getInstance().getSourceType();
    }

    public <T> void setListener(int type, T listener) {
        switch (type) {

        }
    }

    /**
     * The view is cast according to the event code, so the caller must pass a view of the matching
     * type or a ClassCastException is thrown. An unknown code attaches nothing, and only the BS
     * case checks the view for null.
     */
    @Override
    public void register(int type, View view) {
        switch (type) {
            case FenShiFragmentController.ON_CHART_DOUBLE_CLICK:
                ((SimpleChartView) view).setDoubleClickListener(this);
                break;
            case ON_CHART_BS_CLICK:
                if (view != null && !hadRegBSClick) {
                    hadRegBSClick = true;
                    ((SimpleChartView) view).setBSIndexClickCallBack(this);
                }
                break;
            case FenShiFragmentController.ON_CHANGE:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
            case FenShiFragmentController.ON_SHOW_CROSSLINE:
                ((SimpleChartView) view).setShowCrossLineCallBack(this);
                break;
            case FenShiFragmentController.ON_PULL_TO_REFRESH:
                ((PullToRefreshBase) view).setOnRefreshListener(this);
                break;
            case FenShiFragmentController.ON_SCROLL_CHANGE:
                ((ListView) view).setOnScrollListener(this);
                break;
            case FenShiFragmentController.ON_FIF_ITEM_CLICK:
                ((FifthGearView) view).setItemClickListener(this);
                break;
            case FenShiFragmentController.ON_SIMPLE_VIEW_EXPAND:
                ((SimpleChartView) view).setSimpleExpandClick(this);
                break;
            case FenShiFragmentController.ON_SIMPLE_VIEW_INDEX_CLICK:
                ((SimpleChartView) view).setSimpleViewThereIndexClick(this);
                break;
            case FenShiFragmentController.ON_PULL_TO_REFRESH_ONCLICK:
                ((PullToRefreshBase) view).setPullToRefreshOnClick(this);
                break;
            // Raw code, not one of the named constants, that attaches a plain click listener
            // leading to onClick.
            case 7974913:
                view.setOnClickListener(this);
                break;
            // Raw code for a list item listener, so row taps reach onItemClick(AdapterView, ...).
            case 7974916:
                ((ListView) view).setOnItemClickListener(this);
                break;
        }
    }

    /**
     * Handles both tab groups. The left ids also call showLeftTimeSharing(true), and the bottom
     * ids do not. Each branch sets the check style, swaps the visible panel, requests data with a
     * numeric request kind, and stores the tab keyed by market concatenated with code (market M
     * and code 123 give "M123").
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BasePanKouModuleImpl.PanKouModuleParameter pa = new BasePanKouModuleImpl.PanKouModuleParameter();
        if (checkedId == R.id.fragment_chart_visible_handicap_rb_left) {
            mFragment.setCheckStyle(FenShiChartFragment.TIME_SHARE_FIVE_CHECKED);
            mFragment.showWD();
            mFragment.showLeftTimeSharing(true);
            pa.setStockCode(mFragment.getCode());
            pa.setStockMarket(mFragment.getMarket());
            // Level-2 stocks use request kind 5 and others use kind 0. The bottom five-level
            // branch repeats the same split.
            if (StockTypeUtils.isLevel2Show(mFragment.getType())) {
                mFragment.getHandicapDetailsData(5, pa);
            } else {
                mFragment.getHandicapDetailsData(0, pa);
            }
            DetailStateCache.getInstance().putWdMxTabSelectType(mFragment.getMarket() + mFragment.getCode(), FenShiChartFragment.TIME_SHARE_FIVE_CHECKED);
        } else if (checkedId == R.id.fragment_chart_visible_details_rb_left) {
            mFragment.setCheckStyle(FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED);
            // Sets the go-to-last flag before loading. onScrollStateChanged later overwrites it
            // with the list's real position once scrolling stops.
            mFragment.setGoToLast(true);
            mFragment.showMX();
            mFragment.showLeftTimeSharing(true);
            // Resets the page size on every switch to this tab. Each pull adds 20, so two pulls
            // reach 70, and selecting this tab again brings the size back to 30.
            mFragment.setPageNum(30);
            pa.setStockCode(mFragment.getCode());
            pa.setStockMarket(mFragment.getMarket());
            // Paging values travel as strings, built by concatenating with an empty string.
            pa.setCurPage(mFragment.getCurPage() + "");
            pa.setPageNum(mFragment.getPageNum() + "");
            pa.setReverse(false);
            mFragment.getHandicapDetailsData(4, pa);
            DetailStateCache.getInstance().putWdMxTabSelectType(mFragment.getMarket() + mFragment.getCode(), FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED);
        } else if (checkedId == R.id.fragment_tk_hq_fenshi_detail2_handicap_rb_bottom) {
            mFragment.setCheckStyle(FenShiChartFragment.TIME_SHARE_FIVE_CHECKED);
            mFragment.showWD();
            pa.setStockCode(mFragment.getCode());
            pa.setStockMarket(mFragment.getMarket());
            if (StockTypeUtils.isLevel2Show(mFragment.getType())) {
                mFragment.getHandicapDetailsData(5, pa);
            } else {
                mFragment.getHandicapDetailsData(0, pa);
            }
            DetailStateCache.getInstance().putWdMxTabSelectType(mFragment.getMarket() + mFragment.getCode(), FenShiChartFragment.TIME_SHARE_FIVE_CHECKED);
        } else if (checkedId == R.id.fragment_tk_hq_fenshi_detail2_details_rb_bottom) {
            mFragment.setCheckStyle(FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED);
            mFragment.showMX();
            pa.setStockCode(mFragment.getCode());
            pa.setStockMarket(mFragment.getMarket());
            // The bottom details tab uses request kind 1 with a size of 20 rows for level-2 stocks
            // and 10 otherwise, instead of the paged kind 4 request used by the left tab.
            if (StockTypeUtils.isLevel2Show(mFragment.getType())) {
                pa.setSize(20);
                mFragment.getHandicapDetailsData(1, pa);
            } else {
                pa.setSize(10);
                mFragment.getHandicapDetailsData(1, pa);
            }
            DetailStateCache.getInstance().putWdMxTabSelectType(mFragment.getMarket() + mFragment.getCode(), FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both level-two text views share one action that depends on the current tab. On the
        // TIME_SHARE_FIVE_CHECKED tab, a level-2 stock opens LevelTwoListsActivity with its
        // identity, and any other stock opens LevelTwoMyselfActivity with no extras. On any other
        // tab, the stock's details open through OthersListShowInfoActivity.
        if (id == R.id.fragment_fenshi_my_level_two_tv || id == R.id.fragment_fenshi_my_level_two_tv_bottom) {
            if (mFragment.getCheckStyle() == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                if (StockTypeUtils.isLevel2Show(mFragment.getType())) {
                    Intent intent = new Intent(mActivity, LevelTwoListsActivity.class);
                    intent.putExtra("stockMarket", mFragment.getMarket());
                    intent.putExtra("stockCode", mFragment.getCode());
                    intent.putExtra("stockName",mFragment.getName());
                    intent.putExtra("stockType", mFragment.getType());

                    // FLAG_ACTIVITY_NEW_TASK is set on both LevelTwo launches but not on the
                    // OthersListShowInfoActivity launch below.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LevelTwoMyselfActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mActivity, OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", FenShiDetailsFragment.class.getName());
                intent.putExtra("isShowTitle", false);
                intent.putExtra("stockName",mFragment.getName());
                intent.putExtra("stockMarket", mFragment.getMarket());
                intent.putExtra("stockCode", mFragment.getCode());
                intent.putExtra("stockType", mFragment.getType());
                mActivity.startActivity(intent);
            }
        } else if (id == R.id.fragment_fenshi_handicap_lv) {
            // Checking the left details button makes the RadioGroup report the change. If this
            // controller was registered on that group with ON_CHANGE, onCheckedChanged then loads
            // the details page. Nothing happens when the fragment has no radio group.
            if(mFragment.getRadioGroup()!=null){
                    RadioButton rb = (RadioButton) mFragment.getRadioGroup().findViewById(R.id.fragment_chart_visible_details_rb_left);
                    rb.setChecked(true);
            }
        } else if (id == R.id.fragment_fenshi_larger_retail_chartview || id == R.id.fragment_fenshi_larger_retail_top_v) {
            Intent intent = new Intent(mActivity, LevelTwoListsActivity.class);
            intent.putExtra("stockMarket", mFragment.getMarket());
            intent.putExtra("stockCode", mFragment.getCode());
            intent.putExtra("stockName",mFragment.getName());
            intent.putExtra("stockType", mFragment.getType());
            // Unlike the level-two text launch, this one adds a position extra of 3.
            intent.putExtra("position",3);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Any row tap, whatever its position, re-selects the WuDang button. With ON_CHANGE registered,
     * this leads back to the five-level branch of onCheckedChanged.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mFragment.getWuDangRb() != null) {
            mFragment.getWuDangRb().setChecked(true);
        }
    }

    /**
     * Builds a snapshot of the chart point at index pos and sends it through send_w010 tagged with
     * the fragment's tag number. pos must be a valid index into the prices array and the turnovers
     * list. For NDO stocks it must also be valid for the position and pre-settle arrays.
     */
    @Override
    public void crossLineShowCallBack(int pos) {
        // Set before the null check, so the next crossLineHideCallBack sends its hide message even
        // if the fragment is gone here.
        isLongClick = true;
        if (mFragment != null) {
            float curPri = mFragment.getTimeSharingBean().getPrices()[pos];
            double prec = mFragment.getTimeSharingBean().getYesterday();
            // Change is measured against yesterday's price, and a zero yesterday gives 0 instead
            // of dividing by zero. For example, curPri 10.5 and prec 10.0 give change 0.5 and
            // changePer 0.05, a fraction rather than a percentage.
            double changePer = prec == 0 ? 0 : (curPri - prec) / prec;
            double change = prec == 0 ? 0 : (curPri - prec);
            List<Histogram.HistogramBean> histogramBeans = mFragment.getTimeSharingBean().getTurnovers();
            // Amount stays -1 when the amount array is empty. When pos runs past the array's end,
            // the last entry is used: length 100 and pos 120 read index 99.
            float amount = -1;
            if (mFragment.getTimeSharingBean().getAmount().length > 0) {
                if (mFragment.getTimeSharingBean().getAmount().length > pos) {
                    amount = mFragment.getTimeSharingBean().getAmount()[pos];
                } else {
                    amount = mFragment.getTimeSharingBean().getAmount()[mFragment.getTimeSharingBean().getAmount().length - 1];
                }
            }
            StockFieldBean stockFieldBean = new StockFieldBean();
            stockFieldBean.setCurPri(curPri);
            stockFieldBean.setPrec(prec);
            stockFieldBean.setChangePer(changePer);
            stockFieldBean.setChange(change);
            // The long cast truncates turnover to a whole number before it is stored as a double,
            // so 1234.7 becomes 1234.0. The same value is handed to the chart below.
            double volume = (long) histogramBeans.get(pos).turnover;
            stockFieldBean.setVolume(volume);
            if (sourceType == 2) {
                stockFieldBean.setAmount(-1);
            } else if (sourceType == 1) {
                stockFieldBean.setAmount(amount);
            }
            // NDO instruments add the open-position and pre-settle values at the same index, and
            // the position is truncated to long.
            if (mFragment.isNDO()) {
                double totalLongPosition = mFragment.getTimeSharingBean().getPositionList()[pos];
                double preSettPri = mFragment.getTimeSharingBean().getPreSettPriList()[pos];
                stockFieldBean.setTotalLongPosition((long) totalLongPosition);
                stockFieldBean.setPreSettPri(preSettPri);
            }
            // The true flags mark a show event. crossLineHideCallBack sends the matching bean with
            // false flags and null field data.
            HqWidgetMsgSender.send_w010(mFragment, new TimeKInfoBean(mFragment.getTagNumber(), true, stockFieldBean, 1, true));
            if (mFragment.getSimpleChartView() != null) {
                //将当前值交过去
                mFragment.getSimpleChartView().setCurrentVolume(volume);
            }
        }

        // A listener is registered under the same action name on every show. When that action
        // fires, it runs the hide callback, removes itself and hides the chart's cross line. It
        // reads mFragment without the null check used above.
        GlobalActionBus.getInstance().registerGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE", new GlobalActionBus.OnActionListener() {
            @Override
            public void onAction(String action, Object object) {
                crossLineHideCallBack();
                GlobalActionBus.getInstance().unRegisterGlobalAction("GLOBAL_ACTION_HIDE_CHART_CROSSLINE");
                if (mFragment.getSimpleChartView() != null) {
                    mFragment.getSimpleChartView().hideCrossLine();
                }
            }
        });

    }

    /**
     * True between a cross-line show and the next hide. This lets only the first of several hide
     * calls, from the chart or from the global action, send a hide message and reset the chart
     * volume.
     */
    private boolean isLongClick = false;

    @Override
    public void crossLineHideCallBack() {
        if (isLongClick) {
            isLongClick = false;
            if (mFragment != null) {
                HqWidgetMsgSender.send_w010(mFragment, new TimeKInfoBean(mFragment.getTagNumber(), false, null, 1, false));
                if (mFragment.getSimpleChartView() != null) {
                    //将当前值交过去
                    mFragment.getSimpleChartView().setCurrentVolume(-1);
                }
            }
        }
    }

    /**
     * Grows the page size by 20 and repeats the kind 4 request with the same current page.
     * Starting from 30, the size becomes 50 and then 70. refreshComplete is called right after the
     * request is issued.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (mFragment != null) {
            mFragment.setPageNum(mFragment.getPageNum() + 20);
            BasePanKouModuleImpl.PanKouModuleParameter pa = new BasePanKouModuleImpl.PanKouModuleParameter();
            pa.setStockCode(mFragment.getCode());
            pa.setStockMarket(mFragment.getMarket());
            pa.setCurPage(mFragment.getCurPage() + "");
            pa.setPageNum(mFragment.getPageNum() + "");
            pa.setReverse(false);
            mFragment.getHandicapDetailsData(4, pa);
            mFragment.refreshComplete();
        }
    }

    /**
     * Does the same work as onPullDownToRefresh, so pulling in either direction enlarges the page
     * size.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (mFragment != null) {
            mFragment.setPageNum(mFragment.getPageNum() + 20);
            BasePanKouModuleImpl.PanKouModuleParameter pa = new BasePanKouModuleImpl.PanKouModuleParameter();
            pa.setStockCode(mFragment.getCode());
            pa.setStockMarket(mFragment.getMarket());
            pa.setCurPage(mFragment.getCurPage() + "");
            pa.setPageNum(mFragment.getPageNum() + "");
            pa.setReverse(false);
            mFragment.getHandicapDetailsData(4, pa);
            mFragment.refreshComplete();
        }
    }

    /**
     * Passes the chart's expand-arrow state to the fragment unchanged.
     */
    @Override
    public void expandView(boolean flag) {
        if (mFragment != null) {
            mFragment.expandView(flag);
        }
    }

    /**
     * Opens StockDetailsHorizontalFragmentActivity with the stock's identity, subType and
     * serviceType. It also forwards the StockList extra read from the hosting activity's own
     * intent.
     */
    @Override
    public void expandHorView(View v) {
        Intent intent = new Intent(mActivity, StockDetailsHorizontalFragmentActivity.class);
        intent.putExtra("stockName", mFragment.getName());
        intent.putExtra("stockType", mFragment.getType());
        intent.putExtra("stockMarket", mFragment.getMarket());
        intent.putExtra("stockCode", mFragment.getCode());
        intent.putExtra("subType", mFragment.getSubType());
        intent.putExtra("StockList", mActivity.getIntent().getParcelableArrayListExtra("StockList"));
        intent.putExtra("serviceType", mFragment.getServiceType());
        mActivity.startActivity(intent);
    }

    /**
     * The three index toggles share checkDayContrastIndexLine and differ only in the line code: 14
     * here, then 15 and 16 in the next two methods.
     */
    @Override
    public void clickHuIndex(boolean isActive) {
        if (mFragment != null) {
            mFragment.checkDayContrastIndexLine(14, isActive);
        }
    }

    @Override
    public void clickShenzhenIndex(boolean isActive) {
        if (mFragment != null) {
            mFragment.checkDayContrastIndexLine(15, isActive);
        }
    }

    @Override
    public void clickGEMIndex(boolean isActive) {
        if (mFragment != null) {
            mFragment.checkDayContrastIndexLine(16, isActive);
        }
    }

    /**
     * Single taps on the chart come here. Double taps go to onDoubleClick.
     */
    @Override
    public void onTouchClick(View v) {
        if (mFragment != null) {
            //点击分时面板时切回买卖五档
            if (mFragment.getWuDangRb() != null) {
                mFragment.getWuDangRb().setChecked(true);
            }
        }
    }

    @Override
    public void onDoubleClick(View v) {
        // Only the main chart view's id opens the horizontal screen. A double tap on any other
        // view registered with ON_CHART_DOUBLE_CLICK does nothing. The extras match expandHorView.
        if (v.getId() == R.id.fragment_fenshi_chartview) {
            //进入横屏
            Intent intent = new Intent(mActivity, StockDetailsHorizontalFragmentActivity.class);
            intent.putExtra("stockName", mFragment.getName());
            intent.putExtra("stockMarket", mFragment.getMarket());
            intent.putExtra("stockCode", mFragment.getCode());
            intent.putExtra("stockType", mFragment.getType());
            intent.putExtra("subType", mFragment.getSubType());
            intent.putExtra("serviceType", mFragment.getServiceType());
            intent.putExtra("StockList", mActivity.getIntent().getParcelableArrayListExtra("StockList"));
            mActivity.startActivity(intent);
        }
    }

    /**
     * A gear row tap depends on the current tab. On TIME_SHARE_FIVE_CHECKED with isShowSSTips on,
     * Shan stocks open the buy/sell view for the row, and other stocks switch to the details
     * button. With isShowSSTips off, every stock switches to details. On the details tab, any tap
     * switches back to WuDang, and a negative index does nothing when isShowSSTips is on.
     */
    @Override
    public void onItemClick(View view, int i, List data) {
        if (mFragment != null) {
            if (mFragment.getCheckStyle() == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                if(QuotationConfigUtils.isShowSSTips) {
                    if (i >= 0) {
                        if (StockTypeUtils.isShan(mFragment.getTypeInt())) {
                            // When data has more than 20 entries, only rows 1 to 20 count and the
                            // index shifts down by one. So i of 5 opens 4, while 0 or 21 does
                            // nothing. With 20 or fewer entries, or null data, i is used as is.
                            if (data != null && data.size() > 20) {
                                if (i > 0 && i <= 20) {
                                    mFragment.openShanBuySell(i - 1);
                                }
                            } else {
                                mFragment.openShanBuySell(i);
                            }
                        } else {
                            if (mFragment.getDetailRb() != null) {
                                mFragment.getDetailRb().setChecked(true);
                            }
                        }
                    }
                }else {
                    if (mFragment.getDetailRb() != null) {
                        mFragment.getDetailRb().setChecked(true);
                    }
                }
            } else if (mFragment.getCheckStyle() == FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED) {
                if (mFragment.getWuDangRb() != null) {
                    mFragment.getWuDangRb().setChecked(true);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The flag is recomputed only when scrolling stops, which replaces the value set on tab
        // switch with the list's actual position.
        if (scrollState == SCROLL_STATE_IDLE) {
            boolean goToLast = isListViewReachBottomEdge(view);
            if (mFragment != null) {
                mFragment.setGoToLast(goToLast);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * The list counts as at the bottom when the adapter's last item is visible and its view's
     * bottom edge fits within the list height, so a partly cut-off last row gives false.
     * getChildAt takes an index among visible children, hence the subtraction: last 24 and first
     * 15 give child 9. An empty list gives index -1, which has no child, so the result is false.
     */
    private boolean isListViewReachBottomEdge(AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            if (bottomChildView != null) {
                result = (listView.getHeight() >= bottomChildView.getBottom()) ? true : false;
            }
        }
        return result;
    }

    /**
     * Posts message 50115 to every module ("*") from hqDispatcher, with a JSON body naming
     * bsStockPool and openLoadBar "0".
     */
    @Override
    public void onBSIndexClick(String content) {
        //调转到BS选股界面
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("moduleName", "bsStockPool");
            // A url is added only when content contains 买. It is built from a configured address,
            // a configured item value and fixed query parameters, so other content sends the
            // message without a url.
            if (content.contains("买")) {
                //跳转到选股页
                jsonObject.put("url", ConfigManager.getInstance().getAddressConfigValue("BS_CHART_URL") + "?strategyName=yd&hidden=0&token=" + ConfigManager.getInstance().getItemConfigValue("bsChartToken") + "&chartType=0");
            }
            jsonObject.put("openLoadBar", "0");
        } catch (Exception e){
            e.printStackTrace();
        }
        // The message is sent even if filling the JSON threw. Any fields set before the failure
        // are kept, and the exception is only printed.
        AppMessage appMessage = new AppMessage(50115, jsonObject);
        appMessage.setTargetModule("*");
        appMessage.setSourceModule("hqDispatcher");
        MessageManager.getInstance().sendMessage(appMessage);
    }
}
