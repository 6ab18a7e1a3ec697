/*
 * Shows one switch that turns a contract setting on or off for the account returned by
 * getAccountInfo("B"). The choice is persisted in preferences under a key built from that
 * account's fund_account. The switch starts from the stored value, and each toggle writes back
 * immediately.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.utils.PreferencesUtils;
import com.jalvirex.android.trade_login.TradeLogin;

public class CreditSettingFragment extends AbsBaseFragment {

    private String mAccount;
    private Switch mContractSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViews must run before initData, which sets the switch. initData runs before
        // setListeners so the initial setChecked does not trigger a preference write.
        View v = inflater.inflate(R.layout.fragment_credit_setting,null);
        findViews(v);
        initData();
        setListeners();
        initViews();
        return v;
    }

    @Override
    protected void findViews(View v) {
        mContractSwitch = (Switch)v.findViewById(R.id.swith_contract);
    }

    @Override
    protected void initData() {
        mAccount = TradeLogin.getTradeLoginAction().getAccountInfo("B").optString("fund_account");
        // For example, fund_account 880001 gives the key 880001_contract. With no stored value,
        // the switch defaults to on.
        final String SWITCH_KEY_CONTRACT = mAccount +"_contract";
        boolean isContractShow = PreferencesUtils.getBoolean(JalvirexInitializer.getInstance().getContext(),SWITCH_KEY_CONTRACT,true);
        mContractSwitch.setChecked(isContractShow);
    }

    @Override
    protected void setListeners() {
        mContractSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                final String SWITCH_KEY_CONTRACT = mAccount +"_contract";
                PreferencesUtils.putBoolean(JalvirexInitializer.getInstance().getContext(),SWITCH_KEY_CONTRACT,isChecked);
            }
        });
    }



}
