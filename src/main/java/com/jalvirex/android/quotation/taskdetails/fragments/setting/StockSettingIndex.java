/*
 * Lets the user turn each of twelve k-line chart indicators on or off, with one SwitchView per
 * indicator tied to a boolean preference key such as kdj_option_setting. initObject reads every
 * key into a cached field, defaulting to true. findViews binds the switches, and initViews pushes
 * the cached values onto them, so initObject and findViews must both have run before initViews.
 * Each switch's listener goes through setPreference, which writes the new value to preferences and
 * passes the same key and value to SimpleChartUtil, so the chart side sees the change without this
 * fragment holding any further state.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.text.TextUtils;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.views.SwitchView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;

/**
 * k线指标设置fragment
 */
public class StockSettingIndex extends BaseTkHqFragment {
    /**
     * Any of these stays null if its id is missing from the layout, so every use below checks for
     * null first.
     */
    private SwitchView kdjSwitchView, macdSwitchView, bollSwitchView, wrSwitchView, obvSwitchView,
            rsiSwitchView, biasSwitchView, psySwitchView, rocSwitchView, crSwitchView, vrSwitchView,
            cciSwitchView;

    /**
     * Preference values cached by initObject and read only by initViews. Toggling a switch does
     * not update them; it writes straight to preferences.
     */
    private boolean mSwitchKDJ, mSwitchMACD, mSwitchBOLL, mSwitchWR, mSwitchOBV, mSwitchRSI,
            mSwitchBIAS, mSwitchPSY, mSwitchROC, mSwitchCR, mSwitchVR, mSwitchCCI;

    public StockSettingIndex() {
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_setting_k_index_layout;
    }

    @Override
    public void initObject() {
        // Every indicator defaults to shown (true) when its key has never been saved. These key
        // strings must match the ones in setListeners exactly, or a toggle would be saved under
        // one key and read back from another.
        mSwitchKDJ = PreferencesUtil.getBoolean(getContext(), "kdj_option_setting", true);
        mSwitchMACD = PreferencesUtil.getBoolean(getContext(), "macd_option_setting", true);
        mSwitchBOLL = PreferencesUtil.getBoolean(getContext(), "boll_option_setting", true);
        mSwitchWR = PreferencesUtil.getBoolean(getContext(), "wr_option_setting", true);
        mSwitchOBV = PreferencesUtil.getBoolean(getContext(), "obv_option_setting", true);
        mSwitchRSI = PreferencesUtil.getBoolean(getContext(), "rsi_option_setting", true);
        mSwitchBIAS = PreferencesUtil.getBoolean(getContext(), "bias_option_setting", true);
        mSwitchPSY = PreferencesUtil.getBoolean(getContext(), "psy_option_setting", true);
        mSwitchROC = PreferencesUtil.getBoolean(getContext(), "roc_option_setting", true);
        mSwitchCR = PreferencesUtil.getBoolean(getContext(), "cr_option_setting", true);
        mSwitchVR = PreferencesUtil.getBoolean(getContext(), "vr_option_setting", true);
        mSwitchCCI = PreferencesUtil.getBoolean(getContext(), "cci_option_setting", true);
    }

    @Override
    protected void findViews() {
        kdjSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_kdj_switch);
        macdSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_macd_switch);
        bollSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_boll_switch);
        wrSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_wr_switch);
        obvSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_obv_switch);
        rsiSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_rsi_switch);
        biasSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_bias_switch);
        psySwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_psy_switch);
        rocSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_roc_switch);
        crSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_cr_switch);
        vrSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_vr_switch);
        cciSwitchView = (SwitchView) findViewById(R.id.activity_dialog_kline_setting_cci_switch);
    }

    @Override
    protected void setListeners() {
        if (kdjSwitchView != null) {
            // Each lambda captures its own key literal. Turning the KDJ switch off, for example,
            // calls setPreference("kdj_option_setting", false).
            kdjSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("kdj_option_setting", isChecked));
        }

        if (macdSwitchView != null) {
            macdSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("macd_option_setting", isChecked));
        }

        if (bollSwitchView != null) {
            bollSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("boll_option_setting", isChecked));
        }

        if (wrSwitchView != null) {
            wrSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("wr_option_setting", isChecked));
        }

        if (obvSwitchView != null) {
            obvSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("obv_option_setting", isChecked));
        }

        if (rsiSwitchView != null) {
            rsiSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("rsi_option_setting", isChecked));
        }

        if (biasSwitchView != null) {
            biasSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("bias_option_setting", isChecked));
        }

        if (psySwitchView != null) {
            psySwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("psy_option_setting", isChecked));
        }

        if (rocSwitchView != null) {
            rocSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("roc_option_setting", isChecked));
        }

        if (crSwitchView != null) {
            crSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("cr_option_setting", isChecked));
        }

        if (vrSwitchView != null) {
            vrSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("vr_option_setting", isChecked));
        }

        if (cciSwitchView != null) {
            cciSwitchView.setSwitchOnCheckedChangeListener((view, isChecked) -> setPreference("cci_option_setting", isChecked));
        }
    }


    /**
     * Persists the toggle, then tells SimpleChartUtil under the same key so both stay in step. A
     * null or empty key skips both writes, leaving preferences and the chart flags untouched.
     */
    public void setPreference(String key, boolean value) {
        if (!TextUtils.isEmpty(key)) {
            PreferencesUtil.putBoolean(getContext(), key, value);
            SimpleChartUtil.setNeedShowBySPKey(key, value);
        }

    }

    /**
     * Null-safe wrapper, so a switch absent from the layout is skipped instead of throwing.
     */
    public void changeSwitchButton(SwitchView switchView, boolean value) {
        if (switchView != null) {
            switchView.setChecked(value);
        }
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Relies on initObject having filled the cached fields. If it had not run, every field
        // would still hold Java's default false and all switches would show off.
        changeSwitchButton(kdjSwitchView, mSwitchKDJ);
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
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void fragmentOnResume() {
        // Only delegates to the base class. Nothing here is reloaded on resume, so the switches
        // keep whatever the user last set.
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

}
