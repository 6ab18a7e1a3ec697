/*
 * Lets the user choose how long the cross line stays visible, from immediately up to sixty
 * seconds. refViews reads the stored time in milliseconds from the "CROSS_LINE_SHOW_TIME"
 * preference, clears all five buttons, then checks the one that matches. Taps on the buttons and
 * their rows are handled by CrossLineSettingController, which is built in initObject and receives
 * this fragment. unCheckAllRb and refViews are public so they can be called from outside the
 * fragment.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.controller.CrossLineSettingController;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class CrossLineShowTimeSettingFragment extends BaseTkHqFragment {

    private RadioGroup mCrossLineRg = null;
    private RadioButton mCrossLineRbNow = null;
    private RadioButton mCrossLineRb5s = null;
    private RadioButton mCrossLineRb15s = null;
    private RadioButton mCrossLineRb30s = null;
    private RadioButton mCrossLineRb60s = null;

    /**
     * Built once in initObject; setListeners registers nothing while it is null.
     */
    private CrossLineSettingController settingController = null;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_cross_line_setting_layout;
    }

    @Override
    public void initObject() {

        if (null == settingController) {
            settingController =new CrossLineSettingController(this);
        }

    }

    @Override
    protected void findViews() {
        mCrossLineRg = (RadioGroup) findViewById(R.id.cross_line_setting_rg);
        mCrossLineRbNow = (RadioButton) findViewById(R.id.cross_line_setting_now);
        mCrossLineRb5s = (RadioButton) findViewById( R.id.cross_line_5s_rb );
        mCrossLineRb15s = (RadioButton) findViewById( R.id.cross_line_15s_rb );
        mCrossLineRb30s = (RadioButton) findViewById( R.id.cross_line_30s_rb );
        mCrossLineRb60s = (RadioButton) findViewById( R.id.cross_line_60s_rb );

        // crossLineButtons is initialised where it is declared, so it already exists here even
        // though it appears later in the class. Its order runs from the immediate option up to
        // sixty seconds.
        crossLineButtons.add(mCrossLineRbNow);
        crossLineButtons.add(mCrossLineRb5s);
        crossLineButtons.add(mCrossLineRb15s);
        crossLineButtons.add(mCrossLineRb30s);
        crossLineButtons.add(mCrossLineRb60s);

    }

    @Override
    protected void setListeners() {
        // All five buttons and all five row layouts are registered under the same code 7974913, so
        // the controller gets taps on a button and on its row alike.
        if (settingController != null){
            settingController.register(7974913, mCrossLineRbNow);
            settingController.register(7974913, mCrossLineRb5s);
            settingController.register(7974913, mCrossLineRb15s);
            settingController.register(7974913, mCrossLineRb30s);
            settingController.register(7974913, mCrossLineRb60s);
            settingController.register(7974913, (LinearLayout)findViewById(R.id.cross_line_setting_rb_ll_now));
            settingController.register(7974913, (LinearLayout)findViewById(R.id.cross_line_setting_5s_ll));
            settingController.register(7974913, (LinearLayout)findViewById(R.id.cross_line_setting_15s_ll));
            settingController.register(7974913, (LinearLayout)findViewById(R.id.cross_line_setting_30s_ll));
            settingController.register(7974913, (LinearLayout)findViewById(R.id.cross_line_setting_60s_ll));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The checked button comes from the saved preference, not from the layout's defaults.
        refViews();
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

    private ArrayList<RadioButton> crossLineButtons = new ArrayList<>();

    /**
     * Depends on findViews having filled crossLineButtons; with an empty list nothing is cleared.
     */
    public void unCheckAllRb() {
        for (RadioButton radioButton : crossLineButtons) {
            radioButton.setChecked(false);
        }
    }

    public void refViews(){
        // When nothing is stored, QuotationConfigUtils.sCrossLineDismissTime is used, so the first
        // selection follows that static value.
        int netTime = PreferencesUtil.getInt(getContext(), "CROSS_LINE_SHOW_TIME", QuotationConfigUtils.sCrossLineDismissTime);
        // Clearing before the switch leaves at most one button checked.
        unCheckAllRb();
        switch (netTime) {
            case 0:
                mCrossLineRbNow.setChecked(true);
                break;
            case 5000:
                mCrossLineRb5s.setChecked(true);
                break;
            case 15000:
                mCrossLineRb15s.setChecked(true);
                break;
            case 30000:
                mCrossLineRb30s.setChecked(true);
                break;
            case 60000:
                mCrossLineRb60s.setChecked(true);
                break;
            // A value with no matching button, such as 10000, leaves all five unchecked.
            default:
                break;
        }
    }
}
