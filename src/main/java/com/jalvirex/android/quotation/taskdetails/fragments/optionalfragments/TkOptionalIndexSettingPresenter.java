/*
 * Presents a fixed list of sixteen market indices to a settings view and keeps their quote data
 * current. The constructor builds the default list and a refresh timer. loadData shows that list
 * at once and then requests fresh data. The request goes through one of two index modules, chosen
 * by the data source type. Each result, whether from loadData or the timer's auto-refresh, goes
 * through updateOptionalData, which swaps matching entries in place and redraws. The view's
 * lifecycle drives the timer through onResume, onStop and release.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.view.View;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalSdIndexModule;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalSzyIndexModule;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TkOptionalIndexSettingPresenter implements ITKOptionalIndexSettingContract.ITKOptionalIndexSettingPresenter {

    /**
     * Collects every quote subscription so release can drop them together.
     */
    private LimitCompositeDisposable disposables;
    private TimerRefreshTask mTimerRefreshTask;
    private ITKOptionalIndexSettingContract.ITKOptionalIndexSettingView indexSettingView;

    /**
     * Holds the displayed list in a fixed order; updates replace entries at their positions and
     * never add or remove any.
     */
    private ArrayList<OptionalBean> optionalBeans = new ArrayList<>();

    /**
     * Registers itself with the view before init runs, so the view has its presenter by the time
     * any data is produced.
     */
    TkOptionalIndexSettingPresenter(ITKOptionalIndexSettingContract.ITKOptionalIndexSettingView fragment){
        disposables = new LimitCompositeDisposable();
        indexSettingView = fragment;
        indexSettingView.setPresenter(this);
        init();
    }

    private void init() {
        mTimerRefreshTask = new TimerRefreshTask();
        // Auto-refresh is never intercepted or forced; whether a tick refreshes depends only on
        // DateUtils.isRefreshTime for the tick count.
        mTimerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
            @Override
            public boolean onInterceptAutoRefresh(long handerCount) {
                return false;
            }

            @Override
            public boolean isForceRefresh() {
                return false;
            }

            @Override
            public boolean isAutoRefresh(long handerCount) {
                return DateUtils.isRefreshTime(handerCount,"HK");
            }

            // Runs the same request as loadData and delivers results on the UI scheduler; errors
            // are dropped, so the list keeps its last values.
            @Override
            public void onAutoRefresh(long handerCount) {
                //获取自动刷新的数据
                disposables.add(getIndexListData(getCodeMarkets())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(new Consumer<List<OptionalBean>>() {
                            @Override
                            public void accept(List<OptionalBean> optionalBeans) throws Exception {
                                updateOptionalData(0, optionalBeans);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));
            }
        });

        // The order of these entries is the display order, and getIndexStr turns them into request
        // codes in this same order.
        optionalBeans.add(new OptionalBean("上证指数", "SH", "000001",15));
        optionalBeans.add(new OptionalBean("深证成指", "SZ", "399001",7));
        optionalBeans.add(new OptionalBean("创业板指", "SZ", "399006",7));
        optionalBeans.add(new OptionalBean("中小100", "SZ", "399005",7));
        optionalBeans.add(new OptionalBean("沪深300","SH","000300",15));
        optionalBeans.add(new OptionalBean("上证50","SH","000016",15));
        optionalBeans.add(new OptionalBean("上证180","SH","000010",15));
        optionalBeans.add(new OptionalBean("上证380","SH","000009",15));
        optionalBeans.add(new OptionalBean("深证300","SZ","399007",7));
        optionalBeans.add(new OptionalBean("深证100R","SZ","399004",7));
        optionalBeans.add(new OptionalBean("中证500","SH","000905",15));
        optionalBeans.add(new OptionalBean("中证100","SH","000903",15));
        optionalBeans.add(new OptionalBean("中证800","SH","000906",15));
        optionalBeans.add(new OptionalBean("中小300","SZ","399008",7));
        optionalBeans.add(new OptionalBean("三板成指","SZ","899001",42));
        optionalBeans.add(new OptionalBean("三板做市","SZ","899002",42));

    }

    @Override
    public void loadData() {
        if(indexSettingView!=null){
            indexSettingView.showOptionalData(optionalBeans);
        }
            // The request is made even when the view is null; only the redraw inside
            // updateOptionalData checks for the view.
            disposables.add(getIndexListData(getCodeMarkets())
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new Consumer<List<OptionalBean>>() {
                        @Override
                        public void accept(List<OptionalBean> optionalBeans) throws Exception {
                            updateOptionalData(0, optionalBeans);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }));
    }

    /**
     * 获取数据
     */
    private Flowable<List<OptionalBean>> getIndexListData(String[] codeMarkets) {
        // An empty code array yields an empty Flowable, so subscribers complete without any
        // update.
        Flowable<List<OptionalBean>> flowable;
        if (ObjectUtil.isEmpty(codeMarkets)) {
            flowable = Flowable.empty();
        } else {
            int sourceType = DataSource.getInstance().getSourceType();
            // Type 2 uses the Szy module and type 1 the Sd module; any other type also falls back
            // to the Sd module.
            if (sourceType == 2) {
                flowable = OptionalSzyIndexModule.getInstance().getIndexListData(codeMarkets);
            } else if (sourceType == 1) {
                flowable = OptionalSdIndexModule.getInstance().getIndexListData(codeMarkets);
            } else {
                flowable = OptionalSdIndexModule.getInstance().getIndexListData(codeMarkets);
            }
        }

        return flowable;
    }

    /**
     * 获取请求参数
     */
    private String[] getCodeMarkets() {

        // Stays null for any source type other than 1 or 2.
        String[] codeMarkets = null;

        int sourceType = DataSource.getInstance().getSourceType();

        if (sourceType == 2) {
            codeMarkets = getIndexStr();
        } else if (sourceType == 1) {
            // For type 1 the request is a single pipe-joined "MARKET:CODE" string followed by an
            // empty second element, listing the same indices in the same order as the default
            // list.
            codeMarkets = new String[]{"SH:000001|SZ:399001|SZ:399006|SZ:399005|SH:000300|SH:000016|SH:000010|SH:000009|SZ:399007|SZ:399004|SH:000905|SH:000903|SH:000906|SZ:399008|SZ:899001|SZ:899002", ""};
        }
        return codeMarkets;
    }

    @Override
    public <T> void updateOptionalData(int httpType, T data) {
        // The data must be an ArrayList of OptionalBean, or this cast throws ClassCastException.
        ArrayList<OptionalBean> optionalBeans = (ArrayList<OptionalBean>) data;
        int count = 0;
        for (int i = 0; i < this.optionalBeans.size(); i++) {
            // Stops scanning once as many replacements have been made as there are incoming beans.
            // For example, with two results matching positions 0 and 3, the loop breaks at i = 4.
            // An empty result breaks at once, and the list is still redrawn.
            if(count == optionalBeans.size()){
                break;
            }
            // Entries are matched on market followed by code, so "SH" + "000001" gives "SH000001".
            String current = this.optionalBeans.get(i).getMarket() + this.optionalBeans.get(i).getCode();
            for (OptionalBean optionalBeanTemp : optionalBeans) {
                String temp = optionalBeanTemp.getMarket() + optionalBeanTemp.getCode();
                if (current.equals(temp)) {
                    // Remove followed by add at the same index keeps the position. An incoming
                    // duplicate also increments count, which can end the scan early.
                    this.optionalBeans.remove(i);
                    this.optionalBeans.add(i, optionalBeanTemp);
                    count++;
                }
            }
        }
        if(indexSettingView!= null){
            indexSettingView.showOptionalData(this.optionalBeans);
        }
    }
    @Override
    public void onResume() {
        mTimerRefreshTask.start();
    }

    @Override
    public void onStop() {
        mTimerRefreshTask.pause();
    }

    /**
     * Nulls the timer, so onResume and onStop must not be called after release.
     */
    @Override
    public void release() {
        mTimerRefreshTask.destroy();
        mTimerRefreshTask = null;

        disposables.clear();
    }

    /**
     * 转换成请求的格式
     */
    private String[] getIndexStr() {
        // Builds one "code.suffix" string per entry in list order. Hong Kong types get ".hk",
        // third-board types get ".bj", and all others get the lower-cased market, so "000001" in
        // "SH" becomes "000001.sh".
        String[] results = new String[optionalBeans.size()];
        for (int i = 0; i < optionalBeans.size(); i++) {
            OptionalBean bean = optionalBeans.get(i);
            if (StockTypeUtils.isHK(bean.getType())) {
                results[i] = bean.getCode() + ".hk";
            } else if (StockTypeUtils.isThird(bean.getType())) {
                results[i] = bean.getCode() + ".bj";
            } else {
                results[i] = bean.getCode() + "." + bean.getMarket().toLowerCase();
            }

        }
        return results;
    }

    /**
     * Has no effect; no listener is kept.
     */
    @Override
    public void registerListener(int type, View listener) {
    }
}
