/*
 * Tracks which watchlist stocks a user has ticked for deletion and runs deletes and sort updates
 * through the shared OptionalModuleImpl. getOptionalList records the type and group last queried,
 * and deleteSelected and the no-argument updateSortValue reuse them. So it must run first for
 * those calls to target anything other than the defaults. Ticking and unticking update the
 * selection and notify an EditOptionalAddAll listener when the selection matches or stops matching
 * the row count.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import android.annotation.SuppressLint;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditOptionalModuleImpl {

    /**
     * Stocks ticked for deletion, compared by market plus code. release sets this to null, after
     * which the add and remove methods return at once.
     */
    private ArrayList<OptionalBean> mSelectedDeleteList;
    private TKFragmentActivity mTKFragmentActivity;
    private OptionalModule<OptionalBean> module;

    /**
     * Defaults used by deleteSelected and updateSortValue until getOptionalList records other
     * values.
     */
    private OptionalType optionalType = OptionalType.ALL;
    private String customizeName = "我的自选";
    private EditOptionalAddAll editOptionalAddAll;

    public EditOptionalModuleImpl() {
        initObject();
    }

    // 释放资源
    public void release() {
        mTKFragmentActivity = null;
        mSelectedDeleteList = null;
        editOptionalAddAll = null;
    }

    private void initObject() {
        mSelectedDeleteList = new ArrayList<>();
        module = OptionalModuleImpl.getInstance();
    }


    /**
     * 获取自选股列表数据
     */
    public final Flowable<List<OptionalBean>> getOptionalList(OptionalType optionalType, String customizeName) {
        // Stores both arguments, so later deletes and sort updates act on this type and group.
        this.optionalType = optionalType;
        this.customizeName = customizeName;
        return module.optionalDbQuery(optionalType, customizeName);
    }

    /**
     * 删除选中的股票
     */
    public final void deleteSelected() {
        // The selection is cleared as soon as this call returns; the call's return value is not
        // used.
        module.optionalDbDelete(optionalType, mSelectedDeleteList);
        mSelectedDeleteList.clear();
    }

    /**
     * 更新排序值
     */
    @SuppressLint("CheckResult")
    public final void updateSortValue() {
        // Re-reads the current list and writes the first snapshot back through optionalDbUpdate,
        // then disposes so later emissions are ignored.
        getOptionalList(optionalType, customizeName)
                .observeOn(SchedulerProvider.getInstance().io())
                .subscribe(new DisposableSubscriber<List<OptionalBean>>() {
                    @Override
                    public void onNext(List<OptionalBean> optionalBeans) {
                        module.optionalDbUpdate(optionalType, optionalBeans);
                        DisposableUtils.disposableClear(this);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        DisposableUtils.disposableClear(this);
                    }
                });
    }

    /**
     * 更新排序值
     */
    @SuppressLint("CheckResult")
    public final void updateSortValue(OptionalType optionalType) {
        // The parameter goes through getOptionalList, which also overwrites the stored
        // optionalType. This overload writes via optionalDbUpdateSort.
        getOptionalList(optionalType, customizeName)
                .observeOn(SchedulerProvider.getInstance().io())
                .subscribe(new DisposableSubscriber<List<OptionalBean>>() {
                    @Override
                    public void onNext(List<OptionalBean> optionalBeans) {
                        module.optionalDbUpdateSort(optionalType, optionalBeans);
                        DisposableUtils.disposableClear(this);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        DisposableUtils.disposableClear(this);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final Flowable<Boolean> updateSortValue(List<OptionalBean> optionalBeans, OptionalType optionalType) {
        // Returns the sort write for the caller to subscribe, while the other two overloads
        // subscribe themselves.
        return module.optionalDbUpdateSort(optionalType, optionalBeans);
    }

    public final ArrayList<OptionalBean> getSelectedDeleteList() {
        // Returns the live list, not a copy, so changes made by the caller change the selection.
        return mSelectedDeleteList;
    }

    /**
     * Both helpers are synchronized on this, so a check and a removal never walk the list at once.
     * Identity is market followed by code: "SH" and "600000" compare as "SH600000".
     */
    private synchronized boolean checkHasOption(OptionalBean optionalBean) {
        String marketCode;
        String listMarketCode;
        boolean ishas = false;
        for (OptionalBean bean : mSelectedDeleteList) {
            listMarketCode = bean.getMarket() + bean.getCode();
            marketCode = optionalBean.getMarket() + optionalBean.getCode();
            if (listMarketCode.equals(marketCode)) {
                ishas = true;
                break;
            }
        }
        return ishas;
    }

    private synchronized void removeOption(OptionalBean optionalBean) {
        String marketCode;
        String listMarketCode;
        // Removes every matching entry, not just the first.
        Iterator<OptionalBean> iterator = mSelectedDeleteList.iterator();
        while (iterator.hasNext()) {
            OptionalBean bean = iterator.next();
            listMarketCode = bean.getMarket() + bean.getCode();
            marketCode = optionalBean.getMarket() + optionalBean.getCode();
            if (listMarketCode.equals(marketCode)) {
                iterator.remove();
            }
        }
    }

    /**
     * 添加被勾选删除股票
     */
    @SuppressLint("CheckResult")
    public final void addSelectedDeleteList(List<OptionalBean> beans, OptionalBean optionalBean) {
        if (mSelectedDeleteList == null) {
            return;
        }
        // Duplicates are skipped, so the size comparison below counts each stock once.
        if (!checkHasOption(optionalBean)) {
            mSelectedDeleteList.add(optionalBean);
        }
        // 判断是否可以全选
        if (beans != null && beans.size() == mSelectedDeleteList.size() && editOptionalAddAll != null) {
            editOptionalAddAll.haveCheckAll();
        }
    }

    /**
     * 移除未被勾选删除的股票
     */
    @SuppressLint("CheckResult")
    public final void reMoveSelectedDeleteList(List<OptionalBean> beans, OptionalBean optionalBean) {
        if (mSelectedDeleteList == null) {
            return;
        }

        removeOption(optionalBean);
        // 判断是否可以全选
        if (beans != null && beans.size() != mSelectedDeleteList.size() && editOptionalAddAll != null) {
            editOptionalAddAll.noChecked();
        }
    }

    /**
     * Set through setEditOptionalAddAll; release clears it, and the add and remove methods skip
     * the callback while it is null.
     */
    public interface EditOptionalAddAll {
        void haveCheckAll();

        void noChecked();
    }

    public EditOptionalAddAll getEditOptionalAddAll() {
        return editOptionalAddAll;
    }

    public void setEditOptionalAddAll(EditOptionalAddAll editOptionalAddAll) {
        this.editOptionalAddAll = editOptionalAddAll;
    }


}
