/*
 * Lets the user set up message alerts for one stock. Name, code, market and type arrive through
 * setArguments, are cached in fields and handed to a presenter that initObject creates once.
 * setListeners then registers the widgets with that presenter, and initData asks it for the quote
 * and the stored watch settings. The contract's view side exposes the switches, threshold inputs
 * and create button, and showQuotationData renders quotes. Picking another stock via widget
 * message w014 swaps the identity, resets the widgets and repeats both requests, and resume and
 * pause are forwarded to the presenter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.event.SmartWatchSearchEvent;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.quotation.views.utils.KeyboardChangeListener;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 消息管家设置页面
 */
public class SmartWatchInfoSettingFragment extends BaseTkHqFragment
        implements BackPressInterface, SmartWatchInfoSettingTaskContract.SettingView<SmartWatchInfoSettingTaskContract.SettingPresenter> {

    private TextView mChangeStockTv;
    private TextView mStockNameTv;
    private TextView mStockCodeTv;
    private TextView mStockNowPriceTv;
    private TextView mStockNowRatioTv;

    /**
     * Four switches; setListeners registers each as a switch listener, and a stock change turns
     * all of them back on.
     */
    private SwitchView noticeSw;
    private SwitchView reportSw;
    private SwitchView tigerListSw;
    private SwitchView bigTradeSw;
    /**
     * Threshold inputs with unit labels; initViews configures them, and they are re-checked
     * whenever the keyboard shows or hides.
     */
    private EditText diagnosisUpEdit;
    private TextView diagnosisUpEditUnitTv;
    private TextView mCreateView;
    private EditText diagnosisDownEdit;
    private TextView diagnosisDownEditUnitTv;
    private CheckBox mCheckBox;
    /**
     * Identity of the stock being configured; set from the arguments and replaced when w014
     * selects a different stock.
     */
    private String mStockName;
    private String mStockMarket;
    private String mStockCode;
    private String mStockType;

    /**
     * Created only in initObject; setListeners, initData and onSearchEvent dereference it without
     * a check, so initObject must run before them.
     */
    private SmartWatchInfoSettingTaskContract.SettingPresenter mPresenter;

    /**
     * The "type" value is stored in the arguments, but setArguments here does not read it.
     */
    public static SmartWatchInfoSettingFragment newInstance(String stockName, String stockCode, String stockMarket, String stockType,String type) {
        Bundle args = new Bundle();
        args.putString("stockName", stockName);
        args.putString("stockCode", stockCode);
        args.putString("stockMarket", stockMarket);
        args.putString("stockType", stockType);
        args.putString("type",type);
        SmartWatchInfoSettingFragment fragment = new SmartWatchInfoSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Caching the stock fields as the arguments are attached makes them ready before initObject
     * passes them to the presenter; a null bundle leaves them unchanged.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            mStockName = args.getString("stockName");
            mStockCode = args.getString("stockCode");
            mStockMarket = args.getString("stockMarket");
            mStockType = args.getString("stockType");
        }
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_smartwatch_info_setting_layout;
    }

    @Override
    public void initObject() {
        // The guard keeps one presenter per fragment, so a repeated initObject does not lose its
        // state or push the stock fields again.
        if (mPresenter == null){
            mPresenter = new SmartWatchInfoSettingPresenter(this);
            mPresenter.setStockType(mStockType);
            mPresenter.setStockCode(mStockCode);
            mPresenter.setStockMarket(mStockMarket);
            mPresenter.setStockName(mStockName);
        }
    }

    @Override
    protected void findViews() {
        mChangeStockTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockChange_tv);
        mStockNameTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockName_tv);
        mStockCodeTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockCode_tv);
        mStockNowPriceTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockPriceValue_tv);
        mStockNowRatioTv = (TextView) findViewById(R.id.fg_hq_smartWatch_entrance_stockRatioValue_tv);
        findViewById(R.id.fg_hq_smartWatch_entrance_banner_img).setVisibility(View.GONE);
        noticeSw = (SwitchView) findViewById(R.id.fg_hq_smartWatch_infoSetting_notice_sw);
        reportSw = (SwitchView) findViewById(R.id.fg_hq_smartWatch_infoSetting_report_sw);
        tigerListSw = (SwitchView) findViewById(R.id.fg_hq_smartWatch_infoSetting_TigerList_sw);
        bigTradeSw = (SwitchView) findViewById(R.id.fg_hq_smartWatch_infoSetting_BigTrade_sw);
        diagnosisUpEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_infoSetting_diagnosisUp_edit);
        diagnosisUpEditUnitTv = (TextView) findViewById(R.id.fg_hq_smartWatch_infoSetting_diagnosisUp_edit_unitTv);
        diagnosisDownEdit = (EditText) findViewById(R.id.fg_hq_smartWatch_infoSetting_diagnosisDown_edit);
        diagnosisDownEditUnitTv = (TextView) findViewById(R.id.fg_hq_smartWatch_infoSetting_diagnosisDown_edit_unitTv);
        mCreateView = (TextView) findViewById(R.id.fg_hq_smartWatch_info_setting_create_tv);
        mCheckBox = (CheckBox) findViewById(R.id.fg_hq_smartWatch_info_setting_checkbox);
    }

    @Override
    protected void setListeners() {
        // 1：点击监听，2：开关监听
        mPresenter.registerListener(2,noticeSw);
        mPresenter.registerListener(1,mStockNameTv);
        mPresenter.registerListener(2,reportSw);
        mPresenter.registerListener(2,tigerListSw);
        mPresenter.registerListener(2,bigTradeSw);
        mPresenter.registerListener(2,mCheckBox);
        mPresenter.registerListener(1,mChangeStockTv);
        mPresenter.registerListener(1,mCreateView);
        // Only when the host is OthersListShowInfoActivity does its right title button get a
        // handler, which opens another instance of that activity showing SmartWatchMyselfFragment
        // under the title 我的盯盘.
        if (getContext() instanceof OthersListShowInfoActivity){
            ((OthersListShowInfoActivity)getContext()).setRightButtonClick("我的盯盘", v -> {
                Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("isShowTitle",true);
                intent.putExtra("isNeedRefresh",false);
                intent.putExtra("title","我的盯盘");
                intent.putExtra("fragmentPath", SmartWatchMyselfFragment.class.getName());
                intent.putExtra("actionBarTightTitle", "");
                getContext().startActivity(intent);
            });
        }
        // On every keyboard show or hide, both threshold inputs are re-checked by
        // SmartABSettingHelper.checkInputSize with the new visibility.
        new KeyboardChangeListener(getActivity()).setKeyBoardListener((isShow, keyboardHeight) -> {
            Log.d("zk","isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
            SmartABSettingHelper.checkInputSize(diagnosisUpEdit,0,isShow);
            SmartABSettingHelper.checkInputSize(diagnosisDownEdit,0,isShow);
        });
    }

    @Override
    protected void initData() {
        // The quote is requested before the stock's stored watch settings.
        mPresenter.getStockData();
        mPresenter.querySmartWatch();
    }

    @Override
    protected void initViews() {
        // Shows the argument values; an empty name is filled in by showQuotationData when a quote
        // arrives.
        mStockNameTv.setText(mStockName);
        mStockCodeTv.setText(mStockCode);
        // Both inputs go through checkBuyPrice with the same values, Float.MAX_VALUE and 0.0F,
        // each with its own unit label.
        SmartABSettingHelper.checkBuyPrice(null,diagnosisUpEdit,Float.MAX_VALUE,0.0F,diagnosisUpEditUnitTv,null);
        SmartABSettingHelper.checkBuyPrice(null,diagnosisDownEdit,Float.MAX_VALUE,0.0F,diagnosisDownEditUnitTv,null);
    }

    @Override
    public void onRefresh() {

    }


    /**
     * The null guard covers a resume that arrives before initObject has created the presenter.
     */
    @Override
    public void fragmentOnResume() {
        if (mPresenter != null){
            mPresenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        if (mPresenter != null){
            mPresenter.onStop();
        }
    }

    /**
     * Ratio arrives as a fraction and is scaled by 100 for display, and its sign picks the colour
     * of both price and ratio. For example, 0.0153 becomes 1.53, which is above zero, so the text
     * gets a leading + and the up colour. -0.02 becomes -2 and uses the down colour, and the code
     * adds no +. Exactly 0 uses the neutral colour.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showQuotationData(String stockName, double nowPrice, double ratio, double yesterdayClose) {
        // A name from the arguments is kept; only an empty one is replaced by the quote's name.
        if (VerifyUtils.isEmptyStr(mStockName)){
            mStockName = stockName;
            mStockNameTv.setText(stockName);
        }
        // The formatting argument comes from the stock type, so it follows whatever type
        // mStockType currently holds.
        mStockNowPriceTv.setText(NumberUtils.format(nowPrice, StockTypeUtils.type2int(mStockType)));
        double ratioF = ratio*100;
        if(ratioF > 0){
            mStockNowRatioTv.setText("+" + NumberUtils.format(ratioF, 2, true) + "%");
            mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
            mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
        }else{
            if(ratioF == 0)
            {
                mStockNowRatioTv.setText(NumberUtils.format(ratioF, 2, true) + "%");
                mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
                mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
            }
            else {
                mStockNowRatioTv.setText(NumberUtils.format(ratioF, 2, true) + "%");
                mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
                mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
            }

        }
    }

    @Override
    public SmartWatchInfoSettingTaskContract.SettingPresenter getPresenter() {
        return null;
    }

    @Override
    public String getStockCode() {
        return null;
    }

    @Override
    public String getStockName() {
        return null;
    }

    @Override
    public String getStockMarket() {
        return null;
    }

    @Override
    public String getStockType() {
        return null;
    }

    @Override
    public void setPresenter(SmartWatchInfoSettingTaskContract.SettingPresenter presenter) {

    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    /**
     * These accessors give the contract the same widget instances that setListeners registered
     * with the presenter.
     */
    @Override
    public SwitchView getNoticeSw() {
        return noticeSw;
    }

    @Override
    public SwitchView getReportSw() {
        return reportSw;
    }

    @Override
    public SwitchView getTigerListSw() {
        return tigerListSw;
    }

    @Override
    public SwitchView getBigTradeSw() {
        return bigTradeSw;
    }

    @Override
    public EditText getDiagnosisUpEdit() {
        return diagnosisUpEdit;
    }

    @Override
    public EditText getDiagnosisDownEdit() {
        return diagnosisDownEdit;
    }


    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    @Override
    public View getCreateView() {
        return mCreateView;
    }

    /**
     * The base handler runs first; only w014 with a SmartWatchSearchEvent payload is acted on, and
     * anything else falls through unchanged.
     */
    @Override
    public void onWidgetMsgHandler(WidgetMessage message) {
        super.onWidgetMsgHandler(message);
        switch (message.getMsgNo()) {
            // 切换股票
            case "w014":
                Object object = message.getObject();
                if (object != null) {
                    if (object instanceof SmartWatchSearchEvent) {
                        SmartWatchSearchEvent event = (SmartWatchSearchEvent) object;
                        onSearchEvent(event);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only type 1 events carrying a stock are handled, and choosing the stock already shown
     * returns early. Otherwise the new identity goes to both the fragment and the presenter, the
     * labels and quote refresh, and the widgets return to their defaults before the stored
     * settings are queried for the new stock.
     */
    private void onSearchEvent(SmartWatchSearchEvent event) {
        if (event.getType() == 1){
            BasicStockBean bean = event.getStockBean();
            if (bean != null) {
                // mStockMarket and mStockCode must be non-null here, since equals is called on
                // them; a match requires both market and code to be equal.
                if ((mStockMarket.equals(bean.getMarket()) && mStockCode.equals(bean.getCode()))){
                    return;
                }
                mStockName = bean.getName();
                mStockCode = bean.getCode();
                mStockMarket = bean.getMarket();
                // The bean's type is turned into a string by concatenation because the type fields
                // here are strings.
                mStockType = bean.getType()+"";
                mPresenter.setStockType(mStockType);
                mPresenter.setStockCode(mStockCode);
                mPresenter.setStockMarket(mStockMarket);
                mPresenter.setStockName(mStockName);
                mStockNameTv.setText(mStockName);
                mStockCodeTv.setText(mStockCode);
                mPresenter.getStockData();
                // Defaults are set before querySmartWatch so the previous stock's switches and
                // thresholds do not carry over to the new one.
                if (noticeSw != null){
                    noticeSw.setChecked(true);
                }
                if (reportSw != null){
                    reportSw.setChecked(true);
                }
                if (tigerListSw != null){
                    tigerListSw.setChecked(true);
                }
                if (bigTradeSw != null){
                    bigTradeSw.setChecked(true);
                }
                if (diagnosisUpEdit != null){
                    diagnosisUpEdit.setText("");
                }
                if (diagnosisDownEdit != null){
                    diagnosisDownEdit.setText("");
                }
                mPresenter.querySmartWatch();
            }
        }
    }

    /**
     * Closes the host activity; does nothing while the fragment is detached.
     */
    @Override
    public void finish() {
        if (getActivity() != null){
            getActivity().finish();
        }
    }

}
