/*
 * Screen for setting price alerts on one stock: it shows the latest price and change ratio, loads
 * any saved thresholds into three input/switch pairs, checks them against the current price, and
 * builds the alert string exposed through getWarnBuffer. The stock identity comes from the launch
 * Intent or a saved Bundle. initObject must run before initData and getStockDetail, because it
 * creates the service both of them use. Quotes arrive by two paths, timer-driven requests through
 * getStockDetail and pushes through pushQuotationData, and both end in showStockData, which
 * updates the now price and ratio that the input checks compare against. Push registration and the
 * refresh timer start in onResume and stop in onPause.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.push.interfaces.IPush;
import com.android.thinkive.framework.push.interfaces.IPushLifeCycle;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.jalvirex.android.aqf.bean.parameter.EarlyWarnParam;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiDetailsPresenter;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBean;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBeans;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.controller.EarlyWarnActivityController;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.impl.EarlyWarnServiceImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EarlyWarnActivity extends BaseQuotationActivity implements IPushLifeCycle,IPush {
    private ImageView mBackTv = null;
    private TextView mWarnSetting = null;
    private TextView mSubmitTv = null;

    private TkAutoTextView mStockNameTv = null;
    private TextView mStockCodeTv = null;//代码
    private TkAutoTextView mNowPriceTv = null;//现价
    private TkAutoTextView mRiseFallTv = null;//涨跌幅
    private TextView mEarlyWarnRosePriceTv = null;//上涨价
    private EditText mEarlyWarnRosePriceEt = null;
    private SwitchView mEarlyWarnRosePriceTog = null;
    private TextView mEarlyWarnFallPriceTv = null;//下跌价
    private EditText mEarlyWarnFallPriceEt = null;
    private SwitchView mEarlyWarnFallPriceTog = null;
    private TextView mEarlyWarnRiseFallPriceTv = null;//日涨跌幅
    private EditText mEarlyWarnRiseFallPriceEt = null;
    private SwitchView mEarlyWarnRiseFallPriceTog = null;
    private EarlyWarnActivityController mEarlyWarnActivityController;
    private EarlyWarnServiceImpl mEarlyWarnService;
    private TimerRefreshTask timerRefreshTask;
    private StringBuffer warnBuffer = new StringBuffer();//预警设置串，格式 类型:值:次数|...
    /**
     * Written as the third field of every alert entry that ifCheckPass builds; defaults to 1.
     */
    private int warntimes = 1;
    private String mStockNameStr = "";//股票名称
    private String mStockCodeStr = "";//股票码
    private String mStockMarketStr = "";//股票市场
    private String mType;//股票类型
    /**
     * Stays 0 until the first quote arrives. While it is 0, the up-price check passes any value
     * that is not negative and the down-price check fails every positive value.
     */
    private double mNowPriceDouble = 0;
    private double mRiseFallDouble = 0;

    private static final int CHECK_DELAY_TIME = 800;
    private RelativeLayout mRlTopBar;
    private double warnRoseDouble = 0;
    private double warnFallDouble = 0;
    private double warnRiseFallDouble = 0;
    /**
     * Pass flags per field: index 0 is the up price, 1 the down price, 2 the daily ratio. They are
     * set by the TextWatchers and by doNowCheckEditText.
     */
    private boolean[] mIfCheckPass = new boolean[]{false, false, false};
    /**
     * Switch state per field, using the same indices as mIfCheckPass. ifCheckPass reads it, and it
     * is handed out through getIfToggleOpen.
     */
    private boolean[] mIfToggleOpen = new boolean[]{false, false, false};
    private String mWarnValue = "";
    private String mWarnType = "";
    private String mUp_type = "";

    private Dialog dialog;

    private boolean isSubmit = false;

    /**
     * Baselines for isChangedWarnValue, filled when saved alerts load. They remain empty when the
     * stock has no saved alerts.
     */
    private String firstPriceUpValue = "";
    private String firstPriceDownValue = "";
    private String firstRatioValue = "";

    /**
     * Previous close taken from the last quote. It stays 0 until a quote arrives, and
     * pushQuotationData ignores pushes until it is above zero.
     */
    private double yesClose = 0;

    /**
     * The setup order matters. Views are looked up before anything touches them. initObject reads
     * the stock identity and creates the service before initData and getStockDetail use it.
     * preCheckSubmitState sets the submit button's enabled state before any input event arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_warn);
        findViews();
        initObject(savedInstanceState);
        initViews();
        setListeners();
        preCheckSubmitState();
        initData();
        getStockDetail();
    }


    /**
     * Only the four identity strings are saved. Prices, thresholds and pass flags are reloaded by
     * initData and getStockDetail after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stockName", mStockNameStr);
        outState.putString("stockCode", mStockCodeStr);
        outState.putString("stockMarket", mStockMarketStr);
        outState.putString("type", mType);
    }

    /**
     * Intent extras are read first and then overwritten by the saved Bundle when one exists, so
     * saved values win after recreation. A missing key gives null, not the empty-string defaults
     * of the fields.
     */
    private void initObject(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            Bundle bundle = intent.getExtras();
            mStockNameStr = bundle.getString("stockName");
            mStockCodeStr = bundle.getString("stockCode");
            mStockMarketStr = bundle.getString("stockMarket");
            mType = bundle.getString("type");
        }
        if (null != savedInstanceState) {
            mStockNameStr = savedInstanceState.getString("stockName");
            mStockCodeStr = savedInstanceState.getString("stockCode");
            mStockMarketStr = savedInstanceState.getString("stockMarket");
            mType = savedInstanceState.getString("type");

        }
        // The controller receives this activity and the very same service instance that the
        // activity keeps.
        mEarlyWarnService = new EarlyWarnServiceImpl(this);
        mEarlyWarnActivityController = new EarlyWarnActivityController(this, mEarlyWarnService);
    }

    /**
     * Loads any saved alerts for this stock and prepares the polling timer without starting it;
     * onResume starts it. If the push user id cannot be obtained, the exception is only logged and
     * the query is sent with a null user id.
     */
    @Override
    public void initData() {
        String suid=null;
        try {
            suid = TransactionJumpHelper.getInstance().getExternalCall().getPushSUID();
            TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone();

        }catch (Exception e){
            e.printStackTrace();
        }
        EarlyWarnParam param=new EarlyWarnParam();
        param.setStockCode(mStockCodeStr);
        // The list form joins market and code with a colon, so market SH and code 600000 give
        // "SH:600000".
        param.setStockCodeList(mStockMarketStr+":"+mStockCodeStr);
        param.setStockMarket(mStockMarketStr);
        param.setUserID(suid);
        // getStockDetail later starts from whatever getDetailParam returns and overwrites only
        // type, code and market on it.
        mEarlyWarnService.setDetailParam(param);
        mEarlyWarnService.queryWarn(new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                ArrayList<EarlyWarnBeans> earlyWarnBeanses= (ArrayList<EarlyWarnBeans>) obj;
                // Only the first result set is shown. A null or empty list leaves the inputs
                // untouched, and failures are ignored.
                if(null!=earlyWarnBeanses&&earlyWarnBeanses.size()>0){
                    EarlyWarnBeans earlyWarnBeans=earlyWarnBeanses.get(0);
                    showWarnData(earlyWarnBeans);
                }
            }
            @Override
            public void failCallBack(String errorCode, String errorInfo) {
            }
        });
        // The null check stops a repeated initData call from creating a second task. The task is
        // destroyed in onDestroy.
        if(timerRefreshTask == null){
            timerRefreshTask = new TimerRefreshTask();
            timerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
                @Override
                public boolean onInterceptAutoRefresh(long timeNow) {
                    return false;
                }

                @Override
                public boolean isForceRefresh() {
                    return false;
                }

                @Override
                public boolean isAutoRefresh(long timeNow) {
                    //判断是否自动刷新
                    String marketCode = "HK";
                    // Auto refresh runs only when DateUtils.isRefreshTimeByPush accepts the time
                    // for the fixed market code "HK".
                    return DateUtils.isRefreshTimeByPush(timeNow, marketCode);
                }
                @Override
                public void onAutoRefresh(long timeNow) {
                    // Each accepted tick requests a fresh quote, which ends in showStockData.
                    getStockDetail();
                }
            });
        }
    }

    @Override
    public void findViews() {
        mRlTopBar = (RelativeLayout) findViewById(R.id.rl_title_early_warn);
        mBackTv = (ImageView) findViewById(R.id.btn_back);
        mSubmitTv = (TextView) findViewById(R.id.tv_submit);
        mWarnSetting = (TextView) findViewById(R.id.activity_early_warn_setting);
        mStockNameTv = (TkAutoTextView) findViewById(R.id.tv_stock_name);
        mStockCodeTv = (TextView) findViewById(R.id.tv_stock_code);
        mNowPriceTv = (TkAutoTextView) findViewById(R.id.tv_now_price);
        mRiseFallTv = (TkAutoTextView) findViewById(R.id.tv_rise_fall);
        mEarlyWarnRosePriceEt = (EditText) findViewById(R.id.et_rose);
        mEarlyWarnFallPriceEt = (EditText) findViewById(R.id.et_fall);
        mEarlyWarnRiseFallPriceEt = (EditText) findViewById(R.id.et_rise_fall);
        mEarlyWarnRosePriceTog = (SwitchView) findViewById(R.id.tog_rose);
        mEarlyWarnFallPriceTog = (SwitchView) findViewById(R.id.tog_fall);
        mEarlyWarnRiseFallPriceTog = (SwitchView) findViewById(R.id.tog_rise_fall);
    }

    /**
     * Rebuilds the three switches and inputs from saved alerts. All switches are turned off first,
     * so any alert type missing from the result stays off. Types 1 and 2 carry the up and down
     * price directly. Types 3 and 4 hold the upper and lower ratio bounds, and the ratio input
     * shows half the gap between them. Setting text fires the TextWatchers, which switch the
     * matching toggle on again and refresh the submit state.
     */
    @SuppressLint("SetTextI18n")
    private void showWarnData(EarlyWarnBeans earlyWarnBeans){
        mEarlyWarnRosePriceTog.setChecked(false);
        mEarlyWarnFallPriceTog.setChecked(false);
        mEarlyWarnRiseFallPriceTog.setChecked(false);
        if(null!=earlyWarnBeans&&earlyWarnBeans.getEarlyWarnBeanList().size()>0){
            String type;
            String value;
            float tempValue3=0;
            float tempValue4=0;
            List<EarlyWarnBean> beans=earlyWarnBeans.getEarlyWarnBeanList();
            for(int i=0;i<beans.size();i++){
                   EarlyWarnBean earlyWarnBean=beans.get(i);
                   type=earlyWarnBean.getWarnType();
                   value=earlyWarnBean.getWarnValue();
                    switch (type){
                        case "1":
                            mEarlyWarnRosePriceTog.setChecked(true);
                            mEarlyWarnRosePriceEt.setText(NumberUtils.format(value, 2,false));
                            // The raw server value, not the formatted text, becomes the baseline
                            // for isChangedWarnValue.
                            firstPriceUpValue = value;
                            break;
                        case "2":
                            mEarlyWarnFallPriceTog.setChecked(true);
                            mEarlyWarnFallPriceEt.setText(NumberUtils.format(value, 2,false));
                            firstPriceDownValue = value;
                            break;
                        case "3":
                            // Float.parseFloat throws NumberFormatException on a non-numeric
                            // value, and this callback does not catch it.
                            tempValue3=Float.parseFloat(value);
                            break;
                        case "4":
                            tempValue4=Float.parseFloat(value);
                            break;
                    }
            }
            // ifCheckPass stores the current ratio plus and minus the input. For example, ratio
            // 0.5 and input 2 give 2.5 and -1.5, and (2.5 - (-1.5)) / 2 = 2.0, shown with two
            // decimals. A gap of zero or less leaves the ratio switch off.
            if(tempValue3-tempValue4>0) {
                mEarlyWarnRiseFallPriceTog.setChecked(true);
                String riseFallValue =""+ NumberUtils.format((tempValue3 -tempValue4 ) / 2, 2,true);
                mEarlyWarnRiseFallPriceEt.setText(riseFallValue);
                firstRatioValue = riseFallValue;
            }
        }
        preCheckSubmitState();
    }


    @SuppressLint("SetTextI18n")
    private void showStockData(ArrayList dataList) {
        if (null != dataList && dataList.size() > 0) {
            EarlyWarnBean bean = (EarlyWarnBean) dataList.get(0);
            // Refreshed with every quote; pushQuotationData needs it above zero before it acts on
            // a push.
            yesClose = bean.getYesterdayClose();
            if (null != bean) {
                mType =bean.getType()+"";
                mNowPriceDouble = bean.getNow();
                mRiseFallDouble = bean.getChangeRatio();
                mNowPriceTv.setText(NumberUtils.format(bean.getNow(), bean.getType()));
                // The ratio is a fraction shown as a percent, so 0.0123 becomes 1.23 and is
                // displayed as "1.23%".
                mRiseFallTv.setText(NumberUtils.format(bean.getChangeRatio() * 100, 2, true) + "%");
                changeColor();
            }
        }
    }

    /**
     * Colours the now price and ratio by the sign of the ratio: the configured up colour above
     * zero, the down colour below zero, and grey #666666 at exactly zero. Color.parseColor throws
     * IllegalArgumentException if a configured colour string cannot be parsed.
     */
    private void changeColor() {
        int strUp = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
        int strDown = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
        int strValue = Color.parseColor("#666666");
        if (mRiseFallDouble > 0) {
            strValue = strUp;
        } else if (mRiseFallDouble < 0) {
            strValue = strDown;
        } else {
            strValue = Color.parseColor("#666666");
        }
        mRiseFallTv.setTextColor(strValue);
        mNowPriceTv.setTextColor(strValue);
    }


    /**
     * All six views forward their events to the controller. The three text views share one event
     * code, the three switches share another, and each code is passed to registerListener as it
     * stands.
     */
    @Override
    public void setListeners() {
        registerListener(7974913, mWarnSetting, mEarlyWarnActivityController);
        registerListener(7974913, mBackTv, mEarlyWarnActivityController);
        registerListener(7974913, mSubmitTv, mEarlyWarnActivityController);
        registerListener(1000, mEarlyWarnRosePriceTog, mEarlyWarnActivityController);
        registerListener(1000, mEarlyWarnFallPriceTog, mEarlyWarnActivityController);
        registerListener(1000, mEarlyWarnRiseFallPriceTog, mEarlyWarnActivityController);

        // These listeners are attached here, after findViews, so the EditTexts already exist.
        setContentChangeListener();
        setFocusChangeListener();
    }

    /**
     * 焦点变化时同步开关状态，并重新校验输入
     */
    private void setFocusChangeListener() {

        // Focusing an input switches its toggle on. Leaving it while StringUtils.isEmptyAsString
        // counts the text as empty switches the toggle off. Either way the full check runs, which
        // can show the error dialog for any open, non-empty, failing field, not only this one.
        mEarlyWarnRosePriceEt.setOnFocusChangeListener((v, hasFocus) -> {
            String warnRoseStr = mEarlyWarnRosePriceEt.getText().toString();
            if (hasFocus) {
                setToggleViewStatus(mEarlyWarnRosePriceTog, true);
            } else {
                if (StringUtils.isEmptyAsString(warnRoseStr)) {
                    setToggleViewStatus(mEarlyWarnRosePriceTog, false);
                }
            }
            ifCheckPass();
        });

        // Same focus rules as the up-price input, applied to the down price.
        mEarlyWarnFallPriceEt.setOnFocusChangeListener((v, hasFocus) -> {
            String warnRiseStr = mEarlyWarnFallPriceEt.getText().toString();
            if (hasFocus) {
                setToggleViewStatus(mEarlyWarnFallPriceTog, true);
            } else {
                if (StringUtils.isEmptyAsString(warnRiseStr)) {
                    setToggleViewStatus(mEarlyWarnFallPriceTog, false);
                }
            }
            ifCheckPass();
        });

        // Same focus rules as the up-price input, applied to the daily ratio.
        mEarlyWarnRiseFallPriceEt.setOnFocusChangeListener((v, hasFocus) -> {
            String warnRiseFallStr = mEarlyWarnRiseFallPriceEt.getText().toString();
            if (hasFocus) {
                setToggleViewStatus(mEarlyWarnRiseFallPriceTog, true);
            } else {
                if (StringUtils.isEmptyAsString(warnRiseFallStr)) {
                    setToggleViewStatus(mEarlyWarnRiseFallPriceTog, false);
                }
            }
            ifCheckPass();
        });

    }

    private void setContentChangeListener() {
        mEarlyWarnRosePriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The up price must be at least the now price. With now 10.00, 9.99 fails and
                // turns red, while 10.00 passes. Empty text turns the switch off but keeps the
                // last parsed value in warnRoseDouble.
                if (!TextUtils.isEmpty(s)) {
                    warnRoseDouble = NumberUtils.parseDouble(s.toString());
                    if (warnRoseDouble < mNowPriceDouble) {
                        mIfCheckPass[0] = false;
                        mEarlyWarnRosePriceEt.setTextColor(Color.parseColor("#f13e00"));
                    } else {
                        mIfCheckPass[0] = true;
                        mEarlyWarnRosePriceEt.setTextColor(getColorBySkin());
                    }
                    mEarlyWarnRosePriceTog.setChecked(true);
                }else {
                    mEarlyWarnRosePriceTog.setChecked(false);
                }

                preCheckSubmitState();
            }
        });
        mEarlyWarnFallPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    warnFallDouble = NumberUtils.parseDouble(s.toString());
                    // The down price fails when it is above the now price or exactly zero. With
                    // now 10.00, 10.00 passes, while 10.01 and 0 fail.
                    if (warnFallDouble>mNowPriceDouble || warnFallDouble == 0) {
                        mIfCheckPass[1] = false;
                        mEarlyWarnFallPriceEt.setTextColor(SkinCompatResources
                                .getInstance().getColor(R.color.tk_hq_warn_input_color_red));
                    } else {
                        mIfCheckPass[1] = true;
                        mEarlyWarnFallPriceEt.setTextColor(getColorBySkin());
                    }
                    mEarlyWarnFallPriceTog.setChecked(true);
                }else {
                    mEarlyWarnFallPriceTog.setChecked(false);
                }
                preCheckSubmitState();
            }
        });
        mEarlyWarnRiseFallPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    warnRiseFallDouble = NumberUtils.parseDouble(s.toString());
                    // The ratio input fails only when it parses to zero; its sign and size are not
                    // limited here.
                    if (warnRiseFallDouble == 0) {
                        mIfCheckPass[2] = false;
                        mEarlyWarnRiseFallPriceEt.setTextColor(SkinCompatResources
                                .getInstance().getColor(R.color.tk_hq_warn_input_color_red));
                    } else {
                        mIfCheckPass[2] = true;
                        mEarlyWarnRiseFallPriceEt.setTextColor(getColorBySkin());
                    }
                    mEarlyWarnRiseFallPriceTog.setChecked(true);
                }else {
                    mEarlyWarnRiseFallPriceTog.setChecked(false);
                }
                preCheckSubmitState();
            }
        });
    }

    /**
     * Runs after every text change and after saved alerts load. While isCancel holds, submit is
     * disabled and uses the shaded background; otherwise it is enabled with the solid background.
     */
    public void preCheckSubmitState() {
        if (isCancel()) {
            mSubmitTv.setEnabled(false);
            mSubmitTv
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.theme_blue_cornner_solid_shade));
        } else {
            mSubmitTv.setEnabled(true);
            mSubmitTv.setBackground(ContextCompat.getDrawable(this, R.drawable.theme_blue_cornner_solid));
        }
    }

    private void setToggleViewStatus(SwitchView toggleView, boolean ifSwitch) {
        toggleView.setChecked(ifSwitch);
    }

    /**
     * Re-checks all three inputs from their current text with the same rules as the TextWatchers,
     * setting pass flags and text colours. A field is re-parsed only when it is non-empty, so an
     * empty field is judged by its last parsed value, which starts at 0. An empty up field with
     * now 10 therefore fails and turns red, and an empty down field fails on the zero rule.
     */
    private void doNowCheckEditText() {
        if (!TextUtils.isEmpty(mEarlyWarnRosePriceEt.getText().toString().trim())) {
            warnRoseDouble = NumberUtils.parseDouble(mEarlyWarnRosePriceEt.getText().toString().trim());
        }
        if (warnRoseDouble < mNowPriceDouble) {
            mIfCheckPass[0] = false;
            mEarlyWarnRosePriceEt.setTextColor(SkinCompatResources.getInstance().getColor(R
                    .color.tk_hq_warn_input_color_red));
        } else {
            mIfCheckPass[0] = true;
            mEarlyWarnRosePriceEt.setTextColor(getColorBySkin());
        }

        if (!TextUtils.isEmpty(mEarlyWarnFallPriceEt.getText().toString().trim())) {
            warnFallDouble = NumberUtils.parseDouble(mEarlyWarnFallPriceEt.getText().toString().trim());
        }

        if (warnFallDouble>mNowPriceDouble || warnFallDouble == 0) {
            mIfCheckPass[1] = false;
            mEarlyWarnFallPriceEt.setTextColor(SkinCompatResources.getInstance()
                    .getColor(R.color.tk_hq_warn_input_color_red));
        } else {
            mIfCheckPass[1] = true;
            mEarlyWarnFallPriceEt.setTextColor(getColorBySkin());
        }

        if (!TextUtils.isEmpty(mEarlyWarnRiseFallPriceEt.getText().toString().trim())) {
            warnRiseFallDouble = NumberUtils.parseDouble(mEarlyWarnRiseFallPriceEt.getText().toString().trim());
        }
        if (warnRiseFallDouble == 0) {
            mIfCheckPass[2] = false;
            mEarlyWarnRiseFallPriceEt.setTextColor(SkinCompatResources.getInstance()
                    .getColor(R.color.tk_hq_warn_input_color_red));
        } else {
            mIfCheckPass[2] = true;
            mEarlyWarnRiseFallPriceEt.setTextColor(getColorBySkin());
        }
    }

    private int getColorBySkin() {
        int  color = SkinCompatResources.getInstance()
                .getColor(R.color.tk_hq_main_tv_color);
        return color;
    }

    //检查是否通过合法性监测
    public boolean ifCheckPass() {
        // Refreshes the pass flags, then rebuilds warnBuffer from the open switches in the order
        // up, down, ratio. An open switch whose field fails while holding text stops the build and
        // returns false. An open switch whose failing field is empty is skipped silently.
        // mIfToggleOpen is not written in this class; it is the live array handed out by
        // getIfToggleOpen.
        doNowCheckEditText();
        // Clearing first means each call produces a fresh string. After a false return, the buffer
        // holds only the entries appended before the failing field, with its trailing bar still
        // present.
        if (warnBuffer.length() > 0) {
            warnBuffer.delete(0, warnBuffer.length());
        }
        if (mIfToggleOpen[0]) {
            if (!mIfCheckPass[0]) {
                if (!TextUtils.isEmpty(mEarlyWarnRosePriceEt.getText().toString().trim())) {
                    // Only one dialog exists at a time. While the field is non-null, further
                    // failures return false without showing a new dialog. The click handler sets
                    // it back to null so a later failure can show one again.
                    if (null == dialog) {
                        dialog = DialogUtils.showConfirmDialog(EarlyWarnActivity.this, "上涨价应高于最新价", v -> {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                                dialog.cancel();
                                dialog = null;
                            }
                        });
                    }
                    return false;
                }
            } else {
                // Each passing field adds "type:value:times|". With up 12.5, down 9.0 and times 1,
                // the final string is "1:12.5:1|2:9.0:1".
                warnBuffer.append("1");
                warnBuffer.append(":");
                warnBuffer.append("" + warnRoseDouble);
                warnBuffer.append(":");
                warnBuffer.append("" + getWarntimes());
                warnBuffer.append("|");
            }
        }

        if (mIfToggleOpen[1]) {
            if (!mIfCheckPass[1]) {
                if (!TextUtils.isEmpty(mEarlyWarnFallPriceEt.getText().toString().trim())) {
                    if (null == dialog) {
                        dialog = DialogUtils.showConfirmDialog(EarlyWarnActivity.this, "下跌价应低于最新价", v -> {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                                dialog.cancel();
                                dialog = null;
                            }
                        });
                    }
                    return false;
                }
            } else {
                warnBuffer.append("2");
                warnBuffer.append(":");
                warnBuffer.append("" + warnFallDouble);
                warnBuffer.append(":");
                warnBuffer.append("" + getWarntimes());
                warnBuffer.append("|");
            }
        }

        if (mIfToggleOpen[2]) {
            if (!mIfCheckPass[2]) {
                if (!TextUtils.isEmpty(mEarlyWarnRiseFallPriceEt.getText().toString().trim())) {
                    if (null == dialog) {
                        dialog = DialogUtils.showConfirmDialog(EarlyWarnActivity.this, "日涨跌幅输入无效", v -> {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                                dialog.cancel();
                                dialog = null;
                            }
                        });
                    }
                    return false;
                }
            } else {
                warnBuffer.append("3");
                warnBuffer.append(":");
                // The ratio alert becomes two entries: type 3 is the current ratio plus the input,
                // and type 4 is the current ratio minus it. Ratio 0.5 and input 2 give
                // "3:2.5:1|4:-1.5:1", which showWarnData reverses by halving the gap.
                warnBuffer.append("" + (mRiseFallDouble + warnRiseFallDouble));
                warnBuffer.append(":");
                warnBuffer.append("" + getWarntimes());
                warnBuffer.append("|");

                warnBuffer.append("4");
                warnBuffer.append(":");
                warnBuffer.append("" + (mRiseFallDouble - warnRiseFallDouble));
                warnBuffer.append(":");
                warnBuffer.append("" + getWarntimes());
                warnBuffer.append("|");
            }
        }
        // Removes the bar after the last entry. When no open switch passed, the buffer stays empty
        // and true is still returned.
        if (warnBuffer.length() > 0) {
            warnBuffer.deleteCharAt(warnBuffer.length() - 1);
        }
        return true;
    }

    /**
     * 报警值是否作出改变
     *
     * @return 是否改变
     */
    public boolean isChangedWarnValue() {
        // Compares each input's exact text, ignoring case, with the value first loaded by
        // showWarnData. The baselines start empty, so with no saved alerts any typed text counts
        // as a change. A null EditText counts as unchanged.
        if ((null != mEarlyWarnRosePriceEt && !this.firstPriceUpValue.equalsIgnoreCase(mEarlyWarnRosePriceEt.getText().toString()))
                || (null != mEarlyWarnFallPriceEt && !this.firstPriceDownValue.equalsIgnoreCase(mEarlyWarnFallPriceEt.getText().toString()))
                || (null != mEarlyWarnRiseFallPriceEt && !this.firstRatioValue.equalsIgnoreCase(mEarlyWarnRiseFallPriceEt.getText().toString()))) {
            return true;
        }
        return false;
    }

    /**
     * 所有开关均关闭，或所有输入均为空时返回 true
     */
    public boolean isCancel() {
        // Mixed states still count as active. For example, with the up switch open but its input
        // empty, and text only in the closed down input, neither condition holds and submit stays
        // enabled.
        if ((!mEarlyWarnRosePriceTog.isOpened() && !mEarlyWarnFallPriceTog.isOpened() && !mEarlyWarnRiseFallPriceTog
                .isOpened() ) || (TextUtils.isEmpty(mEarlyWarnRosePriceEt.getText().toString().trim())
                && TextUtils.isEmpty(mEarlyWarnFallPriceEt.getText().toString().trim()) && TextUtils
                .isEmpty(mEarlyWarnRiseFallPriceEt.getText().toString().trim()))) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Push registration, subscription and the timer restart run on every resume and are paired
     * with the teardown in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        register();
        initPush();

        if(timerRefreshTask != null){
            timerRefreshTask.start();
        }
    }

    /**
     * Requests the latest quote for the current type, code and market. After onDestroy the service
     * is null, so this does nothing. Failures leave the shown price unchanged.
     */
    private void getStockDetail(){
        if(mEarlyWarnService!=null){
            EarlyWarnParam param= (EarlyWarnParam) mEarlyWarnService.getDetailParam();
            if(null==param){
                param=new EarlyWarnParam();
            }
            // showStockData may have replaced mType with the type from the last quote, so later
            // requests carry that value.
            param.setStockType(mType);
            param.setStockCode(mStockCodeStr);
            param.setStockMarket(mStockMarketStr);
            mEarlyWarnService.setDetailParam(param);
            mEarlyWarnService.getDataList(new ICallBack() {
                @Override
                public void successCallBack(Object obj) {
                    showStockData((ArrayList<EarlyWarnBean>) obj);
                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {

                }
            });

        }

    }

    @Override
    public void initViews() {
        // Each text view keeps its layout text when the matching string is empty.
        if (StringUtils.isNotEmptyAsString(mStockNameStr)) {
            mStockNameTv.setText(mStockNameStr);
        }
        if (StringUtils.isNotEmptyAsString(mStockCodeStr)) {
            mStockCodeTv.setText(mStockCodeStr);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is destroyed and set to null so that onResume and onPause skip it afterwards.
        // Setting the service to null makes any later getStockDetail return early.
        if(timerRefreshTask != null){
            timerRefreshTask.destroy();
            timerRefreshTask = null;
        }
        mEarlyWarnService = null;
        ToastUtils.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegister();
        cancelPush();

        if(timerRefreshTask != null){
            // Pausing keeps the task so the next onResume can start it again.
            timerRefreshTask.pause();
        }
    }

    @Override
    public void initPush() {
        String code = mStockCodeStr;
        String mMarket = mStockMarketStr;
        int mTypeInt=StockTypeUtils.type2int(mType);
        try {
        ArrayList<String> pushInfoList = new ArrayList<String>();
        if (StockTypeUtils.isQH(mTypeInt)) {
          //  期货：发送实时行情订阅请求
            pushInfoList.add(code);
            // Futures send the bare code through the separate futures subscription request.
            SubscribePrice.sendSubQQQHRequest(pushInfoList);
        } else if (StockTypeUtils.isHK(mTypeInt)) {
         //  港股：代码补足 8 位后发送实时行情订阅请求
            StringBuilder sbCode = new StringBuilder(code);
            // Pads with NUL characters to eight characters, so a five-character code such as
            // "12345" gets three '\0' appended.
            while (sbCode.length() < 8) {
                sbCode.append('\0');
            }
              pushInfoList.add(sbCode.toString());
              SubscribePrice.sendSubRequest(pushInfoList);
        } else {
            //其他市场：市场 + 代码，港股通在代码前补 0
            if (StockTypeUtils.isGGT(mTypeInt)) {
                // For this stock type an extra "0" goes between market and code.
                String stockCode = mMarket + "0" + code;
                if (!pushInfoList.contains(stockCode)) {
                    pushInfoList.add(stockCode);
                }
            } else {
                // Market and code are joined directly, so market "SH" and code "600000" give
                // "SH600000".
                String stockCode = mMarket + code;
                if (!pushInfoList.contains(stockCode)) {
                    pushInfoList.add(stockCode);
                }
            }
            SubscribePrice.sendSubRequest(pushInfoList);
        }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void cancelPush() {
    }

    @Override
    public void register() {
        // Registers under the simple class name of FenShiDetailsPresenter; unRegister uses the
        // same key to remove it.
        PushMangerHelper.getInstance().register(FenShiDetailsPresenter.class.getSimpleName(),this);
    }

    @Override
    public void unRegister() {
        PushMangerHelper.getInstance().unRegister(FenShiDetailsPresenter.class.getSimpleName());
    }

    @Override
    public void pushQuotationData(int push_code, @NonNull JSONObject jsonObject) {
        // Only push code 10000 is handled, and only for this stock once yesClose is known.
        if(push_code==10000){
            try {
                   String marketCode=jsonObject.optString("mStockCode");
                   // The pushed code is split after two characters, so "SH600000" gives market
                   // "SH" and code "600000". A shorter value makes substring throw, and the catch
                   // only logs it.
                   String market=marketCode.substring(0,2);
                   String code=marketCode.substring(2,marketCode.length());
                if(mStockMarketStr.equalsIgnoreCase(market)&&mStockCodeStr.equalsIgnoreCase(code)&&yesClose>0){
                    String now=jsonObject.optString("now");
                    // The ratio is rebuilt from the previous close: a close of 10.00 and a now
                    // price of 10.50 give 0.05, shown as "5.00%". The pushed quote then goes
                    // through showStockData just like a requested one.
                    double upDown=NumberUtils.parseDouble(now)-yesClose;
                    double ratio=upDown/yesClose;
                    ArrayList<EarlyWarnBean> list=new ArrayList<>();
                    EarlyWarnBean bean=new EarlyWarnBean();
                    bean.setNow(NumberUtils.parseDouble(now));
                    bean.setChangeRatio(ratio);
                    bean.setYesterdayClose(yesClose);
                    bean.setType(StockTypeUtils.type2int(mType));
                    list.add(bean);
                    showStockData(list);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public EditText getEarlyWarnRosePriceEt() {
        return mEarlyWarnRosePriceEt;
    }

    public EditText getEarlyWarnFallPriceEt() {
        return mEarlyWarnFallPriceEt;
    }

    public EditText getEarlyWarnRiseFallPriceEt() {
        return mEarlyWarnRiseFallPriceEt;
    }

    /**
     * Returns the live array rather than a copy, so writes made through it change what ifCheckPass
     * reads.
     */
    public boolean[] getIfToggleOpen() {
        return mIfToggleOpen;
    }

    public String getStockMarketStr() {
        return mStockMarketStr;
    }

    public String getmStockNameStr() {
        return mStockNameStr;
    }

    public TextView getmStockCodeTv() {
        return mStockCodeTv;
    }

    public String getmType() {
        return mType;
    }

    public String getWarnValue() {
        return mWarnValue;
    }

    public String getWarnType() {
        return mWarnType;
    }

    public String getStockCodeStr() {
        return mStockCodeStr;
    }

    public double getRiseFallDouble() {
        return mRiseFallDouble;
    }

    public String getmUp_type() {
        return mUp_type;
    }

    /**
     * Returns the live buffer, which each ifCheckPass call rebuilds. Its content is complete only
     * after a true return.
     */
    public StringBuffer getWarnBuffer() {
        return warnBuffer;
    }

    /**
     * After replacement, ifCheckPass clears and fills the new object instead.
     */
    public void setWarnBuffer(StringBuffer warnBuffer) {
        this.warnBuffer = warnBuffer;
    }

    public int getWarntimes() {
        return warntimes;
    }

    public void setWarntimes(int warntimes) {
        this.warntimes = warntimes;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public double getWarnRoseDouble() {
        return warnRoseDouble;
    }

    public double getWarnFallDouble() {
        return warnFallDouble;
    }

    public double getWarnRiseFallDouble() {
        return warnRiseFallDouble;
    }
}
