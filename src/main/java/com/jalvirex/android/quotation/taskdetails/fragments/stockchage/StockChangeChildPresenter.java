/*
 * Builds the stock change requests, runs them through StockChangeModuleImpl and delivers the
 * results to the view on the UI scheduler. getDataList loads the first 20 rows with Mode 1 and
 * beginPos 1. getAppendDataList loads the next 20 with Mode 3, starting from lastItemDataPosition.
 * refreshable is called by RxRefreshMangerHelper between onResume and onStop, and it requests as
 * many rows as are currently shown. For the own-stock type, the stock list is fetched first and
 * kept in mSelfStocksBuider for the later requests; the market type sends "allstock". The
 * presenter also maps change type codes to labels and to a display text and colour pair for each
 * row.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.android.thinkive.framework.compatible.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.bean.StockChangeBean;
import com.jalvirex.android.quotation.taskdetails.fragments.stockchage.module.StockChangeModuleImpl;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class StockChangeChildPresenter implements StockChangeChildTaskContract.IStockChangeChildPresenter, OnRefreshListener, OnLoadMoreListener, RxRefreshMangerHelper.RxRefreshCall {

    private StockChangeChildTaskContract.IStockChangeChildView view;
    private StockChangeModuleImpl module;
    /**
     * Set only after the own-stock list is fetched in getDataList. Load-more and auto refresh for
     * the own-stock type dereference it, so they skip their request until that load has completed.
     */
    private StringBuilder mSelfStocksBuider;
    /**
     * Paging cursor. Each first-page load resets it to "1", and each non-empty response moves it
     * to the last bean's getDataPositionNumber. The next load-more sends it as beginPos.
     */
    private String lastItemDataPosition;
    /**
     * Cached auto-refresh parameters, one per list type. Each is created on its first use, and its
     * count, date and type are refreshed on every tick.
     */
    private Parameter selfAutoRefreshParam, autoRefreshParam;

    public StockChangeChildPresenter(StockChangeChildTaskContract.IStockChangeChildView view) {
        this.view = view;
        module = new StockChangeModuleImpl();
    }

    @Override
    public void registerListener(int flag, View view) {
        switch (flag) {
            case 8:
                ((SmartRefreshLayout) view).setOnRefreshListener(this);
                ((SmartRefreshLayout) view).setEnableAutoLoadMore(true);
                ((SmartRefreshLayout) view).setOnLoadMoreListener(this);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDataList() {
        if (module != null) {
            Flowable<ArrayList<StockChangeBean>> flowable = null;
            // A server type other than the two constants leaves flowable null, so no request is
            // made.
            switch (view.getServerType()) {
                case StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_SELF_STOCK:
                    // The own-stock list is fetched on the io scheduler, and flatMap then chains
                    // the event request that uses it. Storing the result unblocks load-more and
                    // auto refresh for this type.
                    flowable = module.getMySelfStocks()
                            .subscribeOn(SchedulerProvider.getInstance().io())
                            .flatMap(stringBuilder -> {
                                this.mSelfStocksBuider = stringBuilder;
                                Parameter parameter = new Parameter();
                                lastItemDataPosition = "1";
                                parameter.addParameter("Mode", "1");
                                parameter.addParameter("beginPos", "1");
                                parameter.addParameter("count", "20");
                                parameter.addParameter("date", view.getSelectTime());
                                parameter.addParameter("type", getSelectChangeType());
                                parameter.addParameter("stock_list", stringBuilder.toString());
                                return module.getDataList(parameter);
                            });
                    break;
                // The market list needs no prior fetch, so the request is built directly with
                // "allstock".
                case StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_HS_LIST:
                    Parameter pramsByList = new Parameter();
                    pramsByList.addParameter("Mode", "1");
                    lastItemDataPosition = "1";
                    pramsByList.addParameter("beginPos", "1");
                    pramsByList.addParameter("count", "20");
                    pramsByList.addParameter("date", view.getSelectTime());
                    pramsByList.addParameter("type", getSelectChangeType());
                    pramsByList.addParameter("stock_list", "allstock");
                    flowable = module.getDataList(pramsByList);
                    break;
                default:
                    break;
            }
            if (flowable != null) {
                flowable
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(a -> {
                                    // An empty response is still passed to showData so the no-data
                                    // view appears. Otherwise the cursor moves first: if the last
                                    // bean's position is "20", the next load-more sends beginPos
                                    // "20".
                                    if (a.size() == 0) {
                                        view.showData(a);
                                    } else {
                                        StockChangeBean bean = a.get(a.size() - 1);
                                        lastItemDataPosition = bean.getDataPositionNumber();
                                        view.showData(a);
                                    }
                                }, e -> {
                                    // Errors are only logged, so the view keeps whatever it showed
                                    // before.
                                    Log.e("zk", e.toString());
                                }
                        );
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void getAppendDataList() {
        if (view != null && module != null) {
            // Before the first own-stock load finishes, the stock list is unknown. The load-more
            // is ended as failed and no request is sent.
            if (view.getServerType() != StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_HS_LIST && mSelfStocksBuider == null) {
                view.getRefreshView().finishLoadMore(false);
                return;
            }
            Parameter pramsByList = new Parameter();
            // Mode "3" marks a continuation from beginPos, where the first-page requests use Mode
            // "1".
            pramsByList.addParameter("Mode", "3");
            pramsByList.addParameter("beginPos", lastItemDataPosition);
            pramsByList.addParameter("count", "20");
            pramsByList.addParameter("date", view.getSelectTime());
            pramsByList.addParameter("type", getSelectChangeType());
            pramsByList.addParameter("stock_list", view.getServerType() == StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_HS_LIST ? "allstock" : mSelfStocksBuider.toString());
            Flowable<ArrayList<StockChangeBean>> flowable = module.getDataList(pramsByList);
            if (flowable != null) {
                flowable
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(a -> {
                                    // An empty page ends the load-more as successful, appends
                                    // nothing and leaves the cursor where it was.
                                    if (a.size() == 0) {
                                        view.getRefreshView().finishLoadMore(true);
                                    } else {
                                        StockChangeBean bean = a.get(a.size() - 1);
                                        lastItemDataPosition = bean.getDataPositionNumber();
                                        view.appendData(a);
                                        view.getRefreshView().finishLoadMore(true);
                                    }
                                },
                                e -> view.getRefreshView().finishLoadMore(false)
                        );
            }
        }
    }

    @Override
    public String getSelectChangeType() {
        // The module supplies the colon-separated list of change type codes to request. The
        // literal list is used only when no module exists.
        return module != null ? module.getSelectChangeType() : "1:2:3:4:5:8:9:10:11:12:13:14:15:16:17:20:21:22:23";
    }

    @Override
    public String getChangeDescriptionByType(int changeType) {
        if (module != null) {
            switch (changeType) {
                case 1:
                    return "火箭发射";
                case 2:
                    return "快速反弹";
                case 3:
                    return "大笔买入";
                case 4:
                    return "封涨停板";
                case 5:
                    return "打开跌停板";
                case 6:
                    return "有大买盘";
                case 7:
                    return "竞价上涨";
                case 8:
                    return "高开五日线";
                case 9:
                    return "向上缺口";
                case 10:
                    return "60日新高";
                case 11:
                    return "大幅上涨";
                case 12:
                    return "涨速绝对值";
                case 13:
                    return "高台跳水";
                case 14:
                    return "加速下跌";
                case 15:
                    return "大笔卖出";
                case 16:
                    return "封跌停板";
                case 17:
                    return "打开涨停板";
                case 18:
                    return "有大卖盘";
                case 19:
                    return "竞价下跌";
                case 20:
                    return "低开5日线";
                case 21:
                    return "向下缺口";
                case 22:
                    return "60日新低";
                case 23:
                    return "大幅下跌";
                default:
                    break;
            }
        }
        return "";
    }

    @Override
    public String[] getChangeValueByType(int changeType, double changeValue, int type) {
        String[] resulte = new String[]{
                NumberUtils.format(changeValue, type),
                SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color) + ""
        };
        if (module != null) {
            switch (changeType) {
                // Codes 1, 2, 7, 8, 11 and 12 fall through into the same branch as 13, 14, 19, 20
                // and 23, since the blank line does not end the group. All of them show a
                // percentage.
                case 1://火箭发射
                case 2://快速反弹
                case 7://竞价上涨
                case 8://高开五日线
                case 11://大幅上涨
                case 12://涨速绝对值

                case 13://高台跳水
                case 14://加速下跌
                case 19://竞价下跌
                case 20://低开5日线
                case 23://大幅下跌
                    // The value is scaled by 100 before formatting with two decimals and a "%"
                    // suffix, so 0.0123 is formatted from 1.23. The colour follows the sign: the
                    // up colour for positive values, the down colour for negative ones, the
                    // neutral colour for zero.
                    resulte[0] = NumberUtils.format(changeValue * 100, 2, true) + "%";
                    if (changeValue > 0) {
                        resulte[1] = Color.parseColor(QuotationConfigUtils.sPriceUpColor) + "";
                    } else if (changeValue < 0) {
                        resulte[1] = Color.parseColor(QuotationConfigUtils.sPriceDownColor) + "";
                    } else {
                        resulte[1] = Color.parseColor(QuotationConfigUtils.sPriceNorColor) + "";
                    }
                    break;
                case 3://大笔买入
                    // The volume is shown through formatToChineseCount with a "手" suffix, always
                    // in the up colour.
                    resulte[0] = NumberUtils.formatToChineseCount(changeValue) + "手";
                    resulte[1] = Color.parseColor(QuotationConfigUtils.sPriceUpColor) + "";
                    break;

                case 4: //封涨停板
                case 5: //打开跌停板
                case 9: //向上缺口
                case 10: //60日新高
                case 16: //封跌停板
                case 17: //打开涨停板
                case 21: //向下缺口
                case 22: //60日新低
                    // This reproduces the default text and colour, so these codes show the raw
                    // formatted value in the main text colour.
                    resulte[0] = NumberUtils.format(changeValue, type);
                    resulte[1] = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color) + "";
                    break;

                case 6://有大买盘
                case 18://有大卖盘
                    // The volume text matches that of code 3, but in the neutral main text colour.
                    resulte[0] = NumberUtils.formatToChineseCount(changeValue) + "手";
                    resulte[1] = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color) + "";
                    break;

                case 15://大笔卖出
                    // The volume text matches that of code 3, always in the down colour.
                    resulte[0] = NumberUtils.formatToChineseCount(changeValue) + "手";
                    resulte[1] = Color.parseColor(QuotationConfigUtils.sPriceDownColor) + "";
                    break;
                default:
                    break;
            }
        }
        return resulte;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reload runs asynchronously, so the refresh indicator is closed as successful after
        // 360 ms whatever the request returns.
        getDataList();
        refreshlayout.finishRefresh(360, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getAppendDataList();
    }

    @Override
    public void onResume() {
        // After registering, RxRefreshMangerHelper calls refreshable; onStop removes the
        // registration again.
        RxRefreshMangerHelper.getInstance().register(this);
    }

    @Override
    public void onStop() {
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshable(long refreshTime, long timeNow) {
        // Nothing happens unless DateUtils.isRefreshTime accepts timeNow with "AB" and false.
        if (view != null && module != null && DateUtils.isRefreshTime(timeNow, "AB", false)) {
            Flowable<ArrayList<StockChangeBean>> flowable = null;
            if (view.getServerType() == StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_HS_LIST) {
                if (autoRefreshParam == null) {
                    autoRefreshParam = new Parameter();
                    autoRefreshParam.addParameter("Mode", "1");
                    autoRefreshParam.addParameter("beginPos", "1");
                    autoRefreshParam.addParameter("stock_list", "allstock");
                    // The count matches the shown row count, so one request re-covers every loaded
                    // page. For example, after two pages of 20, the request asks for 40 rows from
                    // beginPos "1".
                    autoRefreshParam.addParameter("count", view.getListCount() + "");
                    autoRefreshParam.addParameter("date", view.getSelectTime());
                    autoRefreshParam.addParameter("type", getSelectChangeType());
                }
                autoRefreshParam.setParameter("count", view.getListCount() + "");
                autoRefreshParam.setParameter("date", view.getSelectTime());
                autoRefreshParam.setParameter("type", getSelectChangeType());
                flowable = module.getDataList(autoRefreshParam);
            } else if (view.getServerType() == StockChangeChildTaskContract.IStockChangeChildView.SERVER_TYPE_SELF_STOCK && mSelfStocksBuider != null) {
                if (selfAutoRefreshParam == null) {
                    selfAutoRefreshParam = new Parameter();
                    selfAutoRefreshParam.addParameter("Mode", "1");
                    selfAutoRefreshParam.addParameter("beginPos", "1");
                    selfAutoRefreshParam.addParameter("count", view.getListCount() + "");
                    selfAutoRefreshParam.addParameter("date", view.getSelectTime());
                    selfAutoRefreshParam.addParameter("type", getSelectChangeType());
                    selfAutoRefreshParam.addParameter("stock_list", mSelfStocksBuider.toString());
                }
                selfAutoRefreshParam.setParameter("count", view.getListCount() + "");
                selfAutoRefreshParam.setParameter("date", view.getSelectTime());
                selfAutoRefreshParam.setParameter("type", getSelectChangeType());
                selfAutoRefreshParam.setParameter("stock_list", mSelfStocksBuider.toString());
                flowable = module.getDataList(selfAutoRefreshParam);
            }
            if (flowable != null) {
                flowable.observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(a -> {
                            // A response is shown only when its length equals the current row
                            // count, so a response of 38 rows while 40 are shown is dropped.
                            if (view.getListCount() == a.size()) {
                                view.showData(a);
                            }
                        }, e -> {
                            Log.e("zk", e.toString());
                        });
            }
        }
    }
}
