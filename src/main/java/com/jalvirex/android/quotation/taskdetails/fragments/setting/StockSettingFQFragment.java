/*
 * Lets the user pick one of three K-line price adjustment modes and saves the choice under
 * "ror_option_setting_new". Each mode has a row layout and a radio button; clicking a row checks
 * its button, unchecks the other two and writes the mode number at once. initViews reads the saved
 * mode (2 when absent) and checks the matching button. onStop sends a widget message after the
 * base stop handling.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 描述：复权设置页面
 */
public class StockSettingFQFragment extends BaseTkHqFragment implements BackPressInterface {

    /**
     * One row layout and radio button per mode; the layouts take the clicks, so the buttons only
     * show the current choice.
     */
    private LinearLayout mkLineBfqLl;
    private RadioButton mKLineBfqRb;
    private LinearLayout mKLineQfqLl;
    private RadioButton mKLineQfqRb;
    private LinearLayout mKLineHfqLl;
    private RadioButton mKLineHfqRb;


    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_setting_k_fq_layout;
    }

    @Override
    public void initObject() {

    }

    @Override
    protected void findViews() {
        mkLineBfqLl = (LinearLayout) findViewById(R.id.tk_hq_fragment_setting_k_line_bfq_ll);
        mKLineBfqRb = (RadioButton) findViewById(R.id.tk_hq_fragment_setting_k_line_bfq_rb);

        mKLineQfqLl = (LinearLayout) findViewById(R.id.tk_hq_fragment_setting_k_line_qfq_ll);
        mKLineQfqRb = (RadioButton) findViewById(R.id.tk_hq_fragment_setting_k_line_qfq_rb);

        mKLineHfqLl = (LinearLayout) findViewById(R.id.tk_hq_fragment_setting_k_line_hfq_ll);
        mKLineHfqRb = (RadioButton) findViewById(R.id.tk_hq_fragment_setting_k_line_hqf_rb);
    }

    @Override
    protected void setListeners() {
        // Each click sets all three buttons itself, so exactly one stays checked without a
        // RadioGroup. The value is saved on click, so leaving the page needs no extra save.
        if (null != mkLineBfqLl) {
            mkLineBfqLl.setOnClickListener(v -> {
                if (null != mKLineBfqRb) {
                    mKLineBfqRb.setChecked(true);
                }
                if (null != mKLineQfqRb) {
                    mKLineQfqRb.setChecked(false);
                }
                if (null != mKLineHfqRb) {
                    mKLineHfqRb.setChecked(false);
                }
                // Writes 1 for this row; the other rows write 2 and 3, matching the mapping read
                // in initViews.
                PreferencesUtil.putInt(getContext(), "ror_option_setting_new", 1);
            });
        }

        if (null != mKLineQfqLl) {
            mKLineQfqLl.setOnClickListener(v -> {
                if (null != mKLineBfqRb) {
                    mKLineBfqRb.setChecked(false);
                }
                if (null != mKLineQfqRb) {
                    mKLineQfqRb.setChecked(true);
                }
                if (null != mKLineHfqRb) {
                    mKLineHfqRb.setChecked(false);
                }
                PreferencesUtil.putInt(getContext(), "ror_option_setting_new", 2);
            });
        }

        if (null != mKLineHfqLl) {
            mKLineHfqLl.setOnClickListener(v -> {
                if (null != mKLineBfqRb) {
                    mKLineBfqRb.setChecked(false);
                }
                if (null != mKLineQfqRb) {
                    mKLineQfqRb.setChecked(false);
                }
                if (null != mKLineHfqRb) {
                    mKLineHfqRb.setChecked(true);
                }
                PreferencesUtil.putInt(getContext(), "ror_option_setting_new", 3);
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // 1: 不复权, 2: 前复权, 3: 后复权
        int fqInt = PreferencesUtil.getInt(getContext(), "ror_option_setting_new", 2);
        if (fqInt == 1) {
            if (null != mKLineBfqRb) {
                mKLineBfqRb.setChecked(true);
            }
            if (null != mKLineQfqRb) {
                mKLineQfqRb.setChecked(false);
            }
            if (null != mKLineHfqRb) {
                mKLineHfqRb.setChecked(false);
            }
        } else if (fqInt == 2) {
            if (null != mKLineBfqRb) {
                mKLineBfqRb.setChecked(false);
            }
            if (null != mKLineQfqRb) {
                mKLineQfqRb.setChecked(true);
            }
            if (null != mKLineHfqRb) {
                mKLineHfqRb.setChecked(false);
            }
        } else if (fqInt == 3) {
            if (null != mKLineBfqRb) {
                mKLineBfqRb.setChecked(false);
            }
            if (null != mKLineQfqRb) {
                mKLineQfqRb.setChecked(false);
            }
            if (null != mKLineHfqRb) {
                mKLineHfqRb.setChecked(true);
            }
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
    public boolean onBackPressed(Activity activity) {
        // Always returns true, since each choice is already saved when its row is clicked.
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after super.onStop() each time the page stops, passing the constant 2.
        HqWidgetMsgSender.send_w008(2);
    }
}
