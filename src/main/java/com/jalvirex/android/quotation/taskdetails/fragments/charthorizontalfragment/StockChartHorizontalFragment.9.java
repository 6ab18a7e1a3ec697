package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.bean.bs.BSChipBean;
import com.jalvirex.android.aqf.bean.bs.BSSnktYdqkBean;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.StockChartHorizontalFragmentController;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.utils.bangsun.BSChartRequestHelper;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.utils.bangsun.views.ChipView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack,
        BSAutoRefreshCallBack {
    private View horizontalBSRB;
    private RadioButton horizontalDayKRB;
    private RadioButton horizontalFenshiRB;
    private RadioButton horizontalMinPop;
    private RadioButton horizontalMonthKRB;
    private RadioButton horizontalWeekKRB;
    private RadioButton horizontalWuriRB;
    private View mChipLl;
    private View mChipTipRl;
    private ChipView mChipView;
    private PopupWindow bsPOPWindow = null;
    private RelativeLayout mHandicapDetailsLayout = null;
    private StockChartHorizontalFragmentController mController = null;
    private SimpleChartView mSimpleChartView = null;
    private int earlierVIewID = 0;
    private boolean isA = false;
    private boolean isExpand = false;

    /**
     * earlierVIewID maps 0 to horizontalFenshiRB, 1 to wuri, 2 to day K, 3 to week K, 4 to month K
     * and 5 to horizontalMinPop. The previous button is checked again after horizontalMinPop is
     * set; a null nameType keeps the current label.
     */
    public void changRadioButtonLive(boolean isLive, String nameType) {
        if (horizontalMinPop != null) {
            horizontalMinPop.setChecked(isLive);
            //恢复之前选中的图表按钮
            switch (earlierVIewID) {
                case 0:
                    horizontalFenshiRB.setChecked(true);
                    break;
                case 1:
                    horizontalWuriRB.setChecked(true);
                    break;
                case 2:
                    horizontalDayKRB.setChecked(true);
                    break;
                case 3:
                    horizontalWeekKRB.setChecked(true);
                    break;
                case 4:
                    horizontalMonthKRB.setChecked(true);
                    break;
                case 5:
                    horizontalMinPop.setChecked(true);
                    break;
                default:
                    break;
            }
            if (nameType != null) {
                horizontalMinPop.setText(nameType);
            }
        }
    }

    /**
     * The host must be StockDetailsHorizontalFragmentActivity; any other context throws
     * ClassCastException.
     */
    public String getKcbFlag() {
        return ((StockDetailsHorizontalFragmentActivity) getContext()).getSubType();
    }

    public String getTradeStatus() {
        return ((StockDetailsHorizontalFragmentActivity) getContext()).getTradeStatus();
    }

    /**
     * When the panel is expanded or isAllHide is set, both the chip and the handicap layout are
     * hidden. Otherwise exactly one of them shows.
     */
    public void changeWdMxAndCmSqState(boolean isShowWdMx, boolean isAllHide) {
        if (!isExpand && !isAllHide) {
            if (isShowWdMx) {
                //隐藏筹码
                controllCmSq(View.GONE);
                if (mHandicapDetailsLayout != null) {
                    mHandicapDetailsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                //显示筹码
                controllCmSq(View.VISIBLE);
                if (mHandicapDetailsLayout != null) {
                    mHandicapDetailsLayout.setVisibility(View.GONE);
                }
            }
        } else {
            //筹码和盘口都要隐藏
            controllCmSq(View.GONE);
            if (mHandicapDetailsLayout != null) {
                mHandicapDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both chip views change together, and nothing changes unless both exist.
     */
    private void controllCmSq(int visibility) {
        if (mChipLl != null && mChipTipRl != null) {
            mChipLl.setVisibility(visibility);
            mChipTipRl.setVisibility(visibility);
        }
    }

    //控制更多的按钮
    public void controllBsMoreBtn() {
        // Only charts 0 and 2 can show indexes. INVISIBLE rather than GONE keeps the button's
        // space, and the popup is anchored to this button.
        if (earlierVIewID == 0 || earlierVIewID == 2) {
            if (this.isA && BSPermissionsHelper.getAllMallShowState()) {
                horizontalBSRB.setVisibility(View.VISIBLE);
            } else {
                horizontalBSRB.setVisibility(View.INVISIBLE);
            }
        } else {
            horizontalBSRB.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void bsRefreshing() throws Exception {
        autoGetBsIndexData();
    }

    //自动刷新时按已保存的开关状态请求
    @SuppressLint("CheckResult")
    public void autoGetBsIndexData() {
        // -1 means no type is given; getBSIndexData uses the saved selection instead.
        getBSIndexData(-1, false);
    }

    //手动点击按钮开关
    @SuppressLint("CheckResult")
    public void manualGetBsIndexData(int type) {
        getBSIndexData(type, true);
    }


    //改变功能的按钮的UI和存储状态
    public void changeFunButtonUIAndCacheState(int bsType, boolean state) {
        if (mSimpleChartView != null) {
            BSPermissionsHelper.changeIndexCheckState(bsType, state);
            JalvirexInitializer.getInstance().getHandler().post(() -> {
                // Checked again because the field may be cleared before the posted task runs.
                if (mSimpleChartView != null) {
                    switch (bsType) {
                        case 1:
                            if (!state) {
                                mSimpleChartView.cleanPressureLine();
                            }
                            break;
                        case 2:
                            if (!state) {
                                mSimpleChartView.cleanBSSnktYdqk();
                            }
                            break;
                        case 3:
                            if (!state) {
                                mSimpleChartView.cleanBSSnktYdqk();
                            }
                            break;
                        case 4:
                            // The chip panel only exists on chart 0, so type 4 is ignored
                            // elsewhere.
                            if (earlierVIewID == 0) {
                                if (!state) {
                                    closeCMSQ();
                                } else {
                                    showCMSQ();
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

    /**
     * Same view changes as changeFunButtonUIAndCacheState but leaves the cached switch state
     * untouched.
     */
    private void changeFunButtonUI(int bsType, boolean state) {
        if (mSimpleChartView != null) {
            JalvirexInitializer.getInstance().getHandler().post(() -> {
                if (mSimpleChartView != null) {
                    switch (bsType) {
                        case 1:
                            if (!state) {
                                mSimpleChartView.cleanPressureLine();
                            }
                            break;
                        case 2:
                            if (!state) {
                                mSimpleChartView.cleanBSSnktYdqk();
                            }
                            break;
                        case 3:
                            if (!state) {
                                mSimpleChartView.cleanBSSnktYdqk();
                            }
                            break;
                        case 4:
                            if (earlierVIewID == 0) {
                                if (!state) {
                                    closeCMSQ();
                                } else {
                                    showCMSQ();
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


    /**
     * type is 1 to 4, or -1 for an auto refresh, where it is replaced by the saved selection.
     * isNeedAutoLogin marks a manual click. Only a manual click leads to the mall being opened
     * when the index is not bought; an auto refresh just switches the index off.
     */
    @SuppressLint("CheckResult")
    private void getBSIndexData(int type, boolean isNeedAutoLogin) {
        // Indexes load only when isA is set and chart 0 or 2 is showing; every other case just
        // clears the overlays.
        if (this.isA && (earlierVIewID == 0 || earlierVIewID == 2)) {
            // A manual real-time request for type 4 first clears the type 2 and 3 overlays.
            if (this.isRequestRealTime && type == 4) {
                if (mSimpleChartView != null) {
                    mSimpleChartView.cleanBSSnktYdqk();
                }
            }
            int lastClickType = BSPermissionsHelper.lastClickType;

            Flowable<BSPermissionsHelper.State> stateFlowable = null;
            if (!isNeedAutoLogin) {

                // In real-time mode, types 1 and 2 are forced off on every auto refresh. Only the
                // UI is changed here, not the cached switch state, so the saved choice comes back
                // when real-time mode ends.
                if (this.isRequestRealTime && (lastClickType == 2 || lastClickType == 1)) {
                    if (mSimpleChartView != null) {
                        mSimpleChartView.cleanBSSnktYdqk();
                    }

                    changeFunButtonUI(lastClickType, false);
                    return;
                }


                // -1 means no index is switched on in the saved state.
                int selectBSIndex = BSPermissionsHelper.recursiveBSIndexCheckState();
                if (selectBSIndex == -1) {
                    //没有选中的指标
                    return;
                }

                // On chart 0, types 1 and 2 are not requested and their overlays are cleared;
                // their results would only ever be drawn on chart 2.
                if (earlierVIewID == 0 && (selectBSIndex == 1 || selectBSIndex == 2)) {
                    mSimpleChartView.cleanPressureLine();
                    mSimpleChartView.cleanBSSnktYdqk();
                    return;
                }

                // The chip (type 4) is only shown on chart 0, so chart 2 never requests it.
                if (earlierVIewID == 2 && selectBSIndex == 4) {
                    return;
                }

                type = selectBSIndex;
                stateFlowable = BSPermissionsHelper.getPermissionsState(false, selectBSIndex);
            } else {

                // In real-time mode with last click type 1 or 2, the overlay is already forced
                // off, so a click re-requests the data instead of treating the switch as open and
                // closing it.
                boolean isCloseUi = true;
                if (this.isRequestRealTime && (lastClickType == 2 || lastClickType == 1)) {
                    isCloseUi = false;
                }

                // A manual click on an index that is already open toggles it off and stores that
                // state, with no request.
                if (BSPermissionsHelper.isOpenedBSIndex(type) && isCloseUi) {
                    changeFunButtonUIAndCacheState(type, false);
                    return;
                }
                stateFlowable = BSPermissionsHelper.getPermissionsState(true, type);
            }

            if (stateFlowable != null) {

                // type is reassigned above, so the lambdas need this unchanging copy.
                int finalType = type;

                stateFlowable.flatMap(state -> {
                    // An unlogged state closes the whole activity.
                    if (state == BSPermissionsHelper.State.UNLOGIN) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else if (state == BSPermissionsHelper.State.NO) {//还未购买

                        if (isNeedAutoLogin) {//打开商城
                            BSPermissionsHelper.openMall(finalType, true, getStockCode(), getStockMarket(), getStockName(), getStockType());
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {//未购买时收起开关

                            changeFunButtonUIAndCacheState(finalType, false);
                        }


                    } else if (state == BSPermissionsHelper.State.HAVE) {//已经购买

                        changeFunButtonUIAndCacheState(finalType, true);

                        return BSChartRequestHelper.requestData(finalType, getStockMarket(), getStockCode(), this.isRequestRealTime);
                    }
                    return null;
                }).observeOn(SchedulerProvider.getInstance().ui()).subscribe((o) -> {

                    if (o != null) {
                        if (mSimpleChartView != null) {
                            switch (finalType) {
                                case 1:
                                    JSONArray array_sshx = new JSONArray(o.getT().toString());
                                    JSONObject object_sshx = array_sshx.optJSONObject(0);

                                    float heightPrice = -1;
                                    float lowPrice = -1;
                                    int heightScore = 0;
                                    int lowSocre = 0;
                                    if (object_sshx != null) {
                                        heightPrice = (float) object_sshx.optDouble("press_price");
                                        // A zero price is turned into -1, the same value used when
                                        // no object came back, so the chart gets no line for a
                                        // zero price.
                                        if (heightPrice == 0) {
                                            heightPrice = -1;
                                        }
                                        heightScore = object_sshx.optInt("press_score");
                                        lowPrice = (float) object_sshx.optDouble("support_price");
                                        if (lowPrice == 0) {
                                            lowPrice = -1;
                                        }
                                        lowSocre = object_sshx.optInt("support_score");
                                    }
                                    // The chart type is checked again when the result arrives, so
                                    // a response that lands after the user switched charts is
                                    // dropped. The pressure line and type 2 only draw on chart 2,
                                    // type 3 draws on 0 or 2, and the chip only on 0.
                                    if (earlierVIewID == 2) {
                                        SimpleChartUtil.setBSPressureLinePrice(mSimpleChartView, heightPrice, lowPrice, heightScore, lowSocre);
                                    }
                                    break;
                                case 2:
                                    JSONArray array_snkt = new JSONArray(o.getT().toString());
                                    JSONObject snkt_object = array_snkt.optJSONObject(0);
                                    BSSnktYdqkBean snktBean = new BSSnktYdqkBean();
                                    snktBean.setStock_code(snkt_object.optString("stock_code"));
                                    snktBean.setMarket_id(snkt_object.optString("market_id"));
                                    snktBean.setBegin_date(snkt_object.optString("begin_date"));
                                    snktBean.setEnd_date(snkt_object.optString("end_date"));

                                    JSONArray snktTriggers = new JSONArray(snkt_object.optString("triggers", ""));
                                    ArrayList<BSSnktYdqkBean.TriggersBean> snktList = new ArrayList<>();
                                    for (int x = 0; x < snktTriggers.length(); x++) {
                                        JSONObject itemObject = snktTriggers.optJSONObject(x);
                                        BSSnktYdqkBean.TriggersBean triggersBean = new BSSnktYdqkBean.TriggersBean();
                                        triggersBean.setPrice(itemObject.optDouble("price"));
                                        triggersBean.setStrategy(itemObject.optString("strategy", ""));
                                        triggersBean.setTime(itemObject.optString("time", ""));
                                        snktList.add(triggersBean);
                                    }
                                    snktBean.setTriggers(snktList);

                                    if (earlierVIewID == 2) {
                                        SimpleChartUtil.setBSSNKT(mSimpleChartView, getkLineBean(), snktBean);
                                    }
                                    break;
                                case 3:
                                    JSONArray array_ydqk = new JSONArray(o.getT().toString());
                                    JSONObject ydqk_object = array_ydqk.optJSONObject(0);

                                    if (ydqk_object != null) {
                                        //非实时数据的触发点在triggers字段里
                                        if (!this.isRequestRealTime) {
                                            array_ydqk = new JSONArray(ydqk_object.optString("triggers", ""));
                                        }
                                        BSSnktYdqkBean ydqkBean = new BSSnktYdqkBean();
                                        ydqkBean.setStock_code(ydqk_object.optString("stock_code"));
                                        ydqkBean.setMarket_id(ydqk_object.optString("market_id"));
                                        ydqkBean.setBegin_date(ydqk_object.optString("begin_date"));
                                        ydqkBean.setEnd_date(ydqk_object.optString("end_date"));

                                        ArrayList<BSSnktYdqkBean.TriggersBean> ydqkList = new ArrayList<>();
                                        for (int x = 0; x < array_ydqk.length(); x++) {
                                            JSONObject itemObject = array_ydqk.optJSONObject(x);
                                            BSSnktYdqkBean.TriggersBean triggersBean = new BSSnktYdqkBean.TriggersBean();
                                            triggersBean.setPrice(itemObject.optDouble("price"));
                                            triggersBean.setStrategy(itemObject.optString("strategy", ""));
                                            triggersBean.setTime(itemObject.optString("time", ""));
                                            ydqkList.add(triggersBean);
                                        }
                                        ydqkBean.setTriggers(ydqkList);

                                        if (earlierVIewID == 0) {
                                            SimpleChartUtil.setBSYDQK(getTimeSharingBean(), null, mSimpleChartView, ydqkBean, dbQuotationTime);
                                        }
                                        if (earlierVIewID == 2) {
                                            SimpleChartUtil.setBSYDQK(null, getkLineBean(), mSimpleChartView, ydqkBean, "");
                                        }
                                    }
                                    break;
                                case 4:
                                    JSONArray array_cm = new JSONArray(o.getT().toString());
                                    JSONObject object_cm = array_cm.optJSONObject(0);
                                    BSChipBean mChipBean = new BSChipBean();
                                    mChipBean.setMarket_id(object_cm.optString("market_id"));
                                    mChipBean.setSec_code(object_cm.optString("stock_code"));
                                    //平均成本
                                    mChipBean.setAvg_all(object_cm.optString("avg_all"));
                                    //70成本
                                    mChipBean.setAvg_70(object_cm.optString("avg_70"));
                                    //90成本
                                    mChipBean.setAvg_90(object_cm.optString("avg_90"));

                                    mChipBean.setWin_percent(object_cm.optString("win_percent"));

                                    mChipBean.setLoss_percent(object_cm.optString("loss_percent"));


                                    JSONArray dataarray = new JSONArray(object_cm.optString("data", ""));

                                    int size = dataarray.length();
                                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                                    for (int x = 0; x < size; x++) {
                                        String tempStr = dataarray.optString(x);
                                        // Each chip entry is stripped of backticks, quotes and
                                        // braces and then split on the first colon. For example,
                                        // {"9.85":"0.12"} becomes 9.85:0.12, giving key "9.85" and
                                        // value "0.12". Every entry must contain a colon, and any
                                        // parts after a second colon are dropped. The
                                        // LinkedHashMap keeps the server order; a repeated key
                                        // overwrites the earlier value but keeps its first
                                        // position.
                                        tempStr = tempStr.replaceAll("[`\"{}]", "");
                                        String[] spString = tempStr.split(":");
                                        map.put(spString[0], spString[1]);
                                    }

                                    mChipBean.setChipMap(map);

                                    if (earlierVIewID == 0) {
                                        getChipView().setBSChipBean(mChipBean);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }


                });
            }
        } else {
            if (mSimpleChartView != null) {
                mSimpleChartView.cleanBSSnktYdqk();
                mSimpleChartView.cleanPressureLine();
            }
        }
    }

    public void showCMSQ() {
        if (earlierVIewID == 0) {
            changeWdMxAndCmSqState(false, false);
        }
    }

    public void closeCMSQ() {
        if (earlierVIewID == 0) {
            changeWdMxAndCmSqState(true, false);
        }
    }

    private void initBSPOP() {

        if (getContext() != null) {
            View mPopupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hq_bs_index_select_pop, null);

            // one is type 3, five is type 1, fifteen is type 2 and thirty is type 4, matching the
            // colour switch in showBSPOP.
            View one = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_ydqk);
            View five = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_sshx);
            View fifteen = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_snkt);
            View thirty = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_cmsq);

            // The 120 by 140 dp size is only a starting value; showBSPOP sets the height again on
            // every show.
            bsPOPWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(getContext(), 120), (int) ScreenUtil.dpToPx(getContext(), 140));
            // A background is set so that the outside-touch setting dismisses the popup on older
            // platform versions.
            bsPOPWindow.setBackgroundDrawable(new ColorDrawable());

            bsPOPWindow.setFocusable(true);
            bsPOPWindow.setOutsideTouchable(true);

            if (mController != null) {
                // All four items share the same registration id.
                mController.register(7974913, one);
                mController.register(7974913, five);
                mController.register(7974913, fifteen);
                mController.register(7974913, thirty);
            }
        }

    }

    public void showBSPOP() {
        if (bsPOPWindow == null) {
            initBSPOP();
        }
        View mPopupWindowView = bsPOPWindow.getContentView();
        TextView one = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_ydqk);
        TextView five = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_sshx);
        TextView fifteen = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_snkt);
        TextView thirty = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_cmsq);

        // The height is 10 dp of padding plus 50 dp for each item the mall allows. With all four
        // visible it is 10 + 4 × 50 = 210 dp; with none it is 10 dp.
        int height = 10;
        if (BSPermissionsHelper.getMallShow(3)) {
            height += 50;
            one.setVisibility(View.VISIBLE);
        } else {
            one.setVisibility(View.GONE);
        }

        if (BSPermissionsHelper.getMallShow(4)) {
            height += 50;
            thirty.setVisibility(View.VISIBLE);
        } else {
            thirty.setVisibility(View.GONE);
        }

        if (BSPermissionsHelper.getMallShow(1)) {
            height += 50;
            five.setVisibility(View.VISIBLE);
        } else {
            five.setVisibility(View.GONE);
        }

        if (BSPermissionsHelper.getMallShow(2)) {
            height += 50;
            fifteen.setVisibility(View.VISIBLE);
        } else {
            fifteen.setVisibility(View.GONE);
        }

        bsPOPWindow.setHeight((int) ScreenUtil.dpToPx(getContext(), height));

        int defColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
        int selectColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);

        int lastClickType = BSPermissionsHelper.lastClickType;

        // In real-time mode with last click type 1 or 2, no item is highlighted because those
        // overlays are forced off.
        if (this.isRequestRealTime && (lastClickType == 2 || lastClickType == 1)) {

            one.setTextColor(defColor);
            five.setTextColor(defColor);
            fifteen.setTextColor(defColor);
            thirty.setTextColor(defColor);

            if (bsPOPWindow != null && !bsPOPWindow.isShowing()) {
                bsPOPWindow.update();
                if (Build.VERSION.SDK_INT >= 19) {
                    // The negative x offset centres the popup under the button, in pixels. For
                    // example, a popup 120 wide and a button 60 wide give -(120 - 60) / 2 = -30.
                    // The gravity overload needs API 19.
                    bsPOPWindow.showAsDropDown(horizontalBSRB, -(bsPOPWindow.getWidth() - horizontalBSRB.getWidth()) / 2, 0, Gravity.LEFT);
                } else {
                    bsPOPWindow.showAsDropDown(horizontalBSRB, -(bsPOPWindow.getWidth() - horizontalBSRB.getWidth()) / 2, 0);
                }
            }

        } else {
            // The highlight follows the saved selection; -1 or any other value leaves every item
            // in the default colour.
            switch (BSPermissionsHelper.recursiveBSIndexCheckState()) {
                case 1:
                    one.setTextColor(defColor);
                    five.setTextColor(selectColor);
                    fifteen.setTextColor(defColor);
                    thirty.setTextColor(defColor);
                    break;
                case 2:
                    one.setTextColor(defColor);
                    five.setTextColor(defColor);
                    fifteen.setTextColor(selectColor);
                    thirty.setTextColor(defColor);
                    break;
                case 3:
                    one.setTextColor(selectColor);
                    five.setTextColor(defColor);
                    fifteen.setTextColor(defColor);
                    thirty.setTextColor(defColor);
                    break;
                case 4:
                    one.setTextColor(defColor);
                    five.setTextColor(defColor);
                    fifteen.setTextColor(defColor);
                    thirty.setTextColor(selectColor);
                    break;

                default:
                    one.setTextColor(defColor);
                    five.setTextColor(defColor);
                    fifteen.setTextColor(defColor);
                    thirty.setTextColor(defColor);
                    break;
            }


            if (bsPOPWindow != null && !bsPOPWindow.isShowing()) {
                bsPOPWindow.update();
                if (Build.VERSION.SDK_INT >= 19) {
                    bsPOPWindow.showAsDropDown(horizontalBSRB, -(bsPOPWindow.getWidth() - horizontalBSRB.getWidth()) / 2, 0, Gravity.LEFT);
                } else {
                    bsPOPWindow.showAsDropDown(horizontalBSRB, -(bsPOPWindow.getWidth() - horizontalBSRB.getWidth()) / 2, 0);
                }
            }
        }
    }

    @Override
    protected void cleanBsChartData() {
        if (mSimpleChartView != null) {
            mSimpleChartView.cleanBSSnktYdqk();
            mSimpleChartView.cleanPressureLine();
        }
    }

    public void closeBSPOP() {
        if (bsPOPWindow != null) {
            bsPOPWindow.dismiss();
        }
    }

    public void setIsRequestRealTime(boolean isRequestRealTime) {
        this.isRequestRealTime = isRequestRealTime;
    }

    public ChipView getChipView() {
        return mChipView;
    }

    /**
     * The price is passed as text through string concatenation, so 12.5 becomes "12.5".
     */
    public void setNowPrice(double curPri) {
        if (this.mChipView != null) {
            mChipView.setNowPrice(curPri + "");
        }
    }

}
