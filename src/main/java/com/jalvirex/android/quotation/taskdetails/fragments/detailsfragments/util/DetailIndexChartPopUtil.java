/*
 * Singleton helper that shows a popup above the stock detail screen's bottom bar with three market
 * indices (上证指数, 深圳成指, 创业板指). For each index it shows the latest price and change ratio, and it
 * draws a one-day time-sharing chart for whichever index is checked. showPop finds the views,
 * syncs the radio buttons to the passed code and loads quote and chart data through getPopData;
 * onResume then registers a push callback and two timer refresh tasks. dismissPop and release run
 * onPause, which cancels these and drops view references. Quote beans, yesterday closes and the
 * checked index's latest values are shared state that REST responses, timer reloads and push
 * messages all overwrite. Clicking the chart opens the detail activity with those values.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.push.PushRequestService;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouHsModuleImpl;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.StockHsChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.util.IPushAnalysisUtils;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 个股详情界面点击右下角大盘指数小图弹出popWindow工具类
 */
public class DetailIndexChartPopUtil implements View.OnClickListener {
    private final String TAG = DetailIndexChartPopUtil.class.getSimpleName();
    /**
     * Lazily created by getInstance; while a popup is open it holds that popup's view references,
     * which is why the lint warning about static view fields is suppressed.
     */
    @SuppressLint("StaticFieldLeak") private static DetailIndexChartPopUtil mInstance;
    /**
     * Builds the fixed list of indices in the order SH, SZ, CY; onClick relies on positions 0, 1
     * and 2 and passes the same position as StockListIndex, so the order must not change.
     */
    private DetailIndexChartPopUtil(){
        mIndexBeans = new ArrayList<>();
        OptionalBean mShBean = new OptionalBean();
        mShBean.setMarket("SH");
        mShBean.setName("上证指数");
        mShBean.setCode("000001");
        mShBean.setType(15);
        mIndexBeans.add(mShBean);
        OptionalBean mSzBean = new OptionalBean();
        mSzBean.setMarket("SZ");
        mSzBean.setName("深圳成指");
        mSzBean.setCode("399001");
        mSzBean.setType(7);
        mIndexBeans.add(mSzBean);
        OptionalBean mCyBean = new OptionalBean();
        mCyBean.setMarket("SZ");
        mCyBean.setName("创业板指");
        mCyBean.setCode("399006");
        mCyBean.setType(7);
        mIndexBeans.add(mCyBean);

        // Filled by showPanKouData in the same SH, SZ, CY order as the request codes; the push
        // path reads it by position.
        mPanKouBeans = new ArrayList<>();
    }
    /**
     * 界面对象
     */
    private View mViewGroup
            ,mDownImg
            ,mViewGroupCover
    ;
    private RadioButton mShRb // 上证指数
            ,mSzRb // 深圳成指
            ,mCyRb // 创业板指
    ;
    /**
     * Price and change-ratio labels for each index, painted by setPanKouData.
     */
    private TextView mSHNowTv,mSZNowTv,mCYNowTv ,mSHRatioTv,mSZRatioTv,mCYRatioTv;
    private SimpleChartView mChartView;

    /**
     * chart 实现类
     */
    private StockHsChartModuleImpl mChartImpl;
    /**
     * chart 请求参数
     */
    private BaseStockChartModuleImpl.BaseStockParameter mChartParam;
    /**
     * 盘口 实现类
     */
    private BasePanKouModuleImpl mPanKouImpl;
    /**
     * push 实现类
     */
    private PushRequestService pushRequestService;
    /**
     * 盘口请求 字段数组
     */
    private final int[] fields = new int[]{
            2, 3, 1, 12
            , 10, 11
            , 24, 23, 22, 21
    };
    /**
     * Collects the quote, chart and push subscriptions so onPause can clear them together; the
     * chart timer reload is not added here and disposes itself instead.
     */
    private final LimitCompositeDisposable disposable = new LimitCompositeDisposable();

    /**
     * Market, code and name of the index that getPopData last resolved from the radio buttons;
     * push messages are matched against market and code to decide whether to feed the chart.
     */
    private String mCheckedMarket,mCheckedCode,mCheckedName
            ;
    /**
     * Yesterday close, latest price, change and ratio of the checked index, copied in
     * setPanKouData from the bean whose code equals mCheckedCode; the chart click forwards them to
     * the detail screen, and getLastPrice hands the close to the push parser.
     */
    private double mCheckedYesterClose,mCheckedPriceD,mCheckedUpDownD,mCheckedRatioD ;
    /**
     * 指数选择改变回调
     */
    private ChangeSelectIndexListen mChangeSelectIndexListen;
    /**
     * 3个指数 昨收
     */
    private double mSHYesClose,mSZYesClose,mCYYesClose;
    /**
     * 3个指数 盘口信息 用于 比较 RB 切换后显示 涨跌 数据
     */
    private final ArrayList<StockFieldBean> mPanKouBeans;
    /**
     * Looked up in findViews and nulled in onPause; nothing else in this class writes to them.
     */
    private TextView mCallTimeTv ,mCallRatioTv ,mCallPriceTv ,mCallVolTv;
    /**
     * 15 for SH and 7 for both SZ indices, passed to the chart view, to KLinesUtils and to the
     * push parser.
     */
    private int mCheckedType;
    /**
     * Last time-sharing data loaded by showChartData; the push parser gets it through
     * getTimeShareBean, and chart pushes are skipped while it is null.
     */
    private TimeSharingBean mChartBean;
    /**
     * Created on the first push that matches the checked index and reused afterwards; getPopData
     * and onPause touch it only if it exists.
     */
    private IPushAnalysisUtils iPushAnalysisUtils;
    /**
     * 大盘弹出选择框 大盘位置数组：0,1,2 代表 SH Sz CY
     */
    private final ArrayList<OptionalBean> mIndexBeans;
    private View mCallBackLl
            ;
    /**
     * Resolves the checked index from the radio buttons, then fires two independent requests:
     * quote fields for all three indices and the time-sharing chart for the checked one.
     * isNeedCallBack is forwarded to showPanKouData, so the listener hears about the checked index
     * only on loads started by a user click or a timer.
     */
    @SuppressLint("CheckResult")
    private void getPopData(boolean isNeedCallBack) {
        String mCheckMarket = "";
        String mCheckCode = "";
        // Quotes are always requested for all three indices in SH, SZ, CY order, whichever one is
        // checked, because showPanKouData reads positions 0, 1 and 2.
        String mCodes = "SH:000001|SZ:399001|SZ:399006";
        int mCheckType = 0;
        // The buttons are null before the first findViews and after release; when none is found
        // checked, SH is the fallback.
        if(mShRb != null && mShRb.isChecked()){
            mCheckMarket = "SH";
            mCheckCode = "000001";
            mCheckType = 15;
            mCheckedName = "上证指数";
        }else if(mSzRb != null && mSzRb.isChecked()){
            mCheckMarket = "SZ";
            mCheckCode = "399001";
            mCheckType = 7;
            mCheckedName = "深圳成指";
        }else if(mCyRb != null && mCyRb.isChecked()){
            mCheckMarket = "SZ";
            mCheckCode = "399006";
            mCheckType = 7;
            mCheckedName = "创业板指";
        }else{ // 暂定默认上证指数
            mCheckMarket = "SH";
            mCheckCode = "000001";
            mCheckType = 15;
            mCheckedName = "上证指数";
        }
        // Stored before any request goes out, so setPanKouData and the push path compare incoming
        // data against the new selection.
        mCheckedMarket = mCheckMarket;
        mCheckedCode = mCheckCode;
        mCheckedType = mCheckType;

        /**
         * 初始化盘口对象 chart对象等 一些防止内存泄漏操作后 这2个需要 重新创建
         */
        if(mPanKouImpl == null || mChartImpl == null){
            // release nulls both module objects while the singleton lives on, so they are rebuilt
            // here before use.
            initObject();
        }
        /**
         * 指定push 刷新的 指数
         * 如果有新 选中的指数 则 清除 旧的 分时实时更新
         */
        if(iPushAnalysisUtils != null) {
            iPushAnalysisUtils.setNeedRefresh(false);
            if(!mCheckCode.equals(mCheckedCode)) {
                iPushAnalysisUtils.resetStockInfo(mCheckMarket, mCheckCode, mCheckType);
            }
        }

        // 盘口信息
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        parameter.setStockCodes(mCodes);
        parameter.setFields(fields);
        // Errors are ignored, so after a failed request the labels keep their previous values.
        disposable.add(mPanKouImpl.getPanKouData(7, parameter)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> {
                            if(null != o){
                                // The module emits an untyped object; it is cast to the bean list,
                                // which must hold at least three entries for showPanKouData.
                                ArrayList<StockFieldBean> beans = (ArrayList<StockFieldBean>) o;
                                showPanKouData(beans,isNeedCallBack);
                            }
                        }, e -> {})
        );
        // 分时信息
        mChartParam.setStockCode(mCheckCode);
        // The shared chart parameter is rewritten for the checked index; service type 0 is the
        // same value the chart timer reload passes to getChartData.
        mChartParam.setStockMarket(mCheckMarket);
        mChartParam.setServiceType(0);
        // Chart errors are ignored as well, and showChartData runs only for a non-null result.
        disposable.add(mChartImpl.getChartData(mChartParam)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> {
                    if(null != o){
                        showChartData(o);
                    }
                },e->{}));
    }

    /**
     * Records each index's yesterday close for the push path, repaints the three label pairs and
     * replaces the cached bean list. Only the bean of the checked radio button is reported to the
     * listener, and only when isNeedCallBack is true; for example, a timer reload with SZ checked
     * reports beans.get(1).
     */
    @SuppressLint("SetTextI18n")
    private void showPanKouData(ArrayList<StockFieldBean> beans,boolean isNeedCallBack){
        StockFieldBean SHBean = beans.get(0);
        StockFieldBean SZBean = beans.get(1);
        StockFieldBean CYBean = beans.get(2);

        mSHYesClose = SHBean.getPrec();
        mSZYesClose = SZBean.getPrec();
        mCYYesClose = CYBean.getPrec();

        setPanKouData(SHBean,mSHNowTv,mSHRatioTv,isNeedCallBack && mShRb.isChecked());
        setPanKouData(SZBean,mSZNowTv,mSZRatioTv,isNeedCallBack && mSzRb.isChecked());
        setPanKouData(CYBean,mCYNowTv,mCYRatioTv,isNeedCallBack && mCyRb.isChecked());

        // The cache is replaced rather than merged, so later push messages change these exact bean
        // objects through mPanKouBeans.get(i).
        mPanKouBeans.clear();
        mPanKouBeans.addAll(beans);
    }

    /**
     * Passes the bean to the listener when asked, mirrors it into the checked-index fields if its
     * code matches, then formats the price and a signed percentage. Colour follows the sign of the
     * ratio. With a ratio of 0.0123, the value 1.23 is formatted, prefixed with "+" and suffixed
     * with "%" in the up colour. A negative ratio carries its own minus sign and uses the down
     * colour, and exactly zero uses the neutral colour.
     */
    @SuppressLint("SetTextI18n")
    private void setPanKouData(StockFieldBean bean,TextView priceTv,TextView ratioTv,boolean isNeedCallBack){
        double price = bean.getCurPri();
        double upDown = bean.getChange();
        double ratio = bean.getChangePer();
        if(isNeedCallBack && mChangeSelectIndexListen != null){
            mChangeSelectIndexListen.changeSelectIndexCall(bean);
        }
        /**
         * 更新指定选择的大盘指数 上一次成功的 的 昨收价格
         */
        if(bean.getStockCode().equals(mCheckedCode)){
            mCheckedYesterClose = bean.getPrec();
            mCheckedPriceD = price;
            mCheckedUpDownD = upDown;
            mCheckedRatioD = ratio;
        }

        if (ratio > 0) {
            priceTv.setText(NumberUtils.format(price, bean.getType()));
            ratioTv.setText("+" + NumberUtils.format((ratio * 100), 2, true) + "%");
            priceTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            ratioTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
        } else if (ratio < 0) {
            priceTv.setText(NumberUtils.format(price, bean.getType()));
            ratioTv.setText(NumberUtils.format((ratio * 100), 2, true) + "%");
            priceTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            ratioTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
        } else {
            priceTv.setText(NumberUtils.format(price, bean.getType()));
            ratioTv.setText(NumberUtils.format((ratio * 100), 2, true) + "%");
            priceTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
            ratioTv.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
        }
    }


    /**
     * Casts the response to TimeSharingBean and keeps it for the push path before drawing. If the
     * view is already gone after onPause, the data is stored but nothing is drawn. Drawing runs in
     * this order: price data, the view's coordinate pass, KLinesUtils axis values from the bean's
     * own max price, min price and max turnover, then setCoordinatesValues and a full redraw.
     */
    private void showChartData(Object o){
        mChartBean = (TimeSharingBean) o;
        if(mChartView != null){
            mChartView.setStockType(mCheckedType);
            mChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
            mChartView.setPriceData(mChartBean);
            mChartView.calacCoordinatesValues(mChartBean);
            KLinesUtils.calculationTimeChartValues(mChartBean
                    , mCheckedType
                    , 0
                    , 5
                    , 5
                    , mChartBean.getYMaxPrice()
                    , mChartBean.getYMinPrice()
                    , mChartBean.getYMaxTurnover());
            mChartView.setCoordinatesValues(mChartBean);
            mChartView.invalidateAllView();
        }
    }

    /**
     * Registers the live sources that keep an open popup current: one push callback and two named
     * timer tasks. Push type 10000 updates both the quote labels and the chart, while 10003, 10025
     * and 10037 reach only the chart; other types are dropped. Must be paired with onPause, which
     * cancels the callback and destroys the timer tasks.
     */
    private void onResume(){
        pushRequestService.setOnPushCallback((pushType, jsonObject) -> {
            switch (pushType) {
                case 10000:
                    // The 10000 handler parses text itself, so the JSON object is turned back into
                    // a string here.
                    pushQuotation10000Data(pushType,jsonObject.toString());
                    break;
                case 10003:
                case 10025:
                case 10037:
                    pushQuotation10003Data(pushType,jsonObject);
                    break;
            }
        });

        // 盘口多任务监听
        TimerRefreshTask.getManager().addTaskObserver("盘口的定时任务", new TimerRefreshTask.OnTimeRefreshObserver() {
            @Override
            public boolean onInterceptAutoRefresh(long l) {
                return false;
            }

            @Override
            public boolean isForceRefresh() {
                return false;
            }

            @Override
            public boolean isAutoRefresh(long l) {
                /* 盘口固定刷新时间*/
                return mPanKouImpl.isRefresh(l);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onAutoRefresh(long l) {
                // Timer reloads pass true, so the listener receives the checked index's fresh
                // bean, unlike the first load in showPop.
                disposable.add(mPanKouImpl.getPanKouData(7)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(o -> {
                                    if(null != o){
                                        ArrayList<StockFieldBean> beans = (ArrayList<StockFieldBean>) o;
                                        showPanKouData(beans,true);
                                    }
                                }, e -> {})
                        );
            }
        }).addTaskObserver("分时图的定时任务", new TimerRefreshTask.OnTimeRefreshObserver() {
            @Override
            public boolean onInterceptAutoRefresh(long l) {
                return false;
            }

            @Override
            public boolean isForceRefresh() {
                return false;
            }

            @Override
            public boolean isAutoRefresh(long l) {
                /* 分时固定刷新时间*/
                return mChartImpl.isRefresh(l);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onAutoRefresh(long l) {
                // This subscription is not kept in the composite; it disposes itself after the
                // first emitted value, and errors are ignored.
                mChartImpl.getChartData(0)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(new DisposableSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                showChartData(o);
                                dispose();
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }
    /**
     * Undoes onResume and drops references to the popup's chart and call views, so the static
     * singleton does not hold them after dismissal. Radio buttons and index labels stay referenced
     * until release or the next findViews.
     */
    private void onPause(){
        pushRequestService.cancelCallback();
        TimerRefreshTask.getManager().destroyTasks();
        disposable.clear();

        // The parser only exists once a matching push has arrived, hence the null check.
        if(iPushAnalysisUtils != null){
            iPushAnalysisUtils.cleanDisposable();
        }
        // 引用置空 内存泄漏
        if(mChartView != null){
            mChartView.destroy();
        }

        mChangeSelectIndexListen = null;
        mChartView = null;
        mCallTimeTv = null;
        mCallRatioTv = null;
        mCallPriceTv = null;
        mCallVolTv = null;
        mCallBackLl = null;
    }

    /**
     * Creates whichever of the quote module, the chart module with its parameter, and the push
     * service is missing; existing instances are kept, so repeated calls create nothing new.
     */
    private void initObject(){
        if(mPanKouImpl == null){
            mPanKouImpl = new PanKouHsModuleImpl();
        }
        if(mChartImpl == null){
            mChartImpl = new StockHsChartModuleImpl();
            // The parameter is created together with the chart module, so getPopData never sees a
            // chart module without one.
            mChartParam = new BaseStockChartModuleImpl.BaseStockParameter();
            mChartParam.setServiceType(0);
        }
        if(pushRequestService == null){
            pushRequestService = new PushRequestService();
        }
    }


    /**
     * ## 对外getInstance
     * @return Instance
     */
    public synchronized static DetailIndexChartPopUtil getInstance() {
        // Lazy creation of the single instance under the class lock; initObject runs on every
        // call, so modules nulled by release are rebuilt before the caller uses them.
        if(mInstance == null){
            mInstance = new DetailIndexChartPopUtil();
        }
        mInstance.initObject();
        return mInstance;
    }

    /**
     * 参考对比的 标的 发生变化后 同步选择指数的变化
     */
    private void referenceSelectStock(String codes){
        // Concatenating with an empty string turns a null code into the text "null", which falls
        // to the default and checks SH instead of throwing. Codes are matched as market plus code
        // with no separator; for example, "SZ399006" checks the CY button.
        switch (""+codes){
            case "SH000001":
                mShRb.setChecked(true);
                break;
            case "SZ399001":
                mSzRb.setChecked(true);
                break;
            case "SZ399006":
                mCyRb.setChecked(true);
                break;
            default://  暂定 上证指数
                mShRb.setChecked(true);
                break;
        }
    }

    /**
     * Remembers the last shown popup without keeping it alive; showPop dismisses a different
     * earlier popup before showing a new one, and onClick uses it to close the current one.
     */
    private WeakReference<PopupWindow> mPopWeak;


    /**
     * ### 提供 popWindow
     * @param popWindow popWindow
     * @param parent 父视图
     */
    @SuppressLint("InlinedApi")
    public void showPop(final PopupWindow popWindow, View parent, ChangeSelectIndexListen changeSelectIndexListen,String codes){
        // A null popup is ignored, and a popup that is already showing is left as it is, so
        // repeated taps neither reload data nor register listeners twice.
        if(popWindow == null){
            return;
        }
        if (!popWindow.isShowing()) {
            if(mPopWeak == null){
                mPopWeak = new WeakReference<>(popWindow);
            }else if(!mPopWeak.get().equals(popWindow)){
                mPopWeak.get().dismiss();
                mPopWeak = null ;
                mPopWeak = new WeakReference<>(popWindow);
            }

            // showAsDropDown anchors below the parent, so shifting up by the parent's height plus
            // the popup's 241dp puts the popup's bottom edge at the parent's top. For example, a
            // 150px parent and 241dp at density 3 (723px) give a y offset of -873.
            int h = parent.getMeasuredHeight();
            Context context = parent.getContext();
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            int popH = (int) ScreenUtils.dp2px(context, 241);
            // The gravity overload of showAsDropDown exists from API 19 on; older devices use the
            // plain overload.
            if (Build.VERSION.SDK_INT >= 19) {
                popWindow.showAsDropDown(parent, 0, -(popH + h),
                        Gravity.BOTTOM);
            } else {
                popWindow.showAsDropDown(parent, 0, -(popH + h));
            }
            // Order matters here: views must be found before referenceSelectStock checks a button,
            // and getPopData reads that button and starts the loads before onResume begins timer
            // refreshes and push handling.
            mChangeSelectIndexListen = changeSelectIndexListen;
            findViews(popWindow);
            referenceSelectStock(codes);

            getPopData(false);
            onResume();
        }
    }

    /**
     * onPause runs even when the popup is already hidden, so this call always cancels the push
     * callback and timers.
     */
    public void dismissPop(final PopupWindow popWindow){
        if(popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        onPause();
    }

    /**
     * 释放综合对象
     */
    public void release(){
        // Goes further than onPause by nulling the modules and radio buttons. Modules must then be
        // rebuilt through initObject, and showPop must run findViews again before the buttons are
        // used.
        onPause();
        mPanKouImpl = null;
        mChartImpl = null;
        mShRb = null;
        mSzRb = null;
        mCyRb = null;
        if(mPopWeak != null){
            mPopWeak.clear();
        }
        mPopWeak = null;
    }

    /**
     * Looks up every view from the popup's content view and routes clicks on the three radio
     * buttons, the close image and the chart to this instance. It runs on each showPop, so the
     * fields always point at the popup currently shown.
     */
    private void findViews(PopupWindow popWindow){
        View popView = popWindow.getContentView();
        mViewGroup = popView.findViewById(R.id.detail_index_chart_pop_rg);
        mViewGroupCover = popView.findViewById(R.id.detail_index_chart_pop_rg1);

        mShRb = popView.findViewById(R.id.detail_index_chart_pop_shRb);
        mSzRb = popView.findViewById(R.id.detail_index_chart_pop_szRb);
        mCyRb = popView.findViewById(R.id.detail_index_chart_pop_cyRb);

        mSHNowTv = popView.findViewById(R.id.detail_index_chart_pop_shBt_price);
        mSHRatioTv = popView.findViewById(R.id.detail_index_chart_pop_shBt_ratio);
        mSZNowTv = popView.findViewById(R.id.detail_index_chart_pop_szBt_price);
        mSZRatioTv = popView.findViewById(R.id.detail_index_chart_pop_szBt_ratio);
        mCYNowTv = popView.findViewById(R.id.detail_index_chart_pop_cyBt_price);
        mCYRatioTv = popView.findViewById(R.id.detail_index_chart_pop_cyBt_ratio);

        mDownImg = popView.findViewById(R.id.tkhq_quntation_detial_wrap_bottombar_indexChange_img);

        mCallBackLl = popView.findViewById(R.id.detail_index_chart_pop_call_ll);

        mCallTimeTv = popView.findViewById(R.id.detail_index_chart_pop_call_timeTv);
        mCallPriceTv =  popView.findViewById(R.id.detail_index_chart_pop_call_priceTv);
        mCallRatioTv =  popView.findViewById(R.id.detail_index_chart_pop_call_ratioTv);
        mCallVolTv =  popView.findViewById(R.id.detail_index_chart_pop_call_volTv);

        mChartView = popView.findViewById(R.id.detail_index_chart_pop_chartView);
        // Turns on click support in the chart view, so its click reaches onClick and opens the
        // index detail screen.
        mChartView.isNeedSupportClick(true);
        mShRb.setOnClickListener(this);
        mSzRb.setOnClickListener(this);
        mCyRb.setOnClickListener(this);

        mDownImg.setOnClickListener(this);
        mChartView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.detail_index_chart_pop_shRb) {
            getPopData(true);
            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),"TK_HQ_DETAIL_INDEX_POP_CHECK_ID",mCheckedMarket + ":" + mCheckedCode);
        } else if (vId == R.id.detail_index_chart_pop_szRb) {
            getPopData(true);
            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),"TK_HQ_DETAIL_INDEX_POP_CHECK_ID",mCheckedMarket + ":" + mCheckedCode);
        } else if (vId == R.id.detail_index_chart_pop_cyRb) {
            getPopData(true);
            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),"TK_HQ_DETAIL_INDEX_POP_CHECK_ID",mCheckedMarket + ":" + mCheckedCode);
        } else if (vId == R.id.detail_index_chart_pop_chartView) { //  跳转到指数详情
            // Copies the checked index's latest price, change and ratio into its entry of
            // mIndexBeans as floats. It then starts the detail activity with the whole list and
            // that entry's position, so the detail screen receives all three indices.
            if(mShRb.isChecked()){
                OptionalBean sh = mIndexBeans.get(0);
                sh.setNow((float) mCheckedPriceD);
                sh.setChangeValue((float) mCheckedUpDownD);
                sh.setChangeRatio((float) mCheckedRatioD);
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockDetailsFragmentsActivity.class);
                intent.putExtra("StockListIndex", 0);
                intent.putParcelableArrayListExtra("StockList", mIndexBeans);
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK. This context comes from JalvirexInitializer rather than
                // from the popup's host.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            } else if (mSzRb.isChecked()) {
                OptionalBean sz = mIndexBeans.get(1);
                sz.setNow((float) mCheckedPriceD);
                sz.setChangeValue((float) mCheckedUpDownD);
                sz.setChangeRatio((float) mCheckedRatioD);
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockDetailsFragmentsActivity.class);
                intent.putExtra("StockListIndex", 1);
                intent.putParcelableArrayListExtra("StockList", mIndexBeans);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            } else if (mCyRb.isChecked()) {
                OptionalBean cy = mIndexBeans.get(2);
                cy.setNow((float) mCheckedPriceD);
                cy.setChangeValue((float) mCheckedUpDownD);
                cy.setChangeRatio((float) mCheckedRatioD);
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockDetailsFragmentsActivity.class);
                intent.putExtra("StockListIndex", 2);
                intent.putParcelableArrayListExtra("StockList", mIndexBeans);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }
            // After the activity is launched, the popup remembered in mPopWeak is closed.
            mPopWeak.get().dismiss();
        } else if (vId == R.id.tkhq_quntation_detial_wrap_bottombar_indexChange_img && mPopWeak != null) {
            PopupWindow p = mPopWeak.get();
            if (p != null) {
                p.dismiss();
            }
        }
    }

    /**
     * Handles a quote push in two parts. First, on the computation scheduler, it recomputes price,
     * change and ratio for the matching index from the cached yesterday close and writes them into
     * the cached bean. The bean's labels are then repainted on the UI thread, and a push for any
     * other code yields an empty stream. Second, if a chart is loaded and the push is for the
     * checked index, the message goes to the push parser, which is created on first use.
     */
    private void pushQuotation10000Data(int pushType,String jsonObject) {
        try {
            disposable.add(Observable.just(jsonObject)
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .flatMap(new Function<String, Flowable<StockFieldBean>>() {
                        @Override
                        public Flowable<StockFieldBean> apply(@NonNull String c) throws Exception {
                            JSONObject object1 = new JSONObject(c);
                            String marketCode1 = object1.optString("mStockCode");
                            double now = 0L,upDown = 0L,ratio = 0L,high = 0L,low = 0L;
                            StockFieldBean panKouBean = null;
                            if("SH000001".equalsIgnoreCase(marketCode1)){
                                now = (float) object1.optDouble("now");
                                // Change and ratio are derived locally: with yesterday close 3000
                                // and now 3030, upDown is 30 and ratio 0.01, later shown as +1.00%
                                // style text.
                                upDown = now - mSHYesClose;
                                ratio = upDown/mSHYesClose ;
                                high = (float) object1.optDouble("high");
                                low = (float) object1.optDouble("low");
                                // If no quote response has filled the cache yet, reading a
                                // position throws; inside flatMap that exception goes to the error
                                // consumer below and is logged.
                                panKouBean = mPanKouBeans.get(0);
                            }else if("SZ399001".equalsIgnoreCase(marketCode1)){
                                now = (float) object1.optDouble("now");
                                upDown = now - mSZYesClose;
                                ratio = upDown / mSZYesClose;
                                high = (float) object1.optDouble("high");
                                low = (float) object1.optDouble("low");
                                panKouBean = mPanKouBeans.get(1);
                            }else if("SZ399006".equalsIgnoreCase(marketCode1)){
                                now = (float) object1.optDouble("now");
                                upDown = now - mCYYesClose;
                                ratio = upDown / mCYYesClose;
                                high = (float) object1.optDouble("high");
                                low = (float) object1.optDouble("low");
                                panKouBean = mPanKouBeans.get(2);
                            }
                            Flowable flowable ;
                            if(panKouBean != null){
                                panKouBean.setCurPri(now);
                                panKouBean.setChange(upDown);
                                panKouBean.setChangePer(ratio);
                                panKouBean.setHighPri(high);
                                panKouBean.setLowPri(low);
                                flowable = Flowable.just(panKouBean);
                            }else{
                                flowable = Flowable.empty();
                            }
                            return flowable;
                        }})
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new Consumer<StockFieldBean>() {
                                   @Override
                                   public void accept(StockFieldBean obj) throws Exception {
                                       // Codes are matched without the market prefix, and push
                                       // repaints never notify the listener.
                                       switch (obj.getStockCode()){
                                           case "000001":
                                               setPanKouData(obj,mSHNowTv,mSHRatioTv,false);
                                               break;
                                           case "399001":
                                               setPanKouData(obj,mSZNowTv,mSZRatioTv,false);
                                               break;
                                           case "399006":
                                               setPanKouData(obj,mCYNowTv,mCYRatioTv,false);
                                               break;
                                       }
                                   }
                               }
                            ,e -> {
                                Log.e("rxHQError"+e.toString());
                            }));

            // push 分时数据
            if(mChartBean != null) {
                JSONObject object2 = new JSONObject(jsonObject);
                String marketCode = object2.optString("mStockCode");
                // The pushed code is split after two characters, for example "SZ399006" into
                // market "SZ" and code "399006", and compared with the checked index ignoring
                // case. A code shorter than two characters throws and is caught below, which skips
                // the chart update.
                String market = marketCode.substring(0, 2);
                String code = marketCode.substring(2);
                if (mCheckedMarket.equalsIgnoreCase(market) && mCheckedCode.equalsIgnoreCase(code)) {
                    if (iPushAnalysisUtils == null) {
                        // Created once with the current index; its callback reads mChartBean,
                        // mChartView and mCheckedYesterClose at call time, so later reloads and
                        // selection changes are seen without recreating it.
                        iPushAnalysisUtils = IPushAnalysisUtils.createIPushAnalysisUtils(mCheckedMarket, mCheckedCode, mCheckedType);
                        iPushAnalysisUtils.setDataCallBack(new IPushDataCallBack() {
                            @Override
                            public TimeSharingBean getTimeShareBean() {
                                return mChartBean;
                            }

                            @Override
                            public DealDetailsBean getDealBean() {
                                return null;
                            }

                            @Override
                            public DealDetailsBean getDetailsBean() {
                                return null;
                            }

                            @Override
                            public SimpleChartView getPushSimpleChartView() {
                                return mChartView;
                            }

                            @Override
                            public boolean isAllowPushDetails() {
                                return true;
                            }

                            @Override
                            public void showDetailsData(int serviceType, DealDetailsBean dealDetailsBean) {

                            }

                            @Override
                            public void updateDetailsUi(int serviceType) {

                            }

                            @Override
                            public BaseFieldBean getBaseFieldBean() {
                                return null;
                            }

                            @Override
                            public void onChartRefresh() {
                                // When the parser asks for a chart refresh, all popup data is
                                // reloaded without notifying the listener.
                                getPopData(false);
                            }

                            @Override
                            public void showPanKouData(int pushId, BaseFieldBean baseFieldBean) {
                            }

                            @Override
                            public void showServiceTime(int pushId, String serviceTime) {
                            }

                            @Override
                            public double getLastPrice() {
                                return mCheckedYesterClose;
                            }

                            @Override
                            public int getPushServiceType() {
                                return 1;
                            }
                        });
                    }
                    // Reset before every message, so the parser always works on the currently
                    // checked index.
                    iPushAnalysisUtils.resetStockInfo(mCheckedMarket, mCheckedCode, mCheckedType);
                    iPushAnalysisUtils.pushQuotationData(pushType, object2);
                }
            }
        }catch (Exception e){
            // JSON errors and unexpected codes are printed, and the push is dropped.
            e.printStackTrace();
        }
    }


    /**
     * Chart-only handler for push types 10003, 10025 and 10037. It uses the same checked-index
     * match and lazy parser creation as the 10000 path but leaves the quote labels untouched.
     */
    private void pushQuotation10003Data(int pushType,JSONObject jsonObject){
        try {
            // push 分时数据
            if(mChartBean != null) {
                String marketCode = jsonObject.optString("mStockCode");
                String market = marketCode.substring(0, 2);
                String code = marketCode.substring(2, marketCode.length());
                if (mCheckedMarket.equalsIgnoreCase(market) && mCheckedCode.equalsIgnoreCase(code)) {
                    if (iPushAnalysisUtils == null) {
                        iPushAnalysisUtils = IPushAnalysisUtils.createIPushAnalysisUtils(mCheckedMarket, mCheckedCode, mCheckedType);
                        iPushAnalysisUtils.setDataCallBack(new IPushDataCallBack() {
                            @Override
                            public TimeSharingBean getTimeShareBean() {
                                return mChartBean;
                            }

                            @Override
                            public DealDetailsBean getDealBean() {
                                return null;
                            }

                            @Override
                            public DealDetailsBean getDetailsBean() {
                                return null;
                            }

                            @Override
                            public SimpleChartView getPushSimpleChartView() {
                                return mChartView;
                            }

                            @Override
                            public boolean isAllowPushDetails() {
                                return true;
                            }

                            @Override
                            public void showDetailsData(int serviceType, DealDetailsBean dealDetailsBean) {

                            }

                            @Override
                            public void updateDetailsUi(int serviceType) {

                            }

                            @Override
                            public BaseFieldBean getBaseFieldBean() {
                                return null;
                            }

                            @Override
                            public void onChartRefresh() {
                                getPopData(false);
                            }

                            @Override
                            public void showPanKouData(int pushId, BaseFieldBean baseFieldBean) {
                            }

                            @Override
                            public void showServiceTime(int pushId, String serviceTime) {
                            }

                            @Override
                            public double getLastPrice() {
                                return mCheckedYesterClose;
                            }

                            @Override
                            public int getPushServiceType() {
                                return 1;
                            }
                        });
                    }
                    iPushAnalysisUtils.resetStockInfo(mCheckedMarket, mCheckedCode, mCheckedType);
                    iPushAnalysisUtils.pushQuotationData(pushType, jsonObject);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host to receive the checked index's quote bean after a radio button click
     * or a timer reload.
     */
    public interface ChangeSelectIndexListen{
        void changeSelectIndexCall(StockFieldBean selectStockBean);
    }
}
