/*
 * Offers a choice between two quotation colour schemes and passes each change on. initObject reads
 * the starting state from the "IS_CHANGED_HQ_COLOR" preference and initViews shows it on the radio
 * buttons. A click on either row or button updates mColorState and sends it through the external
 * call from TransactionJumpHelper.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.tk_hq_quotation.R;

public class ColorSettingFragment extends BaseTkHqFragment implements View.OnClickListener, BackPressInterface {

    private RadioButton mColorRedRb;
    private RadioButton mColorGreenRb;
    private LinearLayout mColorRedLl;
    private LinearLayout mColorGreenLl;

    /**
     * Holds "0" for the red option and "1" for the green one; initViews treats any other value
     * like "0".
     */
    private String mColorState;//行情颜色状态，如果为null，则为默认
    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_color_setting_layout;
    }

    @Override
    public void initObject() {
        // Falls back to "0" when the key is missing.
        mColorState = PreferencesUtil.getString(getContext(), "IS_CHANGED_HQ_COLOR","0");//行情颜色状态，默认为0
    }

    @Override
    protected void findViews() {
        mColorRedRb = (RadioButton) findViewById(R.id.fragment_color_setting_layout_red_rb);
        mColorGreenRb = (RadioButton) findViewById(R.id.fragment_color_setting_layout_green_rb);
        mColorRedLl = (LinearLayout) findViewById(R.id.fragment_color_setting_layout_red_lt);
        mColorGreenLl = (LinearLayout) findViewById(R.id.fragment_color_setting_layout_green_lt);
    }

    @Override
    protected void setListeners() {
        // The null checks skip any view the layout lacks instead of throwing.
        if (null != mColorRedRb){
            mColorRedRb.setOnClickListener(this);
        }
        if (null != mColorGreenRb){
            mColorGreenRb.setOnClickListener(this);
        }
        if (null != mColorRedLl){
            mColorRedLl.setOnClickListener(this);
        }
        if (null != mColorGreenLl){
            mColorGreenLl.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        if ("0".equals(mColorState)){
            mColorRedRb.setChecked(true);
            mColorGreenRb.setChecked(false);
        }else if ("1".equals(mColorState)){
            mColorRedRb.setChecked(false);
            mColorGreenRb.setChecked(true);
        }else {
            mColorRedRb.setChecked(true);
            mColorGreenRb.setChecked(false);
        }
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
    public void onClick(View v) {
        // A RadioButton and its surrounding row lead to the same branch, so tapping either one
        // gives the same state.
        int viewID = v.getId();
        if (viewID == R.id.fragment_color_setting_layout_red_rb
                || viewID == R.id.fragment_color_setting_layout_red_lt){
            mColorState = "0";
            mColorRedRb.setChecked(true);
            mColorGreenRb.setChecked(false);
        }else if (viewID == R.id.fragment_color_setting_layout_green_rb
                || viewID == R.id.fragment_color_setting_layout_green_lt){
            mColorState = "1";
            mColorRedRb.setChecked(false);
            mColorGreenRb.setChecked(true);
        }
        // Runs after the branches on every click, so the state is sent even when the tapped option
        // was already selected. This fragment never writes the preference itself.
        TransactionJumpHelper.getInstance().getExternalCall().changeColor(mColorState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After the base onStop, sends the widget message with argument 3 every time the fragment
        // stops.
        HqWidgetMsgSender.send_w008(3);
    }

    @Override
    public boolean onBackPressed(Activity activity) {

        return true;
    }

}
