/*
 * Runs a screen where a user sets buy or sell alerts for one stock. It keeps the latest quote of
 * the stock and of its index, checks the user's entries against those numbers, and sends an alert
 * registration request. Quotes come through the module in two ways: pushed through the observer
 * registered in the constructor, or pulled once by getStockData. Both paths write the same now*
 * fields that the validators read. The market, code, name and type setters must run before
 * onResume or getStockData, because those fields go into every quote and alert request. Clicks go
 * to onClick, which opens pickers that set ratioTipType, lossProfitTipType and
 * selectEffectiveTime; the create button then uses serverType to pick one form builder, and each
 * builder ends in regSmartWatch.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.smartwatch.SmartWatchSearchActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.module.SmartWatchModuleImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.quotation.views.utilView.WheelDataPickerDialog;
import com.jalvirex.android.quotation.views.utils.UnDoubleClickListener;
import com.jalvirex.android.quotation.views.wheelPicker.ArrayWheelAdapter;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the contract presenter and also as the click and check listener for the views passed
 * to registerListener, so every UI event arrives in onClick or onCheckedChanged.
 */
public class SmartWatchABSettingPresenter implements SmartWatchABSettingTaskContract.SettingPresenter, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Ids for the six ratio alert kinds. ratioTipType holds one of them, and both the ratio picker
     * positions 0 to 5 and ratioPopConfirm map to them in this order.
     */
    public static final int TIP_DAY_UP_RATIO = 1010;
    public static final int TIP_DAY_DOWN_RATIO = 1011;
    public static final int TIP_FIVE_UP_RATIO = 1012;
    public static final int TIP_FIVE_DOWN_RATIO = 1013;
    public static final int TIP_INDEX_UP_RATIO = 1014;
    public static final int TIP_INDEX_DOWN_RATIO = 1015;

    /**
     * Ids for the two stop-loss/take-profit modes: by absolute price, or by percentage from a base
     * price. lossProfitTipType holds one of them.
     */
    public static final int TIP_PRICE_LOSS_PROFIT = 1020;
    public static final int TIP_TOTAL_GAINS_LOSS_PROFIT = 1021;

    /**
     * Sent as strategyType: the buy forms send the first value and the sell forms send the second.
     */
    private final String STRATEGY_TYPE_BUY = "0";
    private final String STRATEGY_TYPE_SELL = "1";
    /**
     * Third field of every warnInfo entry. Nothing in this class changes it, so it stays 1.
     */
    private int tipCount = 1;

    /**
     * Each code is the first field of a warnInfo entry in the form code:value:count; for example,
     * a target price of 12.50 gives 3:12.50:1.
     */
    private final String WARN_PRICE_CEILING = "1"; // 股价涨停
    private final String WARN_PRICE_FLOOR = "2";  // 股价跌停
    private final String WARN_PRICE_ACHIEVE = "3"; // 股价达到
    private final String WARN_DAY_RATIO_CEILING = "4"; // 日涨幅涨停
    private final String WARN_DAY_RATIO_FLOOR = "5"; // 日涨幅跌停
    private final String WARN_DAY_RATIO_UP_ACHIEVE = "6"; // 日涨幅达到
    private final String WARN_DAY_RATIO_DOWN_ACHIEVE = "7"; // 日跌幅达到
    private final String WARN_FIVE_RATIO_UP_ACHIEVE = "8"; // 五分钟涨幅达到
    private final String WARN_FIVE_RATIO_DOWN_ACHIEVE = "9"; // 五分钟跌幅达到
    private final String WARN_EXCEED_INDEX_RATIO_UP = "10"; // 超越大盘涨幅
    private final String WARN_EXCEED_INDEX_RATIO_DOWN = "11"; // 超越大盘跌幅
    private final String WARN_PRICE_TAKE_PROFIT = "12"; // 股价止盈
    private final String WARN_PRICE_STOP_LOSS = "13"; // 股价止损
    private final String WARN_RATIO_TAKE_PROFIT = "14"; // 涨幅止盈
    private final String WARN_RATIO_STOP_LOSS = "15"; // 涨幅止损

    /**
     * Picks the form the create button submits: 0 buy price, 1 buy ratio, 5 sell price, 6 sell
     * ratio, 7 sell stop-loss/profit. querySmartWatch also adds a strategy field when it is 0.
     */
    private int serverType;
    /**
     * Current ratio alert kind, read by both ratio forms. The picker writes it on every scroll,
     * before the user confirms.
     */
    private int ratioTipType = TIP_DAY_UP_RATIO;
    private int lastRatioTipType = TIP_DAY_UP_RATIO; // 临时存值用户取消时的还原操作
    /**
     * Current stop-loss mode, also written on each picker scroll. lastLossProfitTipType keeps the
     * value from when the picker opened, both for cancel and for the changed flag passed to the
     * view.
     */
    private int lossProfitTipType = TIP_PRICE_LOSS_PROFIT;
    private int lastLossProfitTipType = TIP_PRICE_LOSS_PROFIT;
    /**
     * End date chosen in the date picker. It stays empty until the user confirms a date, and every
     * form refuses to submit while it is empty.
     */
    private String selectEffectiveTime = "";
    /**
     * Latest quote values, written by both quote callbacks and read by the validators. They are 0
     * until the first quote arrives, so any check made before then compares against 0.
     */
    private float nowPrice;
    private float nowRatio;
    private float nowFiveRatio;
    private float nowIndexRatio;
    private String stockCode;
    private String stockMarket;
    private String stockName;
    private String stockType;
    /**
     * Seeds the date picker's initial year, month and day. It starts as today and moves to the
     * next day when the picker is first built at or after hour 15.
     */
    private String selectTime;
    private SmartWatchABSettingTaskContract.SettingView mView;
    private final SmartWatchModuleImpl module;
    /**
     * Quote field ids requested for the stock. The list depends on stockType and is rebuilt by
     * setStockType.
     */
    private int[] filedList;
    /**
     * Each dialog is built on first use and then kept, so later clicks reshow the same instance
     * with the state its lambdas captured.
     */
    private Dialog selectEffectiveDialog;
    private SelfAdaptionDialog ratioDialog;
    private SelfAdaptionDialog lossProfitDialog;


    /**
     * Creates its own module and subscribes to its pushed quotes right away, so quotes can arrive
     * as soon as the module is resumed.
     */
    public SmartWatchABSettingPresenter(SmartWatchABSettingTaskContract.SettingView view) {
        this.mView = view;
        this.module = new SmartWatchModuleImpl();
        // The field list is taken from stockType as it stands now, and rebuilt when the type is set.
        this.filedList = SmartABSettingHelper.getRequestFieldList(stockType);
        selectTime = DateFormantUtil.getStringDateShort();
        module.addDataObserver((serviceType, stockBeanFlowable) -> {
            // Each push delivers an array with the stock's fields at index 0 and the index's
            // fields at 1. Results are observed on the UI scheduler because they update the view.
            stockBeanFlowable.observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(
                            (bean) -> {
                                StockFieldBean stockBean = ((StockFieldBean[]) bean)[0];
                                StockFieldBean indexBean = ((StockFieldBean[]) bean)[1];
                                // A name already set through setStockName is kept; the quote's
                                // name only fills an empty one.
                                if (VerifyUtils.isEmptyStr(stockName)) {
                                    stockName = stockBean.getStockName();
                                }
                                // The price is formatted according to the stock's type and parsed
                                // back to a float, so the later equality checks compare rounded
                                // values.
                                nowPrice = NumberUtils.parseFloat(NumberUtils.format(stockBean.getCurPri(), stockBean.getType()));
                                // 按百分比计算
                                nowRatio = NumberUtils.parseFloat(NumberUtils.format(stockBean.getChangePer() * 100.0, 2, true));
                                // The five-minute change is formatted as delivered, without the
                                // ×100 scaling applied to the day and index changes; for example,
                                // a day change of 0.0345 becomes 3.45 but a five-minute value is
                                // used as is.
                                nowFiveRatio = NumberUtils.parseFloat(NumberUtils.format(stockBean.getFiveChange() , 2, true));
                                // The index's day change is scaled the same way and is later
                                // subtracted from nowRatio for the beat-the-index checks.
                                nowIndexRatio = NumberUtils.parseFloat(NumberUtils.format(indexBean.getChangePer() * 100.0, 2, true));
                                // The view receives the raw change from the bean, not the scaled
                                // nowRatio.
                                mView.showQuotationData(stockName, stockBean.getCurPri(), stockBean.getChangePer(), stockBean.getPrec());
                            }
                    );
        });
    }

    /**
     * Wires a view to this presenter. Flag 1 routes clicks through an UnDoubleClickListener into
     * onClick. Flag 2 does the same and also listens for check changes on a CheckBox. Any other
     * flag attaches nothing.
     */
    @Override
    public void registerListener(int flag, View view) {
        switch (flag) {
            case 1:
                view.setOnClickListener(new UnDoubleClickListener() {
                    @Override
                    public void onDoubleClick(View v) {
                        SmartWatchABSettingPresenter.this.onClick(v);
                    }
                });
                break;
            case 2:
                ((CheckBox) view).setOnCheckedChangeListener(this);
                view.setOnClickListener(new UnDoubleClickListener() {
                    @Override
                    public void onDoubleClick(View v) {
                        SmartWatchABSettingPresenter.this.onClick(v);
                    }
                });
            default:
                break;
        }
    }

    @Override
    public void setRatioTipType(int ratioTipType) {
        this.ratioTipType = ratioTipType;
    }

    @Override
    public int getRatioTipType() {
        return ratioTipType;
    }

    @Override
    public void setLossProfitTipType(int lossProfitTipType) {
        this.lossProfitTipType = lossProfitTipType;
    }

    @Override
    public int getLossProfitTipType() {
        return lossProfitTipType;
    }

    /**
     * Lets the view set or restore a date directly; setting an empty string blocks every form
     * again.
     */
    @Override
    public void setEffectiveTime(String time) {
        this.selectEffectiveTime = time;
    }

    @Override
    public void initPush() {

    }

    @Override
    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    /**
     * Starts the module's quote updates with the current stock fields, so the stock setters and
     * setStockType must have run before this.
     */
    @Override
    public void onResume() {
        module.onResume(stockMarket,
                stockCode,
                stockType,
                filedList);
    }

    /**
     * Stops the module's updates; pushed quotes stop reaching the now* fields until onResume runs
     * again.
     */
    @Override
    public void onStop() {
        module.onStop();
    }

    /**
     * One-off quote pull that fills the same fields and view as the pushed path in the
     * constructor. The subscription is not stored, hence the CheckResult suppression.
     */
    @Override
    @SuppressLint("CheckResult")
    public void getStockData() {
        module.getStockData(stockMarket,
                stockCode,
                stockType,
                filedList).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(
                        (bean) -> {
                            // The array holds the stock at index 0 and its index at 1, as in the
                            // pushed path.
                            StockFieldBean stockBean = bean[0];
                            StockFieldBean indexBean = bean[1];
                            if (VerifyUtils.isEmptyStr(stockName)) {
                                stockName = stockBean.getStockName();
                            }
                            nowPrice = NumberUtils.parseFloat(NumberUtils.format(stockBean.getCurPri(), stockBean.getType()));
                            // 按百分比计算
                            nowRatio = NumberUtils.parseFloat(NumberUtils.format(stockBean.getChangePer() * 100.0, 2, true));
                            nowFiveRatio = NumberUtils.parseFloat(NumberUtils.format(stockBean.getFiveChange(), 2, true));
                            nowIndexRatio = NumberUtils.parseFloat(NumberUtils.format(indexBean.getChangePer() * 100.0, 2, true));
                            mView.showQuotationData(stockName, stockBean.getCurPri(), stockBean.getChangePer(), stockBean.getPrec());
                        }
                );
    }

    /**
     * Sends an alert registration built from requestMap and shows the outcome. The loading dialog
     * is hidden by whichever of onNext, onError or onComplete runs, and on success a dialog shows
     * one or both tips.
     */
    @Override
    public void regSmartWatch(Map<String, Object> requestMap, String firstTip, String secondTip) {
        Parameter parameter = new Parameter();
        mView.showLoadingDialog();
        // The caller's entries go in first, then funcNo and urlName are added on top of them.
        parameter.addFromMap(requestMap);
        // With a bring-in bean, its warnId is sent and a different funcNo is used than for a plain
        // registration.
        if (mView.getBringInInfoBean() != null) {
            parameter.addParameter("warnId", mView.getBringInInfoBean().getWarnId());
            parameter.addParameter("funcNo", "1112204");
        } else {
            parameter.addParameter("funcNo", "1112201");
        }
        parameter.addParameter("urlName", "HQ_SMART_WATCH_URL");
        // The response is requested as a string, with error_info, error_no and results pulled into
        // a ResponseBean.
        Observable observable = RequestObservableHelper.requestStr(false, CacheType.DISK_W, false, false,
                new String[]{"error_info", "error_no", "results"}, parameter);
        if (observable != null)
            observable.
                    subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            mView.hideLoadingDialog();
                            ResponseBean serverBean = (ResponseBean) o;
                            // Only error code "0" counts as success; any other code shows a retry
                            // toast.
                            if ("0".equals(serverBean.getErrorCode())) {
                                // The success dialog is told whether app notifications are
                                // enabled, as read from the application context.
                                NotificationManagerCompat manager = NotificationManagerCompat.from(JalvirexInitializer.getInstance().getContext());
                                boolean isOpened = manager.areNotificationsEnabled();
                                // An empty secondTip selects the single-tip dialog; stop-loss
                                // forms that fill both values pass two tips.
                                if (TextUtils.isEmpty(secondTip)) {
                                    DialogUtils.showSmartWatchSuccessDialog(mView.getFragmentContext(), stockName, stockCode, firstTip, isOpened);
                                } else {
                                    DialogUtils.showSmartWatchSuccessDialog(mView.getFragmentContext(), stockName, stockCode, firstTip, secondTip, isOpened);
                                }
                            } else {
                                ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), "设置失败, 请重试 !");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure only hides the loading dialog; no message is shown.
                            mView.hideLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            mView.hideLoadingDialog();
                        }
                    });
    }

    /**
     * Queries this stock's alerts. The parsed HighEfficiencyAnalysisObjectBean of
     * SmartWatchListItemBean goes to callBack, and any error message goes to failCallBack.
     */
    @Override
    public void querySmartWatch(Map<String, Object> requestMap, ICallBack callBack) {
        Parameter parameter = new Parameter();
        // A null map is allowed; the fixed fields below are added in either case.
        if (requestMap != null)
            parameter.addFromMap(requestMap);
        parameter.addParameter("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
        parameter.addParameter("status", "0");
        parameter.addParameter("warnType", "0");
        // The stock is sent as market and code joined by a colon, the same form every request in
        // this class uses.
        parameter.addParameter("stockCode", this.stockMarket + ":" + this.stockCode);
        // Only serverType 0 adds a strategy field; every other form type sends none.
        switch (serverType) {
            case 0:
                parameter.addParameter("strategy", "3");
                break;
            default:
                break;
        }
        parameter.addParameter("funcNo", "1112202");
        parameter.addParameter("urlName", "HQ_SMART_WATCH_URL");
        Observable observable = RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter,
                new TypeToken<HighEfficiencyAnalysisObjectBean<SmartWatchListItemBean>>() {
                }.getType());
        // Each emitted item goes to successCallBack; onError passes an empty code together with
        // the throwable's message.
        observable.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                callBack.successCallBack(o);
            }

            @Override
            public void onError(Throwable e) {
                callBack.failCallBack("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads an entry, normalizes it and writes it back. Empty text returns "" and the field is
     * left untouched. A ratio is formatted with 2 and true, like the quote ratios; a price is
     * formatted with the stock type parsed as an int. The formatted text replaces the field
     * content and the cursor moves to its end, so the user sees the value actually sent.
     */
    private String getString(EditText editText, boolean isRatio) {
        String result = editText.getText().toString();
        // Callers treat "" as missing input and show their own error.
        if (VerifyUtils.isEmptyStr(result)) {
            return "";
        }
        if (isRatio) {
            result = NumberUtils.format(result, 2, true);
        } else {
            result = NumberUtils.format(result, NumberUtils.parseInt(stockType));
        }
        editText.setText(result);
        editText.setSelection(result.length());
        return result;
    }

    /**
     * 买入价格条件提醒生成
     */
    private void inflateBuyPriceLayout() {
        // 获取输入框值作为后置条件（要达到的数值）
        if (mView != null) {
            // The view is also cast to the fragment class to reach the error TextViews, so this
            // form works only when the SettingView is that fragment.
            SmartWatchABSettingFragment tempView = (SmartWatchABSettingFragment) mView;
            // Checks run in order and stop at the first failure: empty price, price equal to the
            // current one, no end date, then an end date that DateUtils rejects.
            String addPrice = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_price_edit), false);
            if (VerifyUtils.isEmptyStr(addPrice)) {
                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_price_edit_errorTv);
                errorTv.setText("请检查输入格式是否正确");
                errorTv.setVisibility(View.VISIBLE);
                return;
            }
            // An exact float match with nowPrice is refused; for example, entering 12.50 while the
            // quote is 12.50 fails. Before the first quote arrives, nowPrice is 0.
            if (NumberUtils.parseFloat(addPrice) == nowPrice) {
                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_price_edit_errorTv);
                errorTv.setText("不可等于当前价格");
                errorTv.setVisibility(View.VISIBLE);
                return;
            }
            if (VerifyUtils.isEmptyStr(selectEffectiveTime)) {
                mView.showEffectiveTimeErrorTv("请选择时间");
                return;
            }
            if (!DateUtils.isLegalSmartWatchRegDay(selectEffectiveTime, "")) {
                mView.showEffectiveTimeErrorTv("日期有误，请重新选择");
                return;
            }
            // Any sign is stripped, so -12.50 is sent as 12.50.
            addPrice = addPrice.replace("+", "").replace("-", "");
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
            requestMap.put("stockCode", stockMarket + ":" + stockCode);
            requestMap.put("warnType", "0");
            requestMap.put("strategyType", STRATEGY_TYPE_BUY);
            // A price of 12.50 gives warnInfo 3:12.50:1.
            requestMap.put("warnInfo", WARN_PRICE_ACHIEVE + ":" + addPrice + ":" + tipCount);
            requestMap.put("effectEnd", selectEffectiveTime);
            // The success dialog repeats this text as its first tip.
            String firstTip = "设置股票价格在" + addPrice + "时提醒买入";
            regSmartWatch(requestMap, firstTip, "");
        }
    }

    /**
     * 股价涨幅条件提醒生成
     */
    private void inflateBuyRatioLayout() {
        // 获取输入框值作为后置条件（要达到的数值）
        if (mView != null) {
            SmartWatchABSettingFragment tempView = (SmartWatchABSettingFragment) mView;
            // The ratio is formatted as a percentage entry and its signs are stripped later, so
            // the direction comes only from ratioTipType, never from a typed minus.
            String ratio = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit), true);
            if (VerifyUtils.isEmptyStr(ratio)) {
                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                errorTv.setText("请检查输入格式是否正确");
                errorTv.setVisibility(View.VISIBLE);
                return;
            }
            // The date checks run before any ratio-kind check, so a missing date is reported ahead
            // of a ratio that is out of range.
            if (VerifyUtils.isEmptyStr(selectEffectiveTime)) {
                mView.showEffectiveTimeErrorTv("请选择时间");
                return;
            }

            if (!DateUtils.isLegalSmartWatchRegDay(selectEffectiveTime, "")) {
                mView.showEffectiveTimeErrorTv("日期有误，请重新选择");
                return;
            }
            // Sign stripping makes -3 and +3 the same value; the switch below supplies the
            // direction and the sign shown in the tip.
            ratio = ratio.replace("+", "").replace("-", "");
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
            requestMap.put("stockCode", stockMarket + ":" + stockCode);
            requestMap.put("warnType", "0");
            requestMap.put("strategyType", STRATEGY_TYPE_BUY);
            String warnType;
            String textPrefix;
            String signPrefix = "+";
            // A value outside the six ids falls through default into the day-up branch.
            switch (ratioTipType) {
                default:
                case TIP_DAY_UP_RATIO:
                    // Day and five-minute targets above 44 are refused; the index kinds allow up
                    // to 88.
                    if (NumberUtils.parseFloat(ratio) > 44) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The target must exceed today's gain only while the stock is up. With
                    // nowRatio 2.50, an entry of 2.50 or less is refused; with nowRatio -1.00, any
                    // entry up to 44 passes.
                    if (nowRatio >= 0) {  // 必须是正时才进行此判断
                        if (NumberUtils.parseFloat(ratio) <= NumberUtils.parseFloat(NumberUtils.format(nowRatio, 2, true))) {
                            TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                            errorTv.setText("不可小于或等于当前涨幅");
                            errorTv.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    {
                        warnType = WARN_DAY_RATIO_UP_ACHIEVE;
                        textPrefix = "日涨幅";
                        signPrefix = "+";
                    }
                    break;
                case TIP_DAY_DOWN_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 44) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Mirrors the up case on magnitudes. With nowRatio -3.20, an entry of 3.20 or
                    // less is refused; while the stock is up, no comparison is made.
                    if (nowRatio <= 0) { // 为负值时才进行此判断
                        if (NumberUtils.parseFloat(ratio) <= Math.abs(nowRatio)) {
                            TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                            errorTv.setText("不可小于或等于当前跌幅");
                            errorTv.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    {
                        warnType = WARN_DAY_RATIO_DOWN_ACHIEVE;
                        signPrefix = "-";
                        textPrefix = "日跌幅";
                    }
                    break;
                case TIP_FIVE_UP_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 44) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    {
                        // The rounded value gates the entry and fills the message's &s
                        // placeholder, with a plus added when it is not negative; for example,
                        // 0.80 is shown as +0.8.
                        float nowFormatRatio = NumberUtils.parseFloat(NumberUtils.format(nowFiveRatio, 2, true));
                        if (nowFiveRatio >= 0) { // 必须是正时才进行此判断
                            if (NumberUtils.parseFloat(ratio) <= nowFormatRatio) {
                                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                                String orgTip = "不可小于或等于当前五分钟涨幅，当前五分钟涨幅为&s%";
                                errorTv.setText(orgTip.replace("&s", nowFormatRatio >= 0 ? "+" + nowFormatRatio : "" + nowFormatRatio));
                                errorTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    {
                        warnType = WARN_FIVE_RATIO_UP_ACHIEVE;
                        textPrefix = "五分钟涨幅";
                        signPrefix = "+";
                    }
                    break;
                case TIP_FIVE_DOWN_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 44) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    {
                        // Here the gate uses the unrounded magnitude while the message shows the
                        // rounded value with its own minus; for example, -0.80 is shown as -0.8.
                        float nowFormatRatio = NumberUtils.parseFloat(NumberUtils.format(nowFiveRatio, 2, true));
                        if (nowFiveRatio <= 0) { // 为负值时才进行此判断
                            if (NumberUtils.parseFloat(ratio) <= Math.abs(nowFiveRatio)) {
                                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                                String orgTip = "不可小于或等于当前五分钟跌幅，当前五分钟跌幅为&s%";
                                errorTv.setText(orgTip.replace("&s", nowFormatRatio >= 0 ? "+" + nowFormatRatio : "" + nowFormatRatio));
                                errorTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    {
                        textPrefix = "五分钟跌幅";
                        warnType = WARN_FIVE_RATIO_DOWN_ACHIEVE;
                        signPrefix = "-";
                    }
                    break;
                case TIP_INDEX_UP_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 88) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    {
                        // The lead over the index is nowRatio minus nowIndexRatio. For example,
                        // 3.45 - 1.20 = 2.25, so entries of 2.25 or less are refused while the
                        // stock leads the index.
                        float nowFormatRatio = NumberUtils.parseFloat(NumberUtils.format(nowRatio - nowIndexRatio, 2, true));
                        if ((nowRatio - nowIndexRatio) >= 0) {
                            if (NumberUtils.parseFloat(ratio) <= nowFormatRatio) {
                                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                                String orgTip = "当前超过大盘涨幅为&s%，请勿小于或等于此数值";
                                errorTv.setText(orgTip.replace("&s", nowFormatRatio >= 0 ? "+" + nowFormatRatio : "" + nowFormatRatio));
                                errorTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    {
                        textPrefix = "超过大盘涨幅";
                        warnType = WARN_EXCEED_INDEX_RATIO_UP;
                        signPrefix = "+";
                    }
                    break;
                case TIP_INDEX_DOWN_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 88) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    {
                        float nowFormatRatio = NumberUtils.parseFloat(NumberUtils.format(nowRatio - nowIndexRatio, 2, true));
                        // When the stock trails the index, for example 0.50 - 2.00 = -1.50,
                        // entries of 1.50 or less are refused.
                        if ((nowRatio - nowIndexRatio) <= 0) {
                            if (NumberUtils.parseFloat(ratio) <= Math.abs(nowRatio - nowIndexRatio)) {
                                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_ratio_edit_errorTv);
                                String orgTip = "当前超过大盘跌幅为&s%，请勿小于或等于此数值";
                                errorTv.setText(orgTip.replace("&s", nowFormatRatio >= 0 ? "+" + nowFormatRatio : "" + nowFormatRatio));
                                errorTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    {
                        textPrefix = "超过大盘跌幅";
                        warnType = WARN_EXCEED_INDEX_RATIO_DOWN;
                        signPrefix = "-";
                    }
                    break;
            }
            // warnInfo is code:ratio:count; for example, a day-down target of 3.00 gives 7:3.00:1.
            requestMap.put("warnInfo", warnType + ":" + ratio + ":" + tipCount);
            requestMap.put("effectEnd", selectEffectiveTime);
            // The tip adds back the sign chosen by the switch, because the ratio itself was
            // stripped of signs.
            String firstTip = "设置" + textPrefix + "到达" + signPrefix + ratio + "%时买入";
            regSmartWatch(requestMap, firstTip, "");
        }
    }

    /**
     * 买卖点 反弹强度的提醒生成
     */
    @Deprecated
    private void inflateBuyReboundLayout() {
        // Returns with no error text when the view is missing or no date has been chosen yet.
        if (mView == null || VerifyUtils.isEmptyStr(selectEffectiveTime)) {
            return;
        }
        SmartWatchABSettingFragment tempView = (SmartWatchABSettingFragment) mView;
        // The low-price field is read only so getString reformats its text; its value is not sent.
        getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit), false);
        String ratio = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_rebound_strength_edit), true);

        //这里加默认不填内容时,两个参数传到后台为 :数值:tipCount 这样的情况
        if (VerifyUtils.isEmptyStr(selectEffectiveTime)) {
            mView.showEffectiveTimeErrorTv("请选择时间");
            return;
        }

        if (!DateUtils.isLegalSmartWatchRegDay(selectEffectiveTime, "")) {
            mView.showEffectiveTimeErrorTv("日期有误，请重新选择");
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
        requestMap.put("stockCode", stockMarket + ":" + stockCode);
        requestMap.put("warnType", "0");
        requestMap.put("strategyType", STRATEGY_TYPE_SELL);
        // warnInfo has no code field here; for example, a ratio of 5.00 gives :5.00:1. The sell
        // strategy type is used.
        requestMap.put("warnInfo", ":" + ratio + ":" + tipCount);
        requestMap.put("effectEnd", selectEffectiveTime);

        // Both tips are empty, so the success dialog gets an empty first tip.
        regSmartWatch(requestMap, "", "");
    }

    /**
     * 买点 成功买入提醒生成
     */
    @Deprecated
    private void inflateBuyBuyPriceOneLayout() {
        // Follows the same steps and sends the same request as inflateBuyReboundLayout, field for
        // field.
        if (mView == null || VerifyUtils.isEmptyStr(selectEffectiveTime)) {
            return;
        }
        SmartWatchABSettingFragment tempView = (SmartWatchABSettingFragment) mView;
        getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_rebound_priceLowOf_edit), false);
        String ratio = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_buy_rebound_strength_edit), true);

        //这里加默认不填内容时,两个参数传到后台为 :数值:tipCount 这样的情况
        if (VerifyUtils.isEmptyStr(selectEffectiveTime)) {
            mView.showEffectiveTimeErrorTv("请选择时间");
            return;
        }

        if (!DateUtils.isLegalSmartWatchRegDay(selectEffectiveTime, "")) {
            mView.showEffectiveTimeErrorTv("日期有误，请重新选择");
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
        requestMap.put("stockCode", stockMarket + ":" + stockCode);
        requestMap.put("warnType", "0");
        requestMap.put("strategyType", STRATEGY_TYPE_SELL);
        requestMap.put("warnInfo", ":" + ratio + ":" + tipCount);
        requestMap.put("effectEnd", selectEffectiveTime);

        regSmartWatch(requestMap, "", "");
    }

    /**
     * 卖点 股价达到参数提醒生成
     */
    private void inflateSellPriceLayout() {
        if (mView != null) {
            SmartWatchABSettingFragment tempView = (SmartWatchABSettingFragment) mView;
            // Same checks and request as the buy price form, except for the sell field ids and the
            // sell strategy type. A sell target of 12.50 also sends 3:12.50:1.
            String addPrice = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_price_edit), false);
            if (VerifyUtils.isEmptyStr(addPrice)) {
                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_price_edit_errorTv);
                errorTv.setText("请检查输入格式是否正确");
                errorTv.setVisibility(View.VISIBLE);
                return;
            }
            if (NumberUtils.parseFloat(addPrice) == nowPrice) {
                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_price_edit_errorTv);
                errorTv.setText("不可等于当前价格");
                errorTv.setVisibility(View.VISIBLE);
                return;
            }
            if (VerifyUtils.isEmptyStr(selectEffectiveTime)) {
                mView.showEffectiveTimeErrorTv("请选择时间");
                return;
            }
            if (!DateUtils.isLegalSmartWatchRegDay(selectEffectiveTime, "")) {
                mView.showEffectiveTimeErrorTv("日期有误，请重新选择");
                return;
            }
            addPrice = addPrice.replace("+", "").replace("-", "");
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
            requestMap.put("stockCode", stockMarket + ":" + stockCode);
            requestMap.put("warnType", "0");
            requestMap.put("strategyType", STRATEGY_TYPE_SELL);
            // 卖点为达到的点
            requestMap.put("warnInfo", WARN_PRICE_ACHIEVE + ":" + addPrice + ":" + tipCount);
            requestMap.put("effectEnd", selectEffectiveTime);
            String firstTip = "设置股票价格在" + addPrice + "时提醒卖出";
            regSmartWatch(requestMap, firstTip, "");
        }
    }

    /**
     * 股价涨幅条件提醒生成
     */
    private void inflateSellRatioLayout() {
        // 获取输入框值作为后置条件（要达到的数值）
        if (mView != null) {
            SmartWatchABSettingFragment tempView = (SmartWatchABSettingFragment) mView;
            // Reads the sell ratio field. From here on the checks match inflateBuyRatioLayout case
            // for case; only the error TextView, the strategy type and the tip's last word differ.
            String ratio = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit), true);
            if (VerifyUtils.isEmptyStr(ratio)) {
                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                errorTv.setText("请检查输入格式是否正确");
                errorTv.setVisibility(View.VISIBLE);
                return;
            }

            if (VerifyUtils.isEmptyStr(selectEffectiveTime)) {
                mView.showEffectiveTimeErrorTv("请选择时间");
                return;
            }

            if (!DateUtils.isLegalSmartWatchRegDay(selectEffectiveTime, "")) {
                mView.showEffectiveTimeErrorTv("日期有误，请重新选择");
                return;
            }

            ratio = ratio.replace("+", "").replace("-", "");
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
            requestMap.put("stockCode", stockMarket + ":" + stockCode);
            requestMap.put("warnType", "0");
            requestMap.put("strategyType", STRATEGY_TYPE_SELL);
            String warnType;
            String textPrefix;
            String signPrefix = "+";
            // Same mapping and limits as the buy switch: 44 for day and five-minute targets, 88
            // for index targets, and default treated as day up.
            switch (ratioTipType) {
                default:
                case TIP_DAY_UP_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 44) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The target is compared with today's gain only while the stock is up; for
                    // example, nowRatio 1.80 refuses entries of 1.80 or less.
                    if (nowRatio >= 0) {  // 必须是正时才进行此判断
                        if (NumberUtils.parseFloat(ratio) <= NumberUtils.parseFloat(NumberUtils.format(nowRatio, 2, true))) {
                            TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                            errorTv.setText("不可小于或等于当前涨幅");
                            errorTv.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    {
                        warnType = WARN_DAY_RATIO_UP_ACHIEVE;
                        textPrefix = "日涨幅";
                        signPrefix = "+";
                    }
                    break;
                case TIP_DAY_DOWN_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 44) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (nowRatio <= 0) { // 为负值时才进行此判断
                        if (NumberUtils.parseFloat(ratio) <= Math.abs(nowRatio)) {
                            TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                            errorTv.setText("不可小于或等于当前跌幅");
                            errorTv.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    {
                        warnType = WARN_DAY_RATIO_DOWN_ACHIEVE;
                        signPrefix = "-";
                        textPrefix = "日跌幅";
                    }
                    break;
                case TIP_FIVE_UP_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 44) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    {
                        float nowFormatRatio = NumberUtils.parseFloat(NumberUtils.format(nowFiveRatio, 2, true));
                        if (nowFiveRatio >= 0) { // 必须是正时才进行此判断
                            if (NumberUtils.parseFloat(ratio) <= nowFormatRatio) {
                                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                                String orgTip = "不可小于或等于当前五分钟涨幅，当前五分钟涨幅为&s%";
                                errorTv.setText(orgTip.replace("&s", nowFormatRatio >= 0 ? "+" + nowFormatRatio : "" + nowFormatRatio));
                                errorTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    {
                        warnType = WARN_FIVE_RATIO_UP_ACHIEVE;
                        textPrefix = "五分钟涨幅";
                        signPrefix = "+";
                    }
                    break;
                case TIP_FIVE_DOWN_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 44) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    {
                        // The gate uses the unrounded magnitude, while the message shows the
                        // rounded signed value.
                        float nowFormatRatio = NumberUtils.parseFloat(NumberUtils.format(nowFiveRatio, 2, true));
                        if (nowFiveRatio <= 0) { // 为负值时才进行此判断
                            if (NumberUtils.parseFloat(ratio) <= Math.abs(nowFiveRatio)) {
                                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                                String orgTip = "不可小于或等于当前五分钟跌幅，当前五分钟跌幅为&s%";
                                errorTv.setText(orgTip.replace("&s", nowFormatRatio >= 0 ? "+" + nowFormatRatio : "" + nowFormatRatio));
                                errorTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    {
                        textPrefix = "五分钟跌幅";
                        warnType = WARN_FIVE_RATIO_DOWN_ACHIEVE;
                        signPrefix = "-";
                    }
                    break;
                case TIP_INDEX_UP_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 88) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    {
                        // For example, a stock at 2.00 with the index at 0.50 leads by 1.50, so
                        // entries of 1.50 or less are refused.
                        float nowFormatRatio = NumberUtils.parseFloat(NumberUtils.format(nowRatio - nowIndexRatio, 2, true));
                        if ((nowRatio - nowIndexRatio) >= 0) {
                            if (NumberUtils.parseFloat(ratio) <= nowFormatRatio) {
                                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                                String orgTip = "当前超过大盘涨幅为&s%，请勿小于或等于此数值";
                                errorTv.setText(orgTip.replace("&s", nowFormatRatio >= 0 ? "+" + nowFormatRatio : "" + nowFormatRatio));
                                errorTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    {
                        textPrefix = "超过大盘涨幅";
                        warnType = WARN_EXCEED_INDEX_RATIO_UP;
                        signPrefix = "+";
                    }
                    break;
                case TIP_INDEX_DOWN_RATIO:
                    if (NumberUtils.parseFloat(ratio) > 88) {
                        TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                        errorTv.setText("不得超出涨跌幅限制");
                        errorTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    {
                        float nowFormatRatio = NumberUtils.parseFloat(NumberUtils.format(nowRatio - nowIndexRatio, 2, true));
                        if ((nowRatio - nowIndexRatio) <= 0) {
                            if (NumberUtils.parseFloat(ratio) <= Math.abs(nowRatio - nowIndexRatio)) {
                                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_ratio_edit_errorTv);
                                String orgTip = "当前超过大盘跌幅为&s%，请勿小于或等于此数值";
                                errorTv.setText(orgTip.replace("&s", nowFormatRatio >= 0 ? "+" + nowFormatRatio : "" + nowFormatRatio));
                                errorTv.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    {
                        textPrefix = "超过大盘跌幅";
                        warnType = WARN_EXCEED_INDEX_RATIO_DOWN;
                        signPrefix = "-";
                    }
                    break;

            }
            // For example, a five-minute rise target of 1.50 is sent as 8:1.50:1.
            requestMap.put("warnInfo", warnType + ":" + ratio + ":" + tipCount);
            requestMap.put("effectEnd", selectEffectiveTime);
            // The tip's sign comes from the switch, as in the buy form.
            String firstTip = "设置" + textPrefix + "到达" + signPrefix + ratio + "%时卖出";
            regSmartWatch(requestMap, firstTip, "");
        }
    }

    /**
     * 卖点 止盈/止损操作
     */
    private void inflateSellStopLossLayout() {
        if (mView != null) {
            SmartWatchABSettingFragment tempView = (SmartWatchABSettingFragment) mView;
            // The base price is read in both modes but is only checked and sent in percentage
            // mode.
            String basePrice = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit), false);
            String stopProfit;
            String stopLoss;
            // Percentage mode formats profit and loss as ratios and requires a base price; price
            // mode formats them as prices.
            if (lossProfitTipType == TIP_TOTAL_GAINS_LOSS_PROFIT) {
                stopProfit = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit), true);
                stopLoss = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit), true);
                if (VerifyUtils.isEmptyStr(basePrice)) {
                    TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_StopLoss_basePrice_edit_errorTv);
                    // The error view is shown with whatever text it already has; no message is set
                    // here.
                    errorTv.setVisibility(View.VISIBLE);
                    return;
                } else {
                    basePrice = basePrice.replace("+", "").replace("-", "");
                }
            } else {
                stopProfit = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit), false);
                stopLoss = getString((EditText) mView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Loss_edit), false);
            }
            // At least one of profit and loss must be filled; either one alone is accepted.
            if (VerifyUtils.isEmptyStr(stopProfit) && VerifyUtils.isEmptyStr(stopLoss)) {
                TextView errorTv = (TextView) tempView.getViewByID(R.id.fg_hq_smartWatch_ab_sell_StopLoss_Profit_edit_errorTv);
                errorTv.setVisibility(View.VISIBLE);
                return;
            }
            if (VerifyUtils.isEmptyStr(selectEffectiveTime)) {
                mView.showEffectiveTimeErrorTv("请选择时间");
                return;
            }
            if (!DateUtils.isLegalSmartWatchRegDay(selectEffectiveTime, "")) {
                mView.showEffectiveTimeErrorTv("日期有误，请重新选择");
                return;
            }
            // Signs are stripped after validation, so a loss typed as -5 is sent as 5.
            stopProfit = stopProfit.replace("+", "").replace("-", "");
            stopLoss = stopLoss.replace("+", "").replace("-", "");

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
            requestMap.put("stockCode", stockMarket + ":" + stockCode);
            requestMap.put("warnType", "0");
            requestMap.put("strategyType", STRATEGY_TYPE_SELL);
            StringBuffer warnInfoSb = new StringBuffer();
            String firstTip = "";
            String secondTip = "";
            // Builds one or two warnInfo entries joined by |, and sets a second tip only when both
            // values are filled.
            switch (lossProfitTipType) {
                case TIP_PRICE_LOSS_PROFIT:
                    // Price mode with only a loss gives 13:<loss>:1; for example, 9.80 gives
                    // 13:9.80:1.
                    if (VerifyUtils.isEmptyStr(stopProfit)) {
                        warnInfoSb.append(WARN_PRICE_STOP_LOSS).append(":").append(stopLoss)
                                .append(":").append(tipCount);
                        firstTip = "设置止损条件达到" + stopLoss + "元时卖出";
                        break;
                    }
                    if (VerifyUtils.isEmptyStr(stopLoss)) {
                        warnInfoSb.append(WARN_PRICE_TAKE_PROFIT).append(":").append(stopProfit)
                                .append(":").append(tipCount);
                        firstTip = "设置止盈条件达到" + stopProfit + "元时卖出";
                        break;
                    }
                    // With both values set, take-profit comes first and stop-loss second; for
                    // example, 12:13.00:1|13:9.80:1.
                    warnInfoSb.append(WARN_PRICE_TAKE_PROFIT).append(":").append(stopProfit)
                            .append(":").append(tipCount)
                            .append("|").append(WARN_PRICE_STOP_LOSS).append(":").append(stopLoss)
                            .append(":").append(tipCount);
                    firstTip = "设置止盈条件达到" + stopProfit + "元时卖出";
                    secondTip = "设置止损条件达到" + stopLoss + "元时卖出";
                    break;
                case TIP_TOTAL_GAINS_LOSS_PROFIT:
                    // 比例没输值
                    if (VerifyUtils.isEmptyStr(stopProfit)) {
                        // Percentage mode puts the base and the percentage into one value joined
                        // by a dash; for example, base 10.00 and loss 5.00 give 15:10.00-5.00:1.
                        warnInfoSb.append(WARN_RATIO_STOP_LOSS).append(":").append(basePrice)
                                .append("-").append(stopLoss).append(":")
                                .append(tipCount);
                        firstTip = "设置以" + basePrice + "元为基准,止损条件达到" + stopLoss + "%时卖出";
                        break;
                    }
                    if (VerifyUtils.isEmptyStr(stopLoss)) {
                        warnInfoSb.append(WARN_RATIO_TAKE_PROFIT).append(":").append(basePrice)
                                .append("-").append(stopProfit).append(":")
                                .append(tipCount);
                        firstTip = "设置以" + basePrice + "元为基准,止盈条件达到" + stopProfit + "%时卖出";
                        break;
                    }
                    // With both values set, for example 14:10.00-8.00:1|15:10.00-5.00:1. Because
                    // signs were stripped, the dash here is only a separator.
                    warnInfoSb.append(WARN_RATIO_TAKE_PROFIT).append(":").append(basePrice)
                            .append("-").append(stopProfit).append(":")
                            .append(tipCount).append("|").append(WARN_RATIO_STOP_LOSS).append(":").append(basePrice)
                            .append("-").append(stopLoss).append(":")
                            .append(tipCount);
                    firstTip = "设置以" + basePrice + "元为基准,止盈条件达到" + stopProfit + "%时卖出";
                    secondTip = "设置以" + basePrice + "元为基准,止损条件达到" + stopLoss + "%时卖出";
                    break;
                default:
                    // Reached only when lossProfitTipType holds neither id; it builds the same two
                    // entries as price mode with both values.
                    warnInfoSb.append(WARN_PRICE_TAKE_PROFIT).append(":").append(stopProfit)
                            .append(":").append(tipCount)
                            .append("|").append(WARN_PRICE_STOP_LOSS).append(":").append(stopLoss)
                            .append(":").append(tipCount);
                    firstTip = "设置止盈条件达到" + stopProfit + "元时卖出";
                    secondTip = "设置止损条件达到" + stopLoss + "元时卖出";
                    break;
            }
            requestMap.put("warnInfo", warnInfoSb.toString());
            requestMap.put("effectEnd", selectEffectiveTime);

            regSmartWatch(requestMap, firstTip, secondTip);
        }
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

    /**
     * Must run before onResume or getStockData so that they request the fields for this type.
     */
    @Override
    public void setStockType(String stockType) {
        this.stockType = stockType;
        this.filedList = SmartABSettingHelper.getRequestFieldList(stockType);
    }

    @Override
    public String getStockCode() {
        return this.stockCode;
    }

    @Override
    public String getStockMarket() {
        return this.stockMarket;
    }

    @Override
    public String getStockName() {
        return this.stockName;
    }

    @Override
    public String getStockType() {
        return this.stockType;
    }

    /**
     * Closes the ratio picker and tells the view which ratio kind to show, along with the current
     * value as signed text. It is called from the picker's confirm with the captured selection, or
     * with nulls, in which case the selection is rebuilt from ratioTipType and the helper's list.
     */
    @Override
    public void ratioPopConfirm(String[] selectRatioString, ArrayList<String> valueList) {
        if (ratioDialog != null) {
            if (ratioDialog.isShowing()) {
                ratioDialog.dismiss();
            }
        }
        // A null list is fetched from the helper. The switch below reads indexes 0 to 5, so the
        // list must follow picker order and have at least six entries.
        if (valueList == null) {
            valueList = SmartABSettingHelper.getRatioSelectDialogValue();
        }
        if (selectRatioString == null) {
            selectRatioString = new String[2];
            switch (ratioTipType) {
                default:
                case TIP_DAY_UP_RATIO:
                    selectRatioString[0] = valueList.get(0);
                    selectRatioString[1] = "true";
                    break;
                case TIP_DAY_DOWN_RATIO:
                    selectRatioString[0] = valueList.get(1);
                    selectRatioString[1] = "false";
                    break;
                case TIP_FIVE_UP_RATIO:
                    selectRatioString[0] = valueList.get(2);
                    selectRatioString[1] = "true";
                    break;
                case TIP_FIVE_DOWN_RATIO:
                    selectRatioString[0] = valueList.get(3);
                    selectRatioString[1] = "false";
                    break;
                case TIP_INDEX_UP_RATIO:
                    selectRatioString[0] = valueList.get(4);
                    selectRatioString[1] = "true";
                    break;
                case TIP_INDEX_DOWN_RATIO:
                    selectRatioString[0] = valueList.get(5);
                    selectRatioString[1] = "false";
                    break;
            }
        }
        // A missing label falls back to the first entry of the list.
        if (selectRatioString[0] == null) {
            selectRatioString[0] = valueList.get(0);
        }
        // A missing direction flag resets the kind to day up, with direction true.
        if (selectRatioString[1] == null) {
            ratioTipType = TIP_DAY_UP_RATIO;
            selectRatioString[1] = "true";
        }
        String editShowTv = "";
        // The current value is shown with the sign of the chosen direction. Up kinds turn -1.20
        // into +1.20 and 2.10 into +2.10; down kinds turn 2.10 into -2.10 and keep -1.20 as is.
        switch (ratioTipType) {
            case TIP_DAY_UP_RATIO:
                editShowTv = NumberUtils.format(nowRatio, 2, true);
                if (editShowTv.startsWith("-")) {
                    editShowTv = editShowTv.replace("-", "+");
                } else {
                    editShowTv = "+" + editShowTv;
                }
                break;
            case TIP_DAY_DOWN_RATIO:
                editShowTv = NumberUtils.format(nowRatio, 2, true);
                if (!editShowTv.startsWith("-")) {
                    editShowTv = "-" + editShowTv;
                }
                break;
            case TIP_FIVE_UP_RATIO:
                editShowTv = NumberUtils.format(nowFiveRatio, 2, true);
                if (editShowTv.startsWith("-")) {
                    editShowTv = editShowTv.replace("-", "+");
                } else {
                    editShowTv = "+" + editShowTv;
                }
                break;
            case TIP_FIVE_DOWN_RATIO:
                editShowTv = NumberUtils.format(nowFiveRatio, 2, true);
                if (!editShowTv.startsWith("-")) {
                    editShowTv = "-" + editShowTv;
                }
                break;
            // Index kinds use the stock's lead over the index; for example, 3.45 - 1.20 gives
            // 2.25, shown as +2.25.
            case TIP_INDEX_UP_RATIO:
                editShowTv = NumberUtils.format(nowRatio - nowIndexRatio, 2, true);
                if (editShowTv.startsWith("-")) {
                    editShowTv = editShowTv.replace("-", "+");
                } else {
                    editShowTv = "+" + editShowTv;
                }
                break;
            case TIP_INDEX_DOWN_RATIO:
                editShowTv = NumberUtils.format(nowRatio - nowIndexRatio, 2, true);
                if (!editShowTv.startsWith("-")) {
                    editShowTv = "-" + editShowTv;
                }
                break;
            default:
                break;
        }
        // The direction flag is turned from its string form into a boolean here.
        mView.resetRatioViewLayout(selectRatioString[0], "true".equals(selectRatioString[1]), editShowTv);
    }

    /**
     * Dispatches by view id: stock search, info settings, stock details, the end-date picker, the
     * two wheel pickers and the create button.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fg_hq_smartWatch_entrance_stockChange_tv) {
            // Started from the application context, which Android requires to carry
            // FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), SmartWatchSearchActivity.class);
            intent.putExtra("isNeedAddImg", "false");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        } else if (id == R.id.fg_hq_smartWatch_ab_setting_info_layout) {
            Intent intent = new Intent(view.getContext(), OthersListShowInfoActivity.class);
            // The info screen is a generic host that is told which fragment class to show, with
            // this stock's fields passed as extras.
            intent.putExtra("fragmentPath", SmartWatchInfoSettingFragment.class.getName());
            intent.putExtra("title", "资讯提醒");
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockMarket", stockMarket);
            intent.putExtra("stockName", stockName);
            intent.putExtra("stockType", stockType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } else if (id == R.id.fg_hq_smartWatch_entrance_stockName_tv) {
            // Details open on a one-item list holding this stock, at index 0.
            ArrayList<OptionalBean> stockList = new ArrayList<>();
            OptionalBean optionalBean = new OptionalBean();
            optionalBean.setName(stockName);
            optionalBean.setCode(stockCode);
            optionalBean.setMarket(stockMarket);
            optionalBean.setType(StockTypeUtils.type2int(stockType));
            stockList.add(optionalBean);
            Intent intent = new Intent(view.getContext(), StockDetailsFragmentsActivity.class);
            intent.putParcelableArrayListExtra("StockList", stockList);
            intent.putExtra("StockListIndex", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } else if (id == R.id.fg_hq_smartWatch_ab_setting_effectiveTime) {
            // The date picker is built on the first click only, so its today, hour and range are
            // fixed at that moment.
            if (selectEffectiveDialog == null) {
                String nowDate = DateFormantUtil.getStringDateShort();
                // A one-slot array lets the lambdas update the pending choice. It holds the
                // scrolled date until confirm copies it into selectEffectiveTime.
                final String[] tempSelectTime = new String[1];
                tempSelectTime[0] = nowDate;
                String nowHour = DateFormantUtil.getHour();
                boolean isNextDay = false;
                // 15 点之后不能再选当天
                if (NumberUtils.parseInt(nowHour) >= 15) {
                    isNextDay = true;
                    tempSelectTime[0] = DateFormantUtil.getNextDay(nowDate, "1");
                    selectTime = tempSelectTime[0];
                }
                // Passes 1 and 90 when isNextDay, and 0 and 91 otherwise, then the year, month and
                // day cut from selectTime at positions 0–3, 5–6 and 8–9.
                selectEffectiveDialog = WheelDataPickerDialog.showDatePicker(view.getContext(),
                        (wheelPicker, selectData) -> {
                            tempSelectTime[0] = DateFormantUtil.dateToStr(selectData);
                        },
                        view1 -> {
                            // Cancel drops the scrolled date; selectEffectiveTime keeps its
                            // previous value.
                            selectEffectiveDialog.cancel();
                        },
                        view1 -> {
                            // Confirm stores the date and reports it to the view; from then on the
                            // forms pass the empty-date check.
                            selectEffectiveDialog.cancel();
                            selectEffectiveTime = tempSelectTime[0];
                            if (mView != null) {
                                mView.selectEffectiveTime(selectEffectiveTime);
                            }
                            if (selectEffectiveDialog != null) {
                                selectEffectiveDialog.dismiss();
                            }
                        },
                        isNextDay ? 1 : 0,
                        isNextDay ? 90 : 91,
                        NumberUtils.parseInt(selectTime.substring(0, 4)),
                        NumberUtils.parseInt(selectTime.substring(5, 7)),
                        NumberUtils.parseInt(selectTime.substring(8, 10))
                );
            }
            // Reshows the cached dialog; its pending date is the last one scrolled.
            if (!selectEffectiveDialog.isShowing()) {
                selectEffectiveDialog.show();
            }
        } else if (id == R.id.fg_hq_smartWatch_ab_sell_ratio_upDownType_tv // 点击完涨跌后才会调用确认操作
                || id == R.id.fg_hq_smartWatch_ab_buy_ratio_upDownType_tv) {
            // Remembers the kind as it was when the picker opened, so cancel can undo the changes
            // the scroll listener makes.
            ArrayList<String> valueList = SmartABSettingHelper.getRatioSelectDialogValue();
            lastRatioTipType = ratioTipType;
            if (ratioDialog != null) {
                ratioDialog.show();
            } else {
                // The slots hold the label, the direction as "true" or "false", and the kind id as
                // text. The array is captured by the dialog's lambdas and lives as long as the
                // dialog.
                final String[] selectRatioString = new String[3];
                ratioDialog =
                        DialogUtils.showWheelPickerDialog(mView.getFragmentContext(), "选择涨/跌", "取消", "确认", false,
                                v -> { // 取消操作
                                    ratioTipType = lastRatioTipType;
                                    if (ratioDialog != null) {
                                        if (ratioDialog.isShowing()) {
                                            ratioDialog.dismiss();
                                        }
                                    }
                                },
                                v -> { // 确认操作
                                    // Confirm reads the kind from slot 2, written by the scroll
                                    // listener; ratioPopConfirm then closes the dialog and updates
                                    // the view.
                                    ratioTipType = NumberUtils.parseInt(selectRatioString[2]);
                                    ratioPopConfirm(selectRatioString, valueList);
                                },
                                valueList,
                                (picker, data, position) -> {
                                    // Scrolling sets ratioTipType at once; positions 0 to 5 follow
                                    // the order of the TIP ratio ids.
                                    selectRatioString[0] = valueList.get(position);
                                    switch (position) {
                                        case 0:
                                            ratioTipType = TIP_DAY_UP_RATIO;
                                            selectRatioString[1] = "true";
                                            break;
                                        case 1:
                                            ratioTipType = TIP_DAY_DOWN_RATIO;
                                            selectRatioString[1] = "false";
                                            break;
                                        case 2:
                                            ratioTipType = TIP_FIVE_UP_RATIO;
                                            selectRatioString[1] = "true";
                                            break;
                                        case 3:
                                            ratioTipType = TIP_FIVE_DOWN_RATIO;
                                            selectRatioString[1] = "false";
                                            break;
                                        case 4:
                                            ratioTipType = TIP_INDEX_UP_RATIO;
                                            selectRatioString[1] = "true";
                                            break;
                                        case 5:
                                            ratioTipType = TIP_INDEX_DOWN_RATIO;
                                            selectRatioString[1] = "false";
                                            break;
                                        default:
                                            break;
                                    }
                                    selectRatioString[2] = ratioTipType + "";
                                });
                ratioDialog.setGravity(Gravity.BOTTOM, -1, -2);
                ratioDialog.show();

            }
            // 显示涨跌幅选择列表 提供条目为: 日涨幅、日跌幅、五分钟涨幅、五分钟跌幅、(大盘)超过指数涨幅、(大盘)超过指数跌幅
        } else if (id == R.id.fg_hq_smartWatch_ab_sell_StopLoss_Type_tv) { // 点击完止盈/跌才会调用确认操作
            // Same pattern as the ratio picker, with two positions: 0 for by price and 1 for by
            // percentage.
            ArrayList<String> valueList = SmartABSettingHelper.getStopLossSelectDialogValue();
            lastLossProfitTipType = lossProfitTipType;
            final String[] selectRatioString = new String[3];
            if (lossProfitDialog != null) {
                lossProfitDialog.show();
            } else {
                lossProfitDialog =
                        DialogUtils.showWheelPickerDialog(mView.getFragmentContext(), "选择止盈/止损", "取消", "确认", false, v -> { // 取消操作
                                    lossProfitTipType = lastLossProfitTipType;
                                    if (lossProfitDialog != null) {
                                        if (lossProfitDialog.isShowing()) {
                                            lossProfitDialog.dismiss();
                                        }
                                    }
                                },
                                v -> { // 确认操作
                                    if (lossProfitDialog != null) {
                                        if (lossProfitDialog.isShowing()) {
                                            lossProfitDialog.dismiss();
                                        }
                                    }
                                    // The third argument tells the view whether the mode differs
                                    // from the one in place when the picker opened.
                                    mView.resetProfitLossViewLayout(selectRatioString[0],
                                            "true".equals(selectRatioString[1]),
                                            lastLossProfitTipType != lossProfitTipType);
                                },
                                new ArrayWheelAdapter(valueList),
                                (index) -> {
                                    // The label is the list entry with a prefix meaning "by".
                                    selectRatioString[0] = "按" + valueList.get(index);
                                    switch (index) {
                                        case 0:
                                            lossProfitTipType = TIP_PRICE_LOSS_PROFIT;
                                            selectRatioString[1] = "true";
                                            break;
                                        case 1:
                                            lossProfitTipType = TIP_TOTAL_GAINS_LOSS_PROFIT;
                                            selectRatioString[1] = "false";
                                            break;
                                        default:
                                            break;
                                    }
                                });
                lossProfitDialog.setGravity(Gravity.BOTTOM, -1, -2);
                lossProfitDialog.show();

            }
        } else if (id == R.id.fg_hq_smartWatch_ab_setting_create_tv) {
            // Creates the alert for the form selected by serverType; any other value does nothing.
            switch (serverType) {
                case 0:
                    inflateBuyPriceLayout();
                    break;
                case 1:
                    inflateBuyRatioLayout();
                    break;
                case 5:
                    inflateSellPriceLayout();
                    break;
                case 6:
                    inflateSellRatioLayout();
                    break;
                case 7:
                    inflateSellStopLossLayout();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any check change asks the view to recheck whether creation is allowed.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        mView.checkIsCanCreate();
    }
}
