/*
 * Common settings screen with three switches and a login-setting entry. Two switches persist their
 * state as "1" or "0" strings in preferences. The third is stored per fund account of account type
 * "A" through DialogManager. The entry sends a message from the "home" module to the "sso" module.
 * initData loads saved states into the switches before setListeners attaches any change listener,
 * so those initial setChecked calls never write back to storage. After that, each toggle is saved
 * at once, with no separate save step.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.utils.DialogManager;
import com.jalvirex.android.trade_bz.utils.PreferencesUtils;
import com.jalvirex.android.trade_login.TradeLogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: (常用设置界面)
 */
public class NormalSettingFragment extends AbsBaseFragment {


    private Switch mBondSwitch;
    private Switch mStockSwitch;
    private TextView mTvLoginSetting;
    private Switch mStockTransSwitch;

    /**
     * Preference keys for the two new-issue switches; stored values are "1" for on and "0" for
     * off, and a missing key counts as on.
     */
    private final String NEW_STOCK_SWITCH_STATUS = "newStockSwitchStatus";
    private final String NEW_BOND_SWITCH_STATUS = "newBondSwitchStatus";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_normal_setting, null);
        findViews(view);
        initData();
        setListeners();
        initViews();

        return view;
    }

    @Override
    protected void findViews(View view) {
        mTvLoginSetting = (TextView)view.findViewById(R.id.tv_login_setting);
        mStockSwitch = (Switch)view.findViewById(R.id.switch_new_code);
        mBondSwitch = (Switch) view.findViewById(R.id.switch_new_bond);
        mStockTransSwitch = (Switch) view.findViewById(R.id.switch_stock_trans);
    }

    @Override
    protected void initData() {
        // The "1" default turns the switch on when nothing is saved; only an exact "0" turns it
        // off, so any other stored value also reads as on.
        String newStockSwitchStatus = PreferencesUtils.getString(JalvirexInitializer.getInstance().getContext(),NEW_STOCK_SWITCH_STATUS,"1");
       if("0".equals(newStockSwitchStatus)){
           mStockSwitch.setChecked(false);
       }else{
           mStockSwitch.setChecked(true);
       }
        String newBondSwitchStatus = PreferencesUtils.getString(JalvirexInitializer.getInstance().getContext(),NEW_BOND_SWITCH_STATUS,"1");
        if("0".equals(newBondSwitchStatus)){
            mBondSwitch.setChecked(false);
        }else{
            mBondSwitch.setChecked(true);
        }


        // getAccountInfo("A") must return an object here or this line throws; optString does not
        // throw when "fund_account" is absent. The resulting account string keys the saved state
        // of the third switch.
        String fundA = TradeLogin.getTradeLoginAction().getAccountInfo("A").optString("fund_account");
        boolean fundAStatus = DialogManager.getInstance().readStatusByAccount(getContext(), fundA);
        mStockTransSwitch.setChecked(fundAStatus);

    }

    @Override
    protected void setListeners() {
        // Builds a JSON parameter with login_type "1" and account_type "A" and sends it through
        // the module manager with action 4 and message number "980", exactly as given.
        mTvLoginSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleMessage moduleMessage = new ModuleMessage();
                JSONObject jo = new JSONObject();
                try {
                    jo.put("login_type", "1");
                    jo.put("account_type", "A");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleMessage.setFromModule("home");
                moduleMessage.setToModule("sso");
                moduleMessage.setParam(jo.toString());
                moduleMessage.setAction(4);
                moduleMessage.setMsgNo("980");
                ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            }
        });
        // Called on every change once attached, whether the user toggles the switch or code calls
        // setChecked, and each call overwrites the stored value.
        mStockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesUtils.putString(JalvirexInitializer.getInstance().getContext(), NEW_STOCK_SWITCH_STATUS, isChecked? "1":"0");

            }
        });
        mBondSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesUtils.putString(JalvirexInitializer.getInstance().getContext(),NEW_BOND_SWITCH_STATUS,isChecked?"1" : "0" );
            }
        });

        mStockTransSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The account is read again on each toggle instead of reusing the one from
                // initData. The state is therefore saved under whichever A-type fund account is
                // current at that moment.
                String fundA = TradeLogin.getTradeLoginAction().getAccountInfo("A").optString("fund_account");
                DialogManager.getInstance().saveStatusByAccount(getContext(), fundA,isChecked);


            }
        });
    }



}
