/*
 * Presenter for the short constituent-stock list: init picks a plate index module by the view's
 * mapped stock type, registers the view's show type on it and adds an observer that sends each
 * pushed flowable's items to the view on the UI scheduler. getIndexData fills one reused parameter
 * object by show type and asks the module for page 1. The lifecycle methods pass through to the
 * module, and release drops the module, the parameter and every subscription. init must run first,
 * because getIndexData returns early while the module is null.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.annotation.SuppressLint;

import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.BasePlantIndexModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.PlateIndexModule;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

/**
 * 说明：行情数据详情精简版 成份股列表
 */
public class LimitedConstituentStocksListPresenter
        extends TkMvpPresenter<LimitedConstituentStocksListContract.LimitedConstituentStocksListView>
        implements LimitedConstituentStocksListContract.LimitedConstituentStocksListAction {

    /**
     * Null until init runs with a view attached, and set back to null by release.
     */
    private PlateIndexModule plateIndexModule;

    /**
     * Holds every subscription from both the observer and getIndexData; release replaces it with a
     * new one, so a later init starts with a fresh container.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();

    /**
     * Reused across requests; each getIndexData call overwrites every field it sets.
     */
    private BasePlantIndexModuleImpl.PlantIndexParameter mIndexListInfoParam;

    /**
     * Last mapped type seen by init; it starts at 5, so a view whose type maps to anything else
     * makes the first init build a module.
     */
    private int stockType = 5;

    /**
     * Does nothing when no view is subscribed; every call registers the show type and another
     * observer on whatever module it ends up holding.
     */
    @Override public void init() {
        if (!hasViewSubscribers()) {
            return;
        }
        //获取行情类型
        int stockTypeTemp = StockTypeUtils.getStockInfoType(getView().getStockType());
        // A changed mapped type always gets a new module for the view's raw stock type; an
        // unchanged one gets a module only if none exists yet.
        if (stockTypeTemp != stockType) {
            stockType = stockTypeTemp;
            plateIndexModule = ServicesModuleFactory.getInstance()
                    .createPlateIndexModule(getView().getStockType());
        } else {
            if (plateIndexModule == null) {
                plateIndexModule = ServicesModuleFactory.getInstance()
                        .createPlateIndexModule(getView().getStockType());
            }
        }
        ((BasePlantIndexModuleImpl) plateIndexModule).addServiceType(getView().getShowType());
        ((BasePlantIndexModuleImpl) plateIndexModule).addDataObserver((serviceType,flowable) -> {
            // Checked when the module pushes data, since the view may have detached after init.
            if (getView() != null) {
                disposable.add(flowable.observeOn(SchedulerProvider.getInstance()
                        .ui())
                        .subscribe((Object o) -> {
                            // Checked again on the UI thread, because the view can detach between
                            // emission and delivery.
                            if (hasViewSubscribers()) {
                                getView().showIndexData(o,getView().getShowType());
                            }
                        },throwable -> {

                        }));
            }
        });
        // Created here so getIndexData usually finds it; getIndexData also recreates it after
        // release has cleared it.
        if (mIndexListInfoParam == null) {
            mIndexListInfoParam = new BasePlantIndexModuleImpl.PlantIndexParameter();
        }
    }

    @SuppressLint("CheckResult")
    @Override public void getIndexData() {
        // The module is null before init and after release, and the steps below call the view, so
        // both guards are needed.
        if (plateIndexModule == null) {
            return;
        }
        if (!hasViewSubscribers()) {
            return;
        }
        if (mIndexListInfoParam == null) {
            mIndexListInfoParam = new BasePlantIndexModuleImpl.PlantIndexParameter();
        }
        mIndexListInfoParam.setStockCode(getView().getStockCode());
        mIndexListInfoParam.setStockMarket(getView().getStockMarket());
        // Every branch asks for page 1 with 20 rows and differs only in order and sort; for
        // example, type 2 gives order "1" and sort "1", and any unlisted type gets the same values
        // as type 1.
        switch (getView().getShowType()) {
            case 1:
                mIndexListInfoParam.setCurPage("1");
                mIndexListInfoParam.setOrder("0");
                mIndexListInfoParam.setRowOfPage("20");
                mIndexListInfoParam.setSort("1");
                break;
            case 2:
                mIndexListInfoParam.setCurPage("1");
                mIndexListInfoParam.setOrder("1");
                mIndexListInfoParam.setRowOfPage("20");
                mIndexListInfoParam.setSort("1");
                break;
            case 3:
                mIndexListInfoParam.setCurPage("1");
                mIndexListInfoParam.setOrder("0");
                mIndexListInfoParam.setRowOfPage("20");
                mIndexListInfoParam.setSort("8");
                break;
            case 4:
                mIndexListInfoParam.setCurPage("1");
                mIndexListInfoParam.setOrder("0");
                mIndexListInfoParam.setRowOfPage("20");
                mIndexListInfoParam.setSort("14");
                break;
            default:
                mIndexListInfoParam.setCurPage("1");
                mIndexListInfoParam.setOrder("0");
                mIndexListInfoParam.setRowOfPage("20");
                mIndexListInfoParam.setSort("1");
                break;
        }
        // Fetches on the io scheduler and delivers on the UI scheduler, passing the view's current
        // show type with the result; any error switches the view to its loading-error state.
        disposable.add(plateIndexModule.getDataList(getView().getShowType(),
                mIndexListInfoParam)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> getView().showIndexData(o,getView().getShowType()),(throwable) -> {
                    getView().showListIndexLoadingError();
                }));
    }

    /**
     * The module is cast to BaseModuleImpl here and in the next two methods, so the factory's
     * module has to extend that class.
     */
    @Override public void onResume() {
        if (plateIndexModule != null) {
            ((BaseModuleImpl) plateIndexModule).onResume();
        }
    }

    @Override public void onRefresh() {
        if (plateIndexModule != null) {
            ((BaseModuleImpl) plateIndexModule).onRefresh();
        }
    }

    @Override public void onStop() {
        if (plateIndexModule != null) {
            ((BaseModuleImpl) plateIndexModule).onStop();
        }
    }

    /**
     * Releases and clears the module, so getIndexData returns early until init runs again.
     */
    @Override public void release() {
        if (plateIndexModule != null) {
            ((BaseModuleImpl) plateIndexModule).onRelease();
            plateIndexModule = null;
        }
        mIndexListInfoParam = null;
        disposable.dispose();
        disposable = new LimitCompositeDisposable();
    }
}
