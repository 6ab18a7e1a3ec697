/*
 * Shared base for the stock chart fragments that loads the extra indicator overlays for A-share
 * stocks and draws them on the chart. getBSIndexData runs in one of two modes: automatic refresh,
 * driven by BSPermissionsHelper's last click type and saved check states, or a button press for a
 * given indicator type. Either mode asks BSPermissionsHelper for a permission state, then opens
 * the mall, unchecks the indicator, starts the landscape screen, or requests the data. Button
 * highlights on the parent StockChartFragment are changed through runnables posted to the
 * framework handler. Parsed responses are drawn on mSimpleChartView on the UI scheduler. Nothing
 * is drawn unless both the chart view and the StockChartFragment reference are set.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ProgressBar;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.aqf.bean.bs.BSSnktYdqkBean;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.utils.bangsun.BSChartRequestHelper;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseStockChartFragment extends BaseTkDetailFragment implements BSAutoRefreshCallBack {

    protected ListenerControllerAdapter mController = null;
    protected SimpleChartView mSimpleChartView = null;
    protected boolean isShowLoading = true;
    protected boolean isShowLoadFinished = false;
    /**
     * When true, a remembered indicator of type 1 or 2 is cleared instead of refreshed, and type 3
     * responses are read as a flat list of triggers.
     */
    protected boolean isRequestRealTime = true;
    /**
     * Passed to setBSYDQK when the type 3 triggers are drawn.
     */
    protected String dbQuotationTime;
    protected ProgressBar mLoadingBar;


    @Override
    public void initObject() {
        initBundle();
    }

    public SimpleChartView getSimpleChartView() {
        return mSimpleChartView;
    }

    public void hideCrossLine() {
    }

    public void setDbQuotationTime(String dbQuotationTime) {
        this.dbQuotationTime = dbQuotationTime;
    }

    public StockChartFragment getStockChartFragment() {
        return mStockChartFragment;
    }

    public void setStockChartFragment(StockChartFragment mStockChartFragment) {
        this.mStockChartFragment = mStockChartFragment;
    }

    /**
     * Set from outside through setStockChartFragment; while it is null, no button change or
     * overlay drawing happens.
     */
    private StockChartFragment mStockChartFragment;

    @Override
    public void bsRefreshing() throws Exception {

    }

    @SuppressLint("CheckResult")
    public void autoGetBsIndexData() {
        // The -1 is never used for a request, because the automatic path replaces it with the type
        // found in the saved check states.
        getBSIndexData(-1, false);
    }


    @SuppressLint("CheckResult")
    public void manualGetBsIndexData(int bsType) {
        // bsType follows the mapping in getBSIndexData: 1, 2, 3 or 4, as clicked.
        getBSIndexData(bsType, true);
    }

    /**
     * Saves the check state first, then updates the parent's buttons on the handler's thread
     * whatever thread calls this. The null checks run again inside the runnable because the view
     * or fragment may be gone by the time it runs.
     */
    private void changeFunButtonUIAndCacheState(int bsType, boolean isSelected) {
        BSPermissionsHelper.changeIndexCheckState(bsType, isSelected);
        if (mSimpleChartView != null && getStockChartFragment() != null) {
            StockChartFragment fragment = getStockChartFragment();
            (JalvirexInitializer.getInstance().getHandler())
                .post(() -> {
                    if (fragment != null && mSimpleChartView != null) {
                        // Indicator types map to parent buttons as 1→2, 2→3 and 3→1. Unchecking
                        // type 1 clears the pressure line, and unchecking 2 or 3 clears the other
                        // overlay.
                        switch (bsType) {
                            case 1://压力位
                                fragment.changeFunButtonUI(2, isSelected);
                                if (!isSelected) {
                                    mSimpleChartView.cleanPressureLine();
                                }
                                break;
                            case 2:
                                fragment.changeFunButtonUI(3, isSelected);
                                if (!isSelected) {
                                    mSimpleChartView.cleanBSSnktYdqk();
                                }
                                break;
                            case 3://支撑压力
                                fragment.changeFunButtonUI(1, isSelected);
                                if (!isSelected) {
                                    mSimpleChartView.cleanBSSnktYdqk();
                                }
                                break;
                            case 4://强者恒强
                                // Selecting type 4 unchecks all three other buttons and clears
                                // both overlays; deselecting it changes nothing here.
                                if (isSelected) {
                                    fragment.changeFunButtonUI(1, false);
                                    fragment.changeFunButtonUI(2, false);
                                    fragment.changeFunButtonUI(3, false);
                                    mSimpleChartView.cleanBSSnktYdqk();
                                    mSimpleChartView.cleanPressureLine();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        }

    }

    /**
     * Makes the same button and overlay changes as changeFunButtonUIAndCacheState but leaves the
     * saved check state as it is.
     */
    private void changeFunButtonUI(int bsType, boolean isSelected) {
        if (mSimpleChartView != null && getStockChartFragment() != null) {
            StockChartFragment fragment = getStockChartFragment();
            (JalvirexInitializer.getInstance().getHandler())
                .post(() -> {
                    if (fragment != null && mSimpleChartView != null) {
                        switch (bsType) {
                            case 1://压力位
                                fragment.changeFunButtonUI(2, isSelected);
                                if (!isSelected) {
                                    mSimpleChartView.cleanPressureLine();
                                }
                                break;
                            case 2:
                                fragment.changeFunButtonUI(3, isSelected);
                                if (!isSelected) {
                                    mSimpleChartView.cleanBSSnktYdqk();
                                }
                                break;
                            case 3://支撑压力
                                fragment.changeFunButtonUI(1, isSelected);
                                if (!isSelected) {
                                    mSimpleChartView.cleanBSSnktYdqk();
                                }
                                break;
                            case 4://强者恒强
                                if (isSelected) {
                                    fragment.changeFunButtonUI(1, false);
                                    fragment.changeFunButtonUI(2, false);
                                    fragment.changeFunButtonUI(3, false);
                                    mSimpleChartView.cleanBSSnktYdqk();
                                    mSimpleChartView.cleanPressureLine();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        }
    }

    /**
     * Runs only for A-share stocks (StockTypeUtils.isA). isFirstOrRestart false is the automatic
     * refresh, and true is a button press.
     */
    @SuppressLint("CheckResult")
    void getBSIndexData(int bsType, boolean isFirstOrRestart) {
        //bsType：-1自动拉取，点击旧指标时2，点击压力位时1，点击支撑压力时3，点击强者恒强4
        if (StockTypeUtils.isA(mType)) {
            int oldType = BSPermissionsHelper.lastClickType;
            Flowable<BSPermissionsHelper.State> flowable;
            if (!isFirstOrRestart) {
                // In real-time mode a last click of 1 or 2 is not refreshed: the overlay is
                // cleared and the button un-highlighted, but the saved state is kept.
                if (isRequestRealTime && (oldType == 2 || oldType == 1)) {
                    if (mSimpleChartView != null) {
                        mSimpleChartView.cleanBSSnktYdqk();
                    }
                    changeFunButtonUI(oldType, false);
                    return;
                }
                // The saved check states decide which indicator the automatic refresh reloads.
                int tempBsType = BSPermissionsHelper.recursiveBSIndexCheckState();
                if (isRequestRealTime && (tempBsType == 2 || tempBsType == 1)) {
                    //走到这说明oldType != 2 && oldType != 1
                    return;
                }
                // -1 means no indicator is saved as checked, so the last clicked one, if any, is
                // unchecked and its state saved.
                if (tempBsType == -1) {
                    if (oldType != -1) {
                        changeFunButtonUIAndCacheState(oldType, false);
                    }
                    return;
                }
                bsType = tempBsType;
                // The false flag separates this automatic permission check from the one a button
                // press starts.
                flowable = BSPermissionsHelper.getPermissionsState(false, tempBsType);
            } else {
                if (bsType == 4) {//4是强者恒强
                    //如果是登录主动唤起登录界面
                    if (!BSPermissionsHelper.isLogin(true)) {
                        return;
                    }
                } else {
                    //走到这说明是点击了按钮
                    boolean needClose = true;
                    // In real-time mode, after a last click of 1 or 2, the next press re-opens the
                    // indicator instead of closing it.
                    if (isRequestRealTime && (oldType == 2 || oldType == 1)) {
                        needClose = false;
                    }
                    // Pressing an indicator that is already open turns it off and stops there.
                    if (BSPermissionsHelper.isOpenedBSIndex(bsType) && needClose) {
                        changeFunButtonUIAndCacheState(bsType, false);
                        return;
                    }
                    StockChartFragment fragment = (StockChartFragment) getParentFragment();
                    // Types 1 and 2 pressed outside the day-K fragment switch the parent to
                    // fragment 2 with refresh turned off and the radio button set to the "分钟"
                    // label.
                    if (fragment != null && (bsType == 1 || bsType == 2) && !(this instanceof DayKChartFragment)) {
                        fragment.setIsNeedRefresh(false);
                        fragment.showFragment(2);
                        fragment.changRadioButtonLive(false, "分钟");
                    }
                }
                flowable = BSPermissionsHelper.getPermissionsState(true, bsType);
            }
            if (flowable != null) {
                // bsType is copied to an effectively final local so the lambdas can use it.
                int finalType = bsType;
                flowable
                    .flatMap((Function<BSPermissionsHelper.State, Flowable<ResponseBean>>) state -> {
                        // A request Flowable is returned only in the HAVE state; other states do
                        // their side effect and return null.
                        if (state == BSPermissionsHelper.State.UNLOGIN) {
                            return null;
                        } else if (state == BSPermissionsHelper.State.NO) {
                            // With no permission, a button press opens the mall for this stock,
                            // while an automatic refresh only unchecks the indicator.
                            if (isFirstOrRestart) {
                                BSPermissionsHelper.openMall(finalType, true, mCode, mMarket, mName, mType);
                            } else {
                                changeFunButtonUIAndCacheState(finalType, false);
                            }
                            return null;
                        } else if (state == BSPermissionsHelper.State.HAVE) {//正常请求
                            //如果是强者恒强，直接进入横竖屏切换
                            if (isFirstOrRestart && finalType == 4) {
                                // A pressed type 4 with permission sends no request: it marks the
                                // indicator checked and opens the landscape detail screen with
                                // this stock's fields and the host intent's StockList.
                                changeFunButtonUIAndCacheState(finalType, true);
                                BSPermissionsHelper.changeIndexCheckState(4, true);
                                Intent intent = new Intent(mActivity, StockDetailsHorizontalFragmentActivity.class);
                                intent.putExtra("stockName", this.getName());
                                intent.putExtra("stockMarket", this.getMarket());
                                intent.putExtra("stockCode", this.getCode());
                                intent.putExtra("stockType", this.getType());
                                intent.putExtra("subType", this.getSubType());
                                intent.putExtra("StockList", mActivity.getIntent().getParcelableArrayListExtra("StockList"));
                                intent.putExtra("serviceType", 0);
                                mActivity.startActivity(intent);
                                return null;
                            }
                            // The button is highlighted before the request is made, so it shows as
                            // on while the data loads.
                            changeFunButtonUIAndCacheState(finalType, true);
                            return BSChartRequestHelper.requestData(finalType, mMarket, mCode, isRequestRealTime);
                        }
                        return null;
                    })
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(response -> {
                        // Runs on the UI scheduler, and only while the response, chart view and
                        // parent fragment are all present.
                        if (response != null && mSimpleChartView != null && getStockChartFragment() != null) {
                            switch (finalType) {
                                case 1: {
                                    //日K才会有
                                    if (this instanceof DayKChartFragment) {
                                        // Only the first array element is read. If it is absent,
                                        // both prices stay -1 and both scores 0.
                                        JSONObject firstItem = (new JSONArray(response.getT().toString())).optJSONObject(0);
                                        float pressPrice = -1;
                                        float supportPrice = -1;
                                        int pressScore = 0;
                                        int supportScore = 0;
                                        if (firstItem != null) {
                                            pressPrice = (float) firstItem.optDouble("press_price");
                                            // A price of 0 is turned into -1, so press_price 0
                                            // with support_price 12.5 draws with press -1 and
                                            // support 12.5.
                                            pressPrice = (pressPrice == 0) ? -1 : pressPrice;
                                            pressScore = firstItem.optInt("press_score");
                                            supportPrice = (float) firstItem.optDouble("support_price");
                                            supportPrice = (supportPrice == 0) ? -1 : supportPrice;
                                            supportScore = firstItem.optInt("support_score");
                                        }
                                        SimpleChartUtil.setBSPressureLinePrice(mSimpleChartView, pressPrice, supportPrice, pressScore, supportScore);
                                    }
                                }
                                break;
                                case 2: {
                                    //日K才会有
                                    if (this instanceof DayKChartFragment) {
                                        JSONObject firstItem = (new JSONArray(response.getT().toString())).optJSONObject(0);
                                        if (firstItem == null) {
                                            break;
                                        }
                                        BSSnktYdqkBean bean = new BSSnktYdqkBean();
                                        bean.setStock_code(firstItem.optString("stock_code"));
                                        bean.setMarket_id(firstItem.optString("market_id"));
                                        bean.setBegin_date(firstItem.optString("begin_date"));
                                        bean.setEnd_date(firstItem.optString("end_date"));
                                        // The triggers field is a string holding a JSON array, so
                                        // it is parsed a second time to get the items.
                                        JSONArray triggers = new JSONArray(firstItem.optString("triggers", ""));
                                        ArrayList<BSSnktYdqkBean.TriggersBean> list = new ArrayList<>();
                                        for (int i = 0; i < triggers.length(); i++) {
                                            JSONObject item = triggers.optJSONObject(i);
                                            BSSnktYdqkBean.TriggersBean triggersBean = new BSSnktYdqkBean.TriggersBean();
                                            triggersBean.setPrice(item.optDouble("price"));
                                            triggersBean.setStrategy(item.optString("strategy", ""));
                                            triggersBean.setTime(item.optString("time", ""));
                                            list.add(triggersBean);
                                        }
                                        bean.setTriggers(list);
                                        SimpleChartUtil.setBSSNKT(mSimpleChartView, ((DayKChartFragment) this).getKLineBean(), bean);
                                    }
                                    break;
                                }
                                case 3: {
                                    // The response array is parsed once, and its first element
                                    // supplies the stock code, market and dates.
                                    JSONArray firstArray = new JSONArray(response.getT().toString());
                                    JSONObject firstItem = firstArray.optJSONObject(0);
                                    if (firstItem != null) {
                                        // When not in real time, the triggers come from the first
                                        // element's triggers string. In real time, the response
                                        // array itself is used as the trigger list.
                                        if (!isRequestRealTime) {
                                            firstArray = new JSONArray(firstItem.optString("triggers", ""));
                                        }
                                        BSSnktYdqkBean bean = new BSSnktYdqkBean();
                                        bean.setStock_code(firstItem.optString("stock_code"));
                                        bean.setMarket_id(firstItem.optString("market_id"));
                                        bean.setBegin_date(firstItem.optString("begin_date"));
                                        bean.setEnd_date(firstItem.optString("end_date"));
                                        ArrayList<BSSnktYdqkBean.TriggersBean> list = new ArrayList<>();
                                        for (int i = 0; i < firstArray.length(); i++) {
                                            JSONObject item = firstArray.optJSONObject(i);
                                            BSSnktYdqkBean.TriggersBean triggersBean = new BSSnktYdqkBean.TriggersBean();
                                            triggersBean.setPrice(item.optDouble("price"));
                                            triggersBean.setStrategy(item.optString("strategy", ""));
                                            triggersBean.setTime(item.optString("time", ""));
                                            list.add(triggersBean);
                                        }
                                        bean.setTriggers(list);
                                        // The time-sharing fragment draws with its time-sharing
                                        // bean and the day-K fragment with its K-line bean; other
                                        // subclasses draw nothing for type 3.
                                        if (this instanceof FenShiChartFragment) {
                                            SimpleChartUtil.setBSYDQK(((FenShiChartFragment) this).getTimeSharingBean(), null, mSimpleChartView, bean, dbQuotationTime);
                                        }
                                        if (this instanceof DayKChartFragment) {
                                            SimpleChartUtil.setBSYDQK(null, ((DayKChartFragment) this).getKLineBean(), mSimpleChartView, bean, dbQuotationTime);
                                        }
                                    }
                                }
                                break;
                                default:
                                    break;
                            }
                        }
                    });
            }
        }

    }

}
