/*
 * Shows a vertical column of modules built from a parsed XML resource named "quotation_others",
 * one module per map entry. Each resume calls loadLayout, which parses on a new thread, creates
 * and registers one module per entry and stores it in mModulesMap by key. On the UI thread it then
 * rebuilds the scroll content from those modules and sets their data. Pausing clears the pending
 * subscription, and getPresenter returns null.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.QuotationListOthersBean;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.xml.OtherXmlResourceParser;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.controller.OthersListFragmentController;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.jalvirex.android.quotation.utils.modules.ModuleFactory;
import com.jalvirex.android.quotation.utils.modules.adapter.GridList3Adapter;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 其他版块
 */
public class OthersQuoteListFragment extends BaseQuoteListFragment {

    /**
     * Created in initObject; loadLayout registers each module with it only when it is non-null.
     */
    private OthersListFragmentController mController = null;
    private ScrollView mScrollView = null;
    private LinearLayout mScrollRoot = null;
    /**
     * 模块集合  key --> value
     * 模块名称 --> 模块对象
     */
    private Map<String, IModule> mModulesMap = new HashMap<>();

    /**
     * Cleared in fragmentOnPause, which disposes a load still in progress.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_others_list_layout;
    }

    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        return null;
    }

    @Override
    public void initObject() {
        if (mController == null) {
            mController = new OthersListFragmentController();
        }
    }

    @Override
    public void findViews() {
        mScrollView = (ScrollView) findViewById(R.id.fragment_others_list_layout_scrollview);
    }

    @Override
    protected void initViews() {
        // loadLayout does nothing while mScrollRoot is null, so initViews must run before any
        // load; the ScrollView gets this one vertical container as its child.
        mScrollRoot = new LinearLayout(getContext());
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mScrollRoot.setLayoutParams(param);
        mScrollRoot.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mScrollRoot);
    }

    private void initLeaderUpPlateModule(String titleName, ArrayList<QuotationListOthersBean> datelist) {
        // The factory's adapter is cast to GridList3Adapter, so a module of another adapter type
        // would throw ClassCastException here.
        IModule iModule = ModuleFactory.createModule(getContext(), 1004, true);
        GridList3Adapter adapter = (GridList3Adapter) iModule.getModuleAdapter();
        adapter.setOnGetViewListener((item, position, holder) -> {
            QuotationListOthersBean bean = (QuotationListOthersBean) item;
            if (TextUtils.isEmpty(bean.getDescription())) {
                // INVISIBLE keeps the column's space when the description is empty.
                holder.col1.setVisibility(View.INVISIBLE);
            } else {
                holder.col1.setVisibility(View.VISIBLE);
                holder.col1.setText(bean.getDescription());
            }
            // col2 is shown only when isCanCloseIcon returns false.
            if (isCanCloseIcon(bean)) {
                holder.col2.setVisibility(View.GONE);
            } else {
                holder.col2.setVisibility(View.VISIBLE);
            }
        });
        iModule.setModuleName(titleName);
        iModule.setMoreViewShow(false);
        iModule.setModuleTitleShow(true);
        // A module built on a later load replaces the earlier one under the same key.
        mModulesMap.put(titleName, iModule);
        if (mController != null) {
            mController.register(1001, iModule);
        }
    }

    /**
     * Returns false, meaning keep the icon, only when the mark is "1" and the stored click time is
     * absent (0) or under five days old. For example, a click stored three days ago gives
     * 259,200,000 ms, below 432,000,000, so the icon stays.
     */
    private boolean isCanCloseIcon(QuotationListOthersBean bean) {
        boolean isCloseIcon = true;
        if ("1".equals(bean.getMarkNewDisPlay())) {
            long oldTime = PreferencesUtil.getLong(getContext(), "TK_HQ_LIST_YD_ICON_CLICK_TIME", 0L);
            long nowTime = System.currentTimeMillis();
            // keep the icon for five days after the first click
            if (oldTime <= 0 || nowTime - oldTime < 5 * 24 * 60 * 60 * 1000L) {
                isCloseIcon = false;
            }
        }
        return isCloseIcon;
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected synchronized void initData() {
        loadLayout();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Reloads on every resume; loadLayout's guard skips the rebuild when the views already
        // match the modules.
        initData();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        // Disposes a pending load so it does not finish after the fragment is paused.
        disposable.clear();
    }

    private void loadLayout() {
        // With three modules and three child views nothing is loaded, while an empty mModulesMap
        // always triggers a load.
        if (mScrollRoot != null && (mScrollRoot.getChildCount() != mModulesMap.size() || mModulesMap.size() <= 0)) {

            OtherXmlResourceParser xmlResourceParser = OtherXmlResourceParser.getInstance();
            // The parse and module creation run on a new thread, and only the view step returns to
            // the UI thread.
            disposable.add(Observable.just(xmlResourceParser)
                    .observeOn(SchedulerProvider.getInstance().newThread())
                    .flatMap(xmlResourceParser1 -> Observable.just(xmlResourceParser1.getCatchMapByName(getContext(), "quotation_others")))
                    .flatMap(map -> {
                        for (Map.Entry<String, ArrayList<QuotationListOthersBean>> set : map.entrySet()) {
                            initLeaderUpPlateModule(set.getKey(), set.getValue());
                        }
                        return Observable.just(map);
                    })
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(map -> {
                        if (map != null) {
                            // All children are removed, then each module's view is added in map
                            // order, and entries without a module are skipped.
                            mScrollRoot.removeAllViews();
                            for (Map.Entry<String, ArrayList<QuotationListOthersBean>> set : map.entrySet()) {
                                IModule iModule = mModulesMap.get(set.getKey());
                                if (iModule != null) {
                                    mScrollRoot.addView(iModule.getModuleView());
                                    iModule.setModuleDataList(set.getValue());
                                }
                            }
                        }
                    }, throwable -> {

                    }));
        }
    }


}
