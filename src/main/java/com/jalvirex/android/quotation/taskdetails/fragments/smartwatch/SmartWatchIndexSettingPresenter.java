/*
 * Drives an alert-setting screen for one index: it keeps the current quote, checks the user's
 * price or change-ratio target and end date, and sends a register or update request. The stock
 * identity setters must be called before onResume or getStockData, because both pass those fields
 * to the module. Quote results, whether pushed through the constructor's observer or fetched by
 * getStockData, refresh nowPrice, nowRatio and the five-minute ratios. inflateBuyPriceLayout reads
 * those values to reject targets the market has already reached. onClick routes taps to the date
 * picker, the ratio wheel dialog, submission and navigation, and the wheel state flows into
 * ratioPopConfirm.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.module.SmartWatchModuleImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.quotation.views.utilView.WheelDataPickerDialog;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click and checkbox listener, so every view passed to registerListener reports
 * back to onClick or onCheckedChanged.
 */
public class SmartWatchIndexSettingPresenter implements
        SmartWatchIndexSettingTaskContract.SettingPresenter, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Ratio alert kinds held in ratioTipType; the wheel dialog maps positions 0 to 3 to these four
     * values in order, and ratioPopConfirm maps them back to those wheel indexes.
     */
    public final static int TIP_DAY_UP_RATIO = 1010;
    public final static int TIP_DAY_DOWN_RATIO = 1011;
    public final static int TIP_FIVE_UP_RATIO = 1012;
    public final static int TIP_FIVE_DOWN_RATIO = 1013;

    /**
     * Warn codes that form the first segment of each warnInfo entry; the price code is also
     * written as the literal "16:" when warnInfo is built.
     */
    public final static String WARN_PRICE_ACHIEVE = "16";
    public final static String WARN_DAY_RATIO_UP_ACHIEVE = "6";
    public final static String WARN_DAY_RATIO_DOWN_ACHIEVE = "7";
    public final static String WARN_FIVE_RATIO_UP_ACHIEVE = "8";
    public final static String WARN_FIVE_RATIO_DOWN_ACHIEVE = "9";
    public static final String WARN_EXCEED_INDEX_RATIO_UP = "10";
    public static final String WARN_EXCEED_INDEX_RATIO_DOWN = "11";

    /**
     * Must be a SmartWatchIndexSettingFragment at runtime, because inflateBuyPriceLayout casts it
     * to reach the edit fields and error labels.
     */
    private SmartWatchIndexSettingTaskContract.SettingView mView;
    private final SmartWatchModuleImpl module;
    /**
     * Quote field ids sent with every quote request; setStockType recomputes them, since the list
     * depends on the stock type.
     */
    private int[] filedList;
    private String stockCode;
    private String stockMarket;
    private String stockName;
    private String stockType;
    /**
     * Last quoted price, taken from its formatted string so it can be compared with the formatted
     * text the user entered.
     */
    private float nowPrice;
    /**
     * Day change in percent: changePer times 100 in two-decimal form, so a changePer of 0.0123
     * becomes 1.23.
     */
    private float nowRatio;
    /**
     * Five-minute change in two-decimal form with no times-100 step; it is used only for the text
     * shown in messages and the ratio label.
     */
    private float nowFiveRatio;
    /**
     * Unformatted five-minute change, used for the five-minute limit checks so they compare
     * against the full value.
     */
    private float originNowFiveRatio;

    private Dialog selectEffectiveDialog;
    private SelfAdaptionDialog ratioDialog;
    /**
     * Stays empty until the date picker confirms or setEffectiveTime is called, and submission is
     * blocked while it is empty.
     */
    private String selectEffectiveTime = "";
    /**
     * The wheel listener writes this as the user scrolls; lastRatioTipType keeps the value from
     * when the dialog opened, so Cancel can restore it.
     */
    private int ratioTipType = TIP_DAY_UP_RATIO;
    private int lastRatioTipType = TIP_DAY_UP_RATIO;

    /**
     * Repeat count written as the third segment of every warnInfo entry.
     */
    private int tipCount = 1;

    /**
     * Seeds the date picker's first year, month and day through substrings 0-4, 5-7 and 8-10, so
     * it must have a fixed yyyy?MM?dd layout.
     */
    private String selectTime;

    public SmartWatchIndexSettingPresenter(SmartWatchIndexSettingTaskContract.SettingView mView) {
        this.mView = mView;

        this.module = new SmartWatchModuleImpl();
        this.filedList = SmartABSettingHelper.getRequestFieldList(this.stockType);
        selectTime = DateFormantUtil.getStringDateShort();

        // Pushed quote updates are handled on the UI scheduler with the same steps as
        // getStockData; only the first bean in the array is used.
        this.module.addDataObserver((serviceType, flowable) -> flowable.observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(stockFieldBeen -> {
                    StockFieldBean stockBean = ((StockFieldBean[]) stockFieldBeen)[0];
                    // A name set by the caller is kept, and the quote's name is used only when
                    // none was given.
                    if (VerifyUtils.isEmptyStr(stockName)) {
                        stockName = stockBean.getStockName();
                    }
                    nowPrice = NumberUtils.parseFloat(NumberUtils.format(stockBean.getCurPri(), stockBean.getType()));
                    nowRatio = NumberUtils.parseFloat(NumberUtils.format(stockBean.getChangePer() * 100, 2, true));
                    nowFiveRatio = NumberUtils.parseFloat(NumberUtils.format(stockBean.getFiveChange(), 2, true));
                    originNowFiveRatio = NumberUtils.parseFloat(stockBean.getFiveChange() + "");

                    // The view gets the raw quote values, not the parsed fields kept here for
                    // validation.
                    mView.showQuotationData(stockName, stockBean.getCurPri(), stockBean.getChangePer(), stockBean.getPrec());
                }));
    }

    @Override
    public void setRatioTipType(int tipDayUpRatio) {
        this.ratioTipType = tipDayUpRatio;
    }

    @Override
    public void setEffectiveTime(String effect_end) {
        this.selectEffectiveTime = effect_end;
    }

    @Override
    public void registerListener(int type, View view) {
        switch (type) {
            case 1:
                view.setOnClickListener(this);
                break;
            case 2:
                ((CheckBox) view).setOnCheckedChangeListener(this);
                break;
        }
    }

    @Override
    public void initPush() {

    }

    @Override
    public void onResume() {
        module.onResume(stockMarket, stockCode, stockType, filedList);
    }

    @Override
    public void onStop() {
        module.onStop();
    }

    @Override
    public void getStockData() {
        module.getStockData(stockMarket, stockCode, stockType, filedList).observeOn(SchedulerProvider.getInstance().ui()).subscribe(stockFieldBeen -> {
            StockFieldBean stockBean = stockFieldBeen[0];
            if (VerifyUtils.isEmptyStr(stockName)) {
                stockName = stockBean.getStockName();
            }
            nowPrice = NumberUtils.parseFloat(NumberUtils.format(stockBean.getCurPri(), stockBean.getType()));
            nowRatio = NumberUtils.parseFloat(NumberUtils.format(stockBean.getChangePer() * 100, 2, true));
            nowFiveRatio = NumberUtils.parseFloat(NumberUtils.format(stockBean.getFiveChange(), 2, true));
            originNowFiveRatio = NumberUtils.parseFloat(stockBean.getFiveChange() + "");

            mView.showQuotationData(stockName, stockBean.getCurPri(), stockBean.getChangePer(), stockBean.getPrec());
        });
    }

    @Override
    public void regSmartWatch(Map<String, Object> valueMap, String tipValue) {
        Parameter parameter = new Parameter();
        parameter.addFromMap(valueMap);
        if (mView.getBringInInfoBean() != null) {
            parameter.addParameter("warnId", mView.getBringInInfoBean().getWarnId());
            parameter.addParameter("funcNo", "1112204");
        } else {
            parameter.addParameter("funcNo", "1112201");
        }
        parameter.addParameter("urlName", "HQ_SMART_WATCH_URL");


        // The response is read for error_info, error_no and results; when the helper returns null,
        // no request is sent.
        Observable observable = RequestObservableHelper.requestStr(false, CacheType.DISK_W, false, false, new String[]{"error_info", "error_no", "results"}, parameter);
        if (observable != null) {
            observable.subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    // Error code "0" means success, and the success dialog then shows the tip text
                    // and whether app notifications are enabled; any other code shows a "setting
                    // failed, please retry" toast.
                    if ("0".equals(((ResponseBean)o).getErrorCode())) {
                        NotificationManagerCompat manager = NotificationManagerCompat.from(JalvirexInitializer.getInstance().getContext());
                        boolean isOpened = manager.areNotificationsEnabled();
                        DialogUtils.showSmartWatchSuccessDialog(mView.getFragmentContext(), stockName, stockCode, tipValue, isOpened);
                    } else {
                        ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), "设置失败, 请重试 !");
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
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

    @Override
    public void setStockType(String stockType) {
        // The field list is rebuilt here because onResume and getStockData send whatever list is
        // current.
        this.stockType = stockType;
        this.filedList = SmartABSettingHelper.getRequestFieldList(this.stockType);
    }

    @Override
    public String getStockCode() {
        return stockCode;
    }

    @Override
    public String getStockMarket() {
        return stockMarket;
    }

    @Override
    public String getStockName() {
        return stockName;
    }

    @Override
    public String getStockType() {
        return this.stockType;
    }

    @SuppressLint("SetTextI18n")
    private void inflateBuyPriceLayout() {
        if (mView != null) {
            String priceStr;
            String ratioStr;
            SmartWatchIndexSettingFragment fragment = (SmartWatchIndexSettingFragment) mView;
            EditText editText = fragment.getmPriceEdit();

            // getString also writes the formatted value back into each edit field, so the user
            // sees exactly what is validated.
            priceStr = getString(editText, false);
            ratioStr = getString(fragment.getmRatioEdit(), true);

            if (VerifyUtils.isEmptyStr(priceStr) && VerifyUtils.isEmptyStr(ratioStr)) {
                TextView textView = fragment.getPriceEditErrorTv();
                textView.setText("请检查输入格式是否正确");
                textView.setVisibility(View.VISIBLE);
                return;
            }

            if (VerifyUtils.isEmptyStr(selectEffectiveTime)) {
                mView.showEffectiveTimeErrorTv("请选择时间");
                return;
            }

            // Only an exact match with nowPrice is rejected; a price on either side of it passes.
            if (!VerifyUtils.isEmptyStr(priceStr) && NumberUtils.parseFloat(priceStr) == nowPrice) {
                TextView textView = (TextView) fragment.getViewByID(R.id.fg_hq_smartWatch_index_price_edit_errorTv);
                textView.setText("不可等于当前价格");
                textView.setVisibility(View.VISIBLE);
                return;
            }

            // Signs are dropped because the direction is carried by the warn code, so "+1.50" and
            // "-1.50" are both sent as "1.50".
            priceStr = priceStr.replace("+", "").replace("-", "");
            ratioStr = ratioStr.replace("+", "").replace("-", "");

            Map<String, Object> valueMap = new HashMap<>();
            valueMap.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
            // Sent as market and code joined by a colon, for example "M:C".
            valueMap.put("stockCode", stockMarket + ":" + stockCode);
            valueMap.put("warnType", "0");
            String ww = WARN_PRICE_ACHIEVE;
            String tipTemp = "";

            if (!VerifyUtils.isEmptyStr(ratioStr)) {
                // default sits above TIP_DAY_UP_RATIO with no break, so an unknown tip type is
                // treated as a day-up alert.
                switch (ratioTipType) {
                    default:
                    case TIP_DAY_UP_RATIO:
                        // Rejected only when the day change is already zero or up and the target
                        // is not above it; with nowRatio 1.20 an input of 1.00 fails, while with
                        // nowRatio -0.50 any input passes.
                        if (nowRatio >= 0 && NumberUtils.parseFloat(ratioStr) <= NumberUtils.parseFloat(NumberUtils.format(nowRatio, 2, true))) {
                            TextView textView = (TextView) fragment.getViewByID(R.id.fg_hq_smartWatch_index_ratio_edit_errorTv);
                            textView.setText("不可小于或等于当前涨幅");
                            textView.setVisibility(View.VISIBLE);
                            return;
                        }
                        ww = WARN_DAY_RATIO_UP_ACHIEVE;
                        tipTemp = "日涨幅";
                        break;
                    case TIP_DAY_DOWN_RATIO:
                        // Mirrors the up check using the absolute fall; with nowRatio -2.00 an
                        // input of 1.50 fails, and when the day is up any input passes.
                        if (nowRatio <= 0 && NumberUtils.parseFloat(ratioStr) <= NumberUtils.parseFloat(NumberUtils.format(Math.abs(nowRatio), 2, true))) {
                            TextView textView = (TextView) fragment.getViewByID(R.id.fg_hq_smartWatch_index_ratio_edit_errorTv);
                            textView.setText("不可小于或等于当前涨幅");
                            textView.setVisibility(View.VISIBLE);
                            return;
                        }
                        ww = WARN_DAY_RATIO_DOWN_ACHIEVE;
                        tipTemp = "日跌幅";
                        break;
                    case TIP_FIVE_UP_RATIO:
                        // Compares against the unformatted five-minute value, but the message
                        // fills its "&s" placeholder with the two-decimal absolute value.
                        if (originNowFiveRatio >= 0 && NumberUtils.parseFloat(ratioStr) <= originNowFiveRatio) {
                            TextView textView = (TextView) fragment.getViewByID(R.id.fg_hq_smartWatch_index_ratio_edit_errorTv);
                            textView.setText("不可小于或等于当前五分钟涨幅，当前五分钟涨幅为&s%".replace("&s", NumberUtils.format(Math.abs(nowFiveRatio), 2, true)));
                            textView.setVisibility(View.VISIBLE);
                            return;
                        }
                        ww = WARN_FIVE_RATIO_UP_ACHIEVE;
                        tipTemp = "五分钟涨幅";
                        break;
                    case TIP_FIVE_DOWN_RATIO:
                        // Down case of the five-minute check, using the absolute value of the
                        // unformatted five-minute change.
                        if (originNowFiveRatio <= 0 && NumberUtils.parseFloat(ratioStr) <= Math.abs(originNowFiveRatio)) {
                            TextView textView = (TextView) fragment.getViewByID(R.id.fg_hq_smartWatch_index_ratio_edit_errorTv);
                            textView.setText("不可小于或等于当前五分钟跌幅，当前五分钟跌幅为&s%".replace("&s", NumberUtils.format(Math.abs(nowFiveRatio), 2, true)));
                            textView.setVisibility(View.VISIBLE);
                            return;
                        }
                        ww = WARN_FIVE_RATIO_DOWN_ACHIEVE;
                        tipTemp = "五分钟跌幅";
                        break;
                }
            }

            // Each entry is "code:value:count", joined by "|" when both are set; price 3200.00
            // with a day-up target of 2.00 gives "16:3200.00:1|6:2.00:1". The final else covers
            // only the both-set case, since both empty returned earlier.
            if (VerifyUtils.isEmptyStr(priceStr) && !VerifyUtils.isEmptyStr(ratioStr)) {
                valueMap.put("warnInfo", ww + ":" + ratioStr + ":" + tipCount);
            } else if (!VerifyUtils.isEmptyStr(priceStr) && VerifyUtils.isEmptyStr(ratioStr)) {
                valueMap.put("warnInfo", "16:" + priceStr + ":" + tipCount);
            } else {
                valueMap.put("warnInfo", "16:" + priceStr + ":" + tipCount + "|" + ww + ":" + ratioStr + ":" + tipCount);
            }

            valueMap.put("effectEnd", selectEffectiveTime);

            // Built from a prefix, an optional price part, an optional ratio part and a suffix;
            // every ratio label set above is longer than two characters, so a ratio part always
            // starts on a new line.
            String tipValue = "设置";
            if (!VerifyUtils.isEmptyStr(priceStr)) {
                tipValue = tipValue + "点位达到" + priceStr;
            }
            if (!VerifyUtils.isEmptyStr(ratioStr)) {
                tipValue = tipTemp.length() > 2 ? (tipValue + "\n") : tipValue;
                tipValue = tipValue + tipTemp + "达到" + ratioStr + "%";
            }
            tipValue = tipValue + "时提醒";

            regSmartWatch(valueMap, tipValue);

        }
    }

    @Override
    public void ratioPopConfirm(String[] selectRatioString, ArrayList<String> wheelViewValues) {
        if (ratioDialog != null && ratioDialog.isShowing()) {
            ratioDialog.dismiss();
        }
        if (wheelViewValues == null) {
            wheelViewValues = SmartABSettingHelper.getRatioSelectDialogValue();
        }
        // With no selection, the label and up/down flag come from the current ratioTipType, so a
        // type set through setRatioTipType shows the matching wheel entry.
        if (selectRatioString == null) {
            selectRatioString = new String[2];
            switch (ratioTipType) {
                case TIP_DAY_UP_RATIO:
                    selectRatioString[0] = wheelViewValues.get(0);
                    selectRatioString[1] = "true";
                    break;
                case TIP_DAY_DOWN_RATIO:
                    selectRatioString[0] = wheelViewValues.get(1);
                    selectRatioString[1] = "false";
                    break;
                case TIP_FIVE_UP_RATIO:
                    selectRatioString[0] = wheelViewValues.get(2);
                    selectRatioString[1] = "true";
                    break;
                case TIP_FIVE_DOWN_RATIO:
                    selectRatioString[0] = wheelViewValues.get(3);
                    selectRatioString[1] = "false";
                    break;
                default:
                    selectRatioString[0] = wheelViewValues.get(0);
                    selectRatioString[1] = "true";
                    break;
            }
        }
        if (selectRatioString[0] == null) {
            selectRatioString[0] = wheelViewValues.get(0);
        }
        // A missing direction falls back to day-up, so the tip type is reset to keep it consistent
        // with the "true" flag.
        if (selectRatioString[1] == null) {
            selectRatioString[1] = "true";
            ratioTipType = TIP_DAY_UP_RATIO;
        }

        String editShowTv = "";
        // Up kinds always show a "+" (a current -0.35 shows "+0.35"), down kinds always show a "-"
        // (0.35 shows "-0.35"), and an unknown type leaves the text empty.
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
            default:
                break;
        }
        mView.resetRatioViewLayout(selectRatioString[0], "true".equals(selectRatioString[1]), editShowTv);
    }

    /**
     * Empty input returns "". Otherwise, true formats to two decimals as a ratio and false uses
     * the precision from the view's stock type; the result is written back and the cursor moves to
     * its end.
     */
    private String getString(EditText editText, boolean numIsMinus100) {
        String str = editText.getText().toString();
        if (VerifyUtils.isEmptyStr(str)) {
            str = "";
        } else {
            str = numIsMinus100 ? NumberUtils.format(str, 2, true) : NumberUtils.format(str, NumberUtils.parseInt(mView.getStockType()));
            editText.setText(str);
            editText.setSelection(str.length());
        }
        return str;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.fg_hq_smartWatch_index_effectiveTime) {
            // The picker is built once and reused, so its date range and first date come from the
            // moment of the first tap; the one-element array lets the lambdas write the picked
            // date.
            if (selectEffectiveDialog == null) {
                final String[] tempSelectTime = new String[1];
                final String nowDate = DateFormantUtil.getStringDateShort();
                tempSelectTime[0] = nowDate;
                String nowHour = DateFormantUtil.getHour();
                boolean isNextDay = false;
                // From 15:00 on, the selectable dates start at the next day
                if (NumberUtils.parseInt(nowHour) >= 15) {
                    // After 15:00 the offset and count passed below become 1 and 90 instead of 0
                    // and 91, and selectTime moves to the next day so the picker opens there.
                    isNextDay = true;
                    selectTime = tempSelectTime[0] = DateFormantUtil.getNextDay(nowDate, "1");
                }

                // The three callbacks store the scrolled date, cancel, and confirm; only confirm
                // copies the date into selectEffectiveTime and shows it on the view.
                selectEffectiveDialog = WheelDataPickerDialog.showDatePicker(view.getContext(), (iWheelPicker, date) -> tempSelectTime[0] = DateFormantUtil.dateToStr(date), iWheelPicker -> selectEffectiveDialog.cancel(), iWheelPicker -> {
                    selectEffectiveDialog.cancel();
                    selectEffectiveTime = tempSelectTime[0];
                    if (mView != null) {
                        mView.selectEffectiveTime(selectEffectiveTime);
                    }
                    if (selectEffectiveDialog != null) {
                        selectEffectiveDialog.dismiss();
                    }
                }, isNextDay ? 1 : 0,
                        isNextDay ? 90 : 91,
                        NumberUtils.parseInt(selectTime.substring(0, 4)),
                        NumberUtils.parseInt(selectTime.substring(5, 7)),
                        NumberUtils.parseInt(selectTime.substring(8, 10)));
            }
            if (!selectEffectiveDialog.isShowing()) {
                selectEffectiveDialog.show();
            }
        } else if (viewId == R.id.fg_hq_smartWatch_index_ratio_tv) {
            // Once the dialog is built, its callbacks keep the list and selection array from that
            // first build; later taps only reopen it.
            final ArrayList<String> wheelViewValues = SmartABSettingHelper.getIndexRatioSelectDialogValue();
            // Saved before the user scrolls, because the wheel listener changes ratioTipType at
            // once and Cancel must undo that.
            lastRatioTipType = ratioTipType;
            if (ratioDialog != null) {
                ratioDialog.show();
            } else {
                // Slot 0 holds the wheel label, slot 1 "true" for an up kind or "false" for a down
                // kind, and slot 2 the tip type as text for the confirm callback.
                final String[] selectRatioString = new String[3];
                ratioDialog = DialogUtils.showWheelPickerDialog(mView.getFragmentContext(), "选择涨/跌", "取消", "确认", false, iMyDialog -> {
                    ratioTipType = lastRatioTipType;
                    if (ratioDialog != null && ratioDialog.isShowing()) {
                        ratioDialog.dismiss();
                    }
                }, iMyDialog -> {
                    // Confirm takes the type from slot 2 and lets ratioPopConfirm redraw the row
                    // from the same selection.
                    ratioTipType = NumberUtils.parseInt(selectRatioString[2]);
                    ratioPopConfirm(selectRatioString, wheelViewValues);
                }, wheelViewValues, (wheelPicker, data, position) -> {
                    selectRatioString[0] = wheelViewValues.get(position);
                    // Positions 0 to 3 map to day up, day down, five-minute up and five-minute
                    // down; other positions change only the label.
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
                    }
                    selectRatioString[2] = ratioTipType + "";
                });
                // Anchors the wheel dialog to the bottom of the screen at full width.
                ratioDialog.setGravity(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ratioDialog.show();
            }
        } else if (viewId == R.id.fg_hq_smartWatch_index_setting_create_tv) {
            // Create button: runs the full validation, and registers the alert only if it passes.
            inflateBuyPriceLayout();
        } else if (viewId == R.id.fg_hq_smartWatch_entrance_stockChange_tv) {
            // Opens a generic list activity that hosts the index-change fragment by class name,
            // with the title "select index".
            Intent intent = new Intent(mView.getFragmentContext(), OthersListShowInfoActivity.class);
            intent.putExtra("isShowTitle", true);
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("title", "选择指数");
            intent.putExtra("fragmentPath", SmartWatchIndexChangeFragment.class.getName());
            mView.getFragmentContext().startActivity(intent);
        } else if (viewId == R.id.fg_hq_smartWatch_entrance_stockName_tv) {
            // Stock details open with a one-item list and index 0, so only the current stock is
            // shown.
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

            view.getContext().startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        mView.checkIsCanCreate();
    }
}
