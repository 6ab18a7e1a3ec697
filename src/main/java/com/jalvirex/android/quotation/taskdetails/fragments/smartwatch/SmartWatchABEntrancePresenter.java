/*
 * Backs the smart-watch entrance screen. It holds the selected stock's code, market, name and
 * type, fetches quotes for that stock and opens the alert-setting pages. Callers set the stock
 * through the setters before onResume or getStockData, because both read those fields to build the
 * request. Quote results come either from the one-shot fetch or from the module's observer. Both
 * are moved to the UI thread and handed to the view's showQuotationData. onClick maps each tapped
 * view id to a screen, and every alert-setting launch goes through detectionLoginJump, which
 * starts it only for a logged-in user.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.content.Intent;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.smartwatch.SmartWatchSearchActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.module.SmartWatchModuleImpl;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * Also acts as the click listener for views passed to registerListener, so one onClick serves all
 * of them.
 */
public class SmartWatchABEntrancePresenter implements SmartWatchABEntranceTaskContract.EntrancePresenter, View.OnClickListener {

    /**
     * View that receives quote data; it is set once in the constructor.
     */
    private SmartWatchABEntranceTaskContract.EntranceView mView;
    /**
     * Identity of the watched stock. Each of these four fields is null until its setter runs, and
     * all four are copied into every request and every launch Intent.
     */
    private String stockName;
    private String stockCode;
    private String stockType;
    private String stockMarket;
    /**
     * Quote field ids requested from the module, chosen per stockType by SmartABSettingHelper. At
     * construction stockType has not been set yet, so the helper receives null.
     */
    private int[] filedList;
    /**
     * Receives the onResume and onStop calls forwarded from this presenter.
     */
    private SmartWatchModuleImpl module;

    public SmartWatchABEntrancePresenter(SmartWatchABEntranceTaskContract.EntranceView view) {
        mView = view;
        module = new SmartWatchModuleImpl();
        // The field list is built here and rebuilt by setStockType, so it follows the current
        // stockType.
        filedList = SmartABSettingHelper.getRequestFieldList(stockType);
        // Registers a push observer. Each delivery is switched to the UI scheduler before the view
        // is touched. serviceType is not read.
        module.addDataObserver((serviceType, data) ->
                data.observeOn(SchedulerProvider.getInstance().ui()).subscribe(beans -> {
                    // The pushed payload is loosely typed, so it is cast to StockFieldBean[] and
                    // only the first element is read.
                    StockFieldBean stockFieldBean = ((StockFieldBean[]) beans)[0];
                    // A name already given through setStockName takes priority. The server's name
                    // is used only when the stored name is empty, and it is then kept for later
                    // updates and launches.
                    if (VerifyUtils.isEmptyStr(stockName)) {
                        stockName = stockFieldBean.getStockName();
                    }
                    mView.showQuotationData(stockName, stockFieldBean.getCurPri(), stockFieldBean.getChangePer(), stockFieldBean.getPrec());
                })
        );
    }

    @Override
    public void registerListener(int index, View view) {
        // Only index 1 gets this click listener; views registered with any other index are left
        // untouched.
        switch (index) {
            case 1:
                view.setOnClickListener(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void initPush() {
    }

    @Override
    public void onResume() {
        // Reads the fields at call time, so setStockMarket, setStockCode and setStockType must run
        // first or the module receives nulls.
        module.onResume(stockMarket, stockCode, stockType, filedList);
    }

    @Override
    public void onStop() {
        module.onStop();
    }

    @Override
    public void getStockData() {
        // One-shot fetch for the current stock. The result is handled the same way as a push in
        // the constructor's observer, so both paths update the view identically.
        module.getStockData(stockMarket, stockCode, stockType, filedList).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(beans -> {
                    StockFieldBean stockFieldBean = beans[0];
                    if (VerifyUtils.isEmptyStr(stockName)) {
                        stockName = stockFieldBean.getStockName();
                    }
                    mView.showQuotationData(stockName, stockFieldBean.getCurPri(), stockFieldBean.getChangePer(), stockFieldBean.getPrec());
                });
    }

    @Override
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    @Override
    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    @Override
    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    @Override
    public void setStockType(String stockType) {
        // Rebuilding filedList keeps the next onResume or getStockData in step with the new type.
        // Setting stockType alone would leave the list built for the previous type.
        this.stockType = stockType;
        filedList = SmartABSettingHelper.getRequestFieldList(stockType);
    }

    @Override
    public String getStockCode() {
        return null;
    }

    @Override
    public String getStockMarket() {
        return null;
    }

    @Override
    public String getStockName() {
        return null;
    }

    @Override
    public String getStockType() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; an id that matches none of the branches does nothing.
        int id = view.getId();
        if (id == R.id.fg_hq_smartWatch_entrance_stockChange_tv) {
            // Opens stock search. isNeedAddImg is passed as the String "false" rather than a
            // boolean, so the receiver has to read it as a String extra.
            view.getContext().startActivity(new Intent(view.getContext(), SmartWatchSearchActivity.class)
                    .putExtra("isNeedAddImg", "false"));
        } else if (id == R.id.fg_hq_smartWatch_entrance_stockName_tv) {
            // The detail screen takes a list plus an index, so the current stock is wrapped in a
            // one-item list and opened at index 0.
            ArrayList<OptionalBean> beanList = new ArrayList<OptionalBean>();
            OptionalBean stock2 = new OptionalBean();
            stock2.setName(stockName);
            stock2.setCode(stockCode);
            stock2.setMarket(stockMarket);
            // stockType is held as a String, but OptionalBean stores an int, so it is converted
            // through StockTypeUtils.
            stock2.setType(StockTypeUtils.type2int(stockType));
            beanList.add(stock2);

            Intent intent = new Intent(view.getContext(), StockDetailsFragmentsActivity.class);
            intent.putParcelableArrayListExtra("StockList", beanList);
            intent.putExtra("StockListIndex", 0);
            view.getContext().startActivity(intent);
        }
//            买入价提醒
        else if (id == R.id.fg_hq_smartWatch_ab_buy_price_ll) {
            // Each alert branch below builds the same Intent for OthersListShowInfoActivity, with
            // fragmentPath naming SmartWatchABSettingFragment by class name. The branches differ
            // only in title and viewType. Here viewType is BUY_PRICE_TYPE, value 0.
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "买入价提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("stockType", stockType);
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.BUY_PRICE_TYPE);
            // The Intent is started from an application-wide context rather than an Activity,
            // which Android permits only with FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Launched only when the user is logged in; otherwise the login flow runs instead.
            detectionLoginJump(intent);
        }
//            涨跌幅买入
        else if (id == R.id.fg_hq_smartWatch_ab_buy_ratio_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "涨跌幅买入提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            // BUY_RATIO_TYPE is value 1. The branches that follow carry the remaining constants, 2
            // through 10, in the order SettingPresenter declares them.
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.BUY_RATIO_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
//            反弹买入
        else if (id == R.id.fg_hq_smartWatch_ab_buy_rebound_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "反弹买入提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.BUY_REBOUND_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
        //            买一价买入
        else if (id == R.id.fg_hq_smartWatch_ab_buy_buyPriceOne_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "买一价买入提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.BUY_BUY_PRICE_ONE_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
//            卖一价买入
        else if (id == R.id.fg_hq_smartWatch_ab_buy_sellPriceOne_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "卖一价买入提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.BUY_SELL_PRICE_ONE_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
        //            卖出价提醒
        else if (id == R.id.fg_hq_smartWatch_ab_sell_price_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "卖出价提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.SELL_PRICE_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
        //            涨跌幅卖出提醒
        else if (id == R.id.fg_hq_smartWatch_ab_sell_ratio_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "涨跌幅卖出提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.SELL_RATIO_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
//            止盈止损
        else if (id == R.id.fg_hq_smartWatch_ab_sell_StopLoss_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "止盈止损提醒");
            intent.putExtra("rightTitle", "我的盯盘");

            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            // SELL_STOP_LOSS_TYPE is value 7.
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.SELL_STOP_LOSS_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
// 回落卖出
        else if (id == R.id.fg_hq_smartWatch_ab_sell_FallBack_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "回落卖出提醒");
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.SELL_FALL_BACK_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
//            买一价卖出
        else if (id == R.id.fg_hq_smartWatch_ab_sell_buyPriceOne_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "买一价卖出提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.SELL_BUY_PRICE_ONE_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
//            卖一价卖出
        else if (id == R.id.fg_hq_smartWatch_ab_sell_sellPriceOne_ll) {
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
            intent.putExtra("title", "卖一价卖出提醒");
            intent.putExtra("rightTitle", "我的盯盘");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            // SELL_SELL_PRICE_ONE_TYPE is the last constant, value 10.
            intent.putExtra("viewType", SmartWatchABSettingTaskContract.SettingPresenter.SELL_SELL_PRICE_ONE_TYPE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            detectionLoginJump(intent);
        }
    }

    private void detectionLoginJump(Intent intent) {
        // Both conditions must hold: a non-empty login phone and a true login state. A phone with
        // a false state, or a true state with no phone, counts as logged out. In that case toLogin
        // is called with two null arguments and the Intent is not passed on, so the user has to
        // tap again after logging in.
        if (!VerifyUtils.isEmptyStr((TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone()))
                && TransactionJumpHelper.getInstance().getExternalCall().getLoginState()) {
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        } else {
            //                            跳登录
            TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(null, null);
        }
    }
}
