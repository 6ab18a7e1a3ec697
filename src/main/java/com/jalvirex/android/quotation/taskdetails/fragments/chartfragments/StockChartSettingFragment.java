/*
 * Runs the K-line chart settings screen, with a K-line tab and a general tab. The screen holds
 * moving-average periods, a gap count with its on/off switch, an adjustment mode chosen by three
 * checkboxes, and indicator on/off switches. initObject creates the presenter, reads the fragment
 * arguments and loads every stored preference into fields through loadViewState. initViews then
 * copies those fields into the widgets, so it must run after initObject. setListeners gives each
 * widget to the presenter with a type code. The presenter calls back the lookup and save methods
 * to turn a widget id into a preference key and to store the new value.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;
import com.jalvirex.skin.content.res.SkinCompatResources;

/**模块名：K线-设置
 */

public class StockChartSettingFragment extends BaseTkHqFragment implements StockChartSettingContract.ChartSettingView,BackPressInterface {

    /**返回按钮*/
    private ImageView mbackIm;
    /**
     * Radio buttons in the header; the one that is checked decides which of the two containers
     * clickHeadRadioButton shows.
     */
    private RadioButton mKlineRb; //k线
    private RadioButton mUniversalRb; //通用

    /**
     * Two containers that are swapped by visibility, so only one is VISIBLE at a time and the
     * other is GONE.
     */
    private LinearLayout mUniversalLl; //通用 全局
    private ScrollView mKlineScrollView; //k线 全局
    private RelativeLayout mXsSettingRl; //显示设置

    /**
     * Latest help prompt opened by showPromptDialog; its own confirm callback sets it back to
     * null.
     */
    private Dialog dialog;

    /**数量*/
    private EditText firstEditTv, secondEditTv, thirdEditTv, fourthEditTv, fifthEditTv, queKouEditTv;
    /**
     * Each switch pairs with the EditText of the same ordinal, and getViewByAssociatedViewId maps
     * between the two ids in both directions.
     */
    private SwitchView firstSwitchView,secondSwitchView,thirdSwitchView,fourthSwitchView,fifthSwitchView,queKouSwitchView;

    /**复权*/
    private CheckBox bfqCheckBox,qfqCheckBox,hfqCheckBox;

    private LinearLayout fqLayout;

    /**数值存储*/
    private int firstMaNum = 0;
    /**
     * Periods loaded by loadViewState. A value of 0 means the row is off: initViews shows it with
     * its switch closed and the field disabled.
     */
    private int secondMaNum = 0;
    private int thirdMaNum = 0;
    private int fourthMaNum = 0;
    private int fifthMaNum = 0;
    /**
     * Values read from the "_check_temp" preference keys; getTempKayByAssociatedViewId returns the
     * same keys to the presenter.
     */
    private int firstMaNumTemp = 0;
    private int secondMaNumTemp = 0;
    private int thirdMaNumTemp = 0;
    private int fourthMaNumTemp = 0;
    private int fifthMaNumTemp = 0;
    /**
     * Gap count, stored under "quekou_option_setting" with a default of 1, so the gap row starts
     * switched on unless 0 was stored.
     */
    private int queKouNum = 0;
    private int queKouNumTemp = 0;

    /**
     * Snapshot of the boolean preferences, taken once in loadViewState and only used to set the
     * switches in initViews; toggles are written to preferences directly and not back into these
     * fields.
     */
    private boolean mSwitchCCCB,
                    mSwitchKDJ,
                    mSwitchMACD,
                    mSwitchBOLL,
                    mSwitchWR,
                    mSwitchOBV,
                    mSwitchRSI,
                    mSwitchBIAS,
                    mSwitchPSY,
                    mSwitchROC,
                    mSwitchCR,
                    mSwitchVR,
                    mSwitchCCI,
                    mSwitchZD;

    /**
     * Indicator switches; getKayByAssociatedViewId maps each switch id to its own preference key.
     */
    private SwitchView cccbSwitchView,kdjSwitchView,macdSwitchView,bollSwitchView,wrSwitchView,obvSwitchView,rsiSwitchView,biasSwitchView,psySwitchView,rocSwitchView,crSwitchView,vrSwitchView,cciSwitchView,zdSwitchView;

    /**
     * Help icons; showPromptDialog picks the title and text by the id of each icon.
     */
    private ImageView mQkPromatIm,mMmdPromatIm,mSbzdPromatIm,mCccbPromatIm;//帮助按钮

    /**
     * Created in initObject only when nothing was set earlier through setPresenter.
     */
    private StockChartSettingContract.ChartSettingPresenter presenter;

    /**
     * Filled from the "StockType", "StockCode" and "StockMarket" fragment arguments in initObject.
     */
    private String stockType;
    private String stockCode;//股票代码
    private String stockMarket;

    private RelativeLayout mSxSettingRl;

    /** k line or universal set*/
    private int showType = K_LINE_SETTING_SHOW;
    /** K线设置页 */
    public static final int K_LINE_SETTING_SHOW = 0;
    /** 通用设置页 */
    public static final int UNVINERSAL_LINE_SETTING_SHOW = 1;

    /**
     * Binds every widget field to its layout id. Any widget missing from the layout stays null,
     * which is why most view methods below check for null before use.
     */
    @Override
    protected void findViews() {
        mbackIm = findViewById(R.id.activity_dialog_kline_setting_back);

        mKlineRb = findViewById(R.id.activity_dialog_kline_setting_k_rb);
        mUniversalRb = findViewById(R.id.activity_dialog_kline_setting_universal_rb);

        mUniversalLl = findViewById(R.id.activity_dialog_kline_setting_universal);
        mKlineScrollView = findViewById(R.id.activity_dialog_kline_setting_k_line);
        mXsSettingRl = findViewById(R.id.activity_dialog_kline_setting_xs_sz_rl);

        mSxSettingRl = findViewById(R.id.activity_dialog_kline_setting_sx_pl_rl);
        zdSwitchView = findViewById(R.id.activity_dialog_kline_setting_sbzd_switch);

        mQkPromatIm = findViewById(R.id.activity_dialog_kline_setting_qk_iv);
        mMmdPromatIm = findViewById(R.id.activity_dialog_kline_setting_mmd_iv);
        mSbzdPromatIm = findViewById(R.id.activity_dialog_kline_setting_sbzd_iv);
        mCccbPromatIm = findViewById(R.id.activity_dialog_kline_setting_cccb_iv);

        firstEditTv = findViewById(R.id.activity_dialog_kline_setting_EditText_first_ma);
        secondEditTv = findViewById(R.id.activity_dialog_kline_setting_EditText_second_ma);
        thirdEditTv = findViewById(R.id.activity_dialog_kline_setting_EditText_third_ma);
        fourthEditTv = findViewById(R.id.activity_dialog_kline_setting_EditText_fourth_ma);
        fifthEditTv = findViewById(R.id.activity_dialog_kline_setting_EditText_fifth_ma);
        firstSwitchView = findViewById(R.id.activity_dialog_kline_setting_EditText_first_ma_checkbox);
        secondSwitchView = findViewById(R.id.activity_dialog_kline_setting_EditText_second_ma_checkbox);
        thirdSwitchView = findViewById(R.id.activity_dialog_kline_setting_EditText_third_ma_checkbox);
        fourthSwitchView = findViewById(R.id.activity_dialog_kline_setting_EditText_fourth_ma_checkbox);
        fifthSwitchView = findViewById(R.id.activity_dialog_kline_setting_EditText_fifth_ma_checkbox);

        fqLayout = findViewById(R.id.activity_dialog_kline_setting_EditText_fq_layout);
        bfqCheckBox = findViewById(R.id.activity_dialog_kline_setting_EditText_bfq_checkbox);
        qfqCheckBox = findViewById(R.id.activity_dialog_kline_setting_EditText_qfq_checkbox);
        hfqCheckBox = findViewById(R.id.activity_dialog_kline_setting_EditText_hfq_checkbox);

        queKouEditTv = findViewById(R.id.activity_dialog_kline_setting_EditText_que_kou);
        queKouSwitchView = findViewById(R.id.activity_dialog_kline_setting_EditText_que_kou_checkbox);

        //main base target
        cccbSwitchView = findViewById(R.id.activity_dialog_kline_setting_cccb_switch);
        kdjSwitchView = findViewById(R.id.activity_dialog_kline_setting_kdj_switch);
        macdSwitchView = findViewById(R.id.activity_dialog_kline_setting_macd_switch);
        bollSwitchView = findViewById(R.id.activity_dialog_kline_setting_boll_switch);
        wrSwitchView = findViewById(R.id.activity_dialog_kline_setting_wr_switch);
        obvSwitchView = findViewById(R.id.activity_dialog_kline_setting_obv_switch);
        rsiSwitchView = findViewById(R.id.activity_dialog_kline_setting_rsi_switch);
        biasSwitchView = findViewById(R.id.activity_dialog_kline_setting_bias_switch);
        psySwitchView = findViewById(R.id.activity_dialog_kline_setting_psy_switch);
        rocSwitchView = findViewById(R.id.activity_dialog_kline_setting_roc_switch);
        crSwitchView = findViewById(R.id.activity_dialog_kline_setting_cr_switch);
        vrSwitchView = findViewById(R.id.activity_dialog_kline_setting_vr_switch);
        cciSwitchView = findViewById(R.id.activity_dialog_kline_setting_cci_switch);
    }

    /**
     * Hands every interactive widget to the presenter with a type code. The presenter decides
     * which listener each code installs.
     */
    @Override
    protected void setListeners() {
        // With no presenter nothing is registered, so the presenter must exist before this runs.
        if(null!=presenter) {
            //点击事件
            presenter.registerListener(1, mbackIm);
            // The header radio buttons and the two setting rows are registered under the same code
            // as the back button.
            presenter.registerListener(1, mKlineRb);
            presenter.registerListener(1, mUniversalRb);

            // Both rows use the same code as the back button, so the presenter tells them apart by
            // view id.
            presenter.registerListener(1,mXsSettingRl);
            presenter.registerListener(1,mSxSettingRl);

            // 帮助按钮
            presenter.registerListener(1, mQkPromatIm);
            // Every help icon is registered with that same code, and showPromptDialog later picks
            // the dialog by the icon's id.
            presenter.registerListener(1, mMmdPromatIm);
            presenter.registerListener(1, mSbzdPromatIm);
            presenter.registerListener(1, mCccbPromatIm);

            //某天均线：文本变化
            presenter.registerListener(2457, firstEditTv);
            // Each period field is registered twice, once here and once under a second code below;
            // the gap field follows the same pattern, so the presenter can treat it as one more
            // number row.
            presenter.registerListener(2457, secondEditTv);
            presenter.registerListener(2457, thirdEditTv);
            presenter.registerListener(2457, fourthEditTv);
            presenter.registerListener(2457, fifthEditTv);

            //焦点变化
            presenter.registerListener(2454, firstEditTv);
            // Second registration of the same five fields, under a different code than the block
            // above.
            presenter.registerListener(2454, secondEditTv);
            presenter.registerListener(2454, thirdEditTv);
            presenter.registerListener(2454, fourthEditTv);
            presenter.registerListener(2454, fifthEditTv);

            //开关
            presenter.registerListener(2456, firstSwitchView);
            // Row switches share their code with every indicator switch below;
            // getKayByAssociatedViewId tells them apart by id.
            presenter.registerListener(2456, secondSwitchView);
            presenter.registerListener(2456, thirdSwitchView);
            presenter.registerListener(2456, fourthSwitchView);
            presenter.registerListener(2456, fifthSwitchView);

            //复权
            presenter.registerListener(2455, bfqCheckBox);
            // All three adjustment checkboxes use one code; doCheckChangeView sorts them out by
            // id.
            presenter.registerListener(2455, qfqCheckBox);
            presenter.registerListener(2455, hfqCheckBox);

            // 缺k
            presenter.registerListener(2457, queKouEditTv);
            // The gap switch and gap field get the same codes as the period rows, and the id
            // lookups below map them to the "quekou" keys.
            presenter.registerListener(2456, queKouSwitchView);
            presenter.registerListener(2454, queKouEditTv);

            //main base
            presenter.registerListener(2456, cccbSwitchView);
            //target
            presenter.registerListener(2456, kdjSwitchView);
            // Every indicator switch uses the same code; doTargetCheckChangeSave decides by key
            // whether the chart utility is told as well.
            presenter.registerListener(2456, macdSwitchView);
            presenter.registerListener(2456, bollSwitchView);
            presenter.registerListener(2456, wrSwitchView);
            presenter.registerListener(2456, obvSwitchView);
            presenter.registerListener(2456, rsiSwitchView);
            presenter.registerListener(2456, biasSwitchView);
            presenter.registerListener(2456, psySwitchView);
            presenter.registerListener(2456, rocSwitchView);
            presenter.registerListener(2456, crSwitchView);
            presenter.registerListener(2456, vrSwitchView);
            presenter.registerListener(2456, cciSwitchView);
            //zd
            presenter.registerListener(2456, zdSwitchView);
        }
    }

    @Override
    protected void initData() {
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // Selects the starting tab from showType and calls clickHeadRadioButton directly, so the
        // container visibility is right even before any click callback runs.
        if (showType == K_LINE_SETTING_SHOW) {
            mKlineRb.setChecked(true);
            clickHeadRadioButton(R.id.activity_dialog_kline_setting_k_rb);
        } else if (showType == UNVINERSAL_LINE_SETTING_SHOW) {
            mUniversalRb.setChecked(true);
            clickHeadRadioButton(R.id.activity_dialog_kline_setting_universal_rb);
        }

        /*复权类型：1不复权 2前复权 3后复权*/
        int complexType = PreferencesUtil.getInt(getContext(), "ror_option_setting_new", 2);
        // The stored mode defaults to 2 when absent. Values 1 to 3 pick one checkbox, for example
        // 3 checks the third box, and any other stored number falls back to the first box.
        switch (complexType) {
            case 1:
                if (bfqCheckBox != null) {
                    bfqCheckBox.setChecked(true);
                }
                break;
            case 2:
                if (bfqCheckBox != null) {
                    qfqCheckBox.setChecked(true);
                }
                break;
            case 3:
                if (bfqCheckBox != null) {
                    hfqCheckBox.setChecked(true);
                }
                break;
            default:
                if (bfqCheckBox != null) {
                    bfqCheckBox.setChecked(true);
                }
                break;
        }

        // A row counts as on when its stored period is above 0. With the defaults, the first four
        // rows show 5, 10, 20 and 60, and the fifth (default 0) shows "0" with its field disabled.
        initInputSwitchView(firstEditTv, firstMaNum, firstMaNum > 0, firstSwitchView, firstMaNumTemp);
        initInputSwitchView(secondEditTv, secondMaNum, secondMaNum > 0, secondSwitchView, secondMaNumTemp);
        initInputSwitchView(thirdEditTv, thirdMaNum, thirdMaNum > 0, thirdSwitchView, thirdMaNumTemp);
        initInputSwitchView(fourthEditTv, fourthMaNum, fourthMaNum > 0, fourthSwitchView, fourthMaNumTemp);
        initInputSwitchView(fifthEditTv, fifthMaNum, fifthMaNum > 0, fifthSwitchView, fifthMaNumTemp);

        // The gap row uses the same rule, so the default of 1 shows as on with "1" in the field.
        initInputSwitchView(queKouEditTv, queKouNum, queKouNum > 0, queKouSwitchView, queKouNumTemp);

        //base
        changeSwitchButton(cccbSwitchView, mSwitchCCCB);
        //target
        changeSwitchButton(kdjSwitchView, mSwitchKDJ);
        // Each indicator switch takes the boolean loaded in loadViewState; all of these default to
        // true except the cccb one, which defaults to false.
        changeSwitchButton(macdSwitchView, mSwitchMACD);
        changeSwitchButton(bollSwitchView, mSwitchBOLL);
        changeSwitchButton(wrSwitchView, mSwitchWR);
        changeSwitchButton(obvSwitchView, mSwitchOBV);
        changeSwitchButton(rsiSwitchView, mSwitchRSI);
        changeSwitchButton(biasSwitchView, mSwitchBIAS);
        changeSwitchButton(psySwitchView, mSwitchPSY);
        changeSwitchButton(rocSwitchView, mSwitchROC);
        changeSwitchButton(crSwitchView, mSwitchCR);
        changeSwitchButton(vrSwitchView, mSwitchVR);
        changeSwitchButton(cciSwitchView, mSwitchCCI);
        //zd
        changeSwitchButton(zdSwitchView, mSwitchZD);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_chart_setting_layout;
    }


    /**
     * Called before the views are filled, because it loads the state that initViews reads.
     */
    @Override
    public void initObject() {
        // Keeps a presenter that is already set, whether from an earlier call or from
        // setPresenter, instead of replacing it.
        if (presenter == null) {
            presenter = new StockChartSettingPresenter(this);
        }

        Bundle bundle = this.getArguments();
        // Without arguments the stock fields stay null and showType keeps its K-line default.
        // getInt returns 0 for a missing "showType" key, and 0 is also K_LINE_SETTING_SHOW.
        if (null != bundle) {
            stockType = bundle.getString("StockType");
            stockCode = bundle.getString("StockCode");
            stockMarket = bundle.getString("StockMarket");
            showType = bundle.getInt("showType");
        }

        // Must run before initViews, because initViews only copies these fields into the widgets.
        loadViewState();
    }

    private void loadViewState() {
        // Each read supplies a default used when the key was never stored. For example, a fresh
        // install shows periods 5/10/20/60/0 and the zd switch on.
        mSwitchZD = PreferencesUtil.getBoolean(getContext(),"hq_jsybzd_setting", true);
        firstMaNum = PreferencesUtil.getInt(getContext(),"first_option_average", 5);
        secondMaNum = PreferencesUtil.getInt(getContext(),"second_option_average", 10);
        thirdMaNum = PreferencesUtil.getInt(getContext(),"third_option_average", 20);
        fourthMaNum = PreferencesUtil.getInt(getContext(),"fourth_option_average", 60);
        fifthMaNum = PreferencesUtil.getInt(getContext(),"fifth_option_average", 0);

        // The temp values default to 0 and are read from the same keys that
        // getTempKayByAssociatedViewId gives to the presenter.
        firstMaNumTemp = PreferencesUtil.getInt(getContext(), "first_option_average_check_temp", 0);
        secondMaNumTemp = PreferencesUtil.getInt(getContext(), "second_option_average_check_temp", 0);
        thirdMaNumTemp = PreferencesUtil.getInt(getContext(), "third_option_average_check_temp", 0);
        fourthMaNumTemp = PreferencesUtil.getInt(getContext(), "fourth_option_average_check_temp", 0);
        fifthMaNumTemp = PreferencesUtil.getInt(getContext(), "fifth_option_average_check_temp", 0);

        // Gap defaults: count 1 and temp 0.
        queKouNum = PreferencesUtil.getInt(getContext(),"quekou_option_setting", 1);
        queKouNumTemp = PreferencesUtil.getInt(getContext(), "quekou_option_setting_temp", 0);
        //base
        mSwitchCCCB = PreferencesUtil.getBoolean(getContext(),"cccb_option_setting", false);
        //target
        mSwitchKDJ = PreferencesUtil.getBoolean(getContext(),"kdj_option_setting", true);
        mSwitchMACD = PreferencesUtil.getBoolean(getContext(),"macd_option_setting", true);
        mSwitchBOLL = PreferencesUtil.getBoolean(getContext(),"boll_option_setting", true);
        mSwitchWR = PreferencesUtil.getBoolean(getContext(),"wr_option_setting", true);
        mSwitchOBV = PreferencesUtil.getBoolean(getContext(),"obv_option_setting", true);
        mSwitchRSI = PreferencesUtil.getBoolean(getContext(),"rsi_option_setting", true);
        mSwitchBIAS = PreferencesUtil.getBoolean(getContext(),"bias_option_setting", true);
        mSwitchPSY = PreferencesUtil.getBoolean(getContext(),"psy_option_setting", true);
        mSwitchROC = PreferencesUtil.getBoolean(getContext(),"roc_option_setting", true);
        mSwitchCR = PreferencesUtil.getBoolean(getContext(),"cr_option_setting", true);
        mSwitchVR = PreferencesUtil.getBoolean(getContext(),"vr_option_setting", true);
        mSwitchCCI = PreferencesUtil.getBoolean(getContext(),"cci_option_setting", true);
    }

    /** ********** ********** view ********** ********** ********** ********** ********** **********/
    /**
     * 设置开关状态
     */
    @Override
    public void setToggleViewStatus(SwitchView toggleView, boolean ifSwitch) {
        // Opens or closes the switch; a null view is ignored.
        if(null!=toggleView){
            toggleView.setOpened(ifSwitch);
        }
    }

    @Override
    public void changeInputViewTextColor(TextView v, int color){
        if(null!=v) {
            v.setTextColor(color);
        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void initInputSwitchView(TextView input,int tv, boolean checked,SwitchView check,int defaultValue){
        // On: the switch opens, the field is enabled and shows the number. Off: the switch closes,
        // the field is disabled and shows "0" whatever the stored number was.
        if(checked){
            if(null!=check) {
                check.setOpened(true);
            }
            if(null!=input) {
                input.setEnabled(true);
                input.setText(tv+"");
            }
            // The color comes from the skin resources, so the on and off text colors follow the
            // active skin.
            changeInputViewTextColor(input,SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
        }else{
            if(null!=check) {
                check.setOpened(false);
            }
            if(null!=input) {
                input.setEnabled(false);
                input.setText("0");
            }
            changeInputViewTextColor(input,SkinCompatResources.getInstance().getColor(R.color.tk_hq_other_tv_color));
        }
    }

    @Override
    public View getViewByAssociatedViewId(int id){
        // Gives the partner of a row widget: a field id returns its switch, and a switch id
        // returns its field. For example, the gap field id returns queKouSwitchView. Ids outside
        // the six rows return null.
        View view = null;
        if(id == R.id.activity_dialog_kline_setting_EditText_first_ma){
            view = firstSwitchView;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_second_ma){
            view = secondSwitchView;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_third_ma){
            view = thirdSwitchView;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_fourth_ma){
            view = fourthSwitchView;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_fifth_ma){
            view = fifthSwitchView;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_first_ma_checkbox){
            view = firstEditTv;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_second_ma_checkbox){
            view = secondEditTv;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_third_ma_checkbox){
            view = thirdEditTv;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_fourth_ma_checkbox){
            view = fourthEditTv;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_fifth_ma_checkbox){
            view = fifthEditTv;
        }else if(id == R.id.activity_dialog_kline_setting_EditText_que_kou){
            view = queKouSwitchView;
        }
        else if(id == R.id.activity_dialog_kline_setting_EditText_que_kou_checkbox){
            view = queKouEditTv;
        }
        return view;
    }

    @Override
    public String getKayByAssociatedViewId(int id){
        // A row's field and its switch map to the same key, so both write one preference. All
        // three adjustment boxes map to "ror_option_setting_new", the key initViews reads. Any
        // other id returns null.
        String kay = null;
        if(id == R.id.activity_dialog_kline_setting_EditText_first_ma || id == R.id.activity_dialog_kline_setting_EditText_first_ma_checkbox){
            kay = "first_option_average";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_second_ma || id == R.id.activity_dialog_kline_setting_EditText_second_ma_checkbox){
            kay = "second_option_average";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_third_ma || id == R.id.activity_dialog_kline_setting_EditText_third_ma_checkbox){
            kay = "third_option_average";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_fourth_ma || id == R.id.activity_dialog_kline_setting_EditText_fourth_ma_checkbox){
            kay = "fourth_option_average";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_fifth_ma || id == R.id.activity_dialog_kline_setting_EditText_fifth_ma_checkbox){
            kay = "fifth_option_average";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_que_kou_checkbox || id == R.id.activity_dialog_kline_setting_EditText_que_kou){
            kay = "quekou_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_kdj_switch){
            kay = "kdj_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_macd_switch){
            kay = "macd_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_boll_switch){
            kay = "boll_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_wr_switch){
            kay = "wr_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_obv_switch){
            kay = "obv_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_rsi_switch){
            kay = "rsi_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_bias_switch){
            kay = "bias_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_psy_switch){
            kay = "psy_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_roc_switch){
            kay = "roc_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_cr_switch){
            kay = "cr_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_vr_switch){
            kay = "vr_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_cci_switch){
            kay = "cci_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_bfq_checkbox||id == R.id.activity_dialog_kline_setting_EditText_qfq_checkbox||id == R.id.activity_dialog_kline_setting_EditText_hfq_checkbox){
            kay = "ror_option_setting_new";
        }else if(id == R.id.activity_dialog_kline_setting_cccb_switch){
            kay = "cccb_option_setting";
        }else if(id == R.id.activity_dialog_kline_setting_sbzd_switch){
            kay = "hq_jsybzd_setting";
        }
        return kay;
    }

    @Override
    public String getTempKayByAssociatedViewId(int id){
        // Only the six number rows have a temp key; any other id, including the indicator
        // switches, returns null.
        String kay = null;
        if(id == R.id.activity_dialog_kline_setting_EditText_first_ma || id == R.id.activity_dialog_kline_setting_EditText_first_ma_checkbox){
            kay = "first_option_average_check_temp";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_second_ma || id == R.id.activity_dialog_kline_setting_EditText_second_ma_checkbox){
            kay = "second_option_average_check_temp";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_third_ma || id == R.id.activity_dialog_kline_setting_EditText_third_ma_checkbox){
            kay = "third_option_average_check_temp";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_fourth_ma || id == R.id.activity_dialog_kline_setting_EditText_fourth_ma_checkbox){
            kay = "fourth_option_average_check_temp";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_fifth_ma || id == R.id.activity_dialog_kline_setting_EditText_fifth_ma_checkbox){
            kay = "fifth_option_average_check_temp";
        }else if(id == R.id.activity_dialog_kline_setting_EditText_que_kou_checkbox || id == R.id.activity_dialog_kline_setting_EditText_que_kou){
            kay = "quekou_option_setting_temp";
        }
        return kay;
    }

    /**
     * 获取当前上下文
     * @return 上下文
     */
    @Override
    public Context getViewContext(){
        return getContext();
    }
    @Override
    public void doCheckChangeView(CompoundButton buttonView,boolean isChecked){
        // Passes the clicked box, the other two boxes and its mode number (1, 2 or 3), which is
        // the value initViews reads back. For example, checking the second box stores 2 and
        // unchecks the first and third.
        int viewId =buttonView.getId();
        if(viewId == R.id.activity_dialog_kline_setting_EditText_bfq_checkbox){
            checkChangeView(isChecked,getContext(),buttonView,qfqCheckBox,hfqCheckBox,1);
        }else if(viewId == R.id.activity_dialog_kline_setting_EditText_qfq_checkbox){
            checkChangeView(isChecked,getContext(),buttonView,bfqCheckBox,hfqCheckBox,2);
        }else if(viewId == R.id.activity_dialog_kline_setting_EditText_hfq_checkbox){
            checkChangeView(isChecked,getContext(),buttonView,qfqCheckBox,bfqCheckBox,3);
        }
    }

    @Override
    public synchronized void doMaQekouCheckChangeSave(String kay, int value){
        // A null or empty key is ignored; TextUtils.isEmpty treats both as empty, so nothing is
        // written for widgets without a key.
        if (!TextUtils.isEmpty(kay)) {
            PreferencesUtil.putInt(getContext(), kay, value);
        }
    }

    @Override
    public synchronized void doTargetCheckChangeSave(String kay, boolean value){
        // The twelve indicator keys are also passed to SimpleChartUtil.setNeedShowBySPKey. Every
        // non-empty key, including cccb and hq_jsybzd, is then stored as a boolean preference.
        if (!TextUtils.isEmpty(kay)) {
            switch (kay) {
                case "macd_option_setting":
                case "kdj_option_setting":
                case "boll_option_setting":
                case "wr_option_setting":
                case "obv_option_setting":
                case "rsi_option_setting":
                case "bias_option_setting":
                case "psy_option_setting":
                case "roc_option_setting":
                case "cr_option_setting":
                case "vr_option_setting":
                case "cci_option_setting":
                    SimpleChartUtil.setNeedShowBySPKey(kay, value);
                    break;
                default:
                    break;
            }
            PreferencesUtil.putBoolean(getContext(), kay, value);
        }
    }

    @Override
    public void changeSwitchButton(SwitchView view, boolean isChecked) {
        // Sets the switch through setChecked; a null view is ignored.
        if(null!=view){
            view.setChecked(isChecked);
        }
    }
    /**
     * 复权状态改变方法
     *
     * @param isChecked 点击了选中还是非选中事件
     * @param context   上下文对象
     * @param checkTrue 为选中状态的 checkbox
     * @param CheckFalse1 为非选中状态的 checkbox1
     * @param CheckFalse2 为非选中状态的 checkbox2
     * @param saveType  保存的值
     */
    private void checkChangeView(boolean isChecked, Context context, CompoundButton checkTrue, CompoundButton CheckFalse1, CompoundButton CheckFalse2, int saveType ) {
        // Checking a box stores its mode and unchecks the other two, so only one mode is selected.
        if (isChecked) {
            PreferencesUtil.putInt(context, "ror_option_setting_new", saveType);
            if (CheckFalse1 != null) {
                CheckFalse1.setChecked(false);
            }
            if (CheckFalse2 != null) {
                CheckFalse2.setChecked(false);
            }
        } else {
            // When a box is unchecked and neither other box is checked, it is checked again, so
            // the user can't clear all three. For example, unchecking the only checked first box
            // puts its check back. Nothing is written to preferences in this branch, and if either
            // other box is null no re-check happens.
            if (CheckFalse1 != null && !CheckFalse1.isChecked() && CheckFalse2 != null && !CheckFalse2.isChecked()) {
                if (checkTrue != null) {
                    checkTrue.setChecked(true);
                }
            }
        }
    }

    @Override
    public void setPresenter(StockChartSettingContract.ChartSettingPresenter presenter) {
        // Replaces the presenter; since initObject creates one only when this field is null, one
        // set here first is kept.
        this.presenter = presenter;
    }

    @Override
    public boolean backPress(Activity activity){
        // The checks run in order and stop at the first field that fails, so later fields are not
        // checked. The result is true only when all six fields pass presenter.checkValueOfView.
        return presenter.checkValueOfView(firstEditTv)
                && presenter.checkValueOfView(secondEditTv)
                && presenter.checkValueOfView(thirdEditTv)
                && presenter.checkValueOfView(fourthEditTv)
                && presenter.checkValueOfView(fifthEditTv)
                && presenter.checkValueOfView(queKouEditTv);
    }

    //改变另外一个视图
    @Override
    public void clickHeadRadioButton(int viewID) {
        // Any id other than the two tab buttons leaves both containers as they are.
        if (viewID == R.id.activity_dialog_kline_setting_k_rb) {
            if (mKlineScrollView != null) {
                mKlineScrollView.setVisibility(View.VISIBLE);
            }
            if (mUniversalLl != null) {
                mUniversalLl.setVisibility(View.GONE);
            }

        } else if (viewID == R.id.activity_dialog_kline_setting_universal_rb) {
            if (mKlineScrollView != null) {
                mKlineScrollView.setVisibility(View.GONE);
            }
            if (mUniversalLl != null) {
                mUniversalLl.setVisibility(View.VISIBLE);
            }
        }
    }

    //帮助提示
    @Override
    public void showPromptDialog(int id) {
        // All three strings start empty, so an unknown id opens a dialog with no title or text.
        // Only the gap icon sets a confirm label; the other three icons pass an empty string.
        String title = "";
        String content = "";
        String confirmStr = "";
        if (id == R.id.activity_dialog_kline_setting_qk_iv) {
            title = getContext().getResources().getString(R.string.tk_hq_k_setting_name_qk);
            content = getContext().getResources().getString(R.string.tk_hq_k_setting_content_qk);
            confirmStr = "知道了";
        } else if (id == R.id.activity_dialog_kline_setting_mmd_iv) {
        title = getContext().getResources().getString(R.string.tk_hq_k_setting_name_mmd);
        content = getContext().getResources().getString(R.string.tk_hq_k_setting_content_mmd);
        } else if (id == R.id.activity_dialog_kline_setting_cccb_iv) {
            title = getContext().getResources().getString(R.string.tk_hq_k_setting_name_cccb);
            content = getContext().getResources().getString(R.string.tk_hq_k_setting_content_cccb);
        }   else if (id == R.id.activity_dialog_kline_setting_sbzd_iv) {
        title = getContext().getResources().getString(R.string.tk_hq_k_setting_name_sbzd);
        content = getContext().getResources().getString(R.string.tk_hq_k_setting_content_sbzd);
    }

        // The click callback reads its own dialog through a local holder. The field holds the
        // latest dialog until it is dismissed, and it is set to null afterwards.
        final Dialog[] holder = new Dialog[1];
        holder[0] = DialogUtils.showPromptDialog(getContext(), title, content, confirmStr, v -> {
            if (holder[0] != null && holder[0].isShowing()) {
                holder[0].dismiss();
                holder[0].cancel();
                // The field is cleared only while it still points to this dialog, so a dialog
                // opened later stays referenced.
                if (dialog == holder[0]) {
                    dialog = null;
                }
            }
        });
        dialog = holder[0];

    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns the same result as backPress, so the back key is handled by the same field
        // checks.
        return backPress(activity);
    }
}
