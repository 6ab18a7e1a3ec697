/*
 * Routes input from the landscape stock chart screen back into its StockChartHorizontalFragment.
 * The fragment passes views and listener holders to register and setListener, which attach this
 * controller as the matching callback; each callback then drives the fragment's setters and data
 * requests. Period buttons lead to the load methods, which reset the chart view, set the
 * fragment's service type and request fresh data: 0 for the time-share chart, 1 five-day, 2 to 4
 * day, week and month K lines, and 9 to 13 or 18 for minute K lines. Most taps also log an
 * analytics event through EventHelper, and the BS index and pressure line taps post an AppMessage
 * asking another module to open a web chart.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.utils.event.EventHelper;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.StockChartHorizontalFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.HandicapContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingFragment;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshInScrollListView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.ZoomMoveCallBack;
import com.jalvirex.android.view.chart.viewbeans.BSIndex;
import com.jalvirex.android.view.chart.viewbeans.Coordinates;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;

import org.json.JSONObject;

public class StockChartHorizontalFragmentController extends ListenerControllerAdapter implements RadioGroup.OnCheckedChangeListener, CrossLineCallBack, ZoomMoveCallBack, View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, PullToRefreshBase.PullToRefreshOnClick, SimpleChartView.ZoomCalculate, SimpleChartView.SimpleChartChildViewClick, SimpleChartView.SimpleExpandClick, SimpleChartView.SimpleViewThereIndexClick, BSIndex.BSIndexClickCallBack, Coordinates.PressureLineClick, AbsListView.OnScrollListener {
    private static final String TAG = "StockChartHorizontalFragmentController";

    /**
     * 滑动十字线
     */
    public static final int ON_SHOW_CROSSLINE = 0x999992;

    /**
     * 盘口明细切换
     */
    public static final int ON_CHANGE = 0x999991;

    /**
     * K线缩放、平移
     * */
    public static final int ON_CANDLE_ZOOM_MOVE = 0x999993;

    /**
     * BS指标点击
     * */
    public static final int ON_CHART_BS_CLICK = 0x180999;

    /**
     * K线缩放计算数据
     * */
    public static final int ON_CANDLE_ZOOM_CLAC = 0x999994;

    /**
     * 下拉刷新
     * */
    public static final int ON_PULL_TO_REFRESH = 0x999996;

    /**
     * 副图点击
     * */
    public static final int ON_SIMPLE_CHART_CLICK = 0x999995;

    /**
     * 展开点击
     */
    public static final int ON_SIMPLE_EXPAND_CLICK = 0x999997;

    /**
     * 叠加指数、BS指标、压力线点击
     */
    public static final int ON_SIMPLE_VIEW_INDEX_CLICK = 0x999998;

    /**
     * 刷新控件点击
     */
    public static final int ON_PULL_TO_REFRESH_ONCLICK = 0x999999;


    /**
     * BS分时K线防止重复注册
     */
    private boolean hadRegBSClick = false;

    /**
     * 具体控制主界面
     */
    private StockChartHorizontalFragment mFragment = null;

    /**
     * activity
     */
    private Activity mActivity = null;

    /**
     * The context must be an Activity because it is cast here. The load methods further cast it to
     * StockDetailsHorizontalFragmentActivity to show or hide the custom button, and onClick uses
     * it for preferences, starting activities and finishing.
     */
    public StockChartHorizontalFragmentController(StockChartHorizontalFragment stockABChartFragment, Context context) {
        mFragment = stockABChartFragment;
        mActivity = (Activity) context;
    }

    /**
     * Hook the fragment calls for objects that are not Views. Only ID 7974916 is handled, and only
     * when the listener is a HandicapContainer, whose item clicks then arrive in onItemClick; any
     * other ID or type is ignored.
     */
    public <T> void setListener(int viewID, T listener) {
        switch (viewID) {
            case 7974916:
                if (listener instanceof HandicapContainer) {
                    ((HandicapContainer) listener).setItemClickListener(this);
                }
                break;
        }
    }

    /**
     * Attaches this controller as the callback that matches the ID. Each case casts the view to
     * the type it expects, so the caller must pair each ID with a view of that type. Unknown IDs
     * are ignored.
     */
    @Override
    public void register(int viewID, View view) {
        switch (viewID) {
            case ON_CANDLE_ZOOM_MOVE:
                ((SimpleChartView) view).setCandleZoomMoveCallBack(this);
                break;
            case ON_SHOW_CROSSLINE:
                ((SimpleChartView) view).setShowCrossLineCallBack(this);
                break;
            case ON_CHANGE:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
            case ON_CANDLE_ZOOM_CLAC:
                ((SimpleChartView) view).setZoomCalculate(this);
                break;
            case ON_SIMPLE_CHART_CLICK:
                ((SimpleChartView) view).setSimpleChartChildViewClick(this);
                break;
            case ON_PULL_TO_REFRESH:
                ((PullToRefreshInScrollListView) view).setOnRefreshListener(this);
                break;
            // Views registered under this ID route taps to onClick, which tells them apart by
            // their view ID.
            case 7974913:
                view.setOnClickListener(this);
                break;
            // The same ID that setListener handles for HandicapContainer is used here for an
            // AbsListView, and both routes end in onItemClick.
            case 7974916:
                ((AbsListView) view).setOnItemClickListener(this);
                break;
            case ON_SIMPLE_EXPAND_CLICK:
                ((SimpleChartView) view).setSimpleExpandClick(this);
                break;
            // Three callbacks are set at once here. The BS callback is set without touching
            // hadRegBSClick, so a later ON_CHART_BS_CLICK registration can still set it once more.
            case ON_SIMPLE_VIEW_INDEX_CLICK:
                ((SimpleChartView) view).setSimpleViewThereIndexClick(this);
                ((SimpleChartView) view).setBSIndexClickCallBack(this);
                ((SimpleChartView) view).setPressureLineClick(this);
                break;
            case ON_PULL_TO_REFRESH_ONCLICK:
                ((PullToRefreshBase) view).setPullToRefreshOnClick(this);
                break;
            // Scroll state changes of this ListView reach onScrollStateChanged, which drives
            // setGoToLast on the fragment.
            case 7974920:
                ((ListView) view).setOnScrollListener(this);
                break;
            // The BS callback is registered at most once through this ID. A null view skips the
            // registration without setting the flag, so a later call that passes a real view can
            // still register.
            case ON_CHART_BS_CLICK:
                if (view != null) {
                    if (!hadRegBSClick) {
                        hadRegBSClick = true;
                        ((SimpleChartView) view).setBSIndexClickCallBack(this);
                    }
                }
                break;
        }
    }

    /**
     * Handles the handicap/detail radio group. It stores the chosen tab for the current stock,
     * shows the matching panel, requests its data and logs an event. When checkedId matches
     * neither button, the event is still logged with all four strings left empty.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String i_action_id = "";
        String i_obj_id = "";
        String i_obj_param1 = "";
        String i_obj_param1_value = "";
        if (checkedId == R.id.fragment_chart_visible_handicap_rb) {
            // The cache key is the market string followed directly by the code string, with no
            // separator, so the tab choice is remembered per stock rather than globally.
            DetailStateCache.getInstance().putWdMxTabSelectType(mFragment.getStockMarket() + mFragment.getStockCode(), FenShiChartFragment.TIME_SHARE_FIVE_CHECKED);

            mFragment.showWd();
            mFragment.reqWdMxDatas();
            i_action_id = "tk.hq.app.4.13001";
            i_obj_id = "tk.hq.app.4.103025";
            i_obj_param1 = "i_obj_id";
            i_obj_param1_value = i_obj_id;

        } else if (checkedId == R.id.fragment_chart_visible_details_rb) {
            DetailStateCache.getInstance().putWdMxTabSelectType(mFragment.getStockMarket() + mFragment.getStockCode(), FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED);
            mFragment.showMx();
            mFragment.reqWdMxDatas();
            i_action_id = "tk.hq.app.4.13001";
            i_obj_id = "tk.hq.app.4.103026";
            i_obj_param1 = "i_obj_id";
            i_obj_param1_value = i_obj_id;
        }
        // This runs for both outcomes. Only the object ID differs between the handicap and details
        // tabs; the parameter value repeats that ID.
        EventHelper.getInstance().setObjID(i_obj_id).
                setActionID(i_action_id).
                addEventParamValue(i_obj_param1, i_obj_param1_value).
                putEvent(1);
    }


    /**
     * Forwards a crosshair position to the fragment with the data source for the current service
     * type. Types 0 and 1 use the time-sharing bean, and every other type uses the K-line bean.
     */
    @Override
    public void crossLineShowCallBack(int position) {
        // Service type 0 passes the time-sharing bean through unchanged.
        if (mFragment.getServiceType() == 0) {
            mFragment.crossLineShowCallBack(mFragment.getTimeSharingBean(), position);
        } else if (mFragment.getServiceType() == 1) {
            // For five-day data, the amount at the crosshair position is overwritten in place
            // before the fragment reads the bean. For example, with 5 amounts and position 3,
            // amount[3] becomes -1; position 5 is outside the array and is skipped.
            float[] amount = mFragment.getTimeSharingBean().getAmount();
            if (amount != null) {
                if (amount.length > 0 && amount.length > position) {
                    amount[position] = -1;
                }
            }

            mFragment.crossLineShowCallBack(mFragment.getTimeSharingBean(), position);
        } else {
            mFragment.crossLineShowCallBack(mFragment.getkLineBean(), position);
        }

    }

    @Override
    public void crossLineHideCallBack() {
        mFragment.crossLineHideCallBack();
    }


    /**
     * The chart calls this when zooming changes the visible candle count. It recomputes the MA
     * overlay and MA labels for the new count, then the sub-chart index, then the candle
     * coordinates. The redraw comes last, after every value it shows has been recomputed.
     */
    @Override
    public void calacCoordinates() {
        SimpleChartUtil.candleLineShowIndexMA(mFragment.getChartView(), mFragment.getkLineBean(), mFragment.getCandleLineNewShowNum(), false, mFragment.getTypeInt());
        mFragment.updateMa(mFragment.getkLineBean(), mFragment.getCandleLineNewShowNum());
        // The last argument is true for any sub-view type other than 0. For example, 2 (the MACD
        // type set in onClick) gives true and 0 (volume) gives false.
        SimpleChartUtil.candleLineShowIndexKlineDF(mFragment.getSumViewChartType(),mFragment.getChartView(), mFragment.getkLineBean(), mFragment.getCandleLineNewShowNum(), mFragment.getSumViewChartType() == 0 ? false : true);
        mFragment.calacCoordinatesCandle(mFragment.getkLineBean(), mFragment.getServiceChartModule());
        mFragment.showChartData();
    }

    /**
     * The chart calls this to load an earlier page of data. Unlike the load methods, it sets the
     * reload flag to false and passes false to the data request.
     */
    @Override
    public void pageLoadChart() {
        if (mFragment != null) {
            // While the loading popup is showing, further triggers are dropped, so only one page
            // load runs at a time.
            if (!mFragment.getChartView().isShowPop()) {
                mFragment.getChartView().showLoadingPop();
                mFragment.setIsPageLoad(true);
                mFragment.getServiceParam().setReloadData(false);
                // Adjustment type 1 (unadjusted, per getSpRorType's doc) requests through
                // getHorizonChartData; any other type requests through getRORChartData.
                if (mFragment.getRorType() == 1) {
                    mFragment.getHorizonChartData(mFragment.getServiceParam().getServiceType(), false);
                } else {
                    mFragment.getRORChartData(mFragment.getServiceParam().getServiceType(), false);
                }
            }
        }

    }

    /**
     * List滑动到底部具体处理函数
     *
     * @param listView 具体listView对象
     * @return 是否到底部
     */
    private boolean isListViewReachBottomEdge(final AbsListView listView) {

        // Returns true only when the last adapter item is visible and its bottom edge lies within
        // the list height. The child index is relative to the first visible row. For example,
        // first visible 40 and last visible 49 in a list of 50 gives child 9.
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            if (bottomChildView != null) {
                // A child bottom equal to the list height counts as reached. A last row that still
                // extends past the bottom gives false.
                result = (listView.getHeight() >= bottomChildView.getBottom());
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state is acted on, so the bottom check runs once when a drag or fling
        // stops rather than on every scroll frame.
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 判断滚动到底部
                boolean flag = isListViewReachBottomEdge(view);
                if (mFragment != null) {
                    mFragment.setGoToLast(flag);
                }

                break;
        }
    }

    /**
     * Left empty: the bottom check runs only when scrolling stops, in onScrollStateChanged.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * One click handler for every button routed here, branching on view ID. All work, analytics
     * included, is skipped when the fragment is null. Each branch fills in analytics fields, and
     * may clear isEvent to skip logging or set isNeedFinish to close the activity afterward.
     */
    @Override
    public void onClick(View view) {
        if (mFragment != null) {
            // The fragment's selection is cleared before the tapped view is marked selected, so
            // only the tapped view stays selected.
            mFragment.setSelect(false);
            view.setSelected(true);
            String i_action_id = "";
            String i_obj_id = "";
            String i_obj_param1 = "";
            String i_obj_param1_value = "";
            // isEvent starts true, so a branch that sets no strings still logs an event with empty
            // IDs. The trend investment, minute popup and settings branches do this.
            boolean isEvent = true;
            boolean isNeedFinish = false;
            // Unadjusted mode stores 1 in preferences, resets paging and draw counts, and reloads
            // through getChartData with the chart module. The two adjusted modes below reload
            // through getRORChartData instead.
            if (view.getId() == R.id.fragment_chart_horizontal_no_rehabilitation) {
                PreferencesUtil.putInt(mActivity, "ror_option_setting_new", 1);
                mFragment.setIsPageLoad(false);
                mFragment.setRorType(1);
                mFragment.setSelectVol(true);
                mFragment.resetRequestCount(true);
                mFragment.getChartView().resetHorDrawIndexCount();
                mFragment.showTIL(false);
                switch (mFragment.getServiceParam().getServiceType()) {
                    case 2:
                        mFragment.getServiceParam().setServiceType(2);
                        break;
                    case 3:
                        mFragment.getServiceParam().setServiceType(3);
                        break;
                    case 4:
                        mFragment.getServiceParam().setServiceType(4);
                        break;
                }
                // The reload flag is set to true before the request, marking a fresh load;
                // pageLoadChart sets it to false instead.
                mFragment.getServiceParam().setReloadData(true);
                mFragment.getChartData(mFragment.getServiceParam().getServiceType(), true, mFragment.getServiceChartModule());
                mFragment.changeRehabilitationTvColor(view);
                i_action_id = "tk.hq.app.4.13006";
                i_obj_id = "tk.hq.app.4.103050";
                i_obj_param1 = "i_fq_type";
                i_obj_param1_value = "不复权";

            } else if (view.getId() == R.id.fragment_chart_horizontal_before_rehabilitation) {
                // Same sequence as the unadjusted case, but it stores 2, which is also the default
                // getSpRorType returns when nothing has been saved.
                PreferencesUtil.putInt(mActivity, "ror_option_setting_new", 2);
                mFragment.setIsPageLoad(false);
                mFragment.setRorType(2);
                mFragment.setSelectVol(true);
                mFragment.resetRequestCount(true);
                mFragment.getChartView().resetHorDrawIndexCount();
                mFragment.showTIL(false);
                mFragment.getServiceParam().setReloadData(true);
                mFragment.getRORChartData(mFragment.getServiceParam().getServiceType(), true);
                mFragment.changeRehabilitationTvColor(view);
                i_action_id = "tk.hq.app.4.13006";
                i_obj_id = "tk.hq.app.4.103051";
                i_obj_param1 = "i_fq_type";
                i_obj_param1_value = "前复权";
            } else if (view.getId() == R.id.fragment_chart_horizontal_after_rehabilitation) {
                // Same sequence again with 3 stored, so a later K-line load restores this mode
                // through getSpRorType.
                PreferencesUtil.putInt(mActivity, "ror_option_setting_new", 3);
                mFragment.setIsPageLoad(false);
                mFragment.setRorType(3);
                mFragment.setSelectVol(true);
                mFragment.resetRequestCount(true);
                mFragment.getChartView().resetHorDrawIndexCount();
                mFragment.showTIL(false);
                mFragment.getServiceParam().setReloadData(true);
                mFragment.getRORChartData(mFragment.getServiceParam().getServiceType(), true);
                mFragment.changeRehabilitationTvColor(view);
                i_action_id = "tk.hq.app.4.13006";
                i_obj_id = "tk.hq.app.4.103052";
                i_obj_param1 = "i_fq_type";
                i_obj_param1_value = "后复权";
            } else if (view.getId() == R.id.fragment_chart_horizontal_after_trend_investment) {
                // Toggles the trend investment line and reloads the K-line data. The service type
                // and adjustment mode are left unchanged.
                mFragment.showTIL(!mFragment.isShowTIL());
                mFragment.changeTrendInvestmentState(view);
                mFragment.reloadKlineData();
            } else if (view.getId() == R.id.fragment_chart_horizontal_VOLUM) {
                // Sub-chart codes passed to showSimpleChartView: 0 volume, 1 KDJ, 2 MACD, 3 BOLL,
                // 4 WR, 5 OBV, 6 RSI, 7 BIAS, 8 PSY, 9 ROC, 10 CR, 11 VR, 12 CCI, 13 DMI, 14 ASI.
                // Only volume passes false as the second argument.
                mFragment.showSimpleChartView(0, false);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103053";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "成交量";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_KDJ) {
                mFragment.showSimpleChartView(1, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103054";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "KDJ";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_MACD) {
                mFragment.showSimpleChartView(2, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103055";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "MACD";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_BOLL) {
                mFragment.showSimpleChartView(3, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103056";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "BOLL";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_DMI) {
                // DMI switches the sub-chart but logs no event; ASI below does the same.
                mFragment.showSimpleChartView(13, true);
                isEvent = false;
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_WR) {
                mFragment.showSimpleChartView(4, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103057";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "WR";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_OBV) {
                mFragment.showSimpleChartView(5, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103058";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "OBV";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_RSI) {
                mFragment.showSimpleChartView(6, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103059";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "RSI";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_ASI) {
                mFragment.showSimpleChartView(14, true);
                isEvent = false;
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_BIAS) {
                mFragment.showSimpleChartView(7, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103060";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "BIAS";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_VR) {
                mFragment.showSimpleChartView(11, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103064";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "VR";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_ROC) {
                mFragment.showSimpleChartView(9, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103062";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "ROC";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_CR) {
                mFragment.showSimpleChartView(10, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103063";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "CR";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_CCI) {
                mFragment.showSimpleChartView(12, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103065";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "CCI";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_PSY) {
                mFragment.showSimpleChartView(8, true);
                i_action_id = "tk.hq.app.4.13007";
                i_obj_id = "tk.hq.app.4.103061";
                i_obj_param1 = "i_index_type";
                i_obj_param1_value = "PSY";
                mFragment.changeIndexTvColor(view);
            } else if (view.getId() == R.id.fragment_chart_horizontal_radio_fenshi) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(0);
                    mFragment.changRadioButtonLive(false, "分钟");
                    mFragment.controllBsMoreBtn();
                }
                loadFenshi();
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103012";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_chart_horizontal_radio_five_fenshi) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(1);
                    mFragment.changRadioButtonLive(false, "分钟");
                    mFragment.controllBsMoreBtn();
                }
                loadWuri();
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103013";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_chart_horizontal_radio_dayk) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(2);
                    mFragment.changRadioButtonLive(false, "分钟");
                    mFragment.controllBsMoreBtn();
                }
                loadDayK();
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103014";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_chart_horizontal_radio_weekk) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(3);
                    mFragment.changRadioButtonLive(false, "分钟");
                    mFragment.controllBsMoreBtn();
                }
                loadWeekK();
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103015";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_chart_horizontal_radio_monthk) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(4);
                    mFragment.changRadioButtonLive(false, "分钟");
                    mFragment.controllBsMoreBtn();
                }
                loadMonthK();
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103016";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_chart_radio_minutesk) {
                mFragment.showMinPOP();
            } else if (view.getId() == R.id.fragment_hq_min_select_one) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(5);
                    mFragment.selectMin(13, "1", "1分");
                    mFragment.controllBsMoreBtn();
                }
                loadMinK(13);
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103017";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_hq_min_select_five) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(5);
                    mFragment.selectMin(9, "5", "5分");
                    mFragment.controllBsMoreBtn();
                }
                loadMinK(9);
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103018";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_hq_min_select_fifteen) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(5);
                    mFragment.selectMin(10, "15", "15分");
                    mFragment.controllBsMoreBtn();
                }
                loadMinK(10);
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103019";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_hq_min_select_thirty) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(5);
                    mFragment.selectMin(11, "30", "30分");
                    mFragment.controllBsMoreBtn();
                }
                loadMinK(11);
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103020";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_hq_min_select_sixty) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(5);
                    mFragment.selectMin(12, "60", "60分");
                    mFragment.controllBsMoreBtn();
                }
                loadMinK(12);
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103021";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_hq_min_select_one_head) {
                if (mFragment != null) {
                    mFragment.setEarlierVIewID(5);
                    mFragment.selectMin(18, "120", "120分");
                    mFragment.controllBsMoreBtn();
                }
                loadMinK(18);
                i_action_id = "tk.hq.app.4.13001";
                i_obj_id = "tk.hq.app.4.103021";
                i_obj_param1 = "i_obj_id";
                i_obj_param1_value = i_obj_id;
            } else if (view.getId() == R.id.fragment_chart_horizontal_radio_bs) {
                if (mFragment != null) {
                    mFragment.showBSPOP();
                }
                isEvent = false;
            } else if (view.getId() == R.id.fragment_hq_bs_select_ydqk) {
                if (mFragment != null) {
                    mFragment.closeCMSQ();
                    mFragment.closeBSPOP();
                    mFragment.manualGetBsIndexData(3);
                }
                isEvent = false;
            } else if (view.getId() == R.id.fragment_hq_bs_select_sshx) {
                if (mFragment != null) {
                    if (mFragment.getEarlierVIewID() != 2) {
                        mFragment.setEarlierVIewID(2);
                        mFragment.changRadioButtonLive(false, "分钟");
                        loadDayK();
                    }
                    mFragment.closeCMSQ();
                    mFragment.closeBSPOP();
                    mFragment.manualGetBsIndexData(1);
                }
                isEvent = false;
            } else if (view.getId() == R.id.fragment_hq_bs_select_snkt) {
                if (mFragment != null) {
                    if (mFragment.getEarlierVIewID() != 2) {
                        mFragment.setEarlierVIewID(2);
                        mFragment.changRadioButtonLive(false, "分钟");
                        loadDayK();
                    }
                    mFragment.closeCMSQ();
                    mFragment.closeBSPOP();
                    mFragment.manualGetBsIndexData(2);
                }
                isEvent = false;
            } else if (view.getId() == R.id.fragment_hq_bs_select_cmsq) {
                if (mFragment != null) {
                    if (mFragment.getEarlierVIewID() != 0) {
                        mFragment.setEarlierVIewID(0);
                        mFragment.changRadioButtonLive(false, "分钟");
                        loadFenshi();
                    }
                    mFragment.closeBSPOP();
                    mFragment.manualGetBsIndexData(4);
                }
                isEvent = false;
            } else if (view.getId() == R.id.fragment_chart_horizontal_chip_tipInfo) {
                if(mFragment != null){
                    BSPermissionsHelper.openIntroduce(4);
                    isNeedFinish = true;
                }
                isEvent = false;
            } else if (view.getId() == R.id.fragment_chart_horizontal_chip_tipClose) {
                // Turns off the state of function 4 in both the UI and the cache.
                if(mFragment != null){
                    mFragment.changeFunButtonUIAndCacheState(4, false);
                }
                isEvent = false;
            } else if (view.getId() == R.id.fragment_chart_horizontal_radio_more) {
                mFragment.showOrCloseSelectLL();
                isEvent = false;
            } else if (view.getId() == R.id.fragment_chart_horizontal_handicap_lv) {
                //点击盘口列表切换到明细
                if(mFragment.getHandicapDetailsRg()!=null){
                    ((RadioButton) mFragment.getHandicapDetailsRg().findViewById(R.id.fragment_chart_visible_details_rb)).setChecked(true);
                }
                isEvent = false;
            } else if (view.getId() == R.id.fragment_chart_layout_setting) {
                Intent intent = new Intent(mActivity, OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", StockSettingFragment.class.getName());
                intent.putExtra("title", "五档位置设置");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isShowTitle", false);
                intent.putExtra("location",1);
                mActivity.startActivity(intent);
                isNeedFinish = true;
            }
            // Runs after every branch, including when the view ID matches none of them.
            mFragment.initMaVisibility();
            if(isEvent){
                EventHelper.getInstance().setObjID(i_obj_id).
                        setActionID(i_action_id).
                        addEventParamValue(i_obj_param1, i_obj_param1_value).
                        putEvent(1);
            }
            if(isNeedFinish){
                // The finish is posted to the shared handler rather than called inline, so it runs
                // after this click handler returns and after any startActivity call above.
                JalvirexInitializer.getInstance().getHandler().post(() -> {
                    if(mActivity != null){
                        mActivity.finish();
                    }
                });
            }
        }
    }

    /**
     * Item clicks from the list under 7974916 and from HandicapContainer both land here. A
     * non-null parent checks the handicap button and a null parent checks the details button;
     * either change fires onCheckedChanged when registered.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mFragment.getHandicapDetailsRg()!=null){
            if(parent !=null){
                ((RadioButton) mFragment.getHandicapDetailsRg().findViewById(R.id.fragment_chart_visible_handicap_rb)).setChecked(true);
            }else {
                ((RadioButton) mFragment.getHandicapDetailsRg().findViewById(R.id.fragment_chart_visible_details_rb)).setChecked(true);
            }
        }
    }

    /**
     * A tap on the pull-to-refresh control switches back to the handicap tab through the radio
     * group.
     */
    @Override
    public void onTouchClick(View view) {
        if(mFragment !=null){
            if(mFragment.getHandicapDetailsRg()!=null){
                ((RadioButton) mFragment.getHandicapDetailsRg().findViewById(R.id.fragment_chart_visible_handicap_rb)).setChecked(true);
            }
        }
    }

    /**
     * 加载分时图
     */
    public void loadFenshi() {
        // The time-share load is the only one that enables real-time requests and shows the
        // handicap/detail group. It calls onResumeService, whereas the K-line loads call
        // onPauseService. Both data beans are cleared before the request with reload set.
        mFragment.setIsRequestRealTime(true);
        mFragment.setServiceType(0);
        mFragment.getChartView().setSubViewIndexType(0);
        mFragment.showSimpleExpendView(0);
        mFragment.changeIndexTvColor(mFragment.getVolumeTv());
        mFragment.setIsPageLoad(false);

        mFragment.getHorizontalMore().setVisibility(View.GONE);
        // The first argument is true unless BS index 4 is opened and the user is logged in. For
        // example, logged in without index 4 opened gives true.
        mFragment.changeWdMxAndCmSqState(!BSPermissionsHelper.isOpenedBSIndex(4) || !BSPermissionsHelper.isLogin(false),false);
        mFragment.getHandicapDetailsRg().setVisibility(View.VISIBLE);
        mFragment.hideCrossLine();
        mFragment.getChartView().hideView();
        mFragment.getChartView().resetHorDrawIndexCount();
        mFragment.getHorizontalMore().setClickable(false);
        mFragment.getChartView().hideVolumeTitleView();
        mFragment.getChartView().reSetSimpleChartFunction();
        mFragment.getChartView().resetSwitchButton();
        mFragment.getChartView().setCellWidth(0);
        mFragment.checkShowIndexOverlayLine();
        mFragment.resetRequestCount(true);
        mFragment.onResumeService();
        mFragment.setkLineBean(null);
        mFragment.setTimeSharingBean(null);
        mFragment.getServiceParam().setReloadData(true);
        mFragment.getHorizonChartData(0, true);
        mFragment.sendMsgToH5GetCC();
        // The time-share and five-day loads hide the activity's custom button; every K-line load
        // shows it.
        if(mActivity != null){
            ((StockDetailsHorizontalFragmentActivity)mActivity).hideCustomBtn();
        }
    }

    /**
     * 加载五日图
     */
    public void loadWuri() {
        // Differs from the time-share load: it disables real-time requests, hides the handicap
        // group, releases the chart view and resets the time price line colour. It still resumes
        // the service and clears both beans.
        mFragment.setIsRequestRealTime(false);
        mFragment.setServiceType(1);
        mFragment.getChartView().setSubViewIndexType(0);
        mFragment.showSimpleExpendView(8);
        mFragment.changeIndexTvColor(mFragment.getVolumeTv());
        mFragment.setIsPageLoad(false);
        mFragment.getHorizontalMore().setVisibility(View.GONE);
        mFragment.changeWdMxAndCmSqState(false,true);
        mFragment.getHandicapDetailsRg().setVisibility(View.GONE);

        mFragment.getHorizontalMore().setClickable(false);
        mFragment.hideCrossLine();
        mFragment.getChartView().hideView();
        mFragment.getChartView().resetHorDrawIndexCount();
        mFragment.getChartView().release();
        mFragment.getChartView().hideVolumeTitleView();
        mFragment.getChartView().reSetSimpleChartFunction();
        mFragment.getChartView().resetSwitchButton();
        mFragment.getChartView().resetTimePriceLineColor();
        mFragment.getChartView().setCellWidth(0);
        mFragment.checkShowIndexOverlayLine();
        mFragment.resetRequestCount(true);
        mFragment.onResumeService();
        mFragment.setkLineBean(null);
        mFragment.setTimeSharingBean(null);
        mFragment.getServiceParam().setReloadData(true);
        mFragment.getHorizonChartData(1, true);
        mFragment.sendMsgToH5GetCC();
        if(mActivity != null){
            ((StockDetailsHorizontalFragmentActivity)mActivity).hideCustomBtn();
        }
    }

    /**
     * 加载日K
     */
    public void loadDayK() {
        // K-line loads keep the current sub-chart type and restore the saved adjustment mode
        // through getSpRorType. They clear only the K-line bean, give the chart module a new empty
        // KLineBean and pause the service before requesting.
        mFragment.setIsRequestRealTime(false);
        mFragment.setServiceType(2);
        mFragment.getChartView().setSubViewIndexType(mFragment.getSumViewChartType());
        mFragment.changeIndexTvColor(mFragment.getTitleView(mFragment.getSumViewChartType()));
        mFragment.showSimpleExpendView(8);
        mFragment.hideCrossLine();
        mFragment.getChartView().hideView();
        mFragment.getChartView().resetHorDrawIndexCount();
        mFragment.getChartView().release();
        mFragment.getChartView().reSetSimpleChartFunction();
        mFragment.getChartView().resetSwitchButton();
        mFragment.getChartView().resetKLineFunction();
        mFragment.getChartView().setCellWidth(0);
        mFragment.checkShowIndexOverlayLine();
        mFragment.setIsPageLoad(false);

        mFragment.getHorizontalMore().setVisibility(View.VISIBLE);
        mFragment.changeWdMxAndCmSqState(false,true);
        mFragment.getHandicapDetailsRg().setVisibility(View.GONE);
        mFragment.setRorType(getSpRorType());
        mFragment.getHorizontalMore().setClickable(true);
        mFragment.resetRequestCount(true);
        mFragment.setkLineBean(null);
        mFragment.getServiceParam().setReloadData(true);
        mFragment.onPauseService();
        // The module gets a new empty bean rather than null, while the fragment's own reference
        // was set to null above.
        mFragment.getServiceChartModule().setKLineBean(new KLineBean());
        mFragment.getHorizonChartData(2, true);
        mFragment.sendMsgToH5GetCC();
        if(mActivity != null){
            ((StockDetailsHorizontalFragmentActivity)mActivity).showCustomBtn();
        }
    }

    /**
     * 加载周K
     */
    public void loadWeekK() {
        // Same steps as loadDayK with service type 3.
        mFragment.setIsRequestRealTime(false);
        mFragment.setServiceType(3);
        mFragment.getChartView().setSubViewIndexType(mFragment.getSumViewChartType());
        mFragment.changeIndexTvColor(mFragment.getTitleView(mFragment.getSumViewChartType()));
        mFragment.showSimpleExpendView(8);
        mFragment.hideCrossLine();
        mFragment.getChartView().hideView();
        mFragment.getChartView().resetHorDrawIndexCount();
        mFragment.getChartView().release();
        mFragment.getChartView().reSetSimpleChartFunction();
        mFragment.getChartView().resetSwitchButton();
        mFragment.getChartView().resetKLineFunction();
        mFragment.getChartView().setCellWidth(0);
        mFragment.checkShowIndexOverlayLine();
        mFragment.setIsPageLoad(false);

        mFragment.getHorizontalMore().setVisibility(View.VISIBLE);
        mFragment.changeWdMxAndCmSqState(false,true);
        mFragment.getHandicapDetailsRg().setVisibility(View.GONE);
        mFragment.getHorizontalMore().setClickable(true);
        mFragment.setRorType(getSpRorType());
        mFragment.resetRequestCount(true);
        mFragment.setkLineBean(null);
        mFragment.getServiceParam().setReloadData(true);
        mFragment.onPauseService();
        mFragment.getServiceChartModule().setKLineBean(new KLineBean());
        mFragment.getHorizonChartData(3, true);
        mFragment.sendMsgToH5GetCC();
        if(mActivity != null){
            ((StockDetailsHorizontalFragmentActivity)mActivity).showCustomBtn();
        }
    }

    /**
     * 加载月K
     */
    public void loadMonthK() {
        // Same steps as loadDayK with service type 4.
        mFragment.setIsRequestRealTime(false);
        mFragment.setServiceType(4);
        mFragment.getChartView().setSubViewIndexType(mFragment.getSumViewChartType());
        mFragment.changeIndexTvColor(mFragment.getTitleView(mFragment.getSumViewChartType()));
        mFragment.showSimpleExpendView(8);
        mFragment.hideCrossLine();
        mFragment.getChartView().hideView();
        mFragment.getChartView().resetHorDrawIndexCount();
        mFragment.getChartView().release();
        mFragment.getChartView().reSetSimpleChartFunction();
        mFragment.getChartView().resetSwitchButton();
        mFragment.getChartView().resetKLineFunction();
        mFragment.getChartView().setCellWidth(0);
        mFragment.checkShowIndexOverlayLine();
        mFragment.setIsPageLoad(false);

        mFragment.getHorizontalMore().setVisibility(View.VISIBLE);
        mFragment.changeWdMxAndCmSqState(false,true);
        mFragment.getHandicapDetailsRg().setVisibility(View.GONE);
        mFragment.getHorizontalMore().setClickable(true);
        mFragment.setRorType(getSpRorType());
        mFragment.resetRequestCount(true);
        mFragment.setkLineBean(null);
        mFragment.getServiceParam().setReloadData(true);
        mFragment.onPauseService();
        mFragment.getServiceChartModule().setKLineBean(new KLineBean());
        mFragment.getHorizonChartData(4, true);
        mFragment.sendMsgToH5GetCC();
        if(mActivity != null){
            ((StockDetailsHorizontalFragmentActivity)mActivity).showCustomBtn();
        }
    }

    /**
     * 加载分钟K
     */
    public void loadMinK(int serviceType) {
        // Minute K lines use the code chosen in onClick and always set adjustment type 1, so the
        // saved adjustment preference is not read here.
        mFragment.setIsRequestRealTime(false);
        mFragment.setServiceType(serviceType);
        mFragment.getChartView().setSubViewIndexType(mFragment.getSumViewChartType());
        mFragment.changeIndexTvColor(mFragment.getTitleView(mFragment.getSumViewChartType()));
        mFragment.showSimpleExpendView(8);
        mFragment.hideCrossLine();
        mFragment.getChartView().hideView();
        mFragment.getChartView().resetHorDrawIndexCount();
        mFragment.getChartView().release();
        mFragment.getChartView().reSetSimpleChartFunction();
        mFragment.getChartView().resetSwitchButton();
        mFragment.getChartView().resetKLineFunction();
        mFragment.getChartView().setCellWidth(0);
        mFragment.checkShowIndexOverlayLine();

        mFragment.changeWdMxAndCmSqState(false,true);
        mFragment.getHandicapDetailsRg().setVisibility(View.GONE);
        mFragment.getHorizontalMore().setClickable(true);
        mFragment.setIsPageLoad(false);
        mFragment.getHorizontalMore().setVisibility(View.VISIBLE);
        mFragment.setRorType(1);
        mFragment.setkLineBean(null);
        mFragment.resetRequestCount(true);
        mFragment.getServiceParam().setReloadData(true);
        mFragment.onPauseService();
        mFragment.getServiceChartModule().setKLineBean(new KLineBean());
        mFragment.getHorizonChartData(serviceType, true);
        mFragment.sendMsgToH5GetCC();
        if(mActivity != null){
            ((StockDetailsHorizontalFragmentActivity)mActivity).showCustomBtn();
        }
    }

    /**
     * 获取复权方式
     *
     * @return 1 不复权 2 前复权 3 后复权
     */
    private int getSpRorType() {
        // Returns 2 when nothing has been saved, so the first K-line load uses mode 2. Saved
        // values come from the three adjustment branches in onClick.
        return PreferencesUtil.getInt(JalvirexInitializer.getInstance().getContext(), "ror_option_setting_new", 2);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Each pull grows the requested size by 20, for example 20 to 40 to 60. It then
        // re-requests detail data with service type 4 on getParam, which is a separate object from
        // the chart's getServiceParam.
        if (mFragment != null) {
            mFragment.setPageNum(mFragment.getPageNum() + 20);
            mFragment.getParam().setCurPage(mFragment.getCurPage());
            mFragment.getParam().setPageNum(mFragment.getPageNum());
            mFragment.getParam().setServiceType(4);
            mFragment.getHandicapDetailsData();
        }
    }

    /**
     * Does exactly what a pull down does: it grows the size by 20 and re-requests the detail data.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (mFragment != null) {
            mFragment.setPageNum(mFragment.getPageNum() + 20);
            mFragment.getParam().setCurPage(mFragment.getCurPage());
            mFragment.getParam().setPageNum(mFragment.getPageNum());
            mFragment.getParam().setServiceType(4);
            mFragment.getHandicapDetailsData();
        }
    }

    /**
     * A lighter recompute than calacCoordinates: it updates only the candle coordinates and then
     * redraws every chart view, with no MA or sub-index work.
     */
    @Override
    public void calculateData() {
        if (mFragment != null) {
            mFragment.calacCoordinatesCandle(mFragment.getkLineBean(), mFragment.getServiceChartModule());
            mFragment.getChartView().invalidateAllView();
        }
    }

    @Override
    public void mainViewClick(View v) {

    }

    /**
     * Taps on the sub-chart cycle to the next index on K-line periods; service types 0 and 1
     * ignore them. The index starts from optional_k_type (0 if unset), adds one, passes through
     * checkSubViewType and wraps modulo 13. For example, a saved 12 becomes 13, then 0 if the
     * check leaves it unchanged.
     */
    @Override
    public void sideViewClick(View v) {
        if (mFragment != null) {
            if (mFragment.getServiceType() != 0 && mFragment.getServiceType() != 1) {
                int index = PreferencesUtil.getInt(mActivity, "optional_k_type", 0);
                index++;
                index = SimpleChartUtil.checkSubViewType(mActivity, index);
                mFragment.setSumViewChartType(index % 13);
                mFragment.showSimpleChartView(index % 13, true);
                mFragment.changeIndexTvColor(mFragment.getTitleView(index % 13));
            }
        }

    }

    @Override
    public void expandView(boolean isExpand) {
        if (mFragment != null) {
            mFragment.expandView(isExpand);
        }
    }

    /**
     * Collapsing the landscape view finishes the activity, returning to the screen that started
     * it.
     */
    @Override
    public void expandHorView(View view) {
        if(mActivity != null){
            mActivity.finish();
        }
    }

    @Override
    public void clickHuIndex(boolean isChecked) {
        // Contrast index toggles do nothing until the fragment's view exists. Codes 14, 15 and 16
        // pick which line to toggle for the current service type, and this one passes 14.
        if (mFragment.isOnCreateView()) {
            mFragment.checkDayContrastIndexLine(14, isChecked, mFragment.getServiceType());
        }

    }

    @Override
    public void clickShenzhenIndex(boolean isChecked) {
        if (mFragment.isOnCreateView()) {
            mFragment.checkDayContrastIndexLine(15, isChecked, mFragment.getServiceType());
        }
    }

    @Override
    public void clickGEMIndex(boolean isChecked) {
        if (mFragment.isOnCreateView()) {
            mFragment.checkDayContrastIndexLine(16, isChecked, mFragment.getServiceType());
        }
    }

    /**
     * Builds a JSON request for the bsStockPool module to open the BS chart page and broadcasts
     * it. A name containing "买" selects strategy yd, with chart type 2 on service type 2 and 0
     * otherwise; any other name selects sn with chart type 2.
     */
    @Override
    public void onBSIndexClick(String name) {
        JSONObject object = new JSONObject();
        try {
            object.put("moduleName", "bsStockPool");
            if (name.contains("买")) {
                object.put("url", ConfigManager.getInstance().getAddressConfigValue("BS_CHART_URL")
                        + "?strategyName=yd&hidden=0&token="
                        + ConfigManager.getInstance().getItemConfigValue("bsChartToken")+(mFragment.getServiceType() == 2 ?  "&chartType=2" : "&chartType=0"));
            } else {
                object.put("url", ConfigManager.getInstance().getAddressConfigValue("BS_CHART_URL")
                        + "?strategyName=sn&hidden=0&token="
                        + ConfigManager.getInstance().getItemConfigValue("bsChartToken")
                        + "&chartType=2");
            }
            object.put("openLoadBar", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Message 50115 goes to every module through the "*" target, with hqDispatcher as source;
        // the receiver is expected to act on moduleName and url.
        AppMessage appMessage = new AppMessage(50115, object);
        appMessage.setTargetModule("*");
        appMessage.setSourceModule("hqDispatcher");
        MessageManager.getInstance().sendMessage(appMessage);
    }

    /**
     * Same message flow as onBSIndexClick, but the URL base comes from the priority value of the
     * HQ_SSHX_CHART_URL config bean. The URL carries the stock's market and code, and a status bar
     * colour is added.
     */
    @Override
    public void onPressureLineClick() {
        JSONObject object = new JSONObject();
        try {
            object.put("moduleName", "bsStockPool");
            object.put("url", ConfigManager.getInstance().getAddressConfigBean("HQ_SSHX_CHART_URL").getPriorityValue()
                    + "?token=" + ConfigManager.getInstance().getItemConfigValue("bsChartToken")
                    + "&market=" + mFragment.getStockMarket()
                    + "&code=" + mFragment.getStockCode()
                    + "&hidden=0&chartType=2");
            object.put("openLoadBar", "0");
            object.put("statusColor", "#8c0004");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMessage appMessage = new AppMessage(50115, object);
        appMessage.setTargetModule("*");
        appMessage.setSourceModule("hqDispatcher");
        MessageManager.getInstance().sendMessage(appMessage);
    }

}
