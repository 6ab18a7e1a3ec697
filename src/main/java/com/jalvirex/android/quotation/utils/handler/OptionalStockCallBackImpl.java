/*
 * Answers a module callback with the user's watchlist as a JSON array string, acting as a view
 * with no screen for the optional-list presenter. getOptionStocks maps a group name to an
 * OptionalType and reads the stored list through the presenter. It turns each entry into
 * stockCode, stockMarket, stockName and stockType. If an entry has no usable name, it asks the
 * presenter for a network reload instead, and reFreshAllDataList serializes and delivers what the
 * presenter passes to it. Each delivery ends with onDestroy, which releases the presenter, the
 * subscriptions and the callback. Most other view methods do nothing or return null or 0.
 */
package com.jalvirex.android.quotation.utils.handler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.module.ModuleCallback;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.ITkOptionalListTaskContract;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkOptionalListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkOptionalListFragmentPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only getOptionStocks, reFreshAllDataList and the latch hooks in MyPresenter have behaviour; the
 * rest of the view contract is satisfied with empty bodies.
 */
public class OptionalStockCallBackImpl implements ITkOptionalListTaskContract.IOptionalListView {
    /**
     * Holds every subscription this instance makes. onDestroy disposes it and sets it to null, so
     * nothing may add to it after onDestroy.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();
    /**
     * Bound to this view in the constructor; its latch hooks write to the outer mCountDownLatch
     * field.
     */
    private MyPresenter mPresenter = new MyPresenter();
    /**
     * Set by getOptionStocks and cleared by onDestroy; each delivery path checks it for null
     * before use.
     */
    private ModuleCallback mCallback;
    /**
     * Created at most once, by MyPresenter.onCountDownLatch, and handed back to the presenter
     * through getCountDownLatch.
     */
    private CountDownLatch mCountDownLatch;

    public OptionalStockCallBackImpl() {
        mPresenter.subscriber(this);
    }

    /**
     * The presenter is released before the subscriptions are disposed. The disposable is nulled
     * only when it was still live.
     */
    public void onDestroy() {
        mPresenter.onDestroy();
        if (!disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        mCallback = null;
    }

    /**
     * param is a JSON string. Only an isRealGroup value of "true", in any letter case, makes the
     * current group name come from the static TkOptionalListFragment.mCustomizeName.
     */
    public void getOptionStocks(ModuleCallback callback, String param) {
        this.mCallback = callback;
        OptionalType optionalType;
        String customizeName = "我的自选";
        try {
            // Any parse failure, including a null or malformed param, falls back to the default
            // group label.
            if ("true".equalsIgnoreCase(new JSONObject(param).optString("isRealGroup"))) {
                customizeName = TkOptionalListFragment.mCustomizeName;
            }
        } catch (Exception e) {
            customizeName = "我的自选";
        }
        // The three named labels map to HS, HK and CC. The default label and any custom group name
        // map to ALL, but the actual name is still passed on to the database query.
        switch (customizeName) {
            case "沪深":
                optionalType = OptionalType.HS;
                break;

            case "港股":
                optionalType = OptionalType.HK;
                break;

            case "我的持仓":
                optionalType = OptionalType.CC;
                break;

            case "我的自选":
                optionalType = OptionalType.ALL;
                break;

            default:
                optionalType = OptionalType.ALL;
                break;
        }
        disposable.add(mPresenter.getOptionalDbList(optionalType, customizeName, -1)
                .flatMap(beans -> {
                    // Copies the emitted list before iterating over it.
                    ArrayList<OptionalBean> optionalBeen = new ArrayList<>(beans);
                    JSONArray jsonArray = new JSONArray();
                    for (OptionalBean optionalBean : optionalBeen) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("stockCode", optionalBean.getCode());
                        jsonObject.put("stockMarket", optionalBean.getMarket());
                        // The long name is preferred; the short name is used when the long name is
                        // null or empty, and "" is used when both are missing.
                        String stockName = optionalBean.getStockLongName();
                        if (TextUtils.isEmpty(stockName)) {
                            stockName = optionalBean.getName();
                        }
                        if (stockName == null) {
                            stockName = "";
                        }
                        jsonObject.put("stockName", stockName);
                        jsonObject.put("stockType", optionalBean.getType() + "");
                        jsonArray.put(jsonObject);

                        // Checked after the entry is added. The first entry with an empty name, or
                        // the literal text "null", stops the loop and emits "". For example, with
                        // three entries where the second has neither name, "" is emitted and the
                        // third is never read.
                        if (TextUtils.isEmpty(stockName) || "null".equals(stockName)) {
                            return Flowable.just("");
                        }
                    }
                    return Flowable.just(jsonArray.toString());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // An empty stored list still yields "[]", which is not empty, so it is
                    // delivered. Only the missing-name case reaches the else branch.
                    if (!TextUtils.isEmpty(json)) {
                        if (mCallback != null) {
                            mCallback.onModuleMessageCallback(json);
                        }
                        onDestroy();
                    } else {
                        // On this path the callback is not answered and onDestroy is not called,
                        // so the instance stays alive for the presenter's reload.
                        mPresenter.sendOptionListNetRequest(OptionalType.ALL);
                    }
                }, throwable -> {
                })
        );
    }

    @Override
    public void reFreshDataList(Flowable<List<OptionalBean>> data) {

    }

    /**
     * Serializes the same four fields on the computation scheduler, but without the missing-name
     * fallback, so unnamed entries go out with an empty stockName. Delivery happens on the UI
     * scheduler and is followed by onDestroy.
     */
    @Override
    public void reFreshAllDataList(Flowable<List<OptionalBean>> data) {
        disposable.add(data
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(beans -> {
                    ArrayList<OptionalBean> optionalBeen = new ArrayList<>(beans);
                    JSONArray jsonArray = new JSONArray();
                    for (OptionalBean optionalBean : optionalBeen) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("stockCode", optionalBean.getCode());
                        jsonObject.put("stockMarket", optionalBean.getMarket());
                        String stockName = optionalBean.getStockLongName();
                        if (TextUtils.isEmpty(stockName)) {
                            stockName = optionalBean.getName();
                        }
                        if (stockName == null) {
                            stockName = "";
                        }
                        jsonObject.put("stockName", stockName);
                        jsonObject.put("stockType", optionalBean.getType() + "");
                        jsonArray.put(jsonObject);
                    }
                    return Flowable.just(jsonArray.toString());
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(json -> {
                    if (mCallback != null) {
                        mCallback.onModuleMessageCallback(json);
                    }
                    onDestroy();
                }, throwable -> {
                }));
    }

    @Override
    public void onRefreshSdPushListView(int postion, @NonNull JSONObject jSONData) {

    }

    @Override
    public void onRefreshSzyPushListView(QuoteItem quoteItem, ArrayList<OrderQuantityItem> offer, ArrayList<OrderQuantityItem> bid) {

    }

    @Override
    public void showOptionalData(OptionalType optionalType, String groupName) {

    }

    @Override
    public void sortShowOptionalData() {

    }

    @Override
    public void startRefresh() {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void changeSortNormal() {
    }

    @Override
    public void setLastClickNormal() {
    }

    @Override
    public OptionalType getOptionalType() {
        return null;
    }

    @Override
    public void showSortCancelButton() {
    }

    @Override
    public void closeSortCancelButton() {
    }

    @Override
    public void showOptionalGroup(List<CustomizeBean> customizeBeen) {
    }

    @Override
    public void refreshOptionalGroup(List<CustomizeBean> customizeBeen) {
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public void setSortOrder(int sortOrder) {
    }

    @Override
    public void setSortBy(int sortBy) {
    }

    @Override
    public int getSortBy() {
        return 0;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showMangerListFragment(int currentSortIndex) {
    }

    @Override
    public void checkOptionSize() {
    }

    @Override
    public void selectCustomize(CustomizeBean customizeBean) {
    }

    @Override
    public void setOnRefreshData(List<OptionalBean> optionalBeen) {
    }

    /**
     * Overrides the presenter's latch hooks so the latch lives in the outer class.
     */
    class MyPresenter extends TkOptionalListFragmentPresenter {

        @Override
        public void onCountDownLatch(int count) {
            // The base behaviour runs first. A latch is then built only when none exists yet, and
            // the calling thread blocks until the latch is counted down to zero through
            // getCountDownLatch.
            super.onCountDownLatch(count);
            // Later calls find the latch already set and return without waiting. An interrupt or
            // any other exception ends the wait silently.
            try {
                if (mCountDownLatch == null) {
                    mCountDownLatch = new CountDownLatch(count);
                    mCountDownLatch.await();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public CountDownLatch getCountDownLatch() {
            return mCountDownLatch;
        }

    }

}
