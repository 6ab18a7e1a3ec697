/*
 * Loads the reverse-repurchase quote list for one list type, sorts it and hands it to the view,
 * then opens a detail screen when a row is tapped. getReverseListData builds one request and sends
 * it down one of two paths chosen by DataSource's source type; both paths sort by the last three
 * characters of each name, store the result in list and call mView.showData. A pull-to-refresh, or
 * a RxRefreshMangerHelper tick while registered between onResume and onHide, reloads using the
 * listType saved by the last load. onItemClick reads that same stored list.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.debtreverse;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.google.gson.reflect.TypeToken;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.CateSortingResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyAnalysisTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.debtreverse.bean.DebtReverseBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util.SzyListMoreUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * reverse repurchase list
 */
public class DebtReverseChildPresenter implements DebtReverseChildFragmentTaskContract.DebtReverseChildFragmentPresenter, AdapterView
        .OnItemClickListener, OnRefreshListener, RxRefreshMangerHelper.RxRefreshCall {
    /**
     * May be null; every showData call checks it first.
     */
    private DebtReverseChildFragmentTaskContract.DebtReverseChildView mView;
    /**
     * Last sorted result shown in the view; onItemClick passes it to the detail screen.
     */
    private ArrayList<DebtReverseBean> list;
    /**
     * Saved by each load so refreshes repeat the same type; null until getReverseListData first
     * runs.
     */
    private String listType;

    public DebtReverseChildPresenter(DebtReverseChildFragmentTaskContract.DebtReverseChildView mView) {
        this.mView = mView;
    }

    @Override
    public void onResume() {
        RxRefreshMangerHelper.getInstance().register(this);
    }

    @Override
    public void onHide() {
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    @Override
    public void getReverseListData(final String listType) {
        this.listType = listType;
        // LinkedHashMap keeps insertion order, so FieldTypeMapToString receives the entries in the
        // order written below. The Gson path also uses this map to place response fields into
        // DebtReverseBean properties.
        LinkedHashMap<Integer, String> fieldHashMap = new LinkedHashMap<>();
        fieldHashMap.put(22, "name");
        fieldHashMap.put(24, "code");
        fieldHashMap.put(23, "market");
        fieldHashMap.put(21, "type");

        fieldHashMap.put(2, "annualBenefitRate");// 年化收益率
        fieldHashMap.put(3, "changeValue");
        fieldHashMap.put(1, "changeRate");// 涨跌幅
        fieldHashMap.put(78, "interestCycle");// 计息周期
        fieldHashMap.put(109, "moneyCanUseDay");// 可用资金天数

        Parameter parameter = new Parameter();
        parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", "0");
        parameter.addParameter("curPage", "1");
        parameter.addParameter("rowOfPage", "40");
        parameter.addParameter("type", listType);
        parameter.addParameter("funcno", "26004");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
            // Source type 2 sends the parameters through SzyListMoreUtil and builds beans by hand.
            // Any other source type uses RequestHelper with a Gson adapter driven by fieldHashMap.
            if (DataSource.getInstance().getSourceType()== 2){
                SzyListMoreUtil.transRequest(1014, parameter).flatMap(response -> {
                    if(response instanceof CateSortingResponse){
                        CateSortingResponse response1 = (CateSortingResponse) response;
                        ArrayList<DebtReverseBean> debtReverseBeans = new ArrayList<>();
                        ArrayList<QuoteItem> quoteItems = response1.list;
                        for (QuoteItem quoteItem:quoteItems){
                            DebtReverseBean debtReverseBean = new DebtReverseBean();
                            // Drops the last three characters of the id. An id shorter than three
                            // characters throws here.
                            debtReverseBean.setCode(quoteItem.id.substring(0,quoteItem.id.length()-3));
                            debtReverseBean.setMarket(quoteItem.market);
                            debtReverseBean.setName(quoteItem.name);
                            // Only list types "3" and "4" set a type. Any other value leaves the
                            // bean's default.
                            if ("3".equals(listType)) {
                                debtReverseBean.setType(30);
                            } else if ("4".equals(listType)) {
                                debtReverseBean.setType(24);
                            }
                            debtReverseBean.setLastClosePrice(-1);
                            // Takes the last three characters of the name and parses them as the
                            // variety number. The sort below relies on the same suffix, and a name
                            // shorter than three characters throws.
                            String varietyNameS = debtReverseBean.getName().substring(debtReverseBean.getName().length() - 3,
                                    debtReverseBean.getName().length());
                            debtReverseBean.setVarietyName(NumberUtils.parseInt(varietyNameS));
                            debtReverseBean.setInterestCycle(NumberUtils.parseInt(quoteItem.cd));
                            debtReverseBean.setAnnualBenefitRate(NumberUtils.parseFloat(quoteItem.lastPrice));
                            // The change rate goes into shiWanReturn, and the last price goes into
                            // annualBenefitRate above.
                            debtReverseBean.setShiWanReturn(NumberUtils.parseFloat(quoteItem.changeRate));
                            debtReverseBean.setMoneyCanUseDay(quoteItem.rpd);
                            debtReverseBeans.add(debtReverseBean);
                        }
                        return Flowable.just(debtReverseBeans);
                    }
                    // Any other response type becomes an empty list, which onNext then skips.
                    return Flowable.just(new ArrayList<DebtReverseBean>());
                }).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new DisposableSubscriber<ArrayList<DebtReverseBean>>() {
                    @Override
                    public void onNext(ArrayList<DebtReverseBean> debtReverseBeans) {
                        // An empty or null result leaves both list and the view as they were.
                        if (debtReverseBeans != null && debtReverseBeans.size() > 0) {
                            // Sorts ascending by the numeric name suffix. For example, names
                            // ending in "007" and "001" compare as 7 and 1, so the "001" bean
                            // comes first.
                            Collections.sort(debtReverseBeans, (arg0, arg1) -> {
                                int e1 = NumberUtils.parseInt(arg0.getName().substring(arg0.getName().length() - 3, arg0.getName().length
                                        ()));
                                int e2 = NumberUtils.parseInt(arg1.getName().substring(arg1.getName().length() - 3, arg1.getName().length
                                        ()));
                                return ((e1 >= e2) ? 1 : -1);
                            });
                            list = debtReverseBeans;
                            if (null != mView)
                                mView.showData(debtReverseBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }else {
                RequestHelper.requestObjectDeserializationByGson(true, CacheType.DISK_W, false, false,
                        parameter, new HighEfficiencyAnalysisTypeAdapter(DebtReverseBean.class, fieldHashMap), new TypeToken<HighEfficiencyAnalysisObjectBean<DebtReverseBean>>() {
                        }.getType(),
                        new ICallBack() {
                            @Override
                            public void successCallBack(Object object) {
                                // Unchecked cast; the TypeToken passed above makes the callback
                                // deliver this type.
                                HighEfficiencyAnalysisObjectBean<DebtReverseBean> objectBean = (HighEfficiencyAnalysisObjectBean<DebtReverseBean>)
                                        object;
                                // Same suffix ordering as the other path, applied to the results
                                // list in place.
                                Collections.sort(objectBean.getResults(), (arg0, arg1) -> {
                                    int e1 = NumberUtils.parseInt(arg0.getName().substring(arg0.getName().length() - 3, arg0.getName().length()));
                                    int e2 = NumberUtils.parseInt(arg1.getName().substring(arg1.getName().length() - 3, arg1.getName().length()));
                                    return ((e1 >= e2) ? 1 : -1);
                                });
                                list = objectBean.getResults();
                                if (null != mView)
                                    mView.showData(objectBean.getResults());
                            }

                            @Override
                            public void failCallBack(String errCode, String errContent) {
                                // A failure only logs, using errCode as the tag; list and the view
                                // keep their previous data.
                                Log.e(errCode, errContent);
                            }
                        });
            }



    }

    @Override
    public void registerListener(int state, View view) {
        // State 4 expects a ListView and state 8 expects a SmartRefreshLayout. Passing any other
        // view type throws ClassCastException, and any other state is ignored.
        switch (state) {
            case 4:
                ListView listView = (ListView) view;
                listView.setOnItemClickListener(this);
                break;
            case 8:
                SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) view;
                mSmartRefreshLayout.setOnRefreshListener(this);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads with the saved listType, so a pull that comes before the first load sends a null
        // type.
        getReverseListData(listType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps before any data has loaded and taps on a position equal to the list size,
        // which has no bean behind it.
        if (list == null || position == list.size())
            return;
        // Passes the tapped index together with the whole list. putParcelableArrayListExtra
        // requires DebtReverseBean to be Parcelable.
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockDetailsFragmentsActivity.class);
        intent.putExtra("StockListIndex", position);
        intent.putParcelableArrayListExtra("StockList", list);
        // The start comes from JalvirexInitializer's context, not an Activity. Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void refreshable(long lastCalendar, long currentCalendar) {
        // Called periodically while registered; it reloads only when DateUtils.isRefreshTime
        // accepts the current time for "SZ".
        if (DateUtils.isRefreshTime(currentCalendar, "SZ", false)) {
            getReverseListData(listType);
        }
    }
}
