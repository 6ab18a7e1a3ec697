/*
 * Lets the user choose between two radio buttons, rbRed and rbGreen, and stores the choice under
 * the preference key KEY_COLOR_UP. initData checks the button that matches the stored string. The
 * choice is written only when the activity is destroyed, and that same step sends module message
 * 220 to the "hqDispatcher" module with a type of "0" or "1". The back icon just calls
 * onBackPressed, which normally ends the activity and so reaches that save.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingDisplayChangeActivity extends BasesActivity implements View.OnClickListener {

    private ImageView ivBack;

    private RadioGroup radioGroup;

    private RadioButton rbRed;
    private RadioButton rbGreen;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_setting_display_change;
    }

    @Override
    protected void initViews() {
        ivBack = (ImageView) getViewById(R.id.back);
        TextView titleTv = (TextView) getViewById(R.id.title);
        radioGroup = (RadioGroup) getViewById(R.id.rg_activity_setting_display_show);
        rbRed = (RadioButton) getViewById(R.id.rb_activity_setting_display_red_up);
        rbGreen = (RadioButton) getViewById(R.id.rb_activity_setting_display_green_up);

        titleTv.setText("显示设置");

    }

    @Override
    protected void initData() {
        setViewsByPreference();
    }

    @Override
    protected void setListeners() {
        ivBack.setOnClickListener(this);
    }

    /*
    根据缓存设置显示View
     */
    private void setViewsByPreference() {
        // A missing key reads as "", which, like any unrecognised value, falls to the default
        // branch and checks rbRed.
        String sharedPreference = PreferencesUtil.getString(this, "KEY_COLOR_UP", "");
        if ("#f13e00".equals(sharedPreference)) {
            rbRed.setChecked(true);
        } else if ("#33cc00".equals(sharedPreference)) {
            rbGreen.setChecked(true);
        } else {//默认
            rbRed.setChecked(true);
        }
    }

    /*
    根据View状态设置缓存以及广播修改
     */
    private void setSharePreferenceByViews() {

        // Whatever button is checked gets saved, so the stored value is always one of the two
        // strings that setViewsByPreference recognises. Whenever rbRed is not checked, the rbGreen
        // value is written.
        if (rbRed.isChecked()) {
            PreferencesUtil.putString(this, "KEY_COLOR_UP", "#f13e00");

            // The message carries action 1, the JSON param {"type":"0"}, source module "home",
            // target "hqDispatcher" and message number "220". The green branch differs only in
            // type "1".
            ModuleMessage moduleMessage = new ModuleMessage();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleMessage.setAction(1);
            moduleMessage.setParam(jsonObject.toString());
            moduleMessage.setFromModule("home");
            moduleMessage.setToModule("hqDispatcher");
            moduleMessage.setMsgNo("220");

            ModuleManager.getInstance().sendModuleMessage(moduleMessage);

        } else {
            PreferencesUtil.putString(this, "KEY_COLOR_UP", "#33cc00");
            ModuleMessage moduleMessage = new ModuleMessage();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleMessage.setAction(1);
            moduleMessage.setParam(jsonObject.toString());
            moduleMessage.setFromModule("home");
            moduleMessage.setToModule("hqDispatcher");
            moduleMessage.setMsgNo("220");

            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setSharePreferenceByViews();
    }

    /**
     * Only ivBack has this listener, so any click here means go back.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
