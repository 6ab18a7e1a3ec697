/*
 * Presents the per-stock information alert settings screen: it shows a live quote header, loads
 * any saved alert strategies or, when none exist, a diagnosis score, and submits the chosen
 * settings. Quote data reaches the view in two ways, from the pushed data observer registered in
 * the constructor and from the one-off getStockData request, and both fill stockName only while it
 * is still empty. The four boolean fields mirror the switches through onSwitchCheckedChanged and
 * are read by checkInfoData when the create view is clicked. Stock identity must be set through
 * the setters before getStockData, queryInfoFraction, querySmartWatch or onResume run, since each
 * reads those fields.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.smartwatch.SmartWatchSearchActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.module.SmartWatchModuleImpl;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for every view the fragment passes to registerListener, so clicks, switch
 * toggles and checkbox changes on the screen all land here.
 */
public class SmartWatchInfoSettingPresenter implements SmartWatchInfoSettingTaskContract.SettingPresenter
        , View.OnClickListener
        , SwitchView.OnSwitchCheckedChangeListener
        , CompoundButton.OnCheckedChangeListener {

    /**
     * These start true so that, if no switch is toggled, the submitted string turns on all four
     * alert kinds; only onSwitchCheckedChanged changes them.
     */
    private boolean noticeState = true;
    private boolean reportState = true;
    private boolean tigerListState = true;
    private boolean bigTradeState = true;

    private int tipCount = 1;

    private SmartWatchInfoSettingTaskContract.SettingView mView;
    /**
     * Field ids sent with the one-off quote request and with each resubscription in onResume;
     * computed once in the constructor and reused by both.
     */
    private int[] filedList;

    private String stockMarket;
    private String stockCode;
    private String stockName;
    private String stockType;

    private SmartWatchModuleImpl module;

    /**
     * Strategy keys used in both directions: querySmartWatch matches saved items against them, and
     * checkInfoData writes them as the key part of each key:value pair.
     */
    private final String WARN_NOTICE_PROFIT = "n1";//公告提醒
    private final String WARN_REPORT_LOSS = "n2";//研报提醒
    private final String WARN_TIGER_LIST_PROFIT = "n3";//龙虎榜提醒
    private final String WARN_BIG_TRADE_LOSS = "n4";//大宗交易提醒
    private final String WARN_GRADES_UP_PROFIT = "n5";//评级上升提醒
    private final String WARN_GRADES_DOWN_PROFIT = "n6";//评级下降提醒

    public SmartWatchInfoSettingPresenter(SmartWatchInfoSettingTaskContract.SettingView view) {
        mView = view;
        module = new SmartWatchModuleImpl();


        filedList = SmartABSettingHelper.getRequestFieldList(stockType);

        // Pushed quote updates are handled on the UI thread, and only the first element of each
        // pushed array is read.
        module.addDataObserver((serviceType, stockDataWrapper) -> {
            Flowable<StockFieldBean[]> stockData = stockDataWrapper;
            stockData.observeOn(SchedulerProvider.getInstance().ui()).subscribe(stockBeen -> {
                StockFieldBean stockFieldBean = stockBeen[0];
                // A name supplied through setStockName wins; the quote's own name fills it only
                // when none was set.
                if (VerifyUtils.isEmptyStr(stockName)) {
                    stockName = stockFieldBean.getStockName();
                }

                view.showQuotationData(stockName, stockFieldBean.getCurPri(), stockFieldBean.getChangePer(), stockFieldBean.getPrec());
            });

        });
    }

    @Override
    public void registerListener(int viewType, View view) {
        // viewType 1 wires clicks and 2 wires check changes; any other value registers nothing,
        // and in case 2 a view that is neither a SwitchView nor a CheckBox is ignored.
        switch (viewType) {
            case 1:
                view.setOnClickListener(this);
                break;
            case 2:
                if (view instanceof SwitchView) {
                    ((SwitchView) view).setSwitchOnCheckedChangeListener(this);
                } else if (view instanceof CheckBox) {
                    ((CheckBox) view).setOnCheckedChangeListener(this);
                }

                break;
        }
    }

    @Override
    public void initPush() {

    }

    @Override
    public void onStop() {
        module.onStop();
    }

    @Override
    public void getStockData() {
        // One-shot quote fetch with the same field list that onResume later subscribes with; the
        // result is delivered on the UI thread.
        Flowable<StockFieldBean[]> stockData = module.getStockData(stockMarket, stockCode, stockType, filedList);
        stockData.observeOn(SchedulerProvider.getInstance().ui()).subscribe(stockBeen -> {
            StockFieldBean stockFieldBean = stockBeen[0];

            if(VerifyUtils.isEmptyStr(stockName)){
                stockName = stockFieldBean.getStockName();
            }

            mView.showQuotationData(stockName, stockFieldBean.getCurPri(), stockFieldBean.getChangePer(), stockFieldBean.getPrec());
        });
    }

    @Override
    public void queryInfoFraction() {
        HashMap<String, Object> map = new HashMap<>();

        // Builds the security code from a market suffix, e.g. market SZ with code 000001 gives
        // 000001.XSHE; markets other than SZ and SH send an empty map.
        if ("SZ".equalsIgnoreCase(stockMarket)) {
            map.put("sec_ucode", stockCode + ".XSHE");
        } else if ("SH".equalsIgnoreCase(stockMarket)) {
            map.put("sec_ucode", stockCode + ".XSHG");
        }

        Flowable<String> data = module.queryInfoFraction(map);
        data.observeOn(SchedulerProvider.getInstance().ui()).subscribe(s -> {
            // An empty reply leaves both fields untouched; otherwise the score is parsed,
            // reformatted with NumberUtils.format and written to both the up and the down
            // threshold fields, so they start from the same value.
            if(!VerifyUtils.isEmptyStr(s)){
                double doubleScore = NumberUtils.parseDouble(s);
                s = NumberUtils.format(doubleScore, 0, true);
                mView.getDiagnosisUpEdit().setText(s);
                mView.getDiagnosisDownEdit().setText(s);
            }
        });

    }

    @Override
    @SuppressLint("CheckResult")
    public void querySmartWatch() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the same warnType, market:code stockCode and clientId keys that checkInfoData
        // submits, so the query returns the settings a previous submission saved.
        map.put("warnType", "1");
        map.put("stockCode", stockMarket + ":" + stockCode);
        map.put("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());

        Flowable<List<SmartWatchListItemBean>> data = module.querySmartWatch(map);
        data.observeOn(SchedulerProvider.getInstance().ui()).subscribe(smartWatchListItemBeans -> {
            // With no saved strategies every switch is turned on, matching the field defaults, and
            // the diagnosis score is fetched to prefill the threshold fields instead.
            if (smartWatchListItemBeans == null || smartWatchListItemBeans.size() == 0) {
                mView.getNoticeSw().setChecked(true);
                mView.getReportSw().setChecked(true);
                mView.getTigerListSw().setChecked(true);
                mView.getBigTradeSw().setChecked(true);
                queryInfoFraction();
                return;
            }
            // Any warnValue other than "0" turns a switch on; n5 and n6 carry the threshold text
            // directly, and unknown strategy keys are skipped.
            for (SmartWatchListItemBean bean : smartWatchListItemBeans) {
                switch (bean.getStrategy()) {
                    case WARN_NOTICE_PROFIT:
                        mView.getNoticeSw().setChecked(!"0".equals(bean.getWarnValue()));
                        break;
                    case WARN_REPORT_LOSS:
                        mView.getReportSw().setChecked(!"0".equals(bean.getWarnValue()));
                        break;
                    case WARN_TIGER_LIST_PROFIT:
                        mView.getTigerListSw().setChecked(!"0".equals(bean.getWarnValue()));
                        break;
                    case WARN_BIG_TRADE_LOSS:
                        mView.getBigTradeSw().setChecked(!"0".equals(bean.getWarnValue()));
                        break;
                    case WARN_GRADES_UP_PROFIT:
                        mView.getDiagnosisUpEdit().setText(bean.getWarnValue());
                        break;
                    case WARN_GRADES_DOWN_PROFIT:
                        mView.getDiagnosisDownEdit().setText(bean.getWarnValue());
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        module.onResume(stockMarket, stockCode, stockType, filedList);
    }

    @Override
    public void setStockCode(String code) {
        stockCode = code;
    }

    @Override
    public void setStockMarket(String market) {
        stockMarket = market;
    }

    @Override
    public void setStockName(String name) {
        stockName = name;
    }

    @Override
    public void setStockType(String type) {
        stockType = type;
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
        return stockType;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The create view submits the settings; the other two ids open the stock search screen or
        // the detail screen for this single stock.
        if (viewId == R.id.fg_hq_smartWatch_info_setting_create_tv) {// 创建监控
            checkInfoData();
        } else if (viewId == R.id.fg_hq_smartWatch_entrance_stockChange_tv) {
            // 切换股票
            mView.getFragmentContext().startActivity(new Intent(mView.getFragmentContext()
                    , SmartWatchSearchActivity.class).putExtra("isNeedAddImg", "false"));
        } else if (viewId == R.id.fg_hq_smartWatch_entrance_stockName_tv) {
            // 股票详情
            ArrayList<OptionalBean> stockList = new ArrayList<>();
            // A one-item list with index 0 makes the detail activity open on this stock.
            OptionalBean tempBean = new OptionalBean();
            tempBean.setName(stockName);
            tempBean.setCode(stockCode);
            tempBean.setMarket(stockMarket);
            tempBean.setType(StockTypeUtils.type2int(stockType));
            stockList.add(tempBean);

            Intent intent = new Intent(v.getContext(), StockDetailsFragmentsActivity.class);
            intent.putParcelableArrayListExtra("StockList", stockList);
            intent.putExtra("StockListIndex", 0);
            v.getContext().startActivity(intent);
        }
    }

    @Override
    public void onSwitchCheckedChanged(SwitchView view, boolean isChecked) {
        // Records each switch's state for checkInfoData; toggles from views with any other id are
        // ignored.
        int viewId = view.getId();
        if (viewId == R.id.fg_hq_smartWatch_infoSetting_notice_sw) {
            noticeState = isChecked;
        } else if (viewId == R.id.fg_hq_smartWatch_infoSetting_report_sw) {
            reportState = isChecked;
        } else if (viewId == R.id.fg_hq_smartWatch_infoSetting_TigerList_sw) {
            tigerListState = isChecked;
        } else if (viewId == R.id.fg_hq_smartWatch_infoSetting_BigTrade_sw) {
            bigTradeState = isChecked;
        }
    }

    /**
     * 提交监控设置
     */
    private void checkInfoData() {
        if (mView == null) {
            return;
        }
        // This cast requires the view to be a SmartWatchInfoSettingFragment; the threshold fields
        // are read from it.
        SmartWatchInfoSettingFragment infoSettingFragment = (SmartWatchInfoSettingFragment) mView;

        Map<String, Object> paramMap = new HashMap<>();
        String clientId = TransactionJumpHelper.getInstance().getExternalCall().getPushSUID();
        paramMap.put("clientId", clientId);
        paramMap.put("stockCode", stockMarket + ":" + stockCode);
        paramMap.put("warnType", "1");

        String diagnosisUpInfo = infoSettingFragment.getDiagnosisUpEdit().getText() + "";
        String diagnosisDownInfo = infoSettingFragment.getDiagnosisDownEdit().getText() + "";
        // Builds warnInfo as key:value pairs joined by |, e.g. all switches on, up field 80 and
        // down field empty gives n1:1|n2:1|n3:1|n4:1|n5:80 once the trailing | is removed.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append(WARN_NOTICE_PROFIT).append(":").append(noticeState ? "1" : "0").append("|");
        stringBuffer.append(WARN_REPORT_LOSS).append(":").append(reportState ? "1" : "0").append("|");
        stringBuffer.append(WARN_TIGER_LIST_PROFIT).append(":").append(tigerListState ? "1" : "0").append("|");
        stringBuffer.append(WARN_BIG_TRADE_LOSS).append(":").append(bigTradeState ? "1" : "0").append("|");

        // An empty threshold field is left out entirely rather than sent with an empty value.
        if (!VerifyUtils.isEmptyStr(diagnosisUpInfo))
            stringBuffer.append(WARN_GRADES_UP_PROFIT).append(":").append(VerifyUtils.isEmptyStr(diagnosisUpInfo) ? "" : diagnosisUpInfo).append("|");
        if (!VerifyUtils.isEmptyStr(diagnosisDownInfo))
            stringBuffer.append(WARN_GRADES_DOWN_PROFIT).append(":").append(VerifyUtils.isEmptyStr(diagnosisDownInfo) ? "" : diagnosisDownInfo).append("|");
        // Drops the trailing separator; the four switch pairs are always present at this point, so
        // the buffer is never empty.
        if (stringBuffer.length() > 0)
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        paramMap.put("warnInfo", stringBuffer.toString());//策略提醒设置，以|分隔，格式：策略提醒类型:值

        // Only error code "0" shows the success toast and closes the view; any other code does
        // nothing, leaving the screen open.
        module.registerInfoSmartWatch(paramMap).observeOn(SchedulerProvider.getInstance().ui()).subscribe(o -> {
            ResponseBean bean = (ResponseBean) o;
            if ("0".equals(bean.getErrorCode())) {
                ToastUtils.Toast(mView.getFragmentContext(), " 创建成功!");
                mView.finish();
                return;
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The create view's enabled state follows whichever CheckBox was registered through
        // registerListener case 2, changing on each of its toggles.
        if(isChecked){
            mView.getCreateView().setEnabled(true);
        }else {
            mView.getCreateView().setEnabled(false);
        }
    }
}
