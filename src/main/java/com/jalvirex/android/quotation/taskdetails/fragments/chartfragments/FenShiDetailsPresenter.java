/*
 * Presenter for a stock's trade-details screen, which shows base quote data and a list of recent
 * trades. The constructor binds it to the view and builds a module for service types 6 and 4, with
 * this presenter registered as the module's data observer. The module delivers data through
 * refresh(), and the screen also asks for it directly through loadPanKouData and loadDetailsData.
 * Pull-down refresh and load-more change the page size, and refreshComplete closes whichever
 * indicator matches. onResume registers for push and subscribes by data source type, and each push
 * goes to pushAnalysisUtils, which calls back into this presenter. onStop undoes all of this, and
 * release detaches the module.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.push.interfaces.IPush;
import com.android.thinkive.framework.push.interfaces.IPushLifeCycle;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.response.QuoteResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.base.module.ModuleLifeCircle;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockPanKouStructureUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.util.IPushAnalysisUtils;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableError;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description: 分时详情
 */
public class FenShiDetailsPresenter extends RecyclerView.OnScrollListener implements FenShiDetailsContract.DetailsPresenter, View.OnClickListener, BaseModule.RefreshDataObserver, OnLoadMoreListener, OnRefreshListener, IPushLifeCycle, IPushDataCallBack, IPush, NetworkManager.IPush {
    private Context mContext;
    private PanKouModule mPanKouService = null;
    private FenShiDetailsContract.DetailsView mView;
    /**
     * Holds the subscriptions made in refresh and loadPanKouData. It is cleared in both onStop and
     * release.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();
    /**
     * Set to true by onRefresh and false by onLoadMore. refreshComplete reads it to choose which
     * indicator to finish.
     */
    private boolean isDownRefresh;
    // 当前页码: 从1开始
    private int mCurPage = 1;
    // 每页显示的条数 一页成交数据的请求 不分页  20条/页
    private int mPageNum = 20;
    /**
     * Created once in initParam with this presenter as its data callback. Every push that arrives
     * is forwarded to it.
     */
    private IPushAnalysisUtils pushAnalysisUtils;

    /**
     * setPresenter is called before initParam, and initParam reads the stock type, market and code
     * from the view, so the view must return them by this point.
     */
    public FenShiDetailsPresenter(FenShiDetailsContract.DetailsView view, Context context) {
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);

        initParam();
    }

    /**
     * A module is created only when none is set yet. The casts to BaseModuleImpl need createModule
     * to return one, or they throw ClassCastException.
     */
    private void initParam() {
        if (mPanKouService == null) {
            mPanKouService = StockPanKouStructureUtil.createModule(mView.getStockTypeInt());
        }
        // 6: 盘口基础数据, 4: 成交明细
        ((BaseModuleImpl) mPanKouService).addServiceType(6);
        ((BaseModuleImpl) mPanKouService).addServiceType(4);

        ((BaseModuleImpl) mPanKouService).addDataObserver(this);

        // Built from the view's market, code and type int. Its results come back through the
        // IPushDataCallBack methods of this class.
        pushAnalysisUtils = IPushAnalysisUtils.createIPushAnalysisUtils(mView.getStockMarket(), mView.getStockCode(), mView.getStockTypeInt());
        pushAnalysisUtils.setDataCallBack(this);
        pushAnalysisUtils.setIsMxReverse(true);
    }

    /**
     * 模板映射
     *
     * @param temptId
     * @param view
     */
    @Override
    public void registerListener(int temptId, View view) {
        // Each id casts the view to a different type. Id 9996 or 9997 must come with a
        // SmartRefreshLayout and 9995 with a RecyclerView, or a ClassCastException is thrown.
        // Unknown ids are ignored.
        switch (temptId) {
            case 1:
                view.setOnClickListener(this);
                break;
            case 9996:
                ((SmartRefreshLayout) view).setOnLoadMoreListener(this);
                break;
            case 9997:
                ((SmartRefreshLayout) view).setOnRefreshListener(this);
                break;
            case 9995:
                ((RecyclerView) view).addOnScrollListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {
        // Once the module is nulled, loadPanKouData and getHandicapDetailsData do nothing because
        // of their null checks. Removing the observer stops further refresh calls.
        disposable.clear();
        if (mPanKouService != null) {
            ((BaseModuleImpl) mPanKouService).reMoveDataObserver(this);
        }
        this.mPanKouService = null;
    }

    @Override
    public void onResume() {
        if (mPanKouService != null) {
            ((ModuleLifeCircle) mPanKouService).onResume();
        }

        // The push receiver is registered first, then the subscription request is sent.
        register();
        initPush();
    }

    @Override
    public void onStop() {
        disposable.clear();
        if (mPanKouService != null) {
            ((ModuleLifeCircle) mPanKouService).onStop();
        }

        // Reverses onResume in the other order: unregister the receiver, cancel the subscription,
        // then clear the parser's own subscriptions.
        unRegister();
        cancelPush();
        cleanDisposable();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back icon is handled. Any other clicked view is ignored.
        if (id == R.id.fragment_hq_fenshi_details_layout_back_iv) {
            mView.goBack();
        }
    }

    @Override
    public void refresh(int serviceType, @NonNull Flowable flowable) {
        // Type 6 data goes to showBaseData on the UI thread. Type 4 data is first passed through
        // transData on the computation thread, so showDetailsData runs there, and only
        // updateDetailsUi(4) runs on the UI thread. Errors of both types are dropped by the empty
        // handlers.
        switch (serviceType) {
            case 6:
                disposable.add(flowable.observeOn(SchedulerProvider.getInstance().ui()).observeOn(SchedulerProvider.getInstance().ui()).subscribe(o -> {
                    if (mView != null) {
                        mView.showBaseData(o);
                    }
                }, throwable -> {
                }));
                break;
            case 4:
                disposable.add(flowable.observeOn(SchedulerProvider.getInstance().computation()).flatMap(o -> Flowable.just(transData(o))).observeOn(SchedulerProvider.getInstance().ui()).subscribe(o -> {
                    if (mView != null) {
                        mView.updateDetailsUi(4);
                    }
                }, throwable -> {
                }));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadPanKouData() {
        // The requested fields come from the stock type and subtype. The result is shown on the UI
        // thread, and errors are ignored.
        if (mPanKouService != null && mView != null) {
            BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            parameter.setStockCode(mView.getStockCode());
            parameter.setStockMarket(mView.getStockMarket());
            parameter.setFields(StockPanKouStructureUtil.createParam(mView.getStockTypeInt(), mView.getSubType()));

            disposable.add(mPanKouService.getPanKouData(6, parameter).observeOn(SchedulerProvider.getInstance().ui()).subscribe(o -> {
                if (mView != null) {
                    mView.showBaseData(o);
                }
            }, throwable -> {
            }));
        }
    }

    @Override
    public void loadDetailsData() {
        // Page number and page size are sent as strings. For example, after two load-mores the
        // request asks for page "1" with size "60", in reverse order.
        if (mView != null) {
            BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            parameter.setStockCode(mView.getStockCode());
            parameter.setStockMarket(mView.getStockMarket());
            parameter.setCurPage("" + mCurPage);
            parameter.setPageNum("" + mPageNum);
            parameter.setReverse(true);
            getHandicapDetailsData(4, parameter);
        }
    }

    @SuppressLint("CheckResult")
    public void getHandicapDetailsData(int serviceType, BasePanKouModuleImpl.PanKouModuleParameter args) {
        // The callback thread is not fixed here, so transData runs on whatever thread calls back.
        // Only the UI updates are posted to the framework handler.
        if (mPanKouService != null) {
            mPanKouService.reqPanKouData(serviceType, args, new ICallBack() {
                @Override
                public void successCallBack(Object obj) {
                    transData(obj);

                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mView != null) {
                                // On success the list is updated before the indicator is finished.
                                // On failure only refreshComplete(false) runs.
                                mView.updateDetailsUi(4);

                                refreshComplete(true);
                            }
                        }
                    });
                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            refreshComplete(false);
                        }
                    });
                }
            });
        }
    }

    private DealDetailsBean transData(Object obj) {
        DealDetailsBean detailsBean = null;
        // Returns null without touching the view for null or FlowableError input. Any other object
        // that is not a DealDetailsBean still reaches showDetailsData, as null.
        if (obj instanceof FlowableError || obj == null) {
            return null;
        }
        if (obj instanceof DealDetailsBean) {
            detailsBean = (DealDetailsBean) obj;
        }
        if (mView != null) {
            mView.showDetailsData(detailsBean);
        }

        return detailsBean;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more does not move to the next page. It asks for page 1 again with 20 more rows:
        // 20, then 40, then 60.
        isDownRefresh = false;
        mCurPage = 1;
        mPageNum = mPageNum + 20;

        loadDetailsData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down refresh resets the page size to one page of 20 rows.
        isDownRefresh = true;
        mCurPage = 1;
        mPageNum = 20;

        loadDetailsData();
    }

    public void refreshComplete(boolean loadingSuccess) {
        // A pull-down refresh finishes after a 500 ms delay, while a load-more finishes at once.
        // Both pass along the success flag.
        if (mView != null && mView.getSmartRefreshLayout() != null) {
            if (isDownRefresh) {
                mView.getSmartRefreshLayout().finishRefresh(500, loadingSuccess);
            } else {
                mView.getSmartRefreshLayout().finishLoadMore(loadingSuccess);
            }
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the base behaviour runs, so scrolling triggers nothing here.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void pushQuotationData(int mask, @NonNull JSONObject object) {
        // Incoming quotation pushes are handed to the parser whenever it is set.
        if (!ObjectUtil.isNUll(pushAnalysisUtils)) {
            pushAnalysisUtils.pushQuotationData(mask, object);
        }
    }

    public void cleanDisposable() {
        // There is no null check here. The constructor always sets pushAnalysisUtils before onStop
        // can reach this method.
        pushAnalysisUtils.cleanDisposable();
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> buyList, ArrayList<OrderQuantityItem> sellList) {
        // Forwards a push only when its id equals the view's code, a dot and the lowercased
        // market. For example, code 600000 with market SH gives "600000.sh".
        if (mView != null && quoteItem != null && !checkLV2PushID(quoteItem.id, mView.getStockCode() + "." + mView.getStockMarket().toLowerCase()) && !ObjectUtil.isNUll(pushAnalysisUtils)) {
            pushAnalysisUtils.push(quoteItem, buyList, sellList);
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {
    }

    /**
     * Returns true when the push should be rejected: the id is empty, the key is empty, or the two
     * differ.
     */
    private boolean checkLV2PushID(String pushID, String codeMarket) {
        return TextUtils.isEmpty(pushID) || TextUtils.isEmpty(codeMarket) || !pushID.equals(codeMarket);
    }

    @Override
    public void initPush() {
        if (mView != null) {
            // Source type 2 subscribes over TCP with code, a dot and getSzyStockMarket. Source
            // type 1 builds a key that depends on the stock type. Exceptions are printed and then
            // swallowed.
            if (DataSource.getInstance().getSourceType() == 2) {
                TCPManager.getInstance().subscribe(mView.getStockCode() + "." + mView.getSzyStockMarket());
            } else if (DataSource.getInstance().getSourceType() == 1) {
                String code = mView.getStockCode();
                String mMarket = mView.getStockMarket();
                int mTypeInt = mView.getStockTypeInt();
                try {
                    ArrayList<String> pushInfoList = new ArrayList<>();
                    if (StockTypeUtils.isQH(mTypeInt)) {
                        pushInfoList.add(code);
                        SubscribePrice.sendSubQQQHRequest(pushInfoList);
                    } else if (StockTypeUtils.isHK(mTypeInt)) {
                        StringBuilder stringBuilder = new StringBuilder(code);
                        // Pads the code with NUL characters up to 8 characters. For example,
                        // "00700" gets three NULs appended.
                        while (stringBuilder.length() < 8) {
                            stringBuilder.append("\0");
                        }
                        pushInfoList.add(stringBuilder.toString());
                        SubscribePrice.sendSubRequest(pushInfoList);
                    } else {
                        if (StockTypeUtils.isGGT(mTypeInt)) {
                            // Market, then "0", then code. Other non-QH stock types use market
                            // plus code, for example "SH" and "600000" give "SH600000".
                            String marketCode = mMarket + "0" + code;
                            if (!pushInfoList.contains(marketCode)) {
                                pushInfoList.add(marketCode);
                            }
                        } else {
                            String marketCode = mMarket + code;
                            if (!pushInfoList.contains(marketCode)) {
                                pushInfoList.add(marketCode);
                            }
                        }
                        SubscribePrice.sendSubRequest(pushInfoList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void cancelPush() {
        if (DataSource.getInstance().getSourceType() == 2) {
            // Uses the same key as the TCP branch of initPush. Source type 1 cancels without a
            // key.
            TCPManager.getInstance().unsubscribe(new String[]{mView.getStockCode() + "." + mView.getSzyStockMarket()});
        } else if (DataSource.getInstance().getSourceType() == 1) {
            SubscribePrice.cancelRequest();
        }
    }

    @Override
    public void register() {
        if (DataSource.getInstance().getSourceType() == 1) {
            // Registered under the class's simple name, and unRegister uses the same key. Source
            // type 2 instead sets this as NetworkManager's single IPush, which unRegister clears
            // to null.
            PushMangerHelper.getInstance().register(FenShiDetailsPresenter.class.getSimpleName(), this);
        } else if (DataSource.getInstance().getSourceType() == 2) {
            NetworkManager.getInstance().setIPush(this);
        }
    }

    @Override
    public void unRegister() {
        if (DataSource.getInstance().getSourceType() == 1) {
            PushMangerHelper.getInstance().unRegister(FenShiDetailsPresenter.class.getSimpleName());
        } else if (DataSource.getInstance().getSourceType() == 2) {
            NetworkManager.getInstance().setIPush(null);
        }
    }

    @Override
    public TimeSharingBean getTimeShareBean() {
        // No time-sharing bean is supplied. getDetailsBean and getPushSimpleChartView also return
        // null.
        return null;
    }

    @Override
    public double getLastPrice() {
        // Returns 0 when no view is attached.
        return mView == null ? 0 : mView.getLastPrice();
    }

    @Override
    public DealDetailsBean getDealBean() {
        return mView == null ? null : mView.getDealBean();
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return null;
    }

    @Override
    public SimpleChartView getPushSimpleChartView() {
        return null;
    }

    @Override
    public boolean isAllowPushDetails() {
        // Details pushes are always allowed.
        return true;
    }

    @Override
    public void showDetailsData(int tag, DealDetailsBean detailsBean) {
        if (mView != null) {
            mView.showDetailsData(tag, detailsBean);
        }
    }

    @Override
    public void updateDetailsUi(int temptId) {
        if (mView != null) {
            mView.updateDetailsUi(temptId);
        }
    }

    @Override
    public BaseFieldBean getBaseFieldBean() {
        return mView == null ? null : mView.getBaseFieldBean();
    }

    @Override
    public void onChartRefresh() {

    }

    @Override
    public void showPanKouData(int serviceType, BaseFieldBean baseFieldBean) {
        if (mView != null) {
            mView.showBaseData(baseFieldBean);
        }
    }

    @Override
    public void showServiceTime(int serviceType, String serviceTime) {

    }

    @Override
    public int getPushServiceType() {
        // Reports 0 as its push service type.
        return 0;
    }
}
